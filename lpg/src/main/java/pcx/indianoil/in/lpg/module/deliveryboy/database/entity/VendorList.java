/*
 * Stores one vendor-and-state pair per Room row, read from the JSON keys Vendor and State, with a
 * local id that Room generates.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class VendorList {


    @Expose
    @SerializedName("Vendor")
    private String Vendor;
    @Expose
    @SerializedName("State")
    private String State;
    @NonNull
    @PrimaryKey(autoGenerate = true)
    private int id;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getVendor() {
        return Vendor;
    }

    public void setVendor(String vendor) {
        Vendor = vendor;
    }


}
