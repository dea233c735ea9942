/*
 * Registry from any tag object to its BlueGattCallBack, kept in one static ConcurrentHashMap
 * shared by all callers and threads.
 */
package com.belrebex.base.core.bluetooth.ble.manager;

import com.belrebex.base.core.bluetooth.ble.callback.BlueGattCallBack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按设备标识保存已建立的连接
 */
public class BluetoothGattManager {

    private static final Map<Object, BlueGattCallBack> GATT_MAP = new ConcurrentHashMap<>();

    public static void putGatt(Object tag, BlueGattCallBack callBack) {
        // ConcurrentHashMap rejects null keys and values, so a null tag or callBack throws here; a
        // repeated tag replaces the earlier callback.
        GATT_MAP.put(tag, callBack);
    }

    public static BlueGattCallBack getGatt(Object tag) {
        return tag == null ? null : GATT_MAP.get(tag);
    }

    public static BlueGattCallBack removeGatt(Object tag) {
        return tag == null ? null : GATT_MAP.remove(tag);
    }

    @SuppressWarnings("rawtypes")
    public static Map getGattMap() {
        // Returns the live map, not a copy.
        return GATT_MAP;
    }
}
