/*
 * Turns a Retrofit Response, or a thrown error, into one value with a status code, a body and an
 * error message. isSuccessful looks only at the code, so a 2xx answer counts as successful even
 * with a null body.
 */
package pcx.indianoil.in.api;

import java.io.IOException;

import retrofit2.Response;

/**
 * The outcome of one call: its body when the server answered 2xx, else an error message.
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        // A thrown error gets code 500, so isSuccessful returns false for it.
        code = 500;
        body = null;
        errorMessage = error.getMessage();
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // string() reads the error body; if that throws IOException, message stays
                    // null and the reason phrase is used instead.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            // An error body that is null or blank falls back to the HTTP reason phrase from
            // response.message().
            if (message == null || message.trim().isEmpty()) {
                message = response.message();
            }
            body = null;
            errorMessage = message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
