/*
 * Reads the device's current network state and Wi‑Fi data for the SDK. The synchronous checks
 * query ConnectivityManager's active network and turn it into a boolean or one of the COMMU_*
 * codes. The two asynchronous methods first ask for coarse and fine location through
 * BelrebexPermission, then read WifiManager and report through a DefaultCallback. Each branch of
 * the permission result calls the callback exactly once; when nothing can be read it gets an empty
 * list or a plain new Object.
 */
package com.belrebex.minisinglesdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentActivity;

import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.minisinglesdk.coreinterface.DefaultCallback;
import com.belrebex.minisinglesdk.utils.mypermission.BelrebexPermission;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtils {

    public static final int COMMU_NULL = 0x0000;//无链接
    public static final int COMMU_WIFI = 0x0001;//wifi模式
    public static final int COMMU_NET = 0x0002;//数据网络模式
    /**
     * Returned for an active network that is neither Wi‑Fi nor mobile, for example Ethernet.
     */
    public static final int COMMU_UNKNOW = 0x0003;

    /**
     * Starts from COMMU_NULL and only overwrites it once an active network is found. A missing
     * service, no active network, or any Throwable during the lookup all yield COMMU_NULL.
     */
    public static int searchCommuType(Context context) {
        int type = COMMU_NULL;
        try {
            ConnectivityManager connectMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectMgr != null) {
                NetworkInfo infoMobile = connectMgr.getActiveNetworkInfo();
                if (infoMobile != null) {
                    int curType = infoMobile.getType();
                    if (curType == ConnectivityManager.TYPE_WIFI) {
                        type = COMMU_WIFI;
                    } else if (curType == ConnectivityManager.TYPE_MOBILE) {
                        type = COMMU_NET;
                    } else {
                        type = COMMU_UNKNOW;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return type;
    }


    /**
     * A network that is still connecting counts as available. A null context gives false before
     * any service lookup.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return null != info && info.isConnectedOrConnecting();
    }

    /**
     * True only when the active network's type is Wi‑Fi, so Wi‑Fi switched on but not carrying the
     * active connection gives false. Unlike isNetworkAvailable, context must not be null here.
     */
    @SuppressLint("MissingPermission")
    public static boolean isWiFiEnable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (null != info && info.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    /**
     * Requests both location permissions, then delivers the scan results WifiManager already
     * holds; no new scan is started. When permission is denied, Wi‑Fi is off, or the results are
     * null, the callback gets an empty ArrayList. A denial also shows a toast asking the user to
     * grant the permission in settings.
     */
    public static void getWifiList(FragmentActivity context, DefaultCallback<List<ScanResult>> callback){
        BelrebexPermission permission = new BelrebexPermission(context);
        permission.request(granted -> {
            if (granted) {
                // The WifiManager comes from the SDK's application context, not from the activity
                // passed in.
                WifiManager wifiManager = (WifiManager) MiniSdk.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager.isWifiEnabled()) {
                    List<ScanResult> list = wifiManager.getScanResults();
                    if (list != null) {
                        callback.onDataReceived(list);
                    }else {
                        callback.onDataReceived(new ArrayList<>());
                    }
                }else {
                    callback.onDataReceived(new ArrayList<>());
                }
            } else {
                callback.onDataReceived(new ArrayList<>());
                ToastUtil.show(context,"请在设置中授予权限");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Same permission flow as getWifiList, but it delivers the current WifiInfo, so callers
     * receive an Object and must check whether it is a WifiInfo. context must actually be a
     * FragmentActivity because it is cast before use. show only controls the denial toast; the
     * callback is called either way.
     */
    public static void getConnectionInfo(Activity context,boolean show,DefaultCallback<Object> callback){
        BelrebexPermission permission = new BelrebexPermission((FragmentActivity) context);
        permission.request(granted -> {
            if (granted) {
                WifiManager wifiManager = (WifiManager) MiniSdk.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager.isWifiEnabled()) {
                    WifiInfo info = wifiManager.getConnectionInfo();
                    if (info != null) {
                        callback.onDataReceived(info);
                    }else {
                        callback.onDataReceived(new Object());
                    }
                }else {
                    callback.onDataReceived(new Object());
                }
            } else {
                callback.onDataReceived(new Object());
                if (show){
                    ToastUtil.show(context,"请在设置中授予权限");
                }
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

}
