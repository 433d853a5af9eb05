/*
 * Position quality enum running Poor, Good, Excellent, plus an Unknown value.
 */
package ixlavik.zotye.app.android.model.response.enums;

public enum PositionQualityIndicator {
	Poor, Good, Excellent, Unknown
}
