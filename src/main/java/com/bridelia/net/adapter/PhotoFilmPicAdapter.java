package com.bridelia.net.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.l;
import com.d.a.a.a.c_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoFilmPicModel;

import java.util.List;

public class PhotoFilmPicAdapter extends c_2<PhotoFilmPicModel, e_2> {

    public PhotoFilmPicAdapter(int type, int layoutResId, List<PhotoFilmPicModel> data) {
        super(layoutResId, data);
        this.mode = type;
    }

    private final int mode;

    @Override
    protected void a(e_2 helper, PhotoFilmPicModel item) {
        helper.d(R.id.iv_photofilm_pic);
        // Mode 1 shows a bundled drawable from getCutIconId. Modes 0 and 2 load getImgUrl. Any
        // other mode sets no image here.
        if (mode == 1) {
            ((ImageView) helper.g(R.id.iv_photofilm_pic)).setImageDrawable(p_3.getResources().getDrawable(item.getCutIconId()));
            helper.a(R.id.tv_photofilm_mobanlvjing_name, item.getCutName());
        }

        if (mode == 0 || mode == 2) {
            l.c(p_3)
                    .a(item.getImgUrl())
                    .a((ImageView) helper.g(R.id.iv_photofilm_pic));
        }

        if (mode == 2) {
            helper.c(R.id.tv_photofilm_mobanlvjing_name, false);
        }

        // Both views are updated in both branches, so a reused row drops an earlier selection.
        // #00000000 is fully transparent.
        if (item.isChecked()) {
            helper.g(R.id.tv_photofilm_mobanlvjing_name).setSelected(true);
            helper.g(R.id.rl_photofilm_pic).setBackground(p_3.getResources().getDrawable(R.drawable.photofilm_item_square_selected));
        } else {
            helper.g(R.id.tv_photofilm_mobanlvjing_name).setSelected(false);
            helper.g(R.id.rl_photofilm_pic).setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

}
