/*
 * Shows a help page in a WebView with JavaScript enabled, loaded from an address passed through
 * ConstantDeclaration.onServer. A progress dialog opens before loading and closes in
 * onPageFinished. Back pops the fragment stack or defers to the activity, Home hides the keyboard
 * and swaps in the home screen, and a floating button opens the chat bot screen on the back stack.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;

public class Fragment_help extends Fragment {
    public View rootView;
    public ImageView back, ivHome;
    public ProgressDialog dialog;
    public WebView webView;
    public FloatingActionButton fabChatBot;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_help, container, false);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popBackStack here is queued rather than immediate, unlike the back handling on
                // the transaction history screen.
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
            public void onClick(View view) {
                // The keyboard is hidden before the screen is swapped. Home is committed without a
                // back-stack entry.
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                Fragment_Home f4 = new Fragment_Home();
                getFragmentManager().beginTransaction().replace(R.id.container, f4).commit();

            }
        });

        try {
            // The progress dialog cannot be cancelled, so the onPageFinished callback below is
            // what closes it.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
        }
        webView = rootView.findViewById(R.id.webview);
        fabChatBot = rootView.findViewById(R.id.fabChatBot);
        fabChatBot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentChatBot f= new FragmentChatBot();
                replaceScreen(f);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(ConstantDeclaration.onServer("https://help.example:8933/mobile/link/faq.html"));
        // The client is attached after loadUrl is called; its onPageFinished is the only place
        // that dismisses the progress dialog.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.dismiss();
            }
        });

        return rootView;
    }
    /**
     * Returning true from shouldOverrideUrlLoading tells the WebView not to load the requested
     * link itself.
     */
    public class WebViewClientImpl extends WebViewClient {
        public Activity activity = null;

        public WebViewClientImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }
    /**
     * Replaces the container and records the step under "first", so Back from the chat bot returns
     * to help.
     */
    public void replaceScreen(Fragment f) {
        FragmentTransaction transection = getFragmentManager().beginTransaction();
        transection.replace(R.id.container, f, "first");
        transection.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transection.addToBackStack("first");
        transection.commit();
    }
}
