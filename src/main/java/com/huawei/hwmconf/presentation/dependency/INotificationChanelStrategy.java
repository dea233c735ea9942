/*
 * Supplies the id and display name for a notification channel.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface INotificationChanelStrategy {
    String buildChannelId();

    String buildChannelName();
}
