/*
 * Shows a list of suppliers parsed from a JSON string in the fragment arguments, lets the user
 * sort it by distance or by diesel rate, and forwards the chosen supplier to a confirmation step.
 * setUpWidgets reads the arguments, parses them with Gson, builds the adapter and may auto-select
 * a bound merchant once. A row click and auto-selection both write SupplierName and SupplierID
 * into the argument Bundle. They then either show a bottom sheet for "OrderFuel", chosen by
 * Trantype, or replace the screen with Fragment_Confirm. Clicking an active sort button parses the
 * JSON again to restore the received order.
 */
package com.selrelix.fastlane.bowser.views;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.SupplierListAdapter;
import com.selrelix.fastlane.bowser.network.model.ModelSupplier;
import com.selrelix.fastlane.bowser.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentSupplier extends Fragment implements SupplierListAdapter.ItemClickListener{

    public View rootView;
    /**
     * Full supplier list in received order, sorted in place by the sort buttons.
     */
    public ArrayList<ModelSupplier> alSupplier = new ArrayList<>();
    /**
     * After every parse this holds only the first supplier, because the loop clears it on each
     * pass before adding Suppliers[0].
     */
    public ArrayList<ModelSupplier> alSupplier_original = new ArrayList<>();
    public ArrayList<ModelSupplier> alSupplier_sortByDistance = new ArrayList<>();
    public ArrayList<ModelSupplier> alSupplier_sortByRate = new ArrayList<>();


    public RecyclerView lstSupplier;
    /**
     * Replaced by the fragment's own arguments in setUpWidgets, so the selected supplier is
     * written into those arguments and passed on with them.
     */
    public Bundle b;
    public String strWhichScreen,strTrantype,strVehicleType,strSuppliers;
    public LinearLayoutManager layoutManager;
    public SupplierListAdapter adapter;
    public TextView btnSortByDistance,btnSortByRate;
    /**
     * At most one sort is active; turning one on turns the other off and greys its button.
     */
    public boolean isSortByDistance,isSortByRate;
    /**
     * An instance field, so auto-selection happens once per fragment instance even if its view is
     * created again.
     */
    private boolean isAutoSelected;
    public ImageView ivHome,back;
    /**
     * Empty public constructor, which the framework needs to recreate the fragment.
     */
    public FragmentSupplier() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_supplier, container, false);
        setUpWidgets();
        return rootView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Picks the list the adapter was built with, using the same condition as setUpWidgets, so
        // position indexes the rows actually shown.
        ArrayList<ModelSupplier> shown = (alSupplier_original.size() > 0 && alSupplier_original.get(0).getBindedMerchant() == 1
                && !(strWhichScreen != null && strWhichScreen.equalsIgnoreCase("Edit Asset"))) ? alSupplier_original : alSupplier;
        b.putString("SupplierName",shown.get(position).getShopName());
        b.putString("SupplierID", shown.get(position).getCode().toString());
        try {
            if (strWhichScreen != null) {
                // For OrderFuel, Trantype "Schedule" opens the schedule sheet and "Normal" the
                // plain sheet; any other value does nothing. A null Trantype throws inside the try
                // and is only printed.
                if (strWhichScreen.equalsIgnoreCase("OrderFuel")) {
                    if (strTrantype.equalsIgnoreCase("Schedule")) {
                        Log.e("FragmentSupplier","orderFuel/schedule flow-ConfirmScheduleBottomDialogFragment");
                        ConfirmScheduleBottomDialogFragment bottomsheet = new ConfirmScheduleBottomDialogFragment(getActivity(), "NA", b);
                        bottomsheet.show(getFragmentManager(), bottomsheet.getTag());
                    } else if(strTrantype.equalsIgnoreCase("Normal")){
                        Log.e("FragmentSupplier","Normal flow-ConfirmBottomDialogFragment");
                        ConfirmBottomDialogFragment bottomsheet = new ConfirmBottomDialogFragment(getActivity(), "NA", b);
                        bottomsheet.show(getFragmentManager(), bottomsheet.getTag());
                    }
                }else {
                    // Other screens add the vehicle type and move on to Fragment_Confirm.
                    b.putString("type",strVehicleType);
                    replaceScreen(new Fragment_Confirm(),b);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * -- ReplaceScreen functionality to replace one fragment to another
     * fragment
     */
    public void replaceScreen(Fragment fr1, Bundle bundle) {
        fr1.setArguments(bundle);
        FragmentManager fm5 = getFragmentManager();
        FragmentTransaction ft5 = fm5.beginTransaction();
        ft5.replace(R.id.container, fr1, "confirm");
        ft5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft5.addToBackStack("forgot");
        ft5.commit();
    }





    public final void setUpWidgets() {


        // Status bar coloring needs API 21 or later, so the call is guarded by a version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        ivHome =rootView.findViewById(R.id.ivHome);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home and back both replace the screen with Fragment_Home without adding to the
                // back stack.
                Fragment_Home f = new Fragment_Home();
                FragmentManager fm = getFragmentManager();
                fm.beginTransaction().replace(R.id.container, f).commit();
            }
        });

        back =rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Home f = new Fragment_Home();
                FragmentManager fm = getFragmentManager();
                fm.beginTransaction().replace(R.id.container, f).commit();
            }
        });

        btnSortByDistance = rootView.findViewById(R.id.btnSortByDistance);
        btnSortByRate = rootView.findViewById(R.id.btnSortByRate);

        btnSortByDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Turning distance sorting off greys the button and parses strSuppliers again to
                // restore the received order.
                if(isSortByDistance){
                    isSortByDistance = false;
                    btnSortByDistance.setBackground(getResources().getDrawable(R.drawable.rounded_grayed_submit_button));


                    Gson gson = new Gson();
                    ModelSupplier[] Suppliers = gson.fromJson(strSuppliers, ModelSupplier[].class);

                    alSupplier.clear();
                    // Rebuilds alSupplier with every supplier, while alSupplier_original again
                    // ends with only the first one.
                    for (int i = 0; i < Suppliers.length; i++) {
                        alSupplier_original.clear();
                        alSupplier_original.add(Suppliers[0]);
                        alSupplier.add(Suppliers[i]);
                    }

                    adapter.notifyDataSetChanged();



                }else {
                    // Turning distance sorting on first switches off an active rate sort.
                    if(isSortByRate){
                        isSortByRate = false;
                        btnSortByRate.setBackground(getResources().getDrawable(R.drawable.rounded_grayed_submit_button));
                    }
                    Collections.sort(alSupplier, new Comparator<ModelSupplier>() {
                        @Override
                        public int compare(ModelSupplier lhs, ModelSupplier rhs) {
                            try {
                                // Distance is read from the first space-separated token; for
                                // example, "2.5 km" gives 2.5. Any parse failure returns 0,
                                // treating the pair as equal.
                                Double l = Double.parseDouble(lhs.getDistance().split(" ")[0]);
                                Double r = Double.parseDouble(rhs.getDistance().split(" ")[0]);

                                return (l.compareTo(r));
                            }catch (Exception e){
                                e.printStackTrace();
                                return 0;
                            }
                        }
                    });
                    adapter.notifyDataSetChanged();
                    // The flag and highlighted background mark distance sorting as active, so the
                    // next click restores the received order.
                    isSortByDistance = true ;
                    btnSortByDistance.setBackground(getResources().getDrawable(R.drawable.rounded_submit_button));
                }
            }
        });

        btnSortByRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSortByRate){
                    isSortByRate = false;
                    btnSortByRate.setBackground(getResources().getDrawable(R.drawable.rounded_grayed_submit_button));


                    // As with distance, turning rate sorting off parses the JSON again to undo the
                    // in-place sort.
                    Gson gson = new Gson();
                    ModelSupplier[] Suppliers = gson.fromJson(strSuppliers, ModelSupplier[].class);

                    alSupplier.clear();
                    for (int i = 0; i < Suppliers.length; i++) {
                        alSupplier_original.clear();
                        alSupplier_original.add(Suppliers[0]);
                        alSupplier.add(Suppliers[i]);
                    }
                    adapter.notifyDataSetChanged();

                }else {
                    // Turning rate sorting on first switches off an active distance sort.
                    if(isSortByDistance){
                        isSortByDistance = false;
                        btnSortByDistance.setBackground(getResources().getDrawable(R.drawable.rounded_grayed_submit_button));
                    }

                    Collections.sort(alSupplier, new Comparator<ModelSupplier>() {
                        @Override
                        public int compare(ModelSupplier lhs, ModelSupplier rhs) {
                            try {
                                // The price is read from the text after "Rs."; for example,
                                // "Rs.92.40" gives 92.40. Strings without "Rs." throw and compare
                                // as equal.
                                Double l = Double.parseDouble(lhs.getDeiselPrice().split("Rs.")[1]);
                                Double r = Double.parseDouble(rhs.getDeiselPrice().split("Rs.")[1]);

                                return (l.compareTo(r));
                            }catch (Exception e){
                                e.printStackTrace();
                                return 0;
                            }
                        }
                    });
                    adapter.notifyDataSetChanged();
                    isSortByRate = true ;
                    btnSortByRate.setBackground(getResources().getDrawable(R.drawable.rounded_submit_button));
                }
            }
        });


        // The new Bundle is replaced at once by getArguments(). Arguments must therefore be set
        // and must hold a "Supplier" JSON array, or the calls below throw.
        b = new Bundle();
        b = getArguments();
        strWhichScreen = b.getString("WHICHSCREEN");
        strTrantype = b.getString("Trantype");
        strSuppliers = b.getString("Supplier");
        strVehicleType = b.getString("type");

        Gson gson = new Gson();
        // Gson turns the JSON array into ModelSupplier objects. Null or empty JSON gives a null
        // array, and the loop then throws.
        ModelSupplier[] Suppliers = gson.fromJson(strSuppliers, ModelSupplier[].class);

        alSupplier.clear();
        for (int i = 0; i < Suppliers.length; i++) {
            alSupplier_original.clear();
            alSupplier_original.add(Suppliers[0]);
            alSupplier.add(Suppliers[i]);
        }

        lstSupplier = rootView.findViewById(R.id.lstSupplier);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        lstSupplier.setLayoutManager(layoutManager);


        // With an empty list no adapter is built, so no rows can be clicked. A bound first
        // supplier shows only that supplier unless the screen is "Edit Asset".
        if(alSupplier.size()>0) {
            if(alSupplier.get(0).getBindedMerchant() == 1){
                if (strWhichScreen != null && strWhichScreen.equalsIgnoreCase("Edit Asset")) {
                    adapter = new SupplierListAdapter(getActivity(), alSupplier);
                }else{
                    adapter = new SupplierListAdapter(getActivity(), alSupplier_original);
                }
            }else{
                adapter = new SupplierListAdapter(getActivity(), alSupplier);
            }
        }

        // The click listener is attached only when an adapter exists.
        if( adapter != null) {
            lstSupplier.setAdapter(adapter);
            adapter.setClickListener(this);
        }

        if(alSupplier != null && alSupplier.size() >0) {
            // A bound merchant is selected automatically, just as if its row had been clicked.
            // This runs only on the first view creation.
            if (!isAutoSelected && alSupplier.get(0).getBindedMerchant() == 1) {
                // The flag is set before the sheet or screen change, so later view creations of
                // this instance skip auto-selection.
                isAutoSelected = true;
                // Same keys as onItemClick. "type" is not put again here, but it is already in
                // these arguments for Fragment_Confirm.
                b.putString("SupplierName", alSupplier.get(0).getShopName());
                b.putString("SupplierID", alSupplier.get(0).getCode().toString());

                try {
                    if (strWhichScreen != null) {
                        if (strWhichScreen.equalsIgnoreCase("OrderFuel")) {
                            if (strTrantype.equalsIgnoreCase("Schedule")) {
                                ConfirmScheduleBottomDialogFragment bottomsheet = new ConfirmScheduleBottomDialogFragment(getActivity(), "NA", b);
                                bottomsheet.show(getFragmentManager(), bottomsheet.getTag());
                            } else if(strTrantype.equalsIgnoreCase("Normal")){
                                ConfirmBottomDialogFragment bottomsheet = new ConfirmBottomDialogFragment(getActivity(), "NA", b);
                                bottomsheet.show(getFragmentManager(), bottomsheet.getTag());
                            }
                        } else {
                            replaceScreen(new Fragment_Confirm(), b);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Unlike the other overload, this one sets no arguments. It uses tag "successful" and
     * back-stack name "forgot".
     */
    public void replaceScreen(Fragment fr1) {

        FragmentManager fm5 = getFragmentManager();
        FragmentTransaction ft5 = fm5.beginTransaction();
        ft5.replace(R.id.container, fr1, "successful");
        ft5.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft5.addToBackStack("forgot");

        ft5.commit();
    }


}
