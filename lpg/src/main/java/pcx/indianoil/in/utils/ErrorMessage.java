/*
 * Turns a server response string into a user-facing toast, choosing the branch from a code that
 * Utils extracts from the response. The instance method also passes each outcome to log and to
 * Utils.logNetworkCall. The static overload shows the same toasts with no logging and has one
 * extra code branch. Codes are tested in a fixed order; text outside the known codes falls back to
 * keyword checks on the raw response and finally to a generic server error.
 */
package pcx.indianoil.in.utils;

import android.content.Context;
import android.widget.Toast;

import pcx.indianoil.in.R;
import pcx.indianoil.in.lpg.module.deliveryboy.viewmodel.LoggingViewModel;

/**
 * This Singleton Class processes the Error
 */

public class ErrorMessage {

    /**
     * Created lazily on the first getErrorMessageInstance call, with no locking. The private
     * constructor leaves that call as the only way to obtain one.
     */
    private static ErrorMessage mErrorMessage;

    private ErrorMessage() {}

    public static ErrorMessage getErrorMessageInstance() {
        if (mErrorMessage == null) {
            mErrorMessage = new ErrorMessage();
        }
        return mErrorMessage;
    }

    public void showErrorMessage(Context context, String response, String api_code,
                                 String api_type, String name_str, String type_str,
                                 String datastring, final String mUrl, String mMethod,
                                 String extra, LoggingViewModel loggingViewModel, String formVersion) {

        LogUtils.d("Fuel-at-call", "RESPONSE STRING - " + response);

        // A null response shows the general error toast and still records the call through
        // Utils.logNetworkCall.
        if (response != null) {

            // Only an exact Success, ignoring case, logs with a Success suffix; every other text
            // goes through the code checks below.
            if (!response.equalsIgnoreCase("Success")) {
                String code = Utils.getErrorCode(response);
                // Code 0 shows no toast. Unlike the static overload, it is still passed to log
                // with a Failure suffix, but it does not reach logNetworkCall.
                if (code.equalsIgnoreCase("0")) {
                    log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Failure", datastring, mUrl, mMethod, extra, formVersion);
                } else if (code.equalsIgnoreCase("1")) {
                    // Codes 1, 100 and 500 share identical handling: a toast, a Failure log and
                    // logNetworkCall.
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                    log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Failure", datastring, mUrl, mMethod, extra, formVersion);
                    Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
                } else if (code.equalsIgnoreCase("100") || code.equalsIgnoreCase("500")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                    log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Failure", datastring, mUrl, mMethod, extra, formVersion);
                    Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
                } else if (code.contains("SBL")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                    log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Failure", datastring, mUrl, mMethod, extra, formVersion);
                    Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
                } else if (code.contains("OSB")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                    log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Failure", datastring, mUrl, mMethod, extra, formVersion);
                    Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
                } else if (code.contains("WCC")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                    log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Failure", datastring, mUrl, mMethod, extra, formVersion);
                    Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
                } else {
                    // This check is case-sensitive. Text containing Success alongside other words,
                    // which failed the exact match above, ends here with no toast and no logging.
                    if (!response.contains("Success")) {
                        // Each keyword is matched case-insensitively anywhere in the text, and a
                        // match shows the raw response itself rather than an extracted message.
                        if (response.toLowerCase().contains("timeout") || response.toLowerCase().contains("network connectivity") || response.toLowerCase().contains("connection refused") || response.toLowerCase().contains("no data") || response.toLowerCase().contains("documents") || response.toLowerCase().contains("date")) {
                            Toast.makeText(context, "ERROR : " + response, Toast.LENGTH_SHORT).show();
                            log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Failure", datastring, mUrl, mMethod, extra, formVersion);
                            Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
                        } else {
                            // Any other text gets the generic server error toast and, unlike the
                            // keyword path, no log or logNetworkCall.
                            Toast.makeText(context, "ERROR : " + context.getResources().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                log(loggingViewModel, context, api_code, api_type, name_str, type_str + "  Success", datastring, mUrl, mMethod, extra, formVersion);
                Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
            }

        } else {
            Toast.makeText(context, "ERROR : " + context.getResources().getString(R.string.error_general), Toast.LENGTH_SHORT).show();
            Utils.logNetworkCall(mUrl, mMethod, datastring, context, false, formVersion, "true");
        }
    }

    /**
     * Follows the same decision order as the instance method but does no logging. It adds a branch
     * for codes containing SAP-02, which the instance method sends to the keyword checks instead.
     */
    public static void showErrorMessage(Context context, String response) {
        LogUtils.d("Fuel-at-call", "RESPONSE STRING - " + response);

        if (response != null) {

            if (!response.equalsIgnoreCase("Success")) {
                String code = Utils.getErrorCode(response);
                if (code.equalsIgnoreCase("0")) {
                    // code "0" needs no message
                } else if (code.equalsIgnoreCase("1")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                } else if (code.equalsIgnoreCase("100") || code.equalsIgnoreCase("500")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                } else if (code.contains("SBL")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                } else if (code.contains("OSB")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                } else if (code.contains("WCC")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                } else if (code.contains("SAP-02")) {
                    Toast.makeText(context, "ERROR : " + Utils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
                } else {
                    if (!response.contains("Success")) {
                        if (response.toLowerCase().contains("timeout") || response.toLowerCase().contains("network connectivity") || response.toLowerCase().contains("connection refused") || response.toLowerCase().contains("no data") || response.toLowerCase().contains("documents") || response.toLowerCase().contains("date")) {
                            Toast.makeText(context, "ERROR : " + response, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "ERROR : " + context.getResources().getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

        } else {
            Toast.makeText(context, "ERROR : " + context.getResources().getString(R.string.error_general), Toast.LENGTH_SHORT).show();
        }
    }

    private void log(LoggingViewModel mViewModel, Context context, String str_apiName, String str_apiType, String str_viewValues, String str_activity, String formData, String url, String method, String extra, String formVersion) {
    }

}
