/*
 * Exercises foundation helpers under Robolectric: HwmContext posting work to the main looper,
 * AtomicSyncLock letting one subscriber load while later ones wait for its result, and
 * StringUtil's checks, grouping, masking and number parsing of ids. Each test builds its own locks
 * and inputs.
 */
package com.huawei.hwmfoundation;

import android.app.Application;
import android.os.Looper;

import com.huawei.hwmfoundation.lock.AtomicSyncLock;
import com.huawei.hwmfoundation.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules of the foundation the meeting SDK runs on: callbacks reach the main thread, one load is
 * shared by everyone waiting for it, and ids are checked and shown as the join flow needs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FoundationRulesTest {
    @Test
    public void runOnMainThreadRunsOnMainLooperEvenFromOtherThreads() throws Exception {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        // The task is posted from a worker thread, so it can only run once the main looper is
        // drained below.
        Thread worker = new Thread(() -> HwmContext.getInstance().runOnMainThread(() -> ranOn.set(Looper.myLooper())));
        worker.start();
        // Joining first guarantees the post has been made before the looper is idled.
        worker.join();
        // Runs what was posted to the main looper; without this ranOn would still be null when
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void waiterGetsTheLoadersResultAndErrorAllowsRetry() {
        AtomicSyncLock lock = new AtomicSyncLock("test");
        List<ObservableEmitter<String>> loader = new ArrayList<>();
        // The first subscriber to take the lock becomes the loader and its emitter is kept; any
        // other subscriber hands its own value to the lock instead.
        Observable<String> source = Observable.create(emitter -> {
            if (lock.shouldDoAndTryLockWhenAction()) {
                loader.add(emitter);
            } else {
                lock.onNext(emitter, "stale");
            }
        });
        TestObserver<String> first = source.test();
        TestObserver<String> second = source.test();
        // While the load is in progress a waiter's value is not delivered; the waiter is parked
        // until the loader finishes.
        second.assertNoValues();

        // Completing the loader's emitter delivers its value both to the loader and to every
        // parked waiter.
        lock.onNext(loader.get(0), "loaded");
        first.assertValue("loaded");
        second.assertValue("loaded");
        // After a successful load the lock is not taken again, so a new subscriber goes to the
        // else branch and receives its own value at once.
        source.test().assertValue("stale");

        AtomicSyncLock failing = new AtomicSyncLock("failing");
        assertTrue(failing.shouldDoAndTryLockWhenAction());
        // onError on a lock that was taken fails the emitter and releases the lock, so the next
        // call may load again.
        TestObserver<String> failed = Observable.<String>create(e -> failing.onError(e, new IllegalStateException()))
            .test();
        failed.assertError(IllegalStateException.class);
        assertTrue(failing.shouldDoAndTryLockWhenAction());
    }

    @Test
    public void confIdsAreCheckedAndGroupedForReading() {
        assertTrue(StringUtil.onlyContainNum("9876543210"));
        assertFalse(StringUtil.onlyContainNum("98765a3210"));
        // The empty string is not counted as digits only.
        assertFalse(StringUtil.onlyContainNum(""));
        // A ten-digit id is grouped 3-3-4, an id with other characters is returned unchanged, and
        // null becomes the empty string.
        assertEquals("987 654 3210", StringUtil.formatConfId("9876543210"));
        assertEquals("room-1", StringUtil.formatConfId("room-1"));
        assertEquals("", StringUtil.formatConfId(null));
    }

    @Test
    public void logValuesAreMasked() {
        String uuid = "abcdef1234567890";
        String masked = StringUtil.formatString(uuid);
        // The masked form keeps the first three and last three characters and hides the middle, so
        // it must be a new string.
        assertNotSame(uuid, masked);
        assertFalse(masked.contains("1234567"));
        assertTrue(masked.startsWith("abc") && masked.endsWith("890"));
        // Parsing falls back to the given default when the text is not a number.
        assertEquals(27L, StringUtil.string2Long("27", 0L));
        assertEquals(-1, StringUtil.stringToInt("x", -1));
    }
}
