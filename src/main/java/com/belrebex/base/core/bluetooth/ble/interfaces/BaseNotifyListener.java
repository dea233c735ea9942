/*
 * Groups Bluetooth callbacks into four nested sub-interfaces. They cover the phone's adapter
 * switch; scanning, connection and service discovery; characteristic read, write and notify data;
 * and the service's start and stop. Each sub-interface extends the outer one, so a collection of
 * BaseNotifyListener can hold receivers of any kind. A dispatcher can then use instanceof to find
 * which group a receiver handles. The nested interfaces are implicitly public and static.
 */
package com.belrebex.base.core.bluetooth.ble.interfaces;

import android.bluetooth.BluetoothGattService;

import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleDeviceResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceServiceBean;
import com.belrebex.base.core.bluetooth.ble.bean.ServiceCharacteristcsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙消息的接收者; 按关心的消息实现其中的子接口
 */
public interface BaseNotifyListener {

    /**
     * 手机蓝牙开关
     */
    interface MobileBlueListener extends BaseNotifyListener {
        void onMobileBlueState(boolean turnOn);

        void onMobileBlueEnabled(boolean isEnabled);

        void onMobileBlueDisable(boolean isDisable);
    }

    /**
     * 设备扫描、连接和服务
     */
    interface DeviceListener extends BaseNotifyListener {
        void onDeviceStartScanner(boolean start);

        void onDeviceStopScanner(boolean stop);

        void onDeviceScanner(BleDeviceResultBean bleDeviceResultBean);

        void onBlueAdapterState(BleAdapterStateBean state);

        void onBlueAdapterStateChange(BleAdapterStateBean change);

        void onDeviceConnectState(boolean state, int action, Object o);

        void onDeviceServiceDiscover(List<BluetoothGattService> gattServices, Object o);

        void onDeviceRegister(boolean state, Object o);

        void onBLEDeviceServices(ArrayList<DeviceServiceBean> result, String deviceId);

        void onBLEDeviceCharacteristics(ArrayList<ServiceCharacteristcsBean> result, String deviceId);
    }

    /**
     * 设备数据读写
     */
    interface DeviceDataListener extends BaseNotifyListener {
        void onDeviceReadMessage(CharacteristicResultBean readBean, Object o);

        void onDeviceWriteState(boolean state, Object o);

        void onDeviceNotifyMessage(CharacteristicResultBean notifyBean, Object o);
    }

    /**
     * 蓝牙服务启停
     */
    interface ServiceListener extends BaseNotifyListener {
        void onServiceStart();

        void onServiceStop();
    }
}
