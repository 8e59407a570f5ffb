/*
 * Builds a confirm dialog with close, cancel and ok images. Cancel and ok call the optional
 * listener and then dismiss, while close only dismisses. Click handlers read the listener when
 * tapped, so it can be set any time before a click.
 */
package com.bridelia.net.video.editor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.bridelia.net.R;

public class VideoEditorDialog extends BaseDialog<VideoEditorDialog> {

    public VideoEditorDialogListener listener;
    private Context context;
    private ImageView closeImage;
    private ImageView cancelImage;
    private ImageView okImage;

    public interface VideoEditorDialogListener {
        void onConfirm();

        void onCancel();
    }

    public VideoEditorDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        // Asks the base dialog to size itself to 0.8 of the screen width before the layout is
        // inflated.
        widthScale(0.8f);
        View view = View.inflate(context, R.layout.activity_video_dialog, null);
        closeImage = (ImageView) view.findViewById(R.id.iv_dialog_close);
        cancelImage = (ImageView) view.findViewById(R.id.iv_cancel);
        okImage = (ImageView) view.findViewById(R.id.iv_ok);

        setClickListeners();
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }


    /**
     * Must run after the three images are found in onCreateView, or each setOnClickListener call
     * would hit a null field.
     */
    private void setClickListeners() {

        // Close dismisses without any callback, so neither onCancel nor onConfirm runs.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog work with no listener; dismiss still runs.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        okImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Sets the same public field that callers may also assign directly.
     */
    public void setListener(VideoEditorDialog.VideoEditorDialogListener listener) {
        this.listener = listener;
    }
}
