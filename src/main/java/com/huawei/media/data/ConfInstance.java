package com.huawei.media.data;

/**
 * One data conference (screen share, whiteboard, annotation) in the native engine. The engine
 * reports its messages to the IConferenceUI set here. The int results are 0 on success.
 */
public class ConfInstance {
    private IConferenceUI confUI;

    public void setConfUI(IConferenceUI confUI) {
        this.confUI = confUI;
    }

    public native void asFlush();
}
