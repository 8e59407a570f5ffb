/*
 * Builds a PopupWindow from layout_pop_video that spans the display width and wraps its content
 * height, and looks up its progress bar, close icon and progress text. Clicks reach the
 * VideoClickListener only through this popup's onClick, which forwards the view unchanged.
 */
package com.bridelia.net.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridelia.net.R;

public class VideoPopup extends PopupWindow implements View.OnClickListener {

    public View contentView;
    private Context context;
    private VideoClickListener listener;
    private final ProgressBar progressBar;
    private final ImageView closeButton;
    private final TextView progressText;


    public VideoPopup(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_pop_video, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // The width comes from the display in pixels, so on a 1080-pixel-wide display the popup is
        // 1080 pixels wide.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹窗的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Measuring with unspecified specs gives contentView a measured size before the first
        // show.
        contentView.measure(0, 0);

        this.context = context;


        progressBar = (ProgressBar) contentView.findViewById(R.id.progress_video);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        progressText = (TextView) contentView.findViewById(R.id.textView_video);

    }

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Forwards without a null check, so a listener must be set before onClick is called.
        listener.onClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public interface VideoClickListener {
        void onClick(View v);
    }

}
