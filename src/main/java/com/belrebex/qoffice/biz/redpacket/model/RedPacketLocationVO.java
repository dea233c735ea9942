/*
 * Serializable holder of where a location packet can be opened: longitude, latitude, address text,
 * a range and a poi name, with a getter and setter per field.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import java.io.Serializable;

/**
 * Where a location red packet can be opened.
 */
public class RedPacketLocationVO implements Serializable {

    /**
     * Doubles default to 0.0, so an unset position reads as longitude 0, latitude 0.
     */
    private double longitude;
    private double latitude;
    private String address;
    /**
     * An int with no unit stated here; it is 0 when unset.
     */
    private int range;
    private String poi;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

}
