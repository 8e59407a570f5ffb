/*
 * Shows a full-screen, black, padding-free dialog with a ViewPager of pictures taken from the
 * "list" argument and opened at the "position" argument. Each page is a new ImageView that Glide
 * fills from the picture's url. A tap on it dismisses the dialog. newInstance reuses a viewer
 * already registered under the class name, and show refuses to add one that is already added, so
 * one viewer appears at a time.
 */
package com.bridelia.net.activity.circlefriend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.model.PhotoVideoModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a list of pictures: the arguments hold "list" (PhotoVideoModel, by url)
 * and "position", the picture shown first. Swipe to page, tap a picture to close.
 */
public class ShowIMGActivity extends DialogFragment {

    @BindView(R.id.viewPager_show_img)
    ViewPager viewPagerShowImg;

    /**
     * Filled from the arguments in onCreateView and read by the pager adapter for its count and
     * urls.
     */
    private final List<PhotoVideoModel> pictures = new ArrayList<>();

    public static ShowIMGActivity newInstance(Context context, FragmentManager fm) {
        String tag = ShowIMGActivity.class.getName();
        // Only a fragment added under this class name is reused; the tag given to show decides
        // what a later lookup finds.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment instanceof ShowIMGActivity) {
            return (ShowIMGActivity) fragment;
        }
        ShowIMGActivity dialog = new ShowIMGActivity();
        // Theme 0 leaves the default theme for the no-title style.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Removing the decor view's padding, together with MATCH_PARENT in both directions, lets
        // the pictures reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        View view = inflater.inflate(R.layout.activity_show_img, container, false);
        ButterKnife.bind(this, view);
        // Stays 0 when there are no arguments; getInt also gives 0 when "position" is absent.
        int position = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            // The list must have been put in the arguments as a Serializable list of
            // PhotoVideoModel for this cast to hold.
            List<PhotoVideoModel> list = (List<PhotoVideoModel>) bundle.getSerializable("list");
            if (list != null) {
                pictures.addAll(list);
            }
        }
        viewPagerShowImg.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page's view itself as its key, so a page matches
                // only its own view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(pictures.get(position).url).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                    }
                });
                // Added at full size before it is returned, as the pager expects of
                // instantiateItem.
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Called after the adapter is set so the page exists; the ViewPager limits the index to
        // the pages there are.
        viewPagerShowImg.setCurrentItem(position);
        return view;
    }

    /** Shows the viewer unless it is already added; allowStateLoss commits even after state is saved. */
    public void show(FragmentManager fm, String tag, boolean allowStateLoss) {
        // A viewer that is already added is not added again, so a repeated call does nothing.
        if (isAdded()) {
            return;
        }
        if (allowStateLoss) {
            // The commit goes through even after the host's state is saved; the dialog may be lost
            // if that state is restored.
            fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fm, tag);
        }
    }
}
