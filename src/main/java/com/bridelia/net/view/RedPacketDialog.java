/*
 * Shows a red-packet popup with the sender's avatar, name and text, an optional balance, and one
 * action label. The label reads "去邀请" when redType is "14" and "拆红包" otherwise. onCreate fills the
 * views from the long constructor's values, while the short constructor leaves them all null.
 * Tapping the label changes it to "开", starts an endless flip animation and notifies the listener.
 * The dialog neither stops the spin nor dismisses itself.
 */
package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.utils.Rotate3dAnimation;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

/**
 * 抢红包dialog
 */
public class RedPacketDialog extends Dialog {
    private Context context;

    private String baseUrl;
    private String title;
    private String content;
    private String avatarName;

    private String redType;
    private String balance;

    private RedPacketListener listener;


    public RedPacketDialog(Context context,String redType,String baseUrl,String avatarName,String title,String content,String balance) {
        super(context, R.style.MyDialog);
        this.context = context;

        this.baseUrl = baseUrl;
        this.title = title;
        this.content = content;
        this.avatarName = avatarName;
        this.redType = redType;
        this.balance = balance;

    }

    public RedPacketDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    public void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chai_red_bao, null);
        setContentView(view);

        CircleImageView headView = view.findViewById(R.id.cv_red_photo);
        TextView nameView = view.findViewById(R.id.tv_red_name);
        TextView contentView = view.findViewById(R.id.tv_red_content);
        TextView openView = view.findViewById(R.id.tv_red_chai);
        TextView tv_balance = view.findViewById(R.id.tv_balance);

        // When non-empty, balance must parse as a number or parseDouble throws. It is shown with
        // two decimals, so "3.5" becomes "3.50" and "10" becomes "10.00".
        if (!TextUtils.isEmpty(balance)){
            DecimalFormat fnum = new DecimalFormat("#0.00");
            tv_balance.setText(fnum.format(Double.parseDouble(balance.toString())));
            tv_balance.setVisibility(View.VISIBLE);
        }else {
            tv_balance.setText("");
            tv_balance.setVisibility(View.GONE);
        }

        // 加载头像
        Glide.with(context)
                .load(baseUrl + avatarName + ".jpg")
                .asBitmap()
                .error(R.mipmap.ic_preloading)
                .fallback(R.mipmap.ic_preloading)
                .into(headView);

        nameView.setText(title);
        contentView.setText(content);

        // A string comparison; a null redType gives the open label.
        if ("14".equals(redType)) {
            openView.setText("去邀请");
        } else {
            openView.setText("拆红包");
        }

        openView.setOnClickListener(new OpenClickListener());

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸

        // Only the width is changed, for example to 864 pixels on a 1080-pixel-wide screen. The
        // height keeps the theme's value.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度设置为屏幕的0.8

        dialogWindow.setAttributes(lp);
    }

    public void setListener(RedPacketListener listener) {
        this.listener = listener;
    }

    /**
     * The pivot is the view's centre in its own pixels, taken at tap time after layout.
     * Rotate3dAnimation gets 0 to 180 on AXIS_Y, with each cycle lasting 1000 ms and repeating
     * until the animation is cleared.
     */
    public void startSpin(View view) {
        final float centerX = view.getWidth() / 2.0f;
        final float centerY = view.getHeight() / 2.0f;

        Rotate3dAnimation rotation = new Rotate3dAnimation(0, 180,
                centerX, centerY, 0f, Rotate3dAnimation.AXIS_Y, true);
        rotation.setDuration(1000);
        rotation.setRepeatCount(Animation.INFINITE);

        view.startAnimation(rotation);
    }

    private class OpenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_red_chai) {
                ((TextView)v).setText("开");
                startSpin(v);
                // The listener is optional, so the label still changes and spins without one.
                if (listener != null) {
                    listener.onOpened();
                }
            }
        }
    }


    public interface RedPacketListener {
        void onOpened();
    }
}
