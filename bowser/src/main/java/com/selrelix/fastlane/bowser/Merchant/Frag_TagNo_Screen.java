/*
 * Lets the user choose a tag kind and tag number for a vehicle, then starts MainActivity with
 * callFrom set to Write, and moves on to Fragment_Confirm when that returns RESULT_OK.
 * setUpWidgets reads the screen marker, vehicle type, make, vehicle number, fuel name, customer
 * mobile and a sticker tag number from the arguments, and fills the spinner and header. The
 * spinner listener sets strTagType and decides whether the tag number is typed or prefilled from
 * the sticker number. onClick starts MainActivity for request 1, and onActivityResult adds TagNo
 * and TagType to the same arguments Bundle before replacing the screen.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.Device_Bundle.MainActivity;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.views.Fragment_Confirm;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class Frag_TagNo_Screen extends Fragment implements View.OnClickListener {

    public ImageView ivVehType;
    public TextView tvVehMake, btnSubmit;
    public EditText etdTagNo;
    public View rootView;
    public Spinner spinTagList;
    /**
     * Spinner labels: index 0 is the ring and index 1 the sticker, matching the positions the
     * selection listener tests.
     */
    public ArrayList alName = new ArrayList ();
    public ArrayAdapter adapter;
    public String strVehicleType, strMake, strVehicleNo, strFuelType, strTagType, strStickerTagNo, strCustMob, strWhichScreen;
    public Bundle b;

    public Frag_TagNo_Screen() {
        // Required empty public constructor
    }

    /**
     * Handles only request 1 from onClick. On RESULT_OK it puts the trimmed tag number and tag
     * type into b, the Bundle returned by getArguments, and passes that same Bundle to
     * Fragment_Confirm, first turning an ExistingCustomer marker into ExistingCustomer2. Any other
     * result code shows a failure message and stays here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // strWhichScreen must be non-null here, because equalsIgnoreCase is called on it.
                if(strWhichScreen.equalsIgnoreCase("ExistingCustomer")) {
                    b.putString("WHICHSCREEN", "ExistingCustomer2");
                    b.putString("TagNo", etdTagNo.getText().toString().trim());
                    b.putString("TagType", strTagType);
                    replaceScreen(new Fragment_Confirm(), b);
                } else {
                    b.putString("TagNo", etdTagNo.getText().toString().trim());
                    b.putString("TagType", strTagType);
                    replaceScreen(new Fragment_Confirm(), b);
                }
            } else {
                ConstantDeclaration.showMessageDialog(getActivity(), "Registration Failed");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:

                // Whitespace-only input counts as empty and stops the launch.
                if(etdTagNo.getText().toString().trim().isEmpty()){
                    ConstantDeclaration.showMessageDialog(getActivity(), "Please enter Tag No !");
                } else {
                    Intent i = new Intent(getActivity(), MainActivity.class);
                    i.putExtra("callFrom", "Write");
                    // A missing FIRSTNAME sends an empty string; the other extras are null when
                    // their argument keys were absent.
                    i.putExtra("name", b.getString("FIRSTNAME", ""));
                    i.putExtra("mobile", strCustMob);
                    i.putExtra("vehicleNo", strVehicleNo);
                    i.putExtra("TagNo", etdTagNo.getText().toString().trim());
                    i.putExtra("Grade", strFuelType);
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(i, 1);
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag__tag_no__screen, container, false);


        setUpWidgets();

        // Position 0 (ring) clears the tag number and makes it editable; any other position
        // (sticker) fills it with the TAGNO argument and locks it. Switching back to the ring
        // discards whatever was shown, including typed text.
        spinTagList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener () {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    strTagType = "1361";
                    etdTagNo.setText("");
                    etdTagNo.setEnabled(true);
                } else {
                    strTagType = "1368";
                    etdTagNo.setText(strStickerTagNo);
                    etdTagNo.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                strTagType = "1361";
                etdTagNo.setText("");
                etdTagNo.setEnabled(true);
            }

        });

        return rootView;
    }

    /**
     * Replaces the shared container with targetFragment and adds the transaction to the back
     * stack, so back returns to this screen; arguments are attached before commit.
     */
    public void replaceScreen(Fragment targetFragment, Bundle arguments) {
        targetFragment.setArguments(arguments);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, targetFragment, "confirm");
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.addToBackStack("forgot");
        fragmentTransaction.commit();
    }

    /**
     * Must run after rootView is inflated, since it looks up views inside it. getArguments must
     * return a non-null Bundle holding type, or the switch below throws on a null string.
     */
    public final void setUpWidgets() {
        b = new Bundle();
        b = getArguments();
        strWhichScreen = b.getString("WHICHSCREEN");

        strVehicleType = b.getString("type");
        strMake = b.getString("make");
        strStickerTagNo = b.getString("TAGNO");

        try {
            strVehicleNo = b.getString("vehNo");
        } catch (Exception e) {
        }

        try {
            strCustMob = b.getString("CustMob");
        } catch (Exception e) {
        }

        try {
            strFuelType = b.getString("fuelName");
        } catch (Exception e) {
        }

        // alName is a field that outlives view recreation, so it is cleared before refilling to
        // keep the spinner at two entries.
        alName.clear();
        alName.add("RFID RING");
        alName.add("RFID STICKER");
        etdTagNo = rootView.findViewById(R.id.etdTagNo);
        tvVehMake = rootView.findViewById(R.id.tvVehMake);
        ivVehType = rootView.findViewById(R.id.ivVehType);
        spinTagList = rootView.findViewById(R.id.spinTagList);

        adapter = new ArrayAdapter(getActivity(), R.layout.spinner_textview_center, android.R.id.text1, alName);
        adapter.setDropDownViewResource(R.layout.custom_spinner);
        spinTagList.setAdapter(adapter);

        // Only the listed type codes set an image; any other value leaves the layout's default
        // image.
        switch (strVehicleType) {
            case "1013" :
                ivVehType.setImageResource(R.drawable.two_wheeler);
                break;
            case "1015" :
                ivVehType.setImageResource(R.drawable.smallcar);
                break;
            case "1016" :
                ivVehType.setImageResource(R.drawable.sedan);
                break;
            case "1017" :
                ivVehType.setImageResource(R.drawable.suv);
                break;
            case "1018" :
                ivVehType.setImageResource(R.drawable.commercial);
                break;
        }

        tvVehMake.setText(b.getString("make"));

        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }
}
