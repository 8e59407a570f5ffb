/*
 * Tests the video release screen's publish checks and its upload flow. Each test builds the
 * activity from an intent carrying a cover path from a temporary folder and videoType 1. A
 * challenge_id stored through PreferenceHelper decides whether a topic is already chosen. Clicks
 * wait over a second and then drain the main looper, and picker rows are answered by passing a
 * result for the activity the click started. The backend records requests, which the tests search
 * by method and path to see what publishing sent.
 */
package com.bridelia.net.activity.video.complete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.model.BrideLiaPoiInfo;
import com.bridelia.net.model.SearchChallengeModel;
import com.bridelia.net.view.lockview.PreferenceHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The release screen refuses to publish without a topic, then without a title, then without a place;
 * with all three it checks the text, fetches the upload keys, composes and uploads the cover.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoReleaseActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void signIn() {
        BackendRule.signIn("m9", null);
    }

    /**
     * Returns the latest toast after the click, which is the screen's complaint when it refuses to
     * publish.
     */
    private String clickPublish(VideoReleaseActivity activity) throws Exception {
        Thread.sleep(1100); // the screen drops taps that come too fast after another
        activity.findViewById(R.id.rel_complete).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void publishChecksTopicTitleAndPlaceInOrder() throws Exception {
        File cover = folder.newFile("cover.png");
        // An empty challenge id counts as no topic chosen, so the first complaint is about the
        // topic.
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "challenge_id", "");
        Intent intent = new Intent().putExtra(VideoReleaseActivity.KEY_SVIDEO_THUMBNAIL, cover.getAbsolutePath())
                .putExtra("videoType", 1);
        VideoReleaseActivity activity = Robolectric.buildActivity(VideoReleaseActivity.class, intent).setup().get();

        assertEquals("请选择或添加话题", clickPublish(activity));

        PreferenceHelper.putString(activity, "challenge_id", "c1");
        // A new screen is built after storing c1; the assertion relies on this screen seeing the
        // topic.
        activity = Robolectric.buildActivity(VideoReleaseActivity.class, intent).setup().get();
        assertEquals("输入想说的话吧，能让更多的人看到～", clickPublish(activity));

        ((EditText) activity.findViewById(R.id.editText_title)).setText("hello");
        // With a topic and title set, the place is the only thing still missing.
        assertEquals("请添加位置", clickPublish(activity));
        // None of the three refusals may reach the release endpoint.
        assertNull("nothing is published yet", backend.request("/releaseVideo"));
    }

    /**
     * Returns the first recorded request in order with this method and path prefix, or null.
     */
    private static Backend.Request find(String method, String pathStart) {
        for (Backend.Request r : Backend.requests()) {
            if (r.method.equals(method) && r.path.startsWith(pathStart)) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void publishWithTopicTitleAndPlaceChecksTextThenUploadsCover() throws Exception {
        // Canned replies: the text passes the word check, and the upload keys come back.
        backend.reply("checkSensitiveWords", "{\"success\":true,\"data\":true}");
        backend.reply("obsStsToken", "{\"success\":true,\"data\":{\"access\":\"ak\",\"secret\":\"sk\",\"securitytoken\":\"tk\"}}");
        File cover = folder.newFile("cover.png");
        // Three bytes so the cover file is not empty.
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        PreferenceHelper.putString(RuntimeEnvironment.getApplication(), "challenge_id", "c1");
        Intent intent = new Intent().putExtra(VideoReleaseActivity.KEY_SVIDEO_THUMBNAIL, cover.getAbsolutePath())
                .putExtra(VideoReleaseActivity.KEY_PROJECT_JSON_PATH, folder.newFile("project.json").getAbsolutePath())
                .putExtra("videoType", 1);
        VideoReleaseActivity activity = Robolectric.buildActivity(VideoReleaseActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editText_title)).setText("hello");

        Thread.sleep(1100);
        // The address row starts a place picker, whose started intent is answered below with a
        // place result.
        activity.findViewById(R.id.rl_address).performClick();
        ShadowLooper.idleMainLooper(); // lets the click debouncer take taps again
        BrideLiaPoiInfo place = new BrideLiaPoiInfo();
        place.setName("[当前位置]");
        place.setCity("Shanghai");
        place.setAddress("Road 1");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("poiInfo", place));
        clickPublish(activity);

        // Up to 250 rounds of 20 ms each (about five seconds plus idling), draining the main
        // looper so background steps can post back, until a PUT under /obs/ is recorded.
        for (int i = 0; i < 250 && find("PUT", "/obs/") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Backend.Request check = find("POST", "/checkSensitiveWords");
        assertNotNull(check);
        // The checked text must begin with the title; more may follow it.
        assertTrue(check.field("context").startsWith("hello"));
        assertEquals("3", check.field("type"));
        assertNotNull(find("POST", "/obsStsToken"));
        // The composed cover goes to the object store under the keys the server handed out.
        Backend.Request upload = find("PUT", "/obs/type0/");
        assertNotNull(upload);
        // The object path must end with the cover's _cover.png name.
        assertTrue(upload.path.endsWith("_cover.png"));
    }

    /**
     * Clicks a picker row, then answers the activity it started with the given result.
     */
    private void pick(VideoReleaseActivity activity, int row, Intent result) throws Exception {
        Thread.sleep(1100); // the screen drops taps that come too fast after another
        activity.findViewById(row).performClick();
        ShadowLooper.idleMainLooper(); // lets the click debouncer take taps again
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /** Picking a topic or who may see the post keeps the product name and link typed before. */
    @Test
    public void topicAndVisibilityKeepTheProductNameAndLink() throws Exception {
        File cover = folder.newFile("cover.png");
        Intent intent = new Intent().putExtra(VideoReleaseActivity.KEY_SVIDEO_THUMBNAIL, cover.getAbsolutePath())
                .putExtra("videoType", 1);
        VideoReleaseActivity activity = Robolectric.buildActivity(VideoReleaseActivity.class, intent).setup().get();
        // The shop name and link pickers each answer with a NAME extra.
        pick(activity, R.id.rel_shop_name, new Intent().putExtra("NAME", "Lamp"));
        pick(activity, R.id.rel_shop_url, new Intent().putExtra("NAME", "http://shop/lamp"));

        SearchChallengeModel.SearchBlurChallResultList topic = new SearchChallengeModel.SearchBlurChallResultList();
        topic.challengeTitle = "Spring";
        topic.challengeId = "c7";
        // The topic and visibility picks come after the shop fields, so they are the ones that
        // must not wipe the earlier text.
        pick(activity, R.id.rel_challenge, new Intent().putExtra("result_list", topic));
        pick(activity, R.id.rel_lock, new Intent().putExtra("jurisdiction", 1).putExtra("jurisdictionName", "Friends"));

        assertEquals("Spring", ((TextView) activity.findViewById(R.id.tv_challenge)).getText().toString());
        assertEquals("Lamp", ((TextView) activity.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("http://shop/lamp", ((TextView) activity.findViewById(R.id.tv_shop_url)).getText().toString());
    }
}
