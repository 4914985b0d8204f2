/*
 * Sends a password-reset request to the login service and hands back the outcome as LiveData. The
 * static method reads the first Operation of the request and packs mobile number, OTP, new
 * password and user id into an inner JSON object. It encrypts that object with CryptLib and wraps
 * the cipher text, together with the tracking id, in the outer request body. The call is enqueued,
 * so the returned MutableLiveData is empty when the method returns. Unless building the JSON
 * throws, it later receives a decrypted NewPassword on success, or null on any failure.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cryptlib.CryptLib;

import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pcx.indianoil.in.di.module.loginModule.LoginApiClient;
import pcx.indianoil.in.di.module.loginModule.LoginApiInterface;
import pcx.indianoil.in.lpg.module.deliveryboy.model.Operation;
import pcx.indianoil.in.lpg.module.deliveryboy.model.Value;
import pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest.NewPasswordPatchRequest;
import pcx.indianoil.in.model.NewPassword;
import pcx.indianoil.in.utils.Constants;
import pcx.indianoil.in.view.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPasswordRepository {

    /**
     * Precondition: getOperations() must hold at least one entry. On an empty list, get(0) throws
     * IndexOutOfBoundsException, which is not a JSONException and so reaches the caller. Only the
     * first operation is read, and any later ones are ignored.
     */
    public static LiveData<NewPassword> getNewPasswordLiveData(NewPasswordPatchRequest newPasswordPatchRequest) {
        MutableLiveData<NewPassword> newPasswordData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {

            JSONObject jsonObject1 = new JSONObject();

            JSONArray schemas = new JSONArray();
            schemas.put("urn:ietf:params:scim:api:messages:2.0:PatchOp");
            Value value = newPasswordPatchRequest.getOperations().get(0).getValue();
            JSONObject object = new JSONObject();
            // The value of the first operation becomes the new password, and the same string is
            // written again as the Password field of the encrypted payload below.
            object.put(Constants.value, value.getValue());

            JSONArray operaction = new JSONArray();
            Operation operation = newPasswordPatchRequest.getOperations().get(0);

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("op", operation.getOp());
            jsonObject2.put("path", operation.getPath());
            jsonObject2.put(Constants.value, object);
            operaction.put(jsonObject2);

            // These six fields are the plaintext that gets encrypted. The outer object sent over
            // the wire carries only the cipher text and the tracking id.
            jsonObject1.put("MobileNo", newPasswordPatchRequest.getMobile());
            jsonObject1.put("OTP", newPasswordPatchRequest.getOtpValue());
            jsonObject1.put("Password", value.getValue());
            jsonObject1.put("UserUId", newPasswordPatchRequest.getUserID());
            jsonObject1.put("Source", "Source");
            jsonObject1.put(Constants.LOGIN_TYPE, "Mobile");

            // The payload is sent encrypted; only the tracking id travels in clear
            jsonObject.put("UpdatedEncPayload", CryptLib.encrypt(jsonObject1.toString(), CryptLib.md5("ENCRYPTION_KEY_PLACEHOLDER"), "ENCRYPTION_IV_PLACEHOLDER"));
            jsonObject.put("TrackingId", newPasswordPatchRequest.getTrackingid());

            // The outer JSON, serialized once, becomes the HTTP body with a UTF-8 JSON media type.
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonObject.toString());
            // A client is obtained for each call, passing the base URL and the outer JSON object.
            final LoginApiInterface apiInterface = LoginApiClient.getClient("https://api.lpg-service.example/secured/", jsonObject).create(LoginApiInterface.class);
            Call<NewPassword> call = apiInterface.newPassword(requestBody);

            // enqueue returns at once. setValue must run on the main thread, and Retrofit on
            // Android delivers these callbacks there by default.
            call.enqueue(new Callback<NewPassword>() {
                @Override
                public void onResponse(Call<NewPassword> call, Response<NewPassword> response) {
                    NewPassword newPassword = response.body();
                    // A missing body, which Retrofit gives for non-2xx responses, and an empty
                    // EncResponse both publish null.
                    if (newPassword == null || BaseActivity.isNull(newPassword.getEncResponse()).isEmpty()) {
                        newPasswordData.setValue(null);
                    } else {
                        try {
                            // Decryption must use the same md5-derived key and IV as the encrypt
                            // call above, or the text will not decode.
                            String encodedKey = CryptLib.md5("ENCRYPTION_KEY_PLACEHOLDER");
                            String response1 = CryptLib.decrypt(newPassword.getEncResponse(), encodedKey, "ENCRYPTION_IV_PLACEHOLDER");
                            final Type userType = new TypeToken<NewPassword>() {
                            }.getType();

                            // Gson returns null for a decrypted text of "null". The next line then
                            // throws NullPointerException, which the catch below turns into a null
                            // result.
                            NewPassword newPassword1 = (new Gson()).fromJson(response1, userType);
                            // The error code and message come from the clear outer response and
                            // overwrite any parsed from the decrypted body.
                            newPassword1.setErrorCode(BaseActivity.isNull(newPassword.getErrorCode()));
                            newPassword1.setErrorMessage(BaseActivity.isNull(newPassword.getErrorMessage()));
                            newPasswordData.setValue(newPassword1);

                        } catch (Exception e) {
                            // Decryption and parse errors end up here, so observers get the same
                            // null as for a missing body.
                            newPasswordData.setValue(null);
                        }

                    }
                }

                @Override
                public void onFailure(Call<NewPassword> call, Throwable t) {
                    t.toString();
                    // Transport failures also publish null, so an observer cannot tell them apart
                    // from an empty or undecodable response.
                    newPasswordData.setValue(null);

                }
            });
        } catch (JSONException e) {
            // When a JSONException occurs here, no request is sent and the returned LiveData never
            // receives a value.
            e.toString();
        }
        return newPasswordData;

    }
}
