/*
 * Installs the default thread-pool handle into Foundation, starts one task through it, and checks
 * that the task ran on a thread other than the test's own.
 */
package com.huawei.cloudlink.sdk.threadpool;

import android.app.Application;
import android.os.Looper;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SDK background work goes through the foundation's thread handle onto the CloudLink pool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadPoolTest {
    @Test
    public void startedTaskRunsOnAPoolThread() throws Exception {
        Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        CountDownLatch done = new CountDownLatch(1);
        Thread caller = Thread.currentThread();
        Foundation.getThreadHandle().start(() -> {
            // Counting down only off the caller thread means a task run inline on the test thread
            // leaves the latch at one, which fails the test.
            if (Thread.currentThread() != caller) {
                done.countDown();
            }
        });
        // Up to 50 rounds of idling the main looper and waiting 100 ms give about five seconds in
        // all, and the loop stops early once the latch reaches zero.
        for (int i = 0; i < 50 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getCount() == 0);
    }
}
