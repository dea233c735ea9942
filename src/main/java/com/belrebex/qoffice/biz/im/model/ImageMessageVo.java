/*
 * Image chat message that keeps its picture details as JSON in the message's extra field and
 * rebuilds them into picture from a database row, a network message or a Parcel. Every load path
 * ends in handleExtra or the Parcel constructor, and both set the picture URL from content, so the
 * URL always comes from content and never from the parsed JSON. getExtraData turns picture back
 * into JSON for storage or forwarding, and falls back to the base result when there is no picture.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.msgstruct.ImMessage;

public class ImageMessageVo extends MessageVo {

    /**
     * Filled from extra or from a flagged parcel block; it may be null, and every use here checks
     * for that first.
     */
    public PictureVo picture;

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
        // The base call runs first, so handleExtra copies into the picture URL the content that
        // the base has just loaded.
        super.setGroupFromDb(groupMessage);
        handleExtra(groupMessage.getExtra());
    }

    @Override
    public void setSingleFromDb(SingleMessage singleMessage) {
        super.setSingleFromDb(singleMessage);
        handleExtra(singleMessage.getExtra());
    }


    @Override
    public String getExtraData(boolean isForward) {
        if (picture != null) {
            // Forwarding serializes through CommonUtils.toJsonExpose, while other callers get
            // Jsons.toJson of the same picture.
            return isForward ? CommonUtils.toJsonExpose(picture) : Jsons.toJson(picture);
        }
        return super.getExtraData(isForward);
    }

    @Override
    public void setFromNet(ImMessage netMessage) {
        super.setFromNet(netMessage);
        if (netMessage != null && netMessage.getExtdata() != null) {
            // The extdata bytes are decoded with the platform default charset before they are
            // parsed.
            handleExtra(new String(netMessage.getExtdata()));
        }
    }

    @Override
    public void handleExtra(String extra) {
        // An empty or null extra leaves any existing picture untouched.
        if (!TextUtils.isEmpty(extra)) {
            picture = CommonUtils.parseJson(extra, PictureVo.class);
            if (picture != null) {
                picture.setUrl(content);
            }
        }
    }

    public static final Parcelable.Creator<ImageMessageVo> CREATOR = new Parcelable.Creator<ImageMessageVo>() {
        @Override
        public ImageMessageVo createFromParcel(Parcel source) {
            return new ImageMessageVo(source);
        }

        @Override
        public ImageMessageVo[] newArray(int size) {
            return new ImageMessageVo[size];
        }
    };

    public ImageMessageVo() {
        super();
    }

    public ImageMessageVo(Parcel in) {
        super(in);
        // The picture block is optional in the parcel; a leading flag written by writeToParcel
        // tells whether it follows the base fields.
        if (in.readInt() != 0) {
            picture = new PictureVo(in);
            picture.setUrl(content);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A flag precedes the picture block so the reader can detect its absence.
        dest.writeInt(picture != null ? 1 : 0);
        if (picture != null) {
            picture.writeToParcel(dest, flags);
        }
    }
}
