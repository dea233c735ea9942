/*
 * Holds three strings that the packer reads and writes. size() gives the exact encoded length so a
 * caller can allocate a buffer before packData writes into it. unpackData reads the same layout
 * back, and MsgRobotMgrClient uses it to decode getRobotAppInfo replies.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public class RobotAppInfo implements com.belrebex.base.component.aace.packer.PackStruct {

    /**
     * Field names in the order they are encoded.
     */
    static public java.util.ArrayList<String> names() {
        java.util.ArrayList<String> names = new java.util.ArrayList<String>(3);
        names.add("appId");
        names.add("appSecret");
        names.add("appToken");
        return names;
    }

    protected String appId_;
    protected String appSecret_;
    protected String appToken_;

    public String getAppId() {
        return appId_;
    }

    public void setAppId(String appId_) {
        this.appId_ = appId_;
    }
    public String getAppSecret() {
        return appSecret_;
    }

    public void setAppSecret(String appSecret_) {
        this.appSecret_ = appSecret_;
    }
    public String getAppToken() {
        return appToken_;
    }

    public void setAppToken(String appToken_) {
        this.appToken_ = appToken_;
    }
    @Override
    public int size() {
        // The starting 2 covers the count byte and the tag of appId. Each +1 adds the tag of one
        // more field, so three strings carry a fixed overhead of 4 bytes on top of their own
        // sizes.
        int __record_size = 2;
        __record_size += PackData.getSize(appId_);
        __record_size += 1;
        __record_size += PackData.getSize(appSecret_);
        __record_size += 1;
        __record_size += PackData.getSize(appToken_);

        return __record_size;
    }

    @Override
    public void packData(PackData __pack_data) {
        // The first byte is the field count 3; the second is the tag for appId.
        __pack_data.packByte((byte) 3);
        __pack_data.packByte((byte) 3);


        __pack_data.packString(appId_);

        __pack_data.packByte((byte) 3);

        __pack_data.packString(appSecret_);

        __pack_data.packByte((byte) 3);

        __pack_data.packString(appToken_);
    }

    @Override
    public void unpackData(PackData unpackData_) throws PackException {
        byte __length_ = unpackData_.unpackByte();
        // A record announcing fewer than three fields is rejected, and each of the three strings
        // must pass its tag check before it is read.
        if (__length_ < 3)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        if (!PackData.matchType(unpackData_.unpackFieldType().baseType_, (byte) 3))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

        appId_ = unpackData_.unpackString();
        if (!PackData.matchType(unpackData_.unpackFieldType().baseType_, (byte) 3))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

        appSecret_ = unpackData_.unpackString();
        if (!PackData.matchType(unpackData_.unpackFieldType().baseType_, (byte) 3))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");

        appToken_ = unpackData_.unpackString();
        // When the length byte announces more than three fields, peekField is called once per
        // extra field instead of rejecting the record. For example, a length of 5 gives two calls.
        for (int i = 3; i < __length_; ++i)
            unpackData_.peekField();

    }
}
