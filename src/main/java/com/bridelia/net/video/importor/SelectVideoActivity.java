/*
 * Lets the user pick local photos, a local video, or an external-link upload from three swipeable
 * tabs, then checks the pick before opening an editor screen. Both pick callbacks post the MD5 of
 * the cover file to the server and go on only when the server reports it is not already present. A
 * picked video goes straight to the crop or editor screen. Picked photos are scanned one by one
 * for QR codes before the image editor opens. Background threads, AsyncTasks and OCR results drive
 * each step by posting numbered messages to one UI-thread Handler, with the shared frameIndex
 * cursor tracking which frame or file comes next.
 */
package com.bridelia.net.video.importor;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavik.ocr.RecognitionService;
import com.mitavik.ocr.RecognitionSettings;
import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.dyhdyh.compat.mmrc.MediaMetadataRetrieverCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.MainPagerAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.VideoSensitiveWordModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.QrCodeDetector;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.config.ComposeConfig;
import com.bridelia.net.video.crop.VideoCropAty;
import com.bridelia.net.video.importor.media.MediaInfo;
import com.bridelia.net.view.LoadingDialog;
import com.bridelia.net.view.LoadingDialogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives pick results from the photo and video fragments through the two listener interfaces,
 * and stores each result in fields that the later scan and navigation steps read.
 */
public class SelectVideoActivity extends BaseActivity implements SelectPhotoFragment.OnPhotoSelectListener,SelectVideoFragment.VideoReadyListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_close)
    ImageView ivBackClose;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.page_tabs)
    MagicIndicator pageTabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled in initView in tab order: photos, videos, external link.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private SelectPhotoFragment photoFragment;//照片
    private SelectVideoFragment videoFragment;//视频
    private OuterChainFragment outerChainFragment;//外链

    /**
     * Tab labels, in the same order as fragments: local photos, local videos, external-link
     * upload.
     */
    private String[] tabTitles = {"本地照片", "本地视频", "外链上传"};

    private ComposeConfig videoParams;
    private int videoWidth;
    private int videoHeight;
    private int videoRatio;
    /**
     * Set by onVideoReady or onPhotosComposed, and read by the editor launchers and the per-file
     * scans; those methods need it set first.
     */
    private List<MediaInfo> mediaList;
    private int action;
    private String coverVideoPath;
    private String outputPath;
    /**
     * Editor activity chosen by the photo fragment; openImageEditor starts it.
     */
    private Class targetClass;
    private DownLoadMusicModel musicModel;//音乐
    private boolean hasMusic;
    private String videoMd5;
    private int selectMode = 1;//1--视频，2--照片
    /**
     * One-based cursor shared by the OCR and QR steps. For frames it runs 1..n during OCR and
     * n+1..2n during the QR pass. For media files it runs 1..size and then restarts at 1.
     */
    private int frameIndex = 0;
    private LoadingDialogHelper progressDialog;
    /**
     * Percentage shown in progressDialog; message 7 resets it and messages 5 and 6 raise it,
     * capped at 100 on screen.
     */
    private int progress = 0;

    /**
     * Up to three bitmaps taken from the cover video by extractFrames, cleared on each extraction.
     */
    private ArrayList<Bitmap> frames = new ArrayList<>();

    /**
     * Built on the main thread during activity construction, so every message runs on the UI
     * thread even when a worker thread posts it. Messages posted back to back run in order, so 8
     * (dismiss) always precedes the alert that follows it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // OCR on the current extracted frame; frameIndex is one-based, so index 0 is
                    // frame 1.
                    recognizeFrame(frames.get(frameIndex - 1));
                    break;
                case 2:
                    new ImageQrTask().execute();
                    break;
                case 3:
                    // OCR on the current picked file, using the same one-based cursor.
                    recognizeFile(mediaList.get(frameIndex - 1).filePath);
                    break;
                case 4:
                    new VideoQrTask().execute();
                    break;
                case 5:
                    // Integer step per file: 3 files add 33 each, 7 files add 14. When the OCR
                    // pass and the QR pass both add steps, the sum can pass 100, so the else
                    // branch pins it to 100.
                    progress = progress + 100 / mediaList.size();
                    if (progress <= 100) {
                        progressDialog.setProgress(progress);
                    } else {
                        progressDialog.setProgress(100);
                    }
                    break;
                case 6:
                    // Fixed step for the frame path: three extractions plus three OCR results
                    // reach 6 × 16 = 96.
                    progress = progress + 16;
                    if (progress <= 100) {
                        progressDialog.setProgress(progress);
                    } else {
                        progressDialog.setProgress(100);
                    }
                    break;
                case 7:
                    // Starts a scan: resets the counter before the dialog shows, so the dialog
                    // never shows a stale value.
                    progress = 0;
                    progressDialog.show();
                    progressDialog.setProgress(progress);
                    break;
                case 8:
                    // Sent before every terminal outcome: editor launch, alert or failure toast.
                    progressDialog.dismiss();
                    break;
                case 9:
                    openImageEditor();
                    break;
                case 10:
                    openVideoEditor();
                    break;
                case 11:
                    // Shown when OCR text contains a sensitive word; the text says the content
                    // looks like an advertisement.
                    new AlertView("温馨提示", "您上传的视频内容疑似广告", null, new String[]{"知道了"}, null, SelectVideoActivity.this, AlertView.Style.Alert, null).show();
                    break;
                case 12:
                    // Shown when a QR code is found.
                    new AlertView("温馨提示", "您上传的视频内容中带有二维码", null, new String[]{"知道了"}, null, SelectVideoActivity.this, AlertView.Style.Alert, null).show();
                    break;
                case 13:
                    // Shown when the OCR service returns a non-OK result; the text says
                    // recognition failed.
                    ToastUtils.showMessage("识别失败");
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Written by the QR tasks on a worker thread, then read in their post-execute step on the UI
     * thread; the returned Boolean is not used for the decision.
     */
    private boolean hasQrCode = false;
    /**
     * Milliseconds, as extractFrames divides it by 1000 to get seconds.
     */
    private int videoDuration;
    /**
     * Replaced wholesale on each successful fetch in loadSensitiveWords; an empty list lets every
     * OCR result pass.
     */
    private List<VideoSensitiveWordModel.DataBean> sensitiveWords = new ArrayList<>();
    private LoadingDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_video);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Copies the music extras from the launching intent so they can be forwarded to the
     * external-link fragment now and to the editors later.
     */
    private void initView() {
        Intent intent = getIntent();
        hasMusic = intent.getBooleanExtra("isHasMusic", false);
        musicModel = (DownLoadMusicModel) intent.getSerializableExtra("musicModel");

        ivBack.setVisibility(View.GONE);
        ivBackClose.setVisibility(View.VISIBLE);
        ivBackClose.setOnClickListener(view -> finish());
        tvTitleText.setText("上传");

        videoFragment = new SelectVideoFragment();
        videoFragment.setListener(this);
        photoFragment = new SelectPhotoFragment();
        photoFragment.setListener(this);
        outerChainFragment = new OuterChainFragment();

        // Only the external-link fragment gets arguments; the other two report back through the
        // listeners set just above.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHasMusic", hasMusic);
        bundle.putSerializable("musicModel", musicModel);
        outerChainFragment.setArguments(bundle);

        fragments.add(photoFragment);
        fragments.add(videoFragment);
        fragments.add(outerChainFragment);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps all three fragments alive, so their state survives
        // swiping between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        initIndicator();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the photo tab hides the right-hand text; selecting another tab leaves its
                // visibility as it was.
                if (i == 0) {
                    tvRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Set up once here and reused by every scan; it cannot be dismissed by the user, so only
        // message 8 closes it.
        progressDialog = new LoadingDialogHelper(this);
        progressDialog.setMessage("智能检测中...");
        progressDialog.setDismissible(false);
        progressDialog.setShowProgressText(true);
    }

    /**
     * Builds the tab strip from navigatorAdapter and links it to viewPager so tab highlight and
     * page follow each other.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        pageTabs.setNavigator(commonNavigator);

        ViewPagerHelper.bind(pageTabs, viewPager);
    }

    /**
     * Field initializer, so it is already set when initIndicator runs from onCreate.
     */
    CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // One title view per entry in tabTitles, which must stay the same length as fragments.
            return tabTitles == null ? 0 : tabTitles.length;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            final BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);

            final SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setText(tabTitles[index]);
            simplePagerTitleView.setTextSize(15);//标题字体大小
            simplePagerTitleView.setPadding(48, 0, 48, 0);
            simplePagerTitleView.setNormalColor(Color.parseColor("#9e9fab")); //正常模式 字体颜色
            simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff")); //选中模式 字体颜色
            // Tapping a title switches to its page and clears its badge; with auto-cancel off, a
            // tap is the only way the badge is removed.
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                    badgeTitleView.setBadgeView(null);
                }
            });

            badgeTitleView.setInnerPagerTitleView(simplePagerTitleView);
            badgeTitleView.setAutoCancelBadge(false);

            return badgeTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // Fixed-width underline of 25 dp instead of one that matches the title width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setLineWidth(UIUtil.dip2px(context, 25));//底部滑动线宽度
            indicator.setRoundRadius(UIUtil.dip2px(context, 3));//底部滑动线圆角
            indicator.setYOffset(UIUtil.dip2px(context, 4));//底部滑动线上下偏移量
            indicator.setColors(Color.parseColor("#ff3d6f"));//底部滑动线背景色
            return indicator;
        }
    };

    /**
     * Every exit, including the finish after launching an editor, plays the slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_anim_out);
    }

    /**
     * Ignores taps that ClickUtils reports as too quick after the last one.
     */
    @OnClick({R.id.iv_back_ll})
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_ll:
                break;
        }
    }

    //选择视频回调
    @Override
    public void onVideoReady(ComposeConfig videoParams, int videoWidth, int videoHeight, int videoRatio,
                             List<MediaInfo> mediaList, int actionMode, String coverVideoPath, int videoDuration) {
        // Stores the video pick, then asks the server whether its hash is already known before
        // opening any editor.
        this.videoParams = videoParams;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoRatio = videoRatio;
        this.mediaList = mediaList;
        this.action = actionMode;
        this.coverVideoPath = coverVideoPath;
        this.videoDuration = videoDuration;
        selectMode = 1;
        // The hash is taken from the cover video file, not from the entries in mediaList.
        videoMd5 = ScreenUtils.getFileMd5(new File(coverVideoPath));
        HttpLogger.log("视频MD5========================" + videoMd5 + "  视频时长=========" + videoDuration);

        // Tagged with the activity so OkGo can group or cancel the request by it.
        PostRequest postRequest = OkGo.post(ApiUrls.checkVideoHashUrl)
                .tag(this);
        postRequest.params("videoHash", videoMd5, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> resultResponse) {
                        if (resultResponse != null) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(resultResponse.body());
                                // Goes on only when success is true and data.result is false; a
                                // true result means the content already exists. A false success or
                                // unparsable body shows the connection-failure toast; a null
                                // response does nothing.
                                if (jsonObject.optBoolean("success")) {
                                    // On this path the video opens the editor directly, without
                                    // OCR or QR scanning.
                                    if (!jsonObject.optJSONObject("data").optBoolean("result")) {
                                        openVideoEditor();

                                    } else {
                                        new AlertView("温馨提示", "您上传的视频内容已存在", null, new String[]{"知道了"}, null, SelectVideoActivity.this, AlertView.Style.Alert, null).show();
                                    }
                                } else {
                                    ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showMessageRes(R.string.connect_to_server_fail);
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

    //打开视频编辑页
    private void openVideoEditor() {
        // Saves the hash so later screens can read it from preferences.
        AppPreferences.setVideoMd5(this, videoMd5);
        Intent intent;
        // A single picked video goes to the crop screen. More than one item, or photo mode, goes
        // to the full editor instead, which also needs videoParams to be set.
        if (mediaList.size() == 1 && selectMode == 1) {
            intent = new Intent(SelectVideoActivity.this, VideoCropAty.class);
            intent.putExtra("requestWidth", videoWidth);
            intent.putExtra("requestHeight", videoHeight);
            intent.putExtra("video_ratio", videoRatio);
            intent.putExtra("video_path",mediaList.get(0).filePath);
            intent.putExtra("action", action);
            intent.putExtra("coverVideoPath", coverVideoPath);
            intent.putExtra("musicModel", musicModel);
            intent.putExtra("isHasMusic", hasMusic);
            intent.putExtra("cropMode", false);
            intent.putExtra("select_video_in", "video");
            startActivity(intent);
            finish();
        } else {
            Class cls = null;
            try {
                // The editor class is looked up by name; if it cannot be found, the method logs
                // and returns without navigating or finishing.
                cls = Class.forName("com.bridelia.net.video.editor.VideoEditorAty");
            } catch (ClassNotFoundException e) {
                Log.e("AliYunLog", "can not find editor");
                e.printStackTrace();
            }

            if (cls == null) return;
            intent = new Intent(SelectVideoActivity.this, cls);

            intent.putExtra("videoWidth", videoWidth);
            intent.putExtra("videoHeight", videoHeight);
            intent.putExtra("video_param", videoParams.toVideoParam());
            // The cast succeeds only if the list handed to onVideoReady is an ArrayList at
            // runtime.
            intent.putParcelableArrayListExtra("key_media_info", (ArrayList<MediaInfo>) mediaList);
            intent.putExtra("select_video_in", "video");
            intent.putExtra("coverVideoPath", coverVideoPath);
            intent.putExtra("musicModel", musicModel);
            intent.putExtra("isHasMusic", hasMusic);
            startActivity(intent);
            // Finishing here removes the picker from the back stack once the editor has started.
            finish();
        }
    }

    //选择照片回调
    @Override
    public void onPhotosComposed(Class cls, ComposeConfig videoParams, List<MediaInfo> mediaList, String
            outputPath, int videoWidth, int videoHeight, String coverPath) {
        // Stores the composed photo set and its target editor, then applies the same server hash
        // check as the video path.
        this.videoParams = videoParams;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.mediaList = mediaList;
        this.coverVideoPath = coverPath;
        this.outputPath = outputPath;
        this.targetClass = cls;
        selectMode = 2;
        // The hash is taken from coverPath, stored in coverVideoPath.
        videoMd5 = ScreenUtils.getFileMd5(new File(coverVideoPath));
        HttpLogger.log("视频MD5========================" + videoMd5);

        PostRequest postRequest = OkGo.post(ApiUrls.checkVideoHashUrl)
                .tag(this);
        postRequest.params("videoHash", videoMd5, new boolean[0])
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> resultResponse) {
                        if (resultResponse != null) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(resultResponse.body());
                                if (jsonObject.optBoolean("success")) {
                                    if (!jsonObject.optJSONObject("data").optBoolean("result")) {
                                        // The worker thread only posts messages; the scan itself
                                        // runs through the Handler on the UI thread and in
                                        // VideoQrTask.
                                        Thread r = new Thread(new Runnable() {
                                            public void run() {
                                                frameIndex = 1;
                                                // Shows the progress dialog, then starts the QR pass
                                                // at file 1. Order matters: 7 resets progress before
                                                // the first step of 5 is added.
                                                handler.sendEmptyMessage(7);
                                                handler.sendEmptyMessage(4);
                                            }
                                        });
                                        r.start();
                                    } else {
                                        new AlertView("温馨提示", "您上传的视频内容已存在", null, new String[]{"知道了"}, null, SelectVideoActivity.this, AlertView.Style.Alert, null).show();
                                    }
                                } else {
                                    ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showMessageRes(R.string.connect_to_server_fail);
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

    //打开图片编辑页
    private void openImageEditor() {
        // Needs onPhotosComposed to have set targetClass, videoParams and mediaList first.
        AppPreferences.setVideoMd5(this, videoMd5);
        Intent intent = new Intent(SelectVideoActivity.this, targetClass);
        intent.putExtra("videoWidth", videoWidth);
        intent.putExtra("videoHeight", videoHeight);
        intent.putExtra("video_param", videoParams.toVideoParam());
        // The cast needs the photo fragment to have passed an ArrayList.
        intent.putParcelableArrayListExtra("key_media_info", (ArrayList<MediaInfo>) mediaList);
        intent.putExtra("coverVideoPath", coverVideoPath);
        intent.putExtra("mOutputPath", outputPath);
        intent.putExtra("select_video_in", "image");
        intent.putExtra("musicModel", musicModel);
        intent.putExtra("isHasMusic", hasMusic);
        startActivity(intent);
        finish();
    }

    /**
     * Receives OCR results through the pending intents built in recognizeFrame and recognizeFile.
     * Each result either stops the scan or queues the next step. A null data intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (resultCode == RESULT_OK) {
                String result;
                switch (requestCode) {
                    case REQUEST_OCR_BITMAP:
                        // The service is stopped after each result; the next frame or file starts
                        // it again.
                        RecognitionService.stop(this.getApplicationContext());
                        result = data.getStringExtra("com.mitavik.mobile.ocr4.sample.RECOGNITION_RESULT");
                        HttpLogger.log("识别结果" + frameIndex + "=============" + result.trim());
                        // Plain substring match on the trimmed text. The first matching word
                        // closes the dialog, shows the advertisement alert and ends the whole scan
                        // through the return.
                        for (int i = 0; i < sensitiveWords.size(); i++) {
                            if (result.trim().contains(sensitiveWords.get(i).sensitiveWords)) {
                                HttpLogger.log("图片识别结果疑似广告 " + sensitiveWords.get(i).sensitiveWords);
                                handler.sendEmptyMessage(8);
                                handler.sendEmptyMessage(11);
                                return;
                            }
                        }
                        // After OCR on the last frame, frameIndex moves to n+1 to start the QR
                        // pass. With 3 frames it becomes 4, which ImageQrTask maps back to
                        // frames[0].
                        if (frameIndex == frames.size()) {
                            handler.sendEmptyMessage(6);
                            RecognitionService.stop(this.getApplicationContext());
                            frameIndex = frameIndex + 1;
                            handler.sendEmptyMessage(2);
                        } else {
                            handler.sendEmptyMessage(6);
                            ++frameIndex;
                            handler.sendEmptyMessage(1);
                        }
                        break;
                    // Same word check as above, but for picked files, counted against mediaList
                    // instead of frames.
                    case REQUEST_OCR_FILE:
                        RecognitionService.stop(this.getApplicationContext());
                        result = data.getStringExtra("com.mitavik.mobile.ocr4.sample.RECOGNITION_RESULT");
                        HttpLogger.log("识别结果" + frameIndex + "=============" + result.trim());
                        for (int i = 0; i < sensitiveWords.size(); i++) {
                            if (result.trim().contains(sensitiveWords.get(i).sensitiveWords)) {
                                HttpLogger.log("图片识别结果疑似广告 " + sensitiveWords.get(i).sensitiveWords);
                                handler.sendEmptyMessage(8);
                                handler.sendEmptyMessage(11);
                                return;
                            }
                        }
                        // After OCR on the last file, frameIndex restarts at 1 so VideoQrTask
                        // checks the same files for QR codes, from the first one.
                        if (frameIndex == mediaList.size()) {
                            RecognitionService.stop(this.getApplicationContext());
                            frameIndex = 1;
                            handler.sendEmptyMessage(4);
                        } else {
                            // Each file except the last adds a progress step before OCR on the
                            // next file.
                            handler.sendEmptyMessage(5);
                            ++frameIndex;
                            handler.sendEmptyMessage(3);
                        }
                        break;
                }
            } else {
                // Any non-OK OCR result ends the scan with the failure toast.
                handler.sendEmptyMessage(8);
                handler.sendEmptyMessage(13);
            }
        }
    }

    //获取3张缩略图
    private void extractFrames(String videoPath, int videoDuration) {
        // Resets the cursor and frame list so a new scan never reuses bitmaps from an earlier one.
        frameIndex = 1;
        frames.clear();
        // Whole seconds. For example, 10500 ms gives 10, so frames are taken at 3 s, 6 s and 9 s
        // (10/3 = 3 times i).
        int duration = (videoDuration / 1000);
        MediaMetadataRetrieverCompat mmr = new MediaMetadataRetrieverCompat();
        try {
            mmr.setMediaDataSource(videoPath);
            HttpLogger.log("截取图片时间" + duration + "   type" + frameIndex);
            for (int i = 1; i < 4; i++) {
                // The time is converted from seconds to microseconds. With videos under 3 s,
                // duration/3 is 0, so all three frames come from time 0.
                Bitmap bitmap = mmr.getFrameAtTime(duration / 3 * i * 1000 * 1000, 3);
                frames.add(bitmap);
                HttpLogger.log("截取图片第" + i + "张，时间 " + duration / 3 * i);
                // Runs on the worker thread from loadSensitiveWords, so progress goes through the
                // Handler and is never set directly.
                handler.sendEmptyMessage(6);
            }
            // Starts OCR only after all three frames exist, because the OCR and QR steps index
            // into frames.
            handler.sendEmptyMessage(1);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    //识别图片
    private void recognizeFrame(Bitmap image) {
        // Asks the service for text. The pending result sends its answer to onActivityResult under
        // REQUEST_OCR_BITMAP.
        RecognitionSettings.setRecognitionTarget(RecognitionSettings.RecognitionTarget.TEXT);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("com.mitavik.mobile.ocr4.IMAGE_URI", 2);
        // FLAG_ONE_SHOT makes each pending intent usable once, so every frame gets a fresh one.
        PendingIntent pendingResult = createPendingResult(REQUEST_OCR_BITMAP, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        RecognitionService.start(this.getApplicationContext(), image, pendingResult);
    }

    //识别图片
    private void recognizeFile(String imagePath) {
        // File-based counterpart of recognizeFrame. It turns the path into a file URI and reports
        // under REQUEST_OCR_FILE.
        RecognitionSettings.setRecognitionTarget(RecognitionSettings.RecognitionTarget.TEXT);
        Uri uri = Uri.parse("file://" + imagePath);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("com.mitavik.mobile.ocr4.IMAGE_URI", uri);
        resultIntent.putExtra("com.mitavik.mobile.ocr4.IMAGE_URI", 1);
        // The request code tells onActivityResult which cursor limit applies: frames.size() or
        // mediaList.size().
        PendingIntent pendingResult = createPendingResult(REQUEST_OCR_FILE, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        RecognitionService.start(this.getApplicationContext(), uri, pendingResult);
    }

    /**
     * Request codes that tell the two OCR result kinds apart in onActivityResult.
     */
    private static final int REQUEST_OCR_BITMAP = 36;
    private static final int REQUEST_OCR_FILE = 37;

    //图片二维码检测
    private class ImageQrTask extends AsyncTask {

        /**
         * Checks one extracted frame for a QR code per run. On a miss it re-posts message 2 for
         * the next frame until all are done, then opens the video editor.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs on a worker thread; the outcome goes back through hasQrCode.
            return detectQrCode(objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleQrResult((Boolean) o);
        }

        protected synchronized Boolean detectQrCode(Object... params) {
            // Maps the QR-phase cursor back to a frame index. With 3 frames, frameIndex 4, 5 and 6
            // give indexes 0, 1 and 2.
            hasQrCode = QrCodeDetector.isQrCodeInBitmap(frames.get(frameIndex - frames.size() - 1));
            return null;
        }

        protected void handleQrResult(Boolean result) {
            super.onPostExecute(result);
            HttpLogger.log("二维码识别结果 " + hasQrCode);
            if (hasQrCode) {
                HttpLogger.log("二维码识别结果有二维码");
                handler.sendEmptyMessage(8);
                handler.sendEmptyMessage(12);
            } else {
                // 2 × frames.size() marks the last QR step, since the first n values of frameIndex
                // were used by OCR.
                if (frameIndex == frames.size() * 2) {
                    handler.sendEmptyMessage(8);
                    handler.sendEmptyMessage(10);
                } else {
                    frameIndex = frameIndex + 1;
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }

    //文件二维码检测
    private class VideoQrTask extends AsyncTask {

        /**
         * Checks one picked file for a QR code per run and loops through message 4. It is used
         * both right after the hash check for photos and after the file OCR pass.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return detectQrCode(objects);
        }

        @Override
        protected void onPostExecute(Object o) {
            handleQrResult((Boolean) o);
        }

        protected synchronized Boolean detectQrCode(Object... params) {
            // Reads the file at the current one-based position in mediaList.
            hasQrCode = QrCodeDetector.isQrCodeInFile(mediaList.get(frameIndex - 1).filePath);
            return null;
        }

        protected void handleQrResult(Boolean result) {
            super.onPostExecute(result);
            HttpLogger.log("二维码识别结果 " + hasQrCode);
            if (hasQrCode) {
                HttpLogger.log("二维码识别结果有二维码");
                handler.sendEmptyMessage(8);
                handler.sendEmptyMessage(12);
            } else {
                // A progress step is added for each file without a QR code, including the last
                // one.
                handler.sendEmptyMessage(5);
                // When the last file is clear, the dialog closes and the image editor opens; this
                // holds whichever path started the pass.
                if (frameIndex == mediaList.size()) {
                    handler.sendEmptyMessage(8);
                    handler.sendEmptyMessage(9);
                } else {
                    frameIndex = frameIndex + 1;
                    handler.sendEmptyMessage(4);
                }
            }
        }
    }

    /**
     * Fetches the sensitive-word list, then starts the OCR scan that matches selectMode.
     */
    private void loadSensitiveWords() {
        PostRequest postRequest = OkGo.post(ApiUrls.sensitiveWordsUrl).tag(this);
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> resultResponse) {
                if (resultResponse != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(resultResponse.body());
                        // Only a body whose success field is true is parsed into the model. Any
                        // other result leaves the list unchanged and shows the connection-failure
                        // toast.
                        if (jsonObject.optBoolean("success")) {
                            VideoSensitiveWordModel videoSensitiveWordModel = JSON.parseObject(resultResponse.body(), VideoSensitiveWordModel.class);
                            // Clearing before adding keeps words from an earlier fetch out of the
                            // new scan.
                            sensitiveWords.clear();
                            sensitiveWords.addAll(videoSensitiveWordModel.data);
                            Thread r = new Thread(new Runnable() {
                                public void run() {
                                    //截图识别
                                    if (selectMode == 1) {
                                        // In video mode, frames are extracted on this worker
                                        // thread, and extractFrames starts OCR once they are
                                        // ready.
                                        handler.sendEmptyMessage(7);
                                        extractFrames(coverVideoPath, videoDuration);
                                    } else {
                                        // In photo mode, OCR starts at the first picked file; the
                                        // cursor is reset before the dialog shows and before
                                        // message 3 reads it.
                                        frameIndex = 1;
                                        handler.sendEmptyMessage(7);
                                        handler.sendEmptyMessage(3);
                                    }
                                }
                            });
                            r.start();
                        } else {
                            ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showMessageRes(R.string.connect_to_server_fail);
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

}
