/*
 * Binds profile movie cards. Only items that are HisHomeModel.DataBean.MovieListBean are drawn;
 * any other item type leaves the row as inflated. Each card gets a height derived from the screen
 * width, a Glide cover, a Fresco avatar, text fields and a like icon. A tap on the like area
 * reports the bind-time liked state and position to the optional LikeClickListener.
 */
package com.bridelia.net.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.HisHomeModel;
import com.bridelia.net.utils.ScreenUtils;

import java.util.ArrayList;

public class MovieListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private LikeClickListener likeListener;


    public MovieListAdapter(int layoutResId, ArrayList<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof HisHomeModel.DataBean.MovieListBean) {

            // Captured once at bind time, so the click handler reports where the row was when it
            // was bound.
            final int position = helper.getAdapterPosition();

            RelativeLayout layout = (RelativeLayout) helper.getView(R.id.rl_all);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            int width = ScreenUtils.getScreenWidth(mContext);
            // Integer math gives a third of the screen width minus 40 px, scaled by 150/124. For a
            // 1080 px screen: (1080-40)/3 = 346, 346*150 = 51900, 51900/124 = 418 px.
            layoutParams.height = (width - 40) / 3 * 150 / 124;
            layout.setLayoutParams(layoutParams);

            ImageView simple_cover = (ImageView) helper.getView(R.id.simple_cover);
            // asBitmap decodes the cover as a still bitmap, so an animated source shows only one
            // frame.
            Glide.with(mContext).load(((HisHomeModel.DataBean.MovieListBean) item).getCover().getUrl()).asBitmap().into(simple_cover);

            SimpleDraweeView header = helper.getView(R.id.simple_header);
            header.setImageURI(((HisHomeModel.DataBean.MovieListBean) item).getMemberImage());


            helper.setText(R.id.tv_distance, "距离")
                    .setText(R.id.tv_name, ((HisHomeModel.DataBean.MovieListBean) item).getMemberName())
                    .setText(R.id.tv_comment, ((HisHomeModel.DataBean.MovieListBean) item).getRMBSign())
                    .setText(R.id.tv_title, ((HisHomeModel.DataBean.MovieListBean) item).getTitle())
                    .setText(R.id.tv_collect, ((HisHomeModel.DataBean.MovieListBean) item).getLikeCounts() + "");

            // Any non-zero isLike counts as liked.
            boolean liked = ((HisHomeModel.DataBean.MovieListBean) item).getIsLike() == 0 ? false : true;
            LinearLayout ll_check_collect = helper.getView(R.id.ll_check_collect);
            // Only the icon is swapped here. The liked flag itself is not changed, so the listener
            // must update the data and rebind.
            if (liked) {
                helper.setBackgroundRes(R.id.check_collect, R.mipmap.pengyouquan_click_dianzan_2x);
            } else {
                helper.setBackgroundRes(R.id.check_collect, R.mipmap.pengyouquan_dianzan_waibu_2x);
            }
            ll_check_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The like listener is optional; taps are ignored until setLikeListener has
                    // been called.
                    if (likeListener != null) {
                        likeListener.onLikeClick(liked, position);
                    }
                }
            });
        }

    }


    public interface LikeClickListener {
        void onLikeClick(boolean isChecked, int position);
    }

    public void setLikeListener(LikeClickListener listener) {
        this.likeListener = listener;
    }
}
