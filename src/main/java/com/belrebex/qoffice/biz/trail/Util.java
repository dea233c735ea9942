/*
 * Helpers for the trail feature, built on the AMap SDK. They turn track points into
 * semicolon-separated "lat,lng,extra" strings and back. They request a single location fix or a
 * reverse-geocoded address and wrap the asynchronous callback in an RxJava Observable. They also
 * request location permission and compute distances, durations, bounding boxes and display
 * strings. Every member is static and no state is shared; each location or geocode request builds
 * its own AMapLocationClient or GeocodeSearch and finishes it from that object's callback.
 */
package com.belrebex.qoffice.biz.trail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.belrebex.base.core.AppBaseActivity;
import com.belrebex.base.core.utils.GPSUtil;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.office.fc.openxml4j.exceptions.InvalidFormatException;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.sign.model.LocationParams;
import com.belrebex.uban.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Util {

    /**
     * Source tags written into LocationParams.setType; startLocationByGaode only ever sets
     * TYPE_GAODE.
     */
    public static final int TYPE_GAODE = 1;
    public static final int TYPE_BAIDU = 2;

    /**
     * Joins points as lat,lng,time with ';' and strips the trailing separator, e.g. two points
     * give "31.2,121.4,1000;31.3,121.5,2000". A null or empty list returns "" early, so substring
     * never runs on an empty string. parseLocations reads this format back but stores the third
     * field as the address.
     */
    public static String getPathLineString(List<AMapLocation> aMapLocationList) {
        if (aMapLocationList == null || aMapLocationList.size() == 0) {
            return "";
        }

        StringBuilder des = new StringBuilder();
        for (int i = 0; i < aMapLocationList.size(); i++) {
            des.append(amapLocationToPathString(aMapLocationList.get(i)));
            des.append(";");
        }
        String str = des.toString();

        return str.substring(0, str.length() - 1);
    }

    /**
     * Produces lat,lng,address for one point; an address containing a comma splits into more than
     * three fields, and parseLocation then returns null for it.
     */
    public static String amapLocationToString(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "";
        }
        return aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "," + aMapLocation.getAddress();
    }

    private static String amapLocationToPathString(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "";
        }
        return aMapLocation.getLatitude() + "," + aMapLocation.getLongitude() + "," + aMapLocation.getTime();
    }

    /**
     * Copies each point's coordinates into a map LatLng in the same order; a null input yields an
     * empty list, never null.
     */
    public static List<LatLng> parseLatLngList(List<AMapLocation> aMapLocationList) {

        List<LatLng> pathList = new ArrayList<>();
        if (aMapLocationList == null) {
            return pathList;
        }

        for (int i = 0; i < aMapLocationList.size(); i++) {
            AMapLocation aMapLocation = aMapLocationList.get(i);
            double lat = aMapLocation.getLatitude();
            double lng = aMapLocation.getLongitude();

            pathList.add(new LatLng(lat, lng));
        }
        return pathList;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Otherwise it splits on ';' and
     * drops entries that parseLocation rejects, so the result can be shorter than the number of
     * segments.
     */
    public static ArrayList<AMapLocation> parseLocations(String pathStr) {
        if (TextUtils.isEmpty(pathStr)) {
            return null;
        }

        // pathStr 格式 lat,lng,xxx;lat,lng,xxx
        ArrayList<AMapLocation> pathList = new ArrayList<>();

        String[] pathArray = pathStr.split(";");

        for (int i = 0; i < pathArray.length; i++) {
            AMapLocation aMapLocation = parseLocation(pathArray[i]);
            if (aMapLocation != null) {
                pathList.add(aMapLocation);
            }
        }
        return pathList;
    }

    /**
     * Accepts exactly two or three comma fields; any other count, null, "" or "[]" returns null. A
     * non-numeric coordinate makes Double.parseDouble throw NumberFormatException instead of
     * returning null. Example: "31.2,121.4" gives a point with provider "gps" and no address.
     */
    public static AMapLocation parseLocation(String locationStr) {
        if (locationStr == null || locationStr.equals("") || locationStr.equals("[]")) {
            return null;
        }
        // subLoc = lat,lng,address
        String[] subLoc = locationStr.split(",");

        AMapLocation locate = null;
        if (subLoc.length == 3) {
            locate = new AMapLocation("");
            locate.setLatitude(Double.parseDouble(subLoc[0]));
            locate.setLongitude(Double.parseDouble(subLoc[1]));
            locate.setAddress(subLoc[2]);
        } else if (subLoc.length == 2) {
            // 只有经纬度时，按 gps 来源处理
            locate = new AMapLocation("gps");
            locate.setLatitude(Double.parseDouble(subLoc[0]));
            locate.setLongitude(Double.parseDouble(subLoc[1]));
        }

        return locate;
    }


    /**
     * The fix always comes from startLocationByGaode; type only appears in the log line. Results
     * are observed on the Android main thread, while the request itself starts on whichever thread
     * subscribes.
     */
    public static Observable<LocationParams> getLocationByType(Activity activity, int type) {
        return Observable.<LocationParams>create(e -> {
            startLocationByGaode(activity, e);
            LogUtil.releasePrint("sign", "@@@@ getLocationByType type:" + type);
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same single fix as getLocationByType, but observed on the RxJava io scheduler, so
     * subscribers must not touch views directly.
     */
    public static Observable<LocationParams> getLocation(Activity activity) {
        return Observable.<LocationParams>create(e -> startLocationByGaode(activity, e)).observeOn(Schedulers.io());
    }

    /**
     * Emits the permission result once and completes, whether it is granted or denied. The
     * AppBaseActivity flag is set before the system prompt and cleared in the result callback, so
     * it brackets the request.
     */
    public static Observable<Boolean> checkLocatePermission(Activity activity) {
        return Observable.create(e -> {
            if (activity instanceof AppBaseActivity) {
                ((AppBaseActivity) activity).setIsRequestPermission(true);
            }

            RxPermissions permissions = new RxPermissions(activity);
            permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(aBoolean -> {
                        if (activity instanceof AppBaseActivity) {
                            ((AppBaseActivity) activity).setIsRequestPermission(false);
                        }

                        // On denial a dialog offers to open the app details settings screen; the
                        // emitter still reports false straight away, without waiting for the
                        // user's choice.
                        if (!aBoolean) {
                            CommonDialog dialog = new CommonDialog(activity);
                            dialog.setConfirmListener(() -> {
                                Uri packageURI = Uri.parse("package:com.belrebex.baasioc.zhenjiang");
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                activity.startActivity(intent);
                            });
                            dialog.setTitle(activity.getString(R.string.trail_permission_des));
                            dialog.setConfirmText("开启");
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                        }
                        e.onNext(aBoolean);
                        e.onComplete();
                    });
        });
    }

    /**
     * Starts a one-shot AMap fix with mock locations and cached results disabled, and turns the
     * callback into one LocationParams followed by onComplete. A failed fix or a null callback
     * still emits a value with success false, so subscribers must check the success flag rather
     * than wait for onError. Each call creates its own client, and that client is destroyed inside
     * its own listener after emitting.
     */
    public static void startLocationByGaode(Context activity, ObservableEmitter e) {

        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);

        AMapLocationClientOption clientOption;
        clientOption = mOption.setMockEnable(false);
        // 设置单次定位
        clientOption.setOnceLocation(true);
        // 不启用缓存定位
        mOption.setLocationCacheEnable(false);

        AMapLocationClient client = new AMapLocationClient(activity);
        client.setLocationOption(mOption);
        client.stopLocation();

        // Fields other than type and success are filled only when the error code equals
        // LOCATION_SUCCESS; otherwise they keep the LocationParams defaults.
        client.setLocationListener(aMapLocation -> {
            LocationParams locationParams = new LocationParams();

            locationParams.setType(TYPE_GAODE);
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    locationParams.setAddress(aMapLocation.getAddress());
                    locationParams.setPoiName(aMapLocation.getPoiName());
                    locationParams.setLatitude(aMapLocation.getLatitude());
                    locationParams.setLongitude(aMapLocation.getLongitude());
                    locationParams.setSuccess(true);
                    locationParams.setCityCode(aMapLocation.getCityCode());
                    locationParams.setCity(aMapLocation.getCity());

                    LogUtil.releasePrint("sign", "@@@@ startLocationByGaode locationType:" + aMapLocation.getLocationType() + " Latitude ： " + aMapLocation.getLatitude() + " aMapLocation.getLatitude() Longitude : " + aMapLocation.getLongitude());
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    locationParams.setSuccess(false);
                }
            } else {
                locationParams.setSuccess(false);
            }

            e.onNext(locationParams);
            e.onComplete();

            client.onDestroy();
        });
        client.startLocation();
    }

    /**
     * 计算轨迹总距离
     *
     * @param list 坐标list
     * @return float 距离（公里）
     */
    public static float getDistance(List<AMapLocation> list) {
        // Sums the straight-line distances in meters between consecutive points and converts to
        // kilometers; e.g. segments of 400 m and 600 m give 1.0. A list with one point skips the
        // loop and returns 0.
        float distance = 0.0f;
        if (list == null || list.size() == 0) {
            return 0.0f;
        }
        for (int i = 0; i < list.size() - 1; i++) {
            AMapLocation start = list.get(i);
            AMapLocation end = list.get(i + 1);
            LatLng startLatlng = new LatLng(start.getLatitude(), start.getLongitude());
            LatLng endLatlng = new LatLng(end.getLatitude(), end.getLongitude());
            float result = AMapUtils.calculateLineDistance(startLatlng, endLatlng);
            distance += result;
        }
        return distance / 1000.0f;
    }

    /**
     * 计算两个点的距离
     *
     * @param start 开始位置
     * @param end   结束位置
     * @return float 距离（米）
     */
    public static float getDistance(AMapLocation start, AMapLocation end) {
        // Null on either side yields 0 rather than an exception; the result is in meters, unlike
        // the list overload, which returns kilometers.
        if (start == null || end == null) {
            return 0.0f;
        }
        LatLng startLatlng = new LatLng(start.getLatitude(), start.getLongitude());
        LatLng endLatlng = new LatLng(end.getLatitude(), end.getLongitude());
        return AMapUtils.calculateLineDistance(startLatlng, endLatlng);
    }

    /**
     * 从开始时间到现在的耗时描述，不足一分钟按一分钟算
     */
    public static String getTimeConsuming(long startTime) {

        // Elapsed time against AccountManager's current time, truncated to whole minutes; e.g. 125
        // minutes 40 seconds gives 125, shown as "2小时5分钟". Anything under a minute truncates to 0
        // and is raised to 1.
        int minutes = (int) ((AccountManager.getInstance().getNowTime() - startTime) / 60 / 1000);
        if (minutes == 0) {
            minutes = 1;
        }

        return getLeftTimeDes(minutes);
    }

    public static String getLeftTimeDes(int minutes) {
        // Below 60 only minutes are shown; from 60 up, hours and the remaining minutes are shown,
        // so 60 gives "1小时0分钟".
        if (minutes < 60) {
            return minutes + "分钟";
        } else {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
    }

    /**
     * 获取位置信息
     */
    public static String getAddressDes(AMapLocation aMapLocation) {
        if (aMapLocation == null || TextUtils.isEmpty(aMapLocation.getAddress())) {
            return "未获取到位置";
        } else {
            return aMapLocation.getAddress();
        }
    }

    public static String getAddressDes(String address) {
        if (TextUtils.isEmpty(address)) {
            return "未获取到位置";
        } else {
            return address;
        }
    }

    /**
     * 求矩形的边界坐标
     */
    public static LatLng[] getBorderPoint(List<LatLng> locations) {
        //定义四个边界值，决定查询的范围的
        double left = 0, right = 0, top = 0, bottom = 0;
        // left and right track latitude, bottom and top track longitude, and 0 marks a bound not
        // yet set, so the first point initializes all four. An empty list returns two (0,0)
        // points.
        for (LatLng latlng : locations) {
            if (left == 0 || left > latlng.latitude) {
                left = latlng.latitude;
            }
            if (bottom == 0 || bottom > latlng.longitude) {
                bottom = latlng.longitude;
            }
            if (right == 0 || right < latlng.latitude) {
                right = latlng.latitude;
            }
            if (top == 0 || top < latlng.longitude) {
                top = latlng.longitude;
            }
        }
        //左下角的点
        LatLng leftLatlng = new LatLng(left, bottom);

        //右上角的点
        LatLng rightLatlng = new LatLng(right, top);
        // The first element holds the minimum latitude and longitude, the second holds the maximum
        // of each.
        return new LatLng[]{leftLatlng, rightLatlng};
    }

    /**
     * 获取是否是跨天
     */
    public static boolean isCrossDay(long startTime, long endTime) {
        // Only DAY_OF_MONTH is compared, in the calendar returned by TimeUtils.getCalByDefTZ;
        // month and year are not checked.
        Calendar calendar = TimeUtils.getCalByDefTZ();
        calendar.setTimeInMillis(startTime);
        int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTimeInMillis(endTime);
        int endDay = calendar.get(Calendar.DAY_OF_MONTH);

        return startDay != endDay;
    }

    public static String getLocationAddress(AMapLocation aMapLocation) {
        // Concatenates district, street, street number and POI name with no separators, turning
        // null or empty parts into ""; aMapLocation itself must be non-null.
        return getStr(aMapLocation.getDistrict()) + getStr(aMapLocation.getStreet()) + getStr(aMapLocation.getStreetNum()) + getStr(aMapLocation.getPoiName());
    }

    private static String getStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str;
    }


    /**
     * Reverse-geocodes the point within a radius of 200, in AMap coordinates, and starts the
     * lookup asynchronously on subscription. Result code 1000 emits the formatted address and
     * completes; any other code ends in onError with an InvalidFormatException whose message is
     * that code.
     */
    public static Observable<String> getGeocode(AMapLocation aMapLocation, Context context) {
        return Observable.create(e -> {
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (rCode == 1000) {
                        e.onNext(getRegeocodeAddress(result.getRegeocodeAddress()));
                        e.onComplete();
                    } else {
                        e.onError(new InvalidFormatException("" + rCode));
                    }
                }

                // Only reverse lookups are issued here, so this forward-geocode callback is left
                // empty.
                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });

            LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        });
    }

    /**
     * Returns the formatted address, or "" when it is null or empty; regeocodeAddress itself must
     * be non-null.
     */
    public static String getRegeocodeAddress(RegeocodeAddress regeocodeAddress) {
        return getStr(regeocodeAddress.getFormatAddress());
    }

    /**
     * Converts the point in place via GPSUtil.gcj02_To_Gps84, writing index 0 of the result back
     * as latitude and index 1 as longitude. Calling it twice on the same object shifts the point
     * again.
     */
    public static void gdToGps(AMapLocation aMapLocation) {
        double[] latlon = GPSUtil.gcj02_To_Gps84(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        aMapLocation.setLatitude(latlon[0]);
        aMapLocation.setLongitude(latlon[1]);
    }


}
