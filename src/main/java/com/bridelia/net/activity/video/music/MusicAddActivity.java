/*
 * Collects the details of an original music upload (name, style, performer, lyric and song
 * authors, price, an audio file, an optional .lrc lyric file and a cover image) through child
 * activities, a document picker and an image picker, and then sends them. On start it asks the
 * server for the member's add-music info, which fills in the performer and supplies the real name
 * and the model handed to the style picker. Pressing complete checks the required fields, shows a
 * spinner and starts a callback chain: get upload credentials into ObsConfig, upload the lyric
 * file if one was picked, then the audio, then the cover, and finally post every field to the
 * add-music endpoint. Each step starts the next only from its success callback, so musicLrc,
 * musicUrl and coverUrl are set before submitMusic reads them. While a cover is being picked,
 * pickingImage sends activity results to the image picker instead of the request-code switch.
 */
package com.bridelia.net.activity.video.music;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.picture.SelectorLabelAty;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.AddMusicModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.QrCodeDetector;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.DraftUtil;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.upload.ObsConfig;
import com.bridelia.net.utils.upload.ObsSimpleUploader;
import com.obs.services.exception.ObsException;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传音乐
 */
public class MusicAddActivity extends BaseActivity implements org.devio.takephoto.app.TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rel_music_cover)
    RelativeLayout relMusicCover; //音乐封面
    @BindView(R.id.rel_music_name)
    RelativeLayout relMusicName; //音乐名称
    @BindView(R.id.rel_music_style)
    RelativeLayout relMusicStyle; //音乐风格
    @BindView(R.id.rel_music_file)
    RelativeLayout relMusicFile; //音乐文件
    @BindView(R.id.rel_music_lyric_file)
    RelativeLayout relMusicLyricFile; //音乐歌词文件
    @BindView(R.id.rel_music_author)
    RelativeLayout relMusicAuthor; //音乐作者
    @BindView(R.id.rel_music_lyric_author)
    RelativeLayout relMusicLyricAuthor; //歌词作者
    @BindView(R.id.rel_music_song_author)
    RelativeLayout relMusicSongAuthor; //曲作者
    @BindView(R.id.check_coprPerson)
    CheckBox checkCoprPerson;
    @BindView(R.id.rel_complete)
    RelativeLayout relComplete;
    @BindView(R.id.tv_music_cover)
    TextView tvMusicCover;
    @BindView(R.id.tv_music_name)
    TextView tvMusicName;
    @BindView(R.id.tv_music_style)
    TextView tvMusicStyle;
    @BindView(R.id.tv_music_file)
    TextView tvMusicFile;
    @BindView(R.id.tv_lyric_file)
    TextView tvLyricFile;
    @BindView(R.id.tv_music_author)
    TextView tvMusicAuthor;
    @BindView(R.id.tv_music_lyric_author)
    TextView tvMusicLyricAuthor;
    @BindView(R.id.tv_music_song_author)
    TextView tvMusicSongAuthor;

    private String musicName;  //音乐名称
    private String musicSinger; //音乐演奏者
    /**
     * Compressed image path from the picker; it becomes the cover only after QrCodeCheckTask finds
     * no QR code in it.
     */
    private String coverFilePath; //图片本地路径
    /**
     * Holds a local path, copied from coverFilePath only when the QR check passes; the complete
     * button requires it and uploadCover uploads from it.
     */
    private String coverRemoteUrl; //已通过二维码检测的封面本地路径
    /**
     * Path returned by ChooseMusicActivity; required before submitting and read by uploadMusic.
     */
    private String fileUrl; //音乐本地路径
    private String fileName; //音乐文件名称
    /**
     * Empty or null means no lyric file, and requestUploadToken then skips the lyric upload and
     * goes straight to the audio.
     */
    private String lyricFilePath;//音乐歌词本地路径
    private String lyricFileName;

    /**
     * Null until loadAddMusicInfo succeeds; it is passed to the style picker as an extra and read
     * for the real name at submit time.
     */
    private AddMusicModel addMusicModel;//添加音乐信息model

    /**
     * The four style fields are filled together from the style picker's result; only musicType is
     * checked before submitting.
     */
    String musicTypeId;//音乐类型Id
    String musicType;//音乐类型
    String musicLabelId;//音乐风格标签Id
    String musicLabel;//音乐风格标签

    String createPersonId; //创建人id
    String createPersonName;//创建人
    String author;//作者
    String coprPerson;

    /**
     * Remote URL set by uploadMusic's success callback, just before the cover upload starts.
     */
    String musicUrl;//音乐地址

    /**
     * Size and duration come as strings from the music file picker result and are sent unchanged.
     */
    String musicSize;//音乐大小
    /**
     * Remote URL set by uploadCover's success callback, just before submitMusic reads it.
     */
    String coverUrl;//音乐封面
    String musicTime;//音乐时长
    /**
     * Remote URL set by uploadLyric's success callback; it stays unset when no lyric file was
     * chosen.
     */
    String musicLrc;//音乐歌词地址

    /**
     * Set to the logged-in member id on each complete press.
     */
    String singerId;
    /**
     * Filled first with the server's real name, then replaced by whatever the author editor
     * returns; it must be non-empty to submit.
     */
    String singerName;
    String writeWordsName;
    String writeMusicName;

    private ProgressDialog progressDialog;
    /**
     * Request codes that onActivityResult switches on to decide which field a returned result
     * fills.
     */
    private final int STYLE_REQUEST_CODE = 1001;
    private final int NAME_REQUEST_CODE = 1002;
    private final int AUTHOR_REQUEST_CODE = 1003;
    private final int LYRIC_AUTHOR_REQUEST_CODE = 1004;
    private final int SONG_AUTHOR_REQUEST_CODE = 1005;
    private final int FILE_REQUEST_CODE = 1006;
    private final int LYRIC_FILE_REQUEST_CODE = 1007;
    private final int PRICE_REQUEST_CODE = 1008;
    /**
     * Sent as the music price; stays at its last good value when the price editor returns text
     * that does not parse.
     */
    Double musicPrice = 0.00;
    /**
     * Replaced on each complete press with the current time plus ten years, so the starting value
     * is never what gets sent.
     */
    String dueDate = "2023-08-08 08:08:08";
    double downloadPrice = 0.0;

    /**
     * Creates the image picker and lets it restore its saved state, then binds views, sets up the
     * spinner and starts the add-music info request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getImagePicker().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_music);
        ButterKnife.bind(this);
        initViews();
        loadAddMusicInfo();
    }

    /**
     * The progress dialog is built once here and reused for every submit attempt; the upload chain
     * shows and dismisses it.
     */
    private void initViews() {
        tvTitleText.setText("上传原创音乐");
        tvRight.setVisibility(View.GONE);

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置进度条的形式为圆形转动的进度条
        progressDialog.setMessage("正在上传音乐,请稍等...");
    }

    /**
     * One handler for every row; rows that need input open a child screen with their own request
     * code, and the result comes back in onActivityResult.
     */
    @OnClick({R.id.iv_back, R.id.rel_music_cover, R.id.rel_music_name, R.id.rel_music_style, R.id.rel_music_file, R.id.rel_music_lyric_file, R.id.rel_music_author, R.id.rel_music_lyric_author, R.id.rel_music_song_author, R.id.rel_music_price, R.id.rel_complete})
    public void onViewClick(View view) {
        // A tap that ClickUtils counts as too fast after the last one is ignored, so one double
        // tap cannot start two screens or two uploads.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rel_complete:
                //完成
                singerId = UserModel.getUserModel().getMemberId();
                createPersonId = UserModel.getUserModel().getMemberId();
                // Prefers the real name from the server info (there once the addMusicInfo reply
                // has arrived) and falls back to the logged-in user's profile name when that is empty.
                String realName = addMusicModel == null ? null : addMusicModel.data.realName;
                createPersonName = TextUtils.isEmpty(realName) ? UserModel.getUserModel().getRealname() : realName;
                author = TextUtils.isEmpty(realName) ? UserModel.getUserModel().getRealname() : realName;
                // Example: checked and realName "A" gives "A"; unchecked gives the performer that
                // the chosen music file reported.
                coprPerson = checkCoprPerson.isChecked() ? TextUtils.isEmpty(realName) ? UserModel.getUserModel().getRealname() : realName : musicSinger;
                // 有效期：当前时间加10年
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                cal.add(Calendar.YEAR, 10);
                // Formatted with the device's default locale and time zone in the pattern the
                // server receives.
                dueDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cal.getTime());
                // Checks run in order name, style, file, performer, cover; the first one missing
                // shows a toast and stops. Lyric file, authors and price are optional.
                if (TextUtils.isEmpty(musicName)) { //音乐名称
                    ToastUtils.showMessage("请输入音乐歌名");
                    return;
                } else if (TextUtils.isEmpty(musicType)) { //音乐风格
                    ToastUtils.showMessage("请选择音乐风格");
                    return;
                } else if (TextUtils.isEmpty(fileUrl)) { //音乐文件
                    ToastUtils.showMessage("请选择音乐文件");
                    return;
                } else if (TextUtils.isEmpty(singerName)) {
                    ToastUtils.showMessage("请输入演奏者");
                    return;
                } else if (TextUtils.isEmpty(coverRemoteUrl)) { //音乐封面
                    ToastUtils.showMessage("请选择音乐封面");
                    return;
                } else {
                    //提交添加音乐信息
                    progressDialog.show();
                    requestUploadToken();

                }
                break;
            case R.id.rel_music_cover:
                // The dialog sets pickingImage when a choice in it opens the picker.
                showImagePickDialog();
                break;
            case R.id.rel_music_name: //音乐名称
                // EditorMusicActivity picks the field it edits from the TITLE extra; every editor
                // result comes back under the "NAME" extra.
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "MUSIC_NAME"), NAME_REQUEST_CODE);
                break;
            case R.id.rel_music_style: //音乐风格
                // addMusicModel may still be null here if the info request has not returned yet.
                startActivityForResult(new Intent(this, SelectorLabelAty.class).putExtra("MUSIC_MODEL", addMusicModel), STYLE_REQUEST_CODE);
                break;
            case R.id.rel_music_file: //音乐文件
                startActivityForResult(new Intent(this, ChooseMusicActivity.class), FILE_REQUEST_CODE);
                break;
            case R.id.rel_music_lyric_file:
                // System document picker accepting any type; the .lrc extension is checked only
                // when the result returns.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, LYRIC_FILE_REQUEST_CODE);
                break;
            case R.id.rel_music_author: //音乐作者
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "MUSIC_AUTHOR"), AUTHOR_REQUEST_CODE);
                break;
            case R.id.rel_music_lyric_author: //歌词作者
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "MUSIC_LYRIC_AUTHOR"), LYRIC_AUTHOR_REQUEST_CODE);
                break;
            case R.id.rel_music_song_author: //曲作者
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "MUSIC_SONG_AUTHOR"), SONG_AUTHOR_REQUEST_CODE);
                break;
            case R.id.rel_music_price: //音乐价格
                startActivityForResult(new Intent(this, EditorMusicActivity.class).putExtra("TITLE", "MUSIC_PRICE"), PRICE_REQUEST_CODE);
                break;
        }
    }


    /**
     * The maximum pixel size is the longer side, e.g. 980×980 gives 980; the raw image is not kept
     * beside the compressed one.
     */
    private void configImageSize(int width, int height, int maxSizeBytes) {
        org.devio.takephoto.compress.CompressConfig options = new org.devio.takephoto.compress.CompressConfig.Builder().setMaxSize(maxSizeBytes).setMaxPixel(width < height ? height : width).create();
        options.enableReserveRaw(false);
        imagePicker.onEnableCompress(options, true);
    }

    /**
     * Crops to a fixed output size; setWithOwnCrop(false) tells the library not to use its
     * built-in crop screen.
     */
    private org.devio.takephoto.model.CropOptions buildPickerOptions(int width, int height) {
        org.devio.takephoto.model.CropOptions.Builder builder = new org.devio.takephoto.model.CropOptions.Builder();
        builder.setOutputX(width).setOutputY(height);

        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Creates the picker lazily, wrapped by TakePhotoInvocationHandler so picker calls go through
     * invoke() for a permission check first. showImagePickDialog uses the field directly, relying
     * on onCreate having created it here.
     */
    public org.devio.takephoto.app.TakePhoto getImagePicker() {
        if (imagePicker == null) {
            imagePicker = (org.devio.takephoto.app.TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return imagePicker;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While an image pick is in progress, every result goes to the picker, including the
        // request codes handled below. The flag is cleared in the picker's success, failure and
        // cancel callbacks.
        if (pickingImage) {
            getImagePicker().onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case STYLE_REQUEST_CODE: //音乐风格
                    musicType = data.getStringExtra("musicType");
                    musicTypeId = data.getStringExtra("musicTypeId");
                    musicLabel = data.getStringExtra("musicLabel");
                    musicLabelId = data.getStringExtra("musicLabelId");
                    tvMusicStyle.setText(musicLabel);
                    break;
                case NAME_REQUEST_CODE: //音乐名称
                    musicName = data.getStringExtra("NAME");
                    tvMusicName.setText(musicName);
                    break;
                case AUTHOR_REQUEST_CODE: //音乐作者
                    singerName = data.getStringExtra("NAME");
                    tvMusicAuthor.setText(singerName);
                    break;
                case LYRIC_AUTHOR_REQUEST_CODE: //歌词作者
                    writeWordsName = data.getStringExtra("NAME");
                    tvMusicLyricAuthor.setText(writeWordsName);
                    break;
                case SONG_AUTHOR_REQUEST_CODE: //曲作者
                    writeMusicName = data.getStringExtra("NAME");
                    tvMusicSongAuthor.setText(writeMusicName);
                    break;
                case FILE_REQUEST_CODE: //音乐文件
                    // All five music extras are replaced together, so picking another file
                    // overwrites the size, duration and performer of the previous one.
                    fileUrl = data.getStringExtra("FileUrl");
                    fileName = data.getStringExtra("FileName");
                    musicTime = data.getStringExtra("musicTime");
                    musicSize = data.getStringExtra("musicSize");
                    musicSinger = data.getStringExtra("musicSinger");
                    HttpLogger.logWarn("音乐文件路径：" + fileUrl);
                    tvMusicFile.setText("已上传");
                    break;
                case LYRIC_FILE_REQUEST_CODE:    //音乐歌词文件
                    Uri uri = data.getData();
                    // Above API 19 the document-aware resolver is used; at 19 and below a plain
                    // DATA column query is used.
                    if (Build.VERSION.SDK_INT > 19) {
                        lyricFilePath = getRealPathFromUri(this, uri);
                    } else {
                        lyricFilePath = getFilePathFromUri(uri);
                    }
                    HttpLogger.logWarn("音乐歌词文件路径：" + lyricFilePath);
                    // A pick that gives no local path has no name either, so it is turned down below.
                    lyricFileName = lyricFilePath == null ? "" : new File(lyricFilePath).getName();
                    // Example: "song.lrc" has its last dot at 4 and gives "lrc"; a name with no
                    // dot gives the whole name; an empty name gives "". Only "lrc" or "LRC" pass,
                    // so "Lrc" is rejected.
                    String substring = lyricFileName.substring(lyricFileName.lastIndexOf(".") + 1);
                    if (TextUtils.equals(substring, "lrc") || TextUtils.equals(substring, "LRC")) {
                        tvLyricFile.setText("已上传");
                    } else {
                        // Clearing the path makes the upload chain skip the lyric step, as if no
                        // file had been picked.
                        lyricFilePath = "";
                        lyricFileName = "";
                        ToastUtils.showMessage("歌词文件格式有误，请选择.lrc格式的歌词");
                    }
                    break;
                case PRICE_REQUEST_CODE: //价格
                    try {
                        // A value that does not parse shows a toast and keeps the earlier price.
                        musicPrice = Double.valueOf(data.getStringExtra("NAME"));
                    } catch (NumberFormatException e) {
                        ToastUtils.showMessage("下载价格有误，请输入数字");
                    }
                    break;
            }
        }
        // The base class gets every result as well, including those already given to the picker.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取添加音乐信息
    private void loadAddMusicInfo() {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.ADD_MUSIC_INFO)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .tag(this);
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        // The body is read twice: org.json for the success flag and message, then
                        // fastjson to build the model.
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            addMusicModel = JSON.parseObject(response.body(), AddMusicModel.class);
                            tvMusicAuthor.setText("" + addMusicModel.data.realName);
                            // This sets the performer to the real name, which is enough to pass
                            // the performer check without using the author editor.
                            singerName = addMusicModel.data.realName;

                        } else {
                            ToastUtils.showMessage(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showMessageRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * Last step of the chain, called only from uploadCover's success; it sends the local form
     * fields together with the three remote URLs set by the earlier uploads.
     */
    private void submitMusic() {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.ADD_MUSIC)
                .params("musicType", musicType, new boolean[0])
                .params("musicTypeId", musicTypeId, new boolean[0])
                .params("musicLabel", musicLabel, new boolean[0])
                .params("musicLabelId", musicLabelId, new boolean[0])
                .params("musicName", musicName, new boolean[0])
                .params("author", author, new boolean[0])
                .params("coprPerson", coprPerson, new boolean[0])
                .params("createPersonName", createPersonName, new boolean[0])
                .params("createPersonId", createPersonId, new boolean[0])
                .params("musicUrl", musicUrl, new boolean[0])
                .params("musicPrice", musicPrice, new boolean[0])
                .params("dueDate", dueDate, new boolean[0])
                .params("musicSize", musicSize, new boolean[0])
                .params("cover", coverUrl, new boolean[0])
                .params("musicTime", musicTime, new boolean[0])
                .params("musicLrc", musicLrc, new boolean[0])
                .params("downloadPrice", downloadPrice, new boolean[0])
                .params("singerId", singerId, new boolean[0])
                .params("singerName", singerName, new boolean[0])
                .params("writeWordsName", writeWordsName, new boolean[0])
                .params("writeMusicName", writeMusicName, new boolean[0])
                .tag(this);
        // On success it opens MusicAddSuccessAty and finishes this screen; on a server failure or
        // bad JSON it dismisses the spinner so the user can press complete again.
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            ToastUtils.showMessage("上传成功");
                            startActivity(new Intent(MusicAddActivity.this, MusicAddSuccessAty.class));
                            finish();
                        } else {
                            ToastUtils.showMessage(jsonObject.optString("message"));
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    //封面图片处理==============================================================
    @Override
    public void takeSuccess(TResult original) {
        pickingImage = false;
        coverFilePath = original.getImage().getCompressPath();
        new QrCodeCheckTask().execute();
    }

    @Override
    public void takeFail(TResult original, String message) {
        // The cover already accepted, if any, is kept.
        pickingImage = false;
    }


    /**
     * Runs the QR detector off the main thread and updates the cover row in onPostExecute on the
     * main thread. The result travels through the qrCodeFound field, not the return value.
     */
    private class QrCodeCheckTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            return checkQrCode(objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            Boolean b = (Boolean) o;
            handleQrCheckResult(b);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns null on purpose; the caller reads qrCodeFound, so the null Boolean passed to
         * handleQrCheckResult is never unboxed.
         */
        protected synchronized Boolean checkQrCode(Object... params) {
            qrCodeFound = QrCodeDetector.isQrCodeInFile(coverFilePath);
            return null;
        }

        /**
         * A rejected image does not clear coverRemoteUrl, so a cover accepted earlier is still the
         * one uploaded.
         */
        protected void handleQrCheckResult(Boolean b) {
            super.onPostExecute(b);
            if (!qrCodeFound) {
                coverRemoteUrl = coverFilePath;
                tvMusicCover.setText("已上传");
            } else {
                tvMusicCover.setText("请上传无二维码图片");
                ToastUtils.showMessage("封面图带有二维码，请重新上传");
            }
        }
    }

    @Override
    public void takeCancel() {
        // Clears the routing flag so later child-screen results reach the request-code switch
        // again.
        pickingImage = false;
    }

    /**
     * Saved when the permission check must wait for the user, and handed back to the library in
     * onRequestPermissionsResult so the paused picker call can go on.
     */
    private InvokeParam pendingPermission;
    /**
     * Set to true just before a picker call starts and cleared in all three picker callbacks.
     */
    private boolean pickingImage = false;
    /**
     * Written on the background thread in checkQrCode and read on the main thread in
     * handleQrCheckResult.
     */
    private boolean qrCodeFound = false;

    @Override
    public org.devio.takephoto.permission.PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is now showing; the call is kept so it can resume once
        // the user answers.
        org.devio.takephoto.permission.PermissionManager.TPermissionType permissionType = org.devio.takephoto.permission.PermissionManager.checkPermission(org.devio.takephoto.model.TContextWrap.of(this), invokeParam.getMethod());
        if (org.devio.takephoto.permission.PermissionManager.TPermissionType.WAIT.equals(permissionType)) {
            pendingPermission = invokeParam;
        }
        return permissionType;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library turns the grant results into a permission type and resumes, or drops, the
        // call saved in pendingPermission.
        org.devio.takephoto.permission.PermissionManager.handlePermissionsResult(this, org.devio.takephoto.permission.PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingPermission, this);
    }


    //上传文件到相应的服务器==============================================================================================
    private void requestUploadToken() {
        PostRequest<String> request = OkGo.<String>post(ApiUrls.UPLOAD_ACCOUNT).tag(this);
        request.params("type", 2, new boolean[0]);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            String access = jsonObject.optJSONObject("data").optString("access");
                            String secret = jsonObject.optJSONObject("data").optString("secret");
                            String securitytoken = jsonObject.optJSONObject("data").optString("securitytoken");
                            ObsConfig.accessKey = access;
                            ObsConfig.secretKey = secret;
                            ObsConfig.securityToken = securitytoken;
                            // With a lyric file the chain is lyric, audio, cover, submit; without
                            // one it is audio, cover, submit.
                            if (TextUtils.isEmpty(lyricFilePath)) {
                                uploadMusic(fileUrl);
                            } else {
                                uploadLyric(lyricFilePath);
                            }

                        } else {
                            // A server failure or bad JSON ends the chain here with a
                            // connection-error toast and the spinner dismissed.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showMessageRes(R.string.connect_to_server_fail);
            }
        });
    }

    //上传音乐歌词
    private void uploadLyric(String filePath) {
        File file = new File(filePath);
        if (TextUtils.isEmpty(filePath) && !file.exists()) {
            file.mkdirs();
            ToastUtils.showMessage("音乐歌词不存在");
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            return;
        }
        ObsSimpleUploader obsSimpleUploader = new ObsSimpleUploader(filePath, 1);
        obsSimpleUploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onSuccess(String url) {
                musicLrc = url;
                uploadMusic(fileUrl);
            }

            @Override
            public void onError(ObsException e) {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(int progressInMB) {

            }
        });
        obsSimpleUploader.start();
    }

    //上传音乐文件
    private void uploadMusic(String filePath) {
        File file = new File(filePath);
        if (TextUtils.isEmpty(filePath) && !file.exists()) {
            file.mkdirs();
            ToastUtils.showMessage("音乐文件不存在");
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            return;
        }
        ObsSimpleUploader obsSimpleUploader = new ObsSimpleUploader(filePath, 1);
        obsSimpleUploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onSuccess(String url) {
                musicUrl = url;
                uploadCover(coverRemoteUrl);
            }

            @Override
            public void onError(ObsException e) {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(int progressInMB) {

            }
        });
        obsSimpleUploader.start();
    }

    //上传音乐封面
    private void uploadCover(String filePath) {
        String fileName = "music_cover" + StoragePaths.getFileTag() + ".jpg";
        File file = new File(filePath);
        if (TextUtils.isEmpty(filePath) && !file.exists()) {
            file.mkdirs();
            ToastUtils.showMessage("音乐封面不存在");
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            return;
        }
        ObsSimpleUploader obsSimpleUploader = new ObsSimpleUploader(filePath, 1);
        obsSimpleUploader.setListener(new ObsSimpleUploader.ObsSimpleUploadCallback() {
            @Override
            public void onSuccess(String url) {
                coverUrl = url;
                submitMusic();
            }

            @Override
            public void onError(ObsException e) {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(int progressInMB) {

            }
        });
        obsSimpleUploader.start();
    }

    /**
     * Upload error callbacks send their message here, so this runs on the main thread whichever
     * thread reports the error.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 is the only one any upload callback sends; it stops the spinner and shows a
            // retry toast.
            if (msg.what == 0) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showMessage("上传失败，请稍后重试");
            }
        }
    };

    /**
     * 获取文件地址
     */
    public String getFilePathFromUri(Uri uri) {
        String path = null;
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            path = cursor.getString(columnIndex);
            cursor.close();
        }
        return path;
    }

    /**
     * uri获取文件地址
     */
    @SuppressLint("NewApi")
    public String getRealPathFromUri(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= 19;
        Uri contentUri = null;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (DraftUtil.isExternalStorageDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (DraftUtil.isDownloadsDocument(uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                // The downloads document id is parsed as a number and appended to the public
                // downloads content URI before reading its DATA column.
                return DraftUtil.getDataColumn(context,
                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId)),
                        null, null);
            } else if (DraftUtil.isMediaDocument(uri)) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return DraftUtil.getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return DraftUtil.getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Bottom sheet with capture, gallery and cancel; both picks crop into the same temporary file
     * under external storage, named by the current time in milliseconds.
     */
    private void showImagePickDialog() {
        //Define a file to save the photo after it is taken
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        NiceDialog.init()
                .setLayoutId(R.layout.popup_normal)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        holder.setOnClickListener(R.id.tv_cancle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tv_first, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Compressed to at most 980 pixels on the longer side and 200 ×
                                // 1024 = 204800 bytes before takeSuccess receives the path.
                                configImageSize(980, 980, 200 * 1024);
                                // Set before the picker launches so its activity result is routed
                                // to the picker.
                                pickingImage = true;
                                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                                builder.setCorrectImage(true);
                                // Asks the picker to correct the captured image before cropping.
                                imagePicker.setTakePhotoOptions(builder.create());
                                imagePicker.onPickFromCaptureWithCrop(imageUri, buildPickerOptions(980, 980));
                            }
                        });

                        holder.setOnClickListener(R.id.tv_second, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                configImageSize(980, 980, 200 * 1024);
                                pickingImage = true;
                                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                                // Tells the picker not to use its built-in gallery for this pick.
                                builder.setWithOwnGallery(false);
                                imagePicker.setTakePhotoOptions(builder.create());
                                imagePicker.onPickFromGalleryWithCrop(imageUri, buildPickerOptions(980, 980));
                            }
                        });

                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }


    public static final int MAX_WIDTH = 200;
    public static final int MAX_HEIGHT = 200;
    public static final int MAX_SIZE_BYTES = 50 * 1024;
    /**
     * Created by getImagePicker and not null once onCreate has run; the dialog's buttons use it
     * directly.
     */
    private org.devio.takephoto.app.TakePhoto imagePicker;
}
