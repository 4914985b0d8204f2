/*
 * Binds the registration form in both directions. The Registration is observed as local field 0: a
 * property notice sets that property's dirty bit, a new Registration sets 0x1, a new click handler
 * sets 0x2, and invalidateAll sets 0x40. Each of these then requests a rebind. executeBindings
 * takes and clears the bits under the lock and writes each view whose mask meets them. On a full
 * rebind it also installs text watchers on the three editable fields. Those watchers call the
 * inverse listeners, which copy typed text into the Registration's setters.
 */
package com.obnedor.fillnows.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import com.obnedor.fillnows.fragment.FragmentRegistration;
import com.obnedor.fillnows.registration.Registration;

/**
 * Binding of fragment_registration as the data binding compiler writes it: the fields follow the Registration both ways, state and district show its values; each control calls its method of the click handler.
 */
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textview is found by id at index 7. The other indices are 0 root, 1 business name, 2
        // monthly volume, 3 address, 4 state, 5 district and 6 register button.
        sViewsWithIds.put(R.id.textview, 7);
    }

    @NonNull
    private final ScrollView mboundView0;

    private final InverseBindingListener etBusinessNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // registration.businessName follows what the user types
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etBusinessName);
            // The field is copied to a local before the null check. With no Registration set,
            // typed text is not stored.
            Registration registration = mRegistration;
            if (registration != null) {
                registration.setBusinessName(callbackArg_0);
            }
        }
    };

    private final InverseBindingListener etMonthlyVolumeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // registration.monthyVolume follows what the user types
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etMonthlyVolume);
            Registration registration = mRegistration;
            if (registration != null) {
                registration.setMonthyVolume(callbackArg_0);
            }
        }
    };

    private final InverseBindingListener etAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // registration.address follows what the user types
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddress);
            Registration registration = mRegistration;
            if (registration != null) {
                registration.setAddress(callbackArg_0);
            }
        }
    };

    public FragmentRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the Registration. The casts must follow the
        // index map so that each handle gets the right view.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Tagged views have their layout tags cleared once they are held. textview, found by id,
        // is not touched here.
        this.etBusinessName.setTag(null);
        this.etMonthlyVolume.setTag(null);
        this.etAddress.setTag(null);
        this.tvState.setTag(null);
        this.tvDistrict.setTag(null);
        this.btnRegister.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone means a full rebind. It is the only bit that installs the text watchers,
            // and it lies in every mask, so every view is written.
            mDirtyFlags = 0x40L;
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
        if (BR.registration == variableId) {
            setRegistration((Registration) variable);
            return true;
        }
        if (BR.registrationClick == variableId) {
            setRegistrationClick((FragmentRegistration.RegistrationClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRegistration(@Nullable Registration registration) {
        // Registers the Registration as observed field 0, so its property notices arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, registration);
        this.mRegistration = registration;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.registration);
        super.requestRebind();
    }

    @Override
    public void setRegistrationClick(@Nullable FragmentRegistration.RegistrationClickHandler registrationClick) {
        this.mRegistrationClick = registrationClick;
        synchronized (this) {
            // Handler bit 0x2 appears only in mask 0x42, so a new handler changes only the three
            // click listeners and leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.registrationClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                // BR._all counts as a new Registration (0x1). businessName sets 0x4, address 0x8,
                // state 0x10 and district 0x20. Any other id, including the monthly volume's,
                // returns false, so that field is refreshed only by 0x1 or 0x40.
                if (fieldId == BR._all) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
                if (fieldId == BR.businessName) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
                if (fieldId == BR.address) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
                if (fieldId == BR.state) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
                if (fieldId == BR.district) {
                    mDirtyFlags |= 0x20L;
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
        Registration registration = mRegistration;
        FragmentRegistration.RegistrationClickHandler registrationClick = mRegistrationClick;
        // Each mask is 0x40 plus 0x1 plus the field's own bit. Example: a state notice sets 0x10.
        // 0x10 & 0x51 is nonzero, so tvState is rewritten, while 0x45, 0x41, 0x49 and 0x61 each
        // give 0, so the other views stay as they are.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(etBusinessName, registration == null ? null : registration.getBusinessName());
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // 0x41 has no property bit of its own, so the monthly volume is rewritten only on a
            // new Registration or a full rebind.
            TextViewBindingAdapter.setText(etMonthlyVolume, registration == null ? null : registration.getMonthyVolume());
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(etAddress, registration == null ? null : registration.getAddress());
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(tvState, registration == null ? null : registration.getState());
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(tvDistrict, registration == null ? null : registration.getDistrict());
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Each method reference captures the current handler. A null handler removes the
            // listener from the view.
            tvState.setOnClickListener(registrationClick == null ? null : registrationClick::stateClick);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            tvDistrict.setOnClickListener(registrationClick == null ? null : registrationClick::districtClick);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            btnRegister.setOnClickListener(registrationClick == null ? null : registrationClick::registrationClicked);
        }
        // Watchers are installed only on a full rebind and call onChange after each edit.
        // TextViewBindingAdapter.setText skips text that has not changed, so writing the model
        // back does not loop through the view again.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etBusinessName, null, null, null, etBusinessNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etMonthlyVolume, null, null, null, etMonthlyVolumeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etAddress, null, null, null, etAddressandroidTextAttrChanged);
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
