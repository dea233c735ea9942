package com.huawei.hwrouter.audiorouter.command;

import com.huawei.hwrouter.audiorouter.RouterChangeHelper;

/**
 * Carries out a route change: switches the audio output to the target device.
 */
public class DeviceReceiver {
    private final int destDeviceType;

    private final RouterChangeHelper routerChangeHelper;

    public DeviceReceiver(int destDeviceType, RouterChangeHelper routerChangeHelper) {
        this.destDeviceType = destDeviceType;
        this.routerChangeHelper = routerChangeHelper;
    }

    public void action() {
        routerChangeHelper.AudioRouteChangeWithMode(destDeviceType);
    }
}
