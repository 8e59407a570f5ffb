/*
 * Shows an invitation page in a WebView and builds a detached share card from a server response:
 * amount, nickname, avatar, a QR code of the invite link and a downloaded background. Page
 * JavaScript calls the "Android" bridge. Once the card's background has finished loading, the
 * bridge posts message 1 to the handler, which opens the share dialog on the main thread. Picking
 * a platform captures the card's scroll view as a bitmap and shares it. A RefreshEvent with
 * refreshInviteInfo set rebuilds the card. The dataLoaded flag is shared by the network callback,
 * the bridge and the dialog, and it gates every card share.
 */
package com.bridelia.net.activity.my;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.api.ApiConfig;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.view.RegisterRedPakageShareBottomDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赚钱攻略
 */
public class MakeMoneyStrategyFragment extends BaseFragment {
    @BindView(R.id.webView_bang_dan)
    WebView webViewBangDan;
    Unbinder unbinder;
    private final int pageType;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Loaded into the WebView by initWebView; resolved against the configured web base URL when
     * the fragment is constructed.
     */
    private String inviteUrl = ApiConfig.getWebBaseUrl() + "profit/inviteExplain.html";
    /**
     * Card most recently inflated by loadShareInfo, replaced on each successful response. It stays
     * null until the first one, but shareImage is reached only after dataLoaded turns true, which
     * happens after this is assigned.
     */
    private View shareView;
    /**
     * Receives the outcome of every ShareAction started here. Each callback logs the platform;
     * result, error and cancel also show a toast, while onStart only logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享取消");
        }
    };
    /**
     * Reset to false at the start of each successful response, so the previous card cannot be
     * shared while a new background is still downloading.
     */
    private boolean dataLoaded = false;
    /**
     * Created when the fragment is constructed, so its messages run on that thread's looper.
     * showShareDialog therefore runs there even though the JS bridge sends from another thread;
     * code 1 is the only one handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                showShareDialog();
            }
            super.handleMessage(msg);
        }
    };

    public MakeMoneyStrategyFragment() {
        pageType = 1;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_bang_dan, container, false);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initWebView, which reads rlTitle and webViewBangDan.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so refresh events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        initWebView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields through the generated binding.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent.refreshInviteInfo) {
            loadShareInfo();
        }
    }

    private void initWebView() {
        rlTitle.setVisibility(View.GONE);
        // The URL is loaded before JavaScript is enabled and before the clients and bridge are
        // attached; the settings still apply because loading is asynchronous.
        webViewBangDan.loadUrl(inviteUrl);
        WebSettings webSettings = webViewBangDan.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webViewBangDan.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView, and returning true stops the system from
                // handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        webViewBangDan.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title)) {
                    title.toLowerCase().contains("error");
                }
            }
        });

        // The page reaches JsShareBridge as the global "Android"; only methods marked
        // @JavascriptInterface are callable from it.
        webViewBangDan.addJavascriptInterface(new JsShareBridge(), "Android");
        loadShareInfo();
    }

    private void loadShareInfo() {
        // Source is fixed at 3 and every other identifier is sent empty, so the server answers
        // with the member's generic invite data.
        PostRequest request = OkGo.post(ApiUrls.INVITE_SHARE_INFO)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", 3, new boolean[0])
                .params("activityId", "", new boolean[0])
                .params("redParcelId", "", new boolean[0])
                .params("articleId", "", new boolean[0])
                .params("atlMemberId", "", new boolean[0])
                .params("orderId", "", new boolean[0]);
        request.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The fragment may be detached by the time the response arrives. Returning early
                // avoids calling getActivity() and getResources() without a host.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONObject data = jsonObject.optJSONObject("data");
                    // When success is false, nothing changes: the previous card and dataLoaded
                    // keep their values.
                    boolean success = jsonObject.optBoolean("success");
                    if (success) {
                        // getString and getInt throw JSONException for a missing key, which is
                        // caught below, so no card is built. amount uses optInt and falls back to
                        // 0.
                        final String url = data.getString("url");
                        final String backgroundUrl = data.getString("backgroundUrl");
                        final String imgUrl = data.getString("imgUrl");
                        String name = data.getString("nickName");
                        int backgroundType = data.getInt("backgroundType");
                        int amount = data.optInt("amount");
                        dataLoaded = false;
                        shareView = LayoutInflater.from(getContext()).inflate(R.layout.share_view1, null, false);
                        // Captures this response's card, so the download callback can tell whether
                        // a newer response has since replaced shareView.
                        final View cardView = shareView;
                        DisplayMetrics dm = new DisplayMetrics();
                        // The card is never attached to the window, so the screen size in pixels
                        // is passed to ImageUtils.layoutView to give it dimensions.
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        final int mScreenWidth = dm.widthPixels;
                        final int mScreenHeight = dm.heightPixels;

                        ImageUtils.layoutView(shareView, mScreenWidth, mScreenHeight);
                        final ImageView backgroundView = (ImageView) shareView.findViewById(R.id.iv_background);

                        // The download runs off the main thread because Android forbids network
                        // access there. Its result is posted back through the handler to the main
                        // thread.
                        new Thread(new Runnable() {
                            public void run() {
                                //UI操作
                                final Bitmap shareViewBitMap = ImageUtils.getBitmapFromUrl(backgroundUrl);
                                handler.post(new Runnable() {
                                    public void run() {
                                        // If the download returns null, the background is left
                                        // unchanged but dataLoaded is still set, so the card can
                                        // be shared without its image.
                                        if (shareViewBitMap != null) {
                                            RelativeLayout.LayoutParams backgroundViewParams = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
                                            // The ImageView takes the bitmap's pixel size; a
                                            // 1080×1920 bitmap gives params of 1080 by 1920. The
                                            // card is then laid out again so its size reflects it.
                                            backgroundViewParams.width = shareViewBitMap.getWidth();
                                            backgroundViewParams.height = shareViewBitMap.getHeight();
                                            backgroundView.setLayoutParams(backgroundViewParams);
                                            backgroundView.setImageBitmap(shareViewBitMap);
                                            ImageUtils.layoutView(cardView, mScreenWidth, mScreenHeight);
                                        }
                                        // Set only once the background download of the current card has
                                        // finished. The dialog and the JS bridge check this flag before
                                        // touching shareView.
                                        if (cardView == shareView) {
                                            dataLoaded = true;
                                        }
                                    }
                                });
                            }
                        }).start();

                        // Text, avatar and QR code are filled in synchronously while the
                        // background is still downloading. For example, an amount of 5 shows the
                        // money_character string followed by "5".
                        TextView amountTx = (TextView) shareView.findViewById(R.id.tv_amount);
                        amountTx.setText(getResources().getString(R.string.money_character) + amount);
                        SimpleDraweeView headerImage = (SimpleDraweeView) shareView.findViewById(R.id.sdv_header);
                        headerImage.setImageURI(UserModel.getUserModel().getImgUrl());
                        TextView nameTx = (TextView) shareView.findViewById(R.id.tv_name);
                        nameTx.setText(name);
                        ImageView qcImage = (ImageView) shareView.findViewById(R.id.iv_code);
                        // The QR code encodes the invite url at 400×400.
                        qcImage.setImageBitmap(ImageUtils.createQrCode(url, 400, 400));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 上报操作信息
     *
     * @param operationMthodInfo
     * @param operationMthodType
     */
    private void postOperationRecord(String operationMthodInfo, int operationMthodType) {
        // Without READ_PHONE_STATE the report is skipped entirely, since deviceToken comes from
        // ScreenUtils.getDeviceId.
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED) {
            return;
        }
        // Tagged with the fragment, so OkGo can cancel it by that tag.
        PostRequest request = OkGo.post(ApiUrls.OPERATION_RECORD).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("accountId", UserModel.getUserModel().getAccountId())
                .params("operationMthodInfo", operationMthodInfo)
                .params("operationMthodType", operationMthodType)
                .params("deviceType", "Android")
                .params("deviceToken", ScreenUtils.getDeviceId(getContext()));
        request.execute(new ResponseCallback() {

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null)
                    try {
                        SafeJsonObject safeJsonObject = new SafeJsonObject(response.body());
                        safeJsonObject.optBoolean("success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        });
    }

    /**
     * 显示分享dialog
     */
    private void showShareDialog() {

        final UMShareAPI shareApi = UMShareAPI.get(context);
        final RegisterRedPakageShareBottomDialog dialog = new RegisterRedPakageShareBottomDialog(context);
        dialog.showAnim(null);
        dialog.show();

        dialog.setOnShareClickListener(new RegisterRedPakageShareBottomDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_wechat_friend_circle:
                        if (shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                            if (dataLoaded) {
                                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                                postOperationRecord("分享成功", 4);
                            } else {
                                ToastUtils.showToast("分享失败,请重试");
                            }
                        } else {
                            ToastUtils.showToast("未安装微信客户端...");
                        }
                        break;
                    case R.id.ll_wechat_friend:
                        if (shareApi.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                            if (dataLoaded) {
                                shareImage(SHARE_MEDIA.WEIXIN);
                                postOperationRecord("分享成功", 4);
                            } else {
                                ToastUtils.showToast("分享失败,请重试");
                            }
                        } else {
                            ToastUtils.showToast("未安装微信客户端...");
                        }
                        break;
                    case R.id.ll_qq:
                        if (shareApi.isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                            if (dataLoaded) {
                                shareImage(SHARE_MEDIA.QQ);
                            } else {
                                ToastUtils.showToast("分享失败,请重试");
                            }
                        } else {
                            ToastUtils.showToast("未安装QQ客户端...");
                        }
                        break;
                    case R.id.ll_weibo:
                        if (shareApi.isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                            if (dataLoaded) {
                                shareImage(SHARE_MEDIA.SINA);
                                postOperationRecord("分享成功", 4);
                            } else {
                                ToastUtils.showToast("分享失败,请重试");
                            }
                        } else {
                            ToastUtils.showToast("未安装微博客户端...");
                        }
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    // 将分享视图截图后分享
    private void shareImage(SHARE_MEDIA SHARE_MEDIA) {
        Bitmap drawingCache = ImageUtils.getScrollViewBitmap((ScrollView) shareView.findViewById(R.id.scrollView));
        UMImage image = new UMImage(getContext(), drawingCache);
        new ShareAction(getActivity())
                .withMedia(image)
                .setPlatform(SHARE_MEDIA)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 链接分享
     *
     * @param shareMedia
     */
    private void shareWeb(String shareDescribe, SHARE_MEDIA shareMedia) {
        String memberId = UserModel.getUserModel().getMemberId();
        UMImage image = new UMImage(context, "http://cdn.example/share_logo.png");//网络图片
        UMWeb web = new UMWeb(shareDescribe);
        web.setThumb(image);  //缩略图
        web.setDescription(context.getString(R.string.share_content));//描述
        web.setTitle(context.getString(R.string.share_title));//标题

        new ShareAction((Activity) context)
                .withMedia(web)
                .setPlatform(shareMedia)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Methods called from page JavaScript run on a WebView thread rather than the main thread, so
     * share() only sends a message and lets the handler open the dialog. Without a network
     * connection it returns silently; before the card is loaded it shows a toast.
     */
    private class JsShareBridge {
        @JavascriptInterface
        public void share() {
            if (!ScreenUtils.isNetworkAvailable(getContext())) {
                return;
            }
            if (dataLoaded) {
                handler.sendEmptyMessage(1);
            } else {
                ToastUtils.showToast("分享失败，请重试!");
            }
        }

    }

}
