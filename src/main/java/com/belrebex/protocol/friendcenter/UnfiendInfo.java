/*
 * Packs and unpacks the record for a removed friend: a uid string and a sponsor boolean, each
 * preceded by a type byte, after a leading count byte. size reports the number of bytes packData
 * writes. unpackData reads the fields back in the same order and checks each type byte with
 * PackData.matchType.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class UnfiendInfo implements PackStruct{

    protected String uid_; // 删除的好友uid
    protected boolean sponsor_; // 是否是发起者
    
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("uid");
        names.add("sponsor");
        return names;
    }
    
    public String getUid( ) {
        return uid_;
    }
    
    public void setUid( String uid) {
        uid_ = uid;
    }
    
    public boolean getSponsor( ) {
        return sponsor_;
    }
    
    public void setSponsor( boolean sponsor) {
        sponsor_ = sponsor;
    }
    
    public int size( ) {
        // For a uid whose packed size is n bytes, the total is 1 + (1 + n) + 2; an n of 10 gives
        // 14.
        int itemSize = 1; // 字段数
        {
            itemSize += 1 + PackData.getSize( uid_ );
        }
        {
            itemSize += 2; // 类型字节加布尔值
        }
        return itemSize;
    }
    
    
    public void packData(PackData packer) {
        // Fixed at 2, because both fields are always written.
        final byte fieldCount = 2; 
        
        packer.packByte( (byte)fieldCount );
        
        packer.packByte((byte) 3);
        packer.packString( uid_ );
        packer.packByte((byte) 1);
        packer.packBool( sponsor_ );
    }
    
    public void unpackData(PackData packer) throws PackException {
        int _len_ = (int)packer.unpackByte();
        // Fewer than 2 fields means the uid or the flag is missing, so nothing is read.
        if (_len_ < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        byte fieldType;
        
        fieldType = packer.unpackFieldType().baseType_;
        if (!PackData.matchType(fieldType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = packer.unpackString();
        fieldType = packer.unpackFieldType().baseType_;
        if (!PackData.matchType(fieldType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sponsor_ = packer.unpackBool();
        // A count above 2 leads to one peekField call per extra field, so longer records are
        // accepted.
        for (int i=2; i<_len_; ++i) {
            packer.peekField();
        }
    }
}
