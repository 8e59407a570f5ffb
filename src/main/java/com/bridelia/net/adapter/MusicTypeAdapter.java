/*
 * Lists music types, each row holding a three-column grid of that type's labels, with one checked
 * label per type. selectedIndexes keeps the checked label index for each type row, starting at 0,
 * and checkedStates marks the types where a label has been picked. A label tap moves the check
 * within its type, updates both structures and passes them to the listener, which must be set
 * before any tap.
 */
package com.bridelia.net.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.AddMusicModel;
import com.bridelia.net.utils.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicTypeAdapter extends BaseQuickAdapter<AddMusicModel.DataBean.MusicTypeListBean, BaseViewHolder> {

    /**
     * Has one entry per type row, indexed by adapter position, and the constructor fills every
     * entry with 0.
     */
    private List<Integer> selectedIndexes = new ArrayList<>();

    public interface OnLabelCheckedListener{

        void onLabelChecked(List<Integer> strings, Map<Integer, Boolean> map);

    }

    public OnLabelCheckedListener listener;

    /**
     * Keyed by type row position. An entry is false until a label in that row is tapped, and the
     * listener receives this same map.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();

    public MusicTypeAdapter(int layoutResId, ArrayList<AddMusicModel.DataBean.MusicTypeListBean> data) {
        super(layoutResId, data);
        for (int i = 0; i < data.size(); i++) {
            selectedIndexes.add(0);
            checkedStates.put(i, false);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, AddMusicModel.DataBean.MusicTypeListBean item) {
        // Copies the label references into a new list. The beans themselves are shared, so isCheck
        // changes still land on the model objects.
        final List<AddMusicModel.DataBean.MusicTypeListBean.MusicLabelListBean> labels = new ArrayList<>();
        labels.addAll(item.musicLabelList);
        TextView tvType = (TextView) helper.getView(R.id.tv_type);
        tvType.setText(item.musicType);
        // A new inner adapter and layout manager are built on every bind, so label state carries
        // over only through the beans' isCheck flags.
        final LabelAdapter2 labelAdapter = new LabelAdapter2(R.layout.item_selectorlable, labels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        ((RecyclerView) helper.getView(R.id.recycler_view)).setLayoutManager(gridLayoutManager);
        ((RecyclerView) helper.getView(R.id.recycler_view)).setAdapter(labelAdapter);
        labelAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too soon after the previous one are dropped.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (view.getId() == R.id.tv_label_name) {
                    labels.get(position).isCheck = true;
                    labelAdapter.notifyItemChanged(position);
                    // With a stored index of 0, tapping label 2 checks label 2, unchecks label 0
                    // and stores 2. Because every entry starts at 0, the first tap in a row also
                    // unchecks label 0. Tapping the stored label again only re-checks it.
                    if (position != selectedIndexes.get(helper.getAdapterPosition())) {
                        labels.get(selectedIndexes.get(helper.getAdapterPosition())).isCheck = false;
                        labelAdapter.notifyItemChanged(selectedIndexes.get(helper.getAdapterPosition()));
                        selectedIndexes.set(helper.getAdapterPosition(), position);
                    }
                    checkedStates.put(helper.getAdapterPosition(), true);

                    listener.onLabelChecked(selectedIndexes, checkedStates);
                }
            }
        });
    }

    public void setListener(OnLabelCheckedListener listener) {
        this.listener = listener;
    }

}
