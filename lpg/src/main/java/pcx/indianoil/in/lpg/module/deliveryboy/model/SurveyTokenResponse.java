/*
 * Payload of ServiceResponse, holding a message, a boxed key status and an output string read from
 * the "MSG", "KEY_STATUS" and "AK_OUT" keys.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyTokenResponse implements Serializable {

	@SerializedName("MSG")
	@Expose
	private String msg;

	@SerializedName("KEY_STATUS")
	@Expose
	private Integer keyStatus;

	@SerializedName("AK_OUT")
	@Expose
	private String akOut;

	public String getAkOut() {
		return akOut;
	}

	public Integer getKeyStatus() {
		return keyStatus;
	}

	public String getMsg() {
		return msg;
	}

	public void setAkOut(String akOut) {
		this.akOut = akOut;
	}

	public void setKeyStatus(Integer keyStatus) {
		this.keyStatus = keyStatus;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		// Prints all three fields, akOut included, and shows nulls as the word null, for example
		// msg='null'.
		return "SurveyTokenResponse{" +
				"msg='" + msg + '\'' +
				", keyStatus=" + keyStatus +
				", akOut='" + akOut + '\'' +
				'}';
	}
}
