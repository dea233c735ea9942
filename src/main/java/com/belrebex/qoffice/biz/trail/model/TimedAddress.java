/*
 * A serializable holder for one address with its latitude, longitude and time. The fields are only
 * stored and returned, with no checks or conversion.
 */
package com.belrebex.qoffice.biz.trail.model;

import java.io.Serializable;

/**
 * A tagged point of a work track: address, position and time.
 */
public class TimedAddress implements Serializable {

    private String addr;
    private double lat;
    private double lng;
    private long time;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
