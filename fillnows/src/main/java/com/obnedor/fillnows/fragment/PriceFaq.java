/*
 * Shows the server's price FAQ page in a WebView inside the dashboard. It hides the logo, turns
 * off the drawer toggle and locks the drawer closed.
 */
package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.network.ApiClient;

/**
 * The price questions of Support: the server's price FAQ page in a WebView, on SynergyFaq's layout.
 */
public class PriceFaq extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_synergy_faq, container, false);
        NavigationDrawerActivity mActivity = (NavigationDrawerActivity) getActivity();
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.tvToolbar.setText("Price FAQ");
        WebView webView = view.findViewById(R.id.web_view_synergy);
        // A plain WebViewClient keeps links followed on the page inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The address is ApiClient.BASE_URL followed by api/Api/price_faq, so it follows whichever
        // server BASE_URL names.
        webView.loadUrl(ApiClient.BASE_URL + "api/Api/price_faq");
        return view;
    }
}
