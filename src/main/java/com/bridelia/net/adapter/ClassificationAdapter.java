/*
 * Binds top-level classification rows that show the column name. When isClick is set on the bean,
 * the row gets a highlighted background and a visible left marker. Otherwise it gets a transparent
 * background and the marker is removed. Taps on the name reach the caller as child clicks, and
 * convert reads only the bean, not the adapter's selection fields.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.VideoGoodsModel;

import java.util.ArrayList;
import java.util.List;

public class ClassificationAdapter extends BaseQuickAdapter<VideoGoodsModel.DataBean.ClassificationsBean, BaseViewHolder> {


    private List<CategoryAdapter> categories = new ArrayList<>();

    /**
     * Holds two slots that the constructor sets to -1, meaning no selection.
     */
    private int[] selectedPositions = new int[2];

    public interface OnItemSelectListener {

        /**
         * Reports two positions, one in the group list and one among that group's children.
         */
        void onSelected(int groupPosition, int childPosition);
    }

    public OnItemSelectListener listener;

    private ArrayList<VideoGoodsModel.DataBean.ClassificationsBean> classifications;

    public ClassificationAdapter(int layoutResId, ArrayList<VideoGoodsModel.DataBean.ClassificationsBean> data) {
        super(layoutResId, data);
        classifications = data;
        selectedPositions[0] = -1;
        selectedPositions[1] = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoGoodsModel.DataBean.ClassificationsBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        tvName.setText(item.columnName);
        helper.addOnClickListener(R.id.tv_name);
        if (item.isClick) {
            helper.getView(R.id.tv_name).setBackgroundColor(mContext.getResources().getColor(R.color.base_111823));
            helper.getView(R.id.view_left).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_name).setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            // GONE rather than INVISIBLE, so the marker takes no space on unselected rows.
            helper.getView(R.id.view_left).setVisibility(View.GONE);
        }
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
