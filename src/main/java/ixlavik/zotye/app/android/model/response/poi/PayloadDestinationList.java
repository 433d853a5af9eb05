package ixlavik.zotye.app.android.model.response.poi;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 查询用户目的地列表接口
 * 
 */
public class PayloadDestinationList implements Serializable {
	
	private static final long serialVersionUID = -3013691894239906379L;
	
	
	/**
	 * The list of destination.
	 */
	private List<Destination> data;
	/**
	 * @return the data
	 */
	public List<Destination> getDestinationList() {
		// Returns the stored list itself, not a copy. The field is named data while the accessors
		// say DestinationList.
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setDestinationList(List<Destination> data) {
		this.data = data;
	}
	
	
}
