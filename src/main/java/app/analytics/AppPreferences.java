package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.pririnex.daldazo.models.Address;
import com.pririnex.daldazo.models.location.Country;

import java.util.HashMap;

import app.AppUtils;
import app.discount.JsonMapper;
import app.util.StringBuilders;
import concurrent.Marker;
import datamatrix.Encoder;
import datamatrix.EncoderContext;
import geometry.PathBuilder;
import lifecycle.ActivityCallback;
import measurement.FeatureFlags;
import text.StringUtils;
import text.StringUtils2;

public class AppPreferences implements ValueSupplier, ActivityCallback, Encoder {
    public static final AppPreferences INSTANCE = new AppPreferences();
    public static final AppPreferences ALTERNATE_INSTANCE = new AppPreferences();
    public static final Marker REMOVED_TASK_MARKER = new Marker("REMOVED_TASK");
    public static final Marker CLOSED_EMPTY_MARKER = new Marker("CLOSED_EMPTY");


    public String getBaseCountryCode(Context context) {
        String sharedPrefsKey = "baseCounrtyCode";
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefsKey, 0);
        String brand = AppUtils.getBrand();
        String defValue = null;
        switch (brand) {
            case "daldazo":
                defValue = "IN";
                break;
            case "jumpr":
                defValue = "AU";
                break;
            case "foodbook":
                defValue = "IN";
                break;
            case "foodforme":
                defValue = "NZ";
                break;
            default:
                defValue = "GB";
                break;
        }
        return sharedPreferences.getString(sharedPrefsKey, defValue);
    }

    @Override
    public void encode(EncoderContext encoderContext) {
        StringBuilder buffer = StringBuilders.startingWith('\u0000');
        while (encoderContext.hasMoreCharacters()) {
            char c = encoderContext.getCurrentChar();
            buffer.append(c);
            encoderContext.position++;
            if (CoroutineUtils.lookAhead(encoderContext.msg, encoderContext.position, 5) != 5) {
                encoderContext.newEncodingMode = 0;
                break;
            }
        }
        int mode = buffer.length() - 1;
        int mode2 = encoderContext.getCodewordCount() + mode + 1;
        encoderContext.updateSymbolInfo(mode2);
        int cacheSize = encoderContext.symbolInfo.dataCapacity - mode2;
        boolean inputsToMove = encoderContext.hasMoreCharacters() || cacheSize > 0;
        if (inputsToMove) {
            if (mode <= 249) {
                buffer.setCharAt(0, (char) mode);
            } else {
                if (mode > 1555) {
                    throw new IllegalStateException("Message length not in valid ranges: " + mode);
                }
                buffer.setCharAt(0, (char) ((mode / 250) + 249));
                buffer.insert(1, (char) (mode % 250));
            }
        }
        int length = buffer.length();
        for (int i = 0; i < length; i++) {
            char b = buffer.charAt(i);
            // randomise each codeword by its position in the symbol
            int num = (encoderContext.getCodewordCount() + 1) * 149 % 255 + 1 + b;
            if (num > 255) {
                num -= 256;
            }
            encoderContext.codewords.append((char) num);
        }
    }


    public void saveCountryCode(Context context, Country country) {
        String sharedPrefsKey = "countrycode";
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefsKey, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(sharedPrefsKey, new JsonMapper().toJson(country));
        edit.apply();
    }

    public void saveFoodCourtIds(Context context, HashMap hashMap) {
        String sharedPrefsKey = "foodCourtIdsByFlow";
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefsKey, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString(sharedPrefsKey, new JsonMapper().toJson(hashMap));
        edit.apply();
    }

    public void setAuthIntentLoggedIn(Context context, Boolean loggedIn) {
        String sharedPrefsKey = "auth_intent_logged_in";
        SharedPreferences prefs = context.getSharedPreferences(sharedPrefsKey, 0);
        SharedPreferences.Editor editor = prefs.edit();
        if (loggedIn == null) {
            editor.clear();
        }

        if (loggedIn != null) {
            boolean tempLoggedIn = loggedIn.booleanValue();
            editor.putBoolean(sharedPrefsKey, tempLoggedIn);
        }

        editor.apply();
    }


    public void clearBillingAddress(Context context, Address address) {
        String sharedPrefsKey = "b2c_address";
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefsKey, 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(sharedPrefsKey);
        edit.apply();
    }

    public void saveCookie(Context context, String cookie) {
        String tempCookie = (String) StringUtils2.split(StringUtils.replace(cookie, "cookie=", "", false, 4), new String[]{";"}, false, 0, 6).get(0);
        String sharedPrefsKey = "cookie";
        SharedPreferences preferences = context.getSharedPreferences(sharedPrefsKey, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(sharedPrefsKey, tempCookie);
        editor.apply();
    }

    @Override
    public void handleActivity(Activity activity) {

    }

    @Override
    public Object get() {
        FlagRegistry registry = FlagDefinitions.registry;
        return FeatureFlags.supplier.get().value();
    }

    public void setCameraPosition(PathBuilder path, float cameraPointDiameter, float currentType, float type) {
        throw null;
    }

}
