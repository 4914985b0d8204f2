/*
 * Maps a vendor list reply that carries an encoded response string, status fields, a tracking id
 * and a list of VendorList entries. Gson fills all of them from PascalCase keys.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pcx.indianoil.in.lpg.module.deliveryboy.database.entity.VendorList;

public class FuelIoclVendorListModel{

	/**
	 * Stored as received. Nothing in this class decodes it, and toString leaves it out of the log
	 * line.
	 */
	@SerializedName("EncResponse")
	@Expose
	private String EncResponse;

	@SerializedName("ErrorCode")
	@Expose
	private String ErrorCode;

	@SerializedName("ErrorMessage")
	@Expose
	private String ErrorMessage;

	@SerializedName("TrackingId")
	@Expose
	private String TrackingId;

	/**
	 * The field has the same name as its element type, VendorList. Inside this class the bare name
	 * means the field when used as an expression, but still names the class when used as a type.
	 */
	@SerializedName("VendorList")
	@Expose
	private List<VendorList> VendorList;

	public String getEncResponse(){
		return this.EncResponse;
	}
	public void setEncResponse(String EncResponse){
		this.EncResponse = EncResponse;
	}
	public String getErrorCode(){
		return this.ErrorCode;
	}
	public void setErrorCode(String ErrorCode){
		this.ErrorCode = ErrorCode;
	}
	public String getErrorMessage(){
		return this.ErrorMessage;
	}
	public void setErrorMessage(String ErrorMessage){
		this.ErrorMessage = ErrorMessage;
	}
	public String getTrackingId(){
		return this.TrackingId;
	}
	public void setTrackingId(String TrackingId){
		this.TrackingId = TrackingId;
	}
	public List<VendorList> getVendorList(){
		return this.VendorList;
	}
	public void setVendorList(List<VendorList> VendorList){
		this.VendorList = VendorList;
	}

	@Override
 	public String toString(){
		return "{"
				+ "\"Class\":\""+ getClass().getSimpleName() +"\""
				+",\"ErrorCode\":\""+ getErrorCode() +"\""
				+",\"ErrorMessage\":\""+ getErrorMessage() +"\""
				+",\"TrackingId\":\""+ getTrackingId() +"\""
				+ "}";
		}
}
