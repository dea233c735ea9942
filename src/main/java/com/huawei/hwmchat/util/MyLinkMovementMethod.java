/*
 * A lazily created shared LinkMovementMethod that adds no behaviour, so link taps are handled
 * exactly as LinkMovementMethod handles them.
 */
package com.huawei.hwmchat.util;

import android.text.method.LinkMovementMethod;

/**
 * 聊天气泡中链接的点击处理（单例）
 */
public class MyLinkMovementMethod extends LinkMovementMethod {
    private static MyLinkMovementMethod sInstance;

    /**
     * Synchronized so concurrent first calls still share one instance.
     */
    public static synchronized MyLinkMovementMethod getMyInstance() {
        if (sInstance == null) {
            sInstance = new MyLinkMovementMethod();
        }
        return sInstance;
    }
}
