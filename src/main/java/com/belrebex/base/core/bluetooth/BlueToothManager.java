/*
 * Exposes Bluetooth adapter, scan, connection and characteristic operations as static calls that
 * take a FragmentActivity. Most actions first run BlueToothUtils.hasPermission, which checks BLE
 * support and requests location and storage permissions, and then forward to the matching
 * BlueToothUtils call only when the callback receives true. The getters for adapter state,
 * connected devices, services and characteristics skip that step and return the BlueToothUtils
 * result directly. The discovery calls share one scan bean that BlueToothUtils stores in
 * startDevicesDiscovery, so discovery must be started before getBluetoothDevices or ondevicefound
 * can do anything.
 */
package com.belrebex.base.core.bluetooth;

import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.belrebex.base.core.CallbackT;
import com.belrebex.base.core.bluetooth.ble.bean.BleAdapterStateBean;
import com.belrebex.base.core.bluetooth.ble.bean.BleCallBackBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceServiceBean;
import com.belrebex.base.core.bluetooth.ble.bean.DeviceslistBean;
import com.belrebex.base.core.bluetooth.ble.bean.NotifyMessage;
import com.belrebex.base.core.bluetooth.ble.bean.ServiceCharacteristcsBean;
import com.belrebex.base.core.bluetooth.ble.interfaces.Characterlister;
import com.belrebex.base.core.bluetooth.ble.manager.EventManager;
import com.belrebex.base.core.bluetooth.service.BlueToothManagerClient;

import java.util.ArrayList;

public class BlueToothManager {

    private static FragmentActivity mActivity;

    //开启蓝牙
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void openAdapter(final FragmentActivity activity, final boolean operateAdapter) {
        // Every action in this body waits for hasPermission. If BLE support is missing, that
        // helper only shows a toast and never calls back. A denied permission calls back with
        // false. In both cases nothing here runs.
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    if (!BlueToothUtils.blueEnableState(activity)) {
                        // With operateAdapter true the user is asked first, and the negative
                        // button does nothing, so declining neither enables the adapter nor posts
                        // a message. With false the adapter is enabled without asking.
                        if (operateAdapter) {
                            new AlertDialog.Builder(activity)
                                    .setMessage("是否开启蓝牙")
                                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            BlueToothUtils.blueEnable(activity, true);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                        } else {
                            BlueToothUtils.blueEnable(activity, true);
                        }
                    } else {
                        // 蓝牙已开启，直接通知
                        NotifyMessage notifyMessage = new NotifyMessage();
                        // Code 164 with data true is the code BlueToothUtils.dealtListener routes
                        // to onMobileBlueEnabled, so an adapter that is already on is reported the
                        // same way as one that was just switched on.
                        notifyMessage.setData(true);
                        notifyMessage.setCode(164);
                        EventManager.servicePost(notifyMessage);
                    }
                }
            }
        });


    }

    //关闭蓝牙
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void closeAdapter(FragmentActivity activity, boolean operateAdapter) {
        // operateAdapter is ignored and no permission check runs. Below API 21 (LOLLIPOP) the
        // method returns without touching the adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BlueToothUtils.blueEnable(activity, false);
        }
    }

    //获取蓝牙适配器状态
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static BleAdapterStateBean getAdapterState(FragmentActivity activity) {
        // Like the other getters in this class, this returns synchronously without the
        // hasPermission step.
        return BlueToothUtils.getAdapterState(activity);
    }

    //监听蓝牙适配器状态变化事件
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void onadapterstatechange(final FragmentActivity activity) {
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // This only posts a code 3059 message through EventManager.recePost and
                    // returns nothing to the caller.
                    BlueToothUtils.getAdapterStateChange();
                }
            }
        });
    }

    //开始搜索附近设备
    public static void startDevicesDiscovery(final FragmentActivity activity, final BleCallBackBean callBackBean) {
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // isMenu false marks a plain discovery run. BlueToothUtils keeps this same
                    // bean object, and getBluetoothDevices later sets isMenu to true on it before
                    // restarting the scan, so a caller that reuses the bean sees the flag change.
                    callBackBean.isMenu = false;
                    BlueToothUtils.startDevicesDiscovery(activity, callBackBean);
                }
            }
        });
    }

    //停止搜索附近设备
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void stopDevicesDiscovery(final FragmentActivity activity) {
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    BlueToothUtils.stopDevicesDiscovery(activity);
                }
            }
        });

    }

    //获取所有已发现的设备，包括已经和本机处于连接状态的设备
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void getBluetoothDevices(final FragmentActivity activity, final BlueToothManagerClient.ScanDeviceLister deviceLister) {
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // BlueToothUtils.getBluetoothDevices only shows a toast when
                    // startDevicesDiscovery has not yet stored a scan bean, so discovery must be
                    // started first. The same precondition holds for ondevicefound.
                    BlueToothUtils.getBluetoothDevices(activity, deviceLister);
                }
            }
        });

    }

    //蓝牙设备找到时的回调事件

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void ondevicefound(final FragmentActivity activity) {
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // Restarts the stored scan with its deviceSateAll set to 2, where
                    // getBluetoothDevices sets 0.
                    BlueToothUtils.ondevicefound(activity);
                }
            }
        });
    }

    //查询已连接设备
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static DeviceslistBean getConnectedDevices(FragmentActivity activity) {
        return BlueToothUtils.getConnectedDevices(activity);
    }

    //连接低功耗蓝牙设备
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void createBLEConnection(final FragmentActivity activity, final String deviceId) {
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // The device id serves as both the connect target and the tag.
                    // closeBLEConnection later passes the same id as its tag argument.
                    BlueToothUtils.blueConnectDevice(activity, deviceId, deviceId);
                }
            }
        });

    }

    //断开与低功耗蓝牙设备的连接
    public static void closeBLEConnection(final FragmentActivity activity, final String deviceId) {
        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // deviceId must be non-null, because blueDisconnectedDevice throws
                    // NullPointerException on a null tag. It also casts the tag to String.
                    BlueToothUtils.blueDisconnectedDevice(activity, deviceId);
                }
            }
        });

    }

    public static void onbleconnectionstatechange(final FragmentActivity activity, final String deviceId, final boolean connect) {
    }

    //获取蓝牙设备所有service（服务）
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static ArrayList<DeviceServiceBean> getBLEDeviceServices(final FragmentActivity activity, final String deviceId) {
        // No permission step runs here; the list comes straight from
        // BlueToothManagerClient.getAllServices for this deviceId.
        return BlueToothUtils.getBLEDeviceServices(activity, deviceId);
    }

    //获取蓝牙设备某个服务中所有特征值(characteristic)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static ArrayList<ServiceCharacteristcsBean> getBLEDeviceCharacteristics(final FragmentActivity activity, String deviceId, String serviceId) {
        return BlueToothUtils.getBLEDeviceCharacteristics(activity, deviceId, serviceId);
    }

    //读取低功耗蓝牙设备的特征值的二进制数据值。
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void readBLECharacteristicValue(final FragmentActivity activity, final BleCallBackBean callBackBean, final Characterlister characterlister) {

        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // blueReadData wraps the bean as the data of a NotifyMessage and hands it,
                    // with characterlister, to BlueToothManagerClient.readBLECharacteristicValue.
                    BlueToothUtils.blueReadData(activity, callBackBean, characterlister);
                }
            }
        });
    }

    //向低功耗蓝牙设备特征值中写入二进制数据。
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void  writeBLECharacteristicValue(final FragmentActivity activity, final BleCallBackBean callBackBean, final Characterlister characterlister) {

        BlueToothUtils.hasPermission(activity, new CallbackT<Boolean>(){
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // This uses the same wrapping as the read path, but the message goes to
                    // writeBLECharacteristicValue.
                    BlueToothUtils.blueWriteDataByteArray(activity, callBackBean, characterlister);
                }
            }
        });
    }

    //启用低功耗蓝牙设备特征值变化时的 notify功能，订阅特征值。 注意：必须设备的特征值支持notify或者indicate才可以成功调用，
    // 另外，必须先启用notify才能监听到设备 characteristicValueChange事件
    public static void notifyBLECharacteristicValueChange(final FragmentActivity activity, final BleCallBackBean bean, final Characterlister characterlister) {
        // Unlike read and write, no hasPermission step runs here. The request reaches
        // BlueToothUtils.notifyReadData without a BLE support check and without any permission
        // request.
        BlueToothUtils.notifyReadData(activity, bean, characterlister);

    }

    public static void onblecharacteristicvaluechange(final FragmentActivity activity, final BleCallBackBean bean) {
    }

}
