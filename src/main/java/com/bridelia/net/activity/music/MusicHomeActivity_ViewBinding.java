/*
 * Connects a MusicHomeActivity's view fields to the views in its layout and later releases them.
 * Construction looks up each view by id under a root view and writes it straight into the
 * activity's fields. unbind nulls those same fields and drops the held activity, so each instance
 * allows one bind followed by one unbind. Both steps are marked for the UI thread.
 */
package com.bridelia.net.activity.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.bridelia.net.R;

public class MusicHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set by the constructor and cleared by unbind, which treats null
     * as a sign that unbind already ran.
     */
    private MusicHomeActivity target;

    @UiThread
    public MusicHomeActivity_ViewBinding(MusicHomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs; otherwise the required lookups below find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MusicHomeActivity_ViewBinding(MusicHomeActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name only feeds that error message. A layout change that drops or retypes
        // any of these views therefore fails here, not later on first use.
        target.rlImageIcon = Utils.findRequiredViewAsType(source, R.id.rl_image_icon, "field 'rlImageIcon'", RelativeLayout.class);
        target.mMusicIconCover = Utils.findRequiredViewAsType(source, R.id.image_icon_cover, "field 'mMusicIconCover'", ImageView.class);
        target.mMusicIcon = Utils.findRequiredViewAsType(source, R.id.music_icon, "field 'mMusicIcon'", SimpleDraweeView.class);
        target.mMusicPlayState = Utils.findRequiredViewAsType(source, R.id.music_play_state, "field 'mMusicPlayState'", TextView.class);
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
        target.mEarnCount = Utils.findRequiredViewAsType(source, R.id.earn_count, "field 'mEarnCount'", TextView.class);
        target.mCopyright = Utils.findRequiredViewAsType(source, R.id.copyright, "field 'mCopyright'", TextView.class);
        target.mPlayCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'mPlayCount'", TextView.class);
        target.mShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShare'", TextView.class);
        target.mJubao = Utils.findRequiredViewAsType(source, R.id.yinyue_jubao, "field 'mJubao'", ImageView.class);
        target.mMusicCollect = Utils.findRequiredViewAsType(source, R.id.music_collect, "field 'mMusicCollect'", ImageView.class);
        target.mTackPhoto = Utils.findRequiredViewAsType(source, R.id.tv_tackphoto, "field 'mTackPhoto'", TextView.class);
        target.iv_music_delete = Utils.findRequiredViewAsType(source, R.id.iv_music_delete, "field 'iv_music_delete'", ImageView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // tv_title is bound as a MarqueeView from the marquee library rather than a TextView, so
        // the layout must declare that class under this id.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MarqueeView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
        target.tv_diamond_amount = Utils.findRequiredViewAsType(source, R.id.tv_diamond_amount, "field 'tv_diamond_amount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicHomeActivity target = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, while the local copy keeps the activity reachable for the nulling below,
        // so both the activity and its views are released.
        this.target = null;
        target.rlImageIcon = null;
        target.mMusicIconCover = null;
        target.mMusicIcon = null;
        target.mMusicPlayState = null;
        target.mUserName = null;
        target.mEarnCount = null;
        target.mCopyright = null;
        target.mPlayCount = null;
        target.mShare = null;
        target.mJubao = null;
        target.mMusicCollect = null;
        target.mTackPhoto = null;
        target.iv_music_delete = null;
        target.iv_back = null;
        target.tv_title = null;
        target.iv_share = null;
        target.tv_diamond_amount = null;
    }
}
