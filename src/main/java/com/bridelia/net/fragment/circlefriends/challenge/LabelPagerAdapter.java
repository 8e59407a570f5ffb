package com.bridelia.net.fragment.circlefriends.challenge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bridelia.net.model.LabelModel;

import java.util.List;

/**
 * The challenge tab's pages: one fragment per label, titled by the label's name. labels and
 * fragments are in the same order.
 */
public class LabelPagerAdapter extends FragmentPagerAdapter {

    private List<LabelModel.DataBean> labels;
    private List<Fragment> fragments;

    public LabelPagerAdapter(FragmentManager fm, List<LabelModel.DataBean> labels, List<Fragment> fragments) {
        super(fm);
        this.labels = labels;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labels.get(position).lable;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
