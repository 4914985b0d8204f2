/*
 * Describes one product offered to a consumer, with AmountTotal, ProductMeaning, ProductType and
 * WeightOfCylinder as Strings read from JSON by Gson. Room stores each product in its own table
 * keyed by ProductId. ConsumerId links a product back to a consumer by value only, with no
 * declared foreign key. A local isSelected flag is kept with the data but stays outside the JSON
 * mapping.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity
public class ProductType {
    @SerializedName("AmountTotal")
    @Expose
    private String AmountTotal;
    @SerializedName("ConsumerId")
    @Expose
    private String ConsumerId;
    /**
     * As the only key, ProductId alone identifies a stored row, so the same product id listed
     * under two consumers maps to the same key; it must be non-null before insert.
     */
    @SerializedName("ProductId")
    @Expose
    @PrimaryKey
    @NonNull
    private String ProductId;
    @SerializedName("ProductMeaning")
    @Expose
    private String ProductMeaning;
    @SerializedName("ProductType")
    @Expose
    private String ProductType;
    private boolean isSelected;
    @SerializedName("WeightOfCylinder")
    @Expose
    private String WeightOfCylinder;

    /**
     * @return The AmountTotal
     */
    public String getAmountTotal() {
        return AmountTotal;
    }

    /**
     * @param AmountTotal The AmountTotal
     */
    public void setAmountTotal(String AmountTotal) {
        this.AmountTotal = AmountTotal;
    }

    /**
     * @return The ConsumerId
     */
    public String getConsumerId() {
        return ConsumerId;
    }

    /**
     * @param ConsumerId The ConsumerId
     */
    public void setConsumerId(String ConsumerId) {
        this.ConsumerId = ConsumerId;
    }

    /**
     * @return The ProductId
     */
    @NonNull
    public String getProductId() {
        return ProductId;
    }

    /**
     * @param ProductId The ProductId
     */
    public void setProductId(@NonNull String ProductId) {
        this.ProductId = ProductId;
    }

    /**
     * @return The ProductMeaning
     */
    public String getProductMeaning() {
        return ProductMeaning;
    }

    /**
     * @param ProductMeaning The ProductMeaning
     */
    public void setProductMeaning(String ProductMeaning) {
        this.ProductMeaning = ProductMeaning;
    }

    /**
     * @return The ProductType
     */
    public String getProductType() {
        return ProductType;
    }

    /**
     * @param ProductType The ProductType
     */
    public void setProductType(String ProductType) {
        this.ProductType = ProductType;
    }


    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * @return The WeightOfCylinder
     */
    public String getWeightOfCylinder() {
        return WeightOfCylinder;
    }

    /**
     * @param WeightOfCylinder The WeightOfCylinder
     */
    public void setWeightOfCylinder(String WeightOfCylinder) {
        this.WeightOfCylinder = WeightOfCylinder;
    }

}
