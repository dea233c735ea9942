/*
 * Wraps a native call handle and, when built, registers two bridge callback objects with the
 * native call singleton. Each bridge is built over a listener list that this object keeps, so
 * later add or remove calls change the lists those bridges hold.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.callback.IConfCallNotifyCallback;
import com.huawei.hwmsdk.callback.IConfCallResultCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.jni.IHwmCall;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallResultCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class ICall extends SdkApi {
    CopyOnWriteArrayList<IHwmConfCallResultCallback> mCallResultCallbacks = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<IHwmConfCallNotifyCallback> mCallNotifyCallbacks;

    public ICall(long handle) {
        super(handle);
        IHwmCall.getInstance().setCallResultCallback(new IConfCallResultCallback(mCallResultCallbacks).getcPointer());
        // This list must exist before the next line hands it to the bridge, or the bridge would
        // receive null.
        mCallNotifyCallbacks = new CopyOnWriteArrayList<>();
        IHwmCall.getInstance().setCallNotifyCallback(new IConfCallNotifyCallback(mCallNotifyCallbacks).getcPointer());
    }

    /**
     * Synchronized so the contains check and the add happen as one step; null and duplicate
     * listeners are ignored.
     */
    public synchronized void addCallNotifyCallback(IHwmConfCallNotifyCallback callNotifyCallback) {
        if (callNotifyCallback != null && !mCallNotifyCallbacks.contains(callNotifyCallback)) {
            mCallNotifyCallbacks.add(callNotifyCallback);
        }
    }

    public synchronized void removeCallNotifyCallback(IHwmConfCallNotifyCallback callNotifyCallback) {
        mCallNotifyCallbacks.remove(callNotifyCallback);
    }
}
