/*
 * Top-level reply for the lubricant list. Gson fills data with Datum entries from the "data"
 * array, alongside error codes, a message, a Boolean flag and a type. Callers walk getData() and
 * read each Datum's fields.
 */
package com.cynotro.fillnows.model.lubricant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LubricantResponse {

   public LubricantResponse() {
   }

   /**
    * Null rather than empty when the "data" key is missing or null, so check before iterating.
    */
   public ArrayList<Datum> getData() {
      return data;
   }

   /**
    * Error codes are typed as strings here, while the other replies in this package set use
    * List<Object>.
    */
   public ArrayList<String> getErrCodes() {
      return errCodes;
   }

   public String getPublicMsg() {
      return publicMsg;
   }

   public Boolean getSucc() {
      return succ;
   }

   public String getType() {
      return type;
   }

   @SerializedName("data")
   @Expose
   private ArrayList<Datum> data = null;
   @SerializedName("_err_codes")
   @Expose
   private ArrayList<String> errCodes = null;
   @SerializedName("public_msg")
   @Expose
   private String publicMsg;
   @SerializedName("succ")
   @Expose
   private Boolean succ;
   @SerializedName("type")
   @Expose
   private String type;

   public void setData(ArrayList<Datum> data) {
      this.data = data;
   }

   public void setErrCodes(ArrayList<String> errCodes) {
      this.errCodes = errCodes;
   }

   public void setPublicMsg(String publicMsg) {
      this.publicMsg = publicMsg;
   }

   public void setSucc(Boolean succ) {
      this.succ = succ;
   }

   public void setType(String type) {
      this.type = type;
   }


}
