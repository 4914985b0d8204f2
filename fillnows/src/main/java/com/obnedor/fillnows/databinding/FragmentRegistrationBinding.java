/*
 * Holds the registration layout's seven view handles and two bindable variables: a Registration
 * carrying the form values, and a FragmentRegistration.RegistrationClickHandler for the state,
 * district and register clicks. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which give the fixed
 * fragment_registration id to ViewDataBinding. Each variable is changed only through its abstract
 * setter, so the subclass can mark its dirty bit and ask for a rebind. The getters just return the
 * fields.
 */
package com.obnedor.fillnows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentRegistration;
import com.obnedor.fillnows.registration.Registration;

/**
 * Binding for fragment_registration: the form two-way bound to a Registration, state and district pickers and the submit button to a FragmentRegistration.RegistrationClickHandler.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRegister;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etBusinessName;

    @NonNull
    public final EditText etMonthlyVolume;

    /**
     * Has an id but no binding expression. The subclass finds it by id, not by tag.
     */
    @NonNull
    public final TextView textview;

    /**
     * tvState and tvDistrict show the Registration's values and take clicks that open the pickers,
     * rather than typing.
     */
    @NonNull
    public final TextView tvDistrict;

    @NonNull
    public final TextView tvState;

    /**
     * The subclass observes this object, so its notices for business name, address, state and
     * district refresh the matching views.
     */
    @Bindable
    protected Registration mRegistration;

    /**
     * Not observed. Swapping in a new handler needs setRegistrationClick so the three listeners
     * are reattached.
     */
    @Bindable
    protected FragmentRegistration.RegistrationClickHandler mRegistrationClick;

    /**
     * Parameters follow a fixed order that the subclass must match when it casts entries of its
     * bindings array.
     */
    protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnRegister,
            EditText etAddress,
            EditText etBusinessName,
            EditText etMonthlyVolume,
            TextView textview,
            TextView tvDistrict,
            TextView tvState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etAddress = etAddress;
        this.etBusinessName = etBusinessName;
        this.etMonthlyVolume = etMonthlyVolume;
        this.textview = textview;
        this.tvDistrict = tvDistrict;
        this.tvState = tvState;
    }

    public abstract void setRegistration(@Nullable Registration registration);

    @Nullable
    public Registration getRegistration() {
        return mRegistration;
    }

    public abstract void setRegistrationClick(@Nullable FragmentRegistration.RegistrationClickHandler registrationClick);

    @Nullable
    public FragmentRegistration.RegistrationClickHandler getRegistrationClick() {
        return mRegistrationClick;
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root and attachToRoot false, as the two-argument overload passes, the
        // returned tree has no parent.
        return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
    }

    @Deprecated
    public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type for the
        // layout id.
        return (FragmentRegistrationBinding) bind(component, view, R.layout.fragment_registration);
    }
}
