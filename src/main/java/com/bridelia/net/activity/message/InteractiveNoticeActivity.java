/*
 * Lists stored interactive notices of type 4, lets the user delete one by long press, and opens a
 * reply screen from a comment notice. loadNotices, called once from onCreate, writes the cached
 * NoticeListEnity for "4" back with nums set to 0, reads the stored PushModel list and wires the
 * adapter's callbacks. onItemTouch records the raw touch point that onItemLongClick later uses to
 * place the delete menu. Both the back icon and the back key go through closePage, which calls
 * deleteListByType(4) when no notices remain and posts a RefreshEvent before finishing.
 */
package com.bridelia.net.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.bridelia.net.adapter.NoticeAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.LongPressMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 主界面-->消息-->互动通知 列表
 */
public class InteractiveNoticeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<PushModel> pushModels;
    private NoticeAdapter adapter;
    /**
     * Screen coordinates of the last touch on a row, written by onItemTouch and read when the
     * long-press menu opens.
     */
    private float touchX;
    private float touchY;
    /**
     * Menu labels for LongPressMenu; loadNotices adds one delete entry, and onMenuItemClick
     * deletes without checking menuIndex.
     */
    private List<String> menuItems = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadNotices();
    }

    private void loadNotices() {
        NoticeListEnity noticeListEnity = NoticeListEnity.getNoticeListEnityFromCache("4");
        noticeListEnity.setNums(0);
        NoticeListEnity.updateNoticeListEnity(noticeListEnity);
        tvTitleText.setText("互动通知");
        pushModels = new ArrayList<>();
        // The adapter and the delete callback both index this list by row position.
        List<PushModel> listSystem = PushModel.getListPushModel(4);
        pushModels.addAll(listSystem);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(InteractiveNoticeActivity.this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置纵向滚动
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NoticeAdapter(InteractiveNoticeActivity.this.mContext, pushModels);
        recyclerView.setAdapter(adapter);

        menuItems.add("删除");

        adapter.setOnItemActionListener(new NoticeAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(PushModel model) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
                new LongPressMenu(view.getContext()).show(view, position, touchX, touchY, menuItems, new LongPressMenu.LongPressMenuListener() {
                    @Override
                    public void onMenuItemClick(View view, int position, int menuIndex) {
                        // Removes the notice from storage, then from the list at the same
                        // position, then redraws; both steps use the long-pressed row's position,
                        // so they stay aligned.
                        PushModel.deleteOneModel(pushModels.get(position));
                        pushModels.remove(position);
                        adapter.notifyDataSetChanged();
                        ToastUtils.showToast(InteractiveNoticeActivity.this.mContext, "删除成功");
                    }

                    @Override
                    public boolean onMenuShow(View parent, View child, int position) {
                        return true;
                    }
                });
            }

            @Override
            public void onItemChildClick(PushModel model) {
                // A comment notice carries its post, comment and writer: the title replies to it.
                try {
                    // A null or malformed extra string throws here and is caught below, so the tap
                    // does nothing.
                    JSONObject extra = new JSONObject(model.getExtraData());
                    // optString returns an empty string for an absent key, so only notices with a
                    // commentId open the reply screen; objectId is sent as contentId and memberId
                    // as replyMemberId.
                    if (!TextUtils.isEmpty(extra.optString("commentId"))) {
                        startActivity(new Intent(mContext, ReplyToCommentActivity.class)
                                .putExtra("contentId", extra.optString("objectId"))
                                .putExtra("commentId", extra.optString("commentId"))
                                .putExtra("replyMemberId", extra.optString("memberId")));
                    }
                } catch (Exception noExtra) {
                    // a notice without extra data has nothing to reply to
                }
            }

            @Override
            public void onItemTouch(int postion, MotionEvent event) {
                // Raw coordinates are relative to the screen, not the row, which is the form
                // passed on to LongPressMenu.show.
                touchX = event.getRawX();
                touchY = event.getRawY();
            }
        });


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Drops a tap that ClickUtils reports as too fast after the previous one.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                closePage();
                break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // closePage finishes this page first; if it was the only activity in the task,
        // MainActivity is started with toIndex 2, so back lands there instead of leaving the task.
        closePage();
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("toIndex", 2);
            this.startActivity(intent);
        }
    }

    private void closePage() {
        if (pushModels != null) {
            // The notice-list entry for type 4 is deleted only when every notice is gone;
            // otherwise it stays, with nums already reset to 0 in loadNotices.
            if (pushModels.size() == 0) {
                NoticeListEnity.deleteListByType(4);
            }
        }
        // Posted on the default EventBus before finish, with noticeClosed set so subscribers can
        // tell this page closed.
        RefreshEvent event = new RefreshEvent();
        event.noticeClosed = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Subscribe
    public void onEvent(RefreshEvent loginComplete) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the register call in onCreate, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
