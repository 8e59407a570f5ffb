/*
 * Binds ESAboutLogModel list items into feed tiles, and items of any other type bind nothing. Each
 * tile shows a cover sized to half the screen width less 30, the author's avatar and name, the
 * title, comment and like counts, and an earnings area that appears only on the viewer's own
 * entries. Cover data arrives as JSON text and is parsed into PhotoVideoModel before the image is
 * sized and loaded through Sketch. An eight-entry palette of loading drawables advances once per
 * bind, so a tile's placeholder colour follows bind order, not its position.
 */
package com.bridelia.net.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ESAboutLogModel;
import com.bridelia.net.model.PhotoVideoModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.display.TransitionImageDisplayer;
import me.panpf.sketch.request.DisplayOptions;

public class AboutLogAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Loading placeholder drawables, picked by colorIndex. The wraparound at 7 in convert relies
     * on exactly these eight entries.
     */
    private List<Integer> colors = new ArrayList<>();
    /**
     * Shared by all rows and advanced before each bind. It starts at 0, but the first bind moves
     * it to 1, so binds use entries 1 to 7, then 0, then 1 again.
     */
    private int colorIndex = 0;

    public AboutLogAdapter(int layoutResId, @android.support.annotation.Nullable List<T> data) {
        super(layoutResId, data);
        //颜色
        colors.add(R.drawable.shape_loading_color_1);
        colors.add(R.drawable.shape_loading_color_2);
        colors.add(R.drawable.shape_loading_color_3);
        colors.add(R.drawable.shape_loading_color_4);
        colors.add(R.drawable.shape_loading_color_5);
        colors.add(R.drawable.shape_loading_color_6);
        colors.add(R.drawable.shape_loading_color_7);
        colors.add(R.drawable.shape_loading_color_8);
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {

        if (colorIndex == 7) {
            colorIndex = 0;
        } else {
            colorIndex++;
        }

        if (item instanceof ESAboutLogModel.DataBean.ListBean) {
            ESAboutLogModel.DataBean.ListBean listBean = (ESAboutLogModel.DataBean.ListBean) item;

            // This is set before the empty-content return, so hidden rows also get the default
            // like icon.
            helper.getView(R.id.check_collect).setBackground(mContext.getResources().getDrawable(R.mipmap.pengyouquan_dianzan_waibu_2x));

            // An entry without content stops here. Everything after this line is not rebound, so
            // the row is hidden rather than showing the values it showed before.
            if (TextUtils.isEmpty(listBean.getContent())) {
                helper.itemView.setVisibility(View.GONE);
                return;
            }
            helper.itemView.setVisibility(View.VISIBLE);

            // When the viewer has no member id, ll_money keeps whatever visibility the recycled
            // row already had.
            if (!TextUtils.isEmpty(UserModel.getUserModel().getMemberId())) {
                // String.valueOf turns the entry's id into text so it can be compared with the
                // stored id string.
                if ((UserModel.getUserModel().getMemberId()).equals(String.valueOf(listBean.getMemberId()))) {
                    helper.getView(R.id.ll_money).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ll_money).setVisibility(View.GONE);
                }
            }

            SimpleDraweeView simpleDraweeView = helper.getView(R.id.simple_cover);

            String cover = listBean.getCover();
            if (!TextUtils.isEmpty(cover)) {
                helper.getView(R.id.rfl_RoundAngleFrameLayout).setVisibility(View.VISIBLE);
                PhotoVideoModel videoModel = JSON.parseObject(cover, PhotoVideoModel.class);
                RelativeLayout.LayoutParams linearParams =
                        (RelativeLayout.LayoutParams) helper.getView(R.id.sketchImageView).getLayoutParams();
                // Scales the cover's height to the tile width. A 1080-wide screen gives 540 - 30 =
                // 510, so a 1000x1500 cover gets 1500 / (1000 / 510), about 765.
                linearParams.height = (int) (videoModel.height / ((float) videoModel.width / ((ScreenUtils.getScreenWidth(mContext) / 2) - 30)));
                helper.getView(R.id.sketchImageView).setLayoutParams(linearParams);
                DisplayOptions options = ((SketchImageView) helper.getView(R.id.sketchImageView)).getOptions();
                // The placeholder colour comes from this bind's palette step, not from the item's
                // position.
                options.setLoadingImage(colors.get(colorIndex));
                options.setDisplayer(new TransitionImageDisplayer());
                int width = (ScreenUtils.getScreenWidth(mContext) / 2) - 30;
                int height = (int) (videoModel.height / ((float) videoModel.width / ((ScreenUtils.getScreenWidth(mContext) / 2) - 30)));
                // Zero sizes fall back to 100, so setResize never receives a zero dimension.
                if (width == 0) {
                    width = 100;
                }
                if (height == 0) {
                    height = 100;
                }
                options.setResize(width, height);
                ((SketchImageView) helper.getView(R.id.sketchImageView)).displayImage(videoModel.url);
            } else {
                helper.getView(R.id.rfl_RoundAngleFrameLayout).setVisibility(View.GONE);
            }

            SimpleDraweeView simpleDraweeView1 = helper.getView(R.id.simple_header);
            simpleDraweeView1.setImageURI(listBean.getMemberImage());

            helper.setText(R.id.tv_name, listBean.getMemberName());
            helper.setText(R.id.tv_title, listBean.getTitle());

            helper.setText(R.id.tv_comment, listBean.getCommentCounts() + "");
            // Counts above 9999 are shown in units of ten thousand with a W suffix. For example,
            // 12345 passes 1.2345 to formatDecimal with one decimal requested.
            if (listBean.getLikeCounts() > 9999) {
                double printNum = listBean.getLikeCounts();
                helper.setText(R.id.tv_collect, ScreenUtils.formatDecimal((printNum / 10000), 1) + "W");
            } else {
                helper.setText(R.id.tv_collect, listBean.getLikeCounts() + "");
            }
            // When income is present, its value replaces the comment count just written to
            // tv_comment. Values of 10000 and above are scaled the same way but get a lower-case
            // w.
            if (listBean.getIncome() != null && !TextUtils.isEmpty(listBean.getIncome() + "")) {
                if (Double.valueOf(listBean.getIncome()) >= 10000) {
                    double printNum = Double.valueOf(listBean.getIncome());
                    helper.setText(R.id.tv_comment, ScreenUtils.formatDecimal((printNum / 10000), 1) + "w");
                } else {
                    helper.setText(R.id.tv_comment, listBean.getIncome() + "");
                }
            }
        }

    }
}
