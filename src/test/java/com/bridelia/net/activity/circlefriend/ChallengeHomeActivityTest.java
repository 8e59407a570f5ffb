/*
 * Opens a topic home for challenge c1 with issuer 70 and a signed-in member, using canned replies,
 * then drives its taps and dialogs. Every tap goes through later first, so ClickUtils accepts it
 * and the work it posts gets run. Tests wait for the page's start-up requests or bound text before
 * tapping, and read outcomes from started screens, the latest dialog, the fragment manager or the
 * recorded requests.
 */
package com.bridelia.net.activity.circlefriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.merrifunction.RecordVideoAty;
import com.bridelia.net.utils.ClickUtils;
import com.bridelia.net.video.importor.SelectVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A topic home's 拍照 offers 本地上传, which opens the video picker, and 拍摄, which opens the recorder;
 * 更多, 关注 and 官方链接 do nothing while the page info is missing; its share sheet shares on the first tap;
 * a promotion whose products are gone shows no card.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeHomeActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theCameraDialogsRowsOpenThePickerAndTheRecorder() throws Exception {
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(ChallengeHomeActivity.class, new Intent()
                .putExtra("challengeId", "c1").putExtra("issuePersonId", "70")).setup().get();
        // The camera rows are tapped only once the membership check request has gone out.
        BackendRule.await(() -> backend.request("/challenge/checkParInChallengeByMember") != null, 5000);

        // Each pick opens the 拍照 dialog afresh, so the second row is tapped in a new dialog.
        assertEquals(SelectVideoActivity.class.getName(), pick(activity, R.id.lay_bdsc));
        assertEquals(RecordVideoAty.class.getName(), pick(activity, R.id.lay_ps));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void moreFollowAndLinkWaitForThePageInfo() throws Exception {
        BackendRule.signIn("42");
        Activity activity = Robolectric.buildActivity(ChallengeHomeActivity.class, new Intent()
                .putExtra("challengeId", "c1").putExtra("issuePersonId", "70")).setup().get();
        // No reply is set for the page info, so it stays missing; the test only waits for its
        // request to go out.
        BackendRule.await(() -> backend.request("/challenge/challengePageInfo") != null, 5000);

        for (int id : new int[]{R.id.iv_more, R.id.tv_start, R.id.official_link}) {
            // Each tap needs its own wait, or the later taps would fall inside the double-tap
            // window and prove nothing.
            later();
            activity.findViewById(id).performClick();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFirstTapOnAShareTargetShares() throws Exception {
        BackendRule.signIn("42");
        backend.reply("challenge/challengePageInfo", "{\"success\":true,\"data\":{\"challengeId\":\"c1\",\"challengeTitle\":\"Hill\","
                + "\"classifyObjects\":[{\"lable\":\"Outdoors\"}]}}");
        backend.reply("shareInfo", "{\"success\":true,\"data\":{\"url\":\"http://share.example/c1\",\"shareTitle\":\"Hill\",\"shareBody\":\"Join in\"}}");
        // A package is installed so that a share target for it exists. It is added after setup but
        // before the share sheet opens.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Activity activity = Robolectric.buildActivity(ChallengeHomeActivity.class, new Intent()
                .putExtra("challengeId", "c1").putExtra("issuePersonId", "70")).setup().get();
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        // Hill showing as the title means the page info reply, which the share needs, has been
        // bound.
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_title, "Hill"));
        later();
        activity.findViewById(R.id.iv_more).performClick();
        BackendRule.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        later();

        dialog.findViewById(R.id.tv_share_haoyou).performClick();

        // The share goes out only after the share info is fetched, so the looper keeps moving
        // until a started screen appears.
        BackendRule.awaitTicking(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        // The started screen is a chooser that wraps the share intent in EXTRA_INTENT. Its text is
        // the shareBody, a newline, then the url.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join in\nhttp://share.example/c1", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aPromotionWhoseProductsAreGoneShowsNoCard() throws Exception {
        BackendRule.signIn("42");
        // A topic of challengeType 1 with one promotion of type 1, whose product list comes back
        // empty.
        backend.reply("challenge/challengePageInfo", "{\"success\":true,\"data\":{\"challengeId\":\"c1\",\"challengeTitle\":\"Hill\",\"challengeType\":1,"
                + "\"promoteObjectList\":[{\"promoteObjectId\":\"p1\",\"promoteType\":\"1\"}],\"classifyObjects\":[{\"lable\":\"Outdoors\"}]}}");
        backend.reply("product/getProductList", "{\"success\":true,\"data\":[]}");
        Activity activity = Robolectric.buildActivity(ChallengeHomeActivity.class, new Intent()
                .putExtra("challengeId", "c1").putExtra("issuePersonId", "70")).setup().get();
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_title, "Hill"));
        BackendRule.await(() -> backend.request("/product/getProductList") != null, 5000);
        ViewPager pager = activity.findViewById(R.id.vp_generalize);
        BackendRule.awaitTicking(() -> pager.getAdapter() != null, 5000);
        // A predicate that never holds keeps the looper ticking for the full 3000 ms, so delayed
        // work on the pager runs before its count is read.
        BackendRule.awaitTicking(() -> false, 3000);

        assertEquals(0, pager.getAdapter().getCount());
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void theChosenPicturesGoOnWithATopicThatHasATeamAndTrophies() throws Exception {
        BackendRule.signIn("42");
        // The page info carries a lottery with an invitee list and a trophy list, which ride along
        // in the topic info.
        backend.reply("challenge/challengePageInfo", "{\"success\":true,\"data\":{\"challengeId\":\"c1\",\"challengeTitle\":\"Hill\","
                + "\"challengeLottery\":{\"challParInMembId\":\"7\",\"inviteeMemberList\":[{\"memberId\":\"8\",\"nickName\":\"Bo\"}]},"
                + "\"trophyObjectList\":[{\"trophyId\":\"t1\",\"trophyName\":\"Cup\"}]}}");
        ChallengeHomeActivity activity = Robolectric.buildActivity(ChallengeHomeActivity.class, new Intent()
                .putExtra("challengeId", "c1").putExtra("issuePersonId", "70")).setup().get();
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_title, "Hill"));
        ArrayList<String> pictures = new ArrayList<>();
        pictures.add("/sdcard/a.jpg");

        // Request code 2 with a select_result list of picture paths is delivered straight to
        // onActivityResult, as the picture picker's return.
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", pictures));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        // Starting a screen parcels its extras, the topic's info among them.
        Parcel parcel = Parcel.obtain();
        // No assertion follows: the test fails only if writeToParcel throws on some extra.
        editor.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCommentCountsOnFromTheTopicsCommentCount() throws Exception {
        BackendRule.signIn("42");
        // The topic reports 25 comments as a string. After one more comment the title must read
        // 评论(26), that is 25 plus 1.
        backend.reply("challenge/challengePageInfo", "{\"success\":true,\"data\":{\"challengeId\":\"c1\",\"challengeTitle\":\"Hill\","
                + "\"commentNums\":\"25\",\"classifyObjects\":[{\"lable\":\"Outdoors\"}]}}");
        backend.reply("commentList", "{\"success\":true,\"data\":{\"showBarComment\":[{\"id\":55,\"nick\":\"Ann\",\"context\":\"hi\"}]}}");
        backend.reply("addComment", "{\"success\":true,\"data\":{\"createTime\":\"now\",\"commentId\":\"88\"}}");
        ChallengeHomeActivity activity = Robolectric.buildActivity(ChallengeHomeActivity.class, new Intent()
                .putExtra("challengeId", "c1").putExtra("issuePersonId", "70")).setup().get();
        // Ann showing means the comment list has been bound.
        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_comment_name, "Ann"));
        later();
        activity.findViewById(R.id.editText_comment).performClick();
        BackendRule.idle();
        // The comment editor is the last fragment added to the support fragment manager: a
        // DialogFragment whose dialog holds the input.
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1)).getDialog();
        ((EditText) dialog.findViewById(R.id.show_editText)).setText("nice hill");
        later();

        dialog.findViewById(R.id.btn_show_release).performClick();

        assertNotNull(BackendRule.awaitText(activity.getWindow().getDecorView(), R.id.tv_comment_title, "评论(26)"));
    }

    /** Taps 拍照, then the dialog's row; the class of the screen started. */
    private static String pick(Activity activity, int row) throws InterruptedException {
        later();
        activity.findViewById(R.id.tv_tackphoto).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        later();
        dialog.findViewById(row).performClick();
        BackendRule.idle();
        // A row that starts no screen makes this throw on the null intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** A second on: ClickUtils takes a tap sooner after the last one for a double tap; what the tap posted runs. */
    private static void later() throws InterruptedException {
        // The sleep moves the real clock past the click window. idleFor moves the main looper's
        // clock by the same amount, which runs tasks posted with delays up to that span.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickUtils.MIN_CLICK_DELAY_TIME));
    }
}
