/*
 * Fetches the current member's challenge labels, shows them in a four-column grid, and returns the
 * tapped label's name and id to the caller under result code 1. The request runs on the io
 * scheduler and its result is handled on the main thread. A success with no data leaves the screen
 * empty; a failure shows the server message, or a generic toast on a network error.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.adapter.ChallengeLabelAdapter;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.ChallengeLabelModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;

public class ChallengeLabelActivity extends VideoActionBarActivity {

    private RecyclerView labelList;
    private ChallengeLabelAdapter labelAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_label);
        actionBarLayout.setBackgroundResource(R.color.base_111823);
        showBackButton();
        labelList = (RecyclerView) findViewById(R.id.rv_label);
        loadLabels();
    }

    private void loadLabels() {
        ApiClient.a(ApiService.class).getChallengeLabels(UserModel.getUserModel().getMemberId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver() {
            @Override
            public void onNext(Object o) {
                // The observer is untyped, so the payload is cast; any other response type fails
                // here.
                handleNext(((ChallengeLabelModel) o));
            }

            public void handleNext(ChallengeLabelModel challengeLabelModel) {
                if (challengeLabelModel.success) {
                    if (challengeLabelModel.data == null) {
                        return;
                    }
                    // The adapter is created only after data arrives, so the list has no adapter
                    // until then.
                    showLabels(challengeLabelModel);
                } else {
                    Toast.makeText(ChallengeLabelActivity.this, challengeLabelModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(ChallengeLabelActivity.this, "请求异常", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void showLabels(ChallengeLabelModel bean) {
        labelAdapter = new ChallengeLabelAdapter(this, bean);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        labelList.setLayoutManager(gridLayoutManager);
        labelList.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new ChallengeLabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String labelName, String labelId) {
                Intent intent = new Intent();
                intent.putExtra("lable", labelName);
                intent.putExtra("lableId", labelId);
                // The extra keys are spelled "lable" and "lableId", and the caller must read
                // exactly these.
                setResult(1, intent);
                finish();
            }
        });
    }
}
