/*
 * Hosts a WebView that runs an account-linking flow: it opens the link from the XTRAPOWERLINK
 * extra, checks each finished page URL through the inner Callback, and reports the outcome to the
 * caller with setResult and finish. When the flow reaches the GoBack page, getAccountStatus builds
 * two JSON requests from stored customer data and the XTRAPOWERID extra. It encrypts them and
 * loads the request page with them as d1 and d2. When a response page arrives, its query string
 * decides whether the result is DONE or Fail, and a success also sets the is_xpower_user
 * preference. Back presses go through a confirm dialog that can also end with Fail.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelD1;
import com.selrelix.fastlane.bowser.model.ModelD2;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebViewXPowerActivity extends AppCompatActivity {
    public WebView webView;
    /**
     * tranType picks which branch of onPageFinished parses the response; onCreate sets it to
     * ACCOUNT and nothing in this activity changes it afterwards.
     */
    public String urllink,xtrapowerId,tranType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_x_power);
        urllink = getIntent().getStringExtra("XTRAPOWERLINK");
        // xtrapowerId is only read later, when getAccountStatus builds the second payload.
        xtrapowerId = getIntent().getStringExtra("XTRAPOWERID");
        tranType = "ACCOUNT";

        webView = findViewById(R.id.webView);
        webView.getSettings().setBuiltInZoomControls(true);
        // Clearing cache and history before the first load makes each launch fetch the flow from
        // the network with no back stack.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Constructing Callback shows a Processing dialog at once, which onPageFinished later
        // dismisses; it is installed before loadUrl so the first load's page events reach it.
        webView.setWebViewClient(new Callback());
        webView.loadUrl(urllink);

    }

    /**
     * Runs one second after the GoBack page finishes. Builds d1 (customer id, the fixed request
     * type, timestamp) and d2 (customer id, xtrapowerId, the same timestamp), serializes each with
     * Gson, encrypts them, and loads the request page with both as query parameters. Any exception
     * along the way returns state Fail and closes the activity.
     */
    public final void getAccountStatus() {
        try {
            // Millisecond timestamp in a fixed pattern; Locale.US keeps the digits ASCII whatever
            // the device language, and both payloads share this one value.
            String requestTms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // Falls back to an empty string when no customer id has been stored.
            String customerId = SaveUtils.getStringValue(SaveUtils.preferenceName,WebViewXPowerActivity.this,SaveUtils.customer_id,"");
            ModelD1 inputD1 = new ModelD1(customerId,"ACCOUNTLINKAGESTATUS",requestTms);
            ModelD2 inputD2 = new ModelD2(customerId,xtrapowerId,requestTms);

            Gson  gson = new Gson();
            String jsondata1 = gson.toJson(inputD1);
            String jsondata2 = gson.toJson(inputD2);

            // The two payloads use different keys: d1 a key written inline here, d2 the
            // transactionKey read from preferences.
            final String enc1 = AES.encrypt(jsondata1,"YOUR_16_BYTE_KEY");
            final String enc2 = AES.encrypt(jsondata2,SaveUtils.getStringValue(SaveUtils.preferenceName,WebViewXPowerActivity.this,SaveUtils.transactionKey,""));


            // URLEncoder.encode escapes characters in the ciphertext that would otherwise be read
            // as query syntax, such as & or =.
            StringBuffer buffer = new StringBuffer("https://payment-switch.example:8933/mobile/XPower/XPRequest.aspx")
                    .append("?d1=" + URLEncoder.encode(enc1))
                    .append("&d2=" + URLEncoder.encode(enc2));

            // Repeats the onCreate setup and installs a new Callback, whose construction shows a
            // fresh progress dialog for this load.
            webView = findViewById(R.id.webView);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            webView.setWebViewClient(new Callback());
            webView.loadUrl(buffer.toString());
        } catch (Exception ex) {
            // Failures from Gson, the preferences or AES all land here: the caller gets state Fail
            // with no MSG extra and the activity closes.
            ex.printStackTrace();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("state", "Fail");
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Shows a non-cancelable yes/no dialog with the given message, so back or an outside tap
     * cannot dismiss it. Yes returns state Fail and finishes; No only closes the dialog and leaves
     * the WebView on its current page.
     */
    public final void goBack(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        TextView tv = new TextView(this);
        tv.setText(message);
        tv.setPadding(10, 28, 10, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(15);
        builder.setView(tv);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("state", "Fail");
                setResult(RESULT_OK, resultIntent);
                finish();

            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
            }
        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Does not call super, so the back key never closes the activity or steps the WebView back a
     * page; it always asks first.
     */
    @Override
    public void onBackPressed() {
        goBack("Do you want to go back ?");
    }

    /**
     * Shows a progress dialog on every page start, hides it on finish, and inspects each finished
     * URL for the GoBack and response pages.
     */
    public class Callback extends WebViewClient {
        /**
         * Field initializer, so the dialog appears as soon as a Callback is constructed, before
         * any page has started.
         */
        public ProgressDialog progDailog = ProgressDialog.show(WebViewXPowerActivity.this, "", "Processing...", true);

        private Callback() {}

        /**
         * Prefix match, so any query string after XPResponse.aspx still counts; a null URL yields
         * false.
         */
        private boolean isResponseUrl(String url) {
            return url != null && url.startsWith("https://payment-switch.example:8933/mobile/XPower/XPResponse.aspx");
        }

        /**
         * Returning false lets the WebView follow every link and redirect itself, which is how the
         * GoBack and response URLs reach onPageFinished.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(Log.debugMode.equals("true"))Log.e("PageEnd",url);
            // Dismissed before the URL checks, so the dialog is gone even if the parsing below
            // throws.
            progDailog.dismiss();
            try {
                // Exact, case-insensitive match: the GoBack URL with a query string appended would
                // not match.
                if (url.equalsIgnoreCase("https://login.loyalty-portal.example/DDDOnLinePayment/GoBack.aspx")) {
                    // new Handler() binds to the calling thread's Looper; onPageFinished runs on
                    // the UI thread, so getAccountStatus also runs there after the 1000 ms delay.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            getAccountStatus();
                        }
                    };
                    handler.postDelayed(r, 1000);
                } else if (isResponseUrl(url) && url.contains("RSPCODE=00")) {
                    SaveUtils.saveBooleanValue(SaveUtils.preferenceName, WebViewXPowerActivity.this, SaveUtils.is_xpower_user, true);

                }
                if (isResponseUrl(url)) {
                    if (tranType.equalsIgnoreCase("ACCOUNT")) {
                        // statusCode[1] is everything after the first '?'. A response URL without
                        // '?' throws ArrayIndexOutOfBoundsException here; the outer catch logs it,
                        // no result is set and the activity stays open.
                        String[] statusCode = url.split("\\?");
                        String[] code = statusCode[1].split("\\&");
                        // Each parameter whose text contains RSPCODE is tested, and its value
                        // after '=' decides success or failure.
                        for (int i = 0; i < code.length; i++) {
                            if (code[i].contains("RSPCODE")) {
                                if (code[i].split("\\=")[1].contains("00")) {

                                    if(Log.debugMode.equals("true"))Log.e("Success","Transaction Success");
                                    String[] xpData = url.split("\\?");
                                    String[] data = xpData[1].split("\\&");

                                    // Read by position, not by name: for a query
                                    // a=00&b=Linked&c=XYZ, msg is Linked (second parameter) and
                                    // response is XYZ (third). Fewer than three parameters throws
                                    // and ends in the outer catch.
                                    String response = data[2].split("\\=")[1];
                                    String msg = data[1].split("\\=")[1];

                                    Log.e("data", "" + response);
                                    Log.e("CKm=>FLag", "" + SaveUtils.getBooleanValue(SaveUtils.preferenceName, WebViewXPowerActivity.this,SaveUtils.is_xpower_user,false));
                                    SaveUtils.saveBooleanValue(SaveUtils.preferenceName,WebViewXPowerActivity.this,SaveUtils.is_xpower_user,true);
                                    // The decrypted payload is only logged; the result Intent
                                    // carries just state and msg.
                                    Log.e("data", "" +  AES.decrypt(response, SaveUtils.getStringValue(SaveUtils.preferenceName,WebViewXPowerActivity.this,SaveUtils.transactionKey,"")));
                                    // RESULT_OK is used for both outcomes, so callers must read
                                    // the state extra to tell DONE from Fail.
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("state", "DONE");
                                    resultIntent.putExtra("MSG", msg);
                                    setResult(RESULT_OK, resultIntent);
                                    finish();

                                } else {
                                    String[] xpData = url.split("\\?");
                                    String[] data = xpData[1].split("\\&");
                                    // The failure path still needs a second parameter for MSG;
                                    // with only one, the split throws and no result is set.
                                    String msg = data[1].split("\\=")[1];
                                    Log.e("fail", "fail");
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("state", "Fail");
                                    resultIntent.putExtra("MSG", msg);
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            }
                        }
                    }

                    else{
                        // Same positional parsing as the ACCOUNT branch, but the third parameter
                        // is optional: if it is missing, the inner catch logs the error and the
                        // result is still DONE with res1 as MSG.
                        String[] statusCode = url.split("\\?");
                        String[] code = statusCode[1].split("\\&");
                        for (int i = 0; i < code.length; i++) {
                            if (code[i].contains("RSPCODE")) {
                                if (code[i].split("\\=")[1].contains("00")) {
                                    if(Log.debugMode.equals("true"))Log.e("Success","Transaction Success");
                                    String[] xpData = url.split("\\?");
                                    String[] data = xpData[1].split("\\&");

                                    String res1 = data[1].split("\\=")[1];
                                    String res2 = "";
                                    try {
                                        res2 = data[2].split("\\=")[1];

                                        Log.e("data", "" + res2);
                                        Log.e("data", "" +  AES.decrypt(res2, SaveUtils.getStringValue(SaveUtils.preferenceName,WebViewXPowerActivity.this,SaveUtils.transactionKey,"")));
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }



                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("state", "DONE");
                                    resultIntent.putExtra("MSG", res1);
                                    setResult(RESULT_OK, resultIntent);
                                    finish();

                                } else {
                                    String[] xpData = url.split("\\?");
                                    String[] data = xpData[1].split("\\&");
                                    String res1 = data[1].split("\\=")[1];
                                    Log.e("fail", "fail");
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("state", "Fail");
                                    resultIntent.putExtra("MSG", res1);
                                    setResult(RESULT_OK, resultIntent);
                                    finish();
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Catches any parsing failure; nothing is returned to the caller and the activity
                // stays on the current page.
                ex.printStackTrace();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if(Log.debugMode.equals("true"))Log.e("PageStart",url);
            // Re-shown on every page start, including redirects, and made non-cancelable so the
            // user cannot dismiss it while a page loads.
            progDailog.setCancelable(false);
            progDailog.show();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only logs, and only when debugMode is the string "true"; no result is returned to
            // the caller.
            if(Log.debugMode.equals("true"))Log.e("Receive Error","");
        }
    }
}
