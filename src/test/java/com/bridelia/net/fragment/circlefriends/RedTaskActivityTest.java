/*
 * Signs a member in, opens the red packet task screen and fetches the object registered on its
 * WebView under the script name "Android". The test calls the page's upload action from a separate
 * thread named like the WebView bridge thread. That call must not throw, and after the tick the
 * camera choice dialog must be the latest dialog and showing.
 */
package com.bridelia.net.fragment.circlefriends;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.view.MerriCameraFunctionDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The red packet task page's actions, as the page calls them through its script bridge. */
@RunWith(RobolectricTestRunner.class)
public class RedTaskActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void thePagesUploadActionOpensTheCameraChoices() throws Exception {
        BackendRule.signIn("6");
        Activity activity = Robolectric.buildActivity(RedTaskActivity.class).setup().get();
        RedTaskActivity.JsBridge bridge = (RedTaskActivity.JsBridge) shadowOf((WebView) activity.findViewById(R.id.webView))
                .getJavascriptInterface("Android");
        // the page's script calls come in on the WebView's bridge thread, not the main one
        Throwable[] thrown = new Throwable[1];
        // An exception thrown on another thread does not reach JUnit, so the runnable stores any
        // throwable in a one-slot array that the test checks after join.
        Thread bridgeThread = new Thread(() -> {
            try {
                bridge.toCreate();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        }, "JavaBridge");
        bridgeThread.start();
        // join makes sure the bridge call has returned before the tick and the assertions run.
        bridgeThread.join();
        BackendRule.tick();

        assertNull(thrown[0]);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MerriCameraFunctionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
