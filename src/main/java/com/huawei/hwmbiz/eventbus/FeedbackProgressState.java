/*
 * Event holding one progress value exactly as passed, with no range check.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 反馈上传进度通知
 */
public class FeedbackProgressState {
    private int progress;

    public FeedbackProgressState(int progress) {
        this.progress = progress;
    }
}
