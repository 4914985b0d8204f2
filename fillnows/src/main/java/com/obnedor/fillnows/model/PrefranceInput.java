/*
 * Holds a list of preferred franchisee strings that Gson reads or writes under the
 * "preferred_franchisee" key; the list is null until set.
 */
package com.obnedor.fillnows.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrefranceInput {

    @SerializedName("preferred_franchisee")
    @Expose
    private List<String> preferredFranchisee = null;

    public List<String> getPreferredFranchisee() {
        return preferredFranchisee;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here.
     */
    public void setPreferredFranchisee(List<String> preferredFranchisee) {
        this.preferredFranchisee = preferredFranchisee;
    }

}
