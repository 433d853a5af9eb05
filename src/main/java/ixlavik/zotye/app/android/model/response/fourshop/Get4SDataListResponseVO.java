/*
 * Serializable wrapper for a list of Data4SVO entries. The getter returns the stored list itself,
 * which is null until setDatalist runs.
 */
package ixlavik.zotye.app.android.model.response.fourshop;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: Get4SDataListResponseVO
 */
public class Get4SDataListResponseVO implements Serializable {

	private List<Data4SVO> datalist;

	public List<Data4SVO> getDatalist() {
		return datalist;
	}

	public void setDatalist(List<Data4SVO> datalist) {
		this.datalist = datalist;
	}
}
