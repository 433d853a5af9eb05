/*
 * Android Interpolator that maps an animation fraction to a bouncing progress value, using the
 * EasingType code given to the constructor to pick one of three shapes built from a single curve,
 * out.
 */
package ixlavik.zotye.app.android.model.response.enums;

import android.view.animation.Interpolator;

public class BounceInterpolator implements Interpolator {

	private int type;

	public BounceInterpolator(int type) {
		this.type = type;
	}

	public float getInterpolation(float time) {
		// A type other than IN, OUT or INOUT makes every call return 0.
		if (type == EasingType.IN)
			return in(time);
		else if (type == EasingType.OUT)
			return out(time);
		else if (type == EasingType.INOUT)
			return inout(time);
		else
			return 0;
	}

	private float out(float time) {
		// There are four parabolic arcs. For example, out(0.5) falls in the second arc: 7.5625 ×
		// (0.5 − 1.5/2.75)² + 0.75 = 0.765625. The last arc gives out(1) = 1.
		if (time < (1 / 2.75)) {
			return 7.5625f * time * time;
		} else if (time < (2 / 2.75)) {
			// The subtraction inside the parentheses happens before the second read of time, so
			// the product squares the shifted value.
			return 7.5625f * (time -= (1.5 / 2.75)) * time + 0.75f;
		} else if (time < (2.5 / 2.75)) {
			return 7.5625f * (time -= (2.25 / 2.75)) * time + 0.9375f;
		} else {
			return 7.5625f * (time -= (2.625 / 2.75)) * time + 0.984375f;
		}
	}

	/**
	 * Mirrors out in time and value, so the bounces happen near the start of the animation.
	 */
	private float in(float time) {
		return 1 - out(1 - time);
	}

	/**
	 * Doubles the time and runs in over the first half and out over the second, each scaled into
	 * half the range. At 0.5 this returns out(0) × 0.5 + 0.5 = 0.5.
	 */
	private float inout(float time) {
		return time < 0.5f ? in(time * 2) * 0.5f : out(time * 2 - 1) * 0.5f + 0.5f;
	}
}
