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
 * wxapi's WXEntryActivity). Without the WeChat app a toast says so. The close button leaves.
 */
public class BoundWechatActivity extends Activity {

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
                IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.showText("未安装微信客户端...");
                    return;
                }
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "bound_wechat";
                wxApi.sendReq(req);
                break;
        }
    }
}
