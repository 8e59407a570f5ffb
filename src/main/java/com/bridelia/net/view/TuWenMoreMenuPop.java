/*
 * Shows a bottom "more" menu whose items depend on two ints given at construction. Mode 1 shows
 * the owner's private-lock and delete actions; any other mode shows collect, report and blacklist,
 * with the collect icon and label set by whether collected is 1. onCreateView inflates the layout
 * and binds the fields through ButterKnife, and setUiBeforShow then uses them to set visibility
 * and click handlers. Item taps go to the OnPopItemClickListener, which must then dismiss the
 * menu; only cancel, or a tap with no listener set, closes it here.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;

public class TuWenMoreMenuPop extends com.flyco.dialog.widget.base.BottomBaseDialog<TuWenMoreMenuPop> {
    @BindView(R.id.layout_collect)
    LinearLayout layoutCollect;
    @BindView(R.id.lay_jubao)
    LinearLayout layJubao;
    @BindView(R.id.lay_lahei)
    LinearLayout layLahei;
    @BindView(R.id.lay_his)
    LinearLayout layHis;
    @BindView(R.id.lay_private_lock)
    LinearLayout layPrivateLock;
    @BindView(R.id.lay_dele)
    LinearLayout layDele;
    @BindView(R.id.lay_me)
    LinearLayout layMe;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.image_collect)
    ImageView imageCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;

    /**
     * Leaves mode and collected at 0, so this dialog shows the other-user menu in the uncollected
     * state.
     */
    public TuWenMoreMenuPop(Context context, View animateView) {
        super(context, animateView);
    }

    public TuWenMoreMenuPop(Context context, int mode, int collected) {
        super(context);
        this.mode = mode;
        this.collected = collected;
    }

    /**
     * Only 1 counts as the owner; any other value gives the other-user menu.
     */
    private int mode;//0查看别人的 1看自己的
    /**
     * Only 1 shows the collected icon and 已收藏; any other value shows the plain icon and 收藏.
     */
    private int collected;//收藏状态 0没收藏 1收藏
    private OnPopItemClickListener listener;

    @Override
    public View onCreateView() {
        showAnim(null);
        dismissAnim(null);

        View inflate = View.inflate(mContext, R.layout.pop_tuwen_more_menu, null);
        // setUiBeforShow() uses every bound field without a null check, so it relies on this bind having run on
        // the inflated view.
        ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Handlers are attached only for the visible group, so rows in the hidden group get no
        // click handler.
        if (mode == 1) {
            layHis.setVisibility(View.GONE);
            layMe.setVisibility(View.VISIBLE);
            layPrivateLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, null, null);
                    } else {
                        dismiss();
                    }
                }
            });
            layDele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, null, null);
                    } else {
                        dismiss();
                    }
                }
            });
        } else {
            layHis.setVisibility(View.VISIBLE);
            layMe.setVisibility(View.GONE);
            // The collect state is fixed when the menu is set up; updating it while the menu is
            // shown is left to the listener, through the views it receives.
            if (collected == 1) {
                imageCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoucang_gengduo_click_2x));
                tvCollect.setText("已收藏");
            } else {
                imageCollect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoucang_gengduo_2x));
                tvCollect.setText("收藏");
            }
            layoutCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Collect is the only item that passes the icon and label, so the listener
                        // can switch them in place after toggling; the other items pass null for
                        // both.
                        listener.onClick(v, imageCollect, tvCollect);
                    } else {
                        dismiss();
                    }
                }
            });
            layJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, null, null);
                    } else {
                        dismiss();
                    }
                }
            });
            layLahei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, null, null);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never reaches the listener.
                dismiss();
            }
        });
    }

    public interface OnPopItemClickListener {
        void onClick(View view, ImageView image, TextView textView);
    }

    public void setListener(OnPopItemClickListener listener) {
        this.listener = listener;
    }
}
