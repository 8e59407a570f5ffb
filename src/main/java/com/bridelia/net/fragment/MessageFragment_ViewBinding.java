/*
 * Binds MessageFragment's search bar, plus button, pager, tab strip, refresh layout and network
 * banner to its fields. Taps on the search bar and the plus button go to onViewClicked. A view
 * that is missing or of the wrong type makes binding fail at once. unbind nulls the fields,
 * detaches both listeners through private copies, and throws if it is called a second time.
 */
package com.bridelia.net.fragment;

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
import com.bridelia.net.view.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Copies of the two clickable views, so unbind can remove their listeners after the fragment
     * fields are nulled.
     */
    private View viewLlSearch;
    private View viewIvRight;

    @UiThread
    public MessageFragment_ViewBinding(final MessageFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. If the id is missing, the message
        // names both uses.
        target.llSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'"), R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        viewLlSearch = view;
        // Both listeners call the same onViewClicked, which switches on the view id. The
        // debouncing listener ignores repeat taps until its re-enable has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.errorItemContainer, "field 'errorItemContainer'", LinearLayout.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_connect_errormsg, "field 'errorText'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.ivRight = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'"), R.id.iv_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSearch = null;
        target.errorItemContainer = null;
        target.errorText = null;
        target.smartRefreshLayout = null;
        target.viewPager = null;
        target.ivRight = null;
        target.tabLayout = null;

        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
