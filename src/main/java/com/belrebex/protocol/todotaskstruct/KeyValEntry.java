/*
 * Holds a string key and a string value and serializes them as a two-field struct: a count byte of
 * 2, then each string preceded by tag 3. size(), packData and unpackData follow that one order,
 * and AceTodoTaskDto uses them for each entry of its custom-field list.
 */
package com.belrebex.protocol.todotaskstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class KeyValEntry implements PackStruct {

    protected String key_;
    protected String val_;

    public static ArrayList<String> names() {
        ArrayList<String> retList = new ArrayList<String>(2);
        retList.add("key");
        retList.add("val");
        return retList;
    }

    public String getKey() {
        return key_;
    }

    
    public void setKey(String value) {
        this.key_ = value;
    }

    
    public String getVal() {
        return val_;
    }

    
    public void setVal(String value) {
        this.val_ = value;
    }

    
    /**
     * 3 fixed bytes: the count byte and two tag bytes. Each string's encoded length comes from
     * PackData.getSize.
     */
    public int size() {
        int size = 3;
        
        size += PackData.getSize(key_);
        
        size += PackData.getSize(val_);
        
        return size;
    }

    
    public void packData(PackData data) {
        data.packByte((byte) 2);
        data.packByte((byte) 3);
        data.packString(key_);
        
        data.packByte((byte) 3);
        data.packString(val_);
        
    }

    
    /**
     * A count below 2 fails with error code 3, and a wrong tag fails with code 5. Counts above 2
     * send the extra fields to peekField.
     */
    public void unpackData(PackData data) throws PackException {
        int len = data.unpackByte();
        if (len < 2)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        key_ = data.unpackString();
        
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        val_ = data.unpackString();
        
        for (int i = 2; i < len; i++)
            data.peekField();
    }
}
