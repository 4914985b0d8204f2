/*
 * Shows a success message after a merchant action, choosing the title and text from the
 * WHICHSCREEN argument. setUpWidgets reads the arguments, binds the views and fills them in for a
 * tag request or a merchant registration. The two navigation helpers replace R.id.container and
 * push the change onto the back stack named first.
 */
package com.selrelix.fastlane.bowser.Merchant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;

public class Fragment_Merchant_Successful extends Fragment implements View.OnClickListener{
    public Bundle b;
    public View rootView;
    public TextView screenTitle,tv1,tv2;
    public ImageView back ;
    public TextView btnADD;
    public String strWhichScreen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__merchant__successful, container, false);
        setUpWidgets();
        return rootView;
    }
    public void replaceScreen(Fragment fragment) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment, "first");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();
    }

    public void replaceVehicle(Fragment fragment, Bundle screenArgs) {
        fragment.setArguments(screenArgs);
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment, "ADDVEHICLE");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.addToBackStack("first");
        transaction.commit();
    }

    public final void setUpWidgets(){
        b = new Bundle();
        // The arguments must be present and must contain WHICHSCREEN, or the calls that follow
        // fail on null; this assignment discards the empty Bundle created just above.
        b = getArguments();
        strWhichScreen = b.getString("WHICHSCREEN");
        screenTitle=rootView.findViewById(R.id.screenTitle);
        tv1=rootView.findViewById(R.id.tv1);
        tv2=rootView.findViewById(R.id.tv2);
        btnADD=rootView.findViewById(R.id.btnADD);
        btnADD.setOnClickListener(this);
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(this);

        // Matching ignores case, and values other than TagRequest and Merc_Reg leave the layout's
        // own texts in place.
        if (strWhichScreen.equalsIgnoreCase("TagRequest")){
            screenTitle.setText("REQUEST TAG");
            tv1.setText("Your request has been \n sent Sucessfully");
            tv2.setVisibility(View.GONE);
            btnADD.setText("REQUEST ANOTHER TAG");
        }else if(strWhichScreen.equalsIgnoreCase("Merc_Reg")){

            screenTitle.setText("ENROLLMENTS");
            tv1.setText("You have Successfully Enrolled");
            // Bundle.getString yields null for a missing key, which the concatenation prints as
            // the word null.
            tv2.setText(b.getString("FIRSTNAME")+" "+ b.getString("LASTNAME"));
        }
    }
    /**
     * Both btnADD and back are routed here, and the empty body means taps on them do nothing.
     */
    @Override
    public void onClick(View view) {
    }
}
