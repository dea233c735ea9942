/*
 * Queries connectivity and Wi-Fi state through the system ConnectivityManager and WifiManager.
 * getConnectionInfo, getWifiList and connectWifi wrap their work in Observable.fromCallable, so
 * nothing runs until subscription, and each emits one value on the subscribing thread. Every Wi-Fi
 * call gets its manager from getWifiManager, and a null context yields an empty or false result.
 */
package com.belrebex.base.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.annimon.stream.Optional;

import java.util.List;

import io.reactivex.Observable;

/**
 * 网络工具类
 */
public class NetworkUtils {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    /**
     * True only when an active network exists and is connected; a null context or missing service
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型: 1 wifi, 2 移动网络, 0 无网络
     */
    public static int searchCommuType(Context context) {
        // The context must be non-null here because it is dereferenced directly.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    public static boolean isWiFiEnable(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static Observable<Optional<WifiInfo>> getConnectionInfo() {
        return getConnectionInfo(com.belrebex.component.ApplicationContext.getInstance(), false);
    }

    /**
     * 当前连接的wifi, 未连接时为空
     *
     * @param needEnable wifi未打开时是否先打开wifi
     */
    public static Observable<Optional<WifiInfo>> getConnectionInfo(Context context, boolean needEnable) {
        return Observable.fromCallable(() -> {
            WifiManager wifiManager = getWifiManager(context);
            if (wifiManager == null) {
                return Optional.<WifiInfo>empty();
            }
            // While Wi-Fi is off the result is empty even when needEnable turns it on, since
            // enabling does not wait for a connection; a later call is needed to see one.
            if (!wifiManager.isWifiEnabled()) {
                if (needEnable) {
                    wifiManager.setWifiEnabled(true);
                }
                return Optional.<WifiInfo>empty();
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            // A network id of -1 means no network is associated, so Wi-Fi that is enabled but not
            // connected also yields empty.
            if (info == null || info.getNetworkId() == -1) {
                return Optional.<WifiInfo>empty();
            }
            return Optional.of(info);
        });
    }

    public static Observable<Optional<List<ScanResult>>> getWifiList(Context context) {
        return Observable.fromCallable(() -> {
            WifiManager wifiManager = getWifiManager(context);
            if (wifiManager == null || !wifiManager.isWifiEnabled()) {
                return Optional.<List<ScanResult>>empty();
            }
            // startScan only requests a scan. getScanResults returns the latest results already
            // held, which may predate this request, and a null list becomes empty.
            wifiManager.startScan();
            return Optional.ofNullable(wifiManager.getScanResults());
        });
    }

    /**
     * 连接指定wifi
     *
     * @param capabilities 加密方式, 如 [WPA2-PSK-CCMP]
     */
    public static Observable<Boolean> connectWifi(AppCompatActivity activity, String ssid, String capabilities,
                                                  String password) {
        return Observable.fromCallable(() -> {
            WifiManager wifiManager = getWifiManager(activity);
            if (wifiManager == null || TextUtils.isEmpty(ssid)) {
                return false;
            }
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            String caps = capabilities == null ? "" : capabilities.toUpperCase();
            // WEP is tested first. "[WPA2-PSK-CCMP]" contains WPA and takes the pre-shared-key
            // branch, and null or unrecognised capabilities are treated as an open network.
            if (caps.contains("WEP")) {
                config.wepKeys[0] = "\"" + password + "\"";
                config.wepTxKeyIndex = 0;
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else if (caps.contains("WPA") || caps.contains("PSK")) {
                config.preSharedKey = "\"" + password + "\"";
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            } else {
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            }
            // addNetwork returns -1 when the configuration is rejected; the current connection is
            // then left alone.
            int netId = wifiManager.addNetwork(config);
            if (netId == -1) {
                return false;
            }
            // The current network is dropped, enableNetwork with true disables the others so the
            // new one is chosen, and reconnect starts association. The result is enableNetwork's
            // answer, not proof that a connection was made.
            wifiManager.disconnect();
            boolean ret = wifiManager.enableNetwork(netId, true);
            wifiManager.reconnect();
            return ret;
        });
    }

    private static WifiManager getWifiManager(Context context) {
        if (context == null) {
            return null;
        }
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
