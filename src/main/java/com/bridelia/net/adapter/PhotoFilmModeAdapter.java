/*
 * Binds photo-film options in one of several display styles chosen by the type passed to the
 * constructor. Mode 4 draws a cut list with an icon on the first row and a checked background.
 * Mode 5 loads a drawable resource through Glide, and every other mode loads a URL.
 */
package com.bridelia.net.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.ArrayList;

public class PhotoFilmModeAdapter extends BaseQuickAdapter<PhotoFilmPicModel, BaseViewHolder> {

    public PhotoFilmModeAdapter(int type, int layoutResId, ArrayList<PhotoFilmPicModel> data) {
        super(layoutResId, data);
        // The mode is fixed per adapter instance, so one list can't mix styles.
        this.mode = type;
    }

    private int mode;

    @Override
    protected void convert(BaseViewHolder helper, PhotoFilmPicModel item) {
        // Mode 4 is the cut list, where only helper.getLayoutPosition() value 0 shows the icon. Every other mode
        // shows a picture instead.
        if (mode == 4) {
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.iv_photofilm_cut_icon).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_photofilm_cut_name, item.getCutName());
            } else {
                helper.getView(R.id.iv_photofilm_cut_icon).setVisibility(View.GONE);
                helper.setText(R.id.tv_photofilm_cut_name, item.getCutName());
            }
            // A checked item marks its row selected and gives it the square selected drawable; an
            // unchecked one clears the selection and falls back to a flat grey.
            if (item.isChecked()) {
                helper.getView(R.id.ll_photofilmlvjing_cut).setSelected(true);
                if (mode == 4) {
                    helper.getView(R.id.ll_photofilmlvjing_cut).setBackground(mContext.getResources().getDrawable(R.drawable.photofilm_item_square_selected));
                }
            } else {
                helper.getView(R.id.ll_photofilmlvjing_cut).setSelected(false);
                if (mode == 4) {
                    helper.getView(R.id.ll_photofilmlvjing_cut).setBackgroundColor(Color.parseColor("#F0F0F0"));
                }
            }
        } else {
            // BaseViewHolder.setGone with false sets the view to GONE, so the name label takes no
            // space in the picture modes.
            helper.setGone(R.id.tv_photofilm_mobanlvjing_name, false);
            // Mode 5 boxes the drawable id so Glide treats it as a resource id rather than a URL
            // string.
            if (mode == 5) {
                Glide.with(mContext)
                        .load(Integer.valueOf(item.getDrawId()))
                        .into((ImageView) helper.getView(R.id.iv_photofilm_pic));
            } else {
                Glide.with(mContext)
                        .load(item.getImgUrl())
                        .into((ImageView) helper.getView(R.id.iv_photofilm_pic));
            }

        }

    }

}
