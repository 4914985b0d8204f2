/*
 * Holds the get-started layout's button and text view and the bindable
 * FragmentGetStarted.ClickHandler, with static factories that inflate or bind
 * fragment_get_started. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those pass the fixed layout id to
 * ViewDataBinding. The handler is changed only through the abstract setter, which the subclass
 * implements so that it reattaches both click listeners.
 */
package com.obnedor.fillnows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentGetStarted;

/**
 * Binding for fragment_get_started: the two start buttons, bound to a FragmentGetStarted.ClickHandler.
 */
public abstract class FragmentGetStartedBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGetStarted;

    @NonNull
    public final TextView tvAlreadyAccount;

    /**
     * Stays null until setClickhandler is called. While it is null, the subclass leaves both views
     * without click listeners.
     */
    @Bindable
    protected FragmentGetStarted.ClickHandler mClickhandler;

    /**
     * Views come in the order the subclass unpacks its bindings array; _localFieldCount is the
     * number of observed objects.
     */
    protected FragmentGetStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnGetStarted,
            TextView tvAlreadyAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetStarted = btnGetStarted;
        this.tvAlreadyAccount = tvAlreadyAccount;
    }

    public abstract void setClickhandler(@Nullable FragmentGetStarted.ClickHandler clickhandler);

    @Nullable
    public FragmentGetStarted.ClickHandler getClickhandler() {
        return mClickhandler;
    }

    @NonNull
    public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root. With a null root nothing is
        // attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGetStartedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGetStartedBinding>inflateInternal(inflater, R.layout.fragment_get_started, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentGetStartedBinding>inflateInternal(inflater, R.layout.fragment_get_started, null, false, component);
    }

    @Deprecated
    public static FragmentGetStartedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type for the
        // layout id.
        return (FragmentGetStartedBinding) bind(component, view, R.layout.fragment_get_started);
    }
}
