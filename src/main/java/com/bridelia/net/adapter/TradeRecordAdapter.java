/*
 * Renders monthly trade records, each with a title, avatar, type line, time and a signed amount.
 * Items that are not TradeItemOfMonthModel leave the row's views as they are. The title uses
 * user_name when it is present and nickName otherwise. Eleven fixed account ids replace both the
 * avatar and the title with the app logo and a fixed label, while every other id loads its own
 * image with Glide.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.TradeItemOfMonthModel;
import com.bridelia.net.view.CircleImageView;

import java.util.List;

public class TradeRecordAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public TradeRecordAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        TextView titleView = (TextView) helper.getView(R.id.tv_title);
        CircleImageView imgView = (CircleImageView) helper.getView(R.id.iv_header);
        TextView typeView = (TextView) helper.getView(R.id.tv_income_or_expenditure);
        TextView titleTypeView = (TextView) helper.getView(R.id.tv_type);
        TextView timeView = (TextView) helper.getView(R.id.tv_time);

        if (item instanceof TradeItemOfMonthModel) {
            TradeItemOfMonthModel threeItemModel = (TradeItemOfMonthModel) item;
            if (TextUtils.isEmpty(threeItemModel.getUser_name())) {
                titleView.setText(threeItemModel.getNickName());
            } else {
                titleView.setText(threeItemModel.getUser_name());
            }
            String id = threeItemModel.getUser_account_id();

            // Ids are compared as exact strings, so "100001" matches but "1000001" does not. A
            // null id matches none of them and takes the else branch.
            if (TextUtils.equals("100001", id) || TextUtils.equals("100002", id) || TextUtils.equals("100003", id)
                    || TextUtils.equals("100004", id) || TextUtils.equals("100005", id)
                    || TextUtils.equals("100006", id) || TextUtils.equals("100007", id)
                    || TextUtils.equals("100008", id) || TextUtils.equals("100009", id)
                    || TextUtils.equals("1000010", id) || TextUtils.equals("1000011", id)) {
                Glide.with(mContext).load(R.mipmap.icon_logo).into(imgView);
                titleView.setText("示例");
            } else {
                titleView.setText(TextUtils.isEmpty(threeItemModel.getUser_name())
                        ? threeItemModel.getNickName() : threeItemModel.getUser_name());
                Glide.with(mContext).load(threeItemModel.getImgUrl()).into(imgView);
            }

            timeView.setText(threeItemModel.getCreated());
            titleTypeView.setText(threeItemModel.getTitle());
            // Trade type "0" adds a plus prefix and "1" a minus prefix, so a value of 50 shows
            // "+50" or "-50". Other types set no amount text. A null type throws, because a String
            // switch cannot take null.
            switch (threeItemModel.getTrade_type()) {
                case "0":
                    typeView.setText("+" + threeItemModel.getJour_value());
                    break;
                case "1":
                    typeView.setText("-" + threeItemModel.getJour_value());
                    break;
                default:
                    break;
            }

        }
    }
}
