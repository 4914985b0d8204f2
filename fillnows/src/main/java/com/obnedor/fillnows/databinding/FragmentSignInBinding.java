/*
 * Holds the sign-in layout's six view handles and two bindable variables, a SignInViewModel and a
 * FragmentSignIn.SignInClickHandler, with static factories that inflate or bind fragment_sign_in.
 * The overloads without a component fill in DataBindingUtil's default component and call the
 * deprecated ones. Those give the fixed layout id to ViewDataBinding. Both variables are changed
 * only through their abstract setters, which a subclass implements to record the change and
 * request a rebind. The getters just return the fields.
 */
package com.obnedor.fillnows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentSignIn;
import com.obnedor.fillnows.signIn.SignInViewModel;

/**
 * Binding for fragment_sign_in: e-mail and password two-way bound to a SignInViewModel, the buttons to a FragmentSignIn.SignInClickHandler.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSignIn;

    /**
     * Exposed as a plain handle. No bindable variable here covers its checked state, so callers
     * read it from the view.
     */
    @NonNull
    public final CheckBox chkbxRememberMe;

    @NonNull
    public final EditText etEmailAddress;

    @NonNull
    public final EditText etEmailPassword;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvRegistration;

    /**
     * Set only through setSignInViewModel and read back through getSignInViewModel.
     */
    @Bindable
    protected SignInViewModel mSignInViewModel;

    /**
     * Set only through setClickListener. It stays null until that call.
     */
    @Bindable
    protected FragmentSignIn.SignInClickHandler mClickListener;

    /**
     * Parameters give each view in the order the subclass unpacks its bindings array.
     * _localFieldCount says how many observable objects that subclass watches.
     */
    protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSignIn,
            CheckBox chkbxRememberMe,
            EditText etEmailAddress,
            EditText etEmailPassword,
            TextView tvForgotPassword,
            TextView tvRegistration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignIn = btnSignIn;
        this.chkbxRememberMe = chkbxRememberMe;
        this.etEmailAddress = etEmailAddress;
        this.etEmailPassword = etEmailPassword;
        this.tvForgotPassword = tvForgotPassword;
        this.tvRegistration = tvRegistration;
    }

    public abstract void setSignInViewModel(@Nullable SignInViewModel signInViewModel);

    @Nullable
    public SignInViewModel getSignInViewModel() {
        return mSignInViewModel;
    }

    public abstract void setClickListener(@Nullable FragmentSignIn.SignInClickHandler clickListener);

    @Nullable
    public FragmentSignIn.SignInClickHandler getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root and attachToRoot false, as the two-argument overload passes, the
        // returned tree has no parent.
        return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
    }

    @Deprecated
    public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type for the
        // layout id.
        return (FragmentSignInBinding) bind(component, view, R.layout.fragment_sign_in);
    }
}
