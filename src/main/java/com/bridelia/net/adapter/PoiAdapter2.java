/*
 * Binds each BrideLiaPoiInfo to a single name TextView and gives the entry whose name equals the
 * literal "查看更多" a leading icon.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.BrideLiaPoiInfo;

import java.util.List;

public class PoiAdapter2 extends BaseQuickAdapter<BrideLiaPoiInfo, BaseViewHolder> {
    public PoiAdapter2(int layoutResId, @Nullable List<BrideLiaPoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrideLiaPoiInfo item) {
        TextView tvName = (TextView) helper.getView(R.id.tvName);
        if ("查看更多".equals(item.getName())) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.icon_release_video_location_more), null, null, null);
        } else {
            // Rows are reused, so the drawables must be cleared. Without this, a recycled row that
            // last showed the more entry would keep its icon.
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }

        tvName.setText(item.getName());


    }
}
