/*
 * Holds one event reply, a numeric uid and four strings, and converts it to and from the PackData
 * wire form. size() predicts the byte count that packData writes. packData writes a field count,
 * then each field as a type tag followed by its value. unpackData reads the same order back and
 * checks the count and every tag. Fields go in a fixed order (uid, username, content, gmtCreate,
 * status), so any change to that order or to a tag must be made in all three methods together.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 事件回复
 */
public class EventReply implements PackStruct {
    protected long uid_;
    protected String username_ = "";
    protected String content_ = "";
    protected String gmtCreate_ = "";
    protected String status_ = "";

    /**
     * Field names in the same order packData writes them; each call builds a new list.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(5);
        fields.add("uid");
        fields.add("username");
        fields.add("content");
        fields.add("gmtCreate");
        fields.add("status");
        return fields;
    }

    public long getUid() {
        return uid_;
    }

    public void setUid(long uid) {
        this.uid_ = uid;
    }

    public String getUsername() {
        return username_;
    }

    public void setUsername(String username) {
        this.username_ = username;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        this.content_ = content;
    }

    public String getGmtCreate() {
        return gmtCreate_;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate_ = gmtCreate;
    }

    public String getStatus() {
        return status_;
    }

    public void setStatus(String status) {
        this.status_ = status;
    }

    public int size() {
        // The 6 is one byte for the field count plus one type-tag byte for each of the five
        // fields, matching the six packByte calls in packData.
        int len = 6;
        len += PackData.getSize(uid_);
        len += PackData.getSize(username_);
        len += PackData.getSize(content_);
        len += PackData.getSize(gmtCreate_);
        len += PackData.getSize(status_);
        return len;
    }

    public void packData(PackData data) {
        // Field count first; unpackData rejects a count below 5 and reads past any fields beyond
        // the fifth.
        data.packByte((byte) 5);
        // Tag 2 precedes the long and tag 3 precedes each string; unpackData expects exactly these
        // tags in this order.
        data.packByte((byte) 2);
        data.packLong(uid_);
        data.packByte((byte) 3);
        data.packString(username_);
        data.packByte((byte) 3);
        data.packString(content_);
        data.packByte((byte) 3);
        data.packString(gmtCreate_);
        data.packByte((byte) 3);
        data.packString(status_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // A count below five means a required field is absent, so decoding stops with code 3
        // before any field is read.
        if (fields < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // uid:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = data.unpackLong();
        // username:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        username_ = data.unpackString();
        // content:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = data.unpackString();
        // gmtCreate:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gmtCreate_ = data.unpackString();
        // status:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        status_ = data.unpackString();
        // peekField is called once for each field past the fifth, e.g. twice for a count of 7, and
        // those values are not stored.
        for (int i = 5; i < fields; i++) {
            data.peekField();
        }
    }
}
