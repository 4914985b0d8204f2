/*
 * Collects an amount and a payment gateway for adding money, then hands both to
 * Fragment_AddMoneyNxtScn. onCreateView wires the views and starts getAddMoneyOptionsService,
 * which reads stored options JSON from the Room database off the main thread and fills parallel
 * lists of gateway and sub-option ids and names. The two-column gateway grid calls back into
 * onItemClick, which records the chosen gateway and, for one gateway id, opens a dialog whose pick
 * sets the sub-option id and name. The pay button's onClick checks the amount against limits read
 * from SaveUtils, requires a gateway when several exist, and passes everything onward in the
 * shared Bundle b.
 */
package com.selrelix.fastlane.bowser.views;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.adapters.DonationAdapter;
import com.selrelix.fastlane.bowser.adapters.RadioAddMoneyOptionAdapter;
import com.selrelix.fastlane.bowser.database.AppDatabase;
import com.selrelix.fastlane.bowser.database.data.AddMoneyOptions;
import com.selrelix.fastlane.bowser.main.ActivityHomeScreen;
import com.selrelix.fastlane.bowser.model.ModelData;
import com.selrelix.fastlane.bowser.utils.ConnectionDetector;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;
import com.selrelix.fastlane.bowser.utils.DecimalDigitsInputFilter;
import com.selrelix.fastlane.bowser.utils.Log;
import com.selrelix.fastlane.bowser.utils.SaveUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentAddMoneyFirstScreen extends Fragment implements View.OnClickListener, RadioAddMoneyOptionAdapter.ItemClickListener {

    /**
     * tempViewTag is the grid cell last marked selected in onItemClick, kept so the next click can
     * put it back to the deselected look.
     */
    public View view, tempViewTag;
    public ImageView back, ivHome;
    public EditText etdAmount;
    public TextView btnProceed, tv2, tvSel, tvPaymentOption;
    public String[] options = {"Credit Card", "Internet Banking"}, option_value = {"C", "N"};
    public Bundle b;
    public ConnectionDetector cd;
    public Boolean isInternetPresent = false;
    public String MESSAGE, strSelectedPG, strOptionID, strOptionName, strSelectedPgName;
    /**
     * Static, so the last trimmed amount entered is held for the class as a whole, not per
     * fragment instance.
     */
    public static String am;
    /**
     * alPGID and alPGName are filled together in onPostExecute and share indexes, so a grid
     * position picks matching id and name from both.
     */
    public ArrayList<String> alPGName = new ArrayList<>();
    public ArrayList<String> alPGID = new ArrayList<>();
    /**
     * alOptionList, alOptionID and alShortName are also filled together and share indexes with the
     * dialog's list positions.
     */
    public ArrayList<String> alOptionList = new ArrayList<>();
    public ArrayList<String> alOptionID = new ArrayList<>();
    public ArrayList<String> alShortName = new ArrayList<>();
    public RecyclerView radio_options;
    public RadioAddMoneyOptionAdapter adapterOptions;
    public Dialog dialog;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnPayNow) {
            am = etdAmount.getText().toString().trim();
            // Only an empty entry, a lone "." and the exact text "0.00" are rejected here. Other zero
            // spellings such as "0" go on to the minimum-limit check.
            if (etdAmount.getText().toString().trim().length() > 0 && etdAmount.getText().toString().trim() != null && !etdAmount.getText().toString().trim().equalsIgnoreCase("0.00") && !etdAmount.getText().toString().trim().equals(".")) {
                // Both limits are stored as strings in preferences and parsed as whole numbers.
                // With a minimum of "100" and a monthly limit of "10000", an entry of 50 shows the
                // minimum message, 20000 shows the upper-limit message, and 500 goes on to the
                // gateway check.
                if (Double.parseDouble(etdAmount.getText().toString().trim()) < Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinAmountLimit, ""))) {
                    MESSAGE = "Minimum amount should be " + getResources().getString(R.string.rup_sym) + " " + Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinAmountLimit, "")) + ".";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else if (Double.parseDouble(etdAmount.getText().toString().trim()) > Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MonthlyAmountLimit, ""))) {
                    MESSAGE = "Amount should be less than " + getResources().getString(R.string.rup_sym) + " " + Integer.parseInt(SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MonthlyAmountLimit, "")) + ".";
                    ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                } else {
                    // A gateway choice is demanded only when gateways were loaded; with exactly
                    // one, onResume or onPostExecute has already preselected it.
                    if (!alPGID.isEmpty()) {
                        if (strSelectedPG == null || strSelectedPG.isEmpty()) {
                            ConstantDeclaration.showMessageDialog(getActivity(), "Please select payment type.");
                            return;
                        }
                    }
                    // Connectivity is rechecked at tap time instead of trusting the value taken in
                    // setUpViews.
                    cd = new ConnectionDetector(getActivity());
                    isInternetPresent = cd.isConnectingToInternet();
                    try {
                        if (isInternetPresent) {
                            ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), view);
                            b.putString("WHICH_SCREEN", "ADDMONEY");
                            // The untrimmed field text is sent here, while am holds the trimmed
                            // text.
                            b.putString("AMOUNT", etdAmount.getText().toString());
                            b.putString("SELECTEDPG", strSelectedPG);
                            b.putString("SELECTEDPGNAME", strSelectedPgName);
                            b.putString("OPTIONID", strOptionID);
                            b.putString("OPTIONNAME", strOptionName);
                            // MODE is always sent empty from this screen, and OPTIONID and
                            // OPTIONNAME stay empty unless a sub-option was picked.
                            b.putString("MODE", "");
                            // The next screen is added to the back stack, so going back returns
                            // here and onResume runs again.
                            replaceScreen(new Fragment_AddMoneyNxtScn(), b);
                        } else {
                            MESSAGE = "No internet connection.";
                            ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            } else {
                MESSAGE = "Enter amount.";
                ConstantDeclaration.showMessageDialog(getActivity(), MESSAGE);
            }
        } else if (id == R.id.cancelDialogView) {
            dialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_money_screen, null, false);
        ActivityHomeScreen.whichFragment = "ADDMONEY_SCREEN";
        setUpViews();
        // The options load runs in the background, so its results may arrive after onResume has
        // already set up the grid from empty lists.
        new getAddMoneyOptionsService().execute();
        try {
            FragmentActivity context = getActivity();
            if (context != null) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

                mFirebaseAnalytics.setCurrentScreen(context, "ADD MONEY", null /* class override */);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 21) {

            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }

        ivHome = view.findViewById(R.id.ivHome);
        // The home button swaps in Fragment_Home without adding a back stack entry.
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), view);
                Fragment_Home profile = new Fragment_Home();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, profile).commit();
            }
        });
        return view;
    }

    @Override
    public void onItemClick(View v, final int adapterPossition) {


        //Reset the previous state
        if (adapterOptions.tempViewTag != null)
            adapterOptions.tempViewTag.setBackgroundResource(R.drawable.radiobtn_dselect);

        try {
            if (tempViewTag != null) {
                TextView textView = tempViewTag.findViewById(R.id.tvIDProofSelector);
                textView.setBackgroundResource(R.drawable.radiobtn_dselect);
            }

            //Mark the clicked item and remember it
            TextView textView = v.findViewById(R.id.tvIDProofSelector);
            textView.setBackgroundResource(R.drawable.radiobtn);
            tempViewTag = v;
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Set the selected option
        strSelectedPG = alPGID.get(adapterPossition);
        strSelectedPgName = alPGName.get(adapterPossition);

        // Only the gateway whose id equals "1607" has sub-options; any other choice clears the
        // option fields so an earlier sub-option is not carried to the next screen.
        if (strSelectedPG.equalsIgnoreCase("1607")) {
            //Show payment option dialog
            showPaymentDialog(alOptionList);
        } else {
            tvPaymentOption.setText("");
            strOptionID = "";
            strOptionName = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //Check if the PG list is only 1 option
        if (alPGID.size() == 1) {
            strSelectedPG = alPGID.get(0);
            strSelectedPgName = alPGName.get(0);
            radio_options.setVisibility(View.GONE);
        } else {
            adapterOptions = new RadioAddMoneyOptionAdapter(getActivity(), alPGID);
            radio_options.setAdapter(adapterOptions);
            adapterOptions.notifyDataSetChanged();
            adapterOptions.setClickListener(this);
            tvSel.setText("");
            strSelectedPG = "";
        }
    }

    /**
     * The "ADDMONEYPG" tag and back stack name let the transaction be found or popped by that
     * name.
     */
    public void replaceScreen(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container, fragment, "ADDMONEYPG");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("ADDMONEYPG");
        transaction.commit();
    }

    /**
     * Must run before the pay button can be tapped, because it creates the Bundle b and looks up
     * every view onClick reads.
     */
    public final void setUpViews() {
        b = new Bundle();
        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), view);
                // With more than one back stack entry the top one is popped; otherwise the
                // activity handles back itself.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();
        etdAmount = view.findViewById(R.id.etdAmount);
        etdAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(12, 2)});
        btnProceed = view.findViewById(R.id.btnPayNow);
        tv2 = view.findViewById(R.id.tv2);
        btnProceed.setOnClickListener(this);
        tvSel = view.findViewById(R.id.tvSel);
        tvPaymentOption = view.findViewById(R.id.tvPaymentOption);
        radio_options = view.findViewById(R.id.radio_options);
        // Two columns, so four gateways show as two rows of two.
        radio_options.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // The range hint uses the raw preference strings, so limits of "100" and "10000" read
        // "between ₹100 - ₹10000".
        tv2.setText("between ₹" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MinAmountLimit, "") + " - ₹" + SaveUtils.getStringValue(SaveUtils.preferenceName, getActivity(), SaveUtils.MonthlyAmountLimit, ""));

    }

    /**
     * The dialog is not cancelable, so it closes only through the cancel icon or by picking an
     * option.
     */
    public final void showPaymentDialog(ArrayList<String> options) {
        DonationAdapter donationAdapter = new DonationAdapter(getActivity(), options);
        Dialog dialog = new Dialog(getActivity(), R.style.cust_dialog);
        dialog.setContentView(R.layout.dialog_payment_options);
        dialog.setCancelable(false);
        TextView title = dialog.findViewById(R.id.tvTitle);

        ImageView imageView = dialog.findViewById(R.id.ivCancel);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling rebuilds the gateway adapter and clears strSelectedPG, so the grid
                // loses its highlight and a gateway must be chosen again.
                dialog.dismiss();
                adapterOptions = new RadioAddMoneyOptionAdapter(getActivity(), alPGID);
                radio_options.setAdapter(adapterOptions);
                adapterOptions.notifyDataSetChanged();
                adapterOptions.setClickListener(FragmentAddMoneyFirstScreen.this);
                tvSel.setText("");
                strSelectedPG = "";
            }
        });
        RecyclerView rv_choices = dialog.findViewById(R.id.ld_choices);
        rv_choices.setHasFixedSize(true);
        rv_choices.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        rv_choices.setAdapter(donationAdapter);
        donationAdapter.setClickListener(new DonationAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The dialog position indexes the three option lists, which share order with the
                // list passed in as options.
                strOptionID = alOptionID.get(position);
                strOptionName = alShortName.get(position);
                Log.e("strSelectedPG", "" + strSelectedPG);
                Log.e("strSelectedPgName", "" + strSelectedPgName);
                Log.e("strOptionID", "" + strOptionID);
                Log.e("strOptionName", "" + strOptionName);
                tvPaymentOption.setText("Payment Option :" + alOptionList.get(position));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public class getAddMoneyOptionsService extends AsyncTask<Void, Void, String> {

        private getAddMoneyOptionsService() {
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                AppDatabase db = Room.databaseBuilder(getActivity(),
                        AppDatabase.class, "fastlane_db").build();

                try {
                    // Use the data of the first stored options entry
                    List<AddMoneyOptions> optionList = db.getOptionsDao().getAll();
                    String data = optionList.get(0).getData();
                    return data;
                } finally {
                    db.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(String resultData) {
            Log.e("Data", "" + resultData);
            // All lists are cleared first so a repeated load does not duplicate entries; if
            // parsing throws, they keep whatever was added before the failure.
            alPGID.clear();
            alPGName.clear();
            alOptionList.clear();
            alOptionID.clear();
            alShortName.clear();
            try {
                Gson gson = new Gson();
                ModelData request = gson.fromJson(resultData, ModelData.class);

                for (int i = 0; i < request.getPG().size(); i++) {
                    alPGID.add(request.getPG().get(i).getPGID());
                    alPGName.add(request.getPG().get(i).getPGNAME());
                }
                for (int i = 0; i < request.getOption().size(); i++) {
                    alOptionList.add(request.getOption().get(i).getOptionName());
                    alOptionID.add(request.getOption().get(i).getOptionID());
                    alShortName.add(request.getOption().get(i).getShortName());
                }
                // A single gateway is selected automatically and the grid is hidden; otherwise the
                // grid is filled and the tvSel view is shown.
                if (alPGID.size() == 1) {
                    strSelectedPG = alPGID.get(0);
                    strSelectedPgName = alPGName.get(0);
                    radio_options.setVisibility(View.GONE);
                } else {
                    adapterOptions = new RadioAddMoneyOptionAdapter(getActivity(), alPGID);
                    radio_options.setAdapter(adapterOptions);
                    adapterOptions.notifyDataSetChanged();
                    adapterOptions.setClickListener(FragmentAddMoneyFirstScreen.this);
                    tvSel.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
