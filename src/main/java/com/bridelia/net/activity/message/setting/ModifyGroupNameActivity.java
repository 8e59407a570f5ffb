/*
 * Edits the group name and optionally picks one new avatar image. Saving first uploads any picked
 * image, then sends the name together with the image URL. When no image was picked, the existing
 * logo URL from the intent is sent instead.
 */
package com.bridelia.net.activity.message.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ImagePathAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.model.UploadModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ClearEditText;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改群名称和头像: the group's ("groupId") name, and a new avatar picked from the gallery; saving
 * uploads the avatar as ReportAlertActivity uploads its images, then sends both.
 */
public class ModifyGroupNameActivity extends VideoActionBarActivity {

    /**
     * Ties the image picker's result back to onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.et_group_name)
    ClearEditText etGroupName;
    @BindView(R.id.tv_add_picture)
    TextView tvAddPicture;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    private String groupId;
    /**
     * Holds at most one path, because the picker is limited to one image. Each new pick replaces
     * the old one.
     */
    private final ArrayList<String> picked = new ArrayList<>();
    private ImagePathAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_name);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("修改群资料");
        groupId = getIntent().getStringExtra("groupId");
        etGroupName.setText(getIntent().getStringExtra("groupName"));
        rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ImagePathAdapter(R.layout.item_image_path, picked);
        rvImg.setAdapter(imageAdapter);
        // The save button ignores fast double taps so the update is not sent twice.
        setRightButtonWithListener("保存", R.color.base_FF3D6F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick()) {
                    save();
                }
            }
        });
    }

    private void save() {
        String name = etGroupName.getText().toString().trim();
        // A blank or whitespace-only name stops the save before any upload.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(mContext, "请输入群名称");
            return;
        }
        // Without a new image, the current logo URL is resent so the avatar stays unchanged.
        if (picked.isEmpty()) {
            send(name, getIntent().getStringExtra("groupLogoUrl"));
            return;
        }
        // The multipart form carries the file name tag "groupImg" and the uploader's member id
        // next to the image part.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("fileName", RequestBody.create(null, "groupImg"));
        params.put("memberId", RequestBody.create(null, UserModel.getUserModel().getMemberId()));
        final String groupName = name;
        ApiClient.getInstance().create(BrideLiaApi.class)
                .upload(RequestBody.create(MediaType.parse("multipart/form-data"), "group avatar"), ClickUtils.toMultipartParts(picked), params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void a_(Object value) {
                UploadModel model = (UploadModel) value;
                // On success, model.data is sent as the avatar URL together with the name. On
                // failure the server's message is shown and nothing is updated.
                if (model.success) {
                    send(groupName, model.data);
                } else {
                    ToastUtils.show(mContext, model.message);
                }
            }

            @Override
            public void a(Throwable e) {
                e.printStackTrace();
                // Network or parse failures show the generic connection message and leave the
                // group unchanged.
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    private void send(String name, String imgUrl) {
        // The name and the image URL go in one request, and the screen closes only after it
        // succeeds.
        GroupRequests.send(this, GroupRequests.post(ApiUrls.UPDATE_GROUP_INFO, groupId).params("communityName", name).params("communityImgUrl", imgUrl), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                ToastUtils.show(mContext, "修改成功");
                finish();
            }
        });
    }

    @OnClick({R.id.tv_add_picture})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add_picture) {
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(true);
            selector.count(1);
            selector.start(this, REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data or no list, so the previous pick is kept.
        if (requestCode == REQUEST_IMAGE && data != null && data.getStringArrayListExtra("select_result") != null) {
            // Clears before adding, so a new pick replaces the earlier one rather than adding a
            // second image.
            picked.clear();
            picked.addAll(data.getStringArrayListExtra("select_result"));
            imageAdapter.notifyDataSetChanged();
        }
    }
}
