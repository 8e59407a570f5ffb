/*
 * Lets the user edit a note about a friend, limited to 10 characters, and saves it through two
 * server calls. onCreate binds the views, hides the action bar, reads the friend's member id from
 * the "hisHomeModelData" intent extra and installs the length limiter. Tapping complete trims the
 * text, rejects empty input and sends the text to a sensitive-word check. Only when that check
 * reports success with data true is the note posted with the current user's and the friend's
 * member ids, and the activity finishes when the reply's inner success flag is true.
 */
package com.bridelia.net.activity.his;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.b.ResponseCallback;
import com.bridelia.net.g.ApiUrls;
import com.bridelia.net.model.HisHomeModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFriendsNotesAty extends VideoActionBarActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_his_notes)
    EditText etHisNotes;
    /**
     * Stays null when the extra is missing or has no member info; it is still passed unchanged to
     * updateFriendNote.
     */
    private String friendMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_friends_notes);
        ButterKnife.bind(this);
        hideActionBar();
        initNotesInput();
    }

    private void initNotesInput() {
        HisHomeModel.DataBean hisHomeModelData = (HisHomeModel.DataBean) getIntent().getSerializableExtra("hisHomeModelData");
        if (hisHomeModelData != null && hisHomeModelData.getHisMemberInfo() != null) {
            this.friendMemberId = hisHomeModelData.getHisMemberInfo().getMemberId();
        }
        etHisNotes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the toast on every change that leaves more than 10 characters;
                // afterTextChanged then cuts the text back.
                if (s.length() > 10) {
                    ToastUtils.showToast("最多10个字！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Example: "  abcdefghijkl" (14 chars) trims to "abcdefghijkl" (12), which is cut
                // to "abcdefghij". The setText call runs this watcher again, but at length 10 this
                // branch is skipped, so it does not loop.
                if (length > 10) {
                    String trim = etHisNotes.getText().toString().trim();
                    // Math.min guards the substring when trimming alone already brings the text to
                    // 10 or fewer, e.g. twelve chars of which three are leading spaces give 9.
                    etHisNotes.setText(trim.substring(0, Math.min(10, trim.length())));
                    // setText resets the cursor, so it is moved to the end of the new text,
                    // letting typing continue after the kept characters.
                    etHisNotes.setSelection(etHisNotes.getText().toString().trim().length());
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complete:
                // Trimmed, so input made only of spaces becomes empty and is rejected below.
                String str = etHisNotes.getText().toString().trim();
                if (StringUtils.isEmpty(str)) {
                    ToastUtils.showToast("请输入内容!");
                    return;
                }
                checkSensitiveWords(str);
                break;
        }
    }

    private void checkSensitiveWords(final String content) {
        PostRequest postRequest = OkGo.post(ApiUrls.CHECK_SENSITIVE_WORDS)
                .tag(this);

        // The text is sent under the key "context" with type 3; updateFriendNote runs only from
        // this callback, so no note is saved without passing the check.
        postRequest.params("context", content, new boolean[0]).params("type", 3, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response or a body that is not valid JSON gives the user no feedback; the
                // exception is only printed.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // An outer success of false is reported as a connection failure, while
                        // data false means the text was refused for sensitive words.
                        if (jsonObject.optBoolean("success")) {
                            if (jsonObject.optBoolean("data")) {
                                updateFriendNote(content);
                            } else {
                                ToastUtils.showToast("您发表的内容含有敏感词，请修改后再试");
                            }
                        } else {
                            ToastUtils.showToastRes(R.string.connect_to_server_fail);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }

    /**
     * 调取后台 修改好友备注
     */
    private void updateFriendNote(String friendNote) {
        // Sends the current user's id, the friend's id and the checked note text together.
        OkGo.post(ApiUrls.UPDATE_FRIEND_NOTE).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]).params("friendMemberId", this.friendMemberId, new boolean[0]).params("friendNote", friendNote, new boolean[0]).execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            if (dataObject != null) {
                                // The message toast below is shown whether or not the inner
                                // success flag is true, so the user sees the server's reason on
                                // failure and its confirmation on success.
                                if (dataObject.optBoolean("success")) {
                                    UpdateFriendsNotesAty.this.finish();
                                }
                                ToastUtils.showToast(dataObject.optString("message"));
                            }
                        } else {
                            // An outer failure shows the server's own message rather than the
                            // generic connection-failure text.
                            ToastUtils.showToast(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> httpResponse) {
                super.onError(httpResponse);
                ToastUtils.showToastRes(R.string.connect_to_server_fail);
            }
        });
    }
}
