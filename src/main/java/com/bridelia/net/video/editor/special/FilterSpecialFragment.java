/*
 * Shows the special effects as a horizontal strip and turns three gestures on it into event-bus
 * events. onViewCreated builds an EffectFilterAdapter over EffectSource.getSpecialEffects and
 * registers this fragment for clicks, long clicks and touch releases. A click on the none entry at
 * index 0 publishes a Transition, and a long click on any real effect publishes a Clip2. Every
 * release or cancel publishes an Effect, so one press and hold can emit both Clip2 and Effect.
 * onDestroyView releases the view bindings and the adapter.
 */
package com.bridelia.net.video.editor.special;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridelia.net.R;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.EffectSource;
import com.bridelia.net.video.editor.common.FilterClickListener;
import com.bridelia.net.video.editor.common.FilterLongClickListener;
import com.bridelia.net.video.editor.common.FilterTouchListener;
import com.bridelia.net.video.editor.common.SpacingItemDecoration;
import com.bridelia.net.video.editor.filter.EffectFilterAdapter;
import com.bridelia.net.video.timeline.Clip2;
import com.bridelia.net.video.timeline.Effect;
import com.bridelia.net.video.timeline.Transition;

public class FilterSpecialFragment extends Fragment implements FilterClickListener, FilterLongClickListener, FilterTouchListener {
    Unbinder unbinder;
    @BindView(R.id.recycler_view_special_filter)
    RecyclerView recyclerViewSpecialFilter;

    /**
     * Held only between onViewCreated and onDestroyView.
     */
    private EffectFilterAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSpecialFilter.setLayoutManager(layoutManager);
        adapter = new EffectFilterAdapter(getContext());
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        adapter.setTouchListener(this);
        // Items are set before the adapter is attached, so index 0 is the null none entry in every
        // callback below.
        adapter.setItems(EffectSource.getSpecialEffects());
        recyclerViewSpecialFilter.setAdapter(adapter);
        recyclerViewSpecialFilter.addItemDecoration(new SpacingItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.dp10)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second call from reaching unbind again, which throws
        // once the bindings are cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        adapter = null;
    }

    @Override
    public boolean onFilterSelected(AudioMixParams src, int index) {
        // Only the none entry produces an event on click; picking a real effect just moves the
        // highlight. The adapter ignores the return value.
        if (index == 0) {
            com.bridelia.net.video.eventbus.EventManager.getInstance().publish(new Transition());
        }
        return false;
    }

    @Override
    public boolean onFilterLongClick(AudioMixParams params, int index) {
        // A long press on the none entry is skipped, since its params carry the null path from
        // index 0.
        if (index > 0) {
            com.bridelia.net.video.eventbus.EventManager.getInstance().publish(new Clip2.Builder()
                            .setSource(params)
                            .setIndex(index)
                            .build()
            );
        }
        return false;
    }

    @Override
    public void onFilterTouch(int type, int index, AudioMixParams params) {
        com.bridelia.net.video.eventbus.EventManager.getInstance().publish(new Effect.Builder()
                        .setSource(params)
                        .setIndex(index)
                        .build()
        );
    }
}
