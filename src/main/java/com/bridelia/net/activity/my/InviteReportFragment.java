/*
 * Loads the signed-in member's apprentices from the server into a list bound to a recycler view.
 * From a row the user can open an apprentice's home page or the apprentices under that apprentice.
 * The apprentices list backs the adapter, so loadData fills it in place and then notifies the
 * adapter, and positions from click callbacks index into it directly. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bridelia.net.R;
import com.bridelia.net.activity.his.HisYingJiAty;
import com.bridelia.net.adapter.ItemListAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ShareToMakeMoneyModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的徒弟 (ApprenticeActivity's content): the signed-in user's apprentices from
 * APPRENTICE_LIST_URL, and the way to share and make money. An apprentice's avatar opens the
 * member's home, the row opens that apprentice's own apprentices (as ApprenticeActivity's lists do).
 */
public class InviteReportFragment extends Fragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    RecyclerView rlRecyclerview;
    TextView tvToshareMakemoney;
    RelativeLayout rlTitle;
    TextView tvTitleText;

    /**
     * Created here and handed to the adapter once. It is only cleared and refilled, never
     * replaced, so the adapter always sees the current data.
     */
    private final List<ShareToMakeMoneyModel.DataBeanX.DataBean> apprentices = new ArrayList<>();
    private ItemListAdapter adapter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitleText.setText("我的徒弟");
        rlRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ItemListAdapter<>(R.layout.item_apprentice, apprentices);
        rlRecyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        // Runs every time the view is created, so coming back to the page fetches the list again.
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the view is destroyed, since the fragment can outlive its
        // view.
        unbinder.unbind();
    }

    private void loadData() {
        PostRequest request = OkGo.post(ApiUrls.APPRENTICE_LIST_URL).tag(this)
                .params("memberId", UserModel.getUserModel().getMemberId());
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ShareToMakeMoneyModel model = JSON.parseObject(response.body(), ShareToMakeMoneyModel.class);
                // The list changes only on a successful reply that carries data. Any other reply
                // keeps the current rows and shows nothing.
                if (model != null && model.isSuccess() && model.getData() != null && model.getData().getData() != null) {
                    apprentices.clear();
                    apprentices.addAll(model.getData().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures show a toast and also leave the list as it was.
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_toshare_makemoney:
                ActivityUtils.startActivity(getActivity(), ShareToMakeMoneyAty.class);
                break;
            case R.id.tv_no_text:
                // Tapping the no-data text retries the load.
                loadData();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a second tap that comes too soon, so the home page is not opened twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.cv_header) {
            // Only the avatar opens the home page; other child views do nothing here.
            ShareToMakeMoneyModel.DataBeanX.DataBean apprentice = apprentices.get(position);
            Bundle bundle = new Bundle();
            bundle.putLong("hisMemberId", apprentice.getToMemberId());
            bundle.putString("hisImgUrl", apprentice.getImgUrl());
            bundle.putString("hisNickName", apprentice.getNickName());
            ActivityUtils.startWithBundle(getActivity(), HisYingJiAty.class, bundle);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The id is passed as a string under "memberId"; appending the empty string turns the
        // number into that string.
        bundle.putString("memberId", apprentices.get(position).getToMemberId() + "");
        ActivityUtils.startWithBundle(getActivity(), SecondApprenticeActivity.class, bundle);
    }
}
