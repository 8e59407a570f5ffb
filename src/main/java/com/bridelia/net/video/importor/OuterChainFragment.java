/*
 * Lets the user enter or paste a video link, has the server resolve it to a downloadable file, and
 * passes the downloaded file on. The link field is filled from the clipboard when the view is
 * built and again on each resume after a pause; the clipboard text also sets videoSource. Pressing
 * next trims the link, may drop the text before it, and posts it for parsing. A successful parse
 * opens VideoDownLoadDialog for a result; the returned file is hashed and checked for duplicates
 * before WatermarkRemovalAty starts with the path, link, source and optional music.
 */
package com.bridelia.net.video.importor;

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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bridelia.net.R;
import com.bridelia.net.activity.merrifunction.WatermarkRemovalAty;
import com.bridelia.net.adapter.PayTypeAdapter2;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.OuterChainImageModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SignUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.video.editor.download.VideoDownLoadDialog;
import com.bridelia.net.view.ClearEditText;
import com.bridelia.net.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class OuterChainFragment extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.lin_title)
    RelativeLayout linTitle;
    @BindView(R.id.editText_outer_chain)
    ClearEditText editTextOuterChain;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Local path of the downloaded file; onActivityResult sets it and the duplicate-check callback
     * reads it.
     */
    private String videoFilePath;
    /**
     * The link that is actually sent, set in validateAndParse after trimming and extraction; later
     * it is forwarded to WatermarkRemovalAty.
     */
    private String outerChainUrl;
    @BindView(R.id.tv_warning)
    TextView tvWarning;
    private AliyunICrop aliyunCrop;
    private String videoHash;
    /**
     * Shared by the startActivityForResult calls and onActivityResult, so only results for this
     * request are handled.
     */
    private int requestCodeVideo = 1001;
    private String pendingText;
    private long lastTimestamp;
    /**
     * Starts false so the first onResume, which comes after initView's own clipboard read, does
     * not read the clipboard again; onPause sets it so the next resume does.
     */
    private boolean needClipboardCheck = false;
    private String douyinKeyword = "douyin";
    private String hotsoonKeyword = "hotsoon";
    private String huoshanKeyword = "huoshan";
    private String gifshowKeyword = "gifshow";
    //是否被标记
    private boolean isFlagged = false;
    //下一步
    private boolean isNextClicked = false;

    private boolean hasMusic;

    /**
     * Defaults to 1 and changes only on a keyword match in readClipboard; clipboard text without a
     * keyword leaves the earlier value.
     */
    private int videoSource = 1;

    private DownLoadMusicModel musicModel;

    private PayTypeAdapter2 payTypeAdapter;

    private List<OuterChainImageModel.DataBean.PayTypeBean> payTypes = new ArrayList<>();

    private Pattern urlPattern;
    private Matcher urlMatcher;

    private CommonDialog loadingDialog;

    @Override
    public void onResume() {
        super.onResume();
        if (needClipboardCheck) {
            needClipboardCheck = false;
            readClipboard();

        }

    }


    @Override
    public void onPause() {
        super.onPause();
        needClipboardCheck = true;

    }

    /**
     * Needs the ButterKnife bindings, so createContentView calls it after bind.
     */
    private void initView() {

        ivBack.setVisibility(View.GONE);

        // The leading space is the character the icon span covers (range 0 to 1 below), so the
        // icon appears in its place in front of the warning text.
        SpannableString spannableString = new SpannableString(" 外链上传功能仅允许导入自有版权内容，禁止导入侵权作品；如有违规，侵权责任由用户承担，与平台无关，使用此功能即代表用户接受此条规定");
        Drawable drawable = getResources().getDrawable(R.mipmap.outer_gantanhao);
        // The bounds are 10 px wider than the drawable's minimum width, which leaves a gap before
        // the text; the span's draw uses bounds.bottom to centre the icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() + 10, drawable.getMinimumHeight());
        VerticalCenterImageSpan span = new VerticalCenterImageSpan(drawable);
        spannableString.setSpan(span,0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarning.setText(spannableString);

        // musicModel is read only when isHasMusic is true, the same condition used when it is
        // forwarded, so otherwise it stays null.
        if (getArguments() != null) {
            hasMusic = getArguments().getBoolean("isHasMusic", false);

            if (hasMusic) {
                musicModel = (DownLoadMusicModel) getArguments().getSerializable("musicModel");
            }
        }

        tvTitleText.setText("输入链接");

        tvRight.setVisibility(View.GONE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        payTypeAdapter = new PayTypeAdapter2(R.layout.item_outer_chain, payTypes);
        recyclerView.setAdapter(payTypeAdapter);
        // Runs asynchronously; the grid starts from the empty payTypes list and fills when the
        // response arrives.
        loadPayTypes();

        readClipboard();

    }

    /**
     * Only the first clip item is used, and a clip without text returns early. The first URL found
     * anywhere in the text replaces the field; with no match the field is left as it is. Keywords
     * are tested on the whole text in a fixed order and the first match wins, so text containing
     * both the first and second keywords gives 4.
     */
    private void readClipboard() {
        //获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData primaryClip = cmb.getPrimaryClip();

        if (null != primaryClip) {
            ClipData.Item item = primaryClip.getItemAt(0);

            CharSequence text = item.getText();
            if (text == null) {
                return;
            }
            String content = text.toString();
            //判断是否是链接，是的话用来解析
            Pattern pattern = Patterns.WEB_URL;
            Matcher matcher = pattern.matcher(content);

            if (matcher.find()) {
                editTextOuterChain.setText(matcher.group(0));
            }

            if (content.contains("douyin")) {
                videoSource = 4;
            } else if (content.contains("gifshow")) {
                videoSource = 5;
            } else if (content.contains("huoshan")) {
                videoSource = 6;
            } else if (content.contains("meipai")) {
                videoSource = 7;
            } else if (content.contains("weishi")) {
                videoSource = 8;
            }


        }
    }

    /**
     * ButterKnife.bind must run before initView, which uses the bound views.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_outer_chain, container, false);

        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @OnClick({R.id.iv_back,
            R.id.btn_next})
    public void onViewClick(View view) {
        // Fast repeated taps are dropped before either branch runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            // Back does nothing here; initView hides the back icon.
            case R.id.iv_back:
                break;
            case R.id.btn_next:

                if (TextUtils.isEmpty(editTextOuterChain.getText().toString().trim())) {
                    ToastUtils.showMessage("请输入外链");
                } else {
                    isNextClicked = true;
                    validateAndParse();
                }

                break;
        }

    }

    /**
     * outerChainUrl changes only when the text is non-empty, so an empty field keeps the earlier
     * link and no request is sent.
     */
    private void validateAndParse() {
        if (TextUtils.isEmpty(editTextOuterChain.getText().toString().trim())) {
            ToastUtils.showMessage("请输入链接");
            return;
        }

        outerChainUrl = editTextOuterChain.getText().toString().trim();
        // When needsUrlExtraction returns true, the text before the first http is dropped.
        if (ScreenUtils.needsUrlExtraction(outerChainUrl)) {
            outerChainUrl = extractUrl(outerChainUrl);
        }
        requestParse();

    }

    /**
     * 提取URL
     */
    public static String extractUrl(String str) {
        // Keeps the text from the first http onward: for "watch http..." indexOf gives 6, so the
        // six characters "watch " are dropped.
        String url = str.substring(str.indexOf("http"));
        return url;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries data and the video request code is handled; anything else
        // is ignored without a message.
        if (resultCode == Activity.RESULT_OK) {
            if (null == data) {
                return;
            }
            if (requestCode == requestCodeVideo) {

                videoFilePath = data.getStringExtra("fileUrl");

                // The hash is computed before the request is posted and kept in videoHash for the
                // callback.
                videoHash = ScreenUtils.getFileHash(new File(videoFilePath));

                HttpLogger.logWarn("========================" + videoHash);

                //重复视频检测
                OkGo.<String>post(ApiUrls.CHECK_VIDEO_HASH)
                        .tag(this)
                        .params("videoHash", videoHash)
                        .execute(new ResponseCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (null != response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.body());
                                        // An outer success of false shows the connection error.
                                        // data.result true means the server already has this
                                        // video; false means it is new.
                                        if (jsonObject.optBoolean("success")) {
                                            boolean result = jsonObject.optJSONObject("data").optBoolean("result");
                                            if (!result) {
                                                //不存在，继续

                                                AppPreferences.setVideoMd5(OuterChainFragment.this.getContext(), videoHash);
                                                Intent intent = new Intent(OuterChainFragment.this.getContext(), WatermarkRemovalAty.class);
                                                intent.putExtra("videoPath", videoFilePath);
                                                intent.putExtra("outerChain", outerChainUrl);
                                                intent.putExtra("videoSource", videoSource);
                                                intent.putExtra("isHasMusic", hasMusic);
                                                if (hasMusic) {
                                                    intent.putExtra("musicModel", musicModel);
                                                }
                                                startActivity(intent);
                                            } else {
                                                new AlertView("温馨提示", "您上传的视频内容已存在", null, new String[]{"知道了"}, null,
                                                        OuterChainFragment.this.getContext(), AlertView.Style.Alert, null).show();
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

        }

    }

    /**
     * 获取视频外链地址
     */

    private void requestParse() {
        // Without a login a fixed memberId is sent; with a login, the user's own id is sent.
        String memberId = "";

        if (!UserModel.getUserModel().getIsLogin()) {
            memberId = "111666888999000";
        } else {
            memberId = UserModel.getUserModel().getMemberId();
        }


        OkGo.<String>post(ApiUrls.PARSE_OUTER_CHAIN)
                .tag(this)
                .params("memberId", memberId)
                .params("connection", outerChainUrl)
                .execute(new ResponseCallback(getContext(), "正在解析...") {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (null != response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Two success flags are read: the outer one for the request and
                                // data.success for the parse. Outer false shows a check-the-link
                                // toast, and inner false shows the server's own message. A
                                // successful parse opens VideoDownLoadDialog with data.url, and
                                // requestCodeVideo routes the downloaded path back to
                                // onActivityResult.
                                if (jsonObject.optBoolean("success")) {
                                    boolean data = jsonObject.optJSONObject("data").optBoolean("success");
                                    if (data) {
                                        String url = jsonObject.optJSONObject("data").optString("url");
                                        // Keeps data.flag from the last successful parse.
                                        isFlagged = jsonObject.optJSONObject("data").optBoolean("flag");
                                        Intent intent = new Intent(OuterChainFragment.this.getContext(), VideoDownLoadDialog.class);
                                        intent.putExtra("fileUrl", url);
                                        startActivityForResult(intent, requestCodeVideo);
                                    } else {
                                        String message = jsonObject.optJSONObject("data").optString("message");
                                        ToastUtils.showMessage(message);
                                    }

                                } else {
                                    ToastUtils.showMessage("解析失败,请检查链接是否正确");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                            }

                        } else {
                            ToastUtils.showMessageRes(R.string.connect_to_server_fail);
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
     * Uses the same memberId fallback as requestParse, plus the fixed parameters type 6 and
     * phoneSystems 1.
     */
    private void loadPayTypes() {
        String memberId = "";

        if (!UserModel.getUserModel().getIsLogin()) {
            memberId = "111666888999000";
        } else {

            memberId = UserModel.getUserModel().getMemberId();
        }
        OkGo.<String>post(ApiUrls.OUTER_CHAIN_PAY_TYPES)
                .tag(this)
                .params("memberId", memberId)
                .params("type", 6)
                .params("phoneSystems", 1)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {

                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // The body is parsed twice: org.json only checks success, then
                                // fastjson maps it to OuterChainImageModel. A false success or a
                                // JSON error leaves the grid unchanged and shows no message.
                                if (jsonObject.optBoolean("success")) {
                                    OuterChainImageModel outerChainImageModel = JSON.parseObject(response.body(), OuterChainImageModel.class);
                                    // The list is replaced, so each call shows the pay types once.
                                    payTypes.clear();
                                    payTypes.addAll(outerChainImageModel.data.payType);
                                    payTypeAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors only reach the base callback, so the grid keeps its current
                        // content.
                        super.onError(response);
                    }
                });
    }

    /**
     * Resolves the link through an external download service instead of the server. It signs the
     * link, the timestamp and a fixed key with SignUtils, and sends a fixed client id.
     */
    private void parseVideoLink() {
        //第三方解析接口
        String timestamp = String.valueOf(System.currentTimeMillis());

        OkGo.<String>post("http://service.iiilab.com/video/download")
                .tag(this)
                .params("link", outerChainUrl)
                .params("timestamp", timestamp)
                .params("sign", SignUtils.sign(outerChainUrl + timestamp + "IIILAB_SECRET_PLACEHOLDER"))
                .params("client", "IIILAB_CLIENT_ID_PLACEHOLDER")
                .execute(new ResponseCallback(getContext(), "正在解析...") {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (null != response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // This service reports success as succ and the file as data.video;
                                // an empty video shows a not-a-video toast, and a JSON error is
                                // only printed.
                                if (jsonObject.optBoolean("succ")) {
                                    String video = jsonObject.optJSONObject("data").optString("video");
                                    if (!TextUtils.isEmpty(video)) {
                                        Intent intent = new Intent(OuterChainFragment.this.getContext(), VideoDownLoadDialog.class);
                                        intent.putExtra("fileUrl", video);
                                        startActivityForResult(intent, requestCodeVideo);
                                    } else {
                                        ToastUtils.showMessage("该文件不是视频文件");
                                    }
                                } else {
                                    ToastUtils.showMessage("解析失败，请检查链接是否为视频链接");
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
     * Draws its drawable centred on the text line instead of using ImageSpan's default alignment.
     */
    public class VerticalCenterImageSpan extends ImageSpan {

        public VerticalCenterImageSpan(Drawable d) {
            super(d);
        }

        public VerticalCenterImageSpan(Bitmap b) {
            super(b);
        }

        @Override
        public void draw(@io.reactivex.annotations.NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @io.reactivex.annotations.NonNull Paint paint) {
            Drawable drawable = getDrawable();
            // transY centres the drawable on the midpoint of ascent and descent. With baseline y
            // 100, ascent -28, descent 7 and bounds bottom 40, (107 + 72) / 2 - 20 gives 69 in
            // integer math, so the icon spans 69 to 109 around 89.
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // 获取imageSpan的居中位置
            int transY = ((fontMetricsInt.descent + y) + (fontMetricsInt.ascent + y)) / 2 - drawable.getBounds().bottom / 2;
            // save and restore keep the translation to this drawable, so text drawn after the span
            // is not shifted.
            canvas.save();
            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
