/*
 * Binds a drag-capable list of photo-video entries. Each row shows or hides the cover block by
 * type and swaps the image for a placeholder when there is no URL. It also sets the entry text and
 * registers eight child views for clicks. The check icon reflects whether the entry's flag equals
 * 1.
 */
package com.bridelia.net.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.StringUtils;

import java.util.ArrayList;

public class PhotoVideoAdapter extends BaseItemDraggableAdapter<PhotoVideoModel, BaseViewHolder> {


    public PhotoVideoAdapter(int layoutResId, ArrayList<PhotoVideoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoVideoModel item) {
        // A null item leaves the recycled row exactly as it was.
        if (item == null) {
            return;
        }

        // Only type "2" hides the ll_fengmian_img block; every other type, including null, shows
        // it.
        if ("2".equals(item.getType())) {
            helper.setGone(R.id.ll_fengmian_img, false);
        } else {
            helper.setGone(R.id.ll_fengmian_img, true);
        }

        // A non-empty URL shows the image and hides the tv_weijiazai_pic view; an empty or missing
        // URL does the opposite.
        if (!StringUtils.isEmpty(item.getUrl())) {
            helper.setGone(R.id.iv_photofilm_pic, true).setGone(R.id.tv_weijiazai_pic, false);
        } else {
            helper.setGone(R.id.iv_photofilm_pic, false).setGone(R.id.tv_weijiazai_pic, true);
        }

        Glide.with(mContext)
                .load(item.getUrl())
                .into((ImageView) helper.getView(R.id.iv_photofilm_pic));

        // The listed ids are handed to the host through the adapter's item-child click listener,
        // which tells them apart by view id.
        helper.setText(R.id.tv_textcontent, item.getText())
                .addOnClickListener(R.id.rl_img)
                .addOnClickListener(R.id.iv_delete_item)
                .addOnClickListener(R.id.iv_check_shefengmian)
                .addOnClickListener(R.id.ll_add_content)
                .addOnClickListener(R.id.iv_add_photovideo)
                .addOnClickListener(R.id.tv_textcontent)
                .addOnClickListener(R.id.iv_toup)
                .addOnClickListener(R.id.iv_todown);

        // Flag value 1 shows the xuanzhong_2x image; any other value shows the unselected one.
        if (item.getFlag() == 1) {
            helper.setImageResource(R.id.iv_check_shefengmian, R.mipmap.xuanzhong_2x);
        } else {
            helper.setImageResource(R.id.iv_check_shefengmian, R.mipmap.shaixuan_weixuanzhong2x);
        }

    }

}
