/*
 * Shows the winner list of a challenge. It reads challengeId, trophyType and challengeType from
 * the intent, posts them with the member id, and adds the returned award entries to a list shared
 * with ChallengeAwardAdapter. The challenge initiator's id from the response is passed to the
 * adapter. Tapping a row opens HisYingJiAty for that participant, and tapping the check-address
 * child opens WinnerTakeDeliveryAddressAty with that row's address bean. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.bridelia.net.activity.challenge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ChallengeAwardAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ChallengeAwardModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.SafeJsonObject;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * 功能说明：参与者中奖名单
 */
public class WinningResultAty extends VideoActionBarActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;
    /**
     * 打开此界面的requestCode
     */
    public static final int REQUEST_CODE = IdCounter.nextRequestCode();
    public static final String AWARD_NAME = "awardName";
    //挑战ID
    private String challengeId;
    //挑战类型
    private int challengeType;
    //奖杯类型
    private int trophyType;

    private View emptyView;  //空View


    private String memberId;


    private ChallengeAwardAdapter adapter;

    private String draftName, draftPhone, draftAddress, draftRemark;

    private List<ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean> awardList = new ArrayList<>();


    private int lastPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recyclerview);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. EventBus needs at least one @Subscribe method on
        // the registered class, and onEvent provides it.
        EventBus.getDefault().register(this);
        initViews();

    }

    private void initViews() {
        setCenterHtmlTitle("中奖名单");
        showBackButton();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRececlerView.setLayoutManager(mLinearLayoutManager);
        adapter = new ChallengeAwardAdapter(R.layout.item_winning_result, awardList);
        rvRececlerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        // Created here but attached to the adapter only by checkEmpty.
        emptyView = EmptyViewHelper.createEmptyView(this, rvRececlerView);

        challengeId = getIntent().getStringExtra("challengeId");
        // Both type extras fall back to -1 when missing, and that value is sent to the server as
        // it is.
        trophyType = getIntent().getIntExtra("trophyType", -1);
        challengeType = getIntent().getIntExtra("challengeType", -1);

        memberId = UserModel.getUserModel().getMemberId();


        // The list loads once. There is no paging or refresh on this screen.
        loadWinningResults();
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {
        boolean isRrefresh = event.isRefresh;
    }

    /**
     * 加载中奖名单
     */
    private void loadWinningResults() {

        PostRequest request = OkGo.post(ApiUrls.CHALLENGE_AWARD_LIST)
                .tag(this)
                .params("challengeId", challengeId)
                .params("memberId", UserModel.getUserModel().getMemberId())
                .params("challengeType", challengeType)
                .params("trophyType", trophyType);

        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    try {
                        SafeJsonObject object = new SafeJsonObject(response.body());
                        if (object.optBoolean("success")) {

                            ChallengeAwardModel awardModel = JSON.parseObject(response.body(), ChallengeAwardModel.class);
                            ChallengeAwardModel.DataBean awardModelData = awardModel.getData();


                            // Award data is used only when both the model and its data are
                            // present.
                            if (awardModel != null && awardModelData != null) {
                                ChallengeAwardModel.DataBean.ChallengeInfoBean challengeInfo = awardModelData.getChallengeInfo();

                                if (challengeInfo != null) {
                                    // The initiator id is made a String by concatenation and
                                    // passed to the adapter as the owner id.
                                    String challMcnMemembId = challengeInfo.getInitiatorMemberId() + "";
                                    adapter.setOwnerMemberId(challMcnMemembId);
                                }

                                List<ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean> awardListItems = awardModelData.getChallengeLotteryAwardList();

                                if (awardListItems != null && awardListItems.size() > 0) {
                                    // Entries are added to the list and never cleared, which
                                    // matches the single load in initViews.
                                    awardList.addAll(awardListItems);
                                }

                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // When the server reports failure, its message is shown as a toast.
                            ToastUtils.showToast(object.optString("message"));
                        }
                        // checkEmpty runs after both successful and unsuccessful replies, so the
                        // empty view appears whenever no entries arrived.
                        checkEmpty();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        checkEmpty();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(R.string.connect_to_server_fail);
                checkEmpty();
            }
        });
    }

    private void checkEmpty() {
        if (awardList.size() == 0) {
            // The empty view is only ever attached, never removed, which fits a list that loads
            // once.
            adapter.setEmptyView(emptyView);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes awardList directly, which is valid because the adapter shares this
        // list.
        ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean item = awardList.get(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            // The participant id is passed as a long under the key hisMemberId.
            bundle.putLong("hisMemberId", item.getChallParInMembId());
            ActivityUtils.startActivity(this, HisYingJiAty.class, bundle);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean item = awardList.get(position);
        // Stays null when the row is null. The isEmpty check below then stops the address screen
        // from opening.
        ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean.ReceivedAddressInfoBean receivedAddress = null;
        if (item != null) {
            receivedAddress = item.getReceivedAddressInfo();
        }
        switch (view.getId()) {
            case R.id.tv_check_address:
                // The address screen opens only when the row has a non-empty address bean.
                if (!StringUtils.isEmpty(receivedAddress)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WinnerTakeDeliveryAddressAty.RECEIVED_ADDRESS_INFO, receivedAddress);
                    ActivityUtils.startActivity(this, WinnerTakeDeliveryAddressAty.class, bundle);

                }
                break;
        }

    }
}
