/*
 * Builds a second Retrofit client, with the same timeouts, logging and main-thread callbacks as
 * ApiManager but a different base path. It creates the same Service interface and stores its proxy
 * in its own static apiService1. Only the two customer upload endpoints are wrapped here, and
 * getInstance lazily creates and then reuses one manager.
 */
package com.selrelix.fastlane.bowser.network;

import android.os.Handler;
import android.os.Looper;

import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.network.model.ModelRequestXPCustomerDtls;
import com.selrelix.fastlane.bowser.network.model.ModelRequestXpower;
import com.selrelix.fastlane.bowser.network.model.ModelResponseXPCustomerDtls;
import com.selrelix.fastlane.bowser.network.model.ModelResponseXpower;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager1 {
    public static ApiManager1 apiManager;
    public static Service apiService1;

    public ApiManager1() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().
                callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);
        // The paths of every Service method resolve against this base, so only the XPCustomer
        // paths called below are used through this client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantDeclaration.onServer("https://api-host.example:8933/xpconfirm/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                // The screens' callbacks touch views, so they are delivered on the main thread, as Retrofit does on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
        // Kept apart from ApiManager.apiService, so the two clients never overwrite each other's
        // proxy.
        apiService1 = retrofit.create(Service.class);
    }

    /**
     * Queues a post to XPCustomer/PostXPPanData; the reply is parsed into ModelResponseXpower.
     */
    public void uploadPanData(ModelRequestXpower request, Callback<ModelResponseXpower> callback) {
        apiService1.getuploadpanstatus(request).enqueue(callback);
    }

    /**
     * Queues a post to XPCustomer/PostCustomerDtls with the customer details body.
     */
    public void uploadUserDetails(ModelRequestXPCustomerDtls request, Callback<ModelResponseXPCustomerDtls> callback) {
        apiService1.getcustomeruploadpanstatus(request).enqueue(callback);
    }

    /**
     * Lazily builds the manager on first call and returns the same one after that.
     */
    public static ApiManager1 getInstance() {
        if (apiManager == null)
            apiManager = new ApiManager1();
        return apiManager;
    }

    public Service getService() {
        return apiService1;
    }
}
