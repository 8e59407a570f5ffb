package com.bridelia.net.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bridelia.net.R;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONObject;

/**
 * Rows of people with one action each (new friends, address-book friends): avatar ("imgUrl"),
 * name ("nickName", else "name"), a second line ("content", else "phone") and the action button,
 * labelled by the row's "status"; the status that means done disables it. The button is a child
 * click.
 */
public class FriendActionAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<JSONObject, com.chad.library.adapter.base.BaseViewHolder> {

    private final String[] labels;
    private final int doneStatus;

    public FriendActionAdapter(List<JSONObject> data, String[] labels, int doneStatus) {
        super(R.layout.item_friend_action, data);
        this.labels = labels;
        this.doneStatus = doneStatus;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, JSONObject item) {
        String url = item.optString("imgUrl");
        ImageView photo = helper.getView(R.id.cv_photo);
        if (TextUtils.isEmpty(url)) {
            photo.setImageResource(R.drawable.ease_default_avatar);
        } else {
            Glide.with(mContext).load(url).into(photo);
        }
        String name = item.optString("nickName");
        helper.setText(R.id.tv_name, TextUtils.isEmpty(name) ? item.optString("name") : name);
        String content = item.optString("content");
        helper.setText(R.id.tv_content, TextUtils.isEmpty(content) ? item.optString("phone") : content);
        int status = Math.max(0, Math.min(labels.length - 1, item.optInt("status")));
        helper.setText(R.id.tv_action, labels[status]);
        helper.getView(R.id.tv_action).setEnabled(status != doneStatus);
        helper.addOnClickListener(R.id.tv_action);
    }
}
