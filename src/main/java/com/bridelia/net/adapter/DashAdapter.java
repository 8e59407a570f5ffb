package com.bridelia.net.adapter;

import android.support.annotation.ag;
import android.widget.TextView;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.DashModel;
import com.bridelia.net.utils.TimeUtils;

import java.util.List;

public class DashAdapter extends c_2<DashModel.DataBean, e_2> {

    public DashAdapter(int layoutResId, @ag List<DashModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, DashModel.DataBean listBean) {
        SimpleDraweeView head = (SimpleDraweeView) helper.g(R.id.cv_photo);
        head.setImageURI(listBean.getImgUrl());
        TextView name = (TextView) helper.g(R.id.tv_name);
        name.setText(listBean.getName());
        TextView price = (TextView) helper.g(R.id.tv_dash_num);
        price.setText("打赏" + listBean.getAmount());
        //设置性别
        if ("1".equals(listBean.getSex())) {
            helper.e(R.id.tvSex, R.drawable.shape_nearby_people_sex_man);
            ((TextView) helper.g(R.id.tvSex)).setCompoundDrawablesWithIntrinsicBounds(p_3.getResources().getDrawable(R.mipmap.icon_nearby_people_man), null, null, null);
        } else {
            helper.e(R.id.tvSex, R.drawable.shape_nearby_people_sex_women);
            ((TextView) helper.g(R.id.tvSex)).setCompoundDrawablesWithIntrinsicBounds(p_3.getResources().getDrawable(R.mipmap.icon_nearby_people_women), null, null, null);
        }

        ((TextView) helper.g(R.id.tvSex)).setText(listBean.getAge() + "");
        TextView time = (TextView) helper.g(R.id.tv_dash_time);
        // TimeUtils.formatTime receives the raw create time.
        time.setText(TimeUtils.formatTime(listBean.getCreateTime()) + "");
        helper.d(R.id.cv_photo);
        helper.d(R.id.ivChat);
    }


}
