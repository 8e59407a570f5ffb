/*
 * Lets the user pick one image with MultiImageSelector, keeps its path in imagePath and uploads it
 * with OssUploadTask under the key from objectKey. Progress, success and failure are turned into
 * text and posted to the UI thread through showProgress before tv_progress is changed. The getUrl
 * button only joins OssConstants.bucketUrl with the current key, whether or not an upload has
 * happened. dele clears the path, the preview and the status text.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.oss.OssConstants;
import com.bridelia.net.oss.OssUploadCallback;
import com.bridelia.net.oss.OssUploadTask;

import java.io.File;
import java.util.ArrayList;
import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Puts one picture into the object store: select picks it, btn uploads it under the name typed in
 * et (or its file name) with the progress in tv_progress, getUrl shows its address, dele drops the
 * picked picture.
 */
public class ImageUploadAty extends BaseActivity {

    /**
     * The request code that onActivityResult checks to recognise the picker's answer.
     */
    private static final int REQUEST_PICK_IMAGE = 1;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.dele)
    Button dele;
    @BindView(R.id.getUrl)
    Button get;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.select)
    Button select;
    @BindView(R.id.et)
    EditText et;

    /**
     * Null until a picture is picked, and set back to null by dele; upload refuses to run while it
     * is null.
     */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_upload);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn, R.id.dele, R.id.getUrl, R.id.select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select:
                // No camera and single selection. The empty origin list means nothing is
                // preselected, so the result holds at most the one new pick.
                MultiImageSelector.create(this).showCamera(false).single().origin(new ArrayList<String>()).start(this, REQUEST_PICK_IMAGE);
                break;
            case R.id.btn:
                upload();
                break;
            case R.id.getUrl:
                // This only builds the text from the current key. For example, an empty et and a
                // picked /a/b/pic.jpg give bucketUrl + "/pic.jpg".
                tvProgress.setText(OssConstants.bucketUrl + "/" + objectKey());
                break;
            case R.id.dele:
                imagePath = null;
                iv.setImageDrawable(null);
                tvProgress.setText("");
                break;
        }
    }

    /** The name typed in et, else the picked file's name. */
    private String objectKey() {
        String name = et.getText().toString().trim();
        // The typed name is trimmed first. "  " with imagePath /x/y/img.png gives "img.png". With
        // no picked path and an empty et the key is the empty string.
        return TextUtils.isEmpty(name) && imagePath != null ? new File(imagePath).getName() : name;
    }

    private void upload() {
        // Without a picked image a prompt is shown and no task is created.
        if (imagePath == null) {
            tvProgress.setText("请先选择图片");
            return;
        }
        // The task gets the application context, so it does not hold on to this activity; "okdi"
        // is passed as given.
        new OssUploadTask(getApplicationContext(), "okdi", objectKey(), imagePath).upload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                // Whole-number percent from long division: 512 of 2048 bytes gives 25%. A total
                // size of 0 shows 100% instead of dividing by zero.
                showProgress((totalSize == 0 ? 100 : currentSize * 100 / totalSize) + "%");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                showProgress("上传成功");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                showProgress("上传失败");
            }
        });
    }

    private void showProgress(final String text) {
        // All callback text goes through here, so tvProgress is only touched on the UI thread,
        // whichever thread the upload reports on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvProgress.setText(text);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own request with RESULT_OK and a data intent is handled; a cancelled
        // pick keeps the previous image.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                // Single mode is used, so only the first path of "select_result" is taken.
                imagePath = paths.get(0);
                // The file is decoded at full size; when it cannot be decoded, decodeFile returns
                // null and the preview is left empty.
                iv.setImageBitmap(BitmapFactory.decodeFile(imagePath));
            }
        }
    }
}
