package ixlavik.zotye.app.android.model.response.poi;

import java.io.Serializable;

/**
 * 
 * <p>描述：车辆实时定位载荷内容</p>
 *
 */
public class PayloadVehiclePosition implements Serializable {

	/**
	 * Fixed serial version. Keep it while the stored form stays compatible, or payloads serialised
	 * earlier will not load.
	 */
	private static final long serialVersionUID = 6964543522560190307L;
	
	/**
	 * 车辆定位的位置信息
	 * {@link PositionVO}
	 */
	private PositionVO position;

	/**
	 * @return the {@link PositionVO}
	 */
	public PositionVO getPosition() {
		return position;
	}

	/**
	 * @param position the {@link PositionVO} to set
	 */
	public void setPosition(PositionVO position) {
		this.position = position;
	}

}
