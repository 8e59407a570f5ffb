/*
 * Shows a group's notice text, read from the launching intent, in a text view under a title bar
 * with a back button. Binding must happen before showNotice, which writes to the bound view.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;

public class ModifyGroupIntroductionActivity extends VideoActionBarActivity {
    @BindView(R.id.tv_group_introduction)
    TextView tvGroupIntroduction;

    private String notice = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_introduction);
        ButterKnife.bind(this);
        initTitleBar();

        showNotice();
    }

    private void initTitleBar() {
        setCenterHtmlTitle("群公告");
        showBackButton();
    }

    private void showNotice() {
        // If the intent lacks the communityNotice extra, notice becomes null and the text view
        // shows nothing.
        notice = getIntent().getStringExtra("communityNotice");
        tvGroupIntroduction.setText(notice);
    }
}
