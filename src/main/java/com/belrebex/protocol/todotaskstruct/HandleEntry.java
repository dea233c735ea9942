/*
 * Pairs a handler ID with an int handle type and serializes them as a two-field struct: a count
 * byte of 2, then tag 2 with packLong for the ID and tag 2 with packInt for the type. size()
 * mirrors that layout and unpackData reads it back in the same order. AceTodoTaskDto calls these
 * methods for each element of its handle list.
 */
package com.belrebex.protocol.todotaskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class HandleEntry implements PackStruct {

    protected long handlerId_;
    protected int handleType_;

    public static ArrayList<String> names() {
        ArrayList<String> retList = new ArrayList<String>(2);
        retList.add("handlerId");
        retList.add("handleType");
        return retList;
    }

    public long getHandlerId() {
        return handlerId_;
    }

    
    public void setHandlerId(long value) {
        this.handlerId_ = value;
    }

    
    public int getHandleType() {
        return handleType_;
    }

    
    public void setHandleType(int value) {
        this.handleType_ = value;
    }

    
    /**
     * 3 fixed bytes: the count byte plus one tag byte per field.
     */
    public int size() {
        int size = 3;
        
        size += PackData.getSize(handlerId_);
        
        size += PackData.getSize(handleType_);
        
        return size;
    }

    
    public void packData(PackData data) {
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(handlerId_);
        
        data.packByte((byte) 2);
        data.packInt(handleType_);
        
    }

    
    /**
     * Accepts any count of 2 or more. Fields past the second are each handed to peekField; for
     * example, a count of 3 gives one call.
     */
    public void unpackData(PackData data) throws PackException {
        int len = data.unpackByte();
        if (len < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        handlerId_ = data.unpackLong();
        
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        handleType_ = data.unpackInt();
        
        for (int i = 2; i < len; i++)
            data.peekField();
    }
}
