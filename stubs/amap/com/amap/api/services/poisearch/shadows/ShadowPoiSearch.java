// Stand-in for AMap's place search (its servers and key, which the test JVM cannot reach): a keyword search
// over a small gazetteer of places kept here - the places whose name or address holds the keyword (in the
// query's city only when the query is limited to it), a page at a time - answered on the main thread as the SDK answers.
// The geocoding stand-in (ShadowGeocodeSearch) answers the places near a position from the same gazetteer.
package com.amap.api.services.poisearch.shadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(value = PoiSearch.class, isInAndroidSdk = false)
public class ShadowPoiSearch {
    /** id, name, address, city code, latitude, longitude, province, city */
    public static final String[][] PLACES = {
            {"B0001", "市图书馆", "文化路1号", "0511", "32.2044", "119.4551", "江苏省", "镇江市"},
            {"B0005", "文化广场", "文化路9号", "0511", "32.2062", "119.4553", "江苏省", "镇江市"},
            {"B0002", "市体育馆", "体育路8号", "0511", "32.1890", "119.4420", "江苏省", "镇江市"},
            {"B0003", "人民公园", "中山路20号", "0511", "32.2100", "119.4300", "江苏省", "镇江市"},
            {"B0004", "省图书馆", "虎踞路185号", "025", "32.0603", "118.7690", "江苏省", "南京市"},
    };

    /** The gazetteer's place as the SDK answers it. */
    public static PoiItem item(String[] p) {
        PoiItem item = new PoiItem(p[0], new LatLonPoint(Double.parseDouble(p[4]), Double.parseDouble(p[5])), p[1], p[2]);
        item.setCityCode(p[3]);
        item.setProvinceName(p[6]);
        item.setCityName(p[7]);
        return item;
    }

    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void setQuery(PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected PoiSearch.Query getQuery() {
        return query;
    }

    @Implementation
    protected PoiResult searchPOI() throws AMapException {
        String keyword = query == null ? null : query.getQueryString();
        if (keyword == null || keyword.trim().isEmpty()) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        String city = query.getCity();
        ArrayList<PoiItem> found = new ArrayList<PoiItem>();
        for (String[] p : PLACES) {
            if ((p[1].contains(keyword) || p[2].contains(keyword)) && (!query.getCityLimit() || city == null || city.equals(p[3]))) {
                found.add(item(p));
            }
        }
        int size = Math.max(1, query.getPageSize());
        // pages count from 1, as the SDK's query keeps them
        int from = Math.min(found.size(), (query.getPageNum() - 1) * size);
        ArrayList<PoiItem> page = new ArrayList<PoiItem>(found.subList(from, Math.min(found.size(), from + size)));
        return PoiResult.createPagedResult(query, null, new ArrayList<String>(), new ArrayList<>(), size,
                (found.size() + size - 1) / size, page);
    }

    @Implementation
    protected void searchPOIAsyn() {
        PoiResult result;
        int code;
        try {
            result = searchPOI();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            result = null;
            code = e.getErrorCode();
        }
        PoiResult answer = result;
        int answerCode = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(answer, answerCode);
            }
        });
    }
}
