/*
 * Holds one asset record as plain string fields with getters and setters, and prints all of them
 * in toString. No field carries a Gson annotation, so a JSON mapper fills each field by its Java
 * name, and that name is also the payload key. Renaming a field therefore changes the key it
 * reads. Site keeps a list of these under its assets key, so instances arrive nested inside a Site
 * rather than on their own.
 */
package com.obnedor.fillnows.model.viewLocation;

/**
 * Performs no checks or conversions: sizes, capacities and the creation date stay as the text they
 * arrived as, and any field absent from the input stays null.
 */
public class AvailableAsset {

    private String assets_dia;

    private String asset_tank_shape;

    private String asset_capacity;

    private String creation_date;

    private String location_id;

    private String assets_rfid;

    private String assets_length;

    private String asset_make;

    private String asset_name;

    private String assets_fuel_tank_capacity;

    private String asset_type;

    private String assets_height;

    private String assets_breadth;

    private String id;

    public String getAsset_capacity() {
        return asset_capacity;
    }

    public String getAsset_make() {
        return asset_make;
    }

    public String getAsset_name() {
        return asset_name;
    }

    public String getAsset_tank_shape() {
        return asset_tank_shape;
    }

    public String getAsset_type() {
        return asset_type;
    }

    public String getAssets_breadth() {
        return assets_breadth;
    }

    public String getAssets_dia() {
        return assets_dia;
    }

    public String getAssets_fuel_tank_capacity() {
        return assets_fuel_tank_capacity;
    }

    public String getAssets_height() {
        return assets_height;
    }

    public String getAssets_length() {
        return assets_length;
    }

    public String getAssets_rfid() {
        return assets_rfid;
    }

    public String getCreation_date() {
        return creation_date;
    }

    public String getId() {
        return id;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setAsset_capacity(String asset_capacity) {
        this.asset_capacity = asset_capacity;
    }

    public void setAsset_make(String asset_make) {
        this.asset_make = asset_make;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    public void setAsset_tank_shape(String asset_tank_shape) {
        this.asset_tank_shape = asset_tank_shape;
    }

    public void setAsset_type(String asset_type) {
        this.asset_type = asset_type;
    }

    public void setAssets_breadth(String assets_breadth) {
        this.assets_breadth = assets_breadth;
    }

    public void setAssets_dia(String assets_dia) {
        this.assets_dia = assets_dia;
    }

    public void setAssets_fuel_tank_capacity(String assets_fuel_tank_capacity) {
        this.assets_fuel_tank_capacity = assets_fuel_tank_capacity;
    }

    public void setAssets_height(String assets_height) {
        this.assets_height = assets_height;
    }

    public void setAssets_length(String assets_length) {
        this.assets_length = assets_length;
    }

    public void setAssets_rfid(String assets_rfid) {
        this.assets_rfid = assets_rfid;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    @Override
    public String toString()
    {
        // Joins all fourteen fields as name = value pairs in declaration order, and a null field
        // prints as the word null. For an object with only id set to 7, the text begins ClassPojo
        // [assets_dia = null and ends id = 7].
        return "ClassPojo [assets_dia = "+assets_dia+", asset_tank_shape = "+asset_tank_shape+", asset_capacity = "+asset_capacity+", creation_date = "+creation_date+", location_id = "+location_id+", assets_rfid = "+assets_rfid+", assets_length = "+assets_length+", asset_make = "+asset_make+", asset_name = "+asset_name+", assets_fuel_tank_capacity = "+assets_fuel_tank_capacity+", asset_type = "+asset_type+", assets_height = "+assets_height+", assets_breadth = "+assets_breadth+", id = "+id+"]";
    }
}
