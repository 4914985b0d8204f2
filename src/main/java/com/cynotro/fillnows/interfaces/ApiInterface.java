/*
 * Declares the app's HTTP endpoints for Retrofit, which builds an implementation from these
 * annotations. Each method returns a Call that has not yet run; the caller starts it with execute
 * or enqueue, and a Call runs only once unless cloned. Paths are relative, so they resolve against
 * the base URL the Retrofit instance was built with. FormUrlEncoded methods send url-encoded body
 * fields, QueryMap and Query methods put values in the URL, Body methods hand an object to the
 * configured converter, and Multipart methods send one part per argument. Replies are parsed into
 * the declared model types, except ResponseBody and JsonElement returns, which the caller must
 * parse itself.
 */
package com.cynotro.fillnows.interfaces;

import com.google.gson.JsonElement;
import com.cynotro.fillnows.fragment.CheckRating;
import com.cynotro.fillnows.model.Address;
import com.cynotro.fillnows.model.AssetClass;
import com.cynotro.fillnows.model.BasicModel;
import com.cynotro.fillnows.model.BookSlot.BookSlot;
import com.cynotro.fillnows.model.CategortInput;
import com.cynotro.fillnows.model.CategoryDetail;
import com.cynotro.fillnows.model.ChangePasswordbean;
import com.cynotro.fillnows.model.ChangedPassword.ChangePassword;
import com.cynotro.fillnows.model.CheckAvailability.CheckAvailability;
import com.cynotro.fillnows.model.CheckPanCardModel;
import com.cynotro.fillnows.model.CheckStatusModel;
import com.cynotro.fillnows.model.CityResponse.CityResponse;
import com.cynotro.fillnows.model.CommonModel;
import com.cynotro.fillnows.model.Feedback;
import com.cynotro.fillnows.model.ForgotResponse.ForgotResponse;
import com.cynotro.fillnows.model.FranchiseModel;
import com.cynotro.fillnows.model.GenerateCheckStatusModel;
import com.cynotro.fillnows.model.GenerateCodeModel;
import com.cynotro.fillnows.model.GetValidateVehicles;
import com.cynotro.fillnows.model.LastTranctionModerl;
import com.cynotro.fillnows.model.LinkingModel;
import com.cynotro.fillnows.model.LiveVehicleData;
import com.cynotro.fillnows.model.LoginModel;
import com.cynotro.fillnows.model.Logout.Logout;
import com.cynotro.fillnows.model.OrderCancel;
import com.cynotro.fillnows.model.OrderCreated.OrderCreated;
import com.cynotro.fillnows.model.PrefranceInput;
import com.cynotro.fillnows.model.Product;
import com.cynotro.fillnows.model.ProductDetail;
import com.cynotro.fillnows.model.ProductInput;
import com.cynotro.fillnows.model.ProfileDetail;
import com.cynotro.fillnows.model.ProfileStepsModel;
import com.cynotro.fillnows.model.QRmodel;
import com.cynotro.fillnows.model.RecievePayment;
import com.cynotro.fillnows.model.ReferralModel;
import com.cynotro.fillnows.model.RequestOptModel;
import com.cynotro.fillnows.model.Reschdulemode;
import com.cynotro.fillnows.model.SaveTestimonialModel;
import com.cynotro.fillnows.model.SignIn.SignIn;
import com.cynotro.fillnows.model.SlotAvailable.SlotAvailable;
import com.cynotro.fillnows.model.StateModel;
import com.cynotro.fillnows.model.StateResponse.district.District;
import com.cynotro.fillnows.model.Tracking.OrderStatus;
import com.cynotro.fillnows.model.Tracking.OrderTracker;
import com.cynotro.fillnows.model.UnpaidOrdersModel;
import com.cynotro.fillnows.model.UpdateLoc;
import com.cynotro.fillnows.model.UserClass;
import com.cynotro.fillnows.model.VerifyEmailModel;
import com.cynotro.fillnows.model.WalletBalanceModel;
import com.cynotro.fillnows.model.WalletDetailsModel;
import com.cynotro.fillnows.model.banner.BannerResonse;
import com.cynotro.fillnows.model.billing.Billing;
import com.cynotro.fillnows.model.dieselType.DesielType;
import com.cynotro.fillnows.model.discountcoupon.Discount;
import com.cynotro.fillnows.model.invoice.InvoiceResponse;
import com.cynotro.fillnows.model.ledger.LedgerResponse;
import com.cynotro.fillnows.model.liveTracking.LiveStatus;
import com.cynotro.fillnows.model.mobileotpverification.SendOtpModel;
import com.cynotro.fillnows.model.mobileotpverification.VerifyMobileOtp;
import com.cynotro.fillnows.model.notificationBean.NotificationHelper;
import com.cynotro.fillnows.model.order_details.OrderDetail;
import com.cynotro.fillnows.model.orderhistory.OrderHistoryResponse;
import com.cynotro.fillnows.model.product_price.ProuctCityWise;
import com.cynotro.fillnows.model.productmodal.CityModal;
import com.cynotro.fillnows.model.productmodal.FrenchiseModal;
import com.cynotro.fillnows.model.productmodal.GetHistoricalModal;
import com.cynotro.fillnows.model.productmodal.StateModal;
import com.cynotro.fillnows.model.ratings.RatingModel;
import com.cynotro.fillnows.model.ratings.TestimonialModel;
import com.cynotro.fillnows.model.registration.Mobiles;
import com.cynotro.fillnows.model.registration.RegistrationResponse;
import com.cynotro.fillnows.model.report.LocationAvailability;
import com.cynotro.fillnows.model.report.Report;
import com.cynotro.fillnows.model.subLubricant.SubLubricantResponse;
import com.cynotro.fillnows.model.treeviewer.TreeViewerBean;
import com.cynotro.fillnows.model.userProfile.MyPojo;
import com.cynotro.fillnows.model.viewLocation.RequiredLocation;
import com.cynotro.fillnows.model.viewordersummary.OrderSummary;
import com.cynotro.fillnows.model.wallet.AddMoneyResponse;
import com.cynotro.fillnows.model.wallet.WalletResponse;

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
 * Some method names are overloaded (getCity, getState, createInvoiceFromOrder), so the argument
 * types choose the endpoint: getCity with an int posts to citylist, while getCity with a HashMap
 * posts to synergy_api.php.
 */
public interface ApiInterface {



    /**
     * Retrofit throws IllegalArgumentException when a FieldMap or QueryMap is null or holds a null
     * key or value, so callers must leave out empty entries rather than store null; this holds for
     * every map-based method below.
     */
    @POST("userLogin")
    @FormUrlEncoded
    Call<SignIn> getSignIn(@FieldMap Map<String, String> paramas);

    /**
     * Unlike userLogin, the UserClass object goes through the converter as a single request body
     * and is not split into form fields.
     */
    @POST("login")
    Call<LoginModel> getLogin(@Body UserClass model);


    /**
     * Takes no parameters; Retrofit still sends a POST, with an empty body.
     */
    @POST("statelist")
    Call<StateModel> getState();

    /**
     * The parent_id value picks whose cities are listed, and the reply shares the StateModel type
     * with getState.
     */
    @POST("citylist")
    @FormUrlEncoded
    Call<StateModel> getCity(@Field("parent_id") int parent_id);


    /**
     * Body fields follow the map's iteration order, which HashMap does not fix.
     */
    @POST("register")
    @FormUrlEncoded
    Call<RegistrationResponse> postRegistration(@FieldMap HashMap<String, String> params);

    @POST("getvalidatesVehicle")
    @FormUrlEncoded
    Call<GetValidateVehicles> getValidateVehicles(@FieldMap HashMap<String, String> params);

    /**
     * The same kind of map as postRegistration, but here it goes through the converter as one
     * serialized body rather than as form fields.
     */
    @POST("ResendOTP")
    Call<RegistrationResponse> postResendMobile(@Body HashMap<String, String> params);

    @POST("forgotPassword")
    @FormUrlEncoded
    Call<Mobiles> getForgot(@FieldMap HashMap<String, String> params);

    @POST("verifyOtp")
    @FormUrlEncoded
    Call<ForgotResponse> getVerfityForgotPassword(@FieldMap HashMap<String, String> params);


    /**
     * verifyRegisterOtp is also bound by getVerifyOtpRegistration and verify; the three differ
     * only in the type the reply is parsed into, so a change to that reply affects Mobiles,
     * RequestOptModel and raw callers together.
     */
    @POST("verifyRegisterOtp")
    @FormUrlEncoded
    Call<Mobiles> getVerifyOTP(@FieldMap HashMap<String, String> params);

    /**
     * Returns the raw body unparsed; the caller reads it and must close it, or the connection is
     * not released.
     */
    @POST("verifyRegisterOtp")
    @FormUrlEncoded
    Call<ResponseBody> getVerifyOtpRegistration(@FieldMap HashMap<String, String> params);

    @POST("changePasswordForForgotPassword")
    @FormUrlEncoded
    Call<ChangePassword> getForgotPassword(@FieldMap Map<String, String> paramas);

    @POST("Categorydetails")
    Call<CategoryDetail> getCategory();

    /**
     * Parts that are not RequestBody, such as the int ids here, are turned into bodies by the
     * Retrofit converter, so their format on the wire depends on the converter factory the
     * instance uses.
     */
    @Multipart
    @POST("InsertCustomerInfo")
    Call<BasicModel> postInfo(
            @Part("name") RequestBody name,
            @Part("currentid") int currentid,
            @Part("cid") int cid,
            @Part("address") RequestBody address,
            @Part("state") int state,
            @Part("city") int city,
            @Part("pin") int pin,
            @Part("cperson") RequestBody cperson,
            @Part("department_id") RequestBody department_id,
            @Part("cnumber") RequestBody cnumber

    );

    /**
     * Besides the RequestBody text parts, the Address, CategortInput, ProductInput and
     * PrefranceInput objects are each serialized by the converter into a single part.
     */
    @Multipart
    @POST("addcustomerlocation")
    Call<BasicModel> postLocationInfo(
            @Part("user_id") int user_id,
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
            @Part("preferred_franchisee") PrefranceInput preferred_franchisee  ,
            @Part("zip_code") long zip_code


    );


    /**
     * The ids are boxed Integers, so they may be null, and Retrofit drops a null part instead of
     * sending it empty; latitude and longitude are primitives and are always sent. The address
     * goes under business_address here, whereas postLocationInfo uses address.
     */
    @Multipart
    @POST("UpdateCustomerInfo")
    Call<UpdateLoc> UpdateCustomerInfo(
            @Part("locationid") Integer locationid,
            @Part("user_id") Integer user_id,
            @Part("location_name") RequestBody location_name,
            @Part("state1") Integer state1,
            @Part("city1") Integer city1,
            @Part("business_address") Address address,
            @Part("gst_number")  RequestBody gst_number,
            @Part("latitude") double latitude,
            @Part("longitude") double longitude,
            @Part("contact_person_of_name") RequestBody contact_person_of_name,
            @Part("contact_person_of_designation") RequestBody contact_person_of_designation,
            @Part("contact_person_of_email") RequestBody contact_person_of_email,
            @Part("contact_person_of_phone")  RequestBody contact_person_of_phone,
            @Part("category") CategortInput category,
            @Part("product") ProductInput product,
            @Part("preferred_franchisee") PrefranceInput preferred_franchisee  ,
            @Part("asset_num") AssetClass asset_num

            );




    /**
     * synergy_api.php serves many methods below, and the typed ones further down name the
     * operation with a function_name parameter; in this method the whole map goes into the URL
     * query string.
     */
    @POST("synergy_api.php")
    Call<OrderHistoryResponse> getOrderHistory(@QueryMap HashMap<String, String> parmas);


    /**
     * Same script as getOrderHistory, but here the map is sent as url-encoded body fields instead
     * of in the query string.
     */
    @POST("synergy_api.php")
    @FormUrlEncoded
    Call<OrderDetail> getConfirmOrderDetails(@FieldMap HashMap<String, String> paramas);


    /**
     * Overload of getCity(int); a HashMap argument sends the call to synergy_api.php with query
     * parameters and parses a CityModal.
     */
    @POST("synergy_api.php")
    Call<CityModal> getCity(@QueryMap HashMap<String, String> params);
    @POST("getproductcategory")
    Call<Product> getProduct();

    /**
     * The caller must read and close the raw ResponseBody.
     */
    @POST("synergy_api.php?")
    Call<ResponseBody> getStateList(@QueryMap HashMap<String, String> parmas);

    /**
     * Overload of the parameterless getState; it sends query parameters and parses a StateModal,
     * not a StateModel.
     */
    @POST("synergy_api.php")
    Call<StateModal> getState(@QueryMap HashMap<String, String> params);

@POST("synergy_api.php")
    Call<LedgerResponse> getLedger(@QueryMap HashMap<String, String> parmas);

    /**
     * Sends the user id as a string form field to getWalletBalance; the method named
     * getWalletBalance further down instead reads a WalletResponse from synergy_api.php.
     */
    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<WalletBalanceModel> getBalance(@Field("user_id") String user_id);

    @POST("synergy_api.php?")
    Call<District> getDistrictList(@QueryMap HashMap<String, String> params);


    @POST("synergy_api.php?")
    Call<Discount> appliedPromoCode(@QueryMap HashMap<String, String> parmas);

    /**
     * Sends the cancel parameters as body fields, while most neighbours on this path send theirs
     * as query parameters.
     */
    @POST("synergy_api.php?")
    @FormUrlEncoded
    Call<OrderCancel> CancelOrder(@FieldMap HashMap<String, String> paramas);





    @POST("synergy_api.php?")
    Call<OrderSummary> ViewOrderSummary(@QueryMap HashMap<String, String> parmas);

    /**
     * product and quantity are each annotated twice, so the URL carries repeated keys in argument
     * order, e.g. product=A&product=B&quantity=5&quantity=3. A null argument is left out, so
     * passing null for product1 and quantity1 sends a single pair.
     */
    @POST("api_create_invoice_from_order.php")
    Call<OrderCreated> createInvoiceFromOrder(@Query("function_name") String functionName,
                                              @Query("ref_id")        String refId,
                                              @Query("login_id")      String loginId,
                                              @Query("product")       String product,
                                              @Query("product")       String product1,
                                              @Query("quantity")      String quantity,
                                              @Query("quantity")      String quantity1,
                                              @Query("transaction_id")String transactionId

    );

    /**
     * This and getPerformaInvoiceGeneration take their whole query as one map and parse the same
     * Billing type, but they post to different scripts.
     */
    @POST("api_create_invoice_from_order.php")
    Call<Billing> getInvoiceGeneration(@QueryMap HashMap<String,String>map);



    @POST("create_performa.php")
    Call<Billing> getPerformaInvoiceGeneration(@QueryMap HashMap<String,String>map);

    @POST("customerOrderStatus")
    @FormUrlEncoded
    Call<OrderStatus> getOrderTracking(@FieldMap HashMap<String,String > paramas);



    /**
     * send_mail is a JSONObject, which Retrofit turns into a form value with toString, so the
     * whole JSON text is url-encoded into one field.
     */
    @FormUrlEncoded
    @POST("api_create_invoice_from_order.php")
    Call<OrderCreated> sendMail(@Field("function_name") String functionaname, @Field("send_mail") JSONObject product);


     /**
      * Overload of the eight-argument createInvoiceFromOrder, with the same script and reply type;
      * a map cannot hold repeated keys, so it cannot send two product entries the way that method
      * can.
      */
     @POST("api_create_invoice_from_order.php")
     Call<OrderCreated> createInvoiceFromOrder(@QueryMap HashMap<String, String> parmas);



    @POST("synergy_api.php")
    Call<InvoiceResponse> getInvoiceListing(@QueryMap HashMap<String, String> parmas);



    /**
     * Shares synergy_api.php with the other map-based calls but sends its map as form fields and
     * parses a WalletResponse.
     */
    @POST("synergy_api.php")
    @FormUrlEncoded
    Call<WalletResponse> getWalletBalance(@FieldMap HashMap<String, String> parmas);

    /**
     * All seventeen values are strings, amounts and dates included, so the caller formats them; a
     * null argument is left out of the body rather than sent empty.
     */
    @POST("synergy_api.php")
    @FormUrlEncoded
    Call<RecievePayment> paymentRecievedOnline(@Field("function_name") String function_name,
                                               @Field("cust_id") String cust_id,
                                               @Field("b_amount") String b_amount,
                                               @Field("paymentDate") String paymentDate,
                                               @Field("mode_payment") String mode_payment,
                                               @Field("bank_name") String bank_name,
                                               @Field("cheque_draftno") String cheque_draftno,
                                               @Field("cheque_issue_date") String cheque_issue_date,
                                               @Field("payment_type")      String payment_type,
                                               @Field("created_by")        String created_by,
                                               @Field("credit_category")   String credit_category,
                                               @Field("remark")            String remark,
                                               @Field("invoice_id")        String invoice_id,
                                               @Field("AuthNO")            String AuthNO,
                                               @Field("RRNo")              String RRNo,
                                               @Field("ReciptData")        String ReciptData,
                                               @Field("order_id")          String order_id



                                               );

    @POST("getproductDetails")
    @FormUrlEncoded
    Call<ProductDetail>getProductDetail(@Field("categoryid") String categoryid);


@POST("banners")
@FormUrlEncoded
Call<BannerResonse> getBanner(@FieldMap HashMap<String,String> params);

/**
 * This and getUserLocation both send only user_id, but they post to different paths and parse
 * different models.
 */
@POST("getCustomerLoc")
@FormUrlEncoded
    Call<LocationAvailability> getLocation(@Field("user_id") String user_id);

    @POST("getLocation")
    @FormUrlEncoded
    Call<RequiredLocation> getUserLocation(@Field("user_id") String user_id);



    /**
     * The only GET; user_id replaces the path placeholder and is URL-encoded, so a slash in it
     * becomes %2F instead of adding a segment, and a null value makes Retrofit throw
     * IllegalArgumentException.
     */
    @GET("getUserProfile/{user_id}")
    Call<MyPojo> getUserProfile(@Path("user_id") String user_id);


    /**
     * Parses into SaveRatingModel, the same success and message shape that updatePso and
     * saverating return.
     */
    @POST("update_User_Profile")
    @FormUrlEncoded
    Call<SaveRatingModel> updateProfile(@FieldMap HashMap<String, String> parmas);

    /**
     * The five file arguments are MultipartBody.Part values that carry their own names, which is
     * why their Part annotations have none; Retrofit skips a null part, so a document that is not
     * uploaded can be passed as null.
     */
    @POST("update_User_pso")
    @Multipart
    Call<SaveRatingModel> updatePso(@Part MultipartBody.Part file,
                                    @Part MultipartBody.Part cheque,
                                    @Part MultipartBody.Part billing,
                                    @Part MultipartBody.Part signature,
                                    @Part MultipartBody.Part companyLogo,
                                    @Part("adhar") RequestBody adhar,
                                    @Part("pan") RequestBody pan,
                                    @Part("gst") RequestBody gst,
                                    @Part("user_id") RequestBody userId
                                  );
    /**
     * All seven fields are strings, and Retrofit leaves a null argument out of the form.
     */
    @FormUrlEncoded
    @POST("saverating")
    Call<SaveRatingModel> saverating(@Field("rate") String star,
                                     @Field("order_id") String orderId,
                                     @Field("given_by") String givenBy,
                                     @Field("cust_id") String custId,
                                     @Field("vehicle_id") String vehicleId,
                                     @Field("duty_manager_id") String dutyManagerId,
                                     @Field("review") String review

                                     );

    /**
     * Third method bound to verifyRegisterOtp; it sends otp and phone as separate fields and reads
     * a RequestOptModel.
     */
    @FormUrlEncoded
    @POST("verifyRegisterOtp")
    Call<RequestOptModel> verify(@Field("otp")String otp,@Field("phone")String phone);


    /**
     * Shares the verifyMobile path with getMobileVerification, which sends the same two fields but
     * parses a Mobiles instead.
     */
    @FormUrlEncoded
    @POST("verifyMobile")
    Call<RequestOptModel> requestForOtp(@Field("email")String email,@Field("phone")String phone);



    @POST("getCustomerLocations")
    @FormUrlEncoded
    Call<CommonModel> getSelectedLocation(@FieldMap HashMap<String,String> map);

    @POST("validates")
    @FormUrlEncoded
    Call<CheckAvailability> getCheckAvailability(@FieldMap HashMap<String,String> params);


    @POST("bookSlot")
    @FormUrlEncoded
    Call<BookSlot> getBookSlot(@FieldMap HashMap<String,String> params);

    /**
     * Posts to customerOrder and returns an OrderTracker, while getOrderTracking posts to
     * customerOrderStatus and returns an OrderStatus.
     */
    @POST("customerOrder")
    @FormUrlEncoded
    Call<OrderTracker> getOrderStatus(@FieldMap HashMap<String,String> params);

    @POST("orderDispence")
    @FormUrlEncoded
    Call<Report> orderAsset(@FieldMap HashMap<String,String> params);


    @POST("getlasttransaction")
    @FormUrlEncoded
    Call<LastTranctionModerl> getLastTransaction(@Field("cust_id") String cust_id);

    @POST("CustomerDetails")
    @FormUrlEncoded
    Call<ProfileDetail> getProfileDetail(@Field("user_id") String user_id);

    @POST("rescheduleslot")
    @FormUrlEncoded
    Call<Reschdulemode> getrescheduleslot(@Field("date") String date, @Field("slot_id") String slot_id, @Field("transaction_id") String transaction_id);

    @POST("getCurrentPrice")
    @FormUrlEncoded
    Call<ProuctCityWise> getCurrentPrice(@FieldMap Map<String, String> prams);

    @POST("feedback")
    @FormUrlEncoded
    Call<Feedback> getFeedback(@FieldMap Map<String, String> prams);



    @POST("getFranchiseeName")
    @FormUrlEncoded
    Call<FranchiseModel> getFranchise(@FieldMap HashMap<String, String> prams);




    @POST("lubricantCheck")
    @FormUrlEncoded
    Call<SubLubricantResponse> getLubricant(@Field("vehicle_id") String prams);

    /**
     * This and the next two calls all parse into LinkingModel: one looks up by login,
     * update_xtrapower sends a login and an id, and get_asset_info looks up by location.
     */
    @POST("get_linkage_confirmation")
    @FormUrlEncoded
    Call<LinkingModel> getLinkage(@Field("login_id") String login_id);

    @POST("update_xtrapower")
    @FormUrlEncoded
    Call<LinkingModel> updateLinkage(@Field("login_id") String login_id,@Field("xtra_power_id") String xtra_power_id);

    @POST("get_asset_info")
    @FormUrlEncoded
    Call<LinkingModel> get_asset_info(@Field("location_id") String location_id);

    @POST("getFuel")
    @FormUrlEncoded
    Call<DesielType> getDesielPrice(@Field("location_id") String location_id);


    /**
     * Reuses LastTranctionModerl, the reply type of getLastTransaction.
     */
    @POST("xp_linking")
    @FormUrlEncoded
    Call<LastTranctionModerl>linking(@Field("login_mast_id")String login_mast_id);
    
    


    @POST("get_current_location_of_order")
    @FormUrlEncoded
    Call<LiveVehicleData>getLiveVehicleData(@Field("order_id")String order_id);


    /**
     * location_id is a primitive int turned into a part by the converter; asset_num is a
     * serialized AssetClass, the same type that UpdateCustomerInfo sends.
     */
    @POST("addcustomerlocationasset")
    @Multipart
    Call<BasicModel> postLocationAssets(@Part("location_id") int location_id , @Part("asset_num") AssetClass asset_num);



    @POST("userLogout")
    @FormUrlEncoded
    Call<Logout> getLogOut(@FieldMap Map<String,String> map);



    /**
     * Returns a JsonElement, so the caller walks the JSON tree itself; ticketGenerationForSupport
     * and updateToken work the same way.
     */
    @POST("ChatBotQuestions")
    @FormUrlEncoded
    Call<JsonElement> getChatBotQuestions(@FieldMap Map<String, String> prams);


    @POST("verifyMobile")
    @FormUrlEncoded
    Call<Mobiles> getMobileVerification(@Field("phone")String phone,@Field("email") String email);

    /**
     * Pairs with verifyMobileOtp below, which posts the same phone together with the otp.
     */
    @POST("sendSMSForverifyMobile")
    @FormUrlEncoded
    Call<SendOtpModel> sendOtpForMobileVerification(@Field("phone") String phone);

    @POST("verifyMobileOtp")
    @FormUrlEncoded
    Call<VerifyMobileOtp> verifyMobileOtp(@Field("phone") String phone, @Field("otp") String otp);



    @POST("sendEmailForverifyEmail")
    @FormUrlEncoded
    Call<VerifyEmailModel> verifyEmail(@Field("email")String email);




    /**
     * page_no is an int form field sent as its decimal text, e.g. 2 becomes "2"; getTestimonials
     * and getRatings take a page number the same way.
     */
    @POST("deliveryNotifications")
    @FormUrlEncoded
       Call<NotificationHelper> getNotification(@Field("login_mast_id") String login_mast_id,@Field("page_no") int page_no);


    @POST("getWalletDetails")
    @FormUrlEncoded
    Call<WalletDetailsModel> getWalletDetails(@Field("user_id") String user_id);


    @POST("getPendingPaymentOrders")
    @FormUrlEncoded
    Call<UnpaidOrdersModel> getPendingOrders(@FieldMap HashMap<String, String> prams);



    @POST("getSlots")
    @FormUrlEncoded
    Call<SlotAvailable>getSlotsAvailable(@Field("dates") String dates);

    @FormUrlEncoded
    @POST("getChild")
    Call<TreeViewerBean> getTreeViewer(@Field("location_id") String location_id);

    @FormUrlEncoded
    @POST("saveTestimonial")
    Call<SaveTestimonialModel> saveTestimonials(@Field("vehicle_id") String vehicle_id,
                                                @Field("cust_id") String cust_id,
                                                @Field("content") String content);


    @FormUrlEncoded
    @POST("getTestimonialDetails")
    Call<TestimonialModel> getTestimonials(@Field("vehicle_id") String vehicle_id,
                                           @Field("page_no") int page_no);


    @FormUrlEncoded
    @POST("getRatingDetails")
    Call<RatingModel> getRatings(@Field("vehicle_id") String vehicle_id,
                                   @Field("page_no") int page_no,
                                  @Field("curr_star") String star);


    @POST("liveVehicleLatLong")
        @FormUrlEncoded
        Call<LiveStatus> getLiveVehicle(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("ticketGenerationAndMail")
    Call<JsonElement> ticketGenerationForSupport(@FieldMap Map<String, String> prams);


    @POST("tokenUpdated")
    @FormUrlEncoded
    Call<JsonElement> updateToken(@FieldMap Map<String, String> prams);

    @POST("getcompletecustomerprofile")
    @FormUrlEncoded
    Call<ProfileStepsModel> getProfileALL(@Field("user_id") String user_id);

@POST("getHistroicalPrice")
@FormUrlEncoded
    Call<GetHistoricalModal> getHistoricalPrice(@FieldMap Map<String, String> prams);


    @POST("getFranchise")
    @FormUrlEncoded
    Call<FrenchiseModal> getOmcList(@FieldMap Map<String, String> prams);

    /**
     * changePassword is bound twice: this method takes a Map and parses ChangePassword, and
     * changePaswordApi takes a HashMap and parses ChangePasswordbean.
     */
    @POST("changePassword")
    @FormUrlEncoded
    Call<ChangePassword> getChangePassword(@FieldMap Map<String, String> prams);


    @POST("changePassword")
    @FormUrlEncoded
    Call<ChangePasswordbean> changePaswordApi(@FieldMap HashMap<String, String> prams);


    /**
     * The headers come from the map on each call, and Retrofit throws IllegalArgumentException for
     * a null map, key or value; QRmodel is serialized by the converter as the body.
     */
    @POST("generateDynamicQR")
    Call<GenerateCodeModel> getQRCode(@HeaderMap Map<String, String> headers, @Body QRmodel qRmodel);



    /**
     * Same pattern of per-call headers and a serialized body as getQRCode, with a CheckStatusModel
     * body.
     */
    @POST("checkStatus")
    Call<GenerateCheckStatusModel> getCheckStatus(
            @HeaderMap Map<String, String> headers,
            @Body CheckStatusModel qRmodel);



    @POST("check_pan_card")
    @FormUrlEncoded
    Call<CheckPanCardModel>getCheckPanCardLinking(
            @Field("user_id") String user_id);


    /**
     * Sends the map through the converter as one body, like postResendMobile, not as form fields.
     */
    @POST("GetCity")
    Call<CityResponse> getCityList(@Body HashMap<String,String>params);

    /**
     * The reply type CheckRating comes from the fragment package, not the model package.
     */
    @POST("checkrating")
    @FormUrlEncoded
    Call<CheckRating> checkrating(@Field("user_id") String user_id);


    @POST("verify_referral_code")
    @FormUrlEncoded
    Call<ReferralModel> checkReferralCode(@Field("login_id") String login_id, @Field("referral_code") String referral_code);

    /**
     * Posts form fields to synergy_api.php and parses an AddMoneyResponse.
     */
    @POST("synergy_api.php")
    @FormUrlEncoded
    Call<AddMoneyResponse> addMoney(@FieldMap HashMap<String, String> prams);

}
