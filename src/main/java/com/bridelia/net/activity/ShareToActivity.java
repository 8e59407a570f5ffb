/*
 * Shows a share pop-up page for one post and passes the user's platform choice to the share
 * library. On creation the activity reads ids from the launching intent and posts them to the
 * share-info endpoint. A successful reply supplies the link, title, body and pop-up page address,
 * and the WebView then loads that page. The page's buttons call ShareJsBridge, which stores a
 * platform code in MerriApp.sharePlatformType and posts platformRunnable to the main handler.
 * platformRunnable builds the share through shareToPlatform, and shareListener reports the
 * outcome, while any load or request failure finishes the activity.
 */
package com.bridelia.net.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.circlefriend.TuWenAlbumAty;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.NearbyNewsFragment;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.wxapi.WXEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareToActivity extends Activity{
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.lay_loading)
    LinearLayout layLoading;

    private Context context;
    private View contentView;
    private Bitmap screenshot;
    private ImageView shareIcon;
    /**
     * Assigned in initWebView; platformRunnable calls isInstall on it, so a bridge call made
     * before initWebView runs would fail.
     */
    UMShareAPI shareApi = null;
    /**
     * Starts as WEIXIN and is overwritten by platformRunnable before each share.
     */
    private SHARE_MEDIA sharePlatform = SHARE_MEDIA.WEIXIN;
    /**
     * Set only by shareListener.onStart, so the onResume that follows creation does not close the
     * page; the onResume after the user returns from the target app does.
     */
    private boolean shareStarted = false;

    private String shareImage;
    /**
     * Set first from the "title" and "content" extras, then replaced by the server's shareTitle
     * and shareBody when popUrl is non-empty.
     */
    private String shareTitle = "";
    private String shareBody = "";
    /**
     * Set only from the share-info reply; shareToPlatform uses it as the shared link.
     */
    private String shareUrl;

    /**
     * Compared as text with the static activityId of other screens to decide which success flags
     * to raise.
     */
    private String activityId = "";
    private String logId;
    private String musicId;
    private String challengeId;
    private String logMemberId;

    private String subtitle;

    /**
     * Created on the main thread with the activity; JavascriptInterface methods run on a WebView
     * background thread, so the bridge posts its work here.
     */
    private Handler handler = new Handler();
    private int retryCount = 0;
    private String lastUrl;
    private HashMap<Integer, Bitmap> bitmapCache;

    private String deviceId;

    private String imageUrl;

    private String channelName;

    private String shareText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_share);
        // Fills webView and layLoading from the layout; every step after this uses them.
        ButterKnife.bind(this);
        // Starts the share-info request; its reply comes back later through a callback, after the
        // WebView below has its clients and settings.
        readIntentExtras();
        initWebView();
        configureWebView();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            shareImage = intent.getStringExtra("shareImage");
            HttpLogger.logWarn("分享图片链接 ===" + shareImage);
            shareTitle = intent.getStringExtra("title");
            shareBody = intent.getStringExtra("content");
            //活动id
            activityId = intent.getStringExtra("activityId");
            //数据id
            logId = intent.getStringExtra("logId");
            // Replaces the field default of 11 with the extra, or with 0 when the extra is absent;
            // 11 remains only when there is no intent.
            source = intent.getIntExtra("source", 0);

            // musicId and challengeId are read only for the challenge and music screens; otherwise
            // they stay null but are still sent as request parameters.
            if (TextUtils.equals(activityId, "" + ChallengeHomeActivity.activityId) || TextUtils.equals(activityId, "" + MusicHomeActivity.activityId)) {
                musicId = intent.getStringExtra("musicId");
                challengeId = intent.getStringExtra("challengeId");
            }
            //发布者ID
            logMemberId = intent.getStringExtra("logMemberId");
            requestShareInfo(logId,logMemberId);
        }
    }

    private void initWebView() {
        shareApi = UMShareAPI.get(this);

        deviceId = ScreenUtils.getDeviceId(this);
        layLoading.setVisibility(View.VISIBLE);
        // Exposes ShareJsBridge to page script as the global object "Android", so the page calls,
        // for example, Android.share_qq().
        webView.addJavascriptInterface(new ShareJsBridge(),"Android");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading overlay hides once the page reports 100 percent progress, and only
                // if it is still visible.
                if (newProgress == 100 && layLoading != null && layLoading.getVisibility() == View.VISIBLE) {
                    layLoading.setVisibility(View.GONE);
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A page whose title contains "404" ends the activity instead of showing an error
                // page.
                if(title.contains("404")){
                    finish();
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The pop-up page is always fetched from the network rather than from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setBackgroundColor(600);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Both onReceivedError overloads finish the activity; the request-based one is the
                // overload newer API levels call.
                finish();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share library so it can finish the platform round trip and
        // call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with this activity so a late reply does not update a closed
        // page.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * When share data has arrived, builds a web-link share from shareUrl, a thumbnail loaded from
     * shareImage, shareTitle and shareBody, and launches it with shareListener. Without data it
     * requests the data again; the reply reloads the pop-up page, and the user must tap again.
     */
    private void shareToPlatform(SHARE_MEDIA platform) {
        layLoading.setVisibility(View.VISIBLE);
        if (hasShareData) {
            UMImage image = new UMImage(this, shareImage);
            UMWeb web = new UMWeb(shareUrl);
            web.setThumb(image);
            web.setDescription(shareBody);
            web.setTitle(shareTitle);
            new ShareAction(ShareToActivity.this).withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        } else {
            requestShareInfo(logId,logMemberId);
        }
    }

    private void shareScreenshot(SHARE_MEDIA platform) {
        layLoading.setVisibility(View.VISIBLE);
        if (hasShareData){
            final ScrollView scrollView = (ScrollView) contentView.findViewById(R.id.scrollView);
            Runnable shareTask = new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = ImageUtils.getScrollViewBitmap(scrollView);
                    UMImage image = new UMImage(ShareToActivity.this, bitmap);
                    new ShareAction(ShareToActivity.this).withMedia(image).setPlatform(platform).setCallback(shareListener).share();
                }
            };
            Handler handler = new Handler();
            handler.post(shareTask);
        }else {
            requestShareInfo(logId,logMemberId);
        }
    }

    /**
     * Callbacks from the share library; onStart records that a share was launched, and the other
     * callbacks show a toast and hide the loading overlay.
     */
    private UMShareListener shareListener = new UMShareListener(){

        @Override
        public void onStart(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            shareStarted = true;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            ToastUtils.showText("分享成功");
            layLoading.setVisibility(View.GONE);
            // On success, raises the static shareSuccess flag of the screen whose activityId
            // matches. For the nearby list it posts a RefreshEvent instead.
            if(activityId != null&&activityId.equals(CircleVideoActivity.activityId+"")){
                CircleVideoActivity.shareSuccess =true;
            }
            if(activityId != null&&activityId.equals(TuWenAlbumAty.activityId+"")){
                TuWenAlbumAty.shareSuccess =true;
            }
            if(activityId != null&&activityId.equals(NearbyNewsFragment.activityId+"")){
                RefreshEvent event1 = new RefreshEvent();
                event1.nearbyShareSuccess = true;
                EventBus.getDefault().post(event1);
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            ToastUtils.showText("分享失败");
            layLoading.setVisibility(View.GONE);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            ToastUtils.showText("分享取消");
            layLoading.setVisibility(View.GONE);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Closes the page when the user comes back after a share was launched, whatever its
        // result.
        if (shareStarted){
            closePage();
        }
    }

    /**
     * Each method stores a platform code in the static MerriApp.sharePlatformType and posts
     * platformRunnable: 1 friend, 2 moments, 3 QQ, 4 Weibo.
     */
    public class ShareJsBridge {

        /**
         * 分享到微信朋友圈
         */
        @JavascriptInterface
        public void share_pyq() {
            MerriApp.sharePlatformType = 2;
            handler.post(platformRunnable);
        }


        /**
         * 分享给微信好友
         */
        @JavascriptInterface
        public void share_friend() {
            MerriApp.sharePlatformType = 1;
            handler.post(platformRunnable);

        }


        /**
         * 分享到微博
         */
        @JavascriptInterface
        public void share_weibo() {
            MerriApp.sharePlatformType = 4;
            handler.post(platformRunnable);

        }

        /**
         * 分享到QQ
         */
        @JavascriptInterface
        public void share_qq() {
            MerriApp.sharePlatformType = 3;
            handler.post(platformRunnable);
        }


        /**
         * 关闭
         */
        @JavascriptInterface
        public void toClose() {
            // Called from the page's close button and closes without sharing.
            closePage();
        }

    }

    /**
     * Reads the platform code from the static field rather than from a parameter. For example,
     * share_qq stores 3, so case 3 checks for the QQ client, sets SHARE_MEDIA.QQ and calls
     * shareToPlatform. A missing client only shows a toast.
     */
    private Runnable platformRunnable = new Runnable() {
        @Override
        public void run() {
            switch (MerriApp.sharePlatformType) {
                case 1:    //分享（微信好友）
                    if (shareApi.isInstall(ShareToActivity.this, SHARE_MEDIA.WEIXIN)) {
                        // For the two WeChat codes, sets a static flag on WXEntryActivity naming
                        // the source screen, when it is the album or circle-video screen.
                        if (activityId != null&&activityId.equals(TuWenAlbumAty.activityId+"")){
                            WXEntryActivity.fromTuWenShare =true;
                        }else if (activityId != null&&activityId.equals(CircleVideoActivity.activityId+"")){
                            WXEntryActivity.fromCircleVideoShare =true;
                        }
                        sharePlatform = SHARE_MEDIA.WEIXIN;
                        shareToPlatform(sharePlatform);
                    } else {
                        ToastUtils.showText("未安装微信客户端...");
                    }
                    break;
                case 2:  //分享（微信朋友圈）
                    if (shareApi.isInstall(ShareToActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                        if (activityId != null&&activityId.equals(TuWenAlbumAty.activityId+"")){
                            WXEntryActivity.fromTuWenShare =true;
                        }else if (activityId != null&&activityId.equals(CircleVideoActivity.activityId+"")){
                            WXEntryActivity.fromCircleVideoShare =true;
                        }
                        MerriApp.sharePlatformType = 2;
                        sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        shareToPlatform(sharePlatform);
                    } else {
                        ToastUtils.showText("未安装微信客户端...");
                    }

                    break;

                case 3: //分享（QQ）
                    if (shareApi.isInstall(ShareToActivity.this, SHARE_MEDIA.QQ)) {
                        MerriApp.sharePlatformType = 3;
                        sharePlatform = SHARE_MEDIA.QQ;
                        shareToPlatform(sharePlatform);
                    } else {
                        ToastUtils.showText("未安装QQ客户端...");
                    }
                    break;
                case 4: //分享（微博）
                    if (shareApi.isInstall(ShareToActivity.this, SHARE_MEDIA.SINA)) {
                        MerriApp.sharePlatformType = 4;
                        sharePlatform = SHARE_MEDIA.SINA;
                        shareToPlatform(sharePlatform);
                    } else {
                        ToastUtils.showText("未安装微博客户端...");
                    }
                    break;

                // Any other code does nothing.
                default:
                    break;
            }
        }
    };

    /**
     * Becomes true only after a reply with "success"; shareToPlatform shares only when it is true.
     */
    private boolean hasShareData = false;
    private boolean closeOnFinish = false;
    /**
     * Default source code, used only when the activity has no intent.
     */
    private int source = 11;
    private String popUrl = "http://share.example/clip-pub/pop-up/clickSharePop.html";
    /**
     * Posts the current member id, source, article id, author id, music id and challenge id to the
     * share-info endpoint, tagged with this activity so onDestroy can cancel it.
     */
    private void requestShareInfo(String articleId,String atlMemberId) {
        OkGo.<String>post(ApiUrls.SHARE_INFO)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .params("source",source, new boolean[0])
                .params("articleId", articleId, new boolean[0])
                .params("atlMemberId", atlMemberId, new boolean[0])
                .params("musicId", musicId, new boolean[0])
                .params("challengeId", challengeId, new boolean[0])
                .execute(new ResponseCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response does nothing, so the loading overlay stays visible.
                        if (response != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(response.body());
                                // A missing "success" field counts as false.
                                if (jsonObject.optBoolean("success")) {
                                    // The flag is set before the fields are parsed; if parsing
                                    // then throws, the catch still closes the page.
                                    hasShareData = true;
                                    // getString throws JSONException when "data", "url", "popUrl",
                                    // "shareTitle" or "shareBody" is missing. The catch below then
                                    // closes the page.
                                    shareUrl = jsonObject.getJSONObject("data").getString("url");
                                    //获取弹窗的url
                                    popUrl = jsonObject.optJSONObject("data").getString("popUrl");
                                    // An empty popUrl closes the page. Otherwise the server's
                                    // title and body replace the intent values, and the pop-up
                                    // page is loaded so its buttons can reach the bridge.
                                    if (!TextUtils.isEmpty(popUrl)){
                                        shareTitle = jsonObject.optJSONObject("data").getString("shareTitle");
                                        shareBody = jsonObject.optJSONObject("data").getString("shareBody");
                                        webView.loadUrl( popUrl);
                                    }else {
                                        ToastUtils.showText("popUrl为空");
                                        closePage();
                                    }
                                } else {
                                    hasShareData = false;
                                    ToastUtils.showText(jsonObject.optString("message"));
                                    closePage();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showText("获取失败,请重试");
                                closePage();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Any network or server failure clears the flag and closes the page.
                        hasShareData = false;
                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                        closePage();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity with a fade instead of navigating back inside the WebView.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closePage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closePage() {
        finish();
        // Called right after finish, so the fade animations apply to this close.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }



}
