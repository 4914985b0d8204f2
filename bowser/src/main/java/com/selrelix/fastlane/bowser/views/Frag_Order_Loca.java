/*
 * Gets the order's place from Get_Location, then asks the server for suppliers near it and passes
 * the order on. onCreate launches the location screen. onActivityResult saves the returned place
 * to preferences and to the argument bundle, then calls getPreferredSupplier. That method sends
 * the encrypted request and, on status "00", opens FragmentSupplier. The bundle b is shared by
 * every step and gains latitude, longitude, siteAddress and Supplier along the way.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.network.ApiManager;
import com.selrelix.fastlane.bowser.network.model.ModelData1;
import com.selrelix.fastlane.bowser.network.model.ModelRequest;
import com.selrelix.fastlane.bowser.network.model.ModelResponse;
import com.selrelix.fastlane.bowser.network.model.ModelSupplierD2;
import com.selrelix.fastlane.bowser.utils.AES;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order's location, for a vehicle whose site is not fixed (its GetLocation flag): Fragment_Preset
 * opens it with the order bundle. The device's position and address come from Get_Location; they
 * become the order's place (prefs strlatitude, strlongitu, strstate and the bundle's latitude,
 * longitude, siteAddress), the suppliers near it are fetched and FragmentSupplier goes on with the
 * order. Leaving Get_Location without a place returns to the preset screen.
 */
public class Frag_Order_Loca extends Fragment {

    /**
     * Request code that onActivityResult matches against; results with any other code are ignored
     * there.
     */
    public static final int GET_LOCATION = 421;
    public Bundle b;
    public TextView tvAddress;
    public ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are kept and changed in place, so keys added here reach FragmentSupplier
        // through setArguments.
        b = getArguments();
        // Launches only on first creation, so a recreated fragment does not open a second location
        // screen.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(getActivity(), Get_Location.class), GET_LOCATION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain text view shows the progress text until the address arrives.
        tvAddress = new TextView(getActivity());
        tvAddress.setPadding(32, 32, 32, 32);
        tvAddress.setText(R.string.pro_dialog_title);
        return tvAddress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != GET_LOCATION) {
            return;
        }
        // Backing out of the location screen, or getting no data, pops this fragment and returns
        // to the screen that opened it.
        if (resultCode != Activity.RESULT_OK || data == null) {
            getFragmentManager().popBackStack();
            return;
        }
        String latitude = data.getStringExtra("latitude"), longitude = data.getStringExtra("longitude");
        String state = data.getStringExtra("State"), address = data.getStringExtra("address");
        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.strlatitude, latitude);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.strlongitu, longitude);
        SaveUtils.saveStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.strstate, state);
        // Get_Location returns RESULT_OK only from its confirm button, which is disabled when no
        // position was found, so latitude holds the text of a double here.
        b.putDouble("latitude", Double.parseDouble(latitude));
        b.putDouble("longitude", Double.parseDouble(longitude));
        b.putString("siteAddress", address);
        // tvAddress stays null until onCreateView has run.
        if (tvAddress != null) {
            tvAddress.setText(address);
        }
        getPreferredSupplier(latitude, longitude, state);
    }

    /** The suppliers near the order's place (as Fragment_Preset asks for them); on "00" FragmentSupplier shows them. */
    public final void getPreferredSupplier(String latitude, String longitude, String state) {
        dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.pro_dialog_title), true);
        dialog.setCancelable(false);
        // One millisecond timestamp goes into both request parts, as TDSM and inside the supplier
        // part.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        final String sessionKey = SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.transactionKey, "");
        ModelData1 data = new ModelData1();
        data.setCOUNTRYID("10003");
        data.setCUSTID(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.customer_id, ""));
        data.setMOBILENO(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.mobile_no, "NA"));
        data.setTDSM(time);
        ModelSupplierD2 d2 = new ModelSupplierD2(b.getString("VehicleID"), latitude, longitude, state, time);
        try {
            Gson gson = new Gson();
            // The customer part and the supplier part are encrypted separately. The supplier part
            // and the reply both use the session key read above, so the reply can only be
            // decrypted with that same key.
            ModelRequest request = new ModelRequest(AES.encrypt(gson.toJson(data), "YOUR_16_CHAR_KEY"), AES.encrypt(gson.toJson(d2), sessionKey), "");
            ApiManager.getInstance().getPreferredSupplierList(request, new Callback<ModelResponse>() {
                @Override
                public void onResponse(Call<ModelResponse> call, Response<ModelResponse> response) {
                    dialog.dismiss();
                    try {
                        // The reply is decrypted before the status check, so a server error
                        // message is also shown as readable text. A null body or undecryptable
                        // text falls to the catch below.
                        String message = AES.decrypt(response.body().getMsg(), sessionKey);
                        if (response.body().getStatus().equalsIgnoreCase("00")) {
                            // The decrypted supplier list travels as text in the bundle for
                            // FragmentSupplier.
                            b.putString("Supplier", message);
                            Fragment next = new FragmentSupplier();
                            next.setArguments(b);
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.container, next, "first");
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                            // Adding to the back stack means back from the supplier screen returns
                            // here rather than leaving the order.
                            ft.addToBackStack("first");
                            ft.commit();
                        } else {
                            ConstantDeclaration.showMessageDialog(getActivity(), message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ConstantDeclaration.showMessageDialog(getActivity(), "Something went wrong \n please try again.");
                    }
                }

                @Override
                public void onFailure(Call<ModelResponse> call, Throwable t) {
                    dialog.dismiss();
                    ConstantDeclaration.showMessageDialog(getActivity(), "Request timed out \n please try again.");
                }
            });
        } catch (Exception e) {
            // A failure while building or encrypting the request only closes the progress dialog;
            // nothing is shown to the user.
            dialog.dismiss();
            e.printStackTrace();
        }
    }
}
