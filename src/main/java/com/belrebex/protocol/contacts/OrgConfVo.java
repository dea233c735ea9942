/*
 * Holds one organization's configuration and converts it to and from PackData. packData writes a
 * count of 7, then a type tag and a value for each field in a fixed order. unpackData reads that
 * sequence back and throws PackException on a short count, a mismatched tag or a bad list length,
 * while size sums the bytes of the same layout. names() follows the same field order, so names(),
 * size, packData and unpackData must change together.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 组织配置
 */
public class OrgConfVo implements PackStruct {
    protected long orgId_;
    protected int contactsMask_;
    protected int startTab_;
    /**
     * A null list is packed as a single 0 byte with no elements. unpackData always installs a new
     * list, which is empty when the received count is 0.
     */
    protected ArrayList<Long> hideMobileDepts_ = new ArrayList<Long>();
    protected boolean msgEncryptOpen_;
    protected String msgEncryptContent_ = "";
    protected boolean showIDPhoto_;

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(7);
        fields.add("orgId");
        fields.add("contactsMask");
        fields.add("startTab");
        fields.add("hideMobileDepts");
        fields.add("msgEncryptOpen");
        fields.add("msgEncryptContent");
        fields.add("showIDPhoto");
        return fields;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public int getContactsMask() {
        return contactsMask_;
    }

    public void setContactsMask(int contactsMask) {
        this.contactsMask_ = contactsMask;
    }

    public int getStartTab() {
        return startTab_;
    }

    public void setStartTab(int startTab) {
        this.startTab_ = startTab;
    }

    public ArrayList<Long> getHideMobileDepts() {
        return hideMobileDepts_;
    }

    public void setHideMobileDepts(ArrayList<Long> hideMobileDepts) {
        this.hideMobileDepts_ = hideMobileDepts;
    }

    public boolean getMsgEncryptOpen() {
        return msgEncryptOpen_;
    }

    public void setMsgEncryptOpen(boolean msgEncryptOpen) {
        this.msgEncryptOpen_ = msgEncryptOpen;
    }

    public String getMsgEncryptContent() {
        return msgEncryptContent_;
    }

    public void setMsgEncryptContent(String msgEncryptContent) {
        this.msgEncryptContent_ = msgEncryptContent;
    }

    public boolean getShowIDPhoto() {
        return showIDPhoto_;
    }

    public void setShowIDPhoto(boolean showIDPhoto) {
        this.showIDPhoto_ = showIDPhoto;
    }

    public int size() {
        // 9 = 1 field-count byte + 7 field tags + 1 element tag that follows the list's own tag;
        // the value bytes are added below.
        int len = 9;
        len += PackData.getSize(orgId_);
        len += PackData.getSize(contactsMask_);
        len += PackData.getSize(startTab_);
        if (hideMobileDepts_ == null) {
            // Matches the lone 0 byte that packData writes for a null list.
            len += 1;
        } else {
            len += PackData.getSize(hideMobileDepts_.size());
            for (int i1 = 0; i1 < hideMobileDepts_.size(); i1++) {
                len += PackData.getSize(hideMobileDepts_.get(i1));
            }
        }
        len += PackData.getSize(msgEncryptOpen_);
        len += PackData.getSize(msgEncryptContent_);
        len += PackData.getSize(showIDPhoto_);
        return len;
    }

    public void packData(PackData data) {
        // The count must equal the seven fields written below and the minimum unpackData demands;
        // unpackData hands any count above seven to its trailing peekField loop.
        data.packByte((byte) 7);
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 2);
        data.packInt(contactsMask_);
        data.packByte((byte) 2);
        data.packInt(startTab_);
        // The list field carries two tags: 4 for the list, then 2 for its Long elements.
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (hideMobileDepts_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(hideMobileDepts_.size());
            for (int i2 = 0; i2 < hideMobileDepts_.size(); i2++) {
                data.packLong(hideMobileDepts_.get(i2));
            }
        }
        data.packByte((byte) 1);
        data.packBool(msgEncryptOpen_);
        data.packByte((byte) 3);
        data.packString(msgEncryptContent_);
        data.packByte((byte) 1);
        data.packBool(showIDPhoto_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Fewer than 7 fields throws code 3 before any field of this object is changed.
        if (fields < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Fields are assigned as soon as they are read, so a later exception leaves earlier fields
        // updated and later ones untouched.
        orgId_ = data.unpackLong();
        // contactsMask:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        contactsMask_ = data.unpackInt();
        // startTab:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        startTab_ = data.unpackInt();
        // hideMobileDepts:ArrayList<Long>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count3 = data.unpackInt();
        // A negative count, or one above 10,485,760 (1024 * 1024 * 10), throws code 3 before any
        // element is read; a count of exactly 10,485,760 is allowed.
        if (count3 > 1024 * 1024 * 10 || count3 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<Long> list4 = new ArrayList<Long>();
        for (int i5 = 0; i5 < count3; i5++) {
            list4.add(data.unpackLong());
        }
        // The list is assigned only after every element is read, so a failure inside the loop
        // keeps the old list.
        hideMobileDepts_ = list4;
        // msgEncryptOpen:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgEncryptOpen_ = data.unpackBool();
        // msgEncryptContent:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        msgEncryptContent_ = data.unpackString();
        // showIDPhoto:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        showIDPhoto_ = data.unpackBool();
        // Makes one peekField call per field past the seventh. For example, a count of 9 gives
        // calls for i = 7 and 8, so a message with extra trailing fields is accepted.
        for (int i = 7; i < fields; i++) {
            data.peekField();
        }
    }
}
