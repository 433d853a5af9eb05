/*
 * Trip history reply holding a list of TripListVO records. The list is null until setList is
 * called.
 */
package ixlavik.zotye.app.android.model.response.trip;

import java.io.Serializable;
import java.util.List;

/**
 * 查询历史行程
 */
public class VehicleTripsResponseVO implements Serializable {
	/**
	 * 行程list
	 */
	private List<TripListVO> list;

	public List<TripListVO> getList() {
		return list;
	}

	public void setList(List<TripListVO> list) {
		this.list = list;
	}

}
