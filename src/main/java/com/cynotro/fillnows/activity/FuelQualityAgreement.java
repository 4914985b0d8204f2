/*
 * Displays the fuel quality agreement page from FillNowSdk.URL_FUEL_QUALITY_AGREEMENT_TERMS in a
 * WebView with JavaScript enabled. A blocking progress dialog is shown when loading starts, and
 * the WebViewClient dismisses it once the page finishes. Up and Back both close the screen.
 */
package com.cynotro.fillnows.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cynotro.fillnows.R;

public class FuelQualityAgreement extends AppCompatActivity {
    WebView webView;
    private Toolbar toolbar;
    private ProgressDialog mProgressDialog;


    /**
     * Creates the dialog lazily and reuses it, so repeated calls only change the message, and it
     * is shown only if it is not already visible. Nothing happens at all while the activity is
     * finishing.
     */
    private void showProgressDialog(String str) {
        if (!isFinishing()) {
            if (this.mProgressDialog == null) {
                this.mProgressDialog = new ProgressDialog(this);
                this.mProgressDialog.requestWindowFeature(1);
                // The dialog is not cancelable, and the key listener consumes key codes 27 and 84
                // and lets the rest through, so it stays up until removeProgressDialog dismisses
                // it.
                this.mProgressDialog.setCancelable(false);
                this.mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        return i == 27 || i == 84;
                    }
                });
            }
            this.mProgressDialog.setMessage(str);
            if (!this.mProgressDialog.isShowing()) {
                this.mProgressDialog.show();
            }
        }
    }

    public void initView() {
        toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle("Fuel Quality Agreement");
        // The dialog goes up before loadUrl, so it is visible for the whole first load.
        showProgressDialog(getResources().getString(R.string.please_wait));
        webView = findViewById(R.id.webview1);
        // The client is set before loadUrl, so the finish event for the first page reaches it and
        // closes the dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                removeProgressDialog();
            }
        });


        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(FillNowSdk.URL_FUEL_QUALITY_AGREEMENT_TERMS);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_quality_agreement);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up is routed through onBackPressed, so both ways of leaving end the same way.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so extra onPageFinished
     * calls cause no error.
     */
    public void removeProgressDialog() {
        ProgressDialog progressDialog = this.mProgressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            this.mProgressDialog.dismiss();
        }
    }

}
