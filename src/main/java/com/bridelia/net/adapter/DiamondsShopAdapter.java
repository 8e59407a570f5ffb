/*
 * Renders diamond sell listings and shows each one's quantity, price, seller avatar and nickname;
 * items that are not a BusinessListBean are skipped. The member id is read once from UserModel
 * when the adapter is built. Each listing's creator id is compared with it to decide whether the
 * row's button offers to revoke the member's own listing or to buy someone else's. Taps on that
 * button go to the child-click listener.
 */
package com.bridelia.net.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.DiamondsShopModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.StringUtils;

import java.util.List;

public class DiamondsShopAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Read once at construction into a final field, so an existing adapter keeps the member id it
     * started with.
     */
    private final String memberId = UserModel.getUserModel().getMemberId();

    public DiamondsShopAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        if (item instanceof DiamondsShopModel.DataBean.BusinessListBean) {
            DiamondsShopModel.DataBean.BusinessListBean listBean = (DiamondsShopModel.DataBean.BusinessListBean) item;
            // 设置数量
            helper.setText(R.id.tv_diamonds_num, "" + listBean.getResidualQuantity()).setText(R.id.tv_diamonds_price, "价格" + listBean.getSellingPrice()).addOnClickListener(R.id.tv_buy);
            // 对应的item
            LinearLayout itemAll = (LinearLayout) helper.getView(R.id.ll_item);
            // 头像
            SimpleDraweeView ivHeader = (SimpleDraweeView) helper.getView(R.id.iv_header);
            // 头像url
            if (!StringUtils.isEmpty(listBean.getCreatorUrl())) {
                ivHeader.setImageURI(listBean.getCreatorUrl());
            }
            // 昵称
            String creatorNick = listBean.getCreatorNick();
            if (!StringUtils.isEmpty(creatorNick)) {
                helper.setText(R.id.tv_nick_name, creatorNick);
            }


            // 设置状态
            if (memberId.equals(listBean.getCreatorId() + "")) {
                helper.setText(R.id.tv_buy, "撤销");
                itemAll.setSelected(true);
            } else {
                helper.setText(R.id.tv_buy, "购买");
                itemAll.setSelected(false);
            }
        }


    }
}
