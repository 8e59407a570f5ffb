/*
 * Shows a dialog pinned to the bottom of the screen, with no dimming behind it and two seek bars:
 * one sets the volume of the video's own audio and one sets the volume of an added music track.
 * The starting values come from the fragment arguments, which are read when the view is created.
 * Each bar change writes a type and a volume into one AudioMixParams and passes it to the callback
 * given through setCallback. The finish button posts a RefreshEvent on the default EventBus and
 * dismisses the dialog, which is created non-cancelable.
 */
package com.bridelia.net.video.editor.audiomix;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.AudioMixType;
import com.bridelia.net.video.editor.common.EditorCallback;

import org.greenrobot.eventbus.EventBus;

//音量调节的dialog
public class VideoAudioVolumeDialog extends DialogFragment {
    @BindView(R.id.btn_finish)
    ImageView btnFinish;
    @BindView(R.id.seekBar_normal)
    SeekBar seekBarNormal;
    @BindView(R.id.seekBar_music)
    SeekBar seekBarMusic;
    @BindView(R.id.lin_volume)
    LinearLayout linVolume;
    /**
     * Starting volumes as read from the arguments; the normal value is shown inverted on its bar.
     */
    private int normalVolume;
    private int musicVolume;
    private boolean hasMusic = false;
    /**
     * One instance is reused for every change, so the callback receives the same object each time,
     * with its type and volume overwritten.
     */
    private AudioMixParams audioParams = new AudioMixParams();
    public EditorCallback callback;

    /**
     * Reuses a fragment already registered in the manager under this class name. Otherwise it
     * creates one by class name, with no title and not cancelable. A reused instance keeps
     * whatever state it already had.
     */
    public static VideoAudioVolumeDialog newInstance(Context context, FragmentManager manager) {
        final String tag = VideoAudioVolumeDialog.class.getName();

        Fragment instantiate = manager.findFragmentByTag(tag);

        if (instantiate == null) {
            instantiate = Fragment.instantiate(context, tag);
            ((DialogFragment) instantiate).setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            ((DialogFragment) instantiate).setCancelable(false);
        }
        return (VideoAudioVolumeDialog) instantiate;

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is pinned to the bottom at full width, with no decor padding and a dim amount
        // of zero.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0); // 消除边距
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.0f;// 去背景遮盖
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        StatusBarUtils.setStatusBar(getActivity());
        View view = inflater.inflate(R.layout.dialog_video_volume, container, false);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind so that the seek bar fields are already set.
        initSeekBars();
        return view;
    }

    private void initSeekBars() {

        // Missing keys fall back to Bundle defaults: false for the music flag and 0 for both
        // volumes.
        Bundle arguments = getArguments();
        if (arguments != null) {
            hasMusic = arguments.getBoolean("isHasMusic");
            normalVolume = arguments.getInt("mNormalVolume");
            musicVolume = arguments.getInt("mMusicVolume");

            // The normal bar runs in reverse. With a max of 100 and a volume of 30, the progress
            // is 70, and the listener below turns 70 back into 100 - 70 = 30.
            seekBarNormal.setProgress(seekBarNormal.getMax() - normalVolume);
            seekBarMusic.setProgress(musicVolume);
        }


        // Without music, the music bar is disabled and reset to 0.
        if (!hasMusic) {
            seekBarMusic.setClickable(false);
            seekBarMusic.setEnabled(false);
            seekBarMusic.setSelected(false);
            seekBarMusic.setFocusable(false);
            seekBarMusic.setProgress(0);

        }


        // The listeners are attached only after the initial setProgress calls, so restoring the
        // starting values does not notify the callback.
        seekBarNormal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (callback != null) {
                    audioParams.type = AudioMixType.VIDEO_AUDIO;
                    audioParams.volume = seekBarNormal.getMax() - progress;
                    callback.onTransitionSelected(audioParams);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        seekBarMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The music bar's progress is passed on unchanged as the AUDIO_MIX volume.
                if (callback != null) {
                    audioParams.type = AudioMixType.AUDIO_MIX;
                    audioParams.volume = progress;
                    callback.onTransitionSelected(audioParams);
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setCallback(EditorCallback callback) {
        this.callback = callback;
    }


    /**
     * Fast repeat clicks are ignored. Since the dialog is not cancelable, this button is the way
     * to close it.
     */
    @OnClick({R.id.btn_finish})
    public void onViewClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_finish:
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.needRefresh = true;
                EventBus.getDefault().post(refreshEvent);
                dismiss();
                break;
        }

    }


}
