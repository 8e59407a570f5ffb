/*
 * Shows the invite-to-earn screen. It loads the member's invite list and a header image, and lets
 * the user open an invitee's profile or add them as a friend. It also shares an invite link
 * through the UMeng share SDK. loadShareList fills shareList, which InviterAdapter displays;
 * onItemChildClick and addFriend index into that same list by adapter position. Sharing takes two
 * steps: requestShareUrl fetches a link from the server, then shareUrl builds a web card and sends
 * it to shareMedia. shareListener reports the outcome with toasts.
 */
package com.bridelia.net.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.InviterAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ShareToMakeMoneyModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareToMakeMoneyAty extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_ad_header)
    ImageView ivAdHeader;
    @BindView(R.id.rl_recyclerview)
    RecyclerView rlRecyclerview;
    @BindView(R.id.tv_right_img)
    ImageView tvRightImg;
    @BindView(R.id.tv_toshare_makemoney)
    TextView tvToshareMakemoney;
    @BindView(R.id.tv_no_text)
    TextView tvNoText;

    /**
     * 分享给好友的
     */
    private ArrayList<ShareToMakeMoneyModel.DataBeanX.DataBean> shareList;
    private ImageView adHeaderImage;
    private InviterAdapter shareAdapter;

    /**
     * Set once to WEIXIN and passed to every share; the invite button first checks that the
     * matching app is installed.
     */
    private SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareto_makemoney);
        ButterKnife.bind(this);
        initViews();

    }


    private void initViews() {
        initTitle();

        // Created before the adapter and handed to it; loadShareList only appends to this instance
        // and then notifies the adapter.
        shareList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlRecyclerview.setLayoutManager(layoutManager);

        shareAdapter = new InviterAdapter(R.layout.item_shareto_makemoney, shareList);
        rlRecyclerview.setAdapter(shareAdapter);
        // Child clicks come back to this activity and are split by view id in onItemChildClick.
        shareAdapter.setOnItemChildClickListener(this);

        loadShareList();
    }

    private View createHeaderView() {

        // Inflated against the RecyclerView's parent with attach set to false, so layout params
        // come from that parent without adding the view to it.
        View searchHeaderView = getLayoutInflater().inflate(R.layout.item_shareto_makemoney_header,
                (ViewGroup) rlRecyclerview.getParent(), false);
        adHeaderImage = (ImageView) searchHeaderView.findViewById(R.id.iv_ad_image);

        searchHeaderView.setOnClickListener(createHeaderClickListener());
        return searchHeaderView;
    }

    private View.OnClickListener createHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    private void loadShareList() {
        PostRequest r = OkGo.post(ApiUrls.INVITE_LIST)
                .tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId());
        r.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    Gson gson = new Gson();
                    try {
                        // The body is parsed twice. SafeJsonObject reads the top-level success and
                        // message, then Gson maps the whole body into ShareToMakeMoneyModel, whose
                        // own success flag must also be true.
                        SafeJsonObject jsonObject = new SafeJsonObject(response.body());
                        boolean success = jsonObject.optBoolean("success");
                        if (success) {
                            ShareToMakeMoneyModel shareToMakeMoneyModel = gson.fromJson(response.body(), ShareToMakeMoneyModel.class);
                            boolean success1 = shareToMakeMoneyModel.isSuccess();
                            if (success1) {
                                ShareToMakeMoneyModel.DataBeanX data = shareToMakeMoneyModel.getData();
                                List<ShareToMakeMoneyModel.DataBeanX.DataBean> dataList = data.getData();
                                // Items are appended, so a second successful load would place its
                                // items after the existing ones.
                                shareList.addAll(dataList);

                                String h5Url = data.getH5Url();
                                // The h5Url value is loaded as an image into the bound ivAdHeader.
                                Glide.with(ShareToMakeMoneyAty.this).load(h5Url).into(ivAdHeader);

                                // The empty-state text shows only when the list is still empty
                                // after appending.
                                if (shareList.size()>0){
                                    tvNoText.setVisibility(View.GONE);
                                }else {
                                    tvNoText.setVisibility(View.VISIBLE);
                                }


                                shareAdapter.notifyDataSetChanged();
                            }
                        } else {
                            String message = jsonObject.optString("message");
                            ToastUtils.showText(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showRes(R.string.connect_to_server_fail);
            }
        });

    }

    private void initTitle() {
        tvTitleText.setText("邀请赚钱");
    }

    @OnClick({R.id.iv_back,
            R.id.tv_right,
            R.id.iv_ad_header,
            R.id.tv_toshare_makemoney})
    public void onViewClicked(View view) {
        // Fast repeat taps are ignored before any navigation or request.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back://返回按钮
                finish();
                break;

            case R.id.tv_toshare_makemoney://微信好友邀请
                //判断手机是否安装微信
                if (ScreenUtils.isWeixinInstalled(mContext)) {
                    requestShareUrl();
                } else {
                    ToastUtils.showText("你还未安装微信~");
                }

                break;
            case R.id.iv_ad_header:
                // Tapping the header image opens ShareToMakeMoneyStrategyAty.
                ActivityUtils.start(this, ShareToMakeMoneyStrategyAty.class);
                break;

        }
    }

    private void shareUrl(String url, SHARE_MEDIA shareMedia) {

        UserModel.getUserModel().getMemberId();
        // The thumbnail is a fixed remote image; the description and title come from string
        // resources.
        UMImage image = new UMImage(mContext, "http://images.example/share_logo.png");//网络图片

        UMWeb web = new UMWeb(url);
        web.setThumb(image);  //缩略图
        web.setDescription(mContext.getString(R.string.share_content));//描述
        web.setTitle(mContext.getString(R.string.share_title));//分享标题

        // mContext is cast to Activity for ShareAction, and results arrive through shareListener.
        new ShareAction((Activity) mContext)
                .withMedia(web)
                .setPlatform(shareMedia)

                .setCallback(shareListener)
                .share();

    }

    /**
     * Each callback logs the platform under the tag "plat"; all except onStart also toast the
     * outcome.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            ToastUtils.showText("分享成功");

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("plat", "platform" + platform);

            ToastUtils.showText("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台名称
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.showText("分享取消");
        }
    };


    /**
     * RecyclerView条目子控件点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // position indexes shareList directly, so the list order must match the adapter rows.
        // cv_header opens HisYingJiAty with that invitee's id, image URL and nickname.
        switch (view.getId()) {
            case R.id.cv_header:
                Bundle bundle = new Bundle();
                bundle.putLong("hisMemberId", shareList.get(position).getToMemberId());
                bundle.putString("hisImgUrl", shareList.get(position).getImgUrl());
                bundle.putString("hisNickName", shareList.get(position).getNickName());
                ActivityUtils.startWithBundle(this, HisYingJiAty.class, bundle);

                break;

            case R.id.sb_add_friend:
                addFriend(position);
                break;
        }
    }

    private void addFriend(final int position) {
        // Sends both sides of the request: the current member's id, real name and image, plus the
        // invitee's id, nickname and image taken from shareList at the same position. source goes
        // as the string "0".
        PostRequest request = OkGo.post(ApiUrls.ADD_FRIEND)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("memberName", UserModel.getUserModel().getRealname())
                .params("memberUrl", UserModel.getUserModel().getImgUrl())
                .params("toMemberId", shareList.get(position).getToMemberId())
                .params("toMemberName", shareList.get(position).getNickName())
                .params("toMemberUrl", shareList.get(position).getImgUrl())
                .params("source", "0");

        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    JSONObject jsonObject = json.optJSONObject("data");
                    // Only the top-level success is checked; the toast text is read from the data
                    // object.
                    boolean success = json.optBoolean("success");
                    if (success) {
                        ToastUtils.showText(jsonObject.optString("message"));

                        //成功之后本地更新数据
                        shareList.get(position).setStatus(1);//状态置为已添加
                        shareAdapter.notifyItemChanged(position);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 请求分享链接
     */
    private void requestShareUrl() {
        String url = ApiUrls.SHARE_URL;
        // Only memberId and source 3 carry values; the other ids are sent as empty strings.
        PostRequest request = OkGo.post(url)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", 3)
                .params("activityId", "")
                .params("redParcelId", "")
                .params("articleId", "")
                .params("atlMemberId", "")
                .params("orderId", "");


        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    JSONObject jsonObject = json.optJSONObject("data");
                    boolean success = json.optBoolean("success");
                    if (success) {

                        // optString gives "" for a missing url key, and that value is still passed
                        // to shareUrl.
                        String shareUrl = jsonObject.optString("url");
                        shareUrl(shareUrl, shareMedia);

                    } else {
                        ToastUtils.showText("分享失败，请重试！");
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that cannot be parsed gets the same retry toast as a failed request.
                    ToastUtils.showText("分享失败，请重试！");
                }

            }
        });

    }

}
