/*
 * Binds the user's promoted log entries (MyADModel beauty-log items) into rows showing cover,
 * title, a highlighted commodity name and promotion status. Other item types bind nothing. Taps on
 * the stop button and on the whole row go to the adapter's child-click listener. The extension
 * status decides which of the status label and the stop or promote button is visible.
 */
package com.bridelia.net.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.MyADModel;
import com.bridelia.net.model.PhotoVideoModel;

import java.util.ArrayList;

public class AdvertisingAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public AdvertisingAdapter(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {

        if (item instanceof MyADModel.DataBean.BeautyLogVOListBean) {
            MyADModel.DataBean.BeautyLogVOListBean beautyLogVOListBean = (MyADModel.DataBean.BeautyLogVOListBean) item;

            SimpleDraweeView sdv_cover = helper.getView(R.id.sdv_cover);
            String cover = beautyLogVOListBean.getCover();

            // The cover is stored as JSON text. If it parses to null, the image is given a null
            // URI below instead of a url.
            PhotoVideoModel videoModel = JSON.parseObject(cover, PhotoVideoModel.class);

            sdv_cover.setImageURI(videoModel == null ? null : videoModel.url);

            MyADModel.DataBean.BeautyLogVOListBean.BeautyLogExtensionInfoBean beautyLogExtensionInfo = beautyLogVOListBean.getBeautyLogExtensionInfo();
            String commodityName = beautyLogExtensionInfo.getCommodityName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // A null commodity name becomes empty text with a zero-length span, so the span range
            // always fits the text.
            spannableStringBuilder.append(commodityName == null ? "" : commodityName);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.tab_953DFF)), 0, commodityName == null ? 0 : commodityName.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            helper.setText(R.id.tv_AD_title, beautyLogVOListBean.getTitle())
                    .setText(R.id.tv_AD_jump_num, spannableStringBuilder)
                    .addOnClickListener(R.id.tv_stop)
                    .addOnClickListener(R.id.rl_item);

            // Status 1 and 2 show the status label with their own text and hide the button. Status
            // 0 hides the label and shows the button as a promote action with its own background.
            // Any other value leaves both views as the recycled row had them.
            int extensionStatus = beautyLogExtensionInfo.getExtensionStatus();

            if (extensionStatus == 1) {
                helper.setGone(R.id.tv_AD_status, true);
                helper.setText(R.id.tv_AD_status, "推广中");
                helper.setGone(R.id.tv_stop, false);
            } else if (extensionStatus == 2) {
                helper.setGone(R.id.tv_AD_status, true);
                helper.setText(R.id.tv_AD_status, "已结束");
                helper.setGone(R.id.tv_stop, false);
            } else if (extensionStatus == 0) {
                helper.setGone(R.id.tv_AD_status, false);
                helper.setGone(R.id.tv_stop, true);
                helper.setText(R.id.tv_stop, "推广");
                helper.setImageResource(R.id.tv_stop, R.drawable.shape_ff3d6f_3dp);
            }

            helper.addOnClickListener(R.id.tv_stop);
        }

    }
}
