/*
 * Converts a GCJ-02 point back to WGS-84 by a one-step approximation. transform computes the
 * forward offset a point would receive, and gcj02_To_Gps84 applies that offset to the GCJ point in
 * reverse. transform first checks outOfChina, then builds raw offsets with transformLat and
 * transformLon around a fixed reference point and scales them to degrees using the latitude.
 */
package com.belrebex.base.core.utils;

/**
 * 坐标系转换: 火星坐标(GCJ-02)转 WGS-84
 */
public class GPSUtil {

    private static final double PI = 3.1415926535897932384626;
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * Points outside the box come back unchanged, so gcj02_To_Gps84 then returns its input
     * exactly, since 2 * x - x is x.
     */
    private static double[] transform(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        // The raw offsets are divided by a latitude-dependent factor so that they can be added to
        // lat and lon in degrees; radLat feeds that factor.
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * @return {纬度, 经度}
     */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        // The offset at the GCJ point is used as the offset at the unknown WGS point. If transform
        // moves lat 30.0 to 30.002, the result is 2 * 30.0 - 30.002 = 29.998.
        double[] gps = transform(lat, lon);
        return new double[]{lat * 2 - gps[0], lon * 2 - gps[1]};
    }
}
