package com.bridelia.net.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.video.importor.SelectVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoImportTest {
    @Test
    public void videoTabListsTheFoundVideoAndPicksIt() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(movies, "clip.mp4"));
        out.write(new byte[16]);
        out.close();

        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = null;
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            android.support.v4.app.Fragment video = activity.getSupportFragmentManager().getFragments().get(1);
            if (video.getView() != null) {
                list = video.getView().findViewById(R.id.recyclerView);
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    break;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull(list);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        android.support.v4.app.Fragment video = activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView picked = video.getView().findViewById(R.id.rv_selected_video);
        assertEquals(1, picked.getAdapter().getItemCount());
        assertEquals("1段视频", ((TextView) video.getView().findViewById(R.id.tv_photo_num)).getText().toString());
    }
}
