/*
 * Shows, with no layout of its own, a modal one-button dialog saying the account has been logged
 * in on another device. The dialog cannot be dismissed by touching outside it or by the back key.
 * Its only exit is the button. The button finishes every stacked activity except MainActivity when
 * MainActivity is present, then dismisses the dialog and closes this activity with a fade
 * transition.
 */
package com.bridelia.net.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.flyco.dialog.widget.MaterialDialog;
import com.bridelia.net.MainActivity;
import com.bridelia.net.app.ActivityStack;

/**
 * <pre>
 *     @desc   : 在线的其它设备登录，强制下线提示弹窗
 * </pre>
 */
public class ForceOfflineDialogAty extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showOfflineDialog();
    }

    private void showOfflineDialog() {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.title("提示").content("您好，您的账号已在其它设备上登录，请注意账户安全!").btnNum(1).btnText(new String[]{"知道了"}).show();
        dialog.setCanceledOnTouchOutside(false);
        // 禁止返回
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, for both its down and up events, so the
                // dialog cannot be left without pressing the button.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        dialog.setOnBtnClickL(new com.flyco.dialog.listener.OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // When MainActivity is not on the stack, no other activities are finished here;
                // only this dialog activity closes.
                if (ActivityStack.getInstance().hasActivity(MainActivity.class)) {
                    ActivityStack.getInstance().finishAllExcept(MainActivity.class);
                }
                dialog.dismiss();
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

}
