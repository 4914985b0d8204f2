/*
 * Reply to an OTP verification request with only the envelope fields: an error-code list, a public
 * message, a Boolean flag and a type, each mapped from its JSON key by SerializedName.
 */
package com.cynotro.fillnows.model.mobileotpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerifyMobileOtp {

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

   public List<Object> getErrCodes() {
      return errCodes;
   }

   public String getPublicMsg() {
      return publicMsg;
   }

   /**
    * Null if "succ" is absent; compare with Boolean.TRUE.equals(...) to avoid an unboxing
    * NullPointerException.
    */
   public Boolean getSucc() {
      return succ;
   }

   public String getType() {
      return type;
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
