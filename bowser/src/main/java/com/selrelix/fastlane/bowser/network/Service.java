/*
 * Declares the HTTP endpoints as a Retrofit interface. Each method posts its request object as a
 * JSON body, converted by the manager's Gson converter, and returns a Call that does nothing until
 * it is enqueued or executed. Paths are relative to the base URL of whichever manager created the
 * proxy. ApiManager wraps the request and response calls, while ApiManager1 wraps only the two
 * XPCustomer ones.
 */
package com.selrelix.fastlane.bowser.network;

import com.selrelix.fastlane.bowser.model.ModelChatBotComm;
import com.selrelix.fastlane.bowser.model.modelLiveLocation;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelRequestIOCL;
import com.selrelix.fastlane.bowser.network.model.ModelRequestXPCustomerDtls;
import com.selrelix.fastlane.bowser.network.model.ModelRequestXpower;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.network.model.ModelResponseXPCustomerDtls;
import com.selrelix.fastlane.bowser.network.model.ModelResponseXpower;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Service {

    /**
     * Wrapped by ApiManager.getStatus; unlike the others this path points at an .aspx page under
     * XPower.
     */
    @POST("XPower/XPRequest.aspx")
    Call<ModelResponse> getStatus(@Body ModelRequest request);

    @POST("api/UploadDocument/PESO")
    Call<ModelResponse> setPESODOC(@Body ModelRequest request);

    /**
     * These two XPCustomer endpoints are wrapped through ApiManager1, so they resolve against its
     * base path.
     */
    @POST("XPCustomer/PostCustomerDtls")
    Call<ModelResponseXPCustomerDtls> getcustomeruploadpanstatus(@Body ModelRequestXPCustomerDtls request);

    @POST("XPCustomer/PostXPPanData")
    Call<ModelResponseXpower> getuploadpanstatus(@Body ModelRequestXpower request);

    @POST("api/Vehicle/Assets")
    Call<ModelResponse> saveAsset(@Body ModelRequest request);

    @POST("api/Bowser/OrderReceipt")
    Call<ModelResponse> getOrderReceipt(@Body ModelRequest request);

    /**
     * The method name is spelled camcelOrder; ApiManager.doCancelOrder is its wrapper.
     */
    @POST("api/DeviceComm/cancelorder")
    Call<ModelResponse> camcelOrder(@Body ModelRequest request);

    @POST("api/Bowser/PrefferdSupplierList")
    Call<ModelResponse> getPreferredSupplierList(@Body ModelRequest request);

    /**
     * Returns modelLiveLocation, whose nested Data carries the order's latitude and longitude.
     */
    @POST("api/Bowser/LiveTraking")
    Call<modelLiveLocation> LiveTraking(@Body ModelRequest request);

    /**
     * Live fuel status and both chatbot calls below are parsed into ModelChatBotComm rather than
     * ModelResponse.
     */
    @POST("api/Bowser/LiveFuelStatus")
    Call<ModelChatBotComm> LiveFuelStatus(@Body ModelRequest request);

    @POST("api/Bowser/IOCl_Feedback")
    Call<ModelResponse> IOCLFeedback(@Body ModelRequest request);

    @POST("api/Vehicle/AssetCommunication")
    Call<ModelResponse> assetcomm(@Body ModelRequest request);

    @POST("api/Bowser/chatbot_user_details")
    Call<ModelChatBotComm> ChatbotUserDetails(@Body ModelRequest request);

    @POST("api/Bowser/chatbot_communication")
    Call<ModelChatBotComm> ChatbotCommunication(@Body ModelRequest request);

    /**
     * This path begins with uppercase "API", unlike the lowercase "api" in the others. It also
     * takes its own request type, ModelRequestIOCL.
     */
    @POST("API/UserCrdn/IOCLOGIN")
    Call<ModelResponse> doIOCLOGIN(@Body ModelRequestIOCL request);

}
