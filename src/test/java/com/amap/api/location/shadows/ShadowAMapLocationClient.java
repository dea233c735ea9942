// Stand-in for AMap's positioning (its location servers and their key, which the test JVM cannot reach):
// a fix is the device's own, the last one Android's location service holds for GPS (under Robolectric,
// what the test put there), refused as the SDK refuses it without the location permission or when the
// option forbids mock locations and the fix is one.
package com.amap.api.location.shadows;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
public class ShadowAMapLocationClient {
    private Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context.getApplicationContext();
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        started = true;
        AMapLocation fix = locate();
        if (option.isOnceLocation()) {
            started = false;
        }
        if (listener != null) {
            listener.onLocationChanged(fix);
        }
    }

    @Implementation
    protected void stopLocation() {
        started = false;
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        Location l = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (l == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
        }
        if (l.isFromMockProvider() && !option.isMockEnable()) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION);
        }
        AMapLocation fix = new AMapLocation(l);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        return fix;
    }

    private static AMapLocation failure(int code) {
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setErrorCode(code);
        return fix;
    }
}
