/*
 * Envelope for a survey token call: a boxed status plus a SurveyTokenResponse payload. Both
 * classes implement Serializable, so the object can go through Java serialization.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceResponse implements Serializable {

	/**
	 * An Integer, not an int, so a missing "status" stays null; unboxing that null to int throws
	 * NullPointerException.
	 */
	@SerializedName("status")
	@Expose
	private Integer status;
	@SerializedName("data")
	@Expose
	private SurveyTokenResponse data;

	public SurveyTokenResponse getData() {
		return data;
	}

	public void setData(SurveyTokenResponse result) {
		this.data = result;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "ServiceResponse{" +
				"data=" + data +
				", status='" + status + '\'' +
				'}';
	}
}
