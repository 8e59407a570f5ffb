/*
 * Connects a RedPacketDialog to the views under a source view: the constructor looks up eight
 * required views, stores them in the dialog's fields, and gives four of them click listeners that
 * all call the dialog's onViewClick. The four clickable views are also kept in this binder so that
 * unbind can detach their listeners after the dialog's fields are cleared. unbind may run once per
 * binder.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  /**
   * These hold the raw clickable views separately from the target's typed fields, so unbind can
   * still reach them after it nulls those fields.
   */
  private View tvChangePriceView;

  private View imageViewCloseView;

  private View btnPacketView;

  private View relChildView;

  @UiThread
  public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
    this.target = target;

    View view;
    target.tvPricePacket = Utils.findRequiredViewAsType(source, R.id.tv_price_packet, "field 'tvPricePacket'", EditText.class);
    // The view is fetched untyped first because it is needed twice: once cast into the dialog's
    // field and once to attach the listener below.
    view = Utils.findRequiredView(source, R.id.tv_change_price, "field 'tvChangePrice' and method 'onViewClick'");
    target.tvChangePrice = Utils.castView(view, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
    tvChangePriceView = view;
    // A debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views route to this single handler, so onViewClick must tell them
        // apart by the id of v.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_packet, "field 'btnPacket' and method 'onViewClick'");
    target.btnPacket = Utils.castView(view, R.id.btn_packet, "field 'btnPacket'", Button.class);
    btnPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.simpleHeaderPacket = Utils.findRequiredViewAsType(source, R.id.simple_header_packet, "field 'simpleHeaderPacket'", SimpleDraweeView.class);
    target.relPacket = Utils.findRequiredViewAsType(source, R.id.rel_packet, "field 'relPacket'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView_close, "field 'imageViewClose' and method 'onViewClick'");
    target.imageViewClose = Utils.castView(view, R.id.imageView_close, "field 'imageViewClose'", RelativeLayout.class);
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_child, "field 'relChild' and method 'onViewClick'");
    target.relChild = Utils.castView(view, R.id.rel_child, "field 'relChild'", RelativeLayout.class);
    relChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the work, so a second unbind
    // finds null and throws instead of nulling an already released dialog.
    RedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPricePacket = null;
    target.tvChangePrice = null;
    target.btnPacket = null;
    target.simpleHeaderPacket = null;
    target.relPacket = null;
    target.imageViewClose = null;
    target.relChild = null;
    target.tvName = null;

    // The listeners are removed because each anonymous listener holds the target; the view
    // references are then dropped.
    tvChangePriceView.setOnClickListener(null);
    tvChangePriceView = null;
    btnPacketView.setOnClickListener(null);
    btnPacketView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    relChildView.setOnClickListener(null);
    relChildView = null;
  }
}
