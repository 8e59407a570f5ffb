package com.bridelia.net.activity.setting;

import android.content.Context;

import com.bridelia.net.R;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The requests of the setting screens: the fields go to the server as a form; a reply with
 * "success" hands its "data" on, any other reply shows its "message", and a failed request the
 * connection toast.
 */
class SettingRequests {

    interface OnReply {
        void onReply(JSONObject data);
    }

    /** Posts the fields, given as name, value pairs; screen shows the loading dialog meanwhile. */
    static void post(Context screen, String url, final OnReply done, String... fields) {
        PostRequest<String> request = OkGo.<String>post(url).tag(screen);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            request.params(fields[i], fields[i + 1]);
        }
        request.execute(new ResponseCallback(screen) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject reply = new JSONObject(response.body());
                    if (reply.optBoolean("success")) {
                        done.onReply(reply.optJSONObject("data"));
                    } else {
                        ToastUtils.showText(reply.optString("message"));
                    }
                } catch (JSONException e) {
                    ToastUtils.showToast(R.string.connect_to_server_fail);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    private SettingRequests() {
    }
}
