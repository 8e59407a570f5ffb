/*
 * Binds the keys of an on-screen keypad grid. Each item is a map whose "name" value is the key
 * label. Two positions are special: 9 is a text key with a grey background, and 11 hides the text
 * button and shows the delete image. Every other position is a plain text key.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.graphics.Color;

import com.bridelia.net.R;
import com.bridelia.net.adapter.base.SingleLayoutAdapter;
import com.bridelia.net.adapter.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class KeyboardAdapter extends SingleLayoutAdapter {

    //定义待绑定数据
    private List<Map<String, String>> keyList;

    //通过构造函数传入数据
    public KeyboardAdapter(Context context, int laytoutId, List list) {
        super(context, laytoutId, list);
        this.keyList = list;
    }


    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        // The layout is chosen by position, not by content. Position 9 still shows its "name"
        // label but gets the grey #bebebe background.
        if (position == 9) {
            holder.setInvisible(R.id.imgDelete);
            holder.setVisible(R.id.btn_keys, true);
            holder.setText2(R.id.btn_keys, keyList.get(position).get("name"));
            holder.setBackgroundColor2(R.id.btn_keys, Color.parseColor("#bebebe"));
        } else if (position == 11) {
            holder.setBackgroundResource2(R.id.btn_keys, R.mipmap.keyboard_delete_img);
            holder.setVisible(R.id.imgDelete, true);
            holder.setBackgroundResource2(R.id.imgDelete, R.drawable.item_keyboard_selector_gv_);
            holder.setInvisible(R.id.btn_keys);
        } else {
            holder.setInvisible(R.id.imgDelete);
            holder.setVisible(R.id.btn_keys, true);
            holder.setText2(R.id.btn_keys, keyList.get(position).get("name"));
        }
    }
}
