/*
 * Forwards private conference share listeners to the shared DataConfManager instance. It keeps no
 * list of its own, so adding and removing act on that manager directly.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfShareNotifyCallback;

public class IPrivateConfShare {

    private static final String TAG = "IPrivateConfShare";

    public IPrivateConfShare() {
        // Logs each construction together with the instance's string form.
        HCLog.i(TAG, " enter IPrivateConfShare " + this);
    }


    public void addPrivateConfShareNotifyCallback(IHwmPrivateConfShareNotifyCallback callback) {
        DataConfManager.getIns().addPrivateListener(callback);
    }

    public void removePrivateConfShareNotifyCallback(IHwmPrivateConfShareNotifyCallback callback) {
        DataConfManager.getIns().removePrivateListener(callback);
    }

}
