/*
 * Shows the feedback form and reacts to its three controls. The back arrow pops the activity's
 * fragment back stack when it holds more than one entry and otherwise hands off to the activity's
 * own back handling. The home icon swaps the shared container to the home screen. Submit opens the
 * success screen through replaceScreen, carrying the screen name and message as arguments, so the
 * only path out of the form goes through the fragment manager.
 */
package com.selrelix.fastlane.bowser.feedback;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selrelix.fastlane.bowser.R;
import com.selrelix.fastlane.bowser.views.FragmentSuccessfullScreen;
import com.selrelix.fastlane.bowser.views.Fragment_Home;

public class Frag_feedback extends Fragment implements View.OnClickListener{
    public ImageView back, ivHome;
    public View rootView;
    public TextView btnSubmit;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, which places it in the
        // container.
        rootView = inflater.inflate(R.layout.frag_feedback, container, false);
        setUpWidgets();
        return rootView;
    }

    public final void setUpWidgets() {
        // Status bar colouring needs API 21; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_logo));
        }
        back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with two entries the pop returns to the previous screen; with one or
                // none, popping would leave nothing to show, so the activity's back handling runs
                // instead.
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
                Fragment_Home newFragment = new Fragment_Home();
                // No addToBackStack here, so pressing back from home does not come back to this
                // form.
                getFragmentManager().beginTransaction().replace(R.id.container, newFragment).commit();
            }
        });
        btnSubmit=rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            // Only the submit button is registered with this listener, so this is the only case.
            case R.id.btnSubmit:
                //*----Display msg and call frag----*/
                Bundle bundle = new Bundle();
                bundle.putString("WHICH_SCREEN","FEEDBACK");
                bundle.putString("Success_MSG","Feedback saved successfully.");
                replaceScreen(new FragmentSuccessfullScreen(), bundle);
                break;
        }
    }
    public void replaceScreen(Fragment fragment, Bundle vBundle) {
        try {
            fragment.setArguments(vBundle);
            FragmentTransaction ft =getActivity().getSupportFragmentManager().beginTransaction();

            // The back stack name "receipt" means back from the success screen returns to this
            // form. Any exception while building or committing is dropped and the form stays on
            // screen.
            ft.replace(R.id.container, fragment, "receipt");
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.addToBackStack("receipt");
            ft.commit();
        } catch (Exception ex) {
        }
    }
}
