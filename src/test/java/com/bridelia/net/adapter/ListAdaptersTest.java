/*
 * Tests what several RecyclerView adapters bind into their rows and how they react to taps and
 * edits. Each adapter is shown in a bare Activity with a vertical LinearLayoutManager and laid out
 * at 480 by 1600 pixels, so every row of these short lists is created without scrolling. Taps are
 * either performClick on a view or a down-and-up pair of MotionEvents at a view's centre. After a
 * touch, the looper is drained and the list is laid out again so that rebound rows can be read.
 * Listeners record events into lists, and the tests compare their string forms.
 */
package com.bridelia.net.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.BonusRentalModel;
import com.bridelia.net.model.GetReportReasonListModel;
import com.bridelia.net.model.MerriDiamondsModel;
import com.bridelia.net.model.PhotoFilmPicModel;
import com.bridelia.net.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** List adapters that the screens hand their models to: what a row shows. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A measure spec of 0 is UNSPECIFIED in both directions; the fixed layout that follows
        // sets the list's bounds.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** A finger down and up on the middle of a view in the list's row at position; the list is laid out again. */
    private static void touch(RecyclerView list, int position, int id) {
        View row = list.getChildAt(position);
        View target = row.findViewById(id);
        int[] rowAt = new int[2];
        int[] at = new int[2];
        row.getLocationInWindow(rowAt);
        target.getLocationInWindow(at);
        // Moves the target's window position into list coordinates: the row's left edge plus the
        // target's offset within the row plus half its width. For example, a row at 0 and a target
        // at 300 with width 40 give x 320.
        float x = row.getLeft() + at[0] - rowAt[0] + target.getWidth() / 2f;
        float y = row.getTop() + at[1] - rowAt[1] + target.getHeight() / 2f;
        // Down at time 0 and up at 50 ms, far short of a long press, so the pair reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs any click work posted to the main looper.
        ShadowLooper.idleMainLooper();
        // Lays the list out again so rows rebound after the tap show their new state.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
    }

    @Test
    public void diamondRecordRowsShowNameAmountAndSource() {
        List<MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean> records = new ArrayList<>();
        MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean record = new MerriDiamondsModel.DataBean.CharmCountsPersonRecordListBean();
        record.memberName = "Lin";
        record.meiBi = "12";
        record.operationName = "like";
        records.add(record);
        DiamondsRecordAdapter adapter = new DiamondsRecordAdapter(R.layout.item_diamonds_dialog, records);
        RecyclerView list = show(adapter);

        assertEquals(1, list.getChildCount());
        assertEquals("Lin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("12", ((TextView) list.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
        assertEquals("like", ((TextView) list.getChildAt(0).findViewById(R.id.tv_source)).getText().toString());
    }

    @Test
    public void reportReasonTapMarksOnlyThatReason() {
        final GetReportReasonListModel model = new GetReportReasonListModel();
        model.data = new ArrayList<>();
        for (String text : new String[]{"spam", "abuse"}) {
            // DataBean is an inner class, so each reason is created through the model instance.
            GetReportReasonListModel.DataBean reason = model.new DataBean();
            reason.reasonText = text;
            model.data.add(reason);
        }
        final ReportReasonAdapter adapter = new ReportReasonAdapter(model);
        final List<String> picked = new ArrayList<>();
        // The listener itself marks the position and refreshes, so the checked states asserted
        // below come from the adapter's rebinding.
        adapter.setOnReasonSelectedListener(new ReportReasonAdapter.OnReasonSelectedListener() {
            @Override
            public void onReasonSelected(int pos, GetReportReasonListModel.DataBean reason) {
                picked.add(pos + ":" + reason.reasonText);
                adapter.setSelectedPosition(pos);
                adapter.refresh();
            }
        });
        RecyclerView list = show(adapter);
        assertFalse(((CheckBox) list.getChildAt(1).findViewById(R.id.check_box)).isChecked());

        // A finger on the row's check box chooses the reason, as a tap on its text does.
        touch(list, 1, R.id.check_box);

        assertEquals("[1:abuse]", picked.toString());
        // Row 0 stays unchecked: only the touched reason is marked.
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.check_box)).isChecked());
        assertEquals("abuse", ((TextView) list.getChildAt(1).findViewById(R.id.tv_reason)).getText().toString());
    }

    @Test
    public void filterNameTapChoosesThatFilter() {
        ArrayList<PhotoFilmPicModel> filters = new ArrayList<>();
        for (String name : new String[]{"origin", "warm"}) {
            PhotoFilmPicModel filter = new PhotoFilmPicModel();
            // Both filters share one icon and differ only by name.
            filter.setCutIconId(R.mipmap.beauty_filter_origin);
            filter.setCutName(name);
            filters.add(filter);
        }
        FilterAdapter2 adapter = new FilterAdapter2(Robolectric.buildActivity(Activity.class).get(), filters);
        final List<Integer> picked = new ArrayList<>();
        adapter.setOnItemClickListener(new FilterAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                picked.add(position);
            }
        });
        RecyclerView list = show(adapter);

        // A finger on the row's name, in the middle of the row, chooses the filter as its picture does.
        touch(list, 1, R.id.filter_name);

        assertEquals("[1]", picked.toString());
        // The opaque ARGB colour the chosen filter's name is drawn in.
        assertEquals(0xFFFF3D3D, ((TextView) list.getChildAt(1).findViewById(R.id.filter_name)).getCurrentTextColor());
    }

    @Test
    public void batchBonusEditMovesTotalByTenRanksAndKeepsAmount() {
        List<Integer> batches = new ArrayList<>();
        batches.add(0);
        batches.add(0);
        BonusRentalModel rental = new BonusRentalModel();
        rental.rewardAmount = 100;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView total = new TextView(activity);
        // The total is a standalone TextView that the adapter writes into; the last argument is
        // passed as null.
        BatchBonusAdapter adapter = new BatchBonusAdapter(activity, batches, rental, total, null);
        RecyclerView list = show(adapter);
        EditText second = list.getChildAt(1).findViewById(R.id.et_bonus);

        // With rewardAmount 100, entering 5 in the second batch gives 150 and replacing it with 3
        // gives 130, so the total moves by 10 per unit and the old entry is taken out, not added
        // to.
        second.setText("5");
        assertEquals("150", total.getText().toString());
        // The adapter writes the entered number back into the batches list at the row's index.
        assertEquals("[0, 5]", batches.toString());
        second.setText("3");
        assertEquals("130", total.getText().toString());
        // The second row's rank label, checked after the edits.
        assertEquals("NO.21-30", ((TextView) list.getChildAt(1).findViewById(R.id.tv_rank)).getText().toString());
    }

    @Test
    public void onlyThePlayingSongRowOffersUse() {
        List<Song> songs = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            Song song = new Song();
            song.fileName = name + ".mp3";
            song.fileUrl = "/music/" + name + ".mp3";
            songs.add(song);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoMusicAdapter adapter = new VideoMusicAdapter(activity, songs);
        final List<String> events = new ArrayList<>();
        adapter.setOnItemPlayListener(new VideoMusicAdapter.OnItemPlayListener() {
            @Override
            public void onItemPlay(String playUrl, int position) {
                events.add("play " + position + " " + playUrl);
            }
        });
        adapter.setOnItemClickListener(new VideoMusicAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                events.add("use " + position);
            }
        });
        // Set before layout so row 1 binds as the playing song.
        adapter.setPlayingPosition(1);
        RecyclerView list = show(adapter);

        assertEquals("a", ((TextView) list.getChildAt(0).findViewById(R.id.tv_music_name)).getText().toString());
        // The use button is hidden on rows that are not playing.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_employ).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.btn_employ).getVisibility());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox_music_player)).isChecked());
        // Tapping row 0 reports a play with its position and file URL; the use button on the
        // playing row reports a use with its position.
        list.getChildAt(0).findViewById(R.id.rel_item).performClick();
        list.getChildAt(1).findViewById(R.id.btn_employ).performClick();
        assertEquals("[play 0 /music/a.mp3, use 1]", events.toString());
    }
}
