/*
 * A plain pair of district code and name, set through the constructor. It has no Gson annotations,
 * so if Gson maps it, the JSON keys must match the field names district_code and district_name
 * exactly.
 */
package com.obnedor.fillnows.model.StateResponse.district;

public class DistrictCode{

    private String district_code;
    private  String district_name;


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
