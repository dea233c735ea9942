// Stand-in for AMap's positioning (its location servers and their key, which the test JVM cannot reach):
// a fix is the device's own, the last one Android's location service holds for GPS (under Robolectric,
// what the test put there), refused as the SDK refuses it without the location permission or when the
// option forbids mock locations and the fix is one. Started for more than one fix, it hands on each later fix the
// location service gets (a test gives them, as a walk gives a device), until stopped. A fix asked with its address
// names the nearest place of the geocoding stand-in's gazetteer within 200 m (ShadowGeocodeSearch), as the SDK's
// servers name one.
package com.amap.api.location.shadows;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.shadows.ShadowGeocodeSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = AMapLocationClient.class, isInAndroidSdk = false)
public class ShadowAMapLocationClient {
    private Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener updates = l -> {
        if (started && listener != null) {
            listener.onLocationChanged(locate(l));
        }
    };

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
        } else if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locations().removeUpdates(updates);
            locations().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, updates, Looper.getMainLooper());
        }
        // answered later on the main thread, as the SDK answers
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        });
    }

    @Implementation
    protected void stopLocation() {
        started = false;
        locations().removeUpdates(updates);
    }

    @Implementation
    protected boolean isStarted() {
        return started;
    }

    @Implementation
    protected void onDestroy() {
        stopLocation();
        listener = null;
    }

    private LocationManager locations() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        return locate(locations().getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    private AMapLocation locate(Location l) {
        if (l == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
        }
        if (l.isFromMockProvider() && !option.isMockEnable()) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION);
        }
        AMapLocation fix = new AMapLocation(l);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        fix.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        List<PoiItem> near = option.isNeedAddress() ? ShadowGeocodeSearch.near(l.getLatitude(), l.getLongitude(), 200) : new ArrayList<>();
        if (!near.isEmpty()) {
            PoiItem place = near.get(0);
            fix.setProvince(place.getProvinceName());
            fix.setCity(place.getCityName());
            fix.setCityCode(place.getCityCode());
            fix.setStreet(place.getSnippet());
            fix.setPoiName(place.getTitle());
            fix.setAddress(place.getProvinceName() + place.getCityName() + place.getSnippet() + place.getTitle());
        }
        return fix;
    }

    private static AMapLocation failure(int code) {
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setErrorCode(code);
        return fix;
    }
}
