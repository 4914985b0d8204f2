/*
 * Shows a web chat page in a WebView, with a blocking progress dialog that stays up until the
 * first page finishes loading or the view is destroyed. setUpWidget wires the back and home
 * buttons, styles the status bar and starts the load.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;

public class FragmentChatBot extends Fragment {

    public View rootView;
    public ImageView back, ivHome;
    public ProgressDialog dialog;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_chat_bot, container, false);
        setUpWidget();
        return rootView;
    }

    /**
     * Dismissing here keeps the progress dialog from outliving the fragment's view when leaving
     * before the page finishes.
     */
    @Override
    public void onDestroyView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }


    public final void setUpWidget() {

        if (Build.VERSION.SDK_INT >= 21){

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the back stack when it holds more than one entry; otherwise the activity
                // handles back.
                if (getFragmentManager().getBackStackEntryCount() > 1) {
                    getFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(),getActivity(),rootView);
                // Replaces the container with Fragment_Home without adding a back stack entry.
                Fragment_Home profile = new Fragment_Home();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, profile).commit();
            }
        });

        try {
            // ProgressDialog.show already displays the dialog. It is made non-cancelable so it
            // stays until onPageFinished or onDestroyView dismisses it.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception ex) {

        }
        webView = rootView.findViewById(R.id.webview);
        // JavaScript is turned on for the chat page, and the address is passed through
        // ConstantDeclaration.onServer before loading.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(ConstantDeclaration.onServer("https://bot.chat-service.example:3003/s/fasty-dev"));
        // The client is set after loadUrl; onPageFinished dismisses the progress dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, final String url) {
                dialog.dismiss();
            }
        });
    }
}
