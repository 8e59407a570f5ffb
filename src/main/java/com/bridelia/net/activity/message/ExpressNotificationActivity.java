/*
 * Shows push notices of type 5 in a RecyclerView through NoticeTypeList, which it creates after
 * the views are bound and closes when the screen finishes.
 */
package com.bridelia.net.activity.message;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * The express-locker notices (notice type 5) received by push, newest first.
 */
public class ExpressNotificationActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    private NoticeTypeList notices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_notification);
        ButterKnife.bind(this);
        tvTitleText.setText(R.string.express_notification_title);
        // The list needs the bound recyclerView, so it is created only after ButterKnife.bind. The
        // 5 selects the express notices.
        notices = new NoticeTypeList(this, recyclerView, 5);
    }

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

    @Override
    public void finish() {
        // Closing it in finish() rather than in onDestroy means both the back arrow and any other
        // finish() call release it before the screen goes.
        notices.close();
        super.finish();
    }
}
