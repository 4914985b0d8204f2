/*
 * Shows a single web page in a WebView, loading the address passed in the launching intent's "url"
 * extra when the screen is created.
 */
package com.cynotro.fillnows.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.cynotro.fillnows.R;

public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        // The extra is read once in onCreate, so a later intent does not change the page.
        String url = intent.getStringExtra("url");

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(url);
    }
}
