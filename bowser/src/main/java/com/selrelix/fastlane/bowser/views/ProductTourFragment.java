/*
 * Shows one page of a product tour whose content is a single layout resource. newInstance stores
 * the layout ID in the arguments under layoutid. onCreateView inflates that layout into the
 * container without attaching it, leaving that to the fragment manager.
 */
package com.selrelix.fastlane.bowser.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ProductTourFragment extends Fragment {

    public static ProductTourFragment newInstance(int layoutId) {
        ProductTourFragment productTourFragment = new ProductTourFragment();

        Bundle args = new Bundle();
        args.putInt("layoutid", layoutId);
        productTourFragment.setArguments(args);

        return productTourFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater
                .inflate(getArguments().getInt("layoutid", -1), container, false);
    }
}
