/*
 * Carries out the manager's Bluetooth requests in one of two ways. Some calls go straight to the
 * BlueToothManagerClient singleton obtained through getInstance(context). Others build a
 * NotifyMessage with an integer code, data and tag and post it through EventManager.recePost. The
 * static mScanCallBackBean keeps the bean from the last startDevicesDiscovery, and
 * getBluetoothDevices and ondevicefound change its flags and restart the scan with it. The lookup
 * helpers read the tag-to-callback map in BluetoothGattManager. dealtListener works in the other
 * direction, turning a message code into calls on whichever listener interfaces the target
 * implements.
 */
package com.belrebex.base.core.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleCallBackBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleDeviceResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.CharacteristicResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceConnectBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceServiceBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceslistBean;
import com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage;
import com.belrebex.base.core.bluetooth.ble.bean.ServiceCharacteristcsBean;
import com.belrebex.base.core.bluetooth.ble.bean.UUIDMessage;
import com.belrebex.base.core.bluetooth.ble.callback.BlueGattCallBack;
import com.belrebex.base.core.bluetooth.ble.interfaces.BaseNotifyListener;
import com.belrebex.base.core.bluetooth.ble.interfaces.Characterlister;
import com.belrebex.base.core.bluetooth.ble.manager.BluetoothGattManager;
import com.belrebex.base.core.bluetooth.ble.manager.EventManager;
import com.belrebex.base.core.bluetooth.service.BlueToothManagerClient;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.minisinglesdk.utils.MiniSingleUtils;
import com.belrebex.minisinglesdk.utils.ResponeUtil;
import com.belrebex.minisinglesdk.utils.mypermission.BelrebexPermission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BlueToothUtils {

    /**
     * This bean is null until the first startDevicesDiscovery and is then overwritten by each
     * later call. Because it is static, it is shared by every caller and activity in the process.
     */
    private static BleCallBackBean mScanCallBackBean;

    /**
     * Returns false in any of three cases: the API level is below 18 (JELLY_BEAN_MR2), the package
     * manager lacks FEATURE_BLUETOOTH_LE, or either the BluetoothManager service or the default
     * adapter is null. Only when all checks pass does it return true.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean blueSupport(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        //Android版本判断
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return false;
        }
        // Use this check to determine whether BLE is supported on the device.  Then you can
        // selectively disable BLE-related features.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
            return false;

        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        if (bluetoothManager == null || BluetoothAdapter.getDefaultAdapter() == null) {
            return false;
        }
        return true;
    }

    /**
     * Reports failures to the page through ResponeUtil.callAppJs with the given port. It sends
     * code 10009 when the API level is below 18 and code 10000 when there is no default adapter,
     * checked in that order. When both checks pass it sends nothing.
     */
    public static void bleBeforeCheck(Context context,WebView webView,String port){
        if (!getAndroidVersion()) {
            ResponeUtil.callAppJs(webView, 10009, port, "");
            return;
        }
        if (!availableAdapter()) {
            ResponeUtil.callAppJs(webView, 10000, port, "");
            return;
        }

    }

    /**
     * This uses the same API 18 threshold as blueSupport.
     */
    public static boolean getAndroidVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean availableAdapter() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean blueEnableState(Context context) {
        // Assumes a default adapter exists. In openAdapter this is reached only after
        // hasPermission has passed blueSupport, which rejects a null default adapter.
        return  BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void blueEnable(Context context, boolean playBlue) {
        // true asks the client to open the adapter, and false asks it to close the adapter.
        if (playBlue) {
            BlueToothManagerClient.getInstance(context).openBlueTooth();
        } else {
            BlueToothManagerClient.getInstance(context).closeBlueTooth();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static BleAdapterStateBean getAdapterState(Context context) {
        return BlueToothManagerClient.getInstance(context).getAdapterState();
    }

    //监听蓝牙适配器状态变化事件
    public static void getAdapterStateChange() {
        // The message carries only code 3059, with no data or tag.
        EventManager.recePost(NotifyMessage.newInstance().setCode(3059));
    }

    //开始搜索附近设备
    public static void startDevicesDiscovery(FragmentActivity activity, BleCallBackBean callBackBean) {
        // The bean is stored before the scan starts so that getBluetoothDevices and ondevicefound
        // can restart the scan with the same object.
        mScanCallBackBean = callBackBean;
        // The fully qualified NotifyMessage here is the same class as the import. The bean travels
        // as the message data.
        BlueToothManagerClient.getInstance(activity).startScanner(com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage.newInstance().setData(callBackBean));
    }

    //停止搜索附近设备
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void stopDevicesDiscovery(Context context) {
        BlueToothManagerClient.getInstance(context).stopScanner();
    }

    //获取所有已发现的设备，包括已经和本机处于连接状态的设备
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void getBluetoothDevices(FragmentActivity mActivity, BlueToothManagerClient.ScanDeviceLister deviceLister) {
        // Without a stored bean the user sees a toast asking to start Bluetooth search first, and
        // the listener is not registered.
        if (mScanCallBackBean == null) {
            ToastUtil.show(mActivity,"请先开启蓝牙搜索");
            return;
        }
        // The order matters. The listener is handed to the client first, then deviceSateAll is set
        // to 0 and isMenu to true on the shared bean, and only then is the scan restarted, so the
        // restarted scan carries the changed flags. A later BlueToothManager.startDevicesDiscovery
        // with this bean sets isMenu back to false but leaves deviceSateAll unchanged.
        BlueToothManagerClient.getInstance(mActivity).getBluetoothDevices(deviceLister);
        mScanCallBackBean.deviceSateAll = 0;
        mScanCallBackBean.isMenu = true;
        startDevicesDiscovery(mActivity, mScanCallBackBean);
    }

    //查询已连接设备
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static DeviceslistBean getConnectedDevices(FragmentActivity activity) {
        return BlueToothManagerClient.getInstance(activity).getAllConnectDevice();
    }

    //蓝牙设备找到时的回调事件
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void ondevicefound(FragmentActivity activity) {
        if (mScanCallBackBean == null) {
            ToastUtil.show(activity,"请先开启蓝牙搜索");
            return;
        }
        // Only deviceSateAll changes, to 2; isMenu keeps whatever value the last caller left.
        mScanCallBackBean.deviceSateAll = 2;
        startDevicesDiscovery(activity, mScanCallBackBean);
    }

    //获取蓝牙设备所有service（服务）
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static ArrayList<DeviceServiceBean> getBLEDeviceServices(FragmentActivity activity, String deviceId) {
        return  BlueToothManagerClient.getInstance(activity).getAllServices(deviceId);
    }

    //获取蓝牙设备某个服务中所有特征值(characteristic)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static ArrayList<ServiceCharacteristcsBean> getBLEDeviceCharacteristics(FragmentActivity activity, String deviceId, String serviceId) {
        // The service id travels as the message data and the device id as its tag.
        return BlueToothManagerClient.getInstance(activity).getServiceOfCharacteristics(
                NotifyMessage.newInstance().setData(serviceId).setTag(deviceId));
    }

    //检查蓝牙支持并申请定位与存储权限，结果通过回调返回
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void hasPermission(FragmentActivity activity, CallbackT<Boolean> callback) {
        // On a device without BLE support this shows a toast and returns without calling the
        // callback, so callers waiting on it never proceed. Otherwise four permissions are
        // requested together: coarse and fine location, and external storage write and read. Full
        // grant calls back with true. A refusal first shows the settings prompt from
        // MiniSingleUtils.handleNoPermision, and calls back with false only when that prompt's
        // dialog callback runs. A null callback is allowed and skipped.
        if (!blueSupport(activity)) {
            ToastUtil.show(activity, "本机没有找到蓝牙硬件或驱动");
            return;
        }
        new BelrebexPermission(activity).request(granted -> {
            if (granted) {
                if (callback != null) {
                    callback.call(true);
                }
            } else {
                MiniSingleUtils.handleNoPermision(activity, "请前往设置开启权限", dialog -> {
                    if (callback != null) {
                        callback.call(false);
                    }
                });
            }
        }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void blueStartScaner(BleCallBackBean bleCallBackBean){
        // Instead of calling the client directly, this posts code 177 with the bean as data.
        // blueStopScaner posts code 178 with no data.
        EventManager.recePost(NotifyMessage.newInstance().setCode(177).setData(bleCallBackBean));
    }

    public static void blueStopScaner(){
        EventManager.recePost(NotifyMessage.newInstance().setCode(178));
    }

    public static void blueConnectDevice(Context context,String device,Object tag){
        // Null device or tag fails fast with NullPointerException before any message is built. The
        // register and write helpers below follow the same rule and post codes 183, 184 and 185
        // respectively.
        if (device==null || tag == null ) throw new NullPointerException("param can'not null");
        NotifyMessage messageBean = NotifyMessage.newInstance()
                .setData(device)
                .setTag(tag);
        BlueToothManagerClient.getInstance(context).connectblueDevice(messageBean);
    }
    public static void blueRegisterDevice(UUIDMessage messageBean,Object tag){
        if (messageBean == null || tag == null) throw new NullPointerException("param can'not null");
        EventManager.recePost(NotifyMessage.newInstance().setCode(183).setData(messageBean).setTag(tag));
    }

    public static void blueWriteData(String hexData,Object tag){
        if (hexData == null || tag == null) throw new NullPointerException("param can'not null");
        EventManager.recePost(NotifyMessage.newInstance().setCode(184).setData(hexData).setTag(tag));
    }

    public static void blueWriteDataStr2Hex(String hexData,Object tag){
        if (hexData == null || tag == null) throw new NullPointerException("param can'not null");
        EventManager.recePost(NotifyMessage.newInstance().setCode(185).setData(hexData).setTag(tag));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void blueWriteDataByteArray(Context context, BleCallBackBean messageBean,Characterlister characterlister){
        // Write, read and notify each wrap the BleCallBackBean as message data and pass the
        // characterlister alongside it.
        com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage notifyMessage = com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage.newInstance().setData(messageBean);
        BlueToothManagerClient.getInstance(context).writeBLECharacteristicValue(notifyMessage, characterlister);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void blueReadData(Context context, BleCallBackBean messageBean,Characterlister characterlister){
        com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage notifyMessage = com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage.newInstance().setData(messageBean);
        BlueToothManagerClient.getInstance(context).readBLECharacteristicValue(notifyMessage,characterlister);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void notifyReadData(Context context, BleCallBackBean bleCallBackBean, Characterlister characterlister){
        com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage notifyMessage = com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage.newInstance().setData(bleCallBackBean);
        // The instance returned here is discarded; the notify call on the next line is static on
        // BlueToothManagerClient.
        BlueToothManagerClient.getInstance(context);
        BlueToothManagerClient.notifyBLECharacteristicValueChange(notifyMessage,characterlister);
    }



    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void blueDisconnectedDevice(Context context,Object object){
        if (object == null) throw new NullPointerException("tag can'not null");
        // The tag must be a String, because any other type throws ClassCastException on this cast.
        // A null tag is rejected just above.
        BlueToothManagerClient.getInstance(context).closeBLEConnection((String) object);
    }


    public static void blueDisconnectedDeviceAll(){
        // Posts code 191 with no data or tag.
        EventManager.recePost(NotifyMessage.newInstance().setCode(191));
    }

    /**
     * 获取全部已连接的设备
     */
    public static List<BluetoothDevice> getConnDeviceAll() {
        // Walks every value in the gatt map, skipping null callbacks and callbacks whose device is
        // null, so the returned list can be shorter than the map. An empty map gives an empty
        // list. The list is pre-sized to the map size.
        Collection<BlueGattCallBack> blueGattValues = BluetoothGattManager.getGattMap().values();
        List<BluetoothDevice> devices = new ArrayList<>(blueGattValues.size());
        for (BlueGattCallBack blueGattCallBack : blueGattValues) {
            if (blueGattCallBack != null) {
                BluetoothDevice device = blueGattCallBack.getDevice();
                if (device != null) devices.add(device);
            }
        }
        return devices;
    }

    /**
     * 获取一个tag的已连接的设备
     */
    public static BluetoothDevice getConnDevice(Object tag) {
        // Returns null when no callback is registered under the tag.
        BlueGattCallBack blueGattCallBack = BluetoothGattManager.getGatt(tag);
        if (blueGattCallBack != null) {
            return blueGattCallBack.getDevice();
        }
        return null;
    }

    /**
     * 获取全部已连接设备的标识
     */
    public static Set<Object> getConnTagAll() {
        // These keys are the tags accepted by getConnDevice, getDeviceGatt and setBlueWriteType.
        return BluetoothGattManager.getGattMap().keySet();
    }

    /**获取gatt*/
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static BluetoothGatt getDeviceGatt(Object tag) {
        // Returns null when no callback is registered under the tag.
        BlueGattCallBack blueGattCallBack = BluetoothGattManager.getGatt(tag);
        if (blueGattCallBack != null) {
            return blueGattCallBack.getGatt();
        }
        return null;
    }

    /**
     * {@link android.bluetooth.BluetoothGatt#getService(UUID)}
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static BluetoothGattService getGattService(BluetoothGatt gatt, UUID uuid) {
        // gatt must be non-null. BluetoothGatt.getService returns null when the device offers no
        // service with this UUID.
        return gatt.getService(uuid);
    }

    /**
     * 根据通知类型 ，通知不同的监听
     *
     * @param baseBlueTooth 被通知者
     * @param notifyMessage 通知携带的消息
     */
    public static void dealtListener(BaseNotifyListener baseBlueTooth, NotifyMessage notifyMessage) {
        // The four instanceof checks are separate ifs, so an object implementing several listener
        // interfaces is matched against each switch in turn. A code that no switch knows is
        // ignored. Boolean results are parsed from data.toString(), so null data throws
        // NullPointerException, and any text other than "true" (case-insensitive) gives false. For
        // example, Boolean.TRUE gives "true", which gives true, while "1" gives false.
        Object data = notifyMessage.getData();
        if (baseBlueTooth instanceof BaseNotifyListener.MobileBlueListener) {
            BaseNotifyListener.MobileBlueListener mobileBlueListener = (BaseNotifyListener.MobileBlueListener) baseBlueTooth;
            switch (notifyMessage.getCode()) {
                case 163:
                    mobileBlueListener.onMobileBlueState(Boolean.valueOf(data.toString()));
                    break;
                case 164:
                    mobileBlueListener.onMobileBlueEnabled(Boolean.valueOf(data.toString()));
                    break;
                case 165:
                    mobileBlueListener.onMobileBlueDisable(Boolean.valueOf(data.toString()));
                    break;
                default:
                    break;
            }
        }
        if (baseBlueTooth instanceof BaseNotifyListener.DeviceListener) {
            BaseNotifyListener.DeviceListener deviceListener = (BaseNotifyListener.DeviceListener) baseBlueTooth;
            switch (notifyMessage.getCode()) {
                case 162:
                    deviceListener.onDeviceScanner((BleDeviceResultBean) data);
                    break;
                case 166:
                    // Code 166 requires a DeviceConnectBean as data; any other type throws
                    // ClassCastException here.
                    DeviceConnectBean deviceConnectBean = (DeviceConnectBean) notifyMessage.getData();
                    deviceListener.onDeviceConnectState(deviceConnectBean.isConnected, deviceConnectBean.action, notifyMessage.getTag());
                    break;
                case 168:
                    deviceListener.onDeviceRegister(Boolean.valueOf(data.toString()), notifyMessage.getTag());
                    break;
                case 167:
                    deviceListener.onDeviceServiceDiscover((List<BluetoothGattService>) (data), notifyMessage.getTag());
                    break;
                // Codes 2737 and 2738 both go to onBlueAdapterState with the same
                // BleAdapterStateBean cast.
                case 2737:
                case 2738:
                    deviceListener.onBlueAdapterState((BleAdapterStateBean) data);
                    break;
                case 2739:
                    // For codes 2739 and 2740 the tag must be a String, because it is cast before
                    // the callback is invoked.
                    deviceListener.onBLEDeviceServices((ArrayList<DeviceServiceBean>) data, (String) notifyMessage.getTag());
                    break;
                case 2740:
                    deviceListener.onBLEDeviceCharacteristics((ArrayList<ServiceCharacteristcsBean>) data, (String) notifyMessage.getTag());
                    break;
                case 2742:
                    deviceListener.onDeviceStartScanner((Boolean) data);
                    break;
                case 2743:
                    deviceListener.onDeviceStopScanner((Boolean) data);
                    break;
                default:
                    break;
            }
        }
        if (baseBlueTooth instanceof BaseNotifyListener.DeviceDataListener) {
            BaseNotifyListener.DeviceDataListener deviceDataListener = (BaseNotifyListener.DeviceDataListener) baseBlueTooth;
            switch (notifyMessage.getCode()) {
                case 170:
                    deviceDataListener.onDeviceWriteState(Boolean.valueOf(data.toString()), notifyMessage.getTag());
                    break;
                case 169:
                    deviceDataListener.onDeviceNotifyMessage((CharacteristicResultBean) data, notifyMessage.getTag());
                    break;
                case 171:
                    deviceDataListener.onDeviceReadMessage((CharacteristicResultBean) data, notifyMessage.getTag());
                default:
                    break;
            }
        }
        if (baseBlueTooth instanceof BaseNotifyListener.ServiceListener) {
            BaseNotifyListener.ServiceListener serviceListener = (BaseNotifyListener.ServiceListener) baseBlueTooth;
            switch (notifyMessage.getCode()) {
                case 161:
                    // ServiceListener reacts only to code 161, which calls onServiceStart, and
                    // code 172, which calls onServiceStop.
                    serviceListener.onServiceStart();
                    break;
                case 172:
                    serviceListener.onServiceStop();
                    break;
                default:
                    break;
            }
        }
    }

    public static void setBlueWriteType(int type,Object object){
       // The tag must belong to a registered gatt callback. For an unknown tag getGatt returns
       // null, and the next line throws NullPointerException.
       BlueGattCallBack blueGattCallBack = BluetoothGattManager.getGatt(object);
       blueGattCallBack.setWrite_type(type);
    }

}
