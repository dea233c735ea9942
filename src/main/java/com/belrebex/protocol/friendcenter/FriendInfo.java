/*
 * Packs and unpacks a four-field friend record for the aace packer. packData writes a count byte
 * and then, for each field, a type byte followed by the value. unpackData reads them back in the
 * same order and checks each type byte with PackData.matchType. size returns the number of bytes
 * packData produces, so the three methods must change together; names lists the fields in wire
 * order.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FriendInfo implements PackStruct{

    protected String uid_; // 好友uid
    protected String mobile_; // 好友手机号
    protected String name_; // 称呼
    protected boolean sponsor_; // 是否是发起者
    
    /**
     * The order matches the field order used by packData and unpackData.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("uid");
        names.add("mobile");
        names.add("name");
        names.add("sponsor");
        return names;
    }
    
    public String getUid( ) {
        return uid_;
    }
    
    public void setUid( String uid) {
        uid_ = uid;
    }
    
    public String getMobile( ) {
        return mobile_;
    }
    
    public void setMobile( String mobile) {
        mobile_ = mobile;
    }
    
    public String getName( ) {
        return name_;
    }
    
    public void setName( String name) {
        name_ = name;
    }
    
    public boolean getSponsor( ) {
        return sponsor_;
    }
    
    public void setSponsor( boolean sponsor) {
        sponsor_ = sponsor;
    }
    
    /**
     * Mirrors packData byte for byte: the starting 1 is the count byte, and each string adds its
     * own type byte plus PackData.getSize of its value.
     */
    public int size( ) {
        int itemSize = 1; // 字段数
        {
            itemSize += 1 + PackData.getSize( uid_ );
        }
        {
            itemSize += 1 + PackData.getSize( mobile_ );
        }
        {
            itemSize += 1 + PackData.getSize( name_ );
        }
        {
            itemSize += 2; // 类型字节加布尔值
        }
        return itemSize;
    }
    
    
    public void packData(PackData packer) {
        // Always 4, because every field is written even when empty, unlike FriendRequestInfo,
        // which drops trailing empty fields.
        final byte fieldCount = 4; 
        
        packer.packByte( (byte)fieldCount );
        
        packer.packByte((byte) 3);
        packer.packString( uid_ );
        packer.packByte((byte) 3);
        packer.packString( mobile_ );
        packer.packByte((byte) 3);
        packer.packString( name_ );
        packer.packByte((byte) 1);
        packer.packBool( sponsor_ );
    }
    
    public void unpackData(PackData packer) throws PackException {
        int _len_ = (int)packer.unpackByte();
        // A count under 4 means a field is missing, so the record is rejected before anything is
        // read.
        if (_len_ < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        byte fieldType;
        
        fieldType = packer.unpackFieldType().baseType_;
        if (!PackData.matchType(fieldType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = packer.unpackString();
        fieldType = packer.unpackFieldType().baseType_;
        if (!PackData.matchType(fieldType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = packer.unpackString();
        fieldType = packer.unpackFieldType().baseType_;
        if (!PackData.matchType(fieldType, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = packer.unpackString();
        fieldType = packer.unpackFieldType().baseType_;
        if (!PackData.matchType(fieldType, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sponsor_ = packer.unpackBool();
        // A count above 4 leads to one peekField call per extra field, so longer records are
        // accepted.
        for (int i=4; i<_len_; ++i) {
            packer.peekField();
        }
    }
}
