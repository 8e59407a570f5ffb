/*
 * Robolectric tests that send requests through the app's Retrofit client (`ApiClient` with RxJava)
 * and through OkGo to the `Backend` served by `BackendRule`. Each test sets a canned reply for a
 * path with `backend.reply`, starts the call on the io scheduler and observes it on the Android
 * main thread. `await` then runs the main looper until the observer has stored a result. A test
 * then checks the parsed reply, the thread the result arrived on, and the method, path and form
 * fields of the request recorded in `Backend.requests()`.
 */
package com.bridelia.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;
import com.bridelia.net.callback.ResponseCallback;
import com.bridelia.net.config.ApiUrls;
import com.bridelia.net.model.CheckChallengeModel;
import com.bridelia.net.model.EsQueryChallengeListModel;
import com.bridelia.net.model.UploadGroupOfImgModel;
import com.bridelia.net.observer.ResultObserver;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** The app's two HTTP clients against the backend stand-in, through the first commit's calls. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Supplies `reply` for canned answers and `request` lookup; the tests read recorded requests
     * through `Backend.requests()`.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Runs the main looper until the reference is set (the reply comes from another thread). */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // The condition is checked again after each `BackendRule::idle` step. An observer on the
        // main thread only runs while the looper is idled here, so without it the reference would
        // never be set.
        BackendRule.await(() -> ref.get() != null, 10000, 10, BackendRule::idle);
        return ref.get();
    }

    /**
     * `onNext` and `onError` both write into one `Object` reference, so `await` returns on success
     * or failure alike, and the test decides by casting or `instanceof`. The thread is recorded to
     * check delivery on the main thread.
     */
    private static <T> ResultObserver<T> observer(final AtomicReference<Object> result, final AtomicReference<Thread> thread) {
        return new ResultObserver<T>() {
            @Override
            public void onNext(T value) {
                thread.set(Thread.currentThread());
                result.set(value);
            }

            @Override
            public void onError(Throwable e) {
                thread.set(Thread.currentThread());
                result.set(e);
            }
        };
    }

    @Test
    public void apiServiceCallSendsFieldsAndReplyReachesObserverOnMainThread() throws Exception {
        backend.reply("challenge/checkParInChallengeByMember", "{\"success\":true,\"data\":true}");
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();

        // `ApiService` is created through the `getInstance()` client, while other tests use the
        // static `ApiClient.create`; both paths are exercised.
        ApiClient.getInstance().create(ApiService.class).checkParInChallengeByMember("m7", "c42")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer(result, thread));

        CheckChallengeModel model = (CheckChallengeModel) await(result);
        assertTrue(model.success);
        assertTrue(model.data);
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        // Index 0 is the only request, because each test sends exactly one.
        Backend.Request request = Backend.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("/challenge/checkParInChallengeByMember", request.path);
        assertEquals("m7", request.field("memberId"));
        assertEquals("c42", request.field("challengeId"));
    }

    @Test
    public void challengeSearchPostsItsFormFields() throws Exception {
        backend.reply("challenge/esQueryChallengeList", "{\"success\":true,\"data\":{\"pageNum\":3}}");
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();

        // A non-ASCII query checks that form encoding round-trips the text; the integers 3 and 20
        // arrive as the strings "3" and "20".
        ApiClient.create(ChallengeSearchApi.class).searchChallenges("花", 3, 20)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer(result, thread));

        EsQueryChallengeListModel model = (EsQueryChallengeListModel) await(result);
        assertEquals(3, model.data.pageNum);
        Backend.Request request = Backend.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("/challenge/esQueryChallengeList", request.path);
        // The field names are copied into a list, so this compares their order as well as the set:
        // query, pageNum, pageSize, in the order the interface declares them.
        assertEquals(Arrays.asList("query", "pageNum", "pageSize"), new ArrayList<>(request.fields.keySet()));
        assertEquals("花", request.field("query"));
        assertEquals("3", request.field("pageNum"));
        assertEquals("20", request.field("pageSize"));
    }

    @Test
    public void groupImageUploadPostsItsPathAndReadsTheUploadId() throws Exception {
        // The reply's `id` is a 22-digit number, too long for a Java `long`. The assertion
        // compares it digit for digit to check that it survives parsing intact.
        backend.reply("groupOfRelate/uploadGroupOfImg", "{\"success\":true,\"id\":2017030914401322114001}");
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();

        ApiClient.getInstance().create(ApiService.class).uploadGroupOfImg("group/42.jpg")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer(result, thread));

        Object reply = await(result);
        // The message shows the reply, so a failure reports the error that arrived instead of the
        // model.
        assertTrue(String.valueOf(reply), reply instanceof UploadGroupOfImgModel);
        assertEquals("2017030914401322114001", String.valueOf(((UploadGroupOfImgModel) reply).id));
        Backend.Request request = Backend.requests().get(0);
        assertEquals("/groupOfRelate/uploadGroupOfImg", request.path);
        assertEquals("group/42.jpg", request.field("groupOfImgPath"));
    }

    @Test
    public void errorReplyReachesObserverErrorPath() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();

        // No reply is registered for this path, and the assertions expect the backend to answer
        // 404. Retrofit turns that into an `HttpException` on the error path.
        ApiClient.create(BrideLiaApi.class).checkChallenge("m7", "missing")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer(result, thread));

        Object error = await(result);
        assertTrue(String.valueOf(error), error instanceof HttpException);
        assertEquals(404, ((HttpException) error).code());
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }

    @Test
    public void okGoPostSendsFieldsAndCallbackRunsOnMainThread() throws Exception {
        backend.reply("searchChallenge", "{\"success\":true,\"data\":[]}");
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();

        // OkGo takes a callback, not an observable; `ApiUrls.SEARCH_CHALLENGE` must resolve to the
        // backend's `/searchChallenge`. The int parameter 2 is sent as the form value "2".
        OkGo.<String>post(ApiUrls.SEARCH_CHALLENGE).params("keyword", "花").params("pageNum", 2)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        thread.set(Thread.currentThread());
                        body.set(response.body());
                    }
                });

        // The body reaches `onSuccess` as the raw reply string, so it is compared verbatim.
        assertEquals("{\"success\":true,\"data\":[]}", await(body));
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
        Backend.Request request = Backend.requests().get(0);
        assertEquals("/searchChallenge", request.path);
        assertEquals("花", request.field("keyword"));
        assertEquals("2", request.field("pageNum"));
    }
}
