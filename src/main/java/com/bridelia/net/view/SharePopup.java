/*
 * Builds a full-width sheet of share and item actions from layout_share as a PopupWindow. Its ten
 * option rows and the cancel button all go to this popup's onClick, which hands the tapped view to
 * the ShareClickListener. The caller chooses the rows shown to the content owner through
 * setOwnerMode, and acts on the view id inside the listener. The popup does not dismiss itself on
 * a click.
 */
package com.bridelia.net.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;

public class SharePopup extends PopupWindow implements View.OnClickListener {

    private final LinearLayout privateLockLayout;
    private final LinearLayout reportLayout;
    private final LinearLayout deleteLayout;
    private final LinearLayout collectLayout;
    private final LinearLayout friendsCircleLayout;
    private final LinearLayout wechatLayout;
    private final LinearLayout weiboLayout;
    private final LinearLayout qqLayout;
    private final LinearLayout blackListLayout;
    private final LinearLayout downloadLayout;
    private final Button cancelButton;
    private final View topTouchView;
    public View contentView;
    private Context context;
    private ShareClickListener listener;
    private SimpleDraweeView avatar;

    /**
     * Requires an Activity, because the display size is read through its WindowManager.
     */
    public SharePopup(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_share, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touch together with focus lets a tap outside the sheet reach the popup; the
        // ColorDrawable of color 0 set below gives the window a fully transparent background.
        this.setOutsideTouchable(true);
        this.update();

        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // Measuring with 0, which is MeasureSpec.UNSPECIFIED with size 0, gives contentView a
        // measured width and height before the first show.
        contentView.measure(0, 0);

        this.context = context;

        privateLockLayout = (LinearLayout) contentView.findViewById(R.id.lay_private_lock);
        reportLayout = (LinearLayout) contentView.findViewById(R.id.lay_jubao);
        deleteLayout = (LinearLayout) contentView.findViewById(R.id.lay_dele);
        collectLayout = (LinearLayout) contentView.findViewById(R.id.layout_collect);
        friendsCircleLayout = (LinearLayout) contentView.findViewById(R.id.lin_pengyouquan);
        wechatLayout = (LinearLayout) contentView.findViewById(R.id.lin_wechat);
        weiboLayout = (LinearLayout) contentView.findViewById(R.id.lin_weibo);
        qqLayout = (LinearLayout) contentView.findViewById(R.id.lin_qq);
        blackListLayout = (LinearLayout) contentView.findViewById(R.id.lay_black_list);
        downloadLayout = (LinearLayout) contentView.findViewById(R.id.lin_video_download);
        cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
        topTouchView = contentView.findViewById(R.id.view_top_touch);

        // Every row and the cancel button share this popup as their click handler, so one listener
        // receives all of them.
        privateLockLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        friendsCircleLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        blackListLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);

    }

    public void setListener(ShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The listener is called without a null check, so setListener must run before any row can
        // be tapped. Cancel is forwarded too, so the listener must dismiss the popup itself.
        listener.onClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface ShareClickListener {
        void onClick(View v);
    }

    /**
     * 设置自己模式
     *
     * @param self
     */
    public void setOwnerMode(boolean self) {
        // Collect stays hidden in both modes. The owner sees delete and private lock, anyone else
        // sees report and blacklist, and the share rows and download keep whatever visibility the
        // layout gives them.
        if (self) {
            //自己模式
            deleteLayout.setVisibility(View.VISIBLE);
            privateLockLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        } else {
            //其他人模式
            deleteLayout.setVisibility(View.GONE);
            privateLockLayout.setVisibility(View.GONE);
            collectLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
        }
    }
}
