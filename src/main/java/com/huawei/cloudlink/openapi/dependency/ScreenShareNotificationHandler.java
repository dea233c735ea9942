/*
 * Supplies the foreground-service notification content that the conference module shows during
 * screen sharing.
 */
package com.huawei.cloudlink.openapi.dependency;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;

/**
 * The notification shown while the screen is being shared.
 */
public class ScreenShareNotificationHandler implements IScreenShareNotificationHandle {
    /**
     * Builds a new Message on each call, resolving the title and text from string resources
     * through Utils.getResContext(), and uses the platform's share icon.
     */
    public Message configNotification() {
        return new Message()
            .setContentTitle(Utils.getResContext().getString(R.string.hwmconf_screen_sharing_title))
            .setContentText(Utils.getResContext().getString(R.string.hwmconf_screen_sharing_content))
            .setSmallIcon(android.R.drawable.ic_menu_share);
    }
}
