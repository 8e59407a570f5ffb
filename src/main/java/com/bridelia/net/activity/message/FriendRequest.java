/*
 * Posts a friend request with both members' ids, names and avatars and source "0", then reads the
 * JSON reply. Its message is shown as a toast. When success is true, a RefreshEvent marking
 * friends as changed is posted on EventBus before onAdded runs.
 */
package com.bridelia.net.activity.message;

import android.content.Context;

import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Asks a member to be the user's friend (or accepts his asking): the user's and his name and
 * avatar go with it, as ShareToMakeMoneyAty sends them; the server's message is shown, and on
 * success the contacts load again and onAdded runs.
 */
class FriendRequest {

    /**
     * onAdded is run without a null check whenever the reply reports success, so callers must pass
     * a Runnable.
     */
    static void send(Context context, String toMemberId, String toName, String toUrl, final Runnable onAdded) {
        UserModel me = UserModel.getUserModel();
        OkGo.<String>post(ApiUrls.ADD_FRIEND)
                .params("memberId", me.getMemberId())
                .params("memberName", me.getRealname())
                .params("memberUrl", me.getImgUrl())
                .params("toMemberId", toMemberId)
                .params("toMemberName", toName)
                .params("toMemberUrl", toUrl)
                .params("source", "0")
                .execute(new ResponseCallback(context) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject json = new JSONObject(response.body());
                            JSONObject data = json.optJSONObject("data");
                            // A message inside a "data" object wins, and the top-level message is
                            // used only when data is missing. For example,
                            // {"success":false,"message":"x"} shows x.
                            ToastUtils.showText(data != null ? data.optString("message") : json.optString("message"));
                            if (json.optBoolean("success")) {
                                RefreshEvent event = new RefreshEvent();
                                event.friendsChanged = true;
                                EventBus.getDefault().post(event);
                                onAdded.run();
                            }
                        } catch (Exception e) {
                            // A body that is not JSON lands here and shows the connection-failure
                            // text instead of the server's message.
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }
                });
    }
}
