/*
 * Binds pending-delivery orders. Each item is cast to PendingDeliveryModel.DataBean, and its first
 * order line supplies the product name, spec, count and image. The order itself supplies the
 * addressee, member name, total and delivery fee. Clicks on the detail area and three buttons are
 * registered with the adapter, so the list owner handles them through BaseQuickAdapter's
 * child-click callback.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.PendingDeliveryModel;
import com.bridelia.net.utils.CommonUtils;

import java.util.ArrayList;

public class PendingDeliveryAdapter2<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public PendingDeliveryAdapter2(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        // Items must be PendingDeliveryModel.DataBean with at least one order line; only the first
        // line is shown, even when the order has more.
        PendingDeliveryModel.DataBean bean = (PendingDeliveryModel.DataBean) item;
        PendingDeliveryModel.DataBean.OrderItemListBean orderItemListBean = bean.getOrderItemList().get(0);

        String productType = orderItemListBean.getProductType();
        // A null product type counts as "0". Both branches set the same fee text and differ only
        // in the flag passed to setGone: true for type "0" and false otherwise.
        String type = productType == null ? "0" : productType;
        if (type.equals("0")) {
            helper.setGone(R.id.tv_express_fee, true);
            helper.setText(R.id.tv_express_fee, "(含运费" + mContext.getResources().getString(R.string.money_character) + CommonUtils.formatMoney(bean.getDeliveryFee()) + ")");
        } else {
            helper.setGone(R.id.tv_express_fee, false);
            helper.setText(R.id.tv_express_fee, "(含运费" + mContext.getResources().getString(R.string.money_character) + CommonUtils.formatMoney(bean.getDeliveryFee()) + ")");

        }
        helper.setText(R.id.tv_shop_name, orderItemListBean.getProductName());
        helper.setText(R.id.tv_shop_sku, orderItemListBean.getProductPropertySpecValue());
        helper.setText(R.id.tv_address_address, bean.getAddresseeDetailed());
        helper.setText(R.id.tv_nick, bean.getMemberName());
        helper.setText(R.id.tv_name, bean.getAddresseeName());
        helper.setText(R.id.tv_product_num, "共" + orderItemListBean.getProductNum() + "件商品"+" 合计:");  //合计 商品数量
        helper.setText(R.id.tv_total_num, CommonUtils.formatMoney(bean.getTotalAmount()));  //商品总金额
        helper.addOnClickListener(R.id.lay_detial);
        helper.addOnClickListener(R.id.tv_contact_cancle);
        helper.addOnClickListener(R.id.tv_contact_buyer);
        helper.addOnClickListener(R.id.tv_contact_seller);
        // The seller button's text is replaced with a fixed label on every bind, so the layout's
        // own text for it is not shown.
        helper.setText(R.id.tv_contact_seller, "确认发货");
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.simple_order);
        simpleDraweeView.setImageURI(orderItemListBean.getImg());

    }

}
