/*
 * Robolectric tests for MusicOfHomeFragment, which asks myMusicList for the signed-in member's
 * pieces. The shared helper hostTwoPieces signs in "m4", scripts two pieces, Morning with a singer
 * and Evening without one, and returns the hosted RecyclerView. The tests check the list size and
 * the memberId sent, that tapping a row shows its btn_employ button, and that a row's author text
 * is the piece's singerName.
 */
package com.bridelia.net.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.utils.ClickUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My music asks its own path for the member's pieces and lists them. */
@RunWith(RobolectricTestRunner.class)
public class MusicOfHomeFragmentTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void myMusicListsTwoPiecesFromItsOwnPath() throws Exception {
        RecyclerView list = hostTwoPieces();
        // Exactly two rows, one for each scripted piece.
        assertTrue(BackendRule.awaitTicking(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertNotNull(BackendRule.awaitText(list, R.id.tv_music_name, "Evening"));
        // The request carries the member id that hostTwoPieces signed in with.
        assertEquals("m4", backend.request("/myMusicList").field("memberId"));
    }

    @Test
    public void aTappedPieceOffersItsUseButton() throws Exception {
        RecyclerView list = hostTwoPieces();
        assertNotNull(BackendRule.awaitText(list, R.id.tv_music_name, "Evening"));

        // Waits ClickUtils.MIN_CLICK_DELAY_TIME milliseconds before tapping, the minimum click
        // delay ClickUtils declares.
        Thread.sleep(ClickUtils.MIN_CLICK_DELAY_TIME);
        // Taps the second row, Evening, on its rel_item view.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_item).performClick();
        // The view holder is fetched again on each check and tested for null, because the row may
        // be rebound after the tap.
        assertTrue(BackendRule.awaitTicking(() -> list.findViewHolderForAdapterPosition(1) != null
                && list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_employ).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void eachPieceShowsItsSingerAsItsAuthor() throws Exception {
        RecyclerView list = hostTwoPieces();
        assertNotNull(BackendRule.awaitText(list, R.id.tv_music_name, "Morning"));
        // Row 0 is Morning, whose singerName "Ann" should appear as the author.
        assertEquals("Ann", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_music_author)).getText().toString());
    }

    /** A signed-in member's music page whose server lists Morning and Evening; its list. */
    private RecyclerView hostTwoPieces() throws Exception {
        BackendRule.signIn("m4");
        // Evening has no singerName, so only Morning's row has an author to check.
        backend.reply("myMusicList", "{\"success\":true,\"data\":["
                + "{\"id\":\"1\",\"musicName\":\"Morning\",\"singerName\":\"Ann\",\"musicUrl\":\"http://127.0.0.1/1.mp3\"},"
                + "{\"id\":\"2\",\"musicName\":\"Evening\",\"musicUrl\":\"http://127.0.0.1/2.mp3\"}]}");
        MusicOfHomeFragment fragment = new MusicOfHomeFragment();
        FragmentTests.host(fragment);
        return fragment.getView().findViewById(R.id.recycler_view_music);
    }
}
