/*
 * Shows the members returned by the encounterPerson API as a three-column photo grid and opens a
 * video call to the one tapped. initView binds the adapter to the people list first, then requests
 * the list for the current member on an IO thread and refills people on the main thread. The
 * adapter and the click handler read that same list object, so both always agree. A tap starts
 * VideoChatActivity as the caller with callType "1", the value CallSession treats as video.
 */
package com.bridelia.net.activity.meiyu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.model.EncounterPersonModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 美遇: the members met by chance (im/encounterPerson), a photo each; a photo starts a video chat
 * with that member.
 */
public class EncounterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.recycler_view_photo)
    RecyclerView recyclerViewPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_encounter);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The adapter holds this list by reference; being final, it is only cleared and refilled in
     * place, so the adapter sees every update.
     */
    private final List<EncounterPersonModel.EncounterBody> people = new ArrayList<>();

    private void initView() {
        tvTitleText.setText("美遇");
        recyclerViewPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // Each cell shows nickName and loads headImgUrl into iv_photo with Glide, using the
        // adapter's context.
        BaseQuickAdapter<EncounterPersonModel.EncounterBody, BaseViewHolder> adapter =
                new BaseQuickAdapter<EncounterPersonModel.EncounterBody, BaseViewHolder>(R.layout.item_encounter_photo, people) {
                    @Override
                    protected void convert(BaseViewHolder helper, EncounterPersonModel.EncounterBody item) {
                        helper.setText(R.id.tv_name, item.nickName);
                        Glide.with(mContext).load(item.headImgUrl).into((ImageView) helper.getView(R.id.iv_photo));
                    }
                };
        adapter.setOnItemClickListener((a, view, position) -> {
            // Reads the tapped person from the same list the adapter draws from.
            EncounterPersonModel.EncounterBody person = people.get(position);
            // isCaller makes VideoChatActivity ring and emit callPeer; the to* extras name the
            // member being called.
            startActivity(new Intent(this, VideoChatActivity.class)
                    .putExtra("callVideoType", "isCaller")
                    .putExtra("toMemberId", person.memberId)
                    .putExtra("toMemberName", person.nickName)
                    .putExtra("toHeadImgUrl", person.headImgUrl)
                    .putExtra("callType", "1"));
        });
        recyclerViewPhoto.setAdapter(adapter);
        // Requested after the adapter is set, so the grid starts empty and a successful reply
        // replaces the whole list.
        ApiClient.getInstance().create(ApiService.class).encounterPerson(UserModel.getUserModel().getMemberId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<EncounterPersonModel>() {
                    @Override
                    public void handleResult(EncounterPersonModel model) {
                        // A success flag with null data falls to the toast branch, leaving the
                        // grid as it was.
                        if (model.success && model.data != null) {
                            people.clear();
                            people.addAll(model.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(model.message);
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        // Toasts the connection failure text; the grid keeps whatever it held.
                        ToastUtils.showToast(R.string.connect_to_server_fail);
                    }
                });
    }

    /**
     * Only the back arrow is bound here; it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}
