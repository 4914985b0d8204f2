/*
 * Gson fills filePath from the "file_path" key; it stays null when that key is absent.
 */
package com.obnedor.fillnows.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dashboard banner image.
 */
public class Banner {

    @SerializedName("file_path")
    @Expose
    private String filePath;

    public String getFilePath() {
        return filePath;
    }
}
