/*
 * Keeps the mobile EditText and ForgotPasswordViewModel.mobile in step. Setting the view model, or
 * a mobile change notice from it, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and writes the model's mobile into the field.
 * Typing runs the inverse listener, which writes the text back into the model. The constructor
 * ends with invalidateAll, so the first pass both fills the field and installs the text watcher.
 */
package com.obnedor.fillnows.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obnedor.fillnows.BR;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.forgotpassword.viewmodel.ForgotPasswordViewModel;

/**
 * Binding of fragment_forgot_password as the data binding compiler writes it: the mobile field follows the view model both ways.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // btn_submit has an id but no binding expression, so it is found by id and placed at index
        // 2 of the bindings array. etMobile is at index 1 and the root at index 0.
        sViewsWithIds.put(R.id.btn_submit, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private final InverseBindingListener etMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // forgotpassword.mobile follows what the user types
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMobile);
            // The field is copied to a local before the null check. With no view model set, the
            // keystroke is dropped.
            ForgotPasswordViewModel forgotpassword = mForgotpassword;
            if (forgotpassword != null) {
                forgotpassword.setMobile(callbackArg_0);
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (EditText) bindings[1]
            );
        // etMobile and the root were found through their layout tags. Those tags are cleared once
        // the views are held.
        this.etMobile.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It replaces the flags rather than OR-ing into them, and
            // it is the only bit that makes executeBindings install the text watcher.
            mDirtyFlags = 0x4L;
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
        if (BR.forgotpassword == variableId) {
            setForgotpassword((ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setForgotpassword(@Nullable ForgotPasswordViewModel forgotpassword) {
        // Registers the view model as observed field 0, matching the count of 1 passed to super,
        // so its property notices reach onFieldChange.
        updateRegistration(0, forgotpassword);
        this.mForgotpassword = forgotpassword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.forgotpassword);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // BR._all means every property changed, and it is treated like a new view model
                // (0x1). A mobile notice sets 0x2. Any other property id returns false and
                // schedules nothing.
                if (fieldId == BR._all) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
                if (fieldId == BR.mobile) {
                    mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgotPasswordViewModel forgotpassword = mForgotpassword;
        // 0x7 covers a new view model (0x1), a mobile change (0x2) and a full rebind (0x4).
        // Example: after setForgotpassword the flags are 0x1, so 0x1 & 0x7 is nonzero and the
        // field is refreshed, while 0x1 & 0x4 is 0 and the watcher is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(etMobile, forgotpassword == null ? null : forgotpassword.getMobile());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change slot is filled, with the inverse listener, so each edit calls
            // its onChange.
            TextViewBindingAdapter.setTextWatcher(etMobile, null, null, null, etMobileandroidTextAttrChanged);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x4 before any
     * binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
