/*
 * Describes a mini app card: a numeric app id, a parameter string, a relative url, an integer
 * type, a logo, a title and a description. Every field carries @Expose, so a Gson instance set to
 * exclude fields without that annotation still serialises all seven. The same fields are also
 * flattened into a Parcel in one fixed order and read back by the Parcel constructor.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Mini app card payload.
 */
public class MiniAppVo implements Parcelable {
    @Expose
    private int appId;
    @Expose
    private String param;
    @Expose
    private String relativeUrl;
    /**
     * Integer type code whose values are not interpreted inside this class; a new instance starts
     * at 0.
     */
    @Expose
    private int type;
    @Expose
    private String logo;
    @Expose
    private String title;
    @Expose
    private String description;

    public MiniAppVo() {
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are interleaved here: appId, then two strings, then type, then three
        // strings. The constructor's two readInt calls must land at the first and fourth positions
        // to stay aligned.
        dest.writeInt(appId);
        dest.writeString(param);
        dest.writeString(relativeUrl);
        dest.writeInt(type);
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeString(description);
    }

    public MiniAppVo(Parcel in) {
        appId = in.readInt();
        param = in.readString();
        relativeUrl = in.readString();
        type = in.readInt();
        logo = in.readString();
        title = in.readString();
        description = in.readString();
    }

    public static final Parcelable.Creator<MiniAppVo> CREATOR = new Parcelable.Creator<MiniAppVo>() {
        @Override
        public MiniAppVo createFromParcel(Parcel in) {
            return new MiniAppVo(in);
        }
        @Override
        public MiniAppVo[] newArray(int size) {
            return new MiniAppVo[size];
        }
    };
}
