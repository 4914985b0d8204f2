/*
 * Shows the FAQ page in a WebView inside the navigation-drawer activity. onCreateView reconfigures
 * the host toolbar by hiding the logo and notification views, locking the drawer closed and
 * setting colors, then opens a modal progress dialog and starts loading the page. The
 * WebViewClient removes the dialog when the page finishes, and onDestroyView removes and drops it
 * if the view goes first.
 */
package com.obnedor.fillnows.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.network.ApiClient;

public class Faq extends Fragment {

    WebView webView;
    private NavigationDrawerActivity mActivity;
    private ProgressDialog mProgressDialog;



    public Faq() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_faq, container, false);

        webView=v.findViewById(R.id.web_view5);


        mActivity = ((NavigationDrawerActivity) getActivity());
        mActivity.ivLogo.setVisibility(View.GONE);
        // The drawer indicator is turned off and the drawer locked closed while the FAQ shows;
        // nothing here restores them.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Frequently Asked Question");

        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        // Shown before loadUrl so it covers the whole load; onPageFinished may fire more than
        // once, and removeProgressDialog does nothing once the dialog is hidden.
        showProgressDialog("Please Wait");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                removeProgressDialog();
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(ApiClient.onServer("https://service.example/api/Api/faq"));

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) { // Respond to the action bar's Up/Home button

            case android.R.id.home:
               // Returning true consumes the Home press, so the superclass does not handle it.
               return true;

        }
        return super.onOptionsItemSelected(item);
    }
    private void showProgressDialog(String message) {

        // Skips showing a dialog on an activity that is already finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        // Created once and reused, so later calls only change the message.
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so Back does not close it; the key listener also swallows Search and
            // Camera presses, and every other key falls through.
            mProgressDialog.setCancelable(false);

            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_SEARCH
                            || keyCode == KeyEvent.KEYCODE_CAMERA) {
                        return true;
                    }
                    return false;
                }
            });

        }
        mProgressDialog.setMessage(message);
        // Prevents show() from being called on a dialog already on screen.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }


    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void removeProgressDialog() {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {

            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        removeProgressDialog();
        // Dropping the reference makes a recreated view build a new dialog instead of reusing this
        // one.
        mProgressDialog = null;
        super.onDestroyView();
    }
}
