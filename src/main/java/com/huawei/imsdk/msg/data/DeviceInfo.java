package com.huawei.imsdk.msg.data;

/**
 * The device that took over the IM login.
 */
public class DeviceInfo {
}
