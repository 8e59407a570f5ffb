/*
 * Shows a share card for a video (cover, title, author name and a QR code of the share link) and
 * lets the user share it to a platform, copy the link or save the card as an image. onCreate binds
 * the views and calls initData, which reads the intent extras and starts requestShareInfo. A
 * successful response sets shareReady, fills shareUrl, shareTitle and shareContent and hides the
 * loading overlay, while an error or unsuccessful response closes the screen. shareWeb and the
 * copy branch check shareReady before acting, and shareListener's onStart sets shareStarted so
 * that onResume closes the screen once the user comes back from the sharing app.
 */
package com.bridelia.net.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.activity.circlefriend.CircleVideoActivity;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.fragment.NearbyNewsFragment;
import com.bridelia.net.fragment.circlefriends.GoodFriendsFragment;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.wxapi.WXEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频分享
 */
public class ShareVideoActivity extends Activity {

    @BindView(R.id.simple_share_cover)
    SimpleDraweeView simpleShareCover;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.iv_share_code)
    ImageView ivShareCode;
    @BindView(R.id.lin_share_width)
    LinearLayout linShareWidth;
    @BindView(R.id.tv_share_pengyouquan)
    TextView tvSharePengyouquan;
    @BindView(R.id.tv_share_haoyou)
    TextView tvShareHaoyou;
    @BindView(R.id.tv_share_weibo)
    TextView tvShareWeibo;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQq;
    @BindView(R.id.tv_share_copy_url)
    TextView tvShareCopyUrl;
    @BindView(R.id.tv_share_save_code)
    TextView tvShareSaveCode;
    @BindView(R.id.lay_loading)
    LinearLayout layLoading;

    private UMShareAPI shareApi;
    private SHARE_MEDIA platform;

    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImageUrl;
    private String activityId;
    private String logId;//文章id
    private String logMemberId;//发布人MemberId
    private String logMemberName;//发布人姓名
    private String musicId;//音乐id
    private String challengeId;//挑战id
    private int source;//视频来源
    /**
     * Becomes true only after a successful share-info response. Until then shareUrl is null, so
     * copy and share taps request the info again instead of acting.
     */
    private boolean shareReady;
    /**
     * Set when the share SDK reports a start and never cleared, so every later onResume finishes
     * the activity.
     */
    private boolean shareStarted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why the window is
        // configured first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.init(this);
        setContentView(R.layout.activity_share_video);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind because initData writes to the bound views.
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        shareApi = UMShareAPI.get(this);

        Intent intent = getIntent();
        if (intent != null) {
            shareImageUrl = intent.getStringExtra("shareImage");
            HttpLogger.log("分享图片链接 ===" + shareImageUrl);
            shareTitle = intent.getStringExtra("title");
            shareContent = intent.getStringExtra("content");
            activityId = intent.getStringExtra("activityId");
            logId = intent.getStringExtra("logId");
            // Sent as the request's source parameter; it is 0 when the extra is absent.
            source = intent.getIntExtra("source", 0);
            //挑战和音乐页面传音乐id和挑战id
            if (TextUtils.equals(activityId, ChallengeHomeActivity.activityId + "") || TextUtils.equals(activityId, MusicHomeActivity.activityId + "")) {
                musicId = intent.getStringExtra("musicId");
                challengeId = intent.getStringExtra("challengeId");
            }
            logMemberId = intent.getStringExtra("logMemberId");//发布人MemberId
            logMemberName = intent.getStringExtra("logMemberName");//发布人姓名
            // Requested as soon as the extras are read. With no intent nothing is requested and
            // shareReady stays false.
            requestShareInfo(logId, logMemberId);
        }
        linShareWidth.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so the width is set once, after the first layout gives
                // the card a real height.
                linShareWidth.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int measuredHeight = linShareWidth.getHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linShareWidth.getLayoutParams();
                //按246:354的宽高比根据高度设置宽度
                layoutParams.width = measuredHeight * 246 / 354;
                // Example: a measured height of 708 px gives 708 * 246 / 354 = 492 px of width,
                // and integer division drops any remainder.
                linShareWidth.setLayoutParams(layoutParams);
            }
        });
        simpleShareCover.setImageURI(shareImageUrl);
        // Falls back to the logged-in user's real name when no publisher name was passed or it is
        // empty.
        tvShareName.setText("@" + (TextUtils.isEmpty(logMemberName) ? UserModel.getUserModel().getRealname() : logMemberName));
        tvShareTitle.setText(shareTitle);
    }

    @OnClick({R.id.tv_share_cancel, R.id.tv_share_pengyouquan, R.id.tv_share_haoyou, R.id.tv_share_weibo, R.id.tv_share_qq, R.id.tv_share_copy_url, R.id.tv_share_save_code})
    public void onViewClick(View view) {
        // Each share branch first checks that the target app is installed. It then records a code
        // in MerriApp.shareType (1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 SINA) and remembers platform
        // before calling shareWeb.
        switch (view.getId()) {
            case R.id.tv_share_cancel://取消
                finish();
                break;
            case R.id.tv_share_pengyouquan://朋友圈
                if (shareApi.isInstall(ShareVideoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    // WXEntryActivity.fromCircleVideo is set only when this screen was opened from
                    // CircleVideoActivity. The null check is needed because activityId may be
                    // absent from the intent.
                    if (activityId != null && activityId.equals(CircleVideoActivity.activityId + "")) {
                        WXEntryActivity.fromCircleVideo = true;
                    }
                    MerriApp.shareType = 2;
                    platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                    shareWeb(platform);
                } else {
                    ToastUtils.showToast("未安装微信客户端...");
                }
                break;
            case R.id.tv_share_haoyou://微信好友
                if (shareApi.isInstall(ShareVideoActivity.this, SHARE_MEDIA.WEIXIN)) {
                    if (activityId != null && activityId.equals(CircleVideoActivity.activityId + "")) {
                        WXEntryActivity.fromCircleVideo = true;
                    }
                    MerriApp.shareType = 1;
                    platform = SHARE_MEDIA.WEIXIN;
                    shareWeb(platform);
                } else {
                    ToastUtils.showToast("未安装微信客户端...");
                }
                break;
            case R.id.tv_share_weibo://微博
                if (shareApi.isInstall(ShareVideoActivity.this, SHARE_MEDIA.SINA)) {
                    MerriApp.shareType = 4;
                    platform = SHARE_MEDIA.SINA;
                    shareWeb(platform);
                } else {
                    ToastUtils.showToast("未安装微博客户端...");
                }
                break;
            case R.id.tv_share_qq://QQ好友
                if (shareApi.isInstall(ShareVideoActivity.this, SHARE_MEDIA.QQ)) {
                    MerriApp.shareType = 3;
                    platform = SHARE_MEDIA.QQ;
                    shareWeb(platform);
                } else {
                    ToastUtils.showToast("未安装QQ客户端...");
                }
                break;
            case R.id.tv_share_copy_url://复制
                // Without share info there is no link to copy, so the tap only triggers a new
                // request and the user must tap again.
                if (!shareReady) {
                    requestShareInfo(logId, logMemberId);
                    break;
                }
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareTitle + " " + shareUrl + " 点击链接,直接观看视频噢!");
                ToastUtils.showToast("复制成功");
                break;
            case R.id.tv_share_save_code://保存二维码
                // An empty or null path means the card could not be written to a file.
                String path = ImageUtils.saveViewToFile(this, linShareWidth);
                if (!TextUtils.isEmpty(path)) {
                    Uri uri = Uri.fromFile(new File(path));
                    // Asks the media scanner to index the new file so it shows up in gallery apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    ToastUtils.showToast("保存成功");
                } else {
                    ToastUtils.showToast("保存失败,请重试");
                }
                break;
        }
    }

    /**
     * 获取分享信息
     *
     * @param logId    文章id
     * @param memberId 发布人MemberId
     */
    private void requestShareInfo(String logId, String memberId) {
        // Posts the viewer's memberId plus the source, article, publisher, music and challenge
        // ids, and tags the request with this activity. The fields this callback sets are read by
        // shareWeb and the copy branch, which rely on shareReady to know they are filled.
        OkGo.post(ApiUrls.SHARE_INFO_URL)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", source)
                .params("articleId", logId)
                .params("atlMemberId", memberId)
                .params("musicId", musicId)
                .params("challengeId", challengeId)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response does nothing, leaving the loading overlay and shareReady
                        // as they were.
                        if (response != null) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(response.body());
                                // Any response without success true shows the server's message and
                                // closes the screen.
                                if (object.optBoolean("success")) {
                                    shareReady = true;
                                    layLoading.setVisibility(View.GONE);
                                    JSONObject shareDataObj = object.getJSONObject("data");
                                    // getJSONObject and getString throw JSONException when the data
                                    // or a key is missing, which lands in the catch below and closes
                                    // the screen.
                                    shareUrl = shareDataObj.getString("url");
                                    //生成带logo的二维码
                                    Bitmap qrCode = ImageUtils.createQrCode(shareUrl, 100, 100);
                                    // The QR code encodes shareUrl at 100 by 100, and
                                    // ImageUtils.addLogo draws the app logo onto it before it is
                                    // shown on the card.
                                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
                                    ivShareCode.setImageBitmap(ImageUtils.addLogo(qrCode, logo));
                                    // The server's title and body replace the intent values used
                                    // for sharing and copying, while tvShareTitle keeps the text
                                    // set in initData.
                                    shareTitle = object.optJSONObject("data").getString("shareTitle");
                                    shareContent = object.optJSONObject("data").getString("shareBody");
                                } else {
                                    shareReady = false;
                                    ToastUtils.showToast(object.optString("message"));
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showToast("获取失败,请重试");
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or server error also closes the screen, so the user never sees
                        // a card without share info.
                        shareReady = false;
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);
                        finish();
                    }
                });
    }

    /**
     * Every close uses the fade transition, including those from the request callbacks and
     * onResume.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, which needs them to learn the outcome when the target
        // app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes the screen on the first resume after a share started, which is when the user
        // returns from the target app. Before any share, resumes do nothing here.
        if (shareStarted) {
            finish();
        }
    }

    /**
     * Shares a bitmap snapshot of the card instead of a link. The snapshot is posted to a Handler,
     * so it is taken on a later pass of the main loop rather than inside the caller.
     */
    private void shareImage(final SHARE_MEDIA media) {
        layLoading.setVisibility(View.VISIBLE);
        if (shareReady) {
            Runnable shareRunnable = new Runnable() {
                @Override
                public void run() {
                    Bitmap shareBitmap = ImageUtils.getViewBitmap(linShareWidth);
                    UMImage image = new UMImage(ShareVideoActivity.this, shareBitmap);
                    new ShareAction(ShareVideoActivity.this).withMedia(image)
                            .setPlatform(media)
                            .setCallback(shareListener)
                            .share();
                }
            };
            new Handler().post(shareRunnable);
        } else {
            requestShareInfo(logId, logMemberId);
        }
    }

    /**
     * 分享网页链接
     *
     * @param media 分享平台
     */
    private void shareWeb(final SHARE_MEDIA media) {
        // The loading overlay stays until a share callback or a successful info response hides it. If the info is not ready
        // nothing is shared: it is requested again and the user has to tap once more.
        layLoading.setVisibility(View.VISIBLE);
        if (shareReady) {
            // The thumbnail is loaded from the cover URL passed in the intent, while the link and
            // text come from the share-info response.
            UMImage image = new UMImage(this, shareImageUrl);
            UMWeb web = new UMWeb(shareUrl);
            web.setThumb(image);  //缩略图
            web.setDescription(shareContent);
            web.setTitle(shareTitle);//标题
            // Results arrive in shareListener, which hides the loading overlay.
            new ShareAction(this).withMedia(web)
                    .setPlatform(media)
                    .setCallback(shareListener)
                    .share();
        } else {
            requestShareInfo(logId, logMemberId);
        }
    }

    //自定义分享回调
    private UMShareListener shareListener = new UMShareListener() {
        // Only this callback sets shareStarted. onError and onCancel leave it as it is, so a share
        // that started and then failed or was cancelled still closes the screen on the next
        // resume.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            shareStarted = true;
        }

        // After a success, the origin screen is told through its activityId. CircleVideoActivity
        // gets a static flag, and the nearby and good-friends lists get a RefreshEvent on the
        // default EventBus so they reload.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享成功");
            layLoading.setVisibility(View.GONE);
            if (activityId != null && activityId.equals(CircleVideoActivity.activityId + "")) {
                CircleVideoActivity.shareSuccess = true;
            }
            if (activityId != null && activityId.equals(NearbyNewsFragment.activityId + "")) {
                RefreshEvent event = new RefreshEvent();
                event.refreshNearbyNews = true;
                EventBus.getDefault().post(event);
            }
            if (activityId != null && activityId.equals(GoodFriendsFragment.activityId + "")) {
                RefreshEvent event = new RefreshEvent();
                event.refreshGoodFriends = true;
                EventBus.getDefault().post(event);
            }
        }

        // Failure and cancel only report the outcome and hide the overlay, so the user can pick
        // another platform.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享失败");
            layLoading.setVisibility(View.GONE);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享取消");
            layLoading.setVisibility(View.GONE);
        }
    };
}
