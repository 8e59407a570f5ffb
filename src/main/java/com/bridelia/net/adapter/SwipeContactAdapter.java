/*
 * Lists shop managers, showing nickname and avatar inside swipe-menu rows. Other item types bind
 * nothing. The editable flag is fixed at construction and decides how rows respond to touch.
 */
package com.bridelia.net.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.bridelia.net.R;
import com.bridelia.net.model.ShopContactsModel;

import java.util.List;

public class SwipeContactAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final boolean editable;

    public SwipeContactAdapter(int layoutResId, @android.support.annotation.Nullable List<T> data, boolean editable) {
        super(layoutResId, data);
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof ShopContactsModel.DataBean.ManagersBean) {
            ShopContactsModel.DataBean.ManagersBean managersBean = (ShopContactsModel.DataBean.ManagersBean) item;

            SwipeMenuLayout swipeLayout = helper.getView(R.id.swipeLayout);
            // Editable lists allow swiping to reveal the delete button and report taps on it.
            // Read-only lists lock swiping and report taps on the whole row instead.
            if (editable) {
                swipeLayout.setSwipeEnable(true);
                helper.addOnClickListener(R.id.btnDelete);
            } else {
                swipeLayout.setSwipeEnable(false);
                helper.addOnClickListener(R.id.ll_item_all);
            }

            helper.setText(R.id.tv_group_name, managersBean.getNickName());
            ((SimpleDraweeView) helper.getView(R.id.iv_header)).setImageURI(managersBean.getHeadImgUrl());
        }
    }

    /** Redraws every row from the list it holds. */
    public void refreshData() {
        notifyDataSetChanged();
    }
}
