/*
 * Handles expired access tokens for OkHttp requests. Each request is sent first. A 401 while a
 * user is logged in triggers a synchronous refresh through OkGo using the member id and refresh
 * token. On a 200 response whose JSON has success true, the new access token is stored on the user
 * model and in OkGo's common headers. The original request is then retried with fresh token,
 * memberId and version headers, and that retry's response is returned. Any other refresh outcome
 * logs the user out and returns the original 401.
 */
package com.bridelia.net.api;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.bridelia.net.MainActivity;
import com.bridelia.net.activity.message.huanxin.HuanxinManager;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.AccountUtils;
import com.bridelia.net.utils.HttpLogger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * token过期拦截器
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int code = response.code();
        // getUserModel is checked for null before getIsLogin is called. A 401 with no logged-in
        // user passes through untouched.
        if (UserModel.getUserModel() != null && code == 401 && UserModel.getUserModel().getIsLogin()){
            HttpLogger.logWarn("token失效");
            Response response1 = OkGo.get(ApiUrls.REFRESH_TOKEN_URL)
                    .params("memberId", UserModel.getUserModel().getMemberId())
                    .params("refreshToken", UserModel.getUserModel().getRefreshToken())
                    .execute();

            // The body is read before the status is checked and can be read only once, so it is
            // kept in a string for the parse below.
            String body = response1.body().string();
            if (response1.isSuccessful()) {
                // isSuccessful accepts any 2xx, but only exactly 200 proceeds; for example, a 204
                // leads to logout.
                if (response1.code() == 200) {
                    if(!TextUtils.isEmpty(body)){
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.optBoolean("success")) {
                                String accesstoken = jsonObject.optString("accessToken");

                                UserModel userModel = UserModel.getUserModel();
                                userModel.setAccessToken(accesstoken);
                                UserModel.setUserModel(userModel);
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("token", accesstoken);
                                headers.put("memberId", userModel.getMemberId());
                                headers.put("version", MerriApp.version);
                                // Replacing OkGo's common headers makes later OkGo requests carry
                                // the new token as well, not just this retry.
                                OkGo.getInstance().addCommonHeaders(headers);

                                // header() replaces any existing value of the same name, so the
                                // retry does not carry the expired token alongside the new one.
                                Request build = request.newBuilder()
                                        .header("token", accesstoken)
                                        .header("memberId", userModel.getMemberId())
                                        .header("version", MerriApp.version)
                                        .build();
                                // The 401 response is not returned once a retry happens, so it is
                                // closed to release its resources first.
                                response.close();
                                // The retry continues down the chain without passing through this
                                // method again, so a second 401 is returned as is.
                                return chain.proceed(build);
                            } else {
                                logoutOnExpiredToken();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            logoutOnExpiredToken();
                        }
                    } else {
                        logoutOnExpiredToken();
                    }
                } else {
                    logoutOnExpiredToken();
                }
            } else {
                logoutOnExpiredToken();
            }
        }

        return response;
    }

    /**
     * token失效后退出账户重新登录
     */
    private void logoutOnExpiredToken() {
        // Runs only while a user model exists and reports a login. It then finishes MainActivity,
        // clears the login state and opens the login screen with an expiry message, using the
        // current top activity.
        if (UserModel.getUserModel() != null && UserModel.getUserModel().getIsLogin()){
            if (HuanxinManager.getInstance().isLoggedIn()) {
                //环信sdk退出登录，解绑device token
                EMClient.getInstance().logout(true);
            }
            ActivityStack.getInstance().finishActivity(MainActivity.class);
            AccountUtils.clearLoginState(ActivityStack.getInstance().currentActivity());
            AccountUtils.goToLogin(ActivityStack.getInstance().currentActivity(), true, true, "登录状态过期，请重新登录");
        }
    }

}
