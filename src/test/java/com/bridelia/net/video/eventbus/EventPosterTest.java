/*
 * Checks that EventPoster.removePending withdraws only the queued events of the Subscription it is
 * given. A blocking invoker holds the poster inside event "a" through two latches. Meanwhile "b"
 * (subscription taken) and "c" (subscription kept), both with code 2, are queued and taken is
 * removed. Once released, only "other c" may be recorded. Helpers build direct-mode subscriptions
 * registered on a fresh EventManager, and invokers that log "name event".
 */
package com.bridelia.net.video.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bridelia.net.BackendRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Events still queued on a poster for one subscription can be taken back. */
@RunWith(RobolectricTestRunner.class)
public class EventPosterTest {

    /** Taking back a subscription's pending events drops just those, not another invoker's under the same code. */
    @Test
    public void removingASubscriptionDropsOnlyItsPendingEvents() throws Exception {
        CountDownLatch busy = new CountDownLatch(1);
        CountDownLatch free = new CountDownLatch(1);
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        // busy opens once the poster has entered this call, and the call then waits on free, so
        // nothing queued after it can run until the test opens free.
        EventInvoker blocking = new EventInvoker() {
            @Override
            public <T> int invoke(T event) {
                busy.countDown();
                try {
                    free.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return 0;
            }
        };
        Subscription first = subscription(1, blocking);
        EventInvoker mine = recorder(got, "mine");
        EventInvoker other = recorder(got, "other");
        Subscription taken = subscription(2, mine);
        Subscription kept = subscription(2, other);
        EventPoster poster = new EventPoster();

        poster.enqueue(new EventWrapper<>(first, "a", blocking));
        // Queuing b and c only after a is running keeps both pending; the test fails if a has not
        // started within three seconds.
        assertTrue(busy.await(3, TimeUnit.SECONDS));
        poster.enqueue(new EventWrapper<>(taken, "b", mine));
        poster.enqueue(new EventWrapper<>(kept, "c", other));
        // taken and kept share code 2, so removal that matched on code alone would drop c as well
        // and leave got empty.
        poster.removePending(taken);
        free.countDown();

        // Waits, bounded by 3000, until some call is recorded; the exact-list check after shutdown
        // also fails if b slipped through.
        BackendRule.await(() -> !got.isEmpty(), 3000);
        poster.shutdown();
        assertEquals(Collections.singletonList("other c"), got);
    }

    private static Subscription subscription(int code, EventInvoker invoker) {
        Subscription subscription = new Subscription();
        subscription.setCode(code);
        subscription.setPriority(Subscription.MODE_DIRECT);
        new EventManager().register(subscription, invoker);
        return subscription;
    }

    private static EventInvoker recorder(List<String> got, String name) {
        return new EventInvoker() {
            @Override
            public <T> int invoke(T event) {
                got.add(name + " " + event);
                return 0;
            }
        };
    }
}
