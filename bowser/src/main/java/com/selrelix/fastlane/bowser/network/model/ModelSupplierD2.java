/*
 * Holds five strings that are set once by the constructor; no accessors are declared, so code
 * outside the class can't read them directly.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelSupplierD2 {

    private String AssetID;
    private String Lat;
    private String Long;
    private String SupplierName;
    private String  TDSM;


    public ModelSupplierD2(String assetID, String lat, String aLong, String supplierName, String TDSM) {
        AssetID = assetID;
        Lat = lat;
        Long = aLong;
        SupplierName = supplierName;
        this.TDSM = TDSM;
    }
}
