/*
 * Binds and clears the view fields of ShopDetailInfoAty. The one-argument constructor uses the
 * window's decor view as root, and the two-argument one looks up each id under source with
 * Utils.findRequiredViewAsType, passing the field name for its error text and the expected class
 * for the cast. unbind nulls every field the constructor set and drops the target, so it can run
 * only once.
 */
package com.bridelia.net.activity.my.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridelia.net.R;

public class ShopDetailInfoAty_ViewBinding implements Unbinder {
  private ShopDetailInfoAty target;

  @UiThread
  public ShopDetailInfoAty_ViewBinding(ShopDetailInfoAty target) {
    // The content view must already be set, or the decor view holds none of these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailInfoAty_ViewBinding(ShopDetailInfoAty target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view reports which field failed.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rlShopName = Utils.findRequiredViewAsType(source, R.id.rl_shop_name, "field 'rlShopName'", RelativeLayout.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.rlShopType = Utils.findRequiredViewAsType(source, R.id.rl_shop_type, "field 'rlShopType'", RelativeLayout.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.rlShopAddress = Utils.findRequiredViewAsType(source, R.id.rl_shop_address, "field 'rlShopAddress'", RelativeLayout.class);
    target.tvShopLink = Utils.findRequiredViewAsType(source, R.id.tv_shop_link, "field 'tvShopLink'", TextView.class);
    target.rlShopLink = Utils.findRequiredViewAsType(source, R.id.rl_shop_link, "field 'rlShopLink'", RelativeLayout.class);
    target.tvAboutGroup = Utils.findRequiredViewAsType(source, R.id.tv_about_group, "field 'tvAboutGroup'", TextView.class);
    target.rlAboutGroup = Utils.findRequiredViewAsType(source, R.id.rl_about_group, "field 'rlAboutGroup'", RelativeLayout.class);
    target.tvShopIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduction, "field 'tvShopIntroduction'", TextView.class);
    target.ivShopBackUrl = Utils.findRequiredViewAsType(source, R.id.iv_shop_back_url, "field 'ivShopBackUrl'", ImageView.class);
    target.rlShopIntroduction = Utils.findRequiredViewAsType(source, R.id.rl_shop_introduction, "field 'rlShopIntroduction'", RelativeLayout.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.tvShopBusinessLicenseStatus = Utils.findRequiredViewAsType(source, R.id.tv_shop_business_license_status, "field 'tvShopBusinessLicenseStatus'", TextView.class);
    target.tvBaiduType = Utils.findRequiredViewAsType(source, R.id.tv_baidu_type, "field 'tvBaiduType'", TextView.class);
    target.tvAddressText = Utils.findRequiredViewAsType(source, R.id.tv_address_text, "field 'tvAddressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailInfoAty target = this.target;
    // target is nulled on the first call, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; code that touches them after unbind gets
    // null.
    target.tvShopName = null;
    target.rlShopName = null;
    target.tvShopType = null;
    target.rlShopType = null;
    target.tvShopAddress = null;
    target.rlShopAddress = null;
    target.tvShopLink = null;
    target.rlShopLink = null;
    target.tvAboutGroup = null;
    target.rlAboutGroup = null;
    target.tvShopIntroduction = null;
    target.ivShopBackUrl = null;
    target.rlShopIntroduction = null;
    target.tvShopPhone = null;
    target.tvShopBusinessLicenseStatus = null;
    target.tvBaiduType = null;
    target.tvAddressText = null;
  }
}
