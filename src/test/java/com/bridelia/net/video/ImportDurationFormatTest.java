/*
 * Checks MediaListController.formatDuration for list labels: zero shows 00:00, 65999 ms drops its
 * leftover 999 ms to show 01:05, and an hour field appears only from one hour up.
 */
package com.bridelia.net.video;

import static org.junit.Assert.assertEquals;

import com.bridelia.net.video.importor.media.MediaListController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImportDurationFormatTest {
    @Test
    public void listsShowMinutesAndSecondsAndHoursOnlyWhenThere() {
        assertEquals("00:00", MediaListController.formatDuration(0));
        assertEquals("01:05", MediaListController.formatDuration(65999));
        assertEquals("1:02:05", MediaListController.formatDuration(3725000));
    }
}
