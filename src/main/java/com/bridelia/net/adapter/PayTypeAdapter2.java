/*
 * Binds payment-type rows: each shows its buttonName as text and, only when sendMessage is
 * non-empty, loads that string as an image URI into a Fresco SimpleDraweeView.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.OuterChainImageModel;

import java.util.List;

public class PayTypeAdapter2 extends BaseQuickAdapter<OuterChainImageModel.DataBean.PayTypeBean, BaseViewHolder> {

    public PayTypeAdapter2(int layoutResId, @Nullable List<OuterChainImageModel.DataBean.PayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OuterChainImageModel.DataBean.PayTypeBean item) {

        TextView textView = helper.getView(R.id.tv_image);
        textView.setText(item.buttonName);

        // Visibility is set in both branches because a recycled row keeps the state of the item
        // bound before it; a null or empty sendMessage hides the image completely.
        if (TextUtils.isEmpty(item.sendMessage)){
            helper.getView(R.id.imageView).setVisibility(View.GONE);

        }else {
            helper.getView(R.id.imageView).setVisibility(View.VISIBLE);
            SimpleDraweeView simpleDraweeView =helper.getView(R.id.imageView);
            simpleDraweeView.setImageURI(item.sendMessage);

        }


    }
}
