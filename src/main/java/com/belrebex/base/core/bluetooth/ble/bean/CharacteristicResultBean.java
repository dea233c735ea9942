package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

/**
 * @desc : 写入或者读取返回的参数
 */
public class CharacteristicResultBean implements Serializable {
    /**
     * 服务Id
     */
    public String serviceId;
    /**
     * 特征ID
     */
    public String characteristicId;
    /**
     * 设备ID
     */
    public String deviceId;
    /**
     * 返回的数据
     */
    public byte[] value;

}
