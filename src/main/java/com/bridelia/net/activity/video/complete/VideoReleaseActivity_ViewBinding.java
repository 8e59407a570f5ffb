/*
 * Wires VideoReleaseActivity's views from its layout: each field is looked up by id and cast to
 * its declared type, and thirteen views get a debounced click listener that forwards the clicked
 * view to the single target.onViewClick method. Clickable views are also kept in private fields so
 * unbind can detach their listeners; one of them, rl_address, has a listener but no target field.
 * unbind clears every target field and listener and drops the target, after which a second call
 * throws.
 */
package com.bridelia.net.activity.video.complete;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class VideoReleaseActivity_ViewBinding implements Unbinder {
  private VideoReleaseActivity target;

  /**
   * Raw references to every clickable view, held only so unbind can remove their listeners; each
   * is set in the constructor and nulled in unbind.
   */
  private View tvFinishView;
  private View relCompleteView;
  private View coverView;
  private View relChallengeView;
  private View relLockView;
  private View ivBackCloseView;
  private View relShopTypeView;
  private View relShopNameView;
  private View relShopPriceView;
  private View relShopUrlView;
  private View relShopAddressView;
  private View rlShoppingView;
  private View addressView;

  @UiThread
  public VideoReleaseActivity_ViewBinding(VideoReleaseActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoReleaseActivity_ViewBinding(final VideoReleaseActivity target, View source) {
    // target is final here because each anonymous listener captures it; the listeners keep calling
    // the activity until unbind removes them.
    this.target = target;

    // view is reused: each clickable view is first found untyped, then cast for the field and
    // given its listener.
    View view;
    // The lookup throws IllegalStateException naming the field if the id is absent from the
    // layout, and a view of the wrong type also fails with the field name.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvClose'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitle'", TextView.class);
    // The description names both field and method, so a missing tv_right reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvFinish' and method 'onViewClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_right, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances, so a
    // quick second tap on any bound view is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to this one method; onViewClick receives the clicked view
        // and must tell the views apart itself.
        target.onViewClick(v);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_complete, "field 'relComplete' and method 'onViewClick'");
    target.relComplete = Utils.castView(view, R.id.rel_complete, "field 'relComplete'", RelativeLayout.class);
    relCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_cover, "field 'imageViewCover' and method 'onViewClick'");
    target.imageViewCover = Utils.castView(view, R.id.imageView_cover, "field 'imageViewCover'", SimpleDraweeView.class);
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_challenge, "field 'relChallenge' and method 'onViewClick'");
    target.relChallenge = Utils.castView(view, R.id.rel_challenge, "field 'relChallenge'", RelativeLayout.class);
    relChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // rvLocations, like the plain text and layout fields, gets no click listener here.
    target.rvLocations = Utils.findRequiredViewAsType(source, R.id.rvLocations, "field 'rvLocations'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_lock, "field 'relLock' and method 'onViewClick'");
    target.relLock = Utils.castView(view, R.id.rel_lock, "field 'relLock'", RelativeLayout.class);
    relLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // ivBack is bound only as a field; the close action sits on ivBackClose below, which has a
    // listener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_close, "field 'ivBackClose' and method 'onViewClick'");
    target.ivBackClose = Utils.castView(view, R.id.iv_back_close, "field 'ivBackClose'", ImageView.class);
    ivBackCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tv_challenge, "field 'tvChallenge'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editText_title, "field 'editTextTitle'", EditText.class);
    // Both containers, linVideoNormal and linVideoShop, are bound as plain fields; nothing here
    // decides which one is visible.
    target.linVideoNormal = Utils.findRequiredViewAsType(source, R.id.lin_video_normal, "field 'linVideoNormal'", LinearLayout.class);
    target.linVideoShop = Utils.findRequiredViewAsType(source, R.id.lin_video_shop, "field 'linVideoShop'", LinearLayout.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shop_type, "field 'relShopType' and method 'onViewClick'");
    target.relShopType = Utils.castView(view, R.id.rel_shop_type, "field 'relShopType'", RelativeLayout.class);
    relShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shop_name, "field 'relShopName' and method 'onViewClick'");
    target.relShopName = Utils.castView(view, R.id.rel_shop_name, "field 'relShopName'", RelativeLayout.class);
    relShopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shop_price, "field 'relShopPrice' and method 'onViewClick'");
    target.relShopPrice = Utils.castView(view, R.id.rel_shop_price, "field 'relShopPrice'", RelativeLayout.class);
    relShopPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvShopUrl = Utils.findRequiredViewAsType(source, R.id.tv_shop_url, "field 'tvShopUrl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shop_url, "field 'relShopUrl' and method 'onViewClick'");
    target.relShopUrl = Utils.castView(view, R.id.rel_shop_url, "field 'relShopUrl'", RelativeLayout.class);
    relShopUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_shop_address, "field 'relShopAddress' and method 'onViewClick'");
    target.relShopAddress = Utils.castView(view, R.id.rel_shop_address, "field 'relShopAddress'", RelativeLayout.class);
    relShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvChallengeType = Utils.findRequiredViewAsType(source, R.id.tv_challenge_type, "field 'tvChallengeType'", TextView.class);
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    target.tvShoppingRight = Utils.findRequiredViewAsType(source, R.id.tv_shopping_right, "field 'tvShoppingRight'", TextView.class);
    // The shopping cover is a SimpleDraweeView like the main cover, but only the main cover gets a
    // click listener.
    target.ivShoppingCover = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cover, "field 'ivShoppingCover'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping' and method 'onViewClick'");
    target.rlShopping = Utils.castView(view, R.id.rl_shopping, "field 'rlShopping'", RelativeLayout.class);
    rlShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // rl_address has only a click binding and no target field, so the activity can reach it only
    // through the view passed to onViewClick.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClick'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first; a second unbind then finds null and throws.
    VideoReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity no longer holds references to the
    // layout's views.
    target.tvClose = null;
    target.tvTitle = null;
    target.tvFinish = null;
    target.editContent = null;
    target.relComplete = null;
    target.imageViewCover = null;
    target.relChallenge = null;
    target.rvLocations = null;
    target.relLock = null;
    target.ivBack = null;
    target.ivBackClose = null;
    target.tvAddress = null;
    target.tvChallenge = null;
    target.tvLock = null;
    target.editTextTitle = null;
    target.linVideoNormal = null;
    target.linVideoShop = null;
    target.tvShopType = null;
    target.relShopType = null;
    target.tvShopName = null;
    target.relShopName = null;
    target.tvShopPrice = null;
    target.relShopPrice = null;
    target.tvShopUrl = null;
    target.relShopUrl = null;
    target.tvShopAddress = null;
    target.relShopAddress = null;
    target.tvChallengeType = null;
    target.tvShopping = null;
    target.tvShoppingRight = null;
    target.ivShoppingCover = null;
    target.rlShopping = null;

    // Listeners are removed from the saved views; otherwise each view would keep a listener that
    // still calls onViewClick on the old target.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    relCompleteView.setOnClickListener(null);
    relCompleteView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    relChallengeView.setOnClickListener(null);
    relChallengeView = null;
    relLockView.setOnClickListener(null);
    relLockView = null;
    ivBackCloseView.setOnClickListener(null);
    ivBackCloseView = null;
    relShopTypeView.setOnClickListener(null);
    relShopTypeView = null;
    relShopNameView.setOnClickListener(null);
    relShopNameView = null;
    relShopPriceView.setOnClickListener(null);
    relShopPriceView = null;
    relShopUrlView.setOnClickListener(null);
    relShopUrlView = null;
    relShopAddressView.setOnClickListener(null);
    relShopAddressView = null;
    rlShoppingView.setOnClickListener(null);
    rlShoppingView = null;
    // addressView is detached like the others even though the target has no field for it.
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
