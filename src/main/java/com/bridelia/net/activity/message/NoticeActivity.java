/*
 * Shows the stored type-1 push notices and marks them read by zeroing and saving the cached
 * notice-list entry keyed "1". Notices are loaded once into pushModels, which the adapter also
 * displays. A long press offers delete, which removes the notice from storage and from the list. A
 * tap opens the notice's URL in a web view when its extra data holds a valid one. Every exit path
 * goes through exitActivity, which drops the stored list entry if no notices remain, posts a
 * RefreshEvent and finishes. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.bridelia.net.activity.message;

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
import com.bridelia.net.activity.my.CommomWebViewAty;
import com.bridelia.net.adapter.NoticeAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.LongPressMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统通知
 *
 */

public class NoticeActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    private List<PushModel> pushModels;

    private LinearLayoutManager layoutManager;

    private NoticeAdapter adapter;

    /**
     * Raw screen coordinates of the last touch on an item, set by onItemTouch and passed to the
     * long-press menu as its anchor point.
     */
    private float touchX, touchY;
    /**
     * The single menu option is appended in loadNotices, so each call to that method adds another
     * entry.
     */
    private List<String> deleteOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadNotices();
    }

    private void loadNotices() {
        NoticeListEnity noticeListEntity = NoticeListEnity.getNoticeListEnityFromCache("1");
        //首先将其数量置为0
        noticeListEntity.setNums(0);
        //并将其更新
        NoticeListEnity.updateNoticeListEnity(noticeListEntity);
        tvTitleText.setText("系统通知");

        pushModels = new ArrayList<>();
        // Copied into pushModels, the list given to the adapter, so deletions below change what is
        // shown.
        List<PushModel> tempLists = PushModel.getListPushModel(1);
        pushModels.addAll(tempLists);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new NoticeAdapter(mContext, pushModels);
        recyclerView.setAdapter(adapter);

        deleteOptions.add("删除");
        adapter.setOnItemActionListener(new NoticeAdapter.OnItemActionListener() {
            @Override
            public void onItemSelected(PushModel pushModel) {

            }

            @Override
            public void onItemLongClick(final View view, final int position) {

                new LongPressMenu(view.getContext()).show(view, position, touchX, touchY, deleteOptions, new LongPressMenu.LongPressMenuListener() {
                    @Override
                    public void onMenuItemClick(View view, int position, int actionPosition) {
                        // Storage is updated first, then the same index is removed from
                        // pushModels. notifyDataSetChanged then redraws from that shared list.
                        PushModel.deleteOneModel(pushModels.get(position));
                        pushModels.remove(position);
                        adapter.notifyDataSetChanged();
                        ToastUtils.showToast(mContext, "删除成功");
                    }

                    @Override
                    public boolean onMenuShow(View view, View view1, int position) {
                        // Returning true lets the menu open for every item.
                        return true;
                    }
                });
            }

            @Override
            public void onItemTouch(int position, MotionEvent event) {
                touchX = event.getRawX();
                touchY = event.getRawY();
            }

            @Override
            public void onItemClick(PushModel pushModel) {

                String str = pushModel.getExtraData();
                String title = pushModel.getTitle();
                // Only extra data containing the text "url" is parsed. For a JSON object whose
                // "url" field passes isValidUrl, the web view opens with that URL and the notice
                // title. Malformed JSON only prints a stack trace, and an invalid URL does
                // nothing.
                if (!TextUtils.isEmpty(str) && str.contains("url")) {
                    try {
                        JSONObject object = new JSONObject(str);
                        String url = object.optString("url");
                        if (ScreenUtils.isValidUrl(url)) {
                            startActivity(new Intent(NoticeActivity.this, CommomWebViewAty.class).putExtra("webViewUrl", url).putExtra("title", title));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {

        // A tap that ClickUtils reports as too fast after the last one is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                exitActivity();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEvent(RefreshEvent event) {

    }

    @Override
    public void onBackPressed() {
        exitActivity();
        // After finishing, MainActivity is started with toIndex 2 when this was the only activity
        // running, so the app is not left without a screen.
        if (EasyUtils.isSingleActivity(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("toIndex", 2);
            startActivity(intent);
        }
    }

    private void exitActivity() {
        // Happens only when the list was loaded and is now empty, for example after the last
        // notice was deleted. A null list skips it.
        if (pushModels != null && pushModels.size() == 0) {
            NoticeListEnity.deleteListByType(1);
        }
        // Posted on every exit with refreshNotice set, whether or not anything was deleted.
        RefreshEvent event = new RefreshEvent();
        event.refreshNotice = true;
        EventBus.getDefault().post(event);
        NoticeActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
