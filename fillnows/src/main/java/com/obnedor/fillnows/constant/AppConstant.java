/*
 * Gathers key strings as static fields so other classes can share one name instead of repeating
 * the literal, along with one int code and one static preferences reference. Fields marked final
 * with a literal value are compile-time constants, which Java copies into each class that reads
 * them, so changing one needs those classes rebuilt. The other fields are plain static fields,
 * read at run time, and any class may reassign them.
 */
package com.obnedor.fillnows.constant;

import com.obnedor.fillnows.preference.MySharedPreferences;

public class AppConstant {

    public static final String DELIVERY_TYPE = "service_type";
    public static final String SERVICE_TYPE = "service_type";
    public static final String COSTOMER_ID = "customer_id";
    public static final String ORDER_ID = "order_id";

    public static final String FUNCTION_NAME = "function_name";
    public static final String KEY_DATE = "date";
    public static final String KEY_SLOT_ID = "slot_id";
    public static final String KEY_DELIVERY_UNIT = "delivery_unit";
    public static final String KEY_FUEL_ID = "fuel_id";
    public static final String KEY_QTY = "qty";
    /**
     * Not final, unlike the keys above, so readers get whatever value it holds at that moment, and
     * any assignment changes it for every later reader.
     */
    public static String KEY_QUANTITY = "quantity";
    public static final String KEY_CONTAINER_QTY = "cantainer_qty";



    public static String KEY_NAME = "name";
    public static String KEY_GENDER = "Gender";

    public static  String KEY_EMAIL = "email";

    public static  String KEY_MOBILE = "mobile";
    public static String KEY_MOBILE_NO = "phone";

    public static  String KEY_DOB = "DateofBirth";

    public static final String VEHICLE_ID = "vehicle_id";
    public static final String STATE_ID = "state_id";
    public static final String USER_ID = "user_id";

    public static String KEY_PASSWORD = "password";

    public static String KEY_MIN_QUANTITY = "min_quantity";
    public static String KEY_LOCATION_ID = "location_id";

    public static String KEY_PINCODE = "PinCode";

    public static String KEY_CITYCODE = "city";

    public static String KEY_STATECODE = "state";

    public static String KEY_CDATETIME = "CDateTime";

    public static String KEY_DATEKEY = "DateKey";

    public static String KEY_APPROXVOLUME = "approxVolume";

    public static String KEY_CONTACTPERSON = "ContactPerson";

    public static String KEY_CONTACTNUMBER = "ContactNumber";

    public static String KEY_COMPANY_NAME = "company_name";

    public static String KEY_CONFIRM_PASSWORD = "confirm_password";

    public static String KEY_OTP = "otp";

    public static String KEY_PHONE = "phone";
    public static  String KEY_SELECTED_VEHICLE_ID = "vehicle_id";
    public static  String KEY_POSTCODE = "postcode";
    public static  String EMAIL = "email_id";
    public static  String KEY_ADDRESS = "address";
    public static  String KEY_REMEMBER_ME = "remember_me";

    public static final String CONTAINER_QTY = "cantainer_qty";
    public static final String FIRST_NAME = "fname";
    /**
     * Static and never assigned here, so it stays null until some code sets it, and every reader
     * shares that one instance.
     */
    public static MySharedPreferences mPreference;

    /**
     * A plain int, not final, so code comparing against it reads its current value rather than a
     * value fixed when that code was built.
     */
    public static int PERMISSION_LOCATION_ACCESS = 102;
    public static String LOG_Must_Id = "logmustID";
    public static  String KEY_CUST_ID = "cust_id";

    public static final String NOTIFICATION_DATA = "notification_data";
}
