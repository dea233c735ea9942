/*
 * Event holding one flag, fixed at construction, for whether loading finished.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 外部联系人加载完成通知
 */
public class ExternalContactLoadState {
    private boolean loaded;

    public ExternalContactLoadState(boolean loaded) {
        this.loaded = loaded;
    }
}
