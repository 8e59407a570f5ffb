/*
 * Collects a group name and an optional related shop, then asks the server to create a group chat
 * with the member list this screen was started with. The shop is picked in a separate screen
 * started for a result. The choice comes back through onActivityResult into the shop field, which
 * createGroup later reads. The title bar's right button runs createGroup. On success the IM client
 * is told of the group, a RefreshEvent is posted and the new group's chat replaces this screen.
 */
package com.bridelia.net.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.ChatActivity;
import com.bridelia.net.activity.my.shop.GroupRelevanceShopAty;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.CreateGroupOfModel;
import com.bridelia.net.model.MyAndContactsShopModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.observer.ResultObserver;
import com.bridelia.net.utils.ToastUtils;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates a group chat with the chosen friends ("memberJson", from SelectContactsAty): its name,
 * optionally a shop related to it; once created the group's chat opens.
 */
public class UpdateGroupInfoActivity extends VideoActionBarActivity {

    @BindView(R.id.tv_relevance_shop)
    TextView tvRelevanceShop;
    @BindView(R.id.rl_relevance_shop)
    RelativeLayout rlRelevanceShop;

    /**
     * Request code that ties the shop picker's result to this screen in onActivityResult.
     */
    private static final int REQUEST_SHOP = 1;

    private EditText groupName;
    /**
     * The related shop, null until one is picked; createGroup sends its id only when it is set,
     * and the picker is handed it as its starting choice.
     */
    private MyAndContactsShopModel.DataBean.ShopsBean shop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_group_info);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showBackButton();
        setCenterHtmlTitle(getString(R.string.create_group_title));
        groupName = (EditText) findViewById(R.id.et_group_name);
        setRightButtonWithListener(getString(R.string.create_group_done), R.color.normal_red, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroup();
            }
        });
    }

    private void createGroup() {
        // Trimmed, so a name made only of spaces counts as empty and is rejected before any
        // request is made.
        final String name = groupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mContext, getString(R.string.create_group_no_name));
            return;
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("memberId", UserModel.getUserModel().getMemberId());
        fields.put("communityName", name);
        // The member list is passed through as the string the starting screen supplied, without
        // being parsed here.
        fields.put("memberJson", getIntent().getStringExtra("memberJson"));
        if (shop != null) fields.put("shopId", shop.getShopId());
        // Disabled while the request runs so a second tap cannot create a second group; both
        // onNext and onError turn it back on.
        rightButton.setEnabled(false);
        // The request runs on an IO thread and its result arrives on the main thread, which the
        // toasts, the button and the activity changes below need.
        ApiClient.create(ApiService.class).createGroupOf(fields).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResultObserver<CreateGroupOfModel>() {
            @Override
            public void onNext(CreateGroupOfModel model) {
                rightButton.setEnabled(true);
                // A missing data block and an unsuccessful one are both failures; the server's
                // message is shown when there is a data block, otherwise the generic connection
                // text.
                if (model.data == null || !model.data.success) {
                    ToastUtils.showToast(mContext, model.data != null ? model.data.message : getString(R.string.connect_to_server_fail));
                    return;
                }
                try {
                    // The group's chat is named after its IM id; the IM client learns of the group here.
                    EMClient.getInstance().groupManager().createGroup(model.data.groupid, name, null);
                } catch (Exception e) {
                    // A failure in the IM client is only logged; the refresh event and the chat
                    // screen still follow.
                    e.printStackTrace();
                }
                RefreshEvent event = new RefreshEvent();
                // Flag on the event posted to EventBus subscribers so that a list of groups can
                // reload.
                event.refreshGroup = true;
                EventBus.getDefault().post(event);
                // chatType 2 with the group id under userId opens the group's chat; finishing
                // takes this form off the back stack.
                startActivity(new Intent(mContext, ChatActivity.class).putExtra("userId", model.data.groupid).putExtra("chatType", 2));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rightButton.setEnabled(true);
                ToastUtils.showToast(R.string.connect_to_server_fail);
            }
        });
    }

    @OnClick({R.id.rl_relevance_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_relevance_shop:
                // The current shop goes with the request so the picker can show it; the result
                // comes back under the same extra key.
                startActivityForResult(new Intent(mContext, GroupRelevanceShopAty.class).putExtra(GroupRelevanceShopAty.EXTRA_SELECTED_SHOP, shop), REQUEST_SHOP);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result of the shop request that carries data replaces the shop; a cancelled
        // pick leaves everything as it was.
        if (requestCode == REQUEST_SHOP && resultCode == RESULT_OK && data != null) {
            shop = (MyAndContactsShopModel.DataBean.ShopsBean) data.getSerializableExtra(GroupRelevanceShopAty.EXTRA_SELECTED_SHOP);
            if (shop != null) tvRelevanceShop.setText(shop.getShopName());
        }
    }

}
