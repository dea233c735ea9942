/*
 * Carries a long id and a long version and converts them to and from the packer's byte form, using
 * the same field-count, tag and skip scheme as the other contact structs here.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgVerVo implements PackStruct {
    
    public static ArrayList<String> names() {
        ArrayList<String> fieldnames =  new ArrayList<String>(2);      
        fieldnames.add("id");      
        fieldnames.add("version");      
        return fieldnames;
    }
    
    protected long id_;
    public long getId() {
        return id_;
    } 
    public void setId(long id) {
        id_ = id;
    }
    protected long version_;
    public long getVersion() {
        return version_;
    } 
    public void setVersion(long version) {
        version_ = version;
    }
    
    public OrgVerVo () {
    }
    
    /**
     * Base 3 covers the field-count byte and one tag byte for each of the two fields.
     */
    public int size() {
        int size_ = 3;
        size_ += PackData.getSize(id_);
        size_ += PackData.getSize(version_);
        return size_;
    }
    
    /**
     * Tag 2 comes before both longs, and it is the tag that unpackData checks before each
     * unpackLong.
     */
    public void packData(PackData pack) {
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(id_);
        pack.packByte((byte)2);
        pack.packLong(version_);
    }
    
    public void unpackData(PackData pack) throws PackException {
        // This local version_ holds the field count and shadows the field, so the version value
        // read below has to be stored through this.version_.
        byte version_ = pack.unpackByte();
        if(version_ >= 2) {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id_ = pack.unpackLong();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            this.version_ = pack.unpackLong();
        } else {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A count above 2 is accepted, and each extra field is handed to peekField.
        for(int i = 2; i < version_; ++i){
            /* unknown fields */
            pack.peekField();
        }
    }
    
}
