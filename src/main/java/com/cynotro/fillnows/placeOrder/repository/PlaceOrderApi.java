/*
 * Keeps the navigation drawer activity it was built with, a log tag, and a list of diesel type
 * entries that starts empty.
 */
package com.cynotro.fillnows.placeOrder.repository;

import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.model.dieselType.DieselTypeData;

import java.util.ArrayList;

public class PlaceOrderApi {

    private NavigationDrawerActivity mActivity;
    private String TAG = PlaceOrderApi.class.getSimpleName();
    private ArrayList<DieselTypeData> listDieseltype = new ArrayList<>();

    public PlaceOrderApi(NavigationDrawerActivity activity) {
        mActivity = activity;
    }

}
