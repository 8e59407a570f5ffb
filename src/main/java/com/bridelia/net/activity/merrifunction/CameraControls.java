package com.bridelia.net.activity.merrifunction;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.picture.fragments.PhotoStyleFragment;
import com.bridelia.net.adapter.FilterAdapter2;
import com.bridelia.net.model.PhotoFilmPicModel;
import com.xw.repo.BubbleSeekBar;

import java.util.ArrayList;

/**
 * What the picture and the video camera share: the beauty filter strip, the level bars, the magic
 * styles in their panel, and the timer's countdown before a shot.
 */
final class CameraControls {
    /** The face SDK's filters by name; "origin" leaves the picture as it is. */
    static final String[] FILTER_NAMES = {"origin", "delta", "electric", "slowlived", "tokyo", "warm"};
    private static final String[] FILTER_LABELS = {"原图", "清新", "电光", "慢生活", "东京", "暖阳"};
    private static final int[] FILTER_ICONS = {R.mipmap.beauty_filter_origin, R.mipmap.beauty_filter_delta,
            R.mipmap.beauty_filter_electric, R.mipmap.beauty_filter_slowlived, R.mipmap.beauty_filter_tokyo,
            R.mipmap.beauty_filter_warm};
    private static final int COUNT_DOWN_SECONDS = 3;

    private CameraControls() {
    }

    /** Fills the strip with the filters; a tapped one is handed to listener by its position in FILTER_NAMES. */
    static void showFilters(RecyclerView list, FilterAdapter2.OnItemClickListener listener) {
        ArrayList<PhotoFilmPicModel> filters = new ArrayList<>();
        for (int i = 0; i < FILTER_NAMES.length; i++) {
            PhotoFilmPicModel filter = new PhotoFilmPicModel();
            filter.setCutIconId(FILTER_ICONS[i]);
            filter.setCutName(FILTER_LABELS[i]);
            filters.add(filter);
        }
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter2 adapter = new FilterAdapter2(list.getContext(), filters);
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
    }

    /** Puts the magic styles into their panel the first time it opens; they load from the server then. */
    static void showMagic(FragmentActivity activity, View panel) {
        if (activity.getSupportFragmentManager().findFragmentById(panel.getId()) == null) {
            activity.getSupportFragmentManager().beginTransaction().add(panel.getId(), new PhotoStyleFragment()).commitAllowingStateLoss();
        }
    }

    /** Shows 3, 2, 1 in view, a second each, then hides it and runs shot. */
    static void countDown(final TextView view, final Runnable shot) {
        view.setVisibility(View.VISIBLE);
        for (int i = 0; i <= COUNT_DOWN_SECONDS; i++) {
            final int left = COUNT_DOWN_SECONDS - i;
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (left > 0) {
                        view.setText(String.valueOf(left));
                    } else {
                        view.setVisibility(View.GONE);
                        shot.run();
                    }
                }
            }, i * 1000L);
        }
    }

    /** Hands a level the user moves on a bar to onLevel, with the bar's max. */
    abstract static class LevelListener implements BubbleSeekBar.OnProgressChangedListener {
        abstract void onLevel(int progress, int max);

        @Override
        public void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
            if (fromUser) {
                onLevel(progress, (int) bar.getMax());
            }
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bar, int progress, float progressFloat) {
        }

        @Override
        public void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser) {
        }
    }
}
