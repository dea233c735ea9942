package com.huawei.media.data;

/**
 * Receives the data conference engine's messages.
 */
public interface IConferenceUI {
    void confMsgNotify(ConfMsg msg, ConfExtendMsg extendMsg);
}
