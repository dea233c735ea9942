package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

/**
 * @desc :返回的连接状态
 * <p>
 * { 'data': {
 * 'deviceId': 'ABCD01',// 设备ID
 * 'connected': false, //改变之后的状态
 * }
 * }
 */
public class BlueConnectBean implements Serializable {

    /**
     * The JSON example above names the same keys as these fields.
     */
    public String deviceId;
    public boolean connected;
}
