package com.obnedor.fillnows.model;

import com.obnedor.fillnows.model.viewLocation.Site;

/**
 * Holder of the customer location row that getCustomerLocations returns (see CommonModel).
 */
public class Location {

    /**
     * One customer location: the same keys as a Site of the location list.
     */
    public static class Datum extends Site {
    }
}
