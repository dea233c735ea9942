/*
 * Signal-only event with no fields; posting it is all it conveys.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 隐私声明已同意通知
 */
public class PrivacyState {
    public PrivacyState() {
    }

}
