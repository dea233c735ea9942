/*
 * Holds a place: a text address plus its latitude and longitude as doubles. Both coordinates are
 * 0.0 until set, and nothing here checks their ranges.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class Location implements Serializable {

    private String address;
    private double latitude;
    private double longitude;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
