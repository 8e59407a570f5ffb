package com.bridelia.net.adapter;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.PendingDeliveryModel;
import com.bridelia.net.utils.CommonUtils;

import java.util.ArrayList;

public class PendingDeliveryAdapter2<T> extends c_2<T, e_2> {

    public PendingDeliveryAdapter2(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);


    }

    @Override
    protected void a(e_2 helper, T item) {

        // Every item must be a PendingDeliveryModel.DataBean with at least one order item;
        // otherwise the cast or get(0) throws. Only the first order item's product, spec, count
        // and picture are shown.
        PendingDeliveryModel.DataBean bean = (PendingDeliveryModel.DataBean) item;
        PendingDeliveryModel.DataBean.OrderItemListBean orderItemListBean = bean.getOrderItemList().get(0);

        String productType = orderItemListBean.getProductType();
        // A null product type counts as "0", the only type that shows the shipping fee. The fee
        // text is filled in both branches.
        String type = productType == null ? "0" : productType;
        if (type.equals("0")) {
            helper.b(R.id.tv_express_fee, true);
            helper.a(R.id.tv_express_fee, "(含运费" + p_3.getResources().getString(R.string.money_character) + CommonUtils.formatMoney(bean.getDeliveryFee()) + ")");
        } else {
            helper.b(R.id.tv_express_fee, false);
            helper.a(R.id.tv_express_fee, "(含运费" + p_3.getResources().getString(R.string.money_character) + CommonUtils.formatMoney(bean.getDeliveryFee()) + ")");

        }
        helper.a(R.id.tv_shop_name, orderItemListBean.getProductName());
        helper.a(R.id.tv_shop_sku, orderItemListBean.getProductPropertySpecValue());
        helper.a(R.id.tv_address_address, bean.getAddresseeDetailed());
        helper.a(R.id.tv_nick, bean.getMemberName());
        helper.a(R.id.tv_name, bean.getAddresseeName());
        helper.a(R.id.tv_product_num, "共" + orderItemListBean.getProductNum() + "件商品"+" 合计:");  //合计 商品数量
        helper.a(R.id.tv_total_num, CommonUtils.formatMoney(bean.getTotalAmount()));  //商品总金额
        helper.d(R.id.lay_detial);
        helper.d(R.id.tv_contact_cancle);
        helper.d(R.id.tv_contact_buyer);
        helper.d(R.id.tv_contact_seller);
        // The action button text is always "确认发货" in this list.
        helper.a(R.id.tv_contact_seller, "确认发货");
        SimpleDraweeView simpleDraweeView = helper.g(R.id.simple_order);
        simpleDraweeView.setImageURI(orderItemListBean.getImg());

    }

}
