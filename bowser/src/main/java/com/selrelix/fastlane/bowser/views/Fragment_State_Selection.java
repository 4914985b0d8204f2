/*
 * A fragment that only inflates fragment__state__selection into its container and keeps the root
 * view in rootView, with no behaviour of its own.
 */
package com.selrelix.fastlane.bowser.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selrelix.fastlane.bowser.R;

public class Fragment_State_Selection extends Fragment {
    public View rootView;

    /**
     * The framework needs a public no-argument constructor to recreate this fragment.
     */
    public Fragment_State_Selection() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment__state__selection, container, false);
        return rootView;
    }

}
