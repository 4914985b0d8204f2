/*
 * Requests an email OTP from the delivery web service and keeps the latest successful reply in a
 * local table. getOTPAuthenticationLiveData returns a NetworkBoundResource whose network and
 * stored types are both SendOTP, so the reply is saved as it arrives, with no mapping. createCall
 * sends the tracking id, source and email address as JSON, saveCallResult replaces the stored row,
 * and loadFromDb exposes that row as LiveData.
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
import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.SendOTP;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.GenerateEmailOTPPostRequest;
import pcx.indianoil.in.utils.AppExecutors;
import pcx.indianoil.in.utils.HttpInterceptor;
import pcx.indianoil.in.utils.LogUtils;
import pcx.indianoil.in.utils.NetworkBoundResource;
import pcx.indianoil.in.utils.Resource;

/**
 * Repository module for handling data operations.
 */

@Singleton
public class GenerateEmailOTPRepository {

    private final SENDOTPDAO sendotpdao;
    private final DeliveryWebservice taskWebservice;

    private final AppExecutors executor;
    private final HttpInterceptor interceptor;

    @Inject
    public GenerateEmailOTPRepository(DeliveryWebservice taskWebservice, SENDOTPDAO sendotpdao, AppExecutors executor, HttpInterceptor interceptor) {

        this.taskWebservice = taskWebservice;
        this.sendotpdao = sendotpdao;

        this.executor = executor;
        this.interceptor = interceptor;
    }

    /**
     * Each call builds a separate resource with its own request; the caller observes the returned
     * Resource LiveData for the outcome.
     */
    public LiveData<Resource<SendOTP>> getOTPAuthenticationLiveData(GenerateEmailOTPPostRequest generateEmailOTPPostRequest) {

        return new NetworkBoundResource<SendOTP, SendOTP>(executor) {

            @NonNull
            @Override
            protected LiveData<ApiResponse<SendOTP>> createCall() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("TrackingId", generateEmailOTPPostRequest.getTrackingId());
                    body.put("Source", generateEmailOTPPostRequest.getSource());
                    body.put("EmailAddress", generateEmailOTPPostRequest.getEmailAddress());


                    LogUtils.d("SEND OTP EMAIL REQUEST PARAM ", body.toString());

                    // The JSON goes out as raw text with an application/json media type, not as
                    // form fields.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());

                    return taskWebservice.generateEmailOTP(requestBody);

                } catch (JSONException exe) {
                    exe.printStackTrace();
                    return null;
                }

            }

            @NonNull
            @Override
            protected LiveData<SendOTP> loadFromDb() {
                return sendotpdao.getOTPDetails();
            }

            @Override
            protected void saveCallResult(@NonNull SendOTP sendOTPResponse) {
                // The old row is deleted before the error code is checked. After a reply with an
                // ErrorCode other than "0", the table holds nothing and loadFromDb yields no
                // earlier OTP details.
                sendotpdao.deleteSendOTP();
                if (sendOTPResponse != null && sendOTPResponse.getErrorCode().equals("0")) {
                    // Stores the whole response object, error code and message included, because
                    // the network and database types are the same class.
                    sendotpdao.sendOTP(sendOTPResponse);
                }
            }

            @Override
            protected boolean shouldFetch(@Nullable SendOTP data) {
                // True for any data, including null, so a stored reply never stands in for a new
                // request.
                return true;
            }
        }.asLiveData();

    }


}
