/*
 * Gives typed access to the forgot_password_fragment layout through Android data binding: one
 * reset button reference and one activity variable. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds and returns the concrete binding. The overloads
 * without a component fill in DataBindingUtil's default one. Subclasses supply setActivity, while
 * getActivity reads the stored field.
 */
package com.obnedor.fillnows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;

public abstract class ForgotPasswordFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnResetPassword;

    /**
     * Marked Bindable so the layout can refer to it. It stays null until setActivity runs.
     */
    @Bindable
    protected FillNowMainActivity mActivity;

    protected ForgotPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnResetPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPassword = btnResetPassword;
    }

    /**
     * The implementation stores the value in mActivity, and getActivity later returns that same
     * reference.
     */
    public abstract void setActivity(@Nullable FillNowMainActivity activity);

    @Nullable
    public FillNowMainActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. A null root means nothing is
        // attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForgotPasswordFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ForgotPasswordFragmentBinding>inflateInternal(inflater, R.layout.forgot_password_fragment, null, false, component);
    }

    @Deprecated
    public static ForgotPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root inflated from forgot_password_fragment,
        // since the base bind picks the binding class by that layout id.
        return (ForgotPasswordFragmentBinding)bind(component, view, R.layout.forgot_password_fragment);
    }
}
