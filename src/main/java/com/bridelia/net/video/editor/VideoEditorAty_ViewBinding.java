/*
 * Looks up the video editor activity's layout views by id, stores them in the activity's fields,
 * and sends clicks on eighteen of them to the activity's one onViewClick method. The constructors
 * search under a root view, which is the window's decor view by default. Butter Knife's Utils
 * throws with a message built from the description string when a required view is missing or has
 * the wrong type. Each clickable view is also kept in a private field here, so unbind can remove
 * its listener after the activity's own fields are cleared. Build the binding on the UI thread
 * once the layout is in place, and call unbind at most once.
 */
package com.bridelia.net.video.editor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class VideoEditorAty_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects a second
     * call.
     */
    private VideoEditorAty target;

    /**
     * This field and the seventeen below it hold each view that was given a click listener. All
     * are assigned in the constructor and nulled in unbind, so unbind can still reach them after
     * the activity's fields are null.
     */
    private View ivBackView;
    private View linCutMusicView;
    private View linAudioView;
    private View linMusicView;
    private View linSpecialView;
    private View linCoverView;
    private View linFilterView;
    private View btnNextStepView;
    private View tvSpecialCancelView;
    private View tvSpecialOkView;
    private View linFilterSpecialView;
    private View linTimeSpecialView;
    private View linFilterSpecialCancelView;
    private View mPlayImageView;
    private View relVideoNormalView;
    private View relVideoShopView;
    private View btnSaveView;
    private View linTransitionView;

    @UiThread
    public VideoEditorAty_ViewBinding(VideoEditorAty target) {
        // Uses the decor view as the root, so ids are searched across the whole window. The
        // activity must have set its content view first, or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoEditorAty_ViewBinding(final VideoEditorAty target, View source) {
        // Stored before any lookup, so the anonymous listeners below and unbind both reach the
        // same activity.
        this.target = target;

        // Reused for each clickable view. It is found as a plain View, cast to the field's type,
        // saved in this binding, and then given a listener.
        View view;
        // The description names both the field and the method, so a failed lookup reports every
        // binding that needed this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener drops a click that arrives before an earlier
        // debounced click has been released on the main thread. A rapid double tap therefore
        // reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this handler, so onViewClick must tell them apart by
                // the id of v.
                target.onViewClick(v);
            }
        });
        // findRequiredViewAsType looks up and casts in one step. It is used for views that get no
        // listener, so no extra field is kept for them.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.mPasterContainer = Utils.findRequiredViewAsType(source, R.id.pasterView, "field 'mPasterContainer'", FrameLayout.class);
        target.frameSurfaceView = Utils.findRequiredViewAsType(source, R.id.frameSurfaceView, "field 'frameSurfaceView'", FrameLayout.class);
        // The same find, cast, save and listen sequence repeats for each clickable view. Adding
        // another one needs a new private field here and matching lines in unbind.
        view = Utils.findRequiredView(source, R.id.lin_cut_music, "field 'linCutMusic' and method 'onViewClick'");
        target.linCutMusic = Utils.castView(view, R.id.lin_cut_music, "field 'linCutMusic'", LinearLayout.class);
        linCutMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_audio, "field 'linAudio' and method 'onViewClick'");
        target.linAudio = Utils.castView(view, R.id.lin_audio, "field 'linAudio'", LinearLayout.class);
        linAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_music, "field 'linMusic' and method 'onViewClick'");
        target.linMusic = Utils.castView(view, R.id.lin_music, "field 'linMusic'", LinearLayout.class);
        linMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_special, "field 'linSpecial' and method 'onViewClick'");
        target.linSpecial = Utils.castView(view, R.id.lin_special, "field 'linSpecial'", LinearLayout.class);
        linSpecialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_cover, "field 'linCover' and method 'onViewClick'");
        target.linCover = Utils.castView(view, R.id.lin_cover, "field 'linCover'", LinearLayout.class);
        linCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_filter, "field 'linFilter' and method 'onViewClick'");
        target.linFilter = Utils.castView(view, R.id.lin_filter, "field 'linFilter'", LinearLayout.class);
        linFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClick'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The following views are only stored, not made clickable. Unbind still nulls each of them
        // on the activity.
        target.copyResTip = Utils.findRequiredViewAsType(source, R.id.copy_res_tip, "field 'copyResTip'", LinearLayout.class);
        target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
        target.relTopSpecial = Utils.findRequiredViewAsType(source, R.id.rel_top_special, "field 'relTopSpecial'", RelativeLayout.class);
        // The special-effects cancel and ok labels go to the same onViewClick as the main buttons.
        view = Utils.findRequiredView(source, R.id.tv_special_cancel, "field 'tvSpecialCancel' and method 'onViewClick'");
        target.tvSpecialCancel = Utils.castView(view, R.id.tv_special_cancel, "field 'tvSpecialCancel'", TextView.class);
        tvSpecialCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_special_ok, "field 'tvSpecialOk' and method 'onViewClick'");
        target.tvSpecialOk = Utils.castView(view, R.id.tv_special_ok, "field 'tvSpecialOk'", TextView.class);
        tvSpecialOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.relBottomSpecial = Utils.findRequiredViewAsType(source, R.id.rel_bottom_special, "field 'relBottomSpecial'", RelativeLayout.class);
        target.relBottomSpecialGroup = Utils.findRequiredViewAsType(source, R.id.rel_bottom_special_group, "field 'relBottomSpecialGroup'", RelativeLayout.class);
        target.viewPagerSpecial = Utils.findRequiredViewAsType(source, R.id.viewPager_special, "field 'viewPagerSpecial'", ViewPager.class);
        target.tvFilterSpecial = Utils.findRequiredViewAsType(source, R.id.tv_filter_special, "field 'tvFilterSpecial'", TextView.class);
        // Stored as a plain View with no cast, so any view type in the layout with this id is
        // accepted.
        target.viewFilterSpecial = Utils.findRequiredView(source, R.id.view_filter_special, "field 'viewFilterSpecial'");
        // Clickable container. Its field is a LinearLayout, so castView throws if the layout uses
        // another type for this id.
        view = Utils.findRequiredView(source, R.id.lin_filter_special, "field 'linFilterSpecial' and method 'onViewClick'");
        target.linFilterSpecial = Utils.castView(view, R.id.lin_filter_special, "field 'linFilterSpecial'", LinearLayout.class);
        linFilterSpecialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvTimeSpecial = Utils.findRequiredViewAsType(source, R.id.tv_time_special, "field 'tvTimeSpecial'", TextView.class);
        // Like viewFilterSpecial, this is kept uncast as a plain View.
        target.viewTimeSpecial = Utils.findRequiredView(source, R.id.view_time_special, "field 'viewTimeSpecial'");
        view = Utils.findRequiredView(source, R.id.lin_time_special, "field 'linTimeSpecial' and method 'onViewClick'");
        target.linTimeSpecial = Utils.castView(view, R.id.lin_time_special, "field 'linTimeSpecial'", LinearLayout.class);
        linTimeSpecialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_filter_special_cancel, "field 'linFilterSpecialCancel' and method 'onViewClick'");
        target.linFilterSpecialCancel = Utils.castView(view, R.id.lin_filter_special_cancel, "field 'linFilterSpecialCancel'", LinearLayout.class);
        linFilterSpecialCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mThumbnailView = Utils.findRequiredViewAsType(source, R.id.rv_thumbnail, "field 'mThumbnailView'", RecyclerView.class);
        target.tvSpecialToast = Utils.findRequiredViewAsType(source, R.id.tv_special_toast, "field 'tvSpecialToast'", TextView.class);
        // The field name differs from the layout id. The description quotes the field name, so
        // errors name mPlayImage, not iv_player.
        view = Utils.findRequiredView(source, R.id.iv_player, "field 'mPlayImage' and method 'onViewClick'");
        target.mPlayImage = Utils.castView(view, R.id.iv_player, "field 'mPlayImage'", ImageView.class);
        mPlayImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The cover, thumbnail and slider views are bound as their layout types, with no
        // listeners.
        target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCoverImage'", ImageView.class);
        target.frameLayoutCover = Utils.findRequiredViewAsType(source, R.id.frameLayout_cover, "field 'frameLayoutCover'", FrameLayout.class);
        target.mThumbnailList = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail_list, "field 'mThumbnailList'", LinearLayout.class);
        target.mImageViewIndiator = Utils.findRequiredViewAsType(source, R.id.indiator, "field 'mImageViewIndiator'", ImageView.class);
        target.frameLayoutIndiator = Utils.findRequiredViewAsType(source, R.id.frameLayout_indiator, "field 'frameLayoutIndiator'", FrameLayout.class);
        target.mSlider = Utils.findRequiredViewAsType(source, R.id.lin_indiator, "field 'mSlider'", LinearLayout.class);
        target.tvAddMusic = Utils.findRequiredViewAsType(source, R.id.tv_add_music, "field 'tvAddMusic'", TextView.class);
        target.ivCutMusicIcon = Utils.findRequiredViewAsType(source, R.id.iv_cut_music_icon, "field 'ivCutMusicIcon'", ImageView.class);
        target.tvCutMusic = Utils.findRequiredViewAsType(source, R.id.tv_cut_music, "field 'tvCutMusic'", TextView.class);
        // Stored with the Fresco SimpleDraweeView type, so the layout must use that class for this
        // id.
        target.svHeaderMusic = Utils.findRequiredViewAsType(source, R.id.sv_header_music, "field 'svHeaderMusic'", SimpleDraweeView.class);
        // These RelativeLayout containers are also click targets and are routed to onViewClick
        // like the buttons.
        view = Utils.findRequiredView(source, R.id.rel_video_normal, "field 'relVideoNormal' and method 'onViewClick'");
        target.relVideoNormal = Utils.castView(view, R.id.rel_video_normal, "field 'relVideoNormal'", RelativeLayout.class);
        relVideoNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rel_video_shop, "field 'relVideoShop' and method 'onViewClick'");
        target.relVideoShop = Utils.castView(view, R.id.rel_video_shop, "field 'relVideoShop'", RelativeLayout.class);
        relVideoShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The save button follows the same path as btnNextStep and is told apart only by its id
        // inside onViewClick.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The transition lists and their bottom panel are only stored. The clickable linTransition
        // entry follows.
        target.transitionView = Utils.findRequiredViewAsType(source, R.id.transition_view, "field 'transitionView'", RecyclerView.class);
        target.transitionEffectView = Utils.findRequiredViewAsType(source, R.id.transition_effect_view, "field 'transitionEffectView'", RecyclerView.class);
        target.relBottomTransition = Utils.findRequiredViewAsType(source, R.id.rel_bottom_transition, "field 'relBottomTransition'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_transition, "field 'linTransition' and method 'onViewClick'");
        target.linTransition = Utils.castView(view, R.id.lin_transition, "field 'linTransition'", LinearLayout.class);
        linTransitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version, or the fields
     * and listeners below stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and clears the field before any other work. A second call
        // then throws IllegalStateException instead of running the teardown again.
        VideoEditorAty target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, activity code that reads any of these fields gets null. Nothing may touch
        // them once unbind has run.
        target.ivBack = null;
        target.surfaceView = null;
        target.mPasterContainer = null;
        target.frameSurfaceView = null;
        target.linCutMusic = null;
        target.linAudio = null;
        target.linMusic = null;
        target.linSpecial = null;
        target.linCover = null;
        target.linFilter = null;
        target.btnNextStep = null;
        target.copyResTip = null;
        target.relTop = null;
        target.relBottom = null;
        target.relTopSpecial = null;
        target.tvSpecialCancel = null;
        target.tvSpecialOk = null;
        target.relBottomSpecial = null;
        target.relBottomSpecialGroup = null;
        target.viewPagerSpecial = null;
        target.tvFilterSpecial = null;
        target.viewFilterSpecial = null;
        target.linFilterSpecial = null;
        target.tvTimeSpecial = null;
        target.viewTimeSpecial = null;
        target.linTimeSpecial = null;
        target.linFilterSpecialCancel = null;
        target.mThumbnailView = null;
        target.tvSpecialToast = null;
        target.mPlayImage = null;
        target.mCoverImage = null;
        target.frameLayoutCover = null;
        target.mThumbnailList = null;
        target.mImageViewIndiator = null;
        target.frameLayoutIndiator = null;
        target.mSlider = null;
        target.tvAddMusic = null;
        target.ivCutMusicIcon = null;
        target.tvCutMusic = null;
        target.svHeaderMusic = null;
        target.relVideoNormal = null;
        target.relVideoShop = null;
        target.btnSave = null;
        target.transitionView = null;
        target.transitionEffectView = null;
        target.relBottomTransition = null;
        target.linTransition = null;

        // Listeners are removed through this binding's own copies because the activity's fields
        // are already null. Dropping each anonymous listener also drops its reference to target,
        // so clicks after unbind no longer reach the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        linCutMusicView.setOnClickListener(null);
        linCutMusicView = null;
        linAudioView.setOnClickListener(null);
        linAudioView = null;
        linMusicView.setOnClickListener(null);
        linMusicView = null;
        linSpecialView.setOnClickListener(null);
        linSpecialView = null;
        linCoverView.setOnClickListener(null);
        linCoverView = null;
        linFilterView.setOnClickListener(null);
        linFilterView = null;
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
        tvSpecialCancelView.setOnClickListener(null);
        tvSpecialCancelView = null;
        tvSpecialOkView.setOnClickListener(null);
        tvSpecialOkView = null;
        linFilterSpecialView.setOnClickListener(null);
        linFilterSpecialView = null;
        linTimeSpecialView.setOnClickListener(null);
        linTimeSpecialView = null;
        linFilterSpecialCancelView.setOnClickListener(null);
        linFilterSpecialCancelView = null;
        mPlayImageView.setOnClickListener(null);
        mPlayImageView = null;
        relVideoNormalView.setOnClickListener(null);
        relVideoNormalView = null;
        relVideoShopView.setOnClickListener(null);
        relVideoShopView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        linTransitionView.setOnClickListener(null);
        linTransitionView = null;
    }
}
