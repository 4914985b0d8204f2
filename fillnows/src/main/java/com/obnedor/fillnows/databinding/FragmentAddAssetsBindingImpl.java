/*
 * Concrete binding for fragment_add_assets. The constructor collects the root NestedScrollView and
 * the ten views with ids into an eleven-slot array, then passes them to the base class in its
 * parameter order. No variables or expressions are bound, so executeBindings only clears the dirty
 * flags. setVariable reports success for any id without storing anything.
 */
package com.obnedor.fillnows.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obnedor.fillnows.R;

public class FragmentAddAssetsBindingImpl extends FragmentAddAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array in layout order, starting at 1, because
        // slot 0 is kept for the root.
        sViewsWithIds.put(R.id.llSelectLocation, 1);
        sViewsWithIds.put(R.id.tv_select_location, 2);
        sViewsWithIds.put(R.id.tv_selected_location, 3);
        sViewsWithIds.put(R.id.lbl_asset_name, 4);
        sViewsWithIds.put(R.id.et_asset, 5);
        sViewsWithIds.put(R.id.lbl_asset_type, 6);
        sViewsWithIds.put(R.id.et_asset_type, 7);
        sViewsWithIds.put(R.id.add, 8);
        sViewsWithIds.put(R.id.r_asset, 9);
        sViewsWithIds.put(R.id.btnSubmit, 10);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentAddAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 and the ten ids above at 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound. Each cast picks a slot by its
        // id, so slot 8 is the add image and slot 10 is the submit button.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (Button) bindings[10]
            , (EditText) bindings[5]
            , (Spinner) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[9]
            , (AppCompatSpinner) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here. hasPendingBindings treats any nonzero value as
                // pending until executeBindings sets it to 0, and this call replaces the all-ones
                // value the field starts with.
                mDirtyFlags = 0x1L;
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
        // Always reports the variable as set, whatever the id, and keeps nothing.
        boolean variableSet = true;
            return variableSet;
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
