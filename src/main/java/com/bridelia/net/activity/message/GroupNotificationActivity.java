/*
 * Shows push notices of type 3 in a RecyclerView through NoticeTypeList, under an action bar with
 * a back button and a centred title.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;

/**
 * The group notices (notice type 3) received by push, newest first.
 */
public class GroupNotificationActivity extends VideoActionBarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private NoticeTypeList notices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_notification);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle(getString(R.string.group_notification_title));
        // The 3 selects group notices. The list is created after binding because it needs the
        // recyclerView.
        notices = new NoticeTypeList(this, recyclerView, 3);
    }

    @Override
    public void finish() {
        // Closing here covers the back button and any other finish() call.
        notices.close();
        super.finish();
    }
}
