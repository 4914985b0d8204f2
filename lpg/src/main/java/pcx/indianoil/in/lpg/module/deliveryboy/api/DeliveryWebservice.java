/*
 * Retrofit can build these methods only when its builder has a call adapter that produces
 * LiveData<ApiResponse<T>>, as LiveDataCallAdapterFactory does; without one, calling a method
 * throws IllegalArgumentException. With that adapter, each returned LiveData sends its request
 * when it first gets an active observer and then holds that single outcome, so a new request needs
 * a new method call.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.api;

import androidx.lifecycle.LiveData;

import okhttp3.RequestBody;

import pcx.indianoil.in.api.ApiResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.model.FuelIoclVendorListModel;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The delivery backend (AppModule's base URL): plain JSON requests, answers read as LiveData.
 */
public interface DeliveryWebservice {

    @POST("OTPAuthentication/OTPAuthenticationRest/SendOTP")
    LiveData<ApiResponse<SendOTP>> getOTPAuthentication(@Body RequestBody body);

    @POST("OTPAuthentication/OTPAuthenticationRest/ValidateOTP")
    LiveData<ApiResponse<ValidateOTP>> getOTPValidation(@Body RequestBody body);

    @POST("OTPAuthentication/OTPAuthenticationRest/GenerateEmailOTP")
    LiveData<ApiResponse<SendOTP>> generateEmailOTP(@Body RequestBody body);

    @POST("OTPAuthentication/OTPAuthenticationRest/ValidateEmailOTP")
    LiveData<ApiResponse<ValidateOTP>> validateEmailOTP(@Body RequestBody body);

    /**
     * Unlike the OTP paths, this path sits directly under the base URL.
     */
    @POST("FetchVendorList")
    LiveData<ApiResponse<FuelIoclVendorListModel>> fetchVendorList(@Body RequestBody body);

    @POST("MobileUtilityRest/MobLogs")
    LiveData<ApiResponse<LoggingResponse>> getMobLogs(@Body RequestBody body);
}
