package com.bridelia.net.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridelia.net.activity.login.BoundWechatActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen WeChat opens when a share or a sign-in started here returns. The share screens mark
 * where the share came from before it starts; the marks are cleared once WeChat has come back. A
 * sign-in answer (SendAuth) asked for by BoundWechatActivity binds the member's WeChat: its code
 * goes to the server.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** A share of a picture album (TuWenAlbumAty). */
    public static boolean fromTuWenShare;
    /** A share of a circle video from the share list (ShareToActivity). */
    public static boolean fromCircleVideoShare;
    /** A share of a circle video from the video share screen (ShareVideoActivity). */
    public static boolean fromCircleVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        fromTuWenShare = false;
        fromCircleVideoShare = false;
        fromCircleVideo = false;
        IWXAPI api = WXAPIFactory.createWXAPI(this, BoundWechatActivity.WECHAT_APP_ID, false);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            return;
        }
        SendAuth.Resp auth = (SendAuth.Resp) resp;
        switch (auth.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (BoundWechatActivity.STATE_BOUND_WECHAT.equals(auth.state)) {
                    bindWechat(auth.code);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showText("已取消微信授权");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showText("微信授权被拒绝");
                break;
            default:
                ToastUtils.showText("微信授权失败");
                break;
        }
    }

    /** Sends the sign-in code, which the server trades for the member's WeChat account. */
    private void bindWechat(String code) {
        OkGo.<String>post(ApiUrls.BIND_WECHAT).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject reply = new JSONObject(response.body());
                            ToastUtils.showText(reply.optBoolean("success") ? "微信绑定成功" : reply.optString("message"));
                        } catch (JSONException e) {
                            ToastUtils.showText("微信绑定失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showText("微信绑定失败");
                    }
                });
    }
}
