/*
 * Binds the six views of the voice-call screen into its fields and clears them again. The
 * one-argument constructor supplies the window's decor view as the lookup root, the two-argument
 * constructor does the lookups, and unbind undoes them, only once per binding.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;

public class MessageVoiceCallAty_ViewBinding implements Unbinder {
	private MessageVoiceCallAty target;

	@UiThread
	public MessageVoiceCallAty_ViewBinding(MessageVoiceCallAty target) {
		// Using the decor view lets each lookup search the whole activity window, so this
		// constructor must run after the content view is set.
		this(target, target.getWindow()
				.getDecorView());
	}

	@UiThread
	public MessageVoiceCallAty_ViewBinding(MessageVoiceCallAty target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, if the id is missing or the view has another type.
		// A layout change therefore fails here instead of as a later null.
		target.mToMemberIcon = Utils.findRequiredViewAsType(source, R.id.iv_other_img, "field 'mToMemberIcon'", CircleImageView.class);
		target.mToMemberName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'mToMemberName'", TextView.class);
		target.mCallState = Utils.findRequiredViewAsType(source, R.id.tv_connet_status, "field 'mCallState'", TextView.class);
		target.mConnectionTime = Utils.findRequiredViewAsType(source, R.id.connection_time, "field 'mConnectionTime'", TextView.class);
		target.mHungUp = Utils.findRequiredViewAsType(source, R.id.tv_answer_hang_up, "field 'mHungUp'", TextView.class);
		target.mAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_answer, "field 'mAnswer'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessageVoiceCallAty target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes a second unbind hit the check above and throw
		// instead of repeating.
		this.target = null;

		target.mToMemberIcon = null;
		target.mToMemberName = null;
		target.mCallState = null;
		target.mConnectionTime = null;
		target.mHungUp = null;
		target.mAnswer = null;
	}
}
