package pcx.indianoil.in.lpg.module.deliveryboy.api;

import okhttp3.RequestBody;

import pcx.indianoil.in.di.module.loginModule.LoginApiClient;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTPGuest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit for the OTP a guest (not logged in) asks for, on the host WelcomeActivity names for it.
 */
public class GuestUserRetroClass {

    private static final String BASE_URL = "https://api.fuel-service.example/secured/";

    /** The guest OTP service. */
    public interface GuestUserApiService {
        @POST("OTPAuthentication/OTPAuthenticationRest/SendOTP")
        Call<SendOTPGuest> getOTPAuthenticationGuest(@Body RequestBody body);
    }

    private GuestUserRetroClass() {
    }

    /** The service on LoginApiClient's client, with no token: the login Basic header. */
    public static GuestUserApiService getAPIService(RequestBody request) {
        return LoginApiClient.getClient(BASE_URL, (String) null).create(GuestUserApiService.class);
    }
}
