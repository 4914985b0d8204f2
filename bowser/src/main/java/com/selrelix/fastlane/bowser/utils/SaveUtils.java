/*
 * Holds the key names the app stores settings under, as static strings, together with static
 * helpers that read and write values for those keys. Two storage paths are used: plain Android
 * SharedPreferences for getCommonData, saveCommonData and the Bluetooth address pair, and
 * ObscuredSharedPreferences.getPrefs for the typed values and the lists. Lists of
 * ModelOnlineOrder, ModelSupplier and ModNearbyPump are kept as one Gson JSON string per key and
 * rebuilt through a TypeToken on read. Each helper takes the preference file name and a Context
 * and looks the store up on every call. The only shared state is the static preferences field that
 * the common-data pair sets.
 */
package com.selrelix.fastlane.bowser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrelix.fastlane.bowser.model.ModNearbyPump;
import com.selrelix.fastlane.bowser.model.ModelOnlineOrder;
import com.selrelix.fastlane.bowser.network.model.ModelSupplier;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SaveUtils {

    public static String preferenceName = "PREFERENCE";

    /**
     * Key-name fields: the string, not the field name, is what the helpers below use as the key,
     * and the two often differ (isMpinSet stores under mPIN1). Most of these are not final, so
     * assigning a new string to one changes the key that every later read and write uses, and data
     * saved under the old key is no longer found.
     */
    public static String is_xpower_user_register = "is_xpower_user_register";
    public static String xPowerID = "xPowerID";

    public static String Received_referral_code="Received_referral_code";

    public static String Self_referral_code="self_referral_code";

    public static String AppAccountUrl = "AppAccountUrl";

    public static String WebsiteUrl = "WebsiteUrl";

    /**
     * These and the other final keys cannot be reassigned, unlike the plain static ones.
     */
    public static final String strlatitude = "strlatitude";
    public static final String strlongitu = "strlongitu";
    public static final String strstate = "strstate";

    /**

     Fuelling Status

     **/

    public static final String LIVEFUELINGSTATUSIMGCOMPLETE = "livefuelingstatuscomplete";

    public static final String LIVEFUELINGSTATUSIMGFUELING = "livefuelingstatusfueling";

    public static final String LIVEFUELINGSTATUSIMGAUTHORIZED = "livefuelingstatusauthorized";

    public static final String CHATBOT_LAT = "chatCotLat";

    public static final String CHATBOT_LNG = "chatCotLng";

    public static final String CHATBOT_CHATID = "chatCotChatID";

    public static final String SERVICETYPENAME3181 = "servicetypename3181";

    public static final String SERVICETYPENAME3182 = "servicetypename3182";

    /**
     * Store Shared preference Name as common
     */
    public static SharedPreferences preferences;

    public static String isImageLoaded = "IMAGE_LOADED";
    public static String contentURI = "contentURI";

    public static String lastStage = "lastStage";
    /**
     * Six numeric strings rising from 2601 to 2606, in the order first, second, third, fourth,
     * fifth, complete.
     */
    public static String firstStage = "2601";
    public static String secondStage = "2602";
    public static String thirdStage = "2603";
    public static String fourthStage = "2604";
    public static String fifthStage = "2605";
    public static String completeStage = "2606";

    /**
     * Check if launch is from Registration
     */
    public static String fromRegistrationFlow = "fromRegistrationFlow";

    /**
     * This key is separate from isLogin (LOGIN) and from SessionManager's IsLoggedIn flag, so a
     * value saved under one of them is not visible under the others.
     */
    public static String isLoggedIn = "LOGGED_IN_FLAG";

    public static String user_role = "USER_ROLE";

    public static String first_name = "FIRST_NAME";

    public static String last_name = "LAST_NAME";

    public static String dob = "DOB";

    public static String email_id = "EMAIL_ID";

    public static String balance = "BALANCE";

    public static String mobile_no = "MOBILE_NUMBER";

    public static String card_no = "CARD_NUMBER";

    public static String MaxPresetAmount = "MaxPresetAmount";

    public static String MinPresestAmount = "MinPresestAmount";

    public static String MinPresestQuantity = "MinPresestQuantity";

    public static String MaxPresetQuantity = "MaxPresetQuantity";

    public static String IOCLFORMID="ioclForMid";

    public static String JCQuantityList="JCQuantityList";

    public static String JCAmountList="JCAmountList";

    public static String JCMaxQuantity="JCMaxQty";

    public static String isLogin="LOGIN";

    public static String MinAmountLimit="MinAmountLimit";

    public static String MyCash="MYCASH";

    public static final String strServerIp = "SERVER_IP";
    public static final String strServerUsername = "SERVER_USERNAME";
    public static final String strServerPassword = "SERVER_PASSWORD";
    public static final String strServerPort = "SERVER_PORT";
    public static final String strPump1 = "PUMP1";
    public static final String strPump2 = "PUMP2";
    public static final String strPump3 = "PUMP3";
    public static final String strPump4 = "PUMP4";

    public static String OnlineOrder="ONLINEORDER";

    public static String Supplier="SUPPLIER";

    public static String PumpsList="PUMPSLIST";

    public static String Stage="STAGE";

    public static String showCase="showCase";

    public static String Preset_Choice_List="Preset_Choice_List";

    public static String Preset_Quantity_List="Preset_Quantity_List";

    public static String PresetProfile="PresetProfile";

    public static String RewardPoint="RewardPoint";

    public static String presetShowcase="PRESET_SHOWCASE";
    public static String isMpinSet = "mPIN1";

    public static String transactionKey = "TRANSACTION_KEY";
    /**
     * customer_id, customer_id1 and CUSTOMERID_LOGIN are three distinct keys, so each value must
     * be read with the same key it was saved under.
     */
    public static String customer_id = "CUSTOMER_ID";

    public static String customer_id1 = "CUSTOMER_ID1";

    public static String expiry_date = "EXPIRY_DATE";

    public static String showPeso="SHOWPESO";

    public static String Countryid="COUNTRYID";

    public static String is_xpower_user="is_xpower_user";

    public static String preset_zero_allow="preset_zero_allow";
    public static String SLOT_INFO="SLOT_INFO";

    public static String IS_ENABLE_CUSTOMER_XPREG="is_enable_customer_xpregitration";

    public static String JCMinQuantity="JCMinQty";

    public static String isFirstLogin="isFirstLogin";

    public static String MonthlyAmountLimit="MonthlyAmountLimit";

    public static  String pesoLocal="PESOLOCAL";

    public static final String sharpre_email = "ASSET_EMAILID";
    public static final String sharpre_mobile = "ASSET_MOBILE";

    public static String version_msg="VERSIONMSG";

    public static String referralURL="referralURL";

    public static String TIMER_FOR_XPSTATUSCHECK="timmer";

    public static String SupportEmailID="SupportEmailID";

    public static String SupportConatctNO="SupportConatctNO";

    public static String EnableQuantityPreset="EnableQuantityPreset";

    public static String EnableAllVehiclePreset="EnableAllVehiclePreset";

    public static String GOOGLEMAPKEY="GOOGLEMAPKEY";

    public static String CUSTOMERID_LOGIN="login_customerid";

    public static String BowserOrder_Attempt="BowserOrder_Attempt";

    public static String BowserOrder_Interval_sec="BowserOrder_Interval_sec";

    /**
     * Reads the JSON string saved under arrayName and rebuilds the list. The anonymous TypeToken
     * subclass keeps the element type ModelOnlineOrder; with a raw ArrayList.class, Gson would
     * fill the list with generic maps. If the key was never saved, the string is null and Gson
     * returns null, so callers must check for null rather than expect an empty list.
     */
    public static ArrayList<ModelOnlineOrder> getOnlineArrayList(String PREFERENCE_NAME, Context ctx, String arrayName) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx, PREFERENCE_NAME, Context.MODE_PRIVATE);
        ArrayList<ModelOnlineOrder> category;
        Gson gson = new Gson();
        String json = sharedPreferences.getString(arrayName, null);
        Type type = new TypeToken<ArrayList<ModelOnlineOrder>>() {}.getType();
        category = gson.fromJson(json, type);
        return category;
    }

    /**
     * Same read pattern for ModelSupplier. A list saved empty comes back as an empty list, while a
     * key that was never saved returns null, so the two cases stay distinguishable.
     */
    public static ArrayList<ModelSupplier> getSupplier(String PREFERENCE_NAME, Context ctx, String arrayName1) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx, PREFERENCE_NAME, Context.MODE_PRIVATE);
        ArrayList<ModelSupplier> cat;
        Gson gson = new Gson();
        String json1 = sharedPreferences.getString(arrayName1, null);
        Type type1 = new TypeToken<ArrayList<ModelSupplier>>() {}.getType();
        cat = gson.fromJson(json1, type1);
        return cat;
    }

    /**
     * Same read pattern for ModNearbyPump lists; the braces of the anonymous TypeToken subclass
     * are what capture the generic type.
     */
    public static ArrayList<ModNearbyPump> getArrayList(String PREFERENCE_NAME, Context ctx, String arrayName) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx, PREFERENCE_NAME, Context.MODE_PRIVATE);
        ArrayList<ModNearbyPump> category;
        Gson gson = new Gson();
        String json = sharedPreferences.getString(arrayName, null);
        Type type = new TypeToken<ArrayList<ModNearbyPump>>() {
        }.getType();
        category = gson.fromJson(json, type);
        return category;
    }


    /**
     * Serialises the whole list to one JSON string and overwrites any earlier value under
     * arrayName, so saving a partial list replaces the full one. Passing null stores the text
     * null, which the matching getter turns back into null.
     */
    public static void saveOnlineArrayList(String PREFERENCE_NAME, Context ctx, String arrayName, ArrayList<ModelOnlineOrder> data) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx, PREFERENCE_NAME, Context.MODE_PRIVATE);
        ObscuredSharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(arrayName, json);
        editor.apply();
    }

    /**
     * Same write path as saveOnlineArrayList, for suppliers; read it back with getSupplier under
     * the same key and file name.
     */
    public static void saveSupplier(String PREFERENCE_NAME, Context ctx, String arrayName1, ArrayList<ModelSupplier> data1) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx, PREFERENCE_NAME, Context.MODE_PRIVATE);
        ObscuredSharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson1 = new Gson();
        String json1 = gson1.toJson(data1);
        editor.putString(arrayName1, json1);
        editor.apply();
    }

    /**
     * Write counterpart of getArrayList; the key and file name must match the ones used for
     * reading.
     */
    public static void saveArrayList(String PREFERENCE_NAME, Context ctx, String arrayName, ArrayList<ModNearbyPump> data) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx, PREFERENCE_NAME, Context.MODE_PRIVATE);

// used for store arrayList in json format
        ObscuredSharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(data);
        editor.putString(arrayName, json);
        editor.apply();
    }

    /**
     * Reads through plain SharedPreferences, not the obscured store, so it sees what
     * saveBluetoothAddress wrote; strAddress is returned when the key is absent.
     */
    public static String getBluetoothAddress(String preferenceName, Context ctx, String strAddressKey, String strAddress) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(strAddressKey, strAddress);
    }

    /**
     * Returns value when the key is missing; pairs with saveIntValue on the same preference file.
     */
    public static int getIntValue(String preferenceName, Context ctx, String key, Integer value) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx,
                preferenceName, Context.MODE_PRIVATE);

        return sharedPreferences.getInt(key, value);
    }

    /**
     * Reads from plain SharedPreferences and also overwrites the static preferences field with
     * that handle. A missing key yields an empty string, so callers should test for empty rather
     * than null.
     */
    public static String getCommonData(String preferenceName, Context ctx,
                                       String key, String defaultValue) {
        String output = "";
        preferences = ctx.getSharedPreferences(
                preferenceName, Context.MODE_PRIVATE);

        output = preferences.getString(key, "");
        return output;
    }

    /**
     * Reads from the obscured store, so it pairs with saveStringValue, not saveCommonData; value
     * is returned when the key is absent.
     */
    public static String getStringValue(String preferenceName, Context ctx, String key, String value) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx,
                preferenceName, Context.MODE_PRIVATE);

        return sharedPreferences.getString(key, value);
    }

    /**
     * Boolean counterpart of getStringValue; value is the fallback for a missing key.
     */
    public static boolean getBooleanValue(String preferenceName, Context ctx, String key, boolean value) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx,
                preferenceName, Context.MODE_PRIVATE);

        return sharedPreferences.getBoolean(key, value);
    }


    /**
     * Writes into the obscured store under key; read it back with getIntValue and the same file
     * name.
     */
    public static void saveIntValue(String preferenceName, Context ctx, String key, Integer value) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx,
                preferenceName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).commit();
    }

    /**
     * Store the value for key as common.
     *
     * @param value value to be stored.
     */
    public static void saveCommonData(String preferenceName, Context ctx, String key, String value) {
        // Also replaces the static preferences handle. apply() on this plain store queues the disk
        // write and returns before the data reaches disk.
        preferences = ctx.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).apply();
    }

    public static void saveBluetoothAddress(String preferenceName, Context ctx, String strAddressKey, String strAddress) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // commit() on plain SharedPreferences writes synchronously, so the address is on disk when
        // the call returns, and the calling thread blocks until then.
        sharedPreferences.edit().putString(strAddressKey, strAddress).commit();
    }

    /**
     * Boolean write to the obscured store; getBooleanValue reads it back.
     */
    public static void saveBooleanValue(String preferenceName, Context ctx, String key, boolean value) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx,
                preferenceName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * String write to the obscured store, read with getStringValue; this goes through a different
     * store object from saveCommonData, so use the matching getter.
     */
    public static void saveStringValue(String preferenceName, Context ctx, String key, String value) {
        ObscuredSharedPreferences sharedPreferences = ObscuredSharedPreferences.getPrefs(ctx,
                preferenceName, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).commit();
    }
}
