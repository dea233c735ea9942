/*
 * Holds one place for a calendar entry: either a point with longitude, latitude, title and
 * address, or a title alone, with isCoordinate telling the two apart. It can be serialized and
 * cloned field by field.
 */
package com.belrebex.qoffice.biz.workbench.model.newcalendar;

import java.io.Serializable;

public class AddressVo implements Serializable, Cloneable {
    private double longitude;
    private double latitude;
    private String title;
    private String address;
    /**
     * Set to 1 by the four-argument constructor and to 0 by the title-only one. The no-argument
     * constructor also leaves it at 0, with both coordinates at 0.0.
     */
    private int isCoordinate;

    public AddressVo() {
    }

    /** A point picked on the map or from a search result. */
    public AddressVo(double longitude, double latitude, String title, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.title = title;
        this.address = address;
        this.isCoordinate = 1;
    }

    /** A place typed in by hand, without coordinates. */
    public AddressVo(String title) {
        this.title = title;
        this.isCoordinate = 0;
    }

    @Override
    public AddressVo clone() {
        // super.clone copies every field value. The catch branch returns null, but it is not
        // reached because the class implements Cloneable.
        try {
            return (AddressVo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIsCoordinate() {
        return isCoordinate;
    }

    public void setIsCoordinate(int isCoordinate) {
        this.isCoordinate = isCoordinate;
    }
}
