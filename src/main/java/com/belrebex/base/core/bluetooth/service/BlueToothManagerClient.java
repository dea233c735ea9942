/*
 * Wraps the default Bluetooth adapter in a lazily created singleton that runs BLE scans, reports
 * adapter state, and drives GATT connections, service and characteristic discovery, reads, writes
 * and notification setup. A scan is configured by startScanner from a NotifyMessage carrying a
 * BleCallBackBean; results then arrive in scanCallback, which accumulates them in the shared
 * deviceList and publishes them through EventManager and the optional ScanDeviceLister. A Handler
 * on the creating thread's looper posts adapter-state snapshots after scan start and stop and
 * after enable or disable, and runs the delayed stop. GATT operations look up per-device
 * BlueGattCallBack objects in BluetoothGattManager, so read, write, notify and close calls need a
 * key that connectblueDevice registered earlier.
 */
package com.belrebex.base.core.bluetooth.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelUuid;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.belrebex.base.core.bluetooth.BlueToothUtils;
import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleCallBackBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleDeviceResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleToothScanResultBean;
import com.belrebex.base.core.bluetooth.ble.bean.CharacteristcsBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceServiceBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceslistBean;
import com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage;
import com.belrebex.base.core.bluetooth.ble.bean.ServiceCharacteristcsBean;
import com.belrebex.base.core.bluetooth.ble.bean.UUIDMessage;
import com.belrebex.base.core.bluetooth.ble.callback.BlueGattCallBack;
import com.belrebex.base.core.bluetooth.ble.interfaces.Characterlister;
import com.belrebex.base.core.bluetooth.ble.manager.BluetoothGattManager;
import com.belrebex.base.core.bluetooth.ble.manager.EventManager;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Jsons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BlueToothManagerClient {
    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a non-null reference before construction finished.
     */
    private static volatile BlueToothManagerClient singleton;

    private BluetoothAdapter bluetoothAdapter;

    /**
     * True from a successful startScanner until stopScanner or onBlueClientDestroy; startScanner
     * uses it to stop a running scan before starting again, and getAdapterState reports it as
     * discovering.
     */
    private boolean isScanning;
    /**
     * Overwritten by every startScanner call that carries data and copied into each published
     * BleDeviceResultBean; when true and a lister is registered, results also go to deviceLister.
     */
    private boolean isMenu;//true:带getDeviceList；false：不带getDeviceList；

    /**
     * Handler message kinds: BLEADAPTER_CHANEG posts an adapter-state snapshot, STOP_SCAN ends the
     * scan after the delay scheduled in startScanner.
     */
    private static final int BLEADAPTER_CHANEG = 1001;
    private static final int STOP_SCAN = 1002;

    /**
     * The same list object is put into every published result, so receivers see later additions;
     * it is emptied only when startScanner finds a scan still running, otherwise entries carry
     * over into the next scan.
     */
    private List<BleToothScanResultBean> deviceList = new ArrayList<>();
    private Context mContext;
    private ScanDeviceLister deviceLister;
    private Characterlister characterlister;

    /**
     * Copied from BleCallBackBean.deviceSateAll and passed through unchanged into each result as
     * deviceState.
     */
    private int deviceResultState;
    /**
     * Time in milliseconds of the last throttled publication; reset when a scan is configured so
     * the first throttled publish waits a full interval.
     */
    private long onLeScanTime;
    /**
     * Publication interval compared against elapsed System.currentTimeMillis values, so it is in
     * milliseconds; 0 switches scanCallback to publish every result.
     */
    private long second;
    /**
     * When true every advertisement is appended, so one device can appear many times; when false
     * the bean's equals decides what counts as already listed.
     */
    private boolean allowDuplicatesKey = false;
    private BluetoothLeScanner bluetoothLeScanner;

    /**
     * Private so that getInstance is the only way to create the client.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private BlueToothManagerClient(Context mContext) {
        initAdapter(mContext);
    }

    /**
     * The Context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static BlueToothManagerClient getInstance(Context mContext) {
        if (singleton == null) {
            synchronized (BlueToothManagerClient.class) {
                if (singleton == null) {
                    singleton = new BlueToothManagerClient(mContext);
                }
            }
        }
        return singleton;
    }

    /**
     * Keeps the context for later connectGatt and stop calls and fetches the adapter and scanner
     * once; startScanner fetches the scanner again if it is still null here.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initAdapter(Context mContext) {
        this.mContext = mContext;
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothLeScanner == null)
                bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        }

    }

    /**
     * 将扫描结果转换为设备信息
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private BleToothScanResultBean getBleToothScanResultBean(ScanResult scanResult) {
        BleToothScanResultBean scanResultBean = new BleToothScanResultBean();
        scanResultBean.name = scanResult.getDevice().getName();
        scanResultBean.deviceId = scanResult.getDevice().getAddress();
        scanResultBean.RSSI = scanResult.getRssi();

        // SparseArray keeps keys in ascending order, so valueAt(0) is the payload of the lowest
        // manufacturer ID when several are advertised.
        SparseArray<byte[]> manufacturerData = scanResult.getScanRecord().getManufacturerSpecificData();
        if (manufacturerData != null && manufacturerData.size() > 0) {
            //取出第一个制造商的数据
            scanResultBean.advertisData = manufacturerData.valueAt(0);
        }

        // advertisServiceUUIDs is assigned only when at least one service UUID is advertised,
        // leaving the bean's default otherwise.
        List<ParcelUuid> parcelUuids = scanResult.getScanRecord().getServiceUuids();
        ArrayList<String> uuistrings = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(parcelUuids)) {
            for (ParcelUuid parcelUuid : parcelUuids) {
                uuistrings.add(parcelUuid.toString());
            }
            scanResultBean.advertisServiceUUIDs = uuistrings;
        }

        scanResultBean.localName = scanResult.getScanRecord().getDeviceName();

        // Service data is rekeyed by UUID string so it can be serialized with Jsons; the field
        // stays unset when the map is empty.
        Map<ParcelUuid, byte[]> serviceData = scanResult.getScanRecord().getServiceData();
        Map<String, Object> serviceData1 = new HashMap<>();
        if (!CollectionsUtil.isEmpty(serviceData)) {
            for (Map.Entry<ParcelUuid, byte[]> parcelUuidEntry : serviceData.entrySet()) {
                serviceData1.put(parcelUuidEntry.getKey().toString(), parcelUuidEntry.getValue());
            }
            scanResultBean.serviceData = Jsons.toJson(serviceData1);
        }

        return scanResultBean;
    }

    /**
     * 设置扫描到设备列表时的监听
     */
    public void getBluetoothDevices(ScanDeviceLister deviceLister) {
        this.deviceLister = deviceLister;
    }

    /**
     * 开始搜索
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void startScanner(NotifyMessage message) {
        List<ParcelUuid> scanUUIDList = null;
        // With no data, interval, state, isMenu and duplicate settings keep their previous values
        // and the scan runs without filters.
        if (message.getData() != null) {
            // The payload must be a BleCallBackBean; any other type fails with ClassCastException.
            BleCallBackBean bleCallBackBean = (BleCallBackBean) message.getData();
            second = bleCallBackBean.interval;
            deviceResultState = bleCallBackBean.deviceSateAll;
            if (!CollectionsUtil.isEmpty(bleCallBackBean.services)) {
                scanUUIDList = new ArrayList<>();
                for (String serviceId : bleCallBackBean.services) {
                    // Each entry must be a valid UUID string, otherwise ParcelUuid.fromString
                    // throws and no scan starts.
                    scanUUIDList.add(ParcelUuid.fromString(serviceId));
                }
            }
            isMenu = bleCallBackBean.isMenu;
            allowDuplicatesKey = bleCallBackBean.allowDuplicatesKey;
            onLeScanTime = System.currentTimeMillis();
        }
        // Pending messages are cleared first so an earlier STOP_SCAN cannot cut the new scan
        // short; stopScanner then queues its own state message, which survives.
        if (isScanning) {
            mHandler.removeCallbacksAndMessages(null);
            stopScanner();
            deviceList.clear();
        }
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // The scanner can be null while the adapter is off, so it is fetched again here.
        if (bluetoothLeScanner == null)
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        // Without a scanner the call returns silently: no start event is posted and isScanning is
        // unchanged.
        if (bluetoothLeScanner == null)
            return;

        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();
        List<ScanFilter> scanFilterList = new ArrayList<>();
        // One filter per requested service UUID; Android delivers a result matching any filter,
        // and an empty list disables filtering.
        if (scanUUIDList != null && scanUUIDList.size() > 0) {
            ScanFilter.Builder scanFilterBuilder = null;
            for (ParcelUuid uuid : scanUUIDList) {
                scanFilterBuilder = new ScanFilter.Builder();
                scanFilterBuilder.setServiceUuid(uuid);
                scanFilterList.add(scanFilterBuilder.build());
            }
        }


        bluetoothLeScanner.startScan(scanFilterList, scanSettings, scanCallback);

        // Set only after startScan was issued, so getAdapterState and the events below report
        // discovering as true.
        isScanning = true;
        NotifyMessage notifyMessage = new NotifyMessage();
        notifyMessage.setData(true);
        notifyMessage.setCode(2742);
        // Posts code 2742 with true to announce the scan start.
        EventManager.servicePost(notifyMessage);
        LogUtil.e("ble","蓝牙扫描开启:true");
        //3s后停止扫描
        mHandler.sendEmptyMessageDelayed(STOP_SCAN, 3 * 1000);
        // Queued without delay so listeners receive a snapshot showing discovering true right
        // after the start event.
        mHandler.sendEmptyMessage(BLEADAPTER_CHANEG);
    }

    /**
     * Receives every advertisement; both branches add the device to deviceList, and they differ
     * only in whether publication is throttled by second.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Throttled branch; e.g. with second = 1000 and results 200, 900 and 1100 ms after
            // configuration, only the 1100 ms result publishes, since 1100 > 1000, and the clock
            // restarts there.
            if (second != 0) {
                BleToothScanResultBean bleToothScanResultBean = getBleToothScanResultBean(result);
                if (allowDuplicatesKey) {
                    deviceList.add(bleToothScanResultBean);
                } else {
                    // Duplicate detection relies on BleToothScanResultBean.equals, which sees the
                    // RSSI and advertisement fields as well as the address.
                    if (!deviceList.contains(bleToothScanResultBean))
                        deviceList.add(bleToothScanResultBean);
                }
                BleDeviceResultBean bleDeviceResultBean = new BleDeviceResultBean();
                bleDeviceResultBean.deviceList = deviceList;
                bleDeviceResultBean.deviceState = deviceResultState;
                bleDeviceResultBean.isMenu = isMenu;
                if (System.currentTimeMillis() - onLeScanTime > second) {
                    onLeScanTime = System.currentTimeMillis();
                    if (isMenu && deviceLister != null) {
                        deviceLister.getDeviceList(deviceList);
                    }
                    EventManager.servicePost(NotifyMessage.newInstance().setCode(162).setData(bleDeviceResultBean));
                    Log.e("ble", "SERVICE_ONDEVICE=162" + Jsons.toJson(deviceList));
                }
            } else {
                // Unthrottled branch used when second is 0: every advertisement triggers a
                // publication with the whole accumulated list.
                BleToothScanResultBean scanResultBean = getBleToothScanResultBean(result);

                if (allowDuplicatesKey) {
                    deviceList.add(scanResultBean);
                } else {
                    if (!deviceList.contains(scanResultBean))
                        deviceList.add(scanResultBean);
                }
                BleDeviceResultBean bleDeviceResultBean = new BleDeviceResultBean();
                bleDeviceResultBean.deviceList = deviceList;
                bleDeviceResultBean.deviceState = deviceResultState;
                bleDeviceResultBean.isMenu = isMenu;
                if (isMenu && deviceLister != null) {
                    deviceLister.getDeviceList(deviceList);
                }
                // Posts the same code 162 as the throttled branch, built through the constructor
                // instead of the fluent setters.
                EventManager.servicePost(new NotifyMessage(162, bleDeviceResultBean));
            }
        }
    };


    /**
     * Plain Handler bound to the looper of the thread that created the singleton; every message
     * below is processed there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // The snapshot is taken when the message is handled, not when it was sent, so it
                // reflects the state at that moment; it is posted with code 2738.
                case BLEADAPTER_CHANEG:
                    NotifyMessage notifyMessage = new NotifyMessage();
                    notifyMessage.setData(getAdapterState());
                    notifyMessage.setCode(2738);
                    EventManager.servicePost(notifyMessage);
                    break;
                // The automatic stop goes through BlueToothUtils.stopDevicesDiscovery with the
                // stored context rather than calling stopScanner directly.
                case STOP_SCAN:
                    BlueToothUtils.stopDevicesDiscovery(mContext);
                    break;
            }
        }
    };

    /**
     * 停止扫描
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void stopScanner() {
        if (bluetoothLeScanner != null)
            bluetoothLeScanner.stopScan(scanCallback);
        isScanning = false;
        NotifyMessage notifyMessage = new NotifyMessage();
        notifyMessage.setData(true);
        notifyMessage.setCode(2743);
        EventManager.servicePost(notifyMessage);
        mHandler.sendEmptyMessage(BLEADAPTER_CHANEG);
        LogUtil.e("ble","蓝牙扫描关闭:false");
    }

    /**
     * 主动获取蓝牙模块状态
     */
    public BleAdapterStateBean getAdapterState() {
        BleAdapterStateBean bleAdapterStateBean = new BleAdapterStateBean();
        bleAdapterStateBean.available = getBluetoothEnable();
        bleAdapterStateBean.discovering = isScanning;
        return bleAdapterStateBean;
    }

    /**
     * 获取本机蓝牙是否打开状态
     */
    public boolean getBluetoothEnable() {
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * 请求打开蓝牙
     */
    public void openBlueTooth() {
        if (bluetoothAdapter != null) {
            bluetoothAdapter.enable();
        }
        mHandler.sendEmptyMessage(BLEADAPTER_CHANEG);
    }

    /**
     * 关闭蓝牙
     */
    public void closeBlueTooth() {
        if (bluetoothAdapter != null)
            bluetoothAdapter.disable();
        mHandler.sendEmptyMessage(BLEADAPTER_CHANEG);
    }

    /**
     * 获取蓝牙设备提供的所有服务
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public ArrayList<DeviceServiceBean> getAllServices(String deviceId) {
        NotifyMessage bleCallBackBean = new NotifyMessage();
        bleCallBackBean.setCode(2739);
        BluetoothGatt bluetoothGatt = BlueToothUtils.getDeviceGatt(deviceId);
        List<BluetoothGattService> bluetoothGattServiceList = bluetoothGatt.getServices();
        ArrayList<DeviceServiceBean> deviceServiceList = new ArrayList<>();
        if (!CollectionsUtil.isEmpty(bluetoothGattServiceList)) {
            for (BluetoothGattService bluetoothGattService : bluetoothGattServiceList) {
                DeviceServiceBean service = new DeviceServiceBean();
                // True only for primary services; any other type maps to false.
                service.isPrimary = (bluetoothGattService.getType() == BluetoothGattService.SERVICE_TYPE_PRIMARY);
                service.uuid = bluetoothGattService.getUuid().toString();
                deviceServiceList.add(service);
            }
        }
        bleCallBackBean.setData(deviceServiceList);
        bleCallBackBean.setTag(deviceId);
        EventManager.servicePost(bleCallBackBean);
        return deviceServiceList;
    }

    /**
     * 获取蓝牙设备某个服务中的所有 characteristic（特征值）
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public ArrayList<ServiceCharacteristcsBean> getServiceOfCharacteristics(NotifyMessage notifyMessage) {
        NotifyMessage bleCallBackBean = new NotifyMessage();
        bleCallBackBean.setCode(2740);
        BluetoothGatt bluetoothGatt = BlueToothUtils.getDeviceGatt(notifyMessage.getTag());
        ArrayList<ServiceCharacteristcsBean> serviceCharacteristcsList = new ArrayList<>();
        List<BluetoothGattService> bluetoothGattServiceList = bluetoothGatt.getServices();
        if (!CollectionsUtil.isEmpty(bluetoothGattServiceList)) {
            for (BluetoothGattService bluetoothGattService : bluetoothGattServiceList) {
                // The match is exact string equality with UUID.toString, which yields lowercase
                // hex, so the requested id must be lowercase to match.
                if (bluetoothGattService.getUuid().toString().equals(notifyMessage.getData())) {
                    List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = bluetoothGattService.getCharacteristics();
                    if (!CollectionsUtil.isEmpty(bluetoothGattCharacteristics)) {
                        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattCharacteristics) {
                            ServiceCharacteristcsBean serviceCharacteristcsBean = new ServiceCharacteristcsBean();
                            serviceCharacteristcsBean.uuid = bluetoothGattCharacteristic.getUuid().toString();
                            CharacteristcsBean characteristcsBean = new CharacteristcsBean();
                            // Property bits are decoded separately; e.g. properties 0x12 (READ
                            // 0x02 and NOTIFY 0x10) give read and notify true, write and indicate
                            // false.
                            characteristcsBean.read = (bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0;
                            // write is true for any of plain, no-response or signed write.
                            characteristcsBean.write = (bluetoothGattCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE |
                                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE |
                                    BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE)) != 0;
                            characteristcsBean.indicate = (bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
                            characteristcsBean.notify = (bluetoothGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                            serviceCharacteristcsBean.properties = characteristcsBean;
                            serviceCharacteristcsList.add(serviceCharacteristcsBean);
                        }
                    }
                    // The event with code 2740 is posted only when the service is found; otherwise
                    // nothing is posted and an empty list is returned.
                    bleCallBackBean.setData(serviceCharacteristcsList);
                    bleCallBackBean.setTag(notifyMessage.getTag());
                    EventManager.servicePost(bleCallBackBean);
                    break;
                }
            }
        }
        return serviceCharacteristcsList;
    }

    /**
     * 获取处于已连接状态的设备
     */
    public DeviceslistBean getAllConnectDevice() {
        DeviceslistBean deviceslistBean = new DeviceslistBean();

        ArrayList<BleToothScanResultBean> bleToothScanResultBeans = new ArrayList<>();
        List<BluetoothDevice> bluetoothDeviceList = BlueToothUtils.getConnDeviceAll();
        if (!CollectionsUtil.isEmpty(bluetoothDeviceList)) {

            for (BluetoothDevice bluetoothDevice : bluetoothDeviceList) {
                BleToothScanResultBean scanResultBean = new BleToothScanResultBean();
                scanResultBean.name = bluetoothDevice.getName();
                scanResultBean.deviceId = bluetoothDevice.getAddress();

                bleToothScanResultBeans.add(scanResultBean);
            }
            deviceslistBean.devices = bleToothScanResultBeans;
        }
        return deviceslistBean;
    }

    /**
     * 根据设备地址连接设备
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void connectblueDevice(NotifyMessage notifyMessage) {
        // The data must be a MAC address string; getRemoteDevice throws IllegalArgumentException
        // for a malformed one.
        BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(notifyMessage.getData().toString());
        BlueGattCallBack blueGattCallBack = new BlueGattCallBack();
        blueGattCallBack.setTag(notifyMessage.getTag());
        blueGattCallBack.setAction(1);
        // The callback is stored under the tag before connectGatt so it can be found as soon as
        // connection callbacks arrive; later calls must use this same tag as their device key.
        BluetoothGattManager.putGatt(notifyMessage.getTag(), blueGattCallBack);
        // autoConnect false asks for a direct connection attempt instead of waiting in the
        // background for the device.
        remoteDevice.connectGatt(mContext, false, blueGattCallBack);
    }

    /**
     * 注册蓝牙的service和characteristics
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void registerService(NotifyMessage notifyMessage) {
        // Delegates to the callback stored by connectblueDevice under the same tag.
        UUIDMessage uuidMessage = (UUIDMessage) notifyMessage.getData();
        BluetoothGattManager.getGatt(notifyMessage.getTag()).registerDevice(uuidMessage);
    }

    /**
     * 读取低功耗蓝牙设备的特征值的二进制数据值。注意：必须设备的特征值支持read才可以成功调用
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void readBLECharacteristicValue(NotifyMessage notifyMessage, Characterlister characterlister) {
        // Replaces the listener on the device's callback, so the read result, delivered later
        // through BlueGattCallBack, goes to the most recent listener.
        BleCallBackBean bleCallBackBean = (BleCallBackBean) notifyMessage.getData();
        BlueGattCallBack finalGatt = BluetoothGattManager.getGatt(bleCallBackBean.deviceId);
        finalGatt.setCharacterlister(characterlister);
        BluetoothGatt gatt = finalGatt.getGatt();
        BluetoothGattService gattService = BlueToothUtils.getGattService(gatt, UUID.fromString(bleCallBackBean.serviceId));
        // An unknown service is ignored silently and no read is issued.
        if (gattService != null) {
            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString(bleCallBackBean.characteristicId));
            gatt.readCharacteristic(characteristic);
        }
    }

    /**
     * 写入二进制数据到低功耗蓝牙设备。注意：必须设备的特征值支持write才可以成功调用
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void writeBLECharacteristicValue(NotifyMessage notifyMessage, Characterlister characterlister) {
        // Sets the listener like the read path; a missing service or characteristic skips the
        // write silently, and the outcome arrives asynchronously through the device's callback.
        BleCallBackBean bleCallBackBean = (BleCallBackBean) notifyMessage.getData();
        BlueGattCallBack finalGatt = BluetoothGattManager.getGatt(bleCallBackBean.deviceId);
        finalGatt.setCharacterlister(characterlister);
        BluetoothGatt gatt = finalGatt.getGatt();
        BluetoothGattService gattService = BlueToothUtils.getGattService(gatt, UUID.fromString(bleCallBackBean.serviceId));
        if (gattService != null) {
            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString(bleCallBackBean.characteristicId));
            if (characteristic != null) {
                characteristic.setValue(bleCallBackBean.value);
                gatt.writeCharacteristic(characteristic);
            }
        }
    }

    /**
     * 启用低功耗蓝牙设备特征值变化时的 notify 功能。注意：必须设备的特征值支持notify或者indicate才可以成功调用
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void notifyBLECharacteristicValueChange(NotifyMessage notifyMessage, Characterlister characterlister) {
        BleCallBackBean bleCallBackBean = (BleCallBackBean) notifyMessage.getData();
        BlueGattCallBack finalGatt = BluetoothGattManager.getGatt(bleCallBackBean.deviceId);
        finalGatt.setCharacterlister(characterlister);
        BluetoothGatt gatt = finalGatt.getGatt();
        BluetoothGattService gattService = BlueToothUtils.getGattService(gatt, UUID.fromString(bleCallBackBean.serviceId));
        if (gattService != null) {
            BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString(bleCallBackBean.characteristicId));
            gatt.setCharacteristicNotification(characteristic, bleCallBackBean.state);

            // Client characteristic configuration descriptor, through which the device is told
            // to send notifications or indications.
            UUID uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
            // If the characteristic lacks this descriptor, the write below is skipped.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(uuid);
            // 特征值没有描述符时无法写入
            if (descriptor != null) {
                // Disabling always writes the disable value; when enabling, notify wins over
                // indicate, e.g. properties 0x30 (NOTIFY and INDICATE) write the notification
                // value.
                if (!bleCallBackBean.state)
                    descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                else
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }
    }


    /**
     * 关闭与低功耗蓝牙设备的连接
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void closeBLEConnection(String deviceId) {
        // A null or empty id disconnects every stored device instead of one.
        if (!TextUtils.isEmpty(deviceId)) {
            BluetoothGattManager.getGatt(deviceId).disconnect();
        } else {
            closeAllConnect();
        }
    }

    /**
     * 关闭与全部低功耗蓝牙设备的连接
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void closeAllConnect() {
        // Iterates the map's live values view and calls disconnect on each stored callback.
        Map<String, BlueGattCallBack> map = BluetoothGattManager.getGattMap();
        Collection<BlueGattCallBack> blueGattCallBackCollection = map.values();
        for (BlueGattCallBack blueGattCallBack : blueGattCallBackCollection) {
            blueGattCallBack.disconnect();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBlueClientDestroy() {
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scanCallback);
            isScanning = false;//声明扫描为false
        }
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);

        closeAllConnect();
    }

    /**
     * Callback set through getBluetoothDevices; it receives the shared deviceList itself, not a
     * copy.
     */
    public interface ScanDeviceLister {
        void getDeviceList(List<BleToothScanResultBean> deviceList);
    }
}
