/*
 * Maps the views of one item_my_location row onto the fields of ItemMyLocationBinding and has
 * nothing to bind or observe. With no variables and no observed fields, setVariable rejects every
 * id and onFieldChange reports no change. executeBindings only clears the dirty flags.
 */
package com.obnedor.fillnows.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obnedor.fillnows.R;

/**
 * Binding of item_my_location as the data binding compiler writes it: it only maps the views.
 */
public class ItemMyLocationBindingImpl extends ItemMyLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All five text views are found by id in slots 1 to 5. Slot 0 holds the root LinearLayout,
        // hence six slots in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationName, 1);
        sViewsWithIds.put(R.id.stateName, 2);
        sViewsWithIds.put(R.id.cityName, 3);
        sViewsWithIds.put(R.id.pinCode, 4);
        sViewsWithIds.put(R.id.contactPerson, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemMyLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMyLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. The arguments follow the superclass order, not slot order: cityName
        // is slot 3, contactPerson 5, locationName 1, pinCode 4 and stateName 2, matching the id
        // map above.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Always false: the layout declares no variables, so any id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting under the lock makes hasPendingBindings turn false after the pass,
        // even though no view changes.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
