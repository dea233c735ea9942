/*
 * Declares a strategy that takes factor events, each a FactorEventType with an untyped payload,
 * and reports display mode changes to a DisplayModeChangeCallBack set through its setter.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.interactor.LargeViewDisplayStrategyImpl.FactorEventType;
import com.huawei.hwmconf.presentation.model.LargeViewDisplayMode;
import com.huawei.hwmconf.presentation.model.SubDisplayMode;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.StreamType;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;

public interface LargeViewDisplayStrategy {
    /**
     * obj is a plain Object, so its expected type depends on eventType and is checked only by the
     * implementation.
     */
    void updateFactorEvent(FactorEventType eventType, Object obj);

    void setDisplayModeChangeCallback(DisplayModeChangeCallBack callback);
}
