/*
 * Shows one outlet's pumps and nozzles and passes the chosen pair to a payment screen.
 * onCreateView inflates the layout and calls setUpWidgets, which binds the views and sets
 * placeholder selections. It then calls parseJson, which reads the outlet, pump and nozzle JSON
 * strings from the fragment arguments into parallel lists and fills the pump spinner. Picking a
 * pump filters the nozzle lists by pump name and refills the nozzle spinner, and picking a nozzle
 * records its number and grade. The pay button checks both selections against the placeholder text
 * before it replaces this screen, and the scan button adds to the arguments bundle and opens the
 * QR decoder.
 */
package com.selrelix.fastlane.bowser.views;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.Log;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_PayByLocation extends Fragment implements View.OnClickListener {

    /**
     * strPumpNO and strNozzleNo hold either a real selection or the exact placeholder text that
     * onClick compares against.
     */
    public String OutletList, PumpList, NozzleList, strPumpNO, strNozzleNo, strPresetList, strGradeType;

    /**
     * These are parallel lists. An index in the four outlet lists refers to one outlet, an index
     * in alPump_id and alPumpNo to one pump, and an index in the five nozzle lists to one nozzle.
     * alPumpNozzleNo, alPumpGrade and alPumpDisplayFuelName hold only the selected pump's nozzles,
     * in the order the nozzle spinner shows them.
     */
    public ArrayList<String> alPumpName = new ArrayList<String>(),
            alPumpAddress = new ArrayList<String>(),
            alPumpMobNo = new ArrayList<String>(),
            alPump_id = new ArrayList<String>(),
            alPumpNo = new ArrayList<String>(),
            alNozzle_Id = new ArrayList<String>(),
            alNozzleNo = new ArrayList<String>(),
            alDisplayFuelName = new ArrayList<String>(),
            alCountry_ID = new ArrayList<String>(),
            alNozzlePumpName = new ArrayList<String>(),
            alGradeType = new ArrayList<String>(),
            alPumpNozzleNo = new ArrayList<String>(),
            alPumpGrade = new ArrayList<String>(),
            alPumpDisplayFuelName = new ArrayList<String>();

    public ImageView ivHome, back;
    public TextView tvPumpName, tvAddress;
    public TextView btnScanQr, btnPayNow;
    public SearchableSpinner spinPumpNo, spinNozzleNo;
    public EditText etPumpNo, etNozzle;
    public LinearLayout MobileView, PumpView, NoozleView;
    /**
     * The pump spinner setup assigns this shared adapter, and every nozzle refill reassigns it.
     */
    public ArrayAdapter<String> adapter;
    public View rootView;
    /**
     * Holds the fragment arguments; the scan button writes extra keys into this same bundle before
     * passing it on.
     */
    public Bundle b;

    public Fragment_PayByLocation() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pay_location, container, false);
        // setUpWidgets must run before parseJson, because parseJson writes to tvPumpName and
        // spinPumpNo. If those views were still null, the error would be swallowed by its
        // catch-all and the screen would stay empty.
        setUpWidgets();
        parseJson();

        spinPumpNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                alPumpNozzleNo.clear();
                alPumpGrade.clear();
                alPumpDisplayFuelName.clear();

                // Keeps only the nozzles whose pump name matches the selected pump, ignoring case.
                // For example, if the nozzle pump names are "P1", "p1" and "P2" and the selected
                // pump is "P1", the first two nozzles become filtered entries 0 and 1.
                for (int i = 0; i < alNozzlePumpName.size(); i++) {
                    if (alNozzlePumpName.get(i).equalsIgnoreCase(alPumpNo.get(position))) {
                        alPumpNozzleNo.add(alNozzleNo.get(i));
                        alPumpGrade.add(alGradeType.get(i));
                        alPumpDisplayFuelName.add(alDisplayFuelName.get(i));
                    }
                }

                strPumpNO = alPumpNo.get(position);
                // The nozzle spinner is refilled for this pump, so its earlier choice no longer applies.
                strNozzleNo = "Select a Nozzle";
                // The spinner displays fuel names, but positions in it line up with alPumpNozzleNo
                // and alPumpGrade, because all three lists were filled in the same loop.
                adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_center, android.R.id.text1, alPumpDisplayFuelName);
                adapter.setDropDownViewResource(R.layout.custom_spinner);
                spinNozzleNo.setAdapter(adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinNozzleNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered lists built by the pump listener, not the full
                // nozzle lists.
                strNozzleNo = alPumpNozzleNo.get(position);
                strGradeType = alPumpGrade.get(position);
                Log.e("NOZZLE", "" + strNozzleNo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        return rootView;
    }

    /**
     * Each of the three arrays is parsed in its own try block. A missing or malformed list leaves
     * its lists empty, or filled up to the failing entry, without stopping the other two.
     */
    public final void parseJson() {
        b = new Bundle();
        b = getArguments();

        OutletList = b.getString("OutletList");
        PumpList = b.getString("PumpList");
        NozzleList = b.getString("NozzleList");
        strPresetList = b.getString("strPresetList");

        alPumpName.clear();
        alPumpAddress.clear();
        alPumpMobNo.clear();
        alCountry_ID.clear();

        try {
            JSONArray jsonArray = new JSONArray(OutletList);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // get(...).toString() turns numbers into text, and it turns a JSON null into the
                // string "null" rather than failing.
                alPumpName.add(jsonObject.get("Name").toString());
                alPumpAddress.add(jsonObject.get("Address").toString());
                alPumpMobNo.add(jsonObject.get("Mobile").toString());
                alCountry_ID.add(jsonObject.get("Country_ID").toString());
            }
        } catch (Exception e) {
        }

        alPump_id.clear();
        alPumpNo.clear();

        try {
            JSONArray jsonArray = new JSONArray(PumpList);

            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);

                alPump_id.add(jsonObject.getString("Pump_ID"));
                alPumpNo.add(jsonObject.getString("Pump_name"));
            }
        } catch (Exception e) {
        }

        alNozzle_Id.clear();
        alNozzleNo.clear();
        alDisplayFuelName.clear();
        alNozzlePumpName.clear();
        alGradeType.clear();

        try {
            JSONArray jsonArray = new JSONArray(NozzleList);

            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject jsonObject = jsonArray.getJSONObject(k);

                // All five values are read into locals before any list grows. A missing key
                // therefore throws before this entry is added anywhere, so the five nozzle lists
                // keep the same length.
                String nozzleId = jsonObject.getString("Nozzle_ID");
                String nozzleNo = jsonObject.getString("Nozzle_no");
                String displayFuelName = jsonObject.getString("DisplayFuelName");
                String nozzlePumpName = jsonObject.getString("Pump_name");
                String gradeType = jsonObject.getString("GradeType");

                alNozzle_Id.add(nozzleId);
                alNozzleNo.add(nozzleNo);
                alDisplayFuelName.add(displayFuelName);
                alNozzlePumpName.add(nozzlePumpName);
                alGradeType.add(gradeType);
            }
        } catch (Exception e) {
        }

        // Only the first outlet is shown. If the outlet list is empty, get(0) throws, and the
        // catch then also skips setting the pump spinner's adapter.
        try {
            tvPumpName.setText(alPumpName.get(0));
            tvAddress.setText(alPumpAddress.get(0));

            adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_textview_center, android.R.id.text1, alPumpNo);
            adapter.setDropDownViewResource(R.layout.custom_spinner);
            spinPumpNo.setAdapter(adapter);
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the container's content with the given fragment and records the change on the back
     * stack, so Back returns here. Any exception is swallowed, which leaves the current screen in
     * place.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        try {
            fragment.setArguments(bundle);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.container, fragment, "first");
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.addToBackStack("first");
            ft.commit();
        } catch (Exception e) {
        }
    }


    /**
     * Works the same as the overload above, but the fragment keeps whatever arguments it already
     * has.
     */
    public void replaceScreen(Fragment fragment) {
        try {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.container, fragment, "first");
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.addToBackStack("first");
            ft.commit();
        } catch (Exception e) {
        }
    }

    public final void setUpWidgets() {

        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When more than one entry is on the back stack, this pops one entry. Otherwise it
                // leaves the decision to the activity's own Back handling.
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
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                Fragment fragment = new Fragment_Home();
                FragmentManager manager = getFragmentManager();
                // This replace is not added to the back stack, so Back from Home does not return
                // to this screen.
                manager.beginTransaction()
                        .replace(R.id.container, fragment)
                        .commit();
            }
        });

        // These strings must match the ones tested in onClick, or an empty selection would pass
        // validation.
        strPumpNO = "Select a Pump";
        strNozzleNo = "Select a Nozzle";

        tvPumpName = rootView.findViewById(R.id.tvPumpName);
        tvAddress = rootView.findViewById(R.id.tvAddress);

        spinPumpNo = rootView.findViewById(R.id.spinPumpNo);
        spinPumpNo.setTitle("Select a Pump");

        spinNozzleNo = rootView.findViewById(R.id.spinNozzleNo);
        spinNozzleNo.setTitle("Select a Nozzle");

        MobileView = rootView.findViewById(R.id.MobileView);
        PumpView = rootView.findViewById(R.id.PumpView);
        NoozleView = rootView.findViewById(R.id.NoozleView);

        etPumpNo = rootView.findViewById(R.id.etPumpNo);
        etNozzle = rootView.findViewById(R.id.etNozzle);

        btnScanQr = rootView.findViewById(R.id.btnScanQr);
        btnScanQr.setOnClickListener(this);

        btnPayNow = rootView.findViewById(R.id.btnPayNow);
        btnPayNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnScanQr:
                // Writes into the arguments bundle that parseJson read, so the decoder also
                // receives the original outlet, pump and nozzle lists.
                b.putString("WHICHSCREEN", "PUMPPRESET");
                b.putString("PresetList", strPresetList);
                replaceScreen(new FragmentDecoderActivity(), b);
                break;

            case R.id.btnPayNow:
                try {
                    // The checks run pump first, then nozzle, so only one message appears even
                    // when neither has been chosen.
                    if (strPumpNO.equalsIgnoreCase("Select a Pump")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please select a Pump.");
                    } else if (strNozzleNo.equalsIgnoreCase("Select a Nozzle")) {
                        ConstantDeclaration.showMessageDialog(getActivity(), "Please select a Nozzle.");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("pump", strPumpNO);
                        bundle.putString("nozzle", strNozzleNo);
                        // alPumpMobNo.get(0), alCountry_ID.get(0) and alPumpName.get(0) throw when
                        // no outlet was parsed. The catch below turns that into the "Outlet
                        // details are not available." message.
                        bundle.putString("mobile", alPumpMobNo.get(0));
                        bundle.putString("CountryID", alCountry_ID.get(0));
                        bundle.putString("PumpName", alPumpName.get(0));
                        bundle.putString("PresetList", strPresetList);
                        bundle.putString("GradeType", strGradeType);
                        bundle.putString("FUELINGMODE", "2372");

                        // The new bundle replaces the target fragment's arguments, so only the
                        // keys set here reach the payment screen.
                        replaceScreen(new FragmentPayByQR(), bundle);
                    }
                } catch (Exception e) {
                    ConstantDeclaration.showMessageDialog(getActivity(), "Outlet details are not available.");
                }
                break;
        }
    }
}
