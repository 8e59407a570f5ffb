/*
 * Shows one post, chosen by the contentId and toMemberId extras. onCreate binds the views,
 * attaches the list of texts and pictures to its adapter and sends one request, whose first
 * answered item becomes post. showPost then fills the header, counts, music, challenge and address
 * from it, while showFollow and showLike stay separate so the follow and like answers can redraw
 * just their part. Every tap goes through onViewClicked: taps that need the post wait for loaded,
 * and like, follow and report also need signedIn. A like takes two requests in a row: first a
 * token request, then the like itself carrying a secret built from that answer.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.ShareVideoActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.music.MusicHomeActivity;
import com.bridelia.net.activity.my.MyHomeAty;
import com.bridelia.net.adapter.PhotoVideoAdapter2;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.fragment.circlefriends.AllCommentActivity;
import com.bridelia.net.model.AddToAttentionRelationModel;
import com.bridelia.net.model.CircleVideoModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.AesBase64Cipher;
import com.bridelia.net.utils.DateUtils2;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.DashAnimView;
import com.bridelia.net.view.DiamondsLoadView;
import com.bridelia.net.view.MyTextView;
import com.bridelia.net.view.RoundAngleFrameLayout;
import com.bridelia.net.view.WaveViewBySinCos;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture-and-text post (extras "contentId", "toMemberId"), loaded from videoList: its author,
 * its texts and pictures, counts, music and challenge; like, follow, comment, share, tip and report
 * act on it.
 */
public class TuWenAlbumAty extends BaseActivity {

    @BindView(R.id.rl_title_person_info)
    RelativeLayout rlTitlePersonInfo;
    @BindView(R.id.show_title_header)
    SimpleDraweeView showTitleHeader;
    @BindView(R.id.show_title_name)
    TextView showTitleName;
    @BindView(R.id.show_title_time)
    TextView showTitleTime;
    @BindView(R.id.show_content_recyclerview)
    RecyclerView showContentRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imageView_dash)
    ImageView imageViewDash;
    @BindView(R.id.tv_like)
    TextView tvDianzan;
    @BindView(R.id.shb_like)
    TextView shbLike;
    @BindView(R.id.iv_comment)
    TextView tvPinglun;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right_menu)
    ImageView ivRightMenu;
    @BindView(R.id.title_part)
    RelativeLayout titlePart;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_collect_number)
    TextView tvCollectNumber;
    @BindView(R.id.collect_number_anim)
    WaveViewBySinCos collectNumberAnim;
    @BindView(R.id.collect_number_group)
    RoundAngleFrameLayout collectNumberGroup;
    @BindView(R.id.sv_header_music)
    SimpleDraweeView svHeaderMusic;
    @BindView(R.id.rel_music_anim)
    RelativeLayout relMusicAnim;
    @BindView(R.id.tv_music_name)
    MyTextView tvMusicName;
    @BindView(R.id.lin_music_home)
    LinearLayout linMusicHome;
    @BindView(R.id.video_more)
    ImageView videoMore;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rel_share)
    RelativeLayout relShare;
    @BindView(R.id.lin_zan_right)
    RelativeLayout linZanRight;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.btn_title_re_select)
    TextView btnTitleReSelect;
    @BindView(R.id.merri_diamonds)
    SimpleDraweeView merriDiamonds;
    @BindView(R.id.gift_item_first)
    DashAnimView giftItemFirst;
    @BindView(R.id.rel_group)
    RelativeLayout relGroup;
    @BindView(R.id.diamondsLoadView)
    DiamondsLoadView diamondsLoadView;
    @BindView(R.id.diamonds_load_view_layout)
    RoundAngleFrameLayout diamondsLoadViewLayout;
    @BindView(R.id.iv_diamonds)
    ImageView ivDiamonds;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_challenge)
    TextView tvChallenge;
    @BindView(R.id.tv_jiang_jin)
    TextView tvJiangJin;
    @BindView(R.id.ll_challenge)
    LinearLayout llChallenge;
    @BindView(R.id.ll_visible)
    LinearLayout llVisible;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dash_num)
    TextView tvDashNum;

    /** Sent as "activityId" to the share screens, which answer to this screen by it. */
    public static final int activityId = IdCounter.nextRequestCode();
    /** Set by the share screens once a share of this screen's post went through. */
    public static boolean shareSuccess;

    /**
     * Read from the intent in onCreate and null if the extra is absent; it identifies the post in
     * the list, comment, tip, share and report requests.
     */
    String contentId;
    String toMemberId;
    /** The post as videoList answered it; null until it arrived. */
    CircleVideoModel.DataBean.ListBean post;
    /**
     * The list handed to partsAdapter in onCreate; it is refilled in place rather than replaced,
     * and the adapter is notified after each refill.
     */
    final List<PhotoVideoModel> parts = new ArrayList<>();
    PhotoVideoAdapter2 partsAdapter;

    /**
     * Binding comes first because the adapter set-up and the answer of the request write to bound
     * views; the request goes last, once the list and its adapter are ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        contentId = getIntent().getStringExtra("contentId");
        toMemberId = getIntent().getStringExtra("toMemberId");
        partsAdapter = new PhotoVideoAdapter2(R.layout.item_tu_wen_content, parts);
        showContentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        showContentRecyclerView.setAdapter(partsAdapter);
        requestPost();
    }

    /**
     * TuWenAlbumOldAty overrides this with its own layout, and onCreate binds the fields of
     * whichever layout is returned.
     */
    protected int layoutId() {
        return R.layout.activity_tu_wen_album;
    }

    /**
     * Asks videoList with flag 1 for the post, sending the signed-in member as the visitor and
     * toMemberId as the one visited; the request is tagged with the screen, which is OkGo's handle
     * for cancelling it by tag.
     */
    private void requestPost() {
        OkGo.<String>post(ApiUrls.VIDEO_LIST_URL)
                .tag(this)
                .params("contentId", contentId)
                .params("visitMemberId", UserModel.getUserModel().getMemberId())
                .params("visitedMemberId", toMemberId)
                .params("flag", 1)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CircleVideoModel model = new Gson().fromJson(response.body(), CircleVideoModel.class);
                        // A missing level or an empty list leaves the screen unchanged and post
                        // null, so every tap guarded by loaded or signedIn does nothing.
                        if (model != null && model.success && model.data != null && model.data.list != null && !model.data.list.isEmpty()) {
                            // Only the first item is used, even if the list holds more.
                            post = model.data.list.get(0);
                            // The content is the JSON list of texts and pictures the post was published with.
                            parts.clear();
                            // An empty or null content leaves parts empty, so the list shows
                            // nothing while the rest of the post is still filled in.
                            if (!TextUtils.isEmpty(post.beautyLog1.content)) {
                                parts.addAll(JSON.parseArray(post.beautyLog1.content, PhotoVideoModel.class));
                            }
                            partsAdapter.notifyDataSetChanged();
                            // Runs only after post is set, because showPost and the methods it
                            // calls read post as well as log.
                            showPost(post.beautyLog1);
                        }
                    }
                });
    }

    /**
     * Fills the screen's views, reading the post's own fields from log and the reward total,
     * income, like state and follow state from post.
     */
    protected void showPost(CircleVideoModel.DataBean.ListBean.BeautyLog1Bean log) {
        showTitleHeader.setImageURI(log.memberImage);
        showTitleName.setText(log.memberName);
        showTitleTime.setText(DateUtils2.formatTime(log.createTimes));
        showFollow();
        showLike();
        tvPinglun.setText(String.valueOf(log.commentCounts));
        tvShare.setText(String.valueOf(log.shareCounts));
        // A null or empty reward total shows as 0; for example null gives 0 and 12 gives 12.
        tvDashNum.setText(TextUtils.isEmpty(post.rewardTotal) ? "0" : post.rewardTotal);
        tvMoney.setText(String.valueOf(post.income));
        // The collect count comes from stored preferences for the signed-in member; when no one is
        // signed in, the view keeps whatever its layout gives it.
        if (UserModel.getUserModel().getIsLogin()) {
            tvCollectNumber.setText(String.valueOf(AppPreferences.getCollectCount(this, UserModel.getUserModel().getMemberId())));
        }
        // A musicId of 0 means no music: the row is hidden and its name and picture are left
        // unset.
        linMusicHome.setVisibility(log.musicId == 0 ? View.GONE : View.VISIBLE);
        if (log.musicId != 0) {
            tvMusicName.setText("@" + log.musicName);
            svHeaderMusic.setImageURI(log.musicImageUrl);
        }
        // The row is hidden when the challenge title is empty, but the title and bonus texts are
        // set in both cases.
        llChallenge.setVisibility(TextUtils.isEmpty(log.challengeTitle) ? View.GONE : View.VISIBLE);
        tvChallenge.setText(log.challengeTitle);
        tvJiangJin.setText(log.challengeBonus);
        // rangeAddress is shown when it is not empty, otherwise address.
        tvAddress.setText(TextUtils.isEmpty(log.rangeAddress) ? log.address : log.rangeAddress);
    }

    /**
     * Redraws the like count and selected state from post; onViewClicked passes it as the Runnable
     * that like runs after a successful answer.
     */
    protected void showLike() {
        tvDianzan.setText(String.valueOf(post.beautyLog1.likeCounts));
        shbLike.setSelected(post.likes);
    }

    /** The follow button beside the author's name: hidden on one's own post. */
    protected void showFollow() {
        // Both ids are compared as text, since the author's id goes through String.valueOf and the
        // member id is a String.
        boolean mine = TextUtils.equals(String.valueOf(post.beautyLog1.memberId), UserModel.getUserModel().getMemberId());
        btnTitleReSelect.setVisibility(mine ? View.GONE : View.VISIBLE);
        // The label follows queryIsAttentionRelation, which follow flips after a successful
        // answer.
        btnTitleReSelect.setText(post.queryIsAttentionRelation ? "已关注" : "+ 关注");
    }

    /**
     * Back, comments, share, tip and tip records work before the post has arrived; in that case
     * share sends only the ids.
     */
    @OnClick({R.id.show_title_header, R.id.imageView_dash, R.id.iv_comment, R.id.ll_money, R.id.iv_back, R.id.iv_right_menu, R.id.rel_music_anim, R.id.lin_music_home, R.id.video_more, R.id.iv_share, R.id.lin_zan_right, R.id.btn_title_re_select, R.id.merri_diamonds, R.id.ll_challenge, R.id.tv_dash_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_comment:
                openComments();
                break;
            case R.id.iv_share:
                share(this, activityId, contentId, toMemberId, post);
                break;
            case R.id.imageView_dash:
            case R.id.merri_diamonds:
            case R.id.ll_money:
                // The dash image, the diamonds and the money row all open the same tip dialog.
                tip(this, contentId, toMemberId);
                break;
            case R.id.tv_dash_num:
                tipRecords();
                break;
            case R.id.show_title_header:
                if (loaded()) openAuthor();
                break;
            case R.id.rel_music_anim:
            case R.id.lin_music_home:
                if (loaded()) openMusic();
                break;
            case R.id.ll_challenge:
                if (loaded()) openChallenge();
                break;
            case R.id.lin_zan_right:
                // this::showLike is the redraw that like runs once the server has confirmed.
                if (signedIn()) requestLikeToken(this, post, this::showLike);
                break;
            case R.id.btn_title_re_select:
                if (signedIn()) follow();
                break;
            case R.id.iv_right_menu:
            case R.id.video_more:
                if (signedIn()) report();
                break;
        }
    }

    /** The taps on the post's parts wait for it to arrive. */
    boolean loaded() {
        return post != null;
    }

    /** Like, follow and report act for the signed-in user. */
    boolean signedIn() {
        // post is checked first, so checkLogin is never reached before the post has arrived.
        return post != null && ScreenUtils.checkLogin(this);
    }

    void openComments() {
        startActivity(new Intent(this, AllCommentActivity.class).putExtra("contentId", contentId));
    }

    /** Shares the post (null: only its ids) through ShareVideoActivity, which answers to the screen by activityId. */
    static void share(BaseActivity from, int activityId, String contentId, String toMemberId, CircleVideoModel.DataBean.ListBean post) {
        // The ids always go out; the title, text and share picture go only when the post is known.
        // The share picture is the url of the PhotoVideoModel parsed from the JSON in cover.
        Intent intent = new Intent(from, ShareVideoActivity.class);
        intent.putExtra("logId", contentId);
        intent.putExtra("logMemberId", toMemberId);
        // The id goes as text; for example 7 is sent as the string "7".
        intent.putExtra("activityId", "" + activityId);
        intent.putExtra("source", 11);
        if (post != null) {
            intent.putExtra("title", post.beautyLog1.title);
            intent.putExtra("content", post.beautyLog1.describe);
            intent.putExtra("shareImage", JSON.parseObject(post.beautyLog1.cover, PhotoVideoModel.class).getUrl());
        }
        from.startActivity(intent);
    }

    /**
     * Gets the dialog through getInstance with the support fragment manager and gives it the post
     * and author ids as arguments before it is shown.
     */
    static void tip(BaseActivity from, String contentId, String toMemberId) {
        VideoDashDialog dialog = VideoDashDialog.getInstance(from, from.getSupportFragmentManager());
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        args.putString("toMemberId", toMemberId);
        dialog.setArguments(args);
        dialog.showDialog(from.getSupportFragmentManager(), VideoDashDialog.class.getName(), true);
    }

    /**
     * Works the same way as tip, but the records dialog needs only contentId.
     */
    void tipRecords() {
        VideoDashRecordDialog dialog = VideoDashRecordDialog.getInstance(this, getSupportFragmentManager());
        Bundle args = new Bundle();
        args.putString("contentId", contentId);
        dialog.setArguments(args);
        dialog.showDialog(getSupportFragmentManager(), VideoDashRecordDialog.class.getName(), true);
    }

    /**
     * The user's own post opens their own home page; any other author's post opens that author's
     * page, with the id, picture and name as extras.
     */
    void openAuthor() {
        if (TextUtils.equals(String.valueOf(post.beautyLog1.memberId), UserModel.getUserModel().getMemberId())) {
            startActivity(new Intent(this, MyHomeAty.class));
        } else {
            startActivity(new Intent(this, HisYingJiAty.class).putExtra("hisMemberId", post.beautyLog1.memberId)
                    .putExtra("hisImgUrl", post.beautyLog1.memberImage).putExtra("hisNickName", post.beautyLog1.memberName));
        }
    }

    /**
     * musicId is an int and goes as its text form.
     */
    void openMusic() {
        startActivity(new Intent(this, MusicHomeActivity.class).putExtra("musicId", String.valueOf(post.beautyLog1.musicId)));
    }

    void openChallenge() {
        startActivity(new Intent(this, ChallengeHomeActivity.class).putExtra("challengeId", post.beautyLog1.challengeid)
                .putExtra("challengeTitle", post.beautyLog1.challengeTitle).putExtra("challengeIntroduce", post.beautyLog1.challengeIntroduce));
    }

    /**
     * complainObject and objectType are both sent as the text 1, and the author's id goes as text.
     */
    void report() {
        startActivity(new Intent(this, ReportAlertActivity.class).putExtra("complainObject", "1").putExtra("objectId", contentId)
                .putExtra("objectName", post.beautyLog1.title).putExtra("objectType", "1")
                .putExtra("reportedMemberId", String.valueOf(post.beautyLog1.memberId)));
    }

    /** Follows the author, or stops following: "1" while followed, as ChallengeHomeActivity sends it. */
    void follow() {
        // The call runs on an io thread and its answer is handled on the main thread, where the
        // views can be changed.
        ApiClient.create(BrideLiaApi.class).addToAttentionRelation(UserModel.getUserModel().getMemberId(), String.valueOf(post.beautyLog1.memberId),
                post.beautyLog1.memberName, post.queryIsAttentionRelation ? "1" : "0").subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object value) {
                AddToAttentionRelationModel model = (AddToAttentionRelationModel) value;
                // The state is flipped and the button redrawn only when both the outer and the
                // inner success are true. The toast shows in every case: the inner info after an
                // outer success, otherwise the outer message.
                if (model.success && model.data.success) {
                    post.queryIsAttentionRelation = !post.queryIsAttentionRelation;
                    showFollow();
                }
                ToastUtils.show(model.success ? model.data.info : model.message);
            }
        });
    }

    /**
     * A like goes out with a token made from the server's number and random text; the random text
     * comes encrypted with the cipher's default key. shown runs once the post took the server's answer.
     */
    static void requestLikeToken(final BaseActivity from, final CircleVideoModel.DataBean.ListBean post, final Runnable shown) {
        // The equipment number and the user are read once, so the token request and the secret
        // built from its answer use the same values.
        final String equipmentNumber = ScreenUtils.getEquipmentNumber(from);
        final UserModel user = UserModel.getUserModel();
        OkGo.<String>post(ApiUrls.TOKEN_URL)
                .tag(from)
                .params("mobile", user.getMobile())
                .params("memberId", user.getMemberId())
                .params("equipmentNumber", equipmentNumber)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An answer without data ends here, and no like request is sent.
                        JSONObject data = JSON.parseObject(response.body()).getJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        String randomChar = AesBase64Cipher.decryptText(data.getString("randomChar"), AesBase64Cipher.DEFAULT_KEY);
                        // The secret is built from the server's number, the member id, mobile,
                        // equipment number, the decrypted random text and 1; the encoded result
                        // goes out as the like's token.
                        like(from, post, shown, ScreenUtils.encodeSecret(ScreenUtils.buildSecretValue(data.getIntValue("number"), user.getMemberId(), user.getMobile(), equipmentNumber, randomChar, "1")));
                    }
                });
    }

    /** Flag 1 takes back a like, 0 likes; the count comes back from the server. */
    private static void like(BaseActivity from, final CircleVideoModel.DataBean.ListBean post, final Runnable shown, String token) {
        // flag is fixed before the request and the answer sets likes from it. For example, a post
        // not yet liked sends 0 and becomes liked on success; a liked post sends 1 and becomes
        // unliked.
        final int flag = post.likes ? 1 : 0;
        OkGo.<String>post(ApiUrls.LIKE_URL)
                .tag(from)
                .params("logId", post.beautyLog1.id)
                .params("personUrl", UserModel.getUserModel().getImgUrl())
                .params("myMemberId", UserModel.getUserModel().getMemberId())
                .params("memberId", post.beautyLog1.memberId)
                .params("flag", flag)
                .params("token", token)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject data = JSON.parseObject(response.body()).getJSONObject("data");
                        // Only a true result changes the post, and the count is taken from the
                        // server rather than raised or lowered by one.
                        if (data != null && data.getBooleanValue("result")) {
                            post.likes = flag == 0;
                            post.beautyLog1.likeCounts = data.getIntValue("count");
                            shown.run();
                        }
                    }
                });
    }
}
