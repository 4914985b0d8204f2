/*
 * Gson turns the "asset_num" JSON array into a list of Assetnum entries, each holding "asset_name"
 * and "asset_type" strings. The accessors return and store the same list and values unchanged.
 */
package com.cynotro.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssetClass {

    /**
     * The field named list is bound to "asset_num", and it stays null when that key is absent.
     */
    @SerializedName("asset_num")
    @Expose
    private List<Assetnum> list ;

    public List<Assetnum> getList() {
        return list;
    }

    public void setList(List<Assetnum> list) {
        this.list = list;
    }


    /**
     * Because the class is static, Gson can build entries without an enclosing AssetClass. Code
     * can also create entries directly through the two-argument constructor.
     */
    public static class Assetnum {

        @SerializedName("asset_name")
        @Expose
        String asset_name ;

        @SerializedName("asset_type")
        @Expose
        String asset_type;

        public Assetnum(String asset_name, String asset_type) {
            this.asset_name = asset_name;
            this.asset_type = asset_type;
        }

        public String getAssetName() {
            return asset_name;
        }

        public String getAssetType() {
            return asset_type;
        }

        public void setAssetName(String asset_name) {
            this.asset_name = asset_name;
        }

        public void setAssetType(String asset_type) {
            this.asset_type = asset_type;
        }

    }
}
