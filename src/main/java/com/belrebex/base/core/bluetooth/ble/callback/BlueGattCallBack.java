/*
 * Handles Android GATT callbacks for one device connection and reposts each event as a
 * NotifyMessage carrying tag. The codes are 166 for connection state, 167 for discovered services,
 * 168 for registration, 169 for notifications, 170 for writes and 171 for reads. The gatt field is
 * captured from the first connection or discovery callback. Until then, getGatt and getDevice
 * return null, disconnect only records the action, and registerDevice reports failure. A
 * successful connection starts service discovery, and registerDevice looks services up on gatt, so
 * registration can only succeed after the 167 message. Read, write and change events also go
 * straight to the optional Characterlister before being posted.
 */
package com.belrebex.base.core.bluetooth.ble.callback;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;

import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceConnectBean;
import com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage;
import com.belrebex.base.core.bluetooth.ble.bean.UUIDMessage;
import com.belrebex.base.core.bluetooth.ble.interfaces.Characterlister;
import com.belrebex.base.core.bluetooth.ble.manager.BluetoothGattManager;
import com.belrebex.base.core.bluetooth.ble.manager.EventManager;

import java.util.UUID;

/**
 * 一个设备连接的回调: 连接状态、服务发现和特征值读写都转成 NotifyMessage 发出
 */
public class BlueGattCallBack extends BluetoothGattCallback {

    private Object tag;
    /**
     * Read by onConnectionStateChange to judge whether the new state is the one wanted. disconnect
     * sets it to 2.
     */
    private int action;
    private BluetoothGatt gatt;
    private Characterlister characterlister;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Kept so that registerDevice can apply it to a write characteristic it finds later.
     */
    private int writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * @param action 1 为连接, 其他为断开
     */
    public void setAction(int action) {
        this.action = action;
    }

    /**
     * 写特征值时使用的写入方式, 如 {@link BluetoothGattCharacteristic#WRITE_TYPE_NO_RESPONSE}
     */
    public void setWrite_type(int writeType) {
        this.writeType = writeType;
        // If registration already found the write characteristic, the type is applied now;
        // otherwise registerDevice applies it.
        if (writeCharacteristic != null) {
            writeCharacteristic.setWriteType(writeType);
        }
    }

    public void setCharacterlister(Characterlister characterlister) {
        this.characterlister = characterlister;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public BluetoothDevice getDevice() {
        return gatt == null ? null : gatt.getDevice();
    }

    public void disconnect() {
        // Set before disconnecting so that the coming disconnected callback is reported as
        // success.
        action = 2;
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    private String deviceId() {
        BluetoothDevice device = getDevice();
        return device == null ? null : device.getAddress();
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        this.gatt = gatt;
        // Needs both a success status and the connected state; every other combination is handled
        // as a disconnect.
        boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
        DeviceConnectBean bean = new DeviceConnectBean();
        bean.deviceId = deviceId();
        bean.action = action;
        if (connected) {
            // Being connected is the wanted result only when a connection was requested.
            bean.isConnected = action == 1;
            // Services are discovered on every connect, and the result arrives in
            // onServicesDiscovered.
            gatt.discoverServices();
        } else {
            // 断开时关闭连接并移除记录; 主动断开视为成功
            bean.isConnected = action != 1;
            gatt.close();
            // Calls removeGatt with this connection's tag after closing.
            BluetoothGattManager.removeGatt(tag);
        }
        // Posted for both outcomes. The bean carries the address, the action and the judged
        // result.
        EventManager.servicePost(NotifyMessage.newInstance().setCode(166).setData(bean).setTag(tag));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        this.gatt = gatt;
        // Failed discovery posts nothing.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            EventManager.servicePost(NotifyMessage.newInstance().setCode(167).setData(gatt.getServices()).setTag(tag));
        }
    }

    /**
     * 打开通知特征值的 notify, 记下写入用的特征值; 结果以消息 168 发出
     */
    public void registerDevice(UUIDMessage uuidMessage) {
        boolean success = false;
        // Without a gatt, a UUID message or a service UUID, registration is reported as failed. A
        // malformed UUID string makes UUID.fromString throw IllegalArgumentException, which is not
        // caught here.
        if (gatt != null && uuidMessage != null && !TextUtils.isEmpty(uuidMessage.serviceUUID)) {
            BluetoothGattService service = gatt.getService(UUID.fromString(uuidMessage.serviceUUID));
            if (service != null) {
                success = true;
                // The write UUID is optional, but when it is given its characteristic must exist.
                if (!TextUtils.isEmpty(uuidMessage.writeUUID)) {
                    writeCharacteristic = service.getCharacteristic(UUID.fromString(uuidMessage.writeUUID));
                    success = writeCharacteristic != null;
                    if (writeCharacteristic != null) {
                        writeCharacteristic.setWriteType(writeType);
                    }
                }
                if (!TextUtils.isEmpty(uuidMessage.notifyUUID)) {
                    BluetoothGattCharacteristic notify = service.getCharacteristic(UUID.fromString(uuidMessage.notifyUUID));
                    // Notify setup needs the earlier success, the characteristic, and a true
                    // result from setCharacteristicNotification. Example: service found, no write
                    // UUID, and the notify characteristic found and enabled gives true.
                    success = success && notify != null && gatt.setCharacteristicNotification(notify, true);
                    // 0x2902 is the standard Client Characteristic Configuration descriptor.
                    // setCharacteristicNotification only enables local delivery; writing
                    // ENABLE_NOTIFICATION_VALUE here asks the remote device to send notifications.
                    // The outcome of that write arrives asynchronously and does not change
                    // success.
                    BluetoothGattDescriptor descriptor = notify == null ? null : notify.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                }
            }
        }
        // Posted whether or not registration worked, with a Boolean payload.
        EventManager.servicePost(NotifyMessage.newInstance().setCode(168).setData(success).setTag(tag));
    }

    private CharacteristicResultBean toResult(BluetoothGattCharacteristic characteristic) {
        CharacteristicResultBean bean = new CharacteristicResultBean();
        bean.deviceId = deviceId();
        // A characteristic not attached to a service yields a null serviceId.
        bean.serviceId = characteristic.getService() == null ? null : characteristic.getService().getUuid().toString();
        bean.characteristicId = characteristic.getUuid().toString();
        bean.value = characteristic.getValue();
        return bean;
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The listener is called on the thread that delivers the GATT callback, before the message
        // is posted.
        CharacteristicResultBean bean = toResult(characteristic);
        if (characterlister != null) {
            characterlister.onCharacteristicRead(bean, tag);
        }
        EventManager.servicePost(NotifyMessage.newInstance().setCode(171).setData(bean).setTag(tag));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // Only GATT_SUCCESS counts as a successful write.
        boolean success = status == BluetoothGatt.GATT_SUCCESS;
        if (characterlister != null) {
            characterlister.onCharacteristicWrite(success, tag);
        }
        EventManager.servicePost(NotifyMessage.newInstance().setCode(170).setData(success).setTag(tag));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        CharacteristicResultBean bean = toResult(characteristic);
        if (characterlister != null) {
            characterlister.onCharacteristicChanged(bean, tag);
        }
        EventManager.servicePost(NotifyMessage.newInstance().setCode(169).setData(bean).setTag(tag));
    }
}
