/*
 * Holds the forgot-password layout's submit button, its mobile field and the bindable
 * ForgotPasswordViewModel slot, and offers static factories that inflate or bind that layout. Each
 * overload without a component passes DataBindingUtil's default component on to a deprecated
 * overload, which gives the fixed fragment_forgot_password id to ViewDataBinding. The view model
 * is changed only through the abstract setter, so the subclass can mark it dirty and request a
 * rebind. The getter just returns the field.
 */
package com.obnedor.fillnows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.forgotpassword.viewmodel.ForgotPasswordViewModel;

/**
 * Binding for fragment_forgot_password: the mobile number two-way bound to a ForgotPasswordViewModel, and the submit button.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etMobile;

    /**
     * Read by the subclass's inverse listener on every edit of etMobile; while it is null, typed
     * text is not stored anywhere.
     */
    @Bindable
    protected ForgotPasswordViewModel mForgotpassword;

    /**
     * _localFieldCount is how many observable objects the subclass watches. The two views arrive
     * already located in the inflated layout, in the order the subclass unpacks its bindings
     * array.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit,
            EditText etMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etMobile = etMobile;
    }

    public abstract void setForgotpassword(@Nullable ForgotPasswordViewModel forgotpassword);

    @Nullable
    public ForgotPasswordViewModel getForgotpassword() {
        return mForgotpassword;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root and attachToRoot false, as the two-argument overload passes, the
        // returned view tree is not attached to any parent.
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, component);
    }

    @Deprecated
    public static FragmentForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type for the
        // given layout id.
        return (FragmentForgotPasswordBinding) bind(component, view, R.layout.fragment_forgot_password);
    }
}
