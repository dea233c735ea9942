/*
 * Feedback sources, each with a fixed int code read through getType: 0, 1 and 2 in declared order.
 */
package com.huawei.hwmbiz.eventbus;

public enum FeedbackType {
    FEEDBACK_CONF_KEY_LOG(0),
    CRASH_FEEDBACK(1),
    QUICK_FEEDBACK_JOIN_CONF_FAIL(2);

    private final int value;

    FeedbackType(int value) {
        this.value = value;
    }

    public int getType() {
        return value;
    }
}
