package com.bridelia.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.List;

import com.bridelia.backend.Backend;
import com.bridelia.net.config.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): opens the manifest's launcher, or the activity named by
 * -Dactivity=..., under Robolectric through the app's Application, follows the screens that it
 * opens by itself (on a screen that waits for the user, it taps the "next" button if there is
 * one), and prints each one: the activity and its visible texts. The backend stand-in runs on
 * this machine meanwhile, answering from the reply folder given by -Dreplies=... (none: every
 * path answers 404), at the address the app is pointed at (-Dbridelia.api.url, or its default).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        String replies = System.getProperty("replies", "");
        File folder = replies.isEmpty() ? Files.createTempDirectory("replies").toFile() : new File(replies);
        Backend.start(folder, URI.create(ApiConfig.getBaseUrl()).getPort());
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            name = found.get(0).activityInfo.name;
        } else {
            intent = new Intent();
        }
        for (int screen = 0; screen < 5 && name != null; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class),
                    intent.setClassName(RuntimeEnvironment.getApplication(), name)).setup().get();
            print(activity);
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                int id = activity.getResources().getIdentifier(nextButton(activity), "id", activity.getPackageName());
                View button = id == 0 ? null : activity.findViewById(id);
                if (button != null && button.getVisibility() == View.VISIBLE) {
                    System.out.println("   (taps " + nextButton(activity) + ")");
                    button.performClick();
                    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            // A system screen (e.g. the permission prompt) has no component of the app: the run ends there.
            name = next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
            intent = next;
        }
        Backend.stop();
    }

    /** The guide's button that leads on; other screens have none. */
    private static String nextButton(Activity activity) {
        return activity instanceof com.bridelia.net.activity.GuideActivity ? "iv_guide_top_next" : "";
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if ((text == null || text.length() == 0) && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i));
            }
        }
    }
}
