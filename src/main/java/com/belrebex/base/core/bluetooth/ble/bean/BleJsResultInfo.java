/*
 * Generic serializable response wrapper whose code starts at 200, with data as payload.
 */
package com.belrebex.base.core.bluetooth.ble.bean;

import java.io.Serializable;

/**
 * 基本接口传递
 */
public class BleJsResultInfo<T> implements Serializable {

    public int code = 200;
    public T data;
}
