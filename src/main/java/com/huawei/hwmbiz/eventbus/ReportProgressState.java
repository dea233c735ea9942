/*
 * Carries a single progress value for a reporting event; it is fixed at construction and has no
 * setter.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 上报进度通知
 *
 */
public class ReportProgressState {

    private int progress;

    public ReportProgressState(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }
}
