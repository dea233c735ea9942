/*
 * Carries a user profile made of a long uid and eight String fields and converts it to and from
 * PackData. packData writes a count byte of 9, then each field behind its tag byte, uid first and
 * the eight strings after it. unpackData reads and type-checks them in exactly that order, and
 * size returns the byte count packData produces. names, size, packData and unpackData share one
 * field order, so a change to one must be repeated in the other three.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZBUserProfile implements PackStruct {
    /**
     * The only non-String field, and the first one on the wire.
     */
    protected long uid_;
    protected String mobile_;
    protected String name_;
    protected String code_;
    protected String homePhone_;
    protected String jobCode_;
    protected String postLevelId_;
    protected String account_;
    protected String customField_;
    
    /**
     * Nine names in wire order, uid first and customField last.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(9);
        names.add("uid");
        names.add("mobile");
        names.add("name");
        names.add("code");
        names.add("homePhone");
        names.add("jobCode");
        names.add("postLevelId");
        names.add("account");
        names.add("customField");
        return names;
    }

    public long getUid(){
        return uid_;
    }
    
    public void setUid(long uid){
        this.uid_ = uid;
    }
            
    public String getMobile(){
        return mobile_;
    }
    
    public void setMobile(String mobile){
        this.mobile_ = mobile;
    }
            
    public String getName(){
        return name_;
    }
    
    public void setName(String name){
        this.name_ = name;
    }
            
    public String getCode(){
        return code_;
    }
    
    public void setCode(String code){
        this.code_ = code;
    }
            
    public String getHomePhone(){
        return homePhone_;
    }
    
    public void setHomePhone(String homePhone){
        this.homePhone_ = homePhone;
    }
            
    public String getJobCode(){
        return jobCode_;
    }
    
    public void setJobCode(String jobCode){
        this.jobCode_ = jobCode;
    }
            
    public String getPostLevelId(){
        return postLevelId_;
    }
    
    public void setPostLevelId(String postLevelId){
        this.postLevelId_ = postLevelId;
    }
            
    public String getAccount(){
        return account_;
    }
    
    public void setAccount(String account){
        this.account_ = account;
    }
            
    public String getCustomField(){
        return customField_;
    }
    
    public void setCustomField(String customField){
        this.customField_ = customField;
    }
            
    
    public int size(){
        int _PACKSIZE_ = 0;
        // 10 is one count byte plus one tag byte for each of the nine fields.
        _PACKSIZE_ += 10;    // fixed length
        // Each field then adds the size PackData reports for its value, so longer strings give a
        // larger total.
        _PACKSIZE_ += PackData.getSize(uid_);
        _PACKSIZE_ += PackData.getSize(mobile_);
        _PACKSIZE_ += PackData.getSize(name_);
        _PACKSIZE_ += PackData.getSize(code_);
        _PACKSIZE_ += PackData.getSize(homePhone_);
        _PACKSIZE_ += PackData.getSize(jobCode_);
        _PACKSIZE_ += PackData.getSize(postLevelId_);
        _PACKSIZE_ += PackData.getSize(account_);
        _PACKSIZE_ += PackData.getSize(customField_);
        return _PACKSIZE_;
    }

    public void packData(PackData packData){
        // The count byte goes first; unpackData rejects any count below 9 read from this position.
        packData.packByte((byte)9);
        // Each field is written as its tag byte followed by the value, and the eight string fields
        // all use the same tag value.
        packData.packByte((byte)2);
        packData.packLong(uid_);
        packData.packByte((byte)3);
        packData.packString(mobile_);
        packData.packByte((byte)3);
        packData.packString(name_);
        packData.packByte((byte)3);
        packData.packString(code_);
        packData.packByte((byte)3);
        packData.packString(homePhone_);
        packData.packByte((byte)3);
        packData.packString(jobCode_);
        packData.packByte((byte)3);
        packData.packString(postLevelId_);
        packData.packByte((byte)3);
        packData.packString(account_);
        packData.packByte((byte)3);
        packData.packString(customField_);
    }

    public void unpackData(PackData packData) throws PackException {
        byte _PACKCOUNT_ = packData.unpackByte();
        // A count below 9 cannot fill the profile, so reading stops before any member is set.
        if (_PACKCOUNT_ < 9) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.uid_ = packData.unpackLong();

        // Each String field is checked against the same tag value before it is read; a mismatch
        // throws and leaves the fields read so far assigned.
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.mobile_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.name_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.code_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.homePhone_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.jobCode_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.postLevelId_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.account_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // customField is the last known field; any further fields that the count reports are
        // stepped over below.
        this.customField_ = packData.unpackString();

        // ignore remains
        for(int i=9;i<_PACKCOUNT_;++i) {
            // Called once for each field beyond nine, so a record with a higher count is still
            // read to its end.
            packData.peekField();
        }
    }
}
