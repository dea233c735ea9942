/*
 * Holds one hot-activity record of four strings and a long, and converts it to and from the
 * PackData format. The record is written as a field count, followed by a tag byte and a value for
 * each field. size() gives the exact number of bytes packData writes, so a buffer can be allocated
 * before packing. unpackData reads the fields back in the same order and checks the type of each.
 */
package com.belrebex.protocol.cmmchotactive;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class HotActivityResponse implements PackStruct {

    protected String title_;
    protected String startTime_;
    protected String endTime_;
    protected String url_;
    protected long materialId_;

    /**
     * Field names, in the same order as the wire layout used by packData and unpackData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(5);
        names.add("title");
        names.add("startTime");
        names.add("endTime");
        names.add("url");
        names.add("materialId");
        return names;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        title_ = title;
    }

    public String getStartTime() {
        return startTime_;
    }

    public void setStartTime(String startTime) {
        startTime_ = startTime;
    }

    public String getEndTime() {
        return endTime_;
    }

    public void setEndTime(String endTime) {
        endTime_ = endTime;
    }

    public String getUrl() {
        return url_;
    }

    public void setUrl(String url) {
        url_ = url;
    }

    public long getMaterialId() {
        return materialId_;
    }

    public void setMaterialId(long materialId) {
        materialId_ = materialId;
    }

    @Override
    public int size() {
        // The base of 6 covers the field-count byte plus one tag byte for each of the five fields;
        // the variable parts come from PackData.getSize.
        int size = 6;
        size += PackData.getSize(title_);
        size += PackData.getSize(startTime_);
        size += PackData.getSize(endTime_);
        size += PackData.getSize(url_);
        size += PackData.getSize(materialId_);
        return size;
    }

    @Override
    public void packData(PackData output) {
        // Writes a count of 5, then tag 3 before each string and tag 2 before the long; unpackData
        // checks these same tags, so reordering fields here breaks decoding.
        output.packByte((byte) 5);
        output.packByte((byte) 3);
        output.packString(title_);
        output.packByte((byte) 3);
        output.packString(startTime_);
        output.packByte((byte) 3);
        output.packString(endTime_);
        output.packByte((byte) 3);
        output.packString(url_);
        output.packByte((byte) 2);
        output.packLong(materialId_);
    }

    @Override
    public void unpackData(PackData input) throws PackException {
        // Fewer than five fields fails with a length error. Any field whose tag does not match
        // throws a type error, and the fields before it stay assigned.
        byte varlen = input.unpackByte();
        if (varlen < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            if (PackData.matchType(input.unpackFieldType().baseType_, (byte) 3)) {
                title_ = input.unpackString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackData.matchType(input.unpackFieldType().baseType_, (byte) 3)) {
                startTime_ = input.unpackString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackData.matchType(input.unpackFieldType().baseType_, (byte) 3)) {
                endTime_ = input.unpackString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackData.matchType(input.unpackFieldType().baseType_, (byte) 3)) {
                url_ = input.unpackString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (PackData.matchType(input.unpackFieldType().baseType_, (byte) 2)) {
                materialId_ = input.unpackLong();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Counts above five are tolerated: peekField is called once per extra field, so a
            // varlen of 7 gives two calls after materialId is read.
            for (int i = 5; i < varlen; i++) {
                input.peekField();
            }
        }
    }

}
