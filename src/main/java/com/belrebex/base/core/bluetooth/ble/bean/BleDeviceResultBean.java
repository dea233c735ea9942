/*
 * Serializable scan result holding the devices found, a device state code and the menu flag.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : 搜索到的设备集合
 */
public class BleDeviceResultBean implements Serializable {
    public List<BleToothScanResultBean> deviceList;
    public int deviceState;

    public boolean isMenu;//#0 点 #1进管理页判断是否进行重新设置
}
