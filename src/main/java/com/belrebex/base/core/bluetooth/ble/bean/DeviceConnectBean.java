/*
 * Serializable result of a connect or disconnect request: the target device, a success flag and
 * the action taken.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

/**
 * @desc :连接或者断开蓝牙的参数
 */
public class DeviceConnectBean implements Serializable {

    //{'code':200,'data':{'deviceId':"",'isConnected':true}}
    public String deviceId;
    public boolean isConnected;//状态是否成功
    public int action; //对应连接或者断开
}
