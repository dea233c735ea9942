/*
 * Serializable snapshot of the Bluetooth adapter's availability and discovery flags, whose
 * toString prints both as "available:x,discovering:y" for logging.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * @desc :蓝牙适配器
 */
public class BleAdapterStateBean implements Serializable {
    /**
     * 蓝牙适配器是否可用
     */
    public boolean available;
    /**
     * 蓝牙适配器是否处于搜索周边设备的状态
     */
    public boolean discovering;

    @Override
    @NonNull
    public String toString() {
        return "available:" + available + ",discovering:" + discovering;
    }
}
