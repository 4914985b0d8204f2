/*
 * Fragment that shows the FAQ as a web page inside a WebView. On view creation it restyles the
 * host NavigationDrawerActivity's toolbar, hides the logo and notification views, and locks the
 * drawer closed; none of this is undone here. A non-cancelable progress dialog is shown before the
 * page request and dismissed from the WebViewClient's onPageFinished callback. The dialog is
 * created lazily and reused, and the remove method does nothing when it was never shown.
 */
package com.cynotro.fillnows.fragment;

import android.app.ProgressDialog;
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

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;

public class Faq extends Fragment {

     WebView webView;
    private NavigationDrawerActivity mActivity;
    private ProgressDialog mProgressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        webView = view.findViewById(R.id.web_view5);

        mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        // Turning off the drawer indicator together with LOCK_MODE_LOCKED_CLOSED means the drawer
        // can be opened neither by the toolbar icon nor by a swipe while this screen is shown.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Frequently Asked Question");
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        // Shown before loadUrl so that it covers the whole load; since it cannot be cancelled,
        // onPageFinished is what dismisses it.
        showProgressDialog("Please Wait");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for instance on redirects, and
                // removeProgressDialog ignores calls once the dialog is already gone.
                removeProgressDialog();
            }
        });

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl("https://faq-portal.example/api/Api/faq");

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the home/up item by returning true, so it is not handled further.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void showProgressDialog(String message) {
        // Does not show a dialog over an activity that is already finishing.
        if (getActivity().isFinishing()) return;
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mActivity);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCancelable(false);
            // The listener returns true only for the camera and search keys, which swallows them;
            // other keys, back included, are not consumed here, though back still cannot cancel
            // the dialog.
            mProgressDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_SEARCH);
        }

        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
    }

    public void removeProgressDialog() {
        // The null check covers the case where the dialog was never created.
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }

}
