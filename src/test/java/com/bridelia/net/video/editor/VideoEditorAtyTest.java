/*
 * Runs the video editor on a 16-byte clip whose first frame comes from the metadata shadow. The
 * first test picks the filter named 暖阳 from the filter dialog, goes on, and reads the project JSON
 * whose path the release intent carries. That JSON's filter must end in /filter/warm and its first
 * clip must be the input file. The second test opens the cover picker twice, confirming in
 * between, and expects eight frames in the strip each time. Taps are spaced over a second apart
 * because the editor drops taps that come too soon.
 */
package com.bridelia.net.video.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.video.complete.VideoReleaseActivity;
import com.bridelia.net.video.editor.common.EffectSource;
import com.bridelia.net.video.importor.media.MediaInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** A filter picked from the editor's filter list is written into the project that the release screen gets. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorAtyTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void filterChosenInTheEditorIsInTheProjectHandedToTheRelease() throws Exception {
        BackendRule.signIn("m3");
        // The memberStatus call gets isBlack false.
        backend.reply("memberStatus", "{\"success\":true,\"data\":{\"isBlack\":false}}");
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[16]);
        // The device's decoder gives the first frame, which becomes the cover.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Intent intent = editorIntent(clip);
        ActivityController<VideoEditorAty> controller = Robolectric.buildActivity(VideoEditorAty.class, intent).setup();
        VideoEditorAty editor = controller.get();
        // Three filter effects must be available before the filter button is tapped.
        assertTrue("the filters are copied from the assets", BackendRule.await(() -> EffectSource.getFilterEffects().size() == 3, 5000));

        editor.findViewById(R.id.lin_filter).performClick();
        BackendRule.idle();
        // The filter list belongs to the dialog the tap opened, not to the editor's layout, so it
        // is looked up there.
        RecyclerView filters = ShadowDialog.getLatestDialog().findViewById(R.id.effect_list_filter);
        // measure(0, 0) passes an unspecified spec of size zero each way, and the layout then
        // gives the list 1080x300 so its rows exist to be searched.
        filters.measure(0, 0);
        filters.layout(0, 0, 1080, 300);
        ((View) BackendRule.findText(filters, R.id.resource_name, "暖阳").getParent()).performClick();

        Thread.sleep(1100); // the editor drops taps that come too soon after an earlier one
        editor.findViewById(R.id.btn_next_step).performClick();
        BackendRule.await(() -> shadowOf(editor).peekNextStartedActivity() != null, 5000);
        Intent release = shadowOf(editor).getNextStartedActivity();
        assertNotNull(release);
        assertEquals(VideoReleaseActivity.class.getName(), release.getComponent().getClassName());
        // The editor is paused, as when the release screen covers it, before the project file is
        // read.
        controller.pause(); // as the release screen comes up

        // The release intent carries the project file's path under PROJECT_JSON_PATH_EXTRA.
        File project = new File(release.getStringExtra(VideoEditorAty.PROJECT_JSON_PATH_EXTRA));
        JSONObject json = new JSONObject(new String(Files.readAllBytes(project.toPath()), StandardCharsets.UTF_8));
        // Only the ending /filter/warm is checked; the full stored value becomes the failure
        // message.
        assertTrue(json.getString("filter"), json.getString("filter").endsWith("/filter/warm"));
        assertEquals(clip.getPath(), json.getJSONArray("clips").getJSONObject(0).getString("path"));
    }

    @Test
    public void coverStripShowsEightFramesWhenTheCoverIsPickedAgain() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[16]);
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Metadata of 540x960, matching the editor's output size.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "540");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "960");
        Intent intent = editorIntent(clip);
        VideoEditorAty editor = Robolectric.buildActivity(VideoEditorAty.class, intent).setup().get();
        // The strip is looked up once and its children are counted after each opening.
        ViewGroup strip = editor.findViewById(R.id.cover_thumbnail_list);

        try {
            Thread.sleep(1100); // the editor drops taps that come too soon after an earlier one
            editor.findViewById(R.id.lin_cover).performClick();
            BackendRule.idle();
            // Eight frames after the first opening.
            assertEquals(8, strip.getChildCount());
            Thread.sleep(1100);
            editor.findViewById(R.id.tv_special_ok).performClick();
            BackendRule.idle();
            Thread.sleep(1100);
            editor.findViewById(R.id.lin_cover).performClick();
            BackendRule.idle();
            // Still eight after reopening, not sixteen, so the strip is refilled rather than added
            // to.
            assertEquals(8, strip.getChildCount());
        } finally {
            Thread.sleep(1100); // so the next test's first tap is not dropped
        }
    }

    /** The editor opened on one imported clip, as the import screen opens it. */
    private static Intent editorIntent(File clip) {
        MediaInfo info = new MediaInfo();
        info.filePath = clip.getPath();
        info.mimeType = "video/mp4";
        ArrayList<MediaInfo> clips = new ArrayList<>();
        clips.add(info);
        // Both tests use this so each opens the editor with the same extras and output size.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorAty.class)
                .putExtra(VideoEditorAty.VIDEO_PARAM_EXTRA, new AliyunVideoParam(540, 960, VideoDisplayMode.SCALE))
                .putParcelableArrayListExtra("key_media_info", clips)
                .putExtra(VideoEditorAty.SELECT_VIDEO_IN_EXTRA, "video");
        return intent;
    }
}
