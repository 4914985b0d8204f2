/*
 * Gives typed references to the ten views of the fragment_add_assets layout: the location row and
 * its spinner, the asset name and type inputs with their labels, an add image, a list and a submit
 * button. The static factories pass the layout id to ViewDataBinding, which inflates or binds the
 * views and returns the concrete subclass. The overloads without a component pass
 * DataBindingUtil's default one. No variable accessors are declared, so these fields are the only
 * way to reach the views.
 */
package com.obnedor.fillnows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;

public abstract class FragmentAddAssetsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView add;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etAsset;

    /**
     * A Spinner, so code reads its selected item rather than typed text.
     */
    @NonNull
    public final Spinner etAssetType;

    @NonNull
    public final TextView lblAssetName;

    @NonNull
    public final TextView lblAssetType;

    @NonNull
    public final LinearLayout llSelectLocation;

    @NonNull
    public final RecyclerView rAsset;

    /**
     * Also a spinner, so its value comes from the selected item and not from text.
     */
    @NonNull
    public final AppCompatSpinner tvSelectLocation;

    @NonNull
    public final TextView tvSelectedLocation;

    /**
     * The view parameters follow the fields' alphabetical order, not the views' order in the
     * layout. FragmentAddAssetsBindingImpl supplies each one from its matching slot in the
     * bindings array.
     */
    protected FragmentAddAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView add, Button btnSubmit, EditText etAsset, Spinner etAssetType, TextView lblAssetName,
            TextView lblAssetType, LinearLayout llSelectLocation, RecyclerView rAsset,
            AppCompatSpinner tvSelectLocation, TextView tvSelectedLocation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.btnSubmit = btnSubmit;
        this.etAsset = etAsset;
        this.etAssetType = etAssetType;
        this.lblAssetName = lblAssetName;
        this.lblAssetType = lblAssetType;
        this.llSelectLocation = llSelectLocation;
        this.rAsset = rAsset;
        this.tvSelectLocation = tvSelectLocation;
        this.tvSelectedLocation = tvSelectedLocation;
    }

    @NonNull
    public static FragmentAddAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddAssetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAddAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. The layout id decides which
        // binding class comes back.
        return ViewDataBinding.<FragmentAddAssetsBinding>inflateInternal(inflater, R.layout.fragment_add_assets, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAddAssetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAddAssetsBinding>inflateInternal(inflater, R.layout.fragment_add_assets, null, false, component);
    }

    @Deprecated
    public static FragmentAddAssetsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root inflated from fragment_add_assets for this cast to
        // hold.
        return (FragmentAddAssetsBinding)bind(component, view, R.layout.fragment_add_assets);
    }
}
