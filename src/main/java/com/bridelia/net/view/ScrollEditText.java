/*
 * Lets an EditText scroll its own text inside a scrolling parent by keeping the parent from
 * intercepting touches until the text reaches its top or bottom. dispatchTouchEvent resets the
 * per-gesture flags on each ACTION_DOWN. onTouchEvent blocks or releases the parent during the
 * gesture, and onScrollChanged marks the edge when the offset hits 0 or maxScrollY.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollEditText extends EditText {
	private int maxScrollY;
	private final int scrollThreshold = 20;
	private boolean atScrollEdge = false;
	private boolean hasScrolled = false;
	private float downY = 0;

	public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ScrollEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollEditText(Context context) {
		this(context, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Furthest vertical scroll offset: text height plus padding minus the view's height, for
		// example 500 + 40 − 200 = 340.
		maxScrollY = getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			atScrollEdge = false;
			hasScrolled = false;
			downY = 0;
		}

		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = super.onTouchEvent(event);
		// Once an edge is hit, atScrollEdge stays true until the next ACTION_DOWN, so the parent
		// is no longer blocked.
		if (!atScrollEdge) {
			getParent().requestDisallowInterceptTouchEvent(true); // keep the parent from intercepting
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {

			// 0 doubles as "not set", so the first ACTION_MOVE, not the down event, supplies the
			// reference Y.
			if (downY == 0) {
				downY = event.getRawY();
			}
			// A drag of more than 20 px before the text has scrolled at all hands the gesture to
			// the parent.
			if (Math.abs(downY - event.getRawY()) > scrollThreshold && !hasScrolled) {
				getParent().requestDisallowInterceptTouchEvent(false); // let the parent intercept
			}
		}
		return result;
	}

	@Override
	protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
		super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
		hasScrolled = true;
		if (vert == maxScrollY || vert == 0) {
			getParent().requestDisallowInterceptTouchEvent(false); // let the parent intercept
			atScrollEdge = true;
		}
	}
}
