/*
 * Shows a single pager page for the first trophy of a challenge. instantiateItem inflates
 * item_take_reward, binds its views into this adapter's fields through ButterKnife, fills them
 * from the trophy and the constructor's counts, and adds the page to the container. The inflated
 * view is itself the page key, which isViewFromObject compares and destroyItem removes. A tap on
 * the page root passes the trophy to the listener given through setListener, which must be set
 * before any tap.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bridelia.net.R;
import com.bridelia.net.model.ChallengePageInfoModel;
import com.bridelia.net.utils.DisplayUtils;

import java.util.List;

public class TakeRewardAdapter extends PagerAdapter {


    private Context context;

    private List<ChallengePageInfoModel.TrophyObjectListBean> trophyList;

    private int itemCount;

    private double progress;

    private int scheduleWidth;
    private int totalCount, residueCount, capacity;

    @BindView(R.id.sdv_cover)
    SimpleDraweeView sdv_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    @BindView(R.id.tv_residueGroup)
    TextView tv_residueGroup;
    @BindView(R.id.tv_lottery)
    TextView tv_lottery;
    @BindView(R.id.rl_progress)
    RelativeLayout rl_progress;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    private TakeRewardAdapter.OnTrophyClickListener listener;

    public TakeRewardAdapter(Context context,
                             List<ChallengePageInfoModel.TrophyObjectListBean> trophyList,
                             double progress, int totalCount, int residueCount, int capacity) {
        this.context = context;
        this.trophyList = trophyList;
        this.progress = progress;
        this.totalCount = totalCount;
        this.residueCount = residueCount;
        this.capacity = capacity;
        // itemCount is fixed at 1 here and nothing changes it, so the pager shows exactly one page
        // whatever the list size.
        this.itemCount = 1;
    }

    @Override
    public int getCount() {
        return this.itemCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = View.inflate(context, R.layout.item_take_reward, null);
        // Binding into this adapter's own fields means each call overwrites them, so they refer to
        // the views of the most recently inflated page.
        ButterKnife.bind(this, view);

        // The position is ignored, and the list must hold at least one element or get(0) throws
        // IndexOutOfBoundsException.
        final ChallengePageInfoModel.TrophyObjectListBean trophy = trophyList.get(0);

        // progress is scaled by 223 and truncated toward zero before DisplayUtils.dpToPx turns it
        // into the width: 0.5 gives 111 and 1.0 gives 223.
        scheduleWidth = (int) (progress * 223);

        tv_schedule.getLayoutParams().width = DisplayUtils.dpToPx(context, scheduleWidth);
        // Setting the same params object back makes the view request a new layout, so the changed
        // width takes effect.
        tv_schedule.setLayoutParams(tv_schedule.getLayoutParams());

        rl_progress.setVisibility(View.VISIBLE);

        // A null or empty image string leaves the drawee as inflated.
        if (trophy.trophyImg != null && !trophy.trophyImg.equals("")) {
            sdv_cover.setImageURI(trophy.trophyImg);
        }

        tv_name.setText(trophy.trophyName);
        tv_size.setText("原价：" + trophy.trophyPrice);
        tv_price.setText("夺宝价：" + 0 + "元");

        // Shows remaining over total, so 3 and 10 give "3/10".
        tv_residueGroup.setText(residueCount + "/" + totalCount);

        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is not null-checked, so setListener must have run before the page is
                // tapped.
                listener.onTrophyClick(trophy);
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View that instantiateItem returned and added.
        container.removeView((View) object);
    }

    public void setListener(TakeRewardAdapter.OnTrophyClickListener listener) {
        this.listener = listener;
    }

    public interface OnTrophyClickListener {
        void onTrophyClick(ChallengePageInfoModel.TrophyObjectListBean trophy);
    }
}
