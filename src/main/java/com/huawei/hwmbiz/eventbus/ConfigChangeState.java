/*
 * Signal-only event with no data; posting an instance is the whole message.
 */
package com.huawei.hwmbiz.eventbus;

/**
 * 企业配置变化通知
 */
public class ConfigChangeState {
    public ConfigChangeState() {
    }

}
