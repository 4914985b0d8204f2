/*
 * Attaches the click handler's onGetStarted and onAlreadyAccount methods to the two views.
 * setClickhandler stores the handler, sets bit 0x1 and requests a rebind. executeBindings then
 * installs listeners bound to the current handler, or removes them when the handler is null. No
 * observable object is watched, so handler changes reach the views only through the setter or
 * invalidateAll.
 */
package com.obnedor.fillnows.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obnedor.fillnows.BR;
import com.obnedor.fillnows.fragment.FragmentGetStarted;

/**
 * Binding of fragment_get_started as the data binding compiler writes it: each button calls its method of the click handler.
 */
public class FragmentGetStartedBindingImpl extends FragmentGetStartedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone. The bindings array holds just the root (0) and the two
        // tagged views (1 and 2).
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentGetStartedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGetStartedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for property notices, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            );
        this.btnGetStarted.setTag(null);
        this.tvAlreadyAccount.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. Together with the handler bit 0x1 it makes up the 0x3 mask
            // checked in executeBindings.
            mDirtyFlags = 0x2L;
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
        if (BR.clickhandler == variableId) {
            setClickhandler((FragmentGetStarted.ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickhandler(@Nullable FragmentGetStarted.ClickHandler clickhandler) {
        // There is no updateRegistration call: the handler is a plain object, and changes inside
        // it are not observed.
        this.mClickhandler = clickhandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickhandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentGetStarted.ClickHandler clickhandler = mClickhandler;
        if ((dirtyFlags & 0x3L) != 0) {
            // The method reference captures this handler instance, so a replaced handler needs
            // another setClickhandler to get new listeners. Example: after the setter the flags
            // are 0x1, and 0x1 & 0x3 is nonzero, so both views get listeners for the new handler.
            btnGetStarted.setOnClickListener(clickhandler == null ? null : clickhandler::onGetStarted);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tvAlreadyAccount.setOnClickListener(clickhandler == null ? null : clickhandler::onAlreadyAccount);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
