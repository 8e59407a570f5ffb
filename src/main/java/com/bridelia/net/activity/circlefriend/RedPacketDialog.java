/*
 * Shows the author's picture and name with a preset amount that can't be edited until "change" is
 * tapped. Sending hands the trimmed amount to the listener, if one is set, and dismisses the
 * dialog. An empty amount leaves the dialog open with nothing sent. The close area dismisses
 * without calling the listener. A tap on the card body does nothing.
 */
package com.bridelia.net.activity.circlefriend;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The red packet a member sends to a post's author: the author's picture and name, the amount
 * (changed by tapping "change"), and the send button, which hands the amount to the listener.
 */
public class RedPacketDialog extends Dialog {

    @BindView(R.id.tv_price_packet)
    EditText tvPricePacket;
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.btn_packet)
    Button btnPacket;
    @BindView(R.id.simple_header_packet)
    SimpleDraweeView simpleHeaderPacket;
    @BindView(R.id.rel_packet)
    RelativeLayout relPacket;
    @BindView(R.id.imageView_close)
    RelativeLayout imageViewClose;
    @BindView(R.id.rel_child)
    RelativeLayout relChild;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Fixed by the constructor and applied to the views in onCreate.
     */
    private final String headUrl;
    private final String name;
    private final String price;
    /**
     * Optional; with none set, send still dismisses but the amount goes nowhere.
     */
    private OnPacketListener listener;

    public interface OnPacketListener {
        void onPacket(String price);
    }

    public RedPacketDialog(Context context, String headUrl, String name, String price) {
        super(context, R.style.MyDialog);
        this.headUrl = headUrl;
        this.name = name;
        this.price = price;
    }

    public void setOnPacketListener(OnPacketListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_packet);
        ButterKnife.bind(this);
        simpleHeaderPacket.setImageURI(headUrl + "");
        tvName.setText(name);
        tvPricePacket.setText(price);
        // Kept read-only so the preset amount is sent unless the user chooses to change it.
        tvPricePacket.setEnabled(false);
    }

    @OnClick({R.id.tv_change_price, R.id.btn_packet, R.id.imageView_close, R.id.rel_child})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_price:
                // Enables the field, focuses it and puts the cursor after the last character, so
                // typing continues the current amount.
                tvPricePacket.setEnabled(true);
                tvPricePacket.requestFocus();
                tvPricePacket.setSelection(tvPricePacket.getText().length());
                break;
            case R.id.btn_packet:
                // The amount is sent as trimmed text, with no number check here.
                String amount = tvPricePacket.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    // An empty amount returns before dismiss, so the dialog stays open.
                    return;
                }
                if (listener != null) {
                    listener.onPacket(amount);
                }
                // Dismissed after the listener has run, so the listener still sees the dialog's
                // state.
                dismiss();
                break;
            case R.id.imageView_close:
                dismiss();
                break;
            case R.id.rel_child:
                // The card itself: a tap on it keeps the dialog open.
                break;
        }
    }
}
