/*
 * Lists members near the location MeiYuFragment last stored and opens a member's home page when a
 * row is tapped. The list is fetched once from initView and again each time FilterNearActivity
 * hands back a gender, with that gender sent along. Each successful reply replaces the whole list.
 * The adapter, the click handler and loadPeople all share the people list, which is only cleared
 * and refilled in place.
 */
package com.bridelia.net.activity.meiyu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.fragment.MeiYuFragment;
import com.bridelia.net.model.NearbyPeopleModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的人: the members near the user's last location (nearby/nearbyPeople), filtered by gender
 * through FilterNearActivity; a row opens the member's home.
 */
public class NearPeopleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right_img)
    ImageView ivRightButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_people);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Ties FilterNearActivity's result back to this screen in onActivityResult.
     */
    private static final int REQUEST_FILTER = 1;
    private final List<NearbyPeopleModel.ListBean> people = new ArrayList<>();
    /**
     * Kept as a field so loadPeople can notify it after each reload.
     */
    private BaseQuickAdapter<NearbyPeopleModel.ListBean, BaseViewHolder> adapter;
    /** "" everyone, "1" men, "2" women: as FilterNearActivity hands it back. */
    private String gender = "";

    private void initView() {
        tvTitleText.setText("附近的人");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<NearbyPeopleModel.ListBean, BaseViewHolder>(R.layout.item_near_people, people) {
            @Override
            protected void convert(BaseViewHolder helper, NearbyPeopleModel.ListBean item) {
                helper.setText(R.id.tv_name, item.nickName);
                // Distance is shown with two decimals and a km suffix in the device locale; e.g.
                // 1.236 shows as 1.24km.
                helper.setText(R.id.tv_distance, String.format("%.2fkm", item.distance));
                Glide.with(mContext).load(item.facePhotoUrl).into((ImageView) helper.getView(R.id.iv_header));
            }
        };
        // Opens HisYingJiAty with the tapped member's id, photo and nickname, each read from
        // people at the tapped position.
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(this, HisYingJiAty.class)
                        .putExtra("hisMemberId", people.get(position).memberId)
                        .putExtra("hisImgUrl", people.get(position).facePhotoUrl)
                        .putExtra("hisNickName", people.get(position).nickName)));
        recyclerView.setAdapter(adapter);
        loadPeople();
    }

    private void loadPeople() {
        // Location comes from MeiYuFragment's static fields, so whatever that fragment last stored
        // is sent; the "1" and "20" arguments are fixed, so only gender changes between loads.
        ApiClient.getInstance().create(ApiService.class).nearbyPeople(UserModel.getUserModel().getMemberId(),
                MeiYuFragment.cityCode, MeiYuFragment.adCode, MeiYuFragment.longitude, MeiYuFragment.latitude, "1", "20", gender)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<NearbyPeopleModel>() {
                    @Override
                    public void handleResult(NearbyPeopleModel model) {
                        // A failed reply toasts and leaves the current list untouched.
                        if (!model.success) {
                            ToastUtils.showToast(model.message);
                            return;
                        }
                        // Cleared before the null checks, so a successful reply with no data or no
                        // list empties the screen rather than keeping old rows.
                        people.clear();
                        if (model.data != null && model.data.list != null) {
                            people.addAll(model.data.list);
                        }
                        adapter.notifyDataSetChanged();
                        // Also toasts when a gender filter leaves no one.
                        if (people.isEmpty()) {
                            ToastUtils.showToast("附近的人为空");
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_img:
                // Passes the current gender so the filter screen opens with matching boxes
                // checked.
                startActivityForResult(new Intent(this, FilterNearActivity.class).putExtra("gender", gender), REQUEST_FILTER);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the filter screen by its back arrow gives no RESULT_OK, so gender and the list
        // stay as they were.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK && data != null) {
            // Becomes "", "1" or "2" from FilterNearActivity, and the list reloads with it.
            gender = data.getStringExtra("gender");
            loadPeople();
        }
    }

}
