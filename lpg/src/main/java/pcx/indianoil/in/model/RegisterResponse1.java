/*
 * Gson-mapped reply that pairs an int totalResults with a Resources list of
 * RegisterSubResponseUsers entries.
 */
package pcx.indianoil.in.model;

import androidx.room.Ignore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterResponse1 {

    @SerializedName("Resources")
    @Expose
    @Ignore
    private List<RegisterSubResponseUsers> Resources;
    @SerializedName("totalResults")
    @Expose
    private int totalResults;

    public List<RegisterSubResponseUsers> getResources() {
        return Resources;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public void setResources(List<RegisterSubResponseUsers> resources) {
        Resources = resources;
    }

    public void setTotalResults(int totalResults) {
        this.totalResults = totalResults;
    }

}
