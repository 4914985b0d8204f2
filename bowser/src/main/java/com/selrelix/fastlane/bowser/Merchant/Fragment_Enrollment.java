/*
 * Shows the enrollment choice screen, where the merchant either starts a new-customer registration
 * or opens the existing-customer flow. setUpWidgets wires the back arrow and six views (a layout,
 * an icon and a label for each choice) to onClick. onClick routes each group of three to a fresh
 * Frag_Merc_Regs_FirstScreen or Frag_Existing_Customer through replaceScreen.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.utils.ConstantDeclaration;

public class Fragment_Enrollment extends Fragment implements View.OnClickListener {
    /**
     * Passed as arguments to the next screen; nothing in this class assigns it, so it stays null
     * and the next screen gets no arguments.
     */
    public Bundle b;
    public View rootView;
    public ImageView back;
    public LinearLayout llNewCustomer, llExistingCustomer;
    public ImageView ivNewCust, ivExistingCustomer;
    public TextView tvNewCustomer, tvExistingCustomer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated against the container without attaching; the fragment manager adds the returned
        // view.
        rootView = inflater.inflate(R.layout.fragment__enrollment, container, false);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));}
        setUpWidgets();
        return rootView;
    }
    /**
     * Replaces the content of R.id.container, tags the new fragment VehicleType and records the
     * change in the back stack under the same name, so back returns to this choice screen.
     */
    public void replaceScreen(Fragment fragment, Bundle screenArgs) {
        fragment.setArguments(screenArgs);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment, "VehicleType");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("VehicleType");
        transaction.commit();
    }

    public final void setUpWidgets() {

        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ConstantDeclaration.hideKeyboard(getActivity(), getActivity(), rootView);
                // Pops to the previous fragment when more than one entry is stacked; otherwise the
                // activity's own back handling runs.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else
                    getActivity().onBackPressed();
            }
        });
        llNewCustomer=rootView.findViewById(R.id.llNewCustomer);
        llNewCustomer.setOnClickListener(this);
        ivNewCust=rootView.findViewById(R.id.ivNewCust);
        ivNewCust.setOnClickListener(this);
        tvNewCustomer=rootView.findViewById(R.id.tvNewCustomer);
        tvNewCustomer.setOnClickListener(this);
        llExistingCustomer=rootView.findViewById(R.id.llExistingCustomer);
        llExistingCustomer.setOnClickListener(this);
        ivExistingCustomer=rootView.findViewById(R.id.ivExistingCustomer);
        ivExistingCustomer.setOnClickListener(this);
        tvExistingCustomer=rootView.findViewById(R.id.tvExistingCustomer);
        tvExistingCustomer.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The layout, icon and label of a choice all lead to the same screen, so a tap anywhere on
        // a row behaves the same; each tap builds a new fragment instance.
        switch (view.getId()){
            case R.id.llNewCustomer:
                replaceScreen(new Frag_Merc_Regs_FirstScreen(), b);
                break;
            case R.id.ivNewCust:
                replaceScreen(new Frag_Merc_Regs_FirstScreen(), b);
                break;
            case R.id.tvNewCustomer:
                replaceScreen(new Frag_Merc_Regs_FirstScreen(), b);
                break;
            case R.id.llExistingCustomer:
                replaceScreen(new Frag_Existing_Customer(), b);
                break;
            case R.id.ivExistingCustomer:
                replaceScreen(new Frag_Existing_Customer(), b);
                break;
            case R.id.tvExistingCustomer:
                replaceScreen(new Frag_Existing_Customer(), b);
                break;
        }
    }
}
