/*
 * Serializable wrapper around a list of scanned device results.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @desc :连接设备的返回值
 */
public class DeviceslistBean implements Serializable {

    public List<BleToothScanResultBean> devices;
}
