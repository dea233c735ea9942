/*
 * Thin wrappers over the default BluetoothAdapter that report support and enabled state.
 */
package com.belrebex.base.core.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

public class BluetoothUtils {

    /**
     * 判断设备是否支持蓝牙
     */
    public static boolean isSupport() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 判断蓝牙功能是否已打开
     */
    public static boolean isEnable(Activity activity, int requestCode) {
        // getDefaultAdapter returns null on devices without Bluetooth, so check isSupport first.
        // When Bluetooth is off, this starts the system enable prompt and still returns false. The
        // user's answer arrives later in the activity's onActivityResult under requestCode.
        boolean enable = BluetoothAdapter.getDefaultAdapter().isEnabled();
        if (!enable) {
            Intent openBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(openBtIntent, requestCode);
        }

        return enable;
    }


}
