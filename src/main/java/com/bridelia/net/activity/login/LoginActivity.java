/*
 * Signs in with a phone number and an SMS code. sendCode asks the server to text a code and starts
 * a countdown on its button; login posts the number and the code and passes the returned data to
 * onLoggedIn. onLoggedIn stores the member as the current user, sends the user headers, signs in
 * to the IM in the background and posts a refresh event, then picks the next screen before
 * closing. Both requests accept only a trimmed 11-character number and report server messages or
 * connection failures as toasts.
 */
package com.bridelia.net.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.SmsCodeCountdown;
import com.bridelia.net.utils.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in with the phone number and the code sent to it. The signed-in member is stored as the
 * user, the IM is signed in, and a member with no gender yet goes on to choose it; otherwise the
 * screen closes (or opens the main screen when the extra {@link #EXTRA_TO_MAIN} asks for it).
 */
public class LoginActivity extends Activity {

    /** A message shown when the screen opens, e.g. why the user has to sign in again. */
    public static final String EXTRA_MESSAGE = "message";
    /** Open the main screen after signing in (it was closed, e.g. on an expired sign-in). */
    public static final String EXTRA_TO_MAIN = "toMain";

    EditText etPhone;
    EditText etCode;
    Button btnCode;
    Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.et_login_phone);
        etCode = (EditText) findViewById(R.id.et_login_code);
        btnCode = (Button) findViewById(R.id.btn_login_code);
        btnLogin = (Button) findViewById(R.id.btn_login);
        // The number of the member who signed out last is offered again.
        etPhone.setText(AppPreferences.getLoginOutMobile(this));
        // The message is shown once as a toast only when it is non-empty; a missing extra gives
        // null and shows nothing.
        String message = getIntent().getStringExtra(EXTRA_MESSAGE);
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showText(message);
        }
        btnCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: any trimmed 11-character entry passes, while 10 or 12
        // characters stop here without a request.
        if (phone.length() != 11) {
            ToastUtils.showText("请输入正确的手机号");
            return;
        }
        OkGo.<String>post(ApiUrls.SEND_CODE)
                .tag(this)
                .params("mobile", phone)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.optBoolean("success")) {
                                // The countdown starts only after the server accepts, with
                                // btnCode, 60000 ms and 1000 ms, so a refused send leaves the
                                // button as it was.
                                new SmsCodeCountdown(btnCode, 60000, 1000).start();
                            } else {
                                ToastUtils.showText(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.showText("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showText("请输入验证码");
            return;
        }
        // The button stays disabled while the request runs so that a second tap cannot send
        // another request; both callbacks enable it again.
        btnLogin.setEnabled(false);
        OkGo.<String>post(ApiUrls.LOGIN)
                .tag(this)
                .params("mobile", phone)
                .params("code", code)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        btnLogin.setEnabled(true);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONObject data = jsonObject.optJSONObject("data");
                            // A success flag without a data object is treated like a failure and
                            // shows the server's message, which may be empty.
                            if (jsonObject.optBoolean("success") && data != null) {
                                onLoggedIn(data);
                            } else {
                                ToastUtils.showText(jsonObject.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(R.string.connect_to_server_fail);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btnLogin.setEnabled(true);
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * data holds the member (memberId, accountId, realname, mobile, imgUrl, gender, accessToken,
     * refreshToken) and the IM account (easemobUserName, easemobPassword).
     */
    private void onLoggedIn(JSONObject data) {
        // Gson maps the data fields onto UserModel by name, and isLogin is set to true before the
        // model is stored as the current user.
        UserModel userModel = new Gson().fromJson(data.toString(), UserModel.class);
        userModel.setIsLogin(true);
        UserModel.setUserModel(userModel);
        // Every later request carries the member's token, as TokenInterceptor renews it.
        MerriApp.sendUserHeaders(userModel);

        String imUser = data.optString("easemobUserName");
        // The IM sign-in is skipped when there is no IM user name. When it does run, the screen
        // goes on without waiting for it, and only an error is shown.
        if (!TextUtils.isEmpty(imUser)) {
            EMClient.getInstance().login(imUser, data.optString("easemobPassword"), new EMCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String error) {
                    ToastUtils.showText(error);
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }

        // The event sets both refreshUserInfo and refreshMineHome for its subscribers.
        RefreshEvent event = new RefreshEvent();
        event.refreshUserInfo = true;
        event.refreshMineHome = true;
        EventBus.getDefault().post(event);

        // A gender that is empty or "0" counts as unset, so the member goes to ChooseSexActivity
        // even when EXTRA_TO_MAIN is set, and that screen opens the main screen itself.
        if (TextUtils.isEmpty(userModel.getGender()) || "0".equals(userModel.getGender())) {
            startActivity(new Intent(this, ChooseSexActivity.class));
        } else if (getIntent().getBooleanExtra(EXTRA_TO_MAIN, false)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        // The screen closes in every case; when neither branch started a screen, the user returns
        // to whatever screen opened this one.
        finish();
    }
}
