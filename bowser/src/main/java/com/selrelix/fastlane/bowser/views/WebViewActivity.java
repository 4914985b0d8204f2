/*
 * Opens a payment server page in a WebView to either link an account or make a payment, and
 * reports the outcome to the calling activity through setResult. onCreate reads two intent extras,
 * and tranType picks which request builder runs. Each builder turns two models into JSON, encrypts
 * them, URL-encodes them as the d1 and d2 query parameters, and loads the result with a new
 * Callback. Callback inspects each finished page: a GoBack page schedules a status request after a
 * stored delay, and a response page's RSPCODE decides between a "DONE" and a "Fail" result before
 * finishing. The builders and Callback both read tranType and xtrapowerId.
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
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.model.ModelD1;
import com.selrelix.fastlane.bowser.model.ModelD2;
import com.selrelix.fastlane.bowser.network.model.ModelPayD2;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebViewActivity extends AppCompatActivity {

    public ImageView ivBackArrow;
    /**
     * Set from the "TRANTYPE" extra. "ACCOUNT" (any case) selects account linking and any other
     * value selects payment. A null extra makes equalsIgnoreCase in onCreate throw, because that
     * call is outside the try block.
     */
    public String tranType;
    /**
     * Reassigned from the same layout id by each request method, so every request, including the
     * later status checks, loads into one view.
     */
    public WebView webView;
    /**
     * Set from the "XTRAPOWERID" extra and passed as the second argument to ModelD2 or ModelPayD2
     * in every request, so the status checks reuse the id of the original request.
     */
    public String xtrapowerId;

    @Override
    public void onBackPressed() {
        // Back does not finish directly. It goes through the confirmation dialog, so a result is
        // set only when the user answers "Yes".
        goBack("Do you want to go back ?");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        xtrapowerId = getIntent().getStringExtra("XTRAPOWERID");
        tranType = getIntent().getStringExtra("TRANTYPE");

        try {

            // This lookup is wrapped in a try so that a failure here only prints a trace, and the
            // request below still loads.
            ivBackArrow = findViewById(R.id.ivBackArrow);
            ivBackArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack("Do you want to go back ?");
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flow is chosen once here. Callback later checks the same tranType again to choose
        // which status request to send.
        if (tranType.equalsIgnoreCase("ACCOUNT")) {
            doAccountLinking();
        } else {
            doPayment();
        }
    }

    /**
     * The four request methods follow the same steps. They differ only in the operation string
     * given to ModelD1 and in whether the second model is a ModelD2 or a ModelPayD2.
     */
    public final void doAccountLinking() {
        try {
            // Build the encrypted request
            String YYYYMMDD = "yyyy-MM-dd HH:mm:ss.SSS";
            // With a four-digit year this pattern gives a 23-character timestamp. Locale.US keeps
            // the digits and separators fixed whatever the device locale is.
            SimpleDateFormat df = new SimpleDateFormat(YYYYMMDD, Locale.US);
            // The same strDate goes into both models, so d1 and d2 carry the same timestamp.
            Date date = new Date();
            String strDate = df.format(date);
            String CUSTID = SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.customer_id, "");
            ModelD1 modelD1 = new ModelD1(CUSTID, "ACCOUNTLINKAGE", strDate);
            ModelD2 modelD2 = new ModelD2(CUSTID, xtrapowerId, strDate);
            Gson gson = new Gson();
            String dataEncrypt1 = gson.toJson(modelD1);
            String dataEncrypt2 = gson.toJson(modelD2);
            // d1 is encrypted with the fixed literal key and d2 with the transactionKey read from
            // preferences, so the two parameters use different keys.
            String encryptedD1 = AES.encrypt(dataEncrypt1, "YOUR_AES_KEY_16B");
            String encryptedD2 = AES.encrypt(dataEncrypt2, SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.transactionKey, ""));

            StringBuffer stringBuffer = new StringBuffer();
            // The query string is appended to whatever onServer returns for the base address. Its
            // only '?' is the one added on the next line.
            stringBuffer.append(ConstantDeclaration.onServer("https://payments.example:8933/mobile/XPower/XPRequest.aspx"));
            // Encoding stops characters that may appear in the encrypted text, such as '+', '&' or
            // '=', from being read as query separators. The one-argument encode uses the platform
            // default charset.
            stringBuffer.append("?d1=" + URLEncoder.encode(encryptedD1));
            stringBuffer.append("&d2=" + URLEncoder.encode(encryptedD2));

            webView = findViewById(R.id.webView);
            webView.getSettings().setBuiltInZoomControls(true);
            // Clearing the cache and history before each load means a repeated or status request
            // does not reuse pages stored from the previous request.
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Creating a Callback shows its "Processing..." dialog at once, through the field
            // initializer, before the page has even started loading.
            webView.setWebViewClient(new WebViewActivity.Callback());
            webView.loadUrl(stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This matches doAccountLinking except that it sends "PAYMENT" and builds a ModelPayD2 as the
     * second model.
     */
    public final void doPayment() {
        try {
            // Build the encrypted request
            String YYYYMMDD = "yyyy-MM-dd HH:mm:ss.SSS";
            SimpleDateFormat df = new SimpleDateFormat(YYYYMMDD, Locale.US);
            Date date = new Date();
            String strDate = df.format(date);
            String CUSTID = SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.customer_id, "");
            ModelD1 modelD1 = new ModelD1(CUSTID, "PAYMENT", strDate);
            ModelPayD2 modelD2 = new ModelPayD2(CUSTID, xtrapowerId, strDate);
            Gson gson = new Gson();
            String dataEncrypt1 = gson.toJson(modelD1);
            String dataEncrypt2 = gson.toJson(modelD2);
            String encryptedD1 = AES.encrypt(dataEncrypt1, "YOUR_AES_KEY_16B");
            String encryptedD2 = AES.encrypt(dataEncrypt2, SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.transactionKey, ""));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(ConstantDeclaration.onServer("https://payments.example:8933/mobile/XPower/XPRequest.aspx"));
            stringBuffer.append("?d1=" + URLEncoder.encode(encryptedD1));
            stringBuffer.append("&d2=" + URLEncoder.encode(encryptedD2));

            webView = findViewById(R.id.webView);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(new WebViewActivity.Callback());
            webView.loadUrl(stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called only from Callback after the GoBack page loads during a payment. It sends
     * "PAYMENTSTATUS" for the same xtrapowerId and installs another Callback.
     */
    public final void doPaymentStatus() {
        try {
            // Build the encrypted request
            String YYYYMMDD = "yyyy-MM-dd HH:mm:ss.SSS";
            SimpleDateFormat df = new SimpleDateFormat(YYYYMMDD, Locale.US);
            Date date = new Date();
            String strDate = df.format(date);
            String CUSTID = SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.customer_id, "");
            ModelD1 modelD1 = new ModelD1(CUSTID, "PAYMENTSTATUS", strDate);
            ModelPayD2 modelD2 = new ModelPayD2(CUSTID, xtrapowerId, strDate);
            Gson gson = new Gson();
            String dataEncrypt1 = gson.toJson(modelD1);
            String dataEncrypt2 = gson.toJson(modelD2);
            String encryptedD1 = AES.encrypt(dataEncrypt1, "YOUR_AES_KEY_16B");
            String encryptedD2 = AES.encrypt(dataEncrypt2, SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.transactionKey, ""));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(ConstantDeclaration.onServer("https://payments.example:8933/mobile/XPower/XPRequest.aspx"));
            stringBuffer.append("?d1=" + URLEncoder.encode(encryptedD1));
            stringBuffer.append("&d2=" + URLEncoder.encode(encryptedD2));

            webView = findViewById(R.id.webView);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(new WebViewActivity.Callback());
            webView.loadUrl(stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the account-linking counterpart of doPaymentStatus. It sends "ACCOUNTLINKAGESTATUS"
     * with a ModelD2 and is triggered by the GoBack page when tranType is "ACCOUNT".
     */
    public final void getAccountStatus() {
        try {
            // Build the encrypted request
            String YYYYMMDD = "yyyy-MM-dd HH:mm:ss.SSS";
            SimpleDateFormat df = new SimpleDateFormat(YYYYMMDD, Locale.US);
            Date date = new Date();
            String strDate = df.format(date);
            String CUSTID = SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.customer_id, "");
            ModelD1 modelD1 = new ModelD1(CUSTID, "ACCOUNTLINKAGESTATUS", strDate);
            ModelD2 modelD2 = new ModelD2(CUSTID, xtrapowerId, strDate);
            Gson gson = new Gson();
            String dataEncrypt1 = gson.toJson(modelD1);
            String dataEncrypt2 = gson.toJson(modelD2);
            String encryptedD1 = AES.encrypt(dataEncrypt1, "YOUR_AES_KEY_16B");
            String encryptedD2 = AES.encrypt(dataEncrypt2, SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.transactionKey, ""));

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(ConstantDeclaration.onServer("https://payments.example:8933/mobile/XPower/XPRequest.aspx"));
            stringBuffer.append("?d1=" + URLEncoder.encode(encryptedD1));
            stringBuffer.append("&d2=" + URLEncoder.encode(encryptedD2));

            webView = findViewById(R.id.webView);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setWebViewClient(new WebViewActivity.Callback());
            webView.loadUrl(stringBuffer.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Because the dialog is not cancelable, only its two buttons close it. "Yes" ends the activity
     * with a "Fail" state, and "No" only closes the dialog and leaves the page as it is.
     */
    @SuppressWarnings("deprecation")
    public final void goBack(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        // A custom TextView is used instead of setMessage so the text can be centred with extra
        // top padding. The padding values are in pixels.
        TextView myMsg = new TextView(this);
        myMsg.setText(message);
        myMsg.setPadding(10, 28, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextSize(15);
        builder.setView(myMsg);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent in = new Intent();
                in.putExtra("state", "Fail");
                // RESULT_OK is returned even for this failure, so callers must read the "state"
                // extra rather than the result code to tell the outcomes apart.
                setResult(RESULT_OK, in);
                WebViewActivity.this.finish();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alrt = builder.create();
        alrt.show();
    }

    /**
     * This is an inner, non-static class, so it reads the activity's tranType and calls its status
     * methods and finish directly.
     */
    public class Callback extends WebViewClient {
        /**
         * An indeterminate progress dialog is shown as soon as this Callback is constructed.
         * onPageStarted shows it again and onPageFinished dismisses it.
         */
        public ProgressDialog dialog =
                ProgressDialog.show(WebViewActivity.this, "", "Processing...", true);

        /**
         * The constructor is private, so only the enclosing activity can create a Callback.
         */
        private Callback() {
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load every URL itself, so redirects stay in this
            // view and each one reaches onPageFinished for inspection.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.i("CKm=>Pageend", url);
            // The dialog is made non-cancelable and shown again on every navigation, so the user
            // cannot dismiss it while a page is loading.
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            // debugMode is compared as the string "true", not as a boolean.
            if (Log.debugMode.equals("true")) {

                Log.e("PageEnd", url);
            }
            Log.e("CKM=>URL", url);
            dialog.dismiss();

            try {
                // The check matches either an exact, case-insensitive copy of one GoBack address
                // or any URL containing the double-slash form of it.
                if (url.equalsIgnoreCase(ConstantDeclaration.onServer("https://login.portal.example/DDDOnLinePayment/GoBack.aspx")) || url.contains(ConstantDeclaration.onServer("https://login.portal.example/DDDOnLinePayment//GoBack.aspx"))) {

                    // The delay is the stored TIMER_FOR_XPSTATUSCHECK value. Its default literal
                    // 0000 is an octal zero, so an unset timer posts the status request with no
                    // delay, and the request then reloads this same WebView.
                    if (tranType.equalsIgnoreCase("ACCOUNT")) {
                        // For ACCOUNT LINKING
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getAccountStatus();
                            }
                        }, SaveUtils.getIntValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.TIMER_FOR_XPSTATUSCHECK, 0000));

                    } else {
                        // For PAYMENT
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doPaymentStatus();
                            }
                        }, SaveUtils.getIntValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.TIMER_FOR_XPSTATUSCHECK, 0000));

                    }
                } else if (url.startsWith(ConstantDeclaration.onServer("https://payments.example:8933/mobile/XPower/XPResponse.aspx?"))) {

                    // The response query carries RSPCODE plus the message and data parameters

                    if (tranType.equalsIgnoreCase("ACCOUNT")) {
                        // FOR ACCOUNT LINKING
                        String urlVal = url;
                        // Splitting on '?' gives the base address at index 0 and the query at
                        // index 1. If the URL ends right at '?', the trailing empty piece is
                        // dropped and index 1 throws; the outer catch handles this and no result
                        // is set.
                        String[] parts3 = urlVal.split("\\?");
                        String params3 = parts3[1];
                        String[] paramsSplit3 = params3.split("\\&");


                        // Every parameter whose text contains "RSPCODE" anywhere is handled. The
                        // check is a substring match, not an exact comparison of parameter names.
                        for (int iii = 0; iii < paramsSplit3.length; iii++) {
                            String a = paramsSplit3[iii];
                            if (a.contains("RSPCODE")) {
                                // "RSPCODE=00" splits into two pieces. "RSPCODE=" splits into only
                                // one, because split drops trailing empty strings, so that case
                                // goes to the failure branch.
                                String[] valArr2 = paramsSplit3[iii].split("\\=");
                                String accLinkStatus = "Fail";
                                // Only the exact code "00" counts as success. Any other value, or
                                // a missing value, is treated as failure.
                                if (valArr2.length > 1 && "00".equals(valArr2[1])) {
                                    if (Log.debugMode.equals("true")) {

                                        Log.e("Success", "Transaction Success");
                                    }
                                    String[] parts = url.split("\\?");
                                    String params = parts[1];
                                    String[] paramsSplit = params.split("\\&");
                                    // The success branch relies on position: parameter 1 holds the
                                    // transaction id and parameter 2 holds the data. For
                                    // "RSPCODE=00&x=T1&y=D9", transactionId is "T1" and
                                    // accLinkStatus is "D9". A value like "y=ab==" keeps only
                                    // "ab".
                                    String AccdataVal = paramsSplit[2];
                                    String[] Accval = AccdataVal.split("\\=");
                                    String transactionId = paramsSplit[1].split("\\=")[1];
                                    accLinkStatus = Accval[1];
                                    Log.e("data", "" + accLinkStatus);

                                    // The is_xpower_user flag is logged before and after being set
                                    // to true. This is the only place in the file that sets it,
                                    // and only after a successful account link.
                                    Log.e("CKm=>FLagBF", "" + SaveUtils.getBooleanValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.is_xpower_user, false));

                                    // To Set Values
                                    SaveUtils.saveBooleanValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.is_xpower_user, true);

                                    Log.e("CKm=>FLagAF", "" + SaveUtils.getBooleanValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.is_xpower_user, false));

                                    // The data value is decrypted with transactionKey only for
                                    // logging. The result returns the transaction id, not the
                                    // decrypted data.
                                    Log.e("data", "" + AES.decrypt(accLinkStatus, SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.transactionKey, "")));
                                    Intent intent = new Intent();
                                    intent.putExtra("state", "DONE");
                                    intent.putExtra("MSG", transactionId);
                                    setResult(RESULT_OK, intent);
                                    finish();

                                } else {
                                    // Account link Failed
                                    String[] parts = url.split("\\?");
                                    // On failure, the value of parameter 1 becomes the MSG extra;
                                    // for example, "RSPCODE=05&x=Declined" gives MSG "Declined".
                                    // If there are fewer than two parameters, the outer catch
                                    // handles the error and the activity stays open.
                                    String params = parts[1];
                                    String[] paramsSplit = params.split("\\&");
                                    String AccdataVal = paramsSplit[1];
                                    String[] Accval = AccdataVal.split("\\=");
                                    accLinkStatus = Accval[1];

                                    Log.e("fail", "fail");
                                    Intent intent = new Intent();
                                    intent.putExtra("state", "Fail");
                                    intent.putExtra("MSG", accLinkStatus);
                                    setResult(RESULT_OK, intent);
                                    finish();

                                }
                            }
                        }


                    } else {

                        // FOR ACCOUNT PAYMENT
                        String urlVal = url;
                        // This mirrors the account branch for payments. The difference is that the
                        // data parameter at index 2 is optional here.
                        String[] parts3 = urlVal.split("\\?");
                        String params3 = parts3[1];
                        String[] paramsSplit3 = params3.split("\\&");


                        for (int iii = 0; iii < paramsSplit3.length; iii++) {
                            String a = paramsSplit3[iii];
                            if (a.contains("RSPCODE")) {
                                String[] valArr2 = paramsSplit3[iii].split("\\=");
                                String accLinkStatus = "Fail";
                                if (valArr2.length > 1 && "00".equals(valArr2[1])) {
                                    if (Log.debugMode.equals("true")) {

                                        Log.e("Success", "Transaction Success");
                                    }
                                    String[] parts = url.split("\\?");
                                    String params = parts[1];
                                    String[] paramsSplit = params.split("\\&");
                                    // The transaction id is read outside the inner try, so a
                                    // missing parameter 1 goes to the outer catch without setting
                                    // a result. A missing parameter 2 only skips the logging.
                                    String transactionId = paramsSplit[1].split("\\=")[1];
                                    // Logging the response data is best effort; the result is reported either way
                                    try {
                                        // This inner try means a response without a third
                                        // parameter still finishes with "DONE" and the transaction
                                        // id.
                                        String AccdataVal = paramsSplit[2];
                                        String[] Accval = AccdataVal.split("\\=");
                                        accLinkStatus = Accval[1];
                                        Log.e("data", "" + accLinkStatus);

                                        Log.e("data", "" + AES.decrypt(accLinkStatus, SaveUtils.getStringValue(SaveUtils.preferenceName, WebViewActivity.this, SaveUtils.transactionKey, "")));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("state", "DONE");
                                    intent.putExtra("MSG", transactionId);
                                    setResult(RESULT_OK, intent);
                                    finish();

                                } else {
                                    // Payment failed
                                    String[] parts = url.split("\\?");
                                    String params = parts[1];
                                    String[] paramsSplit = params.split("\\&");
                                    // As in the account-link failure, the value of parameter 1 is
                                    // returned as MSG. For "RSPCODE=51&x=Insufficient" the caller
                                    // receives "Insufficient".
                                    String AccdataVal = paramsSplit[1];
                                    String[] Accval = AccdataVal.split("\\=");
                                    accLinkStatus = Accval[1];

                                    Log.e("fail", "fail");
                                    Intent intent = new Intent();
                                    intent.putExtra("state", "Fail");
                                    intent.putExtra("MSG", accLinkStatus);
                                    setResult(RESULT_OK, intent);
                                    finish();

                                }
                            }
                        }

                    }
                }
            } catch (Exception e) {
                // Any parsing error ends up here. The activity stays open with no result set, and
                // the user can still leave through goBack, which reports "Fail".
                e.printStackTrace();
            }

        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This only logs, and only in debug mode. No result is set and the activity stays on
            // the failed page.
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Log.debugMode.equals("true")) {

                Log.e("Receive Error", "");
            }
        }
    }
}
