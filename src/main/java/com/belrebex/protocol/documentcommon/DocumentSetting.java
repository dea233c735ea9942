/*
 * Holds a document setting for an organization: its id plus a file uid and file name, packed with
 * PackData. packData() writes a field count of 3, then a tag and value for each field.
 * unpackData() reverses this in the same order, checking each tag, and size() sums the bytes of
 * that layout.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 公文设置（归档人）
 */
public class DocumentSetting implements PackStruct {
    protected long orgId_;
    /**
     * The strings default to empty, so a new setting packs an empty uid and name next to an orgId_
     * of 0.
     */
    protected String fileUid_ = "";
    protected String fileName_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("orgId");
        fields.add("fileUid");
        fields.add("fileName");
        return fields;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getFileUid() {
        return fileUid_;
    }

    public void setFileUid(String fileUid) {
        this.fileUid_ = fileUid;
    }

    public String getFileName() {
        return fileName_;
    }

    public void setFileName(String fileName) {
        this.fileName_ = fileName;
    }

    public int size() {
        // 4 is one field-count byte and three type bytes. getSize then adds the encoded length of
        // each value.
        int len = 4;
        len += PackData.getSize(orgId_);
        len += PackData.getSize(fileUid_);
        len += PackData.getSize(fileName_);
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 3);
        // orgId_ is a long but is tagged 2, the same tag the other structs use for int fields.
        // unpackData matches it with tag 2 and then reads it back with unpackLong.
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 3);
        data.packString(fileUid_);
        data.packByte((byte) 3);
        data.packString(fileName_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Fewer than three fields fails with code 3 and changes no field.
        if (fields < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = data.unpackLong();
        // fileUid:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileUid_ = data.unpackString();
        // fileName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fileName_ = data.unpackString();
        // Skips any fields beyond the third, so the reader ends just after this struct.
        for (int i = 3; i < fields; i++) {
            data.peekField();
        }
    }
}
