package com.bridelia.net.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.ArrayList;

/**
 * 照片影贴模板
 */

public class PhotoFilmTemplateAdapter extends c_2<PhotoFilmPicModel, e_2> {

    /**
     * No item may be null, since getImgUrl, getMoBanLvJingTypeName and isChecked are called on
     * every one.
     */
    public PhotoFilmTemplateAdapter(int type, int layoutResId, ArrayList<PhotoFilmPicModel> data) {
        super(layoutResId, data);
        this.type = type;
    }

    private final int type;

    @Override
    protected void a(e_2 helper, PhotoFilmPicModel item) {
        l.c(p_3)
                .a(item.getImgUrl())
                .a((ImageView) helper.g(R.id.iv_photofilm_pic));

        helper.d(R.id.iv_photofilm_pic);

        helper.a(R.id.tv_photofilm_mobanlvjing_name, item.getMoBanLvJingTypeName());
        helper.c(R.id.tv_photofilm_mobanlvjing_name, false);

        // Both branches set a background, so a reused row never keeps the selected frame.
        // #00000000 has zero alpha, so it is fully transparent.
        if (item.isChecked()) {
            helper.g(R.id.rl_photofilm_pic).setBackground(p_3.getResources().getDrawable(R.drawable.photofilm_item_square_selected));
        } else {
            helper.g(R.id.rl_photofilm_pic).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

}
