/*
 * Opens a screen that loads the privacy policy URL in a WebView, with a toolbar whose up arrow
 * closes the screen.
 */
package com.obnedor.fillnows.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obnedor.fillnows.R;

/**
 * Shows the privacy policy (FillNowSdk.URL_PRIVACY_POLICY) in a WebView, on the page layout of FuelQualityAgreement.
 */
public class PrivacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_quality_agreement);
        Toolbar toolbar = findViewById(R.id.toolbar3);
        toolbar.setTitle("Privacy Policy");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        WebView webView = findViewById(R.id.webview1);
        // A plain WebViewClient keeps followed links loading inside this WebView rather than
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(FillNowSdk.URL_PRIVACY_POLICY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow ends this activity and goes back to the caller; any other item
        // falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
