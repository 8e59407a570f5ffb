package com.bridelia.net.activity.message.setting;

import android.content.Context;
import android.text.TextUtils;

import com.bridelia.net.R;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.GroupMembersModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests of a group's settings: each names the group ("cid") and the user ("memberId"). A
 * reply is done when its "success" is true and so is its data's "success" where data has one, as
 * ListOfGossipActivity reads them; otherwise its message is shown.
 */
public final class GroupRequests {

    /** Told the reply of a request that was done. */
    public interface OnDone {
        void onDone(JSONObject body) throws JSONException;
    }

    /** Told a page of a group's members. */
    public interface OnMembers {
        void onMembers(List<GroupMembersModel> members);
    }

    private GroupRequests() {
    }

    /** Loads a page (from 1) of the group's members. */
    public static void loadMembers(Context context, String groupId, int page, int pageSize, final OnMembers then) {
        send(context, post(ApiUrls.GROUP_MEMBERS, groupId).params("currentPage", page).params("pageSize", pageSize), new OnDone() {
            @Override
            public void onDone(JSONObject body) {
                JSONObject data = body.optJSONObject("data");
                List<GroupMembersModel> members = data == null || !data.has("list") ? null
                        : new Gson().<List<GroupMembersModel>>fromJson(data.optString("list"), new TypeToken<List<GroupMembersModel>>() {
                }.getType());
                then.onMembers(members == null ? new ArrayList<GroupMembersModel>() : members);
            }
        });
    }

    /** Removes the members (ids with a comma between two) from the group; once done the screen closes. */
    public static void kick(final android.app.Activity screen, String groupId, String memberIds) {
        send(screen, post(ApiUrls.KICK_OUT_GROUP, groupId).params("memberIds", memberIds), new OnDone() {
            @Override
            public void onDone(JSONObject body) {
                ToastUtils.show(screen, "已移出本群");
                RefreshEvent event = new RefreshEvent();
                event.refreshGroup = true;
                EventBus.getDefault().post(event);
                screen.finish();
            }
        });
    }

    /** A request to url for the group, sent by the user. */
    public static PostRequest post(String url, String groupId) {
        PostRequest request = OkGo.post(url);
        request.params("cid", groupId);
        request.params("memberId", UserModel.getUserModel().getMemberId());
        return request;
    }

    /** Sends the request; a done reply goes to done, another shows its message. */
    public static void send(final Context context, Request request, final OnDone done) {
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject body = new JSONObject(response.body());
                    JSONObject data = body.optJSONObject("data");
                    if (body.optBoolean("success") && (data == null || data.optBoolean("success", true))) {
                        done.onDone(body);
                        return;
                    }
                    String message = data != null ? data.optString("message") : "";
                    if (TextUtils.isEmpty(message)) message = body.optString("message", body.optString("error_msg"));
                    if (!TextUtils.isEmpty(message)) ToastUtils.show(context, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }
}
