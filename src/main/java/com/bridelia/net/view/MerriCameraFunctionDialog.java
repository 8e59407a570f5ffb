/*
 * A bottom dialog with a close button, an entry that opens WakuangGameActivity, two text-labelled
 * actions and a picture-taking entry. Building the view clears three challenge preference keys and
 * removes any leftover video, video_edit and cover entries from the BrideLia folder on external
 * storage. Each entry is first renamed with a millisecond suffix and then deleted. Clicks arrive
 * at onViewClicked, which drops fast repeats. The two text actions hand their trimmed label to the
 * listener set through setOnTextClickListener, or just dismiss when no listener is set. While
 * blacklisted is true, the text actions and the picture entry only show a toast.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.bridelia.net.R;
import com.bridelia.net.activity.coin.WakuangGameActivity;
import com.bridelia.net.activity.merrifunction.TakePictureAty;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StoragePaths;
import com.bridelia.net.utils.DraftUtil;
import com.bridelia.net.utils.ToastUtils;
import com.bridelia.net.view.lockview.PreferenceHelper;

import java.io.File;

public class MerriCameraFunctionDialog extends BottomBaseDialog<MerriCameraFunctionDialog> {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ic_center)
    ImageView icCenter;
    @BindView(R.id.tv_center_text)
    TextView tvCenterText;
    @BindView(R.id.lay_bdsc)
    LinearLayout layBdsc;
    @BindView(R.id.ic_right)
    ImageView icRight;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.lay_ps)
    LinearLayout layPs;
    @BindView(R.id.iv_go_to_wallet)
    ImageView ivGoToWallet;
    private OnTextClickListener textClickListener;
    private String cachedText;
    /**
     * The trailing slash lets the names below be appended directly, giving BrideLia/video and
     * similar paths.
     */
    private String storagePath = Environment.getExternalStorageDirectory() + "/BrideLia/";
    /**
     * Read on each click of the two text actions and the picture entry; it is not read anywhere
     * else.
     */
    private boolean blacklisted = false;

    public MerriCameraFunctionDialog(Context context) {
        super(context);
        // Both constructors make this call, so StoragePaths is initialised before onCreateView
        // calls its deleteFile.
        StoragePaths.init(context);
    }

    public MerriCameraFunctionDialog(Context context, View animateView) {
        super(context, animateView);
        StoragePaths.init(context);
    }


    @Override
    public View onCreateView() {
        showAnim(null);
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_camera_function, null);
        // This binds through MerriCameraFunctionDialog_ViewBinding's two-argument constructor,
        // with the freshly inflated layout as the source. Fields are null until this line has run.
        ButterKnife.bind(this, inflate);
        // Runs every time the view is built, so each opening of the dialog starts with these three
        // keys empty.
        PreferenceHelper.putString(mContext, "challenge_id", "");
        PreferenceHelper.putString(mContext, "challenge_title", "");
        PreferenceHelper.putString(mContext, "challenge_introduce", "");
        //先重命名再删除以前的草稿
        if (DraftUtil.fileExists(storagePath + "video")) {
            File file = new File(storagePath + "video");
            // The millisecond count is appended straight onto the path with no separator. The
            // renamed entry, such as video followed by the digits, stays in the same BrideLia
            // folder.
            File file2 = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(file2);
            StoragePaths.deleteFile(file2);
        }
        if (DraftUtil.fileExists(storagePath + "video_edit")) {
            File file = new File(storagePath + "video_edit");
            File file2 = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(file2);
            StoragePaths.deleteFile(file2);
        }
        if (DraftUtil.fileExists(storagePath + "cover")) {
            File file = new File(storagePath + "cover");
            File file2 = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(file2);
            StoragePaths.deleteFile(file2);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    public void setOnTextClickListener(MerriCameraFunctionDialog.OnTextClickListener onTextClickListener) {
        this.textClickListener = onTextClickListener;
    }

    public interface OnTextClickListener {
        void onClick(String text);
    }

    @OnClick({R.id.iv_close, R.id.lay_bdsc, R.id.lay_ps, R.id.lay_take_picture, R.id.iv_go_to_wallet})
    public void onViewClicked(View view) {
        // A second guard against quick repeats, on top of the debouncing listeners that the
        // binding class installs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_go_to_wallet:
                // The game screen opens and the dialog closes only when ScreenUtils.check returns
                // true; otherwise the dialog stays open.
                if (ScreenUtils.check(mContext)) {
                    Intent intent = new Intent(mContext, WakuangGameActivity.class);
                    mContext.startActivity(intent);
                    dismiss();
                }
                break;
            case R.id.lay_bdsc:
                // Returns instead of breaking, so no listener is called and the dialog stays open.
                if (blacklisted) {
                    ToastUtils.show("您已被加入黑名单，无法使用该功能");
                    return;
                }
                if (textClickListener != null) {
                    // The dialog is not dismissed here. Closing it is left to the listener.
                    textClickListener.onClick(tvCenterText.getText().toString().trim());
                } else {
                    dismiss();
                }
                break;
            case R.id.lay_ps:
                if (blacklisted) {
                    ToastUtils.show("您已被加入黑名单，无法使用该功能");
                    return;
                }
                if (textClickListener != null) {
                    textClickListener.onClick(tvRightText.getText().toString().trim());
                } else {
                    dismiss();
                }
                break;
            case R.id.lay_take_picture:
                if (blacklisted) {
                    ToastUtils.show("您已被加入黑名单，无法使用该功能");
                    return;
                }
                // Opens the picture screen even when no text listener is set, then closes the
                // dialog.
                getContext().startActivity(new Intent(getContext(), TakePictureAty.class));
                dismiss();
                break;

        }
    }
}
