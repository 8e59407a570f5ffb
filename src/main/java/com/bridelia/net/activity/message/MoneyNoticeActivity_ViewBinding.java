/*
 * Binds the back icon, title and list of the notice screen into MoneyNoticeActivity and routes
 * back-icon clicks to onViewClicked. unbind clears these fields and detaches the click listener,
 * and may run only once.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class MoneyNoticeActivity_ViewBinding implements Unbinder {
	private MoneyNoticeActivity target;

	/**
	 * Kept so that unbind can remove the click listener set on it.
	 */
	private View backButtonView;

	@UiThread
	public MoneyNoticeActivity_ViewBinding(MoneyNoticeActivity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	@UiThread
	public MoneyNoticeActivity_ViewBinding(final MoneyNoticeActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		backButtonView = view;
		// The debouncing listener ignores further clicks until a re-enable posted to the main
		// thread runs, before the activity's own fast-click check.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MoneyNoticeActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a second unbind throw at the check above.
		this.target = null;

		target.ivBack = null;
		target.tvTitleText = null;
		target.recyclerView = null;

		// Detaching the listener drops its reference to target, which the anonymous class
		// captured.
		backButtonView.setOnClickListener(null);
		backButtonView = null;
	}
}
