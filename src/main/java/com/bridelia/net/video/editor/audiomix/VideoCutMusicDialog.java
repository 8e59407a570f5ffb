/*
 * Shows a dialog pinned to the bottom of the screen, where the user scrolls a horizontal strip to
 * choose where a clip the length of the video starts within a music track. initArgs reads the file
 * name, song path and video length from the arguments and measures the track with a MediaPlayer.
 * It then calls setupRecycler, which splits the strip into segments and turns each scroll offset
 * into a start time in milliseconds. Each scroll builds a CUT_MUSIC AudioMixParams and passes it
 * to the callback, so setCallback must be called before the user scrolls. The lifecycle methods
 * pause, resume and release the strip's scrolling, and the finish button posts a RefreshEvent and
 * dismisses the dialog.
 */
package com.bridelia.net.video.editor.audiomix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridelia.net.R;
import com.bridelia.net.activity.video.utils.CustomCutMusicItemView;
import com.bridelia.net.activity.video.utils.CustomLinearLayoutManager;
import com.bridelia.net.activity.video.utils.CutMusicAdapter;
import com.bridelia.net.activity.video.utils.CutMusicRecycleView;
import com.bridelia.net.activity.video.utils.ScreenUtils;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.StatusBarUtils;
import com.bridelia.net.utils.TimeUtils;
import com.bridelia.net.video.editor.common.AudioMixParams;
import com.bridelia.net.video.editor.common.AudioMixType;
import com.bridelia.net.video.editor.common.EditorCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//剪切音乐的dialog
public class VideoCutMusicDialog extends DialogFragment {

    @BindView(R.id.btn_finish)
    ImageView btnFinish;
    @BindView(R.id.tv_cut_time)
    TextView tvCutTime;
    @BindView(R.id.recycler_view_cut_music)
    CutMusicRecycleView recyclerViewCutMusic;
    @BindView(R.id.rel_cut_music)
    RelativeLayout relCutMusic;
    private CutMusicAdapter adapter;
    CustomLinearLayoutManager layoutManager;
    /**
     * A raw list of Integer flags, one per segment: 1 for segments before the current position and
     * 0 for the rest.
     */
    List cutFlags;
    /**
     * The number of strip items: the longer length divided by the shorter one, rounded up.
     */
    private int segmentCount;
    private String fileName;
    private String songPath;
    /**
     * Static, so every instance shares it; initArgs overwrites it in milliseconds from the
     * arguments.
     */
    public static long videoTime = 15 * 1000L;//视频总时长

    /**
     * Defaults to 48000 ms, a value that is kept when the track cannot be measured.
     */
    long musicDuration = 3 * 16 * 1000;//音乐时长


    private EditorCallback callback;
    /**
     * The scroll offset in pixels: one screen width for each item already passed, plus the offset
     * within the current item.
     */
    private int cutOffset = 0;//偏移量


    /**
     * Reuses a fragment registered under this class name, or creates a new one by class name with
     * no title and not cancelable.
     */
    public static VideoCutMusicDialog newInstance(Context context, FragmentManager manager) {
        final String tag = VideoCutMusicDialog.class.getName();

        Fragment instantiate = manager.findFragmentByTag(tag);

        if (instantiate == null) {
            instantiate = Fragment.instantiate(context, tag);
            ((DialogFragment) instantiate).setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            ((DialogFragment) instantiate).setCancelable(false);
        }
        return (VideoCutMusicDialog) instantiate;

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        View view = inflater.inflate(R.layout.dialog_cut_music, container, false);
        ButterKnife.bind(this, view);
        // initArgs ends by calling setupRecycler, so the strip is built during onCreateView, after
        // binding.
        initArgs();
        return view;
    }

    @SuppressLint("NewApi")
    private void setupRecycler() {

        // Rounds the longer length over the shorter one up to a whole count. 48000 ms of music
        // over a 15000 ms video gives 3 with a remainder, so 4. 10000 ms of music under a 15000 ms
        // video gives 1 with a remainder, so 2.
        if (musicDuration >= videoTime) {
            boolean b = musicDuration % videoTime > 0;
            segmentCount = (int) (musicDuration / videoTime) + (b ? 1 : 0);
        } else {

            boolean b = videoTime % musicDuration > 0;
            segmentCount = (int) (videoTime / musicDuration) + (b ? 1 : 0);

        }
        initCutFlags(segmentCount);
        recyclerViewCutMusic.setTotalMusic(videoTime);
        adapter = new CutMusicAdapter(getContext(), cutFlags, recyclerViewCutMusic);
        layoutManager = new CustomLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCutMusic.setLayoutManager(layoutManager);
        recyclerViewCutMusic.setAdapter(adapter);
        recyclerViewCutMusic.setLinearLayoutManager(layoutManager);
        recyclerViewCutMusic.setTotalSSS(0);
        // The part of the music past the last full video length, converted to pixels at one screen
        // width per video length. 3000 ms with a 1080 px screen and a 15000 ms video gives 3000 *
        // 1080 / 15000 = 216.
        long remainder = musicDuration % videoTime;
        recyclerViewCutMusic.setYushu((int) (remainder * ScreenUtils.getScreenWidth(getContext()) / videoTime));
        recyclerViewCutMusic.setmScrollChangedListener(new CutMusicRecycleView.ScrollListener() {

            @Override
            public void onScrolled(int scrollStatus, int widght, int position) {

                cutOffset = ScreenUtils.getScreenWidth(getActivity()) * position + widght;
                // Maps the pixel offset onto the track. The denominator is the strip width:
                // segmentCount screen widths minus the remainder in pixels, with videoTime first
                // cut to whole seconds. With 1080 px, 4 segments, 48000 ms of music and a 15000 ms
                // video, it is 4320 - 216 = 4104. One full screen (offset 1080) then gives 48000 *
                // 1080 / 4104 = 12631 ms after integer division.
                long scrollTime = musicDuration * cutOffset / (ScreenUtils.getScreenWidth(getActivity()) * segmentCount - musicDuration % videoTime * ScreenUtils.getScreenWidth(getActivity()) / (videoTime / 1000) / 1000);
                String realTime = TimeUtils.formatTime(scrollTime);
                tvCutTime.setText("从当前" + realTime + "秒开始");
                //更新裁剪后的音频
                AudioMixParams audioParams = new AudioMixParams();
                // The id is the hash of the file name, or 0 when there is no name.
                audioParams.id = fileName == null ? 0 : fileName.hashCode();
                audioParams.type = AudioMixType.CUT_MUSIC;
                audioParams.setPath(songPath);
                audioParams.volume = 100;
                try {
                    // The chosen window spans exactly one video length, starting at the scroll
                    // time.
                    audioParams.startTime = scrollTime;
                    audioParams.endTime = videoTime + scrollTime;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onTransitionSelected(audioParams);
                HttpLogger.log("scrollStatus==" + scrollStatus + "  widght==" + widght + "  position==" + position + "  scrollTime==" + scrollTime);


            }

            @Override
            public void onStatusChanged(int position) {

                // Marks every segment before the position as 1 and the rest as 0. Position 2 with
                // 4 segments gives [1, 1, 0, 0].
                int s = cutFlags.size();
                for (int i = 0; i < s; i++) {
                    if (i < position) {
                        cutFlags.set(i, 1);
                    } else {
                        cutFlags.set(i, 0);
                    }
                }
                adapter.notifyItemsChanged();
            }


        });

        Log.e("1234", "第一个view：  " + (adapter.getFirstItemView() != null));

        // Animates the first item's srcW from 0 to its width over videoTime milliseconds. This
        // happens only if the adapter already has a first item view at this point.
        if (adapter != null && adapter.getFirstItemView() != null) {
            CustomCutMusicItemView firstItemView = adapter.getFirstItemView();
            recyclerViewCutMusic.createWidthAnimator(firstItemView, "srcW", 0, firstItemView.getWidth(), videoTime).start();
        }

        // The insets listener only logs whether the first item view exists and returns the insets
        // unchanged.
        recyclerViewCutMusic.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {

            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                Log.e("1234", "第一个view：  " + (adapter.getFirstItemView() != null));
                return insets;
            }
        });

    }

    private void initArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            fileName = arguments.getString("fileName");
            songPath = arguments.getString("songPath");
            // videoTime arrives as a string, and a missing or non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            videoTime = Long.parseLong(arguments.getString("videoTime"));
            // The player is used only to read the duration and is released in finally whether
            // prepare succeeds or not. On IOException, musicDuration keeps its previous value.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(songPath);
                mediaPlayer.prepare();
                musicDuration = mediaPlayer.getDuration();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
            }

        }
        // Runs even without arguments, using the default lengths.
        setupRecycler();
    }


    protected void initCutFlags(int size) {
        // Every segment starts unmarked.
        cutFlags = new ArrayList();
        for (int i = 0; i < size; i++)
            cutFlags.add(0);
    }

    @SuppressLint("NewApi")
    private void pauseAnimation() {
        if (recyclerViewCutMusic != null) {
            recyclerViewCutMusic.pauseScroll();
            recyclerViewCutMusic.setAnimaPause(true);
        }
    }

    private void resumeAnimation() {
        if (recyclerViewCutMusic != null) {
            recyclerViewCutMusic.resumeScroll();
        }
    }

    @SuppressLint("NewApi")
    private void releaseAnimation() {
        if (recyclerViewCutMusic != null) {
            recyclerViewCutMusic.releaseScroll();
        }
    }

    public void setCallback(EditorCallback callback) {
        this.callback = callback;
    }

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

    /**
     * Scrolling follows the fragment lifecycle: it is paused in onPause, resumed in onResume and
     * released in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAnimation();
    }


}
