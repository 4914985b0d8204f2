package com.obnedor.fillnows.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obnedor.fillnows.BuildConfig;
import com.obnedor.fillnows.activity.FillNowSdk;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit clients of the four servers, on the base URLs the host sets in FillNowSdk:
 * getClientCI on URL_CI (the api/Api/ methods), getClient on URL (synergy_api.php), getBillingClient on
 * URL_BILLING (the billing scripts) and getClientUAT on URL_PAY_ONLINE (QR login and payment).
 * A URL left empty falls back to BASE_URL.
 */
public class ApiClient {

    private static final String CI_PATH = "api/Api/";

    /**
     * Root of the portal; the payment pages are under BASE_URL + "api/Api/". Follows URL_CI once it is set.
     */
    public static String BASE_URL = BuildConfig.BASE_URL;

    private static OkHttpClient okHttpClient;

    public static Retrofit getClientCI() {
        String url = FillNowSdk.URL_CI;
        if (TextUtils.isEmpty(url)) {
            return build(BASE_URL + CI_PATH);
        }
        if (url.endsWith(CI_PATH)) {
            BASE_URL = url.substring(0, url.length() - CI_PATH.length());
        }
        return build(url);
    }

    public static Retrofit getClient() {
        return build(FillNowSdk.URL);
    }

    public static Retrofit getBillingClient() {
        return build(FillNowSdk.URL_BILLING);
    }

    public static Retrofit getClientUAT() {
        return build(FillNowSdk.URL_PAY_ONLINE);
    }

    /**
     * A page or file URL the code names with its own host (FAQ, ledger export, report download):
     * on the host's server (scheme, host and port of FillNowSdk.URL) once that is set, else as named.
     */
    public static String onServer(String url) {
        if (TextUtils.isEmpty(FillNowSdk.URL)) {
            return url;
        }
        return FillNowSdk.URL.replaceFirst("^(\\w+://[^/]+).*$", "$1") + url.replaceFirst("^\\w+://[^/]+", "");
    }

    private static synchronized Retrofit build(String url) {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(url) ? BASE_URL : url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                // the screens' callbacks touch views: deliver them on the main thread, as Retrofit does on a device
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }
}
