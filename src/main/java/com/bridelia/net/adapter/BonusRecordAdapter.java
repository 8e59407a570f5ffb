/*
 * Binds one bonus record per row: creation time, credited amount with its unit, source and grade
 * text. For grades 1 and 2 the friend's avatar is hidden, the name is masked as "***" and the
 * level row is shown; for every other grade the friend's name and avatar are shown and the level
 * row is hidden.
 */
package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bridelia.net.R;
import com.bridelia.net.model.BonusRecordModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.common.TimeUtils;

import java.util.ArrayList;

public class BonusRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BonusRecordModel.DataBean.BonusRecordsBean, com.chad.library.adapter.base.BaseViewHolder> {

    public BonusRecordAdapter(int layoutResId, ArrayList<BonusRecordModel.DataBean.BonusRecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, BonusRecordModel.DataBean.BonusRecordsBean item) {
        // The timestamp is turned into a string before formatting with the month/day hour:minute
        // pattern. The amount goes through ScreenUtils.formatAmount and gets a "+" sign and unit
        // suffix.
        helper.setText(R.id.tv_item_date, TimeUtils.formatTimestamp(item.getCreateTime() + "", "MM月dd日 HH:mm"))
                .setText(R.id.tv_item_allnum, "+" + ScreenUtils.formatAmount(item.getAmount()) + "美钻")
                .setText(R.id.tv_item_from, item.getSourceStr())
                .setText(R.id.tv_item_meiyou_level, item.getGradeStr());

        if (item.getGrade() == 1 || item.getGrade() == 2) {
            // 等级1、2不显示好友姓名和头像
            helper.setGone(R.id.cv_header, false).setText(R.id.tv_item_name, "***").setGone(R.id.ll_item_meiyou_level, true);
        } else {
            // setGone(id, true) makes a view visible and false makes it gone. Here the avatar is
            // shown and the level row hidden, the reverse of the branch above.
            helper.setGone(R.id.cv_header, true).setText(R.id.tv_item_name, item.getGoodFriendsName()).setGone(R.id.ll_item_meiyou_level, false);
            // The avatar is loaded only in this branch; for grades 1 and 2 the header view is
            // hidden, so no image is requested.
            Glide.with(mContext).load(item.getGoodFriendsUrl()).into((ImageView) helper.getView(R.id.cv_header));
        }
    }
}
