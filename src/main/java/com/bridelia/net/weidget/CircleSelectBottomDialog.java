/*
 * A bottom sheet that offers up to three choices side by side, each an icon with a text label,
 * plus a close button. The constructors only store the icon resources and labels. onCreateView
 * inflates the layout and binds the views. setUiBeforShow then wires each row to the listener and
 * shows or hides it from the stored values. A tap on the left, center or right row reports 1, 2 or
 * 3 through OnIndexSelectedListener, while the close icon just dismisses the dialog.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.bridelia.net.R;
import com.bridelia.net.utils.StoragePaths;

public class CircleSelectBottomDialog extends BottomBaseDialog<CircleSelectBottomDialog> {


    /**
     * Receives the 1-based index of the tapped row. It can be replaced at any time through
     * setListener or setOnIndexSelectedListener.
     */
    private OnIndexSelectedListener listener;


    /**
     * An icon resource id of 0 hides its row, and so does a null label in the matching label
     * field.
     */
    private int leftIconRes;
    private int centerIconRes;
    private int rightIconRes;

    private String leftLabel;
    private String centerLabel;
    private String rightLabel;

    private ImageView leftIcon;
    private ImageView centerIcon;
    private ImageView rightIcon;
    private ImageView closeIcon;

    /**
     * These three rows receive the click listeners and are the views that get hidden or shown; the
     * icon and text fields are filled separately by id.
     */
    @BindView(R.id.lay_all)
    LinearLayout mLlAll;
    @BindView(R.id.lay_friend)
    LinearLayout mLlFriend;
    @BindView(R.id.lay_attention)
    LinearLayout mLlAttention;

    private TextView leftText;
    private TextView centerText;
    private TextView rightText;

    public CircleSelectBottomDialog(Context context,
                                    int leftIconRes,
                                    int centerIconRes,
                                    int rightIconRes,
                                    String leftLabel,
                                    String centerLabel,
                                    String rightLabel,
                                    OnIndexSelectedListener listener
    ) {
        super(context);
        // Both constructors run this before storing any field.
        StoragePaths.init(context);
        this.listener = listener;
        this.leftIconRes = leftIconRes;
        this.centerIconRes = centerIconRes;
        this.rightIconRes = rightIconRes;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.rightLabel = rightLabel;
    }


    /**
     * Leaves listener unset, so one must be supplied through setListener before a row is tapped.
     */
    public CircleSelectBottomDialog(Context context,
                                    int leftIconRes,
                                    int centerIconRes,
                                    int rightIconRes,
                                    String leftLabel,
                                    String centerLabel,
                                    String rightLabel
    ) {
        super(context);
        StoragePaths.init(context);
        this.leftIconRes = leftIconRes;
        this.centerIconRes = centerIconRes;
        this.rightIconRes = rightIconRes;
        this.leftLabel = leftLabel;
        this.centerLabel = centerLabel;
        this.rightLabel = rightLabel;
    }


    @Override
    public View onCreateView() {
        showAnim(null);
        dismissAnim(null);
        View view = View.inflate(mContext, R.layout.dialog_circle_select, null);
        leftIcon = view.findViewById(R.id.ic_left);
        centerIcon = view.findViewById(R.id.ic_center);
        rightIcon = view.findViewById(R.id.ic_right);
        leftText = view.findViewById(R.id.tv_left_text);
        centerText = view.findViewById(R.id.tv_center_text);
        rightText = view.findViewById(R.id.tv_right_text);
        // closeIcon uses a plain lookup; only the three row layouts go through the @BindView
        // binding.
        closeIcon = view.findViewById(R.id.iv_close);
        // Fills mLlAll, mLlFriend and mLlAttention from this inflated view. setUiBeforShow() dereferences them,
        // so they must be bound before it runs.
        ButterKnife.bind(this, view);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {

        mLlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows report fixed positions: left 1, center 2, right 3, whichever rows are
                // visible. With the left row hidden, the two remaining rows still send 2 and 3.
                listener.onIndexSelected(1);
            }
        });

        mLlFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIndexSelected(2);
            }
        });

        mLlAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIndexSelected(3);
            }
        });


        // A row shows only when its icon id is non-zero and its label is non-null. For example,
        // leftIconRes 0 with leftLabel "All" hides the left row and leaves its icon and text
        // untouched. An empty-string label still shows the row.
        if (leftIconRes == 0 || leftLabel == null) {
            mLlAll.setVisibility(View.GONE);
        } else {
            leftIcon.setImageResource(leftIconRes);
            leftText.setText(leftLabel);
            mLlAll.setVisibility(View.VISIBLE);
        }
        if (centerIconRes == 0 || centerLabel == null) {
            mLlFriend.setVisibility(View.GONE);
        } else {
            centerIcon.setImageResource(centerIconRes);
            centerText.setText(centerLabel);
            mLlFriend.setVisibility(View.VISIBLE);
        }
        if (rightIconRes == 0 || rightLabel == null) {
            mLlAttention.setVisibility(View.GONE);
        } else {
            rightIcon.setImageResource(rightIconRes);
            rightText.setText(rightLabel);
            mLlAttention.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works even after the dialog is shown, because the click handlers read this field at tap time
     * instead of capturing it.
     */
    public void setListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnIndexSelectedListener(OnIndexSelectedListener listener) {
        setListener(listener);
    }
}
