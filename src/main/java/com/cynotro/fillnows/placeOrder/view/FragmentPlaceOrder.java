/*
 * Runs the place-order screen, where a customer picks one of their saved delivery locations, a
 * delivery type (bowser or container), a quantity, a delivery date and a time slot, then asks the
 * server whether that slot can be served. onCreateView takes prefilled values from the fragment
 * arguments, falling back to shared preferences when no user id is passed, binds the views, and
 * starts three things: the last-orders request, the location list request and the map. Picking a
 * location triggers the asset check and the fuel price request, and picking a date triggers the
 * slot request. Each reply writes shared fields such as location_id, priceRate, slot_id,
 * convertedDate and isOrderExpress, which validatingForCheckAvailablity checks and
 * hitCheckAvailablity sends. The availability reply is copied into checkBundle and shown in a
 * DialogSlotUnavailable. Every request is an asynchronous Retrofit call, so the fields only hold
 * their values once the matching reply has arrived.
 */
package com.cynotro.fillnows.placeOrder.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.DieselTypeAdapter;
import com.cynotro.fillnows.adapter.PreferredSlotAdapter;
import com.cynotro.fillnows.adapter.SelectLocationAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.dialog.DialogSlotUnavailable;
import com.cynotro.fillnows.dialog.ViewDialog;
import com.cynotro.fillnows.fragment.FragmentAddAssests;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.CheckAvailability.CheckAvailability;
import com.cynotro.fillnows.model.CheckAvailability.Data;
import com.cynotro.fillnows.model.CommonModel;
import com.cynotro.fillnows.model.LastTranctionModerl;
import com.cynotro.fillnows.model.LinkingModel;
import com.cynotro.fillnows.model.Location.Datum;
import com.cynotro.fillnows.model.SlotAvailable.SlotAvailable;
import com.cynotro.fillnows.model.SlotAvailable.SlotAvailableData;
import com.cynotro.fillnows.model.dieselType.DesielType;
import com.cynotro.fillnows.model.dieselType.DieselTypeData;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.CustomTooltipWindow;
import com.cynotro.fillnows.utils.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPlaceOrder extends Fragment implements View.OnClickListener, OnMapReadyCallback {
    /**
     * Delivery-type spinner entries: index 0 is a prompt, and indexes 1 and 2 map to service_type
     * "1" and "2" in selectDeliveryType. validatingForCheckAvailablity rejects the form by
     * comparing the selected text with the exact prompt string, so the two must match.
     */
    private static final String[] paths = {"Select Delivery Type", "Bowser","Container"};
    /**
     * The only container size offered. selectConatainerAmount maps position 0 to 20 litres by
     * position and never reads this text, so changing the label does not change the quantity sent.
     */
    private static final String[] arr_ltr = {"20 ltr"};
    private NavigationDrawerActivity mActivity;
    private RecyclerView lvDieselTypeAndPrice;
    /**
     * Set to "Bowser" or "Container" by the delivery-type spinner and read by
     * validatingForCheckAvailablity to choose which quantity field must be filled. It stays null
     * until a real type is picked, but validation returns at the prompt check before reading it.
     */
    String deliveryType;
    private RecyclerView rvPreferedSlot;
    private RecyclerView rvLocationSelected;
    /**
     * Created once per view in onCreateView and filled by each availability reply. Keys are never
     * removed, so entries from an earlier check, such as a happy-hour slot, remain when a later
     * reply lacks them.
     */
    private Bundle checkBundle;
    private Toolbar toolbar;
    private LinearLayout llSelectFuel;
    private String TAG = FragmentPlaceOrder.class.getSimpleName();
    /**
     * Shared debounce timestamp for the date row, the lube row and the check button. A tap on any
     * one of them within 1000 ms of a counted tap on another is also ignored.
     */
    private long mLastClickTime = 0;
    private String fuel;
    private ArrayList<DieselTypeData> listDieselType;
    private ArrayList<Datum> selectedLocationList;
    private ArrayList<SlotAvailableData> listSlotAvailable;
    private ArrayList<Data> checkAvailabilityList;
    private LinearLayout llSelectDeliveryType, llConainerAmount, llLocationSelect, llDate, llPreferedSlot, llPreferedSlot1, ll_lube;
    TextView priceTv;
    private TextView order1, order2, order3, ltr;
    /**
     * An empty string means nothing has been chosen yet. validatingForCheckAvailablity tests
     * location_id, slot_id and date against "" before an availability request is allowed.
     */
    private String location_id = "", slot_id = "", date = "", fuel_id = "", lubricant_id = "";
    /**
     * convertedDate is always yyyy-MM-dd and is sent as the request "date". passDate goes into
     * checkBundle: after the date picker it is yyyy-MM-dd, but when prefilled from the
     * "deliveryDate1" argument it keeps that string exactly as given.
     */
    private String passDate, convertedDate;
    private EditText etQuantity, etContainerUnit;
    private Button btnCheckAvailability;
    public TextView selected_location;
    TextView selected_date;
    private Spinner preferedd_slot;
    private String priceRate;
    private String locationname;
    private Double userQuantity;
    /**
     * Minimum order quantity from the location reply, kept as a string and parsed with
     * Integer.parseInt during validation. It must therefore be numeric whenever a bowser quantity
     * is entered.
     */
    private String minQty = "";
    private String customerQty = "";
    private Boolean isValidQty = false;
    private MySharedPreferences mPreference;
    private String qty, quantity, rate, fuelName, address1, slotTime;
    /**
     * Today's date as "d-M-yyyy " with a trailing space, set in the date picker callback. The slot
     * handlers strip whitespace before comparing it with date. For the fifth day of the third
     * month, both read "5-3-yyyy", with the same year.
     */
    private String getCurrentDate;
    SupportMapFragment mapFragment;

    private RadioButton priorityButton;
    private ViewGroup previousOrder;

    private String user_id, login_id, address, companyName, contactPerson, contactNumber, mOrderType;
    private String availSlotId;
    /**
     * True when the chosen slot is one of the first positions on today's date. Both slot selectors
     * set it, and hitCheckAvailablity turns it into order_type "2", or "1" when false.
     */
    private boolean isOrderExpress;
    private int slotId = 0, fuelId = 0, locationId = 0, lubricantId = 0, subLubricantId = 0;
    private int position;
    /**
     * Today's date captured in onCreateView. The date picker opens on it, with month zero-based as
     * Calendar returns it.
     */
    private int month, day, year;
    private GoogleMap googleMap;
    private Calendar mCalendar;
    private CustomTooltipWindow mCustomTooltip;
    /**
     * Litres per container, 0 until the container-size spinner reports position 0.
     * hitCheckAvailablity multiplies it by the entered unit count to get the quantity sent.
     */
    private int containerQuantity = 0;
    private String Dates;
    public TextView selected_fuel;
    public TextView tvQuantity, entered_quantity;
    public TextView tvDate;
    public TextView tvSelectFuel;
    public TextView tvPreferedSlot;
    private AppCompatSpinner spSelectDeliveryType;
    private AppCompatSpinner spContainerAmount;
    private AppCompatSpinner tv_select_location;
    /**
     * "1" for bowser and "2" for container, set by the delivery-type spinner and stored in
     * preferences. hitCheckAvailablity calls equalsIgnoreCase on it, which is safe only because
     * validation has already required a delivery type.
     */
    String service_type;

    /**
     * Shows the slot section and opens a date picker on today's date. When a day is picked, the
     * listener shows it as d-M-yyyy, converts it to yyyy-MM-dd for the server, warns if it is not
     * today, and then calls hitSlotsAvailable. The progress dialog opened here is closed by that
     * request's callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void DateDialog() {
        llPreferedSlot1.setVisibility(View.VISIBLE);

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String selectedDate;

                selected_date.setVisibility(View.VISIBLE);
                // DatePicker months are zero-based, hence the +1, and nothing is zero-padded.
                // Month index 2, day 5 gives "5-3-yyyy", the same shape getCurrentDate takes once
                // its trailing space is removed.
                selected_date.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
                date = selected_date.getText().toString();
                Calendar c = Calendar.getInstance();
                // The pattern ends with a space, so getCurrentDate and both strings compared at
                // the warning step carry it. Comparisons there are space-to-space, while the slot
                // handlers strip it.
                SimpleDateFormat df = new SimpleDateFormat("d-M-yyyy ");
                getCurrentDate = df.format(c.getTime());

                if (!date.equals("")) {

                    try {
                        // A non-strict SimpleDateFormat accepts single-digit day and month, so the
                        // unpadded "5-3-yyyy" built above still parses with this dd-MM-yyyy
                        // pattern.
                        SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Date s = originalFormat.parse(date);
                        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                        convertedDate = targetFormat.format(s);
                        Log.e("Datefffffffffffff", "" + convertedDate);
                        selected_date.setText(date);
                        // The progress dialog stays up until the hitSlotsAvailable callback hides
                        // it, on success, on error and on failure alike.
                        mActivity.showProgressDialog(mActivity);
                        // Today is put through dd-MM-yyyy and then through df, and the picked day
                        // through df, so both sides become d-M-yyyy strings with no time of day. A
                        // pick of today is then equal even though new Date() carries the current
                        // time.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        selectedDate = sdf.format(new Date());
                        Date date_first = sdf.parse(selectedDate);
                        String selectedDate1 = df.format(date_first);
                        String currentDate1 = df.format(s);
                        // warn when the chosen day is not today
                        if (!selectedDate1.equals(currentDate1)) {
                            Log.e("namekakarna", "krna");
                            AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
                            builder1.setMessage("Price will be charged as on delivery date");
                            builder1.setTitle("\nWarning");
                            builder1.setCancelable(false);
                            // The OK button only closes the dialog. The warning does not stop the
                            // slot request that follows.
                            builder1.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });
                            AlertDialog alert = builder1.create();
                            alert.show();
                        } else {
                            Log.e("logkrnekatrkia", convertedDate);
                        }
                        SimpleDateFormat month_date = new SimpleDateFormat("yyyy-MM-dd");
                        // passDate and convertedDate hold the same yyyy-MM-dd string after a pick.
                        // passDate goes into checkBundle and convertedDate into the request
                        // parameters.
                        passDate = month_date.format(s);
                        hitSlotsAvailable(convertedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
            }
        };
        // The picker opens on the day, month and year captured in onCreateView, not on a date
        // picked earlier.
        DatePickerDialog dialog = new DatePickerDialog(mActivity, listener, year, month, day);
        // The minimum is one second before now, so today remains selectable and earlier days are
        // disabled.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    /**
     * Queries asset info for the chosen location. Only a reply with err 0 shows a dialog that
     * cannot be dismissed by tapping outside, and its OK button swaps the dashboard container to
     * FragmentAddAssests. Any other err, or a null body, only hides the progress dialog. It runs
     * alongside hitDesielType, which hides the same dialog, so the earlier reply closes it.
     */
    private void getAsset(String location_id) {

        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<LinkingModel> call = apiService.get_asset_info(location_id);
        call.enqueue(new Callback<LinkingModel>() {
            @Override
            public void onFailure(Call<LinkingModel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);

            }

            @Override
            public void onResponse(Call<LinkingModel> call, Response<LinkingModel> response) {
                mActivity.hideProgressDialog(mActivity);

                if (response.body() != null) if (response.body().getErr() == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setCancelable(false);
                    builder.setTitle("Asset Not Found");
                    builder.setMessage("Please Add Asset");
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mActivity.hideProgressDialog(mActivity);
                            FragmentAddAssests fragment = new FragmentAddAssests();
                            mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, fragment, null, true);

                        }
                    });
                    builder.show();
                }

            }
        });
    }

    /**
     * Loads the customer's recent orders using the id stored in preferences under
     * AppConstant.LOG_Must_Id and fills up to three cards. Each card reads quantity with " Ltr.",
     * location name and insert date on three lines. A failed HTTP status leaves the cards as the
     * layout defined them.
     */
    private void getTransaction() {
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<LastTranctionModerl> call = apiService.getLastTransaction(MySharedPreferences.getString(mActivity,AppConstant.LOG_Must_Id));
        call.enqueue(new Callback<LastTranctionModerl>() {
            @Override
            public void onFailure(Call<LastTranctionModerl> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<LastTranctionModerl> call, Response<LastTranctionModerl> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSucc()) {
                        // The branches test size > 2, > 1 and > 0. Four or more entries show the
                        // first three, and unused cards become INVISIBLE, keeping their space. An
                        // empty or null list, or succ false, hides the whole previousOrder section
                        // instead.
                        if (response.body().getData() != null && response.body().getData().size() > 2) {
                            order1.setVisibility(View.VISIBLE);
                            order2.setVisibility(View.VISIBLE);
                            order3.setVisibility(View.VISIBLE);
                            order1.setText(response.body().getData().get(0).getQty() + " Ltr.\n" + response.body().getData().get(0).getlocation_name() + "\n" + response.body().getData().get(0).getInsert_date());
                            order2.setText(response.body().getData().get(1).getQty() + " Ltr.\n" + response.body().getData().get(1).getlocation_name() + "\n" + response.body().getData().get(1).getInsert_date());
                            order3.setText(response.body().getData().get(2).getQty() + " Ltr.\n" + response.body().getData().get(2).getlocation_name() + "\n" + response.body().getData().get(2).getInsert_date());
                        } else if (response.body().getData() != null && response.body().getData().size() > 1) {
                            order1.setVisibility(View.VISIBLE);
                            order2.setVisibility(View.VISIBLE);
                            order3.setVisibility(View.INVISIBLE);
                            order1.setText(response.body().getData().get(0).getQty() + " Ltr.\n" + response.body().getData().get(0).getlocation_name() + "\n" + response.body().getData().get(0).getInsert_date());
                            order2.setText(response.body().getData().get(1).getQty() + " Ltr.\n" + response.body().getData().get(1).getlocation_name() + "\n" + response.body().getData().get(1).getInsert_date());
                        } else if (response.body().getData() != null && response.body().getData().size() > 0) {
                            order1.setVisibility(View.VISIBLE);
                            order2.setVisibility(View.INVISIBLE);
                            order3.setVisibility(View.INVISIBLE);
                            order1.setText(response.body().getData().get(0).getQty() + " Ltr.\n" + response.body().getData().get(0).getlocation_name() + "\n" + response.body().getData().get(0).getInsert_date());
                        } else {
                            previousOrder.setVisibility(View.GONE);
                        }
                    } else {
                        previousOrder.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Sends the chosen location, slot, date, customer, order type, service type and quantity to
     * the availability endpoint, then opens DialogSlotUnavailable with the reply in checkBundle.
     * mOrderType is recomputed here from isOrderExpress alone, so the value sent and stored is "1"
     * or "2" whichever branch of onClick called it.
     */
    private void hitCheckAvailablity() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> mParam = new HashMap<>();
        if (isOrderExpress) {
            mOrderType = "2";
        } else {
            mOrderType = "1";
        }

        mParam.put(AppConstant.KEY_LOCATION_ID, location_id);
        mParam.put("slot_id", slot_id);
        mParam.put("date", convertedDate);
        mParam.put(AppConstant.KEY_CUST_ID, user_id);
        mParam.put("order_type", mOrderType);
        mParam.put("service_type", service_type);
        mParam.put("chcek_with_other", "0");
        // The fuel id in the request is the constant "3", not the fuel_id field chosen in the fuel
        // list. checkBundle stores the same constant.
        mParam.put("fuel_id", "3");
        // Bowser orders send one delivery unit. Container orders parse the unit count typed into
        // etContainerUnit, which validation has only checked for emptiness.
        int dilevery_unit=1;
        if (service_type.equalsIgnoreCase("2")){
             dilevery_unit = Integer.parseInt(etContainerUnit.getText().toString());
        }
        mParam.put("delivery_unit", dilevery_unit+"");
        // Container quantity is litres per container times units: 20 litres and 3 units send "60".
        // Bowser orders send the quantity text exactly as typed.
        mParam.put("qty",service_type.equalsIgnoreCase("2")? (containerQuantity*dilevery_unit)+"" : etQuantity.getText().toString());

        Log.e("Check Datam Available", mParam.toString());
        // A final copy is needed so the anonymous callback can rebuild the same container quantity
        // for checkBundle.
        final int deliveryUnit = dilevery_unit;
        ApiClient.getClientCI().create(ApiInterface.class).getCheckAvailability(mParam).enqueue(new Callback<CheckAvailability>() {
            @Override
            public void onFailure(Call<CheckAvailability> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);

            }

            @Override
            public void onResponse(Call<CheckAvailability> call, Response<CheckAvailability> response) {
                mActivity.hideProgressDialog(mActivity);
                Log.e("Ceck Hittt", call.request().url() + "");

                // A null body, for example from an error status, shows the server-problem toast.
                // It returns before any bundle key is written or a dialog is opened.
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getSucc()) {
                    // The try path expects not-available, available and happy-hour sections in the
                    // response. If one of them is null, a NullPointerException stops it part way,
                    // and keys written before that point stay in checkBundle. The catch then adds
                    // whichever of the available and happy-hour entries are present, together
                    // with their dates and the happy-hour flag.
                    try {
                        checkBundle.putString(AppConstant.KEY_ADDRESS, address);
                        checkBundle.putString("service_type", service_type);
                        checkBundle.putString("cantainer_qty", containerQuantity+"");
                        checkBundle.putString("delivery_unit", service_type.equalsIgnoreCase( "2")? etContainerUnit.getText().toString() : "1");
                        checkBundle.putString("qty", service_type.equalsIgnoreCase("2")? (containerQuantity * deliveryUnit)+"" : etQuantity.getText().toString());
                        checkBundle.putBoolean("isOrderExpress", isOrderExpress);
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
                        checkBundle.putString("not_available", response.body().getNotAvailableSlot().getDisplay_title_not_available());
                        checkBundle.putString("available_slot", response.body().getAvailableSlot().getDisplay_title_available());
                        checkBundle.putString("available_happy_slot", response.body().getHappyslotavailable().getDisplay_title_happy());
                        checkBundle.putString("available_slot_id", response.body().getAvailableSlot().getSlot_id_available());
                        checkBundle.putString("available_happy_slot_id", response.body().getHappyslotavailable().getSlot_id_happy());
                    } catch (NullPointerException npe) {
                        if (response.body().getAvailableSlot() != null) {
                            checkBundle.putString("available_slot", response.body().getAvailableSlot().getDisplay_title_available());
                            checkBundle.putString("availableslotdate", response.body().getAvailableSlot().getDate());
                            checkBundle.putString("available_slot_id", response.body().getAvailableSlot().getSlot_id_available());
                            checkBundle.putString("isHappyHour", response.body().getAvailableSlot().getIs_happy_hours_available());
                        }
                        if (response.body().getHappyslotavailable() != null) {
                            checkBundle.putString("available_happy_slot", response.body().getHappyslotavailable().getDisplay_title_happy());
                            checkBundle.putString("happyslotDate", response.body().getHappyslotavailable().getDate());
                            checkBundle.putString("available_happy_slot_id", response.body().getHappyslotavailable().getSlot_id_happy());
                        }
                        npe.printStackTrace();
                    }

                    // The dialog receives checkBundle itself. Later checks write into the same
                    // object, so older keys go along with new ones.
                    DialogSlotUnavailable dialogSlotUnavailable = new DialogSlotUnavailable();
                    dialogSlotUnavailable.setArguments(checkBundle);
                    dialogSlotUnavailable.show(getActivity().getSupportFragmentManager(), "dialog");
                } else {
                    // The server's error codes are shown as raw text in the toast.
                    Toast.makeText(mActivity, response.body().getErrCodes() + "", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }
    /**
     * Fetches the customer's locations and fills the location spinner, placing a prompt at index 0
     * so spinner position p maps to list entry p - 1. It also drops a map marker for each
     * location. minQty is taken from the same reply, outside the null-data check.
     */
    private void hitSelectedLocation() {

        HashMap<String, String> mParam = new HashMap<>();
        Log.e("User Id Place Order", user_id);
        mParam.put(AppConstant.COSTOMER_ID, user_id);
        ApiClient.getClientCI().create(ApiInterface.class).getSelectedLocation(mParam).enqueue(new Callback<CommonModel>() {
            @Override
            public void onFailure(Call<CommonModel> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                mActivity.hideProgressDialog(mActivity);
                // Reset before reading the reply so the size check below sees an empty list,
                // rather than an older one, when the reply has no data.
                selectedLocationList = new ArrayList<>();
                if (response.body().getData() != null) {
                    selectedLocationList = response.body().getData();
                    // One extra slot for the prompt: three locations give an array of four, with
                    // the names at indexes 1 to 3.
                    String[] namee = new String[selectedLocationList.size() + 1];
                    namee[0] = "Select Location";
                    for (int i = 1; i < selectedLocationList.size() + 1; i++) {
                        namee[i] = selectedLocationList.get(i - 1).getLocationName();
                        // googleMap is assigned only in onMapReady, which adds the markers for
                        // locations that arrive before the map is ready. Every marker also moves the camera, which
                        // leaves it on the last location.
                        setMaker(selectedLocationList.get(i - 1).getLatitude(), selectedLocationList.get(i - 1).getLogitude(), selectedLocationList.get(i - 1).getLocationName());
                    }
                    Log.e("sizek", selectedLocationList.size() + "" + namee.length);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.spinerlayout, namee);
                    Log.e("sizek1", selectedLocationList.size() + "");
                    tv_select_location.setAdapter(adapter);
                    Log.e("sizek2", selectedLocationList.size() + "");

                    // A pick at position p > 0 sets location_id, locationId and locationname from
                    // entry p - 1. It then starts the asset check and the price request, moves the
                    // camera, and shows the name in selected_location.
                    tv_select_location.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (position > 0) {
                                Log.e("Sixek", position + "");
                                Log.e("Sizeka", selectedLocationList.size() + "");

                                if (selectedLocationList != null && selectedLocationList.size() > 0) {
                                    Log.e("Sizeka", selectedLocationList.size() + "");
                                    location_id = selectedLocationList.get(position - 1).getLocationId();
                                    getAsset(location_id);
                                    locationId = Integer.parseInt(selectedLocationList.get(position - 1).getLocationId());
                                    locationname = selectedLocationList.get(position - 1).getLocationName();
                                    hitDesielType(location_id);
                                    setanimate(selectedLocationList.get(position - 1).getLatitude(),
                                            selectedLocationList.get(position - 1).getLogitude());
                                    // Moving back to position 0 lets the same location fire a
                                    // selection again. The >0 check ignores the event raised by
                                    // this reset.
                                    tv_select_location.setSelection(0);
                                    if (!locationname.equals("")) {
                                        selected_location.setVisibility(View.VISIBLE);
                                        selected_location.setVisibility(View.VISIBLE);
                                        selected_location.setText(locationname);
                                        llLocationSelect.setVisibility(View.GONE);
                                    }
                                }
                                // The adapter is replaced so the prompt now reads "Selected
                                // Location". The actual name is shown in the selected_location
                                // text view, not in the spinner.
                                String[] namee = new String[selectedLocationList.size() + 1];
                                namee[0] = "Selected Location";
                                for (int i = 1; i < selectedLocationList.size() + 1; i++) {
                                    namee[i] = selectedLocationList.get(i - 1).getLocationName();

                                }
                                Log.e("sizek", selectedLocationList.size() + "" + namee.length);
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.spinerlayout, namee);
                                Log.e("sizek1", selectedLocationList.size() + "");
                                tv_select_location.setAdapter(adapter);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });


                }
                // Runs whether or not data was null, thanks to the reset above, so a missing list
                // and an empty list both show this toast.
                if (selectedLocationList.size() < 1) {
                    Toast.makeText(mActivity, "Locations not found", Toast.LENGTH_LONG).show();
                }
                // getMinQty is read whenever the body is present, even if it has no location data.
                minQty = response.body().getMinQty();


            }
        });
    }
    /**
     * Installs the one-entry container-size spinner. Position 0 sets containerQuantity to 20 and
     * saves it in preferences under "cantainer_qty". A Spinner reports its initial selection, so
     * choosing the Container delivery type is enough to set 20 litres. It runs again on each
     * Container pick, replacing the adapter and listener.
     */
    private void selectConatainerAmount() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.spinnerlayout_blue, arr_ltr);
        spContainerAmount.setAdapter(adapter);
        spContainerAmount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("Selected", "position" + position);
                if (position == 0){
                    containerQuantity = 20;
                    MySharedPreferences.putString(mActivity, "cantainer_qty",containerQuantity+"");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Maps the delivery-type spinner to deliveryType and service_type and shows the matching
     * quantity input. Bowser shows the litre field and clears container units; Container shows the
     * unit field and clears litres. The cleared field cannot then feed a stale value into the
     * request. Position 0 only resets visibility and keeps any type chosen earlier.
     */
    private void selectDeliveryType() {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mActivity, R.layout.spinerlayout, paths);
        spSelectDeliveryType.setAdapter(adapter);
        spSelectDeliveryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("Selected", "position" + position);
                if (position == 1) {
                    deliveryType = "Bowser";
                    service_type = "1";
                    llConainerAmount.setVisibility(View.GONE);
                    ltr.setVisibility(View.VISIBLE);
                    MySharedPreferences.putString(mActivity, "service_type", service_type);
                    etQuantity.setVisibility(View.VISIBLE);
                    etContainerUnit.setVisibility(View.GONE);
                    etContainerUnit.setText("");
                } else if(position == 2) {
                    deliveryType = "Container";
                    service_type = "2";
                    llConainerAmount.setVisibility(View.VISIBLE);
                    selectConatainerAmount();
                    ltr.setVisibility(View.GONE);
                    MySharedPreferences.putString(mActivity, "service_type", service_type);
                    etQuantity.setVisibility(View.GONE);
                    etContainerUnit.setVisibility(View.VISIBLE);
                    etQuantity.setText("");
                }else{
                    llConainerAmount.setVisibility(View.GONE);
                    ltr.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets this fragment as click handler for the quantity field, the check button and the date
     * row, which reach the matching branches of onClick. The date row is made clickable explicitly
     * because a LinearLayout is not clickable by default.
     */
    private void setListener() {
        etQuantity.setOnClickListener(this);
        btnCheckAvailability.setOnClickListener(this);
        llDate.setClickable(true);
        llDate.setOnClickListener(this);
    }

    /**
     * Looks up the form views in the inflated layout. It must run before setListener and before
     * any callback touches these fields, as onCreateView arranges.
     */
    private void setViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        order1 = view.findViewById(R.id.order1);
        order2 = view.findViewById(R.id.order2);
        order3 = view.findViewById(R.id.order3);
        ltr = view.findViewById(R.id.ltr);
        priceTv = view.findViewById(R.id.price);
        llLocationSelect = view.findViewById(R.id.ll_select_location);
        llSelectDeliveryType = view.findViewById(R.id.llSelectDeliveryType);
        llConainerAmount = view.findViewById(R.id.llSelectDeliveryTypeLtr);
        spSelectDeliveryType = view.findViewById(R.id.sp_select_delivery_type);
        spContainerAmount = view.findViewById(R.id.sp_select_delivery_type_ltr);

        llDate = view.findViewById(R.id.llDate);
        llPreferedSlot1 = view.findViewById(R.id.llPreferedSlot1);

        etQuantity = view.findViewById(R.id.et_quantity);
        etContainerUnit = view.findViewById(R.id.et_container_quantity);
        btnCheckAvailability = view.findViewById(R.id.btn_check_availability);
        tv_select_location = view.findViewById(R.id.tv_select_location);
        selected_location = view.findViewById(R.id.tv_selected_location);
        selected_date = view.findViewById(R.id.tv_selected_dated);
        preferedd_slot = view.findViewById(R.id.tv_preferedd_slot);


        // Attaches a watcher to the quantity field. Only afterTextChanged has a body; the other
        // two callbacks are empty.
        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() < 0) {
                    mCustomTooltip = new CustomTooltipWindow(mActivity, getResources().getString(R.string.sorry_minimum_qty), true, false);
                    try {
                        Integer minQty = Integer.parseInt("300");
                        userQuantity = 0.0;
                        if (!etQuantity.getText().toString().equalsIgnoreCase("")) {
                            userQuantity = Double.valueOf(etQuantity.getText().toString().replaceAll("[^\\d.]", ""));
                        } else {
                            if (minQty < userQuantity) {
                                Toast.makeText(mActivity, "Minimum quantity required : " + minQty, Toast.LENGTH_SHORT).show();
                                isValidQty = false;
                            } else {
                                isValidQty = true;
                                customerQty = etQuantity.getText().toString();
                            }
                        }
                        qty = etQuantity.getText().toString().trim();

                        // append the unit suffix once
                        if (!qty.equals("") && !qty.endsWith("Ltr.")) {

                            etQuantity.setText(qty + " Ltr.");

                            if (!etQuantity.getText().toString().contains("Ltr.")) {
                                Selection.setSelection(etQuantity.getText(), qty.length() + 1);
                            }
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Starts with empty lists so onClick and onMapReady can read selectedLocationList before the
     * location reply arrives. It re-reads the host activity, which callbacks and dialogs use as
     * context.
     */
    private void setVariable() {
        selectedLocationList = new ArrayList<>();
        checkAvailabilityList = new ArrayList<>();
        mActivity = (NavigationDrawerActivity) getActivity();
    }

    /**
     * Adds a titled marker and zooms the camera to level 10 on it. Latitude and longitude arrive
     * as strings and are parsed with Double.valueOf. It returns early until onMapReady has stored
     * the map, which then adds markers for locations already loaded.
     */
    private void setMaker(String latitude, String longitude, String title) {
        if (googleMap == null) {
            return;
        }
        googleMap.addMarker((new MarkerOptions().position(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)))
                .title(title)));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), 10.0f));


    }


    /**
     * Shows the saved locations as a list, with locationId marking the current choice. A click at
     * position 0 is ignored, and other positions index selectedLocationList directly, with no
     * prompt offset as the spinner has. A pick starts the price request and shows the name, but
     * does not run the asset check.
     */
    private void setLocationSelectedAdapter() {
        SelectLocationAdapter selectLocationAdapter = new SelectLocationAdapter(this, selectedLocationList, locationId);
        rvLocationSelected.setHasFixedSize(true);
        selectLocationAdapter.setOnClickListener(new SelectLocationAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(final int position, View v) {
                if (position > 0) {


                    location_id = selectedLocationList.get(position).getLocationId();
                    locationId = Integer.parseInt(selectedLocationList.get(position).getLocationId());
                    locationname = selectedLocationList.get(position).getLocationName();
                    hitDesielType(location_id);
                    if (!locationname.equals("")) {
                        selected_location.setVisibility(View.VISIBLE);
                        selected_location.setVisibility(View.VISIBLE);
                        selected_location.setText(locationname);
                        llLocationSelect.setVisibility(View.GONE);
                    }
                }
            }

        });
        rvLocationSelected.setAdapter(selectLocationAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.HORIZONTAL);
        rvLocationSelected.addItemDecoration(itemDecoration);
        rvLocationSelected.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLocationSelected.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Binds the slot list to listSlotAvailable, which after hitSlotsAvailable starts with the
     * placeholder whose id is "0". A click sets slot_id, slotId, isOrderExpress and slotTime and
     * shows the slot title. It also hides the keyboard when the click came from a view.
     */
    private void setPreferedAdapter() {
        PreferredSlotAdapter adapter = new PreferredSlotAdapter(getActivity(), listSlotAvailable, slotId);
        adapter.setOnClickListener(new PreferredSlotAdapter.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onItemClickListener(View clickView, int position) {
                FragmentPlaceOrder.this.position = position;
                Log.e("Preffered Slot Pos", position + "");

                slot_id = listSlotAvailable.get(position).getId();
                // Integer.parseInt on the slot id: the placeholder gives 0, which validation
                // rejects through slot_id "0".
                slotId = Integer.parseInt(listSlotAvailable.get(position).getId());

                // the first three slots of the current day are express
                if (date.equalsIgnoreCase(getCurrentDate.replaceAll("\\s+", ""))) {
                    if (position == 0 || position == 1 || position == 2) {
                        isOrderExpress = true;
                    } else {
                        Log.e("orderId", position + "");
                        priorityButton.setVisibility(View.INVISIBLE);
                        isOrderExpress = false;
                    }
                } else {

                    Log.e("orderId", position + "," + date + "," + getCurrentDate.replaceAll("\\s+", ""));
                    // On any other day the priority option is removed from the layout with GONE.
                    // On today's later slots it is only hidden with INVISIBLE, keeping its space.
                    priorityButton.setVisibility(View.GONE);
                    isOrderExpress = false;
                }

                String name = listSlotAvailable.get(position).getDisplayTitle();
                slotTime = listSlotAvailable.get(position).getDisplayTitle();
                if (!slotTime.equals("")) {
                    preferedd_slot.setVisibility(View.VISIBLE);
                    tvPreferedSlot.setText("Selected Slot:");
                    tvPreferedSlot.setGravity(Gravity.LEFT);
                    llPreferedSlot.setVisibility(View.GONE);
                }

                mCustomTooltip = new CustomTooltipWindow(mActivity, "", false, true);
                if (clickView != null) {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(clickView.getWindowToken(), 0);

                    // The test is on the server's slot id, not on list position: slots with id 2
                    // or 3 show a ViewDialog.
                    if (slotId == 2 || slotId == 3) {
                        ViewDialog viewDialog = new ViewDialog(mActivity);
                        viewDialog.show();
                    }
                }
            }

        });
        rvPreferedSlot.setHasFixedSize(true);
        rvPreferedSlot.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mActivity, LinearLayoutManager.HORIZONTAL);
        rvPreferedSlot.addItemDecoration(itemDecoration);
        rvPreferedSlot.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPreferedSlot.setItemAnimator(new DefaultItemAnimator());
        rvPreferedSlot.setNestedScrollingEnabled(false);
    }


    /**
     * Zooms to the point without adding a marker, at the same level 10 as setMaker. It uses
     * googleMap directly, so the map must be ready when a location is picked.
     */
    private void setanimate(String latitude, String longitude) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(latitude), Double.valueOf(longitude)), 10.0f));
    }

    /**
     * Handles every clickable control in one place by view id. The order-type dialogs for the
     * check flows live here, and hitCheckAvailablity is only called after
     * validatingForCheckAvailablity and a network check pass.
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llSelectLocation) {
            // Toggles the location list. Opening it rebuilds the adapter each time, or shows a
            // toast when no locations have loaded.
            if (llLocationSelect.isShown()) {

                llLocationSelect.setVisibility(View.GONE);
            } else {
                llLocationSelect.setVisibility(View.VISIBLE);
                if (selectedLocationList.size() < 1) {
                    Toast.makeText(mActivity, "Locations is not found", Toast.LENGTH_LONG).show();
                } else {
                    setLocationSelectedAdapter();
                }
            }
        } else if (id == R.id.llSelectFuel1) {
            if (llSelectFuel.isShown()) {
                llSelectFuel.setVisibility(View.GONE);
            } else {
                // A null list and an empty list both give the same toast. listDieselType starts
                // empty in onCreateView and is replaced by each price reply.
                if (listDieselType == null) {
                    Toast.makeText(mActivity, "There is no oil type", Toast.LENGTH_LONG).show();
                } else {
                    if (listDieselType.size() < 1) {
                        Toast.makeText(mActivity, "There is no oil type", Toast.LENGTH_LONG).show();
                    } else {
                        llSelectFuel.setVisibility(View.VISIBLE);
                        DieselTypeAdapter adapter = new DieselTypeAdapter(listDieselType, getActivity(), fuelId);
                        adapter.setClickListenerForFuel(new DieselTypeAdapter.OnClickListenerForFuelType() {

                            @Override
                            public void onItemClickListenerForFuel(View v, int position) {
                                // A fuel pick stores its id, name and price. rate later travels in
                                // checkBundle, while priceRate, used by validation, still comes
                                // from the first entry of the price reply.
                                fuel_id = listDieselType.get(position).getAutoId();
                                fuelId = Integer.parseInt(listDieselType.get(position).getAutoId());
                                fuel = listDieselType.get(position).getName();
                                rate = listDieselType.get(position).getPrice();
                                String price = rate;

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
                        lvDieselTypeAndPrice.setAdapter(adapter);
                    }
                }
            }

        } else if (id == R.id.et_quantity) {
            // On tap, a non-empty quantity is copied into entered_quantity and the edit field is
            // hidden. The text is then parsed with everything but digits and dots removed: "450
            // Ltr." becomes "450.", which Double.valueOf reads as 450.0.
            mCustomTooltip = new CustomTooltipWindow(mActivity, getResources().getString(R.string.sorry_minimum_qty), true, false);
            try {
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
            Integer minQty = Integer.parseInt("300");
            userQuantity = 0.0;
            if (!etQuantity.getText().toString().equalsIgnoreCase("")) {
                userQuantity = Double.valueOf(etQuantity.getText().toString().replaceAll("[^\\d.]", ""));
            } else {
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
            // The selected state serves as the toggle flag, and checked is set to match it. The
            // ll_lube flow reads isChecked to choose order type 3.
            if (!priorityButton.isSelected()) {
                priorityButton.setChecked(true);
                priorityButton.setSelected(true);
            } else {
                priorityButton.setChecked(false);
                priorityButton.setSelected(false);
            }

        } else if (id == R.id.llPreferedSlot1) {
            // Toggles the slot list and rebuilds its adapter each time it opens.
            if (llPreferedSlot.isShown()) {
                llPreferedSlot.setVisibility(View.GONE);
            } else {
                llPreferedSlot.setVisibility(View.VISIBLE);
                setPreferedAdapter();
            }
        } else if (id == R.id.llDate) {
            // ignore repeated taps within a second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            DateDialog();

        } else if (id == R.id.ll_lube) {
            // Toggles the lube section, then runs the availability flow with three order types.
            // Express with priority checked gives "3" and a custom_order confirmation, express
            // alone gives "2" and a priorityorder confirmation, and anything else calls
            // hitCheckAvailablity at once. The confirming buttons call hitCheckAvailablity before
            // closing their dialog.
            if (ll_lube.isShown()) {
                ll_lube.setVisibility(View.GONE);
            } else {
                ll_lube.setVisibility(View.VISIBLE);
            }
            if (validatingForCheckAvailablity()) {
                if (Utility.isNetworkConnected(mActivity)) {
                    // The timestamp shared with the date row and check button is tested only after
                    // validation and the network check. A rejected tap does not reset the
                    // one-second window.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (isOrderExpress) {
                        if (priorityButton.isChecked()) {
                            mOrderType = "3";
                        } else {
                            mOrderType = "2";
                        }
                    } else {
                        Log.e("OrderId", mOrderType + isOrderExpress);
                        mOrderType = "1";
                    }
                    if (mOrderType.contentEquals("3")) {
                        final Dialog mDialogExpress = new Dialog(mActivity);
                        mDialogExpress.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mDialogExpress.setContentView(R.layout.custom_order);

                        Button mbtnContinue = mDialogExpress.findViewById(R.id.ok);
                        Button mbtnCancel = mDialogExpress.findViewById(R.id.canceled);
                        mbtnContinue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hitCheckAvailablity();
                                mDialogExpress.dismiss();
                            }
                        });
                        mbtnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogExpress.dismiss();
                            }
                        });


                        mDialogExpress.show();
                    } else if (mOrderType.contentEquals("2")) {
                        final Dialog mDialogPriority = new Dialog(mActivity);
                        mDialogPriority.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mDialogPriority.setContentView(R.layout.priorityorder);

                        // In the priority dialog, other_fuel_supplier runs the check and
                        // prefered_fuel_supplier only closes the dialog.
                        Button mbtnContinue = mDialogPriority.findViewById(R.id.other_fuel_supplier);
                        Button mbtnCancel = mDialogPriority.findViewById(R.id.prefered_fuel_supplier);
                        mbtnContinue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hitCheckAvailablity();
                                mDialogPriority.dismiss();
                            }
                        });
                        mbtnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogPriority.dismiss();
                            }
                        });
                        mDialogPriority.show();
                    } else {
                        hitCheckAvailablity();
                    }

                } else {
                    Toast.makeText(mActivity, "" + mActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (id == R.id.btn_check_availability) {
            // The check button sets mOrderType to "1" or "2" from isOrderExpress alone. Express
            // orders therefore go through the priority confirmation, and others go straight to
            // hitCheckAvailablity.
            if (validatingForCheckAvailablity()) {

                if (Utility.isNetworkConnected(mActivity)) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    if (isOrderExpress) {
                        mOrderType = "2";
                    } else {
                        mOrderType = "1";
                    }
                    if (mOrderType.contentEquals("3")) {
                        final Dialog mDialogExpress = new Dialog(mActivity);
                        mDialogExpress.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mDialogExpress.setContentView(R.layout.custom_order);

                        Button mbtnContinue = mDialogExpress.findViewById(R.id.ok);
                        Button mbtnCancel = mDialogExpress.findViewById(R.id.canceled);
                        mbtnContinue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hitCheckAvailablity();
                                mDialogExpress.dismiss();
                            }
                        });
                        mbtnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogExpress.dismiss();
                            }
                        });


                        mDialogExpress.show();
                    } else if (mOrderType.contentEquals("2")) {
                        final Dialog mDialogPriority = new Dialog(mActivity);
                        mDialogPriority.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        mDialogPriority.setContentView(R.layout.priorityorder);

                        Button mbtnContinue = mDialogPriority.findViewById(R.id.other_fuel_supplier);
                        Button mbtnCancel = mDialogPriority.findViewById(R.id.prefered_fuel_supplier);
                        mbtnContinue.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hitCheckAvailablity();
                                mDialogPriority.dismiss();
                            }
                        });
                        mbtnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialogPriority.dismiss();
                            }
                        });
                        mDialogPriority.show();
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
     * Checks the form in a fixed order and shows a toast for the first failure: delivery type,
     * location, bowser quantity or container units, date, price, slot, then minimum quantity. It
     * returns true only when all checks pass.
     */
    private boolean validatingForCheckAvailablity() {
        String containerQty = "qty"+containerQuantity;
        qty = etQuantity.getText().toString();
        if (spSelectDeliveryType.getSelectedItem().toString().equals("Select Delivery Type")){
            Toast.makeText(mActivity, "Please Select Delivery Type", Toast.LENGTH_SHORT).show();
            return false;
        }else if (location_id.equalsIgnoreCase("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.no_location_selected), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (deliveryType.equals("Bowser") && qty == null) {
            Toast.makeText(mActivity, getResources().getString(R.string.quantity_blank), Toast.LENGTH_SHORT).show();
            return false;
        }else if (deliveryType.equals("Bowser") && qty.equalsIgnoreCase("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.quantity_blank), Toast.LENGTH_SHORT).show();
            return false;
        } else if (deliveryType.equals("Container") && etContainerUnit.getText().toString().isEmpty()) {
            Toast.makeText(mActivity, "Enter container quantity", Toast.LENGTH_SHORT).show();
            return false;
        } else if (date.equalsIgnoreCase("")) {
            Toast.makeText(mActivity, getResources().getString(R.string.no_date), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // priceRate is set only by a successful price reply with at least one fuel, so a
            // location with no fuel stops the flow here.
            if (priceRate == null) {
                Toast.makeText(mActivity, "price not available", Toast.LENGTH_SHORT).show();
                return false;
            } else if (priceRate.equalsIgnoreCase("")) {
                Toast.makeText(mActivity, getResources().getString(R.string.price_blank), Toast.LENGTH_SHORT).show();
                return false;
            } else if (slot_id.equals("0") || slot_id.equals("")) {
                Toast.makeText(mActivity, getResources().getString(R.string.no_slot_selected), Toast.LENGTH_SHORT).show();
                return false;
            }else if (!qty.equalsIgnoreCase("") && Integer.parseInt(minQty)-1 >= Integer.parseInt(qty)) {
                Toast.makeText(mActivity, getResources().getString(R.string.minimum_qauntity)+": "+minQty, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        }
    }


    /**
     * Fetches the fuels and prices for a location. The first entry's price becomes priceRate and
     * is shown as "Rs. <price>/Ltr.", and the whole list backs the fuel picker in onClick. Every
     * branch hides the progress dialog shown here.
     */
    public void hitDesielType(String location_id) {
        Log.e("loca", location_id);
        mActivity.showProgressDialog(mActivity);
        ApiClient.getClientCI().create(ApiInterface.class).getDesielPrice(location_id).enqueue(new Callback<DesielType>() {
            @Override
            public void onFailure(Call<DesielType> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onResponse(Call<DesielType> call, Response<DesielType> response) {
                if (response.isSuccessful()) {

                    listDieselType = response.body().getData();

                    if (listDieselType != null && !listDieselType.isEmpty()) {

                        if (listDieselType.get(0).getLastUpdatedDate() != null && listDieselType.get(0).getLastUpdatedDate().contains("")) {

                            Dates = listDieselType.get(0).getLastUpdatedDate();

                        }

                        priceRate = listDieselType.get(0).getPrice() + "";
                        priceTv.setText("Rs. " + listDieselType.get(0).getPrice() + "/Ltr.");
                        Toast.makeText(mActivity, "Price can be changed..", Toast.LENGTH_LONG).show();
                        if (listDieselType.get(0).getLastUpdatedDate() != null) {
                            // StringTokenizer splits on whitespace, so the first token is the date
                            // part when the value carries a time after a space. It is then parsed
                            // as yyyy-MM-dd.
                            StringTokenizer st = new StringTokenizer(Dates);
                            String my_date = st.nextToken();
                            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
                            DateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
                            Date date = null;
                            try {
                                date = originalFormat.parse(my_date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String formattedDate = targetFormat.format(date);
                        }
                        mActivity.hideProgressDialog(mActivity);


                    } else {
                        mActivity.hideProgressDialog(mActivity);
                        Toast.makeText(mActivity, "No fuel found at this Location", Toast.LENGTH_LONG).show();
                    }
                } else {
                    mActivity.hideProgressDialog(mActivity);
                    Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Loads the slots for a yyyy-MM-dd date and rebuilds listSlotAvailable with a "Select Slot"
     * placeholder, id "0", at index 0. Spinner position p > 0 therefore maps to server entry p -
     * 1. The spinner uses a plain ArrayAdapter, so each row shows the data object's toString text.
     */
    public void hitSlotsAvailable(final String date) {

        ApiClient.getClientCI().create(ApiInterface.class).getSlotsAvailable(date).enqueue(new Callback<SlotAvailable>() {
            @Override
            public void onFailure(Call<SlotAvailable> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e(TAG, t.toString());
                mActivity.hideProgressDialog(mActivity);

            }

            @Override
            public void onResponse(Call<SlotAvailable> call, Response<SlotAvailable> response) {

                if (response.isSuccessful()) {

                    if (response.body().getSucc()) {

                        // The list is cleared in place, not replaced, so an adapter built earlier
                        // by setPreferedAdapter over the same list object sees the new entries.
                        listSlotAvailable.clear();
                        listSlotAvailable.add(0, new SlotAvailableData("0", " ", " ", "Select Slot", " "));
                        listSlotAvailable.addAll(response.body().getData());
                        ArrayAdapter<SlotAvailableData> adapter = new ArrayAdapter<SlotAvailableData>(mActivity, R.layout.spiner2layout, listSlotAvailable);
                        preferedd_slot.setAdapter(adapter);

                        preferedd_slot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                               // Every selection, including the placeholder at position 0,
                               // overwrites slot_id. The placeholder's "0" is then rejected by
                               // validation.
                               slot_id = listSlotAvailable.get(position).getId();

                                // The parameter named date shadows the field, hence the qualified
                                // access to the picked d-M-yyyy date. On today's date positions 0
                                // to 2 count as express, which covers the placeholder plus the
                                // first two real slots. Position 3, the third real slot, does not
                                // count.
                                if (FragmentPlaceOrder.this.date.equalsIgnoreCase(getCurrentDate.replaceAll("\\s+", ""))) {
                                    if (position == 0 || position == 1 || position == 2) {
                                        isOrderExpress = true;
                                    } else {

                                        isOrderExpress = false;
                                    }
                                } else {

                                    isOrderExpress = false;
                                }


                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        mActivity.hideProgressDialog(mActivity);
                    } else {
                        mActivity.hideProgressDialog(mActivity);
                    }
                } else {
                    mActivity.hideProgressDialog(mActivity);
                }
            }
        });

    }


    /**
     * Inflates the form, requests recent orders, starts the map and reads prefill values from the
     * arguments. Shared preferences are used when no user id was passed. It then binds views and
     * listeners, adjusts the host toolbar and drawer, requests the location list and sets up the
     * delivery-type spinner.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.neworderplace, container, false);

        mActivity = (NavigationDrawerActivity) getActivity();
        // Requested before previousOrder is looked up. This works because Retrofit on Android
        // delivers the callback on the main thread after onCreateView has returned.
        getTransaction();
        previousOrder = mView.findViewById(R.id.previousOrder);
        // The map fragment is found through the child fragment manager, so it must be declared
        // inside this fragment's layout under R.id.map.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady may arrive before or after the location reply. Both paths add markers, so
        // neither order loses them.
        mapFragment.getMapAsync(this);

        try {


            Bundle mBundle = this.getArguments();
            if (mBundle != null) {

                if (mBundle.containsKey(AppConstant.KEY_ADDRESS)) {
                    address = mBundle.getString(AppConstant.KEY_ADDRESS);
                }
                if (mBundle.containsKey(AppConstant.KEY_COMPANY_NAME)) {
                    companyName = mBundle.getString(AppConstant.KEY_COMPANY_NAME);
                }
                if (mBundle.containsKey(AppConstant.KEY_CONTACTPERSON)) {
                    contactPerson = mBundle.getString(AppConstant.KEY_CONTACTPERSON);
                }
                if (mBundle.containsKey(AppConstant.KEY_CONTACTNUMBER)) {
                    contactNumber = mBundle.getString(AppConstant.KEY_CONTACTNUMBER);
                }
                if (mBundle.containsKey("user_id")) {
                    user_id = mBundle.getString("user_id");
                }
                if (mBundle.containsKey("address1")) {
                    address = mBundle.getString("address1");
                }
                if (mBundle.containsKey("fuelname1")) {
                    fuelName = mBundle.getString("fuelname1");
                }
                if (mBundle.containsKey("quantity1")) {

                    qty = mBundle.getString("quantity1");
                }

                if (mBundle.containsKey("rate1")) {
                    rate = mBundle.getString("rate1");
                }
                // deliveryDate1 is expected as dd-MM-yyyy and is converted to the yyyy-MM-dd form
                // the server takes. A ParseException skips every key read after it, and
                // convertedDate stays unset.
                if (mBundle.containsKey("deliveryDate1")) {
                    availSlotId = mBundle.getString("deliveryDate1");
                    passDate = mBundle.getString("deliveryDate1");
                    java.text.SimpleDateFormat originalFormat = new java.text.SimpleDateFormat("dd-MM-yyyy");
                    Date s = originalFormat.parse(passDate);
                    SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
                    convertedDate = targetFormat.format(s);
                }


                // When both keys are present, availSlotId ends up holding slotTime1, because it
                // overwrites the value taken from deliveryDate1.
                if (mBundle.containsKey("slotTime1")) {
                    availSlotId = mBundle.getString("slotTime1");

                }
                if (mBundle.containsKey("slot_id")) {
                    slot_id = mBundle.getString("slot_id");
                }
                if (mBundle.containsKey("selected_location")) {

                    locationname = mBundle.getString("selected_location");
                }
                if (mBundle.containsKey(AppConstant.KEY_LOCATION_ID)) {
                    location_id = mBundle.getString(AppConstant.KEY_LOCATION_ID);
                }

                if (mBundle.containsKey("product")) {
                    fuel_id = mBundle.getString("product");
                }


            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e("Fragment PlaceOrder", e.getMessage());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A fresh bundle for each view. It gathers keys from every availability check made while
        // this view exists.
        checkBundle = new Bundle();
        // When the arguments carry no user id, the profile fields are read from preferences. These
        // override any company, contact and address values the arguments supplied.
        if (user_id == null) {
            MySharedPreferences.getInstance(mActivity);
            user_id = MySharedPreferences.getString(mActivity, "user_id");
            login_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
            companyName = MySharedPreferences.getString(mActivity, AppConstant.KEY_COMPANY_NAME);
            contactPerson = MySharedPreferences.getString(mActivity, AppConstant.KEY_CONTACTPERSON);
            contactNumber = MySharedPreferences.getString(mActivity, AppConstant.KEY_CONTACTNUMBER);
            address = MySharedPreferences.getString(mActivity, AppConstant.KEY_ADDRESS);
        }

        setViews(mView);
        setVariable();
        setListener();

        // Turns the host into a sub-screen: drawer indicator, logo and notification badge hidden,
        // dark toolbar with a white title, and the drawer locked closed.
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.iv_backpressed.setOnClickListener(mActivity);
        mActivity.tvToolbar.setText(getResources().getString(R.string.tell_us_when_what));
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        mActivity.mDrawerLayout.setDrawerLockMode(mActivity.mDrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        listDieselType = new ArrayList<>();
        // Must exist before a date is picked, because hitSlotsAvailable clears and refills this
        // list rather than assigning a new one.
        listSlotAvailable = new ArrayList<>();
        // Without a network connection the location request is skipped, so the spinner, markers
        // and minQty stay unset until the view is created again.
        if (Utility.isNetworkConnected(mActivity)) {
            mActivity.showProgressDialog(mActivity);
            hitSelectedLocation();


        } else {
            Toast.makeText(mActivity, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }

        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        selectDeliveryType();

        return mView;
    }

    /**
     * Closes the tooltip if it is showing, before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        if (mCustomTooltip != null && mCustomTooltip.isTooltipShown())
            mCustomTooltip.dismissTooltip();
        super.onDestroy();
    }

    /**
     * Keeps the map for setMaker and setanimate and adds markers for any locations that have
     * already loaded. Locations that arrive later are marked by hitSelectedLocation.
     */
    @Override
    public void onMapReady(GoogleMap mMap) {
        googleMap = mMap;
        if (selectedLocationList != null) {
            for (Datum location : selectedLocationList) {
                setMaker(location.getLatitude(), location.getLogitude(), location.getLocationName());
            }
        }
    }

    /**
     * Each resume re-reads the display values from the arguments. date, rate, fuelName, slotTime
     * and quantity are reassigned from them, so a key that is absent sets its field to null. With
     * no arguments bundle, the first getString throws NullPointerException, which is caught, and
     * nothing below it runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Bundle mBundle = this.getArguments();


            address1 = mBundle.getString("selected_location");
            if (selected_location!=null) {
                selected_location.setVisibility(View.VISIBLE);
                selected_location.setText(address1);
            }else {
                selected_location.setVisibility(View.GONE);
            }

            if ((quantity = mBundle.getString("quantity1")) != null) {
                entered_quantity.setVisibility(View.VISIBLE);
                tvQuantity.setText("Ordered Quantity:");
                tvQuantity.setGravity(Gravity.LEFT);
            } else {
                entered_quantity.setVisibility(View.GONE);
                tvQuantity.setGravity(Gravity.CENTER);
            }
            rate = mBundle.getString("rate1");

            // Assignment inside the condition: date takes the argument value, or null, before its
            // visibility is decided.
            if ((date = mBundle.getString("deliveryDate1")) != null) {
                selected_date.setVisibility(View.VISIBLE);
                selected_date.setText(date);
                tvDate.setText("Date Selected:");
                tvDate.setGravity(Gravity.LEFT);
            } else {
                selected_date.setVisibility(View.GONE);
                tvDate.setGravity(Gravity.CENTER);
            }

            if ((fuelName = mBundle.getString("fuelname1")) != null) {
                selected_fuel.setVisibility(View.VISIBLE);
                selected_fuel.setText(fuelName);
                tvSelectFuel.setText("Fuel:");
                tvSelectFuel.setGravity(Gravity.LEFT);
            } else {
                selected_fuel.setVisibility(View.GONE);
                tvSelectFuel.setGravity(Gravity.CENTER);
            }


            if ((slotTime = mBundle.getString("slotTime1")) != null) {
                preferedd_slot.setVisibility(View.VISIBLE);
                tvPreferedSlot.setText("Selected Slot:");
                tvPreferedSlot.setGravity(Gravity.LEFT);
            } else {
                preferedd_slot.setVisibility(View.GONE);
                tvPreferedSlot.setGravity(Gravity.CENTER);
            }


        } catch (NullPointerException e) {
            Log.e("Exception Place Order", "" + e);
            e.printStackTrace();
        }


    }


}
