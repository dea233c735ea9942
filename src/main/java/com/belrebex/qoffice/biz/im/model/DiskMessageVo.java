/*
 * Loads a file entry for a message from JSON extra data and keeps its name filled. Database rows
 * and network messages first go through the base loader, then handleExtra parses the entry and
 * uses the message content as the file name when the entry has none. The parcel constructor
 * applies the same fallback after reading, so both paths fill the name from content. getExtraData
 * writes the entry back in one of two JSON forms, chosen by isForward.
 */
package com.belrebex.qoffice.biz.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.component.util.Jsons;
import com.belrebex.protocol.msgstruct.ImMessage;

/**
 * Message carrying a file entry as JSON extra data; the entry, when present, is parceled after the
 * base fields.
 */
public class DiskMessageVo extends MessageVo {

    public DiskVo disk;

    /**
     * Returns the field itself, so changes a caller makes to the entry show up in the next
     * getExtraData.
     */
    public DiskVo getDisk() {
        return disk;
    }

    public void setDisk(DiskVo disk) {
        this.disk = disk;
    }

    @Override
    public void setGroupFromDb(GroupMessage groupMessage) {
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
        if (disk != null) {
            if (isForward) {
                return CommonUtils.toJsonExpose(disk);
            }
            return Jsons.toJson(disk);
        }
        return super.getExtraData(isForward);
    }

    /**
     * Example: an extra with an empty fileName and content "report.pdf" yields an entry named
     * "report.pdf", while a non-empty fileName is kept. A null or empty extra leaves disk
     * unchanged.
     */
    public void handleExtra(String extra){
        if (!TextUtils.isEmpty(extra)) {
            disk = CommonUtils.parseJson(extra, DiskVo.class);
            if (disk != null) {
                if (TextUtils.isEmpty(disk.getFileName())) {
                    disk.setFileName(content);
                }
            }
        }
    }

    @Override
    public void setFromNet(ImMessage message) {
        super.setFromNet(message);
        if (message.getExtdata() != null) {
            handleExtra(new String(message.getExtdata()));
        }
    }

    public DiskMessageVo(Parcel in) {
        super(in);
        // The entry may be absent, as flagged by the writer; the name fallback matches handleExtra.
        disk = in.readByte() != 0 ? new DiskVo(in) : null;
        if (disk != null) {
            if (TextUtils.isEmpty(disk.getFileName())) {
                disk.setFileName(content);
            }
        }
    }

    public DiskMessageVo() {
    }

    public static final Parcelable.Creator<DiskMessageVo> CREATOR = new Parcelable.Creator<DiskMessageVo>() {
        @Override
        public DiskMessageVo createFromParcel(Parcel in) {
            return new DiskMessageVo(in);
        }
        @Override
        public DiskMessageVo[] newArray(int size) {
            return new DiskMessageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A presence flag precedes the entry, since disk may be null.
        dest.writeByte((byte) (disk != null ? 1 : 0));
        if (disk != null) {
            disk.writeToParcel(dest, flags);
        }
    }

}
