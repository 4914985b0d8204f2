/*
 * Wraps the check-in result that Gson reads from the "CheckInUniversalResult" key. toString turns
 * that result into a one-line JSON-style status for logging.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.DeliveryCheckInUniversal;

public class CheckInUniversalModel{

   	@SerializedName("CheckInUniversalResult")
	@Expose
	private DeliveryCheckInUniversal CheckInUniversalResult;

 	public DeliveryCheckInUniversal getCheckInUniversalResult(){
		return this.CheckInUniversalResult;
	}

	public void setCheckInUniversalResult(DeliveryCheckInUniversal CheckInUniversalResult){
		this.CheckInUniversalResult = CheckInUniversalResult;
	}

	@Override
	public String toString(){

		String errorCode = null;
		String errorMessage = null;

		// Success needs a result whose getDID() is non-zero. A missing result and a DID of 0 both
		// give WCC-100.
		if(getCheckInUniversalResult() != null && getCheckInUniversalResult().getDID() != 0)
		{
			errorCode = "0";
			errorMessage = "Success";
		}
		else
		{
			errorCode = "WCC-100";
			errorMessage = "WCC Error";
		}

		// Built by string concatenation; a successful result gives
		// {"Class":"CheckInUniversalModel","ErrorCode":"0","ErrorMessage":"Success"}.
		return "{"
				+ "\"Class\":\""+ getClass().getSimpleName() +"\""
				+",\"ErrorCode\":\""+ errorCode +"\""
				+",\"ErrorMessage\":\""+ errorMessage +"\""
				+ "}";
	}
}
