/*
 * Loads the user's orders into a picker and, for the picked order, fetches a status history whose
 * codes tick a checkbox timeline and decide which cancel, reschedule, tracking and payment views
 * show. onCreateView binds views through setViews, wires the four reschedule dialogs and requests
 * the first order page; onResume wires tracking, the order picker and both cancel buttons. Picking
 * an order runs setClear, then takeUpOrder, whose setUserOrder reply walks each status entry
 * through a visibility branch and then setCheckedMethod, which ticks rows and calls
 * checkBackground to colour them. The selected order's ids, the orders list and the chosen
 * reschedule date and slot are fields shared by all these callbacks, so an order must be taken up
 * before cancel, refresh, live view or reschedule have ids to send.
 */
package com.obnedor.fillnows.fragment;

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
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.LiveFuelingActivity;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.activity.VehicleTrackingActivity;
import com.obnedor.fillnows.activity.WebViewPayment;
import com.obnedor.fillnows.adapter.CustomAdapter;
import com.obnedor.fillnows.adapter.PreferredSlotAdapter;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.LinkingModel;
import com.obnedor.fillnows.model.OrderCancel;
import com.obnedor.fillnows.model.Reschdulemode;
import com.obnedor.fillnows.model.SlotAvailable.SlotAvailable;
import com.obnedor.fillnows.model.SlotAvailable.SlotAvailableData;
import com.obnedor.fillnows.model.Tracking.Order;
import com.obnedor.fillnows.model.Tracking.OrderStatus;
import com.obnedor.fillnows.model.Tracking.OrderTracker;
import com.obnedor.fillnows.model.Tracking.Status;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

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
 * Order tracking screen inside NavigationDrawerActivity. It lists the user's orders, shows one
 * order's delivery timeline as checkboxes with connecting lines, and offers cancel, reschedule,
 * live tracking and XtraPOWER payment depending on the latest delivery status.
 */
public class FragmentTracking extends Fragment {
    /**
     * Static, so the picker adapter is shared across instances. It is cleared when an instance
     * is destroyed.
     */
    private static CustomAdapter adapter;
    /**
     * Shows the ticket id of the order last taken up by takeUpOrder. Taps land on the surrounding
     * frame orderSpinnerlayouts, which opens the order picker.
     */
    TextView locationSpinner;
    /**
     * Timeline checkboxes, one per status row. cb_6 is bound to the order-delivered row and cb_8
     * to the extra row that only a code "10" entry shows. setCheckedMethod ticks them; setClear
     * unticks all of them except cb_8.
     */
    CheckBox cb_1,cb_2,cb_22,cb_3,cb_4,cb_5,cb_6,cb_7,cb_8;
    /**
     * Action views whose visibility setUserOrder sets per status code. Cancel is bound to cancel_2
     * and Cancel2 to cancel_1, and both send the same cancel request. trackNow opens vehicle
     * tracking, and each of the four reschedule views opens the same reschedule dialog.
     */
    TextView Cancel,trackNow,Cancel2,CancelTime,reschedule,reschedule1,reschedule3,reschedule22;
    /**
     * Timestamp views, one per row, filled from getCreateDate of the matching status entry. time6
     * belongs to the order-delivered row.
     */
    private TextView time1,time2,time3,time4,time5,time6,time7,time22;
    private TextView time8;
    /**
     * Message views, one per row, filled from getMessage of the matching status entry and emptied
     * when another order is picked from the list.
     */
    private TextView status1_txt;
    private TextView status2_txt;
    private TextView status22_txt;
    private TextView status3_txt;
    private TextView status4_txt;
    private TextView status5_txt;
    private TextView status6_txt;
    private TextView status7_txt;
    private TextView status8_txt;
    /**
     * Made visible only by a code "11" entry and hidden by codes "5", "10" and "12" and by a new
     * pick. A tap opens LiveFuelingActivity.
     */
    TextView tv_watch_live;
    /**
     * Connecting lines between rows, turned green by checkBackground and grey by setClear. v6
     * belongs to the order-delivered row and v8 to the code "10" row.
     */
    View v1,v2,v22,v3,v4,v5,v6,v8;
    /**
     * Frame around the ticket text. Its click listener, set in onResume, builds the order picker
     * dialog from the current orders list.
     */
    private FrameLayout orderSpinnerlayouts;
    /**
     * Host activity, cast from getActivity in onCreateView. Progress dialogs, toasts, resources
     * and toolbar changes all go through it, so every callback assumes it is set.
     */
    private NavigationDrawerActivity mActivity;
    /**
     * Pull-to-refresh wrapper. Its listener reloads the tracking of whichever order is currently
     * selected.
     */
    SwipeRefreshLayout swipeLayout;
    /**
     * Next page to request. It starts at 1 and advances after each non-empty response.
     */
    int page_no=1;
    /**
     * String form of the slot last tapped in the reschedule list, sent as is by reschedule. It
     * stays "" until a slot is tapped and keeps its value across dialogs.
     */
    String slot_id="";
    /**
     * The same slot id parsed to int. It is 0 until a slot is tapped and is handed to
     * PreferredSlotAdapter each time the slot list is rebuilt.
     */
    int slotId;
    /**
     * Slot list of the reschedule dialog opened last. It is assigned when a dialog opens, which is
     * before its date text can be tapped, so getSlot always finds a list to fill.
     */
    RecyclerView recyclerView;
    /**
     * Status history of the selected order. Each successful setUserOrder reply replaces it, and
     * its entries are walked in order to redraw the timeline.
     */
    List<Status>statusList=new ArrayList<>();
    /**
     * Orders from the latest getTrackingUser page. The picker adapter and the notification match
     * both index into this list, so a position always refers to the page that arrived last.
     */
    List<Order> orders = new ArrayList<>();
    /**
     * Free slots for the picked day, null until the first successful getSlot. Slot clicks read ids
     * from it by adapter position.
     */
    private ArrayList<SlotAvailableData> listSlotAvailable;
    /**
     * statue holds the delivery status of the last tracking entry processed.
     */
    String statue,user_id;
    /**
     * Picker list view, assigned each time the picker dialog is built. It is null until the picker
     * has been opened once, which the notification handler checks.
     */
    ListView orderListView;
    /**
     * Set back to false whenever a non-empty order page arrives.
     */
    private boolean flag_loading=false;
    /**
     * Identity of the selected order, all set together by takeUpOrder and read by cancel,
     * reschedule, payment, live view, tracking and refresh. data keeps the payload of the last
     * successful cancel.
     */
    private String ticketId,transactionId,orderId,custId,data;
    /**
     * List status of the selected order, checked by the cancel buttons. It starts as "" so nothing
     * is treated as cancelled before an order is picked.
     */
    private String Status="";
    /**
     * Pay-now view; a tap runs extraPower(1). Every status branch in setUserOrder hides it, so it
     * stays hidden once any handled entry has been drawn.
     */
    private TextView btn_order_delivered_pay_now;
    /**
     * Read once in onCreateView. day, month and year then hold today's date for the picker, month
     * zero-based as Calendar returns it, which is what DatePickerDialog expects.
     */
    private Calendar mCalendar;
    private int day;
    private int month;
    private int year;
   /**
    * Reschedule date as DateDialog wrote it. It is reset to null each time a reschedule dialog
    * opens, so only a day picked in that dialog is sent.
    */
   String date;
    /**
     * Vehicle id of the selected order, passed to LiveFuelingActivity. It starts as "" before any
     * order is taken up.
     */
    private String vehicleId="";
    /**
     * Context received in onAttach. reschedule casts it to AppCompatActivity to go back after a
     * successful request.
     */
    private Context context;
    /**
     * Cancel date from the picked list entry. It is overwritten only when the entry carries one.
     */
    private String CancelDate;

    /**
     * Cancels the selected order by transaction and order id. On errorCode 0 it hides the Cancel
     * button, marks the order cancelled and reloads the tracking so the new status shows. A
     * non-zero errorCode only shows the server message. An unsuccessful HTTP response only hides
     * the progress dialog.
     */
    private void CancelOrder(){
        // The progress dialog is hidden first thing in both callbacks, so it closes whatever the
        // outcome.
        mActivity.showProgressDialog(mActivity);
        // Request body: the selected order's transaction and order ids plus function_name
        // "OrderCancel". Both ids are null if no order has been taken up yet.
        HashMap<String,String> map=new HashMap<>();
        map.put("transaction_id",transactionId);
        map.put("order_id",orderId);
        map.put("function_name","OrderCancel");
        // Goes through ApiClient.getClient, while every other request in this class uses
        // getClientCI.
        ApiClient.getClient()
                .create(ApiInterface.class)
                .CancelOrder(map)
                .enqueue(new Callback<OrderCancel>() {
                    @Override
                    public void onFailure(Call<OrderCancel> call, Throwable t) {
                        mActivity.hideProgressDialog(mActivity);
                        // Network failure: the throwable's message is shown as it is, with no
                        // retry.
                        Toast.makeText(mActivity, ""+t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    @Override
                    public void onResponse(Call<OrderCancel> call, Response<OrderCancel> response) {
                        mActivity.hideProgressDialog(mActivity);
                        if (response.isSuccessful() && response.body()!=null){
                            // errorCode 0 is the only value handled as success; any other value
                            // just shows the message and leaves the screen unchanged.
                            if (response.body().getErrorCode()==0) {
                                data = response.body().getData();
                                Toast.makeText(mActivity, "" + response.body().getMsg(), Toast.LENGTH_LONG).show();
                                Cancel.setVisibility(View.GONE);
                                // With Status set to "7", the next tap on either cancel button
                                // reports the order as already cancelled and sends nothing.
                                Status="7";
                                setUserOrder(transactionId, custId);
                            }else{
                                Toast.makeText(mActivity, ""+response.body().getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });


    }

    /**
     * Opens a date picker starting at the stored current date. The chosen date is written into
     * textView as year-month-day without zero padding, for example the 5th of March gives
     * "yyyy-3-5". That text is stored in date and used to fetch the free slots for that day.
     */
    private void DateDialog(final TextView textView) {
        {
            // Fires once per confirmed pick. Dismissing the picker leaves date, the text and the
            // slot list as they were.
            DatePickerDialog.OnDateSetListener o = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based, hence the +1: January arrives as 0 and is
                    // written as 1.
                    textView.setText(year + "-"
                            + (monthOfYear + 1) + "-" + dayOfMonth);
                    // The only place date gets a value; reschedule later sends it.
                    date=textView.getText().toString();
                    getSlot(textView.getText().toString());
                }
            };
            // Always opens on the day captured in onCreateView, not on the day picked last,
            // because the listener's parameters shadow the fields without updating them.
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), o, year, month, day);
            // The minimum is one second before now, so past days cannot be chosen while today
            // stays selectable.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            // Each tap on the date text opens a new picker.
            dialog.show();
        }
    }

    /**
     * Starts WebViewPayment in its "extrapower" mode, passing the entered id under the key
     * "extreapowerId". Both keys must match what WebViewPayment reads.
     */
    private void SetEXTRAPowerId(String extraPowerId) {
        // Only the mode and the typed id are passed; none of the selected order's ids go along.
        Intent intent = new Intent(mActivity, WebViewPayment.class);
        intent.putExtra("paymentextra", "extrapower");
        intent.putExtra("extreapowerId", extraPowerId);
        startActivity(intent);
    }

    /**
     * Colours the timeline rows green up to the row for the given code. Each branch tests
     * isChecked on its own checkbox, so it only has an effect after setCheckedMethod has ticked
     * that box. Calling it before the setChecked calls leaves every row grey. Only the first
     * matching branch runs.
     */
    private void checkBackground(String rec) {
        // Worked case: setCheckedMethod("3") ticks cb_1, cb_2, cb_22 and cb_3 and then calls this
        // with "3". The first three tests fail on their codes, the cb_3 branch matches, and cb_1,
        // cb_2, cb_3 and v1 to v3 turn green while cb_22 keeps its colour.
        Log.e("backg", rec);
            // Code "0": only the first row and its line.
            if (cb_1.isChecked() && rec.contentEquals("0")) {
                Log.e("backg",Status);
                cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            } else if (cb_22.isChecked()&& rec.contentEquals("13")) {
                // Code "13": rows 1 and 22 with lines v1 and v22.
                cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                cb_22.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
                v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            } else if (cb_2.isChecked() && rec.contentEquals("2")) {

                // Code "2": rows 1, 2 and 22 with lines v1, v2 and v22.
                cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                cb_22.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                v22.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
                v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
                v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            } else if (cb_3.isChecked() && rec.contentEquals("3")) {

                // Code "3": rows 1 to 3 and lines v1 to v3; cb_22 and v22 are left as they are.
                cb_1.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                cb_3.setTextColor(mActivity.getResources().getColor(R.color.c_green));
                v1.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
                v2.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
                v3.setBackgroundColor(mActivity.getResources().getColor(R.color.c_green));
            } else if (cb_4.isChecked() && rec.contentEquals("4")) {

                // Code "4": rows 1 to 4 plus cb_22, and lines v1 to v4 plus v22.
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
            } else if (cb_5.isChecked() && rec.contentEquals("11")) {

                // Code "11": rows up to cb_5 turn green, but lines only up to v4, so v5 stays
                // grey.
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
            } else if (cb_6.isChecked() && rec.contentEquals("12")) {

                // Code "12": rows up to cb_6 and lines up to v5.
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
            } else if (cb_7.isChecked() && rec.contentEquals("5")) {

                // Code "5": every standard row up to cb_7 and every line up to v6.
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

            } else if (cb_2.isChecked() && rec.contentEquals("7")) {
                // Cancelled order: row 2 turns red and its line grey. rec must be exactly "7"
                // here, while setCheckedMethod sends any code containing "7" to its cancelled
                // branch.
                cb_2.setTextColor(mActivity.getResources().getColor(R.color.c_gplus_red));
                v2.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));
            }



    }

    /**
     * With i == 1, declining to update an already linked XtraPOWER id continues to the amount
     * prompt for payment. With any other i it just closes. getErr() == 1 is treated as "already
     * linked", as the dialog title states. Any other value asks for a new id.
     */
    private void extraPower(int i) {
        // The progress dialog covers the linkage lookup and is hidden in both callbacks.
        mActivity.showProgressDialog(mActivity);

        // Linkage is looked up for the id stored under AppConstant.LOG_Must_Id, not for user_id.
        ApiClient
                .getClientCI()
                .create(ApiInterface.class)
                .getLinkage(MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id))
                .enqueue(new Callback<LinkingModel>() {
                    @Override
                    public void onResponse(@NonNull Call<LinkingModel> call, @NonNull Response<LinkingModel> response) {
                        mActivity.hideProgressDialog(mActivity);
                        // A null body, as from an unsuccessful HTTP reply, ends here with a
                        // server-problem toast and no dialog.
                        if (response.body() == null) {
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Already linked: the user chooses between entering a new id and, for the
                        // pay-now path, going on to pay.
                        if (response.body().getErr() == 1) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
                            builder.setTitle("XtraPOWER id is already linked");
                            builder.setMessage("Do you want to update it?");
                            // Yes leads to the same id prompt used when nothing is linked.
                            builder.setPositiveButton("Yes", (dialog, which) -> {
                                showAlertForGettingUserExtraPowerAccount();
                                dialog.dismiss();
                            });
                            builder.setNegativeButton("No", (dialog, which) -> {
                                // The pay-now button passes 1, which is what leads to the amount
                                // prompt; with any other value No only closes the dialog.
                                if (i==1) {
                                    AlertDialog.Builder pamentBuilder = new AlertDialog.Builder(mActivity);
                                    pamentBuilder.setTitle("XTRAPOWER");
                                    pamentBuilder.setMessage("Enter Amount For Payment");
                                    final EditText input = new EditText(mActivity);
                                    pamentBuilder.setView(input);

                                    pamentBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // An empty amount closes the prompt without starting
                                            // the payment screen.
                                            if (!input.getText().toString().equals("")){
                                                // Payment extras: the typed amount as totalPaywable,
                                                // the selected order's ids and user_id, fuel_id
                                                // fixed at "3", and quantity and phone left empty.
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
                                    // The amount prompt only appears after No on the linked-id
                                    // dialog.
                                    pamentBuilder.show();
                                }
                                dialog.dismiss();
                            });
                            builder.show();
                        } else {
                            // Not linked, or any getErr other than 1: the user is asked for an id
                            // straight away.
                            AlertDialog.Builder pamentBuilder = new AlertDialog.Builder(mActivity);
                            pamentBuilder.setTitle("XTRAPOWER");
                            pamentBuilder.setMessage("Enter XTRAPOWER Id");
                            final EditText input = new EditText(mActivity);
                            pamentBuilder.setView(input);
                            pamentBuilder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // An empty id is ignored. Otherwise the id is handed to
                                    // WebViewPayment through SetEXTRAPowerId.
                                    if (!input.getText().toString().equals("")) {
                                        SetEXTRAPowerId(input.getText().toString());
                                    }
                                }
                            });
                            pamentBuilder.show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<LinkingModel> call, @NonNull Throwable t) {
                        // Failure only hides the progress dialog; no message is shown.
                        if (mActivity != null) {
                            mActivity.hideProgressDialog(mActivity);
                        }
                    }
                });
    }

    /**
     * Fetches free slots for the given day. Only a body with getSucc() true replaces the list and
     * rebuilds the adapter. Anything else keeps the old list on screen.
     */
    private void getSlot( String Date) {
        // No progress dialog is shown while slots load; the list in the open dialog simply updates
        // when the reply arrives.
        ApiClient.getClientCI()
                .create(ApiInterface.class)
                .getSlotsAvailable(Date)
                .enqueue(new Callback<SlotAvailable>() {
                    @Override
                    public void onResponse(Call<SlotAvailable> call, Response<SlotAvailable> response) {
                        // getSucc must be true as well as the body non-null; a false flag leaves
                        // the previous day's slots on screen.
                        if (response.body() != null && response.body().getSucc()){
                            // A new day replaces the slot list as a whole, while slot_id and
                            // slotId keep the previous choice until another slot is tapped.
                            listSlotAvailable=response.body().getData();
                            setPreferedAdapter();
                        }
                    }

                    @Override
                    public void onFailure(Call<SlotAvailable> call, Throwable t) {
                        // Failure shows a server-problem toast and logs the throwable.
                        Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        Log.e("response",t.toString());
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }

    /**
     * Requests one page of the user's orders and stores it in orders for the picker and the
     * notification match. An empty first page means there is nothing to track, so the screen is
     * left.
     */
    private void getTrackingUser() {
        mActivity.showProgressDialog(mActivity);

        // Request body: user_id and the page number as text.
        HashMap<String, String> map = new HashMap<>();
        // user_id is read from shared preferences in onCreateView.
        map.put("user_id", user_id);
        // The first call sends "1"; each later call in the same instance sends the next page.
        map.put("page_no", String.valueOf(page_no));

        ApiClient
                .getClientCI()
                .create(ApiInterface.class)
                .getOrderStatus(map)
                .enqueue(new Callback<OrderTracker>() {
                    @Override
                    public void onResponse(@NonNull Call<OrderTracker> call, @NonNull Response<OrderTracker> response) {
                        // Any exception in handling, including a null body, is printed and
                        // reported with a toast. The progress dialog is hidden first so it does
                        // not stay up in that case.
                        try {
                            // Hidden before the body is read, so a null body cannot leave the
                            // dialog up.
                            mActivity.hideProgressDialog(mActivity);
                            // Each response replaces orders rather than appending to it, even
                            // though page_no advances.
                            orders = response.body().getOrder();
                            // page_no only advances on a non-empty page. An empty or null list
                            // leaves the screen through onBackPressed after the toast.
                            if (orders != null && orders.size() > 0) {
                                flag_loading = false;
                                page_no = page_no + 1;
                            } else {
                                Toast.makeText(mActivity, "No Previous Order Found", Toast.LENGTH_SHORT).show();
                                mActivity.onBackPressed();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderTracker> call, Throwable t) {
                        // On failure orders keeps its earlier value, which on first load is the
                        // empty list, so the picker then shows nothing.
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }

    /**
     * Sends the chosen date, slot and current transaction. slot_id is still "" if no slot was
     * tapped, and date is null if no date was picked. On success the host activity goes back,
     * which relies on context being an AppCompatActivity. Failures show a toast.
     */
    private void reschedule() {
        // No progress dialog is shown; the calling dialog is already dismissed while the request
        // runs.
        ApiClient.getClientCI().create(ApiInterface.class)
                .getrescheduleslot(
                        date,
                        slot_id,
                        transactionId).enqueue(new Callback<Reschdulemode>() {
            @Override
            public void onResponse(Call<Reschdulemode> call, Response<Reschdulemode> response) {
                if (response.isSuccessful() && response.body() != null){
                    // Compared with Boolean.TRUE so a null flag counts as failure instead of
                    // throwing on unboxing.
                    if (Boolean.TRUE.equals(response.body().getSucc())){
                        // Success shows the server message and then leaves the screen.
                        Toast.makeText(mActivity, ""+response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
                        ((AppCompatActivity)context).onBackPressed();
                    } else {
                        Toast.makeText(mActivity, ""+response.body().getPublicMsg(), Toast.LENGTH_SHORT).show();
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
     * Maps one delivery status code to the timeline checkboxes. Checks only accumulate here and
     * are never unchecked, so feeding several codes in a row leaves the union of their rows
     * ticked. setClear is what resets them before a different order is shown. Codes not listed
     * change nothing.
     */
    private void setCheckedMethod(String rec) {
        // Worked case: entries "0", "2", "3" in turn tick cb_1, then add cb_2 and cb_22, then add
        // cb_3. After the last call rows 1, 2, 22 and 3 are ticked, and checkBackground for "3"
        // turns rows 1 to 3 green.
        Log.e("checkke", "check"+rec);
            // "0" and "2" are tested with exact matches before the contains tests below, so they
            // never reach the cancelled branch.
            if (rec.contentEquals("0")) {
                // Code "0": first row ticked, Cancel2 labelled for cancelling and reschedule22
                // hidden.
                Cancel2.setText("Cancel Order");
                cb_1.setChecked(true);
                reschedule22.setVisibility(View.GONE);
                Log.e("checkCb1", "check0"+rec);
                checkBackground(rec);

            }
            else if (rec.contentEquals("2")) {
                // Code "2": rows 1, 2 and 22, with Cancel labelled for cancelling.
                Cancel.setText("Cancel Order");
                cb_1.setChecked(true);
                cb_2.setChecked(true);
                cb_22.setChecked(true);

                checkBackground(rec);
            }
            else if (rec.contains("7")) {
                // Tested with contains, so any code holding a 7 takes this branch; cb_2 is
                // relabelled as the cancel row and ticked, and Cancel2 reads as cancelled.
                Cancel2.setText(" Order Cancelled");
                cb_2.setText("Order Cancel");
                cb_2.setChecked(true);
                checkBackground(rec);
            }

            else if (rec.contains("13")) {
                // Also tested with contains and after the "7" test, so a code holding both digit
                // groups is handled as cancelled. Rows 1 and 22 are ticked and both cancel views
                // read as cancelled.
                cb_1.setChecked(true);
                cb_22.setChecked(true);
                Log.e("check", "check13"+statue);
                Cancel2.setText(" Order Cancel");
                Cancel.setText(" Order Cancel");
                checkBackground(rec);

            }

            else if (rec.contentEquals("3")) {

                    // Code "3": adds the third row to rows 1, 2 and 22.
                    cb_1.setChecked(true);
                    cb_2.setChecked(true);
                    cb_22.setChecked(true);

                    cb_3.setChecked(true);
                    checkBackground(rec);



            }
            else if (rec.contentEquals("4")) {
                // Code "4": rows 1 to 4 plus row 22.
                cb_1.setChecked(true);
                cb_2.setChecked(true);
                cb_22.setChecked(true);

                cb_3.setChecked(true);
                cb_4.setChecked(true);

                checkBackground(rec);

            }
            else if (rec.contentEquals("5")) {

                        // Code "5": ticks every standard row up to cb_7.
                        cb_1.setChecked(true);
                        cb_2.setChecked(true);
                        cb_22.setChecked(true);

                        cb_3.setChecked(true);
                        cb_4.setChecked(true);
                        cb_5.setChecked(true);
                        cb_6.setChecked(true);
                        cb_7.setChecked(true);
                         checkBackground(rec);
            }

            else if (rec.contentEquals("11")) {



                        // Code "11": rows 1 to 5 plus row 22.
                        cb_1.setChecked(true);
                        cb_2.setChecked(true);
                        cb_22.setChecked(true);

                        cb_3.setChecked(true);
                        cb_4.setChecked(true);
                        cb_5.setChecked(true);
                        checkBackground(rec);


            }

            else if (rec.contentEquals("12")) {

                        // Code "12": rows up to cb_6, leaving cb_7 unticked.
                        cb_1.setChecked(true);


                cb_22.setChecked(true);
                cb_2.setChecked(true);
                        cb_3.setChecked(true);
                        cb_4.setChecked(true);
                        cb_5.setChecked(true);

                        cb_6.setChecked(true);
                        checkBackground(rec);


            }

    }

    /**
     * Returns every timeline checkbox, its text and its connecting line to unchecked grey. It must
     * run before setCheckedMethod for a newly picked order.
     */
    private void setClear() {
        // cb_8 is not touched here. Its visibility is set by the code "10" branch of setUserOrder
        // and by withoutNoShowOrderVisibility.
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
        // v6 is greyed here; cb_7 is unticked and greyed but has no line of its own.
        v6.setBackgroundColor(mActivity.getResources().getColor(R.color.grey));

        cb_6.setChecked(false);

        cb_7.setChecked(false);
        cb_7.setTextColor(mActivity.getResources().getColor(R.color.grey));

    }

    /**
     * Rebuilds the slot list in whichever reschedule dialog last assigned recyclerView. slotId is
     * passed so the adapter can mark the previously chosen slot.
     */
    private void setPreferedAdapter() {
        // Built over the field listSlotAvailable, so the click handler always reads ids from the
        // list this adapter shows.
        PreferredSlotAdapter adapter1 = new PreferredSlotAdapter(
                getActivity(),
                listSlotAvailable,
                slotId);
        // A tap only records the slot; the request is sent later from the dialog's button.
        adapter1.setOnClickListener(new PreferredSlotAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                Log.e("Preffered Slot Pos", "" + pos);
                // The string form is what reschedule sends. The int form only feeds the next
                // adapter rebuild. parseInt throws if the id is not numeric.
                slot_id = listSlotAvailable.get(pos).getId();
                slotId = Integer.parseInt(listSlotAvailable.get(pos).getId());


            }
        });
        // Replaces any adapter from an earlier day in the same dialog.
        recyclerView.setAdapter(adapter1);
    }

    /**
     * Takes up an order from the picker list or a notification: keeps its ids and status, shows
     * its ticket id and loads its tracking.
     */
    private void takeUpOrder(Order order) {
        // All six fields are overwritten together, so every later action uses the new order's ids.
        ticketId = order.getTicket_id();
        transactionId = order.getTransactionId();
        orderId = order.getOrderId();
        custId = order.getCustId();
        // getStaus gives the list status that both cancel buttons check.
        Status = order.getStaus();
        vehicleId = order.getVehicleId();
        locationSpinner.setText(ticketId);
        // Tracking for the new ids is requested at once. The picker runs setClear before this; the
        // notification path does not.
        setUserOrder(transactionId, custId);
    }

    /**
     * Fetches the status history for one order and redraws the timeline and action buttons from
     * it. Called on order pick, pull-to-refresh, matching notification and after a successful
     * cancel. A progress dialog is shown for the whole request.
     */
    private void setUserOrder(String trans_id, String custId) {
        // The progress dialog covers the whole request and is hidden in both callbacks.
        mActivity.showProgressDialog(mActivity);

        HashMap<String, String> map = new HashMap<>();
        // Both keys carry the ids of the order being redrawn; when nothing has been picked they
        // are null.
        map.put("transaction_id", trans_id);
        map.put("cust_id", custId);
        map.toString();

        ApiClient
                .getClientCI()
                .create(ApiInterface.class)
                .getOrderTracking(map)
                .enqueue(new Callback<OrderStatus>() {
                    @Override
                    public void onResponse(@NonNull Call<OrderStatus> call, @NonNull retrofit2.Response<OrderStatus> response) {
                        // Hidden before the body is read, so an empty history still closes it.
                        mActivity.hideProgressDialog(mActivity);
                        if (response.isSuccessful()) {
                            // A successful response with a null status list only shows a toast.
                            // The timeline keeps whatever was on screen.
                            statusList = response.body().getStatus();
                            // A null list only shows a toast; the timeline keeps whatever was on
                            // screen.
                            if (statusList == null) {
                                Toast.makeText(mActivity, "No Information available", Toast.LENGTH_LONG).show();
                            } else
                                for (int i=0;i<statusList.size();i++) {


                                    // statue keeps the last entry's code after the loop. Each
                                    // entry fills its own row's text, but the action views left on
                                    // screen are those set by the last entry whose code has a
                                    // branch below.
                                    statue=statusList.get(i).getDeliveryStatus();

                                    // Worked case: entries "0", "2", "3" fill rows 1, 2 and 3 in
                                    // turn, and the code "3" branch runs last, leaving trackNow
                                    // visible and enabled, reschedule3 visible and both cancel
                                    // views hidden.
                                    Log.e("rec", "rec"+statue);

                                    // Code "0" offers Cancel2 and reschedule1 and hides tracking.
                                    // Only the first row's message and time are filled.
                                    if (statue.contentEquals("0")) {
                                        // Tracking is disabled and hidden until the order reaches
                                        // code "3", "4" or "11".
                                        trackNow.setEnabled(false);
                                        Cancel2.setVisibility(View.VISIBLE);
                                        reschedule1.setVisibility(View.VISIBLE);
                                        reschedule3.setVisibility(View.GONE);
                                        Cancel2.setText("Cancel Order");
                                        Cancel.setVisibility(View.GONE);
                                        reschedule.setVisibility(View.GONE);
                                        CancelTime.setVisibility(View.GONE);
                                        cb_2.setText("Order Assigned");
                                        Log.e("rec", "rec"+statue);

                                        trackNow.setVisibility(View.GONE);


                                        btn_order_delivered_pay_now.setVisibility(View.GONE);


                                        status1_txt.setText(statusList.get(i).getMessage());
                                        time1.setText(statusList.get(i).getCreateDate());

                                        withoutNoShowOrderVisibility();

                                    }
                                    else if (statue.contentEquals("2")) {
                                        // Code "2": Cancel and reschedule take over from Cancel2
                                        // and reschedule1, and row 2 gets the entry's text.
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

                                    }
                                    else if (statue.contentEquals("13")) {
                                        // Code "13": hides Cancel2, reschedule1 and reschedule3
                                        // but leaves Cancel and reschedule as an earlier entry set
                                        // them; its text goes to row 22.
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
                                        // Code "7": only Cancel2 stays visible. Its message
                                        // replaces row 2's text, so a cancelled order shows the
                                        // cancel note where the assignment note would be.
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


                                    }
                                    else if (statue.contentEquals("3")) {
                                        // Code "3": tracking is enabled and shown, and reschedule3
                                        // is the only reschedule view left.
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

                                    }
                                    else if (statue.contentEquals("4")) {
                                        // Code "4": tracking stays, while every cancel and
                                        // reschedule view is hidden.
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
                                    }
                                    else if (statue.contentEquals("11")) {
                                        // Code "11": tracking plus the live view, which only this
                                        // code makes visible.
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


                                    }
                                    else if (statue.contentEquals("12")) {
                                        // Code "12": hides tracking and the live view and fills
                                        // the order-delivered row, since status6_txt and time6 are
                                        // bound there. reschedule, reschedule1 and reschedule22
                                        // keep their earlier state.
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



                                    }
                                    else if (statue.contentEquals("5")) {
                                        // Code "5": every action view is hidden and the text goes
                                        // to row 7.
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

                                    }
                                    else if (statue.contentEquals("10")) {

                                        // Code "10": row 8 replaces rows 5 to 7 and their texts.
                                        // setCheckedMethod has no case for it, so this entry ticks
                                        // nothing, and the cancel views keep their earlier state.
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


                                    // Runs for every entry, including codes none of the branches
                                    // above handle. For those, only the checkbox state can change.
                                    setCheckedMethod(statue);
                                }


                        }
                    }



                    @Override
                    public void onFailure(@NonNull Call<OrderStatus> call, @NonNull Throwable t) {
                        // A failed request leaves the timeline as it was.
                        mActivity.hideProgressDialog(mActivity);
                    }
                });
    }


    /**
     * Binds every view field, reshapes the host toolbar, wires refresh, live view and pay-now, and
     * schedules the notification match. It must run after mActivity is set and before anything
     * reads the view fields.
     */
    private void setViews(View view) {
        trackNow = view.findViewById(R.id.track);
        Cancel = view.findViewById(R.id.cancel_2);
        Cancel2= view.findViewById(R.id.cancel_1);
        CancelTime = view.findViewById(R.id.caneltime1);
        reschedule = view.findViewById(R.id.reschedule);
        reschedule1 = view.findViewById(R.id.reschedule1);
        reschedule22 = view.findViewById(R.id.reschedule22);
        reschedule3 = view.findViewById(R.id.reschedule3);

        locationSpinner=view.findViewById(R.id.loc_spinners);
        orderSpinnerlayouts=view.findViewById(R.id.loc_spinner);
        status1_txt=view.findViewById(R.id.status_text1);
        status2_txt=view.findViewById(R.id.status_text2);
        status22_txt=view.findViewById(R.id.status_text22);
        status3_txt=view.findViewById(R.id.status_text3);
        status4_txt=view.findViewById(R.id.status_text4);
        status5_txt=view.findViewById(R.id.status_text5);
        // Row 6 uses the order-delivered views, so status6_txt, time6, cb_6 and v6 all refer to
        // that row despite the numbering.
        status6_txt=view.findViewById(R.id.tv_order_delivered_description);

        status7_txt=view.findViewById(R.id.status_text7);
        status8_txt=view.findViewById(R.id.status_text8);

        time1=view.findViewById(R.id.status_time1);
        time2=view.findViewById(R.id.status_time2);
        time22=view.findViewById(R.id.status_time22);

        time3=view.findViewById(R.id.status_time3);
        time4=view.findViewById(R.id.status_time4);
        time5=view.findViewById(R.id.status_time5);
        time6=view.findViewById(R.id.status_time_order_delivered);
        time7=view.findViewById(R.id.status_time7);
        time8=view.findViewById(R.id.status_time8);

        // This screen hides the toolbar logo and notification badge and locks the drawer closed.
        // Leaving it goes through back navigation.
        mActivity.ivLogo.setVisibility(View.GONE);
        mActivity.noticationCount.setVisibility(View.GONE);
        // ivNotification is reached statically on NavigationDrawerActivity rather than through
        // mActivity.
        NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
        mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The toolbar turns dark with a white "Order Tracking" title for this screen.
        mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));

        mActivity.tvToolbar.setText("Order Tracking");
        mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));

        cb_1=view.findViewById(R.id.cb_1);
        cb_2=view.findViewById(R.id.cb_2);
        cb_22=view.findViewById(R.id.cb_22);
        cb_3=view.findViewById(R.id.cb_3);
        cb_4=view.findViewById(R.id.cb_4);
        cb_5=view.findViewById(R.id.cb_5);
        cb_6=view.findViewById(R.id.cb_order_delivered);
        cb_7=view.findViewById(R.id.cb_7);
        cb_8=view.findViewById(R.id.cb_8);
        v1=view.findViewById(R.id.view_1);
        v2=view.findViewById(R.id.view_2);
        v22=view.findViewById(R.id.view_22);
        v3=view.findViewById(R.id.view_3);
        v4=view.findViewById(R.id.view_4);
        v5=view.findViewById(R.id.view_5);
        v6=view.findViewById(R.id.order_delivered_lineview);
        v8=view.findViewById(R.id.view_8);

        // The refresh wrapper and the pay-now view are bound before their listeners are attached
        // below.
        swipeLayout=view.findViewById(R.id.swipeLayout);
        btn_order_delivered_pay_now = view.findViewById(R.id.btn_order_delivered_pay_now);

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the currently selected order. If none has been picked, transactionId and
                // custId are still null.
                setUserOrder(transactionId, custId);
                // The refresh spinner is stopped at once. The progress dialog shown by
                // setUserOrder covers the wait instead.
                swipeLayout.setRefreshing(false);
            }
        });

        tv_watch_live = view.findViewById(R.id.tv_watch_live);
        tv_watch_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the vehicle and ticket of the order last picked. Both are empty or null
                // until an order is chosen.
                Intent intent = new Intent(getActivity(), LiveFuelingActivity.class);
                intent.putExtra("vehicleId",vehicleId);
                intent.putExtra("TicketId",ticketId);
               startActivity(intent);
            }
        });


        // Pay-now always uses the pay path of extraPower, which can end in the amount prompt.
        btn_order_delivered_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                extraPower(1);
            }
        });


        // Delayed by two seconds so that getTrackingUser, started later in onCreateView, has a
        // chance to fill orders. If orders is still empty when this runs, the notification is
        // ignored and nothing retries.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The arguments hold notification_data only when the screen was opened from a
                // notification.
                Bundle bundle = getArguments();
                if(bundle!=null && bundle.containsKey("notification_data") && orders!=null && orders.size()>0){
                    Gson gson = new Gson();

                    String notificationData = "FragmentTracking-Notifications: " + bundle.get("notification_data").toString();

                    try {
                        // The payload is parsed as a JSON object, and its order_id is compared
                        // with each order's ticket id, not its order id.
                        JSONObject jsonOrder = new JSONObject(bundle.get("notification_data").toString());

                        //get index from orderID

                        for(int i=0; i<orders.size(); i++){

                            // String.valueOf lets a numeric order_id match a ticket id held as
                            // text.
                            if(String.valueOf(jsonOrder.get("order_id")).equals(orders.get(i).getTicket_id())){
                                // adapter is static and only built when the order picker is
                                // opened. Without it there is no list to select in, so the order
                                // is only taken up and its tracking loaded.
                                if(orderListView != null && adapter != null && adapter.getCount() > 0){
                                    orderListView.setSelection(i);
                                }

                                // Takes up the matched order even if the picker was never opened.
                                // setClear is not run here; on a first load nothing is ticked yet.
                                takeUpOrder(orders.get(i));

                                // Only the first matching order is taken.
                                break;
                            }

                        }

                    } catch (JSONException e) {
                        // Notification data that is not a JSON object, or that lacks order_id,
                        // ends here as an unchecked exception on the main thread.
                        throw new RuntimeException(e);
                    }





                }

            }
        }, 2000);


    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for reschedule, which goes back through this context after success.
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static adapter means a later instance finds no picker list until it opens
        // its own.
        adapter = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Today's date is captured once here and used as the date picker's starting day.
        View view = inflater.inflate(R.layout.fragment_tracking, container, false);

        // setViews and every callback below go through mActivity, so it must be assigned before
        // setViews runs.
        mActivity = (NavigationDrawerActivity) getActivity();

        MySharedPreferences.getInstance(mActivity);
        // Read once here; every order page request sends it.
        user_id = MySharedPreferences.getString(mActivity, "user_id");

        mCalendar = Calendar.getInstance();
        day = mCalendar.get(Calendar.DAY_OF_MONTH);
        month = mCalendar.get(Calendar.MONTH);
        year = mCalendar.get(Calendar.YEAR);



        // setViews must come first, since the listeners below are attached to views it binds.
        setViews(view);
        // Cancel starts hidden; only a code "2" entry shows it.
        Cancel.setVisibility(View.GONE);
        // The four reschedule buttons open the same date-and-slot dialog. Only rescheduleBtn
        // inside the layout reliably triggers reschedule(), because the positive buttons are added
        // to the builder after create().
        reschedule1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so a request from this dialog sends null for the date unless a day is
                // picked in it.
                date = null;
                // Each tap inflates a fresh layout, so the date text and slot list start empty.
                final View view = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                final  TextView textView = view.findViewById(R.id.getDate);
                final TextView reschedule_btn = view.findViewById(R.id.rescheduleBtn);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DateDialog(textView);

                    }
                });
                // recyclerView is a field, so the slot list from getSlot always goes into the
                // dialog opened most recently.
                recyclerView= view.findViewById(R.id.rv_add_sub_lubricants);
                // A vertical list for the free slots that getSlot loads for the picked day.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Reschedule Slot");
                builder.setView(view);
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();

                // rescheduleBtn sends the request and closes the dialog whether or not a date and
                // slot were chosen.
                reschedule_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reschedule();
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reschedule();
                        dialog.dismiss();

                    }
                });
                // Shown by code "0", which makes reschedule1 visible.
                dialog.show();
            }
        });
        // Same dialog as reschedule1, shown by code "2"; the builder's OK listener here has an
        // empty body.
        reschedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = null;
                final View view = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                final  TextView textView = view.findViewById(R.id.getDate);
                final TextView reschedule_btn = view.findViewById(R.id.rescheduleBtn);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DateDialog(textView);

                    }
                });
                recyclerView= view.findViewById(R.id.rv_add_sub_lubricants);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Reschedule Slot");
                builder.setView(view);
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();

                reschedule_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reschedule();
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
                dialog.show();
            }
        });
        // Same dialog again, shown by code "3"; here too the OK listener has an empty body.
        reschedule3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = null;
                final View view = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                final  TextView textView = view.findViewById(R.id.getDate);
                final TextView reschedule_btn = view.findViewById(R.id.rescheduleBtn);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DateDialog(textView);

                    }
                });
                recyclerView= view.findViewById(R.id.rv_add_sub_lubricants);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Reschedule Slot");
                builder.setView(view);
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();

                reschedule_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reschedule();
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
                dialog.show();
            }
        });
        // Same dialog once more. setUserOrder and setCheckedMethod only ever hide this view.
        reschedule22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date = null;
                final View view = getLayoutInflater().inflate(R.layout.rescduhle_layout, null);
                final  TextView textView = view.findViewById(R.id.getDate);
                final TextView reschedule_btn = view.findViewById(R.id.rescheduleBtn);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DateDialog(textView);

                    }
                });
                recyclerView= view.findViewById(R.id.rv_add_sub_lubricants);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Reschedule Slot");
                builder.setView(view);
                builder.setCancelable(true);
                final AlertDialog dialog = builder.create();

                reschedule_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reschedule();
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
                dialog.show();
            }
        });

        // Loads the first page of the user's orders for the picker. Tracking details are fetched
        // later, once an order is picked or matched from a notification.
        getTrackingUser();

        return view;

    }

    /**
     * Listeners here are set on every resume, after onCreateView has bound the views.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-registered on every resume. Each call replaces the previous listener, so there is no
        // duplication.
        trackNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), VehicleTrackingActivity.class);
                // The ticket id is sent under the "order_id" key.
                intent.putExtra("order_id", ticketId);
                startActivity(intent);
            }
        });
        // Each tap builds the picker from the orders list as it stands at that moment.
        orderSpinnerlayouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new Dialog and a new static adapter are built on every tap.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog);
                Window window = dialog.getWindow();
                // The picker spans the full width and wraps its height.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                orderListView = dialog.findViewById(R.id.ListofOrder);

                // orders can be null after a reply without an order list; an empty list is used so
                // the adapter can still be built.
                if (orders == null){
                    orders = new ArrayList<>();
                }

                // Assigned to the static field, which the notification handler checks before
                // selecting a row.
                adapter = new CustomAdapter(orders, mActivity);

                orderListView.setAdapter(adapter);
                // The picker dialog is only shown when there is at least one order. With an empty
                // list, tapping the spinner does nothing visible.
                if(adapter != null && adapter.getCount()>0) {

                    // Row positions index straight into orders, which backs the adapter.
                    orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Rows 5 to 7 may have been hidden by a code "10" order. They are made
                            // visible again before the new order's tracking arrives.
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

                            // Texts of the previous order are emptied. Row 8 texts are left, and
                            // withoutNoShowOrderVisibility hides them again once the new history
                            // has a standard entry.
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
                            // The live view stays hidden until a code "11" entry shows it again.
                            tv_watch_live.setVisibility(View.GONE);

                            // Resets every checkbox and colour to grey. Without this, ticks from
                            // the previously shown order would carry over, because
                            // setCheckedMethod never unchecks.
                            setClear();


                            // CancelDate is only overwritten when the new order has one, so a
                            // value from a previously picked order can remain.
                            if (orders.get(i).getCancelDate() != null) {
                                CancelDate = orders.get(i).getCancelDate();

                            }
                            // Takes up the tapped order, which starts its tracking request.
                            takeUpOrder(orders.get(i));

                            String str_location = ticketId;
                            String str_locid = vehicleId;

                            // Dismissed, since each tap on the spinner builds a new Dialog.
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    // Both cancel listeners are also set again on each resume.
    Cancel2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Status is the order's status from the picker list ("7" once a cancel here has
            // succeeded), not the delivery status from tracking. A value containing "7" is reported as already cancelled and no request is
            // sent.
            if(!Status.contains("7")){

                CancelOrder();
            }
            else{
                Log.e("cancel3", "cancel3");
                Toast.makeText(mActivity, "Order already cancelled", Toast.LENGTH_LONG).show();
            }

        }
    });
    // Cancel is only visible after a code "2" entry, while Cancel2 shows for codes "0" and "7".
    Cancel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same rule as Cancel2. Both buttons send the same cancel request for the selected
            // order.
            if(!Status.contains("7")){


                CancelOrder();
            }
            else{
                Log.e("cancel2", "cancel2");
                Toast.makeText(mActivity, "Order already cancelled", Toast.LENGTH_LONG).show();
            }
        }
    });


    }

    /**
     * Restores the standard timeline (rows 5 to 7 visible, row 8 hidden) after a code "10" entry
     * has swapped them. Every status branch except "10" calls it.
     */
    private void withoutNoShowOrderVisibility() {
        // Worked case: history "10" then "11". The first entry hides rows 5 to 7 and shows row 8;
        // the second restores rows 5 to 7 here and hides row 8 again.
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

        // Row 8 stays hidden unless the last handled entry is code "10".
        cb_8.setVisibility(View.GONE);
        v8.setVisibility(View.GONE);

        time8.setVisibility(View.GONE);
        status8_txt.setVisibility(View.GONE);
    }

    /**
     * Prompt for a new XtraPOWER id, opened by Yes on the already-linked dialog; a non-empty id
     * goes to SetEXTRAPowerId.
     */
    private void showAlertForGettingUserExtraPowerAccount() {

        // The platform AlertDialog builder, the same one the other XtraPOWER prompts use.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("XTRAPOWER");
        builder.setMessage("Enter XTRAPOWER Id");
        final EditText input = new EditText(mActivity);
        builder.setView(input);

        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {

                // An empty id closes the prompt without opening the payment screen.
                if (!input.getText().toString().equals("")) {
                    SetEXTRAPowerId(input.getText().toString());
                }
            }
        });

        builder.show();
    }
}
