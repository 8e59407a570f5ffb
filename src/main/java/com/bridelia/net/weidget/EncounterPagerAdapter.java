/*
 * Pager adapter that inflates one avatar page per EncounterBody and loads its headImgUrl into the
 * round avatar with Glide at high priority. The avatar is 200 by 200 on the page whose position
 * equals selectedIndex and 100 by 100 elsewhere. Each page view is also its key object, so
 * isViewFromObject compares identity and destroyItem removes that same view. Sizes are set only in
 * instantiateItem, so changing selectedIndex affects only pages created afterwards.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bridelia.net.R;
import com.bridelia.net.view.CircleImageView;
import com.bridelia.net.model.EncounterPersonModel;

import java.util.List;

public class EncounterPagerAdapter extends PagerAdapter {


    private Context context;

    /**
     * -1 matches no position, so every page starts with the small avatar.
     */
    private int selectedIndex = -1;

    /**
     * Replaced on every instantiateItem call, so it holds only the most recently created page.
     */
    private PagerViewHolder viewHolder;

    private List<EncounterPersonModel.EncounterBody> encounterBodies;

    public EncounterPagerAdapter(List<EncounterPersonModel.EncounterBody> encounterBodies, Context context) {

        this.encounterBodies = encounterBodies;

        this.context = context;

    }


    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return encounterBodies.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with no parent, so the layout root's own layout attributes are not applied
        // here; the container supplies defaults on addView.
        View viewPager = LayoutInflater.from(context).inflate(R.layout.item_view_userurl, null);
        viewHolder = new PagerViewHolder(viewPager);

        EncounterPersonModel.EncounterBody encounterBody = encounterBodies.get(position);

        Glide.with(context).load(encounterBody.headImgUrl)
                .priority(Priority.HIGH)
                .into(viewHolder.avatarImage);

        // Sizes are raw pixel values written straight into the existing layout params before the
        // view is added.
        if (selectedIndex == position) {
            viewHolder.avatarImage.getLayoutParams().height = 200;
            viewHolder.avatarImage.getLayoutParams().width = 200;
        } else {
            viewHolder.avatarImage.getLayoutParams().height = 100;
            viewHolder.avatarImage.getLayoutParams().width = 100;
        }

        container.addView(viewPager);

        return viewPager;
    }

    class PagerViewHolder {

        public CircleImageView avatarImage;

        public PagerViewHolder(View itemView) {

            avatarImage = itemView.findViewById(R.id.meat_ico);
        }

    }


}
