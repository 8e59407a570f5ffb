/*
 * Looks up the notification activity's RecyclerView by id and stores it in the activity's field,
 * then nulls that field again on unbind. The activity's layout must already be in place when the
 * binding is built, and unbind works only once.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class GroupNotificationActivity_ViewBinding implements Unbinder {
  private GroupNotificationActivity target;

  @UiThread
  public GroupNotificationActivity_ViewBinding(GroupNotificationActivity target) {
    // When no source view is given, the window's decor view is searched, so setContentView must
    // have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupNotificationActivity_ViewBinding(GroupNotificationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNotificationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the field makes a second unbind call fail at the null check
    // above.
    this.target = null;

    target.recyclerView = null;
  }
}
