package com.bridelia.net;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.backend.Backend;
import com.bridelia.net.config.ApiConfig;
import com.bridelia.net.model.UserModel;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the backend tests share: the backend stand-in answering from a temporary reply folder on
 * the port the app is pointed at (started before each test, stopped after), a signed-in user, and
 * waiting for the network while the main looper idles.
 */
public class BackendRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();

    @Override
    protected void before() throws Throwable {
        folder.create();
        Backend.start(folder.getRoot(), URI.create(ApiConfig.getBaseUrl()).getPort());
    }

    @Override
    protected void after() {
        Backend.stop();
        folder.delete();
    }

    public File folder() {
        return folder.getRoot();
    }

    /** Lays down the reply to path (e.g. "billInfo/queryWalletInfo"): the file path.json. */
    public void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The last request the backend got to path (e.g. "/login"), or null. */
    public Backend.Request request(String path) {
        List<Backend.Request> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The requests the backend got to path (e.g. "/login"), in order. */
    public static List<Backend.Request> requests(String path) {
        List<Backend.Request> found = new ArrayList<>();
        for (Backend.Request r : Backend.requests()) {
            if (r.path.equals(path)) found.add(r);
        }
        return found;
    }

    /** Signs in the member, with the account id "a" + memberId. */
    public static void signIn(String memberId) {
        signIn(memberId, "a" + memberId);
    }

    /** Signs in the member; a null accountId is left unset. */
    public static void signIn(String memberId, String accountId) {
        UserModel user = new UserModel();
        user.setMemberId(memberId);
        if (accountId != null) user.setAccountId(accountId);
        user.setIsLogin(true);
        UserModel.setUserModel(user);
    }

    /** Until done or ms pass: runs what is due on the main looper between 20 ms sleeps. Returns done. */
    public static boolean await(BooleanSupplier done, long ms) throws InterruptedException {
        return await(done, ms, 20, BackendRule::idle);
    }

    /** As await, but each round also moves the main looper's clock on by 20 ms (delayed posts run). */
    public static boolean awaitTicking(BooleanSupplier done, long ms) throws InterruptedException {
        return await(done, ms, 20, BackendRule::tick);
    }

    /** Until done or ms pass: idle, then sleep pauseMs. Returns done as last seen. */
    public static boolean await(BooleanSupplier done, long ms, long pauseMs, Runnable idle) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        boolean ok;
        while (!(ok = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            idle.run();
            Thread.sleep(pauseMs);
        }
        return ok;
    }

    /** Runs what is due now on the main looper. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper's work for the next 20 ms of its clock. */
    public static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Ticks and waits up to 5 s until a TextView under root with the id shows text; that view, or null. */
    public static TextView awaitText(View root, int id, String text) throws InterruptedException {
        awaitTicking(() -> findText(root, id, text) != null, 5000);
        return findText(root, id, text);
    }

    /** A TextView under view (itself included) that shows text and has the id (0: any id), or null. */
    public static TextView findText(View view, int id, String text) {
        if ((id == 0 || view.getId() == id) && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
