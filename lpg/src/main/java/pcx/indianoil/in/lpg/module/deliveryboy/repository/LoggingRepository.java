/*
 * Serves two back ends for the delivery module. Two static methods send encrypted user-validation
 * and user-creation or password-update requests through LoginApiClient to a fixed base URL, and
 * the instance method log posts a record of an app request and its response through the delivery
 * web service. The static methods build a plain JSON object and encrypt its string form with
 * CryptLib into an outer payload beside a clear tracking id. They then enqueue a Retrofit call and
 * return a MutableLiveData that the callback fills later. log follows the NetworkBoundResource
 * pattern and stores a reply only when its ErrorCode is "0".
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import cryptlib.CryptLib;

import java.lang.reflect.Type;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.api.ApiResponse;
import pcx.indianoil.in.di.module.loginModule.LoginApiClient;
import pcx.indianoil.in.di.module.loginModule.LoginApiInterface;
import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.TaskDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.LoggingResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.LoggingPostRequest;
import pcx.indianoil.in.model.NewPassword;
import pcx.indianoil.in.model.UserCreationPwdUpdatePostRequest;
import pcx.indianoil.in.model.UserValidationPostRequest;
import pcx.indianoil.in.model.ValidateUserResponse;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.Constants;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.NetworkBoundResource;
import pcx.indianoil.in.utils.Resource;
import pcx.indianoil.in.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository module for handling data operations.
 */

public class LoggingRepository {

    private final AppExecutors executor;
    private final DeliveryWebservice deliveryWebservice;
    private final TaskDAO taskDAO;

    /**
     * Only log uses the injected fields; the two static methods work without an instance.
     */
    @Inject
    public LoggingRepository(DeliveryWebservice deliveryWebservice, TaskDAO taskDAO, AppExecutors executor) {
        this.deliveryWebservice = deliveryWebservice;
        this.taskDAO = taskDAO;
        this.executor = executor;
    }


    /**
     * Returns at once with an empty LiveData; the value arrives only after the enqueued call
     * completes. Observers receive null on network failure, on an empty body, or when the
     * decrypted reply cannot be parsed, so null alone does not tell these cases apart.
     */
    public static LiveData<NewPassword> getUserCreationPwdUpdateLiveData(UserCreationPwdUpdatePostRequest request) {

        final MutableLiveData<NewPassword> userCreationPwdUpdateLiveData = new MutableLiveData<>();

        // Outer envelope that carries the encrypted payload and the clear tracking id; jsonObject
        // below holds the fields that get encrypted.
        JSONObject json = new JSONObject();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Source", request.getSource());
            // The key for the login type comes from Constants instead of a literal, so it changes
            // with that constant.
            jsonObject.put(Constants.LOGIN_TYPE, request.getLoginType());
            jsonObject.put("RequestId", request.getRequestId());
            jsonObject.put("FirstName", request.getFirstName());
            jsonObject.put("LastName", request.getLastName());
            jsonObject.put("MobileNo", request.getMobileNo());
            jsonObject.put("EmailId", request.getEmailId());
            jsonObject.put("Role", request.getRole());
            jsonObject.put("OTP", request.getOTP());
            jsonObject.put("Password", request.getPassword());
            jsonObject.put("act_key", request.getAct_key());
            jsonObject.put("Id", request.getId());

            // The plain request is sent encrypted inside the outer payload
            json.put("UpdatedEncPayload", CryptLib.encrypt(jsonObject.toString(), CryptLib.md5("YOUR_ENCRYPTION_KEY"), "abcdefghijklmnop"));
            // TrackingId stays outside the encrypted payload, so it is readable in the outer JSON.
            json.put("TrackingId", request.getTrackingId());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json.toString());

            // The same outer JSON is handed both to getClient and, as the request body, to the
            // call itself.
            Call<NewPassword> call = LoginApiClient.getClient("https://api.company.example/secured/", json).create(LoginApiInterface.class).getUserCreationAndPwdUpdate(requestBody);
            call.enqueue(new Callback<NewPassword>() {
                @Override
                public void onFailure(Call<NewPassword> call, Throwable t) {
                    userCreationPwdUpdateLiveData.setValue(null);
                }

                @Override
                public void onResponse(Call<NewPassword> call, Response<NewPassword> response) {
                    NewPassword newPassword = response.body();
                    Type listType = null;
                    if (newPassword != null) {
                        String decryptedString;
                        // A reply with a non-empty EncResponse is decrypted and parsed; otherwise
                        // the outer object is delivered as it came. For example, a reply carrying
                        // only ErrorCode and ErrorMessage with an empty EncResponse reaches
                        // observers unchanged.
                        if (!BaseActivity.isNull(newPassword.getEncResponse()).isEmpty()) {
                            // Decryption uses the same key and third argument as the request. It
                            // runs before the try below, so the catch covers only the parse and
                            // the field copies.
                            decryptedString = CryptLib.decrypt(newPassword.getEncResponse(), CryptLib.md5("YOUR_ENCRYPTION_KEY"), "abcdefghijklmnop");
                            listType = new com.google.gson.reflect.TypeToken<NewPassword>() {
                            }.getType();
                            try {
                                Gson g = new Gson();
                                // If the decrypted text is empty, Gson returns null and the next
                                // line throws; the catch turns that into a null value.
                                NewPassword pojo = g.fromJson(decryptedString, listType);
                                // Error code and message are copied from the outer, unencrypted
                                // reply onto the decrypted object, overriding whatever the
                                // decrypted JSON held for them.
                                pojo.setErrorCode(BaseActivity.isNull(newPassword.getErrorCode()));
                                pojo.setErrorMessage(BaseActivity.isNull(newPassword.getErrorMessage()));
                                userCreationPwdUpdateLiveData.setValue(pojo);
                            } catch (Exception e) {
                                userCreationPwdUpdateLiveData.setValue(null);
                            }
                        } else {
                            userCreationPwdUpdateLiveData.setValue(newPassword);
                        }
                    } else {
                        userCreationPwdUpdateLiveData.setValue(null);
                    }
                }
            });
        } catch (JSONException e) {
            // On a JSONException no call is enqueued, and the LiveData returned below never
            // receives a value.
            e.toString();
        }
        return userCreationPwdUpdateLiveData;
    }

    /**
     * Follows the same flow as getUserCreationPwdUpdateLiveData, but only source, mobile number
     * and role go inside the encrypted payload, and a different endpoint method is called.
     */
    public static LiveData<ValidateUserResponse> getUserValidationLiveData(UserValidationPostRequest request) {


        final MutableLiveData<ValidateUserResponse> userValidationLiveData = new MutableLiveData<>();

        JSONObject json = new JSONObject();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Source", request.getSource());
            jsonObject.put("MobileNo", request.getMobileNo());
            jsonObject.put("Role", request.getRole());

            json.put("UpdatedEncPayload", CryptLib.encrypt(jsonObject.toString(), CryptLib.md5("YOUR_ENCRYPTION_KEY"), "abcdefghijklmnop"));
            json.put("TrackingId", request.getTrackingId());


            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json.toString());

            Call<ValidateUserResponse> call = LoginApiClient.getClient("https://api.company.example/secured/", json).create(LoginApiInterface.class).getUserValidationUpdate(requestBody);
            call.enqueue(new Callback<ValidateUserResponse>() {
                @Override
                public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                    userValidationLiveData.setValue(null);
                }

                @Override
                public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                    ValidateUserResponse UserValidationData = response.body();
                    Type listType = null;
                    if (UserValidationData != null) {
                        String decryptedString;
                        // With a non-empty EncResponse the reply is decrypted, parsed into a
                        // ValidateUserResponse, and given the outer error fields. With an empty
                        // one the outer response is delivered unchanged.
                        if (!BaseActivity.isNull(UserValidationData.getEncResponse()).isEmpty()) {
                            decryptedString = CryptLib.decrypt(UserValidationData.getEncResponse(), CryptLib.md5("YOUR_ENCRYPTION_KEY"), "abcdefghijklmnop");
                            listType = new com.google.gson.reflect.TypeToken<ValidateUserResponse>() {
                            }.getType();
                            try {
                                Gson g = new Gson();
                                ValidateUserResponse pojo = g.fromJson(decryptedString, listType);
                                pojo.setErrorCode(BaseActivity.isNull(UserValidationData.getErrorCode()));
                                pojo.setErrorMessage(BaseActivity.isNull(UserValidationData.getErrorMessage()));
                                userValidationLiveData.setValue(pojo);
                            } catch (Exception e) {
                                // A failed parse, including a null result from empty decrypted
                                // text, yields null, the same value a network failure produces.
                                userValidationLiveData.setValue(null);
                            }
                        } else {
                            userValidationLiveData.setValue(UserValidationData);
                        }
                    } else {
                        userValidationLiveData.setValue(null);
                    }
                }
            });
        } catch (JSONException e) {

            // As in the other static method, a JSONException leaves the returned LiveData without
            // any value.
            e.toString();
        }
        return userValidationLiveData;
    }

    /**
     * Posts one log record built from the request's app name, platform, version name and code,
     * request time, endpoint and request and response JSON, plus tracking id and source. The
     * request object is read inside createCall, so its fields are sent as they stand at that
     * moment.
     */
    public LiveData<Resource<LoggingResponse>> log(LoggingPostRequest postRequest) {

        return new NetworkBoundResource<LoggingResponse, LoggingResponse>(executor) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<LoggingResponse>> createCall() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("AppName", postRequest.getAppName());
                    jsonObject.put("AppPlatform", postRequest.getAppPlatform());
                    jsonObject.put("AppVersionName", postRequest.getAppVersionName());
                    jsonObject.put("AppVersionCode", postRequest.getAppVersionCode());
                    jsonObject.put("AppRequestTime", postRequest.getAppRequestTime());
                    jsonObject.put("AppEndpointURL", postRequest.getAppEndpointURL());
                    jsonObject.put("AppRequestJSON", postRequest.getAppRequestJSON());
                    jsonObject.put("AppResponseJSON", postRequest.getAppResponseJSON());
                    jsonObject.put("TrackingId", postRequest.getTrackingId());
                    jsonObject.put("Source", postRequest.getSource());

                    LogUtils.d("Fuel-at-call", "LOGGING SERVICE REQUEST " + jsonObject.toString());
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    // Goes through the injected delivery web service, not LoginApiClient, and this
                    // body is sent without encryption.
                    return deliveryWebservice.getMobLogs(requestBody);

                } catch (JSONException exe) {
                    exe.printStackTrace();
                    return null;
                }
            }

            @NonNull
            @Override
            protected LiveData<LoggingResponse> loadFromDb() {
                return taskDAO.getLoggingResponse();
            }

            @Override
            protected void saveCallResult(@NonNull LoggingResponse body) {

                // The stored response is cleared before the error-code check, so any reply other
                // than ErrorCode "0" leaves no LoggingResponse for loadFromDb to return.
                taskDAO.deleteLoggingResponse();

                if (body != null && body.getErrorCode().equals("0")) {
                    taskDAO.addLoggingResponse(body);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable LoggingResponse data) {
                // True for any data, including null, so the cached response is never a reason to
                // skip the call.
                return true;
            }
        }.asLiveData();
    }
}
