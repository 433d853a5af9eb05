package ixlavik.zotye.app.android.model.response.poi;

import ixlavik.zotye.app.android.model.response.enums.PositionQualityIndicator;

import java.io.Serializable;

/**
 * 
 * <p>描述：定位质量</p>
 *
 */
public class PositionQualityVO implements Serializable {

	/**
	 * Fixed serial version. The enum field is serialised by constant name, so renaming a
	 * PositionQualityIndicator constant breaks stored objects.
	 */
	private static final long serialVersionUID = -5250180513393236777L;
	/**
	 * 
	 * {@link PositionQualityIndicator}
	 */
	private PositionQualityIndicator qualityIndicator;
	
	/**
	 * Boxed Integer, so null means no accuracy was given, which is distinct from 0. Unboxing a
	 * null into an int throws NullPointerException.
	 */
	private Integer estimatedAccuracy;

	/**
	 * @return the qualityIndicator
	 */
	public PositionQualityIndicator getQualityIndicator() {
		return qualityIndicator;
	}

	/**
	 * @param qualityIndicator the qualityIndicator to set
	 */
	public void setQualityIndicator(PositionQualityIndicator qualityIndicator) {
		this.qualityIndicator = qualityIndicator;
	}

	/**
	 * @return the estimatedAccuracy
	 */
	public Integer getEstimatedAccuracy() {
		return estimatedAccuracy;
	}

	/**
	 * @param estimatedAccuracy the estimatedAccuracy to set
	 */
	public void setEstimatedAccuracy(Integer estimatedAccuracy) {
		this.estimatedAccuracy = estimatedAccuracy;
	}

	
}
