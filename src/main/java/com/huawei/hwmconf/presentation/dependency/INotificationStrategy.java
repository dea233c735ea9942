/*
 * Supplies the small-icon resource id used for notifications.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface INotificationStrategy {
    int resSmallIcon();
}
