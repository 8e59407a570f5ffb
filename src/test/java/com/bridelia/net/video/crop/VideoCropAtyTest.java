/*
 * Gives a 30-second clip at /clip.mp4 one 8x8 frame per second through the metadata shadow and
 * opens the crop screen on that path. The test waits until the sixth thumbnail in the strip has a
 * drawable, then taps next. It checks that the editor is started with the same path under
 * coverVideoPath.
 */
package com.bridelia.net.video.crop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.video.editor.VideoEditorAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** A clip long enough for six thumbnails or more shows them and goes on to the editor. */
@RunWith(RobolectricTestRunner.class)
public class VideoCropAtyTest {

    @Test
    public void aClipOfSixThumbnailsGoesOnToTheEditor() throws Exception {
        ShadowMediaMetadataRetriever.addMetadata("/clip.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        // Frame times are in microseconds, as with MediaMetadataRetriever, so s*1000000 stores 31
        // frames at 0 through 30 seconds.
        for (int s = 0; s <= 30; s++) {
            ShadowMediaMetadataRetriever.addFrame("/clip.mp4", s * 1000000L, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        }
        VideoCropAty activity = Robolectric.buildActivity(VideoCropAty.class, new Intent().putExtra("video_path", "/clip.mp4")).setup().get();
        // The tailor list's first child is the strip holding the thumbnail items; index 5 is the
        // sixth, which the test waits on.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.aliyun_video_tailor_image_list)).getChildAt(0);
        ImageView sixth = strip.getChildAt(5).findViewById(R.id.aliyun_video_tailor_img_item);
        BackendRule.awaitTicking(() -> sixth.getDrawable() != null, 5000);

        activity.findViewById(R.id.btn_next).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoEditorAty.class.getName(), editor.getComponent().getClassName());
        assertEquals("/clip.mp4", editor.getStringExtra("coverVideoPath"));
    }
}
