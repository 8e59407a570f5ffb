/*
 * Builds a share card from an inflated layout with an avatar, name, amount and QR code, and sends
 * it as an image through the Umeng social share SDK. The context must be an Activity, since it is
 * cast for screen metrics, install checks and ShareAction. Callers set fields and then call show
 * or share. The local-image type opens the platform dialog at once; other types first load the
 * avatar with Glide, fill the card, then either share straight to WeChat or open the dialog. The
 * share itself is posted to a Handler, uses a rendered ScrollView bitmap or the file path, and
 * reports to the share listener.
 */
package com.bridelia.net.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.PermissionChecker;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bridelia.net.R;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.RegisterRedPakageShareBottomDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.io.File;

public class ShareHelper {
    /**
     * Equal to 129, the value show compares shareType against; with it share2 sends the file at
     * filePath instead of a rendered card.
     */
    public final static int TYPE_LOCAL_IMAGE = 0x81; //分享本地图片
    private View shareView;
    private String filePath;
    private Context context;
    private UMShareListener shareListener;
    private String qrContent;
    private String userName;
    private String amount;
    private String imageUrl; //头像
    private int shareType;
    /**
     * updateView switches on this value, so it must not be null: a switch on a null String throws
     * NullPointerException.
     */
    private String qrType = "1";
    private String contentType = "0";


    private CircleImageView headerImage;
    private ImageView bgImage;
    private TextView nameView, typeView;
    private ImageView codeView;
    private TextView amountView;

    private int mode;
    private int source = 0; //3-直接分享到微信
    private String desc;

    public ShareHelper(Context context){
        init(context);
    }

    public ShareHelper(Context context, int mode){
        this.mode = mode;
        init(context);
    }

    /**
     * mode and shareListener are assigned before init, so a listener passed here replaces the
     * default one init would otherwise create.
     */
    public ShareHelper(Context context, int mode, UMShareListener shareListener){
        this.mode = mode;
        this.shareListener = shareListener;
        init(context);
    }

    private void init(Context context){
        this.context = context;
       // Default listener used when none was given: it logs each callback and toasts success,
       // failure or cancel.
       if (shareListener == null){
            shareListener = new UMShareListener(){
                @Override
                public void onStart(SHARE_MEDIA platform) {

                    Log.d("plat","platform"+platform);
                }

                @Override
                public void onResult(SHARE_MEDIA platform) {
                    Log.d("plat","platform"+platform);
                    ToastUtils.show("分享成功");
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {
                    Log.d("plat","platform"+platform);
                    ToastUtils.show("分享失败");

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {
                    Log.d("plat","platform"+platform);
                    ToastUtils.show("分享取消");

                }
            };
       }
        initView();
    }
    /**
     * 设置头像
     * @param imageUrl
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 设置用户名
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 设置金额
     * @param amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 设置二维码内容
     * @param qrContent
     */
    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    /**
     * 设置描述文字
     * @param desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 设置触发分享类型
     * @param source
     */
    public void setSource(int source) {
        this.source = source;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    /**
     * 设置二维码类型
     * @param qrType
     */
    public void setQrType(String qrType) {
        this.qrType = qrType;
    }

    /**
     * 二维码内容类型
     * @param contentType
     */
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /*
     * The same setters under the names that other screens call them by.
     */
    public void setImgUrl(String imgUrl) {
        setImageUrl(imgUrl);
    }

    /**
     * Starts the Glide load at once and sets the bitmap on the background view when it arrives;
     * nothing waits for it, so a card rendered before then lacks the background.
     */
    public void setBackgroundUrl(String backgroundUrl) {
        Glide.with(context).load(backgroundUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                bgImage.setImageBitmap(resource);
            }
        });
    }

    public void setUrl(String url) {
        setQrContent(url);
    }

    public void setNickName(String nickName) {
        setUserName(nickName);
    }

    public void setFirstAwardType(String firstAwardType) {
        setQrType(firstAwardType);
    }

    public void setExchangeCash(String exchangeCash) {
        setContentType(exchangeCash);
    }

    public void setShareSource(int source) {
        setSource(source);
    }

    public void setImagePath(String imagePath) {
        setFilePath(imagePath);
    }

    public void share() {
        show();
    }

    /**
     * Inflates the card once per helper with no parent; the views found here are kept for
     * updateView and share2.
     */
    private void initView(){
        shareView = LayoutInflater.from(context).inflate(R.layout.share_view1, null, false);

        bgImage = (ImageView) shareView.findViewById(R.id.iv_background);
        headerImage = (CircleImageView) shareView.findViewById(R.id.sdv_header);
        nameView = (TextView) shareView.findViewById(R.id.tv_name);
        amountView = (TextView)shareView.findViewById(R.id.tv_amount);
        codeView = (ImageView) shareView.findViewById(R.id.iv_code);
        typeView = (TextView) shareView.findViewById(R.id.tv_type);

        // 适配屏幕分辨率 重新计算控件大小
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int screen_width=outMetrics.widthPixels;
        int screen_height=outMetrics.heightPixels;
        ImageUtils.scaleView(shareView, screen_width, screen_height);
    }

    public void show(){
        // 129 is TYPE_LOCAL_IMAGE: a local image needs no avatar or QR code, so the dialog opens
        // directly.
        if (shareType == 129) {
            showShareDialog();
        } else {
            loadImageAndShow();
        }
    }


    /**
     * 设置本地分享图片路径
     * @param filePath
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private void loadImageAndShow(){
        // Both the success and failure callbacks call updateView, so the card is filled and shared
        // even when the avatar fails, using the preloading placeholder.
        Glide.with(context).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                headerImage.setImageBitmap(resource);
                updateView();
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                headerImage.setImageResource(R.mipmap.ic_preloading);
                updateView();
            }
        });
    }

    private void updateView(){
        // Concatenating with an empty string turns a null amount into the text "null" instead of
        // failing.
        amountView.setText(""+amount);
        nameView.setText(userName);
         // Every case, including default, reaches the same branch: a 400 by 400 QR bitmap of
         // qrContent.
         switch (qrType) {
             case "2":
             case "3":
             case "1":
             default:
                 Bitmap bitmap = ImageUtils.createQrCode(this.qrContent, 400, 400);
                 codeView.setImageBitmap(bitmap);
                 break;
         }
        // Source 3 shares to WeChat at once, skipping the dialog and its install check.
        if(source == 3){
            share2(SHARE_MEDIA.WEIXIN);
        }else{
            showShareDialog();
        }
    }
    private void showShareDialog(){
        // Each platform item checks that its client is installed before sharing and dismissing;
        // otherwise it toasts and leaves the dialog open for another choice.
        final UMShareAPI umShareAPI=UMShareAPI.get(context);
        final RegisterRedPakageShareBottomDialog dialog = new RegisterRedPakageShareBottomDialog(context);
        dialog.showAnim(null);
        dialog.show();
        dialog.setOnItemClickListener(new RegisterRedPakageShareBottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()){

                    case R.id.ll_wechat_friend:
                        if (umShareAPI.isInstall((Activity)context,SHARE_MEDIA.WEIXIN)){
                            share2(SHARE_MEDIA.WEIXIN);
                            // For shareType 3 the log is uploaded right after share2 posts the
                            // share, before the platform reports any result to the listener.
                            if(shareType==3){
                                uploadShareLog("分享成功",4);
                            }
                            dialog.dismiss();
                        }else {
                            ToastUtils.show("未安装微信客户端...");
                        }
                        break;
                    case R.id.ll_wechat_friend_circle:
                        if (umShareAPI.isInstall((Activity)context,SHARE_MEDIA.WEIXIN_CIRCLE)){
                            share2(SHARE_MEDIA.WEIXIN_CIRCLE);
                            if(shareType==3){
                                uploadShareLog("分享成功",4);
                            }
                            dialog.dismiss();
                        }else {
                            ToastUtils.show("未安装微信客户端...");
                        }
                        break;
                    case R.id.ll_qq:
                        if (umShareAPI.isInstall((Activity)context,SHARE_MEDIA.QQ)){
                            share2(SHARE_MEDIA.QQ);
                            if(shareType==3){
                                uploadShareLog("分享成功",4);
                            }
                            dialog.dismiss();
                        }else {
                            ToastUtils.show("未安装QQ客户端...");

                        }
                        break;
                    case R.id.ll_weibo:
                        if (umShareAPI.isInstall((Activity)context,SHARE_MEDIA.SINA)){
                            share2(SHARE_MEDIA.SINA);
                            if(shareType==3){
                                uploadShareLog("分享成功",4);
                            }
                            dialog.dismiss();
                        }else {
                            ToastUtils.show("未安装微博客户端...");

                        }
                        break;
                    case R.id.tv_cancel:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }
    /**
     * 有读取手机状态权限时上报分享记录
     */
    private void uploadShareLog(String message, int operationType) {
        // Sends only when READ_PHONE_STATE is granted; the request carries the member and account
        // ids from UserModel and the device id from ScreenUtils.
        boolean hasPhonePermission = (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        if (hasPhonePermission) {

            // Tagged with this helper so OkGo can cancel the request by that tag; the response
            // body is not used.
            OkGo.<String>post(ApiUrls.UPLOAD_SHARE_LOG)
                    .tag(this)
                    .params("memberId", UserModel.getUserModel().getMemberId())
                    .params("accountId", UserModel.getUserModel().getAccountId())
                    .params("operationMthodInfo", message)
                    .params("operationMthodType", operationType)
                    .params("deviceType", "Android")
                    .params("deviceToken", ScreenUtils.getDeviceId(context))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                        }

                    });
        }
    }
    private void share2(final SHARE_MEDIA media){
        // Looked up from the inflated card on each call; this is the view rendered to a bitmap for
        // non-file shares.
        final ScrollView scrollView = (ScrollView)shareView.findViewById(R.id.scrollView);
        // Runs later as a message on the calling thread's Looper, so the image is built from the
        // card and fields as they are at that moment.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                UMImage image;
                if (shareType == TYPE_LOCAL_IMAGE) {
                    image = new UMImage(context, new File(filePath));
                } else {
                    Bitmap bitmap = ImageUtils.viewToBitmap(scrollView);
                    image = new UMImage(context, bitmap);
                }
                new ShareAction((Activity) context)
                       .withMedia(image)
                        .setPlatform(media)
                        .setCallback(shareListener)
                        .share();
            }
        };
        // new Handler() binds to the current thread's Looper, so share2 must be called on a thread
        // that has one, such as the main thread.
        new Handler().post(runnable);


    }



}
