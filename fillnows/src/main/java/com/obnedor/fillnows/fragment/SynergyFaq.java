/*
 * Shows the page at FillNowSdk.URL_FAQ in a WebView, with JavaScript enabled, under a restyled
 * NavigationDrawerActivity toolbar. A progress dialog is shown before loading starts and dismissed
 * from the WebViewClient when a page finishes. The dialog is created lazily, kept in a field
 * between calls, and dropped in onDestroyView.
 */
package com.obnedor.fillnows.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowSdk;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;

public class SynergyFaq extends Fragment {
    private NavigationDrawerActivity mActivity;
    WebView webView;
    /**
     * Created on first use by showProgressDialog; nulled in onDestroyView so a recreated view
     * builds a new one.
     */
    private ProgressDialog mProgressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_synergy_faq, container, false);
        webView= view.findViewById(R.id.web_view_synergy);
        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Frequently Asked Question");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        // Shown before loadUrl so it is up while the page loads; onPageFinished removes it.
        showProgressDialog("Please Wait");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This can fire more than once, for example after links or redirects;
                // removeProgressDialog ignores a dialog that is not showing.
                removeProgressDialog();
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(FillNowSdk.URL_FAQ);
        return view;
    }

    /**
     * Returns without showing anything once the activity is finishing. Otherwise it builds the
     * dialog on first call, sets the message and shows it only if it is not already visible, so
     * repeated calls do not stack dialogs.
     */
    private void showProgressDialog(String message) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(false);
            // Returning true consumes the camera and search keys while the dialog is up; every
            // other key is passed on, and back cannot dismiss it because it is not cancelable.
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
        }
        mProgressDialog.setMessage(message);

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so it can be called from
     * both onPageFinished and onDestroyView.
     */
    private void removeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed before the view goes, so the dialog is not left on screen after its fragment's
        // view is destroyed.
        removeProgressDialog();
        mProgressDialog = null;
        super.onDestroyView();
    }
}
