/*
 * Offers five time-effect buttons and reports the chosen one to an EditorCallback. The click
 * binding routes every button to onViewClick, which moves the selected state to the pressed button
 * and drops the press if ClickUtils reports a fast click. Otherwise it builds an AudioMixParams of
 * type TIME with the matching TimeEffectType and passes it to onTransitionSelected. The callback
 * must be set through setListener; without it the buttons still highlight but nothing is reported.
 */
package com.bridelia.net.video.editor.special;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aliyun.editor.TimeEffectType;
import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.AudioMixType;
import com.bridelia.net.video.editor.common.EditorCallback;

public class TimeSpecialFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.time_effect_none)
    ImageView timeEffectNone;
    @BindView(R.id.time_effect_resverse)
    ImageView timeEffectResverse;
    @BindView(R.id.time_effect_repeat_invert)
    ImageView timeEffectRepeatInvert;
    @BindView(R.id.time_effect_slow)
    ImageView timeEffectSlow;
    @BindView(R.id.time_effect_fast)
    ImageView timeEffectFast;

    /**
     * May stay null; each case checks it before building params.
     */
    public EditorCallback listener;
    /**
     * Never reassigned in this class, so every reported effect asks to keep the audio.
     */
    private boolean keepAudio = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onCreateView sets unbinder, and this runs only after a view was created.
        unbinder.unbind();
    }

    private void resetSelection() {
        timeEffectNone.setSelected(false);
        timeEffectSlow.setSelected(false);
        timeEffectResverse.setSelected(false);
        timeEffectRepeatInvert.setSelected(false);
        timeEffectFast.setSelected(false);
    }
    @OnClick({R.id.time_effect_none, R.id.time_effect_slow, R.id.time_effect_repeat_invert, R.id.time_effect_resverse, R.id.time_effect_fast})
    public void onViewClick(View v) {
        // The highlight changes before the fast-click check, so a suppressed press still moves the
        // selection even though no callback follows.
        resetSelection();
        v.setSelected(true);

        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.time_effect_none:
                if (listener != null) {
                    AudioMixParams src = new AudioMixParams();
                    src.type = AudioMixType.TIME;
                    // The none button sends TIME_EFFECT_TYPE_NONE and, like the others, still
                    // carries keepAudio.
                    src.timeEffectType = TimeEffectType.TIME_EFFECT_TYPE_NONE;
                    src.keepAudio = keepAudio;
                    listener.onTransitionSelected(src);
                }
                break;
            case R.id.time_effect_resverse:
                if (listener != null) {
                    AudioMixParams src = new AudioMixParams();
                    src.type = AudioMixType.TIME;
                    src.keepAudio = keepAudio;
                    src.timeEffectType = TimeEffectType.TIME_EFFECT_TYPE_INVERT;
                    listener.onTransitionSelected(src);
                }
                break;
            case R.id.time_effect_repeat_invert:
                if (listener != null) {
                    AudioMixParams src = new AudioMixParams();
                    src.type = AudioMixType.TIME;
                    src.keepAudio = keepAudio;
                    src.timeEffectType = TimeEffectType.TIME_EFFECT_TYPE_REPEAT;
                    listener.onTransitionSelected(src);
                }
                break;
            case R.id.time_effect_slow:
                if (listener != null) {
                    AudioMixParams src = new AudioMixParams();
                    src.type = AudioMixType.TIME;
                    src.timeEffectType = TimeEffectType.TIME_EFFECT_TYPE_RATE;
                    // Slow and fast share TIME_EFFECT_TYPE_RATE and differ only in rate: 0.5 here
                    // and 2 for the fast button. The other cases do not set rate.
                    src.rate = 0.5f;
                    src.keepAudio = keepAudio;
                    listener.onTransitionSelected(src);
                }
                break;
            case R.id.time_effect_fast:
                if (listener != null) {
                    AudioMixParams src = new AudioMixParams();
                    src.type = AudioMixType.TIME;
                    src.timeEffectType = TimeEffectType.TIME_EFFECT_TYPE_RATE;
                    src.rate = 2f;
                    src.keepAudio = keepAudio;
                    listener.onTransitionSelected(src);
                }
                break;
        }
    }

    public void setListener(EditorCallback callback) {
        listener = callback;
    }
}
