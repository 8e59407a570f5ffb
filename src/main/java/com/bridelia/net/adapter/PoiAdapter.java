/*
 * Shows a list of places with a tip icon on the selected row. selectedIndex counts data rows, not
 * header rows, and -3 means nothing is selected. setPoiList, replaceData, appendData and clearData
 * all edit poiList in place, then call notifyDataSetChanged. getSelectedPoi reads the entry at
 * selectedIndex.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.BrideLiaPoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<BrideLiaPoiInfo, BaseViewHolder> {


    protected List<BrideLiaPoiInfo> poiList;
    private int selectedIndex = -3;
    private BrideLiaPoiInfo selectedPoi;

    public PoiAdapter(int layoutResId, List<BrideLiaPoiInfo> data) {
        super(layoutResId, data);
        // poiList holds the same list reference given to the constructor. Later edits go through
        // this reference instead of replacing it.
        this.poiList = data;

    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the row that the list's tap chose; it overrides the library's refreshNotifyItemChanged. */
    @Override
    public void refreshNotifyItemChanged(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setCurrentPoi(BrideLiaPoiInfo selectedPoi) {
        this.selectedPoi = selectedPoi;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrideLiaPoiInfo item) {

        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_tip = helper.getView(R.id.iv_tip);

        tv_title.setText(item.getName());
        tv_content.setText(item.getAddress());

        // Header rows are subtracted so the index counts data rows. For example, with one header,
        // the row at layout position 3 matches selectedIndex 2.
        if (selectedIndex == helper.getLayoutPosition() - getHeaderLayoutCount()) {
            iv_tip.setVisibility(View.VISIBLE);
        } else {
            iv_tip.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新poi
     *
     * @param poi
     * @param notify true 刷新 false不刷新
     */
    public void setPoiList(List<BrideLiaPoiInfo> poi, boolean notify) {
        // When a current place is set, it is inserted at index 0 of the caller's list, which
        // changes that list. Together with selectedIndex = 0 below, this makes it the preselected
        // row.
        if (selectedPoi != null && poi != null) {
            //默认搜索的结果
            poi.add(0, selectedPoi);
        }
        if (poi == null) {
            poi = new ArrayList<BrideLiaPoiInfo>();
        }
        //需要当前选中的位置 默认的位置都是0~每次赋值为0 防止出现 顺序错乱。
        if (poiList == null) {
            poiList = new ArrayList<BrideLiaPoiInfo>();
        } else {
            poiList.clear();
        }
        poiList.addAll(poi);
        if (notify)
            notifyDataSetChanged();
        // Every new list starts with row 0 selected, even when selectedPoi was not prepended.
        selectedIndex = 0;
    }


    public void replaceData(List<BrideLiaPoiInfo> poi) {
        if (poi == null) {
            poi = new ArrayList<BrideLiaPoiInfo>();
        }
        if (poiList == null) {
            poiList = new ArrayList<BrideLiaPoiInfo>();
        } else {
            poiList.clear();
        }
        poiList.addAll(poi);
        // Unlike setPoiList, this always refreshes and leaves nothing selected.
        notifyDataSetChanged();
        //-3代表未选中的状态
        selectedIndex = -3;
    }


    public void appendData(List<BrideLiaPoiInfo> poi) {
        if (poi == null) {
            poi = new ArrayList<BrideLiaPoiInfo>();
        }
        // If poiList is null, the appended rows are dropped, but the adapter is still refreshed.
        if (poiList != null) {
            poiList.addAll(poi);
        }
        notifyDataSetChanged();
    }


    public void clearData() {
        // The refresh happens only when there was a list to clear. selectedIndex is left
        // unchanged.
        if (poiList != null) {
            poiList.clear();
            notifyDataSetChanged();
        }
    }


    //如果出现  -1 数组越界 之类的异常，说明数据源的问题。
    public BrideLiaPoiInfo getSelectedPoi() {
        // selectedIndex must also be below the list size; this check does not guard the upper
        // bound.
        if (poiList != null && poiList.size() > 0 && selectedIndex >= 0) {
            return poiList.get(selectedIndex);
        }
        // With an empty or null list, or no row selected, a fresh blank BrideLiaPoiInfo is returned instead of null.
        return new BrideLiaPoiInfo();
    }
}
