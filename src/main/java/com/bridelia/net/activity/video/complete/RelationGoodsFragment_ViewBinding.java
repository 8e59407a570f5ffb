/*
 * Implements the ButterKnife Unbinder for RelationGoodsFragment: the constructor looks up each
 * bound view in the inflated layout by id and writes it into the fragment's package-private field,
 * and unbind sets those fields back to null. findRequiredViewAsType fails at bind time if an id is
 * missing or the view has another class.
 */
package com.bridelia.net.activity.video.complete;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.view.DrawableCenterTextView;

public class RelationGoodsFragment_ViewBinding implements Unbinder {
    private RelationGoodsFragment target;

    @UiThread
    public RelationGoodsFragment_ViewBinding(RelationGoodsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", DrawableCenterTextView.class);
        target.simpleCover = Utils.findRequiredViewAsType(source, R.id.simple_cover, "field 'simpleCover'", SimpleDraweeView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopDes = Utils.findRequiredViewAsType(source, R.id.tv_shop_des, "field 'tvShopDes'", TextView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        target.linTopShop = Utils.findRequiredViewAsType(source, R.id.lin_top_shop, "field 'linTopShop'", RelativeLayout.class);
        target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are nulled, so a second unbind call hits the
        // IllegalStateException instead of running again.
        RelationGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmpty = null;
        target.simpleCover = null;
        target.tvShopName = null;
        target.tvShopDes = null;
        target.ivChoose = null;
        target.linTopShop = null;
        target.linTop = null;
        target.llType = null;
    }
}
