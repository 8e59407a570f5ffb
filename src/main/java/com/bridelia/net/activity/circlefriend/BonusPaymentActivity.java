/*
 * Shows how one challenge's prize money will be paid out and lets the user go on to pay it. The
 * challenge id from the "mChallengeId" extra and the current member id are sent to
 * getChallengeAwardInfo. The request runs on an io thread and its result is handled on the main
 * thread. There the reward rows may be filtered before a BonusPaymentAdapter lists them, and the
 * pay button is shown or hidden. The response is kept in paymentModel for the pay button, and the
 * whole load runs again in onRestart when the screen comes back into view.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.activity.video.complete.ChallengePayActivity;
import com.bridelia.net.adapter.BonusPaymentAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.BonusPaymentModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BonusPaymentActivity extends VideoActionBarActivity {

    private RecyclerView recyclerView;
    private BonusPaymentAdapter rewardAdapter;
    private Button paymentButton;
    /**
     * Replaced in readIntentExtras; getStringExtra returns null if the extra is absent.
     */
    private String challengeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_payment);
        showBackButton();
        setCenterHtmlTitle("奖金付款");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        paymentButton = (Button) findViewById(R.id.bt_payment);

        readIntentExtras();
        // The listener is attached after the request starts, but the response reaches the main
        // thread only after onCreate returns, so paymentModel is still null at this point.
        bindPaymentButton();
    }

    private void readIntentExtras() {
        challengeId = getIntent().getStringExtra("mChallengeId");
        loadPaymentData();
    }
    private void bindPaymentButton() {
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a successful load do nothing. The ids passed on come from the
                // response, not from challengeId.
                if (paymentModel != null) {
                    Intent intent = new Intent(BonusPaymentActivity.this, ChallengePayActivity.class);
                    intent.putExtra("challengeId", paymentModel.data.challengeInfo.challengeId);
                    intent.putExtra("challengRewardTotal", paymentModel.data.challengeInfo.challengRewardTotal);
                    startActivity(intent);
                }
            }
        });
    }

    private void loadPaymentData() {
        ApiClient.getApi(ApiService.class)
                .getChallengeAwardInfo(challengeId, UserModel.getUserModel().getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object result) {
                        BonusPaymentModel model = (BonusPaymentModel) result;
                        if (model.success) {
                            // A success with no data leaves the previous model and list unchanged.
                            if (model.data == null) {
                                return;
                            }
                            paymentModel = model;
                            // When awardStatus is 2, rows whose predictAwardFlow is 2 or whose
                            // winRewardLikeNum is under minZansNum are removed from the list the
                            // adapter will show. The i-- after each removal re-checks the row that
                            // slid into index i: removing index 1 of A, B, C moves C to index 1,
                            // which is checked next.
                            if(paymentModel.data.challengeInfo.awardStatus == 2) {
                                for (int i = 0; i < paymentModel.data.challengeRewardDetail.size(); i++) {
                                    if (paymentModel.data.challengeRewardDetail.get(i).predictAwardFlow == 2 || paymentModel.data.challengeRewardDetail.get(i).winRewardLikeNum < paymentModel.data.challengeInfo.minZansNum) {
                                        paymentModel.data.challengeRewardDetail.remove(i);
                                        i--;
                                    }
                                }
                            }

                            // A new adapter is built on every successful load, replacing the
                            // previous one.
                            showPaymentList(paymentModel);
                            if (model.data.checkChallengeNeedPay == true) {
                                paymentButton.setVisibility(View.VISIBLE);
                            } else {
                                paymentButton.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(BonusPaymentActivity.this, model.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        Toast.makeText(BonusPaymentActivity.this, "请求异常", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void showPaymentList(BonusPaymentModel model) {
        rewardAdapter = new BonusPaymentAdapter(this, model);
        recyclerView.setAdapter(rewardAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Latest successful response that had data; read by the pay button.
     */
    BonusPaymentModel paymentModel;

    @Override
    protected void onRestart() {
        super.onRestart();
        loadPaymentData();
    }
}
