/*
 * Binds cut options, each an icon resource and a name, and colours the row at the last layout
 * position differently. Every other row is set to transparent, so a recycled row drops the colour
 * it had before.
 */
package com.bridelia.net.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.ArrayList;

public class PhotoFilmCutAdapter extends BaseQuickAdapter<PhotoFilmPicModel, BaseViewHolder> {

    public PhotoFilmCutAdapter(int layoutResId, ArrayList<PhotoFilmPicModel> data) {
        super(layoutResId, data);
        // Keeps the same list the base adapter holds, so convert() can compare a row's layout
        // position with the current size; with three items only position 2 gets the colour.
        this.models = data;
    }

    private  final ArrayList<PhotoFilmPicModel> models;
    @Override
    protected void convert(BaseViewHolder helper, PhotoFilmPicModel item) {
        helper.setImageResource(R.id.iv_photofilm_cut_icon,item.getCutIconId());
        helper.setText(R.id.tv_photofilm_cut_name,item.getCutName());
        // the last item gets its own background colour
        if(helper.getLayoutPosition()==(models.size()-1)){
            helper.setTextColor(R.id.ll_photofilmlvjing_cut, Color.parseColor("#B35B5B"));
        } else {
            helper.setTextColor(R.id.ll_photofilmlvjing_cut, Color.TRANSPARENT);
        }
    }

}
