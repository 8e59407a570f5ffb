/*
 * Binds VoiceChatActivity's seven views onto the activity's fields: the background, the other
 * member's picture and name, the connection state, the answer/hang-up button, the gift view and
 * the camera switch. No listeners are attached here, because VoiceChatActivity sets its own click
 * listeners after binding. unbind nulls the same seven fields and may run only once.
 */
package com.bridelia.net.activity.meiyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.fragments.view.GiftItemView;
import com.bridelia.net.view.CircleImageView;

public class VoiceChatActivity_ViewBinding implements Unbinder {
    private VoiceChatActivity target;

    @UiThread
    public VoiceChatActivity_ViewBinding(VoiceChatActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceChatActivity_ViewBinding(VoiceChatActivity target, View source) {
        this.target = target;

        target.mBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mBackground'", ImageView.class);
        // Must name the CircleImageView from com.bridelia.net.view, matching the field's declared
        // type, or the cast check fails.
        target.mMemberUrl = Utils.findRequiredViewAsType(source, R.id.to_member_url, "field 'mMemberUrl'", CircleImageView.class);
        target.mMemberName = Utils.findRequiredViewAsType(source, R.id.to_member_name, "field 'mMemberName'", TextView.class);
        target.mConnectionState = Utils.findRequiredViewAsType(source, R.id.tv_connection, "field 'mConnectionState'", TextView.class);
        target.mAnswerHangUp = Utils.findRequiredViewAsType(source, R.id.tv_answer_hang_up, "field 'mAnswerHangUp'", TextView.class);
        // GiftItemView comes from the fragments.view package, the same type the activity's field
        // declares.
        target.mGiftItemView = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'mGiftItemView'", GiftItemView.class);
        target.mSwitchCamera = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'mSwitchCamera'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceChatActivity target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBackground = null;
        target.mMemberUrl = null;
        target.mMemberName = null;
        target.mConnectionState = null;
        target.mAnswerHangUp = null;
        target.mGiftItemView = null;
        target.mSwitchCamera = null;
    }
}
