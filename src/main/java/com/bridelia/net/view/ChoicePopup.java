/*
 * Shows a bottom dialog in one of two layouts: a delete/cancel pair when the style equals
 * STYLE_TYPE_ONE, or otherwise up to four text options plus cancel, each option row shown only
 * when its text is non-empty. The constructors only store the style or the texts, so these must be
 * set before the views are built. onCreateView then inflates the layout, and setUiBeforShow binds
 * the views, fills in the text and attaches the click handlers. Every click handler dismisses the
 * dialog first and then passes the tapped view to the one shared ChoiceClickListener, which tells
 * the choices apart by that view.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.utils.StringUtils;

/**
 * 选项弹窗：删除/取消，或最多四个文本选项。
 */
public class ChoicePopup extends com.flyco.dialog.widget.base.BottomBaseDialog<ChoicePopup> {
    TextView deleteView;
    TextView cancelView;
    TextView firstOption;
    TextView secondOption;
    TextView thirdOption;
    TextView fourthOption;
    LinearLayout firstLayout;
    LinearLayout secondLayout;
    LinearLayout thirdLayout;
    /**
     * Only this exact value selects the delete/cancel layout; the default style 0 and every other
     * value select the option layout.
     */
    public static final int STYLE_TYPE_ONE = 100;
    private int style;
    private String firstText;
    private String secondText;
    private String thirdText;
    private String fourthText;

    public ChoicePopup(Context context, View animateView) {
        super(context, animateView);
    }

    public ChoicePopup(Context context) {
        super(context);
    }

    /**
     * Example: passing STYLE_TYPE_ONE (100) gives popup_type_one with delete and cancel, while
     * passing 0 or 5 falls back to popup_normal.
     */
    public ChoicePopup(Context context, int style) {
        super(context);
        this.style = style;
    }

    /**
     * Leaves style at 0, so this and the other text constructors always use the option layout.
     */
    public ChoicePopup(Context context, String firstText) {
        super(context);
        this.firstText = firstText;
    }

    public ChoicePopup(Context context, String firstText, String secondText) {
        super(context);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public ChoicePopup(Context context, String firstText, String secondText, String thirdText, String fourthText) {
        super(context);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Receives the view that was tapped (an option TextView, or the delete or cancel view) after
     * the dialog has already been dismissed.
     */
    public interface ChoiceClickListener {
        void onClick(View view);
    }


    private ChoiceClickListener listener;

    public ChoiceClickListener getListener() {
        return listener;

    }

    public void setListener(ChoiceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same as setListener; the listener is read at click time, so it can be set or replaced after
     * the dialog is shown.
     */
    public void setChoiceClickListener(ChoiceClickListener listener) {
        setListener(listener);
    }

    /**
     * The show animation (null for none).
     */
    public void setAnimatorSet(com.flyco.animation.BaseAnimatorSet animatorSet) {
        // onCreateView calls showAnim(null), so an animation passed here is cleared if the view is
        // created after this call.
        showAnim(animatorSet);
    }

    @Override
    public View onCreateView() {
        // Both animations are cleared each time the view is created, so the dialog appears and
        // disappears without animation unless one is set afterwards.
        showAnim(null);
        dismissAnim(null);
        // The layout chosen here and the binder chosen in setUiBeforShow() must follow the same style test,
        // because each binder looks up ids that exist in only one of the two layouts.
        return style != STYLE_TYPE_ONE ? View.inflate(mContext, R.layout.popup_normal, null) : View.inflate(mContext, R.layout.popup_type_one, null);
    }

    @Override
    public void setUiBeforShow() {
        if (style != STYLE_TYPE_ONE) {
            bindOptions();
        } else {
            bindDeleteOptions();
        }
    }

    /**
     * Used only with the popup_type_one layout; tv_delete and tv_cancle must exist there, or the
     * setOnClickListener calls below fail on a null view.
     */
    private void bindDeleteOptions() {
        deleteView = (TextView) findViewById(R.id.tv_delete);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    private void bindOptions() {
        firstOption = (TextView) findViewById(R.id.tv_first);
        secondOption = (TextView) findViewById(R.id.tv_second);
        thirdOption = (TextView) findViewById(R.id.tv_third);
        fourthOption = (TextView) findViewById(R.id.tv_four);
        firstLayout = (LinearLayout) findViewById(R.id.ll_first);
        secondLayout = (LinearLayout) findViewById(R.id.ll_second);
        thirdLayout = (LinearLayout) findViewById(R.id.ll_third);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        // The texts are set before visibility is decided, so a hidden row still holds its text.
        firstOption.setText(firstText);
        secondOption.setText(secondText);
        thirdOption.setText(thirdText);
        fourthOption.setText(fourthText);
        // The first three options hide their surrounding LinearLayout, while the fourth hides only
        // its TextView, because no layout field wraps it.
        if(!StringUtils.isEmpty(firstText)){
            firstLayout.setVisibility(View.VISIBLE);
        }else{
            firstLayout.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(secondText)){
            secondLayout.setVisibility(View.VISIBLE);
        }else{
            secondLayout.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(thirdText)){
            thirdLayout.setVisibility(View.VISIBLE);
        }else{
            thirdLayout.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(fourthText)){
            fourthOption.setVisibility(View.VISIBLE);
        }else{
            fourthOption.setVisibility(View.GONE);
        }
        // Each option handler dismisses before it notifies, so the listener runs while the dialog
        // is already closing and must not rely on it staying visible.
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {

                    listener.onClick(v);
                }
            }
        });
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {

                    listener.onClick(v);
                }
            }
        });
        fourthOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        // Cancel also reaches the listener, so a listener that acts on every click must check the
        // view id to ignore it.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
