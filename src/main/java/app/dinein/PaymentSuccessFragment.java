/*
 * Shows one QR code from the shared list in CartManager2.instance.qrCodes, chosen by the
 * "position" argument, together with its name as a title and an optional action button. onCreate
 * reads the position, and onCreateView looks up that entry, fills the title and button, and passes
 * the entry's value to showQrCode. showQrCode and the static renderOrderQr both encode text with
 * ZXing and draw it into the binding's image view. When orderStatus equals "served", ignoring
 * case, either one encodes the fixed text "served" instead, fades the image and disables the
 * button.
 */
package app.dinein;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;
import app.callbacks.LocationObserver;
import app.cart.CartManager2;
import app.databinding.ActionButtonBindingBase;
import app.menu2.ActionClickListener;
import app.viewmodel.OrderDetailsViewModel;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.pririnex.compass.R;
import com.pririnex.daldazo.models.account.Foodorderlist;
import com.pririnex.daldazo.models.ordersandslots.QRCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class PaymentSuccessFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Resolved on first use against the activity, so fragments in the same activity get the same
     * OrderDetailsViewModel; reading it before the fragment is attached throws "Invalid Activity".
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw PaymentSuccessFragment.<RuntimeException>rethrow(new Exception("Invalid Activity"));
        }
        return (OrderDetailsViewModel) new ViewModelProvider(activity).get(OrderDetailsViewModel.class);
    });
    /**
     * Index into CartManager2.instance.qrCodes; stays 0 when no arguments are given.
     */
    public int position;
    public ActionButtonBindingBase binding;
    /**
     * Compared to "served" ignoring case each time a code is drawn, so it must hold that value
     * before showQrCode runs for the served look to appear.
     */
    public String orderStatus = "";

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // Bundle.getInt returns 0 when the key is missing, so a bundle without "position"
            // selects the first code.
            Integer valueOf = arguments != null ? Integer.valueOf(arguments.getInt("position")) : null;
            this.position = valueOf;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned at the end for the fragment to attach.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.payment_success_pager, (ViewGroup) null, false);
        this.binding = (ActionButtonBindingBase) inflate;
        try {
            ((OrderDetailsViewModel) this.viewModel$delegate.getValue()).visibilityFlag.observe(getViewLifecycleOwner(), new LocationObserver(this, 12));
            // The list is read from a shared singleton at view creation, so entries added later
            // appear only when the view is rebuilt.
            ArrayList<QRCode> qrCodes = CartManager2.instance.qrCodes;
            // A position past the end of the list throws here. The outer catch logs it, so the
            // view comes back with no title and no code.
            QRCode qRCode = qrCodes != null ? qrCodes.get(this.position) : null;
            TextView textView = this.binding.titleTextView;
            String str;
            // A missing entry or a null name leaves the title empty rather than failing.
            if (qRCode == null || (str = qRCode.getName()) == null) {
                str = "";
            }
            textView.setText(str);
            Context context = getContext();
            String string;
            if (context != null) {
                // The stored country code wins; the brand-based value below is only the fallback
                // when nothing is stored.
                SharedPreferences sharedPreferences = context.getSharedPreferences("baseCounrtyCode", 0);
                // Default country depends on the app brand
                String defaultCountryCode;
                switch (AppUtils.getBrand()) {
                    case "foodforme":
                        defaultCountryCode = "NZ";
                        break;
                    case "daldazo":
                        defaultCountryCode = "IN";
                        break;
                    case "jumpr":
                        defaultCountryCode = "AU";
                        break;
                    case "foodbook":
                        defaultCountryCode = "IN";
                        break;
                    default:
                        defaultCountryCode = "GB";
                        break;
                }
                // Example: with nothing stored and an unmatched brand, string becomes "GB", so the
                // title keeps its layout size.
                string = sharedPreferences.getString("baseCounrtyCode", defaultCountryCode);
            } else {
                string = null;
            }
            // Only "JP" changes the title; setTextSize with one argument is in scaled pixels, so
            // this is 28sp.
            if ("JP".equals(string)) {
                this.binding.titleTextView.setTextSize(28.0f);
            }
            String orderID = qRCode != null ? qRCode.getOrderID() : null;
            // The button shows only for a non-empty order ID whose type is exactly "order"; the
            // type check is case-sensitive.
            if (orderID != null && orderID.length() != 0 && "order".equals(qRCode.getType())) {
                this.binding.actionButton.setVisibility(View.VISIBLE);
                String orderId = qRCode.getOrderID();
                try {
                    this.binding.actionButton.setOnClickListener(new ActionClickListener(this, orderId, 7));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift between pages.
                this.binding.actionButton.setVisibility(View.INVISIBLE);
            }
            // A null value becomes an empty string; ZXing rejects empty contents, and showQrCode
            // catches that, so no image is drawn.
            String str3 = "";
            if (qRCode != null) {
                String value = qRCode.getValue();
                if (value != null) {
                    str3 = value;
                }
            }
            showQrCode(str3);
        } catch (Exception unused) {
            unused.printStackTrace();
            // Any failure above, including a bad position, hides the button; a title set before
            // the failure stays.
            this.binding.actionButton.setVisibility(View.INVISIBLE);
        }
        return this.binding.getRoot();
    }

    /**
     * Builds the payload "code#label#items#suffix", where items are joined with no separator:
     * quantities 2 and 1 of "Tea" and "Bun" give "2 x Tea1 x Bun".
     */
    public static final void renderOrderQr(PaymentSuccessFragment fragment, ArrayList<Foodorderlist> items, String code, String label, String suffix) {
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            Map hintMap = new HashMap();
            // Level H is ZXing's highest error correction, which makes the matrix denser for the
            // same text.
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix;
            if (StringsKt.equals(fragment.orderStatus, "served", true)) {
                // 412 by 412 is only the requested size; ZXing may return a larger matrix, so
                // width and height are read back from it.
                bitMatrix = multiFormatWriter.encode("served", format, 412, 412, hintMap);
                // A served order shows a faded code and a disabled button
                fragment.binding.imageView.setImageAlpha(11);
                fragment.binding.actionButton.setText(fragment.requireActivity().getResources().getString(R.string.order_is_served));
                fragment.binding.actionButton.setEnabled(false);
                fragment.binding.actionButton.setBackgroundColor(ResourcesCompat.getColor(fragment.getResources(), R.color.disabled_grey, null));
            } else {
                StringBuilder builder = new StringBuilder();
                for (Foodorderlist foodorderlist : items) {
                    int quantity = foodorderlist.getQuantity();
                    String foodname = foodorderlist.getFoodname();
                    builder.append(quantity);
                    builder.append(" x ");
                    builder.append(foodname);
                }
                // The suffix goes through AppUtils.formatSuffix together with the code before
                // being joined.
                String formattedSuffix = AppUtils.formatSuffix(code, suffix);
                bitMatrix = multiFormatWriter.encode(code + "#" + label + "#" + builder + "#" + formattedSuffix, format, 412, 412, hintMap);
            }
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Row-major pixel buffer: index is row times width plus column, so column 3 of row 2
            // at width 412 is index 827.
            int[] pixels = new int[(width * height)];
            for (int i = 0; i < height; i++) {
                int offset = i * width;
                for (int i2 = 0; i2 < width; i2++) {
                    // Black for set modules, white otherwise
                    pixels[offset + i2] = bitMatrix.get(i2, i) ? -16777216 : -1;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            fragment.binding.imageView.setImageBitmap(bitmap);
            // Sizes come from the whole screen's metrics in device pixels: a 2340-pixel-tall
            // screen gives 1080, and a 1080-pixel-wide one gives 990 below.
            fragment.binding.imageView.getLayoutParams().height = (Resources.getSystem().getDisplayMetrics().heightPixels / 2) - 90;
            fragment.binding.imageView.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels - 90;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Encodes value unchanged as a QR code unless the order is served; any failure is printed and
     * leaves the image as it was.
     */
    public final void showQrCode(String value) {
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            Map hintMap = new HashMap();
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            BitMatrix bitMatrix;
            if (StringsKt.equals(this.orderStatus, "served", true)) {
                bitMatrix = multiFormatWriter.encode("served", format, 412, 412, hintMap);
                // A served order shows a faded code and a disabled button
                this.binding.imageView.setImageAlpha(11);
                this.binding.actionButton.setText(requireActivity().getResources().getString(R.string.order_is_served));
                this.binding.actionButton.setEnabled(false);
                this.binding.actionButton.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.disabled_grey, null));
            } else {
                // Unlike renderOrderQr, the value is encoded exactly as given, with no extra
                // fields added.
                bitMatrix = multiFormatWriter.encode(value, format, 412, 412, hintMap);
            }
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[(width * height)];
            // bitMatrix.get takes the column first, so the inner loop walks x across one row.
            for (int i = 0; i < height; i++) {
                int offset = i * width;
                for (int i2 = 0; i2 < width; i2++) {
                    // Black for set modules, white otherwise
                    pixels[offset + i2] = bitMatrix.get(i2, i) ? -16777216 : -1;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            this.binding.imageView.setImageBitmap(bitmap);
            this.binding.imageView.getLayoutParams().height = (Resources.getSystem().getDisplayMetrics().heightPixels / 2) - 90;
            this.binding.imageView.getLayoutParams().width = Resources.getSystem().getDisplayMetrics().widthPixels - 90;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view so cached entries do not outlive the layout they came from.
        this.viewCache.clear();
    }
}
