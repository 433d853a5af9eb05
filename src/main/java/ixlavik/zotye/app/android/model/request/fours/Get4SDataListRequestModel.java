/*
 * Serializable request value holding a search keyword and an optional vin. Neither constructor
 * checks its inputs, so null or empty strings are stored as given.
 */
package ixlavik.zotye.app.android.model.request.fours;

import java.io.Serializable;

public class Get4SDataListRequestModel implements Serializable {
	private String keyword=null;
	private String vin;
	
	/**
	 * vin stays null with this constructor, and only setVin or the two-argument form fills it.
	 */
	public Get4SDataListRequestModel(String keyword){
		this.keyword=keyword;
	}
	
	public Get4SDataListRequestModel(String keyword,String vin){
		this.keyword=keyword;
		this.vin=vin;
	}
	
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

}
