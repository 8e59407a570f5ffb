/*
 * Shows a group's profile page. onCreate binds the views, registers the screen with ActivityStack,
 * makes the status bar translucent and posts a detail request for the group id passed in the
 * launching intent. The response fills the cover, owner avatar, type label, name, notice and
 * address, shows or hides the challenge and shop rows, and stores isJoin and the parsed community,
 * challenge and shop objects in fields. onViewClicked reads those fields to open the owner's or
 * shop's profile, the challenge page or the group chat, or it calls joinGroup. A successful join
 * sets isJoin to "1", relabels the button and posts a RefreshEvent; until the detail response
 * arrives, the avatar and join taps do nothing because community is still null.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.circlefriend.ChallengeHomeActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ChallengeEnity;
import com.bridelia.net.model.CommunityEnity;
import com.bridelia.net.model.ShopInfoEnity;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StatusBarUtils2;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.view.DrawableCenterTextView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupHomeAty extends com.trello.rxlifecycle2.components.support.RxAppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate from the matching layout ids and
     * stay null until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_weizhi)
    DrawableCenterTextView tvWeizhi;
    @BindView(R.id.btn_join)
    Button btnJoin;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_tiaozhan_name)
    TextView tvTiaozhanName;
    @BindView(R.id.lay_tiaozhan)
    LinearLayout layTiaozhan;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.lay_shop)
    LinearLayout layShop;

    // "1" when the current member is already in the group
    private String isJoin;

    /**
     * Parsed from the detail response; it stays null until the response arrives or when the
     * response has no community, which the avatar click and joinGroup check before use.
     */
    private CommunityEnity community;

    /**
     * Set only when the response carries a challenge, which is also the only case where the
     * challenge row is made visible.
     */
    private ChallengeEnity challenge;

    /**
     * Owner avatar URL; it is loaded into ivHead and passed as hisImgUrl when the avatar is
     * tapped.
     */
    private String masterHeadUrl;

    /**
     * Set only when the response carries shopInfo; tapping lay_shop opens the profile of that
     * shop's creator.
     */
    private ShopInfoEnity shopInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before ButterKnife.bind, because binding looks up the ids
        // in the inflated layout.
        setContentView(R.layout.activity_group_home);
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);

        initStatusBar();
        loadGroupDetail();

    }

    private void initStatusBar() {
        StatusBarUtils2.setTranslucent(this, 0, null);
        StatusBarUtils2.applyStatusBarMode(this);
    }

    private void loadGroupDetail() {
        // Sends the current member id plus the "groupId" intent extra as "cid"; the response
        // decides the button label and which optional rows are shown.
        PostRequest postRequest = OkGo.post(ApiUrls.GROUP_DETAIL)
                .params("memberId", UserModel.getUserModel().getMemberId());
        postRequest.params("cid", getIntent().getStringExtra("groupId"));
        postRequest.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // When success is false nothing is updated, so the screen keeps its layout
                    // defaults and isJoin stays null.
                    if (jsonObject.optBoolean("success")) {
                        JSONObject json = jsonObject.optJSONObject("data");

                        masterHeadUrl = json.optString("masterHeadUrl");
                        isJoin = json.optString("isJoin");
                        // Any value other than exactly "1" counts as not joined, including a
                        // missing key, which optString returns as an empty string. For example,
                        // "0" gives the apply-to-join label and "1" gives the go-to-chat label.
                        if (TextUtils.isEmpty(isJoin) || !"1".equals(isJoin)){
                            btnJoin.setText("申请加群");
                        }else {
                            btnJoin.setText("去聊天");
                        }

                        // Without a community object, the cover, avatar and text fields are left
                        // untouched.
                        if (json.has("community")) {
                            community = new Gson().fromJson(json.getString("community"), CommunityEnity.class);
                            // Both images show the preloading mipmap while loading and on error;
                            // dontAnimate makes the loaded image replace it without a fade.
                            Glide.with(GroupHomeAty.this)
                                    .load(community.getCommunityImgUrl())
                                    .centerCrop().dontAnimate()
                                    .placeholder(R.mipmap.ic_preloading).error(R.mipmap.ic_preloading)
                                    .into(ivCover);
                            Glide.with(GroupHomeAty.this)
                                    .load(masterHeadUrl)
                                    .centerCrop().dontAnimate()
                                    .placeholder(R.mipmap.ic_preloading).error(R.mipmap.ic_preloading)
                                    .into(ivHead);
                            // Types 0 and 1 get their own labels; every other value, including
                            // negatives, falls through to the group-buy label.
                            int type = community.getType();
                            if (type == 0) {
                                tvType.setText("交流群");
                            } else if (type == 1) {
                                tvType.setText("微商群");
                            } else {
                                tvType.setText("团购群");
                            }

                            tvName.setText(community.getCommunityName());
                            tvTitleText.setText(community.getCommunityName());
                            tvContent.setText(community.getCommunityNotice());
                            tvWeizhi.setText(community.getCommunityAddress());

                        }

                        // The challenge and shop rows are shown or hidden on each response, so
                        // their visibility reflects only what this response carried.
                        if (json.has("challenge")) {
                            layTiaozhan.setVisibility(View.VISIBLE);
                            challenge = new Gson().fromJson(json.getString("challenge"), ChallengeEnity.class);
                            tvTiaozhanName.setText(challenge.getChallengeTitle());
                        } else {
                            layTiaozhan.setVisibility(View.GONE);
                        }

                        if (json.has("shopInfo")) {
                            layShop.setVisibility(View.VISIBLE);
                            shopInfo = new Gson().fromJson(json.getString("shopInfo"), ShopInfoEnity.class);
                            tvShopName.setText(shopInfo.getShopName());
                        } else {
                            layShop.setVisibility(View.GONE);
                        }

                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON lands here and shows the connection-failure
                    // toast instead of updating the screen.
                    e.printStackTrace();
                    ToastUtils.showMessageRes(R.string.connect_to_server_fail);
                }
            }
        });
    }

    /**
     * One handler for all six bound ids; it returns early whenever ClickUtils.isFastClick reports
     * a fast click.
     */
    @OnClick({R.id.iv_back, R.id.iv_head, R.id.lay_tiaozhan, R.id.lay_shop, R.id.btn_join, R.id.iv_menu})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                if (community == null) {
                    break;
                }
                // Long.valueOf makes hisMemberId a long extra; it is sent together with the cached
                // avatar URL and the creator's name.
                startActivity(new Intent(GroupHomeAty.this, HisYingJiAty.class).putExtra("hisMemberId", Long.valueOf(community.getCreator())).putExtra("hisImgUrl", masterHeadUrl).putExtra("hisNickName", community.getCreatorName()));
                break;
            case R.id.iv_menu:
                break;
            case R.id.lay_tiaozhan:
                Intent intent = new Intent(GroupHomeAty.this, ChallengeHomeActivity.class);
                // Concatenating with an empty string passes the challenge id as a String extra.
                intent.putExtra("challengeId", challenge.getChallengeId()+"");
                intent.putExtra("challengeCover",challenge.getChallengeCover());
                intent.putExtra("challengeTitle",challenge.getChallengeTitle());
                startActivity(intent);
                break;
            case R.id.lay_shop:
                Intent intent1 = new Intent(GroupHomeAty.this, HisYingJiAty.class);
                // Unlike the avatar path, only hisMemberId is passed here, with whatever type
                // getCreater returns.
                intent1.putExtra("hisMemberId", shopInfo.getCreater());
                startActivity(intent1);
                break;
            case R.id.btn_join:
                // Uses the same "1" test as the label logic, so the action matches the label that
                // was set from the same field.
                if (TextUtils.isEmpty(isJoin) || !"1".equals(isJoin)){
                    joinGroup();
                }else {
                    Intent intent2 = new Intent(GroupHomeAty.this, ChatActivity.class);
                    // chatType 2 is sent together with the group's chat id from getEasemobGroupid
                    // under the userId key.
                    intent2.putExtra("chatType", 2);
                    intent2.putExtra("userId",  community.getEasemobGroupid());
                    startActivity(intent2);
                }

                break;
        }
    }

    private void joinGroup() {
        // The group id comes from community, so before the detail response arrives a tap on the
        // join button does nothing.
        if (community == null) {
            return;
        }
        // The request is tagged with this activity so OkGo can cancel it by that tag.
        PostRequest postRequest = OkGo.post(ApiUrls.JOIN_GROUP).tag(GroupHomeAty.this)
                .params("cid",community.getId())
                .params("memberId",UserModel.getUserModel().getMemberId());

        postRequest.execute(new ResponseCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.optBoolean("success")) {
                            // The isJoin value in data picks the outcome: 0 and 2 only show the
                            // server message, while 1 also updates local state. optInt reads a
                            // missing key as 0, and any value outside 0 to 2 matches no branch.
                            switch (jsonObject.optJSONObject("data").optInt("isJoin")) {
                                case 0:
                                    ToastUtils.showMessage(jsonObject.optJSONObject("data").optString("message"));
                                    break;
                                case 1:
                                    ToastUtils.showMessage(jsonObject.optJSONObject("data").optString("message"));
                                    // Posts a RefreshEvent with refreshGroup set on the default
                                    // EventBus, so subscribers that check that flag can reload.
                                    RefreshEvent event = new RefreshEvent();
                                    event.refreshGroup = true;
                                    EventBus.getDefault().post(event);
                                    // Setting isJoin to "1" makes the next tap on the button open
                                    // the chat instead of sending another join request.
                                    isJoin = "1";
                                    btnJoin.setText("去聊天");
                                    break;
                                case 2:
                                    ToastUtils.showMessage(jsonObject.optJSONObject("data").optString("message"));
                                    break;
                            }
                        } else {
                            // When success is false, the top-level message is shown rather than
                            // the one under data.
                            ToastUtils.showMessage(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                       e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network or server errors show the same connection-failure toast as a malformed
                // detail response.
                super.onError(response);
                ToastUtils.showMessageRes(R.string.connect_to_server_fail);
            }
        });

    }
}
