/*
 * Shows a shareable poster for a challenge. It is filled from the intent extras "cover", "name",
 * "price", "challengeId" and "trophyType" plus the current user's avatar and name, and its texts
 * depend on whether trophyType is "1". loadPromoQrCode fetches a promotion URL, draws it as a QR
 * code carrying the app logo, and keeps it in shareUrl for the invitation screen. The save and
 * WEIXIN buttons render rl_share to a bitmap and write it as a JPEG under DCIM/Camera; the share
 * path then passes that file to ShareAction. Every button ignores taps that ClickUtils treats as a
 * fast double click.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.GetPromoQRcodeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChallengeShareActivity extends Activity {

    @BindView(R.id.ic_close)
    ImageView ic_close;

    @BindView(R.id.sdv_head_view)
    SimpleDraweeView sdv_head_view;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.tv_introduce)
    TextView tv_introduce;

    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdv_cover;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_accept_introduce)
    TextView tv_accept_introduce;

    @BindView(R.id.sdv_qr)
    ImageView sdv_qr;

    @BindView(R.id.tv_advertise)
    TextView tv_advertise;

    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_wx)
    TextView tv_wx;

    @BindView(R.id.tv_mdm)
    TextView tv_mdm;

    @BindView(R.id.tv_qr_introduce)
    TextView tv_qr_introduce;

    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.tv_money)
    TextView tv_money;

    public static final int REQUEST_CODE = 129;
    private String coverUrl;
    private String challengeName;
    private String price;
    private String challengeId;
    private UMShareAPI shareApi;
    /**
     * Folder of the last saved image, ending in a slash. It is set on every save and reset to null
     * when writing fails; the WEIXIN button reads it to build the path it shares.
     */
    private String saveDir;
    /**
     * Promotion URL from loadPromoQrCode. It stays null until that response arrives and is passed
     * to ChallengeMDMInvitation as "url" whatever its value.
     */
    private String shareUrl;
    /**
     * Only "1" picks the first set of texts and hides tv_money; any other value picks the second
     * set and shows tv_money.
     */
    private String trophyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_challenge_share);
        StatusBarUtils2.setTransparent(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        coverUrl = intent.getStringExtra("cover");
        challengeName = intent.getStringExtra("name");
        price = intent.getStringExtra("price");
        challengeId = intent.getStringExtra("challengeId");
        trophyType = intent.getStringExtra("trophyType");
        //头像
        sdv_head_view.setImageURI(UserModel.getUserModel().getImgUrl() + "");
        tv_nickname.setText(UserModel.getUserModel().getRealname() + "");
        // The cover is set only for a non-empty URL; otherwise the view keeps its default image.
        if (coverUrl != null && !coverUrl.equals("")) {
            sdv_cover.setImageURI(coverUrl);
        }
        tv_name.setText(challengeName);
        tv_price.setText(price);
        // The price appears in both tv_price and tv_money; tv_money is hidden below when
        // trophyType is "1".
        tv_money.setText(price);
        if (trophyType.equals("1")){
            tv_introduce.setText("快来和我一起0元夺宝！发个 图片就可以领走宝贝，好几个 朋友抢到了，手慢无！");
            tv_accept_introduce.setText("发个视频 就领宝贝");
            tv_advertise.setText("快来悦聊和我一起0元夺宝");
            tv_qr_introduce.setText("识别二维码0元夺宝");
            tv_money.setVisibility(View.GONE);
        }else {
            tv_introduce.setText("快来和我抢现金红包，提现 秒到，我已经抢了好几个了 手慢无！");
            tv_accept_introduce.setText("现金红包 提现秒到");
            tv_advertise.setText("快来悦聊和我一起薅羊毛");
            tv_qr_introduce.setText("识别二维码抢红包");
            tv_money.setVisibility(View.VISIBLE);
        }


        loadPromoQrCode();

        // Used by the WEIXIN button to check whether the client is installed.
        shareApi = UMShareAPI.get(this);

        setupClickListeners();
    }

    private void setupClickListeners() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }
                // Captures the poster area as it looks right now, so a QR code that has not loaded
                // yet is not in the saved image.
                Bitmap bmp= ImageUtils.viewToBitmap(rl_share);
                saveBitmap(bmp, StoragePaths.SHARE_IMAGE_NAME, true);
            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }

                // Checks for WEIXIN_CIRCLE before saving. The image is saved without a toast and
                // shared only if the save succeeded, which saveBitmap signals by leaving saveDir
                // non-null; shareImage then sends it with platform WEIXIN.
                if (shareApi.isInstall(ChallengeShareActivity.this,
                        SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    Bitmap bmp= ImageUtils.viewToBitmap(rl_share);
                    saveBitmap(bmp, StoragePaths.SHARE_IMAGE_NAME, false);
                    if (saveDir != null) {
                        shareImage(saveDir + StoragePaths.SHARE_IMAGE_NAME);
                    }
                } else {
                    ToastUtils.showToast("未安装微信客户端...");
                }
            }
        });
        tv_mdm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }

                // Passes the poster data on to the invitation screen; "url" is null if the
                // promotion URL has not arrived.
                Intent intent = new Intent(ChallengeShareActivity.this,ChallengeMDMInvitation.class);
                intent.putExtra("cover",coverUrl);
                intent.putExtra("name",challengeName);
                intent.putExtra("price",price);
                intent.putExtra("url",shareUrl);
                intent.putExtra("trophyType",trophyType);
                startActivity(intent);

            }
        });
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastDoubleClick()){
                    return;
                }

                finish();
            }
        });
    }

    private void loadPromoQrCode() {
        // The QR code is built only when the response succeeds with data holding a non-empty url.
        // A success with null data does nothing, and an unsuccessful response shows the same toast
        // as onError.
        ApiClient.getInstance().create(BrideLiaApi.class).getPromoQRcode(UserModel.getUserModel().getMemberId(), "10", challengeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<GetPromoQRcodeModel>() {
            @Override
            public void onNext(GetPromoQRcodeModel getMyPackageModel) {
                if (getMyPackageModel.success) {
                    if (getMyPackageModel.data == null ) {
                        return;
                    }
                     shareUrl = getMyPackageModel.data.url;
                    if (shareUrl != null && !shareUrl.equals("")){
                        // The URL is encoded as a 600x600 QR bitmap, and ImageUtils.addLogo
                        // combines it with the R.mipmap.icon_logo bitmap before display.
                        Bitmap qrcode = ImageUtils.createQrCode(shareUrl,600,600);

                        Bitmap headBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);

                        sdv_qr.setImageBitmap(ImageUtils.addLogo(qrcode, headBmp));
                    }
                } else {
                    Toast.makeText(ChallengeShareActivity.this, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(ChallengeShareActivity.this, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Writes bitmap as a JPEG at quality 90 into the DCIM/Camera folder of external storage under
     * name, replacing any file of that name. On failure it clears saveDir, shows a toast and
     * returns before the media scan. The finally block closes the stream and recycles the bitmap
     * in both cases, so the bitmap cannot be used after this call.
     */
    public   void saveBitmap(Bitmap bitmap, String name, boolean showToast) {
        File file = null;
        saveDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

        FileOutputStream fos = null;
        try {
            file = new File(saveDir, name);
            String fileName = file.toString();
            fos = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

        } catch (Exception e) {
            e.printStackTrace();
            saveDir = null;
            ToastUtils.showToast("图片保存失败");
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Broadcasts a media scan for the new file so gallery apps can list it; with showToast
        // false the share path saves silently.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        if (showToast){
            ToastUtils.showToast("图片保存成功");
        }
    }

    /**
     * Each callback logs the platform; onResult, onError and onCancel also show a toast for
     * success, failure or cancellation.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showToast("分享取消");
        }
    };

    /**
     * Wraps the saved file in a UMImage and shares it to SHARE_MEDIA.WEIXIN, with shareListener
     * reporting the outcome.
     */
    private void shareImage(String imagePath) {
        UMImage image = new UMImage(this, new File(imagePath));
        new ShareAction(this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }
}
