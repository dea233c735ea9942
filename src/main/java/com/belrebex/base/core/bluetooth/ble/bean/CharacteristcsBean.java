package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

/**
 * @desc : 具体的读写参数
 */
public class CharacteristcsBean implements Serializable {
    //蓝牙特征值是否支持 read 操作
    public boolean read;
    //蓝牙特征值是否支持 write 操作
    public boolean write;
    //蓝牙特征值是否支持 notify 操作
    public boolean notify;
    //蓝牙特征值是否支持 indicate 操作
    public boolean indicate;
}
