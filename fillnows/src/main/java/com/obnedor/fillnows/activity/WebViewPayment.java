/*
 * Builds a payment URL on the server from intent extras and stored login values, opens it in a
 * WebView with JavaScript on, and reacts to the pages it reaches. onCreate picks one of five URL
 * shapes from the extras, stores the result in urls, then sets up the WebView clients and loads
 * it. All of this runs inside one try, so any exception closes the screen. A progress dialog shown
 * before the URL is built is dismissed on each finished page, on the error path and in onDestroy.
 * The WebViewClient checks finished page URLs for success or failure markers and closes the
 * activity when a GoBack resource loads.
 */
package com.obnedor.fillnows.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;

public class WebViewPayment extends AppCompatActivity {
    WebView webView;
    /**
     * Holds the query as each branch builds it; only its string copy in urls is loaded.
     */
    private StringBuffer url;
    private String urls;
    private String user_id;
    private String quantity;
    private String amount;
    private String transactionId;
    private String invoiceId;
    private String username;
    private String passwords;
    private String phone;
    private String email;
    private final String flag = "2";
    private String order_id;
    private String product_name;
    /**
     * Set only in the invoice, wallet and default branches. In the two extra-pay branches it stays
     * null, and onPageFinished reads it.
     */
    private String method_name;
    ProgressDialog progressDialog;


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            MySharedPreferences.getInstance(WebViewPayment.this);
            setContentView(R.layout.activity_web_view_payment);

            username = MySharedPreferences.getString(WebViewPayment.this, "user_name");
            passwords = MySharedPreferences.getString(WebViewPayment.this, "password");

            email = MySharedPreferences.getString(WebViewPayment.this, AppConstant.KEY_EMAIL);
            phone = MySharedPreferences.getString(WebViewPayment.this, AppConstant.KEY_MOBILE_NO);

            // The dialog is not cancelable, so it stays up until a page finishes loading or the
            // error path dismisses it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading");
            progressDialog.setCancelable(false);
            progressDialog.show();

            Intent intent = getIntent();
            // Branches are tested in this order: method_name "invoicePayment", then the extrapay
            // extra, then paymentextra, then method_name "wallet", and anything else falls to the
            // product branch. A wallet intent that also carries extrapay takes the extrapay
            // branch.
            if (intent.getStringExtra("method_name") != null && intent.getStringExtra("method_name").contentEquals("invoicePayment")) {
                amount = getIntent().getExtras().getString("totalPayable").replace("₹", "");

                // Normalises a formatted amount with the default locale. For example, after the
                // rupee sign is stripped, " 1,234.50" is trimmed and parsed to 1234.5, and
                // "1,234.00" becomes "1234".
                NumberFormat format = NumberFormat.getNumberInstance();
                try {
                    Number number = format.parse(amount.trim());
                    amount = number.toString();
                } catch (ParseException e) {
                    // On a parse failure, amount keeps the stripped text without the trim.
                    e.printStackTrace();
                }

                user_id = MySharedPreferences.getString(WebViewPayment.this, AppConstant.LOG_Must_Id);
                invoiceId = getIntent().getExtras().getString("invoiceid");
                method_name = getIntent().getStringExtra("method_name");
                url = new StringBuffer(ApiClient.BASE_URL + "api/Api/payOnline?");
                try {
                    // Every value is URL-encoded as UTF-8. A null user id, invoice id or login
                    // value makes encode throw NullPointerException, and the outer catch then
                    // closes the screen.
                    url.append("&user_id=" + URLEncoder.encode(user_id, "UTF-8")).append("&invoice_id=" + URLEncoder.encode(invoiceId, "UTF-8")).append("&amount=" + URLEncoder.encode(amount, "UTF-8")).append("&method_name=" + URLEncoder.encode(method_name, "UTF-8")).append("&user_name=" + URLEncoder.encode(username, "UTF-8")).append("&password=" + URLEncoder.encode(passwords, "UTF-8")).append("&flag=2");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                urls = url.toString();

            } else if (intent.getStringExtra("extrapay") != null) {
                url = new StringBuffer(ApiClient.BASE_URL + "api/Api/Postpaid_payment?");
                try {
                    // The transaction id comes from the extra key "transationId", spelled as
                    // written here.
                    url.append("&transaction_id=" + URLEncoder.encode(intent.getStringExtra("transationId"), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                urls = url.toString();
                Log.e("urlsextra", urls);

            } else if (intent.getStringExtra("paymentextra") != null) {
                url = new StringBuffer(ApiClient.BASE_URL + "api/Api/xp_linking?");
                try {
                    // The second value uses the one-argument encode overload, which uses the
                    // platform default charset.
                    url.append("&login_mast_id=" + URLEncoder.encode(MySharedPreferences.getString(WebViewPayment.this, AppConstant.LOG_Must_Id), "UTF-8")).append("&Xpcid=" + URLEncoder.encode(getIntent().getStringExtra("extreapowerId")));

                    url.toString();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                urls = url.toString();
                Log.e("urlsextra", urls);

            } else if (intent.getStringExtra("method_name") != null && intent.getStringExtra("method_name").contentEquals("wallet")) {
                // The wallet amount is read from "totalPaywable" as is, with no rupee stripping or
                // number parsing.
                amount = getIntent().getExtras().getString("totalPaywable");

                method_name = intent.getStringExtra("method_name");

                user_id = MySharedPreferences.getString(WebViewPayment.this, AppConstant.LOG_Must_Id);

                url = new StringBuffer(ApiClient.BASE_URL + "api/Api/payOnline?");
                try {
                    url.append("&user_id=" + URLEncoder.encode(user_id, "UTF-8")).append("&login_username=" + URLEncoder.encode(username, "UTF-8")).append("&login_password=" + URLEncoder.encode(passwords, "UTF-8")).append("&amount=" + URLEncoder.encode(amount, "UTF-8")).append("&method_name=" + URLEncoder.encode(method_name, "UTF-8")).append("&flag=2");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                urls = url.toString();

            } else {
                // A missing "totalPaywable" extra makes replace throw, which sends control to the
                // outer catch.
                amount = getIntent().getExtras().getString("totalPaywable").replace("₹", "");

                method_name = intent.getStringExtra("method_name");

                user_id = MySharedPreferences.getString(WebViewPayment.this, AppConstant.LOG_Must_Id);
                transactionId = getIntent().getExtras().getString("transaction_id");
                quantity = getIntent().getExtras().getString("quantity");
                // product_name is taken from the "fuel_id" extra.
                product_name = getIntent().getExtras().getString("fuel_id");
                order_id = getIntent().getExtras().getString("order_id");
                url = new StringBuffer(ApiClient.BASE_URL + "api/Api/payOnline?");
                try {
                    // The method_name query value is sent empty here. The field still holds the
                    // intent value for onPageFinished.
                    url.append("&user_id=" + URLEncoder.encode(user_id, "UTF-8")).append("&product_name=" + URLEncoder.encode(product_name, "UTF-8")).append("&transactionId=" + URLEncoder.encode(transactionId, "UTF-8")).append("&amount=" + URLEncoder.encode(amount, "UTF-8")).append("&flag=2&method_name=");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                urls = url.toString();
            }

            webView = findViewById(R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                    try {
                        view.loadUrl(url);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        String finished = "onPageFinished: " + url;

                        progressDialog.dismiss();
                        // The regex masks every password value before logging. For example,
                        // "...&password=abc&flag=2" logs as "...&password=***&flag=2", and
                        // "login_password=x" is masked the same way.
                        Log.e("onPageFinished", url.replaceAll("password=[^&]*", "password=***"));
                        // The failed-recharge check comes first, so a URL that contains both it
                        // and "paymentSuccess" takes no action.
                        if (url.contains("/wallet-recharge/failed")) {

                        } else if (url.contains("paymentSuccess")) {

                            // All three method cases open NavigationDrawerActivity. This screen is
                            // not finished here.
                            if ("wallet".equals(method_name)) {
                                startActivity(new Intent(WebViewPayment.this, NavigationDrawerActivity.class));
                            } else if ("invoicePayment".equals(method_name)) {
                                startActivity(new Intent(WebViewPayment.this, NavigationDrawerActivity.class));
                            } else {
                                startActivity(new Intent(WebViewPayment.this, NavigationDrawerActivity.class));
                            }

                            // Clears history so back navigation inside the WebView cannot return
                            // to the payment pages.
                            view.clearHistory();
                            Toast.makeText(WebViewPayment.this, "Payment Success", Toast.LENGTH_LONG).show();
                        } else if (url.contains("paymentFailure")) {
                            Toast.makeText(WebViewPayment.this, "Error in payment", Toast.LENGTH_LONG).show();
                        } else if (url.equals("")) {
                            Toast.makeText(WebViewPayment.this, "Error", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    try {
                        Log.e("onLoadResource", url.replaceAll("password=[^&]*", "password=***"));
                        // Any loaded resource whose URL names a GoBack page closes the activity at
                        // once.
                        if (url.contains("GoBack.aspx") || url.contains("GoBack.html")) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            webView.loadUrl(urls);
        } catch (Exception e) {
            // Reached for any exception during setup, including null extras or preferences. The
            // dialog is dismissed before finishing.
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left showing on a destroyed activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

}
