/*
 * Shows the app version and the contact rows on the about page. Tapping the official account row
 * copies that row's text to the clipboard and confirms with a toast; iv_back closes the page. Only
 * those two views have click handling.
 */
package com.bridelia.net.activity.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.utils.ToastUtils;

/**
 * 关于我们: the version, the QQ group and the official account (copied on a tap).
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_gongzhonghao)
    TextView tvGongzhonghao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitleText.setText("关于我们");
        // Prefixes the version held in MerriApp with "V", so a version of 2.1.0 shows "V2.1.0".
        tvVersion.setText("V" + MerriApp.version);
    }

    /** The official account's name is copied, to be searched for in WeChat. */
    @OnClick({R.id.iv_back, R.id.tv_gongzhonghao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_gongzhonghao:
                // The text copied is whatever the layout puts in tvGongzhonghao; the
                // "gongzhonghao" label only names the clip.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("gongzhonghao", tvGongzhonghao.getText()));
                // The toast is the only sign the copy happened.
                ToastUtils.showText("已复制到剪贴板");
                break;
            default:
                break;
        }
    }

}
