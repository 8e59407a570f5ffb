/*
 * Binds the views of the PasswardActivity layout into that activity's fields and wires its
 * clickable views to a single handler. The constructor searches the given root view for each id,
 * stores the typed views on the target, and gives fourteen of them a debouncing click listener
 * that forwards the clicked view to target.onViewClicked. Those fourteen views are also kept in
 * this binder's own fields so that unbind can detach their listeners. unbind must be called at
 * most once: it nulls the target's view fields, removes every listener, and throws on a second
 * call.
 */
package com.bridelia.net.activity.my.mywallet;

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
import com.bridelia.net.view.VirtualKeyboardView;

public class PasswardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind; unbind nulls it, so a null value
     * here means the bindings are already cleared.
     */
    private PasswardActivity target;

    /**
     * Each viewXxx field keeps the raw view that received a click listener, so unbind can still
     * reach it after the typed target fields have been nulled.
     */
    private View viewIvBack;

    private View viewTvPass1;

    private View viewTvPass2;

    private View viewTvPass3;

    private View viewTvPass4;

    private View viewTvPass5;

    private View viewTvPass6;

    private View viewImgPass1;

    private View viewImgPass2;

    private View viewImgPass3;

    private View viewImgPass4;

    private View viewImgPass5;

    private View viewImgPass6;

    private View viewTvRight;

    @UiThread
    public PasswardActivity_ViewBinding(PasswardActivity target) {
        // Uses the window's decor view as the search root, so the whole activity hierarchy is
        // scanned; setContentView must already have run or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswardActivity_ViewBinding(final PasswardActivity target, View source) {
        // Stored first so that unbind has a reference to clear even if a later lookup in this
        // constructor throws.
        this.target = target;

        // Scratch variable reused for each clickable view: it is looked up once, cast into the
        // typed field, saved, and given a listener.
        View view;
        // A required lookup: if the id is absent from the hierarchy, or the view is of another
        // type, it throws with the quoted field description in the message.
        target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
        // The lookup and the cast are split here, unlike the plain fields, because the untyped
        // view is needed afterwards to attach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // The listener captures the final target and passes the clicked view on, so a single
        // onViewClicked method serves all fourteen clickable views and can tell them apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is named tv_title but is bound from R.id.tv_title_text, so the layout must
        // contain that id and not tv_title.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title'", TextView.class);
        // Bound without a listener, like virtualKeyboardView, tv_title and layInput; clicks on it
        // are not routed to onViewClicked.
        target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
        // First of six tv_pass cells (1 to 6), each bound with the same find, cast, store and
        // listen sequence; adding a cell means adding a field here and a matching pair of lines in
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_pass1, "field 'tvPass1' and method 'onViewClicked'");
        target.tvPass1 = Utils.castView(view, R.id.tv_pass1, "field 'tvPass1'", TextView.class);
        viewTvPass1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass2, "field 'tvPass2' and method 'onViewClicked'");
        target.tvPass2 = Utils.castView(view, R.id.tv_pass2, "field 'tvPass2'", TextView.class);
        viewTvPass2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass3, "field 'tvPass3' and method 'onViewClicked'");
        target.tvPass3 = Utils.castView(view, R.id.tv_pass3, "field 'tvPass3'", TextView.class);
        viewTvPass3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass4, "field 'tvPass4' and method 'onViewClicked'");
        target.tvPass4 = Utils.castView(view, R.id.tv_pass4, "field 'tvPass4'", TextView.class);
        viewTvPass4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass5, "field 'tvPass5' and method 'onViewClicked'");
        target.tvPass5 = Utils.castView(view, R.id.tv_pass5, "field 'tvPass5'", TextView.class);
        viewTvPass5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pass6, "field 'tvPass6' and method 'onViewClicked'");
        target.tvPass6 = Utils.castView(view, R.id.tv_pass6, "field 'tvPass6'", TextView.class);
        viewTvPass6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The input row itself is bound only for layout access; its child cells get the listeners.
        target.layInput = Utils.findRequiredViewAsType(source, R.id.lay_input, "field 'layInput'", LinearLayout.class);
        // First of six img_pass views, handled exactly like the tv_pass cells and sharing the same
        // handler.
        view = Utils.findRequiredView(source, R.id.img_pass1, "field 'imgPass1' and method 'onViewClicked'");
        target.imgPass1 = Utils.castView(view, R.id.img_pass1, "field 'imgPass1'", ImageView.class);
        viewImgPass1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass2, "field 'imgPass2' and method 'onViewClicked'");
        target.imgPass2 = Utils.castView(view, R.id.img_pass2, "field 'imgPass2'", ImageView.class);
        viewImgPass2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass3, "field 'imgPass3' and method 'onViewClicked'");
        target.imgPass3 = Utils.castView(view, R.id.img_pass3, "field 'imgPass3'", ImageView.class);
        viewImgPass3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass4, "field 'imgPass4' and method 'onViewClicked'");
        target.imgPass4 = Utils.castView(view, R.id.img_pass4, "field 'imgPass4'", ImageView.class);
        viewImgPass4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass5, "field 'imgPass5' and method 'onViewClicked'");
        target.imgPass5 = Utils.castView(view, R.id.img_pass5, "field 'imgPass5'", ImageView.class);
        viewImgPass5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_pass6, "field 'imgPass6' and method 'onViewClicked'");
        target.imgPass6 = Utils.castView(view, R.id.img_pass6, "field 'imgPass6'", ImageView.class);
        viewImgPass6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last clickable view; tv_right also goes to onViewClicked, so that handler must
        // recognise its id too.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so that the field can be cleared before the target's fields are
        // nulled.
        PasswardActivity target = this.target;
        // Guards against a double unbind: the second call finds target already null and throws
        // instead of touching fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so any later call sees the bindings as already
        // cleared.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view hierarchy, so code
        // that runs after unbind sees null and not stale views.
        target.virtualKeyboardView = null;
        target.iv_back = null;
        target.tv_title = null;
        target.tvTopTip = null;
        target.tvPass1 = null;
        target.tvPass2 = null;
        target.tvPass3 = null;
        target.tvPass4 = null;
        target.tvPass5 = null;
        target.tvPass6 = null;
        target.layInput = null;
        target.imgPass1 = null;
        target.imgPass2 = null;
        target.imgPass3 = null;
        target.imgPass4 = null;
        target.imgPass5 = null;
        target.imgPass6 = null;
        target.tvRight = null;

        // Each anonymous listener holds the activity, so removing the listeners breaks the
        // view-to-activity reference; the saved view fields are then nulled as well. A view added
        // to the constructor without a line here keeps its listener.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvPass1.setOnClickListener(null);
        viewTvPass1 = null;
        viewTvPass2.setOnClickListener(null);
        viewTvPass2 = null;
        viewTvPass3.setOnClickListener(null);
        viewTvPass3 = null;
        viewTvPass4.setOnClickListener(null);
        viewTvPass4 = null;
        viewTvPass5.setOnClickListener(null);
        viewTvPass5 = null;
        viewTvPass6.setOnClickListener(null);
        viewTvPass6 = null;
        viewImgPass1.setOnClickListener(null);
        viewImgPass1 = null;
        viewImgPass2.setOnClickListener(null);
        viewImgPass2 = null;
        viewImgPass3.setOnClickListener(null);
        viewImgPass3 = null;
        viewImgPass4.setOnClickListener(null);
        viewImgPass4 = null;
        viewImgPass5.setOnClickListener(null);
        viewImgPass5 = null;
        viewImgPass6.setOnClickListener(null);
        viewImgPass6 = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
