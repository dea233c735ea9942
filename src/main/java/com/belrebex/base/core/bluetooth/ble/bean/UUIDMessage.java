/*
 * Holds the service, notify and write UUID strings that registerDevice parses with
 * UUID.fromString.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

/**
 * 注册设备时使用的服务和特征值 UUID
 */
public class UUIDMessage implements Serializable {

    public String serviceUUID;
    public String notifyUUID;
    public String writeUUID;
}
