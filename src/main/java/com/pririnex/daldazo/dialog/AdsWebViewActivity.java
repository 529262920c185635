package com.pririnex.daldazo.dialog;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pririnex.compass.R;

/**
 * Shows a food court's ads page (extra "weburl") full screen. The dashboards open it once per new
 * ads timestamp; back (or the close handler, accesscode.ClickDispatcher 7) finishes it.
 */
public final class AdsWebViewActivity extends AppCompatActivity {
    public static final int NO_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside the page view.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("weburl");
        if (url == null || url.length() == 0) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }
}
