/*
 * Holds a JSON reply whose "asset_num" array Gson maps into a list of Assetnum entries, each
 * pairing an asset name with an asset type string.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetClass {

    @SerializedName("asset_num")
    @Expose
    private List<Assetnum> list;

    public List<Assetnum> getList() {
        return list;
    }

    public void setList(List<Assetnum> list) {
        this.list = list;
    }

    public static class Assetnum {

        @SerializedName("asset_name")
        @Expose
        String asset_name;

        @SerializedName("asset_type")
        @Expose
        String asset_type;

        /**
         * The first argument is stored as asset_name and the second as asset_type, so
         * Assetnum("Tanker", "Truck") gives name Tanker and type Truck.
         */
        public Assetnum(String adress, String zip_code) {
            this.asset_name = adress;
            this.asset_type = zip_code;
        }

        public String getAssetName() {
            return asset_name;
        }

        public String getAssetType() {
            return asset_type;
        }

        public void setAssetName(String adress) {
            this.asset_name = adress;
        }

        public void setAssetType(String zip_code) {
            this.asset_type = zip_code;
        }
    }
}
