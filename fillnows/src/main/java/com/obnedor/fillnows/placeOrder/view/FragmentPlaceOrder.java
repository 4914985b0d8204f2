/*
 * Collects a fuel order and checks it with the server before booking. onCreateView reads the
 * screen's arguments, falls back to stored preferences, binds the views, then loads the customer's
 * locations into a spinner and onto a map. Picking a location fetches its diesel price, picking a
 * date fetches that day's slots, and picking a slot sets the express flag. These choices live in
 * shared fields such as location_id, slot_id, date, priceRate, service_type and isOrderExpress,
 * which validatingForCheckAvailablity reads before a submit tap picks an order type, may ask for
 * confirmation, and calls hitCheckAvailablity. That method posts the form and passes the reply,
 * with the collected values in checkBundle, to DialogSlotUnavailable, while onResume redraws the
 * summary rows from the arguments.
 */
package com.obnedor.fillnows.placeOrder.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.DieselTypeAdapter;
import com.obnedor.fillnows.adapter.PreferredSlotAdapter;
import com.obnedor.fillnows.adapter.SelectLocationAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.dialog.DialogSlotUnavailable;
import com.obnedor.fillnows.dialog.ViewDialog;
import com.obnedor.fillnows.fragment.FragmentAddAssests;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.CheckAvailability.CheckAvailability;
import com.obnedor.fillnows.model.CheckAvailability.Data;
import com.obnedor.fillnows.model.CommonModel;
import com.obnedor.fillnows.model.LastTranctionModerl;
import com.obnedor.fillnows.model.LinkingModel;
import com.obnedor.fillnows.model.Location.Datum;
import com.obnedor.fillnows.model.SlotAvailable.SlotAvailable;
import com.obnedor.fillnows.model.SlotAvailable.SlotAvailableData;
import com.obnedor.fillnows.model.dieselType.DesielType;
import com.obnedor.fillnows.model.dieselType.DieselTypeData;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.CustomTooltipWindow;
import com.obnedor.fillnows.utils.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Order form for choosing a location, delivery type, quantity, date and slot. It checks
 * availability with the server and passes the collected values to DialogSlotUnavailable.
 */
public class FragmentPlaceOrder extends Fragment implements View.OnClickListener, OnMapReadyCallback {


   /**
    * Null until onMapReady runs. setMaker returns early while it is null, but setanimate uses it
    * without a check, so a location pick before the map is ready reaches a null map.
    */
   private GoogleMap googleMap;


    /**
     * Number of containers in Container mode. hitCheckAvailablity parses it as an int and
     * multiplies it by containerQuantity to get the litres sent.
     */
    private EditText et_container_quantity;
    private LinearLayout ll_lube,llPreferedSlot1;
    /**
     * Location spinner whose entry 0 is a prompt, so each of its positions is one ahead of the
     * matching selectedLocationList index.
     */
    private AppCompatSpinner tv_select_location;
    public TextView selected_location;
    private NavigationDrawerActivity mActivity;
    public TextView selected_fuel;
    TextView price;
    private LinearLayout llLocationSelect;
    private RecyclerView rvLocationSelected;
    private RecyclerView rvPreferedSlot;
    public TextView tvPreferedSlot;
    public TextView tvQuantity;
    public TextView tvSelectFuel;
    private LinearLayout llSelectDeliveryType;
    private LinearLayout llConainerAmount;
    private LinearLayout llDate;
    private RecyclerView lvDieselTypeAndPrice;
    private LinearLayout llSelectFuel;
    /**
     * Backed by paths. validatingForCheckAvailablity reads its selected text to tell whether a
     * delivery type was chosen.
     */
    private AppCompatSpinner spSelectDeliveryType;
    /**
     * Backed by arr_ltr and shown only in Container mode, after selectConatainerAmount has set its
     * adapter.
     */
    private AppCompatSpinner spContainerAmount;
    TextView selected_date;
    public TextView entered_quantity;

    public TextView tvDate;
    private Button btnCheckAvailability;
    SupportMapFragment mapFragment;
    /**
     * Its selected flag records the toggle state, and on the ll_lube path its checked state turns
     * an express order into type "3".
     */
    private RadioButton priorityButton;

    /**
     * Slot spinner filled by hitSlotsAvailable. The "Select Slot" placeholder sits at position 0
     * and carries the id "0".
     */
    private Spinner preferedd_slot;
    /**
     * Bowser quantity in litres, typed as plain text. Validation compares it with minQty as an
     * integer, and Container mode clears it.
     */
    private EditText etQuantity;
    private String TAG = FragmentPlaceOrder.class.getSimpleName();
    private Toolbar toolbar;
    private LinearLayout llPreferedSlot;
    /**
     * Elapsed-realtime milliseconds of the last accepted date or submit tap. Starting at 0 lets
     * the first tap through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;
    private Calendar mCalendar;
    /**
     * Seeded with today's values in onCreateView and passed to the date picker unchanged, so month
     * is zero-based like Calendar.MONTH.
     */
    private int day, month, year;
    private MySharedPreferences mPreference;
    private CustomTooltipWindow mCustomTooltip;
    private String address;
    /**
     * rate comes from the chosen fuel entry or from the "rate1" argument and is forwarded in
     * checkBundle. availSlotId holds either the "deliveryDate1" or the "slotTime1" argument text.
     */
    private String quantity, rate,  availSlotId, locationname, address1;
    /**
     * Set by a slot choice in the slot list or the slot spinner. Both submit paths and
     * hitCheckAvailablity read it to pick the order type.
     */
    private boolean isOrderExpress;
    /**
     * Litres per container. It is 0 until the container amount spinner reports a selection, then
     * 20, and it is not reset when the user switches back to Bowser.
     */
    private int containerQuantity;
    private String passDate;
    /**
     * Written only inside onDateSet, so it stays null until a date has been picked. It ends with a
     * space, which every comparison strips first.
     */
    private String getCurrentDate;
    /**
     * yyyy-MM-dd form of the chosen date, sent as "date" in the availability request. The picker
     * sets it, or the "deliveryDate1" argument when the screen opens with one.
     */
    private String convertedDate;
    private String fuel;
    /**
     * Either "Bowser" or "Container", and null until the user picks one of them in the delivery
     * type spinner.
     */
    String deliveryType;
    /**
     * "1" for Bowser and "2" for Container, and null until chosen. hitCheckAvailablity calls
     * equalsIgnoreCase on it, so it depends on validation first requiring a delivery type.
     */
    String service_type;
    /**
     * An empty location_id means no location is chosen, and validation rejects it. qty holds the
     * text checked against minQty, and Dates holds the last-updated text from the diesel response.
     */
    private String location_id = "", qty, Dates;
    /**
     * Server slot id as text. An empty value or "0" fails validation, "0" being the id of the
     * placeholder slot.
     */
    private String slot_id = "";

    /**
     * Read from preferences only when the arguments gave no user_id.
     */
    private String login_id, user_id;
    private ArrayList<Data> checkAvailabilityList;
    private Bundle checkBundle;
    /**
     * Holds "1", "2" or "3" once a submit tap has chosen a type. hitCheckAvailablity overwrites it
     * with "1" or "2" before sending.
     */
    private String mOrderType;
    /**
     * Chosen date as d-M-yyyy text from the picker, or the "deliveryDate1" argument after
     * onResume. An empty string means no date has been chosen yet.
     */
    private String date = "";
    private String fuel_id = "";
    private String lubricant_id = "";
    /**
     * Minimum order quantity text from the location response, parsed as an int during validation.
     * It stays empty until that response arrives.
     */
    private String minQty = "";
    private String customerQty = "";
    /**
     * Parsed copy of slot_id, passed to PreferredSlotAdapter to mark the current slot. It stays 0
     * until a slot is clicked in the list.
     */
    private int slotId = 0;
    private int fuelId = 0;
    private int locationId = 0;
    private int lubricantId = 0;
    private int subLubricantId = 0;
    /**
     * priceRate is null until a diesel price response has been handled. fuelName comes from the
     * "fuelname1" argument and is shown by onResume.
     */
    private String priceRate, fuelName;
    /**
     * Replaced by each location response. Spinner position i maps to index i - 1 here, while the
     * location list panel uses its position directly.
     */
    private ArrayList<Datum> selectedLocationList;
    /**
     * Replaced by each diesel response. Entry 0 supplies the price, and the fuel panel in onClick
     * lists all entries.
     */
    private ArrayList<DieselTypeData> listDieselType;
    /**
     * Created in onCreateView, then cleared and refilled for each date, so every slot adapter is
     * handed this same list object.
     */
    private ArrayList<SlotAvailableData> listSlotAvailable;

    /**
     * Holds the previous-order rows. The whole section is hidden when the history call returns no
     * orders or a false succ flag.
     */
    private ViewGroup previousOrder;
    private TextView order1;
    private TextView order2;
    private TextView order3;
    private TextView ltr;


    private Boolean isValidQty = false;
    /**
     * Display title of the chosen slot, taken from the slot list or from the "slotTime1" argument.
     * It is passed on as "slotTime" in checkBundle.
     */
    private String slotTime;

    /**
     * Taken from the arguments, or from preferences when the arguments gave no user_id, and
     * forwarded in checkBundle.
     */
    private String companyName;
    private String contactPerson;
    private String contactNumber;

    /**
     * Index order matters: selectDeliveryType maps position 1 to Bowser and 2 to Container, and
     * the validator compares against the first entry's text.
     */
    private static final String[] paths = {"Select Delivery Type", "Bowser", "Container"};
    /**
     * Single entry; selectConatainerAmount turns position 0 into 20 litres.
     */
    private static final String[] arr_ltr = {"20 ltr"};
    /**
     * Position of the last slot clicked in the slot list.
     */
    private int position;


    /**
     * Opens a date picker seeded from day, month and year. A pick records date and convertedDate,
     * warns when the day is not today, and asks hitSlotsAvailable for that day's slots.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void DateDialog() {
        // The slot row is revealed as soon as the picker opens, before any date is chosen.
        llPreferedSlot1.setVisibility(View.VISIBLE);

        final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                selected_date.setVisibility(View.VISIBLE);
                // DatePicker months are zero-based, hence the + 1. Day and month are not
                // zero-padded, so the fifth day of the third month reads "5-3-" followed by the
                // year.
                selected_date.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                // date keeps this unpadded text. Validation and both express checks compare it
                // with getCurrentDate.
                date = selected_date.getText().toString();

                Calendar c = Calendar.getInstance();
                // The trailing space in this pattern is stripped before every comparison with
                // date, so getCurrentDate must keep the same unpadded d-M-yyyy shape that
                // onDateSet writes into date. For day 5 of the third month both read "5-3-"
                // followed by the year.
                SimpleDateFormat cf = new SimpleDateFormat("d-M-yyyy ");
                String formattedDate = cf.format(c.getTime());
                getCurrentDate = formattedDate;

                if (!date.equals("")) {
                    try {
                        // dd-MM-yyyy still accepts the unpadded "5-3-" form built above, giving
                        // "yyyy-MM-dd" text for the slot request.
                        Date date1 = new SimpleDateFormat("dd-MM-yyyy").parse(date);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        convertedDate = dateFormat.format(date1);
                        Log.e("Datefffffffffffff", "" + convertedDate);
                        selected_date.setText(date);

                        // This progress dialog is hidden by the callbacks of hitSlotsAvailable.
                        mActivity.showProgressDialog(mActivity);

                        // Today's date is formatted and parsed back, which drops the time of day,
                        // so the comparison below matches on calendar day only. Picking today
                        // gives equal strings and no warning.
                        SimpleDateFormat currentDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Date currentDate = new Date();
                        String currentDate1 = currentDateFormat.format(currentDate);

                        // warn when the chosen delivery date is not today
                        if (cf.format(currentDateFormat.parse(currentDate1)).equals(cf.format(date1))) {
                            Log.e("logkrnekatrkia", convertedDate);
                        } else {
                            Log.e("namekakarna", "krna");

                            // This warning cannot be cancelled. Its OK button does nothing beyond
                            // closing the dialog, and the slot request below goes ahead whether or
                            // not it is shown.
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setMessage("Price will be charged as on delivery date");
                            builder.setTitle("\nWarning");
                            builder.setCancelable(false);
                            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            AlertDialog alert11 = builder.create();
                            alert11.show();

                        }
                        SimpleDateFormat dateFormatForQuery = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Here passDate holds yyyy-MM-dd text. When it comes from the
                        // "deliveryDate1" argument, it keeps the dd-MM-yyyy form instead.
                        passDate = dateFormatForQuery.format(date1);

                        // The slot request gets yyyy-MM-dd text. For the fifth day of the third
                        // month, that is the year followed by "-03-05".
                        hitSlotsAvailable(convertedDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // day, month and year are set only in onCreateView, so the picker opens on that day
        // instead of the last pick.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, onDateSetListener,
                year, month, day);
       // Setting the minimum one second in the past keeps today selectable while disabling earlier
       // days.
       datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * Asks the server for the chosen location's asset info. Only an err value of 0 gives a visible
     * result: an alert that leads to the add-asset screen.
     */
    private void getAsset(String location_id) {
        Call<LinkingModel> call = ApiClient.getClientCI().create(ApiInterface.class).get_asset_info(location_id);
        call.enqueue(new Callback<LinkingModel>() {
            @Override
            public void onResponse(Call<LinkingModel> call, Response<LinkingModel> response) {
                // No progress dialog is shown in this method. The one it hides is the one
                // hitDesielType shows for the same location choice.
                mActivity.hideProgressDialog(mActivity);
                // Retrofit leaves the body null on an error status, so such replies leave the
                // screen unchanged.
                if (response.body() != null) {
                    // An err value of 0 is treated as no asset linked to this location, and the
                    // user is sent to the add-asset screen.
                    if (response.body().getErr() == 0) {


                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        // With cancelling off, back or an outside tap cannot close the alert, so
                        // OK is the only way out.
                        builder.setCancelable(false);
                        builder.setTitle("Asset Not Found");
                        builder.setMessage("Please Add Asset");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mActivity.hideProgressDialog(mActivity);
                                FragmentAddAssests fragmentAddAssests = new FragmentAddAssests();
                                // Swaps this screen for FragmentAddAssests in the dashboard
                                // container.
                                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragmentAddAssests, null, true);
                            }
                        });
                        AlertDialog dialog = builder.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<LinkingModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Loads the customer's latest orders, keyed by the LOG_Must_Id preference, into up to three
     * summary rows.
     */
    private void getTransaction() {
        Call<LastTranctionModerl> call = ApiClient.getClientCI().create(ApiInterface.class).getLastTransaction(MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id));
        call.enqueue(new Callback<LastTranctionModerl>() {
            @Override
            public void onResponse(Call<LastTranctionModerl> call, Response<LastTranctionModerl> response) {
                // An unsuccessful HTTP response leaves the previous-order rows as laid out.
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {


                        // Shows one row per returned order, up to three. Extra entries are
                        // ignored, and an empty list hides the whole previous-order section.
                        if (response.body().getData() != null && response.body().getData().size() > 2) {
                            order1.setVisibility(View.VISIBLE);
                            order2.setVisibility(View.VISIBLE);
                            order3.setVisibility(View.VISIBLE);
                            // Each row shows three lines: the quantity followed by " Ltr.", the
                            // location name, and the insert date. A quantity of 500 starts the row
                            // with "500 Ltr.".
                            order1.setText(response.body().getData().get(0).getQty() + " Ltr." + "\n" + response.body().getData().get(0).getlocation_name()+"\n"+ response.body().getData().get(0).getInsert_date());
                            order2.setText(response.body().getData().get(1).getQty() + " Ltr." + "\n" + response.body().getData().get(1).getlocation_name()+"\n"+ response.body().getData().get(1).getInsert_date());
                            order3.setText(response.body().getData().get(2).getQty() + " Ltr." + "\n" + response.body().getData().get(2).getlocation_name()+"\n"+ response.body().getData().get(2).getInsert_date());

                        } else if (response.body().getData() != null && response.body().getData().size() > 1) {
                            order1.setVisibility(View.VISIBLE);
                            order2.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the space of the unused rows, while an empty result
                            // hides the whole section with GONE.
                            order3.setVisibility(View.INVISIBLE);
                            order1.setText(response.body().getData().get(0).getQty() + " Ltr." + "\n" + response.body().getData().get(0).getlocation_name()+"\n"+ response.body().getData().get(0).getInsert_date());
                            order2.setText(response.body().getData().get(1).getQty() + " Ltr." + "\n" + response.body().getData().get(1).getlocation_name()+"\n"+ response.body().getData().get(1).getInsert_date());
                        } else if (response.body().getData() != null && response.body().getData().size() > 0) {
                            order1.setVisibility(View.VISIBLE);
                            order2.setVisibility(View.INVISIBLE);
                            order3.setVisibility(View.INVISIBLE);

                            order1.setText(response.body().getData().get(0).getQty() + " Ltr." + "\n" + response.body().getData().get(0).getlocation_name()+"\n"+ response.body().getData().get(0).getInsert_date());
                        } else {
                            previousOrder.setVisibility(View.GONE);
                        }
                    } else {
                        // A false succ flag hides the section, just as an empty list does.
                        previousOrder.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<LastTranctionModerl> call, Throwable t) {
                // A network failure only shows a toast. The rows keep their layout state.
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the availability request from the form fields and posts it. On success it fills
     * checkBundle and opens DialogSlotUnavailable; a false succ flag shows the server's error
     * codes in a toast.
     */
    private void hitCheckAvailablity() {
        // Hidden again in each callback path, including the null-body one.
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<>();


        // mOrderType is recomputed here from isOrderExpress alone, so this request only ever sends
        // "1" or "2", whatever the click handler assigned.
        if (isOrderExpress) {
            mOrderType = "2";
        } else {
            mOrderType = "1";
        }

        map.put(AppConstant.KEY_LOCATION_ID, location_id);
        map.put("slot_id", slot_id);
        map.put("date", convertedDate);
        map.put(AppConstant.KEY_CUST_ID, user_id);
        map.put("order_type", mOrderType);
        map.put("service_type", service_type);
        // The fuel id is sent as the fixed "3", not the fuel_id field picked in the fuel list.
        // chcek_with_other is sent as "0" on this path.
        map.put("chcek_with_other", "0");
        map.put("fuel_id", "3");
        // Bowser orders count as one delivery unit.
        int deliveryUnit = 1;

        if (service_type.equalsIgnoreCase("2")) {
            // For container orders the quantity field must hold an integer. Validation only
            // ensures it is not empty.
            deliveryUnit = Integer.parseInt(et_container_quantity.getText().toString());
        }
        map.put("delivery_unit", String.valueOf(deliveryUnit));
        // Container orders send the total litres, not the entered count. For example, 20 ltr per
        // container with 5 containers gives "100". Bowser orders send the quantity field text as
        // typed.
        map.put("qty", service_type.equalsIgnoreCase("2") ? String.valueOf((containerQuantity) * deliveryUnit) : etQuantity.getText().toString());
        Log.e("Check Datam Available", map.toString());

        // The callback needs a final copy of deliveryUnit, as Java requires for captured locals.
        final int finalDeliveryUnit = deliveryUnit;
        ApiClient.getClientCI().create(ApiInterface.class).getCheckAvailability(map)
                .enqueue(new Callback<CheckAvailability>() {
                    @Override
                    public void onResponse(final Call<CheckAvailability> call, Response<CheckAvailability> response) {
                        mActivity.hideProgressDialog(mActivity);
                        // Retrofit leaves the body null on an error HTTP status, so this branch
                        // also covers those replies.
                        if (response.body() == null) {
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        Log.e("Ceck Hittt", "" + call.request().url());
                        if (response.body().getSucc()) {

                            try {
                                // checkBundle is created once in onCreateView and reused, so keys
                                // written by an earlier check stay in it unless they are written
                                // again.
                                checkBundle.putString(AppConstant.KEY_ADDRESS, address);

                                checkBundle.putString("service_type", service_type);
                                // Also sent for Bowser orders, where it holds 0 or the 20 left
                                // from an earlier Container choice.
                                checkBundle.putString("cantainer_qty", containerQuantity + "");
                                // Container orders pass the typed count, and Bowser orders pass
                                // "1", matching deliveryUnit above.
                                checkBundle.putString("delivery_unit", service_type.equalsIgnoreCase("2") ? et_container_quantity.getText().toString() : "1");
                                checkBundle.putString("qty", service_type.equalsIgnoreCase("2") ? String.valueOf((containerQuantity) * finalDeliveryUnit) : etQuantity.getText().toString());
                                checkBundle.putBoolean("isOrderExpress", isOrderExpress);
                                // This slot_id comes from the slot list, the slot spinner, or the
                                // arguments when the screen opened with one.
                                checkBundle.putString("slot_id", slot_id);

                                checkBundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                                checkBundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                                checkBundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                                checkBundle.putString("rate", rate);
                                checkBundle.putString("location_id", location_id);
                                checkBundle.putString("fuel_id", "3");
                                checkBundle.putString("order_type", mOrderType);
                                checkBundle.putString("date", passDate);
                                checkBundle.putString("user_id", user_id);
                                checkBundle.putString("slotTime", slotTime);
                                checkBundle.putString("user_id", user_id);
                                checkBundle.putString("selected_location", locationname);
                                // If any of the three slot objects in the reply is null, a getter
                                // call here throws and the catch below writes the slot keys again.
                                // Keys already written above stay in place.
                                checkBundle.putString("not_available", response.body().getNotAvailableSlot().getDisplay_title_not_available());
                                checkBundle.putString("available_slot", response.body().getAvailableSlot().getDisplay_title_available());
                                checkBundle.putString("available_happy_slot", response.body().getHappyslotavailable().getDisplay_title_happy());
                                checkBundle.putString("available_slot_id", response.body().getAvailableSlot().getSlot_id_available());
                                checkBundle.putString("available_happy_slot_id", response.body().getHappyslotavailable().getSlot_id_happy());
                                // The dialog also reads the offered slots' dates and kind under these keys.
                                checkBundle.putString("availableslotdate", response.body().getAvailableSlot().getDate());
                                checkBundle.putString("happyslotDate", response.body().getHappyslotavailable().getDate());
                                checkBundle.putString("isHappyHour", response.body().getAvailableSlot().getIs_happy_hours_available());

                            } catch (NullPointerException e) {
                                // Rewrites each slot key, with null for any slot object the reply
                                // lacks, so values from an earlier check do not remain under those
                                // keys.
                                CheckAvailability body = response.body();
                                boolean hasAvailable = body.getAvailableSlot() != null;
                                boolean hasHappy = body.getHappyslotavailable() != null;
                                checkBundle.putString("not_available", body.getNotAvailableSlot() != null ? body.getNotAvailableSlot().getDisplay_title_not_available() : null);
                                checkBundle.putString("available_slot", hasAvailable ? body.getAvailableSlot().getDisplay_title_available() : null);
                                checkBundle.putString("availableslotdate", hasAvailable ? body.getAvailableSlot().getDate() : null);
                                checkBundle.putString("available_happy_slot", hasHappy ? body.getHappyslotavailable().getDisplay_title_happy() : null);
                                checkBundle.putString("available_slot_id", hasAvailable ? body.getAvailableSlot().getSlot_id_available() : null);
                                checkBundle.putString("happyslotDate", hasHappy ? body.getHappyslotavailable().getDate() : null);
                                checkBundle.putString("isHappyHour", hasAvailable ? body.getAvailableSlot().getIs_happy_hours_available() : null);
                                checkBundle.putString("available_happy_slot_id", hasHappy ? body.getHappyslotavailable().getSlot_id_happy() : null);
                                e.printStackTrace();
                            }
                            DialogSlotUnavailable dialogSlotUnavailable = new DialogSlotUnavailable();
                            dialogSlotUnavailable.setArguments(checkBundle);
                            // The dialog receives the shared bundle itself, so later checks keep
                            // writing into the same arguments object.
                            dialogSlotUnavailable.show(getActivity().getSupportFragmentManager(), "dialog");
                        } else {
                            // The error codes are joined into text by string concatenation, so a
                            // null value shows as "null".
                            Toast.makeText(mActivity, "" + response.body().getErrCodes(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckAvailability> call, Throwable t) {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, t.toString());
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }

    /**
     * Loads the customer's locations, fills the location spinner, drops a map marker for each one,
     * and stores the minimum quantity.
     */
    private void hitSelectedLocation() {
        HashMap<String, String> map = new HashMap<>();

        Log.e("User Id Place Order",user_id);

        // The request carries only the customer id.
        map.put(AppConstant.COSTOMER_ID, user_id);
        ApiClient.getClientCI().create(ApiInterface.class).getSelectedLocation(map)
                .enqueue(new Callback<CommonModel>() {
                    @Override
                    public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                        // Hides the progress dialog that onCreateView shows before calling this
                        // method.
                        mActivity.hideProgressDialog(mActivity);
                        selectedLocationList = new ArrayList<>();
                        if (response.body().getData() != null) {
                            selectedLocationList = response.body().getData();

                            // Slot 0 holds the prompt, so spinner position i maps to list index i
                            // - 1. A list of 3 locations gives an array of 4 strings.
                            String[] v = new String[selectedLocationList.size() + 1];
                            v[0] = "Select Location";

                            for (int i = 1; i < selectedLocationList.size() + 1; i++) {
                                v[i] = selectedLocationList.get(i - 1).getLocationName();
                                // setMaker uses googleMap, which is only assigned in onMapReady.
                                // Each call also moves the camera, so the last location in the
                                // list is the one left in view.
                                setMaker(selectedLocationList.get(i - 1).getLatitude(),
                                        selectedLocationList.get(i - 1).getLogitude(), selectedLocationList.get(i - 1).getLocationName()
                                );

                            }

                            Log.e("sizek", "" + selectedLocationList.size() + v.length);

                            // The array, with its prompt first, becomes the spinner's entries.
                            ArrayAdapter<String> locationSelectedAdapter = new ArrayAdapter<>(mActivity, R.layout.spinerlayout, v);
                            Log.e("sizek1", "" + selectedLocationList.size());
                            tv_select_location.setAdapter(locationSelectedAdapter);
                            Log.e("sizek2", "" + selectedLocationList.size());
                            // The listener is attached once per response and stays on the spinner
                            // across the adapter swaps below.
                            tv_select_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Position 0 is ignored, so the setSelection(0) reset and the
                                    // adapter swap below do not repeat the selection work.
                                    if (i > 0) {
                                        Log.e("Sixek", "" + i);
                                        Log.e("Sizeka", "" + selectedLocationList.size());

                                        if (selectedLocationList != null && selectedLocationList.size() > 0) {
                                            Log.e("Sizeka", "" + selectedLocationList.size());
                                            // The selection triggers three things: the asset
                                            // check, the diesel price lookup, and a camera move to
                                            // the chosen location.
                                            location_id = selectedLocationList.get(i - 1).getLocationId();
                                            getAsset(location_id);
                                            // The location id must be integer text, or parseInt
                                            // throws.
                                            locationId = Integer.parseInt(selectedLocationList.get(i - 1).getLocationId());
                                            locationname = selectedLocationList.get(i - 1).getLocationName();
                                            hitDesielType(location_id);
                                            setanimate(selectedLocationList.get(i - 1).getLatitude(), selectedLocationList.get(i - 1).getLogitude());
                                            // Resets the spinner to its prompt entry. The chosen
                                            // name is shown in selected_location instead, and the
                                            // adapter is rebuilt below with the "Selected
                                            // Location" prompt.
                                            tv_select_location.setSelection(0);


                                            // An empty name leaves the summary row and the list
                                            // panel as they were.
                                            if (!locationname.equals("")) {
                                                selected_location.setVisibility(View.VISIBLE);

                                                selected_location.setVisibility(View.VISIBLE);
                                                selected_location.setText(locationname);


                                                llLocationSelect.setVisibility(View.GONE);

                                            }

                                        }
                                        // The entries are rebuilt with "Selected Location" as the
                                        // prompt, so the spinner reads that way after a choice.
                                        // The names are the same as before.
                                        String[] v = new String[selectedLocationList.size() + 1];
                                        v[0] = "Selected Location";
                                        for (int j = 1; j < selectedLocationList.size() + 1; j++) {
                                            v[j] = selectedLocationList.get(j - 1).getLocationName();


                                        }
                                        Log.e("sizek", "" + selectedLocationList.size() + v.length);

                                        ArrayAdapter<String> locationSelectedAdapter = new ArrayAdapter<>(mActivity, R.layout.spinerlayout, v);
                                        Log.e("sizek1", "" + selectedLocationList.size());
                                        tv_select_location.setAdapter(locationSelectedAdapter);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });

                        }
                        // When the response carries no data, the list stays the empty one created
                        // above, so this toast also covers a null data field.
                        if (selectedLocationList.size() < 1) {
                            Toast.makeText(mActivity, "Locations not found", Toast.LENGTH_LONG).show();
                        }
                        // Stored as text and parsed in validatingForCheckAvailablity when the
                        // minimum quantity is checked.
                        minQty = response.body().getMinQty();
                    }

                    @Override
                    public void onFailure(Call<CommonModel> call, Throwable t) {
                        // A failure shows the toast and hides the progress dialog. The spinner
                        // keeps whatever adapter it had.
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, t.toString());
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }

    /**
     * Called each time Container is chosen. It sets the single-entry adapter and its listener
     * again.
     */
    private void selectConatainerAmount() {

        ArrayAdapter<String> containerAmount = new ArrayAdapter<>(mActivity, R.layout.spinnerlayout_blue, arr_ltr);
        spContainerAmount.setAdapter(containerAmount);
        // Setting the adapter selects position 0, and the spinner reports that selection to this
        // listener, so containerQuantity can become 20 without a tap.
        spContainerAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("Selected", "position" + i);
                if (i == 0) {
                    // The spinner holds only the "20 ltr" entry, so position 0 is the only case
                    // and it sets 20 litres per container.
                    containerQuantity = 20;
                    // The same value is also stored in preferences under "cantainer_qty" as text.
                    MySharedPreferences.putString(mActivity, "cantainer_qty", containerQuantity + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills the delivery type spinner from paths and switches the form between the litre field and
     * the container count field.
     */
    private void selectDeliveryType() {
        ArrayAdapter<String> selectDaliveryAdapter = new ArrayAdapter<>(mActivity, R.layout.spinerlayout, paths);
        spSelectDeliveryType.setAdapter(selectDaliveryAdapter);
        spSelectDeliveryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("Selected", "position" + i);
                // Positions follow the paths array: 1 is Bowser (service_type "1") and 2 is
                // Container (service_type "2"). Each branch hides and clears the other mode's
                // quantity input.
                if (i == 1) {
                    deliveryType = "Bowser";
                    service_type = "1";
                    llConainerAmount.setVisibility(View.GONE);
                    ltr.setVisibility(View.VISIBLE);

                    // service_type is also stored in preferences under "service_type".
                    MySharedPreferences.putString(mActivity, "service_type", service_type);
                    etQuantity.setVisibility(View.VISIBLE);
                    et_container_quantity.setVisibility(View.GONE);
                    // Clearing the hidden count means a number typed earlier does not come back
                    // after switching to Container again.
                    et_container_quantity.setText("");


                } else if (i == 2) {
                    deliveryType = "Container";
                    service_type = "2";
                    llConainerAmount.setVisibility(View.VISIBLE);
                    selectConatainerAmount();
                    ltr.setVisibility(View.GONE);
                    MySharedPreferences.putString(mActivity, "service_type", service_type);
                    etQuantity.setVisibility(View.GONE);
                    et_container_quantity.setVisibility(View.VISIBLE);
                    // Clearing the litre field leaves qty empty for Container orders, so
                    // validation skips the minimum-quantity check in that mode.
                    etQuantity.setText("");



                } else {
                    // The prompt position leaves deliveryType and service_type at their last
                    // values. Validation catches this by reading the spinner's text instead.
                    llConainerAmount.setVisibility(View.GONE);
                    ltr.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Sends taps on the quantity field, the check button and the date row to onClick. The date row
     * is made clickable first.
     */
    private void setListener() {

        etQuantity.setOnClickListener(this);

        btnCheckAvailability.setOnClickListener(this);

        llDate.setClickable(true);
        llDate.setOnClickListener(this);
    }

    /**
     * Builds the location list adapter each time the list panel opens, with locationId marking the
     * current choice.
     */
    private void setLocationSelectedAdapter() {

        final SelectLocationAdapter selectLocationAdapter = new SelectLocationAdapter(this, selectedLocationList, locationId);
        rvLocationSelected.setHasFixedSize(true);
        selectLocationAdapter.setOnClickListener(new SelectLocationAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(int position, View view) {
                // Unlike the spinner, this list has no prompt row, so position is used directly as
                // the list index and the first location cannot be picked here.
                if (position > 0) {
                    // A pick here sets the location fields and fetches prices like the spinner
                    // does, but it neither runs getAsset nor moves the camera.
                    location_id = selectedLocationList.get(position).getLocationId();
                    locationId = Integer.parseInt(selectedLocationList.get(position).getLocationId());
                    locationname = selectedLocationList.get(position).getLocationName();
                    hitDesielType(location_id);
                    if (!locationname.equals("")) {
                        selected_location.setVisibility(View.VISIBLE);

                        selected_location.setVisibility(View.VISIBLE);
                        selected_location.setText(locationname);


                        // Closes the list panel once a named location is picked.
                        llLocationSelect.setVisibility(View.GONE);

                    }


                }
            }

        });

        rvLocationSelected.setAdapter(selectLocationAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.HORIZONTAL);
        rvLocationSelected.addItemDecoration(dividerItemDecoration);
        rvLocationSelected.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLocationSelected.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Adds a marker titled with the location name and zooms the camera to it.
     */
    private void setMaker(String latit, String logit, String locationName) {
        if (googleMap == null) {
            // Returns while the map is not ready. onMapReady then adds the markers for locations
            // that were loaded before it ran.
            return;
        }

        // Coordinates arrive as text. Double.valueOf throws on non-numeric values. The camera
        // zooms to level 10 on each marker.
        googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(latit), Double.valueOf(logit)))
                .title(locationName));
        googleMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(Double.valueOf(latit), Double.valueOf(logit)), 10));
    }

    /**
     * Requires googleMap to be set by onMapReady before it is called.
     */
    private void setanimate(String latit, String logit) {
        // Moves the camera only, at zoom 10. No marker is added.
        googleMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(Double.valueOf(latit), Double.valueOf(logit)), 10));
    }

    /**
     * Builds the slot list from listSlotAvailable each time the slot row opens. A click records
     * the slot, sets the express flag, and updates the summary row.
     */
    private void setPreferedAdapter() {
        final PreferredSlotAdapter preferedSlotAdapter = new PreferredSlotAdapter(getActivity(), listSlotAvailable, slotId);

        preferedSlotAdapter.setOnClickListener(new PreferredSlotAdapter.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            public void onItemClickListener(View view,int  pos) {

                position=pos;

                Log.e("Preffered Slot Pos",""+pos);

                // The id comes from the clicked slot. The placeholder at position 0 yields "0",
                // which validation rejects.
                slot_id = listSlotAvailable.get(pos).getId();
                // slot_id keeps the server id as text for requests, and slotId keeps the parsed
                // number that the adapter uses to mark the selection.
                slotId = Integer.parseInt(listSlotAvailable.get(pos).getId());
                // only the first three slots of today count as express
                if (date.equalsIgnoreCase(getCurrentDate.replaceAll("\\s+", ""))) {
                    // Position 0 is the placeholder, so on today's date the real slots at
                    // positions 1 and 2 set express, while position 3 clears it.
                    if (pos == 0 || pos == 1 || pos == 2) {
                        isOrderExpress = true;

                    } else {
                        Log.e("orderId", pos + "");
                        // On today's date, a non-express slot hides the priority button but keeps
                        // its space. On another date the button is removed with GONE.
                        priorityButton.setVisibility(View.INVISIBLE);

                        isOrderExpress = false;
                    }

                } else {
                    Log.e("orderId", pos+","+date+","+getCurrentDate.replaceAll("\\s+", ""));
                    priorityButton.setVisibility(View.GONE);

                    isOrderExpress = false;
                }

            // The display title also becomes slotTime, which is passed on as "slotTime" in
            // checkBundle.
            slotTime = listSlotAvailable.get(pos).getDisplayTitle();

            if(!slotTime.equals("")){
                preferedd_slot.setVisibility(View.VISIBLE);

                // Once a titled slot is picked, the label switches to "Selected Slot:" and the
                // list panel closes. The placeholder's title "Select Slot" counts as titled.
                tvPreferedSlot.setText("Selected Slot:");
                tvPreferedSlot.setGravity(Gravity.LEFT);
                llPreferedSlot.setVisibility(View.GONE);

            }


            mCustomTooltip = new CustomTooltipWindow(mActivity, "", false, true);

            if (view != null) {
                // Hides the keyboard using the clicked row's window token.
                InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                 // Slot ids 2 and 3 additionally open a ViewDialog once the keyboard is hidden.
                 if(slotId == 2 || slotId == 3) {

                ViewDialog alert = new ViewDialog(mActivity );
                alert.show();

            }
            }
        }
    });


        rvPreferedSlot.setHasFixedSize(true);
        rvPreferedSlot.

    setAdapter(preferedSlotAdapter);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.HORIZONTAL);
        rvPreferedSlot.addItemDecoration(dividerItemDecoration);
        rvPreferedSlot.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPreferedSlot.setItemAnimator(new DefaultItemAnimator());
        rvPreferedSlot.setNestedScrollingEnabled(false);
}

    /**
     * Reassigns mActivity and creates empty location and availability lists, replacing anything
     * set earlier.
     */
    private void setVariable() {
        selectedLocationList = new ArrayList<>();
        checkAvailabilityList = new ArrayList<>();

        mActivity = (NavigationDrawerActivity) getActivity();


    }

    /**
     * Binds the form's views from the inflated layout and attaches a text watcher to the litre
     * field.
     */
    private void setViews( View view) {

        toolbar = view.findViewById(R.id.toolbar);
        order1 = view.findViewById(R.id.order1);
        order2 = view.findViewById(R.id.order2);
        order3 = view.findViewById(R.id.order3);
        ltr = view.findViewById(R.id.ltr);
        price=view.findViewById(R.id.price);


        llLocationSelect = view.findViewById(R.id.ll_select_location);
        llSelectDeliveryType = view.findViewById(R.id.llSelectDeliveryType);
        llConainerAmount = view.findViewById(R.id.llSelectDeliveryTypeLtr);
        spSelectDeliveryType = view.findViewById(R.id.sp_select_delivery_type);
        spContainerAmount = view.findViewById(R.id.sp_select_delivery_type_ltr);
        llDate = view.findViewById(R.id.llDate);
        llPreferedSlot1 = view.findViewById(R.id.llPreferedSlot1);
        etQuantity =  view.findViewById(R.id.et_quantity);
        et_container_quantity =  view.findViewById(R.id.et_container_quantity);
        btnCheckAvailability =  view.findViewById(R.id.btn_check_availability);
        tv_select_location = view.findViewById(R.id.tv_select_location);
        selected_location = view.findViewById(R.id.tv_selected_location);
        selected_date = view.findViewById(R.id.tv_selected_dated);

        preferedd_slot = view.findViewById(R.id.tv_preferedd_slot);


        etQuantity.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s)
            {

                if (s.length() < 0)
                {
                    mCustomTooltip = new CustomTooltipWindow(mActivity, getResources().getString(R.string.sorry_minimum_qty), true, false);

                    try {
                        Integer minQty=Integer.parseInt("300");
                        userQuantity=0.0;

                   if (!etQuantity.getText().toString().equalsIgnoreCase("") ) {
                            userQuantity = Double.valueOf(etQuantity.getText().toString().replaceAll("[^\\d.]", ""));
                        }
                        else {
                            if (minQty < userQuantity) {
                                Toast.makeText(mActivity, "Minimum quantity required : " + minQty, Toast.LENGTH_SHORT).show();
                                isValidQty = false;

                            } else {
                                isValidQty = true;
                                customerQty = etQuantity.getText().toString();

                            }
                        }


                        qty = etQuantity.getText().toString().trim();

                        if (!qty.equals("")) {
                            if (!qty.endsWith("Ltr.")) {
                                etQuantity.setText(qty + " Ltr.");

                                if (!etQuantity.getText().toString().contains("Ltr.")) {
                                    Selection.setSelection(etQuantity.getText(), qty.length() + 1);
                                }


                            }
                        }
                    } catch ( NullPointerException e) {
                        e.printStackTrace();


                    }

                }
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

        });

    }
    /**
     * Quantity parsed after every character other than digits and dots is stripped, so "500 Ltr."
     * becomes "500." and then 500.0.
     */
    private Double userQuantity;

    /**
     * Checks the form in a fixed order and returns false at the first failure, after a toast
     * naming it. True means every check passed.
     */
    private boolean validatingForCheckAvailablity() {
        String qty1="qty"+containerQuantity;
        // qty is read again from the field here, replacing any value that came from the
        // "quantity1" argument.
        qty = etQuantity.getText().toString();

        // This check has to stay first. deliveryType is only assigned once the user picks Bowser
        // or Container, and the checks below call equals on it.
        if (spSelectDeliveryType.getSelectedItem().toString().equals("Select Delivery Type")) {
            Toast.makeText(mActivity, "Please Select Delivery Type", Toast.LENGTH_SHORT).show();
            return false;
        }

        // location_id may come from the spinner, the location list, or the arguments.
        if (location_id.equalsIgnoreCase("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.no_location_selected), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (deliveryType.equals("Bowser") && qty == null) {
            Toast.makeText(mActivity, getResources().getString(R.string.quantity_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (deliveryType.equals("Bowser") && qty.equalsIgnoreCase("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.quantity_blank), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Container orders need a non-empty count. The litre field is not checked in that mode.
        if (deliveryType.equals("Container") && et_container_quantity.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Enter container quantity" , Toast.LENGTH_SHORT).show();
            return false;
        }
        // date is empty until a pick, so this check also blocks a submit before any slot list has
        // been loaded.
        if (date.equalsIgnoreCase("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.no_date), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The null check must come before the empty check below, because priceRate is only set
        // after a diesel price response has arrived.
        if(priceRate==null){
            Toast.makeText(mActivity,"price not available",Toast.LENGTH_SHORT).show();
            return  false;
        }
        if (priceRate.equalsIgnoreCase("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.price_blank), Toast.LENGTH_SHORT).show();
            return false;
        }


        // Rejects an empty id and the "0" placeholder inserted at the top of the slot list.
        if (slot_id.equals("0") || slot_id.equals("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.no_slot_selected), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!qty.equalsIgnoreCase("")) {
            // Both values must be plain integer text, or parseInt throws. minQty comes from the
            // location response. With minQty "300", a qty of "299" is rejected because 299 <= 299,
            // while "300" passes.
            if (Integer.parseInt(minQty) - 1 >= Integer.parseInt(qty)) {
                Toast.makeText(mActivity, getResources().getString(R.string.minimum_qauntity) + ": " + minQty, Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        return true;
    }

    /**
     * Fetches diesel prices for a location and shows progress until the reply. The first entry's
     * price goes into priceRate and the price label.
     */
    public void hitDesielType(String locationIds) {
        Log.e("loca", locationIds);
        mActivity.showProgressDialog(mActivity);
        ApiClient.getClientCI().create(ApiInterface.class).getDesielPrice(locationIds)
                .enqueue(new Callback<DesielType>() {
                    @Override
                    public void onResponse(Call<DesielType> call, Response<DesielType> response) {
                        if (response.isSuccessful()) {
                            // Replaces the list, so the fuel panel in onClick shows this
                            // location's entries.
                            listDieselType = response.body().getData();
                            if (listDieselType != null && !listDieselType.isEmpty()) {

                                // Only the first diesel entry supplies the price and the
                                // last-updated date shown for the location.
                                if (listDieselType.get(0).getLastUpdatedDate() != null && listDieselType.get(0).getLastUpdatedDate().contains("")) {
                                    Dates  = listDieselType.get(0).getLastUpdatedDate();
                                }
                                // priceRate is what validatingForCheckAvailablity tests, so the
                                // price check only passes after this response has been handled for
                                // the current location.
                                priceRate =  listDieselType.get(0).getPrice()+"";
                                // A price of 95.5 shows as "Rs. 95.5/Ltr.".
                                price.setText("Rs. "+ listDieselType.get(0).getPrice() +"/Ltr.");
                                Toast.makeText(mActivity, "Price can be changed..", Toast.LENGTH_LONG).show();

                                // Keeps the first whitespace-separated token, so a value like
                                // "yyyy-MM-dd HH:mm:ss" leaves just the date part for the
                                // yyyy-MM-dd parser.
                                if (Dates != null) {
                                StringTokenizer tokens = new StringTokenizer( Dates);
                                String s1 = tokens.nextToken();

                                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");

                                Date date = null;

                                try {
                                    date = inputFormat.parse(s1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                outputFormat.format(date);
                                }

                                mActivity.hideProgressDialog(mActivity);
                            } else {
                                // An empty or null list hides the progress dialog and reports that
                                // the location has no fuel.
                                mActivity.hideProgressDialog(mActivity);

                                Toast.makeText(mActivity, "No fuel found at this Location", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // An unsuccessful HTTP status also ends the progress dialog.
                            mActivity.hideProgressDialog(mActivity);
                            Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DesielType> call, Throwable t) {
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        Log.e(TAG, t.toString());
                        mActivity.hideProgressDialog(mActivity);

                    }
                });
    }

    /**
     * Fetches slots for a yyyy-MM-dd date and rebuilds the slot spinner from them. Each path of
     * the reply handling hides the progress dialog that DateDialog opened.
     */
    public void hitSlotsAvailable(String selectedDate) {
        Call<SlotAvailable> slotAvailableCall = ApiClient.getClientCI().create(ApiInterface.class).getSlotsAvailable(selectedDate);
        slotAvailableCall.enqueue(new Callback<SlotAvailable>() {
            @Override
            public void onResponse(Call<SlotAvailable> call, Response<SlotAvailable> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {
                        listSlotAvailable.clear();

                        // placeholder entry shown first in the slot spinner
                        listSlotAvailable.add(0,new SlotAvailableData("0", " " , " ","Select Slot", " "));

                        // ArrayAdapter shows each entry through its toString, so the slot text
                        // comes from SlotAvailableData.toString.
                        listSlotAvailable.addAll(response.body().getData());


                        ArrayAdapter<SlotAvailableData> slotAdapter = new ArrayAdapter<SlotAvailableData>(mActivity, R.layout.spiner2layout, listSlotAvailable);

                        // The spinner gets a fresh adapter over the refilled list, with the
                        // placeholder in first place.
                        preferedd_slot.setAdapter(slotAdapter);
                        preferedd_slot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                                // Spinner position i maps straight to listSlotAvailable index i,
                                // placeholder included.
                                slot_id = listSlotAvailable.get(i).getId();
                                // Same express rule as the slot list adapter: on today's date,
                                // spinner positions 0 to 2 mark the order express, and every other
                                // case clears it. Position 0 is the "Select Slot" placeholder.
                                if (date.equalsIgnoreCase(getCurrentDate.replaceAll("\\s+", ""))) {
                                    if (i == 0 || i == 1 || i == 2) {
                                        isOrderExpress = true;

                                    } else {

                                        isOrderExpress = false;
                                    }
                                } else {
                                    isOrderExpress = false;
                                }

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

                            }
                        });

                        mActivity.hideProgressDialog(mActivity);
                    } else {
                        // A false succ flag leaves the old slot list and spinner in place.
                        mActivity.hideProgressDialog(mActivity);
                    }
                } else {
                    mActivity.hideProgressDialog(mActivity);
                }
            }

            @Override
            public void onFailure(Call<SlotAvailable> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);

            }
        });

    }


    /**
     * Routes taps by view id: toggling panels, editing the quantity, opening the date picker,
     * toggling priority, and the two submit paths.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View view) {
        final int id = view.getId();

        if (id == R.id.llSelectLocation) {
            // Toggles the location panel. The adapter is built only when the panel opens and
            // locations are loaded.
            if (llLocationSelect.isShown()) {
                llLocationSelect.setVisibility(View.GONE);
            } else {
                llLocationSelect.setVisibility(View.VISIBLE);
                // The location list is filled by hitSelectedLocation, so it stays empty until that
                // response arrives.
                if (selectedLocationList.size() < 1) {
                    Toast.makeText(mActivity, "Locations is not found", Toast.LENGTH_LONG).show();
                } else {
                    setLocationSelectedAdapter();
                }
            }

        } else if (id == R.id.llSelectFuel1) {
            // Toggles the fuel panel. It opens only when the diesel list has entries, and each
            // opening builds a new adapter.
            if (llSelectFuel.isShown()) {
                llSelectFuel.setVisibility(View.GONE);
            } else {
                // listDieselType is replaced by each diesel response, which may set it to null.
                if (listDieselType == null) {
                    Toast.makeText(mActivity, "There is no oil type", Toast.LENGTH_LONG).show();
                } else {
                    if (listDieselType.size() < 1) {
                        Toast.makeText(mActivity, "There is no oil type", Toast.LENGTH_LONG).show();
                    } else {
                        llSelectFuel.setVisibility(View.VISIBLE);

                        final DieselTypeAdapter clickListener = new DieselTypeAdapter(listDieselType, getActivity(), fuelId);

                        clickListener.setClickListenerForFuel(new DieselTypeAdapter.OnClickListenerForFuelType() {
                            @Override
                            public void onItemClickListenerForFuel(View view, int pos) {
                                // fuel_id keeps the server id as text, and fuelId keeps the parsed
                                // number the adapter uses to mark the current choice.
                                fuel_id = listDieselType.get(pos).getAutoId();

                                fuelId = Integer.parseInt(listDieselType.get(pos).getAutoId());
                                fuel = listDieselType.get(pos).getName();
                                // rate is the chosen entry's price and is forwarded as "rate". The
                                // fuel_id picked here is not the one hitCheckAvailablity sends.
                                rate = listDieselType.get(pos).getPrice();

                                if (!fuel.equals("")) {
                                    selected_fuel.setVisibility(View.VISIBLE);
                                    selected_fuel.setText(fuel);
                                    tvSelectFuel.setText("Fuel:");
                                    tvSelectFuel.setGravity(Gravity.LEFT);
                                    llSelectFuel.setVisibility(View.GONE);


                                }
                            }
                        });
                        lvDieselTypeAndPrice.setLayoutManager(new LinearLayoutManager(mActivity));
                        lvDieselTypeAndPrice.setAdapter(clickListener);

                    }
                }
            }
        } else if (id == R.id.et_quantity) {
            mCustomTooltip = new CustomTooltipWindow(mActivity, getResources().getString(R.string.sorry_minimum_qty), true, false);


            try {
                // When the field is not empty, a tap copies its trimmed text into the summary row
                // and hides the field.
                qty = etQuantity.getText().toString().trim();

                if (!qty.equals("")) {
                    entered_quantity.setVisibility(View.VISIBLE);
                    entered_quantity.setText(qty);
                    tvQuantity.setText("Ordered Quantity:");
                    tvQuantity.setGravity(Gravity.LEFT);
                    etQuantity.setVisibility(View.GONE);



                }
            } catch (NullPointerException e) {
                e.printStackTrace();


            }

            Integer minQty=Integer.parseInt("300");
            userQuantity=0.0;

            if (!etQuantity.getText().toString().equalsIgnoreCase("") ) {
                userQuantity = Double.valueOf(etQuantity.getText().toString().replaceAll("[^\\d.]", ""));
            }
            else {
                if (minQty < userQuantity) {
                    Toast.makeText(mActivity, "Minimum quantity required : " + minQty, Toast.LENGTH_SHORT).show();
                    isValidQty = false;

                } else {
                    isValidQty = true;
                    customerQty = etQuantity.getText().toString();

                }
            }



        } else if (id == R.id.iv_backpressed) {
            mActivity.onBackPressed();
        } else if (id == R.id.priority_delivery) {
            // The selected flag tracks the toggle state, so a second tap unchecks the radio
            // button.
            if (!priorityButton.isSelected()) {
                priorityButton.setChecked(true);
                priorityButton.setSelected(true);
            } else {
                priorityButton.setChecked(false);
                priorityButton.setSelected(false);
            }
        } else if (id == R.id.llPreferedSlot1) {
            // Each opening builds a fresh slot adapter from the current listSlotAvailable.
            if (llPreferedSlot.isShown()) {
                llPreferedSlot.setVisibility(View.GONE);
            } else {

                llPreferedSlot.setVisibility(View.VISIBLE);
                setPreferedAdapter();

            }
        } else if (id == R.id.llDate) {
            // elapsedRealtime is monotonic, so wall-clock changes cannot defeat this one-second
            // guard. The date row and the submit buttons share mLastClickTime.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            DateDialog();
        } else if (id == R.id.ll_lube) {
            // The lube panel toggles first. The submit work below runs on the same tap whether the
            // panel opened or closed.
            if (ll_lube.isShown()) {
                ll_lube.setVisibility(View.GONE);
            } else {
                ll_lube.setVisibility(View.VISIBLE);
            }

            if (validatingForCheckAvailablity()) {
                // validatingForCheckAvailablity runs before the debounce check, so its toasts
                // still appear on rapid taps. Only the request that follows is throttled.
                if (Utility.isNetworkConnected(mActivity)) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Order type "3" needs an express slot and the priority button checked.
                    // Express without it is "2", and everything else is "1".
                    if (isOrderExpress) {
                        if (priorityButton.isChecked())
                            mOrderType = "3";
                        else
                            mOrderType = "2";

                    } else {
                        Log.e("OrderId", mOrderType + "" + isOrderExpress);
                        mOrderType = "1";


                    }


                    // Type "3" asks for confirmation first; only OK goes on to the availability
                    // check.
                    if (mOrderType.contentEquals("3")) {
                        // Confirmation dialog. OK runs the check and then dismisses; Cancel only
                        // dismisses.
                        final Dialog d1 = new Dialog(mActivity);
                        d1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        d1.setContentView(R.layout.custom_order);

                        Button ok = d1.findViewById(R.id.ok);
                        Button canceled =  d1.findViewById(R.id.canceled);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hitCheckAvailablity();
                                d1.dismiss();

                            }
                        });
                        canceled.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                d1.dismiss();

                            }
                        });
                        d1.show();
                    } else if (mOrderType.contentEquals("2")) {

                        // The "other supplier" button goes on with the check, while the "preferred
                        // supplier" button only closes the dialog.
                        final Dialog d2 = new Dialog(mActivity);
                        d2.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        d2.setContentView(R.layout.priorityorder);

                        Button other_fuel_supplier = d2.findViewById(R.id.other_fuel_supplier);
                        Button prefered_fuel_supplier = d2.findViewById(R.id.prefered_fuel_supplier);
                        other_fuel_supplier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hitCheckAvailablity();
                                d2.dismiss();

                            }
                        });
                        prefered_fuel_supplier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                d2.dismiss();

                            }
                        });
                        d2.show();
                    }  else {

                        // Type "1" skips both dialogs and checks directly.
                        hitCheckAvailablity();

                    }

                } else {
                    Toast.makeText(mActivity, "" + mActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.btn_check_availability) {

            // Validation runs first, then the network check, then the debounce, in the same order
            // as on the ll_lube path.
            if (validatingForCheckAvailablity()) {
                if (Utility.isNetworkConnected(mActivity)) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // This path never sets "3", so it reaches either the type "2" dialog or a
                    // direct availability check.
                    if (isOrderExpress) {
                        mOrderType = "2";
                    } else {
                        mOrderType = "1";
                    }

                    if (mOrderType.contentEquals("3")) {
                        final Dialog d1 = new Dialog(mActivity);
                        d1.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        d1.setContentView(R.layout.custom_order);

                        Button ok = d1.findViewById(R.id.ok);
                        Button canceled =  d1.findViewById(R.id.canceled);
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hitCheckAvailablity();
                                d1.dismiss();

                            }
                        });
                        canceled.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                d1.dismiss();

                            }
                        });
                        d1.show();
                    } else if (mOrderType.contentEquals("2")) {

                        final Dialog d2 = new Dialog(mActivity);
                        d2.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        d2.setContentView(R.layout.priorityorder);

                        Button other_fuel_supplier = d2.findViewById(R.id.other_fuel_supplier);
                        Button prefered_fuel_supplier = d2.findViewById(R.id.prefered_fuel_supplier);
                        other_fuel_supplier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hitCheckAvailablity();
                                d2.dismiss();

                            }
                        });
                        prefered_fuel_supplier.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                d2.dismiss();

                            }
                        });
                        d2.show();
                    } else {

                        hitCheckAvailablity();

                    }


                } else {
                    Toast.makeText(mActivity, "" + mActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Inflates the order layout, loads earlier values from the arguments or preferences, binds the
     * views and toolbar, and starts the location request.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.neworderplace, container, false);

        mActivity = (NavigationDrawerActivity) getActivity();
        // Retrofit delivers callbacks on the main thread after this method returns, so order1 to
        // order3 and previousOrder are bound by the time the response is handled.
        getTransaction();


        previousOrder = view.findViewById(R.id.previousOrder);
          // The map is a child fragment found in the inflated layout. getMapAsync calls onMapReady
          // later.
          mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);

        // Markers appear whichever finishes first: onMapReady walks the locations already loaded,
        // and hitSelectedLocation draws them itself once the map is ready.
        mapFragment.getMapAsync(this);


        // A missing or malformed argument is caught below, and the keys after it are not read.
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey(AppConstant.KEY_ADDRESS)) {
                    address = bundle.getString(AppConstant.KEY_ADDRESS);
                }

                if (bundle.containsKey(AppConstant.KEY_COMPANY_NAME)) {
                    companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
                }
                if (bundle.containsKey(AppConstant.KEY_CONTACTPERSON)) {
                    contactPerson = bundle.getString(AppConstant.KEY_CONTACTPERSON);
                }
                if (bundle.containsKey(AppConstant.KEY_CONTACTNUMBER)) {
                    contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
                }

                if (bundle.containsKey("user_id")) {
                    user_id = bundle.getString("user_id");
                }
                // Read after KEY_ADDRESS, so "address1" wins when both keys are present.
                if (bundle.containsKey("address1")) {
                    address = bundle.getString("address1");
                }

                if (bundle.containsKey("fuelname1")) {
                    fuelName = bundle.getString("fuelname1");
                }

                if (bundle.containsKey("quantity1")) {
                    // validatingForCheckAvailablity replaces this qty with the field's text.
                    qty = bundle.getString("quantity1");
                }
                if (bundle.containsKey("rate1")) {




                    rate = bundle.getString("rate1");

                }
                if (bundle.containsKey("deliveryDate1")) {



                    availSlotId = bundle.getString("deliveryDate1");
                    passDate =bundle.getString("deliveryDate1");

                    // The argument must be dd-MM-yyyy. A ParseException skips the remaining keys,
                    // because they are read inside the same try block.
                    Date date1 = new SimpleDateFormat("dd-MM-yyyy").parse(passDate);
                    SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    convertedDate = dateFormat3.format(date1);
                }
                // availSlotId is first set from "deliveryDate1" and is replaced here when
                // "slotTime1" is also present.
                if (bundle.containsKey("slotTime1")) {
                    availSlotId = bundle.getString("slotTime1");
                }
                if (bundle.containsKey("slot_id")) {

                    // A slot_id argument lets an edited order pass the slot check without a new
                    // pick.
                    slot_id = bundle.getString("slot_id");



                }
                if (bundle.containsKey("selected_location")) {

                    locationname = bundle.getString("selected_location");


                }

                if (bundle.containsKey(AppConstant.KEY_LOCATION_ID)) {
                    // In the same way, a location id argument passes the location check.
                    location_id = bundle.getString(AppConstant.KEY_LOCATION_ID);
                }
                if (bundle.containsKey("product")) {
                    fuel_id = bundle.getString("product");
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e("Fragment PlaceOrder", e.getMessage());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        checkBundle = new Bundle();
        // An order sent back for editing keeps its transaction on the way to the booking dialogs.
        if (getArguments() != null) {
            // getString returns null for a missing key, and that null is stored under
            // "transactionId".
            checkBundle.putString("transactionId", getArguments().getString("transactionId"));
        }
        // Preference values are loaded only when the arguments carried no user_id. In that case
        // they replace any address or contact values read from the arguments.
        if (user_id == null) {
            MySharedPreferences.getInstance(mActivity);
            user_id = MySharedPreferences.getString(mActivity, "user_id");
            login_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
            companyName = MySharedPreferences.getString(mActivity, AppConstant.KEY_COMPANY_NAME);
            contactPerson = MySharedPreferences.getString(mActivity, AppConstant.KEY_CONTACTPERSON);
            contactNumber = MySharedPreferences.getString(mActivity, AppConstant.KEY_CONTACTNUMBER);
            address = MySharedPreferences.getString(mActivity, AppConstant.KEY_ADDRESS);
        }

        // setViews must run before any listener or network callback touches the views, and
        // setVariable must run before hitSelectedLocation, because it resets selectedLocationList.
        setViews(view);
        setVariable();
        setListener();
        // Hides the drawer toggle, logo and notification badges, recolours the toolbar and sets
        // its title for this screen.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        // Taps on the back arrow go to the activity's own listener, not to this fragment's
        // onClick.
        mActivity.iv_backpressed.setOnClickListener(mActivity);
        mActivity.tvToolbar.setText(getResources().getString(R.string.tell_us_when_what));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        // The drawer stays locked closed while this screen is shown.
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Both lists must exist before any diesel or slot response arrives. hitSlotsAvailable
        // clears and refills listSlotAvailable instead of creating a new one.
        listDieselType = new ArrayList<>();
        listSlotAvailable = new ArrayList<>();

        // Without a network, no location request is sent and the location spinner gets no entries.
        if (Utility.isNetworkConnected(mActivity)) {
            mActivity.showProgressDialog(mActivity);
            hitSelectedLocation();
        } else {
            Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }
        // These fields seed the date picker with today's date.
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);

        // Sets up the delivery type spinner last, after the views are bound.
        selectDeliveryType();
        return view;

    }

    @Override
    public void onDestroy() {
        // Dismisses a tooltip that is still showing when the fragment is destroyed.
        if (mCustomTooltip != null && mCustomTooltip.isTooltipShown())
            mCustomTooltip.dismissTooltip();
        super.onDestroy();
    }

    /**
     * Stores the map and adds a marker for each location already loaded. The camera ends on the
     * last one.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap=googleMap;
        if (selectedLocationList != null) {
            for (Datum location : selectedLocationList) {
                setMaker(location.getLatitude(), location.getLogitude(), location.getLocationName());
            }
        }
    }

    /**
     * Redraws the order summary rows from the screen's arguments each time it resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // With no arguments, the NullPointerException below is caught and none of the summary
            // rows are restored.
            Bundle slotTime1 = getArguments();

            // The "selected_location" argument fills the location summary row.
            address1 = slotTime1.getString("selected_location");
            if (selected_location != null) {
                selected_location.setVisibility(View.VISIBLE);
                selected_location.setText(address1);


            } else {
                selected_location.setVisibility(View.GONE);
            }

            // Each argument that is present shows its summary row with a left-aligned label, and
            // each one that is absent hides the row and centres the label.
            if ((quantity = slotTime1.getString("quantity1")) != null) {
                entered_quantity.setVisibility(View.VISIBLE);
                tvQuantity.setText("Ordered Quantity:");
                tvQuantity.setGravity(Gravity.LEFT);
            } else {
                entered_quantity.setVisibility(View.GONE);
                tvQuantity.setGravity(Gravity.CENTER);

            }

            // rate is replaced by the argument on every resume, and becomes null when the key is
            // absent.
            rate = slotTime1.getString("rate1");

            // date is also overwritten with the argument, replacing a date picked earlier. For an
            // edited order it holds the "deliveryDate1" text.
            if ((date = slotTime1.getString("deliveryDate1")) != null) {
                selected_date.setVisibility(View.VISIBLE);
                selected_date.setText(date);
                tvDate.setText("Date Selected:");
                tvDate.setGravity(Gravity.LEFT);
            } else {
                selected_date.setVisibility(View.GONE);
                tvDate.setGravity(Gravity.CENTER);

            }

            if ((fuelName = slotTime1.getString("fuelname1")) != null) {
                selected_fuel.setVisibility(View.VISIBLE);
                selected_fuel.setText(fuelName);
                tvSelectFuel.setText("Fuel:");
                tvSelectFuel.setGravity(Gravity.LEFT);
            } else {
                selected_fuel.setVisibility(View.GONE);
                tvSelectFuel.setGravity(Gravity.CENTER);

            }
            // slotTime is overwritten in the same way, and the slot spinner is shown only when the
            // argument is present.
            if ((slotTime = slotTime1.getString("slotTime1")) != null) {
                preferedd_slot.setVisibility(View.VISIBLE);

                tvPreferedSlot.setText("Selected Slot:");
                tvPreferedSlot.setGravity(Gravity.LEFT);
            } else {
                preferedd_slot.setVisibility(View.GONE);
                tvPreferedSlot.setGravity(Gravity.CENTER);

            }


        } catch (NullPointerException e) {
            Log.e("Exception Place Order", e + "");
            e.printStackTrace();
        }


    }
}
