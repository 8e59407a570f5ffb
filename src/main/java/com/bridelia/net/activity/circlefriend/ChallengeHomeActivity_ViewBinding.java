/*
 * Binds the package-visible view fields of ChallengeHomeActivity to views found by id and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root. Every lookup is required, so a missing id or a view of
 * another type makes binding fail instead of leaving a null field. unbind may run only once: it
 * first drops its own reference to the activity, then nulls each field it set, so the activity
 * stops holding those views.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.weidget.MarqueeText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChallengeHomeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private ChallengeHomeActivity target;

    @UiThread
    public ChallengeHomeActivity_ViewBinding(ChallengeHomeActivity target) {
        // Uses the whole window's view tree as the search root, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChallengeHomeActivity_ViewBinding(ChallengeHomeActivity target, View source) {
        this.target = target;

        // Each required lookup takes the root, the id, a field description used in the failure
        // message, and the class to cast to.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        // Bound as a plain View with no cast, as view_partition is below.
        target.mContainerView = Utils.findRequiredView(source, R.id.view_container, "field 'mContainerView'");
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mHeadViewBg = Utils.findRequiredViewAsType(source, R.id.head_view_bg, "field 'mHeadViewBg'", SimpleDraweeView.class);
        target.mOfficialGroup = Utils.findRequiredViewAsType(source, R.id.official_group, "field 'mOfficialGroup'", TextView.class);
        target.mOfficialLink = Utils.findRequiredViewAsType(source, R.id.official_link, "field 'mOfficialLink'", TextView.class);
        target.mHeadView = Utils.findRequiredViewAsType(source, R.id.iv_head_view, "field 'mHeadView'", SimpleDraweeView.class);
        target.mStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mStart'", TextView.class);
        target.mChallengeDescribe = Utils.findRequiredViewAsType(source, R.id.challenge_describe, "field 'mChallengeDescribe'", TextView.class);
        // The left menu and more fields hold the RelativeLayout containers; their icons are bound
        // separately as mIvMenuLeftIcon and mIvMoreIcon.
        target.mIvMenuLeft = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'mIvMenuLeft'", RelativeLayout.class);
        // The title is the project's MarqueeText widget, so the layout must declare that type at
        // this id.
        target.mChallengeTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mChallengeTitle'", MarqueeText.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", RelativeLayout.class);
        target.mIvMenuLeftIcon = Utils.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'mIvMenuLeftIcon'", ImageView.class);
        target.mIvMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'mIvMoreIcon'", ImageView.class);
        target.mTackPhoto = Utils.findRequiredViewAsType(source, R.id.tv_tackphoto, "field 'mTackPhoto'", TextView.class);
        target.tv_discuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tv_discuss'", TextView.class);
        target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
        target.tv_spread = Utils.findRequiredViewAsType(source, R.id.tv_spread, "field 'tv_spread'", TextView.class);
        target.tv_store_phone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tv_store_phone'", TextView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.view_partition = Utils.findRequiredView(source, R.id.view_partition, "field 'view_partition'");
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.vp_generalize = Utils.findRequiredViewAsType(source, R.id.vp_generalize, "field 'vp_generalize'", ViewPager.class);
        target.rv_colonel = Utils.findRequiredViewAsType(source, R.id.rv_colonel, "field 'rv_colonel'", RecyclerView.class);
        target.tv_invitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tv_invitation'", TextView.class);
        target.tv_succeed = Utils.findRequiredViewAsType(source, R.id.tv_succeed, "field 'tv_succeed'", TextView.class);
        target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
        target.rl_introduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rl_introduce'", LinearLayout.class);
        target.tv_initiator = Utils.findRequiredViewAsType(source, R.id.tv_initiator, "field 'tv_initiator'", TextView.class);
        target.tv_sucess_residue = Utils.findRequiredViewAsType(source, R.id.tv_sucess_residue, "field 'tv_sucess_residue'", TextView.class);
    }

    /**
     * A subclass that overrides unbind must call this method so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChallengeHomeActivity target = this.target;
        // A second call throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding keeps no reference to the activity once
        // unbind starts nulling.
        this.target = null;

        // Every field assigned in the constructor is reset here, so a field added to one list must
        // also be added to the other.
        target.mAppBarLayout = null;
        target.mCollapsingToolbar = null;
        target.mContainerView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mToolbar = null;
        target.mHeadViewBg = null;
        target.mOfficialGroup = null;
        target.mOfficialLink = null;
        target.mHeadView = null;
        target.mStart = null;
        target.mChallengeDescribe = null;
        target.mIvMenuLeft = null;
        target.mChallengeTitle = null;
        target.mIvMore = null;
        target.mIvMenuLeftIcon = null;
        target.mIvMoreIcon = null;
        target.mTackPhoto = null;
        target.tv_discuss = null;
        target.tv_bonus = null;
        target.tv_spread = null;
        target.tv_store_phone = null;
        target.toolbar_title = null;
        target.view_partition = null;
        target.tv_label = null;
        target.vp_generalize = null;
        target.rv_colonel = null;
        target.tv_invitation = null;
        target.tv_succeed = null;
        target.tv_schedule = null;
        target.rl_introduce = null;
        target.tv_initiator = null;
        target.tv_sucess_residue = null;
    }
}
