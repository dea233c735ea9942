package com.belrebex.component.thread.task;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Background tasks as the screens submit them: results and errors come back on the main
 * thread, a screen's group is cancelled when it closes, and a repeated task obeys its policy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncTaskTest {

    /** Runs the main looper until the list has the expected size or the time passes. */
    private static void idleUntil(List<String> events, int size, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        } while (events.size() < size && System.currentTimeMillis() < end);
    }

    @Test
    public void resultAndErrorReachTheCallback() throws Exception {
        List<String> events = new ArrayList<>();
        CountDownLatch ran = new CountDownLatch(2);
        new AsyncTask<>(new Callback<String>() {
            @Override
            public String doBackground() {
                ran.countDown();
                return "done";
            }

            @Override
            public void onComplete(String s) {
                events.add("complete " + s);
            }

            @Override
            public void onAfterCall() {
                events.add("after");
            }
        }, null).taskName("a").start();
        Callback<Void> failing = new Callback<Void>() {
            @Override
            public Void doBackground() throws Exception {
                ran.countDown();
                throw new IllegalStateException("boom");
            }

            @Override
            public void onException(Throwable e) {
                events.add("error " + e.getMessage());
            }
        };
        new AsyncTask<>(failing, failing).taskName("b").start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        idleUntil(events, 1, 5000);
        assertTrue(events.contains("error boom"));
        // the first task was built without a callback, so it reports nothing
        assertEquals(1, events.size());
    }

    @Test
    public void groupCancelAndDualPolicy() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch started = new CountDownLatch(1);
        List<String> events = new ArrayList<>();
        Callback<Void> slow = new Callback<Void>() {
            @Override
            public Void doBackground() throws Exception {
                started.countDown();
                release.await(5, TimeUnit.SECONDS);
                return null;
            }

            @Override
            public void onComplete(Void v) {
                events.add("complete");
            }

            @Override
            public void onCancelled() {
                events.add("cancelled");
            }
        };
        AsyncTask<Void> task = new AsyncTask<>(slow, slow).taskName("sync").groupName("screen");
        task.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));

        // policy 1: a second "sync" of the same group is dropped while the first runs
        CountDownLatch second = new CountDownLatch(1);
        AsyncTask.build(() -> {
            second.countDown();
            return null;
        }).taskName("sync").groupName("screen").dualPolicy(AsyncTask.DUAL_IGNORE_NEW).start();
        assertEquals(1, second.getCount());

        // closing the screen cancels its group: no result is delivered
        TaskScheduler.INSTANCE.scheduleTask(2, "screen");
        release.countDown();
        // a late result would show up as a second event
        idleUntil(events, 2, 1000);
        assertTrue(task.isCancelled());
        assertEquals(1, events.size());
        assertEquals("cancelled", events.get(0));
    }
}
