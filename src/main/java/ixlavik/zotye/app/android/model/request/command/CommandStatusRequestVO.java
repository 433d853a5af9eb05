/*
 * Mutable holder pairing a vin with a customerServiceId. Its only constructor takes both, so there
 * is no no-argument constructor, and the setters can replace either value later.
 */
package ixlavik.zotye.app.android.model.request.command;

public class CommandStatusRequestVO {
	private String vin;
	private String customerServiceId;
	public String getVin() {
		return vin;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	public String getCustomerServiceId() {
		return customerServiceId;
	}
	public void setCustomerServiceId(String customerServiceId) {
		this.customerServiceId = customerServiceId;
	}
	public CommandStatusRequestVO(String vin,String customerServiceId){
		this.vin=vin;
		this.customerServiceId=customerServiceId;
	}
}
