package com.bridelia.net;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flyco.tablayout.SegmentTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.senab.photoview.PhotoView;

/** The generated layouts that hold the widget libraries' views inflate with them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsInflateTest {

    private static View inflate(int layout) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void layoutsInflateTheirWidgets() {
        assertTrue(inflate(R.layout.activity_detail_market).findViewById(R.id.bottomsheet) instanceof BottomSheetLayout);
        assertTrue(inflate(R.layout.activity_challenge_cover).findViewById(R.id.iv_photo) instanceof PhotoView);
        assertTrue(inflate(R.layout.activity_invite_to_make_money).findViewById(R.id.sg_tablayout) instanceof SegmentTabLayout);
    }
}
