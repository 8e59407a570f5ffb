package com.bridelia.net.activity.circlefriend;

import android.content.Intent;;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.bridelia.net.activity.ShareVideoActivity;;
import com.bridelia.net.fragment.circlefriends.AllCommentActivity;;
import com.bridelia.net.utils.IdCounter;;
import com.bridelia.net.view.DashAnimView;
import com.bridelia.net.view.DiamondsLoadView;
import com.bridelia.net.view.MyTextView;
import com.bridelia.net.view.RoundAngleFrameLayout;
import com.bridelia.net.view.WaveViewBySinCos;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A picture-and-text post (extras "contentId", "toMemberId"): comment, share and tip act on it.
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

    private String contentId;
    private String toMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_wen_album);
        ButterKnife.bind(this);
        contentId = getIntent().getStringExtra("contentId");
        toMemberId = getIntent().getStringExtra("toMemberId");
    }

    @OnClick({R.id.show_title_header, R.id.imageView_dash, R.id.iv_comment, R.id.ll_money, R.id.iv_back, R.id.iv_right_menu, R.id.rel_music_anim, R.id.lin_music_home, R.id.video_more, R.id.iv_share, R.id.lin_zan_right, R.id.btn_title_re_select, R.id.merri_diamonds, R.id.ll_challenge, R.id.tv_dash_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_comment: {
                Intent intent = new Intent(this, AllCommentActivity.class);
                intent.putExtra("contentId", contentId);
                startActivity(intent);
                break;
            }
            case R.id.iv_share: {
                Intent intent = new Intent(this, ShareVideoActivity.class);
                intent.putExtra("logId", contentId);
                intent.putExtra("logMemberId", toMemberId);
                intent.putExtra("activityId", "" + activityId);
                startActivity(intent);
                break;
            }
            case R.id.imageView_dash:
            case R.id.merri_diamonds: {
                VideoDashDialog dialog = VideoDashDialog.getInstance(this, getSupportFragmentManager());
                Bundle args = new Bundle();
                args.putString("contentId", contentId);
                args.putString("toMemberId", toMemberId);
                dialog.setArguments(args);
                dialog.showDialog(getSupportFragmentManager(), VideoDashDialog.class.getName(), true);
                break;
            }
        }
    }

}

