/*
 * Holds an id and a name and converts them to and from PackData's tagged layout: a field count,
 * then each field as a type code followed by its value. size() must match the bytes that
 * packData() writes. Trailing default values are dropped from the output, and unpackData() leaves
 * any field the sender did not include at its current value.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingRoomSubordinateInfo implements PackStruct {

    protected long id_;
    protected String name_;

    public MeetingRoomSubordinateInfo() {
        id_ = 0;

        name_ = "";

    }

    public static ArrayList<String> names() {
        ArrayList<String> fieldName = new ArrayList<String>(2);
        fieldName.add("id");
        fieldName.add("name");
        return fieldName;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id_) {
        this.id_ = id_;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name_) {
        this.name_ = name_;
    }

    /**
     * Sums one byte for the count plus, for each written field, one type byte and the value's
     * encoded size. For id 7 and name "" the result is 1 + 1 + getSize(7).
     */
    public int size() {
        int size = 0;
        // An empty name drops the name field, and if id is also 0 nothing follows the count. A
        // non-empty name forces id to be written even when id is 0.
        byte field = 2;
        if ("".equals(name_)) {
            field--;
            if (id_ == 0) {
                field--;
            }
        }
        size++;
        if (field != 0) {
            size++;
            size += PackData.getSize(id_);
            if (field != 1) {
                size++;
                size += PackData.getSize(name_);
            }
        }
        return size;
    }

    public void packData(PackData data) {

        byte field = 2;
        if ("".equals(name_)) {
            field--;
            if (id_ == 0) {
                field--;
            }
        }

        data.packByte(field); //TagNum
        if (field != 0) {
            data.packByte((byte) 2); //base type
            data.packLong(id_);
            if (field != 1) {
                data.packByte((byte) 3);
                data.packString(name_);
            }
        }
    }

    /**
     * Fields absent from the input keep their current values, which are 0 and "" on a fresh
     * object.
     */
    public void unpackData(PackData data) throws PackException {
        byte tagNum = data.unpackByte();

        if (tagNum >= 1) {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException((byte) 5,
                        "PACK_TYPEMATCH_ERROR");
            }
            this.id_ = data.unpackLong();
            if (tagNum >= 2) {
                if (!PackData.matchType(data.unpackFieldType().baseType_,
                        (byte) 3)) {
                    throw new PackException((byte) 5,
                            "PACK_TYPEMATCH_ERROR");
                }
                this.name_ = data.unpackString();
            }
        }
        // Calls peekField for each field beyond the two read above.
        for (int i = 2; i < tagNum; i++) {
            data.peekField();
        }
    }

}
