/*
 * Serializable request value carrying a vin and an optional keyword, with setters that store
 * arguments unchecked.
 */
package ixlavik.zotye.app.android.model.request.fours;

import java.io.Serializable;

public class GetMy4sListRequestModel implements Serializable {
	private String keyword;
	private String vin;

	public GetMy4sListRequestModel(String keyword,String vin){
		this.keyword=keyword;
		this.vin=vin;
	}
	
	/**
	 * keyword stays null here, and only the two-argument constructor or setKeyword fills it.
	 */
	public GetMy4sListRequestModel(String vin){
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
