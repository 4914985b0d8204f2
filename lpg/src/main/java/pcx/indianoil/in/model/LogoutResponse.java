/*
 * Gson model for a logout reply whose "successful" flag is kept as text.
 */
package pcx.indianoil.in.model;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse {
    @SerializedName("successful")
    String successful;

    public String getSuccessful() {
        return successful;
    }

    public void setSuccessful(String successful) {
        this.successful = successful;
    }
}
