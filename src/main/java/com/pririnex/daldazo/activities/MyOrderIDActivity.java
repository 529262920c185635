/*
 * Shows the confirmation for a placed order from the values passed in its launching intent: the
 * order number, a live clock, the ordered items, the restaurant logo, a success animation and a QR
 * code. onCreate copies the intent extras into fields and fills the views, then starts QrCodeTask,
 * which reads those same fields on a background thread and hands the finished bitmap back to the
 * UI. onResume and onPause start and stop a one-second timer that rewrites the clock. When the
 * screen was opened from a notification, back leads to the dashboard in a fresh task; otherwise it
 * behaves normally.
 */
package com.pririnex.daldazo.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import com.pririnex.compass.R;



import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import app.AppUtils;
import app.util.ViewUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.databinding.ActivityMyOrderIdBinding;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;


public class MyOrderIDActivity extends AppCompatActivity {
    /**
     * Set to this at the start of onCreate and used as the Context for the dashboard Intent and
     * for Glide.
     */
    public MyOrderIDActivity instance;

    /**
     * Filled from intent extras in onCreate before QrCodeTask starts, since the task reads all
     * four to build its payload. cartItems must be a JSON array of objects with "quantity" and
     * "foodname".
     */
    public String orderId = "", cartItems = "[]", timestamp = "", restaurantId = "";
    /**
     * Replaced on every onResume and cancelled in onPause. A cancelled java.util.Timer can't
     * schedule again, so each resume needs a new one.
     */
    public Timer timer;
    public ActivityMyOrderIdBinding binding;
    /**
     * Read from the "screenFromNotification" extra and false when it is absent; it decides what
     * onBackPressed does.
     */
    public boolean screenFromNotification = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);

        String resturentLogoUrl = getIntent().getStringExtra("resturantlogourl");
        String orderIDString = getIntent().getStringExtra("orderid");
        orderId = getIntent().getStringExtra("orderid");
        // The "orderid" extra must be present, since split runs on it directly. Only the part
        // before the first "Z" is shown: "1234Z5678" displays "1234", and an id with no "Z" is
        // shown whole.
        String orderNumber = orderIDString.split("Z")[0];
        cartItems = getIntent().getStringExtra("cartitems");
        timestamp = getIntent().getStringExtra("timestamp");
        restaurantId = getIntent().getStringExtra("resturantid");
        screenFromNotification = getIntent().getBooleanExtra("screenFromNotification", false);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_myorderid);

        binding.orderItemsText.setMovementMethod(new ScrollingMovementMethod());
        // Uses a two-digit year and 24-hour time in the default locale; the timer started in
        // onResume rewrites this text with the same pattern.
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yy HH:mm:ss");
        binding.dateText.setText(dateformat.format(new Date()));
        binding.orderNumberText.setText(orderNumber);

        StringBuilder displayOrderItems = new StringBuilder();

        try {
            JSONArray cartItemsJSONArray = new JSONArray(cartItems);
            for (int i = 0; i < cartItemsJSONArray.length(); i++) {
                JSONObject cartItemObj = cartItemsJSONArray.getJSONObject(i);
                int itemCount = cartItemObj.getInt("quantity");
                String itemName = cartItemObj.getString("foodname");
                // Builds "name (a,b,c)" from every string in every array under "subitems". For
                // example, quantity 2, foodname "Tea" and subitems {"milk":["oat","hot"]} give the
                // line "2 X Tea (oat,hot)". Key order follows the JSONObject's iteration. An empty
                // subitems object yields "Tea ()", because the last character is then "(" and no
                // comma is removed.
                if (cartItemObj.has("subitems")) {
                    StringBuilder subItems = new StringBuilder(itemName + " (");
                    JSONObject subItemsQuantityObj = cartItemObj.getJSONObject("subitems");
                    Iterator<String> keys = subItemsQuantityObj.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        JSONArray join = subItemsQuantityObj.getJSONArray(key);
                        for (int j = 0; j < join.length(); j++) {
                            subItems.append(join.getString(j)).append(",");
                        }
                    }
                    //to remove comma
                    if (subItems.charAt(subItems.length() - 1) == ',') {
                        subItems.deleteCharAt(subItems.length() - 1);
                    }
                    itemName = subItems.append(")").toString();
                }
                displayOrderItems.append(itemCount).append(" X ").append(itemName).append("\n");
            }
        } catch (Exception e) {
            // A malformed entry ends the loop, so the items appended before it are still shown and
            // the rest are dropped.
            e.printStackTrace();
        }


        binding.orderItemsText.setText(displayOrderItems.toString());

        ViewUtils.loadImage(binding.restaurantLogo, AppUtils.getImageUrl(resturentLogoUrl), -1);

        com.romainpiel.shimmer.Shimmer shimmer = new com.romainpiel.shimmer.Shimmer();
        shimmer.start(binding.shimmerText);

        // Tapping the shining text leaves the confirmation the same way back does.
        binding.shimmerText.setOnClickListener(v -> onBackPressed());

        // This has to run after the fields above are set, because the task reads them off the main
        // thread.
        new QrCodeTask().execute();

        Glide.with(instance).asGif().load(R.drawable.successicon_green_tick).into(binding.successIcon);
    }

    @Override
    public void onBackPressed() {
        // From a notification, the dashboard is started with NEW_TASK and CLEAR_TOP, and
        // finishAffinity closes this activity together with those below it in the task. Otherwise
        // the default back handling applies.
        if(screenFromNotification) {
            Intent intent = new Intent(instance, MainDashboard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finishAffinity();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before any onResume has created a timer. Cancelling stops
        // the clock updates while the screen is not in the foreground.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread, so the clock text is updated on the main thread.
                runOnUiThread(() -> binding.dateText.setText(
                        new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(new Date())));
            }
        };
        // The first update comes after one second, then one every second at a fixed rate.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    @SuppressLint("StaticFieldLeak")
    public class QrCodeTask extends AsyncTask {

        public QrCodeTask() {

        }

        @Override
        public Object doInBackground(Object[] objects) {
            Bitmap bitmap = null;
            try {
                HashMap<EncodeHintType, Object> hashMap = new HashMap<>();
                hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); /* H = 30% error correction */

                QRCodeWriter qrCodeWriter = new QRCodeWriter();
                // Entries are concatenated as, for example, "2 x Tea1 x Cake", with no separator
                // between them, and subitems are left out.
                StringBuilder cartItemCount = new StringBuilder();
                JSONArray cartItemsJSONArray = new JSONArray(cartItems);
                for (int i = 0; i < cartItemsJSONArray.length(); i++) {
                    JSONObject cartItemObj = cartItemsJSONArray.getJSONObject(i);
                    int itemCount = cartItemObj.getInt("quantity");
                    String itemName = cartItemObj.getString("foodname");
                    cartItemCount.append(itemCount).append(" x ").append(itemName);
                }
                String verificationURL = AppUtils.getVerificationUrl(orderId, restaurantId);
                // The payload joins orderId, timestamp, the item summary and the verification URL
                // with "#", and the matrix is requested at 512 by 512.
                BitMatrix bitMatrix = qrCodeWriter.encode(orderId + "#" + timestamp + "#" + cartItemCount + "#" + verificationURL, BarcodeFormat.QR_CODE, 512, 512, hashMap);
                final int w = bitMatrix.getWidth();
                final int h = bitMatrix.getHeight();
                final int[] pixels = new int[w * h];
                // Fills the pixel array row by row at index y*w+x, black for set modules and white
                // otherwise. setPixels then copies it with stride w.
                for (int y = 0; y < h; y++) {
                    final int offset = y * w;
                    for (int x = 0; x < w; x++) {
                        pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, whether in JSON or in encoding, yields null, so onPostExecute
                // leaves the image view untouched.
                bitmap = null;
            }
            return bitmap;

        }

        @Override
        public void onPostExecute(Object o) {
            Bitmap bitmap = (Bitmap) o;
            if(bitmap != null) {
                try {
                    binding.qrCodeImage.setImageBitmap(bitmap);
                    // Sizes come from the system display metrics: half the screen height and the
                    // screen width less 30 pixels. A 1080 by 2340 display gives 1050 wide and 1170
                    // high.
                    binding.qrCodeImage.getLayoutParams().height = (Resources.getSystem().getDisplayMetrics().heightPixels / 2);
                    binding.qrCodeImage.getLayoutParams().width = (Resources.getSystem().getDisplayMetrics().widthPixels - 30);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}
