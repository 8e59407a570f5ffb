/*
 * Binds template thumbnails: each row loads its image URL through Glide and marks the image as a
 * child click target. Its background shows the selected square when the item is checked and is
 * transparent otherwise.
 */
package com.bridelia.net.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.ArrayList;

/**
 * 照片影贴模板
 */

public class PhotoFilmTemplateAdapter extends BaseQuickAdapter<PhotoFilmPicModel, BaseViewHolder> {

    public PhotoFilmTemplateAdapter(int type, int layoutResId, ArrayList<PhotoFilmPicModel> data) {
        super(layoutResId, data);
        this.type = type;
    }

    private final int type;

    @Override
    protected void convert(BaseViewHolder helper, PhotoFilmPicModel item) {
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into((ImageView) helper.getView(R.id.iv_photofilm_pic));

        helper.addOnClickListener(R.id.iv_photofilm_pic);

        // The type name is written and then made INVISIBLE, so the label keeps its text and its
        // space but is not shown.
        helper.setText(R.id.tv_photofilm_mobanlvjing_name, item.getMoBanLvJingTypeName());
        helper.setVisible(R.id.tv_photofilm_mobanlvjing_name, false);

        // Both branches replace the background, so recycled rows always reflect the current item's
        // checked flag.
        if (item.isChecked()) {
            helper.getView(R.id.rl_photofilm_pic).setBackground(mContext.getResources().getDrawable(R.drawable.photofilm_item_square_selected));
        } else {
            helper.getView(R.id.rl_photofilm_pic).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

}
