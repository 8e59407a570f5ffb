/*
 * Binds MainActivity's bottom-bar views and content container by resource id into the activity's
 * fields. It also sends clicks on the five tab layouts (friend, circle, message, middle, mine) to
 * target.onViewClicked. The constructor fills every field at once and fails with an exception if
 * any required view is missing or has the wrong type. unbind undoes this: it nulls the fields and
 * detaches the five click listeners, and it may run only once per binding.
 */
package com.bridelia.net;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the activity can release every bound reference with a single unbind call.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind then sets it to null, which marks the
     * binding as cleared.
     */
    private MainActivity target;

    /**
     * The five viewLay* fields hold the views that were given click listeners, so unbind can
     * detach them without reading the activity's fields, which it has already nulled.
     */
    private View viewLayFriend;

    private View viewLayCircle;

    private View viewLayMessage;

    private View viewLayMiddle;

    private View viewLayMine;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Searches the whole window through the decor view, so the activity's content view must
        // already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Reused for each clickable layout: the view is found untyped first, so the same View
        // object can be cast into the field, kept for unbind and given a listener.
        View view;
        // The quoted description only feeds the exception message when the id is absent or the
        // view is not an ImageView.
        target.ivFriend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'ivFriend'", ImageView.class);
        target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
        // Untyped lookup; the description names both the field and the click method, so a missing
        // view is reported for both uses.
        view = Utils.findRequiredView(source, R.id.lay_friend, "field 'layFriend' and method 'onViewClicked'");
        // Cast to RelativeLayout; if the layout declares another type, construction stops here
        // with an exception.
        target.layFriend = Utils.castView(view, R.id.lay_friend, "field 'layFriend'", RelativeLayout.class);
        viewLayFriend = view;
        // The debouncing listener drops a repeated click that arrives before the first one's
        // handling is reset, so rapid taps reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five tabs forward to the same method, which must tell them apart by
                // clickedView.
                target.onViewClicked(clickedView);
            }
        });
        target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
        target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
        target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_circle, "field 'layCircle' and method 'onViewClicked'");
        target.layCircle = Utils.castView(view, R.id.lay_circle, "field 'layCircle'", RelativeLayout.class);
        viewLayCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_message, "field 'layMessage' and method 'onViewClicked'");
        target.layMessage = Utils.castView(view, R.id.lay_message, "field 'layMessage'", RelativeLayout.class);
        viewLayMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
        target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.iv_middle, "field 'ivMiddle'", ImageView.class);
        // Unlike the other four tabs, the middle tab binds only an image and its layout, with no
        // text or inner linear layout.
        view = Utils.findRequiredView(source, R.id.lay_middle, "field 'layMiddle' and method 'onViewClicked'");
        target.layMiddle = Utils.castView(view, R.id.lay_middle, "field 'layMiddle'", RelativeLayout.class);
        viewLayMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_mine, "field 'layMine' and method 'onViewClicked'");
        target.layMine = Utils.castView(view, R.id.lay_mine, "field 'layMine'", RelativeLayout.class);
        viewLayMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        target.relBottom = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'relBottom'", RelativeLayout.class);
        // Kept as a plain View, so no cast is done and any view type with this id is accepted.
        target.viewTopLine = Utils.findRequiredView(source, R.id.view_top, "field 'viewTopLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is needed because the field is cleared before the activity's fields are
        // nulled.
        MainActivity target = this.target;
        // A second unbind, or unbind after construction failed partway, throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the view hierarchy from the activity; any later access to
        // these fields in the activity sees null.
        target.ivFriend = null;
        target.tvFriend = null;
        target.layFriend = null;
        target.llFriend = null;
        target.ivCircle = null;
        target.tvCircle = null;
        target.layCircle = null;
        target.llCircle = null;
        target.ivMessage = null;
        target.tvMessage = null;
        target.layMessage = null;
        target.llMessage = null;
        target.ivMiddle = null;
        target.layMiddle = null;
        target.ivMine = null;
        target.tvMine = null;
        target.layMine = null;
        target.llMine = null;
        target.flContent = null;
        target.linBottom = null;
        target.relBottom = null;
        target.viewTopLine = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity; after this, taps on the tabs do nothing.
        viewLayFriend.setOnClickListener(null);
        viewLayFriend = null;
        viewLayCircle.setOnClickListener(null);
        viewLayCircle = null;
        viewLayMessage.setOnClickListener(null);
        viewLayMessage = null;
        viewLayMiddle.setOnClickListener(null);
        viewLayMiddle = null;
        viewLayMine.setOnClickListener(null);
        viewLayMine = null;
    }
}
