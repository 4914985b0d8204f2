/*
 * Loads the payment page in a WebView and watches where it navigates. onCreateView reads the
 * choices from the arguments and buildPaymentUrl makes the request URL. The WebView client catches
 * the redirect to the return address and passes it to showResult. The return page itself is never
 * loaded, because its query already carries the outcome.
 */
package com.selrelix.fastlane.bowser.views;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Runs an add-money payment: the payment server's page (ConstantDeclaration.AddMoney) is opened
 * with the amount, gateway and option chosen on FragmentAddMoneyFirstScreen, encrypted with the
 * session key like the other requests. When the page returns to AddMoneyReturn the result
 * (query "status", "00" = success) is shown.
 */
public class Fragment_AddMoneyNxtScn extends Fragment {
    public WebView webView;
    public String strAmount, strSelectedPG, strSelectedPGName, strOptionID, strOptionName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        strAmount = b.getString("AMOUNT");
        strSelectedPG = b.getString("SELECTEDPG");
        strSelectedPGName = b.getString("SELECTEDPGNAME");
        strOptionID = b.getString("OPTIONID");
        strOptionName = b.getString("OPTIONNAME");

        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // shouldOverrideUrlLoading is asked before each navigation. Returning true for a URL that
        // begins with the return address stops the WebView from loading it; returning false lets
        // the payment pages load normally.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith(ConstantDeclaration.AddMoneyReturn)) {
                    showResult(Uri.parse(url));
                    return true;
                }
                return false;
            }
        });
        // If the URL can't be built, for example because the encryption throws, the user sees a
        // message and an empty WebView stays on screen.
        try {
            webView.loadUrl(buildPaymentUrl());
        } catch (Exception e) {
            e.printStackTrace();
            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
        }
        return webView;
    }

    public final String buildPaymentUrl() throws Exception {
        String mobileNo = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        String customerId = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
        String currentDateandTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Msg holds pipe-separated NAME=value pairs (CID, AMOUNT, PGID, OPTIONID, GUID, TDTSM)
        // encrypted with the session key stored under transactionKey. The mobile number goes
        // beside it as plain text.
        return ConstantDeclaration.AddMoney + "?MOBILENO=" + mobileNo + "&Msg=" + AES.encrypt(
                "CID=" + customerId + "|AMOUNT=" + strAmount + "|PGID=" + strSelectedPG
                        + "|OPTIONID=" + strOptionID + "|GUID=" + ConstantDeclaration.GUID
                        + "|TDTSM=" + currentDateandTime,
                SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
    }

    /** "00": FragmentSuccessfullScreen's ADDMONEY result with the balance the page returns (BAL); else the page's reason. */
    public final void showResult(Uri result) {
        if ("00".equals(result.getQueryParameter("status"))) {
            Bundle b = new Bundle();
            b.putString("WHICH_SCREEN", "ADDMONEY");
            b.putString("Amount", strAmount);
            b.putString("BAL", result.getQueryParameter("BAL"));
            Fragment success = new FragmentSuccessfullScreen();
            success.setArguments(b);
            // Replaced without adding to the back stack.
            getFragmentManager().beginTransaction().replace(R.id.container, success).commit();
        } else {
            ConstantDeclaration.showMessageDialog(getActivity(), "Payment failed. " + result.getQueryParameter("reason"));
            // On any status other than "00", including a missing one, the page's reason is shown
            // and this screen is popped.
            getFragmentManager().popBackStack();
        }
    }
}
