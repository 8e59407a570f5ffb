/*
 * Starts playback of the video row most in view once a RecyclerView stops scrolling. The owner
 * feeds scroll-state changes into onScrollStateChanged and the visible child count into
 * updateVisibleRange. On idle, playVisibleVideo scans the attached children for the first player
 * view that is at least 70% on screen; if that player's state is 0 or 7, it posts an AutoPlayTask
 * 400 ms later on the Handler. The task checks the non-Wi-Fi preference and then either asks the
 * user or calls startPlayLogic. It also installs a VideoAllCallBack that reports the played
 * position through PositionListener once preparation finishes. Each new choice removes the
 * previously scheduled task first.
 */
package com.bridelia.net.fragment.circlefriends.circlefriend;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.bridelia.net.R;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.HttpLogger;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 类说明：视频自动播放
 */
public class CircleVideoAutoPlayer {


    /**
     * The share of a player's height that must be on screen before it is considered. See
     * getVisiblePercent.
     */
    public static final int MIN_VISIBLE_PERCENT = 70;
    private AutoPlayTask autoPlayTask;
    private PositionListener positionListener;

    private int playerViewId;
    /**
     * Built with the no-argument constructor, so tasks run on the Looper of the thread that
     * created this object.
     */
    private Handler handler = new Handler();

    /**
     * Only visibleCount bounds the scan in playVisibleVideo; firstVisible and lastVisible are only
     * written to the log.
     */
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;

    /**
     * When true, startPlayer skips the direct startPlayLogic call. The Wi-Fi dialog and the
     * callback setup still happen.
     */
    private boolean disabled = false;

    public interface PositionListener {
        void onPositionReady(int position);
    }

    public CircleVideoAutoPlayer(int playerViewId) {
        this.playerViewId = playerViewId;
    }

    /**
     * Dragging and settling are ignored; only the idle state triggers a scan.
     */
    public void onScrollStateChanged(RecyclerView rv, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleVideo(rv);
        }
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void updateVisibleRange(RecyclerView rv, int firstVisible, int lastVisible, int visibleCount) {
        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
        this.visibleCount = visibleCount;
    }

    /**
     * Walks layout-manager child indices 0 to visibleCount-1. These are attached views, not
     * adapter positions. Indices past the last attached child return null and are skipped.
     * Children without the player view, or below 70% visibility, are also skipped. The first child
     * that qualifies ends the scan even when its state is not 0 or 7, and in that case nothing is
     * scheduled.
     */
    void playVisibleVideo(RecyclerView rv) {
        if (rv == null) return;
        GSYBaseVideoPlayer gsyBaseVideoPlayer = null;
        boolean readyToPlay = false;

        HttpLogger.logWarn("firstVisible" + firstVisible + "lastVisible" + lastVisible + "visibleCount" + visibleCount);


        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        for (int i = 0; i < visibleCount; i++) {
            //找到正在轮到播放的视频, 此处可以写入自己的开始播放条件
            if (layoutManager.getChildAt(i) != null) {
                if (layoutManager.getChildAt(i).findViewById(playerViewId) != null) {
                    GSYBaseVideoPlayer candidate = (GSYBaseVideoPlayer) layoutManager.getChildAt(i).findViewById(playerViewId);

                    int visiblePercent = getVisiblePercent(candidate);
                    if (visiblePercent < MIN_VISIBLE_PERCENT) {
                        continue;
                    }

                    //只看第一个可见比例足够的播放器, 状态为 0 或 7 时才开始播放
                    gsyBaseVideoPlayer = candidate;
                    readyToPlay = candidate.getCurrentPlayer().getCurrentState() == 0
                            || candidate.getCurrentPlayer().getCurrentState() == 7;
                    break;
                }
            }
        }

        if (gsyBaseVideoPlayer == null || !readyToPlay) {
            return;
        }
        //同一个播放器只在未播放时重新安排播放
        if (autoPlayTask != null) {
            GSYBaseVideoPlayer tmpPlayer = autoPlayTask.player;
            handler.removeCallbacks(autoPlayTask);
            autoPlayTask = null;
            if (tmpPlayer == gsyBaseVideoPlayer) {
                HttpLogger.logWarn("MTAG", "tmpPlayer == gsyBaseVideoPlayer" + gsyBaseVideoPlayer.getCurrentState());
                if (readyToPlay) {
                    GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                    autoPlayTask = new AutoPlayTask((gsyBaseVideoPlayer));
                    handler.postDelayed(autoPlayTask, 400);
                }
                return;
            }
        }
        HttpLogger.logWarn("MTAG", "gsyBaseVideoPlayer" + gsyBaseVideoPlayer.getCurrentState());
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
        autoPlayTask = new AutoPlayTask((gsyBaseVideoPlayer));
        handler.postDelayed(autoPlayTask, 400);
        HttpLogger.logWarn("MTAG", "gsyBaseVideoPlayer" + gsyBaseVideoPlayer.getCurrentState());
    }

    /**
     * Returns the player of the last scheduled task, which stays set after the task has run. It is
     * null only before any task has been scheduled.
     */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        if (autoPlayTask != null) {
            return autoPlayTask.player;
        }
        return null;
    }

    /**
     * Uses the view's local visible rectangle. A positive top means the top is cut off, so the
     * remaining height counts. Otherwise, a bottom inside the view means the bottom is cut off.
     * Example: height 1000 with top 200 gives (800*100)/1000 = 80, enough to play. Top 0 with
     * bottom 600 gives 60, so the view is skipped. Integer division truncates, so 69.9 counts as
     * 69. A fully shown view returns 100, and one with no visible part returns 0.
     */
    public int getVisiblePercent(View v) {
        Rect r = new Rect();
        int percent = 0;
        v.getLocalVisibleRect(r);

        boolean localVisibleRect = v.getLocalVisibleRect(r);
        if (!localVisibleRect) return 0;

        int height = v.getHeight();

        HttpLogger.logWarn("view.getHeight" + v.getHeight() + "|||rect_top" + r.top + "|||rect_bottom" + r.bottom + "|||localVisibleRect" + localVisibleRect);


        if (r.top > 0) {
            percent = ((height - r.top) * 100) / height;
        } else if (r.bottom > 0 && r.bottom < height) {
            percent = (r.bottom * 100) / height;
        } else {
            percent = 100;
        }

        HttpLogger.logWarn("percents" + percent);
        return percent;
    }

    /**
     * 更新需要播放的视频
     */
    public void postAutoPlay() {
        // Posts the current task again after 400 ms without first removing an earlier posting of
        // it.
        handler.postDelayed(autoPlayTask, 400);
    }

    /**
     * Off Wi-Fi, with the non-Wi-Fi preference at 0, the user is asked first; otherwise playback
     * starts unless disabled. The callback is installed in every case, after the start call, and
     * replaces the one CircleFriendAdapter cleared.
     */
    private void startPlayer(final GSYBaseVideoPlayer view, Context context) {
        if (!CommonUtil.isWifiConnected(context) && AppPreferences.getNonWifiPlay(context) == 0) {
            showWifiDialog(view, context);
        } else if (!disabled) {
            view.startPlayLogic();
        }

        view.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onStartPrepared");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onPrepared");
                // Reports the position that CircleFriendAdapter gave this player through
                // setPlayPosition.
                if (positionListener != null) {
                    positionListener.onPositionReady(view.getPlayPosition());
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickStartIcon");
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickStartError");
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickStop");
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickStopFullscreen");
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickResume");
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickResumeFullscreen");
            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickSeekbar");
            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickSeekbarFullscreen");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onAutoComplete");
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onEnterFullscreen");
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onQuitFullscreen");
            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onQuitSmallWidget");
            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onEnterSmallWidget");
            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onTouchScreenSeekVolume");
            }


            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onTouchScreenSeekPosition");
            }


            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onTouchScreenSeekLight");
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onPlayError");
            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickStartThumb");
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickBlank");
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {
                HttpLogger.logWarn("MTAG", "onClickBlankFullscreen");
            }
        });

    }

    /**
     * With no network at all, only a toast is shown and nothing plays. Confirming stores 1, so
     * later non-Wi-Fi starts skip this dialog. Cancelling stores 0, so the dialog appears again
     * next time.
     */
    private void showWifiDialog(final GSYBaseVideoPlayer view, final Context context) {
        if (!NetworkUtils.isAvailable(context)) {
            Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppPreferences.setNonWifiPlay(context, 1);
                view.startPlayLogic();
            }
        });
        builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppPreferences.setNonWifiPlay(context, 0);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public PositionListener getPositionListener() {
        return positionListener;
    }

    public void setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * A delayed start for one player. The player it holds is what getCurrentPlayer returns.
     */
    private class AutoPlayTask implements Runnable {
        GSYBaseVideoPlayer player;

        public AutoPlayTask(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            // Uses the player's own Context for the Wi-Fi checks and the dialog.
            if (player != null) {
                startPlayer(player, player.getContext());
            }
        }
    }
}
