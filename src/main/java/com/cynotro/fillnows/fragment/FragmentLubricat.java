/*
 * Builds the screen that offers lubricants and then shows the order summary. onCreateView reads
 * the order details from the fragment arguments and the stored login id, then, when the network is
 * up, posts them as the orderConfirmDetails request. The reply fills the summary views inside a
 * ViewFlipper and starts a login with the QR credentials from the reply, which stores the returned
 * token. Lubricant choices arrive through onRadioListener and are sent as lube_id on the next
 * confirm request. Check-out hands the totals and order keys to FragmentMakePayment, and edit
 * hands the entered values back to FragmentPlaceOrder.
 */
package com.cynotro.fillnows.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.LubricantTree;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.LoginModel;
import com.cynotro.fillnows.model.LubricatsProduct.Child;
import com.cynotro.fillnows.model.LubricatsProduct.Parent;
import com.cynotro.fillnows.model.LubricatsProduct.Product;
import com.cynotro.fillnows.model.UserClass;
import com.cynotro.fillnows.model.order_details.OrderDetail;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.placeOrder.view.FragmentPlaceOrder;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.Utility;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for its own button clicks, and for lubricant selections from the LubricantTree adapter
 * through RadioListenter.
 */
public class FragmentLubricat extends Fragment implements View.OnClickListener, LubricantTree.RadioListenter {

    /**
     * Uses two fixed decimals with US symbols, so the total handed to payment always has a period
     * separator and no grouping, e.g. 1000.5 becomes "1000.50".
     */
    private static final DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    public ArrayList<Parent> parentClass = null;
    public ArrayList<Child> childClass = null;
    public ArrayList<Product> products = null;
    public TextView lubid;
    public TextView tv_round_off;
    public String productNames;
    public String order_type;
    public double amount;
    public ImageView backPressed;
    public double totPrice;
    String containerQuantity;
    /**
     * Indian rupee currency format, created in onCreateView before the confirm request is sent;
     * the response handler uses it for every amount it shows.
     */
    NumberFormat formatter;
    UserClass userClass;
    String outputDateStr;
    String service_type;
    String location;
    String lubricantsids = "";
    private TextView tvFuelQuantity;
    private TextView tvRate;
    private TextView tvFuelAmount;
    private TextView tvFuelSelected;
    private TextView tvDate;
    private TextView tvCompanyName;
    private TextView tv_company_district;
    private TextView tv_selected_delivery_slot;
    private TextView tv_lubricants_selected;
    private TextView tv_lubricants;
    private TextView tv_fuel;
    private TextView tv_sub_total;
    private TextView tv_delivery;
    private TextView tv_total_payable;
    private TextView tvCity;
    private TextView happyHourDiscount;
    private TextView locationDiscount;
    private TextView totaldiscount;
    private TextView tv_gst;
    private TextView tv_lubricant_qty;
    private TextView tv_lubricant_amount;
    private TextView tvPhone;
    /**
     * Total of the last response entry plus entry 0's round-off, e.g. 1000.40 + (-0.40) = 1000.00;
     * it is shown on screen and passed to payment.
     */
    private double total_payable;
    private ViewFlipper viewFlipper;
    private RecyclerView rvAddLubricant;
    private String quantity;
    private String tax;
    private String rate;
    private Button btnCheckOut;
    private Button btn_edit;
    private SharedPreferences prefs;
    private String logMustId;
    private String qrUserId;
    private String qrUserPassword;
    private String mSelectedSlotID;
    private MySharedPreferences mPreference;
    private int slotId = 0;
    private int fuelId = 0;
    private int locationId = 0;
    private int lubricantId = 0;
    private int subLubricantId = 0;
    private String orderId = "";
    private String quantityOrdered = "";
    private String location_id = "";
    private String slot_id = "";
    private String date = "";
    private String fuel_id = "";
    private String lubricant_id = "";
    private String user_id = "";
    private String companyName;
    private String contactPerson;
    private String contactNumber;
    private String slotTime;
    private String fuelName;
    private View view;
    private String deliveryDates;
    private String address;
    private String transactionId;
    private String deliveryDate;
    private String fuelid;
    private NavigationDrawerActivity mActivity;
    private String vechicleId;
    private String deliveryUnit;
    /**
     * Set only by onRadioListener; an empty string means no lubricant, and the request then sends
     * an empty lube_qty.
     */
    private String lubricantIds="";
    /**
     * The last entry's total payable before round-off, passed to payment as a plain double string.
     */
    private double amountWithoutRoundOff;
    private String selected_location;


    /**
     * onCreateView later replaces this default with the "delivery_unit" argument, which is null if
     * the key is absent.
     */
    public FragmentLubricat() {
        deliveryUnit ="1";
    }

    /**
     * This Api is of Confirm order Details
     */

    private void hitConfirmOrderDetails() {
        // The dialog shown here is hidden in both onResponse and onFailure.
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();
        map.put("function_name", "orderConfirmDetails");
        map.put("login_id", user_id);
        map.put("fuel_id", fuelid);
        map.put("qty", quantity);
        map.put("date", deliveryDate);
        map.put("lube_id", lubricantIds);
        // lube_qty is "1" whenever any lubricant id is set, however many ids the string holds.
        if (!lubricantIds.contentEquals(""))
            map.put("lube_qty", "1");
        else
            map.put("lube_qty", "");
        map.put("transaction_id", transactionId);
        // service_type is read from preferences here, not taken from the service_type field filled
        // from the arguments.
        map.put("service_type", MySharedPreferences.getString(mActivity, "service_type"));
        map.put("delivery_unit", deliveryUnit);

        // The && order skips parsing when the argument is null or empty; a non-numeric string
        // makes parseInt throw NumberFormatException. The value sent comes from preferences, not
        // from containerQuantity.
        if (containerQuantity != null &&
                !containerQuantity.isEmpty() &&
                Integer.parseInt(containerQuantity) > 0) {
            map.put("cantainer_qty", MySharedPreferences.getString(mActivity, "cantainer_qty"));
        }

        Log.e("Hit Order Details", " == Line 356  " + new Gson().toJson(map));

        ApiInterface apiServices = ApiClient.getClient().create(ApiInterface.class);

        Call<OrderDetail> call = apiServices.getConfirmOrderDetails(map);
        // enqueue runs the request asynchronously; Retrofit on Android delivers these callbacks on
        // the main thread, so the views can be updated directly.
        call.enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                Log.e("Order Details Url", call.request().url() + "");

                mActivity.hideProgressDialog(mActivity);
                // An empty data list leads to the toast below and leaves the screen unchanged.
                if (response.body() != null && !response.body().getData().isEmpty()) {
                    // The flipper advances to the summary only once data has arrived, and only
                    // from the offer page, so repeated calls keep the summary shown.
                    if (viewFlipper.getDisplayedChild() == 0)
                        viewFlipper.showNext();
                    mActivity.tvToolbar.setText("Order Summary");
                    // A null QR user id or password is replaced by a fixed value before login, so
                    // login runs once for every response that has data.
                    qrUserId = response.body().getData().get(0).getQr_user_id() == null ? "0000000000" : response.body().getData().get(0).getQr_user_id();
                    qrUserPassword = response.body().getData().get(0).getQr_user_password() == null ? "YOUR_QR_PASSWORD" : response.body().getData().get(0).getQr_user_password();
                    login(qrUserId, qrUserPassword);

                    // Every entry writes to the same views, so the last entry's values stay on
                    // screen. rate, round_off and lube_qty always come from
                    // entry 0.
                    for (int i = 0; i < response.body().getData().size(); i++) {

                        // These locals shadow the fields fuelName, contactPerson, address and
                        // date, so those fields keep their argument values for the edit button.
                        // The location field, by contrast, is overwritten here and sent as
                        // selected_location on edit.
                        String fuelName = response.body().getData().get(i).getCal().getFuelName();
                        String contactPerson = response.body().getData().get(i).getLocationDetails().getContactPersonName();
                        String contactPersonNumber = response.body().getData().get(i).getLocationDetails().getContactPersonPhone();
                        String address = response.body().getData().get(i).getLocationDetails().getAddress();
                        location = response.body().getData().get(i).getLocationDetails().getLocationName();
                        String lubricant = response.body().getData().get(i).getCal().getLubeName();
                        String delivery = response.body().getData().get(i).getTable().getOrder_type_charge_only();
                        String subToal = String.valueOf(formatter.format(response.body().getData().get(i).getCal().getSubTotal()));
                        // The rate field is reused later by the edit and skip buttons, so those
                        // need a successful response first.
                        rate = response.body().getData().get(0).getTable().getFuel_unit_price();
                        String lubricantAmount = String.valueOf(formatter.format(response.body().getData().get(i).getCal().getLubeTaxAmt()));
                        String date = response.body().getData().get(i).getTable().getDate();
                        String lubricantWithoutTax = String.valueOf(formatter.format(response.body().getData().get(i).getCal().getLubeAmtWithoutTax()));
                        // fuelPrice arrives as a string and must parse as a double.
                        String fuelPrice = String.valueOf(formatter.format(Double.parseDouble(response.body().getData().get(i).getTable().getFuelPrice())));
                        String fuel_qty = response.body().getData().get(i).getTable().getQty();
                        String round_off = String.valueOf(response.body().getData().get(0).getCal().getRound_off());
                        String lube_qty = response.body().getData().get(0).getTable().getLubeQty();
                        // The per-entry total is combined with entry 0's round-off, e.g. 1500.60 +
                        // 0.40 = 1501.00.
                        total_payable = (response.body().getData().get(i).getCal().getTotalPayable()) + response.body().getData().get(0).getCal().getRound_off();
                        amountWithoutRoundOff = (response.body().getData().get(i).getCal().getTotalPayable());
                        String message = "onResponse: " + response.body().getData().get(i).getCal().getTotalPayable();

                        // The non-null check is on the fuel tax amount, but the value shown is the
                        // order type charge GST; when the check fails, tax shows "0.00" without a
                        // currency sign.
                        if (response.body().getData().get(i).getCal().getFueltaxAmount() != null)
                            tax = String.valueOf(formatter.format(Double.parseDouble(response.body().getData().get(i).getTable().getOrder_type_charge_gst())));
                        else
                            tax = "0.00";
                        String happyHourDis = response.body().getData().get(i).getCal().getHappyHourDiscount();
                        String locationDis = response.body().getData().get(i).getCal().getLocationDiscount();
                        String taxability = String.valueOf(response.body().getData().get(i).getCal().getTaxableamount());

                        tvDate.setText(outputDateStr);
                        // tvCity shows the contact person's phone from the response, while tvPhone
                        // below shows the contact person from the arguments.
                        tvCity.setText(contactPersonNumber);
                        // A null or empty value shows zero. A non-numeric value makes parseDouble
                        // throw
                        // NumberFormatException.
                        if (happyHourDis != null && !happyHourDis.isEmpty()) {
                            happyHourDiscount.setText(String.valueOf(formatter.format(Double.parseDouble(happyHourDis))));
                        } else
                            happyHourDiscount.setText("₹0.00");
                        // Like the happy-hour discount, a null or empty value shows zero.
                        if (locationDis != null && !locationDis.isEmpty())
                            locationDiscount.setText(String.valueOf(formatter.format(Double.parseDouble(locationDis))));
                        else
                            locationDiscount.setText("₹0.00");
                        // The discount total view shows the taxable amount from the response.
                        totaldiscount.setText(String.valueOf(formatter.format(Double.parseDouble(taxability))));
                        tv_delivery.setText(String.valueOf(formatter.format(Double.parseDouble(delivery))));
                        tv_round_off.setText(String.valueOf(formatter.format(Double.parseDouble(round_off))));

                        // Turns year-month-day into day-month-year for display. When the entry has
                        // no date, deliveryDates keeps its earlier value.
                        if (date != null) {
                            Date date1 = null;
                            try {
                                date1 = new SimpleDateFormat("yyyy-MM-dd").parse(date);

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // This local shadows the currency formatter field only inside this if
                            // block, so later lines use the rupee format again.
                            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                            deliveryDates = formatter.format(date1);
                        }

                        tv_selected_delivery_slot.setText(slotTime);
                        tvCompanyName.setText(location);
                        tv_company_district.setText(address);
                        tvPhone.setText(contactPerson);
                        tvDate.setText(deliveryDates);
                        // Shows total_payable, which includes the round-off.
                        tv_total_payable.setText(formatter.format(total_payable));
                        tv_fuel.setText(fuelPrice);
                        tv_gst.setText(tax);
                        tv_lubricants_selected.setText(lubricant);
                        tv_sub_total.setText(subToal);
                        tvFuelSelected.setText(fuelName);
                        // A service type of "2" labels the quantity in units; every other value
                        // labels it in litres.
                        if (MySharedPreferences.getString(mActivity, "service_type").equals("2"))
                            tvFuelQuantity.setText(fuel_qty + " Unit");
                        else
                            tvFuelQuantity.setText(fuel_qty + " Lts");
                        tv_lubricant_qty.setText(lube_qty);
                        tvRate.setText("\u20B9" + rate + " per/Lts");
                        tvFuelAmount.setText(fuelPrice);
                    }
                } else {
                    Toast.makeText(mActivity, "No data found", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                // No retry is made; the summary keeps whatever it showed before.
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                mActivity.hideProgressDialog(mActivity);
                String message = "onFailure: " + t.getMessage();
            }


        });

    }

    /**
     * Set View
     */

    private void setView(View view) {
        // Only the check-out and edit buttons get this fragment as their click listener here.
        btnCheckOut = view.findViewById(R.id.btn_check_out);
        btn_edit = view.findViewById(R.id.btn_edit);
        btn_edit.setOnClickListener(this);
        tvFuelQuantity = view.findViewById(R.id.tv_qty);
        tvFuelSelected = view.findViewById(R.id.tv_fuel_selected);
        tvRate = view.findViewById(R.id.tv_rate);
        tvFuelAmount = view.findViewById(R.id.tv_amount);
        tvDate = view.findViewById(R.id.tv_date);
        lubid = view.findViewById(R.id.textview_lub);
        tv_round_off = view.findViewById(R.id.tv_round_off);
        tvCompanyName = view.findViewById(R.id.tv_comapany_name);
        tv_selected_delivery_slot = view.findViewById(R.id.tv_selected_delivery_slot);
        tv_company_district = view.findViewById(R.id.tv_company_district);
        tv_lubricants_selected = view.findViewById(R.id.tv_lubricants_selected);
        tv_lubricant_amount = view.findViewById(R.id.tv_lubricant_amount);
        tv_lubricants = view.findViewById(R.id.tv_lubricants);
        tv_fuel = view.findViewById(R.id.tv_fuel);
        tv_sub_total = view.findViewById(R.id.tv_sub_total);
        tv_delivery = view.findViewById(R.id.tv_delivery);
        tv_total_payable = view.findViewById(R.id.tv_total_payable);
        tvCity = view.findViewById(R.id.tv_company_city);
        happyHourDiscount = view.findViewById(R.id.tv_happydiscount);
        locationDiscount = view.findViewById(R.id.tv_locationdiscount);
        totaldiscount = view.findViewById(R.id.tv_discount);
        tv_gst = view.findViewById(R.id.tv_gst);
        tv_lubricant_qty = view.findViewById(R.id.tv_lubricant_qty);
        tvPhone = view.findViewById(R.id.tv_company_phone);
        // Child 0 is the lubricant offer page, and the next child is the summary.
        viewFlipper = view.findViewById(R.id.myViewFlipper);
        rvAddLubricant = view.findViewById(R.id.rv_add_lubricants);
        btnCheckOut.setOnClickListener(this);

    }

    /**
     * Posts the credentials through the UAT client. On success the token is stored; on an HTTP
     * error the token is cleared to "" and the server's error body is shown as a toast.
     */
    public void login(String userName, String password) {
        userClass = new UserClass(userName, password);
        ApiInterface apiInterface = ApiClient.getClientUAT().create(ApiInterface.class);
        Call<LoginModel> login = apiInterface.getLogin(userClass);
        login.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.isSuccessful()) {
                    String token = "" + response.body().getToken();
                    MySharedPreferences.setToken(response.body().getToken());
                } else {
                    MySharedPreferences.setToken("");
                    String errorMessage = "";
                    try {
                        // string() reads the error body and can throw IOException, in which case
                        // the toast shows an empty message.
                        errorMessage = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(mActivity, "" + errorMessage, Toast.LENGTH_LONG).show();
                    String token = "" + response.errorBody().toString();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<LoginModel> call, Throwable t) {
                // A network failure leaves the stored token as it was.
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * On Click listener
     */

    @Override
    public void onClick(View v) {
        // Choosing a case by view id sends each button to its own branch; every branch reads
        // fields filled in onCreateView or by the last confirm response.
        switch (v.getId()) {
            case R.id.btn_check_out:
                FragmentMakePayment fragmentMakePayment = new FragmentMakePayment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("quantity", quantity);
                bundle1.putString("transactionId", transactionId);
                bundle1.putString("product", fuelid);
                // The total is formatted with df, e.g. 1000.0 becomes "1000.00".
                bundle1.putString("totPrice", df.format(total_payable));
                bundle1.putString("order_id", orderId);
                bundle1.putString("lubriacant_id", lubricantIds);
                bundle1.putString("service_type", service_type);
                bundle1.putString("cantainer_qty", containerQuantity);
                bundle1.putString("delivery_unit", deliveryUnit);
                // Passed unformatted, e.g. 1000.4 gives "1000.4".
                bundle1.putString("amountWithoutRoundOff", String.valueOf(amountWithoutRoundOff));
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentMakePayment, bundle1, false);
                break;
            case R.id.btn_edit:
                // Goes back to the place-order screen with keys ending in "1", so that screen can
                // refill its inputs.
                Fragment fragment = new FragmentPlaceOrder();
                Bundle bundle = new Bundle();
                bundle.putString("address1", address);
                bundle.putString("fuelname1", fuelName);
                bundle.putString("quantity1", quantity);
                bundle.putString("rate1", rate);
                bundle.putString("product", fuelid);
                bundle.putString(AppConstant.KEY_LOCATION_ID, location_id);
                bundle.putString("transactionId", transactionId);
                bundle.putString("deliveryDate1", deliveryDates);
                bundle.putString("slotTime1", slotTime);
                bundle.putString("slot_id", mSelectedSlotID);
                bundle.putString("selected_location", location);
                bundle.putString("lubriacant_id", lubricantIds);
                bundle.putString("cantainer_qty", containerQuantity);
                bundle.putString("delivery_unit", deliveryUnit);
                fragment.setArguments(bundle);
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragment, bundle, false);
                break;

            case R.id.btn_Skip:
                // Needs quantity from the arguments and rate from an earlier response: e.g. 10 ×
                // 95.5 = 955.0. A null or non-numeric value makes parseDouble throw.
                double qty = Double.parseDouble(quantity);
                amount = qty * Double.parseDouble(rate);
                tvCompanyName.setText(companyName);
                tv_company_district.setText(address);
                tvPhone.setText(contactPerson);
                if (Utility.isNetworkConnected(mActivity)) {
                    hitConfirmOrderDetails();
                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_Next:
                // When onRadioListener has set null, the user is asked to choose a lubricant
                // instead of a request being sent.
                if (lubricantIds != null) {
                    if (Utility.isNetworkConnected(mActivity)) {
                        hitConfirmOrderDetails();
                    } else {
                        Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "Please Select Lubricant", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * On Create View
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment_lubricat, container, false);

        // The host must be a NavigationDrawerActivity, or this cast throws ClassCastException.
        mActivity = (NavigationDrawerActivity) getActivity();
        setView(view);
        // Sets up the preferences helper before the static getString calls below read from it.
        MySharedPreferences.getInstance(mActivity);
        formatter = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        user_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        // The arguments bundle must be set, because each getString below is called on it; any
        // missing key becomes null.
        Bundle bundle = this.getArguments();
        service_type = bundle.getString("service_type");
        containerQuantity = bundle.getString("cantainer_qty");
        deliveryUnit = bundle.getString("delivery_unit");
        vechicleId = bundle.getString("vehicleId");
        address = bundle.getString(AppConstant.KEY_ADDRESS);
        companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
        contactPerson = bundle.getString(AppConstant.KEY_CONTACTPERSON);
        contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
        fuelName = bundle.getString("fuelname");
        location_id = bundle.getString(AppConstant.KEY_LOCATION_ID);
        quantity = bundle.getString("quantity");
        order_type = bundle.getString("order_type");
        orderId = bundle.getString("order_id");
        transactionId = bundle.getString("transactionId");
        orderId = bundle.getString("order_id");
        mSelectedSlotID = bundle.getString("slot_id");
        slotTime = bundle.getString("slotTime");
        selected_location = bundle.getString("selected_location");
        fuelid = bundle.getString("fuel_id");
        deliveryDate = bundle.getString("date");

        Log.e("Vehicle Id", "  === " + vechicleId);



        // The toolbar title follows the flipper page: the offer page on child 0, the summary
        // otherwise.
        if (viewFlipper.getDisplayedChild() == 0)
            mActivity.tvToolbar.setText("Looking To Order Lubricants Too ? ");
        else
            mActivity.tvToolbar.setText("Order Summary");

        // The login id is read a second time here from the default shared preferences, which are
        // separate from MySharedPreferences.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        logMustId = prefs.getString(AppConstant.LOG_Must_Id, "");

        // The confirm request runs on every view creation, so coming back to this fragment fetches
        // the summary again.
        if (Utility.isNetworkConnected(mActivity)) {
            hitConfirmOrderDetails();
        } else {
            Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onRadioListener(String selectedLubricants) {
        this.lubricantIds = selectedLubricants;
    }
}
