/*
 * Connects a GoodFriendsFragment to the views of an inflated layout and later disconnects it. The
 * constructor looks up each view by id in the source tree, casts it and stores it in a field of
 * the target. It also wires the login button to the target's onViewClick. unbind must come
 * afterwards, and only once; it reverses both steps.
 */
package com.bridelia.net.fragment.circlefriends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridelia.net.R;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null marks a binding already released, which
   * unbind checks so it can reject a second call.
   */
  private GoodFriendsFragment target;

  /**
   * Kept apart from target.btnLogin so unbind can still detach the click listener after the
   * target's fields have been nulled.
   */
  private View loginButtonView;

  @UiThread public GoodFriendsFragment_ViewBinding(final GoodFriendsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'tvNone'", TextView.class);
    // findRequiredView throws if the id is missing from source. The description names both the
    // field and the method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.btn_login_friend, "field 'btnLogin' and method 'onViewClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login_friend, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // Clicks are debounced before they reach onViewClick, so rapid repeat taps do not all get
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.linToast = Utils.findRequiredViewAsType(source, R.id.lin_toast, "field 'linToast'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'tvEmpty'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", MaterialHeader.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.layLoading = Utils.findRequiredViewAsType(source, R.id.lay_loading, "field 'layLoading'", LinearLayout.class);
  }

  @Override @CallSuper public void unbind() {
    GoodFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNone = null;
    target.btnLogin = null;
    target.linToast = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.header = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.layLoading = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the
    // button no longer keeps the fragment reachable.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
