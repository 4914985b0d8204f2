/*
 * Concrete binding for forgot_password_fragment. The constructor maps the layout's views into an
 * array, hands the reset button to the base class and requests a first rebind. The only variable,
 * activity, is stored by setActivity with no view update, so executeBindings only clears the dirty
 * flags. The flags are a bit mask read and written while synchronized on the binding.
 */
package com.obnedor.fillnows.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obnedor.fillnows.BR;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.FillNowMainActivity;

public class ForgotPasswordFragmentBindingImpl extends ForgotPasswordFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The reset button goes in slot 1 of the bindings array, and slot 0 holds the root
        // LinearLayout.
        sViewsWithIds.put(R.id.btn_reset_password, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ForgotPasswordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots, one for the root and one for the single view with an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ForgotPasswordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit makes hasPendingBindings report true until executeBindings
                // resets the mask to 0. This replaces the all-ones value the field starts with.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.activity, which tells the caller the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((FillNowMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable FillNowMainActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
