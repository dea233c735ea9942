package com.huawei.cloudlink.sdk.threadpool;

import com.huawei.cloudlink.sdk.threadpool.impl.ThreadImpl;

/**
 * Makes task handles of the CloudLink thread pool.
 */
public final class CloudLinkThreadFactory {
    private CloudLinkThreadFactory() {
    }

    public static CloudLinkThread newThread() {
        return new ThreadImpl() {
        };
    }
}
