package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * SetGroupAnnouncementActivity, bound by SetGroupAnnouncementActivity_ViewBinding.
 */
public class SetGroupAnnouncementActivity extends BaseActivity {

    @BindView(R.id.et_announcement)
    EditText etAnnouncement;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group_announcement);
        ButterKnife.bind(this);
    }

}
