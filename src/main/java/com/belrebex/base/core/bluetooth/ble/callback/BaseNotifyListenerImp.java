/*
 * Default listener that implements four BaseNotifyListener callback interfaces at once, so one
 * object can be registered for phone Bluetooth state, device scanning and connection, data
 * exchange and service lifecycle events. Most callbacks just write a log line, and some first turn
 * their bean into text through Jsons or toString. The scanner start and stop, service discovery,
 * read, write, notify, register, services and characteristics callbacks have empty bodies. It
 * keeps no state besides the tag, so the order in which callbacks arrive does not affect it.
 */
package com.belrebex.base.core.bluetooth.ble.callback;

import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleDeviceResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceServiceBean;
import com.belrebex.base.core.bluetooth.ble.bean.ServiceCharacteristcsBean;
import com.belrebex.base.core.bluetooth.ble.interfaces.BaseNotifyListener;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.Jsons;

import java.util.ArrayList;
import java.util.List;

public class BaseNotifyListenerImp implements BaseNotifyListener.MobileBlueListener, BaseNotifyListener.DeviceListener, BaseNotifyListener.DeviceDataListener, BaseNotifyListener.ServiceListener {

    /**
     * Tag passed to LogUtil.e; the connection callback below logs through android.util.Log with
     * the literal "ble" instead.
     */
    String TAG = "ble";

    @Override
    public void onMobileBlueState(boolean turnOn) {
        LogUtil.e(TAG, "蓝牙开启状态:" + turnOn);
    }

    @Override
    public void onMobileBlueEnabled(boolean isEnabled) {
        LogUtil.e(TAG, "开启手机蓝牙:" + isEnabled);
    }

    @Override
    public void onMobileBlueDisable(boolean isDisable) {
        LogUtil.e(TAG, "关闭手机蓝牙:" + isDisable);
    }

    /**
     * Scanner start and stop are not logged; since the class is not final, a subclass can override
     * these.
     */
    @Override
    public void onDeviceStartScanner(boolean start) {
    }

    @Override
    public void onDeviceStopScanner(boolean stop) {
    }

    @Override
    public void onDeviceScanner(BleDeviceResultBean bleDeviceResultBean) {
        // Serializes the whole result bean, device list included, to JSON for the log line.
        LogUtil.e(TAG, "蓝牙扫描:" + Jsons.toJson(bleDeviceResultBean));

    }

    @Override
    public void onBlueAdapterState(BleAdapterStateBean state) {
        // state must not be null, because toString is called on it directly.
        LogUtil.e(TAG, "蓝牙适配器:" + state.toString());

    }

    @Override
    public void onBlueAdapterStateChange(BleAdapterStateBean change) {
        LogUtil.e(TAG, "蓝牙适配器状态:" + change.toString());

    }

    @Override
    public void onDeviceConnectState(boolean state, int action, Object o) {

        // action 1 logs createbleconnection with the same value as state, while any other action
        // logs closeblueconnection with the opposite value, so state true with action 2 prints
        // closeblueconnection==false.
        if (state) {
            if (action == 1) {
                Log.e("ble", "createbleconnection==true");
            } else {
                Log.e("ble", "closeblueconnection==false");
            }
        } else {
            if (action == 1) {
                Log.e("ble", "createbleconnection==false");
            } else {
                Log.e("ble", "closeblueconnection==true");
            }
        }

    }

    /**
     * Left empty, like the read, write, notify and register callbacks below, and none of them use
     * the Object argument.
     */
    @Override
    public void onDeviceServiceDiscover(List<BluetoothGattService> gattServices, Object o) {

    }

    @Override
    public void onDeviceReadMessage(CharacteristicResultBean readBean, Object o) {

    }

    @Override
    public void onDeviceWriteState(boolean state, Object o) {

    }

    @Override
    public void onDeviceNotifyMessage(CharacteristicResultBean notifyBean, Object o) {

    }

    @Override
    public void onDeviceRegister(boolean state, Object o) {

    }

    /**
     * Service lifecycle callbacks only log that the service started or stopped.
     */
    @Override
    public void onServiceStart() {
        LogUtil.e(TAG, "蓝牙服务已开启");

    }

    @Override
    public void onServiceStop() {
        LogUtil.e(TAG, "蓝牙服务已关闭");

    }

    /**
     * Service and characteristic lists for deviceId are received but not used here.
     */
    @Override
    public void onBLEDeviceServices(ArrayList<DeviceServiceBean> result, String deviceId) {
    }

    @Override
    public void onBLEDeviceCharacteristics(ArrayList<ServiceCharacteristcsBean> result, String deviceId) {
    }


}
