/*
 * Packs and unpacks a friend request record: four required fields (uid, mobile, name, gmtTime)
 * followed by up to three optional strings (source, content, orgName). packData and size both work
 * out the field count from which optional strings are empty, so trailing empty ones are left off
 * the wire. unpackData accepts any count from 4 up and reads each optional field only when the
 * count reaches it. The count formula appears in both size and packData and must stay the same in
 * each, or the reported size will not match the bytes written.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FriendRequestInfo implements PackStruct{

    protected String uid_; // 请求好友信息 用户uid
    protected String mobile_; // 用户手机号码
    protected String name_; // 真实姓名
    protected long gmtTime_; // 添加时间
    /**
     * Optional fields start as "" so that an unset one is dropped by the count formula. When a
     * shorter record is unpacked into a new object, the missing fields read back as "".
     */
    protected String source_ = ""; // 好友来源
    protected String content_ = ""; // 好友请求内容
    protected String orgName_ = ""; // 组织名称
    
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(7);
        names.add("uid");
        names.add("mobile");
        names.add("name");
        names.add("gmtTime");
        names.add("source");
        names.add("content");
        names.add("orgName");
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
    
    public long getGmtTime( ) {
        return gmtTime_;
    }
    
    public void setGmtTime( long gmtTime) {
        gmtTime_ = gmtTime;
    }
    
    public String getSource( ) {
        return source_;
    }
    
    public void setSource( String source) {
        source_ = source;
    }
    
    public String getContent( ) {
        return content_;
    }
    
    public void setContent( String content) {
        content_ = content;
    }
    
    public String getOrgName( ) {
        return orgName_;
    }
    
    public void setOrgName( String orgName) {
        orgName_ = orgName;
    }
    
    public int size( ) {
        // Only trailing empty strings are dropped. With orgName set, the count is 7 even if source
        // and content are empty, and those two are then written as "". Source "web" with the other
        // two empty gives 5, and all three empty gives 4. A null value is not equal to "" and so
        // counts as present.
        final int fieldCount = "".equals(orgName_) ? ("".equals(content_) ? ("".equals(source_) ? 4 : 5) : 6) : 7; 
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
            itemSize += 1 + PackData.getSize( gmtTime_ );
        }
        // The nesting matches the count: each deeper optional field is sized only when the count
        // reaches it, just as packData writes it.
        if (fieldCount != 4) {
            itemSize += 1 + PackData.getSize( source_ );
            if (fieldCount != 5) {
                itemSize += 1 + PackData.getSize( content_ );
                if (fieldCount != 6) {
                    itemSize += 1 + PackData.getSize( orgName_ );
                }
            }
        }
        return itemSize;
    }
    
    
    public void packData(PackData packer) {
        // Same rule as in size; the count byte tells unpackData how many optional fields follow.
        final int fieldCount = "".equals(orgName_) ? ("".equals(content_) ? ("".equals(source_) ? 4 : 5) : 6) : 7; 
        
        packer.packByte( (byte)fieldCount );
        
        packer.packByte((byte) 3);
        packer.packString( uid_ );
        packer.packByte((byte) 3);
        packer.packString( mobile_ );
        packer.packByte((byte) 3);
        packer.packString( name_ );
        packer.packByte((byte) 2);
        packer.packLong( gmtTime_ );
        // Writing stops at the count, so a record packed with count 5 carries source but neither
        // content nor orgName.
        if (fieldCount != 4) {
            packer.packByte((byte) 3);
            packer.packString( source_ );
            if (fieldCount != 5) {
                packer.packByte((byte) 3);
                packer.packString( content_ );
                if (fieldCount != 6) {
                    packer.packByte((byte) 3);
                    packer.packString( orgName_ );
                }
            }
        }
    }
    
    public void unpackData(PackData packer) throws PackException {
        int _len_ = (int)packer.unpackByte();
        // Only the four required fields must be present; the optional ones are read by the nested
        // checks below.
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
        if (!PackData.matchType(fieldType, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gmtTime_ = packer.unpackLong();
        // 兼容字段较少的旧版本数据
        if (_len_ >= 5) {
            fieldType = packer.unpackFieldType().baseType_;
            if (!PackData.matchType(fieldType, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            source_ = packer.unpackString();

            // Each level is entered only when the count is large enough, so a 5-field record
            // leaves content_ and orgName_ holding whatever they held before the call.
            if (_len_ >= 6) {
                fieldType = packer.unpackFieldType().baseType_;
                if (!PackData.matchType(fieldType, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                content_ = packer.unpackString();

                if (_len_ >= 7) {
                    fieldType = packer.unpackFieldType().baseType_;
                    if (!PackData.matchType(fieldType, (byte) 3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }
                    orgName_ = packer.unpackString();

                }
            }
        }
        // Starts at 7, the number of fields this class knows. With counts from 4 to 7 the loop
        // does nothing, and each field past the seventh causes one peekField call.
        for (int i=7; i<_len_; ++i) {
            packer.peekField();
        }
    }
}
