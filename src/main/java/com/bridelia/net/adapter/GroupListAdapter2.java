/*
 * Binds one nearby-group entry per row of a BaseQuickAdapter list. convert turns the raw distance
 * string into a metre or kilometre label and maps the group type code to a label and a shape
 * drawable. It loads the group image with Glide into a circular view and fills in the name and
 * notice text. Nothing is kept between rows; every value comes from the item passed in.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.AddGroupModel;
import com.bridelia.net.utils.CommonUtils;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 周边社群
 */
public class GroupListAdapter2 extends BaseQuickAdapter<AddGroupModel.DataBean.ListBean, BaseViewHolder> {


    public GroupListAdapter2(int layoutResId, @Nullable List<AddGroupModel.DataBean.ListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, AddGroupModel.DataBean.ListBean item) {
        String isJoin = String.valueOf(item.getIsJoin());
        String type = item.getType();                 //类型0交流群，1:电商群，2团购群
        String distance = item.getDistance();

        // df rounds the parsed distance to four decimals with US symbols, so its output always
        // uses a dot and parses back with Double.parseDouble; df2 then formats to two decimals for
        // display.
        DecimalFormat df = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        DecimalFormat df2 = new DecimalFormat("0.00");

        String distances;
        if (!TextUtils.isEmpty(distance)) {

            // The distance is read as kilometres. "0.5" gives 0.5, which is under 1, so 500.00
            // goes to formatDecimal and gets "m". "2.345678" rounds to 2.3457 and is shown from
            // "2.35" with "km". A non-numeric string makes parseDouble throw.
            double result = Double.parseDouble(df.format(Double.parseDouble(distance)));
            if (result < 1) {
                distances = CommonUtils.formatDecimal(df2.format(result * 1000)) + "m";
            } else {
                distances = CommonUtils.formatDecimal(df2.format(result)) + "km";
            }

        } else {

            // A null or empty distance shows as 0m.
            distances = "0m";
        }

        // A type code other than "0", "1" or "2", or an empty type, leaves the type view as it
        // was.
        if (!TextUtils.isEmpty(type)) {
            if ("0".equals(type)) {
                helper.setText(R.id.tvGroupType, "交流群");
                helper.setImageResource(R.id.tvGroupType, R.drawable.shape_0db3ec_3dp);
            } else if ("1".equals(type)) {
                helper.setText(R.id.tvGroupType, "电商群");
                helper.setImageResource(R.id.tvGroupType, R.drawable.shape_attention_already);
            } else if ("2".equals(type)) {
                helper.setText(R.id.tvGroupType, "团购群");
                helper.setImageResource(R.id.tvGroupType, R.drawable.shape_6767fd_3dp);
            }
        }


        //群头像
        Glide
                .with(mContext)
                .load(item.getCommunityImgUrl())
                .error(R.mipmap.ic_preloading)
                .placeholder(R.mipmap.ic_preloading)
                .dontAnimate()
                .centerCrop()
                .into((CircleImageView) helper.getView(R.id.ivGroupPic));
        helper.setText(R.id.tvName, item.getCommunityName());
        helper.setText(R.id.tvDistance, distances);
        String communityNotice = item.getCommunityNotice();
        helper.setText(R.id.tvLocation, TextUtils.isEmpty(communityNotice)?"暂无群介绍":communityNotice);

    }
}
