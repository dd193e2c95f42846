/*
 * Checks two RxJava request helpers. RetryWithDelayIf must resubscribe a failing source a fixed
 * number of times before it lets the error through. The transformer from
 * SchedulersCompat.applyProgress must pass a dispose on to the upstream request.
 */
package com.yf.module_basetool.http.request;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RequestTransformersTest {

    @Test
    public void retryHandlerRetriesTheGivenNumberOfTimesThenFails() {
        // Counts subscriptions. Each retry resubscribes, so doOnSubscribe runs once per attempt.
        AtomicInteger calls = new AtomicInteger();
        Observable.error(new IllegalStateException("down")).doOnSubscribe(d -> calls.incrementAndGet())
                .retryWhen(new RetryWithDelayIf(2, 1, e -> true))
                .test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertError(IllegalStateException.class);
        // With a retry count of 2, one first subscription plus two retries gives 3 calls. The
        // awaitDone limit stops the test from hanging if the retries never end.
        assertEquals(3, calls.get());
    }

    @Test
    public void disposingAProgressRequestDisposesTheRequest() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicBoolean disposed = new AtomicBoolean();
        // Observable.never neither emits nor ends, so only the subscriber's dispose can reach
        // doOnDispose. applyProgress takes an activity, which is why a real one is set up.
        Observable.never().doOnDispose(() -> disposed.set(true))
                .compose(SchedulersCompat.applyProgress(activity, "x")).subscribe().dispose();
        assertTrue(disposed.get());
    }
}
