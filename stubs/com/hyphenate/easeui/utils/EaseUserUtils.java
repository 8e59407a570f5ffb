// Stand-in for EaseUI's user helpers (com.hyphenate.easeui.utils.EaseUserUtils): names and avatars come
// from the profile provider set on EaseUI; avatars load through Glide.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {

    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider p = EaseUI.getInstance().getUserProfileProvider();
        return p == null || username == null ? null : p.getUser(username);
    }

    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        loadAvatar(context, getUserInfo(username), imageView);
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView == null) return;
        EaseUser user = getUserInfo(username);
        textView.setText(user != null ? user.getNickname() : username);
    }

    public static void setGroupAvatar(Context context, String groupId, ImageView imageView) {
        loadAvatar(context, getUserInfo(groupId), imageView);
    }

    /** The group's name from the provider, else from the group manager, else its id. */
    public static void setGroupNick(String groupId, TextView textView) {
        if (textView == null) return;
        EaseUser info = getUserInfo(groupId);
        if (info != null && !TextUtils.isEmpty(info.getNickname())) {
            textView.setText(info.getNickname());
            return;
        }
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        textView.setText(group != null ? group.getGroupName() : groupId);
    }

    private static void loadAvatar(Context context, EaseUser user, ImageView imageView) {
        if (imageView == null) return;
        // Any avatar string is loaded as a path or URL here, while EaseUI first tries it as a
        // drawable resource id and uses a default-avatar placeholder.
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            Glide.with(context).load(user.getAvatar()).into(imageView);
        } else {
            // With no avatar the view is cleared here, where EaseUI shows its default avatar
            // drawable instead.
            imageView.setImageDrawable(null);
        }
    }
}
