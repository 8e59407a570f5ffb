/*
 * Shows a bottom-anchored dialog holding a horizontal strip of filter effects and turns a pick
 * into an Overlay event. getOrCreate returns the dialog already registered under the class name,
 * or a new untitled, cancelable one. onCreateView then styles the window, binds the list and fills
 * it through setupRecyclerView with an EffectFilterAdapter whose click listener is this dialog. A
 * selected row reaches onFilterSelected, which publishes the row's AudioMixParams and index on the
 * app event bus.
 */
package com.bridelia.net.video.editor.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridelia.net.R;
import com.bridelia.net.utils.ScreenUtils;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.EffectSource;
import com.bridelia.net.video.editor.common.FilterClickListener;
import com.bridelia.net.video.editor.common.SpacingItemDecoration;
import com.bridelia.net.video.timeline.Overlay;

public class VideoFilterDialog extends DialogFragment implements FilterClickListener {
    @BindView(R.id.effect_list_filter)
    RecyclerView effectListFilter;

    /**
     * The lookup only finds a dialog that was added under the class name as its tag. Callers
     * showing it should use that same tag so later calls reuse the instance. A new dialog is not
     * added to the manager here.
     */
    public static VideoFilterDialog getOrCreate(Context context, FragmentManager manager) {
        String tag = VideoFilterDialog.class.getName();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            VideoFilterDialog dialog = (VideoFilterDialog) VideoFilterDialog.instantiate(context, tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(true);
            return dialog;
        }
        return (VideoFilterDialog) fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window setup runs before inflation: transparent background, slide animation style,
        // bottom gravity, no decor padding and no dimming behind the dialog.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0;
        // Height is a fifth of the screen height, so a 1920 px screen gives 384 px, while the
        // width spans the screen.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight((Context) getActivity()) * 0.2);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        View view = inflater.inflate(R.layout.dialog_video_filter, container, false);
        ButterKnife.bind(this, view);

        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        effectListFilter.setLayoutManager(layoutManager);
        EffectFilterAdapter adapter = new EffectFilterAdapter(getContext());
        adapter.setClickListener(this);
        // setItems runs before setAdapter, so the adapter's first count already includes the null
        // none entry at position 0.
        adapter.setItems(EffectSource.getFilterEffects());
        effectListFilter.setAdapter(adapter);
        effectListFilter.addItemDecoration(new SpacingItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.dp10)));
    }

    @Override
    public boolean onFilterSelected(AudioMixParams src, int index) {
        com.bridelia.net.video.eventbus.EventManager.getInstance().publish(new Overlay.Builder()
                        .setSource(src)
                        .setIndex(index)
                        .build()
        );
        return true;
    }
}
