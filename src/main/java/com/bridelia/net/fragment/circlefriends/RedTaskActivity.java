/*
 * Hosts a web task page for the signed-in member and lets the page's scripts drive native actions
 * through a JavaScript bridge named Android. Each bridge method opens a native screen, shows a
 * share dialog built from server data, or finishes this activity; two of them first return
 * RESULT_OK with a togo extra telling the caller where to go next. Every activity result that
 * reaches this screen is also passed on to UMShareAPI.
 */
package com.bridelia.net.fragment.circlefriends;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.merrifunction.OuterChainAty;
import com.bridelia.net.activity.merrifunction.RecordVideoAty;
import com.bridelia.net.activity.setting.LoginFaceVerificationAty;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AppConstants;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.video.importor.SelectVideoActivity;
import com.bridelia.net.view.MerriCameraFunctionDialog;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 【红包任务】
 */
public class RedTaskActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Replaced by a new dialog on each successful invite reply.
     */
    private ShareHelper redPacketDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_task);
        ButterKnife.bind(this);

        // initViews registers the bridge before initWebView loads the page, so the injected object
        // is there when the page's scripts first run.
        initViews();
        initWebView();
    }

    private void initViews() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitleText.setText("红包任务");

        // Page scripts reach JsBridge as window.Android, and only its @JavascriptInterface methods
        // can be called.
        webView.addJavascriptInterface(new RedTaskActivity.JsBridge(), "Android");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(600);

        // Any certificate error cancels the request, so the page is not loaded over that
        // connection.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        //加载网页
        webView.loadUrl(AppConstants.RED_TASK_URL + UserModel.getUserModel().getMemberId());
    }

    /**
     * Fetches share data for the current member with source 3. Only when success is true does it
     * build and show a ShareHelper dialog; a JSON parse error is printed and no dialog appears.
     */
    private void showRedPacket() {
        PostRequest request =
                OkGo.post(ApiUrls.RED_PACKET_SHARE_INFO)
                        .params("memberId", UserModel.getUserModel().getMemberId())
                        .params("source", 3);

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    JSONObject data = json.optJSONObject("data");
                    boolean success = json.optBoolean("success");

                    if (success) {
                        //链接
                        String url = data.optString("url");
                        String backgroundUrl = data.optString("backgroundUrl");
                        String imgUrl = data.optString("imgUrl");
                        String nickName = data.optString("nickName");

                        //背景类型
                        int backgroundType = data.optInt("backgroundType");
                        String amount = data.optString("amount");
                        String firstAwardType = data.optString("firstAwardType");
                        String exchangeCash = data.optString("exchangeCash");

                        // backgroundType is fixed when the dialog is constructed; the other values
                        // are set one by one before show().
                        redPacketDialog = new ShareHelper(RedTaskActivity.this, backgroundType);
                        redPacketDialog.setImageUrl(imgUrl);
                        redPacketDialog.setAmount(amount);
                        redPacketDialog.setBackgroundUrl(backgroundUrl);
                        redPacketDialog.setQrContent(url);
                        redPacketDialog.setUserName(nickName);

                        redPacketDialog.setQrType(firstAwardType);
                        // The content type is set from exchangeCash only when firstAwardType is
                        // not "1"; with "1" it is left unset here.
                        if (!TextUtils.equals(firstAwardType, "1")) {
                            redPacketDialog.setContentType(exchangeCash);
                        }
                        redPacketDialog.setShareType(3);
                        redPacketDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The page calls these methods on the WebView's bridge thread, not the main thread.
     */
    public class JsBridge {
        @JavascriptInterface  //邀请好友
        public void toInvite() {
            // Only starts the request; the dialog appears when the reply comes back.
            showRedPacket();
        }

        @JavascriptInterface  //上传视频
        public void toCreate() {
            // The page calls in on the WebView's bridge thread; the dialog is built and shown on
            // the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MerriCameraFunctionDialog dialog = new MerriCameraFunctionDialog(RedTaskActivity.this);
                    dialog.showAnim(null)
                            .showAnim(null);
                    dialog.show();

                    dialog.setOnTextClickListener(new MerriCameraFunctionDialog.OnTextClickListener() {
                        @Override
                        public void onClick(String text) {
                            // Dispatches on the label the user picked: external-link upload opens
                            // OuterChainAty, album opens SelectVideoActivity, and any other label
                            // opens the recorder with isHasMusic false.
                            if ("外链上传".equals(text)) {
                                //进入外链上传页面
                                startActivity(new Intent(RedTaskActivity.this, OuterChainAty.class));
                            } else if ("相册".equals(text)) {
                                //进入相册
                                startActivity(new Intent(RedTaskActivity.this, SelectVideoActivity.class));
                            } else {
                                //进入相机
                                startActivity(new Intent(RedTaskActivity.this, RecordVideoAty.class).putExtra("isHasMusic", false));
                            }
                            // The dialog is dismissed after whichever screen was started.
                            dialog.dismiss();
                        }
                    });
                }
            });
        }

        @JavascriptInterface  //浏览领奖
        public void toBrowse() {
            // Browsing and sharing tasks both just close this screen, with no result set for the
            // caller.
            finish();
        }

        @JavascriptInterface  //分享领奖
        public void toShare() {
            finish();
        }


        @JavascriptInterface  //挖矿
        public void toWakuang() {
            // Opens WakuangGameActivity on top of this screen without finishing it.
            Intent intent = new Intent(mContext, WakuangGameActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface  //陌聊
        public void toChat() {
            // Returns RESULT_OK with togo "toChat" so the screen that started this one can switch
            // to chat; toChallenge does the same with "toChallenge".
            Intent intent = new Intent();
            intent.putExtra("togo", "toChat");
            setResult(RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface  //挑战
        public void toChallenge() {
            Intent intent = new Intent();
            intent.putExtra("togo", "toChallenge");
            setResult(RESULT_OK, intent);
            finish();
        }

        @JavascriptInterface  //人脸验证
        public void toFace() {
            // Passes the member's account id, member id and mobile, with type 1, to face
            // verification under request code 10001. onActivityResult here does not check that
            // code.
            Intent intent = new Intent(RedTaskActivity.this, LoginFaceVerificationAty.class);
            intent.putExtra("accountId", UserModel.getUserModel().getAccountId());
            intent.putExtra("memberId", UserModel.getUserModel().getMemberId());
            intent.putExtra("mobile", UserModel.getUserModel().getMobile());
            intent.putExtra("type", 1);
            startActivityForResult(intent, 10001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so that share flows started from the red-packet dialog receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
