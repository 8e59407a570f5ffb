/*
 * Holds a type code, a context, an eight-colour palette, a selected position and a check-change
 * callback. Its convert binds nothing, so rows appear exactly as the item layout inflates them.
 */
package com.bridelia.net.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final int type;
    private final Context context;

    private List<Integer> colors = new ArrayList<>();
    private int colorIndex = 0;
    private int selectedIndex;
    private OnCheckChangeListener listener;

    public ColorPickerAdapter(Context context, int type, int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
        //颜色
        colors.add(R.color.FF7474);
        colors.add(R.color.DE99E6);
        colors.add(R.color.DC86AC);
        colors.add(R.color._8D7DEA);
        colors.add(R.color.E4A091);
        colors.add(R.color._7C95EA);
        colors.add(R.color.A362FF);
        colors.add(R.color.FFAD41);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the position. Rows are not redrawn by this call.
     */
    public void setSelectedIndex(int selectPosition) {
        this.selectedIndex = selectPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {
    }

    /**
     * Callback shape for reporting a row's checked state along with its adapter position.
     */
    public interface OnCheckChangeListener {
        void onCheckChanged(boolean isChecked, int position);
    }
}
