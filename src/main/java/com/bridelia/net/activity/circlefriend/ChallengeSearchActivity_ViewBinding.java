/*
 * Looks up the four views of ChallengeSearchActivity by id under a source view, casts them to the
 * field types and assigns them; unbind clears them again. The one-argument constructor uses the
 * activity window's decor view as the source, so it needs setContentView to have run first.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, naming the field in
 * its message.
 */
package com.bridelia.net.activity.circlefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChallengeSearchActivity_ViewBinding implements Unbinder {
  private ChallengeSearchActivity target;

  @UiThread
  public ChallengeSearchActivity_ViewBinding(ChallengeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChallengeSearchActivity_ViewBinding(ChallengeSearchActivity target, View source) {
    this.target = target;

    target.mSearchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'mSearchButton'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.rlRecyclerview = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview, "field 'rlRecyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChallengeSearchActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchButton = null;
    target.mSearchContent = null;
    target.rlRecyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
