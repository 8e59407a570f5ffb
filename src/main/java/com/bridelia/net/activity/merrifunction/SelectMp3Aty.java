/*
 * Shows the music picker's layout and closes it from the title bar. The left button finishes with
 * RESULT_CANCELED and the right one with RESULT_OK, so the caller can tell the two apart, though
 * no data comes back either way.
 */
package com.bridelia.net.activity.merrifunction;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

import butterknife.ButterKnife;

/**
 * The title bar of the local music picker: the left button leaves, the right one closes the
 * picker.
 */
public class SelectMp3Aty extends BaseActivity {
    TextView tvLeft;
    TextView tvTitleText;
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_mp3);
        // Bound after setContentView, because ButterKnife looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_right:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
