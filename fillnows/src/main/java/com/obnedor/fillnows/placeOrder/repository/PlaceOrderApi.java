/*
 * Stores the navigation drawer activity it is constructed with and an empty diesel type list; it
 * defines no methods that use either.
 */
package com.obnedor.fillnows.placeOrder.repository;

import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.model.dieselType.DieselTypeData;

import java.util.ArrayList;

public class PlaceOrderApi {

    private String TAG = PlaceOrderApi.class.getSimpleName();
    private NavigationDrawerActivity mActivity;
    private ArrayList<DieselTypeData> listDieseltype = new ArrayList<>();

    public PlaceOrderApi(NavigationDrawerActivity mActivity) {
        this.mActivity = mActivity;
    }
}
