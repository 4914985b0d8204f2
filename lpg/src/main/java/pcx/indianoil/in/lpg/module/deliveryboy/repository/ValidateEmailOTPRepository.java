/*
 * Validates an OTP sent to an email address. It posts a plain JSON body to
 * DeliveryWebservice.validateEmailOTP through NetworkBoundResource and exposes the cached
 * ValidateOTP from SENDOTPDAO. It uses the same DAO methods, getValidateOTPDetails,
 * deleteValidateOTP and validateOTP, as ValidateOTPRepository, so whichever flow saves last
 * replaces the other's cached result.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.api.ApiResponse;
import pcx.indianoil.in.lpg.module.deliveryboy.api.DeliveryWebservice;
import pcx.indianoil.in.lpg.module.deliveryboy.database.dao.SENDOTPDAO;
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.ValidateOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.ValidateEmailOTPPostRequest;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.HttpInterceptor;
import pcx.indianoil.in.utils.NetworkBoundResource;
import pcx.indianoil.in.utils.Resource;

@Singleton
public class ValidateEmailOTPRepository {

    private final DeliveryWebservice taskWebservice;
    private final SENDOTPDAO sendotpdao;
    private final AppExecutors executor;
    private final HttpInterceptor interceptor;

    @Inject
    public ValidateEmailOTPRepository(DeliveryWebservice taskWebservice, SENDOTPDAO sendotpdao, AppExecutors executor, HttpInterceptor interceptor) {
        this.taskWebservice = taskWebservice;
        this.sendotpdao = sendotpdao;
        this.executor = executor;
        this.interceptor = interceptor;
    }

    /**
     * Each call starts a new resource. The network body is built lazily inside createCall from the
     * request captured here.
     */
    public LiveData<Resource<ValidateOTP>> validateOTPLiveData(ValidateEmailOTPPostRequest validateEmailOTPPostRequest) {
        return new NetworkBoundResource<ValidateOTP, ValidateOTP>(executor) {

            @Override
            @NonNull
            protected LiveData<ApiResponse<ValidateOTP>> createCall() {
                try {
                    // Four fields are sent without encryption: tracking id, source, email address
                    // and OTP.
                    JSONObject object = new JSONObject();
                    object.put("TrackingId", validateEmailOTPPostRequest.getTrackingId());
                    object.put("Source", validateEmailOTPPostRequest.getSource());
                    object.put("EmailAddress", validateEmailOTPPostRequest.getEmailAddress());
                    object.put("OTP", validateEmailOTPPostRequest.getOTP());
                    RequestBody requestbody = RequestBody.create(MediaType.parse("application/json"), object.toString());
                    return taskWebservice.validateEmailOTP(requestbody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only if a put throws JSONException.
                return null;
            }

            @NonNull
            @Override
            protected LiveData<ValidateOTP> loadFromDb() {
                // Observers see the database value, not the network response directly.
                return sendotpdao.getValidateOTPDetails();
            }

            @Override
            protected void saveCallResult(@NonNull ValidateOTP tasksResponse) {
                // Deletion comes first, so a failed validation, with any error code other than
                // "0", leaves no cached ValidateOTP. The error code must be non-null, or equals
                // throws.
                sendotpdao.deleteValidateOTP();
                if (tasksResponse != null) {
                    if (tasksResponse.getErrorCode().equals("0")) {
                        sendotpdao.validateOTP(tasksResponse);
                    }
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable ValidateOTP data) {
                // Always true, so every load makes the network call whatever is cached.
                return true;
            }
        }.asLiveData();
    }

}
