/*
 * Shows the add-friends page with three entries: search, contacts, and an invite sent by sharing
 * through a chat app. Taps pass through a fast-click guard and then either open another screen or,
 * for the invite entry, fetch share details from the server and fill a ShareHelper dialog with
 * them. Results of activities started by the share library are forwarded to UMShareAPI in
 * onActivityResult.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ShareHelper;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加好友【页面】
 */
public class AddFriendsFragment extends BaseFragment {
    // 添加通讯录好友
    @BindView(R.id.lay_add_contact)
    LinearLayout layAddContact;
    // 添加微信联系人
    @BindView(R.id.lay_add_wechat)
    LinearLayout layAddWechat;
    // 视图
    private View rootView;
    // 分享弹窗
    private ShareHelper shareDialog;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false and returned, so the caller attaches the view. Binding
        // against this root fills the two layout fields.
        rootView = inflater.inflate(R.layout.activity_add_friends, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.ll_search, R.id.lay_add_wechat, R.id.lay_add_contact})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtils judges too soon after the previous one, on top of the
        // binding's own debouncing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_search:
                ActivityUtils.startActivity(getContext(), SearchAllPersonsAty.class);
                break;
            case R.id.lay_add_contact://添加通讯录好友
                startActivity(new Intent(context, AddressBookFriendsActivity.class));
                break;
            case R.id.lay_add_wechat://添加微信联系人
                // If the app is not installed, no request is sent and only a toast is shown.
                if (ScreenUtils.isWeChatInstalled(this.context)) {
                    shareToWechat();
                } else {
                    ToastUtils.show("你还未安装微信~");
                }
                break;
            default:
                break;
        }
    }

    /***
     * 分享
     */
    private void shareToWechat() {
        // source is sent as the string 3, and the member id comes from the stored UserModel.
        PostRequest request = OkGo.post(ApiUrls.GET_SHARE_INFO)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", "3");

        request.execute(new ResponseCallback(getActivity()) {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    JSONObject dataObject = jsonObject.optJSONObject("data");
                    // The data object is read before success is checked, but it is used only
                    // inside the success branch.
                    if (jsonObject.optBoolean("success")) {
                        // 分享链接
                        String url = dataObject.optString("url");
                        // 分享背景图片地址
                        String backgroundUrl = dataObject.optString("backgroundUrl");
                        // 用户头像地址
                        String imgUrl = dataObject.optString("imgUrl");
                        // 用户昵称
                        String nickName = dataObject.optString("nickName");
                        // backgroundType goes to the ShareHelper constructor, and the remaining
                        // strings feed its setters.
                        int backgroundType = dataObject.optInt("backgroundType");
                        String amount = dataObject.optString("amount");
                        String firstAwardType = dataObject.optString("firstAwardType");
                        String exchangeCash = dataObject.optString("exchangeCash");

                        shareDialog = new ShareHelper(AddFriendsFragment.this.context, backgroundType);
                        shareDialog.setImgUrl(imgUrl);
                        shareDialog.setAmount(amount);
                        shareDialog.setBackgroundUrl(backgroundUrl);
                        shareDialog.setUrl(url);
                        shareDialog.setNickName(nickName);
                        // Share type and share source are both fixed at 3 for this entry point.
                        shareDialog.setShareType(3);
                        shareDialog.setShareSource(3);
                        shareDialog.setFirstAwardType(firstAwardType);
                        // optString returns an empty string for a missing key, so exchangeCash is
                        // set for any firstAwardType other than the string 1, including an empty
                        // one.
                        if (!TextUtils.equals(firstAwardType, "1")){
                            shareDialog.setExchangeCash(exchangeCash);
                        }
                        shareDialog.show();
                    } else {
                        ToastUtils.show("分享失败，请重试！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON shows the same toast as a failure reported by the server.
                    ToastUtils.show("分享失败，请重试！");
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share library finish flows it started through activities that report
        // back here.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
