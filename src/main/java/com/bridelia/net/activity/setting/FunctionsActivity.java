/*
 * Runs the general settings screen: feedback, about, the privacy agreement, a version row and a
 * cache row. The cache row shows the size of getCacheDir measured by ClickUtils. A tap on it
 * empties that directory recursively and shows the size again. The privacy row opens the shared
 * web view screen with a title and the FROM_TYPE_SECOND source, and the version row only toasts
 * the current version.
 */
package com.bridelia.net.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.utils.ActivityUtils;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * 通用: feedback, about, clearing the cache, the privacy agreement and the version.
 */
public class FunctionsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_yijian)
    RelativeLayout rlYijian;
    @BindView(R.id.rl_guanyu)
    RelativeLayout rlGuanyu;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    /**
     * Despite its name, this is a TextView that shows the cache size, not a check mark.
     */
    @BindView(R.id.iv_checked)
    TextView ivChecked;
    @BindView(R.id.rl_qingchu)
    RelativeLayout rlQingchu;
    @BindView(R.id.tv_new_version_text)
    TextView tvNewVersionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functions);
        ButterKnife.bind(this);
        initView();
    }

    /** The cache row shows how much the app's cache holds; the version row, this version. */
    private void initView() {
        tvTitleText.setText("通用");
        tvItemName.setText("清除缓存");
        showCacheSize();
        tvNewVersionText.setText("V" + MerriApp.version);
    }

    private void showCacheSize() {
        // Formats with two decimals and Locale.US, so the decimal separator is always a dot: a
        // size of 1.5 from getSizeInMb shows "1.50M".
        ivChecked.setText(String.format(Locale.US, "%.2fM", ClickUtils.getSizeInMb(ClickUtils.getFileSize(getCacheDir()))));
    }

    /** Deletes what is under dir, dir itself kept. */
    private static void clear(File dir) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion there.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Empties a child directory before deleting it, because File.delete fails on a
            // directory that still has entries. A failed delete is ignored and that entry stays.
            clear(child);
            child.delete();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_yijian, R.id.rl_guanyu, R.id.rl_qingchu, R.id.rl_privacy_agreement, R.id.ll_new_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_yijian:
                ActivityUtils.startActivity(this, OpinionFeedbackAty.class);
                break;
            case R.id.rl_guanyu:
                ActivityUtils.startActivity(this, AboutActivity.class);
                break;
            case R.id.rl_qingchu:
                // Measures again after clearing, so the row shows whatever could not be deleted
                // rather than a fixed zero.
                clear(getCacheDir());
                showCacheSize();
                ToastUtils.showText("缓存已清除");
                break;
            case R.id.rl_privacy_agreement:
                // Opens the web view screen titled for the privacy agreement, with
                // FROM_TYPE_SECOND telling it which page this is.
                startActivity(new Intent(this, AgreementCommomWebViewAty.class).putExtra("title", "隐私协议")
                        .putExtra("fromId", AgreementCommomWebViewAty.FROM_TYPE_SECOND));
                break;
            case R.id.ll_new_version:
                ToastUtils.showText("已是最新版本 V" + MerriApp.version);
                break;
            default:
                break;
        }
    }

}
