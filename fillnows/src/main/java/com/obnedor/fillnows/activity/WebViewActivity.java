/*
 * Shows a web page: the "url" string extra from the launching intent is loaded into the layout's
 * WebView when the activity is created.
 */
package com.obnedor.fillnows.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.obnedor.fillnows.R;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        String url = getIntent().getStringExtra("url");
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(url);
    }
}
