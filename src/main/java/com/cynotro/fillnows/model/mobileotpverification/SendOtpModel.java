/*
 * Reply to an OTP send request. The envelope fields (error codes, message, Boolean flag, type) sit
 * beside a nested "data" object, which Gson maps onto the inner Data class; that class's only
 * field is the otp number.
 */
package com.cynotro.fillnows.model.mobileotpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendOtpModel {

   @SerializedName("data")
   @Expose
   private Data data;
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

   /**
    * Null when the reply has no "data" object, so guard before calling getOtp().
    */
   public Data getData() {
      return data;
   }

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

   public void setData(Data data) {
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

   /**
    * Holds the contents of the "data" object. It is declared as an inner, non-static class, so
    * each instance is tied to an enclosing SendOtpModel.
    */
   public class Data {

      /**
       * Integer rather than int, so a missing "otp" key leaves null instead of 0.
       */
      @SerializedName("otp")
      @Expose
      private Integer otp;

      public Integer getOtp() {
         return otp;
      }

      public void setOtp(Integer otp) {
         this.otp = otp;
      }

   }
}
