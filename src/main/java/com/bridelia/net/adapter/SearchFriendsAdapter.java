/*
 * Shows friend search results with an avatar and a nickname. The avatar is loaded through Glide
 * from the image URL, or the app logo is used when the URL is empty. When a keyword is set,
 * convert highlights each occurrence of it in the nickname in red bold. Unlike the highlighter in
 * MyFriendGroupAdapter, this one matches case-sensitively.
 */
package com.bridelia.net.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.SearchFriendsModel;
import com.bridelia.net.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendsAdapter extends BaseQuickAdapter<SearchFriendsModel, BaseViewHolder> {

    /**
     * Set it through setKeyword. Rows pick it up only when they are bound.
     */
    private String keyword = "";

    public SearchFriendsAdapter(int layoutResId, ArrayList<SearchFriendsModel> infoBeans) {
        super(layoutResId, infoBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchFriendsModel item) {

        ImageView cv_photo = (ImageView) helper.getView(R.id.cv_photo);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);

        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(mContext).load(item.getImgUrl()).into(cv_photo);
        } else {
            // The logo's resource id is boxed so Glide loads it as a drawable resource into the
            // same view.
            Glide.with(mContext).load(Integer.valueOf(R.mipmap.icon_logo)).into(cv_photo);
        }

        if (StringUtils.isEmpty(keyword)) {
            helper.setText(R.id.tv_name, item.getNickName());
        } else {
            highlightKeyword(tv_name, item.getNickName(), keyword, Color.RED);//文字高亮显示
        }
    }

    /**
     * Example: text "Lily li" with keyword "li". The search finds only index 5, because the
     * capital "Li" at the start does not match. The span therefore covers 5–7 and the search ends
     * on the empty tail.
     */
    public void highlightKeyword(TextView tv, String text, String keyword, int color) {
        List<Integer> keyIndex = new ArrayList<>();
        int length = keyword.length();
        int position = 0; //遍历以读取字符串中指定字符每一次出现的位置

        int index = 0;
        String tempCont = text;

        do {
            position = tempCont.indexOf(keyword);
            if (position != -1) {
                position += index;
                keyIndex.add(position);//将指定字符出现的位置添加到集合中
                index = position + length;
                // The search resumes right after each match, so matches never overlap: "aaa" with
                // "aa" highlights only 0–2.
                tempCont = text.substring(index);//取出下一次要遍历的字符串
            }
        }
        while (position != -1);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Integer p : keyIndex) {//遍历集合中存储的位置，并根据集合中存储的位置为指定字符设置颜色
            builder.setSpan(new ForegroundColorSpan(color), p, p + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), p, p + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(builder);//TextView设置文本
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
