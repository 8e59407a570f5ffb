package com.bridelia.net.activity.grouporder;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;

/**
 * ChaKanWuLiuActivity
 */
public class ChaKanWuLiuActivity extends BaseActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.webView_bang_dan)
    WebView webViewBangDan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cha_kan_wu_liu);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

}
