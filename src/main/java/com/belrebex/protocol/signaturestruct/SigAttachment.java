/*
 * Describes one attached file by name, URL, size and MIME type and encodes it with PackData;
 * AddOrgDealInfo packs a list of these. packData writes a field-count byte of 4, then a tag and
 * value for each field. unpackData reads them in the same order after checking the count and every
 * tag. size() gives the byte total that AddOrgDealInfo.size() adds per attachment. Keep the field
 * order identical in names(), size(), packData and unpackData.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class SigAttachment implements PackStruct {
    protected String fileName_;
    protected String fileUrl_;
    protected long fileSize_;
    protected String mimeType_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("fileName");
        names.add("fileUrl");
        names.add("fileSize");
        names.add("mimeType");
        return names;
    }

    public SigAttachment() {
    }

    public String getFileName() {
        return this.fileName_;
    }

    public void setFileName(String value) {
        this.fileName_ = value;
    }

    public String getFileUrl() {
        return this.fileUrl_;
    }

    public void setFileUrl(String value) {
        this.fileUrl_ = value;
    }

    public long getFileSize() {
        return this.fileSize_;
    }

    public void setFileSize(long value) {
        this.fileSize_ = value;
    }

    public String getMimeType() {
        return this.mimeType_;
    }

    public void setMimeType(String value) {
        this.mimeType_ = value;
    }

    public int size() {
        // 5 is the field-count byte plus one tag per field. fileSize_ is written as a long under
        // tag 2, while the other three are strings under tag 3.
        int size = 5;
        size += PackData.getSize(this.fileName_);
        size += PackData.getSize(this.fileUrl_);
        size += PackData.getSize(this.fileSize_);
        size += PackData.getSize(this.mimeType_);
        return size;
    }

    public void packData(PackData _pack_data) {
        byte a = (byte) 4;
        _pack_data.packByte(a);

        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.fileName_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.fileUrl_);
        _pack_data.packByte((byte) 2);
        _pack_data.packLong(this.fileSize_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.mimeType_);
    }

    /**
     * Throws PackException code 3 when fewer than four fields are announced, and code 5 when a tag
     * differs from what packData writes. Fields beyond the fourth are each passed to peekField.
     */
    public void unpackData(PackData _pack_data) throws PackException {
        int i = 0;
        byte _version = _pack_data.unpackByte();
        if (_version < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileName_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileUrl_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.fileSize_ = _pack_data.unpackLong();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.mimeType_ = _pack_data.unpackString();

        for (i = 4; i < _version; i++) {
            _pack_data.peekField();
        }
    }
}
