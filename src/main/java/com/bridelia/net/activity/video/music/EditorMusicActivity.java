/*
 * A one-field text editor reused for several song and shop fields, with the TITLE extra choosing
 * which field is edited. initViews sets the title, hint, helper text and input filter for that
 * key. The Save button rejects text that is blank after trimming, showing a toast specific to the
 * field, and otherwise returns the text as the NAME extra; for SHOP_URL, a scheme is added when
 * none is typed. submitMusicName is a second path that posts the name to the server and returns it
 * only when the reply reports success.
 */
package com.bridelia.net.activity.video.music;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.ClearEditText;
import com.bridelia.net.view.DecimalInputFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class EditorMusicActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.editText_music)
    ClearEditText editTextMusic;
    @BindView(R.id.tv_music_toast)
    TextView tvMusicToast;

    /**
     * initViews overwrites this with the TITLE extra. Callers must supply that extra, because a
     * switch on a null String throws NullPointerException.
     */
    private String titleKey = "MUSIC_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_music);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        titleKey = getIntent().getStringExtra("TITLE");
        // The four music-text keys cap input at 20 characters with LengthFilter. SHOP_PRICE
        // replaces any filters with DecimalInputFilter(2), and SHOP_URL pre-fills the text from
        // the SHOP_URL extra. setMaxEms limits the view's width in ems, not the text length. A key
        // not listed here leaves the layout's defaults.
        switch (titleKey) {
            case "MUSIC_NAME":
                tvTitleText.setText("添加歌名");
                editTextMusic.setHint("请输入歌名");
                tvMusicToast.setText("歌名最多输入20字");
                editTextMusic.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "MUSIC_AUTHOR":
                tvTitleText.setText("添加演奏者");
                editTextMusic.setHint("请输入演奏者");
                tvMusicToast.setText("演奏者最多输入20字");
                editTextMusic.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "MUSIC_LYRIC_AUTHOR":
                tvTitleText.setText("添加作曲人");
                editTextMusic.setHint("请输入作曲人");
                tvMusicToast.setText("作曲人最多输入20字");
                editTextMusic.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "MUSIC_SONG_AUTHOR":
                tvTitleText.setText("添加作词人");
                editTextMusic.setHint("请输入作词人");
                tvMusicToast.setText("作词人最多输入20字");
                editTextMusic.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                break;
            case "MUSIC_PRICE":
                tvTitleText.setText("下载价格");
                editTextMusic.setHint("请输入下载价格");
                tvMusicToast.setVisibility(View.GONE);
                break;
            case "SHOP_NAME":
                tvTitleText.setText("商品名称");
                editTextMusic.setHint("请输入商品名称");
                tvMusicToast.setText("");
                break;
            case "SHOP_PRICE":
                editTextMusic.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
                tvTitleText.setText("商品价格");
                editTextMusic.setHint("请输入商品价格");
                tvMusicToast.setText("");
                break;
            case "SHOP_URL":
                tvTitleText.setText("店铺网址");
                String shop_url = getIntent().getStringExtra("SHOP_URL");
                editTextMusic.setHint("请输入店铺网址");
                editTextMusic.setText(shop_url);
                editTextMusic.setMaxEms(1024);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViiewClick(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped before any handling.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // trim maps the key to a toast index. It stays -1 for an unlisted key, so blank
                // input then shows no message and the screen stays open.
                int trim = -1;
                // The blank check trims, so input of only spaces counts as empty; the text
                // returned below is not trimmed.
                if (TextUtils.isEmpty(editTextMusic.getText().toString().trim())) {
                    switch (titleKey) {
                        case "MUSIC_NAME":
                            trim = 0;
                            break;
                        case "MUSIC_AUTHOR":
                            trim = 1;
                            break;
                        case "MUSIC_LYRIC_AUTHOR":
                            trim = 2;
                            break;
                        case "MUSIC_SONG_AUTHOR":
                            trim = 3;
                            break;
                        case "MUSIC_PRICE":
                            trim = 4;
                            break;

                        case "SHOP_NAME":
                            trim = 5;
                            break;
                        case "SHOP_PRICE":
                            trim = 6;
                            break;
                        case "SHOP_URL":
                            trim = 7;
                            break;
                    }
                    switch (trim) {
                        case 0:
                            ToastUtils.showToast("音乐歌名不能为空");
                            break;
                        case 1:
                            ToastUtils.showToast("音乐演奏者不能为空");
                            break;
                        case 2:
                            ToastUtils.showToast("音乐作词人不能为空");
                            break;
                        case 3:
                            ToastUtils.showToast("音乐作曲人不能为空");
                            break;
                        case 4:
                            ToastUtils.showToast("下载价格不能为空");
                            break;
                        case 5:
                            ToastUtils.showToast("商品名称不能为空");
                            break;
                        case 6:
                            ToastUtils.showToast("商品价格不能为空");
                            break;
                        case 7:
                            ToastUtils.showToast("商品链接不能为空");
                            break;
                    }

                } else {
                    String linkUrl = "";
                    if (TextUtils.equals(titleKey, "SHOP_URL")) {
                        if (editTextMusic.getText().toString().indexOf("https://") == 0 || editTextMusic.getText().toString().indexOf("http://") == 0) {
                            linkUrl = editTextMusic.getText().toString();
                        } else {
                            linkUrl = "https://" + editTextMusic.getText().toString();
                        }
                    } else {
                        linkUrl = editTextMusic.getText().toString();
                    }
                    Intent intent = new Intent();
                    // Every key returns its value under NAME, so the caller tells the fields apart
                    // by which request it started.
                    intent.putExtra("NAME", linkUrl);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Sends the trimmed name and the current member id as form parameters. tag(this) ties the
     * request to this activity through OkGo's tag.
     */
    private void submitMusicName() {
        OkGo.post(ApiUrls.ADD_MUSIC_NAME)
                .params("musicName", editTextMusic.getText().toString().trim(), new boolean[0])
                .params("createPersonId", UserModel.getUserModel().getMemberId(), new boolean[0])
                .tag(this)
                .execute(new ResponseCallback(EditorMusicActivity.this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                // optBoolean yields false when the key is absent, so a reply
                                // without success shows its message instead of closing the screen.
                                boolean success = object.optBoolean("success");
                                if (success) {
                                    Intent intent = new Intent();
                                    intent.putExtra("NAME", editTextMusic.getText().toString());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    ToastUtils.showToast(object.optString("message"));
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only logged, so the screen
                                // stays open with no message.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Runs after the base callback's own error handling and adds a generic
                        // connection-failure toast.
                        ToastUtils.showToastRes(R.string.connect_to_server_fail);

                    }
                });
    }
}
