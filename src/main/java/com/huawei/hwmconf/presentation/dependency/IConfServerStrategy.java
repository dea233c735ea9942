package com.huawei.hwmconf.presentation.dependency;

import android.app.Application;

import com.huawei.hwmfoundation.callback.HwmCallback;

/**
 * What a conference server type needs checked before joining.
 */
public interface IConfServerStrategy {
    void checkSip(Application application, boolean checkSelfName, HwmCallback<Integer> sipCheckCallback);
}
