/*
 * Binds the user's promotion campaigns (MyExtensionModel items) into rows with cover image, title,
 * jump and view counts and a status line, and reports taps on tv_stop. Each count line is styled
 * so only the number carries the highlight colour. The campaign status decides whether the stop
 * button shows and whether the status line reads ended or gives the remaining count.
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
import com.bridelia.net.model.MyExtensionModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.StringUtils;

import java.util.ArrayList;

public class ExtensionAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ExtensionAdapter(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {

        if (item instanceof MyExtensionModel.DataBean.ExtensionInfoLitBean) {

            MyExtensionModel.DataBean.ExtensionInfoLitBean extensionInfoLitBean = (MyExtensionModel.DataBean.ExtensionInfoLitBean) item;

            SimpleDraweeView sdv_cover = helper.getView(R.id.sdv_cover);
            String cover = extensionInfoLitBean.getCover();
            PhotoVideoModel videoModel = JSON.parseObject(cover, PhotoVideoModel.class);
            // A cover that parses to null, or an empty cover string, leaves sdv_cover showing
            // whatever image it had before. An empty url clears it.
            if (videoModel != null) {
                String url = videoModel.getUrl();
                if (!StringUtils.isEmpty(url)) {
                    sdv_cover.setImageURI(url);
                } else {
                    sdv_cover.setImageURI((String) null);
                }
            }

            // Counts are turned into text first so that their lengths give the span bounds below.
            String s = extensionInfoLitBean.getSkipCounts() + "";
            String s2 = extensionInfoLitBean.getViewCounts() + "";
            SpannableStringBuilder jumpSb = new SpannableStringBuilder();
            jumpSb.append("跳转");
            jumpSb.append(s);
            jumpSb.append("千/次");
            ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.tab_953DFF));
            // The span starts after the two-character prefix and covers only the digits. A skip
            // count of 35 highlights characters 2 to 4 of the jump text.
            jumpSb.setSpan(span2, "跳转".length(), "跳转".length() + s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


            SpannableStringBuilder browseSb = new SpannableStringBuilder();
            browseSb.append("浏览");
            browseSb.append(s2);
            browseSb.append("千/次");
            // Uses the same bounds rule as the jump line, measured with the view count's own
            // length.
            browseSb.setSpan(span2, "浏览".length(), "浏览".length() + s2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            helper.setText(R.id.tv_AD_title, extensionInfoLitBean.getTitle())
                    .setText(R.id.tv_AD_jump_num, jumpSb)
                    .setText(R.id.tv_AD_browse_num, browseSb)
                    .addOnClickListener(R.id.tv_stop);

            // Only a running campaign (status 1) shows the stop button.
            if (extensionInfoLitBean.getExtensionstatus() == 1) {
                helper.setGone(R.id.tv_stop, true);
            } else {
                helper.setGone(R.id.tv_stop, false);
            }

            // Status 2 gets the ended label. Every other status, 1 included, shows the remaining
            // exhibition count after its prefix.
            if (extensionInfoLitBean.getExtensionstatus() == 2) {
                helper.setText(R.id.tv_AD_status, "已结束");
            } else {
                helper.setText(R.id.tv_AD_status, "剩余" + extensionInfoLitBean.getSurplusExhibitionCounts());
            }

        }

    }
}
