/*
 * Holds one location fix as plain serializable fields with getters and setters and no checks.
 */
package com.belrebex.qoffice.biz.sign.model;

import java.io.Serializable;

/**
 * The result of one location fix.
 */
public class LocationParams implements Serializable {

    /**
     * The values of type are not defined in this class.
     */
    private int type;
    private String address;
    private String poiName;
    /**
     * Latitude and longitude default to 0.0 when never set, so check success rather than the
     * coordinates to tell whether a fix was found.
     */
    private double latitude;
    private double longitude;
    private boolean success;
    private String cityCode;
    private String city;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
