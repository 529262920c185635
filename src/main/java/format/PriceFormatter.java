package format;

import android.content.Context;

import org.json.JSONObject;

import java.util.Locale;

import app.AppSession;

/**
 * Money text for the screens: the session's currency symbol in front of an amount the caller has
 * already rounded (AppUtils.formatAmount and friends), plus the localized label of a server name.
 */
public final class PriceFormatter {

    private PriceFormatter() {
    }

    /** "12.50" becomes, for example, "£12.50". A null amount gives the symbol alone. */
    public static String format(String amount) {
        return AppSession.sharedInstance.getCurrencySymbol() + (amount == null ? "" : amount);
    }

    /** Other names callers use for {@link #format}. */
    public static String formatPrice(String amount) {
        return format(amount);
    }

    public static String withCurrency(String amount) {
        return format(amount);
    }

    public static String formatPrice(double amount) {
        return format(String.format(Locale.getDefault(), "%.2f", amount));
    }

    /**
     * A server label such as "Pay at the Till" is looked up as a string resource named after it
     * (lower case, non-letters as '_'); without such a resource the label itself is shown.
     */
    public static String getDisplayName(String name, Context context) {
        if (name == null) {
            return null;
        }
        String key = name.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
        int id = key.isEmpty() ? 0 : context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : name;
    }

    /** Another name callers use for {@link #getDisplayName}. */
    public static String localize(String name, Context context) {
        return getDisplayName(name, context);
    }

    /**
     * Banner text for a failed request: a JSON reply gives its "message" (or its "extras" text),
     * any other text is shown as it is, localized when a resource matches.
     */
    public static String resolveMessage(String data, Context context) {
        try {
            JSONObject reply = new JSONObject(data);
            String message = reply.optString("message", "");
            if (message.isEmpty()) {
                Object extras = reply.opt("extras");
                message = extras instanceof JSONObject ? ((JSONObject) extras).optString("message", "") : String.valueOf(extras == null ? "" : extras);
            }
            if (!message.isEmpty()) {
                return message;
            }
        } catch (Exception notJson) {
            // plain text
        }
        return getDisplayName(data, context);
    }
}
