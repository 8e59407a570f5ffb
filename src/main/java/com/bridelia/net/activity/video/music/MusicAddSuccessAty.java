/*
 * Shows a fixed screen confirming a music upload: onCreate sets the layout and binds the back icon
 * and title with ButterKnife, then initView sets the title text and makes the back icon close the
 * screen.
 */
package com.bridelia.net.activity.video.music;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 上传音乐成功页面
 */
public class MusicAddSuccessAty extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_music_success);
        // Binding must come before initView, which dereferences both bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitleText.setText("上传音乐成功");
    }
}
