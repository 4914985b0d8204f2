/*
 * Shows the user's notifications in a vertical RecyclerView and lets a left swipe delete one entry
 * after a confirmation dialog. onCreateView inflates the layout and calls setUpWidgets, which
 * binds the views and reads the stored mobile number and the device IP. It then starts a request
 * that loads the notifications and a second request sent with MSGVIEW=1. Each request builds a
 * pipe-separated string, AES-encrypts it with the stored transaction key, sends it in the URL, and
 * decrypts the reply's Msg or errormsg field with the same key. The field position, set by the
 * swipe callback, links a swiped row to the ID that the delete request sends.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.NotificationAdapter;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;
import com.selrelix.fastlane.bowser.utils.ServiceHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Notification_List extends Fragment {

    /**
     * The back and home icons, both bound and given click handlers in setUpWidgets.
     */
    public ImageView back, ivHome;
    public LinearLayoutManager layoutManager;
    public RecyclerView lstNotifications;
    /**
     * Adapter position of the most recently swiped row. The delete request and the OK handler in
     * showMessageDialog read it later, so a second swipe before a reply arrives changes the index
     * they use.
     */
    public int position;
    public String userMobileNumber, ip;
    /**
     * The three lists are filled in one loop, so index i of each list refers to the same
     * notification. alDate and alDesc go to the adapter, while alNotificationID stays here for the
     * delete request.
     */
    public ArrayList<String> alDate = new ArrayList<>();
    public ArrayList<String> alNotificationID = new ArrayList<>();
    public ArrayList<String> alDesc = new ArrayList<>();
    public TextView tvRecord;
    public NotificationAdapter notifyAdapter;
    /**
     * One Paint is shared by every swipe frame; its colour is set again before each background is
     * drawn.
     */
    public Paint p = new Paint();
    /**
     * Inflated once in onCreateView. Every findViewById in setUpWidgets goes through it, so
     * setUpWidgets must run after the inflate.
     */
    public View rootView;

    // Swiping a notification to the left asks to delete it
    public final void initSwipe() {
        // Drag flags are 0 and the only swipe direction is LEFT, so rows cannot be dragged and
        // only leftward swipes are recognised.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false refuses any reorder, so the list order always matches the order
                // the server sent.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int i) {
                // The dialog carries no index, so the swiped row's index is saved here for the
                // delete request. The row stays swiped away until the adapter is notified. Both
                // the Cancel button and the delete reply call notifyDataSetChanged, which brings
                // it back.
                position = holder.getAdapterPosition();
                // LEFT is the only allowed swipe direction, so this check passes for every swipe
                // made in this list.
                if (i == ItemTouchHelper.LEFT) {
                    showConfirmDialog();
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {
                // Custom drawing happens only while swiping; idle and drag states use the default
                // drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    // The icon square's side is one third of the row height. For a 150 px row,
                    // width is 50, and the icon spans right-100 to right-50 horizontally and
                    // top+50 to bottom-50 vertically. That is a 50×50 icon, centred vertically and
                    // inset one icon width from the right edge.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = height / 3;

                    // A left swipe gives dX ≤ 0. The background runs from right+dX to right, so it
                    // widens as the finger moves. For example, dX = -200 on a row whose right edge
                    // is 1080 fills 880 to 1080.
                    if (!(dX > 0)) {
                        RectF background;
                        p.setColor(Color.parseColor("#efebeb"));
                        background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        // The delete bitmap is decoded from resources again on each frame of the
                        // swipe.
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.delete);
                        RectF icon_dest = new RectF((float) itemView.getRight() - 2 * width, (float) itemView.getTop() + width, (float) itemView.getRight() - width, (float) itemView.getBottom() - width);
                        c.drawBitmap(icon, null, icon_dest, p);
                    }
                }
                // The super call shifts the row by dX so it slides over the background and icon
                // drawn above.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        });
            // Attaches to lstNotifications, which must already be assigned. onCreateView calls
            // initSwipe only after setUpWidgets.
            itemTouchHelper.attachToRecyclerView(lstNotifications);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment__notification_list, container, false);
        // setStatusBarColor exists only from Lollipop on, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));

        }
        // Must run before the tasks start. They read userMobileNumber, ip, lstNotifications and
        // tvRecord, which setUpWidgets assigns.
        setUpWidgets();
        try {
            // With plain execute, AsyncTask runs tasks one at a time on a shared serial executor.
            // The MSGVIEW request therefore goes out only after the list request finishes.
            new NotificationListService().execute();
        } catch (Exception e) {
        }
        try{
            new NotificationViewService().execute();
        }catch (Exception e){
        }
        // The swipe handler is attached last, once the RecyclerView is bound.
        initSwipe();
        return rootView;

    }

    public final void setUpWidgets() {
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If more than one back-stack entry exists, pop the top one. Otherwise, hand the
                // press to the activity's own back handling.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();

                } else {
                    getActivity().onBackPressed();
                }

            }
        });

        ivHome = rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the container with a new home fragment without addToBackStack, so Back
                // does not return to this screen.
                com.selrelix.fastlane.bowser.views.Fragment_Home home = new com.selrelix.fastlane.bowser.views.Fragment_Home();
                FragmentManager manager = getFragmentManager();
                manager.beginTransaction().replace(R.id.container, home)
                        .commit();
            }
        });

        lstNotifications = rootView.findViewById(R.id.lstNotifications);
        // Vertical and not reversed, so rows appear in list order from top to bottom.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstNotifications.setLayoutManager(layoutManager);

        tvRecord = rootView.findViewById(R.id.tvRecord);
        // The default is null when no number is saved. Java string concatenation then inserts the
        // text "null" into the request string and the URL.
        userMobileNumber = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkMobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkMobileInfo != null) {
            networkMobileInfo.isConnectedOrConnecting();
        }
        // The Wi-Fi state chooses how the IP is read: the Wi-Fi helper, given the activity, when
        // Wi-Fi is connected or connecting, otherwise the mobile-data helper. The IP is sent as
        // MACHINEIP in every request.
        NetworkInfo networkWifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (networkWifiInfo.isConnectedOrConnecting()) {
            ip = ConstantDeclaration.GetDeviceipWiFiData(getActivity());
        } else {
            ip = ConstantDeclaration.GetDeviceipMobileData();
        }
    }

    public final void showConfirmDialog() {
        // The whole dialog build is inside a try, so any failure simply means no dialog appears.
        // The swiped row then stays hidden until something rebinds the adapter.
        try {
            final androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(getActivity(),
                    R.style.MyDialogTheme);
            // A single centred TextView is the whole dialog content; no title is set.
            TextView tv = new TextView(getActivity());
            // Setting Dialog Message
            tv.setTextSize(15);
            tv.setText("Do you want to Delete item.");
            tv.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, 20, 0, 0);
            tv.setPadding(0, 35, 0, 0);
            tv.setLayoutParams(params);
            dialog.setView(tv);

            // Not cancelable, so the user must pick Delete or CANCEL. Both paths end in an adapter
            // rebind that restores or removes the row.
            dialog.setCancelable(false);
            dialog.setPositiveButton("Delete",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The delete task reads position and alNotificationID when
                                // doInBackground runs, not when Delete is pressed.
                                new NotificationClearService().execute();
                            } catch (Exception e) {
                            }
                        }
                    });
            dialog.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.cancel();
                    // Rebinding puts the swiped row back in place, since nothing was removed.
                    notifyAdapter.notifyDataSetChanged();
                }
            });
            // Showing Alert Message
            androidx.appcompat.app.AlertDialog dialog1 = dialog.create();
            dialog1.show();
        } catch (Exception e) {
        }
    }

    public void showMessageDialog(Context mContext, String message) {
        // Builds a one-button message dialog whose OK button also removes the row at position
        // through the adapter.
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(mContext, R.style.MyDialogTheme);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(mContext);
        // Setting Dialog Message
        tv.setTextSize(15);
        tv.setText(message);
        tv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 20, 0, 0);
        tv.setPadding(0, 55, 0, 35);
        tv.setLayoutParams(params);
        // The layout set further down replaces this as the dialog content, so the message appears
        // inside the vertical layout above the divider.
        dialog.setView(tv);
        layout.addView(tv);

        // A grey divider one pixel high, drawn under the message.
        View v = new View(mContext);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        );
        v.setBackgroundColor(getResources().getColor(R.color.grey_bg1));
        v.setLayoutParams(params1);
        v.setPadding(0, 0, 0, 0);
        layout.addView(v);

        // Setting Dialog Message
        dialog.setView(layout);

        dialog.setPositiveButton("ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Removes the row at the stored swipe position through the adapter.
                        notifyAdapter.removeItem(position);
                    }
                });
        // Showing Alert Message
        androidx.appcompat.app.AlertDialog dialog1 = dialog.create();
        dialog1.show();
        // Stretch the positive button across the dialog
        Button btnPositive = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);

        // getButton returns a button only after show(), so these adjustments must follow
        // dialog1.show(). The cast assumes the button sits inside a LinearLayout.
        LinearLayout.LayoutParams buttonLL = (LinearLayout.LayoutParams) btnPositive.getLayoutParams();
        btnPositive.setBackground(null);
        buttonLL.width = ViewGroup.LayoutParams.MATCH_PARENT;
        btnPositive.setLayoutParams(buttonLL);
    }

    /**
     * Loads the notification list (FLAG=2, NOTIFICATIONID=0, MSGVIEW=0, MSGCLEAR=0) and, on status
     * "00", fills the three parallel lists and creates the adapter.
     */
    public class NotificationListService extends AsyncTask<String, Void, String> {
        public String jsonStr, status, errormsg, message, originalMessage, MESSAGE;
        /**
         * doInBackground appends to this per-instance URL, so each instance builds exactly one
         * request. AsyncTask also allows only one execute per instance.
         */
        public String URL = ConstantDeclaration.url + "?TxnType=NOTIFICATION";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public ProgressDialog dialog;
        /**
         * The timestamp is taken when the task object is created, not when the request runs, with
         * millisecond precision in a fixed US locale format.
         */
        public String currentDateandTime = sdf.format(new Date());

        /**
         * A private constructor still lets the enclosing fragment create instances, since this is
         * an inner class.
         */
        private NotificationListService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // ProgressDialog.show already displays the spinner. It is not cancelable, and
            // onPostExecute dismisses it.
            dialog = ProgressDialog.show(getActivity(), "", "Processing...", true);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public String doInBackground(String... arg0) {
            String result = null;
            try {

                ServiceHandler sh = new ServiceHandler();
                // For mobile number M and IP I, this gives
                // "MOBILENO=M|FLAG=2|NOTIFICATIONID=0|MSGVIEW=0|MSGCLEAR=0|MACHINEIP=I|TDTSM=<timestamp>|GUID=<GUID>".
                String plainSoap = "MOBILENO=" + userMobileNumber + "|FLAG=2|NOTIFICATIONID=" + "0" + "|MSGVIEW=0|MSGCLEAR=0" + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID;
                final String encrptedSoapRequest = AES.encrypt(plainSoap, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                // The encrypted text goes in as Msg, and the mobile number is also sent in plain
                // form as MOBILENO.
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + encrptedSoapRequest;
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    // A reply containing an HTML doctype is treated as an error page. Its dialog
                    // is posted to the UI thread because this code runs off it. status stays null,
                    // so onPostExecute does not show a second dialog.
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong ";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonobject = null;
                            jsonobject = new JSONObject(jsonStr);
                            // On status "00", Msg is decrypted into a JSON array of notifications.
                            // Any other status decrypts errormsg into a JSON object and keeps only
                            // its "error" text.
                            status = jsonobject.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonobject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                                try {
                                    // Each element supplies NotifyDate, Description and
                                    // NotificationID, which are appended to the three lists at the
                                    // same index.
                                    JSONArray jsonArr = new JSONArray(originalMessage);
                                    for (int i = 0; i < jsonArr.length(); i++) {
                                        JSONObject jsonObj = jsonArr.getJSONObject(i);
                                        alDate.add(jsonObj.getString("NotifyDate"));
                                        alDesc.add(jsonObj.getString("Description"));
                                        alNotificationID.add(jsonObj.getString("NotificationID"));
                                    }
                                } catch (final Exception e) {
                                }

                            } else {
                                errormsg = jsonobject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonobject = new JSONObject(errormsg);
                                errormsg = jsonobject.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The raw reply is returned whether or not parsing succeeded. Result is null only
                // when the service call returned null or an exception was thrown before this line.
                result = jsonStr;
            } catch (Exception e) {

            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Dismissed first so the spinner closes on every path, including the exception
                // path.
                dialog.dismiss();


                if (result != null) {

                    // A null status means the reply was not parsed. HTML pages were already
                    // reported in doInBackground, which is why the doctype check avoids a
                    // duplicate dialog.
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    } else if (status.equals("00")) {
                        // The adapter is created only on success, so notifyAdapter stays null
                        // until a "00" reply arrives.
                        notifyAdapter = new NotificationAdapter(getActivity(), alDesc, alDate);
                        lstNotifications.setAdapter(notifyAdapter);
                    } else if (status.equals("01")) {
                        // Every status other than "00" shows the decrypted error text in tvRecord
                        // instead of the list.
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);

                    } else if (status.equals("03")) {
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);

                    } else {
                        tvRecord.setVisibility(View.VISIBLE);
                        tvRecord.setText(errormsg);

                    }

                } else {
                    // A null result means the call returned nothing or failed with an exception;
                    // both are reported as a timeout.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }

            } catch (Exception ex) {


            }
        }

    }

    /**
     * Deletes the notification at position (FLAG=3, MSGCLEAR=1), sending its ID from
     * alNotificationID.
     */
    public class NotificationClearService extends AsyncTask<String, Void, String> {
        public String jsonStr, status, errormsg, message, originalMessage, MESSAGE;
        public String URL = ConstantDeclaration.url + "?TxnType=NOTIFICATION";
        public ProgressDialog dialog;
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private NotificationClearService() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Built with the constructor and shown once, unlike the list task's
            // ProgressDialog.show.
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Processing..");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public String doInBackground(String... arg0) {
            String result = null;
            try {

                ServiceHandler sh = new ServiceHandler();
                // The ID is read by index on the background thread. An index outside
                // alNotificationID throws, the outer catch leaves result null, and the user sees
                // the timeout message.
                String plainSoap = "MOBILENO=" + userMobileNumber + "|FLAG=3|NOTIFICATIONID=" + alNotificationID.get(position) + "|MSGVIEW=0|MSGCLEAR=1" + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID;
                final String encrptedSoapRequest = AES.encrypt(plainSoap, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + encrptedSoapRequest;
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonobject = null;
                            jsonobject = new JSONObject(jsonStr);
                            status = jsonobject.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonobject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            } else {
                                // On error, the decrypted errormsg is parsed as JSON and its
                                // "error" text replaces it, just as in the list task.
                                errormsg = jsonobject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonobject = new JSONObject(errormsg);
                                errormsg = jsonobject.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                result = jsonStr;
            } catch (Exception e) {

            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                dialog.dismiss();
                // Rebinding brings a swiped row back into view when it is not removed.
                notifyAdapter.notifyDataSetChanged();

                if (result != null) {

                    // Reports a failed parse unless the reply was an HTML page, which
                    // doInBackground has already reported.
                    if (status == null) {
                        if (!result.contains("<!DOCTYPE html>")) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong.");
                        }
                    } else if (status.equals("00")) {
                        // On success, the row is removed through the adapter, and the ID at the
                        // same index is removed so alNotificationID stays aligned with the
                        // displayed rows.
                        notifyAdapter.removeItem(position);
                        alNotificationID.remove(position);
                        notifyAdapter.notifyDataSetChanged();

                    } else if (status.equals("01")) {

                        // Statuses "01", "03", "04", and any other status except "98", show the
                        // decrypted error text. "98" shows nothing beyond the earlier rebind.
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);
                    } else if (status.equals("03")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                    } else if (status.equals("04")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                    } else if (!status.equals("98")) {
                        MESSAGE = "Something went wrong ";
                        ConstantDeclaration.showMessageDialog(getActivity(), errormsg);

                    }


                } else {
                    // A null result means the call gave nothing or failed; it is reported as a
                    // timeout, and the row was already restored by the rebind above.
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }

            } catch (Exception ex) {

            }
        }

    }

    /**
     * Sends the MSGVIEW=1 request (FLAG=5, NOTIFICATIONID=0) without a progress dialog. The user
     * sees something only for an HTML error page or a missing reply.
     */
    public class NotificationViewService extends AsyncTask<String, Void, String> {
        public String jsonStr, status, errormsg, message, originalMessage, MESSAGE;
        public String URL = ConstantDeclaration.url + "?TxnType=NOTIFICATION";
        public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        public String currentDateandTime = sdf.format(new Date());

        private NotificationViewService() {
        }

        @Override
        public void onPreExecute() {
            // No progress dialog, so this request runs without blocking the screen.
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... arg0) {
            String result = null;
            try {

                ServiceHandler sh = new ServiceHandler();
                // Same layout as the list request, with FLAG=5 and MSGVIEW=1 instead of FLAG=2 and
                // MSGVIEW=0.
                String plainSoap = "MOBILENO=" + userMobileNumber + "|FLAG=5|NOTIFICATIONID=" + "0" + "|MSGVIEW=1|MSGCLEAR=0" + "|MACHINEIP=" + ip + "|TDTSM=" + currentDateandTime + "|GUID=" + ConstantDeclaration.GUID;
                final String encrptedSoapRequest = AES.encrypt(plainSoap, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                URL = URL + "&MOBILENO=" + userMobileNumber + "&Msg=" + encrptedSoapRequest;
                jsonStr = sh.makeServiceCall(getActivity(), URL, 1);
                if (jsonStr != null) {
                    if (jsonStr.contains("<!DOCTYPE html>")) {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                MESSAGE = "Something went wrong.";
                                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                            }
                        });
                    } else {
                        try {
                            JSONObject jsonobject = null;
                            jsonobject = new JSONObject(jsonStr);
                            status = jsonobject.get("status").toString();
                            if (status.equals("00")) {
                                message = jsonobject.get("Msg").toString();
                                originalMessage = AES.decrypt(message, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));

                            } else {
                                errormsg = jsonobject.get("errormsg").toString();
                                errormsg = AES.decrypt(errormsg, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null));
                                jsonobject = new JSONObject(errormsg);
                                errormsg = jsonobject.get("error").toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                result = jsonStr;
            } catch (Exception e) {

            }
            return result;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                // A non-null reply leaves the screen unchanged; only a missing reply is reported,
                // as a timeout.
                if (result != null) {

                    status.equals("00");

                } else {
                    MESSAGE = "Request timed out \n please try again.";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);

                }

            } catch (Exception ex) {

            }
        }

    }

}
