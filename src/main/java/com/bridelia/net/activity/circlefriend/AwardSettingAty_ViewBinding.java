/*
 * Links AwardSettingAty's annotated view fields to the views with matching ids and later releases
 * them. ButterKnife.bind(activity) builds this object. The constructor searches a root view for
 * each id, checks the view's type and assigns it to the field. unbind sets every field back to
 * null and drops the activity, after which a second unbind throws.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class AwardSettingAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private AwardSettingAty target;

  @UiThread
  public AwardSettingAty_ViewBinding(AwardSettingAty target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardSettingAty_ViewBinding(AwardSettingAty target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view has a
    // different type; the quoted string names the field in that message.
    target.mTvAwardDate = Utils.findRequiredViewAsType(source, R.id.tv_award_date, "field 'mTvAwardDate'", TextView.class);
    target.mTvAwardTime = Utils.findRequiredViewAsType(source, R.id.tv_award_time, "field 'mTvAwardTime'", TextView.class);
    target.mAwardDate = Utils.findRequiredViewAsType(source, R.id.award_date, "field 'mAwardDate'", RelativeLayout.class);
    target.mAwardTime = Utils.findRequiredViewAsType(source, R.id.award_time, "field 'mAwardTime'", RelativeLayout.class);
    target.mAwardOfficialLink = Utils.findRequiredViewAsType(source, R.id.award_official_link, "field 'mAwardOfficialLink'", RelativeLayout.class);
    target.mAwardOne = Utils.findRequiredViewAsType(source, R.id.award_one, "field 'mAwardOne'", EditText.class);
    target.mAwardTwo = Utils.findRequiredViewAsType(source, R.id.award_two, "field 'mAwardTwo'", EditText.class);
    target.mAwardThree = Utils.findRequiredViewAsType(source, R.id.award_three, "field 'mAwardThree'", EditText.class);
    target.mAwardFour = Utils.findRequiredViewAsType(source, R.id.award_four, "field 'mAwardFour'", EditText.class);
    target.mAwardFive = Utils.findRequiredViewAsType(source, R.id.award_five, "field 'mAwardFive'", EditText.class);
    target.mAwardSix = Utils.findRequiredViewAsType(source, R.id.award_six, "field 'mAwardSix'", EditText.class);
    target.mAwardSeven = Utils.findRequiredViewAsType(source, R.id.award_seven, "field 'mAwardSeven'", EditText.class);
    target.mAwardEight = Utils.findRequiredViewAsType(source, R.id.award_eight, "field 'mAwardEight'", EditText.class);
    target.mAwardNine = Utils.findRequiredViewAsType(source, R.id.award_nine, "field 'mAwardNine'", EditText.class);
    target.mAwardTen = Utils.findRequiredViewAsType(source, R.id.award_ten, "field 'mAwardTen'", EditText.class);
    target.mOfficialLink = Utils.findRequiredViewAsType(source, R.id.official_link, "field 'mOfficialLink'", TextView.class);
    target.mTotalAward = Utils.findRequiredViewAsType(source, R.id.total_award, "field 'mTotalAward'", TextView.class);
    target.mCommit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'mCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardSettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object no longer refers to the activity.
    this.target = null;

    target.mTvAwardDate = null;
    target.mTvAwardTime = null;
    target.mAwardDate = null;
    target.mAwardTime = null;
    target.mAwardOfficialLink = null;
    target.mAwardOne = null;
    target.mAwardTwo = null;
    target.mAwardThree = null;
    target.mAwardFour = null;
    target.mAwardFive = null;
    target.mAwardSix = null;
    target.mAwardSeven = null;
    target.mAwardEight = null;
    target.mAwardNine = null;
    target.mAwardTen = null;
    target.mOfficialLink = null;
    target.mTotalAward = null;
    target.mCommit = null;
  }
}
