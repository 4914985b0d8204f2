/*
 * Shows the fuel quality agreement page from FillNowSdk.URL_FUEL_QUALITY_AGREEMENT_TERMS in a
 * WebView under a toolbar with an Up button. A non-cancelable progress dialog is shown before
 * loading starts. It is removed when the page finishes or when the activity is destroyed.
 */
package com.obnedor.fillnows.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obnedor.fillnows.R;

public class FuelQualityAgreement extends AppCompatActivity {
    private Toolbar toolbar;
    WebView webView;
    private ProgressDialog mProgressDialog;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Creates the dialog once and reuses it afterwards; each call only updates the message and
     * shows it if hidden. Returns early while finishing so no dialog is attached to a closing
     * window.
     */
    private void showProgressDialog(String msg) {
        if (isFinishing())
            return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes the camera and search keys while the dialog is up.
                    // Every other key, including back, is passed on, and back cannot dismiss it
                    // because the dialog is not cancelable.
                    if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    } else {
                        return false; // pass on to be processed as normal
                    }
                }
            });
        }
        mProgressDialog.setMessage(msg);

        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_quality_agreement);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window does not outlive the activity.
        removeProgressDialog();
        super.onDestroy();
    }

    public void initView() {
        toolbar = findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Fuel Quality Agreement");
        // Shown before loadUrl so it covers the whole load. Because it cannot be cancelled, only
        // onPageFinished or onDestroy removes it.
        showProgressDialog(getResources().getString(R.string.please_wait));
        webView = findViewById(R.id.webview1);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's Up arrow is routed to onBackPressed, so it behaves exactly like the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void removeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
