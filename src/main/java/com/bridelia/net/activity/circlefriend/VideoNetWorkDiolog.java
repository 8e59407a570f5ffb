package com.bridelia.net.activity.circlefriend;

import android.app.Activity;;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * Asks whether a video may play over the mobile network; answers with RESULT_OK (play) or RESULT_CANCELED.
 */
public class VideoNetWorkDiolog extends BaseActivity {

    @BindView(R.id.btn_stop)
    Button btnStop;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.rel_dialog)
    RelativeLayout relDialog;
    @BindView(R.id.rel_group)
    RelativeLayout relGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_network);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_stop, R.id.btn_start})
    public void onViewClick(View view) {
        // Start plays on over the mobile network; stop leaves the video stopped.
        setResult(view.getId() == R.id.btn_start ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}

