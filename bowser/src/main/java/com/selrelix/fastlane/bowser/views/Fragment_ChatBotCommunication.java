/*
 * Runs a chat with a bot service and keeps its message list. On creation it reads a session key
 * from preferences, wires the back and home buttons, tries to save the device location to
 * preferences, asks the server for a chat session, and then builds the message list. Every request
 * carries two AES-encrypted JSON parts: customer fields encrypted with a fixed key string, and
 * request details encrypted with the session key. Each Chat_Id in the session reply is saved and
 * starts a greeting exchange, and each exchange appends one bot row and refills the option lists
 * the adapter reads. Location reaches requests only through the "chatCotLat"/"chatCotLng"
 * preferences, so a request sent before a fix is stored carries older saved values or empty
 * strings.
 */
package com.selrelix.fastlane.bowser.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.ChatBotCommAdapter;
import com.selrelix.fastlane.bowser.model.ModelChatBotComm;
import com.selrelix.fastlane.bowser.model.ModelChatBotCommMsg;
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

/**
 * Holds state that the network callbacks change after onCreateView returns: the message rows, the
 * option lists and the fields filled from the last parsed reply.
 */
public class Fragment_ChatBotCommunication extends Fragment {

    public ImageView back, ivHome;
    public View rootView;
    /**
     * These fields are overwritten by each response handler, so after a reply they hold the values
     * of that reply's last answer or option.
     */
    public String name, url, qtn, message, dailup, feedback, chat_id, profile, options, optionsId, txtQtn;
    public ArrayList<String> alMessage = new ArrayList<>();
    public ArrayList<String> alName = new ArrayList<>();
    /**
     * alOptions and alOptionsId are parallel lists, where option text i belongs to question id i.
     * The same list objects are passed to the adapter in initRecyclerView and are refilled in
     * place after each reply.
     */
    public ArrayList<String> alOptions = new ArrayList<>();
    public ArrayList<String> alOptionsId = new ArrayList<>();
    /**
     * Rows shown by the adapter, each tagged "user" or "bot" as its sender.
     */
    public ArrayList<ModelChatBotCommMsg> alMessageF = new ArrayList<>();
    public ChatBotCommAdapter adapter;
    public RecyclerView rvMessage;
    public LinearLayoutManager layoutManager;
    public FusedLocationProviderClient mFusedLocationClient;
    /**
     * These stay null until a location fix arrives. Requests never read them; they read the saved
     * preference strings instead.
     */
    public Double map_lat, map_long;
    /**
     * Request code for the combined location and phone-state prompt, checked in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_ID = 44;
    /**
     * Holds the most recently shown progress dialog, which each new request replaces.
     */
    public Dialog dialog;
    /**
     * Read once in onCreateView and used by the session request; doChatBotCommunication reads the
     * same preference again at call time.
     */
    public String SESSION_KEY;
    public ModelChatBotCommMsg modelChatBotCommMsg;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment__chat_communication, container, false);
        // Defaults to an empty string when no key has been saved.
        SESSION_KEY = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "");
        // setUpWidgets must run before getLastLocation, because it creates mFusedLocationClient,
        // which getLastLocation uses.
        setUpWidgets();
        getLastLocation();

        doChatBotUserDetails();
        // Runs after the session request is sent; its responses call adapter.notifyItemInserted,
        // which needs the adapter created here.
        initRecyclerView();
        return rootView;
    }

    /**
     * Binds the list and buttons and creates the location client.
     */
    public final void setUpWidgets() {

        rvMessage = rootView.findViewById(R.id.rvMessage);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());

        // location permissions are asked in getLastLocation together with phone state;
        // when they are already granted, only phone state is asked here
        if (checkPermissions()) {
            // getIMEI reads the IMEI only once this is granted.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // With more than one back-stack entry, popping removes this screen's transaction;
                // otherwise the activity's own back handling runs.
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
            public void onClick(View view) {
                Fragment_Home fragment_home= new Fragment_Home();
                // Unlike replaceScreen, this replace is not added to the back stack, so pressing
                // back from home does not return to this chat.
                getFragmentManager().beginTransaction().replace(R.id.container, fragment_home).commit();
            }
        });
    }

    /**
     * Opens the chat session. It shows a blocking dialog, sends the encrypted customer and device
     * details, and on status "00" saves each returned chat id and starts a greeting exchange for
     * it.
     */
    public final void doChatBotUserDetails() {

        try {
            // ProgressDialog.show already displays the dialog. If anything here throws, the error
            // is only printed and the request is still built and sent.
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception i) {
            i.printStackTrace();
        }

        // The timestamp uses millisecond precision and Locale.US, so its digits are formatted the
        // same way on every device locale.
        String TDSM = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        Gson gson = new Gson();
        String custid = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
        String mobno = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        String countryid = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Countryid, null);
        ModelData1 m1 = new ModelData1();
        m1.setCUSTID(custid);
        // The country field gets a fixed literal instead of the stored country id.
        m1.setCOUNTRYID("10003");
        m1.setMOBILENO(mobno);
        m1.setTDSM(TDSM);
        JSONObject jsonObject = new JSONObject();
        try {
            name = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.first_name, null);
            String phone = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
            String cust_id = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
            // The ANDROID_ID string from secure settings.
            String device_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            String device_make = Build.MANUFACTURER;
            String device_model = Build.MODEL;
            String device_type = "ANDROID";
            // Returns "" below API 26 or when phone-state permission is missing.
            String imeino = getIMEI();
            jsonObject.put("name", name);
            jsonObject.put("mobile", phone);
            jsonObject.put("cust_id", cust_id);
            // An empty string is sent when no location has been saved yet.
            jsonObject.put("cust_lat", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLat", ""));
            jsonObject.put("long", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLng", ""));
            jsonObject.put("device_make", device_make);
            jsonObject.put("device_model", device_model);
            jsonObject.put("device_id", device_id);
            jsonObject.put("imeino", imeino);
            jsonObject.put("device_type", device_type);
            // This sends the OS API level (SDK_INT), not an application version.
            jsonObject.put("app_version", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String json1 = gson.toJson(m1);
        String json2 = jsonObject.toString();
        try {
            // The outer customer part is encrypted with the fixed key string; the device details
            // use SESSION_KEY.
            String encodedModel1 = AES.encrypt(json1, "YOUR_AES_KEY_16B");
            String encodeModel2 = AES.encrypt(json2, SESSION_KEY);
            ModelRequest mr = new ModelRequest(encodedModel1, encodeModel2);
            Log.i("Ckm=>MODEL_REQUEST", "" + mr);
            ApiManager.getInstance().getChatbotUserDetails(mr, new Callback<ModelChatBotComm>() {
                @Override
                public void onResponse(Call<ModelChatBotComm> call, Response<ModelChatBotComm> response) {
                    // The dialog is dismissed before any branch runs, so it closes on every parsed
                    // or failed response.
                    dialog.dismiss();
                    try {
                        // A null body throws here and the catch below shows a message, leaving the
                        // list unchanged. "00" is the only status treated as success.
                        if (response.body().getStatus().equalsIgnoreCase("00")) {

                            message = response.body().getMessage();
                            String m = response.body().getData();
                            // The data field is decrypted with the session key and must be a JSON
                            // array of objects that carry Chat_Id.
                            String m3 = AES.decrypt(m, SESSION_KEY);
                            try {
                                JSONArray jsonArray = new JSONArray(m3);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject c = jsonArray.getJSONObject(i);
                                    chat_id = c.getString("Chat_Id");
                                    SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "chatCotChatID", chat_id);
                                    // The id is saved and then used at once, and
                                    // doChatBotCommunication reads the preference synchronously.
                                    // So with two elements, two greeting requests go out, each
                                    // carrying its own element's id, and the preference ends up
                                    // holding the second id.
                                    doChatBotCommunication("hi", 1);
                                }
                            } catch (JSONException e) {

                            }
                        } else {
                            message = response.body().getMessage();
                            // On a non-success status the message is decrypted with the fixed key
                            // string, not the session key. It is shown in a dialog, and the list
                            // is hidden.
                            message = AES.decrypt(message, "YOUR_AES_KEY_16B");
                            ConstantDeclaration.showMessageDialog(getActivity(), message);
                            rvMessage.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The dialog is shown only while the fragment is still attached to an
                        // activity.
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }

                @Override
                public void onFailure(Call<ModelChatBotComm> call, Throwable t) {
                    dialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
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

    /**
     * Runs one question exchange. qtnCheck is sent as "qtn"; messageFirst only feeds the temporary
     * row. On status "00" the reply is appended as one bot row and the option lists are refilled;
     * on any other status a fixed retry row is appended and the options are cleared.
     */
    public final void doChatBotCommunication(String messageFirst, final int qtnCheck) {
        modelChatBotCommMsg = new ModelChatBotCommMsg(messageFirst, "user", null, null, null, null);
        alMessageF.add(modelChatBotCommMsg);
        // The greeting request's own row is taken out again at once, so only the bot's reply
        // shows; earlier rows are kept.
        alMessageF.remove(alMessageF.size() - 1);
        // Scrolls to the last existing row. With an empty list the position is -1.
        rvMessage.scrollToPosition(alMessageF.size() - 1);
        try {
            dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception i) {
            i.printStackTrace();
        }
        // Captures this request's own dialog, so the callback dismisses the dialog it showed even
        // if a later request has already replaced the shared field.
        final Dialog requestDialog = dialog;
        String TDSM = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        Gson gson = new Gson();
        String custid = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
        String mobno = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, null);
        String countryid = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.Countryid, null);
        ModelData1 m1 = new ModelData1();
        m1.setCUSTID(custid);
        m1.setCOUNTRYID("10003");
        m1.setMOBILENO(mobno);
        m1.setTDSM(TDSM);
        JSONObject jsonObject = new JSONObject();
        try {
            String cust_id = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, null);
            // The chat id comes from preferences, as saved by doChatBotUserDetails, and is also
            // stored in the field.
            chat_id = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "chatCotChatID", "");
            jsonObject.put("chat_id", chat_id);
            jsonObject.put("qtn", qtnCheck);
            jsonObject.put("cust_id", cust_id);
            jsonObject.put("lat", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLat", ""));
            jsonObject.put("long", SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLng", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json1 = gson.toJson(m1);
        String json2 = jsonObject.toString();
        try {
            String encodedModel1 = AES.encrypt(json1, "YOUR_AES_KEY_16B");
            // The session key is read from preferences again at send time, so a key saved after
            // onCreateView is still used here.
            String encodeModel2 = AES.encrypt(json2, SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));
            ModelRequest mr = new ModelRequest(encodedModel1, encodeModel2);
            Log.i("Ckm=>MODEL_REQUEST", "" + mr);
            ApiManager.getInstance().getChatbotCommunication(mr, new Callback<ModelChatBotComm>() {
                @Override
                public void onResponse(Call<ModelChatBotComm> call, Response<ModelChatBotComm> response) {
                    requestDialog.dismiss();
                    try {
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            message = response.body().getData();
                            message = AES.decrypt(message,SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, ""));

                            // All answers are joined into one row. Each answer is prefixed with a
                            // newline, so the answers "A" and "B" give "\nA\nB".
                            txtQtn = "";
                            JSONObject jsonObject = new JSONObject(message);
                            JSONArray jsonArray = jsonObject.getJSONArray("Answers");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject c = jsonArray.getJSONObject(i);
                                qtn = c.getString("answer");
                                // Dailup, Rating, URL and PROFILE are overwritten on each pass, so
                                // the row gets the last answer's values. With an empty Answers
                                // array the row text is "", and these fields keep their values
                                // from the previous reply.
                                dailup = c.getString("Dailup");
                                feedback = c.getString("Rating");
                                url = c.getString("URL");
                                profile = c.getString("PROFILE");
                                txtQtn = txtQtn.concat("\n" + qtn);
                            }
                             modelChatBotCommMsg = new ModelChatBotCommMsg(txtQtn, "bot", dailup, feedback, url,profile);
                            alMessageF.add(modelChatBotCommMsg);
                            // The options are cleared before the refill, so only this reply's
                            // choices remain, with the option text and its qtnid added at the same
                            // index.
                            alOptions.clear();
                            alOptionsId.clear();
                            JSONArray jsonArray1 = jsonObject.getJSONArray("Options");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject d = jsonArray1.getJSONObject(i);
                                options = d.getString("option");
                                optionsId = d.getString("qtnid");
                                alOptions.add(options);
                                alOptionsId.add(optionsId);
                            }
                            rvMessage.scrollToPosition(alMessageF.size()-1);
                        } else {
                            // Status values other than "00" append a fixed retry row and clear the
                            // options, so the previous choices are no longer offered.
                            message = "Please try again later.";
                            modelChatBotCommMsg = new ModelChatBotCommMsg("Please try again later.", "bot", null, null, null, null);
                            alMessageF.add(modelChatBotCommMsg);
                            alOptions.clear();
                            alOptionsId.clear();
                        }
                        // The last row, which is the bot message appended in either branch
                        // above, is reported as inserted.
                        adapter.notifyItemInserted(alMessageF.size()-1);
                    } catch (Exception e) {
                        // Any parse or decrypt failure, or a null body, lands here. Rows already
                        // added before the failure stay in the list without an insert
                        // notification.
                        e.printStackTrace();
                        if (isAdded()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong ");
                        }
                    }
                }
                @Override
                public void onFailure(Call<ModelChatBotComm> call, Throwable t) {
                    requestDialog.dismiss();
                    if (isAdded()) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again ");
                    }
                }
            });
        } catch (UnsupportedEncodingException e) {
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

    /**
     * Builds a vertical list that fills from the bottom (setStackFromEnd), so the newest rows stay
     * next to the bottom edge the way a chat does.
     */
    public final void initRecyclerView() {

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(true);
        adapter = new ChatBotCommAdapter(getActivity(), alMessageF,alOptions,alOptionsId);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        rvMessage.addItemDecoration(itemDecoration);
        rvMessage.setAdapter(adapter);
        rvMessage.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
        // A profile tap ignores the position and always opens the account details screen.
        adapter.setClicklistener(new ChatBotCommAdapter.Profileitemclick() {
            @Override
            public void profileclick(int position) {
                replaceScreen(new Fragment_AccountDetailsScreen());
            }
        });
    }

    /**
     * The transaction is added to the back stack under the name "first", so back returns to this
     * chat. The popBackStack path in the back button depends on this.
     */
    public void replaceScreen(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, "first");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();

    }

    /**
     * Stores the device location when permissions are granted and a provider is on. Without
     * permission it requests it; with location off it sends the user to settings. The result
     * arrives asynchronously, after the session request has already read the preferences.
     */
    @SuppressLint("MissingPermission")
    public final void getLastLocation() {
        // check if permissions are given
        if (checkPermissions()) {

            // check if location is enabled
            if (isLocationEnabled()) {
                // getting last
                // location from
                // FusedLocationClient
                // object
                mFusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        Location location = task.getResult();
                        // A null result means no cached fix is available, so one fresh update is
                        // requested instead.
                        if (location == null) {
                            requestNewLocationData();
                        } else {
                            map_lat = location.getLatitude();
                            map_long = location.getLongitude();
                            // The coordinates are stored as strings; for example, a latitude of
                            // 12.5 is saved as "12.5", and this string is what the requests send.
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLat", String.valueOf(map_lat));
                            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLng", String.valueOf(map_long));
                        }
                    }
                });
            } else {
                // Nothing is saved on this path, so requests send whatever coordinates were saved
                // earlier, or empty strings.
                Toast.makeText(getActivity(), "Please turn on your location...", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            // if permissions aren't available,
            // request for permissions
            requestPermissions();
        }
    }

    /**
     * Asks for a single high-accuracy fix, delivered to mLocationCallback.
     */
    @SuppressLint("MissingPermission")
    public final void requestNewLocationData() {

        // Initializing LocationRequest
        // object with appropriate methods
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Both intervals are in milliseconds. Because setNumUpdates(1) is set, the request ends
        // after the first result.
        mLocationRequest.setInterval(5);
        mLocationRequest.setFastestInterval(0);
        mLocationRequest.setNumUpdates(1);

        // setting LocationRequest
        // on FusedLocationClient
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Looper.myLooper() delivers the callback on the calling thread. Here that is the thread
        // running onComplete.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Saves the fresh fix to the same preference keys as the cached-location path.
     */
    public LocationCallback mLocationCallback = new LocationCallback() {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location mLastLocation = locationResult.getLastLocation();
            map_lat = mLastLocation.getLatitude();
            map_long = mLastLocation.getLongitude();
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLat", String.valueOf(map_lat));
            SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), "chatCotLng", String.valueOf(map_long));
        }
    };

    public final boolean checkPermissions() {
        // Both coarse and fine location must be granted; either one alone returns false.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public final void requestPermissions() {
        // Uses PERMISSION_ID, the only request code the handler below checks. Phone state is
        // asked in the same prompt.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, PERMISSION_ID);
    }

    public final boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Location counts as enabled when either the GPS provider or the network provider is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    @Override
    public void onResume() {
        super.onResume();
        checkPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ID) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    /**
     * Returns the IMEI only on API 26 or later, with phone-state permission granted and a
     * telephony service present. Every other case, including an exception thrown by getImei, gives
     * "".
     */
    public final String getIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && telephonyManager != null) {
                try {
                    return telephonyManager.getImei();

                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }
}
