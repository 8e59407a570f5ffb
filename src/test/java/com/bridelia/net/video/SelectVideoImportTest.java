/*
 * Drives the video import screen with a 16-byte clip.mp4 placed in the external Movies folder. The
 * first test switches to the video tab, polls until its list shows the file, taps it, and checks
 * it lands in the selected strip with the label reading one clip. The second gives the file
 * metadata for 1280x720 frames tagged 270 degrees and has the hash check answer false. It then
 * checks that going on starts the crop screen asked for 720 wide by 1280 high.
 */
package com.bridelia.net.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.video.crop.VideoCropAty;
import com.bridelia.net.video.importor.SelectVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoImportTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void videoTabListsTheFoundVideoAndPicksIt() throws Exception {
        // The test relies on the screen finding this file under Movies; its sixteen zero bytes are
        // all it holds.
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(movies, "clip.mp4"));
        out.write(new byte[16]);
        out.close();

        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Polls up to 250 times, idling the main looper and sleeping 20 ms between tries, about
        // five seconds in all, because the list fills some time after the tab is chosen.
        RecyclerView list = null;
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Fragment index 1 is read as the video tab's page; on early passes its view may not
            // exist yet.
            android.support.v4.app.Fragment video = activity.getSupportFragmentManager().getFragments().get(1);
            if (video.getView() != null) {
                list = video.getView().findViewById(R.id.recyclerView);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        // list is null here only if the page never got a view; an empty list fails the count check
        // instead.
        assertNotNull(list);
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs this step.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.support.v4.app.Fragment video = activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView picked = video.getView().findViewById(R.id.rv_selected_video);
        assertEquals(1, picked.getAdapter().getItemCount());
        // The count label must read one clip after the pick.
        assertEquals("1段视频", ((TextView) video.getView().findViewById(R.id.tv_photo_num)).getText().toString());
    }

    @Test
    public void clipTaggedWith270DegreesGoesToTheCropScreenUpright() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        File clip = new File(movies, "clip.mp4");
        FileOutputStream out = new FileOutputStream(clip);
        out.write(new byte[16]);
        out.close();
        // A portrait clip filmed with the phone the other way up: 1280x720 frames tagged 270.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "270");
        // The screen's checkVideoHash call gets this canned reply, whose result is false.
        backend.reply("checkVideoHash", "{\"success\":true,\"data\":{\"result\":false}}");

        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Waits up to 5000 ms for the same condition the first test polls by hand.
        BackendRule.await(() -> {
            android.support.v4.app.Fragment video = activity.getSupportFragmentManager().getFragments().get(1);
            if (video.getView() == null) {
                return false;
            }
            RecyclerView list = video.getView().findViewById(R.id.recyclerView);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        }, 5000);
        View video = activity.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView list = video.findViewById(R.id.recyclerView);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        BackendRule.idle();
        Thread.sleep(1100); // the screen drops taps that come too soon after an earlier one
        video.findViewById(R.id.btn_next_step).performClick();
        // The next screen may start after the tap returns, so the test waits for it before taking
        // the intent.
        BackendRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);

        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertNotNull(crop);
        assertEquals(VideoCropAty.class.getName(), crop.getComponent().getClassName());
        // The frames are 1280x720, but the 270 degree tag makes the clip upright as portrait, so
        // the crop request swaps them to 720 wide and 1280 high.
        assertEquals(720, crop.getIntExtra("requestWidth", 0));
        assertEquals(1280, crop.getIntExtra("requestHeight", 0));
    }
}
