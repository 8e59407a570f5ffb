/*
 * Tests that the music download dialog keeps and selects a song only when the whole file arrives.
 * Before each test, this class registers on the default EventBus and starts a loopback server that
 * answers every request with headers promising 8192 bytes, sends 100 zero bytes, and then closes
 * the connection. The download helper builds the dialog with a song model and waits for it to
 * finish. The assertions then check the toast, the selection events collected by onEvent, and the
 * file at the song's storage path. The second test shows that a retry after a cut-off fetches and
 * selects the complete song.
 */
package com.bridelia.net.activity.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridelia.net.BackendRule;
import com.bridelia.net.activity.video.music.MusicDownLoadDialog;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.DownLoadMusicModel;
import com.bridelia.net.utils.StoragePaths;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Downloading a song to choose it: only a whole download is kept and chosen. */
@RunWith(RobolectricTestRunner.class)
public class MusicDownLoadDialogTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The choices the download published. */
    public final List<RefreshEvent> chosen = new CopyOnWriteArrayList<>();

    /**
     * Opened in listen and closed in stop; closing it makes a blocked accept throw, which lets the
     * serving thread's loop end.
     */
    private ServerSocket cutOff;

    @Subscribe
    public void onEvent(RefreshEvent event) {
        // Only selection events are kept; any other RefreshEvent posted on the default bus during
        // a test is ignored.
        if (event.musicSelected || event.typeOneMusicSelected) {
            chosen.add(event);
        }
    }

    @Before
    public void listen() throws Exception {
        // Registered before any dialog is built so that no selection posted during a download is
        // missed; stop unregisters it again.
        EventBus.getDefault().register(this);
        // A server that promises 8192 bytes and closes the connection after the first 100.
        cutOff = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        Thread serve = new Thread(() -> {
            while (!cutOff.isClosed()) {
                try (Socket s = cutOff.accept()) {
                    InputStream in = s.getInputStream();
                    String head = "";
                    // Reads the request one byte at a time until the blank line that ends the HTTP
                    // headers, or until the stream ends; the request itself is otherwise ignored.
                    while (!head.endsWith("\r\n\r\n")) {
                        int c = in.read();
                        if (c < 0) break;
                        head += (char) c;
                    }
                    OutputStream out = s.getOutputStream();
                    // Content-Length says 8192 but only 100 body bytes follow, and
                    // try-with-resources then closes the socket, so the client sees the body end
                    // early.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: audio/mpeg\r\nContent-Length: 8192\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.write(new byte[100]);
                    out.flush();
                } catch (Exception e) {
                    // closed
                }
            }
        });
        // A daemon thread cannot keep the JVM running after the tests end.
        serve.setDaemon(true);
        serve.start();
    }

    @After
    public void stop() throws Exception {
        EventBus.getDefault().unregister(this);
        cutOff.close();
    }

    /** A download whose connection drops part way is reported as failed, and nothing is chosen or kept. */
    @Test
    public void aDownloadCutOffPartWayIsNotChosen() throws Exception {
        MusicDownLoadDialog dialog = download("http://127.0.0.1:" + cutOff.getLocalPort() + "/rain.mp3", "Rain");

        // The expected failure toast text shown when the download cannot complete.
        assertEquals("下载音乐失败,请检查网络", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isFinishing());
        assertTrue(chosen.isEmpty());
        // No partial file may be left under the song's name.
        assertFalse(new File(StoragePaths.getMusicPath("Rain")).exists());
    }

    /** After a download that was cut off, choosing the song again downloads it whole and chooses that. */
    @Test
    public void aDownloadAfterOneCutOffFetchesTheWholeSong() throws Exception {
        // The first download of Snow is cut off, leaving the state a retry must cope with; its
        // events are then dropped.
        download("http://127.0.0.1:" + cutOff.getLocalPort() + "/snow.mp3", "Snow");
        chosen.clear();
        byte[] song = new byte[8192];
        // Values run 1 to 251 and then repeat (index 250 gives 251, index 251 gives 1), so no byte
        // is zero and the 100 zero bytes from the cut-off server can never match.
        for (int i = 0; i < song.length; i++) song[i] = (byte) (i % 251 + 1);
        Files.write(new File(backend.folder(), "snow.mp3").toPath(), song);

        // The same song name is fetched again, this time from the base URL, whose folder now holds
        // the full file.
        download(ApiConfig.getBaseUrl() + "snow.mp3", "Snow");

        assertEquals(1, chosen.size());
        DownLoadMusicModel music = chosen.get(0).selectedMusic;
        assertEquals(StoragePaths.getMusicPath("Snow"), music.songPath);
        // The chosen path must hold all 8192 bytes, not the 100 from the cut-off attempt.
        assertArrayEquals(song, Files.readAllBytes(new File(music.songPath).toPath()));
    }

    /** Opens the download of url as the song name and waits until the dialog closes. */
    private static MusicDownLoadDialog download(String url, String name) throws Exception {
        DownLoadMusicModel music = new DownLoadMusicModel();
        music.musicUrl = url;
        music.musicName = name;
        music.musicSourceType = 1;
        MusicDownLoadDialog dialog = Robolectric.buildActivity(MusicDownLoadDialog.class,
                new Intent().putExtra("song", music)).setup().get();
        // Fails here if the dialog has not begun finishing within the timeout, so later assertions
        // never run against a dialog still downloading.
        assertTrue(BackendRule.awaitTicking(dialog::isFinishing, 10000));
        return dialog;
    }
}
