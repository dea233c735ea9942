/*
 * Holds a place's title, address detail, latitude, longitude and scope, and copies them through an
 * Android parcel as two strings, two doubles and an int in a fixed order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: title, address detail, coordinates and scope in metres.
 */
public class ImAddressVo implements Parcelable {
    private String title;
    private String detail;
    /**
     * Stored as a double, and the parcel keeps it at full double precision.
     */
    private double latitude;
    private double longitude;
    /**
     * An int, so it holds whole metres only; it defaults to 0 when never set.
     */
    private int scope;

    public ImAddressVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the parcel constructor: title, detail, latitude, longitude, scope.
        dest.writeString(title);
        dest.writeString(detail);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(scope);
    }

    /**
     * Reads the values in the order they were written; swapping the two double reads would swap
     * latitude and longitude without raising any error.
     */
    public ImAddressVo(Parcel in) {
        title = in.readString();
        detail = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        scope = in.readInt();
    }

    /**
     * Required by Parcelable; it delegates to the parcel constructor.
     */
    public static final Parcelable.Creator<ImAddressVo> CREATOR = new Parcelable.Creator<ImAddressVo>() {
        @Override
        public ImAddressVo createFromParcel(Parcel in) {
            return new ImAddressVo(in);
        }
        @Override
        public ImAddressVo[] newArray(int size) {
            return new ImAddressVo[size];
        }
    };
}
