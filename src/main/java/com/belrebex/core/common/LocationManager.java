/*
 * Obtains device positions through the AMap location client and publishes them as EventLocation
 * objects on the default EventBus. startGetLocation asks for location permission and, once it is
 * granted, starts a client configured from the constructor's category, timeout and accuracy
 * values. onLocationChanged filters each fix. It drops fixes once the timeout has passed, posts at
 * most one error event per run and stops the client when a fix is accurate enough or the category
 * asks for it. recycle tears the client down and resets the run flags so the manager can start
 * again.
 */
package com.belrebex.core.common;

import android.Manifest;
import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.hwm.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.greenrobot.event.EventBus;

/**
 * Registers itself as the listener on the client it creates, so every fix arrives in
 * onLocationChanged.
 */
public class LocationManager implements AMapLocationListener {

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * Overall time limit in seconds. It is used both as the HTTP timeout and as the cutoff after
     * which fixes are discarded.
     */
    private long mTimeout = 10;
    /**
     * A fix whose accuracy value is below this threshold ends the run.
     */
    private int mAccuracy = 100;
    /**
     * With category 1 the client keeps locating. Any other value requests a single fix, and 0 also
     * stops after the first valid fix whatever its accuracy.
     */
    private int mCategory = 1;
    /**
     * True only between a granted permission and recycle. While false, results are ignored.
     */
    private boolean mIsStart = false;
    /**
     * Set by the first failed fix so later failures in the same run are not posted again. Only
     * recycle clears it.
     */
    private boolean mIsError;

    /**
     * Caller-supplied value copied unchanged into every successful event.
     */
    private int mLocation;

    /**
     * Non-positive timeout or accuracy values keep the defaults of 10 seconds and 100. Because the
     * default category is already 1, mCategory always ends up equal to category.
     */
    public LocationManager(int category, int accuracy, int timeout, int location) {
        if (timeout > 0)
            mTimeout = timeout;
        if (accuracy > 0)
            mAccuracy = accuracy;
        if (category != 1)
            mCategory = category;
        this.mLocation = location;
    }

    public LocationManager() {

    }

    public void startGetLocation(Activity context) {
        // Marks the activity as requesting permission for the duration of the prompt, and the mark
        // is cleared when the result arrives.
        if (context instanceof AppBaseActivity) {
            ((AppBaseActivity) context).setIsRequestPermission(true);
        }
        // RxPermissions emits true only when both coarse and fine location are granted.
        new RxPermissions(context).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if(context instanceof AppBaseActivity) {
                ((AppBaseActivity) context).setIsRequestPermission(false);
            }
            if (granted) {
                mIsStart = true;
                // A client that already exists is not restarted, so repeated calls during a run do
                // not reset startTime.
                if (locationClient == null)
                    startLocation();
            } else {
                ToastUtil.show(context, R.string.set_permission);
            }
        });
    }

    private long startTime;

    private void startLocation() {
        if (null == locationClient) {
            // Built on the application context, so the client does not hold the activity.
            locationClient = new AMapLocationClient(ApplicationContext.getInstance());
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            if (mCategory == 1) {
                locationOption.setOnceLocation(false);
            } else {
                // 设置是否只定位一次,默认为false
                locationOption.setOnceLocation(true);
            }
            // 设置定位间隔,单位毫秒,默认为2000ms
            locationOption.setInterval(2000);
            locationOption.setMockEnable(false);
            // 设置定位请求超时时间
            locationOption.setHttpTimeOut(mTimeout * 1000);
            locationOption.setLocationCacheEnable(false);
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(this);
        }
        locationClient.startLocation();

        // Taken after the client starts. This is the reference point for the timeout check in
        // onLocationChanged.
        startTime = System.currentTimeMillis();
    }

    /**
     * Destroys the client and clears the option, so the next startLocation builds a new client
     * with fresh options.
     */
    public void recycle() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        mIsStart = false;
        mIsError = false;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        double longitude;
        double latitude;
        String address;
        float accuracy;
        longitude = amapLocation.getLongitude();
        latitude = amapLocation.getLatitude();

        address = amapLocation.getCity();
        accuracy = amapLocation.getAccuracy();
        if (mIsStart) {
            // A fix arriving when the limit is reached is dropped and the run ends. For example,
            // with mTimeout 10, a fix 12 seconds after start posts nothing.
            if ((System.currentTimeMillis() - startTime) >= mTimeout * 1000) {
                recycle();
                return;
            }

            // A longitude or latitude of zero or below counts as a failed fix.
            if (longitude <= 0 || latitude <= 0) {
                if (mIsError)
                    return;

                mIsError = true;
                String message = ApplicationContext.getInstance().getString(R.string.loction_error);
                // Maps the AMap error code to a fixed message. Unlisted codes such as 8 keep the
                // default loction_error string.
                switch (amapLocation.getErrorCode()) {
                    case 1:
                        message = "一些重要参数为空";
                        break;
                    case 2:
                        message = "定位失败，由于仅扫描到单个wifi，且没有基站信息";
                        break;
                    case 3:
                        message = "获取服务器异常";
                        break;
                    case 4:
                        message = "网络较弱，请求服务器异常";
                        break;
                    case 5:
                        message = "请求被恶意劫持，定位结果解析失败";
                        break;
                    case 6:
                        message = "定位服务返回定位失败";
                        break;
                    case 7:
                        message = "KEY鉴权失败";
                        break;
                    case 9:
                        message = "定位初始化异常，请重新启动定位";
                        break;
                    case 10:
                        message = "定位客户端启动失败";
                        break;
                    case 11:
                        message = "请检查是否安装SIM卡，设备很有可能连入了伪基站网络";
                        break;
                    case 12:
                        message = "请在设备的设置中开启app的定位权限";
                        break;
                    case 13:
                        message = "定位失败，由于未获得WIFI列表和基站信息，且GPS当前不可用";
                        break;
                    case 14:
                        message = "GPS定位失败，由于设备当前GPS状态差";
                        break;
                    case 15:
                        message = "定位结果被模拟导致定位失败";
                        break;
                    case 16:
                        message = "当前POI检索条件、行政区划检索条件下，无可用地理围栏";
                        break;
                }
                // Single-fix categories stop on error. Category 1 keeps running but posts no
                // further errors.
                if (mCategory != 1)
                    recycle();
                EventLocation event = new EventLocation(amapLocation.getErrorCode(), message);
                EventBus.getDefault().post(event);
                return;
            }
            // With mAccuracy 100, a fix with accuracy 35 stops the client, while 150 in category 1
            // keeps it running. Either way the fix is still posted below.
            if (accuracy < mAccuracy || mCategory == 0)
                recycle();
            EventLocation event = new EventLocation(longitude, latitude, accuracy, address);
            event.adcode = amapLocation.getAdCode();
            event.AOIName = amapLocation.getAoiName();
            event.citycode = amapLocation.getCityCode();
            event.country = amapLocation.getCountry();
            event.district = amapLocation.getDistrict();
            event.location = mLocation;
            event.formattedAddress = amapLocation.getAddress();
            event.POIName = amapLocation.getPoiName();
            event.province = amapLocation.getProvince();
            event.street = amapLocation.getStreet();
            event.streetNum = amapLocation.getStreetNum();

            // Posted after any recycle above, so subscribers may receive the final fix after the
            // client has already been stopped.
            EventBus.getDefault().post(event);
        }
    }
}
