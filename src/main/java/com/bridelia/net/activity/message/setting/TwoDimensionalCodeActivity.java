/*
 * Builds a shareable QR card for either a group or the signed-in user, chosen by whether
 * "qr_code_type" equals "group_qr_code". onCreate fills the name, avatar and caption from the
 * intent extras or from UserModel. It then asks the server for the promo link and, on the main
 * thread, encodes it as a 600 by 600 QR bitmap with the app logo added. Both buttons first render
 * the lay_qr layout to a file. Sharing sends that file through a chooser, saving inserts it into
 * the media store, and a failed render stops both with a toast.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.GetPromoQRcodeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ImageUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleImageView;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 二维码名片: the QR card of a group ("qr_code_type" group_qr_code, with "groupId", "groupName",
 * "groupLogoUrl") or of the user (the mine pages open it): the share link the server makes, drawn
 * as a QR code with the logo, to share or to save.
 */
public class TwoDimensionalCodeActivity extends VideoActionBarActivity {

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.lay_qr)
    RelativeLayout lay_qr;
    @BindView(R.id.civ_group_photo)
    CircleImageView civGroupPhoto;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.iv_erwei_code)
    ImageView ivErweiCode;
    @BindView(R.id.tv_qr_text)
    TextView tvQrText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_dimensional_code);
        ButterKnife.bind(this);
        showBackButton();
        // Any other type, or a missing one, falls back to the user's own card.
        boolean group = "group_qr_code".equals(getIntent().getStringExtra("qr_code_type"));
        setCenterHtmlTitle(group ? "群二维码" : "我的二维码");
        tvGroupName.setText(group ? getIntent().getStringExtra("groupName") : UserModel.getUserModel().getRealname());
        Glide.with(this).load(group ? getIntent().getStringExtra("groupLogoUrl") : UserModel.getUserModel().getImgUrl())
                .placeholder(R.mipmap.ic_preloading).into(civGroupPhoto);
        tvQrText.setText(group ? "扫一扫二维码，加入本群" : "扫一扫二维码，加我为好友");
        // The promo link of the group (source "2", the group's id) or of the user (source "1").
        ApiClient.getInstance().create(BrideLiaApi.class)
                .getPromoQRcode(UserModel.getUserModel().getMemberId(), group ? "2" : "1", group ? getIntent().getStringExtra("groupId") : "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<GetPromoQRcodeModel>() {
            @Override
            public void onNext(GetPromoQRcodeModel model) {
                // The code is drawn only for a successful reply with a non-empty url. Any other
                // reply shows the connection-failure toast.
                if (model.success && model.data != null && model.data.url != null && !model.data.url.isEmpty()) {
                    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
                    // The logo is decoded from resources on each reply and added on top of the
                    // generated 600 by 600 code.
                    ivErweiCode.setImageBitmap(ImageUtils.addLogo(ImageUtils.createQrCode(model.data.url, 600, 600), logo));
                } else {
                    ToastUtils.show(R.string.connect_to_server_fail);
                }
            }

            @Override
            public void a(Throwable e) {
                // Logs the throwable and shows the same toast as an unusable reply.
                e.printStackTrace();
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    @OnClick({R.id.tv_toShare, R.id.tv_toSave_img})
    public void onViewClicked(View view) {
        // Double taps are dropped before the card is rendered.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Both actions use this one render of the lay_qr layout rather than the QR bitmap alone,
        // and a null path means the render could not be saved.
        String path = ImageUtils.saveViewToFile(this, lay_qr);
        if (path == null) {
            ToastUtils.show(mContext, "图片保存失败");
        } else if (view.getId() == R.id.tv_toShare) {
            // The file goes out as an image/png file Uri through a system chooser.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path))), "分享二维码"));
        } else {
            try {
                // insertImage adds the file's image to the media store under the file's name. A
                // FileNotFoundException reports failure instead.
                MediaStore.Images.Media.insertImage(getContentResolver(), path, new File(path).getName(), null);
                ToastUtils.show(mContext, "图片保存成功");
            } catch (java.io.FileNotFoundException e) {
                ToastUtils.show(mContext, "图片保存失败");
            }
        }
    }
}
