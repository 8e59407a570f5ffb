/*
 * Shows a share sheet anchored to the bottom of the screen. It shares the current content to one
 * of four platforms through the Umeng share SDK, and for challenge content it also offers report
 * or delete actions. Callers get the fragment from obtain, give it an arguments Bundle, then open
 * it with showDialog. onCreateView sizes the window, and initViewState reads the arguments and
 * picks which bottom actions appear. A share tap stores the chosen platform in media and calls
 * shareTo. On first use, shareTo fetches the share link, title and body from the server, then
 * shares to that stored platform. Report and delete go to the caller's ShareActionListener.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享弹框
 */
public class ShareContentDialog extends DialogFragment {


    /**
     * These four fields are filled by ButterKnife.bind in onCreateView and are null before it
     * runs.
     */
    @BindView(R.id.tv_inform)
    TextView tvInform;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.view)
    View view;
    private String musicId;
    private String challengeId;
    private String logMemberId;

    private UMShareAPI shareApi;
    private String shareUrl;

    private String shareImage;
    /**
     * Must be set through setListener before the report or delete row is tapped, because
     * onViewClick calls it without a null check.
     */
    public ShareActionListener listener;
    /**
     * Platform of the last share tap. The fetch callback shares to this field as it is when the
     * reply arrives, not as it was when the fetch began.
     */
    private SHARE_MEDIA media;
    /**
     * 分享来源
     */
    private int source = 11;


    /**
     * Stays true after the first successful fetch, so later taps on any platform reuse the cached
     * link, title and body without asking the server again.
     */
    private boolean shareDataReady = false;
    private String shareTitle = "";
    private String shareBody = "";

    /**
     * Reuses the fragment already registered under the class-name tag, so a second call does not
     * stack another sheet. Only a new instance gets the no-title style and the cancelable flag.
     * The arguments must be supplied before the view is created, because initViewState reads the
     * Bundle without a null check.
     */
    public static ShareContentDialog obtain(Context context, FragmentManager manager) {
        String tag = ShareContentDialog.class.getName();
        ShareContentDialog dialog = (ShareContentDialog) manager.findFragmentByTag(tag);
        if (dialog == null) {
            dialog = (ShareContentDialog) ShareContentDialog.instantiate(context, tag);
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
        }
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window settings are applied before inflation: a transparent background, bottom gravity
        // with no decor padding, a 50% dim behind the sheet, and full width.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        // Height is 30% of the screen height, truncated to an int; a 1920-pixel screen gives 576
        // pixels.
        lp.height = (int) (ScreenUtils.getScreenHeight((Context) getActivity()) * 0.30);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.dialog_share_content, container, false);
        ButterKnife.bind(this, view);
        initViewState();
        return view;
    }


    private void initViewState() {

        shareApi = UMShareAPI.get(getActivity());

        Bundle b = getArguments();
        shareImage = b.getString("shareImage");
        // A missing source key yields 0, not the field's initial 11, because the default passed
        // here replaces that value.
        source = b.getInt("source", 0);
        musicId = b.getString("musicId");
        challengeId = b.getString("challengeId");
        logMemberId = b.getString("logMemberId");
        // The report/delete row appears only for challenge content; with no challengeId it stays
        // gone whatever the member ids are.
        if (!TextUtils.isEmpty(challengeId)) {
            linBottom.setVisibility(View.VISIBLE);
            // TextUtils.equals treats two nulls as equal, so a missing logMemberId matches a user
            // whose member id is also null.
            if (TextUtils.equals(logMemberId, UserModel.getUserModel().getMemberId())) {
                //表示是自己
                tvInform.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
            } else {
                tvInform.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.INVISIBLE);
                view.setVisibility(View.GONE);
            }
        } else {
            linBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Does nothing while the dialog is already showing. With onCommit true, a new fragment goes
     * through DialogFragment.show and an added one through commit, and both throw if the activity
     * has already saved its state. With onCommit false, the same add or show uses
     * commitAllowingStateLoss, so it can run after state is saved, but the change may be lost if
     * the activity is recreated.
     */
    public void showDialog(FragmentManager manager, String tag, boolean onCommit) {
        if (isDialogShowing()) return;

        if (onCommit) {
            if (!isAdded()) {
                show(manager, tag);
            } else {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.show(this);
                transaction.commit();
            }

        } else {
            FragmentTransaction transaction = manager.beginTransaction();
            if (!isAdded()) {
                transaction.add(this, tag);
            } else {
                transaction.show(this);
            }
            transaction.commitAllowingStateLoss();
        }

    }

    public void dismissDialog(boolean onCommit) {
        if (onCommit) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // This guard makes dismiss a no-op when the sheet was never shown or is already closed.
        if (isDialogShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing()) {
            super.dismissAllowingStateLoss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so it can finish a share that went out through another
        // app's activity.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    private void shareTo(SHARE_MEDIA media) {
        // The first call only starts the fetch. Once fetchShareInfo has set shareDataReady, its
        // success handler shares to the stored media.
        if (shareDataReady) {

            // The thumbnail comes from shareImage as passed in the arguments; the link, title and
            // body come from the last successful fetch.
            UMImage image = new UMImage(getActivity(), shareImage);
            UMWeb web = new UMWeb(shareUrl);
            web.setThumb(image);
            web.setDescription(shareBody);
            web.setTitle(shareTitle);

            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(media)
                    .setCallback(shareListener)
                    .share();

        } else {
            fetchShareInfo(logMemberId);
        }
    }

    /**
     * 获取分享信息
     */
    private void fetchShareInfo(String atlMemberId) {
        // The request is tagged with this dialog. It sends the current user's id, the source, an
        // empty article id, the content owner passed in, and the music and challenge ids.
        PostRequest request = OkGo.post(ApiUrls.SHARE_INFO_URL).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("source", source)
                .params("articleId", "")
                .params("atlMemberId", atlMemberId)
                .params("musicId", musicId)
                .params("challengeId", challengeId);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null response is ignored silently, leaving the flag unchanged and showing no
                // toast.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        boolean success = jsonObject.optBoolean("success");

                        if (success) {
                            // The flag is set only after all fields are read, so a parse error
                            // leaves it false.
                            JSONObject data = jsonObject.getJSONObject("data");
                            shareUrl = data.getString("url");
                            shareTitle = data.getString("shareTitle");
                            shareBody = data.getString("shareBody");
                            shareDataReady = true;
                            // A dialog closed before the reply has no screen to share from.
                            if (isAdded()) {
                                shareTo(media);
                            }

                        } else {
                            // A reply with success false clears the flag and shows the reply's
                            // message field as a toast.
                            shareDataReady = false;
                            ToastUtils.showText(jsonObject.optString("message"));
                        }
                    } catch (JSONException e) {
                        // A malformed body, or a missing data, url, shareTitle or shareBody key,
                        // ends up here and shows a generic retry toast.
                        e.printStackTrace();
                        ToastUtils.showText("获取失败,请重试");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also clears the flag, so the next tap fetches again.
                shareDataReady = false;
                ToastUtils.showTextRes(R.string.connect_to_server_fail);
            }
        });


    }


    @OnClick({R.id.tv_delete, R.id.tv_inform, R.id.tv_share_pengyouquan, R.id.tv_share_haoyou, R.id.tv_share_qq, R.id.tv_share_weibo})
    public void onViewClick(View v) {
        // Each share case first checks that the target client is installed. If it is, the case
        // sets MerriApp.sharePlatform (1 WEIXIN, 2 WEIXIN_CIRCLE, 3 QQ, 4 SINA), stores the media
        // and calls shareTo. If the client is missing, only a toast is shown.
        switch (v.getId()) {

            case R.id.tv_share_pengyouquan:
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    MerriApp.sharePlatform = 2;
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    shareTo(media);

                } else {
                    ToastUtils.showText("未安装微信客户端...");
                }
                break;
            case R.id.tv_share_haoyou:
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    MerriApp.sharePlatform = 1;
                    media = SHARE_MEDIA.WEIXIN;
                    shareTo(media);

                } else {
                    ToastUtils.showText("未安装微信客户端...");
                }
                break;
            case R.id.tv_share_qq:
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                    MerriApp.sharePlatform = 3;
                    media = SHARE_MEDIA.QQ;
                    shareTo(media);
                } else {
                    ToastUtils.showText("未安装QQ客户端...");
                }
                break;
            case R.id.tv_share_weibo:
                if (shareApi.isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                    MerriApp.sharePlatform = 4;
                    media = SHARE_MEDIA.SINA;
                    shareTo(media);
                } else {
                    ToastUtils.showText("未安装微博客户端...");
                }
                break;
            // Report and delete call the listener first and then close the sheet.
            case R.id.tv_inform:
                listener.onInform();
                dismiss();
                break;
            case R.id.tv_delete:
                listener.onDelete();
                dismiss();
                break;
        }
    }

    /**
     * Every SDK callback logs the platform. Result, error and cancel also show a matching toast,
     * while start only logs.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            ToastUtils.showText("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            ToastUtils.showText("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            com.umeng.socialize.utils.Log.d("plat", "platform" + platform);
            ToastUtils.showText("分享取消");
        }
    };

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to handle the report and delete rows; the dialog itself only
     * forwards the tap and dismisses.
     */
    public interface ShareActionListener {
        void onInform();

        void onDelete();
    }
}
