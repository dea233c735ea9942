/*
 * Describes an open account card with text fields, an icon, an image, an attachment, an action
 * string, a nested Config and a list of DataVo properties. writeToParcel writes the seven strings,
 * then Config via writeParcelable and the properties via writeTypedList. The Parcel constructor
 * reads them in that sequence, using Config's class loader for the nested object and
 * DataVo.CREATOR for each property. Config is itself Parcelable and holds an app id, a long
 * organisation id and an unread count.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Open account card payload.
 */
public class OpenVo implements Parcelable {
    private String title;
    private String icon;
    private String subject;
    private String summary;
    private String image;
    private String attachment;
    private String action;
    private Config config;
    private List<DataVo> properties;

    public OpenVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public List<DataVo> getProperties() {
        return properties;
    }

    public void setProperties(List<DataVo> properties) {
        this.properties = properties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(subject);
        dest.writeString(summary);
        dest.writeString(image);
        dest.writeString(attachment);
        dest.writeString(action);
        // writeParcelable stores the concrete class name ahead of Config's own fields, which is
        // why the constructor reads it with readParcelable and a class loader rather than
        // Config.CREATOR; a null config is written as null and read back as null.
        dest.writeParcelable(config, flags);
        dest.writeTypedList(properties);
    }

    public OpenVo(Parcel in) {
        title = in.readString();
        icon = in.readString();
        subject = in.readString();
        summary = in.readString();
        image = in.readString();
        attachment = in.readString();
        action = in.readString();
        // Uses Config's class loader so the stored class name can be resolved when the Parcel is
        // read.
        config = in.readParcelable(Config.class.getClassLoader());
        properties = in.createTypedArrayList(DataVo.CREATOR);
    }

    public static final Parcelable.Creator<OpenVo> CREATOR = new Parcelable.Creator<OpenVo>() {
        @Override
        public OpenVo createFromParcel(Parcel in) {
            return new OpenVo(in);
        }
        @Override
        public OpenVo[] newArray(int size) {
            return new OpenVo[size];
        }
    };

    /**
     * Card settings nested inside OpenVo. Its field order in writeToParcel and in the Parcel
     * constructor must stay matched, because OpenVo's properties list is read straight after it.
     */
    public static class Config implements Parcelable {
        private String appId;
        /**
         * Held as a long, so it is written with writeLong and must be read with readLong; an int
         * read would consume only part of its bytes and misalign everything after it.
         */
        private long orgId;
        /**
         * Count kept as given; nothing here clamps negative values, and a new Config starts at 0.
         */
        private int unreadCount;

        public Config() {
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public long getOrgId() {
            return orgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(appId);
            dest.writeLong(orgId);
            dest.writeInt(unreadCount);
        }

        public Config(Parcel in) {
            appId = in.readString();
            orgId = in.readLong();
            unreadCount = in.readInt();
        }

        public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }
            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }
}
