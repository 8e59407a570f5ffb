/*
 * Builds a tabbed pager of sticker styles from a server list of types. Once the host activity
 * exists, it asks ApiService for every type off the main thread and handles the reply on the main
 * thread. The reply refills the shared types list, and a fresh FragmentPagerAdapter builds one
 * child page per entry. The TabLayout then takes each tab's label from the pager's page titles.
 */
package com.bridelia.net.activity.picture.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bridelia.net.R;
import com.bridelia.net.api.ApiClient;
import com.bridelia.net.api.ApiService;
import com.bridelia.net.fragment.BaseFragment;
import com.bridelia.net.model.QueryAllMagicTypeModel;
import com.bridelia.net.observer.ResultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * The magic sticker panel: loads every sticker type and shows one MagicStyleFragment page per
 * type under a tab of its name.
 */
public class PhotoStyleFragment extends BaseFragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The adapter reads this list for its count, pages and titles. It is the only copy the pager
     * sees and is replaced as a whole on each reply.
     */
    private final List<QueryAllMagicTypeModel.MagicDataType> types = new ArrayList<>();

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_style, container, false);
        tabLayout = view.findViewById(R.id.tl_magic_type);
        viewPager = view.findViewById(R.id.vp_magic);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the request on the io scheduler and delivers the result on the Android main thread,
        // so showTypes may touch views.
        ApiClient.getInstance().create(ApiService.class)
                .queryAllMagicType()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<QueryAllMagicTypeModel>() {
                    @Override
                    public void handleNext(QueryAllMagicTypeModel model) {
                        // A reply that fails or lacks data or list is dropped and leaves the pager
                        // empty. isAdded skips a reply that arrives after the fragment has left
                        // its activity, when getChildFragmentManager could no longer be used.
                        if (model.success && model.data != null && model.data.list != null && isAdded()) {
                            showTypes(model.data.list);
                        }
                    }
                });
    }

    private void showTypes(List<QueryAllMagicTypeModel.MagicDataType> list) {
        // Clears the list before adding, so a second reply replaces the types rather than adding
        // to them.
        types.clear();
        types.addAll(list);
        // Uses the child fragment manager because the pages live inside this fragment, not
        // directly in the activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its index and its type, so page 2 shows the third type in the
                // list.
                return new MagicStyleFragment(position, types.get(position));
            }

            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return types.get(position).typeName;
            }
        });
        // Builds one tab per page from getPageTitle, which is each type's typeName.
        tabLayout.setupWithViewPager(viewPager);
    }
}
