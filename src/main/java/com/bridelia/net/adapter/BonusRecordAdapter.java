package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bumptech.glide.l;
import com.bridelia.net.R;
import com.bridelia.net.model.BonusRecordModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.common.TimeUtils;

import java.util.ArrayList;

public class BonusRecordAdapter extends com.d.a.a.a.c_2<BonusRecordModel.DataBean.BonusRecordsBean, com.d.a.a.a.e_2> {

    public BonusRecordAdapter(int layoutResId, ArrayList<BonusRecordModel.DataBean.BonusRecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(com.d.a.a.a.e_2 helper, BonusRecordModel.DataBean.BonusRecordsBean item) {
        // createTime is turned into a string before formatting with the pattern "MM月dd日 HH:mm".
        helper.a(R.id.tv_item_date, TimeUtils.formatTimestamp(item.getCreateTime() + "", "MM月dd日 HH:mm"))
                .a(R.id.tv_item_allnum, "+" + ScreenUtils.formatAmount(item.getAmount()) + "美钻")
                .a(R.id.tv_item_from, item.getSourceStr())
                .a(R.id.tv_item_meiyou_level, item.getGradeStr());

        // Grades 1 and 2 hide the avatar, mask the name as "***" and show the level row. Other
        // grades show the friend's name and avatar and hide the level row.
        if (item.getGrade() == 1 || item.getGrade() == 2) {
            // 等级1、2不显示好友姓名和头像
            helper.b(R.id.cv_header, false).a(R.id.tv_item_name, "***").b(R.id.ll_item_meiyou_level, true);
        } else {
            helper.b(R.id.cv_header, true).a(R.id.tv_item_name, item.getGoodFriendsName()).b(R.id.ll_item_meiyou_level, false);
            l.c(p_3).a(item.getGoodFriendsUrl()).a((ImageView) helper.g(R.id.cv_header));
        }
    }
}
