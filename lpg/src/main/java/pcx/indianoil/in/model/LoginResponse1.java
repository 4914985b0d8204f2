package pcx.indianoil.in.model;

import com.google.gson.annotations.SerializedName;

/**
 * The access token answer: error "0" with the token and its life in seconds, else an error
 * description.
 */
public class LoginResponse1 {

    @SerializedName("error")
    private String error;
    @SerializedName("error_description")
    private String error_description;
    @SerializedName("access_token")
    private String access_token;
    @SerializedName("expires_in")
    private long expires_in;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
