/*
 * Calls SOAP web methods on one fixed HTTPS endpoint through ksoap2 and returns each outcome as a
 * string. Both getDataFromUrl overloads build a SoapObject for the named method, wrap it in a SOAP
 * 1.1 envelope, post it with HttpTransportSE and cast the reply to a primitive. The two-argument
 * form first spreads a pipe-separated argument string over the parameters of the chosen method. A
 * failed call, unparsable XML or a null reply all return "No Response From Server", while a reply
 * that is not a primitive returns an empty string. Instances hold no state; only the static
 * timeout is shared between calls.
 */
package com.selrelix.fastlane.bowser.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.client.ClientProtocolException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HttpClient2 {
    /**
     * The text ends in '?', so anything appended to it forms a query string.
     */
    public static final String ADDMONEY_URL = "https://www.wallet.example/WALLET/Request.aspx?";
    /**
     * Timeout in milliseconds for every transport this class creates. It is static and writable,
     * so a change reaches all later calls from every instance.
     */
    public static int timeout = 30000;

    /**
     * Calls a web method with no parameters. It returns the reply text (an empty primitive comes
     * back as ""), an empty string when the reply is not a primitive, or the sentinel text on
     * failure or a null reply.
     */
    public String getDataFromUrl(String methodname) {
        String returnvalue = "";
        HttpTransportSE ht;

        SoapObject request = null;
        SoapSerializationEnvelope envelope = null;

        // Still null whenever a catch below runs, so each of those catches returns "No Response
        // From Server".
        String result = null;
        try {

            request = new SoapObject("http://tempuri.org/",
                    methodname);

            // 110 is ksoap2's SOAP 1.1 version value. The dotNet flag selects the encoding that
            // .NET ASMX services accept.
            envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);


            // The endpoint is a fixed literal, so every call from this class goes to the same
            // host.
            ht = new HttpTransportSE("https://www.wallet.example/profilepic.asmx", timeout);
            try {
                // The SOAPAction is the namespace followed by the method name. A malformed XML
                // reply returns the sentinel straight away.
                ht.call("http://tempuri.org/" + methodname, envelope);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                return "No Response From Server";
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;
        } catch (IOException e) {
            e.printStackTrace();
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;

        } catch (Exception e) {
            // Runtime errors land here without a stack trace and reach the caller only as the
            // sentinel text.
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;
        }

        try {
            // Only a primitive reply survives the cast. Any other type, or an exception while
            // fetching the reply, goes to the catch below.
            SoapPrimitive child = (SoapPrimitive) envelope.getResponse();
            if (child == null) {
                result = null;
            } else {
                result = child.toString();
            }

        } catch (Exception e) {
            // Set to an empty string rather than null, so the check below passes it through and
            // the caller gets "".
            result = "";
        }

        if (result == null) {
            returnvalue = "No Response From Server";
        } else {

            returnvalue = result;
        }

        return returnvalue;
    }

    /**
     * Maps the pipe-separated fields of ays onto the parameters of the named web method, matching
     * the name ignoring case, and then makes the same call as the no-argument form. A name with no
     * branch is sent without parameters.
     */
    public String getDataFromUrl(String ays, String methodname) {
        // Starts as null, but every return path assigns it first; the catches can do so because
        // result is still null there.
        String returnvalue = null;
        HttpTransportSE ht;

        SoapObject request = null;
        SoapSerializationEnvelope envelope = null;

        String result = null;
        try {

            request = new SoapObject("http://tempuri.org/",
                    methodname);
            // parameters arrive pipe-separated, in the order the web method expects
            if (methodname.equalsIgnoreCase("uploadPic")) {
                // The pipe is escaped because split takes a regular expression. A missing field
                // index throws, and the outer catch returns the sentinel before any request is
                // sent. Example: "98765" for uploadPic fails at index 1.
                request.addProperty("mobileNo", ays.split("\\|")[0]);
                request.addProperty("image", ays.split("\\|")[1]);

            } else if (methodname.equalsIgnoreCase("Usp_InsertIntoVehicle")) {

                // Each field here is guarded on its own and replaced by "" when absent. Example:
                // "m1|car" sends strMobile "m1", strVehicleType "car", and the other three as "".
                try {
                    request.addProperty("strMobile", ays.split("\\|")[0]);
                } catch (Exception e) {
                    request.addProperty("strMobile", "");
                }
                try {
                    request.addProperty("strVehicleType", ays.split("\\|")[1]);
                } catch (Exception e) {
                    request.addProperty("strVehicleType", "");
                }
                try {
                    request.addProperty("strVehicleNo", ays.split("\\|")[2]);
                } catch (Exception e) {
                    request.addProperty("strVehicleNo", "");
                }
                try {
                    request.addProperty("strFuelType", ays.split("\\|")[3]);
                } catch (Exception e) {
                    request.addProperty("strFuelType", "");
                }
                try {
                    request.addProperty("strTankCapacity", ays.split("\\|")[4]);
                } catch (Exception e) {
                    request.addProperty("strTankCapacity", "");
                }


            } else if (methodname.equalsIgnoreCase("getPic")) {
                request.addProperty("mobileNo", ays.split("\\|")[0]);
            } else if (methodname.equalsIgnoreCase("RequestTagId")) {
                request.addProperty("strMobileNo", ays.split("\\|")[0]);
            } else if (methodname.equalsIgnoreCase("FunUpdateUserProfile")) {
                request.addProperty("strFName", ays.split("\\|")[0]);
                request.addProperty("strLName", ays.split("\\|")[1]);
                request.addProperty("strDOB", ays.split("\\|")[2]);
                request.addProperty("strMobNo", ays.split("\\|")[3]);
            } else if (methodname.equalsIgnoreCase("FunGetLatLongUserDetails")) {
                request.addProperty("StrGUID", ays.split("\\|")[0]);

            } else if (methodname.equalsIgnoreCase("getPlanDetailsForRecharge")) {
                request.addProperty("OperatorCode", ays.split("\\|")[0]);
                request.addProperty("Circle", ays.split("\\|")[1]);
            } else if (methodname.equalsIgnoreCase("GetImage_64BitString")) {
                request.addProperty("ImageType", ays.split("\\|")[0]);
            } else if (methodname.equalsIgnoreCase("FunGetOngoOfferDetails")) {
                request.addProperty("StrCategory", ays.split("\\|")[0]);
                request.addProperty("strLocation", ays.split("\\|")[1]);
            } else if (methodname.equalsIgnoreCase("FunCreateMatchMoveCardNumber")) {
                request.addProperty("StrEmail", ays.split("\\|")[0]);
                request.addProperty("StrFirstName", ays.split("\\|")[1]);
                request.addProperty("StrLastName", ays.split("\\|")[2]);
                request.addProperty("StrMobileCountry", ays.split("\\|")[3]);
                request.addProperty("StrMobileNo", ays.split("\\|")[4]);
            } else if (methodname.equalsIgnoreCase("Usp_GetOperatorAndCircleDetail")) {
                request.addProperty("strRechargeType", ays.split("\\|")[0]);
            } else if (methodname.equalsIgnoreCase("Usp_FetchPlanDetails")) {
                // The four fields must arrive in this order: from-mobile, to-mobile, operator,
                // circle. Fewer than four ends in the sentinel.
                request.addProperty("strFromMobile", ays.split("\\|")[0]);
                request.addProperty("strToMobile", ays.split("\\|")[1]);
                request.addProperty("strOperator", ays.split("\\|")[2]);
                request.addProperty("strCircleName", ays.split("\\|")[3]);
            } else if (methodname.equalsIgnoreCase("Usp_FetchOperatorAndCircleDetailFromBilldesk")) {
                request.addProperty("strFromMobile", ays.split("\\|")[0]);
                request.addProperty("strToMobile", ays.split("\\|")[1]);
            } else if (methodname.equalsIgnoreCase("Usp_GetTotalBankTransferAmt")) {
                request.addProperty("strAmount", ays.split("\\|")[0]);
            } else if (methodname.equalsIgnoreCase("FunGetFuelRate")) {

            }

            // The envelope is built after the parameters are set. A null ays in any branch that
            // reads it throws a NullPointerException before this point and returns the sentinel.
            envelope = new SoapSerializationEnvelope(110);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);


            ht = new HttpTransportSE("https://www.wallet.example/profilepic.asmx", timeout);
            try {
                // The SOAPAction is again the namespace plus the method name. XML parse failures
                // return the sentinel immediately.
                ht.call("http://tempuri.org/" + methodname, envelope);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                return "No Response From Server";
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;

        } catch (ClientProtocolException e) {
            e.printStackTrace();
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;
        } catch (IOException e) {
            e.printStackTrace();
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;

        } catch (Exception e) {
            if (result == null) {
                returnvalue = "No Response From Server";
            }
            return returnvalue;
        }

        try {
            SoapPrimitive child = (SoapPrimitive) envelope.getResponse();
            if (child == null) {
                result = null;
            } else {
                result = child.toString();
            }

        } catch (Exception e) {
            // The trace is printed and "" is returned, distinguishing an unreadable reply from a
            // failed call.
            e.printStackTrace();
            result = "";
        }

        // Example: a primitive reply "12.5" returns "12.5", a null reply returns "No Response From
        // Server", and an empty primitive returns "".
        if (result == null) {
            returnvalue = "No Response From Server";
        } else {

            returnvalue = result;
        }
        return returnvalue;
    }
}
