/*
 * Loads one red packet's details by the intent's "tid" and the current member. It then fills the
 * header, the user's own share, the taken/total line and the list of shares. The rows come from
 * RedPacketDetailAdapter over the collects list, which show() refills in place. A failed request
 * or an unusable reply only shows the connection-failure toast and leaves the screen unfilled.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.adapter.RedPacketDetailAdapter;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.model.GroupRedDetialModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.CircleImageView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情: a red packet ("tid") of a chat: the sender and the note, what the user took from it, and
 * the list of who took a share.
 */
public class GroupRedBaoDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.cv_friends_img)
    CircleImageView cvFriendsImg;
    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;
    @BindView(R.id.tv_fiend_content)
    TextView tvFiendContent;
    @BindView(R.id.tv_friend_money)
    TextView tvFriendMoney;
    @BindView(R.id.tv_money_staus)
    TextView tvMoneyStaus;
    @BindView(R.id.tv_red_num)
    TextView tvRedNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * This list is shared with the adapter, so show() must clear and refill it rather than assign
     * a new one.
     */
    private final List<GroupRedDetialModel.DataBean.RedBean> collects = new ArrayList<>();
    private RedPacketDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_red_bao_details);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedPacketDetailAdapter(R.layout.item_red_packet_detail, collects);
        recyclerView.setAdapter(adapter);
        loadDetail();
    }

    private void loadDetail() {
        PostRequest request = OkGo.post(ApiUrls.RED_PACKET_DETAIL);
        request.params("tid", getIntent().getStringExtra("tid"));
        request.params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback(this) {
            @Override
            public void onSuccess(Response<String> response) {
                GroupRedDetialModel model = new Gson().fromJson(response.body(), GroupRedDetialModel.class);
                // A null model, a success of false or missing data all count as failure, so show()
                // only runs when data is present.
                if (model == null || !model.isSuccess() || model.getData() == null) {
                    ToastUtils.show(R.string.connect_to_server_fail);
                    return;
                }
                show(model.getData());
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError is kept and runs before the toast.
                super.onError(response);
                ToastUtils.show(R.string.connect_to_server_fail);
            }
        });
    }

    private void show(GroupRedDetialModel.DataBean data) {
        // The sender's avatar shows the preloading image until Glide loads it.
        com.bumptech.glide.Glide.with(this).load(data.getSendHeadImgUrl()).placeholder(R.mipmap.ic_preloading).into(cvFriendsImg);
        tvFriendName.setText(data.getSendName() + "的红包");
        tvFiendContent.setText(data.getContent());
        // "gift" means diamonds and any other rewardType is cash. One unit string serves every
        // amount on the screen.
        boolean gift = "gift".equals(data.getRewardType());
        String unit = gift ? "美钻" : "元";
        // An empty myMoney hides both the amount row and the row saying where it was stored.
        if (TextUtils.isEmpty(data.getMyMoney())) {
            tvFriendMoney.setVisibility(View.GONE);
            tvMoneyStaus.setVisibility(View.GONE);
        } else {
            tvFriendMoney.setVisibility(View.VISIBLE);
            tvMoneyStaus.setVisibility(View.VISIBLE);
            tvFriendMoney.setText(data.getMyMoney() + unit);
            tvMoneyStaus.setText(gift ? "已存入美钻余额" : "已存入零钱");
        }
        // For example, collectNum 3, num 5, totalAmount 10 and cash give "已领取3/5个，共10元".
        tvRedNum.setText("已领取" + data.getCollectNum() + "/" + data.getNum() + "个，共" + data.getTotalAmount() + unit);
        // The reward type reaches the adapter before the redraw below, so the rows are drawn with
        // it.
        adapter.setRewardType(data.getRewardType());
        collects.clear();
        // A null list leaves the rows empty instead of failing.
        if (data.getList() != null) {
            collects.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_finish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_finish) {
            finish();
        }
    }

}
