package com.bridelia.net.activity.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Binds the member's WeChat: asks the WeChat app to sign in (the answer comes back through
 * wxapi's WXEntryActivity, which binds it). Without the WeChat app a toast says so. The close
 * button leaves, and so does the screen once WeChat is asked.
 */
public class BoundWechatActivity extends Activity {

    /** The app's id at WeChat; WXEntryActivity answers for it. */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /** The state of this screen's sign-in request: WXEntryActivity binds the answer's code. */
    public static final String STATE_BOUND_WECHAT = "bound_wechat";

    ImageView chooseClose;
    Button btnWechatLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_wechat);
        ButterKnife.bind(this);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.choose_close:
                finish();
                break;
            case R.id.btn_wechat_login:
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, false);
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showText("未安装微信客户端...");
                    return;
                }
                wxApi.registerApp(WECHAT_APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = STATE_BOUND_WECHAT;
                if (wxApi.sendReq(req)) {
                    finish();
                }
                break;
        }
    }
}
