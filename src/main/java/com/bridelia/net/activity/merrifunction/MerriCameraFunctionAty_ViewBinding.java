/*
 * Connects the camera-function screen's layout to its activity. Each required view is looked up by
 * id under a root view and cast into a field of the activity. Clickable views also get a debounced
 * listener that forwards to the activity's single onViewClicked handler, which must tell them
 * apart by view id. Those clickable views are also kept here so unbind can detach their listeners.
 * Binding happens once in a constructor, and unbind may then be called exactly once.
 */
package com.bridelia.net.activity.merrifunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

/**
 * Holds the links between the activity and its views from construction until unbind, after which
 * every reference it set is null again.
 */
public class MerriCameraFunctionAty_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null and relies on that null to
     * detect a second call.
     */
    private MerriCameraFunctionAty target;

    /**
     * Each *View field keeps a view that has a click listener so unbind can remove it; layBtn and
     * tv_fun take no clicks and get no such field.
     */
    private View layTakePictureView;

    private View layCameraView;

    private View ivCloseView;

    private View layXiangceView;

    private View layMakeVideoView;

    private View layMakeGraphicAlbumView;

    private View layOuterChainView;

    private View layMakeMoneyView;

    @UiThread
    public MerriCameraFunctionAty_ViewBinding(MerriCameraFunctionAty target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerriCameraFunctionAty_ViewBinding(final MerriCameraFunctionAty target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the quoted field and method, if
        // the id is absent, so a layout missing any of these ids fails here rather than later with
        // a null field.
        view = Utils.findRequiredView(source, R.id.lay_take_picture, "field 'layTakePicture' and method 'onViewClicked'");
        target.layTakePicture = Utils.castView(view, R.id.lay_take_picture, "field 'layTakePicture'", LinearLayout.class);
        layTakePictureView = view;
        // Each listener captures the final target and passes the clicked view on, so onViewClicked
        // must branch on v.getId(); the debouncing base drops a second click that arrives before
        // it re-enables itself on the next main-loop pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_camera, "field 'layCamera' and method 'onViewClicked'");
        target.layCamera = Utils.castView(view, R.id.lay_camera, "field 'layCamera'", LinearLayout.class);
        layCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views go through findRequiredViewAsType, which finds and casts in one step
        // and keeps no listener reference.
        target.layBtn = Utils.findRequiredViewAsType(source, R.id.lay_btn, "field 'layBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_xiangce, "field 'layXiangce' and method 'onViewClicked'");
        target.layXiangce = Utils.castView(view, R.id.lay_xiangce, "field 'layXiangce'", LinearLayout.class);
        layXiangceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_make_video, "field 'layMakeVideo' and method 'onViewClicked'");
        target.layMakeVideo = Utils.castView(view, R.id.lay_make_video, "field 'layMakeVideo'", LinearLayout.class);
        layMakeVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_make_graphic_album, "field 'layMakeGraphicAlbum' and method 'onViewClicked'");
        target.layMakeGraphicAlbum = Utils.castView(view, R.id.lay_make_graphic_album, "field 'layMakeGraphicAlbum'", LinearLayout.class);
        layMakeGraphicAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Another display-only view; the activity's field is set here and cleared in unbind like
        // the others.
        target.tv_fun = Utils.findRequiredViewAsType(source, R.id.tv_fun, "field 'tv_fun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_outer_chain, "field 'layOuterChain' and method 'onViewClicked'");
        target.layOuterChain = Utils.castView(view, R.id.lay_outer_chain, "field 'layOuterChain'", LinearLayout.class);
        layOuterChainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view only triggers the click handler; the activity has no field for it, so it is
        // kept here solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.lay_make_money, "method 'onViewClicked'");
        layMakeMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerriCameraFunctionAty target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind fails fast.
        this.target = null;

        target.layTakePicture = null;
        target.layCamera = null;
        target.layBtn = null;
        target.ivClose = null;
        target.layXiangce = null;
        target.layMakeVideo = null;
        target.layMakeGraphicAlbum = null;
        target.tv_fun = null;
        target.layOuterChain = null;

        // Removing listeners drops the anonymous classes that capture the activity, so the views
        // no longer hold a path back to it.
        layTakePictureView.setOnClickListener(null);
        layTakePictureView = null;
        layCameraView.setOnClickListener(null);
        layCameraView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        layXiangceView.setOnClickListener(null);
        layXiangceView = null;
        layMakeVideoView.setOnClickListener(null);
        layMakeVideoView = null;
        layMakeGraphicAlbumView.setOnClickListener(null);
        layMakeGraphicAlbumView = null;
        layOuterChainView.setOnClickListener(null);
        layOuterChainView = null;
        layMakeMoneyView.setOnClickListener(null);
        layMakeMoneyView = null;
    }
}
