package com.huawei.media.data;

/**
 * Conf extend as channel msg of the data conference engine.
 */
public class ConfExtendAsChannelMsg extends ConfExtendMsg {
    private long action;

    public ConfExtendAsChannelMsg setAction(long action) {
        this.action = action;
        return this;
    }

    public long getAction() {
        return action;
    }
}
