/*
 * Inflates every layout resource listed in R.layout under an AppCompat light theme, collects the
 * name and message of each layout that throws, and fails once with all of them.
 */
package com.bridelia.net;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates, with the widget libraries' views that it holds. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // The AppCompat theme supplies the attributes that the library's widgets look up while
        // they inflate.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // Each public static field of R.layout holds one layout's resource id, which getInt(null)
        // reads.
        for (Field layout : R.layout.class.getFields()) {
            try {
                // Each layout gets a fresh FrameLayout parent so that its root's layout params
                // resolve. A throw is recorded and the loop goes on to the next layout.
                inflater.inflate(layout.getInt(null), new FrameLayout(context), true);
            } catch (RuntimeException e) {
                failed.add(layout.getName() + ": " + e.getMessage());
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
