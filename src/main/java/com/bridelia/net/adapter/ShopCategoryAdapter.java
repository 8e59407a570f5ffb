/*
 * Shows a two-level industry list. Level 0 rows are DataBean headers, and level 1 rows are
 * ChildInfoBean buttons that toggle. On each tap the child's selected flag, the selectedChildren
 * set and the row view's selected state change together, and getSelectedChildren returns a copy of
 * the set. Each entity's item type picks the layout registered through addItemType.
 */
package com.bridelia.net.adapter;

import android.util.SparseBooleanArray;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.ShopClassificationModel.DataBean;
import com.bridelia.net.model.ShopClassificationModel.DataBean.ChildInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ShopCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Records the positions selected by tapping, and deselecting deletes the key. Children
     * preselected by the constructor are not recorded here until they are tapped.
     */
    private SparseBooleanArray selectedStates = new SparseBooleanArray();

    /**
     * Holds the children currently selected. Adding a child twice has no effect, and membership
     * follows ChildInfoBean's equals and hashCode.
     */
    HashSet<ChildInfoBean> selectedChildren = new HashSet<>();

    public ShopCategoryAdapter(List<MultiItemEntity> data) {
        super(data);

        // Only ChildInfoBean entries are considered. All of them start in the selected set and
        // are flagged as selected, so they also show as selected.
        for (int i = 0; i < data.size(); i++) {
            if (!(data.get(i) instanceof ChildInfoBean)) {
                continue;
            }
            ChildInfoBean childInfo = (ChildInfoBean) data.get(i);
            childInfo.setSelected(true);
            selectedChildren.add(childInfo);
        }

        addItemType(TYPE_LEVEL_0, R.layout.item_shop_type_level_0);
        addItemType(TYPE_LEVEL_1, R.layout.item_shop_type_level_1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Level 0 items must be DataBean, and level 1 items must be ChildInfoBean, or the
                // casts fail.
                helper.setText(R.id.tv_level_0, ((DataBean) item).getIndustryName());
                break;
            case TYPE_LEVEL_1:
                final ChildInfoBean child = (ChildInfoBean) item;
                final View itemView = helper.itemView;
                helper.setText(R.id.bt_level_1, child.getIndustryName());
                // The position is stored at bind time, and the click handler reads it back from
                // the tag.
                itemView.setTag(helper.getAdapterPosition());
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        int position = (Integer) itemView.getTag();
                        // The branch follows the view's current selected state, which bind sets
                        // from the bean.
                        if (itemView.isSelected()) {
                            selectedStates.delete(position);
                            selectedChildren.remove(child);
                            child.setSelected(false);
                        } else {
                            selectedChildren.add(child);
                            child.setSelected(true);
                            selectedStates.put(position, true);
                        }
                        // After a deselect the key is gone, so the lookup falls back to false.
                        // After a select it returns true. A preselected child that is tapped
                        // therefore ends up unselected.
                        itemView.setSelected(selectedStates.get(position, false));
                    }
                });

                // Reapplied on every bind because row views are recycled between children.
                if (child.isSelected()) {
                    itemView.setSelected(true);
                } else {
                    itemView.setSelected(false);
                }

                break;
            default:
                break;
        }

    }

    public List<ChildInfoBean> getSelectedChildren(){
        // Returns a new list on every call, in the HashSet's iteration order, which is not
        // defined.
        return new ArrayList<>(selectedChildren);
    }
}
