/*
 * Lists the cached notices of type 2, lets the user delete one through a long-press menu, and
 * turns a notice's bottom button into either a binding screen or a server check of the member's
 * verification state. onCreate binds views, registers with EventBus and builds the list. The
 * adapter reports touches, long presses and button clicks through one listener, and the touch
 * coordinates it reports are read when the long-press menu opens. Leaving by the back icon or the
 * back key posts a RefreshEvent and, if every notice was deleted, removes the cached type-2 notice
 * list.
 */
package com.bridelia.net.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.util.EasyUtils;
import com.bridelia.net.MainActivity;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.activity.setting.FaceVerificationAty;
import com.bridelia.net.activity.setting.IdentityVerificationAty;
import com.bridelia.net.activity.setting.IdentityVerificationSuccessAty;
import com.bridelia.net.activity.setting.WeChatIdentityVerificationAty;
import com.bridelia.net.adapter.MoneyNoticeAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.view.CommonDialog;
import com.bridelia.net.view.LongPressMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    /**
     * Working list shown by the adapter; the delete handler removes from it and finishWithRefresh
     * tests its size.
     */
    private List<PushModel> pushModels;
    private MoneyNoticeAdapter adapter;
    /**
     * Raw screen coordinates of the most recent touch passed to onItemTouch, used to place the
     * long-press menu.
     */
    private float touchRawY, touchRawX;
    /**
     * Menu entries for the long-press menu; setupNoticeList adds the single delete entry.
     */
    private List<String> deleteOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; EventBus holds the subscriber until then.
        EventBus.getDefault().register(this);
        setupNoticeList();
    }

    private void setupNoticeList() {
        // The cached entry under key "2" has its count set to 0 and is saved back each time the
        // screen is created, before any notice is shown.
        NoticeListEnity noticeListEntity = NoticeListEnity.getNoticeListEnityFromCache("2");
        noticeListEntity.setNums(0);
        NoticeListEnity.updateNoticeListEnity(noticeListEntity);
        tvTitleText.setText("赚钱通知");
        pushModels = new ArrayList();
        // The stored type-2 notices are added to a fresh list, so deletions below work on
        // pushModels and not on the list returned here.
        List<PushModel> pushModels1 = PushModel.getListPushModel(2);
        pushModels.addAll(pushModels1);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);
        //设置纵向布局
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MoneyNoticeAdapter(mContext, pushModels);
        recyclerView.setAdapter(adapter);
        // setupNoticeList runs only from onCreate, so the menu holds exactly one entry.
        deleteOptions.add("删除");
        adapter.setNoticeListener(new MoneyNoticeAdapter.NoticeActionListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                // The menu is placed at the coordinates onItemTouch last stored rather than at the
                // view. The item position is passed through and comes back as itemPosition.
                new LongPressMenu(view.getContext()).show(view, position, touchRawX, touchRawY, deleteOptions, new LongPressMenu.LongPressMenuListener() {
                    @Override
                    public void onMenuItemClick(View view, int itemPosition, int menuPosition) {
                        // The model is read at itemPosition before the list entry is removed;
                        // reversing the order would shift the index and delete the next notice's
                        // stored copy.
                        PushModel.deleteOneModel(pushModels.get(itemPosition));
                        pushModels.remove(itemPosition);
                        adapter.refreshData();
                        ToastUtils.showShort(mContext, "删除成功");
                    }

                    @Override
                    public boolean onMenuShow(View view, View anchor, int position) {
                        return true;
                    }
                });

            }

            @Override
            public void onItemTouch(int position, MotionEvent event) {
                touchRawX = event.getRawX();
                touchRawY = event.getRawY();
            }

            @Override
            public void onBottomButtonClick(PushModel pushModel) {
                // A notice without a type has no action, and any type other than "10056" or
                // "10057" also falls through with nothing done.
                if (TextUtils.isEmpty(pushModel.getType())) {
                    return;
                }
                String type = pushModel.getType();
                if ("10056".equals(type)) {
                    startActivity(new Intent(mContext, BindThirdAty.class));
                } else if ("10057".equals(type)) {
                    checkVerificationStatus();
                }
            }
        });
    }

    /**
     * Posts the member id and picks a dialog or screen from data.flag in the reply. Flags 0, 3 and
     * 5 offer IdentityVerificationAty, 2 offers FaceVerificationAty, and 7 offers
     * WeChatIdentityVerificationAty. Flag 1 opens the success screen directly, while 4, 6 and any
     * other value only show msg with a single acknowledge button.
     */
    private void checkVerificationStatus() {

        PostRequest postRequest = OkGo.post(ApiUrls.VERIFICATION_STATUS)
                .params("memberId", UserModel.getUserModel().getMemberId(), new boolean[0]);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();

                    JSONObject jsonObject = new JSONObject(body);
                    // When success is false, the server's message is toasted if it is non-empty
                    // and no dialog appears. A body that is not JSON is only logged by the catch
                    // below.
                    if (jsonObject.optBoolean("success")) {
                        int flag = jsonObject.optJSONObject("data").optInt("flag");
                        String msg = jsonObject.optJSONObject("data").optString("msg");
                        switch (flag) {
                            case 0:
                                // Each confirm-style dialog starts the next screen and dismisses
                                // itself only when confirm is true.
                                CommonDialog commonDialog = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            ActivityUtils.startActivity(mContext, IdentityVerificationAty.class);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitleText("温馨提示");
                                commonDialog.setPositiveButton("去认证");
                                commonDialog.show();
                                break;
                            case 1:
                                startActivity(new Intent(mContext, IdentityVerificationSuccessAty.class).putExtra("title", "您已通过实名认证"));
                                break;
                            case 2:
                                CommonDialog commonDialog1 = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {

                                            // Example: flag 2 starts FaceVerificationAty with
                                            // isRegister false, type 1, and the cached user's
                                            // accountId, memberId and mobile.
                                            Intent intent = new Intent(mContext, FaceVerificationAty.class);
                                            intent.putExtra("isRegister", false);
                                            intent.putExtra("accountId", UserModel.getUserModel().getAccountId());
                                            intent.putExtra("memberId", UserModel.getUserModel().getMemberId());
                                            intent.putExtra("mobile", UserModel.getUserModel().getMobile());
                                            intent.putExtra("type", 1);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitleText("温馨提示");
                                commonDialog1.setPositiveButton("去认证");
                                commonDialog1.show();
                                break;
                            case 3:
                                CommonDialog commonDialog3 = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            ActivityUtils.startActivity(mContext, IdentityVerificationAty.class);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitleText("温馨提示");
                                commonDialog3.setPositiveButton("去认证");
                                commonDialog3.show();
                                break;
                            case 4:
                                com.bigkoo.alertview.AlertView alertDialogBuilder4 = new com.bigkoo.alertview.AlertView("温馨提示",
                                        msg,
                                        null,
                                        new String[]{"知道了"},
                                        null,
                                        mContext,
                                        com.bigkoo.alertview.AlertView.Style.Alert,
                                        null);
                                alertDialogBuilder4.show();
                                break;
                            case 5:
                                CommonDialog commonDialog5 = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            ActivityUtils.startActivity(mContext, IdentityVerificationAty.class);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitleText("温馨提示");
                                commonDialog5.setPositiveButton("去认证");
                                commonDialog5.show();
                                break;
                            case 6:
                                com.bigkoo.alertview.AlertView alertDialogBuilder6 = new com.bigkoo.alertview.AlertView("温馨提示",
                                        msg,
                                        null,
                                        new String[]{"知道了"},
                                        null,
                                        mContext,
                                        com.bigkoo.alertview.AlertView.Style.Alert,
                                        null);
                                alertDialogBuilder6.show();
                                break;
                            case 7:
                                CommonDialog commonDialog7 = new CommonDialog(mContext, R.style.dialog, "" + msg, new CommonDialog.CommonDialogListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            ActivityUtils.startActivity(mContext, WeChatIdentityVerificationAty.class);
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitleText("温馨提示");
                                commonDialog7.setPositiveButton("去认证");
                                commonDialog7.show();
                                break;

                            // Any flag outside 0 to 7 lands here and behaves the same as 4 and 6.
                            default:
                                String[] msgltemsdefault = {"知道了"};

                                com.bigkoo.alertview.AlertView alertDialogBuilderdefault = new com.bigkoo.alertview.AlertView("温馨提示",
                                        msg,
                                        null,
                                        msgltemsdefault,
                                        null,
                                        mContext,
                                        com.bigkoo.alertview.AlertView.Style.Alert,
                                        null);
                                alertDialogBuilderdefault.show();
                                break;

                        }

                    } else {
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(mContext, message);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({
            R.id.iv_back,
    })
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as too fast are dropped before the id is dispatched.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithRefresh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finishWithRefresh runs first. If this was the task's only activity, MainActivity is then
        // started with toIndex 2 so leaving does not end on an empty task.
        finishWithRefresh();
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("toIndex",2);
            startActivity(intent);
        }
    }

    private void finishWithRefresh() {
        // Example: with three notices and all three deleted, size is 0 and the cached type-2 list
        // is removed; if one remains, the cache is kept. The event with refreshNotice set is
        // posted in both cases.
        if (pushModels != null && pushModels.size() == 0) {
            //删除通知
            NoticeListEnity.deleteListByType(2);
        }
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshNotice = true;
        EventBus.getDefault().post(refreshEvent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it, EventBus would keep delivering to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final RefreshEvent event) {

    }
}
