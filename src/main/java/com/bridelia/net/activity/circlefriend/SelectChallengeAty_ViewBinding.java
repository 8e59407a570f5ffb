/*
 * Links SelectChallengeAty's four annotated view fields to views found by id and clears them again
 * on unbind. The one-argument constructor searches the activity's window decor view, so it only
 * works after the layout is set. The two-argument form takes any root view and fails if an id is
 * missing or has another type. Each binding can be released once.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.view.PagerSlidingTabStrip;

public class SelectChallengeAty_ViewBinding implements Unbinder {
    private SelectChallengeAty target;

    @UiThread
    public SelectChallengeAty_ViewBinding(SelectChallengeAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChallengeAty_ViewBinding(SelectChallengeAty target, View source) {
        this.target = target;

        target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'mSearchButton'", TextView.class);
        target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", TextView.class);
        target.pageTabs = Utils.findRequiredViewAsType(source, R.id.page_tabs, "field 'pageTabs'", PagerSlidingTabStrip.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectChallengeAty target = this.target;
        // A second call finds target already null and throws, so unbind works once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Target is cleared before the fields so that any later call fails the check above.
        this.target = null;

        target.mSearchButton = null;
        target.mSearchContent = null;
        target.pageTabs = null;
        target.viewPager = null;
    }
}
