/*
 * Looks up the award-challenge screen's views by ID under a given root view and stores each one in
 * a field of the activity, then releases them again. The constructor fills every field in one pass
 * and keeps the activity as target; unbind clears the target and then nulls every field it set. No
 * click or change listeners are attached here, so the lookups are the only side effect and unbind
 * has nothing to detach. The constructor has to run before the activity reads any of these fields,
 * and unbind may be called only once.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class AddAwardChallengeAty_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled; it stays set until unbind, and null afterwards marks
     * the binding as already cleared.
     */
    private AddAwardChallengeAty target;

    @UiThread
    public AddAwardChallengeAty_ViewBinding(AddAwardChallengeAty target) {
        // Searches the whole window, so the activity's layout must already be set; an ID absent
        // from it makes the lookup throw instead of leaving a field null.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAwardChallengeAty_ViewBinding(AddAwardChallengeAty target, View source) {
        // Stored before the lookups so that unbind can reach the same activity later.
        this.target = target;

        // Each call finds the view with the given ID under source and casts it to the given class;
        // a missing view, or one of another type, fails with an IllegalStateException whose
        // message uses the quoted field text.
        target.mChallengeTitle = Utils.findRequiredViewAsType(source, R.id.challenge_title, "field 'mChallengeTitle'", EditText.class);
        target.mChallengeDescribe = Utils.findRequiredViewAsType(source, R.id.challenge_describe, "field 'mChallengeDescribe'", EditText.class);
        target.mAddCoverPhoto = Utils.findRequiredViewAsType(source, R.id.add_cover_photo, "field 'mAddCoverPhoto'", RelativeLayout.class);
        target.mAddAward = Utils.findRequiredViewAsType(source, R.id.add_award, "field 'mAddAward'", RelativeLayout.class);
        target.mAwardChallengePosition = Utils.findRequiredViewAsType(source, R.id.award_challenge_position, "field 'mAwardChallengePosition'", RelativeLayout.class);
        target.mChallengePosition = Utils.findRequiredViewAsType(source, R.id.challenge_position, "field 'mChallengePosition'", TextView.class);
        target.mAwardChallengeGroup = Utils.findRequiredViewAsType(source, R.id.award_challenge_group, "field 'mAwardChallengeGroup'", RelativeLayout.class);
        target.mComplete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'mComplete'", TextView.class);
        target.mCheckPhoto = Utils.findRequiredViewAsType(source, R.id.check_photo, "field 'mCheckPhoto'", TextView.class);
        target.mChallengeGroup = Utils.findRequiredViewAsType(source, R.id.challenge_group, "field 'mChallengeGroup'", TextView.class);
        target.mGroupAward = Utils.findRequiredViewAsType(source, R.id.group_award, "field 'mGroupAward'", TextView.class);
        target.rl_challenge_type = Utils.findRequiredViewAsType(source, R.id.rl_challenge_type, "field 'rl_challenge_type'", RelativeLayout.class);
        target.tv_challenge_type = Utils.findRequiredViewAsType(source, R.id.tv_challenge_type, "field 'tv_challenge_type'", TextView.class);
        target.tv_link = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tv_link'", TextView.class);
        target.rl_link = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rl_link'", RelativeLayout.class);
        // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
        target.rvLocations = Utils.findRequiredViewAsType(source, R.id.rvLocations, "field 'rvLocations'", RecyclerView.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.rl_generalize = Utils.findRequiredViewAsType(source, R.id.rl_generalize, "field 'rl_generalize'", RelativeLayout.class);
        target.tv_generalize = Utils.findRequiredViewAsType(source, R.id.tv_generalize, "field 'tv_generalize'", TextView.class);
        // The four award check boxes are only assigned here; no link between their checked states
        // is made by this binding.
        target.cb_no_award = Utils.findRequiredViewAsType(source, R.id.cb_no_award, "field 'cb_no_award'", CheckBox.class);
        target.cb_rank_award = Utils.findRequiredViewAsType(source, R.id.cb_rank_award, "field 'cb_rank_award'", CheckBox.class);
        target.cb_money_award = Utils.findRequiredViewAsType(source, R.id.cb_money_award, "field 'cb_money_award'", CheckBox.class);
        target.cb_product_award = Utils.findRequiredViewAsType(source, R.id.cb_product_award, "field 'cb_product_award'", CheckBox.class);
        target.rl_set_trophy = Utils.findRequiredViewAsType(source, R.id.rl_set_trophy, "field 'rl_set_trophy'", RelativeLayout.class);
        target.rl_people_number = Utils.findRequiredViewAsType(source, R.id.rl_people_number, "field 'rl_people_number'", RelativeLayout.class);
        target.rl_group_number = Utils.findRequiredViewAsType(source, R.id.rl_group_number, "field 'rl_group_number'", RelativeLayout.class);
        target.rl_set_bonus = Utils.findRequiredViewAsType(source, R.id.rl_set_bonus, "field 'rl_set_bonus'", RelativeLayout.class);
        target.et_bonus = Utils.findRequiredViewAsType(source, R.id.et_bonus, "field 'et_bonus'", EditText.class);
        target.et_people_number = Utils.findRequiredViewAsType(source, R.id.et_people_number, "field 'et_people_number'", EditText.class);
        target.et_group_number = Utils.findRequiredViewAsType(source, R.id.et_group_number, "field 'et_group_number'", EditText.class);
        target.rl_trophy_count = Utils.findRequiredViewAsType(source, R.id.rl_trophy_count, "field 'rl_trophy_count'", RelativeLayout.class);
        target.et_trophy_count = Utils.findRequiredViewAsType(source, R.id.et_trophy_count, "field 'et_trophy_count'", EditText.class);
        target.tv_trophy_type = Utils.findRequiredViewAsType(source, R.id.tv_trophy_type, "field 'tv_trophy_type'", TextView.class);
        // Two cover views are bound from separate IDs: iv_cover as a plain ImageView and sdv_cover
        // as a Fresco SimpleDraweeView.
        target.sdv_cover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdv_cover'", SimpleDraweeView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.tv_trophy_text = Utils.findRequiredViewAsType(source, R.id.tv_trophy_text, "field 'tv_trophy_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fields can still be cleared after this.target is set to null.
        AddAwardChallengeAty target = this.target;
        // A second call fails loudly here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views; activity code that runs
        // after unbind will find null in each of them.
        target.mChallengeTitle = null;
        target.mChallengeDescribe = null;
        target.mAddCoverPhoto = null;
        target.mAddAward = null;
        target.mAwardChallengePosition = null;
        target.mChallengePosition = null;
        target.mAwardChallengeGroup = null;
        target.mComplete = null;
        target.mCheckPhoto = null;
        target.mChallengeGroup = null;
        target.mGroupAward = null;
        target.rl_challenge_type = null;
        target.tv_challenge_type = null;
        target.tv_link = null;
        target.rl_link = null;
        target.rvLocations = null;
        target.iv_cover = null;
        target.rl_generalize = null;
        target.tv_generalize = null;
        target.cb_no_award = null;
        target.cb_rank_award = null;
        target.cb_money_award = null;
        target.cb_product_award = null;
        target.rl_set_trophy = null;
        target.rl_people_number = null;
        target.rl_group_number = null;
        target.rl_set_bonus = null;
        target.et_bonus = null;
        target.et_people_number = null;
        target.et_group_number = null;
        target.rl_trophy_count = null;
        target.et_trophy_count = null;
        target.tv_trophy_type = null;
        target.sdv_cover = null;
        target.tv_hint = null;
        target.tv_trophy_text = null;
    }
}
