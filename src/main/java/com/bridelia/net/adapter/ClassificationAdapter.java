package com.bridelia.net.adapter;

import android.view.View;
import android.widget.TextView;

import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.VideoGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows classification beans; a row's highlight comes only from the item's isClick flag.
 */
public class ClassificationAdapter extends c_2<VideoGoodsModel.DataBean.ClassificationsBean, e_2> {


    private List<CategoryAdapter> categories = new ArrayList<>();

    private int[] selectedPositions = new int[2];

    public interface OnItemSelectListener {

        void onSelected(int groupPosition, int childPosition);
    }

    public OnItemSelectListener listener;

    private ArrayList<VideoGoodsModel.DataBean.ClassificationsBean> classifications;

    public ClassificationAdapter(int layoutResId, ArrayList<VideoGoodsModel.DataBean.ClassificationsBean> data) {
        super(layoutResId, data);
        classifications = data;
        // Both entries start at -1, which no adapter position can equal.
        selectedPositions[0] = -1;
        selectedPositions[1] = -1;
    }

    @Override
    protected void a(e_2 helper, VideoGoodsModel.DataBean.ClassificationsBean item) {
        TextView tvName = (TextView) helper.g(R.id.tv_name);
        tvName.setText(item.columnName);
        helper.d(R.id.tv_name);
        // Each branch sets both the background and the left marker, so a reused row never keeps
        // the previous item's highlight.
        if (item.isClick) {
            helper.g(R.id.tv_name).setBackgroundColor(p_3.getResources().getColor(R.color.base_111823));
            helper.g(R.id.view_left).setVisibility(View.VISIBLE);
        } else {
            helper.g(R.id.tv_name).setBackgroundColor(p_3.getResources().getColor(R.color.transparent));
            helper.g(R.id.view_left).setVisibility(View.GONE);
        }
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
