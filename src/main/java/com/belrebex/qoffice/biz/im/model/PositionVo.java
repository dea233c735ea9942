/*
 * Holds a shared location: a title, an address, a url and a local path, plus latitude and
 * longitude as doubles. All six fields carry @Expose for Gson. writeToParcel and the Parcel
 * constructor move them in the same order, strings first and the two doubles last.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Position payload: title, address, snapshot url or path and coordinates.
 */
public class PositionVo implements Parcelable {
    @Expose
    private String title;
    @Expose
    private String address;
    @Expose
    private String url;
    @Expose
    private String path;
    /**
     * Values are not range-checked here. A new instance holds 0.0 for both coordinates, which is
     * itself a valid position, so 0.0 cannot be used to mark a missing location.
     */
    @Expose
    private double latitude;
    @Expose
    private double longitude;

    public PositionVo() {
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(url);
        dest.writeString(path);
        // Latitude is written before longitude, and the constructor must read them in that order;
        // swapping the reads would transpose the coordinates without raising any error.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public PositionVo(Parcel in) {
        title = in.readString();
        address = in.readString();
        url = in.readString();
        path = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Parcelable.Creator<PositionVo> CREATOR = new Parcelable.Creator<PositionVo>() {
        @Override
        public PositionVo createFromParcel(Parcel in) {
            return new PositionVo(in);
        }
        @Override
        public PositionVo[] newArray(int size) {
            return new PositionVo[size];
        }
    };
}
