/*
 * Shows the FAQ page in a WebView. A blocking progress dialog covers the screen until the page
 * reports it has finished loading. onCreateView restyles the host toolbar, opens the dialog,
 * installs a WebViewClient whose onPageFinished closes it, enables JavaScript and image loading,
 * and loads the FAQ URL. The dialog is created on first use and reused, so show and remove can be
 * called repeatedly without stacking dialogs.
 */
package com.cynotro.fillnows.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.FillNowSdk;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;

public class SynergyFaq extends Fragment {

    WebView webView;
    /**
     * Created lazily on the first showProgressDialog call and kept for the fragment's lifetime.
     */
    private ProgressDialog mProgressDialog;
    private NavigationDrawerActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_synergy_faq, container, false);
        webView = view.findViewById(R.id.web_view_synergy);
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

        // The dialog is opened before loading starts, so it is already up when onPageFinished
        // removes it.
        showProgressDialog("Please Wait");

        // The progress dialog stays until the page has finished loading
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                removeProgressDialog();
            }
        });
        webView.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is on, so scripts in the FAQ page run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // The URL comes from the FillNowSdk.URL_FAQ constant.
        webView.loadUrl(FillNowSdk.URL_FAQ);

        return view;
    }
    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    private void removeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {

            mProgressDialog.dismiss();
        }
    }

    private void showProgressDialog(String progressMsg) {
        // Skips showing the dialog while the activity is finishing. getActivity() must be non-null
        // here.
        if (getActivity().isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(false);
            // Swallow the camera and search keys while the dialog is shown
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i,
                                     KeyEvent keyEvent) {
                    // Returning true consumes the camera and search keys. Other keys return false
                    // and are handled as usual, but back does not close the dialog because it is
                    // not cancelable.
                    if (i == KeyEvent.KEYCODE_CAMERA || i == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                    return false;
                }
            });
        }
        // The message is updated on every call, even when the existing dialog is reused.
        mProgressDialog.setMessage(progressMsg);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }
}
