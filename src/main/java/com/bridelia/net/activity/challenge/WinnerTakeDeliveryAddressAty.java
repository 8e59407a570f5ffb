/*
 * Shows a prize winner's shipping address that the caller passes in the intent. onCreate binds the
 * views, then initData reads the serialized address bean stored under RECEIVED_ADDRESS_INFO and
 * fills in the name, phone and combined address text. Nothing is fetched or edited on this screen.
 */
package com.bridelia.net.activity.challenge;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.model.ChallengeAwardModel;
import com.bridelia.net.utils.StringUtils;

/**
 * 功能说明：获奖者收货地址
 */
public class WinnerTakeDeliveryAddressAty extends VideoActionBarActivity {

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    /**
     * Extra key under which WinningResultAty puts the address bean before opening this screen.
     */
    public static final String RECEIVED_ADDRESS_INFO = "receivedAddressInfo";


    ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean.ReceivedAddressInfoBean receivedAddress;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_winning_take_delivery_address);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        setCenterHtmlTitle("收货地址");
        showBackButton();

        receivedAddress = (ChallengeAwardModel.DataBean.ChallengeLotteryAwardListBean.ReceivedAddressInfoBean) getIntent().getSerializableExtra(RECEIVED_ADDRESS_INFO);
        // When StringUtils.isEmpty reports the bean as empty, the fields keep the text from the
        // layout.
        if (!StringUtils.isEmpty(receivedAddress)){
            tvAddressName.setText(receivedAddress.getName());
            tvPhone.setText(receivedAddress.getMobile());
            // The region part and the detail part are joined with no separator between them.
            tvAddress.setText(receivedAddress.getRecAddress()+receivedAddress.getDetAddress());
        }


    }


}
