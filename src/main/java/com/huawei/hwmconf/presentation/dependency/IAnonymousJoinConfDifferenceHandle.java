/*
 * Reports an auto-register mode and whether phone verification is required.
 */
package com.huawei.hwmconf.presentation.dependency;

public interface IAnonymousJoinConfDifferenceHandle {
    com.huawei.hwmsdk.enums.AutoRegisterMode getAutoRegisterMode();

    boolean isNeedPhoneVerfication();
}
