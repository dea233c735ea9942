/*
 * Wire struct for a user: a long uid followed by name and phone strings. packData writes field
 * count 3 and then tagged fields in that order. unpackData validates the count and each tag in the
 * same order before reading, and skips extra trailing fields. BaasLabelClient decodes each element
 * of getAllUserByNodeCode's list through it.
 */
package com.belrebex.protocol.baaslabel;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 用户信息
 */
public class UserInfoDto implements PackStruct
{

    /**
     * uid
     */
    protected long uid_;

    /**
     * 姓名
     */
    protected String name_;

    /**
     * 手机号
     */
    protected String phone_;

    /**
     * Field names, in the same order as the fields on the wire.
     */
    public static ArrayList<String> names(){
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("uid");
        names.add("name");
        names.add("phone");
        
        return names;
    }

    /**
     * uid
     * @return
     */
    public long getUid(){
        
        return uid_;
    }

    /**
     * uid
     * @param value
     */
    public void setUid(long value){
        uid_ = value;
    }

    /**
     * 姓名
     * @return
     */
    public String getName(){
        
        return name_;
    }

    /**
     * 姓名
     * @param value
     */
    public void setName(String value){
        name_ = value;
    }

    /**
     * 手机号
     * @return
     */
    public String getPhone(){
        
        return phone_;
    }

    /**
     * 手机号
     * @param value
     */
    public void setPhone(String value){
        phone_ = value;
    }

    public int size(){
        // 1 count byte + 3 tags + the sizes of uid, name and phone; must equal what packData
        // writes.
        return 4 + PackData.getSize(uid_) + PackData.getSize(name_) + PackData.getSize(phone_);
    }

    public void packData(PackData packer){
        // Field count 3, then uid (tag 2, long), name and phone (tag 3, string).
        packer.packByte((byte)3);
        packer.packByte((byte)2); packer.packLong(uid_);
        packer.packByte((byte)3); packer.packString(name_);
        packer.packByte((byte)3); packer.packString(phone_);
    }

    public void unpackData(PackData packer) throws PackException{
        
        byte fcnt = packer.unpackByte();
        // All three fields are required; a count below 3 raises PACK_LENGTH_ERROR.
        if (fcnt < 3) {
            
            throw new PackException(3, "PACK_LENGTH_ERROR");
            
        }
        
        // uid comes first and must carry tag 2; a string tag here raises PACK_TYPEMATCH_ERROR.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)2)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        uid_ = packer.unpackLong();
        
        // name and phone must each match tag 3 before unpackString.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        name_ = packer.unpackString();
        
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)3)) {
            
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            
        }
        
        phone_ = packer.unpackString();
        
        //解出多余字段。
        for (int i = 3; i < fcnt; ++i) {
            
            // Skips fields past the third so the next user in the list starts at the right
            // position.
            packer.peekField();
            
        }
        
    }


};
