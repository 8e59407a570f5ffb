/*
 * Shows a full-screen, zoomable preview of a challenge cover, lets the user replace it by taking
 * or picking a photo, and hands the chosen cover back to the caller. The first URL from the
 * launching intent is shown until a new image arrives. The more button opens a bottom sheet that
 * sets TakePhoto to crop at 980x980 and compress, then starts camera capture or a gallery pick.
 * TakePhoto reports back through takeSuccess, which swaps coverUrl and reloads the preview. The
 * TakePhoto instance is wrapped so its calls pass through invoke for runtime permission checks; a
 * waiting call is kept in pendingRequest until onRequestPermissionsResult resumes it.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import com.bridelia.net.R;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 封面预览
 */
public class ChallengeCoverActivity extends AppCompatActivity implements TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {

    private PhotoView photoView;
    private ImageView moreView;
    private ImageView backView;
    /**
     * Cover currently shown and returned to the caller. It starts as the first intent URL and
     * becomes the compressed local path after a successful pick.
     */
    private String coverUrl;
    private List<String> imageUrls;
    /**
     * Set by invoke only when the permission check answers WAIT, then passed to the permission
     * result handler so that call can continue.
     */
    private InvokeParam pendingRequest;//权限申请方法
    /**
     * Permission-checking proxy around TakePhotoImpl. It stays null until getPresenter runs, and
     * the dialog handlers read this field directly, so onCreate must create it first.
     */
    private TakePhoto presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created and restored before super.onCreate so TakePhoto's saved state is back before any
        // result arrives; this call also sets presenter for the click handlers.
        getPresenter().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_cover);
        moreView = (ImageView) findViewById(R.id.iv_more);
        photoView = (PhotoView) findViewById(R.id.iv_photo);
        backView = (ImageView) findViewById(R.id.iv_back);
        loadCover();
    }

    private void loadCover() {
        // Requires an "imgUrl" string list with at least one entry, because element 0 is read
        // straight away.
        imageUrls = getIntent().getStringArrayListExtra("imgUrl");
        coverUrl = imageUrls.get(0);
        Glide.with(this).load(coverUrl)
                .error(R.mipmap.icon_message_imageloader_error_bg)
                .placeholder(R.mipmap.icon_message_imageloader_error_bg)
                .into(photoView);

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showImageSourceDialog();

            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // Returns the current cover, either the original URL or the new local path, under
                // result code 6. onBackPressed does the same, so both exits report the same value.
                intent.putExtra("mCoverImage", coverUrl);
                setResult(6, intent);
                finish();
            }
        });
    }

    /**
     * 选择封面图片来源的弹窗
     */
    private void showImageSourceDialog() {
        // A new timestamped file in the external storage temp folder each time the sheet opens.
        // Capture and gallery both write their cropped result to this one URI.
        File cropImgFile = new File(Environment.getExternalStorageDirectory(), "/temp/"
                + System.currentTimeMillis() + ".jpg");
        // Creates the temp folder on first use so the crop output has a place to be written.
        if (!cropImgFile.getParentFile().exists())
            cropImgFile.getParentFile().mkdirs();
        final Uri uri = Uri.fromFile(cropImgFile);
        NiceDialog.init()
                .setLayoutId(R.layout.popup_normal)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final com.othershe.nicedialog.BaseNiceDialog dialog) {
                        //取消
                        holder.setOnClickListener(R.id.tv_cancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        //拍照
                        holder.setOnClickListener(R.id.tv_first, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Compression is configured before the pick starts. 980 and 980
                                // give a longest side of 980 px, and 200 * 1024 caps the file at
                                // 204800 bytes.
                                applyUploadConfig(980, 980, 200 * 1024);
                                TakePhotoOptions.Builder takePhotoOpt = new TakePhotoOptions.Builder();
                                takePhotoOpt.setCorrectImage(true);
                                presenter.setTakePhotoOptions(takePhotoOpt.create());
                                // Captures a camera photo, then crops it into uri at 980x980; the
                                // outcome arrives later through onActivityResult and takeSuccess.
                                presenter.onPickFromCaptureWithCrop(uri, buildSizeOptions(980, 980));
                            }
                        });
                        //从相册中选择
                        holder.setOnClickListener(R.id.tv_second, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                applyUploadConfig(980, 980, 200 * 1024);
                                TakePhotoOptions.Builder takePhotoOpt = new TakePhotoOptions.Builder();
                                takePhotoOpt.setWithOwnGallery(false);
                                presenter.setTakePhotoOptions(takePhotoOpt.create());
                                presenter.onPickFromGalleryWithCrop(uri, buildSizeOptions(980, 980));
                            }
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * destHeightMax is passed to setMaxSize, so it is a file size limit in bytes, not a height;
     * maxPixel takes the larger of the two sides.
     */
    private void applyUploadConfig(int destWidth, int destHeight, int destHeightMax) {
        org.devio.takephoto.compress.CompressConfig configuration = new org.devio.takephoto.compress.CompressConfig.Builder()
                .setMaxSize(destHeightMax)
                .setMaxPixel(destWidth < destHeight ? destHeight : destWidth)
                .create();
        // Raw files are not reserved, so only the compressed copy is expected afterwards, which is
        // the path takeSuccess reads.
        configuration.enableReserveRaw(false);
        presenter.onEnableCompress(configuration, true);
    }

    private org.devio.takephoto.model.CropOptions buildSizeOptions(int destWidth, int destHeight) {
        org.devio.takephoto.model.CropOptions.Builder options = new org.devio.takephoto.model.CropOptions.Builder();
        options.setOutputX(destWidth)
                .setOutputY(destHeight);
        // Turns off TakePhoto's built-in cropper.
        options.setWithOwnCrop(false);
        return options.create();
    }

    @Override
    public void takeSuccess(TResult tResult) {
        // Relies on compression having been enabled in applyUploadConfig. The compressed path
        // replaces coverUrl, so that path is what is returned on exit.
        coverUrl = tResult.getImage().getCompressPath();
        Glide.with(this).load(coverUrl)
                .error(R.mipmap.icon_message_imageloader_error_bg)
                .placeholder(R.mipmap.icon_message_imageloader_error_bg)
                .into(photoView);
    }

    @Override
    public void takeFail(TResult tResult, String error) {
    }

    public TakePhoto getPresenter() {
        if (presenter == null) {
            // The invocation handler routes TakePhoto calls through invoke on this activity for
            // permission checks, and TakePhotoImpl reports results back to this activity as the
            // listener.
            presenter = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return presenter;
    }

    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam pendingRequest) {
        org.devio.takephoto.permission.PermissionManager.TPermissionType result = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of((this)), pendingRequest.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(result)) {
            // Only a WAIT result is remembered; the returned type tells the handler whether to go
            // ahead now.
            this.pendingRequest = pendingRequest;
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the grant outcome and the stored pendingRequest back to TakePhoto so a call held
        // during the permission prompt can continue.
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(ChallengeCoverActivity.this, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingRequest, this);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so camera, gallery and crop results reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getPresenter().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the caller always gets result code 6 with the
        // current cover.
        Intent intent = new Intent();
        intent.putExtra("mCoverImage", coverUrl);
        setResult(6, intent);
        finish();
    }
}
