/*
 * One product entry from a lubricant list reply, holding category name and id, price, product id
 * and product name as raw strings mapped from the JSON keys in the SerializedName annotations.
 */
package com.cynotro.fillnows.model.lubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

   /**
    * The field and accessor names follow the JSON key spelling. Renaming the field alone is
    * harmless, but changing the SerializedName value breaks the mapping.
    */
   @SerializedName("catagory_name")
   @Expose
   private String catagory_name;
   @SerializedName("category_Id")
   @Expose
   private String category_Id;
   @SerializedName("price")
   @Expose
   private String price;
   @SerializedName("product_id")
   @Expose
   private String product_id;
   @SerializedName("product_name")
   @Expose
   private String product_name;

   public String getCatagory_name() {
      return catagory_name;
   }

   public String getCategory_Id() {
      return category_Id;
   }

   /**
    * Price is text as received, so any total needs parsing by the caller.
    */
   public String getPrice() {
      return price;
   }

   public String getProduct_id() {
      return product_id;
   }

   public String getProduct_name() {
      return product_name;
   }

   public void setCatagory_name(String catagory_name) {
      this.catagory_name = catagory_name;
   }

   public void setCategory_Id(String category_Id) {
      this.category_Id = category_Id;
   }

   public void setPrice(String price) {
      this.price = price;
   }

   public void setProduct_id(String product_id) {
      this.product_id = product_id;
   }

   public void setProduct_name(String product_name) {
      this.product_name = product_name;
   }
}
