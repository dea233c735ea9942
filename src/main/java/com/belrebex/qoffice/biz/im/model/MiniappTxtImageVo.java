/*
 * Models a mini app card with a title, an image and a list of key/value rows, each row with its
 * own key and value colours. The outer class and its nested TxtItem both implement Parcelable.
 * writeToParcel on the outer object writes its scalar fields and then hands the row list to
 * writeTypedList, which calls each TxtItem's writeToParcel in turn; the Parcel constructor
 * rebuilds the rows through TxtItem.CREATOR. Every field, including each row field, is marked
 * @Expose, so Gson configured to require that annotation includes all of them.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * Mini app image-text payload with key/value rows.
 */
public class MiniappTxtImageVo implements Parcelable {
    @Expose
    private int appId;
    @Expose
    private String param;
    @Expose
    private String relativeUrl;
    @Expose
    private String title;
    @Expose
    private String image;
    /**
     * May be null. writeTypedList records null and createTypedArrayList returns null, so an absent
     * list stays distinct from an empty one.
     */
    @Expose
    private List<TxtItem> itemList;

    public MiniappTxtImageVo() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<TxtItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<TxtItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeString(param);
        dest.writeString(relativeUrl);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeTypedList(itemList);
    }

    public MiniappTxtImageVo(Parcel in) {
        appId = in.readInt();
        param = in.readString();
        relativeUrl = in.readString();
        title = in.readString();
        image = in.readString();
        // Builds each row with TxtItem.CREATOR. The Parcel holds the row count and then each row's
        // data, key, value, keyColor and valueColor in that order, which is read back in the same
        // sequence.
        itemList = in.createTypedArrayList(TxtItem.CREATOR);
    }

    public static final Parcelable.Creator<MiniappTxtImageVo> CREATOR = new Parcelable.Creator<MiniappTxtImageVo>() {
        @Override
        public MiniappTxtImageVo createFromParcel(Parcel in) {
            return new MiniappTxtImageVo(in);
        }
        @Override
        public MiniappTxtImageVo[] newArray(int size) {
            return new MiniappTxtImageVo[size];
        }
    };

    /**
     * One key/value row. keyColor and valueColor are plain strings with no format checked here, so
     * any value set is passed through as given.
     */
    public static class TxtItem implements Parcelable {
        @Expose
        private String key;
        @Expose
        private String value;
        @Expose
        private String keyColor;
        @Expose
        private String valueColor;

        public TxtItem() {
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKeyColor() {
            return keyColor;
        }

        public void setKeyColor(String keyColor) {
            this.keyColor = keyColor;
        }

        public String getValueColor() {
            return valueColor;
        }

        public void setValueColor(String valueColor) {
            this.valueColor = valueColor;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
            dest.writeString(keyColor);
            dest.writeString(valueColor);
        }

        /**
         * Reads the four strings in the same order TxtItem.writeToParcel writes them. Adding a
         * field means changing both methods together; otherwise later rows in the outer list would
         * be read misaligned.
         */
        public TxtItem(Parcel in) {
            key = in.readString();
            value = in.readString();
            keyColor = in.readString();
            valueColor = in.readString();
        }

        public static final Parcelable.Creator<TxtItem> CREATOR = new Parcelable.Creator<TxtItem>() {
            @Override
            public TxtItem createFromParcel(Parcel in) {
                return new TxtItem(in);
            }
            @Override
            public TxtItem[] newArray(int size) {
                return new TxtItem[size];
            }
        };
    }
}
