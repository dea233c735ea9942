/*
 * Holds one announcement attachment and converts it to and from the packed wire form. packData
 * writes a field count and then, for each of the five fields in a fixed order, a tag byte followed
 * by the value. unpackData reads them back in that same order and checks each tag, while size
 * predicts how many bytes packData needs. names(), packData and unpackData must keep one field
 * order, since fields are matched by position only.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 公告附件数据
 */
public class AnnouDataAnnex implements PackStruct {
    /**文件名*/
    protected String fileName_;
    /**文件大小*/
    protected long fileSize_;
    /**文件类型*/
    protected String fileType_;
    /**文件Key*/
    protected String fileKey_;
    /**文件下载地址*/
    protected String fileUrl_;
    
    /**
     * Lists the field names in packing order; a new field must be appended here and at the end of
     * packData and unpackData alike.
     */
    public static ArrayList<String> names() {
        ArrayList<String> tmpArray = new ArrayList<String>(5);
        tmpArray.add("fileName");
        tmpArray.add("fileSize");
        tmpArray.add("fileType");
        tmpArray.add("fileKey");
        tmpArray.add("fileUrl");
        return tmpArray;
    }

    
    public String getFileName() {
        return fileName_;
    }
    
    
    public void setFileName(String fileName) {
        this.fileName_ = fileName;
    }
    
    
    public long getFileSize() {
        return fileSize_;
    }
    
    
    public void setFileSize(long fileSize) {
        this.fileSize_ = fileSize;
    }
    
    
    public String getFileType() {
        return fileType_;
    }
    
    
    public void setFileType(String fileType) {
        this.fileType_ = fileType;
    }
    
    
    public String getFileKey() {
        return fileKey_;
    }
    
    
    public void setFileKey(String fileKey) {
        this.fileKey_ = fileKey;
    }
    
    
    public String getFileUrl() {
        return fileUrl_;
    }
    
    
    public void setFileUrl(String fileUrl) {
        this.fileUrl_ = fileUrl;
    }
    
    
    /**
     * Starts at 6: one byte for the field count plus one tag byte for each of the five fields; the
     * getSize terms then add the values themselves.
     */
    public int size() {
        int ret_ = 6;
        ret_ += PackData.getSize(fileName_);
        ret_ += PackData.getSize(fileSize_);
        ret_ += PackData.getSize(fileType_);
        ret_ += PackData.getSize(fileKey_);
        ret_ += PackData.getSize(fileUrl_);
        return ret_;
    }
    
    
    public void packData(PackData packBuff) {
        // The leading 5 is the field count that unpackData reads back as maxCode_, so it must
        // track the number of fields written below.
        packBuff.packByte((byte)5);
    
        packBuff.packByte((byte)3);
        packBuff.packString(fileName_);
    
        packBuff.packByte((byte)2);
        packBuff.packLong(fileSize_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(fileType_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(fileKey_);
    
        packBuff.packByte((byte)3);
        packBuff.packString(fileUrl_);
    
    }
    
    
    public void unpackData(PackData packBuff) throws PackException {
        // A count below five means the buffer lacks fields this class requires, so decoding stops
        // with PACK_LENGTH_ERROR before any field is read.
        byte maxCode_ = packBuff.unpackByte();
        if (maxCode_ < 5) {
            throw new PackException(3,"PACK_LENGTH_ERROR");
        }
        byte dataType_ = 0;
        dataType_ = packBuff.unpackFieldType().baseType_;
        // Each field's tag must match the one packData writes at that position; otherwise
        // PACK_TYPEMATCH_ERROR is thrown and the fields read so far stay set on this object.
        if (PackData.matchType(dataType_, (byte)3)) {
            fileName_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)2)) {
            fileSize_ = packBuff.unpackLong();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            fileType_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            fileKey_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        dataType_ = packBuff.unpackFieldType().baseType_;
        if (PackData.matchType(dataType_, (byte)3)) {
            fileUrl_ = packBuff.unpackString();
        } else {
            throw new PackException(5,"PACK_TYPEMATCH_ERROR");
        }
        // Fields past the five known ones are not stored; peekField is called once for each, so a
        // maxCode_ of 7 gives two calls, for i = 5 and 6.
        for (int i = 5; i < maxCode_; i ++) {
            packBuff.peekField();
        }
    }
    
}
