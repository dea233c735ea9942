/*
 * Holds a card's title, text, image, link, action, source name and icon, a share flag and a state,
 * and copies them through an Android parcel. The parcel carries all nine fields in a fixed order:
 * seven strings, then two ints. Every field except state carries @Expose, so a Gson instance
 * limited to exposed fields would leave state out of the JSON while the parcel still keeps it.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * Link or image-text card payload.
 */
public class AssistantVo implements Parcelable {
    @Expose
    private String title;
    @Expose
    private String content;
    @Expose
    private String image;
    @Expose
    private String url;
    @Expose
    private String action;
    @Expose
    private String from;
    @Expose
    private String fromIcon;
    /**
     * An int, not a boolean, in both the JSON and the parcel; it is 0 when the JSON has no value
     * for it.
     */
    @Expose
    private int isShare;
    private int state;

    public AssistantVo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor exactly: title, content, image, url,
        // action, from, fromIcon, isShare, state.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(image);
        dest.writeString(url);
        dest.writeString(action);
        dest.writeString(from);
        dest.writeString(fromIcon);
        dest.writeInt(isShare);
        dest.writeInt(state);
    }

    /**
     * Reads the nine values in the order writeToParcel writes them; a misplaced read shifts every
     * field after it.
     */
    public AssistantVo(Parcel in) {
        title = in.readString();
        content = in.readString();
        image = in.readString();
        url = in.readString();
        action = in.readString();
        from = in.readString();
        fromIcon = in.readString();
        isShare = in.readInt();
        state = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the parcel constructor and newArray
     * allocates an empty array.
     */
    public static final Parcelable.Creator<AssistantVo> CREATOR = new Parcelable.Creator<AssistantVo>() {
        @Override
        public AssistantVo createFromParcel(Parcel in) {
            return new AssistantVo(in);
        }
        @Override
        public AssistantVo[] newArray(int size) {
            return new AssistantVo[size];
        }
    };
}
