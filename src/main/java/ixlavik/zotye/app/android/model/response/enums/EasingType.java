/*
 * Integer codes that select which curve BounceInterpolator.getInterpolation computes.
 */
package ixlavik.zotye.app.android.model.response.enums;

/**
 * 缓动函数类型
 */
public class EasingType {

	public static final int IN = 0;

	public static final int OUT = 1;

	public static final int INOUT = 2;
}
