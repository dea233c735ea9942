/*
 * Serializable parameter holder the caller fills in for a Bluetooth request; its fields are public
 * and read directly, with services null, duplicate reporting off and interval 1000 by default.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @desc :调用方传递
 */
public class BleCallBackBean implements Serializable {

    public int deviceSateAll;
    public boolean connected;//连接或者断开的参数
    public String deviceId;//断开连接或者测试读写
    public String serviceId;
    public String characteristicId;
    public boolean state;
    public String value;
    public boolean isMenu;
    public String notifyUUid;

    /**
     * 连接设备内容
     */
    public ArrayList<String> services = null;
    /**
     * 是否允许重复上报同一设备: true为允许
     */
    public boolean allowDuplicatesKey = false;
    /**
     * 搜索时间
     */
    public long interval = 1000;
}
