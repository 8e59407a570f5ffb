/*
 * Bottom-sheet screen that lists a shop's managers. The shop's owner can delete managers or add
 * more, and any viewer can open a chat with one. onCreateView reads shopId and memberId from the
 * arguments, then initViews picks owner mode by comparing memberId with the logged-in member,
 * signs memberId+shopId and loads the list. contacts is shared by the adapter, the delete callback
 * and the add screen, which receives it as the current selection. When that screen returns with
 * request code 25, the list is reloaded with the stored signature.
 */
package com.bridelia.net.activity.my.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.commons.BottomSheetFragment;
import com.hyphenate.easeui.domain.EaseUser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager;
import com.bridelia.net.adapter.SwipeContactAdapter;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.ShopContactsModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.IdCounter;
import com.bridelia.net.utils.SignUtils2;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.StringUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的店铺-通讯录
 */
public class MyShopContactsFragment extends BottomSheetFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_receclerView)
    RecyclerView rvRececlerView;

    /**
     * Drawn from IdCounter once when the class loads, so every instance sends the same activityId
     * to SelectContactsAty.
     */
    public static final int ACTIVITY_ID = IdCounter.nextTaskCode();

    /**
     * Declared as ArrayList so it can be put into the Bundle with putSerializable when the add
     * screen opens.
     */
    ArrayList<ShopContactsModel.DataBean.ManagersBean> contacts = new ArrayList<>();
    private SwipeContactAdapter adapter;
    private View emptyView;
    /**
     * Computed once in initViews and reused for the reload after returning from the add screen.
     */
    private String signature;
    @BindView(R.id.iv_add_contacts)
    ImageView ivAddContacts;
    Unbinder unbinder;
    private String shopId = "";
    private int index;
    private String memberId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragement_my_shop_contacts, container, false);
        unbinder = ButterKnife.bind(this, view);

        initViews();
        return view;
    }

    private void initViews() {
        if (getArguments() != null) {
            shopId = getArguments().getString("shopId");
            memberId = getArguments().getString("memberId");
        }

        // If there are no arguments, memberId is null and equals returns false, so the fragment
        // runs in viewer mode with the add button hidden.
        boolean isMyShop = UserModel.getUserModel().getMemberId().equals(memberId);
        if (!isMyShop) {
            ivAddContacts.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvRececlerView.setLayoutManager(manager);
        // The same owner flag is handed to the adapter.
        adapter = new SwipeContactAdapter<>(R.layout.item_my_shop_contacts, contacts, isMyShop);
        rvRececlerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);
        emptyView = EmptyViewHelper.createEmptyView(getActivity(), rvRececlerView);

        // The signed text is memberId followed by shopId; for member 12 and shop 7 it is "127".
        signature = SignUtils2.sign(memberId + shopId, "YOUR_SIGN_SECRET");
        loadContacts(signature);
    }

    private void loadContacts(String signature) {
        // An empty id becomes "0" and is stored back into the field, so later delete and add
        // requests send "0" as well.
        shopId = StringUtils.isEmpty(shopId) ? "0" : shopId;

        // The shop id goes into the URL, while the operating member and the signature go as form
        // parameters.
        PostRequest request = OkGo.post(ApiUrls.SHOP_MANAGERS + shopId);
        request.tag(this)
                .params("operateMemberId", memberId)
                .params("signature", signature)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                // contacts is cleared only on a true success flag. On false the
                                // old list stays, though refreshData and updateEmptyView still
                                // run.
                                if (object.optBoolean("success")) {
                                    contacts.clear();
                                    ShopContactsModel model = JSON.parseObject(response.body(), ShopContactsModel.class);
                                    ShopContactsModel.DataBean data = model.getData();
                                    if (data != null) {
                                        List<ShopContactsModel.DataBean.ManagersBean> managers = data.getManagers();
                                        if (managers != null && managers.size() > 0) {
                                            contacts.addAll(managers);
                                        }

                                    }
                                }

                                adapter.refreshData();
                                updateEmptyView();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                updateEmptyView();
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                        updateEmptyView();
                    }

                });

    }

    /**
     * 删除该联系人的请求
     */
    private void deleteContact(String managerId, String signature, int position) {
        // position is the row index at the moment of the tap; it is used below to drop that entry
        // once the server confirms.
        PostRequest request = OkGo.post(ApiUrls.DELETE_SHOP_MANAGER);
        request.tag(this)
                .params("managerMemberId", managerId)
                .params("operateMemberId", memberId)
                .params("shopId", shopId)
                .params("signature", signature)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null) {
                            try {
                                JSONObject object = new JSONObject(response.body());
                                if (object.optBoolean("success")) {
                                    // The int argument selects List.remove by index, not by
                                    // object, so position 2 removes the third manager.
                                    contacts.remove(position);
                                } else {
                                    // On a false flag the server's own message is shown, and the
                                    // list is still refreshed unchanged.
                                    ToastUtils.show(object.optString("message"));
                                }
                                adapter.refreshData();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtils.showRes(R.string.connect_to_server_fail);
                            }

                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showRes(R.string.connect_to_server_fail);
                    }
                });


    }


    private void updateEmptyView() {
        // Only installs the empty view; it never removes it when contacts fills up again.
        if (contacts.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed, since the fragment
        // itself may live on.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_add_contacts)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_contacts:

                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                bundle.putSerializable("selected_contacts_list", contacts);
                bundle.putInt("activityId", ACTIVITY_ID);
                // Request code 25 is the one onActivityResult matches to trigger a reload.
                ActivityUtils.startForResult(getActivity(), SelectContactsAty.class, bundle, 25);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The local memberId below is the manager's id and hides the field, so the operator's id
        // is reached as this.memberId.
        ShopContactsModel.DataBean.ManagersBean managersBean = contacts.get(position);
        // Appending "" turns the id into text, for example 42 becomes "42".
        String memberId = managersBean.getManagerMemberId() + "";
        String easemobUserName = managersBean.getEasemobUserName();
        String nickName = managersBean.getNickName();
        String headImgUrl = managersBean.getHeadImgUrl();

        switch (view.getId()) {
            case R.id.btnDelete:
                // Signs manager id, operator id and shop id in that order; for 42, 12 and 7 the
                // text is "42127".
                String signature = SignUtils2.sign(memberId + this.memberId + shopId, "YOUR_SIGN_SECRET");
                deleteContact(memberId, signature, position);
                break;
            case R.id.ll_item_all:
                // An empty chat user name means the manager cannot be chatted with, so only a
                // toast is shown.
                if (TextUtils.isEmpty(easemobUserName)) {
                    ToastUtils.show("此用户不在线");
                } else {
                    // Compares the manager's id with the logged-in member, which blocks opening a
                    // chat with oneself.
                    if (UserModel.getUserModel().getMemberId().equals(memberId)) {
                        ToastUtils.show("不能给自己聊天");
                        return;
                    }

                    // A cached chat user is reused. Otherwise one is built from the row's name,
                    // avatar and id and saved under the chat user name before the chat opens.
                    EaseUser user = HuanxinUserManager.getInstance().getUser(easemobUserName);
                    if (user == null) {
                        user = new EaseUser(easemobUserName);
                        user.setAvatar(headImgUrl);
                        user.setNickname(nickName);
                        user.setMemberId(memberId);
                        HuanxinUserManager.getInstance().saveUser(easemobUserName, user);
                    }
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", easemobUserName);
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, including a cancelled add screen.
        if (requestCode == 25) {
            loadContacts(signature);
        }
    }
}
