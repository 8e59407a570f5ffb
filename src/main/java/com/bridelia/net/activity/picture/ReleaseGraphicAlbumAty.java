/*
 * Publishes a picture-and-text post. The title, picture paths, post items, cover path and any
 * preset challenge or music come from the launching Intent, and child screens return music,
 * visibility and challenge choices to onActivityResult. A tap on share first sends the title to a
 * sensitive-word check. It then uploads the files to OSS one at a time, each success starting the
 * next, and when the list drains a MSG_PUBLISH message makes the handler build the item JSON and
 * call publishArticle. The upload callbacks and the handler share uploadedUrls, uploadedKeys,
 * fileName, audioFileName and uploadTotal. After a successful publish the user goes to the home
 * screen, or first to challenge payment when a challenge is set.
 */
package com.bridelia.net.activity.picture;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.LockActivity;
import com.bridelia.net.activity.circlefriend.SelectChallengeAty;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.video.complete.ChallengePayActivity;
import com.bridelia.net.activity.video.music.VideoMusicActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.ChallengePageInfoModel;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.MusicPageInfoModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.PublishChallengeModel;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.oss.OssUploadCallback;
import com.bridelia.net.oss.OssUploadTask;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.FileTypeUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.NetworkUtils2;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.DraftUtil;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DrawableCenterTextView;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseGraphicAlbumAty extends VideoActionBarActivity {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.rl_yinyue)
    RelativeLayout rlYinyue;
    @BindView(R.id.tv_yinyue_content)
    TextView tvYinyueContent;
    @BindView(R.id.rl_gongkai_fanwei)
    RelativeLayout rlGongkaiFanwei;
    @BindView(R.id.tv_gongkai_content)
    TextView tvGongkaiContent;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_tiaozhan)
    RelativeLayout rlTiaozhan;
    @BindView(R.id.tv_tiaozhan_content)
    TextView tvTiaozhanContent;
    @BindView(R.id.dtv_toshare)
    DrawableCenterTextView dtvToshare;

    /**
     * 播放配乐请求
     */
    private final int musicRequestCode = 19;
    private final int recordRequestCode = 18;
    /**
     * What codes for messageHandler: the upload callbacks post these so the dialog and views are
     * only touched from the handler's thread.
     */
    private final static int MSG_UPLOAD_PROGRESS = 5;
    private static final int MSG_UPLOAD_FAILED = 6;
    private static final int MSG_PUBLISH = 7;

    /**
     * 上传地址集合
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    /**
     * The key each uploaded local path went up under.
     */
    private Map<String, String> uploadedKeys = new HashMap<>();
    /**
     * Number of files in the current upload run, the local music file included; the progress text
     * shows done out of this number.
     */
    private int uploadTotal = 0;
    private LoadingDialog loadingDialog;
    /**
     * Name of the file being uploaded, set before each upload and read again in its success
     * callback; this holds only because one upload finishes before the next starts.
     */
    private String fileName;
    /**
     * Prefix that turns an object key into a public URL; every URL sent to the server is this plus
     * a key or a bare file name.
     */
    private String ossBaseUrl = "http://demo-bucket.example/";
    /**
     * Name of the last uploaded audio file; a success whose fileName equals it is kept out of
     * uploadedUrls, and when it is set MSG_PUBLISH sends the uploaded music's URL.
     */
    private String audioFileName;
    /**
     * Count of post items with non-empty text, recomputed in MSG_PUBLISH and sent as textCounts.
     */
    private int textCount = 0;

    /**
     * Last music model returned by the music picker.
     */
    private DownLoadMusicModel selectedMusic;
    /**
     * 背景音乐音乐ID
     */
    private String musicId;
    /**
     * 背景音乐音乐地址
     */
    private String musicUrl;
    /**
     * 背景音乐封面地址
     */
    private String musicCover;
    /**
     * 背景音乐作者名称
     */
    private String musicAuthor;
    /**
     * 本地音乐地址
     */
    private String localMusicPath;
    /**
     * 分享图片地址
     */
    private String shareImageUrl;

    /**
     * Post items from the Intent; MSG_PUBLISH copies them before rewriting URLs, so these keep
     * their local paths for a retry.
     */
    private ArrayList<PhotoVideoModel> photoVideoList;

    /**
     * 定位
     */
    private double latitude;
    private double longitude;

    /**
     * 应用存储目录
     */
    private String appDirectory = Environment.getExternalStorageDirectory() + "/BrideLia/";
    /**
     * Local paths handed to startUpload on each share tap; startUpload copies them, so a failed
     * run can restart from the full list.
     */
    private ArrayList<String> uploadImageList;
    /**
     * Local path of the cover; once that path has an entry in uploadedKeys it yields
     * shareImageUrl.
     */
    private String coverUrl;
    /**
     * Static, so it is drawn once per class load and shared by every instance; passed to the
     * music, visibility and home screens.
     */
    public static int activityId = IdCounter.nextRequestCode();

    /**
     * Visibility sent as jurisdiction: 1 until the visibility screen returns, and 0 if that screen
     * returns without the extra.
     */
    private int jurisdiction = 1;
    private String jurisdictionName;


    /**
     * 是否是收费挑战
     */
    private String isPay;
    /**
     * 挑战id
     */
    private String challengeId;
    /**
     * 挑战标题
     */
    private String challengeTitle;
    /**
     * 挑战描述
     */
    private String challengeIntroduce;
    /**
     * 挑战奖金
     */
    private String challengRewardTotal;
    /**
     * 是否领奖了
     */
    private String isAward;
    /**
     * Request codes for the visibility, challenge and payment screens; each has its own case in
     * onActivityResult.
     */
    private final int lockRequestCode = 34;
    private final int challengeRequestCode = 35;
    private final int payRequestCode = 36;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_graphicalbum);
        ButterKnife.bind(this);
        // Views must be bound before initView and readIntentData write to them.
        initView();
        readIntentData();
    }

    /**
     * Loads the cover path, title, upload lists, challenge and music from the Intent and fills the
     * matching views.
     */
    private void readIntentData() {
        coverUrl = getIntent().getStringExtra("coverUrl");
        String titleText = getIntent().getStringExtra("titleText");
        // The watcher is added after this setText, so a title from the Intent longer than 20 is
        // neither cut nor counted until the first edit.
        etTitle.setText(titleText);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 20) {
                    ToastUtils.showToast("标题最多20个字！");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 20) {
                    //截取前 20 个字符
                    String s = etTitle.getText().toString().trim();
                    // This setText re-enters the watcher; the new text is at most 20 long, so the
                    // second pass skips this block and only updates the counter. Example: 22 typed
                    // characters become the first 20 and the counter shows 0.
                    etTitle.setText(s.substring(0, Math.min(20, s.length())));
                    etTitle.setSelection(etTitle.getText().toString().trim().length());
                }
                // The remaining count uses trimmed text, so leading and trailing spaces are not
                // counted.
                int num = 20 - etTitle.getText().toString().trim().length();
                tvTitleNum.setText(num + "");
            }
        });
        // Unchecked casts; a missing extra leaves the field null.
        uploadImageList = (ArrayList<String>) getIntent().getSerializableExtra("uploadImgList");
        photoVideoList = (ArrayList<PhotoVideoModel>) getIntent().getSerializableExtra("photoVideoList");

        PublishChallengeModel.Data dataEntity = (PublishChallengeModel.Data) getIntent().getSerializableExtra("challenge_info");
        if (dataEntity != null) {
            challengeId = dataEntity.challengeId;
            challengeTitle = dataEntity.challengeTitle;
            challengeIntroduce = dataEntity.challengeIntroduce;
            challengRewardTotal = dataEntity.challengRewardTotal;
            isAward = dataEntity.isAward;
            tvTiaozhanContent.setText(challengeTitle);
        }

        // Read after challenge_info, so when both extras are present these values win; only this
        // model sets isPay.
        ChallengePageInfoModel.Data homeDataEntity = (ChallengePageInfoModel.Data) getIntent().getSerializableExtra("challenge_home_info");
        if (homeDataEntity != null) {
            challengeId = homeDataEntity.challengeId;
            challengeTitle = homeDataEntity.challengeTitle;
            challengeIntroduce = homeDataEntity.challengeIntroduce;
            challengRewardTotal = homeDataEntity.challengRewardTotal;
            isPay = homeDataEntity.isPay;
            isAward = homeDataEntity.isAward;
            tvTiaozhanContent.setText(challengeTitle);
        }
        MusicPageInfoModel.Data musicDataEntity = (MusicPageInfoModel.Data) getIntent().getSerializableExtra(MusicHomeActivity.musicDataKey);
        if (musicDataEntity != null) {
            // Prefixed with an empty string to store the numeric id as text.
            musicId = "" + musicDataEntity.musicId;
            musicUrl = musicDataEntity.musicUrl;
            musicCover = musicDataEntity.cover;
            musicAuthor = musicDataEntity.createPersonName;
            tvYinyueContent.setText(musicDataEntity.musicName);
        }

    }

    private void initView() {
        showBackButton();
        setCenterHtmlTitle("发布图文");

    }


    @OnClick({R.id.rl_yinyue, R.id.rl_gongkai_fanwei, R.id.rl_address, R.id.rl_tiaozhan, R.id.dtv_toshare})
    public void onViewClicked(View view) {
        // Clicks inside the ClickUtils double-click window are dropped for every view.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_yinyue://配乐音乐页面
                // The music preference is reset to 0 before opening the picker; the chosen music
                // returns to onActivityResult under musicRequestCode.
                AppPreferences.setChooseMusicPlay(this, 0);
                Bundle bundle = new Bundle();
                bundle.putInt("activityId", activityId);
                ActivityUtils.startActivityForResult(this, VideoMusicActivity.class, bundle, musicRequestCode);
                break;
            case R.id.rl_gongkai_fanwei://公开范围页面
                Intent intent = new Intent(this, LockActivity.class);
                intent.putExtra("jurisdiction", jurisdiction);
                intent.putExtra("activityId", activityId);
                startActivityForResult(intent, lockRequestCode);
                break;
            case R.id.rl_tiaozhan://选择挑战/话题
                startActivityForResult(new Intent(this, SelectChallengeAty.class), challengeRequestCode);
                break;
            case R.id.dtv_toshare:
                // A second 3000 ms guard on top of isFastDoubleClick keeps one tap from starting
                // two publish runs.
                if (ClickUtils.isClickedWithin(3000)) {
                    return;
                }
                //发布
                if (NetworkUtils2.isNetworkAvailable(this)) {
                    String title = etTitle.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.showToast("请输入标题后发布！");
                        return;
                    }
                    // Failure paths in checkTitle, the upload handler and publishArticle turn the
                    // button back on; a successful publish leaves it off.
                    setToShareEnabled(false);
                    checkTitle(title);
                } else {
                    ToastUtils.showToast("当前网络不可用,请检查网络后重试");
                }
                break;
        }
    }

    private void setToShareEnabled(boolean isEnable) {
        // Clickable and selected state always change together.
        dtvToshare.setClickable(isEnable);
        dtvToshare.setSelected(isEnable);
    }

    private void checkTitle(String title) {
        // Sends the title as context with type 3; the request is tagged with this activity.
        PostRequest postRequest = OkGo.post(ApiUrls.CHECK_SENSITIVE_WORDS).tag(this);
        postRequest.params("context", title);
        postRequest.params("type", 3);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                if (httpResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpResponse.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            // A true data field means the title passed the check, and only then
                            // does uploading start with the Intent's picture list.
                            if (jsonObject.optBoolean("data")) {
                                ReleaseGraphicAlbumAty.this.startUpload(uploadImageList);
                            } else {
                                setToShareEnabled(true);
                                ToastUtils.showToast("您发表的标题含有敏感词，请修改后再试");
                            }
                        } else {
                            setToShareEnabled(true);
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        setToShareEnabled(true);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                setToShareEnabled(true);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Works on a copy of the passed list. uploadNextFile removes entries from the copy as they
     * finish, so the passed list stays intact for a later attempt.
     */
    private void startUpload(ArrayList<String> mImagePathList) {
        mImagePathList = new ArrayList<>(mImagePathList);
        // uploadedUrls is cleared for each run while uploadedKeys is not, so keys from an earlier
        // run stay in the map until the same path is uploaded again and its key replaced.
        uploadedUrls.clear();
        if (!StringUtils.isEmpty(localMusicPath)) {
            // The local music file goes last, after all pictures, and counts toward uploadTotal.
            mImagePathList.add(localMusicPath);
        }
        uploadTotal = mImagePathList.size();
        // Example: three pictures and a local song give a total of 4 and the text starts at 0/4.
        loadingDialog = new LoadingDialog(this).setLoadingText("音视频文件较大，努力上传中，请稍等~\n0/" + uploadTotal + "共").setInterceptBack(true);
        loadingDialog.show();
        uploadNextFile(mImagePathList);
    }


    /**
     * 上传下一个附件
     *
     * @param imgList 文件集合
     */
    private void uploadNextFile(List<String> imgList) {
        // Returns without sending any message. MSG_PUBLISH is sent after an upload success, or when
        // trailing paths are skipped after a picture uploaded, so a list that holds only empty or
        // missing paths never publishes.
        if (imgList.size() <= 0) {
            return;
        }
        // Always works on the head of the list; an entry is removed only when skipped or uploaded,
        // so after a failure the failed path is still first.
        String fileUrl = imgList.get(0);
        // An empty path is dropped and the rest handled by a recursive call.
        if (TextUtils.isEmpty(fileUrl)) {
            imgList.remove(0);
            if (imgList.isEmpty() && !uploadedUrls.isEmpty()) {
                messageHandler.sendEmptyMessage(MSG_PUBLISH);
            }
            uploadNextFile(imgList);
            return;
        }
        File file = new File(fileUrl);
        // A path with no file behind it is handled like an empty one.
        if (!file.exists()) {
            imgList.remove(0);
            if (imgList.isEmpty() && !uploadedUrls.isEmpty()) {
                messageHandler.sendEmptyMessage(MSG_PUBLISH);
            }
            uploadNextFile(imgList);
            return;
        }
        boolean isAudio = FileTypeUtils.isAudioFile(fileUrl);
        // Reset per file; for a directory it stays empty, so the key is just the prefix and
        // timestamp.
        fileName = "";
        if (file.isFile()) {
            // An audio file also records its name in audioFileName, which the success callback
            // uses to keep it out of uploadedUrls.
            if (isAudio) {
                String audioFileSuffix = file.getName();
                audioFileName = audioFileSuffix;
                fileName = audioFileName;
                HttpLogger.log("audioFileSuffix：：：：", audioFileName);
            } else {
                String imgFileSuffix = file.getName();
                fileName = imgFileSuffix;
                HttpLogger.log("imgFileSuffix：：：：", fileName);
            }
        }

        //获得文件名字
        long tsLong = System.currentTimeMillis();
        // Example: IMG_1.jpg uploaded when tsLong is 123 gets the key alioss_123IMG_1.jpg, with no
        // separator between time and name.
        String videoName = "alioss_" + tsLong + fileName;

        // The object key is the file name behind a timestamp, so two files of one name do not
        // overwrite each other; the public URL is ossBaseUrl plus that key.
        OssUploadTask put = new OssUploadTask(getApplicationContext(), "demo-bucket", videoName, fileUrl);
        if (checkNotNull(put)) {
            put.upload(new OssUploadCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    //上传成功后移除已上传的文件
                    imgList.remove(0);
                    // Keyed by local path, so MSG_PUBLISH and the cover lookup can swap a path for
                    // its key.
                    uploadedKeys.put(fileUrl, videoName);
                    HttpLogger.log("onSuccess：：：：", "onSuccess::上传成功！");
                    // The audio upload is told apart by name, its fileName equal to audioFileName;
                    // every other success is added to uploadedUrls, which later become pictureUrls
                    // and imageCounts.
                    if (audioFileName == null || !fileName.equals(audioFileName)) {
                        uploadedUrls.add(ossBaseUrl + videoName);
                    }
                    // The share image URL is the cover's upload key, once the cover is up.
                    if (!StringUtils.isEmpty(coverUrl)) {
                        File coverFile = new File(coverUrl);
                        if (coverFile.isFile() && uploadedKeys.containsKey(coverUrl)) {
                            shareImageUrl = ossBaseUrl + uploadedKeys.get(coverUrl);
                        }
                    }
                    Message message = new Message();
                    // arg1 is the number of finished files: with 4 in total and 1 left it is 3.
                    message.arg1 = uploadTotal - imgList.size();
                    message.what = MSG_UPLOAD_PROGRESS;
                    messageHandler.sendMessage(message);
                    //表示所有的图片都上传成功了
                    if (imgList.size() == 0) {
                        // Publishing is queued before the recursive call below, which returns at
                        // once on the empty list.
                        messageHandler.sendEmptyMessage(MSG_PUBLISH);
                    }
                    // The next upload starts from inside this callback, so files go up strictly
                    // one after another.
                    uploadNextFile(imgList);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    HttpLogger.log("onFailure：：：：", "onFailure::上传失败！");
                    // A failure ends the chain: no further upload starts, and the next share tap
                    // builds a fresh copy of the full list.
                    messageHandler.sendEmptyMessage(MSG_UPLOAD_FAILED);
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });
        }

    }

    /**
     * Returns true for a non-null object; otherwise shows a toast and returns false.
     */
    private boolean checkNotNull(Object o) {
        if (null != o) {
            return true;
        } else {
            Toast.makeText(this, "init Samples fail", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 消息处理器
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Built in a field initializer, so it runs on the looper of the thread that creates
            // the activity, which lets the upload callbacks update the dialog and views through
            // it.
            switch (msg.what) {
                case MSG_UPLOAD_PROGRESS:
                    // uploadTotal is read when the message is handled; arg1 carries the finished
                    // count.
                    loadingDialog.setLoadingText("音视频文件较大，努力上传中，请稍等~\n" + msg.arg1 + "/" + uploadTotal + "共");
                    break;
                case MSG_UPLOAD_FAILED:
                    // The button is turned on again so the user can retry the whole run.
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                    setToShareEnabled(true);
                    ToastUtils.showToast("上传失败，请重试！");
                    break;
                case MSG_PUBLISH:
                    String title = etTitle.getText().toString().trim();
                    String cover;
                    // When an audio file was uploaded this is the public URL of the local music's
                    // key; otherwise it is the online music URL from the Intent or picker. It is
                    // passed as publishArticle's musicUrl argument.
                    if (!StringUtils.isEmpty(audioFileName)) {
                        cover = ossBaseUrl + uploadedKeys.get(localMusicPath);
                    } else {
                        cover = musicUrl;
                    }

                    //将相对地址转换成绝对地址
                    ArrayList<PhotoVideoModel> list = new ArrayList<>();
                    for (PhotoVideoModel photoVideoModel : photoVideoList) {
                        PhotoVideoModel mPhotoVideoModel = new PhotoVideoModel();
                        mPhotoVideoModel.setFlag(photoVideoModel.getFlag());
                        mPhotoVideoModel.setUrl(photoVideoModel.getUrl());
                        mPhotoVideoModel.setText(photoVideoModel.getText());
                        mPhotoVideoModel.setHeight(photoVideoModel.getHeight());
                        mPhotoVideoModel.setWidth(photoVideoModel.getWidth());
                        mPhotoVideoModel.setType(photoVideoModel.getType());
                        list.add(mPhotoVideoModel);
                    }
                    textCount = 0;
                    String describe = "";
                    // One pass counts items with text, turns each non-empty URL into a public one
                    // and keeps the JSON of the flag-1 item; when several items have flag 1, the
                    // last one wins.
                    for (PhotoVideoModel photoVideoModel : list) {
                        String url = photoVideoModel.getUrl();
                        String text = photoVideoModel.getText();
                        if (!StringUtils.isEmpty(text)) {
                            textCount++;
                        }
                        if (!StringUtils.isEmpty(url)) {
                            // An uploaded file takes its upload key. Any other keeps only its last
                            // path segment, e.g. "/sdcard/a/IMG_1.jpg" becomes ossBaseUrl +
                            // "IMG_1.jpg".
                            url = uploadedKeys.containsKey(url) ? uploadedKeys.get(url) : url.substring(url.lastIndexOf("/") + 1);
                            photoVideoModel.setUrl(ossBaseUrl + url);
                        }

                        //封面取 flag 为 1 的数据
                        if (photoVideoModel.getFlag() == 1) {
                            describe = JSON.toJSONString(photoVideoModel);
                        }
                    }
                    // Serialized after the loop, so the JSON holds the rewritten public URLs.
                    String photoVideoModelListStr = JSON.toJSONString(list);


                    // imageCounts counts uploaded non-audio files, not post items.
                    int imageCounts = uploadedUrls.size();
                    String videoUrlString = "";
                    //图片集合
                    if (imageCounts > 0) {
                        String pictureUrl = "";
                        for (int i = 0; i < uploadedUrls.size(); i++) {
                            // Builds a JSON-style array by hand: URLs a and b give "a","b", and
                            // cutting the trailing comma and adding brackets gives ["a","b"]; with
                            // no uploads the string stays empty.
                            pictureUrl += "\"" + uploadedUrls.get(i) + "\",";
                        }
                        videoUrlString = "[" + pictureUrl.substring(0, pictureUrl.length() - 1) + "]";
                    }

                    // Arguments are positional: describe gets an empty string, the flag-1 item's
                    // JSON is sent as cover, classifyStr is empty, the music URL goes in as
                    // musicUrl and the array string as pictureUrls.
                    publishArticle(title, photoVideoModelListStr, imageCounts, "", describe, "", cover, videoUrlString);
                    break;
            }
        }

    };


    /**
     * Sends every post field in one form POST; user fields come from UserModel, the address from
     * its view, and challenge, music, visibility and text-count values from this activity's fields
     * as they are when the request is built.
     */
    private void publishArticle(String title, String content, int imageCounts, String describe, String cover, String classifyStr, String musicUrl, String pictureUrls) {

        PostRequest postRequest = OkGo.post(ApiUrls.PUBLISH_ARTICLE).tag(this);
        //标题
        postRequest.params("title", title);
        //内容
        postRequest.params("content", content);
        //描述
        postRequest.params("describe", describe);
        //手机号
        postRequest.params("phone", UserModel.getUserModel().getMobile());
        //封面
        postRequest.params("cover", cover);
        //分类
        postRequest.params("classifystr", classifyStr);
        //撰写人ID
        postRequest.params("memberId", UserModel.getUserModel().getMemberId());
        //性别
        postRequest.params("gender", UserModel.getUserModel().getGender());
        //发布人姓名
        postRequest.params("memberName", UserModel.getUserModel().getRealname());
        //发布人地址
        postRequest.params("address", tvAddress.getText().toString().trim());
        //发布人头像
        postRequest.params("memberImage", UserModel.getUserModel().getImgUrl());
        //背景音乐
        postRequest.params("musicUrl", musicUrl);
        //视频地址
        postRequest.params("videoUrl", "");
        postRequest.params("status", "0");
        //图片数量
        postRequest.params("imageCounts", imageCounts);
        //文字个数
        postRequest.params("textCounts", textCount);
        //视频时长
        postRequest.params("videoTimes", 0);
        //挑战ID
        postRequest.params("challengeid", challengeId);
        //挑战标题
        postRequest.params("challengeTitle", challengeTitle);
        //挑战描述
        postRequest.params("challengeIntroduce", challengeIntroduce);
        //经度
        postRequest.params("longitude", longitude);
        //纬度
        postRequest.params("latitude", latitude);
        //公开范围
        postRequest.params("jurisdiction", jurisdiction);
        postRequest.params("flag", 1);
        postRequest.params("isBlack", -1);
        postRequest.params("isDelete", 0);
        postRequest.params("status", 0);

        //是否是收费挑战
        postRequest.params("isPay", isPay);
        //挑战是否被删除
        postRequest.params("challengeIsDelete", 1);
        //挑战奖金
        postRequest.params("challengeBonus", challengRewardTotal);
        //是否领取奖励
        postRequest.params("isAward", isAward);
        //背景音乐id
        postRequest.params("musicId", musicId);
        //背景音乐名称
        postRequest.params("musicName", tvYinyueContent.getText().toString().trim());
        //背景音乐封面
        postRequest.params("musicImageUrl", musicCover);
        //声音作者
        postRequest.params("musicMemberName", musicAuthor);
        //美颜类型
        postRequest.params("beautyType", 1);
        //图片数据
        postRequest.params("pictureUrls", pictureUrls);


        postRequest.params("commodityName", "");
        postRequest.params("commodityId", "");
        postRequest.params("commodityClassifys", "");
        postRequest.params("commodityPrice", "");
        postRequest.params("commodityUrl", "");
        postRequest.params("purchaseAddress", "");


        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                // The loading dialog opened by startUpload is closed on any response, successful
                // or not.
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                if (httpResponse != null) {
                    try {
                        SafeJsonObject jsonObject = new SafeJsonObject(httpResponse.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            JSONObject object = jsonObject.optJSONObject("data");
                            if (object != null) {
                                boolean result = object.optBoolean("result");
                                if (result) {
                                    // Kept in fields because openMyHome reads them, possibly later
                                    // when the payment screen returns.
                                    articleId = object.optString("id");
                                    articleTitle = title;
                                    etTitle.setText("");
                                    ToastUtils.showToast("发布成功！");
                                    // A post with no challenge goes straight home; one with a
                                    // challenge first loads the challenge's reward and opens
                                    // payment.
                                    if (StringUtils.isEmpty(challengeId)) {
                                        openMyHome();
                                    } else {
                                        openChallengePay();
                                    }
                                } else {
                                    setToShareEnabled(true);
                                    // On a rejected post the server's msg is shown and the button
                                    // comes back for another try.
                                    ToastUtils.showToast(object.optString("msg"));
                                }
                            } else {
                                setToShareEnabled(true);
                                ToastUtils.showToast("发布失败！");
                            }
                        } else {
                            setToShareEnabled(true);
                            ToastUtils.showToast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        setToShareEnabled(true);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                if (loadingDialog != null) {
                    loadingDialog.close();
                }
                setToShareEnabled(true);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Reward read from the challenge detail and passed to the payment screen; it keeps its last
     * value, 0.0 at first, when the response has no data object.
     */
    private double challengeReward;

    /**
     * 打开支付界面
     */
    private void openChallengePay() {
        // Asks for the challenge's details by challengeId and memberId to get the reward shown on
        // payment.
        PostRequest postRequest = OkGo.post(ApiUrls.CHALLENGE_DETAIL).tag(this);
        postRequest.params("challengeId", challengeId);
        postRequest.params("memberId", UserModel.getUserModel().getMemberId());
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                if (httpResponse != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpResponse.body());
                        boolean success = jsonObject.optBoolean("success");

                        if (success) {
                            JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                            if (jsonObjectData != null) {
                                // These locals exist only inside this block; the Intent below
                                // reads the field challengeId.
                                String challengeId = jsonObjectData.optString("challengeId");
                                String challengeTitle = jsonObjectData.optString("challengeTitle");
                                challengeReward = jsonObjectData.optDouble("challengRewardTotal");
                                String initiatorMemberId = jsonObjectData.optString("initiatorMemberId");
                                String nickNameOld = jsonObjectData.optString("nickNameOld");
                            }

                            // The payment screen's result returns under payRequestCode, where
                            // onActivityResult opens the home screen whatever the result code.
                            startActivityForResult(new Intent(ReleaseGraphicAlbumAty.this, ChallengePayActivity.class)
                                    .putExtra("challengRewardTotal", challengeReward)
                                    .putExtra("challengeId", challengeId), payRequestCode);

                            overridePendingTransition(R.anim.push_dialog_bottom_in, R.anim.push_dialog_bottom_out);
                        } else {
                            // When the detail request reports failure or its body is not JSON,
                            // payment is skipped and the user goes home.
                            openMyHome();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        openMyHome();
                    }
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 跳转我的主页
     */
    private void openMyHome() {
        // The event asks subscribers to refresh the mine, home and discover lists before the home
        // screen opens.
        RefreshEvent event = new RefreshEvent();
        event.refreshMineHome = true;
        event.refreshHome = true;
        event.refreshDiscover = true;
        EventBus.getDefault().post(event);

        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        //作品id
        bundle.putString("id", articleId);
        //标题
        bundle.putString("title", articleTitle);
        //分享的图片
        bundle.putString("shareImage", shareImageUrl);
        // shareImage stays null unless the cover path was uploaded by this activity.
        ActivityUtils.startActivity(this, MyHomeAty.class, bundle);
    }

    private String articleId;
    private String articleTitle;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Music results are used without a result-code check, unlike the visibility and challenge
        // results.
        switch (requestCode) {
            //播放音乐界面
            case musicRequestCode:
                if (data != null) {
                    selectedMusic = (DownLoadMusicModel) data.getSerializableExtra("musicModel");
                    String musicSource = selectedMusic.musicSource;
                    // Local music only records the path, which startUpload adds to the upload
                    // list, and the online music fields keep their earlier values. Online music
                    // clears the path and audioFileName, so no file is uploaded and MSG_PUBLISH
                    // sends musicUrl.
                    if ("本地音乐".equals(musicSource)) {
                        localMusicPath = selectedMusic.songPath;
                    } else {
                        localMusicPath = null;
                        audioFileName = null;
                        musicId = "" + selectedMusic.musicId;
                        musicUrl = selectedMusic.musicUrl;
                        musicCover = selectedMusic.musicCover;
                        musicAuthor = selectedMusic.musicAuthor;
                    }
                    String musicName = selectedMusic.musicName;
                    if (!StringUtils.isEmpty(musicName)) {
                        tvYinyueContent.setText(musicName);
                    }
                }

                break;
            case recordRequestCode:

                break;
            case lockRequestCode://选择公开范围
                if (resultCode == RESULT_OK && data != null) {
                    // A result without the extra sets visibility to 0.
                    jurisdiction = data.getIntExtra("jurisdiction", 0);
                    jurisdictionName = data.getStringExtra("jurisdictionName");
                    tvGongkaiContent.setText(jurisdictionName + "");
                }
                break;
            case challengeRequestCode://选择挑战
                // Cancelling the challenge screen, or a result with no data, clears every
                // challenge field so the post publishes without one.
                if (resultCode == RESULT_OK && data != null) {
                    SearchChallengeModel.SearchBlurChallResultList searchBlurChallResultList = (SearchChallengeModel.SearchBlurChallResultList) data.getSerializableExtra("result_list");
                    challengeTitle = searchBlurChallResultList.challengeTitle;
                    challengeId = searchBlurChallResultList.challengeId;
                    challengeIntroduce = searchBlurChallResultList.challengeIntroduce;
                    challengRewardTotal = searchBlurChallResultList.challengRewardTotal;
                    isAward = searchBlurChallResultList.isAward;
                    isPay = searchBlurChallResultList.isPay;
                    tvTiaozhanContent.setText("" + challengeTitle);
                } else {
                    challengeTitle = "";
                    challengeId = "";
                    challengeIntroduce = "";
                    challengRewardTotal = null;
                    isAward = null;
                    isPay = null;
                    tvTiaozhanContent.setText("");
                }
                break;
            case payRequestCode:
                //支付页面返回
                openMyHome();
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video_edit folder under appDirectory is deleted when this screen is destroyed, and
        // refreshFile is then called on that path.
        if (DraftUtil.exists(appDirectory + "video_edit")) {
            StoragePaths.deleteDirectory(appDirectory + "video_edit");
            StoragePaths.refreshFile(this, new File(appDirectory + "video_edit"));
        }
    }
}
