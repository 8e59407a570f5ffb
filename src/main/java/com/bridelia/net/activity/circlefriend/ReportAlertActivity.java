/*
 * Shows a report form for one item described by intent extras and sends the report in one or two
 * network steps. The reason list is fetched on creation, and picking a reason sets selectedReason
 * and reveals the free-text box. Chosen images live in selectedImages, which the picker result
 * replaces and which showImages redraws as tiles. On submit, an empty image list goes straight to
 * submitComplain with an empty string; otherwise uploadImages runs first and passes the server's
 * returned data to submitComplain, which closes the screen on success.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.adapter.ReportReasonAdapter;
import com.bridelia.net.model.GetReportReasonListModel;
import com.bridelia.net.model.SubmitComplainModel;
import com.bridelia.net.model.UploadModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.view.CommonDialog;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportAlertActivity extends VideoActionBarActivity {

    private TextView tvTitle;
    private TextView tvContentType;
    private RecyclerView recyclerReasons;
    private ReportReasonAdapter adapter;
    private EditText etReason;
    private TextView btnSubmit;

    /**
     * Stays null until a reason is tapped; the submit handler refuses to proceed while it is null,
     * which is what keeps submitComplain from dereferencing it.
     */
    private GetReportReasonListModel.DataBean selectedReason;

    /**
     * Shared between the picker result, the tile views and the upload, and capped at nine both by
     * the picker and by the add-tile check.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Identifies this screen's picker request; onActivityResult's parameter of the same name
     * shadows it, hence this.requestCode there.
     */
    private final int requestCode = 2;

    private LinearLayout imageContainer;
    private LayoutInflater inflater;

    private String complainObject;
    private String objectId;
    private String objectName;
    private String objectType;
    private String reportedMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_alert);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("举报");

        // Must be set before showImages, which inflates every tile with it.
        inflater = LayoutInflater.from(this);

        initViews();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerReasons.setLayoutManager(linearLayoutManager);

        // With the list still empty this draws only the trailing add tile.
        showImages(selectedImages);

        loadReportReasons();
        setListeners();

    }

    private void initViews() {
        // The launching intent must supply complainObject, since the equals calls below are made
        // on it directly.
        complainObject = getIntent().getStringExtra("complainObject");
        objectId = getIntent().getStringExtra("objectId");
        objectName = getIntent().getStringExtra("objectName");
        objectType = getIntent().getStringExtra("objectType");
        reportedMemberId = getIntent().getStringExtra("reportedMemberId");

        tvTitle = (TextView) findViewById(R.id.title_name);
        tvContentType = (TextView) findViewById(R.id.content_type);
        recyclerReasons = (RecyclerView) findViewById(R.id.recycler_reason_list);
        etReason = (EditText) findViewById(R.id.reason_content);
        btnSubmit = (TextView) findViewById(R.id.btn_submit);
        imageContainer = (LinearLayout) findViewById(R.id.id_gallery);

        tvTitle.setText(objectName);
        // Only the values 1, 2 and 3 set a label; any other value leaves the content type text as
        // the layout defines it.
        if (complainObject.equals("1")) {
            tvContentType.setText("帖子");
        } else if (complainObject.equals("2")) {
            tvContentType.setText("音乐");
        } else if (complainObject.equals("3")) {
            tvContentType.setText("话题");
        }
    }

    private void setListeners() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (selectedReason == null) {
                    Toast.makeText(mContext, "请选择举报类型～！", Toast.LENGTH_LONG).show();
                    return;
                }
                // With no images the upload step is skipped and the complaint is sent with an
                // empty image string.
                if (selectedImages.size() == 0) {
                    submitComplain("");
                } else {
                    uploadImages(selectedImages);
                }
            }
        });
    }


    public void loadReportReasons() {
        BrideLiaApi api = ApiClient.getInstance().create(BrideLiaApi.class);

        // Requests the first page with up to 50 reasons; the network call runs on an I/O thread
        // and the result is delivered on the main thread so views can be touched.
        api.getReportReasonList(1, 50).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {

            @Override
            public void a_(Object value) {
                GetReportReasonListModel model = (GetReportReasonListModel) value;

                if (model.success) {
                    // The adapter is built only on the first successful load; a later successful
                    // call keeps the existing adapter and its data.
                    if (adapter == null) {
                        adapter = new ReportReasonAdapter(model);
                        recyclerReasons.setAdapter(adapter);
                        adapter.setOnReasonSelectedListener(reasonListener);
                    }
                } else {
                    Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Initialized with the instance, before onCreate runs, so it is already non-null when the load
     * callback attaches it to the adapter.
     */
    ReportReasonAdapter.OnReasonSelectedListener reasonListener = new ReportReasonAdapter.OnReasonSelectedListener() {

        @Override
        public void onReasonSelected(int pos, GetReportReasonListModel.DataBean reason) {
            // The adapter records the tapped position and redraws so only that row shows as
            // selected.
            adapter.setSelectedPosition(pos);
            adapter.refresh();
            selectedReason = reason;

            etReason.setVisibility(View.VISIBLE);
        }
    };

    public void uploadImages(ArrayList<String> images) {
        // This part carries only the fixed text; the images themselves travel as the multipart
        // parts built from the path list.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), "This is a description");

        Map<String, RequestBody> params = new HashMap<>();
        params.put("fileName", RequestBody.create(null, "returnGoods"));
        // The current member id is sent with the upload alongside the fileName field.
        params.put("memberId", RequestBody.create(null, UserModel.getUserModel().getMemberId()));

        // The dialog blocks the form during the upload and is closed in both callbacks, success or
        // failure.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("上传图片中...");
        loadingDialog.show();

        BrideLiaApi api = ApiClient.getInstance().create(BrideLiaApi.class);
        api.upload(requestFile, ClickUtils.toMultipartParts(images), params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void a_(Object value) {
                UploadModel model = (UploadModel) value;

                if (model.success) {
                    // The upload's returned data is passed unchanged as the images argument of the
                    // complaint.
                    submitComplain(model.data);
                } else {
                    Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                }
                loadingDialog.close();
            }

            @Override
            public void a(Throwable e) {
                loadingDialog.close();
                e.printStackTrace();
                Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent, such as when the picker is cancelled, leaves the current selection
        // untouched.
        if (requestCode == this.requestCode && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result != null) {
                // The picker was seeded with the current list, so its result is the full new
                // selection and replaces the old one rather than adding to it.
                selectedImages.clear();
                selectedImages.addAll(result);

                showImages(selectedImages);
            }
        }
    }

    private void openImageSelector() {
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(true);
        // Nine matches the tile limit in showImages, past which no add tile is drawn.
        selector.count(9);
        selector.multi();
        selector.origin(selectedImages);
        selector.start(this, requestCode);
    }

    private void showImages(ArrayList<String> images) {
        // Every call rebuilds all tiles from scratch, so tiles always mirror the list passed in.
        imageContainer.removeAllViews();

        // Reject the whole selection if any image is larger than 5
        for (int i = 0; i < images.size(); i++) {
            final File file = new File(images.get(i));
            try {
                // For example, a 6.2 MB file at index 1 exceeds 5, so the toast names it,
                // selectedImages is emptied and the check stops; callers here pass selectedImages
                // itself, so the display loop below then draws nothing and only the add tile
                // remains.
                double fileOrFilesSize = ClickUtils.getSizeInMb(ClickUtils.getFileSize(file));
                if (fileOrFilesSize > 5) {
                    Toast.makeText(mContext, "您有图片过大" + file.getName() + "，请处理后再上传", Toast.LENGTH_LONG).show();
                    imageContainer.removeAllViews();
                    selectedImages.clear();
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < images.size(); i++) {
            View root = inflater.inflate(R.layout.item_image, imageContainer, false);
            SimpleDraweeView iv = (SimpleDraweeView) root.findViewById(R.id.item_img);

            // The index is copied to a final local so the delete dialog can use it; it is valid
            // only until the next redraw, which renumbers the tiles.
            final int position = i;

            Glide.with(ReportAlertActivity.this).load(images.get(i)).override(200, 200).centerCrop().placeholder(R.mipmap.ic_preloading).into(iv);
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CommonDialog dialog = new CommonDialog(ReportAlertActivity.this, R.style.dialog, "是否删除照片？", new CommonDialog.CommonDialogListener() {

                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                // Removes by index; with three images, deleting index 1 and
                                // redrawing moves the old index 2 to index 1.
                                selectedImages.remove(position);
                                showImages(selectedImages);
                            }
                        }
                    }).setTitleText("删除照片");
                    dialog.show();
                }
            });

            imageContainer.addView(root);
        }


        // Trailing "add" tile that opens the image picker
        if (images.size() < 9) {
            // Reuses the image tile layout, but this tile loads no picture and opens the picker
            // instead of offering deletion.
            View root = inflater.inflate(R.layout.item_image, imageContainer, false);
            ImageView iv = (ImageView) root.findViewById(R.id.item_img);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImageSelector();
                }
            });
            imageContainer.addView(root);
        }
    }

    public void submitComplain(String images) {
        BrideLiaApi api = ApiClient.getInstance().create(BrideLiaApi.class);

        // Sends the reporter's member id, real name and mobile from the stored user, the reported
        // item's details taken from the intent, the chosen reason, the typed text, and the image
        // string.
        api.submitComplain(UserModel.getUserModel().getMemberId(),
                UserModel.getUserModel().getRealname(),
                UserModel.getUserModel().getMobile(),
                complainObject,
                objectId,
                objectName,
                objectType,
                reportedMemberId,
                selectedReason.id,
                selectedReason.reasonText,
                etReason.getText().toString(),
                images).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {

            @Override
            public void a_(Object value) {
                SubmitComplainModel model = (SubmitComplainModel) value;

                if (model.success) {
                    Toast.makeText(mContext, "举报成功～！", Toast.LENGTH_LONG).show();
                    // The screen closes only after a successful report; on failure the form stays
                    // open with its inputs so the user can retry.
                    finish();
                } else {
                    Toast.makeText(mContext, model.message, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
            }
        });
    }
}
