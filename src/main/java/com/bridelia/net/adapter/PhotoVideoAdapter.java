package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bumptech.glide.l;
import com.d.a.a.a.a_2;
import com.d.a.a.a.e_2;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.StringUtils;

import java.util.ArrayList;

public class PhotoVideoAdapter extends a_2<PhotoVideoModel, e_2> {


    public PhotoVideoAdapter(int layoutResId, ArrayList<PhotoVideoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(e_2 helper, PhotoVideoModel item) {
        // A null item returns before any getter is called.
        if (item == null) {
            return;
        }

        // The constant-first equals also treats a null type as not "2", so that row gets true.
        if ("2".equals(item.getType())) {
            helper.b(R.id.ll_fengmian_img, false);
        } else {
            helper.b(R.id.ll_fengmian_img, true);
        }

        // An empty URL swaps in the tv_weijiazai_pic placeholder, but the load below still runs
        // with that URL.
        if (!StringUtils.isEmpty(item.getUrl())) {
            helper.b(R.id.iv_photofilm_pic, true).b(R.id.tv_weijiazai_pic, false);
        } else {
            helper.b(R.id.iv_photofilm_pic, false).b(R.id.tv_weijiazai_pic, true);
        }

        l.c(p_3)
                .a(item.getUrl())
                .a((ImageView) helper.g(R.id.iv_photofilm_pic));

        helper.a(R.id.tv_textcontent, item.getText())
                .d(R.id.rl_img)
                .d(R.id.iv_delete_item)
                .d(R.id.iv_check_shefengmian)
                .d(R.id.ll_add_content)
                .d(R.id.iv_add_photovideo)
                .d(R.id.tv_textcontent)
                .d(R.id.iv_toup)
                .d(R.id.iv_todown);

        // Only flag 1 shows the checked icon. Any other value shows the unchecked one.
        if (item.getFlag() == 1) {
            helper.e(R.id.iv_check_shefengmian, R.mipmap.xuanzhong_2x);
        } else {
            helper.e(R.id.iv_check_shefengmian, R.mipmap.shaixuan_weixuanzhong2x);
        }

    }

}
