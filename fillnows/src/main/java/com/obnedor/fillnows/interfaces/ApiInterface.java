/*
 * Declares the app's HTTP contract for Retrofit: each method pairs an endpoint path with an
 * argument encoding and returns a Call, which the caller runs with execute or enqueue to get the
 * reply parsed into the named model. Arguments travel in one of four ways, chosen per method by
 * annotation: a converted request body, form-encoded fields, multipart parts, or URL query
 * parameters. Paths resolve against the base URL of the Retrofit instance that builds the
 * implementation, and the interface holds no state between calls. Many methods target the same
 * script, synergy_api.php; those with explicit parameters send a function_name value with the
 * request.
 */
package com.obnedor.fillnows.interfaces;

import com.google.gson.JsonElement;
import com.obnedor.fillnows.fragment.CheckRating;
import com.obnedor.fillnows.model.Address;
import com.obnedor.fillnows.model.AssetClass;
import com.obnedor.fillnows.model.BasicModel;
import com.obnedor.fillnows.model.BookSlot.BookSlot;
import com.obnedor.fillnows.model.CategortInput;
import com.obnedor.fillnows.model.CategoryDetail;
import com.obnedor.fillnows.model.ChangePasswordbean;
import com.obnedor.fillnows.model.ChangedPassword.ChangePassword;
import com.obnedor.fillnows.model.CheckAvailability.CheckAvailability;
import com.obnedor.fillnows.model.CheckPanCardModel;
import com.obnedor.fillnows.model.CheckStatusModel;
import com.obnedor.fillnows.model.CityResponse.CityResponse;
import com.obnedor.fillnows.model.CommonModel;
import com.obnedor.fillnows.model.Feedback;
import com.obnedor.fillnows.model.ForgotResponse.ForgotResponse;
import com.obnedor.fillnows.model.FranchiseModel;
import com.obnedor.fillnows.model.GenerateCheckStatusModel;
import com.obnedor.fillnows.model.GenerateCodeModel;
import com.obnedor.fillnows.model.GetValidateVehicles;
import com.obnedor.fillnows.model.LastTranctionModerl;
import com.obnedor.fillnows.model.LinkingModel;
import com.obnedor.fillnows.model.LiveVehicleData;
import com.obnedor.fillnows.model.LoginModel;
import com.obnedor.fillnows.model.Logout.Logout;
import com.obnedor.fillnows.model.OrderCancel;
import com.obnedor.fillnows.model.OrderCreated.OrderCreated;
import com.obnedor.fillnows.model.PrefranceInput;
import com.obnedor.fillnows.model.Product;
import com.obnedor.fillnows.model.ProductDetail;
import com.obnedor.fillnows.model.ProductInput;
import com.obnedor.fillnows.model.ProfileDetail;
import com.obnedor.fillnows.model.ProfileStepsModel;
import com.obnedor.fillnows.model.QRmodel;
import com.obnedor.fillnows.model.RecievePayment;
import com.obnedor.fillnows.model.ReferralModel;
import com.obnedor.fillnows.model.RequestOptModel;
import com.obnedor.fillnows.model.Reschdulemode;
import com.obnedor.fillnows.model.SaveTestimonialModel;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.model.SlotAvailable.SlotAvailable;
import com.obnedor.fillnows.model.StateModel;
import com.obnedor.fillnows.model.StateResponse.district.District;
import com.obnedor.fillnows.model.Tracking.OrderStatus;
import com.obnedor.fillnows.model.Tracking.OrderTracker;
import com.obnedor.fillnows.model.UnpaidOrdersModel;
import com.obnedor.fillnows.model.UpdateLoc;
import com.obnedor.fillnows.model.UserClass;
import com.obnedor.fillnows.model.VerifyEmailModel;
import com.obnedor.fillnows.model.WalletBalanceModel;
import com.obnedor.fillnows.model.WalletDetailsModel;
import com.obnedor.fillnows.model.banner.BannerResonse;
import com.obnedor.fillnows.model.billing.Billing;
import com.obnedor.fillnows.model.dieselType.DesielType;
import com.obnedor.fillnows.model.discountcoupon.Discount;
import com.obnedor.fillnows.model.invoice.InvoiceResponse;
import com.obnedor.fillnows.model.ledger.LedgerResponse;
import com.obnedor.fillnows.model.liveTracking.LiveStatus;
import com.obnedor.fillnows.model.mobileotpverification.SendOtpModel;
import com.obnedor.fillnows.model.mobileotpverification.VerifyMobileOtp;
import com.obnedor.fillnows.model.notificationBean.NotificationHelper;
import com.obnedor.fillnows.model.order_details.OrderDetail;
import com.obnedor.fillnows.model.orderhistory.OrderHistoryResponse;
import com.obnedor.fillnows.model.product_price.ProuctCityWise;
import com.obnedor.fillnows.model.productmodal.CityModal;
import com.obnedor.fillnows.model.productmodal.FrenchiseModal;
import com.obnedor.fillnows.model.productmodal.GetHistoricalModal;
import com.obnedor.fillnows.model.productmodal.StateModal;
import com.obnedor.fillnows.model.ratings.RatingModel;
import com.obnedor.fillnows.model.ratings.TestimonialModel;
import com.obnedor.fillnows.model.registration.Mobiles;
import com.obnedor.fillnows.model.registration.RegistrationResponse;
import com.obnedor.fillnows.model.report.LocationAvailability;
import com.obnedor.fillnows.model.report.Report;
import com.obnedor.fillnows.model.subLubricant.SubLubricantResponse;
import com.obnedor.fillnows.model.treeviewer.TreeViewerBean;
import com.obnedor.fillnows.model.userProfile.MyPojo;
import com.obnedor.fillnows.model.viewLocation.RequiredLocation;
import com.obnedor.fillnows.model.viewordersummary.OrderSummary;
import com.obnedor.fillnows.model.wallet.AddMoneyResponse;
import com.obnedor.fillnows.model.wallet.WalletResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds a runtime proxy for this interface, checking each method's annotations the first
 * time it is used, so an invalid combination fails at that call and not at compile time.
 */
public interface ApiInterface {

    /**
     * The map goes through the registered converter as the request body, so an entry k to v
     * becomes a JSON object member when the converter is Gson; nothing here is form-encoded.
     */
    @POST("GetCity")
    Call<CityResponse> getCityList(@Body HashMap<String, String> map);

    /**
     * The whole UserClass object is converted into the body, so its serialized field names decide
     * what the server sees, not the parameter name.
     */
    @POST("login")
    Call<LoginModel> getLogin(@Body UserClass userName);

    @FormUrlEncoded
    @POST("getFuel")
    Call<DesielType> getDesielPrice(@Field("location_id") String location_id);

    @FormUrlEncoded
    @POST("getcompletecustomerprofile")
    Call<ProfileStepsModel> getProfileALL(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("checkrating")
    Call<CheckRating> checkrating(@Field("user_id") String id);

    /**
     * The boxed Integer parts may be null, and Retrofit then leaves that part out, while the
     * primitive double coordinates are always sent. Parts that are not RequestBody, such as
     * Address, CategortInput, ProductInput, PrefranceInput and AssetClass, are turned into part
     * bodies by the converter. RequestBody parts are sent as built by the caller, with the
     * caller's media type. The address part is named business_address here.
     */
    @Multipart
    @POST("UpdateCustomerInfo")
    Call<UpdateLoc> UpdateCustomerInfo(@Part("locationid") Integer locationid,
                                       @Part("user_id") Integer user_id,
                                       @Part("location_name") RequestBody location_name,
                                       @Part("state1") Integer state1,
                                       @Part("city1") Integer city1,
                                       @Part("business_address") Address business_address,
                                       @Part("gst_number") RequestBody gst_number,
                                       @Part("latitude") double latitude,
                                       @Part("longitude") double longitude,
                                       @Part("contact_person_of_name") RequestBody contact_person_of_name,
                                       @Part("contact_person_of_designation") RequestBody contact_person_of_designation,
                                       @Part("contact_person_of_email") RequestBody contact_person_of_email,
                                       @Part("contact_person_of_phone") RequestBody contact_person_of_phone,
                                       @Part("category") CategortInput category,
                                       @Part("product") ProductInput product,
                                       @Part("preferred_franchisee") PrefranceInput preferred_franchisee,
                                       @Part("asset_num") AssetClass asset_class);


    /**
     * Unlike UpdateCustomerInfo, the ids are primitive ints and the postal code a long, so each of
     * these parts is always present. The address part is named address, and this call carries no
     * asset part; postLocationAssets sends one for a given location_id.
     */
    @Multipart
    @POST("addcustomerlocation")
    Call<BasicModel> postLocationInfo(@Part("user_id") int user_id,
                                      @Part("location_name") RequestBody location_name,
                                      @Part("state1") int state1,
                                      @Part("city1") int city1,
                                      @Part("address") Address address,
                                      @Part("gst_number") RequestBody gst_number,
                                      @Part("latitude") double latitude,
                                      @Part("longitude") double longitude,
                                      @Part("contact_person_of_name") RequestBody contact_person_of_name,
                                      @Part("contact_person_of_designation") RequestBody contact_person_of_designation,
                                      @Part("contact_person_of_email") RequestBody contact_person_of_email,
                                      @Part("contact_person_of_phone") RequestBody contact_person_of_phone,
                                      @Part("category") CategortInput category,
                                      @Part("product") ProductInput product,
                                      @Part("preferred_franchisee") PrefranceInput preferred_franchisee,
                                      @Part("zip_code") long pin);




    /**
     * Only two parts: the location id, converted from an int, and the AssetClass under the part
     * name asset_num.
     */
    @Multipart
    @POST("addcustomerlocationasset")
    Call<BasicModel> postLocationAssets(@Part("location_id") int location_id,
                                        @Part("asset_num") AssetClass asset_class);



    /**
     * Text values arrive as RequestBody built by the caller, numeric ids go through the converter,
     * and the pin part carries the argument named zipcode.
     */
    @Multipart
    @POST("InsertCustomerInfo")
    Call<BasicModel> postInfo(@Part("name") RequestBody name,
                              @Part("currentid") int currentid,
                              @Part("cid") int cid,
                              @Part("address") RequestBody address,
                              @Part("state") int state,
                              @Part("city") int city,
                              @Part("pin") int zipcode,
                              @Part("cperson") RequestBody cperson,
                              @Part("department_id") RequestBody department_id,
                              @Part("cnumber") RequestBody cnumber);

    @FormUrlEncoded
    @POST("CustomerDetails")
    Call<ProfileDetail> getProfileDetail(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("getPendingPaymentOrders")
    Call<UnpaidOrdersModel> getPendingOrders(@FieldMap HashMap<String, String> param);

    /**
     * Each map entry becomes a header on this request alone, and the QRmodel is converted into the
     * body.
     */
    @POST("generateDynamicQR")
    Call<GenerateCodeModel> getQRCode(@HeaderMap Map<String, String> header, @Body QRmodel qRmodel);

    @FormUrlEncoded
    @POST("get_linkage_confirmation")
    Call<LinkingModel> getLinkage(@Field("login_id") String login_id);

    /**
     * Reads its reply into the same model as getLastTransaction.
     */
    @FormUrlEncoded
    @POST("xp_linking")
    Call<LastTranctionModerl> linking(@Field("login_mast_id") String login_mast_id);

    /**
     * Both ids go as form fields in parameter order; a null one is dropped from the body.
     */
    @FormUrlEncoded
    @POST("update_xtrapower")
    Call<LinkingModel> updateLinkage(@Field("login_id") String login_id, @Field("xtra_power_id") String xtra_power_id);

    @FormUrlEncoded
    @POST("get_asset_info")
    Call<LinkingModel> get_asset_info(@Field("location_id") String location_id);

    /**
     * Each MultipartBody.Part already carries its own field name and file name, so its annotation
     * names none. A null file part is omitted, so the request can carry any subset of the five
     * images. The reply is read into SaveRatingModel, the success and message shape also used by
     * saverating and updateProfile.
     */
    @Multipart
    @POST("update_User_pso")
    Call<SaveRatingModel> updatePso(@Part MultipartBody.Part adhar_card_image,
                                    @Part MultipartBody.Part adhar_image_back,
                                    @Part MultipartBody.Part pan_image,
                                    @Part MultipartBody.Part gst_image,
                                    @Part MultipartBody.Part trade_licence_image,
                                    @Part("adhar")RequestBody adhar,
                                    @Part("pan")RequestBody pan,
                                    @Part("gst")RequestBody gst,
                                    @Part("user_id")RequestBody user_id);

    /**
     * verifyMobile is also declared below as requestForOtp; both post phone and email, and the
     * same reply is parsed into whichever model the chosen method names.
     */
    @FormUrlEncoded
    @POST("verifyMobile")
    Call<Mobiles> getMobileVerification(@Field("phone") String phone, @Field("email") String email);

    /**
     * The id replaces the {user_id} segment and is URL-encoded, so a slash in it cannot add a path
     * level; a null id throws when the request is built.
     */
    @GET("getUserProfile/{user_id}")
    Call<MyPojo> getUserProfile(@Path("user_id") String user_id);

    /**
     * verifyRegisterOtp has three declarations: this one parses Mobiles, getVerifyOtpRegistration
     * returns the raw body, and verify posts otp and phone and parses RequestOptModel.
     */
    @FormUrlEncoded
    @POST("verifyRegisterOtp")
    Call<Mobiles> getVerifyOTP(@FieldMap HashMap<String, String> map);

    /**
     * ResponseBody bypasses the converter and hands the raw stream to the caller, who must read
     * and close it to release the connection.
     */
    @FormUrlEncoded
    @POST("verifyRegisterOtp")
    Call<ResponseBody> getVerifyOtpRegistration(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("forgotPassword")
    Call<Mobiles> getForgot(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("verifyOtp")
    Call<ForgotResponse> getVerfityForgotPassword(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("changePasswordForForgotPassword")
    Call<ChangePassword> getForgotPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("register")
    Call<RegistrationResponse> postRegistration(@FieldMap HashMap<String, String> body);

    /**
     * The map is sent as a converted body, not as form fields as in postRegistration.
     */
    @POST("ResendOTP")
    Call<RegistrationResponse> postResendMobile(@Body HashMap<String, String> body);

    /**
     * With no parameters, Retrofit sends this POST with an empty body; getState and getProduct
     * work the same way.
     */
    @POST("Categorydetails")
    Call<CategoryDetail> getCategory();

    @POST("statelist")
    Call<StateModel> getState();

    /**
     * The state id is sent as parent_id; an int is never null, so the field is always present. The
     * overload getCity(HashMap) instead reads CityModal from synergy_api.php.
     */
    @FormUrlEncoded
    @POST("citylist")
    Call<StateModel> getCity(@Field("parent_id") int stateid);

    @FormUrlEncoded
    @POST("banners")
    Call<BannerResonse> getBanner(@FieldMap HashMap<String, String> map);

    /**
     * The argument catId fills the categoryid field.
     */
    @FormUrlEncoded
    @POST("getproductDetails")
    Call<ProductDetail> getProductDetail(@Field("categoryid") String catId);

    @POST("getproductcategory")
    Call<Product> getProduct();

    @FormUrlEncoded
    @POST("getCustomerLoc")
    Call<LocationAvailability> getLocation(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("getCurrentPrice")
    Call<ProuctCityWise> getCurrentPrice(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getHistroicalPrice")
    Call<GetHistoricalModal> getHistoricalPrice(@FieldMap Map<String, String> map);


    /**
     * The argument named user_id fills the cust_id field.
     */
    @FormUrlEncoded
    @POST("getlasttransaction")
    Call<LastTranctionModerl> getLastTransaction(@Field("cust_id") String user_id);


    @FormUrlEncoded
    @POST("userLogin")
    Call<SignIn> getSignIn(@FieldMap Map<String, String> map);

    /**
     * The map entries go into the URL query string, and the POST body is empty.
     */
    @POST("userLogout")
    Call<Logout> getLogOut(@QueryMap Map<String, String> map);

    /**
     * page_no is an int and always sent; a null rating drops curr_star from the form, so the
     * server gets only vehicle_id and page_no.
     */
    @FormUrlEncoded
    @POST("getRatingDetails")
    Call<RatingModel> getRatings(@Field("vehicle_id")String vehicle_id, @Field("page_no")int page_no, @Field("curr_star")String rating);

    @FormUrlEncoded
    @POST("getTestimonialDetails")
    Call<TestimonialModel> getTestimonials(@Field("vehicle_id")String vehicle_id, @Field("page_no")int page_no);

    @FormUrlEncoded
    @POST("orderDispence")
    Call<Report> orderAsset(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getCustomerLocations")
    Call<CommonModel> getSelectedLocation(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getWalletDetails")
    Call<WalletDetailsModel> getWalletDetails(@Field("user_id") String id);

    /**
     * The date argument is sent under the plural key dates.
     */
    @FormUrlEncoded
    @POST("getSlots")
    Call<SlotAvailable> getSlotsAvailable(@Field("dates") String date);

    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<WalletBalanceModel> getBalance(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("getFranchise")
    Call<FrenchiseModal> getOmcList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getFranchiseeName")
    Call<FranchiseModel> getFranchise(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getChild")
    Call<TreeViewerBean> getTreeViewer(@Field("location_id") String location_id);

    @FormUrlEncoded
    @POST("getLocation")
    Call<RequiredLocation> getUserLocation(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("getvalidatesVehicle")
    Call<GetValidateVehicles> getValidateVehicles(@FieldMap HashMap<String, String> map );

    /**
     * The map entries are appended as query parameters and the body is empty; the trailing
     * question mark belongs to the path string.
     */
    @POST("synergy_api.php?")
    Call<OrderSummary> ViewOrderSummary(@QueryMap HashMap<String, String> map);


    /**
     * Same script as the query-map calls, but here the map is form-encoded in the body; the
     * declared response type alone decides how the reply is parsed.
     */
    @FormUrlEncoded
    @POST("synergy_api.php")
    Call<WalletResponse> getWalletBalance(@FieldMap HashMap<String, String> map);

    /**
     * Go by the annotations: the argument named order_id fills vehicle_id, given_by fills cust_id,
     * and userId fills content.
     */
    @FormUrlEncoded
    @POST("saveTestimonial")
    Call<SaveTestimonialModel> saveTestimonials(@Field("vehicle_id") String order_id,
                                                @Field("cust_id") String given_by,
                                                @Field("content") String userId);

    @FormUrlEncoded
    @POST("synergy_api.php")
    Call<AddMoneyResponse> addMoney(@FieldMap HashMap<String, String> map);

    /**
     * Form-encoded, unlike ViewOrderSummary, although both use the path with the trailing question
     * mark.
     */
    @FormUrlEncoded
    @POST("synergy_api.php?")
    Call<OrderCancel> CancelOrder(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("customerOrder")
    Call<OrderTracker> getOrderStatus(@FieldMap HashMap<String, String> map);

    /**
     * The page number is a primitive int, so it is always sent, along with the login id.
     */
    @FormUrlEncoded
    @POST("deliveryNotifications")
    Call<NotificationHelper> getNotification(@Field("login_mast_id")String login_mast_id,
                                             @Field("page_no")int page_no);

    /**
     * Seven form fields in parameter order; any null String among them, such as review, is left
     * out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("saverating")
    Call<SaveRatingModel> saverating(@Field("rate") String rating,
                                     @Field("order_id") String order_id,
                                     @Field("given_by") String given_by,
                                     @Field("cust_id") String cust_id,
                                     @Field("vehicle_id") String vehicle_id,
                                     @Field("duty_manager_id") String duty_manager_id,
                                     @Field("review") String review);


    @POST("synergy_api.php")
    Call<InvoiceResponse> getInvoiceListing(@QueryMap HashMap<String, String> map);

    /**
     * Invoice and proforma creation each hit their own script with query parameters only, and both
     * parse into Billing.
     */
    @POST("api_create_invoice_from_order.php")
    Call<Billing> getInvoiceGeneration(@QueryMap HashMap<String, String> map);

    @POST("create_performa.php")
    Call<Billing> getPerformaInvoiceGeneration(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("customerOrderStatus")
    Call<OrderStatus> getOrderTracking(@FieldMap HashMap<String, String> map);

    @POST("synergy_api.php")
    Call<OrderHistoryResponse> getOrderHistory(@QueryMap HashMap<String, String> map);

    /**
     * Overloaded: this form takes an open map, the next names each query parameter.
     */
    @POST("api_create_invoice_from_order.php")
    Call<OrderCreated> createInvoiceFromOrder(@QueryMap HashMap<String, String> map);

    /**
     * Two parameters share the name product and two share quantity, so each pair becomes a
     * repeated query key in parameter order; with product values 12 and 3 the URL carries
     * product=12&product=3. A null value drops only its own occurrence.
     */
    @POST("api_create_invoice_from_order.php")
    Call<OrderCreated> createInvoiceFromOrder(@Query("function_name") String function_name,
                                              @Query("ref_id") String ref_id,
                                              @Query("login_id") String login_id,
                                              @Query("product") String product_serial_no,
                                              @Query("product") String product_category_serial_no,
                                              @Query("quantity") String quantity,
                                              @Query("quantity") String quantity_1,
                                              @Query("transaction_id") String transaction_id);


    /**
     * Retrofit turns the JSONObject into text with toString before form-encoding, so the server
     * receives its JSON text URL-encoded under send_mail.
     */
    @FormUrlEncoded
    @POST("api_create_invoice_from_order.php")
    Call<OrderCreated> sendMail(@Field("function_name") String function_name,
                                @Field("send_mail") JSONObject jsonObject);


    @FormUrlEncoded
    @POST("feedback")
    Call<Feedback> getFeedback(@FieldMap Map<String, String> params);

    /**
     * JsonElement leaves the reply as a generic Gson tree for the caller to walk, as for the
     * ticket and chatbot calls below.
     */
    @FormUrlEncoded
    @POST("tokenUpdated")
    Call<JsonElement> updateToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("ticketGenerationAndMail")
    Call<JsonElement> ticketGenerationForSupport(@FieldMap Map<String, String> params);

    /**
     * changePassword is also declared as changePaswordApi, which parses ChangePasswordbean; the
     * path is the same, only the reply model differs.
     */
    @FormUrlEncoded
    @POST("changePassword")
    Call<ChangePassword> getChangePassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("lubricantCheck")
    Call<SubLubricantResponse> getLubricant(@Field("vehicle_id") String vehicle_id);


    @FormUrlEncoded
    @POST("verifyMobile")
    Call<RequestOptModel> requestForOtp(@Field("email")String email, @Field("phone")String phone);

    @FormUrlEncoded
    @POST("verifyRegisterOtp")
    Call<RequestOptModel> verify(@Field("otp")String otp, @Field("phone")String phone);

    @POST("synergy_api.php?")
    Call<District> getDistrictList(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("bookSlot")
    Call<BookSlot> getBookSlot(@FieldMap HashMap<String, String> map);

    /**
     * Posts to verifyMobileOtp, a separate path from verifyRegisterOtp, with phone before otp.
     */
    @FormUrlEncoded
    @POST("verifyMobileOtp")
    Call<VerifyMobileOtp> verifyMobileOtp(@Field("phone") String phone,@Field("otp") String otp);

    @FormUrlEncoded
    @POST("sendEmailForverifyEmail")
    Call<VerifyEmailModel> verifyEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST("check_pan_card")
    Call<CheckPanCardModel> getCheckPanCardLinking(@Field("user_id")String user_id);

    @FormUrlEncoded
    @POST("get_current_location_of_order")
    Call<LiveVehicleData> getLiveVehicleData(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("liveVehicleLatLong")
    Call<LiveStatus> getLiveVehicle(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("sendSMSForverifyMobile")
    Call<SendOtpModel> sendOtpForMobileVerification(@Field("phone") String phone);

    /**
     * Three form fields name the new date, the slot and the transaction being moved; a null one is
     * omitted.
     */
    @FormUrlEncoded
    @POST("rescheduleslot")
    Call<Reschdulemode> getrescheduleslot(@Field("date") String date,
                                          @Field("slot_id") String slot_id,
                                          @Field("transaction_id") String transaction_id);

    @FormUrlEncoded
    @POST("ChatBotQuestions")
    Call<JsonElement> getChatBotQuestions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("validates")
    Call<CheckAvailability> getCheckAvailability(@FieldMap HashMap<String, String> map);

    /**
     * Overloads of getCity and getState that differ from the form-field versions in both path and
     * reply model, chosen at compile time by the argument type.
     */
    @POST("synergy_api.php")
    Call<CityModal> getCity(@QueryMap HashMap<String, String> map);

    @POST("synergy_api.php")
    Call<StateModal> getState(@QueryMap HashMap<String, String> map);

    /**
     * Like getQRCode, it takes per-call headers from the map and a converted body.
     */
    @POST("checkStatus")
    Call<GenerateCheckStatusModel> getCheckStatus(@HeaderMap Map<String, String> headers,@Body CheckStatusModel checkStatusModel);

    @FormUrlEncoded
    @POST("synergy_api.php")
    Call<OrderDetail> getConfirmOrderDetails(@FieldMap HashMap<String, String> map);

    @POST("synergy_api.php")
    Call<LedgerResponse> getLedger(@QueryMap HashMap<String,String> ledgerMap);

    /**
     * Query parameters only, on the path with the trailing question mark.
     */
    @POST("synergy_api.php?")
    Call<Discount> appliedPromoCode(@QueryMap HashMap<String,String> map);

    /**
     * Seventeen form fields, with function_name picking the server operation. A null String is
     * omitted from the body, so a caller can pass null for cheque or card details it lacks.
     */
    @FormUrlEncoded
    @POST("synergy_api.php")
    Call<RecievePayment> paymentRecievedOnline(@Field("function_name") String function_name,
                                               @Field("cust_id") String cust_id,
                                               @Field("b_amount") String b_amount,
                                               @Field("paymentDate") String paymentDate,
                                               @Field("mode_payment") String mode_payment,
                                               @Field("bank_name") String bank_name,
                                               @Field("cheque_draftno") String cheque_draftno,
                                               @Field("cheque_issue_date") String cheque_issue_date,
                                               @Field("payment_type") String payment_type,
                                               @Field("created_by") String created_by,
                                               @Field("credit_category") String credit_category,
                                               @Field("remark") String remark,
                                               @Field("invoice_id") String invoice_id,
                                               @Field("AuthNO") String AuthNO,
                                               @Field("RRNo") String RRNo,
                                               @Field("ReciptData") String ReciptData,
                                               @Field("order_id") String order_id);


    @FormUrlEncoded
    @POST("verify_referral_code")
    Call<ReferralModel> checkReferralCode(@Field("login_id") String login_id,
                                          @Field("referral_code") String referral_code);

    /**
     * The map is form-encoded, and the reply uses the same SaveRatingModel shape as updatePso.
     */
    @FormUrlEncoded
    @POST("update_User_Profile")
    Call<SaveRatingModel> updateProfile(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("changePassword")
    Call<ChangePasswordbean> changePaswordApi(@FieldMap HashMap<String, String> map);

    /**
     * Returns the raw body, so the caller parses it and must close it.
     */
    @POST("synergy_api.php?")
    Call<ResponseBody> getStateList(@QueryMap HashMap<String, String> stateMap);
}
