/*
 * Lets the group notice passed in as "communityNotice" be edited, with a cap of MAX_LENGTH
 * characters and a live "used/max" counter, and publishes it for the group in "groupId" through
 * GroupRequests. onCreate installs the length filter and the watcher before the initial setText,
 * so the prefilled notice is both cut to the cap and counted. The publish button is debounced and
 * calls publish, whose OnDone callback shows a toast and closes the screen.
 */
package com.bridelia.net.activity.message.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.VideoActionBarActivity;
import com.bridelia.net.api.ApiUrls;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 群公告: the group's ("groupId") notice ("communityNotice"), as its master or an administrator
 * writes it, with the count of characters left; publishing sends it.
 */
public class SetGroupAnnouncementActivity extends VideoActionBarActivity {

    private static final int MAX_LENGTH = 200;

    @BindView(R.id.et_announcement)
    EditText etAnnouncement;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_group_announcement);
        ButterKnife.bind(this);
        showBackButton();
        setCenterHtmlTitle("群公告");
        // LengthFilter refuses characters past 200, whether typed, pasted or set by setText, so
        // the counter cannot go above 200/200.
        etAnnouncement.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        etAnnouncement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: a 37-character notice shows "37/200". The watcher is added before
                // setText, so the prefilled notice sets the counter too.
                tvNumber.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        String notice = getIntent().getStringExtra("communityNotice");
        // A missing extra is shown as empty text rather than null.
        etAnnouncement.setText(notice == null ? "" : notice);
        setRightButtonWithListener("发布", R.color.base_FF3D6F, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops the second tap of a quick double tap, so the notice is
                // not sent twice.
                if (!ClickUtils.isFastDoubleClick()) {
                    publish();
                }
            }
        });
    }

    private void publish() {
        // The text is trimmed before it is sent, so leading and trailing blanks and newlines are
        // not published. A notice of only blanks goes out as an empty string.
        GroupRequests.send(this, GroupRequests.post(ApiUrls.UPDATE_GROUP_NOTICE, getIntent().getStringExtra("groupId"))
                .params("communityNotice", etAnnouncement.getText().toString().trim()), new GroupRequests.OnDone() {
            @Override
            public void onDone(JSONObject body) {
                ToastUtils.show(mContext, "群公告已发布");
                finish();
            }
        });
    }
}
