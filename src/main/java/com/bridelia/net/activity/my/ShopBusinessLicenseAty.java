/*
 * Lets a user pick or photograph a picture for a shop application, checks it for a QR code,
 * uploads it and returns the resulting URL to the caller. The intent's extras choose the title and
 * upload category, and may supply an existing image to preview. The photo library is wrapped in a
 * permission proxy; it crops the image and reports back through takeSuccess, which starts a
 * background QR scan. Only a picture that passed the scan can be uploaded. Upload callbacks go
 * through a Handler, which closes the loading dialog and, on success, finishes the activity with
 * the URL and type as result extras.
 */
package com.bridelia.net.activity.my;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.oss.OssUploadCallback;
import com.bridelia.net.oss.OssUploadTask;
import com.bridelia.net.utils.FileTypeUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.QrCodeDetector;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.upload.ObsUploader;
import com.bridelia.net.view.ChoicePopup;
import com.obs.services.exception.ObsException;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;

/**
 * 入驻店铺 上传 营业执照 或 店面照片
 */
public class ShopBusinessLicenseAty extends VideoActionBarActivity implements org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.lin_inform)
    LinearLayout linInform;
    @BindView(R.id.tv_up_load)
    TextView tvUpLoad;
    /**
     * Created lazily by getPhotoSelector, which onCreate calls first. The dialog listener uses
     * this field directly and relies on that.
     */
    private org.devio.takephoto.app.TakePhoto photoSelector;
    private String imagePath;
    /**
     * Permission request that invoke stores while the user is being asked;
     * onRequestPermissionsResult resumes it.
     */
    private InvokeParam pendingPermissionRequest;
    private String fileName;
    private String audioFileName;
    private LoadingDialog loadingDialog;
    /**
     * Crop output size in pixels, and the byte limit that displayImage uses: 200 * 1024 = 204800
     * bytes.
     */
    private final int MAX_WIDTH = 480;
    private final int MAX_HEIGHT = 360;
    private final int MAX_FILE_SIZE = 200 * 1024;//byte
    private final int MSG_IMAGE_PROCESSED = 0x20;
    /**
     * 上传成功
     */
    private static final int MSG_UPLOAD_SUCCESS = 0x07;
    /**
     * 上传失败
     */
    private static final int MSG_UPLOAD_FAILURE = 0x06;
    private static final int LICENSE_UPLOAD_TYPE = 5;
    /**
     * True from the moment a picture is taken until the scan clears it. While it is true, the
     * upload button refuses to upload.
     */
    private boolean hasQrCode;
    private String uploadedUrl;
    /**
     * The same keys serve the incoming intent and the result intent, so the caller reads back the
     * keys it sent.
     */
    public static String EXTRA_LICENSE_URL = "business_license_url";
    public static String EXTRA_URL_TYPE = "business_url_type";
    /**
     * Category read from the intent, or -1 when it is absent. It picks the title and uploadType,
     * and it is echoed back in the result.
     */
    private int licenseType;
    /**
     * 上传 店铺 营业执照
     */
    public static final int TYPE_BUSINESS_LICENSE = 8;
    /**
     * 上传 店铺 店铺照片
     */
    public static final int TYPE_STORE_PHOTO = 9;
    /**
     * Category passed to ObsUploader. It stays 0 when licenseType matches neither constant.
     */
    private int uploadType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo library restores its own saved state before the activity's setup runs.
        getPhotoSelector().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_business_license);
        ButterKnife.bind(this);
        // Must run before initTitleAndType, because this is where licenseType is read from the
        // intent.
        showExistingImage();
        initTitleAndType();
    }

    private void showExistingImage() {
        String licenseUrl = getIntent().getStringExtra(EXTRA_LICENSE_URL);
        licenseType = getIntent().getIntExtra(EXTRA_URL_TYPE, -1);
        // With a URL, the preview replaces the prompt layout; without one, the prompt stays
        // visible.
        if (!StringUtils.isEmpty(licenseUrl)) {
            ivImage.setVisibility(View.VISIBLE);
            linInform.setVisibility(View.GONE);
            Glide.with(this).load(licenseUrl).into(ivImage);
        }
    }

    private void initTitleAndType() {
        showBackButton();
        // Example: an intent carrying TYPE_STORE_PHOTO (9) sets uploadType to 6 and the store
        // photo title. Any other value, including the default -1, leaves the title unset.
        switch (licenseType) {
            case TYPE_BUSINESS_LICENSE:
                setCenterHtmlTitle("营业执照");
                uploadType = LICENSE_UPLOAD_TYPE;
                break;
            case TYPE_STORE_PHOTO:
                uploadType = 6;
                setCenterHtmlTitle("店面照片");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_image, R.id.lin_inform, R.id.tv_up_load})
    public void onViewClicked(View view) {
        // A click that comes too soon after the previous one is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lin_inform:
            case R.id.iv_image:
                showImagePickerDialog();
                break;
            case R.id.tv_up_load:
                // There are three outcomes. With no path (nothing picked yet, or the path was
                // cleared after a QR code was found), the user is prompted. While a scan is
                // pending or positive, the upload is refused. Otherwise a dialog that blocks the
                // back key is shown and the upload starts.
                if (!StringUtils.isEmpty(imagePath)) {
                    if (hasQrCode) {
                        ToastUtils.showToast("图片中含有二维码,请重新上传……");
                    } else {
                        loadingDialog = new LoadingDialog(this).setLoadingText("正在上传……")
                                .setInterceptBack(true);
                        loadingDialog.show();
                        uploadToObs(imagePath);
                    }
                } else {
                    ToastUtils.showToast("未选择上传图片");
                }
                break;
        }
    }

    /**
     * oss上传图片/音频
     */
    private void uploadToOss(String imgFilePath) {
        // When the file does not exist, the method returns without starting an upload or posting
        // any message.
        File file = new File(imgFilePath);
        if (!file.exists()) {
            return;
        }

        //判断文件是音频还是图片
        boolean isAudioType = FileTypeUtils.isAudioFile(imgFilePath);

        // fileName stays empty when the path is not a regular file; otherwise both branches use
        // the bare file name.
        fileName = "";
        if (file.isFile()) {

            if (isAudioType) {
                audioFileName = file.getName();
                fileName = audioFileName;
                HttpLogger.logWarn("audioFileSuffix：：：：", audioFileName);
            } else {
                fileName = file.getName();
                HttpLogger.logWarn("imgFileSuffix：：：：", fileName);
            }
        }

        // Key example: at millis 1000 with file a.jpg, the key is alioss_1000a.jpg. The timestamp
        // keeps repeated uploads of the same name apart.
        String objectKey = "alioss_" + System.currentTimeMillis() + fileName;
        OssUploadTask uploadTask = new OssUploadTask(getApplicationContext(), "okdi", objectKey, imgFilePath);

        if (checkInitialized(uploadTask)) {
            uploadTask.upload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onProgress(PutObjectRequest request, long current, long max) {
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    HttpLogger.logWarn("onSuccess：：：：", "onSuccess::上传成功！");

                    uploadedUrl = "http://oss-bucket.example/" + objectKey;
                    Message message = new Message();
                    message.what = MSG_UPLOAD_SUCCESS;
                    // The success message is posted 500 ms late, while a failure is sent at once.
                    handler.sendMessageDelayed(message, 500);
                }

                @Override
                public void onFailure(PutObjectRequest request,
                                      ClientException clientException,
                                      ServiceException serviceException) {
                    HttpLogger.logWarn("onFailure：：：：", "onFailure::上传失败！");
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILURE);
                }
            });
        }
    }

    /**
     * Uploads the specified image via ObsUploader.
     */
    private void uploadToObs(String imagePath) {
        // The callbacks only store the URL and post messages; all UI work happens in the handler.
        ObsUploader obsUploader = new ObsUploader(imagePath, uploadType);
        obsUploader.setListener(new ObsUploader.ObsUploadCallback() {
            @Override
            public void onSuccess(String url) {
                HttpLogger.logWarn("onSuccess：：：：", "onSuccess::上传成功！");
                uploadedUrl = url;
                Message message = new Message();
                message.what = MSG_UPLOAD_SUCCESS;
                handler.sendMessageDelayed(message, 500);

            }

            @Override
            public void onError(ObsException e) {
                HttpLogger.logWarn("onFailure：：：：", "onFailure::上传失败！");
                handler.sendEmptyMessage(MSG_UPLOAD_FAILURE);
            }

            @Override
            public void onProgress(int percentage) {
            }
        });

        obsUploader.start3();
    }


    /**
     * Shows a toast and returns false for null; returns true otherwise.
     */
    private boolean checkInitialized(Object obj) {
        if (obj == null) {
            Toast.makeText(this, "init Samples fail", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Built with the no-argument constructor, so it runs on the thread that created the activity.
     * This lets uploader callbacks arriving from other threads update views and finish the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 上传成功
                 */
                case MSG_UPLOAD_SUCCESS:
                    ToastUtils.showToast("上传成功！");
                    // The null check covers a message that arrives when no dialog was shown.
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    // The caller receives the uploaded URL and the same type it passed in, under
                    // the same extra keys.
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_LICENSE_URL, uploadedUrl);
                    intent.putExtra(EXTRA_URL_TYPE, licenseType);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                /**
                 * 上传失败
                 */
                case MSG_UPLOAD_FAILURE:
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    ToastUtils.showToast("上传失败，请重试！");
                    break;
                case MSG_IMAGE_PROCESSED:
                    ToastUtils.showToast("图片处理完成");
                    break;
            }
        }
    };

    private void showImagePickerDialog() {
        // Each pick gets a new file, named by the current millis, in a temp folder on external
        // storage. Missing parent folders are created, and the file's URI is passed to the library
        // as the output target for the cropped image.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        ChoicePopup choicePopup = new ChoicePopup(this, "从手机相册选择", "拍一张");
        choicePopup.setAnimatorSet(null);
        choicePopup.show();
        choicePopup.setListener(new ChoicePopup.ChoiceClickListener() {
            @Override
            public void onClick(View view) {
                TakePhotoOptions.Builder factory;
                switch (view.getId()) {
                    case R.id.tv_first:
                        factory = new TakePhotoOptions.Builder();
                        // The gallery path turns off the library's own gallery. Both paths turn on
                        // image correction and crop to 480 x 360.
                        factory.setWithOwnGallery(false);
                        factory.setCorrectImage(true);
                        photoSelector.setTakePhotoOptions(factory.create());
                        photoSelector.onPickFromGalleryWithCrop(imageUri, buildSelectorConfig(MAX_WIDTH, MAX_HEIGHT));
                        break;
                    case R.id.tv_second:
                        factory = new TakePhotoOptions.Builder();
                        factory.setCorrectImage(true);
                        photoSelector.setTakePhotoOptions(factory.create());
                        photoSelector.onPickFromCaptureWithCrop(imageUri, buildSelectorConfig(MAX_WIDTH, MAX_HEIGHT));
                        break;
                }
            }
        });
    }

    private void displayImage(int width, int height, int fileSize) {
        // The maximum pixel value is the larger side. For 480 x 360 it is 480, so the longest side
        // of a compressed image is held to that and its size to fileSize bytes; the raw file is
        // not kept.
        org.devio.takephoto.compress.CompressConfig imageInfo =
                new org.devio.takephoto.compress.CompressConfig.Builder()
                        .setMaxSize(fileSize)
                        .setMaxPixel(width < height ? height : width)
                        .create();
        imageInfo.enableReserveRaw(false);
        photoSelector.onEnableCompress(imageInfo, true);
    }

    private org.devio.takephoto.model.CropOptions buildSelectorConfig(int width, int height) {
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);
        builder.setWithOwnCrop(false);
        org.devio.takephoto.model.CropOptions config = builder.create();
        return config;
    }

    public org.devio.takephoto.app.TakePhoto getPhotoSelector() {
        if (photoSelector == null) {
            // The invocation handler wraps the implementation in a proxy that asks this activity's
            // invoke for permission before each call it guards.
            photoSelector = (org.devio.takephoto.app.TakePhoto) TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        return photoSelector;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the library's pending state, so a capture started before the activity is recreated
        // can still finish.
        getPhotoSelector().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    // 系统授权回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result, together with the request stored by invoke, back to the library
        // so the paused operation can continue or fail.
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingPermissionRequest, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        HttpLogger.logWarn("takeSuccess：",
                result.getImage().getOriginalPath());
        // Set before the check runs. hasQrCode stays true until the check finishes, so an upload
        // tapped meanwhile is refused.
        imagePath = result.getImage().getOriginalPath();
        hasQrCode = true;
        Uri imageUri = Uri.parse("file://" + imagePath);
        //去判断是否含有二维码
        new ImageCheckTask().execute();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // On failure the preview is hidden, and imagePath keeps its earlier value.
        ivImage.setVisibility(View.GONE);
        HttpLogger.logDebug("takeFail:", msg);

    }

    @Override
    public void takeCancel() {
        HttpLogger.logDebug("takeCancel:", "操作被取消");
    }

    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam request) {
        org.devio.takephoto.permission.PermissionManager.TPermissionType status = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), request.getMethod());
        // Only a WAIT status is stored: the user is being asked, and the answer arrives later in
        // onRequestPermissionsResult.
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(status)) {
            pendingPermissionRequest = request;
        }
        return status;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The library must see the result first, because it turns gallery, camera and crop results
        // into takeSuccess, takeFail or takeCancel calls.
        getPhotoSelector().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs the QR scan off the main thread and updates the preview when the scan ends.
     */
    private class ImageCheckTask extends AsyncTask<Object, Object, Boolean> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Object[] objects) {
            return checkQrCode(objects);
        }

        synchronized protected Boolean checkQrCode(Object... objects) {
            // The scan result is written straight to the activity's hasQrCode, and the return
            // value is null. Later steps therefore read the field, not the parameter.
            hasQrCode = QrCodeDetector.isQrCodeInFile(imagePath);
            return null;
        }

        @Override
        protected void onPostExecute(Boolean hasQrCode) {
            onQrCodeChecked(hasQrCode);
        }

        protected void onQrCodeChecked(Boolean hasQrCode) {
            super.onPostExecute(hasQrCode);
            // A clean picture is shown in place of the prompt. A picture with a code is discarded
            // by clearing imagePath, so the upload button then reports that nothing is selected.
            if (!ShopBusinessLicenseAty.this.hasQrCode) {
                ivImage.setVisibility(View.VISIBLE);
                linInform.setVisibility(View.GONE);
            } else {
                imagePath = "";
                ivImage.setVisibility(View.GONE);
                linInform.setVisibility(View.VISIBLE);
                ToastUtils.showToast("图片带有二维码，请重新上传");
            }
            // Loads from imagePath, which still points at the picked file only when no code was
            // found.
            Glide.with(ShopBusinessLicenseAty.this).load(imagePath).into(ivImage);
        }
    }
}
