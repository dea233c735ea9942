package com.belrebex.qoffice.biz.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.belrebex.uban.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Route navigation from one point to another (latitude, longitude) in a map app: the Amap or
 * Baidu app when installed, else their web pages; Tencent through its web page.
 */
public class NavigationUtils {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    /**
     * The labels of the navigation ways on this device, in the order they are offered.
     */
    public static List<String> getAviliableNvApp(Context context) {
        List<String> list = new ArrayList<>();
        list.add(context.getString(isInstalled(context, GAODE_PACKAGE) ? R.string.GaoDeNvAPP : R.string.GaoDeNvURL));
        list.add(context.getString(isInstalled(context, BAIDU_PACKAGE) ? R.string.BaiDuNvAPP : R.string.BaiDuNvURL));
        list.add(context.getString(R.string.TenCentNvURL));
        return list;
    }

    /**
     * Map zoom level at which a circle of the given radius (metres) fits the screen. A scope of 0
     * keeps the fixed close-up level of 18. Otherwise the level comes from the radius, the screen
     * width in pixels and the density, with the log taken in base 2: for scope 1000, a 1080 px
     * width and density 3, the argument is about 43.1, its base-2 log is about 5.43, and
     * 18 - 5.43 + 0.5 truncates to 13. Radii above 2000 metres get one more level of zoom-out.
     */
    public static int zoomForScope(Context context, int scope) {
        if (scope == 0) {
            return 18;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int zoom = (int) (18 - Math.log(scope * 4.0F / metrics.widthPixels * metrics.density / 0.25784165F)
                / Math.log(2) + 0.5);
        if (scope > 2000) {
            zoom--;
        }
        return zoom;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openGaoDeNvApp(Context context, double fromLat, double fromLng, double toLat, double toLng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?slat=" + fromLat + "&slon=" + fromLng
                + "&dlat=" + toLat + "&dlon=" + toLng + "&dev=0&t=0"));
        intent.setPackage(GAODE_PACKAGE);
        start(context, intent);
    }

    public static void openGaoDeNvUrl(Context context, double fromLat, double fromLng, double toLat, double toLng) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://uri.amap.com/navigation?from=" + fromLng + "," + fromLat
                + "&to=" + toLng + "," + toLat + "&mode=car&src=" + context.getPackageName())));
    }

    public static void openBaiDuNvApp(Context context, double fromLat, double fromLng, double toLat, double toLng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=" + fromLat + "," + fromLng
                + "&destination=" + toLat + "," + toLng + "&coord_type=gcj02&mode=driving"));
        intent.setPackage(BAIDU_PACKAGE);
        start(context, intent);
    }

    public static void openBaiDuNvUrl(Context context, double fromLat, double fromLng, double toLat, double toLng) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.map.baidu.com/direction?origin=" + fromLat + "," + fromLng
                + "&destination=" + toLat + "," + toLng + "&coord_type=gcj02&mode=driving&region=&output=html&src="
                + context.getPackageName())));
    }

    public static void openTencentNv(Context context, double fromLat, double fromLng, double toLat, double toLng) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://apis.map.qq.com/uri/v1/routeplan?type=drive&fromcoord="
                + fromLat + "," + fromLng + "&tocoord=" + toLat + "," + toLng + "&referer=" + context.getPackageName())));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
