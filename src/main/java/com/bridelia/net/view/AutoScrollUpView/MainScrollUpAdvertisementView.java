/*
 * Ticker for group-market entries: each row shows the member's image and a line saying which
 * member published which product, and rows are 55 dp tall.
 */
package com.bridelia.net.view.AutoScrollUpView;

import android.content.Context;
import android.util.AttributeSet;

import com.bridelia.net.model.GroupMarketModel;

public class MainScrollUpAdvertisementView extends BaseAutoScrollUpView<GroupMarketModel.DataBean> {
    public MainScrollUpAdvertisementView(Context context) {
        super(context);
    }

    public MainScrollUpAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainScrollUpAdvertisementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getImageUrl(GroupMarketModel.DataBean groupMarketModelBean) {
        return groupMarketModelBean.getMemberUrl();
    }

    @Override
    public String getText(GroupMarketModel.DataBean groupMarketModelBean) {
        // Joins the member nick, the word "发布了", and the product name; a null part shows as "null"
        // in the string.
        String text = groupMarketModelBean.getMemberNick() + "发布了" + groupMarketModelBean.getProductName();
        return text;
    }

    @Override
    protected int getAdertisementHeight() {
        // Kept as a constant because the base constructor calls this before this class is fully
        // built.
        return 55;
    }
}
