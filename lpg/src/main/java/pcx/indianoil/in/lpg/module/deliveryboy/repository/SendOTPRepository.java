/*
 * Requests one-time passwords by two routes. The static guest method builds a JSON payload,
 * encrypts it with CryptLib and posts it through GuestUserRetroClass, then publishes the decrypted
 * SendOTPGuest, or null, to a MutableLiveData. The instance method sends a plain JSON body through
 * NetworkBoundResource: it fetches from DeliveryWebservice, then clears the cached SendOTP rows
 * through SENDOTPDAO and stores the new response only when its error code is "0". The injected
 * constructor supplies the webservice, DAO and executors, and the class is scoped @Singleton.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import cryptlib.CryptLib;

import java.lang.reflect.Type;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.api.ApiResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.api.GuestUserRetroClass;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTPGuest;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.SendOtpPostRequest;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.HttpInterceptor;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.NetworkBoundResource;
import pcx.indianoil.in.utils.Resource;
import pcx.indianoil.in.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class SendOTPRepository {

    private final DeliveryWebservice taskWebservice;
    private final SENDOTPDAO sendotpdao;
    private final AppExecutors executor;
    private final HttpInterceptor interceptor;

    @Inject
    public SendOTPRepository(DeliveryWebservice taskWebservice, SENDOTPDAO sendotpdao, AppExecutors executor, HttpInterceptor interceptor) {
        this.taskWebservice = taskWebservice;
        this.sendotpdao = sendotpdao;
        this.executor = executor;
        this.interceptor = interceptor;
    }

    /**
     * Static, so it uses no injected field and can be called without an instance. The returned
     * LiveData starts empty and is filled by the callback.
     */
    public static LiveData<SendOTPGuest> getOTPAuthenticationGuestData(SendOtpPostRequest sendOtpPostRequest) {
        MutableLiveData<SendOTPGuest> otpData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("MobileNumber", sendOtpPostRequest.getMobileNumber());
            jsonObject1.put("Identifier", sendOtpPostRequest.getIdentifier());
            jsonObject1.put("MappingCode", sendOtpPostRequest.getMappingCode());
            jsonObject1.put("Source", sendOtpPostRequest.getSource());
            // PrimaryMobileNumber is sent only when the value is non-null and not blank after
            // trim. For example, "   " trims to length 0 and is left out.
            if(sendOtpPostRequest.getUserPrimaryNum() != null && sendOtpPostRequest.getUserPrimaryNum().trim().length()>0)
            jsonObject1.put("PrimaryMobileNumber", sendOtpPostRequest.getUserPrimaryNum());
            LogUtils.d("Fuel-at-call", "Send OTP > " + jsonObject1);
            // Key and IV must match the pair used to decrypt the response in onResponse.
            jsonObject.put("UpdatedEncPayload", CryptLib.encrypt(jsonObject1.toString(), CryptLib.md5("ENCRYPTION_KEY_PLACEHOLDER"), "ENCRYPTION_IV_PLACEHOLDER"));
            jsonObject.put("TrackingId",sendOtpPostRequest.getTrackingId());
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            LogUtils.d("Fuel-at-call", "Send OTP Request" + jsonObject1);
            LogUtils.d("Fuel-at-call", "Send OTP > " + jsonObject);
            // The same RequestBody goes both to getAPIService and to the endpoint method.
            final Call<SendOTPGuest> call = GuestUserRetroClass.getAPIService(requestBody).getOTPAuthenticationGuest(requestBody);
            call.enqueue(new Callback<SendOTPGuest>() {
                @Override
                public void onResponse(Call<SendOTPGuest> call, Response<SendOTPGuest> response) {
                    try {
                        Gson gson = new GsonBuilder().serializeNulls().create();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.d("Fuel-at-call", "Send OTP response>" + response);
                    SendOTPGuest sendOTPGuest = response.body();
                    // Only a null EncResponse is rejected before decryption. An empty string is
                    // not screened here and goes on to CryptLib.decrypt.
                    if (sendOTPGuest == null || sendOTPGuest.getEncResponse() == null) {
                        otpData.setValue(null);
                    } else {
                        try {
                            String encodedKey = CryptLib.md5("ENCRYPTION_KEY_PLACEHOLDER");
                            String response1 = CryptLib.decrypt(sendOTPGuest.getEncResponse(), encodedKey, "ENCRYPTION_IV_PLACEHOLDER");
                            LogUtils.d("Send OTP Request> ",response1);
                            final Type userType = new TypeToken<SendOTPGuest>() {
                            }.getType();
                            // A "null" decrypted text makes fromJson return null, so the setter on
                            // the next line throws and the catch publishes null.
                            SendOTPGuest sendOTPGuest1 = (new Gson()).fromJson(response1, userType);
                            sendOTPGuest1.setErrorCode(BaseActivity.isNull(sendOTPGuest.getErrorCode()));
                            sendOTPGuest1.setErrorMessage(BaseActivity.isNull(sendOTPGuest.getErrorMessage()));
                            // This line re-parses the decrypted text as a JSONObject before
                            // setValue. If that parse throws, the catch publishes null in place of
                            // the object already parsed.
                            LogUtils.d("Fuel-at-call", "Send OTP RESPONSE > " + new JSONObject(response1));
                            otpData.setValue(sendOTPGuest1);
                        } catch (Exception e) {
                            LogUtils.d("Fuel-at-call", "Send OTP exception>" + e.getLocalizedMessage());
                            otpData.setValue(null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendOTPGuest> call, Throwable t) {
                    // Transport failures publish null, the same value as a bad response.
                    otpData.setValue(null);
                }
            });


        } catch (JSONException e) {
            // Once a JSONException occurs, nothing is enqueued and otpData never receives a value.
            e.getMessage();
        }

        return otpData;
    }

    /**
     * Each call builds a new NetworkBoundResource and returns its LiveData, wrapped in Resource,
     * from asLiveData().
     */
    public LiveData<Resource<SendOTP>> getOTPAuthenticationLiveData(SendOtpPostRequest sendOtpPostRequest) {
        return new NetworkBoundResource<SendOTP, SendOTP>(executor) {

            @Override
            @NonNull
            protected LiveData<ApiResponse<SendOTP>> createCall() {
                // This body is plain JSON, not encrypted, and holds only TrackingId, Source and
                // MobileNumber. Identifier, MappingCode and the primary number from the request
                // are not sent on this route.
                try {
                    JSONObject object = new JSONObject();
                    object.put("TrackingId", sendOtpPostRequest.getTrackingId());
                    object.put("Source", sendOtpPostRequest.getSource());
                    object.put("MobileNumber", sendOtpPostRequest.getMobileNumber());
                    LogUtils.d("RECEIVE OTP REQUEST PARAM ", object.toString());
                    RequestBody requestbody = RequestBody.create(MediaType.parse("application/json"), object.toString());
                    return taskWebservice.getOTPAuthentication(requestbody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only if building the JSON throws.
                return null;
            }

            @NonNull
            @Override
            protected LiveData<SendOTP> loadFromDb() {
                return sendotpdao.getOTPDetails();
            }

            @Override
            protected void saveCallResult(@NonNull SendOTP tasksResponse) {
                // The old rows are deleted before the error code is checked. So a response whose
                // code is not "0" leaves no cached SendOTP, and loadFromDb then has no row to
                // show.
                sendotpdao.deleteSendOTP();
                if (tasksResponse != null) {
                    // Requires a non-null error code, since equals is called on it directly.
                    // Comparing with the literal "0" means a code such as "00" is not treated as
                    // success.
                    if (tasksResponse.getErrorCode().equals("0")) {
                        sendotpdao.sendOTP(tasksResponse);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable SendOTP data) {
                // Returns true for any cached value, including null, so the network request is
                // never skipped.
                return true;
            }
        }.asLiveData();
    }

}
