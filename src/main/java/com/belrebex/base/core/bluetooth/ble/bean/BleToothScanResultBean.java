/*
 * A Serializable holder for one scan result. Identity rests on deviceId alone: equals and hashCode
 * ignore the name, RSSI and advertising data. Two results for the same address are therefore
 * equal, and a set keeps only one of them.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 扫描到的蓝牙设备
 */
public class BleToothScanResultBean implements Serializable {

    public String name;
    public String deviceId;
    public int RSSI;
    public byte[] advertisData;
    public ArrayList<String> advertisServiceUUIDs;
    public String localName;
    public String serviceData;

    /**
     * 设备地址相同即为同一设备
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BleToothScanResultBean)) {
            return false;
        }
        // TextUtils.equals treats two null ids as equal, matching hashCode's 0 for null.
        return TextUtils.equals(deviceId, ((BleToothScanResultBean) o).deviceId);
    }

    @Override
    public int hashCode() {
        return deviceId == null ? 0 : deviceId.hashCode();
    }
}
