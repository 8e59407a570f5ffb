/*
 * Binds five views from the given layout root onto fields of AddressBookFriendsActivity and sends
 * clicks on the back icon to its onViewClicked method. The constructor finds and stores each view
 * by id, and unbind undoes this once by nulling the fields and removing the listener.
 */
package com.bridelia.net.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressBookFriendsActivity_ViewBinding implements Unbinder {
  private AddressBookFriendsActivity activity;

  /**
   * Kept so unbind can detach the click listener without reading the activity's field.
   */
  private View ivBackView;

  @UiThread
  public AddressBookFriendsActivity_ViewBinding(AddressBookFriendsActivity activity) {
    // The window's decor view is used as the root, so ids are searched across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookFriendsActivity_ViewBinding(final AddressBookFriendsActivity activity,
      View view) {
    this.activity = activity;

    // Throws if the id is absent; the description string names the field and method in the error.
    View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view1;
    // The debouncing listener ignores rapid repeat clicks.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.tvTitleText = Utils.findRequiredViewAsType(view, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    activity.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFriendsActivity activity = this.activity;
    // A second unbind call fails here because the activity reference was already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivBack = null;
    activity.tvTitleText = null;
    activity.tvEmpty = null;
    activity.refreshLayout = null;
    activity.recyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
