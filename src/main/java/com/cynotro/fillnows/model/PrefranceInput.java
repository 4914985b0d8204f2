/*
 * Wraps the "preferred_franchisee" list of strings for JSON use. The list stays null unless it is
 * set or present in the parsed data.
 */
package com.cynotro.fillnows.model;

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

    public void setPreferredFranchisee(List<String> preferredFranchisee) {
        this.preferredFranchisee = preferredFranchisee;
    }

}
