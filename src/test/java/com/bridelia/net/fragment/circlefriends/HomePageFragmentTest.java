/*
 * Starts the main screen under Robolectric and takes the permission request it makes on launch. It
 * answers that request with a denial of every permission, then pauses and resumes the screen as
 * happens when the system prompt closes. The last recorded request must still be the very same
 * object, so coming back after a denial must not raise a fresh prompt.
 */
package com.bridelia.net.fragment.circlefriends;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.bridelia.net.BackendRule;
import com.bridelia.net.MainActivity;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The circle home tab asks for the camera, storage and microphone. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

    /**
     * JUnit applies this rule around each test method, and the static BackendRule calls below go
     * with it.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void permissionsDeniedOnceAreNotAskedForOnEveryReturn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        BackendRule.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertNotNull(asked);

        // One result per requested permission, all denied, so the arrays line up index for index
        // as onRequestPermissionsResult expects.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        main.pause().resume(); // the permission prompt closes
        BackendRule.idle();

        // assertSame compares identity, so any new request would replace the shadow's last request
        // with a different object and fail here.
        assertSame(asked, shadowOf(main.get()).getLastRequestedPermission());
    }
}
