/*
 * Callback for a diesel type lookup: onSuccess gets non-null data, and onError reports failure
 * without detail.
 */
package com.obnedor.fillnows.interfaces;

import androidx.annotation.NonNull;

import com.obnedor.fillnows.model.dieselType.DieselTypeData;

public interface dieseltype {
    public void onSuccess(@NonNull DieselTypeData dieselTypeData);
    public void onError();
}
