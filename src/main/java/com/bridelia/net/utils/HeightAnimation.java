/*
 * Animates a view's layout height from its size at initialization to a target height. The
 * framework first calls initialize, which records the start height, and then calls
 * applyTransformation on each frame.
 */
package com.bridelia.net.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class HeightAnimation extends Animation {
	int startHeight;
	int targetHeight;
	View view;
	int width;
	int spare;

	public HeightAnimation(View view, int targetHeight) {
		this.view = view;
		this.targetHeight = targetHeight;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		int newHeight;
		{
			// A start of 100, a target of 300 and an interpolated time of 0.5 give 200; the int
			// cast truncates fractions.
			newHeight = startHeight
					+ (int) ((targetHeight - startHeight) * interpolatedTime);
		}

		view.getLayoutParams().height = newHeight;
		// Writing the height alone does not resize the view; requestLayout makes it take effect.
		view.requestLayout();
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		startHeight = height;
		this.width = width;
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
