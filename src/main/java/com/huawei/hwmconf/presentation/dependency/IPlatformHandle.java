package com.huawei.hwmconf.presentation.dependency;

/**
 * The platform type the app reports.
 */
public interface IPlatformHandle {
    int getPlatformType();
}
