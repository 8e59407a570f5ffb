/*
 * Binds each apprentice entry to a row with its nickname, its inviter name behind a fixed label,
 * and an avatar loaded with Glide.
 */
package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bridelia.net.R;
import com.bridelia.net.model.ShareToMakeMoneyModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The apprentices of a member: avatar (a child click that opens the member), nickname and inviter.
 */
public class ItemListAdapter<T> extends BaseQuickAdapter<ShareToMakeMoneyModel.DataBeanX.DataBean, BaseViewHolder> {

    public ItemListAdapter(int layoutResId, List<ShareToMakeMoneyModel.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareToMakeMoneyModel.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        // The label is added in code, not in the layout, so changing its text means changing it
        // here.
        helper.setText(R.id.tv_inviter_name, "邀请人：" + item.getFromMemberName());
        ImageView header = helper.getView(R.id.cv_header);
        Glide.with(mContext).load(item.getImgUrl()).into(header);
        // Registering the avatar as a child view sends taps on it to the adapter's
        // OnItemChildClickListener with this row's position, not to the row click.
        helper.addOnClickListener(R.id.cv_header);
    }
}
