package com.bridelia.net.activity.message;

import android.content.Context;

import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Asks a member to be the user's friend (or accepts his asking): the user's and his name and
 * avatar go with it, as ShareToMakeMoneyAty sends them; the server's message is shown, and on
 * success the contacts load again and onAdded runs.
 */
class FriendRequest {

    static void send(Context context, String toMemberId, String toName, String toUrl, final Runnable onAdded) {
        UserModel me = UserModel.getUserModel();
        com.k.a.b_2.<String>b(ApiUrls.ADD_FRIEND)
                .a("memberId", me.getMemberId())
                .a("memberName", me.getRealname())
                .a("memberUrl", me.getImgUrl())
                .a("toMemberId", toMemberId)
                .a("toMemberName", toName)
                .a("toMemberUrl", toUrl)
                .a("source", "0")
                .b(new ResponseCallback(context) {
                    @Override
                    public void c(com.k.a.j.f_2<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.e());
                            JSONObject data = json.optJSONObject("data");
                            ToastUtils.showText(data != null ? data.optString("message") : json.optString("message"));
                            if (json.optBoolean("success")) {
                                RefreshEvent event = new RefreshEvent();
                                event.friendsChanged = true;
                                EventBus.getDefault().post(event);
                                onAdded.run();
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }
                });
    }
}
