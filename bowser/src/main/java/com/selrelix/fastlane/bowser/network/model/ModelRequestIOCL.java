/*
 * Wraps one string field, d4, which is set by the constructor, replaceable through its setter and
 * never checked.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelRequestIOCL  {

    private String d4;

    public ModelRequestIOCL(String d4) {
        this.d4 = d4;
    }

    public String getD4() {
        return d4;
    }

    public void setD4(String d4) {
        this.d4 = d4;
    }
}
