/*
 * Holds the app's shared constants as public static fields with no methods: key names for request
 * fields and screen extras, relative server endpoint paths, user-facing message texts, status,
 * role and list-type values, validation regexes, and int codes for activity results,
 * permission-style requests and loading dialogs. Other classes read these values directly through
 * the class name, so no state is passed around and no call order applies. Fields declared static
 * final with a literal initializer are compile-time constants. Several fields that are not final
 * act as process-wide mutable state. Many different names hold the same string, so such names
 * address the same entry wherever they serve as keys.
 */
package pcx.indianoil.in.utils;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and the class is not
 * final; every member is static and is read as Constants.NAME. A static final String or int with a
 * literal initializer is a constant variable: javac copies its value into every class that uses
 * it, so after editing one of these values every dependent class must be recompiled. The non-final
 * fields are read at run time instead.
 */
public class Constants {

    /**
     * Holds "LOGIN_TOKEN", which is a different key from LOGIN_TOKEN ("LoginToken") and KEY_LOGIN
     * ("Login"). Java string comparison and map lookup are case-sensitive, so the three never
     * address the same entry.
     */
    public static final String LOGIN = "LOGIN_TOKEN";
    /**
     * The literal is 12 characters long. If it is passed as an android.util.Log tag, that is
     * inside the 23-character limit that Log.isLoggable enforces on older API levels.
     */
    public static final String LOG_TAG = "Fuel-at-call";
    public static final String SWACHHBHARAT_THANK_YOU = "Thank You for your feedback!";
    /**
     * This endpoint path and the other URL_ fields are relative paths with no leading slash and
     * are not final. Any assignment to one is seen by every later reader in the process, javac
     * does not inline them, and they cannot serve as case labels in a String switch. Whatever base
     * they are appended to must end with a slash, or the last base segment and the first path
     * segment run together.
     */
    public static String URL_VERSION_CHECK = "MobileUtilityRest/GetAppLatestVersion";
    /**
     * Format pattern with exactly one %s placeholder. String.format(URL_PLAY_STORE, "a.b.c") puts
     * a.b.c after "id=". Calling format with no argument throws MissingFormatArgumentException,
     * and extra arguments are ignored.
     */
    public static String URL_PLAY_STORE = "https://play.google.com/store/apps/details?id=%s";
    public static String URL_SUBMIT_LOCATION = "MobileUtilityRest/SubmitDeliveryBoyCoordinates";
    /**
     * Holds the same path text as IB_URL_ACCOUNT_HIERARCHY, but the two are separate mutable
     * fields. Reassigning one at run time leaves the other unchanged, so code that must follow a
     * change has to read the field that was changed.
     */
    public static String URL_ACCOUNT_HIERARCHY = "FetchAccountHierarchyRest/FetchAccountHierarchy";
    public static String URL_DELETE_TOKEN = "ms_oauth/oauth2/endpoints/mailcustservice/tokens";
    public static String URL_GET_APP_KEY = "AppKeysRest/GetAppKeys";
    public static String URL_ACCESS_TOKEN = "FuelPartnerMgmtRestPS/AccessToken";
    /**
     * URL_VALIDATE_USER, URL_UPDATE_PASSWORD and URL_FETCH_VENDOR_LIST are single path segments
     * with no slash. Their neighbours have a two-segment "Service/Operation" form, so the prefix
     * joined to these decides which service they reach.
     */
    public static String URL_VALIDATE_USER = "ValidateUser";
    public static String URL_UPDATE_PASSWORD = "UpdatePassword";
    public static String URL_FETCH_PROFILE = "FuelPartnerMgmtRestPS/FetchProfile";
    public static String URL_FETCH_VENDOR_LIST = "FetchVendorList";
    /**
     * Both values equal their own field names and, like the URL fields, are not final. They are
     * read at run time, so code comparing against them sees any reassignment made earlier in the
     * process.
     */
    public static String REGISTER_GET = "REGISTER_GET";
    public static String REGISTER_PATCH = "REGISTER_PATCH";
    /**
     * A mutable static shared by all readers. On Android a static field lives only as long as the
     * process: if the system kills a background process, the field is back at its initializer when
     * the app restarts. A value set here is therefore not guaranteed to survive a return to the
     * app.
     */
    public static String MapActivityTitle = "";
    public static String IB_URL_ACCOUNT_HIERARCHY = "FetchAccountHierarchyRest/FetchAccountHierarchy";

    /**
     * A relative path to a users collection that ends with a v1 version segment. The version is
     * part of the literal, so reaching another API version means editing this string. The field is
     * not final, so it can also be replaced at run time.
     */
    public static String FUEL_AT_IOCL_REGISTER_URL = "iam/governance/selfservice/api/v1/users";

    /**
     * EXTERNAL_SYSTEM and SUB_SOURCE are key names, and their _VALUE partners hold the same text
     * "CA_Mobile". Because the two values are separate constants, either one can be changed
     * without touching the other.
     */
    public static final String EPIC_VALIDATE_CHANNEL = "EPICValidateChannel";
    public static final String EXTERNAL_SYSTEM = "ExternalSystem";
    public static final String EXTERNAL_SYSTEM_VALUE = "CA_Mobile";
    public static final String SUB_SOURCE = "SubSource";
    public static final String SUB_SOURCE_VALUE = "CA_Mobile";
    /**
     * LOGIN_TYPE is a key name but, unlike its neighbours, is not final. Its value can be
     * reassigned at run time and is not inlined into callers.
     */
    public static String LOGIN_TYPE = "LoginType";
    public static final String ISSUING_BANK_NAME = "IssuingBankName";
    public static final String MOSAMBEE_KEY = "MosambeeKey";
    public static final String EZETAP_KEY = "EztapKey";
    /**
     * DIGITAL_PAYMENT_GATEWAY and PAYMENT_GATEWAY_SOURCE both hold "GatewaySource". Used as keys
     * in one map, bundle or JSON object, a write through either replaces what the other stored.
     * GATEWAY_SOURCE_ID ("GatewaySourceId") is a separate key.
     */
    public static final String DIGITAL_PAYMENT_GATEWAY = "GatewaySource";
    public static final String PAYMENT_DEVICE_TYPE = "PaymentDeviceType";
    public static final String PAYMENT_GATEWAY_SOURCE = "GatewaySource";
    /**
     * Both device-type values are all lowercase. A check with equals accepts only that exact
     * casing, while equalsIgnoreCase also accepts capitalised input. KEY_EZETAP holds a string
     * that differs from PAYMENT_DEVICE_TYPE_EZETAP only in its first letter, so the two never
     * compare equal with equals.
     */
    public static final String PAYMENT_DEVICE_TYPE_MOSAMBEE = "mosambee";
    public static final String PAYMENT_DEVICE_TYPE_EZETAP = "ezetap";
    /**
     * This is a String, so it must be compared with equals against string data.
     * Integer.valueOf(2).equals(PAYMENT_GATEWAY_EZETAP) is false, and an int read from a response
     * has to be converted before comparing.
     */
    public static final String PAYMENT_GATEWAY_EZETAP = "2";
    public static final String EZETAP_INSTALLED = "EzetapInstalled";

    public static final String LPG_REQUEST_NUMBER_FOR_TRACKING = "Kindly use the Request No. for tracking and future reference.";

    public static final String LPG_GRIEVANCE_REQUEST = "Your Grievance Request has been raised successfully.";

    public static final String MECHANIC_SERVICE_STATUS = "Your Service Request has been submitted!";

    /**
     * Declared as CharSequence rather than String, so it is not a constant variable: it is not
     * inlined, cannot be a switch case label, and must be converted with toString() where a String
     * is required. It can be passed directly to any method that takes a CharSequence.
     * INVALID_INPUT is declared the same way.
     */
    public static final CharSequence SAP = "SAP Code is required";

    /**
     * The ON_BOARDING_ADDRESS_ values repeat keys declared further down: STATE, ADDRESS_1 to
     * ADDRESS_3, DISTRICT, LANDMARK, PINCODE and CITY hold the same strings. ZIPCODE ("ZipCode")
     * and PIN_CODE_MI ("PinCode") differ from "Pincode" in content or case, so they are separate
     * keys.
     */
    public static final String ON_BOARDING_ADDRESS_STATE = "State";
    public static final String ON_BOARDING_ADDRESS_1 = "Address1";
    public static final String ON_BOARDING_ADDRESS_2 = "Address2";

    public static final String ON_BOARDING_ADDRESS_3 = "Address3";
    public static final String ON_BOARDING_ADDRESS_DISTRICT = "District";
    public static final String ON_BOARDING_ADDRESS_LANDMARK = "Landmark";
    public static final String ON_BOARDING_ADDRESS_PINCODE = "Pincode";
    public static final String ON_BOARDING_ADDRESS_CITY = "City";

    /**
     * CUSTOMER_FIRST_NAME and CUSTOMER_LAST_NAME equal FIRST_NAME and LAST_NAME ("FirstName" /
     * "LastName"). The spaced "First Name" and "Last Name" labels further down are different
     * strings.
     */
    public static final String CUSTOMER_FIRST_NAME = "FirstName";
    public static final String CUSTOMER_LAST_NAME = "LastName";
    public static final String ADDED_PRODUCTS = "Added Products";
    public static final String UPDATED_PRODUCT_LIST = "updated List";
    /**
     * DELIVERED and INSTALLED are uppercase, while INVOICED is mixed case and
     * DELIVERYMODE_DELIVERED is "Delivered". A status test with equals therefore matches only the
     * exact casing stored in each constant.
     */
    public static final String DELIVERED = "DELIVERED";
    public static final String INSTALLED = "INSTALLED";
    public static final String INVOICED = "Invoiced";

    public static final String LOGIN_TYPE_VALUE = "";

    public static final String CA_TYPE = "Type";

    public static final String POA = "POA";
    public static final String POI = "POI";

    public static final String MI = "MI";

    /**
     * This is the SCIM PatchOp message URN, the same text as SCHEMAS_VALUE. Together with SCHEMAS,
     * OPERATIONS, OP, OP_VALUE, PATH, PATH_VALUE and VALUE it supplies every name needed for a
     * SCIM patch body of the form
     * {"schemas":[SCHEMA_ARRAY],"Operations":[{"op":"replace","path":PATH_VALUE,"value":…}]}. Per
     * SCIM, "schemas" is an array, so the URN goes inside brackets.
     */
    public static final String SCHEMA_ARRAY = "urn:ietf:params:scim:api:messages:2.0:PatchOp";
    public static final String ACCOUNT = "Account";
    public static final String PLANT = "Plant";
    public static final String SITE = "site";
    public static final String SerialNumber = "SerialNumber";

    /**
     * Task types are strings: "0", "1" here and "5555" in TASK_TYPE_SURVEY. Compare them with
     * equals. "0".equals("00") is false, and an int task code must be converted with
     * String.valueOf first.
     */
    public static final String TASK_TYPE = "TASK_TYPE";
    public static final String TASK_TYPE_REFILL = "0";
    public static final String TASK_TYPE_INSTALLATION = "1";

    // common constants
    public static final String ERROR_NULL = null;

    public static final String DELIVERY_CONFIRMATION_LIST = "DeliveryConfirmationList";


    public static final String FEEDBACK_QUESTION_DESCRIPTION = "FeedbackQuestionDescription";
    public static final String FEEDBACK_QUESTION_RATING = "FeedbackQuestionRating";
    public static final String IS_REMEMBER = "IS_REMEMBERED";

    /**
     * These error markers mix lowercase ("http", "no data", "date", "documents") and uppercase
     * ("OSB", "SBL", "SAP-02"). A case-sensitive contains finds the lowercase ones only in
     * lowercased text: "No data found".contains(ERROR_NO_DATA) is false, but after toLowerCase()
     * it is true.
     */
    public static final String ERROR_HTTP = "http";
    public static final String ERROR_OSB = "OSB";
    public static final String ERROR_NO_DATA = "no data";
    public static final String ERROR_SBL = "SBL";
    public static final String ERROR_SAP_02 = "SAP-02";
    public static final String ERROR_NO_DATE = "date";
    public static final String ERROR_CODE_100 = "100";
    public static final String ERROR_NO_DOCUMENTS = "documents";

    public static final String DELIVERY_CONFIRMATION_TYPE = "DeliveryConfirmationType";
    /**
     * The scan keys use lower camel case ("qrCode", "qrType", "cans", "legs", "batch", "skuCode"),
     * unlike the PascalCase keys around them. A lookup must use the exact spelling, so "QrCode"
     * misses an entry stored under SCAN_QR_CODE.
     */
    public static final String SCAN_QR_CODE = "qrCode";
    public static final String DELIVERY_CONFIRMATION_LATITUDE = "DeliveryConfirmationLatitude";
    public static final String DELIVERY_CONFIRMATION_LONGITUDE = "DeliveryConfirmationLongitude";
    public static final String DELIVERY_REQUEST_COUNT = "DeliveryConfReqCount";
    public static final String ERROR_MSG_WCC = "WCC Error";

    public static final String EXPECTED_DELIVERY_DATE = "ExpectedDeliveryDate";
    public static final String INTENT_INTEGRATION_ID = "mIntegrationId";
    /**
     * Two JSON media types, with and without a charset parameter. Under HTTP rules charset names
     * compare case-insensitively, so "utf-8" here and "UTF-8" in LOGIN_CONTENT_TYPE name the same
     * encoding. A byte-for-byte string comparison of whole headers still treats them as different.
     */
    public static final String CONTENT_TYPE_1 = "application/json;charset=utf-8";
    public static final String HTML = "html";
    public static final String CONTENT_TYPE = "application/json";


    /**
     * USER_SESSION_TRACKING_ID and USER_TRACKING_ID are distinct keys. Neither equals TRACKING_ID
     * or TRACKING_ID_KEY, which both hold "TrackingId".
     */
    public static final String USER_SESSION_TRACKING_ID = "UserSessionTrackingId";
    public static final String USER_TRACKING_ID = "UserTrackingId";


    /**
     * Role values are exact strings, some containing spaces. Using contains("Stockist") matches
     * all four stockist values ("Stockist", "Stockist Proprietor", "Stockist Manager", "Stockist
     * Employee"), and contains("Manager") matches both "Manager" and "Stockist Manager". Only
     * equals tells one role apart from another.
     */
    public static final String EMPLOYEE_ROLE = "EmployeeRole";
    public static final String EMPLOYEE_ROLE_DEALER = "Dealer";
    public static final String EMPLOYEE_ROLE_MECHANIC = "Mechanic";
    public static final String EMPLOYEE_ROLE_FTL = "Ftl";

    /**
     * "Proprietor" is also the ending of EMPLOYEE_ROLE_STOCKIST_1, so endsWith("Proprietor")
     * matches both. The second distributor role is EMPLOYEE_ROLE_DISTRIBUTOR_2 ("Manager").
     */
    public static final String EMPLOYEE_ROLE_DISTRIBUTOR_1 = "Proprietor";
    public static final String EMPLOYEE_ROLE_LPG = "LPG";
    public static final String EMPLOYEE_ROLE_LUBES = "Lubes";
    public static final String EMPLOYEE_ROLE_RETAIL = "Retail";
    public static final String EMPLOYEE_ROLE_IB = "IB";
    public static final String EMPLOYEE_ROLE_STOCKIST = "Stockist";
    public static final String EMPLOYEE_ROLE_STOCKIST_1 = "Stockist Proprietor";
    public static final String CLOSED = "Closed";
    public static final String PROPOSED_DATE = "ProposedDate";
    public static final String CANCELLATION_REASON = "CancellationReason";
    /**
     * COUNT_CASH, COUNT_CREDIT and COUNT_NEW_ORDER are lowercase keys. COUNT_PENDING and
     * COUNT_COMPLETED use lower camel case, and COUNT is "Count", so none of them collide.
     */
    public static final String COUNT_CASH = "cash";
    public static final String COUNT_CREDIT = "credit";
    public static final String COUNT_NEW_ORDER = "newOrder";


    public static final String DEALER_TO_MONTH = "ToMonth";
    public static final String DEALER_TO_YEAR = "ToYear";

    public static final String BIOMETRICXML = "biometricxml";
    public static final String IS_FINGER_PRINT_BIOMETRIC = "isFP";

    public static final String LPG_ID = "LPG_ID";

    /**
     * These flag keys do not repeat their field names ("isLPGIDSearch" for IS_CUST_ID_SEARCH).
     * Reader and writer must both use the constant; typing a spelling derived from the field name
     * reaches a different key.
     */
    public static final String IS_CUST_ID_SEARCH = "isLPGIDSearch";

    public static final String IS_AADHAR_SEARCH = "isAADHARSearch";
    public static final String Aadhar = "Aadhar";
    /**
     * ENC_PAYLOAD is "EncPayload". UPDATED_ENC_PAYLOAD and UPDATED_ENC_PAYLOAD_KEY both hold
     * "UpdatedEncPayload", so either name reaches that one entry.
     */
    public static final String ENC_PAYLOAD = "EncPayload";
    public static final String EKYC_FLAG = "eKycFlag";
    /**
     * EKYC_AADHAR_NUMBER equals AADHAR_NUMBER and AadharNumber. EKYC_CONSUMER_ID ("CustomerID")
     * equals CUSTOMER_ID and CUSTOMERID. EKYC_MOBILE_NUMBER equals MOBILE_NUMBER and
     * LOYALTY_TRANSACTION_MOBILE_NUMBER. In a shared map these names overwrite one another.
     */
    public static final String EKYC_AADHAR_NUMBER = "AadharNumber";
    public static final String EKYC_CONSUMER_ID = "CustomerID";
    public static final String EKYC_MOBILE_NUMBER = "MobileNumber";

    /**
     * IN_PROGRESS contains a space ("IN PROGRESS"), not an underscore. Status values therefore
     * cannot be derived from enum-style constant names by simple replacement.
     */
    public static final String ASSIGNED = "ASSIGNED";
    public static final String IN_PROGRESS = "IN PROGRESS";
    public static final String EXWTRUCKNUMBER = "EXWTruckNumber";
    public static final String DDPTRUCKNUMBER = "DDPTruckNumber";
    /**
     * BOOKING_REFERENCE is "BookingReferenceNumber", while BOOKING_REFERENCE_NUMBER is the shorter
     * "BookingReferenceNo". The two are different keys despite the names suggesting the reverse.
     */
    public static final String BOOKING_REFERENCE = "BookingReferenceNumber";
    public static final String DEALER_CCA = "CCA";
    /**
     * WCC and ERROR_WCC both hold "WCC". A contains("WCC") test is also true for ERROR_CODE_WCC
     * ("WCC-100") and ERROR_MSG_WCC ("WCC Error"), so exact matching needs equals.
     */
    public static final String WCC = "WCC";
    public static final String ERROR_WCC = "WCC";


    public static final String TRANSACTION_ID = "TransactionId";
    public static final String REQUIRED_DELIVERY_DATE = "RequiredDeliveryDate";
    public static final String ACTIVITYUID = "ActivityUID";
    public static final String KEY_SCAN = "Scan";
    public static final String KEY_LOGIN = "Login";
    /**
     * Three distinct request codes (1111, 2222, 3333) let one result handler tell the scan callers
     * apart. Request codes passed through a FragmentActivity must fit in its lower 16 bits; the
     * largest request code in this class, 10015, is well under 65536.
     */
    public static final int ScanSKUCodeActivity = 1111;
    public static final int ScanSKUCodeActivityForStockist = 2222;
    public static final int ScanSKUCodeActivityForCA = 3333;

    /**
     * The four pop-up actions take the distinct values 1 to 4, so they can appear together as
     * switch case labels. Java rejects a switch with two case labels of the same value at compile
     * time.
     */
    public static final int SHOW_DIALOG_POP_UP = 1;

    public static final int SHOW_LOGIN_POP_UP = 2;

    public static final int SHOW_PROGRESS_POP_UP = 3;

    public static final int HIDE_PROGRESS_POP_UP = 4;
    /**
     * The loading codes fill 100 to 134 with each number used once, even though the declarations
     * are not in numeric order: LOADING_DATA (101) comes before LOADING_PROFILE (100), and
     * LOAD_ACCOUNT_HIERARCHY (130) comes after SUBMITTING_DATA (131). A separate group holds 160
     * to 162. The next unused values are 135 and 163.
     */
    public static final int LOADING_DATA = 101;

    /**
     * AUTHENTICATING_LOGIN and AUTHENTICATING_VERSION (128 and 129) sit in the same number range
     * as the LOADING_ codes, so they can share one switch with them without clashing.
     */
    public static final int AUTHENTICATING_LOGIN = 128;

    public static final int AUTHENTICATING_VERSION = 129;


    public static final int LOADING_PROFILE = 100;

    public static final int LOADING_RETURN = 102;

    public static final int LOADING_CONFIRMATION = 103;

    public static final int LOADING_CONSUMER_DETAILS = 104;

    public static final int LOADING_CREATE_ORDER = 105;

    public static final int LOADING_CASH_MEMO = 106;

    public static final int LOADING_DELIVERY_CONFIRMATION = 107;

    public static final int LOADING_SYNCING = 108;

    public static final int LOADING_TASK_LIST = 109;

    public static final int LOADING_SERVICE_LIST = 110;


    public static final int LOADING_SERVICE_CONFIRMATION = 111;

    public static final int LOADING_SUPPLY_LOCATION = 112;

    public static final int LOADING_EQUIPMENT = 113;

    public static final int LOADING_DISTRIBUTOR_HOME = 114;

    public static final int LOADING_DISTRIBUTOR_INVOICE = 115;

    public static final int LOADING_DISTRIBUTOR_OPEN_ORDER = 116;

    public static final int LOADING_DISTRIBUTOR_CANCEL_ORDER = 117;

    public static final int LOADING_DISTRIBUTOR_PRODUCT = 118;

    public static final int LOADING_DISTRIBUTOR_HISTORY = 119;

    public static final int LOADING_DISTRIBUTOR_HISTORY_DETAIL = 120;

    public static final int LOADING_DISTRIBUTOR_PAD_BALANCE = 121;

    public static final int LOADING_DISTRIBUTOR_PAYER = 122;

    public static final int LOADING_RESEND_PASS_CODE = 123;
    public static final int LOADING_VALIDATING_CONSUMER = 124;

    public static final int LOADING_SERVICE_ACTION_LIST = 125;

    public static final int LOADING_DISTRIBUTOR_SAP_STATUS = 126;

    public static final int LOADING_COMPLETED_SERVICE_LIST = 127;

    public static final int SUBMITTING_DATA = 131;

    /**
     * Declared after SUBMITTING_DATA but numbered one lower. Declaration order does not affect the
     * values.
     */
    public static final int LOAD_ACCOUNT_HIERARCHY = 130;


    public static final int LOAD_SUBMITTING_DETAILS = 132;

    public static final int LOAD_LOYALTY_MEMBERSHIP = 133;
    public static final int LOADING_LEAD_CONFIRMATION = 134;


    /**
     * LUBES_RELATION_SHIP_TYPE and IB_SELECTED_RELATIONSHIP_TYPE both hold "RelationshipType" and
     * therefore address the same entry.
     */
    public static final String LUBES_RELATION_SHIP_TYPE = "RelationshipType";
    /**
     * "Invalid user id" is a prefix of IDAM_ERROR_DESCRIPTION ("Invalid user id or password"). A
     * startsWith or contains test for the shorter text also matches the longer one, so only equals
     * separates the two messages.
     */
    public static final String IDAM_USER_ERROR_DESCRIPTION = "Invalid user id";
    /**
     * The text carries an HTML font tag with a colour attribute. It shows coloured only after
     * conversion with Html.fromHtml; passing the raw string to setText displays the tags
     * literally. REFILL_CONFIRM_TOTAL_AMOUNT has the same form.
     */
    public static final String REACH_US_CONTACT_NUMBER = "For any queries, you can reach us at <font color='#F37022'>18000000000</font>";
    public static final String IDAM_ERROR_DESCRIPTION = "Invalid user id or password";
    public static final String IDAM_ERROR = "error";
    public static final String MOTHER_FirstNAME = "Mother's FirstName is required";
    public static final String MOTHER_LASTNAME = "Mother's LastName is required";
    public static final String RELATIVE_FIRSTNAME = "Relative firstname is required";
    public static final String RELATIVE_LASTNAME = "Relative lastname is required";
    /**
     * Matches exactly ten characters: five uppercase letters, four digits, one uppercase letter.
     * With String.matches the whole input must fit, so "ABCDE1234F" passes, while "abcde1234f" and
     * "ABCDE1234" fail. With Matcher.find, a longer string containing such a run also matches,
     * because the pattern has no anchors.
     */
    public static final String PAN_NO_PATTERN = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
    public static final String PAN_CARD_NAME = "13";
    public static final String PAN_NO_ERROR = "Invalid PAN number";
    public static final String BANK_NAME = "Bank name is required";
    public static final String BRANCH_NAME = "Branch name is required";


    public static final String CUSTOM_DOC_META_DATA = "CustomDocMetaData";
    public static final String DU_TYPE_CODE = "DuTypeCode";

    public static final String EMAIL_AND_PHONE = "Email ID or Mobile Number is required";
    public static final String IFSC = "IFSC or MICR Code is required";
    public static final String IFSC_CODE = "IFSC Code is required";


    /**
     * GRANT_TYPE_KEY and GRANT_TYPE both hold "grant_type", the OAuth 2 token-request parameter
     * name. With SCOPE, USER_NAME_LOGIN, PASSWORD_LOGIN and ASSERTION they form fields of a
     * form-urlencoded body, which is what LOGIN_CONTENT_TYPE declares.
     */
    public static final String GRANT_TYPE_KEY = "grant_type";
    /**
     * A SCIM attribute path whose last segment is passwd. In the patch body described at
     * SCHEMA_ARRAY it is the value of the "path" member of a replace operation, and the new
     * password goes under "value".
     */
    public static final String PATH_VALUE = "urn:ietf:params:scim:schemas:extension:oracle:2.0:IDM:User:passwd";


    public static final String SCAN_CANS = "cans";

    public static final String SCAN_QR_TYPE = "qrType";


    public static final String SCAN_NAME = "name";
    public static final String SCAN_LEG = "legs";


    /**
     * SCANNED_VOUCHER_CODE ("voucherCode") differs only in case from
     * LOYALTY_TRANSACTION_LOYALTY_VOUCHER_CODE ("VoucherCode"), so the two keys never collide.
     */
    public static final String SCANNED_VOUCHER_CODE = "voucherCode";
    public static final String SCANNED_VOUCHER_AMOUNT = "voucherAmount";

    public static final String PR_NUMBER = "PRNumber";

    // Fuel at IOCL LOGIN Related Values

    public static final String LOGIN_USER_NAME = "LoginUserName";
    /**
     * The LOGIN_USER_ keys share a "LoginUser" prefix, but LOGIN_USER_EMPLOYEE_TYPE,
     * LOGIN_USER_MOBILE and LOGIN_USER_EMAIL further down are plain lowercase words. A prefix scan
     * over stored keys will not find those three.
     */
    public static final String LOGIN_USER_ROLE = "LoginUserRole";
    public static final String LOGIN_USER_URI = "LoginUserUri";
    public static final String LOGIN_USER_UCMID = "LoginUserUcmid";
    public static final String LOGIN_USER_PARTNER_CODE = "LoginUserPartnerCode";
    public static final String LOGIN_USER_DEVICE_ID = "LoginUserDeviceId";
    public static final String LOGIN_USER_ID = "LoginUserId";
    public static final String ACCESS_TOKEN = "AccessToken";

    /**
     * AUTH_PASSWORD is "auth_password", a different key from the five constants that hold
     * "password" (PASSWORD_LOGIN, PASSWORD_KEY, PASSWORD and others) and from PASSWORD_U
     * "Password".
     */
    public static final String AUTH_PASSWORD = "auth_password";


    /**
     * ASSERTION is the parameter that carries a JWT in an assertion-style token request.
     * GRANT_TYPE_LOGIN_2, whose literal ends in /jwt, is the grant_type value sent with it.
     */
    public static final String ASSERTION = "assertion";
    public static final String GRANT_TYPE_LOGIN_2 = "oracle-idm:/oauth/grant-type/resource-access-token/jwt";

    /**
     * SCOPE_LOGIN and SCOPE both hold "scope". OAuth 2 sends several scopes as one space-separated
     * value, so combining two of the ".me" scope strings needs exactly one space between them.
     */
    public static final String SCOPE_LOGIN = "scope";
    public static final String SCOPE_LOGIN_VALUE = "UserProfile.me";
    public static final String SCOPE_LOGIN_VALUE_IB_MOBILE = "IOCLIBCustomerMobileService.me";
    public static final String SCOPE_LOGIN_VALUE_IB_EMAIL = "IOCLIBCustomerMailService.me";
    public static final String SCOPE = "scope";
    public static final String GRANT_TYPE = "grant_type";

    /**
     * USER_NAME_LOGIN and USERNAME hold "username". USER_NAME is "UserName" and USER_ID is
     * "userid", so all three are separate keys.
     */
    public static final String USER_NAME_LOGIN = "username";

    public static final String OTP_VALUE = "OtpValue";

    public static final String PASSWORD_LOGIN = "password";

    public static final String FIRST_NAME = "FirstName";

    public static final String LAST_NAME = "LastName";


    /**
     * These three keys are lowercase single words. LOGIN_USER_EMAIL ("email") differs from EMAIL
     * ("Email") by case and is a separate key.
     */
    public static final String LOGIN_USER_EMPLOYEE_TYPE = "employeeType";
    public static final String LOGIN_USER_MOBILE = "mobile";
    public static final String LOGIN_USER_EMAIL = "email";
    public static final String EMPLOYEE_ROLE_IB_PRIMARY_CUSTOMER = "IB Primary Customer";
    public static final String LOGIN_EXPIRES_IN = "LoginExpiresIn";
    public static final String LOGIN_ID = "LoginId";
    public static final String MIDDLE_NAME = "MiddleName";

    public static final String REQ = "Required";
    public static final String EMAIL_INVALID_ID = "Invalid Email Address";
    public static final String INVALID_MOBILE_NUMBER = "Invalid Mobile No";
    public static final String TYPE_OF_TASK = "TypeOfTask";
    public static final String SIGNATURE_IMAGE = "SignatureImage";
    public static final String TYPE_OF_ACTION = "TypeofAction";
    /**
     * TYPE_OF_ACTION is "TypeofAction" with a lowercase o, while TYPE_OF_TASK is "TypeOfTask". The
     * action values CONFIRM and RETURN are uppercase, and RETURNED is its own value.
     */
    public static final String TYPE_OF_ACTION_CONFIRM = "CONFIRM";
    public static final String TYPE_OF_ACTION_RETURN = "RETURN";
    public static final String RETURNED = "RETURNED";
    /**
     * APP_OS and APP_OS_VALUE form a key/value pair; the value names the platform the app runs on.
     */
    public static final String APP_OS = "AppOS";
    public static final String APP_OS_VALUE = "Android";
    public static final String STATE_OFFICE_ID = "StateOfficeId";
    public static final String ZIPCODE = "ZipCode";
    public static final String LANDMARK = "Landmark";
    public static final String DISTRICT = "District";
    public static final String CITY = "City";
    public static final String STATE = "State";
    public static final String TANK_ID = "TankId";
    public static final String TANK = "Tank";
    public static final String NUMBER = "Number";
    public static final String NOZZLE = "Nozzle";
    public static final String NOZZLE_TYPE_CODE = "NozzleTypeCode";
    public static final String SUPPLIER_PLANT_ID = "SupplierPlantId";
    public static final String IS_IB_LOGIN = "IsIBLogin";
    public static final String LOB_DIVISION = "LobDivision";
    /**
     * LUBES_DISTRIBUTION_CHANNEL ("distribution_channel") and LUBES_DIVISION ("division") are
     * lowercase. CREATE_ORDER_DISTRIBUTION_CHANNEL ("DistributionChannel") and DIVISION
     * ("Division") are separate keys.
     */
    public static final String LUBES_DISTRIBUTION_CHANNEL = "distribution_channel";
    public static final String DIVISION = "Division";
    public static final String DIVISION_ID = "DivisionId";
    /**
     * IB_SEARCH_CRITERIA is a key and IB_SEARCH_CRITERIA_VALUE ("Profile") is the value written
     * under it.
     */
    public static final String IB_SEARCH_CRITERIA = "SearchCriteria";
    public static final String MOBILE_NO = "MobileNo";
    public static final String IB_SEARCH_CRITERIA_VALUE = "Profile";
    public static final String LUBES_DIVISION = "division";
    public static final String DOB = "Dob";
    public static final String GENDER = "Gender";
    public static final String ADDRESS_1 = "Address1";
    public static final String ADDRESS_2 = "Address2";
    public static final String ADDRESS_3 = "Address3";
    public static final String POST_OFFICE = "PostOffice";
    public static final String VILLAGE_TOWN_CITY = "VillageTownCity";
    public static final String SUB_DISTRICT = "SubDistrict";
    public static final String SOLD_TO_PARTY = "SoldToParty";
    public static final String SHIP_TO_PARTY = "ShipToParty";
    public static final String BILL_TO_PARTY_CODE = "BillToPartyCode";
    public static final String PAYER_CODE = "PayerCode";
    public static final String EMPLOYEE_ID = "EmployeeID";
    public static final String EMPLOYEE_LOB = "EmployeeLOB";
    public static final String ATTENDANT_NAME = "AttendantName";
    /**
     * CA_ATTENDANT_ID and ATTENDANT_ID both hold "AttendantId". The partner relationship keys
     * differ only in one letter's case: CA_PARTNER_REL_UCM_ID and DEALER_REL_UCM_ID hold
     * "PartnerRelationShipUCMId", while PARTNER_REL_UCM_ID holds "PartnerRelationshipUCMId", so
     * those are two distinct keys.
     */
    public static final String CA_ATTENDANT_ID = "AttendantId";
    public static final String CA_REL_UCM_ID = "RelationShipUCMId";
    public static final String CA_PARTNER_REL_UCM_ID = "PartnerRelationShipUCMId";
    public static final String CA_VOUCHER_NUMBER = "VoucherNumber";
    public static final String ATTENDANT_ID = "AttendantId";
    public static final String TNT_REL_ID = "RelationshipId";
    public static final String PARTNER_REL_UCM_ID = "PartnerRelationshipUCMId";
    /**
     * IB_RELTYPE and PARTNER_RELTYPE both hold "RelType". The two relation-type values below are
     * strings and must be compared with equals.
     */
    public static final String IB_RELTYPE = "RelType";
    public static final String DEALER_RELTYPE_VALUE = "103";
    public static final String PARTNER_RELTYPE_VALUE = "101";
    /**
     * These codes are values for the LIST_OF_VAL_TYPE key ("ListOfValType"). Each is an uppercase
     * literal and selects a list only on an exact match.
     */
    public static final String LOV_TYPE_VALUE_VEHICLE_TYPE = "EPIC_LOY_VEHICLE";
    public static final String LOV_TYPE_VALUE_VEHICLE_MODEL = "EPIC_ASSET_MODEL";
    public static final String LOV_TYPE_VALUE_VEHICLE_MAKE = "EPIC_ASSET_MAKE";
    public static final String LOV_TYPE_VALUE_FUEL_TYPE = "AUTO_FUEL_TYPE";
    public static final String LIST_OF_VAL_TYPE_VALUE_1 = "TODO_TYPE";
    public static final String LIST_OF_VAL_TYPE_VALUE_2 = "EPIC_MI_SUB_CATEGORY";
    public static final String LIST_OF_VAL_TYPE_VALUE_LEAD = "EPIC_LDM_LOB";
    public static final String LIST_OF_VAL_TYPE = "ListOfValType";
    public static final String LIST_OF_VAL_TYPE_LOB_DIVISION = "EPIC_LDM_LOB_DIVISION";
    /**
     * PARENT_LOV_TYPE_VALUE_DIVISION_IB and IB_INSTITUTIONAL_SALES_VALUE hold the same
     * "Institutional Sales" text.
     */
    public static final String PARENT_LOV = "ParentLOV";
    public static final String SUBLIST_VALUE = "SubListValue";
    public static final String InputValue = "InputValue";
    public static final String PARENT_LOV_TYPE_VALUE_DIVISION_IB = "Institutional Sales";
    public static final String PARTNER_BACKLOG = "PartnerBacklog";
    public static final String PARTNER_BACKLOG_THRESHOLD = "PartnerBacklogThreshold";
    public static final String IB_PAYER_CODE_LOB = "Lob";
    public static final String IB_MONTH = "Month";
    public static final String IB_YEAR = "Year";
    public static final String EMAIL_DUBLICATE_ERROR = "The email id you have entered already exist in our system. Kindly choose another email id for registration or login using  your existing id.";

    public static final String MI_DETAILS = "MIDetails";
    public static final String MI_VALUE = "MIValue";
    public static final String PIN_CODE_MI = "PinCode";
    public static final String MI_TYPE = "txt";
    /**
     * The loyalty customer keys use lower camel case ("cardNumber", "memberNumber", "xrPoints"),
     * which differs from the uppercase LOYALTY_TRANSACTION_ keys further down.
     */
    public static final String LOYALTY_CUSTOMER_CARD_NUMBER = "cardNumber";
    public static final String LOYALTY_CUSTOMER_MEMBER_NUMBER = "memberNumber";
    public static final String LOYALTY_CUSTOMER_XR_POINTS = "xrPoints";

    public static final String DOCUMENT_ID = "DocumentId";
    public static final String ERROR_SUB_CODE_SUCCESS = "403";
    public static final String MATERIAL = "Material";
    public static final String COUNT = "Count";
    /**
     * Error and success codes are strings. "0".equals(" 0") is false, so surrounding spaces in
     * received codes make an equals check fail unless they are trimmed first.
     */
    public static final String ERROR_CODE_1 = "1";
    /**
     * These network markers and ERROR_TIMEOUT are lowercase. Exception text such as "Connection
     * refused" contains ERROR_NETWORK_FAILED_2 only after toLowerCase().
     */
    public static final String ERROR_NETWORK_FAILED_1 = "network connectivity";
    public static final String ERROR_NETWORK_FAILED_2 = "connection refused";
    public static final String ERROR_NETWORK_FAILED_3 = "unable to resolve host";
    public static final String ERROR_TIMEOUT = "timeout";
    public static final CharSequence INVALID_INPUT = "Invalid Input";
    public static final String PROPERTY = "Property";
    /**
     * OP ("op") and OP_VALUE ("replace") are the operation name and operation type of a SCIM patch
     * entry, as laid out at SCHEMA_ARRAY.
     */
    public static final String OP_VALUE = "replace";
    public static final String OP = "op";
    public static final String LOGIN_USER_APP_KEY_DUMMY = "12345";
    public static final String LOGIN_USER_APP_KEY = "mposappkey";
    public static final String PASSWORD_KEY = "password";
    /**
     * An int that is not final, so it is read at run time and can be reassigned for every later
     * reader. The unit is fixed by whichever API receives the number.
     */
    public static int APICONNECTIONTIMEOUT = 180;
    public static final String EMAIL_ADDRESS = "EmailAddress";
    public static final String Promotion = "Promotion";
    public static final String Scheme = "Scheme";
    public static final String SchemeType = "SchemeType";
    public static final String SchemeSubType = "SchemeSubType";
    public static final String SMS_UNQ_ID = "SMSUniqueId";
    public static final String SMS_CONTENT = "SMSContent";
    public static final String SMS_REQ_TYPE = "SMSRequestType";
    public static final String SMS_TYPE = "SMSType";
    public static final String QUESTIONDETAILS = "QuestionDetails";
    public static final String QuestionId = "QuestionId";
    public static final String QuestionName = "QuestionName";
    public static final String DAC_CODE_KEY = "DeliveryConfirmationPasscode";
    /**
     * SOURCE_KEY and SOURCE both hold "Source". SOURCE_VALUE, PAYMENT_CHANNEL_VALUE and
     * REQUEST_SOURCE_GRIVANCE all hold "Mobility", but each can be edited independently.
     */
    public static final String SOURCE_KEY = "Source";
    public static final String CURRENT_LATITUDE = "CurrentLatitude";
    public static final String CURRENT_LONGITUDE = "CurrentLongitude";
    public static final String SOURCE_VALUE = "Mobility";
    public static final String INVOICE_ID = "InvoiceId";
    /**
     * UNIQUE_RECORD_ID ("UniqueRecordID") and UNIQUE_RECORD_ID_1 ("UniqueRecordId") differ only in
     * the case of the final letter. A JSON field or map key matches only one of them.
     */
    public static final String UNIQUE_RECORD_ID = "UniqueRecordID";
    public static final String UNIQUE_RECORD_ID_1 = "UniqueRecordId";
    public static final String GRADECODE = "GradeCode";
    public static final String RelativeFirstName = "RelativeFirstName";
    public static final String RelativeLastName = "RelativeLastName";
    public static final String RelativeMiddleName = "RelativeMiddleName";
    public static final String SelectRelative = "SelectRelative";
    public static final String TAXK3 = "TAXK3";
    public static final String TAX = "TAX";
    /**
     * LINE_ITEMS ("lineItems") and LINE_ITEM ("LineItem") differ in case and plural form, so they
     * are separate keys.
     */
    public static final String LINE_ITEMS = "lineItems";
    public static final String LINE_ITEM = "LineItem";
    public static final String GSTN_SAP_CODE = "GSTNSAPCode";
    public static final String RECEIPT_NUMBER = "RECEIPT_NUMBER";
    public static final String BAR_CODE_VALUE = "BarCodeValue";
    public static final String PARTNER_CODE = "PartnerCode";
    public static final String CONTENT_ID = "ContentId";
    public static final String PARTNER_ROLE = "PartnerRole";
    /**
     * PRODUCTCODE and PRODUCT_CODE both hold "ProductCode". TRACKING_SHORT_CODE is
     * "ProductShortCode", another key.
     */
    public static final String PRODUCTCODE = "ProductCode";
    public static final String SubmitDetails = "SubmitDetails";
    public static final String PURPOSE = "Purpose";
    public static final String TRACKING_ID_KEY = "TrackingId";
    public static final String ROLE = "Role";
    public static final String USERS = "Users";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String EMAIL_ID = "EmailId";
    public static final String MOBILE_NUMBER = "MobileNumber";
    public static final String LOB = "LOB";
    public static final String ALPHANUMERIC = "alphanumeric";
    public static final String CATEGORYNAME = "categoryName";
    public static final String CATEGORYID = "CategoryId";
    public static final String LOAD_DISPATCH = "Load Dispatch";
    public static final String EXCISE_CONSESSION_SELECTION = "ExciseConsessionSelection";
    public static final String LUBRICANT_SALE = "LubricantSale";
    public static final String CASH_SALE = "CashSale";
    public static final String WALLET_SALE = "WalletSale";
    public static final String CREDIT_SALE = "CreditSale";
    public static final String CREDIT_CUSTOMER_SALE = "CreditToCustomerSale";
    public static final String CATEGORY_SALES = "CategorySales";
    public static final String CASH_MEMO = "CashMemo";
    public static final String COUNT_PENDING = "countPending";
    public static final String COUNT_COMPLETED = "countCompleted";
    public static final String ADD_SALE_DETAILS = "AddSaleDetailsData";
    /**
     * The identifiers REQUIRED_DElIVERY_DATE and REQUIRED_DELIVERY_DATE differ only in the case of
     * one letter; Java identifiers are case-sensitive, so both compile as separate fields. This
     * one holds its own name as its value, while the other holds "RequiredDeliveryDate".
     * INTENT_REQUIRED_DELIVERY_DATE ("ReqdDeliveryDate") is a third spelling.
     */
    public static final String REQUIRED_DElIVERY_DATE = "REQUIRED_DElIVERY_DATE";
    /**
     * LPGId and LpgId are two fields whose names and values differ only in case. They are
     * different keys.
     */
    public static final String LPGId = "LPGId";
    public static final String LpgId = "LpgId";
    public static final String PartNumber = "PartNumber";
    public static final String PREquipmentMake = "PREquipmentMake";
    /**
     * Holds the same "RequiredDeliveryDate" text as REQUIRED_DELIVERY_DATE, so either name reaches
     * the same entry.
     */
    public static final String REQUIRED_DELIVERY_DATE_REQ = "RequiredDeliveryDate";
    public static final String CONTACT_ROW_ID = "ContactRowId";
    public static final String WCC_DOC_ID = "WCCDocId";
    public static final String WCC_WCCDocIdCONTENT_ID = "WCCContentId";
    public static final String OTP_ENTER = "Please enter OTP";
    public static final String OTP = "OTP";
    /**
     * DELIVERY_SEARCH_BY is the key, and SEARCH_BY_VALUE_SELF, _ORDER and _ACROSS further down are
     * uppercase values written under it.
     */
    public static final String DELIVERY_SEARCH_BY = "SearchBy";
    public static final String FILTER_DAYS = "FilterDays";
    public static final String PAGE_SIZE = "PageSize";
    /**
     * REQUEST_TYPE and INTENT_REQUEST_TYPE both hold "RequestType" and address the same extra or
     * field.
     */
    public static final String REQUEST_TYPE = "RequestType";
    public static final String INTENT_ORDER_STATUS = "OrderStatus";
    public static final String INTENT_PRODUCT_ID = "ProductId";
    public static final String INTENT_PRODUCT_TYPE = "ProductType";
    public static final String REQUIRED = "This info is required!";
    public static final String ADDRESS_LINE_1 = "AddressLine1 is required";
    public static final String USER_NAME = "UserName";
    public static final String ADDRESS_LINE_2 = "AddressLine2 is required";
    public static final String ADDRESS_LINE_3 = "AddressLine3 is required";
    public static final String ADDRESS_LINE_4 = "AddressLine4 is required";
    public static final String COUNTRY = "Country";
    public static final String COUNTRY_VALUE = "India";
    public static final String EMAIL_ID_Req = "Email is required";
    public static final String MOBILE_NUMBER_Req = "Mobile.No is required";
    public static final String CONSUMER_MOBILE_NO = "Consumer Mobile.No is required";
    public static final String CONSUMER_MOBILE = "ConsumerMobile";
    public static final String CONSUMER_EMAIL = "ConsumerEmail";
    public static final String ConsType = "ConsType";
    public static final String FOLLOW_UP_DATE = "FollowUpDate";
    public static final String FOLLOW_UP_DATA = "FollowUpData";
    public static final String Remarks = "Remarks";
    public static final String FILTER = "Filter";
    public static final String VEHICLE_NUMBERS = "VehicleNumber";
    public static final String APPROVED = "Approved";
    public static final String DAC_CODE = "DACCode";
    public static final String VALUE = "value";
    public static final String TELEPHONE_NUMBER = "Telephone.No is required";
    public static final String CONFIRM_ACCOUNT_NO = "Confirm Bank Account number";
    public static final String ACCOUNT_NO = "Account No. is required";
    /**
     * Matches strings made only of ASCII letters and digits. Because of the star, the empty string
     * also matches. "abc123" passes, while "ab-1" and "café" fail; letters outside A to Z are
     * rejected.
     */
    public static final String ALPHA_NUMERIC_ONLY_PATTERN = "^[a-zA-Z0-9]*$";
    /**
     * Finds one tag at a time: a "<", then any run of double-quoted text, single-quoted text or
     * characters other than quotes and ">", then ">". A ">" inside quotes is taken by a quoted
     * alternative, so in <a title='x>y'> the whole tag is one match.
     * "<b>Hi</b>".replaceAll(HTML_TAG_PATTERN, "") gives "Hi".
     */
    public static final String HTML_TAG_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
    public static final String TYPE = "Type";
    /**
     * The value "EX-MI" contains a hyphen. DELIVERY_MODE and INTENT_DELIVERY_MODE both hold the
     * key "DeliveryMode".
     */
    public static final String DELIVERYMODE_EXMI = "EX-MI";
    public static final String DELIVERYMODE_DELIVERED = "Delivered";
    public static final String REQUEST_ID = "RequestId";
    public static final String PARTNER_ID = "PartnerId";
    public static final String REFERENCE_NUMBER = "ReferenceNumber";
    public static final String RELATIONSHIP_ID = "RelationshipID";
    public static final String ORDER_NO = "OrderNo";
    public static final String AIR_CRAFT_NUMBER = "AircraftNumber";
    public static final String AIR_CRAFT_TYPE = "AircraftType";
    public static final String PRIMARY_VEHICLE_FLAG = "PrimaryVehicleFlg";
    public static final String VERIFIED_FLAG = "VerifiedFlag";
    public static final String RETAIL_VEHICLE_STATUS = "RetailVehicleStatus";
    public static final String DENYSERVICE = "mechanicDeny";
    /**
     * The value is "FuleType", which does not repeat the field name. A lookup must use this
     * constant, not the spelling suggested by FUEL_TYPE.
     */
    public static final String FUEL_TYPE = "FuleType";
    /**
     * DELIVERY_IMAGE_TYPE pairs with the Kitchen and CashMemo subtypes below.
     * DELIVERY_IMAGE_SUBTYPE_CASHMEMO holds the same "CashMemo" as CASH_MEMO.
     */
    public static final String DELIVERY_IMAGE_TYPE = "INSTALLATION IMAGE";
    public static final String LPG_REASON = "Reason is required";
    public static final String TRACKING_ID = "TrackingId";
    public static final String DELIVERY_IMAGE_SUBTYPE_KITCHEN = "Kitchen";
    public static final String DELIVERY_IMAGE_SUBTYPE_CASHMEMO = "CashMemo";
    public static final String CORPORATE_FLAG = "CorporateFlag";
    public static final String DEALER_CODE = "Dealer code is required";
    public static final String PR_NUM = "PRNum";
    public static final String PINCLUSTER_CODE = "PinClusterCode";
    /**
     * INTENT_SELECTED_RECENT_ORDER_NUMBER, ORDER_NUMBER and LOYALTY_TRANSACTION_ORDER_NUMBER all
     * hold "OrderNumber". Put into one Intent or Bundle, the last write wins.
     * INTENT_OPEN_ORDER_NUMER and INTENT_SAP_ORDER_NUMBER are separate keys.
     */
    public static final String INTENT_OPEN_ORDER_NUMER = "OpenOrderNumber";
    public static final String INTENT_SAP_ORDER_NUMBER = "SapOrderNumber";
    public static final String INTENT_SELECTED_RECENT_ORDER_NUMBER = "OrderNumber";
    public static final String NON_PR = "NonPR";
    public static final String SHIP_TO_LOCATION = "ShipToLocation";
    public static final String SOLD_TO = "SoldTo";
    public static final String SHIP_TO = "ShipTo";
    public static final String OWNED_TRUCK = "OwnedTruck";
    public static final String SUPPLY_PLANT_NAME = "SupplyPlantName";
    public static final String SUPPLY_PLANT_CODE = "SupplyPlantCode";
    public static final String INTENT_REQUIRED_DELIVERY_DATE = "ReqdDeliveryDate";
    public static final String INTENT_PRODUCT = "Product";
    public static final String INTENT_REVISION_NUMBER = "RevisionNumber";
    public static final String INTENT_PURCHASE_REQUISTON_NUMBER = "PurchaseRequisitionNumber";
    /**
     * INTENT_NAME equals NAME and PROPERTY_NAME ("Name"). INTENT_ID equals ID ("Id"). INTENT_STATE
     * equals STATE ("State").
     */
    public static final String INTENT_NAME = "Name";
    public static final String INTENT_ID = "Id";
    public static final String INTENT_ITEM_ID = "INTENT_ITEM_ID";
    public static final String INTENT_STATE = "State";
    public static final String DELIVERY_MODE = "DeliveryMode";
    public static final String SHIPPING_MODE = "ShippingMode";
    public static final String VEHICLE_NUMBER = "VehicleNo";
    public static final String SUPPLY_LOCATION = "SupplyLocation";
    public static final String SUPPLY_POINT = "SupplyPoint";
    /**
     * USER_ID is all lowercase "userid". FETCH_CONSUMER_PROFILE_USER_ID and USER_ID_LEAD_CREATION
     * hold "UserId", so the two forms are different keys.
     */
    public static final String USER_ID = "userid";
    public static final String PASSWORD_ERROR = "Password is required";
    public static final String PASSWORD_MUST_8CHAR = "Password Must be at least 6 characters";
    public static final String PASSWORD_MUST_1NO = "Have at least 1 number (1, 2, 3...)";
    public static final String PASSWORD_MUST_1SPLCHAR = "Have at least 1 alphabet";
    /**
     * The listed characters include $ and *, which are regex metacharacters. Building a pattern
     * from them needs a character class such as [@!$*~] or escaping.
     */
    public static final String PASSWORD_THIRD = "Special characters allowed are @!$*~";
    public static final String AADHAR_NUMBER = "AadharNumber";
    public static final String BURNER_SELECTED = "BURNER_SELECTED";
    public static final String BURNER_NOT_SELECTED = "BURNER_NOT_SELECTED";
    public static final String CylinderSeal = "CylinderSeal";
    public static final String TypeOfCylinder = "TypeOfCylinder";
    public static final String ACT_KEY = "act_key";
    public static final String CUSTOMER_ATTENDANT_ID = "customerAttendantID";
    public static final String ORDER_NUMBER = "OrderNumber";
    /**
     * The LAT and LAT_VALUE constants both hold "customer_location_lat", and LONG and LONG_VALUE
     * both hold "current_location_long". The two stems differ (customer_ versus current_), so the
     * longitude key cannot be built from the latitude key by swapping the suffix.
     */
    public static final String CUSTOMER_NAME = "customer_name";
    public static final String CUSTOMER_LOCATION_LAT = "customer_location_lat";
    public static final String CUSTOMER_LOCATION_LONG = "current_location_long";
    public static final String CUSTOMER_LOCATION_LAT_VALUE = "customer_location_lat";
    public static final String CUSTOMER_LOCATION_LONG_VALUE = "current_location_long";
    /**
     * CONTACT_UCMID ("contactucmid") and CONTACT_UCM_ID ("ContactUCMId") differ in case and are
     * separate keys.
     */
    public static final String CONTACT_UCMID = "contactucmid";
    public static final String DISTRIBUTOR_CONTACT_ID = "DistributorContactId";
    public static final String CONTACT_TYPE = "ContactType";
    public static final String CONTACT_ID = "ContactId";
    /**
     * SELECTED_CUSTOMER_ID ("SelectedCustomerID") and SELECTED_CONSUMER_ID ("SelectedConsumerId")
     * differ in both word and case. SCAN_SELECTED_CONSUMER_ID holds yet another string.
     */
    public static final String SELECTED_CUSTOMER_ID = "SelectedCustomerID";
    public static final String SELECTED_CONSUMER_ID = "SelectedConsumerId";
    public static final String SELECTED_PARTNER_ID = "SelectedPartnerId";
    public static final String SELECTED_PARTNER_CODE = "SelectedPartnerCode";
    public static final String SELECTED_REL_UCM_ID = "SelectedRelationShipUcmId";
    public static final String FETCH_CONSUMER_PROFILE_USER_ID = "UserId";
    /**
     * SELECTED_CUSTOMER and SELECTED_PARTNER contain a space. INTENT_SELECTED_CUSTOMER and
     * INTENT_SELECTED_PARTNER hold the unspaced forms, so they are different keys.
     */
    public static final String SELECTED_CUSTOMER = "Selected Customer";
    public static final String PJP_CALLING_ACTIVITY = "CallingActiivty";
    public static final String SELECTED_PARTNER = "Selected Partner";
    public static final String COMMISSION_AGENT_NAME = "CommissionAgentName";
    public static final String COMMISSION_AGENT = "CommissionAgent";
    public static final String PARTNER_LOCATION_ID = "LocationId";
    public static final String PARTNER_SITE_ID = "PartnerSiteId";
    public static final String REFILL_CYLINDER_QTY = "RefillCylinderQty";
    public static final String CALL_SLIP_IMAGE = "CallSlipImage";
    public static final String END_DATE = "EndDate";
    public static final String ERROR_CODE_SUCCESS = "0";
    public static final String SMS_BODY = "SMS_BODY";
    /**
     * Scan record keys in lower camel case. SCAN_INVOICE_NUMBER ("invoiceNumber") and SCAN_TYPE
     * ("type") follow the same style, while SCANNED is an uppercase value, not a key.
     */
    public static final String SCAN_BATCH = "batch";
    public static final String SCAN_RECEIVE_DATE = "receiveDate";
    public static final String SCAN_INVOICE_DATE = "invoiceDate";
    public static final String SCAN_SKU_CODE = "skuCode";
    public static final String SCAN_HISTORY = "ScanHistory";
    public static final String SKU_MRP = "skuMRP";
    public static final String SCAN_CAN_QR = "canQR";
    public static final String SCANNED = "SCANNED";
    public static final String SCANNEDPRODUCTLIST = "scannedproduct";
    public static final String PR_MANUFACTURER = "PRManufacturer";
    public static final String PR_YEAR_MANUFACTURE = "PRYearManufacture";
    public static final String PR_MONTH_MANUFACTURE = "PRMonthManufature";
    public static final String PR_SERIAL_NO = "PRSerialNo";
    public static final String DELIVERY_BOY_NAME = "DELIVERY_BOY_NAME";
    public static final String SCAN_SKU_NAME = "skuName";
    public static final String SCAN_TYPE = "type";
    public static final String TOTAL_AMOUNT = "AmouCategoryCodentTotal";
    public static final String SCREEN_TYPE = "SCREEN_TYPE";
    public static final String SCREEN_TYPE_EKYC = "screen_type_ekyc";
    /**
     * Although four digits long, this is a String like the other TASK_TYPE values. It never equals
     * an int such as ScanSKUCodeActivity, and comparing it to "5555" needs equals.
     */
    public static final String TASK_TYPE_SURVEY = "5555";
    public static final String MATERIAL_NUMBER = "MaterialNumber";
    public static final String STATUS = "Status";
    public static final String ROUTE_FROM = "RouteFrom";
    public static final String ROUTE_TO = "RouteTo";
    /**
     * ROASTER_LINE_ID holds "DailyLineId", a value unrelated to its field name. Lookups must go
     * through the constant.
     */
    public static final String ROASTER_TYPE_CODE = "RoasterTypeCode";
    public static final String ROASTER_ID = "RoasterId";
    public static final String ROASTER_LINE_ID = "DailyLineId";
    public static final String RSP_DATE = "RSPDate";
    public static final String SHIFT_DATE = "ShiftDate";
    public static final String SHOWROOM_HOME_LAST_TIME = "ShowroomHomeLastTime";
    public static final String STOCK_DATE = "StockDate";
    public static final String CLOSING_STOCK = "ClosingStock";
    public static final String CLOSING_READING = "ClosingReading";
    public static final String DELIVERY_BOY_ID = "DeliveryBoyId";
    public static final String ORDER_SUB_TYPE = "OrderSubType";
    public static final String PRIMARY_VEHICLE_NUMBER = "PrimaryVehicleNum";
    public static final String BOOKING_REFERENCE_NUMBER = "BookingReferenceNo";
    public static final String CUSTOMER_LICENSE_NUMBER = "LicensePlateNumber";
    public static final String CUSTOMER_MOBILE_NUMBER = "CustomerMobileNumber";
    public static final String PAYMENT_DETAILS = "PaymentDetails";
    public static final String PAYMENT_METHOD = "PaymentMethod";
    public static final String CUSTOMER_ID = "CustomerID";
    public static final String FAC_PAYER_CODE = "FacPayerCode";
    public static final String FAC_SOLD_TO_PARTY = "FacSoldToParty";
    public static final String FAC_SHIP_TO_PARTY = "FacShipToParty";
    public static final String FAC_BILL_TO_CODE = "FacBillToCode";
    public static final String FACILITATOR_AGENT_NAME = "FacilitatorAgentName";
    public static final String FACILITATOR_AGENT_ID = "FacilitatorAgentId";
    public static final String OVERRIDE = "Override";
    public static final String CONSUMER_ID = "ConsumerId";
    public static final String LUBES_REL_TYPE = "LubesRelType";
    /**
     * TareWeight is "Tareweight" with a lowercase w. GROSS_WEIGNT_UOM ("GrossWeightUoM") and
     * GROSS_WEIGHT_UOM ("GrossWeightUOM") differ only in the case of one letter, so they are
     * separate keys.
     */
    public static final String TareWeight = "Tareweight";
    public static final String GROSS_WEIGNT_UOM = "GrossWeightUoM";
    public static final String GrossWeight = "GrossWeight";
    public static final String UOM = "UOM";
    public static final String GROSS_WEIGHT_UOM = "GrossWeightUOM";
    public static final String START_DATE = "StartDate";
    public static final String STATE_ABBREV = "STATE_ABBREV";
    public static final String DIST_CODE = "DIST_CODE";
    /**
     * RENDITION is a key, and RENDITION_VALUE ("Primary") is a value written under it.
     */
    public static final String RENDITION = "Rendition";
    public static final String PRODUCT = "Product";
    public static final String PRODUCT_NAME = "ProductName";
    public static final String CATEGORY_CODE = "CategoryCode";
    public static final String PRODUCT_CODE = "ProductCode";
    public static final String AWAITING_PAYMENT = "Awaiting Payment";
    /**
     * TRANSACTION_ID_EKYC ("transactionID") and TRANSACTION_ID ("TransactionId") differ in case at
     * both ends, so they are separate keys.
     */
    public static final String TRANSACTION_ID_EKYC = "transactionID";
    public static final String DOC_TYPE = "DocType";
    public static final String DOC_TITLE = "DDocTitle";
    public static final String SELECTED_PARTNER_REL_UCMID = "SelectedPartnerRelUCMID";
    public static final String SELECTED_CUSTOMER_REL_UCMID = "SelectedCustomerRelUCMID";
    public static final String LINE_OF_BUSINESS = "LineOfBusiness";
    /**
     * CONSUMER_ID_SMALL equals CONSUMER_ID ("ConsumerId"), while CUSTOMER_ID_SMALL ("CustomerId")
     * differs from CUSTOMER_ID ("CustomerID"). The _SMALL suffix therefore does not consistently
     * mark a different string. CONSUMER_ID_UPPER_CASE is "ConsumerID".
     */
    public static final String CONSUMER_ID_SMALL = "ConsumerId";
    public static final String SAP_ORDER_ID = "SapOrderId";
    public static final String PAYMENT_ID = "PaymentId";
    public static final String PARTNER_EMPLOYEE_ROLE = "PartnerEmployeeRole";
    public static final String PARTNER_EMPLOYEE_ID = "PartnerEmployeeId";
    public static final String EPIC_PROVINCE_TYPE = "EPIC_PROVINCE_TYPE";
    /**
     * CANCELLED and STATUS_USER_CANCELLED both hold "User Cancelled". STATUS_CANCELLED is
     * "Cancelled", so endsWith("Cancelled") matches all three, while equals separates the two
     * texts.
     */
    public static final String CANCELLED = "User Cancelled";
    public static final String AADHAAR_NAME = "14";
    public static final String IFSC_LABEL = "IFSC";
    public static final String ACCOUNT_NAME = "Account";
    /**
     * PROPERTY_NAME and PROPERTY_VALUE are the name and value keys of a property entry under
     * PROPERTY. CONTRACT_PARTNER_VALUE holds the same "Value". CODE ("code") differs from
     * CONTRACT_PARTNER_CODE ("Code") by case.
     */
    public static final String PROPERTY_NAME = "Name";
    public static final String PROPERTY_VALUE = "Value";
    public static final String GATEWAY_SOURCE_ID = "GatewaySourceId";
    public static final String PAYMENT_TRANSACTION_REFERENCE_NUMBER = "PaymentTransactionReferenceNumber";
    public static final String INTENT_REQUEST_TYPE = "RequestType";
    public static final String PJP_ID = "PJPID";
    /**
     * Latitude and longitude keys do not share stems: CONSUMER_LAT pairs with CUSTOMER_LONGT, and
     * USER_LAT ("UserLat") with USER_LNG ("UserLongt"). Each must be named explicitly rather than
     * derived from its partner.
     */
    public static final String CONSUMER_LAT = "ConsumerLat";
    public static final String CUSTOMER_LONGT = "CustomerLongt";
    public static final String USER_LAT = "UserLat";
    /**
     * UserUID equals USER_UID ("UserUId"). Ucm_Id ("UcmId") differs in case from UCM_ID and UCMID
     * ("UCMId").
     */
    public static final String IdamUId = "IdamUId";
    public static final String UserUID = "UserUId";
    public static final String Ucm_Id = "UcmId";
    public static final String USER_LNG = "UserLongt";
    public static final String CUSTOMERID = "CustomerID";
    public static final String REMARKS = "Remarks";
    public static final String CashTransferSection = "CashTransferSection";
    public static final String PAYMENT_REFERENCE_NUMBER = "PaymentRefrenceNo";
    public static final String PAYMENT_DATE = "PaymentDate";
    public static final String SERVICE_REFERENCE_NUMBER = "ServiceReferenceNumber";
    public static final String REASON_DATA = "ReasonData";
    public static final String RETURN_REASON = "ReturnReason";
    public static final String RETURN_DATE = "ReturnDate";
    /**
     * SCHEMAS is lowercase "schemas", and OPERATIONS further down is "Operations" with a capital
     * O. These are the exact top-level member names of a SCIM PatchOp body.
     */
    public static final String SCHEMAS = "schemas";
    public static final String PAYMENT_BANK_NAME = "PaymentBankName";
    public static final String PAYMENT_TYPE = "PaymentType";
    public static final String PAYMENT_AMOUNT = "PaymentAmount";
    public static final String BankName = "BankName";
    public static final String NAME = "Name";
    /**
     * INTENT_CONTRACT_NUMBER and CONTRACT_NUMBER both hold "ContractNumber".
     * SUB_TYPE_WITHOUT_CONTRACT ("SalesOrder") is a prefix of SUB_TYPE_WITH_CONTRACT, so
     * startsWith("SalesOrder") is true for both.
     */
    public static final String INTENT_CONTRACT_NUMBER = "ContractNumber";
    public static final String CONTRACT_PARTNER_DETAILS = "ContractPartnerDetails";
    public static final String CONTRACT_PARTNER_FLAG = "ContractPartnerFlag";
    public static final String CONTRACT_NUMBER = "ContractNumber";
    public static final String CONTRACT_PARTNER_CODE = "Code";
    public static final String CONTRACT_PARTNER_VALUE = "Value";
    public static final String ORDER_ID = "OrderID";
    public static final String SELECTED_ORDER_NUMBER = "SelectedOrderNumber";
    public static final String PARTNER_UID = "partner_uid";
    public static final String ID = "Id";
    public static final String PRFlag = "PRFlag";
    public static final String LOCATION_STATUS = "LocationStatus";
    public static final String PARTNER_OWNED_TRUCK = "OwnedTruck";
    public static final String PARTNER_SALES_ORG = "SalesOrg";
    /**
     * SSF_EMPLOYEE_ID ("EmployeeId") and EMPLOYEE_ID ("EmployeeID") differ only in the final
     * letter's case.
     */
    public static final String SSF_EMPLOYEE_ID = "EmployeeId";
    public static final String FIELDS = "Fields";
    /**
     * FILTER_TYPE is the key. FILTER_TYPE_VALUE_NOZZLE and FILTER_TYPE_VALUE_TANK further down
     * hold the same "Nozzle" and "Tank" as NOZZLE and TANK.
     */
    public static final String FILTER_TYPE = "FilterType";
    public static final String FILTER_DATE = "FilterDate";
    public static final String GROUP_BY = "GroupBy";
    public static final String AMOUNT = "Amount";
    public static final String FILLING_STATION_CODE = "FillingStationCode";
    public static final String OPERATION = "Operation";
    public static final String OPERATOR_NAME = "OperatorName";
    public static final String PAYMENT_STATUS = "PaymentStatus";
    public static final String PAYMENT_MODE = "PaymentMode";
    public static final String OPERATIONS = "Operations";
    public static final String PINCODE = "Pincode";
    public static final String STREET = "Street";
    public static final String LEAD_CATEGORY = "LeadCategory";
    public static final String LEAD_CATEGORY_VALUE = "Others";
    public static final String HOUSE = "House";
    public static final String EMAIL = "Email";
    public static final String MOBILE = "Mobile";
    public static final String SUB_AREA = "SubArea";
    /**
     * STATEREQUIRED and DISTRICTREQUIRED end with "!", while STATE_Req and DISTRICT_Req do not.
     * Comparing a shown error text against the wrong one with equals returns false.
     */
    public static final String STATEREQUIRED = "State is required!";
    public static final String DISTRICTREQUIRED = "District is required!";
    public static final String COPY_ADDRESS_FLAG = "CopyAddressFlag";
    public static final String ACCOUNT_HOLDER_NAME = "Account holder name is required";
    public static final String BankDetails = "BankDetails";
    public static final String UPLOAD_IMAGE = "UploadImage";
    public static final String SAP_ORDER_STATUS = "SapOrderStatus";
    public static final String PARTNER_FLAG = "PartnerFlag";
    public static final String FILE_NAME = "FileName";
    public static final String PRIMARY_FILE = "PrimaryFile";
    public static final String FILE_CONTENT = "FileContent";
    public static final String EXTENSION = "Extension";
    public static final String INTENT_SELECTED_PARTNER = "SelectedPartner";
    public static final String INTENT_SELECTED_CUSTOMER = "SelectedCustomer";
    public static final String INTENT_SELECTED_OPEN_ORDER = "SelectedOpenOrder";
    public static final String INTENT_PR_NUMBER = "PRNumber";
    public static final String INTENT_SELECTED_OPRN_PR = "SelectedOpenPR";
    public static final String Prefix = "Prefix";
    public static final String Nationality = "Nationality";
    public static final String MaritalStatus = "MaritalStatus";
    public static final String VEHICLE_OWNER_SHIP_TYPE = "VehicleOwnershipType";
    public static final String MotherFirstName = "MotherFirstName";
    public static final String MotherMiddleName = "MotherMiddleName";
    public static final String MotherLastName = "MotherLastName";
    public static final String PanNumberConsumerSpouse = "PanNumberConsumerSpouse";
    public static final String PanNumberConsumer = "PanNumberConsumer";
    public static final String PanNumberConsumerIdentityMethod = "PanNumberConsumerIdentityMethod";
    public static final String IncomeDeclSectionCheck = "IncomeDeclSectionCheck";
    public static final String IncomeDeclAnnualIncome = "IncomeDeclAnnualIncome";
    public static final String PNGCustomer = "PNGCustomer";
    public static final String ResidentConsent = "ResidentConsent";
    /**
     * OTP and LOYALTY_TRANSACTION_LOYALTY_TRANSACTION_OTP both hold "OTP". OTP_VALUE, OtpNumber,
     * OtpOptions and OtpReqType are separate keys.
     */
    public static final String OtpNumber = "OtpNumber";
    public static final String OtpOptions = "OtpOptions";
    public static final String OtpReqType = "OtpReqType";
    public static final String UniqueReferenceID = "UniqueReferenceID";
    public static final String SERVER_DATE = "ServerDate";
    public static final String SUB_TYPE = "SubType";
    public static final String TRACKING_SHORT_CODE = "ProductShortCode";
    public static final String SCAN_SELECTED_CONSUMER_ID = "SelectedConsumerRelUCMID";
    public static final String SALES_IMPACT = "SalesImpact";
    /**
     * PENDING ("Pending") and STATUS_PENDING ("PENDING") differ only by case, as do
     * STATUS_COMPLETED ("Completed") and COMPLETED ("COMPLETED"). A case-sensitive check must pick
     * the matching one.
     */
    public static final String PENDING = "Pending";
    public static final String RESOLVED = "Resolved";
    public static final String CUSTOMER_PROFILE_PIC_INFO = "CustomerProfilePicInfo";
    public static final String CUSTOMER_AADHAR_DOC_INFO = "CustomerAadharDocinfo";
    public static final String TelephoneStd = "TelephoneStd";
    public static final String TelephoneNo = "TelephoneNo";
    public static final String EMPLOYEE_ROLE_CUSTOMER_ATTENDANT = "Customer Attendant";
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_CANCELLED = "Cancelled";
    public static final String STATUS_STARTED = "STARTED";
    public static final String COMPLETED = "COMPLETED";
    public static final String PJPID = "PJPID";
    public static final String PJP_NAME = "PJPNAME";
    public static final String WE_FOUND_UR_KYC = "We found your KYC Details.";
    public static final String SMARTCARD = "Smartcard";
    public static final String FIRSTNAME = "Firstname is required";
    public static final String LASTNAME = "Lastname is required";
    public static final String DATE_OF_BIRTH_REQUIRED_ERROR = "Date_of_Birth_required";
    public static final String PINCODE_Req = "Pincode is required";
    public static final String LANDMARK_Req = "Landmark is required";
    public static final String CITY_Req = "City is required";
    public static final String DISTRICT_Req = "District is required";
    public static final String STATE_Req = "State is required";
    public static final String REQUEST_FAILED = "Request Failed";
    public static final String DELIVERY_BOY_PARTNER_ID = "DeliveryPartnerId";


    /**
     * DEL_BOY ("DEL_BOY") and CHANNEL_VALUE_DEL_BOY_APP ("DelBoy") are different strings.
     */
    public static final String DEL_BOY = "DEL_BOY";


    public static final String EMPLOYEE_ROLE_STOCKIST_2 = "Stockist Manager";
    public static final String EMPLOYEE_ROLE_SHOWROOM = "Showroom Staff";
    public static final String EMPLOYEE_ROLE_STOCKIST_3 = "Stockist Employee";
    public static final String EMPLOYEE_ROLE_DISTRIBUTOR_2 = "Manager";


    public static final String NO_OF_BURNERS = "NoOfBurners";
    public static final String DEALER_HOME_LAST_TIME = "DealerHomeLastTime";

    public static final String DEALER_ROASTER_LOB = "EPIC_SHIFT_TYPE";
    public static final String QUICK_PAY_URI = "URI";
    public static final String CONSUMER_MOBILE_NUMBER = "ConsumerMobileNo";
    public static final String CUSTOMER_NAME_QUICK_PAY = "CustomerName";
    public static final String REFILL_CONFIRM_TOTAL_AMOUNT = "<font color='#F7B245'>18000000000</font>";

    public static final String PAYMENT_CHANNEL = "Channel";

    public static final String PAYMENT_CHANNEL_VALUE = "Mobility";

    public static final String LAND_BACK = "Landbank";
    /**
     * DEALER_PAYER_CODE, PAYER_CODE and INTENT_PAYERCODE all hold "PayerCode". PAYER_SAP_CODE and
     * FAC_PAYER_CODE are separate keys.
     */
    public static final String DEALER_PAYER_CODE = "PayerCode";
    public static final String DEALER_SUPPLY_LOCATION = "DEALER_SUPPLY_LOCATION";
    public static final String DEALER_BOOKING_DATE = "DEALER_BOOKING_DATE";
    public static final String DEALER_REQUEST_DELIVERY_DATE = "DEALER_REQUEST_DELIVERY_DATE";
    public static final String DEALER_PARTNER_LOB = "MH";
    public static final String DISTRIBUTOR_PARTNER_LOB = "LP";
    public static final String SEARCH_BY_VALUE_SELF = "SELF";
    public static final String SEARCH_BY_VALUE_ORDER = "ORDER";
    public static final String SEARCH_BY_VALUE_ACROSS = "ACROSS";

    public static final String ERROR_CODE_500 = "500";
    public static final String API_RESPONSE_FAILURE = "We apologize for the inconvenience. Please try again later.";

    /**
     * Holds "Retail", the same text as EMPLOYEE_ROLE_RETAIL, but as a separate constant it can be
     * changed without affecting role checks.
     */
    public static final String CONTACT_TYPE_VALUE = "Retail";

    public static final String DISTRIBUTOR_CONTACT_UCM_ID = "DistributorContactUCMId";
    public static final String DISTRIBUTOR_LOB = "DistributorLob";
    public static final String DISTRIBUTOR_ACCOUNT_UCM_ID = "AccountUCMId";
    public static final String USER_UID = "UserUId";
    public static final String DATE_OF_BIRTH = "DateOfBirth";
    public static final String LOB_IB_VALUE = "111_IB";

    /**
     * TO_MONTH and TO_YEAR repeat the values of DEALER_TO_MONTH and DEALER_TO_YEAR, so in one map
     * they address the same entries.
     */
    public static final String TO_MONTH = "ToMonth";
    public static final String TO_YEAR = "ToYear";
    public static final String FROM_MONTH = "FromMonth";
    public static final String FROM_YEAR = "FromYear";
    public static final String SET_PRIMARY_FLAG = "SetPrimaryFlag";
    /**
     * A double, and binary floating point cannot hold 0.3 exactly. In Java, 3 * 0.3 evaluates to
     * 0.8999999999999999, so results compared with == or shown without rounding can differ in the
     * last digits.
     */
    public static final double CONVERSION_FACTOR = 0.3;
    /**
     * The LOYALTY_TRANSACTION_ keys are short case-sensitive field names, mostly uppercase, with
     * some mixed case such as "TrNO" and "MemberID". Each must be written exactly as given.
     */
    public static final String LOYALTY_TRANSACTION_CHANNEL_PARTNER = "ChannelPartner";
    public static final String LOYALTY_TRANSACTION_LOYALTY_TRANSACTION = "LoyaltyTransaction";
    public static final String LOYALTY_TRANSACTION_LOYALTY_CAMPAIGN_ID = "CampaignId";
    public static final String LOYALTY_TRANSACTION_LOYALTY_VOUCHER_CODE = "VoucherCode";
    public static final String LOYALTY_TRANSACTION_LOYALTY_TRANSACTION_OTP = "OTP";
    public static final String LOYALTY_TRANSACTION_TID = "TID";
    public static final String LOYALTY_TRANSACTION_MID = "MID";
    public static final String LOYALTY_TRANSACTION_TRAMT = "TRAMT";
    public static final String LOYALTY_TRANSACTION_LPR = "LPR";
    public static final String LOYALTY_TRANSACTION_MPRCD = "MPRCD";
    public static final String LOYALTY_TRANSACTION_TR_NO = "TrNO";
    public static final String LOYALTY_TRANSACTION_TRTYPE = "TRTYPE";
    public static final String LOYALTY_TRANSACTION_MOBILE_NUMBER = "MobileNumber";
    public static final String LOYALTY_TRANSACTION_DATE_TIME = "DATETIME";
    public static final String LOYALTY_TRANSACTION_TSC = "TSC";
    public static final String LOYALTY_TRANSACTION_XRPOINTS = "XRPOINTS";
    public static final String LOYALTY_TRANSACTION_MEMBER_ID = "MemberID";
    public static final String LOYALTY_TRANSACTION_LCNO = "LCNO";
    public static final String LOYALTY_TRANSACTION_IND = "IND";
    public static final String LOYALTY_TRANSACTION_LPRCD = "LPRCD";
    public static final String LOYALTY_TRANSACTION_PARTNER_SAP_CODE = "PartnerSAPCode";
    public static final String LOYALTY_TRANSACTION_ORDER_NUMBER = "OrderNumber";
    public static final String APP_PACKAGE_ID = "AppPackageId";
    /**
     * The REQUEST_MESSAGE_REQUEST codes run consecutively from 5345 to 5351, and no other int in
     * the class falls in that range. 5352 is the next free value.
     */
    public static final int REQUEST_MESSAGE_REQUEST = 5345;
    /**
     * TOKEN_ACTION is "ACTION" and ACTION is "action". They differ only by case and never match
     * each other with equals.
     */
    public static final String TOKEN_ACTION = "ACTION";
    public static final String ORACLE_TOKEN_ACTION = "oracle_token_action";

    public static final int REQUEST_MESSAGE_REQUEST_LOCATION = 5346;

    public static final int REQUEST_MESSAGE_REQUEST_SMS = 5347;

    public static final int REQUEST_MESSAGE_REQUEST_STORAGE = 5348;
    public static final int REQUEST_MESSAGE_REQUEST_CALL = 5349;
    public static final int REQUEST_MESSAGE_REQUEST_CAMERA = 5350;
    public static final int REQUEST_MESSAGE_REQUEST_STATE = 5351;
    public static final String BOOKING_QUANTITY = "BookingQuantity";
    public static final String MOBILE_NUMBER_VALID = "Mobile No. having Atleast 10 Digits";
    public static final String RateType = "TypeOfRate";

    public static final String OPT_OUT_OF_SUBSIDY_STATUS = "On Opting Out of Subsidy,you will be supplied cylinders on Non Subsidised rates.";
    public static final String OPT_OUT_OF_SUBSIDY_THANK_YOU = "Thank you for Opting out of Subsidy";

    /**
     * Several marker values equal their own field names, including mixed case such as
     * NOACTIVELPGREl's trailing lowercase l. A comparison must reproduce that exact case.
     */
    public static final String LPGNEWCONNECTION = "LPGNEWCONNECTION";
    public static final String NOACTIVELPGREl = "NOACTIVELPGREl";

    /**
     * The value is zero-padded to four digits ("0021"), while the field name ends in 21.
     * MAPPING_CODE ("MappingCode") is the key that such codes are compared under.
     */
    public static final String MAPPING_CODE_21 = "MOBILITY_MSG0021";

    public static final String REQUEST_SOURCE_GRIVANCE = "Mobility";

    /**
     * CALLED_FROM ("Called_From") and INTENT_CALLED_FROM ("CalledFrom") are different keys.
     */
    public static final String CALLED_FROM = "Called_From";
    public static final String HOT_PLATE_FLAG = "HotPlateIssuedFlag";
    public static final String ACTION_CODE = "ActionCode";
    public static final String ACTION_NAME = "ActionName";
    public static final String ACTION_TAKEN = "ActionTaken";
    public static final String ACTION_TYPE = "ActionType";
    public static final String ACTION_NOTE = "ActionNote";
    public static final String ACTION_STATUS = "ActionStatus";
    /**
     * ACTION_TAKEN_PR_CHANGE ("PR Change") is a prefix of ACTION_TAKEN_PR_CHANGED ("PR Changed"),
     * so startsWith("PR Change") matches both. Only equals tells them apart.
     */
    public static final String ACTION_TAKEN_PR_CHANGED = "PR Changed";
    public static final String ACTION_TAKEN_CYLINDER_CHANGE = "Cylinder Change Required";
    public static final String ACTION_BURNER_CHANGE = "Burner Changed";
    public static final String ACTION_TAKEN_HOSE_PIPE = "Hose Pipe Changed";
    public static final String ACTION_TAKEN_O_RING_CHANGE = "O-Ring Change";
    public static final String ACTION_TAKEN_PR_CHANGE = "PR Change";

    /**
     * Not final, so this value can be reassigned at run time for every later reader. It is not
     * inlined into callers. AccountCategory ("AccountCategory") is the key name, not this value.
     */
    public static String ACCOUNT_CATEGORY = "Domestic";

    public static final String AadharNumber = "AadharNumber";


    public static final String AccountNumber = "AccountNumber";
    public static final String CONFIRM_PASSWORD_NOT_MATCH = "Password is not matched";
    public static final String CONFIRM_ACCOUNT_NO_NOT_MATCH = "Account.No is not matched";

    public static final String AccountCategory = "AccountCategory";
    public static final String BranchName = "BranchName";
    /**
     * Four category-name keys differ only in style: CATEGORY ("category"), CATEGORYNAME
     * ("categoryName"), CATEGORYNAMECAPS ("CategoryName") and Lubes_MI_CATEGORY_NAME
     * ("category_name").
     */
    public static final String CATEGORY = "category";

    public static final String CONTACT_DETAILS = "ContactDetails";
    public static final String CONSUMER_NAME = "ConsumerName";


    public static final String EKYCUCMID = "EKYCUCMID";
    /**
     * The REQUEST_CODE_ values are all distinct: 2, 3, 4, 5, 200, 2611, 10001, 10002, 10007 and
     * 10011 to 10015, plus REQUEST_CHECK_SETTINGS_GPS 4324. All are below 65536, so they fit in 16
     * bits.
     */
    public static final int REQUEST_CODE_INITIALIZE = 10001;
    /**
     * "Digital" is contained in PAYMENT_METHOD_MANUAL_DIGITAL ("Manual Digital"), so
     * contains("Digital") matches both. Only equals separates them.
     */
    public static final String PAYMENT_METHOD_DIGITAL = "Digital";
    public static final String PAYMENT_METHOD_CASH = "Cash";
    /**
     * EKYCIMAGE_SUBTYPE and MECHANIC_IMAGE_SUBTYPE_CALLSLIP both hold "Call Slip", so either name
     * selects that subtype.
     */
    public static final String EKYCIMAGE_SUBTYPE = "Call Slip";
    public static final String SERVICE_CONFIRMATION_TYPE = "ServiceConfirmationType";

    public static final String OPENORDERS = "OPENORDERS";


    /**
     * A mutable static shared by every class in the process. It holds whatever was last assigned,
     * and it returns to its initializer if Android kills and restarts the process.
     */
    public static String holdEMailMobileValue = "";

    public static final String NOTE_TYPE = "NoteType";
    public static final String NOTE_TEXT = "NoteText";
    /**
     * UCM_ID and UCMID both hold "UCMId" and therefore address the same entry.
     */
    public static final String UCM_ID = "UCMId";
    /**
     * These small request codes (4, 5, 3 and, further down, 2) have the same values as
     * SHOW_DIALOG_POP_UP to HIDE_PROGRESS_POP_UP. That matters only if both kinds of code reach
     * the same switch.
     */
    public static final int REQUEST_CODE_ADD_PRODUCT_INTENT = 4;
    public static final int REQUEST_CODE_ADD_PRODUCT_INTENT_IB = 2611;
    public static final int REQUEST_CODE_SELECT_CUSTOMER_INTENT = 5;
    public static final int REQUEST_CODE_SSF_ORDER_HISTORY_INTENT = 3;
    public static final String Answer = "Answer";
    public static final String IDENTITY_METHOD = "IdentityMethod";

    public static final String INTENT_CONTACT_RELATIONSHIP_UCMID = "ContactRelationshipUCMId";
    public static final String ProductDetails = "ProductDetails";

    /**
     * An absolute URL, unlike the relative endpoint paths above, so it is used without any base
     * prefix.
     */
    public static final String termsofUse = "https://terms.example/FuelCallTnC.html";
    public static final String ProductQuantity = "ProductQuantity";
    public static final int REQUEST_CODE_LOCATION_INTENT = 2;
    public static final int REQUEST_CHECK_SETTINGS_GPS = 4324;
    public static final String LPG_ID_Enter = "Please Enter LPG_ID";
    public static final String UCMID = "UCMId";
    public static final String ProductLineItemId = "ProductLineItemId";
    public static final String SELECTED_CUSTOMER_UCMID = "SelectedCustomerUCMId";
    public static final String IS_MOBILE_NUMBER = "IsMobileNumber";
    public static final String IS_ONBOARDING = "IsOnboarding";
    public static final String IS_BUSINESS_LOGIN = "IsBusinessLogin";
    public static final String IS_RELATION_FOUND_ADD_VEHICLE = "isRelationAddVehicle";
    public static final String IS_RELATION_UCM_ID_SELECTED = "isUCMIDSelected";
    public static final String IS_MOBILE_NO_SEARCH = "isMobileNoSearch";

    public static final String CONSUMER_ID_UPPER_CASE = "ConsumerID";
    public static final String EMPLOYEE_ROLE_DELIVERY = "Delivery Man";
    public static final String OWN_VEHICLE = "OwnVehicle";
    public static final String LOCALITY = "Locality";
    public static final String SEARCH_KEY = "searchKey";
    /**
     * CUSTOMER_MOBILE ("Customer_MobNo"), CUSTOMER_MOBILE_NUMBER ("CustomerMobileNumber") and
     * CONSUMER_MOBILE ("ConsumerMobile") are three distinct keys.
     */
    public static final String CUSTOMER_MOBILE = "Customer_MobNo";
    /**
     * PRODUCT_DETAILS ("Product_Details") and ProductDetails ("ProductDetails") differ only by an
     * underscore and are separate keys.
     */
    public static final String PRODUCT_DETAILS = "Product_Details";
    public static final String PRODUCT_LIST_DATA = "ProductListData";
    public static final String EMPLOYEE_TYPE = "EmployeeType";
    public static final String REVISION = "Revision";
    public static final String MECHANIC_SERVICE_CONFIRMATION = "MechanicServiceConfirmation";
    public static final int REQUEST_CODE_CAMPAIGN_LIST_CA = 200;
    public static final int REQUEST_CODE_CLOSE = 10007;

    public static final int REQUEST_CODE_PREPARE = 10002;
    public static final int REQUEST_CODE_SALE_TXN = 10011;
    public static final int REQUEST_CODE_WALLET_TXN = 10012;
    public static final int REQUEST_CODE_UPI = 10013;
    public static final String RSP_DATA = "RSPData";
    /**
     * An int limit of 140000. The unit is set by whatever size it is compared to, and comparison
     * with a long length widens this value automatically.
     */
    public static final int PROFILE_IMAGE_MAX_SIZE = 140000;
    public static final String REVISION_NUMBER = "RevisionNumber";

    public static final String MRPBasedFlag = "MRPBasedFlag";
    public static final String HosePipeDistributorFlag = "HosePipeDistributorFlag";
    public static final String ACCEPT_DECLARATION = "Please accept the Declaration";
    public static final String USER_ID_LEAD_CREATION = "UserId";
    public static final String STD_CODE = "STD Code is required";

    /**
     * Ends with two newline characters, so text appended after it starts two lines down.
     */
    public static final String DBC_REQUEST_STATUS = "Your DBC request has been submitted!\n\n";


    public static final String Distributor = "Distributor";

    public static final String RADIO_BUTTON_ERROR = "Select any one";

    public static final String INTENT_SHIP_TO = "ShipTo";

    public static final String NOCONTACT = "NOCONTACT";

    public static final String INVALID_LOGIN_TYPE_ERROR = "Invalid Login Type";

    public static final String IS_LOCATION_EXIST = "isLocationExist";
    public static final String CUST_ACQUISITION = "CUST_ACQUISITION";


    /**
     * BIOMETRIC_DATA is "pidInfo", unrelated to BiometricData ("BiometricData"). The two are
     * different keys.
     */
    public static final String BIOMETRIC_DATA = "pidInfo";

    /**
     * The initializer is split over two lines only for layout; the value is "AK_IN", equal to the
     * field name.
     */
    public static final String AK_IN =
            "AK_IN";
    public static final String IS_RETUNRED = "IsReturned";
    public static final String CREATE_ORDER = "CREATE_ORDER";

    public static final String MAILFORSECURITY = "mail";
    public static final String PORTAL_ACCESS = "portalaccess";

    /**
     * ACTION is lowercase "action". SUCCESS and FAILURE are capitalised, so they match "success"
     * only through equalsIgnoreCase.
     */
    public static final String ACTION = "action";
    public static final String SUCCESS = "Success";
    public static final String FAILURE = "Failure";


    public static final String INTENT_PERSONAL_DETAILS_1 = "Personal_details_1";


    /**
     * An int. Passed to a method that takes a float, it widens to 14.0f with no cast.
     */
    public static final int ZOOM_LEVEL = 14;


    public static final String PRIMARY_ORG_ID  = "PrimaryOrganizationId";
    public static final String CONTACT_UCM_ID  = "ContactUCMId";
    public static final String SELECTED_SITE_NAME  = "selectedSiteName";
    public static final String SELECTED_COMPANY_NAME  = "selectedCompanyName";
    public static final String SELECTED_RELATION_NAME  = "selectedRelationName";
    /**
     * "First Name" and "Last Name" contain spaces, so they differ from the FIRST_NAME and
     * LAST_NAME keys ("FirstName" / "LastName").
     */
    public static final String FIRST_NAME_FUEL_AT_IOCL = "First Name";
    public static final String LAST_NAME_FUEL_AT_IOCL = "Last Name";
    public static final String SUB_TYPE_WITH_CONTRACT = "SalesOrderContract";
    public static final String SUB_TYPE_WITHOUT_CONTRACT = "SalesOrder";
    /**
     * Holds "name", the same string as SCAN_NAME.
     */
    public static final String FUEL_IOCL_NAME_KEY = "name";

    public static final String AADHAAR_INVALID = "Invalid Aadhaar No.";
    public static final String AADHAAR_NO = "Aadhaar No. is required";
    /**
     * Matches twelve digits whose first digit is 2 to 9. "234567890123" passes, while
     * "123456789012" fails on its first digit. The pattern has ^ but no $, so with Matcher.find a
     * 13-digit input still matches its first twelve digits; String.matches requires the whole
     * input to fit.
     */
    public static final String AADHAAR_NO_PATTERN = "^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}";
    public static final String ACCOUNT_ID = "AccountId";
    public static final String ACCOUNT_TYPE = "AccountType";
    public static final String ACCOUNT_UCM_ID = "AccountUCMId";
    public static final String ASSET_ID = "AssetId";
    public static final String ASSET_TYPE = "AssetType";
    public static final String AccountHolderName = "AccountHolderName";
    public static final String AppEndpointURL = "AppEndpointURL";
    public static final String AppName = "AppName";
    public static final String AppPlatform = "AppPlatform";
    public static final String AppRequestJSON = "AppRequestJSON";
    public static final String AppRequestTime = "AppRequestTime";
    public static final String AppResponseJSON = "AppResponseJSON";
    public static final String AppVersionCode = "AppVersionCode";
    public static final String AppVersionName = "AppVersionName";
    public static final String Availability = "Availability";
    public static final String AvailabilityStatus = "AvailabilityStatus";
    /**
     * BIOMETRIC_REQ_TYPE is "ReqType", and OtpReqType is "OtpReqType". They are separate keys.
     */
    public static final String BIOMETRIC_REQ_TYPE = "ReqType";
    public static final String BiometricData = "BiometricData";
    public static final String BurnerChangedDetails = "BurnerChangedDetails";
    public static final String CA = "CA";
    public static final String CARE_OF_PERSON = "CareOfPerson";
    public static final String CATEGORYNAMECAPS = "CategoryName";
    public static final String CCA = "CCA";
    public static final String CHANNEL_VALUE_DEL_BOY_APP = "DelBoy";
    public static final String CLUSTER_ID = "ClusterId";
    public static final String CODE = "code";
    public static final String CONFIRMED_BY = "ConfirmedBy";
    public static final String CONFIRM_PASSWORD = "Confirm Password is required";
    public static final String CONSUMER_NAME_Req = "Consumer name is required";
    public static final String CONSUMER_NUMBER = "ConsumerNumber";
    public static final String CREATE_ORDER_DISTRIBUTION_CHANNEL = "DistributionChannel";
    public static final String CREATE_ORDER_DISTRIBUTION_CHANNEL_VALUE = "CO";
    public static final String CREDIT_STATUS = "CreditStatus";
    /**
     * These keys contain spaces. "CA RelationUCMID" is a prefix of the Loyalty variant, so
     * startsWith on it matches both, while equals keeps them apart.
     */
    public static final String CUSTOMER_ATTENDANT_CONTACT_UCM_ID = "CA ContactUCMID";
    public static final String CUSTOMER_ATTENDANT_IS_LOYALTY = "isLoyalty";
    public static final String CUSTOMER_ATTENDANT_IS_RETAIL = "isRetail";
    public static final String CUSTOMER_ATTENDANT_MOBILE_NUMBER = "CA MobileNumber";
    public static final String CUSTOMER_ATTENDANT_NAME = "CA Name";
    public static final String CUSTOMER_ATTENDANT_RELATIONSHIP_UCM_ID = "CA RelationUCMID";
    public static final String CUSTOMER_ATTENDANT_RELATIONSHIP_UCM_ID_LOYALTY = "CA RelationUCMID Loyalty";
    public static final String CUSTOMER_ID_SMALL = "CustomerId";
    public static final String CylinderChangedDetails = "CylinderChangedDetails";
    public static final String DDID = "DDID";
    public static final String DEALER_REL_UCM_ID = "PartnerRelationShipUCMId";
    public static final String DEALER_RSP_DAY_COUNT = "DayCount";
    /**
     * The DEALER_TODO_ keys each name a separate data block, with values ending in "Data" that do
     * not repeat the field names.
     */
    public static final String DEALER_TODO_DENSITY_DAILY = "DailyDensityData";
    public static final String DEALER_TODO_DENSITY_SALES = "DensitySalesData";
    public static final String DEALER_TODO_INDENT = "IndentGeneratedData";
    public static final String DEALER_TODO_PRODUCT = "ProductReceiptData";
    public static final String DEALER_TODO_TESTING = "TestingData";
    public static final String DEALER_TRUCK_ORDER_NUMBER = "OrderReferenceNumber";
    public static final String DIFDISTRIBUTOR = "DIFDISTRIBUTOR";
    public static final String ERROR_CODE_WCC = "WCC-100";
    public static final String EXDEPOTPRICELIST = "ExDepotPriceList";
    public static final String EXPIRY_DATE = "ExpiryDate";
    public static final String EX_DEPOT_DIVISION_NAME = "ExDepotDivisionName";
    public static final String EX_DEPOT_DIVISION_VALUE = "ExDepotDivisionValue";
    public static final String EX_DEPOT_GRADE = "ExDepotGrade";
    public static final String EX_DEPOT_PRODUCT = "ExDepotProduct";
    public static final String EX_DEPOT_STATE = "ExDepotState";
    public static final String EpicPartnerRelUcmId = "EpicPartnerRelUcmId";
    public static final String ExistingPRDetails = "ExistingPRDetails";
    public static final String FAILURE_REASON = "FailureReason";
    public static final String FEATURE_SELECTED_EVENT = "IOCL_PARTNER_APP_EVENTS";
    public static final String FEEDBACK_QUESTION_LIST = "FeedbackQuestionnaireList";
    public static final String FEEDBACK_TEMPLATE_TYPE = "FeedbackTemplateType";
    public static final String FEEDBACK_TEMPLATE_TYPE_VALUE = "EPIC Retail Customer Contact Form";
    public static final String FEEDBACK_TYPE = "FeedbackType";
    public static final String FILTER_TYPE_VALUE_NOZZLE = "Nozzle";
    public static final String FILTER_TYPE_VALUE_TANK = "Tank";
    public static final String FIRST_TIME_LAUNCH = "FirstTimeLaunch";
    public static final String FROM_DATE = "FromDate";
    public static final String HOSE_PIPE_DISTRIBUTOR_FLAG = "HosePipeDistributorFlag";
    public static final String HosePipeChangedDetails = "HosePipeChangedDetails";
    public static final String IB_INSTITUTIONAL_SALES_VALUE = "Institutional Sales";
    /**
     * Many IB_ keys repeat earlier values. IB_LOB equals LOB. IB_PRODUCT_TYPE equals PRODUCT_TYPE.
     * IB_SELECTED_BILL_TO_PARTY_CODE equals BILL_TO_PARTY_CODE.
     * IB_SELECTED_RELATIONSHIP_ACCOUNT_TYPE equals ACCOUNT_TYPE. IB_SELECTED_RELATIONSHIP_UCM_ID
     * equals RELATIONSHIP_UCMID. IB_SUPPLY_PLANT_CODE equals SUPPLY_PLANT_CODE. Within one map
     * they overwrite each other.
     */
    public static final String IB_IS_RELATIONSHIP_DETAIL_SELECTED = "IsIBRelationdetailSelected";
    public static final String IB_LOB = "LOB";
    public static final String IB_ORDER_DETAILS_SAP_ORDER_ID = "IBSapOrderId";
    public static final String IB_PARTY_UID = "PartyUid";
    public static final String IB_PRODUCT_TYPE = "ProductType";
    public static final String IB_SELECTED_BILL_TO_PARTY_CODE = "BillToPartyCode";
    public static final String IB_SELECTED_PAYER_CODE = "SelectedPayerCode";
    public static final String IB_SELECTED_RELATIONSHIP_ACCOUNT_TYPE = "AccountType";
    public static final String IB_SELECTED_RELATIONSHIP_STATE = "State";
    public static final String IB_SELECTED_RELATIONSHIP_TYPE = "RelationshipType";
    public static final String IB_SELECTED_RELATIONSHIP_UCM_ID = "RelationshipUCMId";
    public static final String IB_SELECTED_SHIP_TO = "SelectedShipTo";
    public static final String IB_SELECTED_SOLD_TO = "SelectedSoldTo";
    public static final String IB_SUPPLY_PLANT_CODE = "SupplyPlantCode";
    public static final String IDENTIFIER = "Identifier";
    public static final String IMAGE_UPLOAD = "ImageUpload";
    public static final String INTENT_CALLED_FROM = "CalledFrom";
    public static final String INTENT_DELIVERY_MODE = "DeliveryMode";
    public static final String INTENT_DIVISION = "Division";
    public static final String INTENT_DIVISION_NAME = "DivisionName";
    /**
     * A month index stored under the _MONTH_INDEX keys lines up with MONTHS only if it is
     * zero-based: index 2 gives MONTHS[2], "March".
     */
    public static final String INTENT_END_MONTH = "EndMonth";
    public static final String INTENT_END_MONTH_INDEX = "EndMonthIndex";
    public static final String INTENT_END_YEAR = "EndYear";
    public static final String INTENT_PAYERCODE = "PayerCode";
    /**
     * Three separate purchase-request keys exist: INTENT_PURCHASE_REQUEST_NO
     * ("PuchaseRequestNumber"), INTENT_PURCHASE_REQUEST_NUMBER ("PRNumber", equal to PR_NUMBER and
     * INTENT_PR_NUMBER) and INTENT_PURCHASE_REQUISTON_NUMBER. Sender and receiver must use the
     * same one.
     */
    public static final String INTENT_PURCHASE_REQUEST_NO = "PuchaseRequestNumber";
    public static final String INTENT_PURCHASE_REQUEST_NUMBER = "PRNumber";
    public static final String INTENT_START_MONTH = "StartMonth";
    public static final String INTENT_START_MONTH_INDEX = "StartMonthIndex";
    public static final String INTENT_START_YEAR = "StartYear";
    /**
     * Holds the same "SupplyLocation" as SUPPLY_LOCATION, despite the lowercase l in the field
     * name.
     */
    public static final String INTENT_SUPPLYlOCATION = "SupplyLocation";
    public static final String INTENT_TRUCK_NUMBER = "TruckNumber";
    public static final String IS_DYNAMIC = "IsDynamic";
    public static final String IS_RETAIL_RELATION_EXISTS = "RelationshipFlag";
    public static final String IS_SAP_ORDER_CONFIRMED = "IsSAPOrderConfirmed";
    public static final String KEY_EZETAP = "Ezetap";
    public static final String KEY_PARTNER = "Partner";
    public static final String LABEL = "label";
    /**
     * LOADING (162), LOADING_IB_CANCEL_ORDER (160) and REGISTER_USER (161) form a second distinct
     * block above the 100 to 134 loading codes.
     */
    public static final int LOADING = 162;
    public static final int LOADING_IB_CANCEL_ORDER = 160;
    public static final String LOADING_MSG = "Loading...";
    public static final String LOAD_TYPE = "LoadType";
    public static final String LOGIN_LAST_TIME = "LoginLastTime";
    public static final String LOGIN_TOKEN = "LoginToken";
    public static final String LUBES_LOB_TYPE = "LOB";
    public static final String LUBES_PO_DATE = "LubesPODate";
    public static final String LinkLPG_LOADING = "Linking your profile...";
    public static final String ListPrice = "ListPrice";
    public static final String Lubes_MI_CATEGORY_NAME = "category_name";
    public static final String Lubes_MI_CATEGORY_TYPE = "MI_Category";
    public static final String Lubes_MI_SUB_CATEGORY_TYPE = "Sub_category_type";
    public static final String MAPPING_CODE = "MappingCode";
    public static final String MARKET_INTELLIGENCE = "Market Intelligence";
    public static final String MECHANIC_IMAGE_SUBTYPE_CALLSLIP = "Call Slip";
    public static final String MECHANIC_IMAGE_TYPE = "Mechanic Service";
    public static final String MONTH = "Month";
    public static final String MobileUpdate_LOADING = "Updating your mobile number...";
    /**
     * "SYNCED" is a suffix of NOT_SYNCED's value, so endsWith("SYNCED") or contains("SYNCED") is
     * true for both states. Only equals separates them.
     */
    public static final String NOT_SYNCED = "NOT_SYNCED";
    public static final String NewPRDetails = "NewPRDetails";
    public static final String OLD_PASSWORD = "Old Password is required";
    public static final String ORDER_CREATED_IN_SAP = "Order Created in SAP";
    public static final String ORDER_DETAILS = "OrderDetails";
    public static final String ORDER_DETAILS_SAP_ORDER_ID = "SapOrderId";
    public static final String ORDER_MOBILE_NUMBER = "orderMobileNo";
    /**
     * The order-type constants are five different strings ("1-Way", "2-Way", "OWAY", "One Way",
     * "Two Way"). Matching one does not match another, even when they read alike.
     */
    public static final String ORDER_TYPE_WAY_1 = "1-Way";
    public static final String ORDER_TYPE_WAY_2 = "2-Way";
    public static final String ORDER_TYPE_WAY_ONE = "OWAY";
    public static final String ORDER_TYPE_WAY_ONE_DEALER = "One Way";
    public static final String ORDER_TYPE_WAY_TWO = "Two Way";
    public static final String PACK_BATCH = "packBatch";
    public static final String PAID = "Paid";
    public static final String PARTNER_EQUIPMENT_DATA = "EquipmentData";
    public static final String PARTNER_EQUIPMENT_ID = "EquipmentId";
    public static final String PARTNER_EQUIPMENT_QUANTITY = "Quantity";
    public static final String PARTNER_LOB = "PartnerLOB";
    public static final String PARTNER_LOB_PETROL_PUMP = "Petrol Pump";
    public static final String PARTNER_ORDER_TYPE = "OrderType";
    public static final String PARTNER_RELTYPE = "RelType";
    public static final String PARTNER_TRUCK_NUMBER = "TruckNumber";
    public static final String PARTNER_UCM_ID = "PartnerUCMId";
    /**
     * PASSWORD_U and Password_U both hold "Password", which differs by case from the lowercase
     * "password" held by PASSWORD.
     */
    public static final String PASSWORD_U = "Password";
    public static final String PATH = "path";
    public static final String PAYER_ID = "PayerId";
    public static final String PAYER_SAP_CODE = "PayerSAPCode";
    public static final String PAYMENT_METHOD_MANUAL_DIGITAL = "Manual Digital";
    public static final String POA_NO = "POA.No is required";
    public static final String POI_NO = "POI.No is required";
    public static final String PR = "PR";
    public static final String PRODUCTION_DATE = "productionDate";
    public static final String PRODUCT_DATA = "ProductData";
    public static final String PRODUCT_ID = "ProductId";
    public static final String PRODUCT_TYPE = "ProductType";
    public static final String Partner_Rel_UCMId = "PartnerRelUCMId";
    public static final String Password_U = "Password";
    public static final String Photograph = "Photograph";
    public static final String QUANTITY = "Quantity";
    public static final String QUOTE_NUMBER = "QuoteNumber";
    public static final String REASON = "Reason";
    public static final int REGISTER_USER = 161;
    public static final String RELATIONSHIP_UCMID = "RelationshipUCMId";
    public static final String RENDITION_VALUE = "Primary";
    public static final int REQUEST_CODE_QR = 10014;
    public static final int REQUEST_CODE_REMOTE_PAY = 10015;
    public static final String RSP_IMAGE = "RSPImage";
    public static final String RSP_IMAGE_TYPE = "RSP Photo";
    public static final String RationCardNumber = "RationCardNumber";
    public static final String RationCaseState = "RationCaseState";
    public static final String RefNumber = "RefNumber";
    public static final String SALE_DATE = "SaleDate";
    public static final String SAMEDISTRIBUTOR = "SAMEDISTRIBUTOR";
    public static final String SCAN_INVOICE_NUMBER = "invoiceNumber";
    /**
     * The same SCIM PatchOp URN as SCHEMA_ARRAY, held in a separate field.
     */
    public static final String SCHEMAS_VALUE = "urn:ietf:params:scim:api:messages:2.0:PatchOp";
    public static final String SCOPE_LOGIN_VALUE_FUEL_AT_IOCL = "IOCLFuelMobileService.me";
    public static final String SELECTED_RELATION_SHIP_ID = "SelectedRelationShipID";
    public static final String SERVICE = "service";
    public static final String SERVICE_DATA = "data";
    public static final String SERVICE_REQUEST_STATUS = "ServiceRequestStatus";
    public static final String SOURCE = "Source";
    public static final String START_READING = "StartReading";
    public static final String STATECODE = "StateCode";
    public static final String STATUS_COMPLETED = "Completed";
    /**
     * STATUS_ERROR and STATUS_INFO end with a space, so prefixing a message gives for example
     * "ERROR : timeout". Stripping the prefix needs substring(STATUS_ERROR.length()), which is 8.
     */
    public static final String STATUS_ERROR = "ERROR : ";
    public static final String STATUS_ERROR_IN_SAP = "Error in SAP";
    public static final String STATUS_INFO = "INFO : ";
    public static final String STATUS_INVOICED = "Invoiced";
    public static final String STATUS_USER_CANCELLED = "User Cancelled";
    /**
     * Contains spaces and is uppercase ("YET TO START"), so it differs from the other STATUS_
     * values in style as well as content.
     */
    public static final String STATUS_YET_TO_START = "YET TO START";
    public static final String SURRENDER_CONNECTION_STATUS = "Your Surrender Connection request has been submitted!";
    public static final String SYNCED = "SYNCED";
    public static final String TANK_DETAILS_DATA = "TankDetailsData";
    /**
     * The standard JSSE protocol name, with a lowercase v. SSLContext.getInstance and
     * setEnabledProtocols require this exact string.
     */
    public static final String TLSV1_2 = "TLSv1.2";
    public static final String UPDATED_ENC_PAYLOAD = "UpdatedEncPayload";
    public static final String UPDATED_ENC_PAYLOAD_KEY = "UpdatedEncPayload";
    public static final String VEHICLE_MAKE = "Make";
    public static final String VEHICLE_MODEL = "Model";
    public static final String VEHICLE_TYPE = "VehicleType";
    public static final String VENDOR_CODE = "VendorCode";

    /**
     * Twelve month names. Index 0 is January, which matches the zero-based values of
     * Calendar.MONTH. The array reference is final, but its elements can still be overwritten by
     * any caller.
     */
    public static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    /**
     * The same order as MONTHS, so MONTHS[i] pairs with MONTHSASINTEGER[i]; for example index 2
     * gives "March" and "3". The values carry no leading zero, so "03".equals(MONTHSASINTEGER[2])
     * is false, while Integer.parseInt gives 1 to 12.
     */
    public static final String[] MONTHSASINTEGER = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    /**
     * The form-urlencoded media type used for OAuth 2 token requests. The field is not final, so
     * it is read at run time and can be replaced.
     */
    public static String LOGIN_CONTENT_TYPE = "application/x-www-form-urlencoded;charset=UTF-8";
    /**
     * Not final, and it differs in case from VALUE. Reassigning value leaves VALUE at "value", and
     * the two identifiers are separate fields.
     */
    public static String value = "value";
}
