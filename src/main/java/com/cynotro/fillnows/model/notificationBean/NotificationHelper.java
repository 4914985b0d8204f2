/*
 * Reply holding a list of notifications. Gson turns each element of the "data" array into a
 * NotifyBean and fills the shared envelope fields (error codes, message, Boolean flag, type).
 */
package com.cynotro.fillnows.model.notificationBean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationHelper {

   /**
    * Left null when "data" is missing, while an empty JSON array gives an empty list.
    */
   @SerializedName("data")
   @Expose
   private List<NotifyBean> data = null;
   @SerializedName("_err_codes")
   @Expose
   private List<Object> errCodes = null;
   @SerializedName("public_msg")
   @Expose
   private String publicMsg;
   @SerializedName("succ")
   @Expose
   private Boolean succ;
   @SerializedName("type")
   @Expose
   private String type;

   public List<NotifyBean> getData() {
      return data;
   }

   /**
    * Elements may be of any JSON type, so check each one before casting.
    */
   public List<Object> getErrCodes() {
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

   public void setData(List<NotifyBean> data) {
      this.data = data;
   }

   public void setErrCodes(List<Object> errCodes) {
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
