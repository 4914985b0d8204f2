/*
 * Holds the five text views of one saved-location row and offers static factories that inflate
 * item_my_location or bind an already inflated view. Each factory without a component argument
 * passes DataBindingUtil's default component to the matching overload that takes one. Those
 * overloads call into ViewDataBinding with the layout id.
 */
package com.obnedor.fillnows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obnedor.fillnows.R;

/**
 * Binding for item_my_location: one saved location of the My Locations list.
 */
public abstract class ItemMyLocationBinding extends ViewDataBinding {
    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView contactPerson;

    @NonNull
    public final TextView locationName;

    @NonNull
    public final TextView pinCode;

    @NonNull
    public final TextView stateName;

    /**
     * _localFieldCount is how many observed fields the subclass watches. The five views arrive
     * already located and are only stored here.
     */
    protected ItemMyLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cityName,
            TextView contactPerson,
            TextView locationName,
            TextView pinCode,
            TextView stateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityName = cityName;
        this.contactPerson = contactPerson;
        this.locationName = locationName;
        this.pinCode = pinCode;
        this.stateName = stateName;
    }

    @NonNull
    public static ItemMyLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding chosen for this layout id, typed as this base class.
        return ViewDataBinding.<ItemMyLocationBinding>inflateInternal(inflater, R.layout.item_my_location, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemMyLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMyLocationBinding>inflateInternal(inflater, R.layout.item_my_location, null, false, component);
    }

    @Deprecated
    public static ItemMyLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding ViewDataBinding.bind returns for the view. The view is expected
        // to be the root of an item_my_location layout.
        return (ItemMyLocationBinding) bind(component, view, R.layout.item_my_location);
    }
}
