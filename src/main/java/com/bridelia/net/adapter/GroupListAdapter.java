package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bridelia.net.R;
import com.bridelia.net.model.MyGroupEnity;
import com.bumptech.glide.Glide;
import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;

import java.util.List;

/**
 * The member's groups: each row shows the group's picture and name.
 */
public class GroupListAdapter extends c_2<MyGroupEnity, e_2> {

    public GroupListAdapter(int layoutResId, List<MyGroupEnity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, MyGroupEnity item) {
        helper.a(R.id.tv_group_name, item.getCommunityName());
        ImageView image = helper.g(R.id.iv_group_img);
        Glide.with(p_3).load(item.getCommunityImgUrl()).into(image);
    }
}
