/*
 * Shows a booking dialog that offers delivery slots from three lists passed in its arguments:
 * validated vehicles, happy-hour slots and vehicle orders. Three date tabs switch one shared
 * RecyclerView between them. onCreate stores the host activity. onCreateDialog reads the
 * arguments, wires the tabs and the Ok button, and shows the validated-vehicle list by default.
 * Each tab tap overwrites mSelectedSlotId, deliveryDate and slotTime from the first entry of its
 * list, and the adapters report the chosen vehicle through onVehicalSelected. setBookSlotData
 * reads these fields when it posts the booking through Retrofit, and on success it opens
 * FragmentLubricat with the order details and dismisses the dialog.
 */
package com.cynotro.fillnows.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.BookingSlotAdapter;
import com.cynotro.fillnows.adapter.HappySlotAdapter;
import com.cynotro.fillnows.adapter.VehicleOrderAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.fragment.FragmentLubricat;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.BookSlot.BookSlot;
import com.cynotro.fillnows.model.GetValidateVehicles;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the BookingInfo callback of all three slot adapters with one onVehicalSelected
 * method, so whichever list is showing reports its selection to the same fields.
 */
public class DialogBooking extends DialogFragment implements BookingSlotAdapter.BookingInfo, HappySlotAdapter.BookingInfo, VehicleOrderAdapter.BookingInfo {
    BookingSlotAdapter bookingSlotAdapter = null;
    HappySlotAdapter happySlotAdapter = null;
    VehicleOrderAdapter vehicleOrderAdapter = null;
    public NavigationDrawerActivity mActivity;
    private Button bookOk;
    private RecyclerView bookingRecycler;
    private ArrayList<GetValidateVehicles.VehicleData> arrayListValidateVehicles = new ArrayList<>();
    private ArrayList<GetValidateVehicles.HappyHour> happyHourArrayList = new ArrayList<>();
    private ArrayList<GetValidateVehicles.VehicleOrder> vehicleOrderArrayList = new ArrayList<>();
    /**
     * Order details copied from the arguments in onCreateDialog and forwarded unchanged to
     * FragmentLubricat after a successful booking; deliveryDate and slotTime are also overwritten
     * by the tab handlers.
     */
    public String quantity, rate, fuelName, companyName, address, contactNumber, contactPerson, transactionId, deliveryDate, slotTime, vechicleId, fuelid;
    private String selected_location, order_type, location_id, date2, slot2, unselectedVehicleId, user_Id, containerQuantity, deliveryUnit;
    /**
     * Current selection sent with the booking: the vehicle comes from the adapter callback, and
     * the slot comes first from the "selectedSlotId" argument, then from whichever tab was tapped
     * last.
     */
    private String mSelectedVehicalId, mSelectedSlotId;
    private Context context;
    private TextView tvDate1, tvDate2, tvDate3, tv1, tv2, tv3;

    /**
     * Defaults to 0, which differs from NOT_ACCEPTABLE_NUMBER, so until an adapter reports
     * otherwise the Ok button is gated only by mSelectedVehicalId being non-null.
     */
    private int whichSlotSelected;
    /**
     * Elapsed-realtime timestamp of the last booking request, used to drop Ok taps that come less
     * than 1000 ms later.
     */
    private long mLastClickTime = 0;
/**
 * Sentinel an adapter can pass as whichSlotSelected to block the Ok button; any other value lets
 * the booking go ahead.
 */
public static int NOT_ACCEPTABLE_NUMBER=-122345;

    /**
     * Builds the book-slot request from the explicit arguments plus the current selection fields,
     * and sends it asynchronously. Its result is handled only in the callbacks below, so callers
     * get no return value and the dialog stays open until the response arrives.
     */
    private void setBookSlotData(String delivaryDate, String quantity, String fuelid, String locationId) {

        Log.e("Which Slot Select", " =" + whichSlotSelected);

        HashMap<String, String> mBookMap = new HashMap<>();
        mBookMap.put(AppConstant.KEY_LOCATION_ID, locationId);
        // Read when the request is built, so it holds the slot of the tab tapped last, or the
        // "selectedSlotId" argument if no tab was tapped.
        mBookMap.put("slot_id", mSelectedSlotId);
        mBookMap.put("fuel_id", fuelid);
        mBookMap.put("qty", quantity);
        mBookMap.put("date", delivaryDate);
        mBookMap.put("order_type", order_type);
        mBookMap.put("flag", "1");
        mBookMap.put("cust_id", user_Id);
        mBookMap.put("vehicle_id", mSelectedVehicalId);
        // Service type is read from shared preferences at call time rather than from the dialog
        // arguments.
        mBookMap.put("service_type", MySharedPreferences.getString(mActivity, "service_type"));
        mBookMap.put("delivery_unit", deliveryUnit);
        mBookMap.put("cantainer_qty", containerQuantity);
        Log.e("Book Slot Vehicle Gson", mBookMap.toString());

        ApiInterface mApiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<BookSlot> call = mApiService.getBookSlot(mBookMap);

        call.enqueue(new Callback<BookSlot>() {
            @Override
            public void onResponse(Call<BookSlot> call, Response<BookSlot> response) {
                Log.e("Book Slot Url...", "" + call.request().url());
                // A null body or a response whose succ flag is false falls through silently: no
                // toast, no navigation, and the dialog stays open.
                if (response.body() != null && response.body().getSucc()) {
                    Toast.makeText(mActivity, response.body().getPublicMsg(), Toast.LENGTH_LONG).show();
                    FragmentLubricat lubricat = new FragmentLubricat();
                    Bundle bundle = new Bundle();
                    bundle.putString("vehicleId", mSelectedVehicalId);
                    bundle.putString(AppConstant.KEY_ADDRESS, address);
                    bundle.putString(AppConstant.KEY_COMPANY_NAME, companyName);
                    bundle.putString(AppConstant.KEY_CONTACTPERSON, contactPerson);
                    bundle.putString(AppConstant.KEY_CONTACTNUMBER, contactNumber);
                    bundle.putString("fuelname", fuelName);
                    bundle.putString("quantity", quantity);
                    bundle.putString("rate", rate);
                    bundle.putString("slot_id", mSelectedSlotId);
                    bundle.putString(AppConstant.KEY_LOCATION_ID, locationId);
                    // The transaction and order ids sent onward come from this response, not from
                    // the transactionId argument read in onCreateDialog.
                    bundle.putString("transactionId", response.body().getData().getTransaction_id());
                    bundle.putString("order_id", response.body().getData().getOrder_id());
                    bundle.putString("fuel_id", fuelid);
                    bundle.putString("date", delivaryDate);
                    bundle.putString("slotTime", slotTime);
                    bundle.putString("delivery_unit", deliveryUnit);
                    bundle.putString("selected_location", selected_location);
                    bundle.putString("order_type", order_type);
                    // Navigates the host activity to the lubricant screen first and only then
                    // dismisses this dialog, so the bundle is built from fields that are still
                    // set.
                    mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, lubricat, bundle, false);
                    dismiss();
                }
            }

            @Override
            public void onFailure(Call<BookSlot> call, Throwable t) {
                Log.i("Tag", "onFailure: ");
                // Any transport failure shows the same "Please Select Slot" message, whatever the
                // cause.
                Toast.makeText(mActivity, "Please Select Slot", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows the validated-vehicle list in the shared RecyclerView. It runs by default from
     * onCreateDialog and again whenever tab 1 is tapped.
     */
    private void setValAdapter() {

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        // Passing this as BookingInfo lets row selections reach onVehicalSelected. The item click
        // listener instead opens a rating dialog for that row's vehicle id, name and rate count.
        bookingSlotAdapter = new BookingSlotAdapter(mActivity, arrayListValidateVehicles,this, new BookingSlotAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GetValidateVehicles.VehicleData item) {
                String vid = item.getVehicle_id();
                String vName = item.getVehicle_name();
                String rateCount = item.getRateCount();
                Bundle args = new Bundle();
                args.putString("vehicle_id", vid);
                args.putString("vehicle_name", vName);
                args.putString("count", rateCount);
                // The rating dialog uses the activity's fragment manager under tag "dialog2", so
                // it opens above this dialog rather than replacing it.
                FragmentManager fm = ((FragmentActivity)requireContext()).getSupportFragmentManager();
                IndividualRatingDialog individualRatingDialog = new IndividualRatingDialog();
                individualRatingDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                individualRatingDialog.setArguments(args);
                individualRatingDialog.show(fm, "dialog2");
            }
        });
        // The same RecyclerView is reused on every tab switch, so the divider is added only once;
        // without this check each switch would stack one more divider per row.
        if (bookingRecycler.getItemDecorationCount() == 0) {
            bookingRecycler.addItemDecoration(dividerItemDecoration);
        }
        bookingRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        bookingRecycler.setItemAnimator(new DefaultItemAnimator());
        bookingRecycler.setHasFixedSize(true);
        bookingRecycler.setAdapter(bookingSlotAdapter);
    }

    /**
     * Same setup as setValAdapter but for happy-hour rows, which expose getVehicleId and
     * getVehicleName instead.
     */
    private void setValAdapterHappy() {
        // Detaches the previous adapter before the new one is built, so the old list is not shown
        // during the swap.
        bookingRecycler.setAdapter(null);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        happySlotAdapter = new HappySlotAdapter(mActivity, happyHourArrayList,this, new HappySlotAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GetValidateVehicles.HappyHour item) {
                String vid = item.getVehicleId();
                String vName = item.getVehicleName();
                String rateCount = item.getRateCount();
                Bundle args = new Bundle();
                args.putString("vehicle_id", vid);
                args.putString("vehicle_name", vName);
                args.putString("count", rateCount);
                FragmentManager fm = ((FragmentActivity)requireContext()).getSupportFragmentManager();
                IndividualRatingDialog individualRatingDialog = new IndividualRatingDialog();
                individualRatingDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                individualRatingDialog.setArguments(args);
                individualRatingDialog.show(fm, "dialog2");
            }
        });
        // get(0) needs a non-empty list; the tab 2 handler only calls this method after checking
        // that happyHourArrayList has at least one entry.
        Log.e("jordanP", happyHourArrayList.get(0).getVehicleName());
        if (bookingRecycler.getItemDecorationCount() == 0) {
            bookingRecycler.addItemDecoration(dividerItemDecoration);
        }
        bookingRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        bookingRecycler.setItemAnimator(new DefaultItemAnimator());
        bookingRecycler.setHasFixedSize(true);
        bookingRecycler.setAdapter(happySlotAdapter);
        happySlotAdapter.notifyDataSetChanged();

    }

    /**
     * Same setup for vehicle-order rows. The rating dialog's vehicle_name comes from getTitle
     * here, and this adapter gets the context field rather than mActivity.
     */
    private void setVehicleOrderAdapter() {

        bookingRecycler.setAdapter(null);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        vehicleOrderAdapter = new VehicleOrderAdapter(vehicleOrderArrayList, context,this, new VehicleOrderAdapter.ItemClickListener() {
            @Override
            public void onItemClick(GetValidateVehicles.VehicleOrder item) {
                String vid = item.getVehicle_id();
                String vName = item.getTitle();
                String rateCount = item.getRateCount();
                Bundle args = new Bundle();
                args.putString("vehicle_id", vid);
                args.putString("vehicle_name", vName);
                args.putString("count", rateCount);
                FragmentManager fm = ((FragmentActivity)requireContext()).getSupportFragmentManager();
                IndividualRatingDialog individualRatingDialog = new IndividualRatingDialog();
                individualRatingDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                individualRatingDialog.setArguments(args);
                individualRatingDialog.show(fm, "dialog2");
            }
        });
        if (bookingRecycler.getItemDecorationCount() == 0) {
            bookingRecycler.addItemDecoration(dividerItemDecoration);
        }
        bookingRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        bookingRecycler.setItemAnimator(new DefaultItemAnimator());
        bookingRecycler.setHasFixedSize(true);
        bookingRecycler.setAdapter(vehicleOrderAdapter);
        vehicleOrderAdapter.notifyDataSetChanged();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a NavigationDrawerActivity, because setBookSlotData navigates through
        // its replaceFragment; any other host makes this cast throw ClassCastException.
        mActivity = (NavigationDrawerActivity) getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A throwaway LinearLayout is passed as the parent with attachToRoot false, so the root's
        // layout params are resolved without the view being attached to anything.
        View view = inflater.inflate(R.layout.dialog_booking, new LinearLayout(getActivity()), false);
        MySharedPreferences.getInstance(mActivity);
        bookingRecycler = view.findViewById(R.id.booking_recycler);
        bookOk = view.findViewById(R.id.bookOkButton);
        tvDate1 = view.findViewById(R.id.first_date);
        tvDate2 = view.findViewById(R.id.secong_date);
        tvDate3 = view.findViewById(R.id.third_date);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);

        // Every argument is read inside the try, so a missing Bundle or a null list only prints a
        // stack trace here and skips the remaining reads and the auto-booking.
        Bundle bundle = getArguments();
        try {
            address = bundle.getString(AppConstant.KEY_ADDRESS);
            companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
            contactPerson = bundle.getString(AppConstant.KEY_CONTACTPERSON);
            contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            fuelName = bundle.getString("fuelname");
            quantity = bundle.getString("quantity");
            rate = bundle.getString("rate");
            transactionId = bundle.getString("transactionId");
            order_type = bundle.getString("order_type");
            selected_location = bundle.getString("selected_location");
            fuelid = bundle.getString("fuel_id");
            // Initial slot id for the booking. A tap on any tab replaces it with that list's first
            // slot.
            mSelectedSlotId = bundle.getString("selectedSlotId");
            location_id = bundle.getString("locationId");
            deliveryDate = bundle.getString("date");
            slot2 = bundle.getString("UnselectedVehicle");
            date2 = bundle.getString("unavailablesDate");
            // slot2 and unselectedVehicleId are both read from the same "UnselectedVehicle" key.
            unselectedVehicleId = bundle.getString("UnselectedVehicle");
            containerQuantity = bundle.getString("cantainer_qty");
            deliveryUnit = bundle.getString("delivery_unit");
            // The customer id comes from shared preferences, not from the arguments.
            user_Id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
            // These three lists may come back null when a key is absent; the later checks guard
            // the validated and happy-hour lists against null.
            arrayListValidateVehicles = bundle.getParcelableArrayList("valVehicles");
            happyHourArrayList = bundle.getParcelableArrayList("happynextslot");
            vehicleOrderArrayList = bundle.getParcelableArrayList("vehcileOrderList");

            // With no vehicles the dialog is dismissed, but execution continues, so the rest of
            // onCreateDialog still runs and returns a dialog.
            if (arrayListValidateVehicles != null &&  arrayListValidateVehicles.size()>=1) {
                slotTime = arrayListValidateVehicles.get(0).getDisplay_title();
            } else {
                Toast.makeText(mActivity, "Data not Available", Toast.LENGTH_SHORT).show();
                dismiss();
            }
            // a single vehicle is booked right away
            if (arrayListValidateVehicles.size() == 1) {
                // Sets the click timestamp before auto-booking, so an Ok tap within 1000 ms of
                // opening is ignored instead of sending a second request. Example: auto-book at
                // 5000 ms; an Ok tap at 5600 ms gives 600 < 1000 and returns, while a tap at 6200
                // ms goes through.
                mLastClickTime = SystemClock.elapsedRealtime();
                mSelectedVehicalId = arrayListValidateVehicles.get(0).getVehicle_id();
                setBookSlotData(deliveryDate, quantity, fuelid, location_id);
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        if (arrayListValidateVehicles != null && arrayListValidateVehicles.size() >= 1) {

            // The happy-hour date is read under the vehicle-list check, and only when the
            // happy-hour list has entries.
            tvDate1.setText("" + arrayListValidateVehicles.get(0).getDate());

            // Both the second and third date labels take the first happy-hour entry's date;
            // tvDate3 is set only when the happy-hour list has entries.
            if (happyHourArrayList != null && happyHourArrayList.size() >= 1) {
                tvDate2.setText(happyHourArrayList.get(0).getDate());
                tvDate3.setText(happyHourArrayList.get(0).getDate());
            }
        }

        // Tab 1 resets the other two tabs to the unselected style, makes the first validated
        // vehicle's slot, date and title the current selection, highlights itself and rebuilds the
        // list. mSelectedVehicalId keeps whatever the last adapter reported.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayListValidateVehicles.size() > 0) {
                    bookingRecycler.setAdapter(null);
                    tv2.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv2.setTextColor(getResources().getColor(R.color.c_blue));
                    tv3.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv3.setTextColor(getResources().getColor(R.color.c_blue));

                    mSelectedSlotId = arrayListValidateVehicles.get(0).getSlot_id();
                    deliveryDate = arrayListValidateVehicles.get(0).getDate();
                    slotTime = arrayListValidateVehicles.get(0).getDisplay_title();
                    tv1.setBackground(getResources().getDrawable(R.drawable.d_blue));
                    tv1.setTextColor(getResources().getColor(R.color.c_white));
                    setValAdapter();
                }
            }
        });

        // Tab 2 does the same with the first happy-hour entry. It checks for null as well as size,
        // and it runs only when the list has entries, which setValAdapterHappy needs for its
        // get(0).
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (happyHourArrayList != null && happyHourArrayList.size() > 0) {
                    bookingRecycler.setAdapter(null);
                    tv1.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv1.setTextColor(getResources().getColor(R.color.c_blue));
                    tv3.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv3.setTextColor(getResources().getColor(R.color.c_blue));

                    mSelectedSlotId = happyHourArrayList.get(0).getSlotId();
                    deliveryDate = happyHourArrayList.get(0).getDate();
                    slotTime = happyHourArrayList.get(0).getDisplayTitle();
                    tv2.setBackground(getResources().getDrawable(R.drawable.d_blue));
                    tv2.setTextColor(getResources().getColor(R.color.c_white));

                    setValAdapterHappy();
                }
            }
        });

        // Tab 3 does the same with the first vehicle-order entry; an empty list leaves every field
        // and style unchanged.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (vehicleOrderArrayList.size() > 0) {
                    bookingRecycler.setAdapter(null);
                    tv1.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv1.setTextColor(getResources().getColor(R.color.c_blue));
                    tv2.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                    tv2.setTextColor(getResources().getColor(R.color.c_blue));

                    // Same as tv1, taken from the first vehicle-order entry.
                    mSelectedSlotId = vehicleOrderArrayList.get(0).getSlot_id();
                    deliveryDate = vehicleOrderArrayList.get(0).getDate();
                    slotTime = vehicleOrderArrayList.get(0).getDisplayTitle();
                    tv3.setBackground(getResources().getDrawable(R.drawable.d_blue));
                    tv3.setTextColor(getResources().getColor(R.color.c_white));
                    setVehicleOrderAdapter();
                }
            }
        });


        // Books with the current selection fields. The request goes out only when a vehicle has
        // been reported, the slot marker is not the sentinel, and at least one second has passed
        // since the last request.
        bookOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(whichSlotSelected!= NOT_ACCEPTABLE_NUMBER && mSelectedVehicalId != null)
                {

                    // ignore repeated taps within a second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // Records the timestamp before sending, so taps during the pending request
                    // fall inside the one-second window.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    setBookSlotData(deliveryDate, quantity, fuelid, location_id);
                }
                else
                {
                    Toast.makeText(mActivity,"Please select any slot",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The validated-vehicle list is shown by default, but no tab is styled as selected until
        // one is tapped.
        if (arrayListValidateVehicles != null) {
            setValAdapter();
        }

        // The dialog is built by hand with no title bar and the inflated view as its content; the
        // window size is set later in onResume.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces full width and content height each time the fragment resumes; by then
        // onCreateDialog has run, so getDialog() has returned the dialog built there.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

    }


    /**
     * Shared callback for all three adapters; it stores both values that the Ok handler checks.
     * Example: a call with ("17", 2) sets the vehicle and enables Ok, while a call with
     * NOT_ACCEPTABLE_NUMBER makes Ok show "Please select any slot".
     */
    @Override
    public void onVehicalSelected(String mSelectedVehicalId,int whichSlotSelected) {

        this.mSelectedVehicalId=mSelectedVehicalId;
        this.whichSlotSelected=whichSlotSelected;

    }

    /**
     * Callback contract that passes a clicked view, a position and a slot cost; onPreviousClicked
     * carries the previous position instead of the current one.
     */
    public interface onViewClickListener {
        void viewClicked(View view, int pos, int slotCost);

        void onPreviousClicked(View v, int prevpos, int slotCost);
    }

}
