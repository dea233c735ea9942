/*
 * Describes a file shared into a meeting (organisation, sender, file type, name, size and two
 * content identifiers) and packs it with PackData in a fixed field order. Fields are written in
 * the order given by names(), and trailing fields that still hold their defaults ("" or 0) are cut
 * from the end. A non-empty hashval_ forces all seven fields to be written. size() and packData()
 * repeat the same count rule and must stay in step, while unpackData() reads as many fields as the
 * count says and skips any extras.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoYunPanParams implements PackStruct {
    /**
     * orgId
     */
    protected long orgId_;
    /**
     * 发起人
     */
    protected String fromUid_;
    /**
     * 文件类型(doc,ppt,xls,pdf,bmp,jpg,gif,jpeg,png)
     */
    protected String fileType_;
    /**
     * 文件名
     */
    protected String fileName_;
    /**
     * 文件大小
     */
    protected long fileSize_;
    /**
     * 取md5 result:文件上传成功后，用fileCode获取文件到转换工具
     */
    protected String fileCode_;
    /**
     * hashval:调集群云盘接口获得 （hashval,fileCode二选一，其中一个就行）
     */
    protected String hashval_;
    /**
     * Every field starts at the value the count rule treats as empty, so a freshly built object
     * packs to a count of 0 and a single byte.
     */
    public VideoYunPanParams() {
        this.orgId_ = 0;
        this.fromUid_ = "";
        this.fileType_ = "";
        this.fileName_ = "";
        this.fileSize_ = 0;
        this.fileCode_ = "";
        this.hashval_ = "";
    }

    /**
     * Field names in wire order, which is also the order from whose end the trailing defaults are
     * trimmed.
     */
    public static ArrayList<String> names() {
        ArrayList<String> tmpArray = new ArrayList<String>(7);
        tmpArray.add("orgId");
        tmpArray.add("fromUid");
        tmpArray.add("fileType");
        tmpArray.add("fileName");
        tmpArray.add("fileSize");
        tmpArray.add("fileCode");
        tmpArray.add("hashval");
        return tmpArray;
    }
    public long getOrgId() {
        return this.orgId_;
    }
    public void setOrgId(long l) {
        this.orgId_ = l;
    }
    public String getFromUid() {
        return this.fromUid_;
    }
    public void setFromUid(String s) {
        this.fromUid_ = s;
    }
    public String getFileType() {
        return this.fileType_;
    }
    public void setFileType(String s) {
        this.fileType_ = s;
    }
    public String getFileName() {
        return this.fileName_;
    }
    public void setFileName(String s) {
        this.fileName_ = s;
    }
    public long getFileSize() {
        return this.fileSize_;
    }
    public void setFileSize(long l) {
        this.fileSize_ = l;
    }
    public String getFileCode() {
        return this.fileCode_;
    }
    public void setFileCode(String s) {
        this.fileCode_ = s;
    }
    public String getHashval() {
        return this.hashval_;
    }
    public void setHashval(String s) {
        this.hashval_ = s;
    }
    /**
     * Predicts the bytes packData() writes: one count byte, then for each written field one tag
     * byte plus PackData.getSize of its value.
     */
    public int size() {
        byte payloadCount;
        // The count rule walks back from the last field and stops at the first field with a
        // non-default value. For example, orgId_ 5 and fromUid_ "u1" with everything else empty or
        // 0 gives 2. fileSize_ 100 with fileCode_ and hashval_ empty gives 5 even if fileName_ is
        // "", because only trailing defaults are dropped and an empty field in the middle is still
        // written.
        if( "".equals( this.hashval_  ) ) {
            payloadCount = 6;
            if ("".equals(this.fileCode_)) {
                payloadCount--;
                if (this.fileSize_ == 0) {
                    payloadCount--;
                    if ("".equals(this.fileName_)) {
                        payloadCount--;
                        if ("".equals(this.fileType_)) {
                            payloadCount--;
                            if ("".equals(this.fromUid_)) {
                                payloadCount--;
                                if (this.orgId_ == 0) {
                                    payloadCount--;
                                }
                            }
                        }
                    }
                }
            }
        }else
        {
            // A non-empty hashval_ makes hashval_ the last field, so all seven fields are written
            // whatever the others hold.
            payloadCount = 7;
        }
        int reallength = 1;	// for fieldnum
        // Each nesting level adds one more field, and the test against n stops after n fields, so
        // this nesting must follow the same field order as packData() and unpackData().
        if (payloadCount != 0) {
            reallength++;
            reallength += PackData.getSize(this.orgId_);    // orgId_
            if (payloadCount != 1) {
                reallength++;
                reallength += PackData.getSize(this.fromUid_);    // fromUid_
                if (payloadCount != 2) {
                    reallength++;
                    reallength += PackData.getSize(this.fileType_);    // fileType_
                    if (payloadCount != 3) {
                        reallength++;
                        reallength += PackData.getSize(this.fileName_);    // fileName_
                        if (payloadCount != 4) {
                            reallength++;
                            reallength += PackData.getSize(this.fileSize_);    // fileSize_
                            if (payloadCount != 5) {
                                reallength++;
                                reallength += PackData.getSize(this.fileCode_);    // fileCode_
                                if (payloadCount != 6) {
                                    reallength++;
                                    reallength += PackData.getSize(this.hashval_);    // hashval_
                                }
                            }
                        }
                    }
                }
            }
        }
        return reallength;
    }
    /**
     * Writes the count byte, then the first payloadCount fields, each preceded by tag 2 for longs
     * or tag 3 for strings.
     */
    public void packData(PackData packData) {
        byte payloadCount;
        // Same count rule as in size(); a change here must also be made there, or the predicted
        // length will no longer match the bytes written.
        if( "".equals( this.hashval_  ) ) {
            payloadCount = 6;
            if ("".equals(this.fileCode_)) {
                payloadCount--;
                if (this.fileSize_ == 0) {
                    payloadCount--;
                    if ("".equals(this.fileName_)) {
                        payloadCount--;
                        if ("".equals(this.fileType_)) {
                            payloadCount--;
                            if ("".equals(this.fromUid_)) {
                                payloadCount--;
                                if (this.orgId_ == 0) {
                                    payloadCount--;
                                }
                            }
                        }
                    }
                }
            }
        }else
        {
            payloadCount = 7;
        }
        packData.packByte(payloadCount );	// fieldnum

        if (payloadCount != 0) {
            packData.packByte((byte)2);	// tag
            packData.packLong(this.orgId_);	// orgId_
            if (payloadCount != 1) {
                packData.packByte((byte)3);	// tag
                packData.packString(this.fromUid_);	// fromUid_
                if (payloadCount != 2) {
                    packData.packByte((byte)3);	// tag
                    packData.packString(this.fileType_);	// fileType_
                    if (payloadCount != 3) {
                        packData.packByte((byte)3);	// tag
                        packData.packString(this.fileName_);	// fileName_
                        if (payloadCount != 4) {
                            packData.packByte((byte)2);	// tag
                            packData.packLong(this.fileSize_);	// fileSize_
                            if (payloadCount != 5) {
                                packData.packByte((byte)3);	// tag
                                packData.packString(this.fileCode_);	// fileCode_
                                if (payloadCount != 6) {
                                    packData.packByte((byte)3);	// tag
                                    packData.packString(this.hashval_);	// hashval_
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Reads up to seven fields in wire order and checks each one's type tag first, failing with
     * code 5 on a mismatch. There is no minimum count, so a count of 0 reads nothing.
     */
    public void unpackData(PackData packData) throws com.belrebex.base.component.aace.packer.PackException {
        byte payloadCount=packData.unpackByte();
        byte field=1;
        // field is set to the next field number before each deeper check. Fields beyond the count
        // are left untouched and keep their current values, which on a new object are the same
        // defaults the sender trimmed.
        if(payloadCount>=field){
            if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.orgId_= packData.unpackLong();	// orgId_

            field=2;
            if(payloadCount>=field){
                if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                this.fromUid_= packData.unpackString();	// fromUid_

                field=3;
                if(payloadCount>=field){
                    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    this.fileType_= packData.unpackString();	// fileType_

                    field=4;
                    if(payloadCount>=field){

                        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        this.fileName_= packData.unpackString();	// fileName_


                        field=5;
                        if(payloadCount>=field)
                        {

                            if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            this.fileSize_= packData.unpackLong();	// fileSize_


                            field=6;
                            if(payloadCount>=field)
                            {

                                if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                this.fileCode_= packData.unpackString();	// fileCode_

                                field=7;
                                if(payloadCount>=field)
                                {

                                    if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    this.hashval_= packData.unpackString();	// hashval_
                                }
                            }
                        }
                    }
                }
            }
        }
        // After the seven known fields, skips any further fields the sender wrote. When the count
        // is 7 or less, field is already at or past the count and no skip happens.
        for(;field<payloadCount;field++)
            packData.peekField();	//跳过废弃payload
    }
}
