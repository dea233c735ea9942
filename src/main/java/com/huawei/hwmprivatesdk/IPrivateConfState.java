/*
 * Keeps the listeners for private conference state notifications. On construction it passes that
 * list to a bridge and registers the bridge's native pointer with IHwmPrivateConfState. Add
 * ignores null and duplicates, and remove ignores absent entries. getConfSupportAiRecord is a
 * direct synchronous query.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.callback.IPrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.jni.IHwmPrivateConfState;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfStateNotifyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class IPrivateConfState extends SdkApi {

    CopyOnWriteArrayList<IHwmPrivateConfStateNotifyCallback> mPrivateConfStateNotifyCallbacks = new CopyOnWriteArrayList<>();

    public IPrivateConfState(long cPointer) {
        super(cPointer);
        IHwmPrivateConfState.getInstance().setPrivateConfStateNotifyCallback(new IPrivateConfStateNotifyCallback(mPrivateConfStateNotifyCallbacks).getcPointer());
    }

    /**
     * Synchronized so the duplicate check and the add happen as one step with respect to other
     * adds.
     */
    public synchronized void addPrivateConfStateNotifyCallback(IHwmPrivateConfStateNotifyCallback callback) {
        if (callback != null && !mPrivateConfStateNotifyCallbacks.contains(callback)) {
            mPrivateConfStateNotifyCallbacks.add(callback);
        }
    }

    public synchronized void removePrivateConfStateNotifyCallback(IHwmPrivateConfStateNotifyCallback callback) {
        mPrivateConfStateNotifyCallbacks.remove(callback);
    }

    public boolean getConfSupportAiRecord() {
        return IHwmPrivateConfState.getInstance().getConfSupportAiRecord();
    }
}
