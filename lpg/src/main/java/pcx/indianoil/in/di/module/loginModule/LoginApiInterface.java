/*
 * Each method returns a Retrofit Call that has not started: nothing is sent until the caller runs
 * execute or enqueue, and each Call can run only once. The request body is sent exactly as given,
 * so its content type is whatever the caller's RequestBody carries.
 */
package pcx.indianoil.in.di.module.loginModule;

import okhttp3.RequestBody;

import pcx.indianoil.in.model.LoginResponse1;
import pcx.indianoil.in.model.LoginResponse2;
import pcx.indianoil.in.model.NewPassword;
import pcx.indianoil.in.model.NewPasswordResponse;
import pcx.indianoil.in.model.OtpResponse;
import pcx.indianoil.in.model.ValidateUserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The login (IDM) calls. The first five get their whole address from the caller; the others are
 * relative to the base URL given to LoginApiClient.
 */
public interface LoginApiInterface {

    @POST
    Call<LoginResponse1> getAccessToken(@Url String url, @Body RequestBody body);

    @POST
    Call<LoginResponse2> fetchProfile(@Url String url, @Body RequestBody body);

    @POST
    Call<ValidateUserResponse> validateUser(@Url String url, @Body RequestBody body);

    @POST
    Call<NewPasswordResponse> updatePassword(@Url String url, @Body RequestBody body);

    @POST
    Call<OtpResponse> getValidateOtpRequest(@Url String url, @Body RequestBody body);

    /**
     * Retrofit resolves these relative paths against the client's base URL and requires that URL
     * to end with '/'. A leading slash here would replace the base URL's whole path instead.
     */
    @POST("UserValidation")
    Call<ValidateUserResponse> getUserValidationUpdate(@Body RequestBody body);

    @POST("UserCreationAndPasswordUpdate")
    Call<NewPassword> getUserCreationAndPwdUpdate(@Body RequestBody body);

    @POST("NewPassword")
    Call<NewPassword> newPassword(@Body RequestBody body);
}
