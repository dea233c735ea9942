/*
 * Serializable description of one GATT service: its uuid and whether it is primary.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

public class DeviceServiceBean implements Serializable {
    /**
     * 是否为主服务
     */
    public boolean isPrimary;
    public String uuid;
}
