/*
 * Fills each row of a BaseQuickAdapter list with a group's name and loads its picture from a URL
 * with Glide; the layout and the list both come from the caller.
 */
package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bridelia.net.R;
import com.bridelia.net.model.MyGroupEnity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The member's groups: each row shows the group's picture and name.
 */
public class GroupListAdapter extends BaseQuickAdapter<MyGroupEnity, BaseViewHolder> {

    public GroupListAdapter(int layoutResId, List<MyGroupEnity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupEnity item) {
        helper.setText(R.id.tv_group_name, item.getCommunityName());
        ImageView image = helper.getView(R.id.iv_group_img);
        // mContext is the context held by the base adapter, and Glide ties the load to it. Loading
        // into a recycled image view replaces any load still pending on it.
        Glide.with(mContext).load(item.getCommunityImgUrl()).into(image);
    }
}
