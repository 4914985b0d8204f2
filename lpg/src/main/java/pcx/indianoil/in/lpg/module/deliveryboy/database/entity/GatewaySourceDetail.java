/*
 * Room entity listing payment gateway sources by id and name, as mapped by Gson from the
 * GatewaySourceId and GatewaySourceName keys.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class GatewaySourceDetail {

    @SerializedName("GatewaySourceId")
    @Expose
    @PrimaryKey
    @NonNull
    private String gatewaySourceId;
    @SerializedName("GatewaySourceName")
    @Expose
    private String gatewaySourceName;

    /**
     * Selection flag with no JSON name. Room stores it as a column too, so a selection saved to
     * the table stays until that row is written again.
     */
    private boolean isSelected;

    public String getGatewaySourceId() {
        return gatewaySourceId;
    }

    public String getGatewaySourceName() {
        return gatewaySourceName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setGatewaySourceId(String gatewaySourceId) {
        this.gatewaySourceId = gatewaySourceId;
    }

    public void setGatewaySourceName(String gatewaySourceName) {
        this.gatewaySourceName = gatewaySourceName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
