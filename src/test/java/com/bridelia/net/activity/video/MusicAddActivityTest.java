package com.bridelia.net.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.music.MusicAddActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Uploading an original song: the fields filled from the pickers, the cover, and the upload. */
@RunWith(RobolectricTestRunner.class)
public class MusicAddActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void signIn() {
        BackendRule.signIn("m3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A failed file upload closes the progress dialog and says so, and the screen goes on working. */
    @Test
    public void aFailedUploadClosesTheDialogAndSaysSo() throws Exception {
        backend.reply("addMusicInfo", "{\"success\":true,\"data\":{\"realName\":\"Ann\",\"musicTypeList\":[]}}");
        backend.reply("uploadAccount", "{\"success\":true,\"data\":{\"access\":\"a\",\"secret\":\"s\",\"securitytoken\":\"t\"}}");
        MusicAddActivity activity = Robolectric.buildActivity(MusicAddActivity.class).setup().get();
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_music_author, "Ann"));
        answer(activity, R.id.rel_music_name, new Intent().putExtra("NAME", "Rain"));
        answer(activity, R.id.rel_music_style, new Intent().putExtra("musicType", "Pop").putExtra("musicTypeId", "1")
                .putExtra("musicLabel", "Calm").putExtra("musicLabelId", "2"));
        File song = new File(backend.folder(), "rain.mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        answer(activity, R.id.rel_music_file, new Intent().putExtra("FileUrl", song.getPath()).putExtra("FileName", "rain.mp3")
                .putExtra("musicTime", "00:03").putExtra("musicSize", "3B").putExtra("musicSinger", "Ann"));
        pickCover(activity);
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_music_cover, "已上传"));

        // The store has no answer for the upload, so the first file upload fails. Should the main
        // thread still be in a message loop of the error's own after 15 s, that loop is told its
        // queue is quitting, so that it returns and the case ends, and fails.
        AtomicBoolean stuck = new AtomicBoolean();
        Handler main = new Handler(Looper.getMainLooper());
        Thread watch = new Thread(() -> {
            try {
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                return;
            }
            stuck.set(true);
            main.post(() -> {
                try {
                    Field quitting = MessageQueue.class.getDeclaredField("mQuitting");
                    quitting.setAccessible(true);
                    quitting.setBoolean(Looper.myQueue(), true);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        });
        watch.start();
        try {
            tap(activity.findViewById(R.id.rel_complete));
            BackendRule.await(() -> "上传失败，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000);
        } finally {
            watch.interrupt();
        }
        assertFalse("the main thread did not come back from the upload error", stuck.get());

        assertEquals("上传失败，请稍后重试", String.valueOf(ShadowToast.getTextOfLatestToast()));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        // The main thread is back in its own loop: the next tap on the screen is handled.
        answer(activity, R.id.rel_music_name, new Intent().putExtra("NAME", "Snow"));
        assertEquals("Snow", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
    }

    /** Opening the cover choice and cancelling it leaves the other pickers' answers to their fields. */
    @Test
    public void aCancelledCoverChoiceLeavesTheNameToItsField() throws Exception {
        MusicAddActivity activity = Robolectric.buildActivity(MusicAddActivity.class).setup().get();
        tap(activity.findViewById(R.id.rel_music_cover));
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tv_cancle).performClick();
        BackendRule.idle();

        answer(activity, R.id.rel_music_name, new Intent().putExtra("NAME", "Rain"));

        assertEquals("Rain", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
    }

    /** Cancelling the gallery after choosing it leaves the other pickers' answers to their fields. */
    @Test
    public void aCancelledGalleryLeavesTheNameToItsField() throws Exception {
        MusicAddActivity activity = Robolectric.buildActivity(MusicAddActivity.class).setup().get();
        tap(activity.findViewById(R.id.rel_music_cover));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        BackendRule.idle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);

        answer(activity, R.id.rel_music_name, new Intent().putExtra("NAME", "Rain"));

        assertEquals("Rain", ((TextView) activity.findViewById(R.id.tv_music_name)).getText().toString());
    }

    /** A lyric file that the picker gives without a local path is turned down, not taken. */
    @Test
    public void aLyricFileWithoutALocalPathIsTurnedDown() throws Exception {
        MusicAddActivity activity = Robolectric.buildActivity(MusicAddActivity.class).setup().get();

        answer(activity, R.id.rel_music_lyric_file, new Intent().setData(Uri.parse("content://com.example.files/lyrics/rain.lrc")));

        assertFalse(activity.isFinishing());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_lyric_file)).getText().toString());
    }

    /** A download price that is not a number is turned down with a message. */
    @Test
    public void aPriceThatIsNoNumberIsTurnedDown() throws Exception {
        MusicAddActivity activity = Robolectric.buildActivity(MusicAddActivity.class).setup().get();

        answer(activity, R.id.rel_music_price, new Intent().putExtra("NAME", "5元"));

        assertFalse(activity.isFinishing());
        assertEquals("下载价格有误，请输入数字", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the row (as a finger after the last tap's second has passed) and answers the screen it opens. */
    private static void answer(MusicAddActivity activity, int row, Intent data) throws Exception {
        tap(activity.findViewById(row));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        BackendRule.idle();
    }

    /** Chooses the gallery in the cover dialog and answers it with a plain white picture. */
    private void pickCover(MusicAddActivity activity) throws Exception {
        File picture = new File(backend.folder(), "cover.png");
        Bitmap white = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(activity.findViewById(R.id.rel_music_cover));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second).performClick();
        BackendRule.idle();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private static void tap(View view) throws Exception {
        Thread.sleep(1100);
        assertTrue(view.performClick());
        BackendRule.idle();
    }
}
