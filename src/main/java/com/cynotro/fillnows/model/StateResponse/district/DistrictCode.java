/*
 * Pairs a district code with its district name as two strings that are set through the constructor
 * or the setters. The fields carry no Gson annotations, so a default Gson would map them by their
 * own names, district_code and district_name.
 */
package com.cynotro.fillnows.model.StateResponse.district;

public class DistrictCode {
    private String district_code;

    private String district_name;

    /**
     * Stores both values exactly as given, with no null or empty checks.
     */
    public DistrictCode(String district_code, String district_name) {
        this.district_code = district_code;
        this.district_name = district_name;
    }


    public String getDistrict_code() {
        return district_code;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
