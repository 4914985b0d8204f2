/*
 * Builds a text view and a confirm button in code and reads one position from GPSTracker in
 * onCreate. readAddress resolves that position to an address, and the screen then waits for the
 * button to send the fields back. All six result fields start as empty strings, so anything the
 * geocoder could not fill goes back empty.
 */
package com.selrelix.fastlane.bowser.views;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selrelix.fastlane.bowser.map.GPSTracker;

import java.util.List;
import java.util.Locale;

/**
 * Finds the device's current position and its address (its coordinates when the geocoder knows
 * none), shows the address and, on confirm,
 * returns them to the caller as text extras: latitude, longitude, address, State, District and
 * Pincode. Back returns RESULT_CANCELED.
 */
public class Get_Location extends AppCompatActivity {
    public TextView tvAddress;
    public Button btnConfirm;
    public String strLatitude = "", strLongitude = "", strAddress = "", strState = "", strDistrict = "", strPincode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        tvAddress = new TextView(this);
        btnConfirm = new Button(this);
        btnConfirm.setText("Use this location");
        layout.addView(tvAddress);
        layout.addView(btnConfirm);
        setContentView(layout);

        GPSTracker gps = new GPSTracker(this);
        // Without a position the button is disabled, so this screen can only be left without a
        // result. The settings prompt is offered so location can be turned on.
        if (gps.canGetLocation()) {
            strLatitude = String.valueOf(gps.getLatitude());
            strLongitude = String.valueOf(gps.getLongitude());
            // The position is read once here and is not refreshed while the screen stays open.
            readAddress(gps.getLatitude(), gps.getLongitude());
            // without a geocoder answer the place is named by its coordinates
            if (strAddress.isEmpty()) {
                strAddress = strLatitude + ", " + strLongitude;
            }
            tvAddress.setText(strAddress);
        } else {
            tvAddress.setText("Location is not available.");
            btnConfirm.setEnabled(false);
            gps.showSettingsAlert("location");
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("latitude", strLatitude);
                data.putExtra("longitude", strLongitude);
                data.putExtra("address", strAddress);
                data.putExtra("State", strState);
                data.putExtra("District", strDistrict);
                data.putExtra("Pincode", strPincode);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    public final void readAddress(double latitude, double longitude) {
        try {
            // Asks for at most one match, and only its first address line is kept as the address.
            List<Address> addresses = new Geocoder(this, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // Each field falls back to "" when the geocoder leaves it null.
                strAddress = address.getAddressLine(0) != null ? address.getAddressLine(0) : "";
                strState = address.getAdminArea() != null ? address.getAdminArea() : "";
                strDistrict = address.getSubAdminArea() != null ? address.getSubAdminArea() : "";
                strPincode = address.getPostalCode() != null ? address.getPostalCode() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
