/*
 * Attaches the views of the CircleVideoActivity layout to its fields and sends clicks on five of
 * them to the activity's onViewClick: the back, close-comment, more, diamonds and money views.
 * Each clickable view is also stored in a private field, so unbind can remove its listener after
 * nulling the activity's fields. The other seven views are bound as fields only. A binding can be
 * released once; a second unbind throws IllegalStateException.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.DashAnimView;
import com.bridelia.net.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.panpf.sketch.SketchImageView;

public class CircleVideoActivity_ViewBinding implements Unbinder {
    /**
     * Released by unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private CircleVideoActivity target;

    /**
     * Views that hold click listeners, kept so unbind can detach them after the matching activity
     * fields are cleared.
     */
    private View ivBackView;
    private View ivCloseCommentView;
    private View videoMoreView;
    private View merriDiamondsView;
    private View tvMoneyView;

    @UiThread
    public CircleVideoActivity_ViewBinding(CircleVideoActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's window once the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleVideoActivity_ViewBinding(final CircleVideoActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerViewVideo = Utils.findRequiredViewAsType(source, R.id.recycler_view_video, "field 'recyclerViewVideo'", RecyclerView.class);
        // viewAnim is looked up with findRequiredView and no cast, so the field receives a plain
        // View and any view class under that id is accepted.
        target.viewAnim = Utils.findRequiredView(source, R.id.view_anim, "field 'viewAnim'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All five click handlers call the same onViewClick, which has to tell the views apart by
        // their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_comment, "field 'ivCloseComment' and method 'onViewClick'");
        target.ivCloseComment = Utils.castView(view, R.id.iv_close_comment, "field 'ivCloseComment'", ImageView.class);
        ivCloseCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.relGroup = Utils.findRequiredViewAsType(source, R.id.rel_group, "field 'relGroup'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.video_more, "field 'videoMore' and method 'onViewClick'");
        target.videoMore = Utils.castView(view, R.id.video_more, "field 'videoMore'", ImageView.class);
        videoMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.merri_diamonds, "field 'merriDiamonds' and method 'onViewClick'");
        // merriDiamonds is cast to SketchImageView, so a layout that uses a different image view
        // class under this id fails when binding.
        target.merriDiamonds = Utils.castView(view, R.id.merri_diamonds, "field 'merriDiamonds'", SketchImageView.class);
        merriDiamondsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.giftItemFirst = Utils.findRequiredViewAsType(source, R.id.gift_item_first, "field 'giftItemFirst'", DashAnimView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClick'");
        // tvMoney is bound as a TextView and also made clickable, sending its clicks through
        // onViewClick like the image buttons.
        target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        tvMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleVideoActivity target = this.target;
        // The target is copied and cleared first, so a repeated call throws, while the local copy
        // is still used to null the twelve fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewVideo = null;
        target.viewAnim = null;
        target.ivBack = null;
        target.ivCloseComment = null;
        target.refreshLayout = null;
        target.relGroup = null;
        target.videoMore = null;
        target.merriDiamonds = null;
        target.giftItemFirst = null;
        target.loadingView = null;
        target.tvMoney = null;
        target.relBottom = null;

        // Detaching the listeners breaks the listener objects' references to the activity, and
        // each stored view is then released.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCloseCommentView.setOnClickListener(null);
        ivCloseCommentView = null;
        videoMoreView.setOnClickListener(null);
        videoMoreView = null;
        merriDiamondsView.setOnClickListener(null);
        merriDiamondsView = null;
        tvMoneyView.setOnClickListener(null);
        tvMoneyView = null;
    }
}
