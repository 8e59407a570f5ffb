/*
 * Binds content blocks that may hold text, an image or both, and hides whichever part is empty.
 * Each image is as wide as the screen minus 40 pixels and keeps the item's own aspect ratio.
 * Images load through Sketch, with one placeholder shown while loading and on error.
 */
package com.bridelia.net.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bridelia.net.R;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.utils.StringUtils;

import java.util.List;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.request.DisplayOptions;

public class PhotoVideoAdapter2 extends BaseQuickAdapter<PhotoVideoModel, BaseViewHolder> {
    public PhotoVideoAdapter2(int layoutResId, @Nullable List<PhotoVideoModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoVideoModel item) {
        String text = item.getText();
        String imageUrl = item.getUrl();
        if (StringUtils.isEmpty(text)) {
            helper.setGone(R.id.tv_content_text, false);
        } else {
            helper.setText(R.id.tv_content_text, text)
                    .setGone(R.id.tv_content_text, true);
        }

        if (StringUtils.isEmpty(imageUrl)) {
            helper.setGone(R.id.iv_content_img, false);
        } else {
            SketchImageView guidesImageView = helper.getView(R.id.iv_content_img);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) guidesImageView.getLayoutParams();
            // Scales the height by the item's height-to-width ratio, and a width of zero counts as
            // 1 so there is no division by zero. Example: on a 1080-wide screen, an 800 by 600
            // item gets width 1040 and height 1040 * 600 / 800 = 780. Multiplying before dividing
            // keeps integer precision.
            layoutParams.height = (ScreenUtils.getScreenWidth(mContext) - 40) * item.getHeight() / (item.getWidth() == 0 ? 1 : item.getWidth());
            layoutParams.width = ScreenUtils.getScreenWidth(mContext) - 40;
            guidesImageView.setLayoutParams(layoutParams);
            helper.setGone(R.id.iv_content_img, true);
            // Taps on the image go to the adapter's item-child-click listener.
            helper.addOnClickListener(R.id.iv_content_img);
            DisplayOptions displayOptions = new DisplayOptions();
            displayOptions.setLoadingImage(R.mipmap.load);
            displayOptions.setErrorImage(R.mipmap.load);
            guidesImageView.setOptions(displayOptions);
            guidesImageView.displayImage(imageUrl);
        }
    }
}
