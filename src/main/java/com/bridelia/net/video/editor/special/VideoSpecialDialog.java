/*
 * Shows a dialog pinned to the bottom of the screen, without dimming, that has two tabs (filter
 * effects and time effects) over a ViewPager of two child fragments. getOrCreate returns the
 * dialog already registered under the class name, or builds a new cancelable one. onCreateView
 * sizes the window, binds the views and builds the pager. A tab click restyles both tab headers,
 * publishes a TrackType with the tab index on the event bus, and moves the pager to that index.
 */
package com.bridelia.net.video.editor.special;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.video.eventbus.EventManager;
import com.bridelia.net.video.timeline.TrackType;

import java.util.ArrayList;
import java.util.List;

public class VideoSpecialDialog extends DialogFragment {
    @BindView(R.id.viewPager_special)
    ViewPager viewPagerSpecial;
    @BindView(R.id.tv_filter_special)
    TextView tvFilterSpecial;
    @BindView(R.id.view_filter_special)
    View viewFilterSpecial;
    @BindView(R.id.lin_filter_special)
    LinearLayout linFilterSpecial;
    @BindView(R.id.tv_time_special)
    TextView tvTimeSpecial;
    @BindView(R.id.view_time_special)
    View viewTimeSpecial;
    @BindView(R.id.lin_time_special)
    LinearLayout linTimeSpecial;

    /**
     * Reuse only works when the dialog was added to the manager with the class name as its tag;
     * under any other tag the lookup misses and a new instance is built. A new instance gets the
     * no-title style with theme 0, so the style picks its default theme.
     */
    public static VideoSpecialDialog getOrCreate(Context context, FragmentManager manager) {

        String tag = VideoSpecialDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            VideoSpecialDialog dialog = (VideoSpecialDialog) Fragment.instantiate(
                    context, VideoSpecialDialog.class.getName());
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        } else {
            return (VideoSpecialDialog) fragment;
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The dialog already exists when onCreateView runs, so its window can be set up here; the
        // transparent background and zero decor padding let the layout reach the window edges.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A dimAmount of 0 leaves the screen behind undimmed; height is 35% of the screen height
        // truncated to int (for example 1920 px gives 672 px), and width fills the screen.
        lp.dimAmount = 0;
        lp.height = (int) (ScreenUtils.getScreenHeight((Context) getActivity()) * 0.35);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        StatusBarUtils.setupStatusBar(getActivity());

        View fragmentView = inflater.inflate(R.layout.dialog_video_special, container, false);

        ButterKnife.bind(this, fragmentView);

        // This must follow ButterKnife.bind, because setupViewPager uses the bound
        // viewPagerSpecial.
        setupViewPager();

        return fragmentView;
    }

    /**
     * Page order is fixed (0 is filter, 1 is time) and matches the indices onViewClick passes to
     * setCurrentItem and TrackType. The child fragment manager is used because the pages live
     * inside this fragment.
     */
    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FilterSpecialFragment());
        fragments.add(new TimeSpecialFragment());

        final SpecialPagerAdapter adapter = new SpecialPagerAdapter(getChildFragmentManager(), fragments);
        viewPagerSpecial.setAdapter(adapter);

    }

    @OnClick({R.id.lin_filter_special,
            R.id.lin_time_special})
    public void onViewClick(View view) {
        // The two branches mirror each other: the chosen tab turns white and shows its underline,
        // while the other turns gray and hides its underline with INVISIBLE, which keeps its space
        // in the layout.
        switch (view.getId()) {
            case R.id.lin_filter_special:
                tvFilterSpecial.setTextColor(getResources().getColor(R.color.white));
                tvTimeSpecial.setTextColor(getResources().getColor(R.color.text_gray));
                viewFilterSpecial.setVisibility(View.VISIBLE);
                viewTimeSpecial.setVisibility(View.INVISIBLE);
                EventManager.getInstance().publish(new TrackType(0));
                viewPagerSpecial.setCurrentItem(0);
                break;
            case R.id.lin_time_special:
                tvFilterSpecial.setTextColor(getResources().getColor(R.color.text_gray));
                tvTimeSpecial.setTextColor(getResources().getColor(R.color.white));
                viewFilterSpecial.setVisibility(View.INVISIBLE);
                viewTimeSpecial.setVisibility(View.VISIBLE);
                EventManager.getInstance().publish(new TrackType(1));
                viewPagerSpecial.setCurrentItem(1);
                break;
        }
    }

    /**
     * Holds the page list built in setupViewPager; getCount treats a null list as zero pages.
     */
    private class SpecialPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public SpecialPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles exist only for positions 0 and 1; every other position gets an empty string.
            switch (position) {
                case 0:
                    return "滤镜特效";
                case 1:
                    return "时间特效";
            }
            return "";
        }
    }


}
