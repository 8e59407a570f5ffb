package com.bridelia.net.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.model.UserModel;

import java.time.Duration;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** What the fragment tests share: a signed-in user, a host activity, and waiting for a view. */
final class FragmentTests {
    private FragmentTests() {
    }

    static void signIn(String memberId) {
        UserModel user = new UserModel();
        user.setMemberId(memberId);
        user.setAccountId("a" + memberId);
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    static FragmentActivity host(Fragment fragment) {
        return host(Robolectric.buildActivity(FragmentActivity.class).setup().get(), fragment);
    }

    static FragmentActivity host(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main looper and waits for the network until a TextView under root with the id shows text. */
    static TextView awaitText(View root, int id, String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        TextView found = find(root, id, text);
        while (found == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
            found = find(root, id, text);
        }
        return found;
    }

    private static TextView find(View view, int id, String text) {
        if (view.getId() == id && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
