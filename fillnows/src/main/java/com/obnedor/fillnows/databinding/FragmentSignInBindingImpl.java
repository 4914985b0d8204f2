/*
 * Keeps the sign-in form and a SignInViewModel in step, and wires three clickable views to a
 * FragmentSignIn.SignInClickHandler. Setters and observed property changes only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and touches only the
 * views whose bits are set. Typed text flows back through the two inverse listeners into whichever
 * view model is current at that moment. The bits are: 0x1 view model replaced, 0x2 click handler
 * replaced, 0x4 email changed, 0x8 password changed, 0x10 full refresh.
 */
package com.obnedor.fillnows.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obnedor.fillnows.BR;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.fragment.FragmentSignIn;
import com.obnedor.fillnows.signIn.SignInViewModel;

/**
 * Binding of fragment_sign_in as the data binding compiler writes it: the two fields follow the view model both ways; each button calls its method of the click listener.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 6 of the bindings array is the remember-me checkbox, found by its id. No expression
        // uses it, so it is only exposed as a field.
        sViewsWithIds.put(R.id.chkbx_remember_me, 6);
    }

    @NonNull
    private final ScrollView mboundView0;

    /**
     * Reads mSignInViewModel at each change rather than capturing it. After setSignInViewModel,
     * the same listener writes into the new model. With no model, the typed text is not stored
     * anywhere.
     */
    private final InverseBindingListener etEmailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // signInViewModel.email follows what the user types
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmailAddress);
            SignInViewModel signInViewModel = mSignInViewModel;
            if (signInViewModel != null) {
                signInViewModel.setEmail(callbackArg_0);
            }
        }
    };

    private final InverseBindingListener etEmailPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // signInViewModel.password follows what the user types
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmailPassword);
            SignInViewModel signInViewModel = mSignInViewModel;
            if (signInViewModel != null) {
                signInViewModel.setPassword(callbackArg_0);
            }
        }
    };

    public FragmentSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ScrollView, and 1 to 6 are the views handed to the
        // superclass below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields. Only the view model is observed, under local
        // field id 0, the id that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (CheckBox) bindings[6]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.etEmailAddress.setTag(null);
        this.etEmailPassword.setTag(null);
        this.btnSignIn.setTag(null);
        this.tvForgotPassword.setTag(null);
        this.tvRegistration.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask in executeBindings (0x15, 0x19, 0x12 and 0x10), so a
            // full refresh redoes each step.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.signInViewModel == variableId) {
            setSignInViewModel((SignInViewModel) variable);
            return true;
        }
        if (BR.clickListener == variableId) {
            setClickListener((FragmentSignIn.SignInClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setSignInViewModel(@Nullable SignInViewModel signInViewModel) {
        // Stops observing the previous model and observes this one instead (null only stops), so
        // its property changes arrive in onFieldChange with local field id 0.
        updateRegistration(0, signInViewModel);
        this.mSignInViewModel = signInViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signInViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable FragmentSignIn.SignInClickHandler clickListener) {
        // The handler is not observed. It takes effect only through bit 0x2 at the next
        // executeBindings, which rebuilds all three click listeners.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // BR._all means any property may have changed, so it is treated like a new model
                // (0x1) and both fields refresh. Any other property id returns false and causes no
                // rebind.
                if (fieldId == BR._all) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
                if (fieldId == BR.email) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
                if (fieldId == BR.password) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and resetting the flags in one locked step means a change arriving while
            // views update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignInViewModel signInViewModel = mSignInViewModel;
        FragmentSignIn.SignInClickHandler clickListener = mClickListener;
        // 0x15 is 0x1 | 0x4 | 0x10. Example: a password change sets only 0x8. Since 0x8 & 0x15 is
        // 0, the email field is left alone, while 0x8 & 0x19 updates the password field.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(etEmailAddress, signInViewModel == null ? null : signInViewModel.getEmail());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(etEmailPassword, signInViewModel == null ? null : signInViewModel.getPassword());
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The method reference binds to the handler held now. A null handler removes the click
            // listener.
            btnSignIn.setOnClickListener(clickListener == null ? null : clickListener::hitSignInApi);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            tvForgotPassword.setOnClickListener(clickListener == null ? null : clickListener::forgotPasswordClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            tvRegistration.setOnClickListener(clickListener == null ? null : clickListener::registrationClick);
        }
        // Watchers are added only on a full refresh. The inverse listeners read the current model
        // themselves, so swapping models needs no new watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etEmailAddress, null, null, null, etEmailAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etEmailPassword, null, null, null, etEmailPasswordandroidTextAttrChanged);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * overwrites it with 0x10 before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
