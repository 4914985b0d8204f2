/*
 * Shows the progress of one of the signed-in user's orders as a column of check boxes, connector
 * lines and status texts, and lets the user pick another order, cancel it, move it to a new date
 * and slot, open tracking screens or start a payment. onCreateView loads a page of the user's
 * orders into orders. The picker dialog set up in onResume copies the chosen order's ids into
 * fields that every later request reads. setUserOrder fetches that transaction's status history,
 * and for each entry in turn sets button visibility and row texts, then calls setCheckedMethod,
 * which checks boxes and calls checkBackground to color them. The reschedule dialogs share date,
 * slot_id and slotId with DateDialog, getSlot and setPreferedAdapter, and reschedule sends
 * whatever those fields hold when it is called.
 */
package com.cynotro.fillnows.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.LiveFuelingActivity;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.activity.VehicleTrackingActivity;
import com.cynotro.fillnows.activity.WebViewPayment;
import com.cynotro.fillnows.adapter.CustomAdapter;
import com.cynotro.fillnows.adapter.PreferredSlotAdapter;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.LinkingModel;
import com.cynotro.fillnows.model.OrderCancel;
import com.cynotro.fillnows.model.Reschdulemode;
import com.cynotro.fillnows.model.SlotAvailable.SlotAvailable;
import com.cynotro.fillnows.model.SlotAvailable.SlotAvailableData;
import com.cynotro.fillnows.model.Tracking.Order;
import com.cynotro.fillnows.model.Tracking.OrderStatus;
import com.cynotro.fillnows.model.Tracking.OrderTracker;
import com.cynotro.fillnows.model.Tracking.Status;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by NavigationDrawerActivity: onCreateView casts the host activity to it, and
 * setViews changes that activity's toolbar, drawer and notification views directly.
 */
public class FragmentTracking extends Fragment {

    /**
     * Page number sent by getTrackingUser. It starts at 1 and grows by one only after a response
     * that carries at least one order.
     */
    int page_no = 1;
    TextView trackNow;
    /**
     * Shows the ticket id of the order now displayed. It is written by the picker and by the
     * notification lookup in setViews.
     */
    TextView locationSpinner;
    /**
     * Tapping this layout builds and shows the order picker dialog. The listener is set in
     * onResume.
     */
    private FrameLayout orderSpinnerlayouts;
    ListView orderListView;
    /**
     * setUserOrder switches these per status code. Cancel2 and reschedule1 are shown for code "0",
     * Cancel and reschedule for "2", and reschedule3 for "3". Cancel2 also stays visible for "7"
     * so it can show the cancelled text.
     */
    TextView Cancel2, Cancel, reschedule, reschedule1, reschedule3, reschedule22, CancelTime;
    /**
     * Each statusN_txt/timeN pair gets the message and create date of the entry whose code owns
     * that row. status6/time6 belong to "12", status7/time7 to "5", status8/time8 to "10", and
     * status2/time2 are shared by "2" and "7".
     */
    private TextView status1_txt, status2_txt, status22_txt, status3_txt, status4_txt, status5_txt, status6_txt, status7_txt, status8_txt, time1, time2, time22, time3, time4, time5, time6, time7, time8, btn_order_delivered_pay_now;
    /**
     * One box per stage. setCheckedMethod sets the checked state, checkBackground sets the text
     * color, and setClear resets both. cb_8 is only made visible for code "10".
     */
    CheckBox cb_1, cb_2, cb_22, cb_3, cb_4, cb_5, cb_6, cb_7, cb_8;
    /**
     * Connector lines between the stage boxes. They turn green as stages complete and grey again
     * in setClear.
     */
    View v1, v2, v22, v3, v4, v5, v6, v8;

    /**
     * Read from shared preferences in onCreateView. It is sent by getTrackingUser and passed on to
     * the payment screen.
     */
    String user_id;
    /**
     * Today's date, taken once when the view is created and used as the date picker's starting
     * day. month is zero-based, as Calendar returns it.
     */
    private int day;
    private int month;
    private int year;


    /**
     * Adapter of the order picker list. It is rebuilt each time the order picker opens.
     */
    private CustomAdapter adapter;
    /**
     * Made visible only for status code "11". It opens LiveFuelingActivity with vehicleId and
     * ticketId.
     */
    TextView tv_watch_live;
    /**
     * Set in onCreateView and used by nearly every method for toasts, resources and the progress
     * dialog.
     */
    private NavigationDrawerActivity mActivity;
    /**
     * Holds the data field of the last cancel response whose error code was 0.
     */
    private String data;
    /**
     * ticketId, transactionId and orderId stay null until an order is picked or matched from a
     * notification. transactionId and custId are the keys for setUserOrder, and ticketId is shown
     * in the picker label and passed to the tracking screens.
     */
    private String ticketId;
    private String transactionId;
    private String orderId;
    /**
     * Starts empty, so the live screen gets "" until an order is picked.
     */
    private String vehicleId = "";
    /**
     * Reset to false each time getTrackingUser receives a non-empty page.
     */
    private boolean flag_loading = false;

    /**
     * Delivery code of the status entry being handled in setUserOrder's loop. After the loop it
     * holds the code of the last entry.
     */
    String statue;
    /**
     * Status copied from the picked order, or "" before any pick. CancelOrder sets it to "7" after
     * a successful cancel. Both cancel buttons read it before sending a request.
     */
    private String Status = "";
    /**
     * Written only when the picked order has a non-null cancel date, so otherwise it keeps the
     * value from an earlier pick.
     */
    private String CancelDate;

    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    /**
     * Reschedule choices. DateDialog writes date as year, month and day joined by hyphens, and a
     * slot tap writes slot_id. A reschedule dialog opening resets date to null.
     */
    String date, slot_id = "";

    /**
     * Integer form of slot_id, or 0 when no slot is picked. It is passed to PreferredSlotAdapter
     * as the current choice.
     */
    int slotId;
    /**
     * Replaced by each successful getSlot. Adapter positions index into it when a slot is tapped.
     */
    private ArrayList<SlotAvailableData> listSlotAvailable;
    private String custId;


    private Calendar mCalendar;
    /**
     * Saved in onAttach. reschedule casts it to AppCompatActivity to go back after a successful
     * change.
     */
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The Context passed to onAttach is the host activity, which is what makes the cast in
        // reschedule hold.
        this.context = context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated first so that setViews can bind every widget field before any
        // listener below uses them.
        View view = inflater.inflate(R.layout.fragment_tracking, container, false);
        MySharedPreferences.getInstance(mActivity);
        // The stored user id is read here and later sent with the order-list request.
        user_id = MySharedPreferences.getString(mActivity, "user_id");
        // The cast throws ClassCastException under any other host. setViews and all the callbacks
        // below rely on this field.
        mActivity = (NavigationDrawerActivity) getActivity();
        // Today's date is captured once here. A dialog opened later still starts from the day this
        // view was created.
        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);
        // Must run before the listeners below are attached, because they are set on the fields it
        // fills.
        setViews(view);
        // Cancel stays hidden until a status entry with code "2" shows it in setUserOrder.
        Cancel.setVisibility(View.GONE);


        // reschedule1 is shown for status code "0". Its dialog first clears date, slot_id and
        // slotId so that a pick from an earlier dialog is not sent.
        reschedule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = null;
                slot_id = "";
                slotId = 0;

                // A fresh layout is inflated for each dialog. recyclerView is then pointed at this
                // dialog's list so that setPreferedAdapter fills the dialog now open.
                View mView = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                TextView get_date = mView.findViewById(R.id.getDate);

                TextView rescheduleBtn = mView.findViewById(R.id.rescheduleBtn);
                // Tapping the date text opens DateDialog, which writes date and loads the slots
                // for that day into the list below.
                get_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DateDialog(get_date);
                    }
                });
                recyclerView = mView.findViewById(R.id.rv_add_sub_lubricants);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                AlertDialog.Builder reschedule = new AlertDialog.Builder(getContext());
                reschedule.setTitle("Reschedule Slot");
                reschedule.setView(mView);
                reschedule.setCancelable(true);

                // The dialog is created before the button listener is attached so that the
                // listener can dismiss this exact instance.
                AlertDialog customAlertDialog = reschedule.create();

                rescheduleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both a date and a slot must be picked. Otherwise a toast is shown and
                        // the dialog stays open for another try.
                        if (date == null || slot_id.isEmpty()) {
                            Toast.makeText(mActivity, "Please select a date and slot", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        reschedule();
                        customAlertDialog.dismiss();
                    }
                });

                reschedule.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        reschedule();
                        dialogInterface.dismiss();

                    }
                });

                customAlertDialog.show();

            }
        });

        // Same dialog as for reschedule1, shown for status code "2". Here only date is reset, so
        // slot_id and slotId keep any earlier pick.
        reschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = null;
                View mView = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                TextView get_date = mView.findViewById(R.id.getDate);

                TextView rescheduleBtn = mView.findViewById(R.id.rescheduleBtn);
                get_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DateDialog(get_date);
                    }
                });
                // This reassigns the shared recyclerView, so slots loaded later go into this
                // dialog's list.
                recyclerView = mView.findViewById(R.id.rv_add_sub_lubricants);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                AlertDialog.Builder reschedule = new AlertDialog.Builder(getContext());
                reschedule.setTitle("Reschedule Slot");
                reschedule.setView(mView);
                reschedule.setCancelable(true);

                AlertDialog customAlertDialog = reschedule.create();

                rescheduleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // reschedule sends the current date, slot_id and transactionId. If the
                        // dialog closes before a date is picked, date is still null when sent.
                        reschedule();
                        customAlertDialog.dismiss();
                    }
                });

                reschedule.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

                customAlertDialog.show();

            }

        });

        // Same dialog again, opened by the reschedule3 button, which setUserOrder shows only for
        // status code "3".
        reschedule3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = null;
                View mView = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                TextView get_date = mView.findViewById(R.id.getDate);

                TextView rescheduleBtn = mView.findViewById(R.id.rescheduleBtn);
                get_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DateDialog(get_date);
                    }
                });
                recyclerView = mView.findViewById(R.id.rv_add_sub_lubricants);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                AlertDialog.Builder reschedule = new AlertDialog.Builder(getContext());
                reschedule.setTitle("Reschedule Slot");
                reschedule.setView(mView);
                reschedule.setCancelable(true);

                AlertDialog customAlertDialog = reschedule.create();

                rescheduleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reschedule();
                        customAlertDialog.dismiss();
                    }
                });

                reschedule.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });

                customAlertDialog.show();

            }
        });

        // Same dialog for reschedule22. setUserOrder and setCheckedMethod only hide this button.
        reschedule22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = null;
                View mView = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                TextView get_date = mView.findViewById(R.id.getDate);

                TextView rescheduleBtn = mView.findViewById(R.id.rescheduleBtn);
                get_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DateDialog(get_date);
                    }
                });
                recyclerView = mView.findViewById(R.id.rv_add_sub_lubricants);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

                AlertDialog.Builder reschedule = new AlertDialog.Builder(getContext());
                reschedule.setTitle("Reschedule Slot");
                reschedule.setView(mView);
                reschedule.setCancelable(true);

                AlertDialog customAlertDialog = reschedule.create();

                rescheduleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reschedule();
                        customAlertDialog.dismiss();
                    }
                });

                reschedule.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                customAlertDialog.show();

            }
        });

        // Loads the order list in the background. Until it returns, orders holds an empty list, so
        // the picker does not open.
        getTrackingUser();


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();


        // Listeners are set in onResume, so they are replaced each time the fragment resumes. They
        // read the current field values at click time.
        trackNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), VehicleTrackingActivity.class);
                // ticketId is null if no order has been picked yet.
                i.putExtra("order_id", ticketId);
                startActivity(i);
            }
        });

        orderSpinnerlayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and list are built on each tap, so the picker always reflects the
                // current orders list.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog);

                // The window size is set after setContentView so the dialog spans the screen
                // width.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // orderListView is kept in a field so that the notification lookup in setViews can
                // select a row in it.
                orderListView = dialog.findViewById(R.id.ListofOrder);

                // getTrackingUser can leave orders null when the response has no list. An empty
                // list keeps the adapter from receiving null.
                if (orders == null)
                    orders = new ArrayList<>();

                adapter = new CustomAdapter(orders, mActivity);
                orderListView.setAdapter(adapter);


                // adapter was just created, so only the count matters. With no orders, no listener
                // is set and the dialog is never shown, so the tap does nothing.
                if (adapter != null && adapter.getCount() > 0) {
                    orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long viewId) {

                            // Brings back rows that code "10" may have hidden, then empties every
                            // row text and calls setClear. Otherwise the entries of the previously
                            // shown order would remain next to the new one.
                            cb_1.setVisibility(View.VISIBLE);
                            cb_2.setVisibility(View.VISIBLE);
                            cb_3.setVisibility(View.VISIBLE);
                            cb_4.setVisibility(View.VISIBLE);
                            cb_5.setVisibility(View.VISIBLE);
                            cb_6.setVisibility(View.VISIBLE);
                            cb_7.setVisibility(View.VISIBLE);
                            v1.setVisibility(View.VISIBLE);
                            v2.setVisibility(View.VISIBLE);
                            v3.setVisibility(View.VISIBLE);
                            v4.setVisibility(View.VISIBLE);
                            v5.setVisibility(View.VISIBLE);
                            v6.setVisibility(View.VISIBLE);
                            status1_txt.setText("");
                            status2_txt.setText("");
                            status22_txt.setText("");
                            status3_txt.setText("");
                            status4_txt.setText("");
                            status5_txt.setText("");
                            status6_txt.setText("");
                            status7_txt.setText("");
                            Cancel.setText("");
                            CancelTime.setText("");
                            Cancel2.setText("");
                            time1.setText("");
                            time22.setText("");
                            time2.setText("");
                            time3.setText("");
                            time4.setText("");
                            time5.setText("");
                            time6.setText("");
                            time7.setText("");
                            tv_watch_live.setVisibility(View.GONE);
                            setClear();

                            // The picked order's ids are copied into the fields that the cancel,
                            // reschedule, payment and tracking actions all read.
                            ticketId = orders.get(position).getTicket_id();
                            transactionId = orders.get(position).getTransactionId();
                            orderId = orders.get(position).getOrderId();
                            custId = orders.get(position).getCustId();

                            Status = orders.get(position).getStaus();
                            if (!(orders.get(position).getCancelDate() == null)) {

                                CancelDate = orders.get(position).getCancelDate();
                            }
                            locationSpinner.setText(ticketId);
                            vehicleId = orders.get(position).getVehicleId();
                            // Fetches and draws the status history of the order just picked.
                            setUserOrder(transactionId, custId);
                            // Each tap on the picker builds a new dialog, so this one is
                            // dismissed.
                            dialog.dismiss();
                        }
                    });
                    // Shown only when there is at least one order to pick.
                    dialog.show();
                }
            }
        });
        Cancel2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Cancel2 and Cancel send the same cancel request. The guard reads Status from the
                // order list, which is set when an order is picked and after a successful cancel,
                // not from the codes loaded in setUserOrder. Because contains is used, any status
                // text holding the digit 7,
                // such as "17", counts as cancelled.
                if (!Status.contains("7")) {
                    CancelOrder();


                } else {
                    Log.e("cancel3", "cancel3");
                    Toast.makeText(mActivity, "Order already cancelled", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Cancel is the cancel button for status code "2". It uses the same Status guard as
        // Cancel2.
        Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Status.contains("7")) {

                    CancelOrder();


                } else {
                    Log.e("cancel2", "cancel2");
                    Toast.makeText(mActivity, "Order already cancelled", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Sends the chosen date, slot id and the current transactionId. A true succ shows the server
     * message and leaves the screen. A false or null succ shows the message and stays. An
     * unsuccessful response, a null body or a network failure shows the server-problem text.
     */
    private void reschedule() {

        ApiClient.getClientCI().create(ApiInterface.class).getrescheduleslot(date, slot_id, transactionId).enqueue(new Callback<Reschdulemode>() {
            @Override
            public void onResponse(Call<Reschdulemode> call, Response<Reschdulemode> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // getSucc returns a Boolean that may be null. Boolean.TRUE.equals counts null
                    // as not successful instead of throwing while unboxing.
                    Boolean s = response.body().getSucc();
                    if (Boolean.TRUE.equals(s)) {
                        Toast.makeText(mActivity, "" + response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
                        ((AppCompatActivity) context).onBackPressed();
                    } else {
                        Toast.makeText(mActivity, "" + response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Reschdulemode> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the stage boxes for one delivery code. Most codes are matched exactly, but "7" and
     * "13" use contains, and "7" is tested first, so a code such as "17" takes the cancelled
     * branch. Boxes are only ever set to checked here, so across setUserOrder's loop each entry
     * adds to the marks of earlier ones. Codes with no branch, such as "10", leave the boxes
     * unchanged.
     */
    private void setCheckedMethod(String statue) {

        Log.e("checkke", "check" + statue);
        // Code "0" marks only the first stage and hides reschedule22.
        if (statue.contentEquals("0")) {

            Cancel2.setText("Cancel Order");
            cb_1.setChecked(true);
            reschedule22.setVisibility(View.GONE);
            Log.e("checkCb1", "check0" + statue);
            checkBackground(statue);

        } else if (statue.contentEquals("2")) {
            Cancel.setText("Cancel Order");

            cb_1.setChecked(true);
            cb_2.setChecked(true);
            cb_22.setChecked(true);
            checkBackground(statue);

        } else if (statue.contains("7")) {

            Cancel2.setText(" Order Cancelled");
            cb_2.setText("Order Cancel");
            cb_2.setChecked(true);
            checkBackground(statue);


        } else if (statue.contains("13")) {
            cb_1.setChecked(true);
            cb_22.setChecked(true);
            Log.e("check", "check13" + statue);

            Cancel2.setText(" Order Cancel");
            Cancel.setText(" Order Cancel");
            checkBackground(statue);


        } else if (statue.contentEquals("3")) {
            cb_1.setChecked(true);
            cb_2.setChecked(true);
            cb_22.setChecked(true);
            cb_3.setChecked(true);
            checkBackground(statue);

        } else if (statue.contentEquals("4")) {
            cb_1.setChecked(true);
            cb_2.setChecked(true);
            cb_22.setChecked(true);
            cb_3.setChecked(true);
            cb_4.setChecked(true);
            checkBackground(statue);

        } else if (statue.contentEquals("5")) {
            cb_1.setChecked(true);
            cb_2.setChecked(true);
            cb_22.setChecked(true);
            cb_3.setChecked(true);
            cb_4.setChecked(true);
            cb_5.setChecked(true);
            cb_6.setChecked(true);
            cb_7.setChecked(true);
            checkBackground(statue);

        } else if (statue.contentEquals("11")) {
            cb_1.setChecked(true);
            cb_2.setChecked(true);
            cb_22.setChecked(true);
            cb_3.setChecked(true);
            cb_4.setChecked(true);
            cb_5.setChecked(true);
            checkBackground(statue);

        } else if (statue.contentEquals("12")) {
            cb_1.setChecked(true);
            cb_22.setChecked(true);
            cb_2.setChecked(true);
            cb_3.setChecked(true);
            cb_4.setChecked(true);
            cb_5.setChecked(true);
            cb_6.setChecked(true);
            checkBackground(statue);
        }

    }

    /**
     * Colors the boxes and lines up to the stage of one code. Each branch needs the box that
     * setCheckedMethod just checked for that code and an exact code match, so only one branch runs
     * per call. For example, "4" turns cb_1, cb_22, cb_2, cb_3 and cb_4 green along with v1, v22,
     * v2, v3 and v4. A code such as "17", which setCheckedMethod treats as cancelled, matches no
     * branch here.
     */
    private void checkBackground(String statue) {
        Log.e("backg", statue);
        if (cb_1.isChecked() && statue.contentEquals("0")) {
            Log.e("backg", Status);
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
        } else if (cb_22.isChecked() && statue.contentEquals("13")) {
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            cb_22.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));

        } else if (cb_2.isChecked() && statue.contentEquals("2")) {
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));

        } else if (cb_3.isChecked() && statue.contentEquals("3")) {
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_3.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v3.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));

        } else if (cb_4.isChecked() && statue.contentEquals("4")) {
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_22.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_3.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_4.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v3.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v4.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
        } else if (cb_5.isChecked() && statue.contentEquals("11")) {
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_22.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_3.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_4.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_5.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v3.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v4.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
        } else if (cb_6.isChecked() && statue.contentEquals("12")) {
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_22.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_3.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_4.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_5.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_6.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v3.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v4.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v5.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
        } else if (cb_7.isChecked() && statue.contentEquals("5")) {
            cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            cb_22.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_3.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_4.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_5.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_6.setTextColor(mActivity.getResources().getColor(R.color.c_green));
            cb_7.setTextColor(mActivity.getResources().getColor(R.color.c_green));

            v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v3.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v4.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v5.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            v6.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
        } else if (cb_2.isChecked() && statue.contentEquals("7")) {
            cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_gplus_red));

            v2.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));
        }
    }

    /**
     * Binds every widget field to the tracking layout and restyles the host activity's toolbar. It
     * also attaches the refresh, live-view and pay listeners and schedules the notification
     * lookup. onCreateView calls it once, after mActivity is set.
     */
    private void setViews(View v) {
        trackNow = v.findViewById(R.id.track);
        Cancel = v.findViewById(R.id.cancel_2);
        Cancel2 = v.findViewById(R.id.cancel_1);
        CancelTime = v.findViewById(R.id.caneltime1);
        reschedule = v.findViewById(R.id.reschedule);
        reschedule1 = v.findViewById(R.id.reschedule1);
        reschedule22 = v.findViewById(R.id.reschedule22);
        reschedule3 = v.findViewById(R.id.reschedule3);

        locationSpinner = v.findViewById(R.id.loc_spinners);
        orderSpinnerlayouts = v.findViewById(R.id.loc_spinner);

        status1_txt = v.findViewById(R.id.status_text1);
        status2_txt = v.findViewById(R.id.status_text2);
        status22_txt = v.findViewById(R.id.status_text22);

        status3_txt = v.findViewById(R.id.status_text3);
        status4_txt = v.findViewById(R.id.status_text4);
        status5_txt = v.findViewById(R.id.status_text5);
        // status6_txt, time6, cb_6 and v6 are bound to the order-delivered widgets of the layout.
        // In setUserOrder they form the row for code "12".
        status6_txt = v.findViewById(R.id.tv_order_delivered_description);
        status7_txt = v.findViewById(R.id.status_text7);
        status8_txt = v.findViewById(R.id.status_text8);


        time1 = v.findViewById(R.id.status_time1);
        time2 = v.findViewById(R.id.status_time2);
        time22 = v.findViewById(R.id.status_time22);


        time3 = v.findViewById(R.id.status_time3);
        time4 = v.findViewById(R.id.status_time4);
        time5 = v.findViewById(R.id.status_time5);
        time6 = v.findViewById(R.id.status_time_order_delivered);
        time7 = v.findViewById(R.id.status_time7);
        time8 = v.findViewById(R.id.status_time8);


        // The host's logo and notification views are hidden, the drawer toggle is disabled and the
        // drawer is locked closed while this screen is shown.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
        mActivity.tvToolbar.setText("Order Tracking");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
        cb_1 = v.findViewById(R.id.cb_1);
        cb_2 = v.findViewById(R.id.cb_2);
        cb_22 = v.findViewById(R.id.cb_22);
        cb_3 = v.findViewById(R.id.cb_3);
        cb_4 = v.findViewById(R.id.cb_4);
        cb_5 = v.findViewById(R.id.cb_5);
        cb_6 = v.findViewById(R.id.cb_order_delivered);
        cb_7 = v.findViewById(R.id.cb_7);
        cb_8 = v.findViewById(R.id.cb_8);

        v1 = v.findViewById(R.id.view_1);
        v2 = v.findViewById(R.id.view_2);
        v22 = v.findViewById(R.id.view_22);
        v3 = v.findViewById(R.id.view_3);
        v4 = v.findViewById(R.id.view_4);
        v5 = v.findViewById(R.id.view_5);
        v6 = v.findViewById(R.id.order_delivered_lineview);
        v8 = v.findViewById(R.id.view_8);

        swipeLayout = v.findViewById(R.id.swipeLayout);

        btn_order_delivered_pay_now = v.findViewById(R.id.btn_order_delivered_pay_now);

        // A pull reloads the order now shown. The spinner is stopped at once because setUserOrder
        // shows its own progress dialog. Before any pick, transactionId and custId are still null
        // when sent.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setUserOrder(transactionId, custId);
                swipeLayout.setRefreshing(false);
            }
        });


        tv_watch_live = v.findViewById(R.id.tv_watch_live);
        tv_watch_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveFuelingActivity.class);
                intent.putExtra("vehicleId", vehicleId);
                intent.putExtra("TicketId", ticketId);
                startActivity(intent);
            }
        });

        btn_order_delivered_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The argument 1 makes the "No" choice in extraPower go on to ask for a payment
                // amount.
                extraPower(1);

            }
        });


        // Opens the order named in a notification once the order list has had time to load
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The order to open is read from the notification_data argument, a JSON text that
                // must contain an order_id key.
                Bundle data1 = getArguments();
                if (data1 != null && data1.containsKey("notification_data")) {
                    // If the order list has not arrived within the delay, the notification is
                    // ignored.
                    if (orders != null && orders.size() > 0) {
                        Gson gson = new Gson();
                        String message = "FragmentTracking-Notifications: " + data1.get("notification_data").toString();


                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(data1.get("notification_data").toString());
                            for (int i = 0; i < orders.size(); i++) {
                                // order_id is compared with each order's ticket id. The first
                                // match is loaded, and the loop stops there.
                                if (obj.get("order_id").toString().equals(orders.get(i).getTicket_id())) {
                                    // adapter and orderListView are set only once the picker has
                                    // been opened, so the row selection applies only in that case.
                                    if (adapter != null && adapter.getCount() > 0) {
                                        orderListView.setSelection(i);
                                    }
                                    ticketId = orders.get(i).getTicket_id();
                                    transactionId = orders.get(i).getTransactionId();
                                    orderId = orders.get(i).getOrderId();
                                    custId = orders.get(i).getCustId();
                                    Status = orders.get(i).getStaus();
                                    vehicleId = orders.get(i).getVehicleId();
                                    locationSpinner.setText(ticketId);
                                    setUserOrder(transactionId, custId);
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            // Bad JSON or a missing order_id key raises JSONException. It is
                            // rethrown unchecked on the main thread.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }, 2000);
    }


    /**
     * Fetches the status history of one transaction and draws it. Entries are handled in list
     * order, and each branch sets the visibility of every button it touches. The buttons therefore
     * end up as the last entry sets them, while row texts and boxes build up. For example, entries
     * "0", "2" and "3" fill rows 1, 2 and 3, and the final state has reschedule3 visible and
     * trackNow enabled. A network failure only hides the progress dialog.
     */
    private void setUserOrder(String transactionid, String customerid) {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("transaction_id", transactionid);
        map.put("cust_id", customerid);
        map.toString();

        ApiClient.getClientCI().create(ApiInterface.class).getOrderTracking(map).enqueue(new Callback<OrderStatus>() {
            @Override
            public void onFailure(Call<OrderStatus> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
            }

            @Override
            public void onResponse(Call<OrderStatus> call, Response<OrderStatus> response) {

                mActivity.hideProgressDialog(mActivity);
                if (response.isSuccessful()) {

                    // Replaces statusList with this response's entries. A null list shows a
                    // message and draws nothing.
                    statusList = response.body().getStatus();
                    if (statusList == null) {
                        Toast.makeText(mActivity, "No Information available", Toast.LENGTH_LONG).show();
                    } else {
                        for (int i = 0; i < statusList.size(); i++) {
                            statue = statusList.get(i).getDeliveryStatus();
                            Log.e("rec", "rec" + statue);

                            // Code "0": cancel and reschedule go to Cancel2 and reschedule1,
                            // tracking stays off, and the first row gets the message and time.
                            if (statue.contentEquals("0")) {
                                trackNow.setEnabled(false);
                                Cancel2.setVisibility(View.VISIBLE);
                                reschedule1.setVisibility(View.VISIBLE);
                                reschedule3.setVisibility(View.GONE);
                                Cancel2.setText("Cancel Order");
                                Cancel.setVisibility(View.GONE);
                                reschedule.setVisibility(View.GONE);
                                CancelTime.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                Log.e("rec", "rec" + statue);
                                trackNow.setVisibility(View.GONE);
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                status1_txt.setText(statusList.get(i).getMessage());
                                time1.setText(statusList.get(i).getCreateDate());
                                withoutNoShowOrderVisibility();

                            } else if (statue.contentEquals("2")) {
                                trackNow.setEnabled(false);
                                trackNow.setVisibility(View.GONE);
                                Cancel2.setVisibility(View.GONE);
                                reschedule1.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.GONE);
                                Log.e("kaka2", "visi");
                                Cancel.setVisibility(View.VISIBLE);
                                reschedule.setVisibility(View.VISIBLE);
                                cb_2.setText("Order Assigned");
                                Cancel.setText("Cancel Order");
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                CancelTime.setVisibility(View.GONE);
                                status2_txt.setText(statusList.get(i).getMessage());
                                time2.setText(statusList.get(i).getCreateDate());
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("13")) {
                                trackNow.setEnabled(false);
                                trackNow.setVisibility(View.GONE);
                                Cancel2.setVisibility(View.GONE);
                                reschedule1.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                CancelTime.setVisibility(View.GONE);
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                status22_txt.setText(statusList.get(i).getMessage());
                                time22.setText(statusList.get(i).getCreateDate());
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("7")) {
                                trackNow.setEnabled(false);
                                trackNow.setVisibility(View.GONE);
                                Log.e("vkaka2", "visi");
                                reschedule.setVisibility(View.GONE);
                                reschedule1.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.GONE);
                                reschedule22.setVisibility(View.GONE);
                                Cancel2.setVisibility(View.VISIBLE);
                                Cancel.setVisibility(View.GONE);
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                status2_txt.setText(statusList.get(i).getMessage());
                                time2.setText(statusList.get(i).getCreateDate());
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("3")) {
                                trackNow.setEnabled(true);
                                reschedule.setVisibility(View.GONE);
                                reschedule1.setVisibility(View.GONE);
                                reschedule22.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.VISIBLE);
                                Cancel.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                Cancel2.setVisibility(View.GONE);
                                trackNow.setVisibility(View.VISIBLE);
                                CancelTime.setVisibility(View.GONE);
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                time3.setText(statusList.get(i).getCreateDate());
                                status3_txt.setText(statusList.get(i).getMessage());
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("4")) {
                                trackNow.setEnabled(true);
                                reschedule.setVisibility(View.GONE);
                                reschedule1.setVisibility(View.GONE);
                                reschedule22.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.GONE);
                                Cancel.setVisibility(View.GONE);
                                Cancel2.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                CancelTime.setVisibility(View.GONE);
                                trackNow.setVisibility(View.VISIBLE);
                                time4.setText(statusList.get(i).getCreateDate());
                                status4_txt.setText(statusList.get(i).getMessage());
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("11")) {
                                trackNow.setEnabled(true);
                                Cancel.setVisibility(View.GONE);
                                Cancel2.setVisibility(View.GONE);
                                CancelTime.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.GONE);
                                reschedule.setVisibility(View.GONE);
                                reschedule1.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                reschedule22.setVisibility(View.GONE);
                                trackNow.setVisibility(View.VISIBLE);
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                time5.setText(statusList.get(i).getCreateDate());
                                status5_txt.setText(statusList.get(i).getMessage());
                                tv_watch_live.setVisibility(View.VISIBLE);
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("12")) {
                                trackNow.setEnabled(false);
                                Cancel.setVisibility(View.GONE);
                                Cancel2.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.GONE);
                                CancelTime.setVisibility(View.GONE);
                                trackNow.setVisibility(View.GONE);
                                tv_watch_live.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                status6_txt.setText(statusList.get(i).getMessage());
                                time6.setText(statusList.get(i).getCreateDate());
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("5")) {
                                trackNow.setEnabled(false);
                                Cancel.setVisibility(View.GONE);
                                Cancel2.setVisibility(View.GONE);
                                reschedule3.setVisibility(View.GONE);
                                reschedule.setVisibility(View.GONE);
                                reschedule1.setVisibility(View.GONE);
                                reschedule22.setVisibility(View.GONE);
                                CancelTime.setVisibility(View.GONE);
                                trackNow.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                tv_watch_live.setVisibility(View.GONE);
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                time7.setText(statusList.get(i).getCreateDate());
                                status7_txt.setText(statusList.get(i).getMessage());
                                withoutNoShowOrderVisibility();


                            } else if (statue.contentEquals("10")) {

                                cb_8.setVisibility(View.VISIBLE);
                                v8.setVisibility(View.VISIBLE);
                                time8.setVisibility(View.VISIBLE);
                                status8_txt.setVisibility(View.VISIBLE);
                                reschedule3.setVisibility(View.GONE);
                                cb_2.setText("Order Assigned");
                                btn_order_delivered_pay_now.setVisibility(View.GONE);
                                time8.setText(statusList.get(i).getCreateDate());
                                status8_txt.setText(statusList.get(i).getMessage());

                                cb_5.setVisibility(View.GONE);
                                cb_6.setVisibility(View.GONE);
                                cb_7.setVisibility(View.GONE);
                                v5.setVisibility(View.GONE);
                                v6.setVisibility(View.GONE);
                                status5_txt.setVisibility(View.GONE);
                                status6_txt.setVisibility(View.GONE);
                                status7_txt.setVisibility(View.GONE);
                                time5.setVisibility(View.GONE);
                                time6.setVisibility(View.GONE);
                                time7.setVisibility(View.GONE);
                                tv_watch_live.setVisibility(View.GONE);
                                trackNow.setVisibility(View.GONE);

                            }


                            // Runs for every entry, including codes with no branch above, so boxes
                            // and colors follow each entry in order.
                            setCheckedMethod(statue);
                        }


                    }
                }
            }
        });


    }

    /**
     * Status entries of the last setUserOrder response.
     */
    List<Status> statusList = new ArrayList<>();
    /**
     * Orders shown in the picker. getTrackingUser replaces the list as a whole and may set it to
     * null.
     */
    List<Order> orders = new ArrayList<>();


    /**
     * Sends a cancel request for the current transactionId and orderId. It goes through
     * ApiClient.getClient(), while the other requests here use getClientCI(). On error code 0 it
     * hides Cancel, sets Status to "7" so both cancel buttons refuse a second request, and reloads
     * the history. Any other code shows the server message. A null body only hides the progress
     * dialog.
     */
    private void CancelOrder() {

        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("transaction_id", transactionId);
        map.put("order_id", orderId);
        map.put("function_name", "OrderCancel");
        ApiInterface call = ApiClient.getClient().create(ApiInterface.class);
        Call<OrderCancel> orderCallcall = call.CancelOrder(map);
        orderCallcall.enqueue(new Callback<OrderCancel>() {
            @Override
            public void onFailure(Call<OrderCancel> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);
                // On a network failure, the throwable's own message is shown.
                Toast.makeText(mActivity, "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<OrderCancel> call, Response<OrderCancel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.isSuccessful()) {

                    if (!(response.body() == null)) {
                        if (response.body().getErrorCode() == 0) {
                            data = response.body().getData();
                            Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
                            Cancel.setVisibility(View.GONE);
                            Status = "7";
                            setUserOrder(transactionId, custId);
                        } else {
                            Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }


                    }

                }
            }
        });

    }

    /**
     * Unchecks every stage box from cb_1 to cb_7 and turns their texts and lines grey. The picker
     * calls it before a new order is drawn, because setCheckedMethod only ever checks boxes.
     */
    private void setClear() {
        cb_1.setChecked(false);
        cb_1.setTextColor(mActivity.getResources().getColor(R.color.grey));
        v1.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_22.setChecked(false);
        cb_22.setTextColor(mActivity.getResources().getColor(R.color.grey));
        v22.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_2.setChecked(false);
        cb_2.setTextColor(mActivity.getResources().getColor(R.color.grey));
        v2.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_3.setChecked(false);
        cb_3.setTextColor(mActivity.getResources().getColor(R.color.grey));
        v3.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_4.setChecked(false);
        cb_4.setTextColor(mActivity.getResources().getColor(R.color.grey));
        v4.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_5.setChecked(false);
        cb_5.setTextColor(mActivity.getResources().getColor(R.color.grey));
        v5.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_6.setChecked(false);
        cb_6.setTextColor(mActivity.getResources().getColor(R.color.grey));
        cb_5.setTextColor(mActivity.getResources().getColor(R.color.grey));
        v6.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_6.setChecked(false);

        cb_7.setChecked(false);
        cb_7.setTextColor(mActivity.getResources().getColor(R.color.grey));

    }

    /**
     * Opens a date picker starting on the day captured in onCreateView. The minimum date is one
     * second before now, so today can be chosen but earlier days cannot. A picked date is written
     * to the dialog's text and to date, and the slots for it are loaded.
     */
    private void DateDialog(TextView get_date) {


        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so
                // month index 2 and day 9 give a year followed by -3-9.
                get_date.setText(i + "-" + (i1 + 1) + "-" + i2);
                date = get_date.getText().toString();
                getSlot(get_date.getText().toString());
            }
        };


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();


    }

    /**
     * Loads the free slots for the given date text. Only a response with succ true replaces
     * listSlotAvailable and rebuilds the slot list, so otherwise the dialog keeps showing the
     * previous day's slots. A network failure shows the server-problem text.
     */
    private void getSlot(String date) {

        ApiClient.getClientCI().create(ApiInterface.class).getSlotsAvailable(date).enqueue(new Callback<SlotAvailable>() {
            @Override
            public void onResponse(Call<SlotAvailable> call, Response<SlotAvailable> response) {
                if (response.isSuccessful() && response.body() != null && Boolean.TRUE.equals(response.body().getSucc())) {
                    listSlotAvailable = response.body().getData();
                    setPreferedAdapter();
                }
            }

            @Override
            public void onFailure(Call<SlotAvailable> call, Throwable t) {
                Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                Log.e("response", t.toString());
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    private void setPreferedAdapter() {
        // This local adapter is separate from the order-list adapter field. slotId is
        // handed in as the current pick and stays 0 until a slot is tapped.
        PreferredSlotAdapter adapter = new PreferredSlotAdapter(getActivity(), listSlotAvailable, slotId);
        adapter.setOnClickListener(new PreferredSlotAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(View caller, int position) {
                Log.e("Preffered Slot Pos", position + "");
                // slot_id keeps the id as text for the request. Integer.parseInt throws
                // NumberFormatException if the id is not a whole number.
                slot_id = listSlotAvailable.get(position).getId();
                slotId = Integer.parseInt(listSlotAvailable.get(position).getId());
            }
        });
        // Fills the list of the reschedule dialog opened most recently, since recyclerView is
        // reassigned each time one opens.
        recyclerView.setAdapter(adapter);
    }


    /**
     * Requests one page of the user's orders. A non-empty page replaces orders and advances
     * page_no. An empty or null page shows a message and leaves the screen. Any exception while
     * handling the response, such as a null body, is printed and shows a server problem message.
     */
    private void getTrackingUser() {
        mActivity.showProgressDialog(mActivity);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("user_id", user_id);
        map.put("page_no", String.valueOf(page_no));
        ApiInterface call = ApiClient.getClientCI().create(ApiInterface.class);
        Call<OrderTracker> orderTrackers = call.getOrderStatus(map);
        orderTrackers.enqueue(new Callback<OrderTracker>() {
            @Override
            public void onFailure(Call<OrderTracker> call, Throwable t) {
                mActivity.hideProgressDialog(mActivity);

            }

            @Override
            public void onResponse(Call<OrderTracker> call, Response<OrderTracker> response) {
                try {

                    mActivity.hideProgressDialog(mActivity);
                    // A null body makes getOrder throw here, so the catch below handles it.
                    orders = response.body().getOrder();
                    if (orders != null && orders.size() > 0) {
                        flag_loading = false;
                        page_no = page_no + 1;
                    } else {
                        Toast.makeText(mActivity, "No Previous Order Found", Toast.LENGTH_SHORT).show();
                        // With no orders to show, the fragment leaves the screen at once through
                        // the host's back handling.
                        mActivity.onBackPressed();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                }


            }
        });


    }


    /**
     * Looks up whether an id is already linked for the value stored under AppConstant.LOG_Must_Id.
     * If getErr is 1, a dialog offers Yes, which opens the id prompt, and No, which asks for an
     * amount when i is 1. Any other err value goes straight to the id prompt. A null body shows
     * the server-problem text.
     */
    private void extraPower(int i) {
        mActivity.showProgressDialog(mActivity);
        ApiClient.getClientCI().create(ApiInterface.class).getLinkage(MySharedPreferences.getString(mActivity,
                AppConstant.LOG_Must_Id)).enqueue(new Callback<LinkingModel>() {
            @Override
            public void onResponse(Call<LinkingModel> call, Response<LinkingModel> response) {
                mActivity.hideProgressDialog(mActivity);
                if (response.body() == null) {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getErr() == 1) {
                    androidx.appcompat.app.AlertDialog.Builder mbuilder;
                    mbuilder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
                    mbuilder.setTitle("XtraPOWER id is already linked");
                    mbuilder.setMessage("Do you want to update it?");

                    mbuilder.setPositiveButton("Yes", (dialogInterface, which) -> {
                        showAlertForGettingUserExtraPowerAccount();
                        dialogInterface.dismiss();
                    });

                    mbuilder.setNegativeButton("No", (dialogInterface, which) -> {
                        // Only callers that pass 1 get the amount prompt. For any other value, No
                        // just closes the dialog.
                        if (i == 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setTitle("XTRAPOWER");
                            builder.setMessage("Enter Amount For Payment");
                            final EditText input = new EditText(mActivity);
                            builder.setView(input);

                            builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // An empty amount does nothing. Otherwise the typed text is
                                    // passed unparsed with the current order, transaction and user
                                    // ids to WebViewPayment.
                                    if (!input.getText().toString().equals("")) {
                                        Intent intent = new Intent(mActivity, WebViewPayment.class);
                                        intent.putExtra("totalPaywable", input.getText().toString());
                                        intent.putExtra("order_id", orderId);
                                        intent.putExtra("transaction_id", transactionId);
                                        intent.putExtra("user_id", user_id);
                                        intent.putExtra("quantity", "");
                                        intent.putExtra("fuel_id", "3");
                                        intent.putExtra("phone", "");
                                        startActivity(intent);

                                    }
                                }
                            });

                            builder.show();
                        }
                        dialogInterface.dismiss();
                    });
                    mbuilder.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setTitle("XTRAPOWER");
                    builder.setMessage("Enter XTRAPOWER Id");
                    final EditText input = new EditText(mActivity);
                    builder.setView(input);

                    builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty id is ignored. Otherwise WebViewPayment is opened with the
                            // typed id.
                            if (!input.getText().toString().equals("")) {
                                SetEXTRAPowerId(input.getText().toString());
                            }
                        }
                    });

                    builder.show();
                }
            }

            @Override
            public void onFailure(Call<LinkingModel> call, Throwable t) {
                // The host may be gone by the time a failure arrives, so the progress dialog is
                // hidden only when mActivity is still set.
                if (mActivity != null)
                    mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Opens WebViewPayment with the typed id and a marker extra. No order or transaction ids are
     * sent.
     */
    private void SetEXTRAPowerId(String id) {
        Intent intent = new Intent(mActivity, WebViewPayment.class);
        intent.putExtra("paymentextra", "extrapower");
        intent.putExtra("extreapowerId", id);
        startActivity(intent);
    }

    /**
     * The same id prompt as the else branch of extraPower, reached through the Yes choice of the
     * already-linked dialog.
     */
    private void showAlertForGettingUserExtraPowerAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("XTRAPOWER");
        builder.setMessage("Enter XTRAPOWER Id");
        final EditText input = new EditText(mActivity);
        builder.setView(input);

        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!input.getText().toString().equals("")) {
                    SetEXTRAPowerId(input.getText().toString());
                }
            }
        });

        builder.show();
    }

    /**
     * Undoes the code "10" layout: the rows for codes "11", "12" and "5" are shown again and the
     * cb_8 row is hidden. Every setUserOrder branch except "10" calls it, so the last entry
     * decides which layout stays.
     */
    private void withoutNoShowOrderVisibility() {
        cb_5.setVisibility(View.VISIBLE);
        cb_6.setVisibility(View.VISIBLE);
        cb_7.setVisibility(View.VISIBLE);
        v5.setVisibility(View.VISIBLE);
        v6.setVisibility(View.VISIBLE);
        status5_txt.setVisibility(View.VISIBLE);
        status6_txt.setVisibility(View.VISIBLE);
        status7_txt.setVisibility(View.VISIBLE);
        time5.setVisibility(View.VISIBLE);
        time6.setVisibility(View.VISIBLE);
        time7.setVisibility(View.VISIBLE);

        cb_8.setVisibility(View.GONE);
        v8.setVisibility(View.GONE);
        time8.setVisibility(View.GONE);
        status8_txt.setVisibility(View.GONE);
    }

}
