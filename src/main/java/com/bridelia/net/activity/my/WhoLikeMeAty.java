package com.bridelia.net.activity.my;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * 谁喜欢我: a web page.
 */
public class WhoLikeMeAty extends BaseActivity {
    ImageView ivBack;
    TextView tvTitleText;
    WebView webViewBangDan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_like_me);
        ButterKnife.bind(this);
        tvTitleText.setText("谁喜欢我");
        init();
    }

    private void init() {
    }

    public void onViewClicked() {
        finish();
    }
}
