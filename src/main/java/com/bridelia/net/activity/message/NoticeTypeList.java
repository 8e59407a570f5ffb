/*
 * Loads the stored notices of one type into a RecyclerView for a host activity and handles
 * deleting them by long press. The constructor works in order: it zeroes the cached unread count,
 * copies the stored notices, attaches the layout manager and adapter, and then listens for
 * touches. The host calls close when leaving. close removes the type's entry if no notice is left
 * and posts a RefreshEvent with refreshNotice set.
 */
package com.bridelia.net.activity.message;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.bridelia.net.adapter.NoticeAdapter;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.view.LongPressMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The stored notices of one notice type in a list (group and express notices): opening clears the
 * type's unread count, a long press deletes a notice; closing forgets the type when none is left
 * and tells the message tab to count again.
 */
class NoticeTypeList {

    /**
     * Package-visible so the host can read it. It is also the adapter's backing list, so removals
     * show after notifyDataSetChanged.
     */
    final List<PushModel> notices = new ArrayList<>();
    private final int type;
    private final NoticeAdapter adapter;
    /**
     * The last raw screen coordinates of a touch on an item, saved by onItemTouch so the
     * long-press menu can open at the finger.
     */
    private float touchX;
    private float touchY;

    NoticeTypeList(final Activity activity, RecyclerView list, int type) {
        this.type = type;
        // The cache key is the type as a string; when no entry exists, nothing is reset.
        NoticeListEnity unread = NoticeListEnity.getNoticeListEnityFromCache(String.valueOf(type));
        if (unread != null) {
            unread.setNums(0);
            NoticeListEnity.updateNoticeListEnity(unread);
        }
        notices.addAll(PushModel.getListPushModel(type));
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NoticeAdapter(activity, notices);
        list.setAdapter(adapter);
        adapter.setOnItemActionListener(new NoticeAdapter.OnItemActionListener() {
            @Override
            public void onItemTouch(int position, MotionEvent event) {
                touchX = event.getRawX();
                touchY = event.getRawY();
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The menu has a single entry, so any chosen action deletes the pressed notice.
                new LongPressMenu(activity).show(view, position, touchX, touchY, Collections.singletonList("删除"), new LongPressMenu.LongPressMenuListener() {
                    @Override
                    public void onMenuItemClick(View view, int position, int action) {
                        // remove returns the notice it took out of the list, and that same notice
                        // is then deleted from storage.
                        PushModel.deleteOneModel(notices.remove(position));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    void close() {
        // If the last notice was deleted, or the type had none to begin with, the type's entry is
        // removed.
        if (notices.isEmpty()) NoticeListEnity.deleteListByType(type);
        RefreshEvent event = new RefreshEvent();
        event.refreshNotice = true;
        EventBus.getDefault().post(event);
    }
}
