package com.huawei.media.data;

/**
 * Conf extend com load msg of the data conference engine.
 */
public class ConfExtendComLoadMsg extends ConfExtendMsg {
    private int type;

    public ConfExtendComLoadMsg setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }
}
