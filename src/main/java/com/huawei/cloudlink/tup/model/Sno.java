package com.huawei.cloudlink.tup.model;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sequence numbers of the commands sent to the native engine; a response carries the number of
 * its command.
 */
public final class Sno {
    private static final AtomicInteger NEXT = new AtomicInteger(1);

    private Sno() {
    }

    public static int buildSno() {
        return NEXT.getAndIncrement();
    }
}
