/*
 * Fetches and lists the signed-in customer's live fueling orders from a remote service.
 * onCreateView inflates the layout and wires swipe-to-refresh. setupWidgets then reads the saved
 * customer id, mobile number and session key, wires the back and home buttons and starts the first
 * fetch, and initRecyclerView hands orderList to a LiveFuelStatusAdapter. doLiveFuelingStatus
 * encrypts two JSON payloads, sends them through ApiManager and, on a "00" status, decrypts the
 * reply into ModelLiveFuelingStatus rows. orderList is cleared and refilled in place before the
 * adapter is notified, so the same list object serves every refresh.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.LiveFuelStatusAdapter;
import com.selrelix.fastlane.bowser.model.ModelChatBotComm;
import com.selrelix.fastlane.bowser.model.ModelLiveFuelingStatus;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Live Fuel status fragment

public class Fragment_LiveFuelStatus extends Fragment {

    public View rootView;
    public ProgressDialog dialog;
    public RecyclerView rvLiveFuelStatus;
    public LinearLayoutManager layoutManager;
    public LiveFuelStatusAdapter adapter;
    /**
     * Filled from saved preferences in setupWidgets. CUSTID and MOBILENO go into the request
     * payloads, and SESSION_KEY encrypts the second payload.
     */
    public String COUNTRYID, MOBILENO, CUSTID, SESSION_KEY;
    public ImageView back, ivHome;
    //variables init
    public String message;
    public org.json.JSONArray jsonarray;
    public ModelLiveFuelingStatus modelLiveFuelingStatus;
    public ArrayList<String> alOrderAddress = new ArrayList<>();
    public ArrayList<String> alOrderDate = new ArrayList<>();
    public ArrayList<String> alOutletName = new ArrayList<>();
    public ArrayList<String> alOrderID = new ArrayList<>();
    public ArrayList<String> alFuelingState = new ArrayList<>();
    /**
     * Handed to the adapter in initRecyclerView. Each successful response clears it and adds one
     * entry per array element, so earlier rows disappear only when a new "00" reply arrives.
     */
    public List<ModelLiveFuelingStatus> orderList = new ArrayList<>();
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public String imgUrl;

    public Fragment_LiveFuelStatus() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment__live_fuel_status, container, false);
        back = rootView.findViewById(R.id.back);

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeToRefresh);
        // A refresh starts a new fetch and turns the swipe spinner off as soon as the call
        // returns, not when the reply arrives. Until the callback dismisses it, the progress
        // dialog from doLiveFuelingStatus is the visible busy sign.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                doLiveFuelingStatus();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // setupWidgets must run first because it looks up rvLiveFuelStatus, which initRecyclerView
        // then configures.
        setupWidgets();
        initRecyclerView();
        return rootView;
    }

    public final void setupWidgets() {
        rvLiveFuelStatus = rootView.findViewById(R.id.rvFuelStatusList);
        // Reads the same transactionKey preference that onResponse reads again to decrypt the
        // reply, so the request and the reply use the same stored key.
        SESSION_KEY = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "");
        CUSTID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
        MOBILENO = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        COUNTRYID = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Countryid, null);

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one entry on the back stack the top one is popped; otherwise the
                // activity's own back handling runs.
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
                Fragment_Home fragment_home = new Fragment_Home();
                // Replaces whatever is in R.id.container with a new Fragment_Home through the
                // manager this fragment was added to. The transaction is not added to the back
                // stack, so Back does not return here.
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, fragment_home)
                        .commit();
            }
        });
        // The first fetch starts during view creation, so the list loads without the user having
        // to swipe.
        doLiveFuelingStatus();
    }

    public final void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new LiveFuelStatusAdapter(getActivity(), orderList);
        rvLiveFuelStatus.setAdapter(adapter);
        rvLiveFuelStatus.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    public final void doLiveFuelingStatus() {

        try {
            // ProgressDialog.show already creates and displays the dialog, and it is made
            // non-cancelable so the user waits for the callback. Any exception here, such as
            // getResources failing when the fragment is not attached, is only logged, and the
            // request is still built and sent.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //Date stamping for current date & time
        String pattern = "yyyy-MM-dd HH:mm:ss.SSS";
        // Uses ASCII digits and the device's default time zone, and the result is sent as TDSM.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        // The pattern keeps milliseconds, so a clock time of 14:07:09 plus 42 ms formats its time
        // part as 14:07:09.042.
        String date = simpleDateFormat.format(new Date());

        final ModelRequest modelRequest;
        JSONObject modelD2 = new JSONObject();
        Gson gson = new Gson();

        // The first payload holds the customer id, the mobile number, the timestamp and the fixed
        // country id "10003". Gson leaves out null fields by default, so a missing saved customer
        // id or mobile number drops that key from MODEL_D1.
        ModelData1 modelD1 = new ModelData1();
        modelD1.setCUSTID(CUSTID);
        modelD1.setCOUNTRYID("10003");
        modelD1.setMOBILENO(MOBILENO);
        modelD1.setTDSM(date);

        try {
            // JSONObject.put with a null value removes the key rather than storing null, so a null
            // CUSTID leaves only Country_Id in MODEL_D2.
            modelD2.put("Cust_ID", CUSTID);
            modelD2.put("Country_Id", "10003");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String MODEL_D1 = gson.toJson(modelD1);
        String MODEL_D2 = modelD2.toString();

        // Both payloads are logged as plain JSON before encryption.
        Log.i("Ckm=>MODEL_D1_RECEIPT", MODEL_D1);
        Log.i("Ckm=>MODEL_D2_RECEIPT", MODEL_D2);

        try {
            final String customerid = MODEL_D1;
            final String transdata = MODEL_D2;
            // The two payloads are encrypted under different keys: MODEL_D1 under the fixed key
            // string and MODEL_D2 under the saved session key. ModelRequest carries both results.
            String encMODEL_D1 = AES.encrypt(customerid, "YOUR_AES_KEY_16B");
            String encMODEL_D2 = AES.encrypt(transdata, SESSION_KEY);
            modelRequest = new ModelRequest(encMODEL_D1, encMODEL_D2);

            Log.i("Ckm=>MODEL_REQUEST", modelRequest + "");
            ApiManager.getInstance().getLiveFuelStatus(modelRequest, new Callback<ModelChatBotComm>() {
                @Override
                public void onResponse(Call<ModelChatBotComm> call, Response<ModelChatBotComm> response) {
                    // Both callbacks dismiss the progress dialog first, so it closes whatever the
                    // outcome.
                    dismissDialog();
                    try {
                        // A null body or status throws into the outer catch, which shows a
                        // message, and orderList stays as it was.
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            // The list is cleared only on a "00" status, so a refused request
                            // keeps the previous rows on screen.
                            orderList.clear();
                            String transKey = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, null);
                            // The reply data is decrypted with the transaction key read just above
                            // and is expected to be a JSON array of order objects.
                            message = AES.decrypt(response.body().getData(), transKey);
                            com.selrelix.fastlane.bowser.utils.Log.i("LiveFuelStatus", message);
                            try {
                                jsonarray = new org.json.JSONArray(message);
                                // getString throws JSONException when a key is absent, which ends
                                // the loop in the catch below. Entries added before that element
                                // stay in orderList.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                                    String orderAddress = jsonObject.getString("Orderddress");
                                    String orderDate = jsonObject.getString("Order_date");
                                    String outlet_name = jsonObject.getString("outlet_name");
                                    String order_id = jsonObject.getString("order_id");
                                    String Fueling_Status = jsonObject.getString("Fueling_Status");

                                    // Reset for each element, so a status outside the three below
                                    // gets an empty url instead of the previous row's. Matching
                                    // ignores case: "fueling" reads the livefuelingstatusfueling
                                    // preference, while "Cancelled" keeps "".
                                    imgUrl = "";
                                    //Set appropriate status image
                                    if (Fueling_Status.equalsIgnoreCase("Authorized")) {
                                        imgUrl = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "livefuelingstatusauthorized", "");
                                    } else if (Fueling_Status.equalsIgnoreCase("Fueling")) {
                                        imgUrl = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "livefuelingstatusfueling", "");
                                    } else if (Fueling_Status.equalsIgnoreCase("Fueling Completed")) {
                                        imgUrl = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "livefuelingstatuscomplete", "");
                                    }

                                    modelLiveFuelingStatus = new ModelLiveFuelingStatus(orderAddress, orderDate, outlet_name, order_id, Fueling_Status, imgUrl);
                                    orderList.add(modelLiveFuelingStatus);
                                }
                                // A single notify after the loop redraws all rows at once.
                                adapter.notifyDataSetChanged();
                            } catch (JSONException error) {
                            }
                        } else {
                            message = "All our services are busy nw. \nPlease try again later.";
                            // A non-"00" status shows the server's own message text and leaves
                            // orderList untouched.
                            ConstantDeclaration.showMessageDialog(getActivity(), response.body().getMessage());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // isAdded guards getActivity, which returns null once the fragment is
                        // detached, since the reply may arrive after the user has left.
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelChatBotComm> call, Throwable t) {
                    dismissDialog();
                    if (isAdded()) {
                        // On network failure or timeout, orderList keeps its rows, and a retry
                        // message is shown only if the fragment is still attached.
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Each encryption exception is only printed. No request is sent and orderList is
            // unchanged.
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog() {
        // dialog stays null when the first show attempt threw. Errors from dismiss, such as a
        // window that is already gone, are only logged.
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
