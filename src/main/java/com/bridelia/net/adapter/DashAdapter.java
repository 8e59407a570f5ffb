/*
 * Binds each reward record from a DashModel list into one row: avatar image, name, reward amount,
 * a sex badge that also carries the age, and a formatted creation time. BaseQuickAdapter calls
 * convert once for each row it shows. Taps on the avatar and the chat icon are not handled here;
 * they are reported through the library's child-click callback.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.DashModel;
import com.bridelia.net.utils.TimeUtils;

import java.util.List;

public class DashAdapter extends BaseQuickAdapter<DashModel.DataBean, BaseViewHolder> {

    public DashAdapter(int layoutResId, @Nullable List<DashModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DashModel.DataBean listBean) {
        SimpleDraweeView head = (SimpleDraweeView) helper.getView(R.id.cv_photo);
        head.setImageURI(listBean.getImgUrl());
        TextView name = (TextView) helper.getView(R.id.tv_name);
        name.setText(listBean.getName());
        TextView price = (TextView) helper.getView(R.id.tv_dash_num);
        // The amount is appended straight after the fixed prefix with no separator, so an amount
        // of 20 shows the prefix followed by 20.
        price.setText("打赏" + listBean.getAmount());
        //设置性别
        if ("1".equals(listBean.getSex())) {
            // Only a sex value equal to the string "1" takes this branch. Any other value,
            // including null, falls to the else branch and gets the other shape and icon.
            helper.setImageResource(R.id.tvSex, R.drawable.shape_nearby_people_sex_man);
            ((TextView) helper.getView(R.id.tvSex)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_nearby_people_man), null, null, null);
        } else {
            helper.setImageResource(R.id.tvSex, R.drawable.shape_nearby_people_sex_women);
            ((TextView) helper.getView(R.id.tvSex)).setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_nearby_people_women), null, null, null);
        }

        ((TextView) helper.getView(R.id.tvSex)).setText(listBean.getAge() + "");
        TextView time = (TextView) helper.getView(R.id.tv_dash_time);
        time.setText(TimeUtils.formatTime(listBean.getCreateTime()) + "");
        // These are registered on every bind, so the screen that owns the adapter gets avatar and
        // chat taps through the adapter's child-click listener, along with the row position.
        helper.addOnClickListener(R.id.cv_photo);
        helper.addOnClickListener(R.id.ivChat);
    }


}
