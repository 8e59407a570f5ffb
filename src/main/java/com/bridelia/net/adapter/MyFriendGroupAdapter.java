/*
 * Nested list adapter that renders either friends (type 1, items cast to EaseUser) or group chats
 * (type 2, items cast to MyGroupEnity), each with an avatar loaded by Glide and a name. When a
 * keyword is set, the name becomes a spannable in which every case-insensitive occurrence of the
 * keyword is red and bold. The type fixed at construction must match the element class of the
 * data, or the casts in convert throw. setData and clearData change the adapter's list in place
 * and refresh the whole list.
 */
package com.bridelia.net.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseImageView;
import com.bridelia.net.R;
import com.bridelia.net.model.MyGroupEnity;
import com.bridelia.net.utils.StringUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyFriendGroupAdapter<T> extends com.chad.library.adapter.base.BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * A value other than 1 or 2 matches no case, so convert binds nothing.
     */
    private int type;//1-我的好友 2-我的群聊
    private String keyword = "";

    public MyFriendGroupAdapter(int type, int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        switch (type) {
            case 1:
                Glide.with(mContext).load(((EaseUser) item).getAvatar()).placeholder(R.mipmap.ic_preloading).error(R.mipmap.ic_preloading).centerCrop().dontAnimate().into((EaseImageView) helper.getView(R.id.cv_photo));
                // The name is first set plainly and then overwritten below with either the plain
                // or the highlighted text.
                helper.setText(R.id.tv_name, ((EaseUser) item).getNickname());

                TextView textView = (TextView) helper.getView(R.id.tv_name);
                if (StringUtils.isEmpty(keyword)) {
                    helper.setText(R.id.tv_name, ((EaseUser) item).getNickname());
                } else {
                    highlightKeyword(textView, ((EaseUser) item).getNickname(), keyword, Color.RED);//文字高亮显示
                }
                break;
            case 2:
                Glide.with(mContext).load(((MyGroupEnity) item).getCommunityImgUrl()).centerCrop().placeholder(R.mipmap.ic_preloading).error(R.mipmap.ic_preloading).dontAnimate().into((EaseImageView) helper.getView(R.id.cv_photo));
                helper.setText(R.id.tv_name, ((MyGroupEnity) item).getCommunityName());


                TextView textView1 = (TextView) helper.getView(R.id.tv_name);
                if (StringUtils.isEmpty(keyword)) {
                    helper.setText(R.id.tv_name, ((MyGroupEnity) item).getCommunityName());
                } else {
                    highlightKeyword(textView1, ((MyGroupEnity) item).getCommunityName(), keyword, Color.RED);//文字高亮显示
                }
                break;
        }
    }

    /**
     * The given elements are copied into the adapter's existing list instead of adopting the
     * caller's reference, so later changes to the caller's list are not seen.
     */
    public void setData(List<T> list) {
        mData.clear();

        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Example: text "banana" with keyword "an". The first search finds index 1, then resumes at 3
     * in "ANA" and finds 3, then finds nothing in "A". Spans cover 1–3 and 3–5. Matches never
     * overlap because each search starts right after the previous one.
     */
    public void highlightKeyword(TextView tv, String text, String keyword, int color) {
        List<Integer> keyIndex = new ArrayList<>();
        int length = keyword.length();
        int position = 0; //遍历以读取字符串中指定字符每一次出现的位置

        int index = 0;
        String tempCont = text;

        do {
            // Both sides are upper-cased, so matching ignores case. index adds back the offset of
            // the tail being searched to give absolute positions in text.
            position = tempCont.toUpperCase().indexOf(keyword.toUpperCase());
            if (position != -1) {
                position += index;
                keyIndex.add(position);//将指定字符出现的位置添加到集合中
                index = position + length;
                tempCont = text.toUpperCase().substring(index);//取出下一次要遍历的字符串
            }
        }
        while (position != -1);

        // Spans are laid over the original text, so its letter case is kept and only the matched
        // ranges change colour and weight.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Integer p : keyIndex) {//遍历集合中存储的位置，并根据集合中存储的位置为指定字符设置颜色
            builder.setSpan(new ForegroundColorSpan(color), p, p + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), p, p + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(builder);//TextView设置文本
    }


    /**
     * The new keyword only takes effect when rows are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
