/*
 * Holds an ID and name pair for a booking priority, and converts it to and from the PackData
 * format. Trailing default fields are left off: an empty name_, then a zero id_. size() and
 * packData() share this trimming, and unpackData() reads only as many fields as the count says.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class MeetingPriorityInfo implements PackStruct {

    protected long id_ = 0;
    protected String name_ = "";

    /**
     * 预约优先级key value
     */
    public MeetingPriorityInfo() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(2);
        ret.add("id");
        ret.add("name");
        return ret;
    }

    public long getId() {
        return id_;
    }
    public void setId(long value) {
        id_ = value;
    }

    public String getName() {
        return name_;
    }
    public void setName(String value) {
        name_ = value;
    }


    public int size() {
        // Preprocessing fields
        byte fieldNum = 2;

        // id_ is dropped only when name_ is also empty. Example: id_ 7 with name_ "" gives
        // fieldNum 1. id_ 0 with a non-empty name_ gives 2, and the zero ID is still sent.
        if ("".equals(name_)) {
            fieldNum--;
            if (id_ == 0) {
                fieldNum--;
            }
        }

        int result = 1 ;

        if (fieldNum == 0) {
            return result;
        } else {
            if (fieldNum == 1) {
                // With one field, the size adds one type byte and the long. With two fields, it
                // adds two type bytes and both bodies, always on top of the count byte.
                result += 1 
                + PackData.getSize(id_);
            } else {
                result += 2 
                + PackData.getSize(id_)
                + PackData.getSize(name_);

            }
            
        }


        return result;
    }

    public void packData(PackData packer) {

        // Preprocessing fields
        byte fieldNum = 2;

        if ("".equals(name_)) {
            fieldNum--;
            if (id_ == 0) {
                fieldNum--;
            }
        }


        // packing fields
        packer.packByte(fieldNum);

        if (fieldNum != (byte) 0) {
            // The ID goes first with type code 2, then the name with code 3. unpackData() expects
            // this same order.
            packer.packByte((byte) 2);
            packer.packLong(id_);

            if (fieldNum != (byte) 1) {
                packer.packByte((byte) 3);
                packer.packString(name_);

            }
            
        }
    }

    public void unpackData(PackData packer) throws PackException {

        // Unpacking fields
        byte _size_ = packer.unpackByte();

        byte i = 2;

        // There is no minimum count. A count of 0 keeps the current values, which are 0 and "" on
        // a new object.
        if (_size_ >= (byte) 1) {
            
            {
                if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2))
                    throw new PackException(5,
                            "PACK_TYPEMATCH_ERROR");
            }
            id_ = packer.unpackLong();

            if (_size_ >= (byte) 2) {
                
                {
                    if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3))
                        throw new PackException(5,
                                "PACK_TYPEMATCH_ERROR");
                }
                name_ = packer.unpackString();
                
            }
            
        }
        
        // Fields past the two known ones are passed over with peekField(), once per extra field.
        while (i < _size_) {
            packer.peekField();
            ++i;
        }


    }

}
