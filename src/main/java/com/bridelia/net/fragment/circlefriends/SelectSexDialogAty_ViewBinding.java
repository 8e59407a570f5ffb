/*
 * Binds five views of SelectSexDialogAty to its fields: a top touch area, three sex rows and a
 * close icon. Every click on them goes to the single onViewClicked method, which receives the
 * clicked view and must tell them apart. The binding keeps its own reference to each clicked view
 * so unbind can detach the listeners after the target's fields have been nulled. Construction
 * needs the layout to be set already, and unbind may run only once.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class SelectSexDialogAty_ViewBinding implements Unbinder {
    private SelectSexDialogAty target;

    /**
     * These are private copies of the clicked views. Unbind needs them because it clears the
     * target's fields before it removes the listeners.
     */
    private View viewTopTouchView;
    private View laySexAllView;
    private View laySexMaleView;
    private View laySexFemaleView;
    private View ivCloseView;

    @UiThread
    public SelectSexDialogAty_ViewBinding(SelectSexDialogAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSexDialogAty_ViewBinding(final SelectSexDialogAty target, View source) {
        this.target = target;

        View view;
        // The top touch area is bound as a plain View, so no cast is checked. The other four are
        // cast to LinearLayout or ImageView, and a type mismatch fails at once.
        view = Utils.findRequiredView(source, R.id.view_top_touch, "field 'viewTopTouch' and method 'onViewClicked'");
        target.viewTopTouch = view;
        viewTopTouchView = view;
        // A DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts
        // after a handled click has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sex_all, "field 'laySexAll' and method 'onViewClicked'");
        target.laySexAll = Utils.castView(view, R.id.lay_sex_all, "field 'laySexAll'", LinearLayout.class);
        laySexAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sex_male, "field 'laySexMale' and method 'onViewClicked'");
        target.laySexMale = Utils.castView(view, R.id.lay_sex_male, "field 'laySexMale'", LinearLayout.class);
        laySexMaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_sex_female, "field 'laySexFemale' and method 'onViewClicked'");
        target.laySexFemale = Utils.castView(view, R.id.lay_sex_female, "field 'laySexFemale'", LinearLayout.class);
        laySexFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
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
        SelectSexDialogAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call throw at the check above.
        this.target = null;

        target.viewTopTouch = null;
        target.laySexAll = null;
        target.laySexMale = null;
        target.laySexFemale = null;
        target.ivClose = null;

        // Removing each listener releases the anonymous callback that captured target.
        viewTopTouchView.setOnClickListener(null);
        viewTopTouchView = null;
        laySexAllView.setOnClickListener(null);
        laySexAllView = null;
        laySexMaleView.setOnClickListener(null);
        laySexMaleView = null;
        laySexFemaleView.setOnClickListener(null);
        laySexFemaleView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
