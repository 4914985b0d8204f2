package com.obnedor.fillnows.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obnedor.fillnows.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class TermofPolicy extends Fragment {


    /**
     * A public no-arg constructor lets the framework recreate the fragment after a configuration
     * change or process restart.
     */
    public TermofPolicy() {
        // Required empty public constructor
    }

    /**
     * Only inflates the static layout; no arguments are read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_termof_policy, container, false);
    }
}
