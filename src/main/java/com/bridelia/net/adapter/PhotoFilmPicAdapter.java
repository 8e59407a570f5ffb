/*
 * Binds picture options in one of three modes fixed at construction. Mode 1 shows a local drawable
 * and its name, while modes 0 and 2 load a URL through Glide, and mode 2 also hides the name. In
 * every mode the checked flag drives the selected state and the background.
 */
package com.bridelia.net.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.List;

public class PhotoFilmPicAdapter extends BaseQuickAdapter<PhotoFilmPicModel, BaseViewHolder> {

    public PhotoFilmPicAdapter(int type, int layoutResId, List<PhotoFilmPicModel> data) {
        super(layoutResId, data);
        this.mode = type;
    }

    private final int mode;

    @Override
    protected void convert(BaseViewHolder helper, PhotoFilmPicModel item) {
        // Registers the picture as a child click target, so the host's item-child click listener
        // receives taps on it.
        helper.addOnClickListener(R.id.iv_photofilm_pic);
        // Mode 1 reads the drawable synchronously from resources using the item's cut icon id,
        // with no Glide loading.
        if (mode == 1) {
            ((ImageView) helper.getView(R.id.iv_photofilm_pic)).setImageDrawable(mContext.getResources().getDrawable(item.getCutIconId()));
            helper.setText(R.id.tv_photofilm_mobanlvjing_name, item.getCutName());
        }

        // Modes other than 0, 1 and 2 set no picture at all and only get the checked styling
        // below.
        if (mode == 0 || mode == 2) {
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .into((ImageView) helper.getView(R.id.iv_photofilm_pic));
        }

        if (mode == 2) {
            // setVisible(false) makes the label INVISIBLE, so it still holds its space in the
            // layout.
            helper.setVisible(R.id.tv_photofilm_mobanlvjing_name, false);
        }

        // Both branches set the background, so a recycled row never keeps the selected square from
        // another item.
        if (item.isChecked()) {
            helper.getView(R.id.tv_photofilm_mobanlvjing_name).setSelected(true);
            helper.getView(R.id.rl_photofilm_pic).setBackground(mContext.getResources().getDrawable(R.drawable.photofilm_item_square_selected));
        } else {
            helper.getView(R.id.tv_photofilm_mobanlvjing_name).setSelected(false);
            helper.getView(R.id.rl_photofilm_pic).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

}
