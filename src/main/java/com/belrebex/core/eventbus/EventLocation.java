/*
 * A location result built one of two ways. The error constructor sets only the code and message,
 * leaving the coordinates at 0.0. The success constructor sets longitude, latitude, accuracy and
 * address, leaving errorCode at 0. The other address fields are public and set directly.
 */
package com.belrebex.core.eventbus;

/**
 * A location result: the place, or an error code with its message.
 */
public class EventLocation {
    public int errorCode;
    public String errorInfo;
    public double lng;
    public double lat;
    public float accuracy;
    public String address;
    public String adcode;
    public String AOIName;
    public String citycode;
    public String country;
    public String district;
    public int location;
    public String formattedAddress;
    public String POIName;
    public String province;
    public String street;
    public String streetNum;

    public EventLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public EventLocation(double lng, double lat, float accuracy, String address) {
        this.lng = lng;
        this.lat = lat;
        this.accuracy = accuracy;
        this.address = address;
    }
}
