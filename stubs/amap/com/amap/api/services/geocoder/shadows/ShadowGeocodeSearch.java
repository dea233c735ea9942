// Stand-in for AMap's geocoding (its servers and key, which the test JVM cannot reach): a reverse geocode of a
// position answers the places of the place search's small gazetteer (ShadowPoiSearch) within the radius asked,
// nearest first, and the nearest one's address as the position's, on the main thread as the SDK answers.
package com.amap.api.services.geocoder.shadows;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.shadows.ShadowPoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = GeocodeSearch.class, isInAndroidSdk = false)
public class ShadowGeocodeSearch {
    private GeocodeSearch.OnGeocodeSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The gazetteer's places within {@code radius} metres of a position, nearest first. */
    public static List<PoiItem> near(double latitude, double longitude, float radius) {
        List<PoiItem> near = new ArrayList<PoiItem>();
        for (String[] p : ShadowPoiSearch.PLACES) {
            float[] metres = new float[1];
            Location.distanceBetween(latitude, longitude, Double.parseDouble(p[4]), Double.parseDouble(p[5]), metres);
            if (metres[0] <= radius) {
                PoiItem item = ShadowPoiSearch.item(p);
                item.setDistance(Math.round(metres[0]));
                near.add(item);
            }
        }
        near.sort((a, b) -> a.getDistance() - b.getDistance());
        return near;
    }

    /**
     * Fills in only the province, city, city code, formatted address and nearby places. The real
     * SDK also fills district, township, street and more from AMap's servers, and it converts a
     * GPS-type point, whose coordinate type this stub ignores.
     */
    @Implementation
    protected RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<PoiItem> near = near(query.getPoint().getLatitude(), query.getPoint().getLongitude(), query.getRadius());
        RegeocodeAddress address = new RegeocodeAddress();
        address.setPois(near);
        if (!near.isEmpty()) {
            PoiItem nearest = near.get(0);
            address.setProvince(nearest.getProvinceName());
            address.setCity(nearest.getCityName());
            address.setCityCode(nearest.getCityCode());
            address.setFormatAddress(nearest.getProvinceName() + nearest.getCityName() + nearest.getSnippet());
        }
        return address;
    }

    /**
     * The lookup runs at once on the calling thread, and only the listener call is posted to the
     * main looper.
     */
    @Implementation
    protected void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result;
        int code;
        try {
            result = new RegeocodeResult(query, getFromLocation(query));
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            result = null;
            code = e.getErrorCode();
        }
        RegeocodeResult answer = result;
        int answerCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(answer, answerCode);
            }
        });
    }
}
