/*
 * Requests nearby people for the current user's stored location and shows a toast when the list
 * comes back empty. A blurred image fills the body area. onCreate binds the views, makes the photo
 * button repeat the request and sends the first request at once. Each response replaces
 * nearbyPeople on the main thread, and showEmptyToast then checks it. A failed response shows the
 * server's message, and an error shows a fixed network toast.
 */
package com.bridelia.net.activity.find;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.BrideLiaApi;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.NearbyPeopleModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class SimilarityValueActivity extends VideoActionBarActivity {

    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tack_photo)
    ImageView mTackPhoto;
    @BindView(R.id.iv_similarity_photo)
    ImageView mIvSimilarityPhoto;
    @BindView(R.id.similarity_body)
    ImageView mSimilarityBody;
    /**
     * Holds the latest response and stays null until the first one arrives.
     */
    private NearbyPeopleModel nearbyPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_similarity_value);
        showBackButton();
        setCenterHtmlTitle("夫妻相");
        ButterKnife.bind(this);
        setPhotoClickListener();
        loadNearbyPeople();
        // Glide loads the fixed image and blurs it with radius 14 and sampling 3 before it is set
        // into the body view.
        Glide.with(this)
                .load("https://avatar.example/3_sample_user.jpg")
                .bitmapTransform(new BlurTransformation(this, 14, 3))
                .into(mSimilarityBody);


    }

    private void setPhotoClickListener() {
        mTackPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadNearbyPeople();
            }
        });
    }

    /**
     * 附近没有人时给出提示
     */
    private void showEmptyToast() {
        // The null check comes first, so the list is read only on a stored response. A successful
        // response with zero items also shows the toast.
        if (nearbyPeople == null || nearbyPeople.data.list.size() <= 0) {
            Toast.makeText(mContext, "附近的人为空", Toast.LENGTH_SHORT).show();
        }
    }

    public void loadNearbyPeople() {
        // Logs the same location values that the request below sends.
        Log.e("--->>>", MerriApp.longitude + " " + MerriApp.latitude + " " + MerriApp.province + " " + MerriApp.city);
        // The location comes from static fields on MerriApp, so each call sends whatever those
        // fields hold at that moment.
        ApiClient.getInstance().create(BrideLiaApi.class).nearbyPeople(
                UserModel.getUserModel().getMemberId(),
                MerriApp.longitude,
                MerriApp.latitude,
                MerriApp.province,
                MerriApp.city,
                "1",
                "20",
                "1")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver() {
                    @Override
                    public void onNext(Object response) {
                        // The cast assumes nearbyPeople returns a NearbyPeopleModel.
                        handleNext((NearbyPeopleModel) response);
                    }

                    public void handleNext(NearbyPeopleModel response) {
                        // Stored before success is checked, so a failed response also replaces the
                        // previous one.
                        nearbyPeople = response;
                        if (response.success) {
                            showEmptyToast();
                        } else {
                            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, not only a network failure, gets the same toast.
                        e.printStackTrace();
                        Toast.makeText(mContext, "没有网络了，检查一下吧～！", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
