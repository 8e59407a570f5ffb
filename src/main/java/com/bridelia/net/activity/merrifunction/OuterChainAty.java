/*
 * Screen where the user supplies a video link, which a backend parses into a download URL; the
 * file is then downloaded through a dialog activity and its hash is checked with the backend
 * before it goes to the watermark-removal screen. Control runs btn_next → prepareDownload →
 * parseLink → VideoDownLoadDialog started for a result under requestCode → onActivityResult → hash
 * check → WatermarkRemovalAty. chainUrl, videoSource, hasMusic and musicModel are set early in
 * that chain and read at its end, so they must still hold the values of the same submission. A
 * grid of pay types is loaded once on creation, and the clipboard is re-read whenever the screen
 * comes back from a pause.
 */
package com.bridelia.net.activity.merrifunction;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.crop.supply.AliyunICrop;
import com.bigkoo.alertview.AlertView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.PayTypeAdapter2;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.OuterChainImageModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.SignUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.editor.download.VideoDownLoadDialog;
import com.bridelia.net.view.ClearEditText;
import com.bridelia.net.view.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class OuterChainAty extends BaseActivity {

    /**
     * Read from the launching intent and forwarded unchanged; musicModel is only read from the
     * intent when this is true.
     */
    private boolean hasMusic;

    private DownLoadMusicModel musicModel;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.lin_title)
    RelativeLayout linTitle;
    @BindView(R.id.editText_outer_chain)
    ClearEditText editTextOuterChain;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Link actually sent for parsing, after trimming and possibly cutting it to start at the URL;
     * it is also forwarded to the next screen.
     */
    private String chainUrl;
    /**
     * Local path of the downloaded file as returned by the download dialog under "fileUrl"; hashed
     * and then forwarded.
     */
    private String videoFilePath;
    /**
     * Hash of that file, sent for the duplicate check and saved to preferences when the backend
     * does not know it yet.
     */
    private String videoHash;

    // 下载视频页面的请求码
    private int requestCode = 1001;

    private Pattern urlPattern;
    private Matcher urlMatcher;
    private boolean wasPaused = false; // 页面是否停止

    private String douyinName = "douyin"; // 从抖音解析过来
    private String hotsoonName = "hotsoon"; // 从抖音火山解析过来
    private String huoshanName = "huoshan";
    private String gifshowName = "gifshow"; // 从快手解析过来
    private long timestamp;
    private String pendingText;
    private boolean flagValue = false; // 解析接口返回的 flag
    private CommonDialog loadingDialog;
    private AliyunICrop aliyunCrop;
    private boolean hasSubmitted = false;
    /**
     * Stays 1 when the clipboard text matches none of the substrings readClipboardUrl checks; it
     * is only forwarded to the next screen.
     */
    private int videoSource = 1;  // 6  火山  4  抖音  5  快手

    /**
     * The same list instance is handed to the adapter, so filling it and calling
     * notifyDataSetChanged updates the grid.
     */
    private List<OuterChainImageModel.DataBean.PayTypeBean> payTypes = new ArrayList<>();
    private PayTypeAdapter2 adapter;

    /**
     * 截取从第一个 "http" 开始的文本
     */
    public static String extractHttpUrl(String body) {
        String url;
        int startIndex = body.indexOf("http");
        url = body.substring(startIndex);
        return url;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry even though the screen opens with an input field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_outer_chain);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        SpannableString spannableString = new SpannableString(" 外链上传功能仅允许导入自有版权内容，禁止导入侵权作品；如有违规，侵权责任由用户承担，与平台无关，使用此功能即代表用户接受此条规定");
        Drawable drawable = getResources().getDrawable(R.mipmap.outer_gantanhao);
        // The span takes its size from these bounds, so the extra 10 px of width widens the slot
        // the icon occupies before the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() + 10, drawable.getMinimumHeight());
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        // Covers index 0 only, the leading space of the text, so the icon takes the place of that
        // space.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarning.setText(spannableString);

        Intent intent = getIntent();
        hasMusic = intent.getBooleanExtra("isHasMusic", false);
        if (hasMusic) {
            musicModel = (DownLoadMusicModel) intent.getSerializableExtra("musicModel");
        }
        tvTitleText.setText("输入链接");
        tvRight.setVisibility(View.GONE);

        // Four pay-type items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PayTypeAdapter2(R.layout.item_outer_chain,payTypes);
        recyclerView.setAdapter(adapter);
        // Both run after the adapter exists: loadPayTypes fills the list the adapter holds, and
        // readClipboardUrl writes into the bound input field.
        loadPayTypes();
        readClipboardUrl();
    }

    /**
     * 从剪切板里读取url链接，并按内容判断视频来源
     */
    private void readClipboardUrl() {
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = manager.getPrimaryClip();
        // getPrimaryClip returns null when the clipboard holds nothing, leaving the field and
        // videoSource as they were.
        if (primaryClip != null) {
            ClipData.Item item = primaryClip.getItemAt(0);
            CharSequence text = item.getText();
            if (text == null) {
                return;
            }
            String s = text.toString();
            // Only the first URL-shaped substring goes into the field and the rest of the copied
            // text is dropped; the source checks below still scan the whole text, even when no URL
            // was found.
            Matcher matcher = android.util.Patterns.WEB_URL.matcher(s);
            if (matcher.find()) {
                String url = matcher.group(0);
                editTextOuterChain.setText(url);
            }
            // The first match in this order wins; with no match videoSource keeps its earlier
            // value, so a result from a previous clipboard read can carry over.
            if(s.contains("douyin")){
                videoSource = 4 ;
            }else if(s.contains("gifshow")){
                videoSource = 5 ;
            }else if(s.contains("huoshan")){
                videoSource = 6 ;
            }else if(s.contains("meipai")){
                videoSource = 7 ;
            }else if(s.contains("weishi")){
                videoSource = 8 ;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, where initView has already read the clipboard;
        // the flag limits re-reading to returns from a pause, e.g. after copying a link in another
        // app.
        if(wasPaused){
            wasPaused = false;
            readClipboardUrl();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @OnClick({R.id.btn_next, R.id.iv_back})
    public void onViewClick(View v) {
        // 防止重复点击
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Reached only after the fast-click guard, which sits on top of the binding's own
        // debounced listener; the binding routes both views here.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_next:
                // Checked here so an empty field shows a prompt before hasSubmitted is set;
                // prepareDownload repeats the check with its own message.
                if (TextUtils.isEmpty(editTextOuterChain.getText().toString().trim())) {
                    ToastUtils.showText("请输入外链");
                    return;
                }
                hasSubmitted = true;
                prepareDownload();
                break;
        }
    }

    /**
     * 校验输入的外链并交给接口解析
     */
    private void prepareDownload() {
        if (TextUtils.isEmpty(editTextOuterChain.getText().toString().trim())) {
            ToastUtils.showText("请输入链接");
            return;
        }
        chainUrl = editTextOuterChain.getText().toString().trim();
        // When ScreenUtils.containsExtraText judges the trimmed text to be more than a bare link,
        // it is cut to start at "http", so shared text with a leading description can still be
        // parsed.
        if (ScreenUtils.containsExtraText(chainUrl)) {
            // 取当前url
            chainUrl = extractHttpUrl(chainUrl);
        }
        // chainUrl must be assigned before this call, because parseLink sends it and
        // onActivityResult later forwards it.
        parseLink(); //  接口解析
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or empty results from any started activity are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The parameter shadows the field, so this.requestCode is needed to compare against
            // the 1001 used when the download dialog was started.
            if (requestCode == this.requestCode) {
                videoFilePath = data.getStringExtra("fileUrl");
                File file = new File(videoFilePath);
                // The hash identifies the downloaded video to the backend and is computed before
                // the request is sent.
                videoHash = ScreenUtils.getFileHash(file);
                HttpLogger.logWarn("========================" + videoHash);
                // .tag(this) associates the request with this activity so OkGo can cancel it by
                // tag.
                PostRequest postRequest = OkGo.post(ApiUrls.CHECK_VIDEO_HASH)
                        .tag(this);
                postRequest.params("videoHash", videoHash, new boolean[0])
                        .execute(new ResponseCallback() {
                            @Override
                            public void onSuccess(Response<String> stringHttpResponse) {
                                if (stringHttpResponse == null) return;
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(stringHttpResponse.body());
                                    // Two levels of success: the outer flag says the call worked,
                                    // then data.result says whether the hash is already known.
                                    if (object.optBoolean("success")) {
                                        JSONObject data = object.optJSONObject("data");
                                        boolean result = data.optBoolean("result");
                                        // A false result means the video is new: its hash is
                                        // saved, and everything gathered for this submission is
                                        // passed on before this screen closes.
                                        if (!result) {
                                            AppPreferences.setVideoMd5(OuterChainAty.this, videoHash);
                                            Intent intent = new Intent(OuterChainAty.this, WatermarkRemovalAty.class);
                                            intent.putExtra("videoPath", videoFilePath);
                                            intent.putExtra("outerChain", chainUrl);
                                            intent.putExtra("videoSource", videoSource);
                                            intent.putExtra("isHasMusic", hasMusic);
                                            // musicModel is only added when hasMusic is true,
                                            // matching how initView read it from the incoming
                                            // intent.
                                            if (hasMusic) {
                                                intent.putExtra("musicModel", musicModel);
                                            }
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            new AlertView("温馨提示", "您上传的视频内容已存在", null,
                                                    new String[]{"知道了"}, null, OuterChainAty.this, AlertView.Style.Alert, null).show();

                                        }
                                    } else {
                                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtils.showTextRes(R.string.connect_to_server_fail);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ToastUtils.showTextRes(R.string.connect_to_server_fail);
                            }
                        });
            }
        }
    }

    /**
     * 通过接口解析外链，得到视频下载地址
     */
    private void parseLink() {
        String memberId;
        // Guests send a fixed memberId string in place of an account id; loadPayTypes makes the
        // same choice.
        if (!UserModel.getUserModel().getIsLogin()) {
            memberId = "111666888999000";
        } else {
            memberId = UserModel.getUserModel().getMemberId();
        }
        PostRequest postRequest = OkGo.post(ApiUrls.PARSE_OUTER_CHAIN)
                .tag(this);

        // The empty boolean array fills OkGo's varargs replace flag with nothing, so the library
        // default applies.
        postRequest.params("memberId", memberId, new boolean[0])
                .params("connection", chainUrl, new boolean[0])
                .execute(new ResponseCallback(this, "正在解析...") {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        if (stringHttpResponse != null) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(stringHttpResponse.body());
                                // The outer success covers the request and data.success covers the
                                // parse; only when both are true is there a url, and an inner
                                // failure shows the server's own message.
                                if (object.optBoolean("success")) {
                                    JSONObject data = object.optJSONObject("data");
                                    boolean success = data.optBoolean("success");
                                    if (success) {
                                        String url = data.optString("url"); // 视频下载链接地址
                                        flagValue = object.optJSONObject("data").optBoolean("flag");
                                        Intent intent = new Intent(OuterChainAty.this, VideoDownLoadDialog.class);
                                        intent.putExtra("fileUrl", url);
                                        // The download dialog returns the saved path as "fileUrl"
                                        // under requestCode, which resumes the flow in
                                        // onActivityResult.
                                        startActivityForResult(intent, requestCode);
                                    } else {
                                        String message = data.optString("message");
                                        ToastUtils.showText(message);
                                    }
                                } else {
                                    ToastUtils.showText("解析失败,请检查链接是否正确");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showTextRes(R.string.connect_to_server_fail);
                            }
                        } else {
                            ToastUtils.showTextRes(R.string.connect_to_server_fail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showTextRes(R.string.connect_to_server_fail);
                    }
                });
    }



    /**
     * Fetches the pay-type options shown in the grid; the numeric type and phoneSystems values are
     * sent exactly as given.
     */
    private void loadPayTypes(){
        String memberId;
        if (!UserModel.getUserModel().getIsLogin()) {
            memberId = "111666888999000";
        } else {
            memberId = UserModel.getUserModel().getMemberId();
        }
        PostRequest postRequest = OkGo.post(ApiUrls.OUTER_CHAIN_PAY_TYPES)
                .tag(this);
        postRequest.params("memberId",memberId, new boolean[0])
                .params("type",6, new boolean[0])
                .params("phoneSystems",1, new boolean[0])
                .execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    if(response == null){
                        return;
                    }
                    // The body is parsed twice: org.json only to read success, then fastjson to
                    // map it onto OuterChainImageModel.
                    JSONObject object = new JSONObject(response.body());
                    if(object.optBoolean("success")){
                        OuterChainImageModel model = JSON.parseObject(response.body(),OuterChainImageModel.class);
                        // Appends rather than replaces, so the list grows with each successful
                        // call; it is called once, from initView.
                        payTypes.addAll(model.data.payType);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors are left to the base callback and the grid stays empty.
                super.onError(response);
            }
        });
    }



    // 通过第三方接口解析外链，得到视频地址
    private void downloadVideoByLink() {
        String timestampStr = String.valueOf(System.currentTimeMillis());
        PostRequest postRequest =OkGo.post("http://service.iiilab.com/video/download")
                .tag(this);
        postRequest.params("link", chainUrl, new boolean[0])
                .params("timestamp", timestampStr, new boolean[0])
                .params("sign", SignUtils.digest(chainUrl + timestampStr + "YOUR_IIILAB_SECRET"), new boolean[0])
                .params("client", "YOUR_IIILAB_CLIENT_ID", new boolean[0])
                .execute(new ResponseCallback(this, "正在解析...") {
                    @Override
                    public void onSuccess(Response<String> stringHttpResponse) {
                        if (stringHttpResponse != null) {
                            JSONObject object = null;
                            try {
                                object = new JSONObject(stringHttpResponse.body());
                                if (object.optBoolean("succ")) {
                                    JSONObject data = object.optJSONObject("data");
                                    String url = data.optString("video");

                                    if (TextUtils.isEmpty(url)) {
                                        ToastUtils.showText("该文件不是视频文件");
                                        return;
                                    }
                                    Intent intent = new Intent(OuterChainAty.this, VideoDownLoadDialog.class);
                                    intent.putExtra("fileUrl", url);
                                    startActivityForResult(intent, requestCode);
                                } else {
                                    ToastUtils.showText("解析失败，请检查链接是否为视频链接");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });
    }


    /**
     * 与文字垂直居中对齐的图片 span
     */
    public class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Bitmap b) {
            super(b);
        }

        /**
         * The Drawable constructor is the one initView uses, with bounds already set so draw and
         * sizing can read them.
         */
        public CenteredImageSpan(Drawable d) {
            super(d);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm =
                    paint.getFontMetricsInt();
            // Centers the icon on the text's vertical midpoint: y is the baseline and ascent is
            // negative, so (2y + descent + ascent) / 2 is the middle of the glyph box, and half
            // the drawable's height is subtracted. E.g. y=40, ascent=-30, descent=8, bottom=20:
            // (80+8-30)/2 = 29, minus 10 gives 19, so the icon spans 19 to 39 around 29.
            int transY = (y + y + fm.descent + fm.ascent) / 2 -
                    b.getBounds().bottom / 2;

            // save and restore keep the translate from shifting anything drawn on the canvas after
            // this span.
            canvas.save();
            // 绘制图片位置
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}
