/*
 * Tests the music-picking screen and its tabs. The cases cover: a local song returning its model
 * through the activity result; hot-tab rows fitting a phone screen; search handing over local
 * songs only from the local tab; a download selection posted on EventBus answering the caller; and
 * repeated or abandoned taps on collected songs leaving no player playing. Each test signs in,
 * builds the activity with an activityId extra, and finds its tab fragments through the support
 * fragment manager. Running work is detected through Thread.getAllStackTraces, counting a thread
 * while any of its frames belongs to a nested class of the activity or of MusicCollectFragment.
 * ShadowMediaPlayer hooks record every player created and can hold Rain's preparation on a latch.
 */
package com.bridelia.net.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.activity.video.music.MusicCollectFragment;
import com.bridelia.net.activity.video.music.MusicFragment;
import com.bridelia.net.activity.video.music.MusicHotFragment;
import com.bridelia.net.activity.video.music.MusicSeachActivity;
import com.bridelia.net.activity.video.music.VideoMusicActivity;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.model.ListSongModel;
import com.bridelia.net.model.Song;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Choosing a song on the music screen answers its caller with the chosen song's model. */
@RunWith(RobolectricTestRunner.class)
public class VideoMusicActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        // Runs before each test so every screen is built signed in.
        BackendRule.signIn("m3", null);
    }

    @Test
    public void choosingALocalSongReturnsItsModel() {
        VideoMusicActivity activity = Robolectric.buildActivity(VideoMusicActivity.class,
                new Intent().putExtra("activityId", 7)).setup().get();
        // Drains pending main-thread work so the tab fragments are attached before they are
        // searched.
        ShadowLooper.idleMainLooper();
        MusicFragment local = null;
        // The last MusicFragment found is used; if none is attached, local stays null and the test
        // fails at the clear below.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicFragment) local = (MusicFragment) f;
        }
        Song song = new Song();
        song.fileUrl = "/sdcard/Music/rain.mp3";
        song.fileName = "rain.mp3";
        song.duration = 65000;
        song.size = 2048;
        local.songs.clear();
        local.songs.add(song);

        // The expected result keeps the file URL as the path and drops the extension from the
        // name: "rain.mp3" becomes "rain".
        local.onItemClick(0);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isHasMusic", false));
        DownLoadMusicModel model = (DownLoadMusicModel) result.getSerializableExtra("musicModel");
        assertEquals("/sdcard/Music/rain.mp3", model.songPath);
        assertEquals("rain", model.musicName);
        assertEquals("本地音乐", model.musicSource);
    }

    /** On a phone's screen a song row is a row: both songs of the hot page show on the first screen. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void twoSongRowsShowOnTheFirstScreen() throws Exception {
        // Two songs for the hot tab; their covers point at the loopback address, so image loading
        // reaches no outside host.
        backend.reply("musicList", "{\"success\":true,\"data\":{\"musicInfoMapList\":["
                + "{\"id\":11,\"musicName\":\"Rain\",\"singerName\":\"Ann\",\"musicTime\":\"00:28\",\"cover\":\"http://127.0.0.1/a.jpg\"},"
                + "{\"id\":12,\"musicName\":\"Sun\",\"singerName\":\"Bob\",\"musicTime\":\"01:05\",\"cover\":\"http://127.0.0.1/b.jpg\"}]}}");
        VideoMusicActivity activity = Robolectric.buildActivity(VideoMusicActivity.class,
                new Intent().putExtra("activityId", 7)).setup().get();
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand the found list back.
        RecyclerView[] list = new RecyclerView[1];
        BackendRule.awaitTicking(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof MusicHotFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler_view_music);
            }
            // Waits until both rows are attached and the second has a laid-out height; the wait's
            // result is not asserted, so a timeout shows up in the row checks below.
            return list[0] != null && list[0].getChildCount() == 2 && list[0].getChildAt(1).getHeight() > 0;
        }, 5000);

        // The decor view's height is the window height that both rows must fit within.
        int window = activity.getWindow().getDecorView().getHeight();
        for (int i = 0; i < 2; i++) {
            View row = list[0].getChildAt(i);
            int[] at = new int[2];
            row.getLocationInWindow(at);
            // A row passes when its window top plus its height is at most the window height; for
            // example, a row at 600 with height 200 fits a window of 1800.
            assertTrue("row " + i + " at " + at[1] + "+" + row.getHeight() + " of " + window,
                    row.getHeight() > 0 && at[1] + row.getHeight() <= window);
        }
    }

    /** Search on the local tab hands the search page the local songs. */
    @Test
    public void searchOnTheLocalTabHandsOverTheLocalSongs() throws Exception {
        // Page 3 is the local tab, which holds the one song put in by withOneLocalSong.
        ListSongModel handed = searchOnTab(3);
        assertEquals(1, handed.songs.size());
        assertEquals("rain.mp3", handed.songs.get(0).fileName);
    }

    /** Search on the hot tab does not hand over the local songs. */
    @Test
    public void searchOnTheHotTabHandsOverNoLocalSongs() throws Exception {
        // From the hot tab the handed list has no songs field at all, not an empty one.
        assertNull(searchOnTab(0).songs);
    }

    /** With one local song, taps search on the given tab and reads the list the search page is handed. */
    private ListSongModel searchOnTab(int page) throws Exception {
        VideoMusicActivity activity = withOneLocalSong();
        ((ViewPager) activity.findViewById(R.id.viewPager_music)).setCurrentItem(page);

        // Pauses over a second before clicking, as the other screen tests here do, so the tap is
        // not dropped as too quick after another.
        Thread.sleep(1100);
        activity.findViewById(R.id.rel_search).performClick();
        // Runs the click's main-thread work so the started search activity is recorded.
        ShadowLooper.idleMainLooper();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicSeachActivity.class.getName(), search.getComponent().getClassName());
        // The search page receives the songs as Gson JSON in the listSong extra, which is parsed
        // back here.
        return new Gson().fromJson(search.getStringExtra("listSong"), ListSongModel.class);
    }

    /** A song chosen through a download answers the caller, and the thread that answers it then ends. */
    @Test
    public void aDownloadedSongAnswersTheCallerAndItsThreadEnds() throws Exception {
        VideoMusicActivity activity = Robolectric.buildActivity(VideoMusicActivity.class,
                new Intent().putExtra("activityId", 7)).setup().get();
        ShadowLooper.idleMainLooper();
        DownLoadMusicModel music = new DownLoadMusicModel();
        music.musicName = "Rain";
        music.songPath = "/sdcard/BrideLia/music/Rain.mp3";
        RefreshEvent event = new RefreshEvent();
        event.musicSelected = true;
        event.selectedMusic = music;

        // Posted on the default bus as a completed download would post it, with no download
        // actually taking place.
        EventBus.getDefault().post(event);

        assertTrue(BackendRule.await(activity::isFinishing, 5000));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Rain", ((DownLoadMusicModel) result.getSerializableExtra("musicModel")).musicName);
        // After the caller is answered, every thread running code from a nested class of the
        // activity must end within 3000.
        assertTrue("a thread of the music screen is still running",
                BackendRule.await(() -> !musicScreenThreadRuns(), 3000));
    }

    private static boolean musicScreenThreadRuns() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // The "$" prefix matches nested and anonymous classes of the activity, but not
                // frames from the activity's own methods.
                if (frame.getClassName().startsWith(VideoMusicActivity.class.getName() + "$")) return true;
            }
        }
        return false;
    }

    /** A second tap on a collected song that is still preparing stops it once it plays. */
    @Test
    public void aSecondTapOnACollectedSongStillPreparingStopsIt() throws Exception {
        // Rain's preparation blocks on this latch until the test counts it down.
        CountDownLatch fetched = new CountDownLatch(1);
        List<MediaPlayer> players = playersMade();
        MusicCollectFragment collected = collected(onTheCollectedTab(fetched).get());

        tap(collected, "Rain");
        tap(collected, "Rain");
        // Gives the second tap up to a second to settle before Rain's preparation is released; the
        // wait itself is not asserted.
        BackendRule.await(() -> collectedTapsRunning() < 2, 1000);
        fetched.countDown();

        // Once preparation is released, every tap thread must end and no player made during the
        // test may be playing.
        assertTrue(BackendRule.await(() -> collectedTapsRunning() == 0, 3000));
        assertEquals(0, playing(players));
    }

    /** Closing the screen while one collected song prepares and another is tapped leaves no song playing. */
    @Test
    public void closingTheScreenWhileACollectedSongPreparesLeavesNothingPlaying() throws Exception {
        CountDownLatch fetched = new CountDownLatch(1);
        List<MediaPlayer> players = playersMade();
        ActivityController<VideoMusicActivity> screen = onTheCollectedTab(fetched);
        MusicCollectFragment collected = collected(screen.get());

        tap(collected, "Rain");
        tap(collected, "Snow");
        // The screen is torn down while Rain is still preparing and Snow has been tapped; only
        // afterwards is Rain's preparation released.
        screen.pause().stop().destroy();
        fetched.countDown();

        assertTrue(BackendRule.await(() -> collectedTapsRunning() == 0, 3000));
        assertEquals(0, playing(players));
    }

    /** The music screen on its collected tab listing Rain and Snow; Rain's source is fetched once fetched counts down. */
    private ActivityController<VideoMusicActivity> onTheCollectedTab(CountDownLatch fetched) throws Exception {
        backend.reply("collectedMusicList", "{\"success\":true,\"data\":{\"musicInfoMapList\":["
                + "{\"id\":1,\"musicName\":\"Rain\",\"musicUrl\":\"http://127.0.0.1/rain.mp3\"},"
                + "{\"id\":2,\"musicName\":\"Snow\",\"musicUrl\":\"http://127.0.0.1/snow.mp3\"}]}}");
        // The provider is asked for each data source; only Rain's URL waits on the latch, and
        // every other source gets a default MediaInfo at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                if (source.equals(DataSource.toDataSource("http://127.0.0.1/rain.mp3"))) fetched.await();
            } catch (InterruptedException e) {
                // Rethrown unchecked because the provider lambda cannot throw
                // InterruptedException.
                throw new IllegalStateException(e);
            }
            return new ShadowMediaPlayer.MediaInfo();
        });
        ActivityController<VideoMusicActivity> screen = Robolectric.buildActivity(VideoMusicActivity.class,
                new Intent().putExtra("activityId", 7)).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewPager_music)).setCurrentItem(2);
        // The Snow row appearing shows the two-song reply has been bound into rows.
        assertTrue(BackendRule.awaitTicking(() -> BackendRule.findText(collected(screen.get()).getView(), R.id.tv_music_name, "Snow") != null, 5000));
        return screen;
    }

    private static MusicCollectFragment collected(VideoMusicActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first collected fragment, or null when none is attached.
            if (f instanceof MusicCollectFragment) return (MusicCollectFragment) f;
        }
        return null;
    }

    /** Taps the collected row that shows name. */
    private static void tap(MusicCollectFragment collected, String name) {
        View v = BackendRule.findText(collected.getView(), R.id.tv_music_name, name);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Every media player made from now on. */
    private static List<MediaPlayer> playersMade() {
        // A synchronized list because players may be created on tap threads; playing iterates it
        // while holding its lock, as Collections.synchronizedList requires for iteration.
        List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    private static int playing(List<MediaPlayer> players) {
        int n = 0;
        synchronized (players) {
            for (MediaPlayer p : players) {
                if (p.isPlaying()) n++;
            }
        }
        return n;
    }

    /** The threads still playing a tap on the collected tab. */
    private static int collectedTapsRunning() {
        int n = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // The break counts each thread once, even if several of its frames match.
                if (frame.getClassName().startsWith(MusicCollectFragment.class.getName() + "$")) {
                    n++;
                    break;
                }
            }
        }
        return n;
    }

    /** The music screen with its local list holding the one song rain.mp3. */
    private static VideoMusicActivity withOneLocalSong() {
        VideoMusicActivity activity = Robolectric.buildActivity(VideoMusicActivity.class,
                new Intent().putExtra("activityId", 7)).setup().get();
        ShadowLooper.idleMainLooper();
        // Every MusicFragment attached gets its songs replaced by the one rain.mp3 entry.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicFragment) {
                Song song = new Song();
                song.fileUrl = "/sdcard/Music/rain.mp3";
                song.fileName = "rain.mp3";
                ((MusicFragment) f).songs.clear();
                ((MusicFragment) f).songs.add(song);
            }
        }
        return activity;
    }
}
