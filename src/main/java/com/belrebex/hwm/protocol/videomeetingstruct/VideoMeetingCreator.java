/*
 * Writes and reads a record of two strings, uid and name, through PackData. packData writes a
 * count byte of 2, then, for each field, a type byte 3 followed by the string. unpackData reads
 * that layout back, checking the count and each field's type, and throws PackException with code 3
 * or 5 on a mismatch. size() must give the byte count packData writes.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 视频会议创建人
 */
public class VideoMeetingCreator implements PackStruct {
    protected String uid_ = "";
    protected String name_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("uid");
        fields.add("name");
        return fields;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public int size() {
        // The 3 fixed bytes are the count byte plus one type byte per field, and PackData.getSize
        // adds each string's own length.
        int len = 3;
        len += PackData.getSize(uid_);
        len += PackData.getSize(name_);
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 2);
        data.packByte((byte) 3);
        data.packString(uid_);
        data.packByte((byte) 3);
        data.packString(name_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // A record holding fewer than the two known fields can't fill uid_ and name_, so it is
        // rejected with code 3.
        if (fields < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // uid:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = data.unpackString();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // Any fields past the two known ones are skipped with peekField, so a record with more
        // fields still reads.
        for (int i = 2; i < fields; i++) {
            data.peekField();
        }
    }
}
