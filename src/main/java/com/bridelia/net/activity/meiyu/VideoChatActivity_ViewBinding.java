/*
 * Looks up VideoChatActivity's views by id under a source view and assigns them to the activity's
 * fields. The bound views are the whole-screen container, the local and remote WebRTC
 * SurfaceViewRenderer surfaces, the local border, the call state and camera switch labels, the
 * other member's picture and name, the call message, gift label and gift view, the hang-up label,
 * the connection timer, and a panel with the remote user's picture, name and distance. No click
 * listeners are set, so unbind only has to null the fields. Every lookup is required: a missing id
 * or a view of another class throws while the activity is being bound.
 */
package com.bridelia.net.activity.meiyu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.fragments.view.CircleImageView;
import com.bridelia.net.activity.meiyu.fragments.view.GiftItemView;

import org.webrtc.SurfaceViewRenderer;

public class VideoChatActivity_ViewBinding implements Unbinder {
    private VideoChatActivity target;

    @UiThread
    public VideoChatActivity_ViewBinding(VideoChatActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoChatActivity_ViewBinding(VideoChatActivity target, View source) {
        this.target = target;

        target.mContentAllView = Utils.findRequiredViewAsType(source, R.id.rl_all_view, "field 'mContentAllView'", RelativeLayout.class);
        target.mLocalView = Utils.findRequiredViewAsType(source, R.id.local_view, "field 'mLocalView'", SurfaceViewRenderer.class);
        target.mRemoteView = Utils.findRequiredViewAsType(source, R.id.remote_view, "field 'mRemoteView'", SurfaceViewRenderer.class);
        target.mLocalBorder = Utils.findRequiredViewAsType(source, R.id.local_border, "field 'mLocalBorder'", RelativeLayout.class);
        target.mToMemberState = Utils.findRequiredViewAsType(source, R.id.tv_video_conneting, "field 'mToMemberState'", TextView.class);
        target.mSwitchCamera = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'mSwitchCamera'", TextView.class);

        // This CircleImageView is the one from the fragments.view package; the activity's field
        // must have that type, or the cast check throws.
        target.mToMemberIco = Utils.findRequiredViewAsType(source, R.id.iv_video_img, "field 'mToMemberIco'", CircleImageView.class);
        target.mToMemberName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mToMemberName'", TextView.class);
        target.mCallMessage = Utils.findRequiredViewAsType(source, R.id.tv_call_message, "field 'mCallMessage'", TextView.class);
        target.mGiftLabel = Utils.findRequiredViewAsType(source, R.id.tv_gift_label, "field 'mGiftLabel'", TextView.class);
        target.mGiftItemView = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'mGiftItemView'", GiftItemView.class);
        target.mHangUpBtn = Utils.findRequiredViewAsType(source, R.id.tv_hang_up_label, "field 'mHangUpBtn'", TextView.class);
        target.mConnectionTime = Utils.findRequiredViewAsType(source, R.id.connection_time, "field 'mConnectionTime'", TextView.class);

        target.mRemoteInfo = Utils.findRequiredViewAsType(source, R.id.remote_info, "field 'mRemoteInfo'", RelativeLayout.class);
        target.mRemoteImg = Utils.findRequiredViewAsType(source, R.id.remote_img, "field 'mRemoteImg'", CircleImageView.class);
        target.mRemoteName = Utils.findRequiredViewAsType(source, R.id.remote_name, "field 'mRemoteName'", TextView.class);
        target.mRemoteDistance = Utils.findRequiredViewAsType(source, R.id.remote_distance, "field 'mRemoteDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoChatActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of nulling fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its own reference first; the local copy is then used to clear each
        // field below.
        this.target = null;

        target.mContentAllView = null;
        target.mLocalView = null;
        target.mRemoteView = null;
        target.mLocalBorder = null;
        target.mToMemberState = null;
        target.mSwitchCamera = null;

        target.mToMemberIco = null;
        target.mToMemberName = null;
        target.mCallMessage = null;
        target.mGiftLabel = null;
        target.mGiftItemView = null;
        target.mHangUpBtn = null;
        target.mConnectionTime = null;

        target.mRemoteInfo = null;
        target.mRemoteImg = null;
        target.mRemoteName = null;
        target.mRemoteDistance = null;
    }
}
