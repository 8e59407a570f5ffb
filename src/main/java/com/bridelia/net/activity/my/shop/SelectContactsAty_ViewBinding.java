/*
 * ButterKnife view binding for SelectContactsAty: the constructor finds five views by id, casts
 * them into the activity's fields, and wires the confirm button to onViewClick. unbind clears
 * those fields and the click listener again, and may be called only once.
 */
package com.bridelia.net.activity.my.shop;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.bridelia.net.weidget.SideBar;

public class SelectContactsAty_ViewBinding implements Unbinder {
  private SelectContactsAty target;

  private View viewBtRight;

  @UiThread
  public SelectContactsAty_ViewBinding(SelectContactsAty target) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContactsAty_ViewBinding(final SelectContactsAty target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.recyclerViewHeader = Utils.findRequiredViewAsType(source, R.id.recycler_view_header, "field 'recyclerViewHeader'", RecyclerView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onViewClick'");
    viewBtRight = view;
    // The debouncing listener filters rapid repeat clicks before onViewClick, which also has its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectContactsAty target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.dialog = null;
    target.sidrbar = null;
    target.recyclerViewHeader = null;
    target.editTextSearch = null;

    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
  }
}
