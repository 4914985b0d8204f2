/*
 * Builds one Retrofit client for the mobile API and wraps each endpoint in a method that queues
 * the call in the background. The constructor sets up an OkHttp client with timeouts and basic
 * logging, creates the Service proxy and stores it in the static apiService, which every wrapper
 * method and getService share. getInstance creates the manager on first use and reuses it after
 * that. Results come back through the caller's Callback, run on the main thread by the executor
 * set in the constructor.
 */
package com.selrelix.fastlane.bowser.network;

import android.os.Handler;
import android.os.Looper;

import com.selrelix.fastlane.bowser.model.ModelChatBotComm;
import com.selrelix.fastlane.bowser.model.modelLiveLocation;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelRequestIOCL;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    public static ApiManager apiManager;
    public static Service apiService;

    public ApiManager() {

        // BASIC logs only the request line and the response code, size and time, never headers or
        // bodies.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect, read and write limits apply to each step, while callTimeout caps the whole call
        // at two minutes. A slow upload can therefore fail at two minutes even when no single read
        // or write runs past 60 seconds.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().
                callTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60,TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        httpClient.addInterceptor(logging);
        // The relative @POST paths in Service are resolved against whatever
        // ConstantDeclaration.onServer returns. Retrofit rejects a base URL that does not end in
        // "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConstantDeclaration.onServer("https://api-host.example:8933/mobile/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                // The screens' callbacks touch views, so they are delivered on the main thread, as Retrofit does on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
        // Because the proxy is kept in a static field, building another ApiManager replaces the
        // service used by every instance.
        apiService = retrofit.create(Service.class);
    }


    /**
     * Each wrapper builds a new Call and enqueues it, so it returns at once; the callback then
     * gets onResponse for any HTTP reply, including error codes, or onFailure for network and
     * parsing errors.
     */
    public void getStatus(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.getStatus(request).enqueue(callback);
    }

    public void saveAsset(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.saveAsset(request).enqueue(callback);
    }

    public void getPreferredSupplierList(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.getPreferredSupplierList(request).enqueue(callback);
    }

    public void getOderReceipt(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.getOrderReceipt(request).enqueue(callback);
    }

    /**
     * Differs from the other wrappers in its reply type: Gson parses the body into
     * modelLiveLocation.
     */
    public void getLiveTracking(ModelRequest request, Callback<modelLiveLocation> callback) {
        apiService.LiveTraking(request).enqueue(callback);
    }

    /**
     * Live fuel status shares the ModelChatBotComm reply type with the two chatbot calls below.
     */
    public void getLiveFuelStatus(ModelRequest request, Callback<ModelChatBotComm> callback) {
        apiService.LiveFuelStatus(request).enqueue(callback);
    }

    public void getIoclFeedback(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.IOCLFeedback(request).enqueue(callback);
    }

    public void submitAssetComm(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.assetcomm(request).enqueue(callback);
    }

    public void getChatbotUserDetails(ModelRequest request, Callback<ModelChatBotComm> callback) {
        apiService.ChatbotUserDetails(request).enqueue(callback);
    }

    public void getChatbotCommunication(ModelRequest request, Callback<ModelChatBotComm> callback) {
        apiService.ChatbotCommunication(request).enqueue(callback);
    }

    /**
     * This is the only wrapper that sends a ModelRequestIOCL body instead of ModelRequest.
     */
    public void doIOCLOGIN(ModelRequestIOCL request, Callback<ModelResponse> callback) {
        apiService.doIOCLOGIN(request).enqueue(callback);
    }
    public void setPESODOC(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.setPESODOC(request).enqueue(callback);
    }
    /**
     * Maps to Service.camcelOrder, which posts to the cancelorder path.
     */
    public void doCancelOrder(ModelRequest request, Callback<ModelResponse> callback) {
        apiService.camcelOrder(request).enqueue(callback);
    }

    /**
     * The first call runs the constructor, and later calls return the same object and so the same
     * Retrofit client.
     */
    public static ApiManager getInstance() {
        if (apiManager == null)
            apiManager = new ApiManager();
        return apiManager;
    }

    /**
     * Returns the proxy stored by the most recent construction, for callers that need a Service
     * method that has no wrapper here.
     */
    public Service getService() {
        return apiService;
    }
}
