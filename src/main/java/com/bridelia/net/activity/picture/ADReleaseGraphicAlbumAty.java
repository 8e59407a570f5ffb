/*
 * Publishes a post of media items plus product name, price and buy link, built from local file
 * paths passed in by the launching screen. Publishing runs in stages: the click handler validates
 * product name, price and title, checkSensitiveWord has the server vet the title, a confirm dialog
 * picks the review status, uploadFiles and uploadNext push each local file to OSS one at a time,
 * and uiHandler's MSG_PUBLISH rewrites the items to OSS addresses and calls submitPost. The stages
 * share state through fields: upload keys and URLs, the audio key, status, textCounts and the
 * publishing flag, which lets MSG_PUBLISH go out once per run. Buy link and product name are
 * edited on another screen and come back through onActivityResult.
 */
package com.bridelia.net.activity.picture;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.keyboard.visibility.KeyboardVisibility;
import com.bridelia.net.R;
import com.bridelia.net.activity.my.ChangeNickNameActivity;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.oss.OssUploadCallback;
import com.bridelia.net.oss.OssUploadTask;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.DecimalInputFilter;
import com.bridelia.net.utils.FileTypeUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.DrawableCenterTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on VideoActionBarActivity, which supplies showBackButton, setCenterHtmlTitle and the
 * mContext used for the confirm dialog.
 */
public class ADReleaseGraphicAlbumAty extends VideoActionBarActivity {

    /**
     * Taken from IdCounter once, when the class is initialised, and sent to MyHomeAty in the
     * bundle after a successful publish.
     */
    public static final int activityId = IdCounter.nextRequestCode();
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.rl_product_name)
    RelativeLayout rlProductName;
    @BindView(R.id.rl_buy_link)
    RelativeLayout rlBuyLink;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.et_product_price)
    EditText etProductPrice;
    @BindView(R.id.rl_product_price)
    RelativeLayout rlProductPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.tv_buy_link)
    TextView tvBuyLink;

    @BindView(R.id.dtv_toshare)
    DrawableCenterTextView dtvToshare;
    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    /**
     * Name of the last file uploadNext saw that FileTypeUtils reports as audio, null until then.
     * MSG_PUBLISH sends a music URL only when it is set, and onSuccess treats a file as audio when
     * its name equals it.
     */
    private String audioFileName;
    private final int requestCodeCover = 18;
    private final int requestCodeAudio = 19;
    private final int requestCodeTitle = 34;
    private final int requestCodeProduct = 35;
    /**
     * Size of the queue built by the current uploadFiles call, including empty or missing paths
     * that uploadNext later skips; it is the denominator of the progress text.
     */
    private int totalFileCount = 0;
    /**
     * Prefix joined directly to an object key to form its public address, which is why it ends
     * with a slash.
     */
    private String ossBaseUrl = "http://media-bucket.oss.example/";
    /**
     * Created anew by each uploadFiles call; closed on upload failure and whenever the publish
     * request returns.
     */
    private LoadingDialog loadingDialog;
    /**
     * Name of the file uploadNext is uploading now. Uploads run one at a time, so when onSuccess
     * reads it, it still holds that file's name.
     */
    private String fileName;
    /**
     * Set when MSG_PUBLISH is sent, so the empty-queue check in uploadNext and the last-file check
     * in onSuccess send it only once. submitPost clears it on failure replies so the user can
     * publish again.
     */
    private boolean publishing = false;
    private int textCounts = 0;
    /**
     * OSS addresses of each non-audio file uploaded in the current run, in upload order; cleared
     * at the start of every uploadFiles call and sent as pictureUrls.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * The key each uploaded local path went up under, and the audio file's.
     */
    private Map<String, String> uploadedKeys = new HashMap<>();
    /**
     * Object key of the uploaded audio file, joined with ossBaseUrl to form musicUrl.
     */
    private String audioObjectKey;
    private String challengeId, challengeTitle, challengeIntroduce;
    private double latitude, longitude;
    private int jurisdiction;
    /**
     * Review status sent with the post. It starts at "-1"; the confirm dialog sets "0" when the
     * user picks the review button and "-1" otherwise.
     */
    private String status = "-1";

    /**
     * Cover path or address from the intent. Glide shows it, and when it names an existing local
     * file that was uploaded, its upload key gives shareImage.
     */
    private String coverUrl;
    /**
     * Passed to MyHomeAty after publishing; it stays null unless the cover was a local file
     * uploaded in this activity.
     */
    private String shareImage;
    private String buyLinkText;//购买链接内容
    private String commodityName;//商品名称
    private String commodityPrice;//商品价格


    /**
     * Message codes for uiHandler; the values only need to differ from each other.
     */
    private static final int MSG_UPLOAD_PROGRESS = 5;
    private static final int MSG_PUBLISH = 7;
    private static final int MSG_UPLOAD_FAIL = 6;
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * thread's looper. The upload callbacks hand their view work to that thread through messages:
     * progress text, the failure toast, and building and sending the post.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PUBLISH:
                    // Read when the message is handled, after all uploads, not when publish was
                    // tapped.
                    String titleText = etTitle.getText().toString().trim();
                    // Empty when no audio file was uploaded. uploadNext sets audioFileName only
                    // for paths FileTypeUtils reports as audio; the URL is its upload key.
                    String audioThumbnail = StringUtils.isEmpty(audioFileName) ? "" : (ossBaseUrl + audioObjectKey);
                    int imageCount = 0;
                    String imgUrls = "";
                    String videoUrl = "";
                    // Each item is copied so the URL rewrite below leaves photoVideoList holding
                    // local paths. A later MSG_PUBLISH, after a failed publish, can then still
                    // look those paths up in uploadedKeys.
                    ArrayList<PhotoVideoModel> mData = new ArrayList<>();
                    for (PhotoVideoModel item : photoVideoList) {
                        PhotoVideoModel model = new PhotoVideoModel();
                        model.setFlag(item.getFlag());
                        model.setUrl(item.getUrl());
                        model.setText(item.getText());
                        model.setHeight(item.getHeight());
                        model.setWidth(item.getWidth());
                        model.setType(item.getType());

                        mData.add(model);
                    }

                    // point every item at its uploaded copy on OSS
                    textCounts = 0;
                    for (PhotoVideoModel model : mData) {
                        String url = model.getUrl();
                        if (!StringUtils.isEmpty(model.getText())) {
                            // textCounts is a field, cleared above on every MSG_PUBLISH.
                            textCounts++;
                        }
                        if (!StringUtils.isEmpty(url)) {
                            // An uploaded file's OSS address is ossBaseUrl plus the key uploadNext
                            // put it under. Any other keeps the last path segment of the local
                            // path: "/sdcard/DCIM/a.jpg" becomes ossBaseUrl + "a.jpg".
                            String name = uploadedKeys.containsKey(url) ? uploadedKeys.get(url) : url.substring(url.lastIndexOf("/") + 1);
                            model.setUrl(ossBaseUrl + name);
                        }
                        // An item with flag 1 is also sent on its own, as JSON, in the cover
                        // field. If several items have flag 1, the last one wins.
                        if (model.getFlag() == 1) {
                            videoUrl = JSON.toJSONString(model);
                        }
                    }
                    // Sent as content: the whole copied list as a JSON array, with URLs already
                    // rewritten.
                    String pictureValue = JSON.toJSONString(mData);
                    imageCount = uploadedUrls.size();
                    // Builds a JSON array of strings by hand. For uploads u1 and u2, the loop
                    // gives "u1","u2", with a trailing comma, the substring drops that comma, and
                    // the brackets make ["u1","u2"]. With no uploads, imgUrls stays an empty
                    // string, not [].
                    if (imageCount > 0) {
                        String urls = "";
                        for (int i = 0; i < uploadedUrls.size(); i++) {
                            urls += "\"" + uploadedUrls.get(i) + "\",";
                        }
                        imgUrls = urls.substring(0, urls.length() - 1);
                        imgUrls = "[" + imgUrls + "]";
                    }
                    // Arguments map to request fields by position: videoUrlText to describe,
                    // videoUrl to cover, musicId to classifystr, audioThumbnail to musicUrl and
                    // imgUrls to pictureUrls.
                    submitPost(titleText, pictureValue, imageCount, "", videoUrl, "", audioThumbnail, imgUrls);
                    break;

                case MSG_UPLOAD_PROGRESS:
                    loadingDialog.setLoadingText("音视频文件较大，努力上传中，请稍等~\n" + msg.arg1 + "/" + totalFileCount + "共");
                    break;

                // Sent by onFailure. Only the dialog closes: no further upload starts and nothing
                // is published.
                case MSG_UPLOAD_FAIL:
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    ToastUtils.showShort("上传失败，请重试！");
                    break;
            }
        }
    };
    private String tempText;
    private String extraPath;
    private CommonDialog confirmDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_graphic_album);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        showBackButton();
        setCenterHtmlTitle("广告图文");
        // The extras come from the launching screen. uploadImgList is the list uploadFiles sends,
        // and photoVideoList holds the items MSG_PUBLISH turns into the post content.
        coverUrl = getIntent().getStringExtra("coverUrl");
        Glide.with(this)
                .load(coverUrl)
                .into(ivCover);

        String titleText = getIntent().getStringExtra("titleText");
        etTitle.setText(titleText);

        uploadImgList = (ArrayList<String>) getIntent().getSerializableExtra("uploadImgList");
        photoVideoList = (ArrayList<PhotoVideoModel>) getIntent().getSerializableExtra("photoVideoList");

        // Price typing goes through DecimalInputFilter; the publish check itself only rejects an
        // empty price.
        InputFilter[] filters = {new DecimalInputFilter()};
        etProductPrice.setFilters(filters);

        // hide the publish button while the soft keyboard is open
        KeyboardVisibility.setEventListener(this, new KeyboardVisibility.EventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {

                if (b) {
                    dtvToshare.setVisibility(View.GONE);

                } else {
                    // The button reappears 300 ms after the keyboard closes, scheduled on a new
                    // Handler for the current thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            dtvToshare.setVisibility(View.VISIBLE);
                        }
                    }, 300);
                }

            }
        });
    }

    /**
     * Only the three ids handled in the switch below do anything; any other bound view passes the
     * fast-click check and stops there.
     */
    @OnClick({2131297099, 2131298285, 2131298286, 2131298164, 2131298141, 2131296718})
    public void onViewClicked(View view) {
        // A click that ClickUtils counts as too soon after the previous one is dropped before the
        // switch.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.dtv_toshare://发布
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Checks run in order: network, product name, product price, title. The first one
                // that fails shows its toast and stops. commodityName and commodityPrice are kept
                // in fields because submitPost reads them later, after the uploads.
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    String titleText = etTitle.getText().toString().trim();//标题内容
                    commodityName = tvProductName.getText().toString().trim();//商品名称
                    commodityPrice = etProductPrice.getText().toString().trim();//商品价格

                    if (TextUtils.isEmpty(commodityName)) {
                        ToastUtils.showShort("请输入商品名称！");
                        return;
                    }

                    if (TextUtils.isEmpty(commodityPrice)) {
                        ToastUtils.showShort("请输入商品价格！");
                        return;
                    }


                    if (TextUtils.isEmpty(titleText)) {
                        ToastUtils.showShort("请输入标题后发布！");
                        return;
                    }

                    // Only the title is vetted. Uploads start from the server's answer, inside
                    // checkSensitiveWord's callback.
                    checkSensitiveWord(titleText);

                } else {
                    ToastUtils.showShort("当前网络不可用,请检查网络后重试");
                }

                break;

            // Opens ChangeNickNameActivity as a text editor with type, current text and title;
            // request code 4 routes its result to case 4 of onActivityResult.
            case R.id.rl_buy_link://购买链接

                String buyLink = tvBuyLink.getText().toString().trim();

                Bundle bundle4 = new Bundle();
                bundle4.putInt("type", 4);
                bundle4.putString("contentText", buyLink);
                bundle4.putString("title", "购买链接");
                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, bundle4, 4);

                break;
            // Same editor as the buy link, with type and request code 5, so the result lands in
            // case 5.
            case R.id.rl_product_name://商品名称

                commodityName = tvProductName.getText().toString().trim();//商品名称

                Bundle bundle5 = new Bundle();
                bundle5.putInt("type", 5);
                bundle5.putString("contentText", commodityName);
                bundle5.putString("title", "商品名称");
                ActivityUtils.startActivityForResult(this, ChangeNickNameActivity.class, bundle5, 5);

                break;
        }
    }

    /**
     * Posts the title with type 3 to the sensitive-word check. When success and data are both
     * true, the confirm dialog opens, and either choice starts uploadFiles, differing only in
     * status. A false data value shows the sensitive-word message; a false success, a JSON error
     * or onError shows the connection-failure text. A null response does nothing.
     */
    private void checkSensitiveWord(String content) {
        OkGo.post(ApiUrls.CHECK_SENSITIVE_WORD)
                .tag(this).params("context", content, new boolean[0]).params("type", 3, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.optBoolean("success")) {
                                    if (jsonObject.optBoolean("data")) {
                                        // The dialog is built on the first pass and reused, so its
                                        // listener keeps setting status and starting uploads on
                                        // later publishes too.
                                        if (confirmDialog != null) {
                                            confirmDialog.show();
                                        } else {
                                            confirmDialog = new CommonDialog(mContext, R.style.dialog, "您确定要删除该关联群组吗？", new CommonDialog.CommonDialogListener() {
                                                @Override
                                                public void onClick(Dialog dialog, boolean sure) {

                                                    if (sure) {
                                                        dialog.dismiss();
                                                        // The review button sends status "0"; both branches
                                                        // upload the same list.
                                                        status = "0";
                                                        uploadFiles(uploadImgList);
                                                    } else {

                                                        status = "-1";//不送审
                                                        uploadFiles(uploadImgList);
                                                    }

                                                }
                                            }).setTitle("提示")
                                                    .setCancelText("暂不审")
                                                    .setSubmitText("去审核");
                                            confirmDialog.show();
                                        }
                                    } else {

                                        ToastUtils.showShort("您发表的标题含有敏感词，请修改后再试");
                                    }


                                } else {
                                    ToastUtils.showShortRes(R.string.connect_to_server_fail);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showShortRes(R.string.connect_to_server_fail);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        ToastUtils.showShortRes(R.string.connect_to_server_fail);
                    }

                });
    }

    //首先上传音频和视频文件
    private ArrayList<String> uploadImgList;
    /**
     * Items of the post as read from the intent. They are never rewritten, because MSG_PUBLISH
     * works on copies.
     */
    private ArrayList<PhotoVideoModel> photoVideoList;

    /**
     * Starts one upload run: it clears the previous run's URLs, sets the total for the progress
     * text, shows the loading dialog and hands the queue to uploadNext. uploadedKeys is not
     * cleared, so a path uploaded again gets its newest key.
     */
    private void uploadFiles(ArrayList<String> list) {
        uploadedUrls.clear();
        // Each run works on a copy of the list passed in, so the list read from the intent keeps
        // every path. When extraPath is set, it is appended to the copy and counted in totalFileCount.
        ArrayList<String> pending = new ArrayList<>(list);
        if (!StringUtils.isEmpty(extraPath)) {
            pending.add(extraPath);
        }
        totalFileCount = pending.size();
        loadingDialog = new LoadingDialog(ADReleaseGraphicAlbumAty.this)
                .setLoadingText("音视频文件较大，努力上传中，请稍等~\n0/" + totalFileCount + "共").setInterceptBack(true);
        loadingDialog.show();
        uploadNext(pending);

    }

    /**
     * Uploads the head of the queue and, from its success callback, calls itself for the rest, so
     * files go up strictly one at a time in list order. Empty or missing paths are removed without
     * uploading but still count toward progress. With three queued and the first one missing, the
     * next success reports 2 of 3.
     */
    private void uploadNext(final List<String> pendingFiles) {

        // Reached with a queue that was empty from the start or ended in skipped paths. publishing
        // blocks a second send when onSuccess has already sent MSG_PUBLISH.
        if (pendingFiles.size() <= 0) {
            if (!publishing) {
                publishing = true;
                uiHandler.sendEmptyMessage(MSG_PUBLISH);
            }
            return;
        }
        String file = pendingFiles.get(0);
        // Each skip recurses straight away without a network call, one stack frame per skipped
        // path.
        if (TextUtils.isEmpty(file)) {
            pendingFiles.remove(0);
            uploadNext(pendingFiles);
            return;
        }
        File temp = new File(file);
        if (!temp.exists()) {
            pendingFiles.remove(0);
            uploadNext(pendingFiles);
            return;
        }

        //是否是音频文件
        boolean isAudio = FileTypeUtils.isAudioFile(file);
        fileName = "";
        // A path that exists but is not a file leaves fileName empty, so its key is only the
        // prefix and the timestamp.
        if (temp.isFile()) {
            if (isAudio) {
                audioFileName = temp.getName();
                fileName = audioFileName;
                HttpLogger.logWarn("audioFileSuffix：：：：", audioFileName);
            } else {
                fileName = temp.getName();
                HttpLogger.logWarn("imgFileSuffix：：：：", fileName);
            }

        }
        // The key is "alioss_" plus the current milliseconds plus the name: "a.jpg" at time 123
        // gives "alioss_123a.jpg". Because of the timestamp, a later upload of the same name gets
        // a new key.
        String objectKey = "alioss_" + System.currentTimeMillis() + fileName;
        OssUploadTask submit = new OssUploadTask(getApplicationContext(), "media-bucket", objectKey, file);
        if (checkNotNull(submit)) {

            submit.asyncUpload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The head is removed only on success, so pendingFiles.size() afterwards is
                    // the number still to upload.
                    pendingFiles.remove(0);
                    uploadedKeys.put(file, objectKey);
                    HttpLogger.logWarn("onSuccess：：：：", "onSuccess::上传成功！");
                    // Compares the field fileName, which still names this file because the next
                    // upload has not started. A match with audioFileName sends the key to
                    // audioObjectKey instead of uploadedUrls.
                    if (audioFileName == null || !fileName.equals(audioFileName)) {

                        uploadedUrls.add(ossBaseUrl + objectKey);
                    } else {
                        audioObjectKey = objectKey;
                    }
                    // The share image is ossBaseUrl plus the cover's upload key, once the cover
                    // is up. It is recomputed after every successful file, and only if coverUrl
                    // points to an existing file.
                    if (!StringUtils.isEmpty(coverUrl)) {
                        File cover = new File(coverUrl);
                        if (cover.isFile() && uploadedKeys.containsKey(coverUrl)) {
                            shareImage = ossBaseUrl + uploadedKeys.get(coverUrl);
                        }
                    }

                    Message msg = new Message();
                    // Files dealt with so far, skipped ones included: a total of 3 with 1 left
                    // gives 2.
                    msg.arg1 = totalFileCount - pendingFiles.size();
                    msg.what = MSG_UPLOAD_PROGRESS;
                    uiHandler.sendMessage(msg);

                    // The publish message is sent before the recursive call. uploadNext then finds
                    // the queue empty and returns because publishing is set.
                    if (pendingFiles.size() == 0) {
                        //上传完成了
                        if (publishing) {
                            return;
                        }
                        publishing = true;
                        uiHandler.sendEmptyMessage(MSG_PUBLISH);

                    }

                    uploadNext(pendingFiles);
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    HttpLogger.logWarn("onFailure：：：：", "onFailure::上传失败！");
                    uiHandler.sendEmptyMessage(MSG_UPLOAD_FAIL);
                }
            });
        }
    }

    /**
     * Returns true for a non-null object; otherwise shows a short toast and returns false.
     */
    private boolean checkNotNull(Object obj) {
        if (obj != null) {
            return true;
        } else {
            Toast.makeText(ADReleaseGraphicAlbumAty.this, "init Samples fail", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Sends the post and its product fields in one form request. User fields come from UserModel;
     * address and buy link are read from the views at send time. Only a reply with success true
     * and data.result true counts as published. The failure branches below and onError clear
     * publishing so the user can try again.
     */
    private void submitPost(String titleText, String pictureValue, int imageCount, String videoUrlText, String videoUrl,
                            String musicId, String audioThumbnail,String imgUrls) {

        OkGo.post(ApiUrls.RELEASE_DYNAMIC)
                .tag(this).params("title", titleText, new boolean[0]).params("content", pictureValue, new boolean[0])
                .params("describe", videoUrlText, new boolean[0]).params("phone", UserModel.getUserModel().getMobile(), new boolean[0])
                .params("cover", videoUrl, new boolean[0]).params("classifystr", musicId, new boolean[0])
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]).params("gender", UserModel.getUserModel().getGender(), new boolean[0])
                .params("memberName", UserModel.getUserModel().getRealname(), new boolean[0])
                .params("address", tvAddress.getText().toString().trim(), new boolean[0])
                .params("memberImage", UserModel.getUserModel().getImgUrl(), new boolean[0])
                .params("musicUrl", audioThumbnail, new boolean[0]).params("videoUrl", "", new boolean[0])
                .params("status", "0", new boolean[0]).params("imageCounts", imageCount, new boolean[0])
                .params("textCounts", textCounts, new boolean[0]).params("videoTimes", 0, new boolean[0])
                .params("challengeid", challengeId, new boolean[0]).params("challengeTitle", challengeTitle, new boolean[0])
                .params("challengeIntroduce", challengeIntroduce, new boolean[0]).params("longitude", longitude, new boolean[0]).params("latitude", latitude, new boolean[0])
                .params("jurisdiction", jurisdiction, new boolean[0]).params("flag", 1, new boolean[0]).params("isBlack", -1, new boolean[0]).params("isDelete", 0, new boolean[0])
                .params("status", status, new boolean[0]).params("isPay", "", new boolean[0])
                .params("challengeIsDelete", 1, new boolean[0])
                .params("musicId", "", new boolean[0]).params("beautyType", 2, new boolean[0])
                .params("commodityName", commodityName, new boolean[0])//商品名称
                .params("commodityId", "", new boolean[0])//商品id
                .params("commodityClassifys", "", new boolean[0])//商品分类
                .params("commodityPrice", commodityPrice, new boolean[0])
                .params("commodityUrl", tvBuyLink.getText().toString().trim(), new boolean[0])
                .params("purchaseAddress", tvAddress.getText().toString().trim(), new boolean[0])
                .params("pictureUrls", imgUrls, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes on every reply, before the body is checked.
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                if (response != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            JSONObject result = jsonObject.optJSONObject("data");
                            if (result != null) {
                                // A false data.result carries the server's reason in msg; a
                                // missing data object shows a generic failure instead.
                                if (result.optBoolean("result")) {
                                    String id = result.optString("id");
                                    ToastUtils.showShort("发布成功！");
                                    // The event tells subscribers to refresh home and lists.
                                    // finish() then removes this screen once MyHomeAty is started.
                                    RefreshEvent event = new RefreshEvent();
                                    event.releaseSuccess = true;
                                    event.refreshHome = true;
                                    event.refreshList = true;
                                    EventBus.getDefault().post(event);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("activityId", activityId);
                                    bundle.putString("id", id);
                                    bundle.putString("title", etTitle.getText().toString());
                                    bundle.putString("shareImage", shareImage);
                                    ActivityUtils.startActivity(ADReleaseGraphicAlbumAty.this, MyHomeAty.class, bundle);
                                    ADReleaseGraphicAlbumAty.this.finish();

                                } else {
                                    publishing = false;
                                    ToastUtils.showShort(result.optString("msg"));
                                }
                            } else {
                                publishing = false;
                                ToastUtils.showShort("发布失败！");
                            }

                        } else {
                            publishing = false;
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }

                    } catch (JSONException e) {
                        publishing = false;
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                publishing = false;
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                ToastUtils.showShortRes(R.string.connect_to_server_fail);
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 18) {


        } else {
            // Results carry the edited text in the "text" extra. A cancelled result or a missing
            // intent leaves the field unchanged. Case 4 fills the buy link, later sent as
            // commodityUrl; case 5 fills the product name.
            switch (requestCode) {
                case 4:
                    if (resultCode == RESULT_OK && data != null) {
                        buyLinkText = data.getStringExtra("text");
                        tvBuyLink.setText(buyLinkText);
                    }
                    break;

                case 5://商品名称
                    if (resultCode == RESULT_OK && data != null) {
                        commodityName = data.getStringExtra("text");
                        tvProductName.setText(commodityName);
                    }
                    break;
            }
        }
    }
}
