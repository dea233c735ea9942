package com.huawei.hwmconf.presentation.dependency;

/**
 * Marks the app's watermark handle, which ConfUI keeps.
 */
public interface IWatermarkHandle {
}
