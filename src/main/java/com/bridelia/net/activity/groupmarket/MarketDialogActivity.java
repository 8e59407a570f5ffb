package com.bridelia.net.activity.groupmarket;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.bridelia.net.R;
import com.bridelia.net.activity.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * MarketDialogActivity
 */
public class MarketDialogActivity extends BaseActivity {

    @BindView(R.id.dialog_parent)
    RelativeLayout dialogParent;
    @BindView(R.id.rel_child)
    RelativeLayout relChild;
    @BindView(R.id.rel_group)
    RelativeLayout relGroup;
    @BindView(R.id.dialog_ok)
    Button dialogOk;
    @BindView(R.id.dialog_price)
    TextView dialogPrice;
    @BindView(R.id.dialog_strock)
    TextView dialogStrock;
    @BindView(R.id.textView_dialog)
    TextView textViewDialog;
    @BindView(R.id.editText_shop_sku)
    EditText editTextShopSku;
    @BindView(R.id.editText_shop_num)
    EditText editTextShopNum;
    @BindView(R.id.tv_shop_all_price)
    TextView tvShopAllPrice;
    @BindView(R.id.dialog_simple_draweeView)
    SimpleDraweeView dialogSimpleDraweeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_dialog);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @OnClick({R.id.rel_child, R.id.rel_group, R.id.dialog_ok})
    public void onViewClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

}
