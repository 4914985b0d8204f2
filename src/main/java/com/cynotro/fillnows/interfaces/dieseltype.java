/*
 * Callback for diesel type results: non-null data on success, nothing on error.
 */
package com.cynotro.fillnows.interfaces;

import androidx.annotation.NonNull;

import com.cynotro.fillnows.model.dieselType.DieselTypeData;

public interface dieseltype {

    void onSuccess(@NonNull DieselTypeData diesel);

    void onError();

}
