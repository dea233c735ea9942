/*
 * Carries an int type and four strings (uid, mobile, name, relation) and converts them to and from
 * the packer's byte form. packData writes the field count 5 and then each value behind its tag, 2
 * before the int and 3 before each string. unpackData reads them back in the same order, checking
 * each tag, and size() predicts the packed length.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RelationUser implements PackStruct {
    
    /**
     * Listed in the same order in which packData writes the fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldnames =  new ArrayList<String>(5);      
        fieldnames.add("type");      
        fieldnames.add("uid");      
        fieldnames.add("mobile");      
        fieldnames.add("name");      
        fieldnames.add("relation");      
        return fieldnames;
    }
    
    protected int type_;
    public int getType() {
        return type_;
    } 
    public void setType(int type) {
        type_ = type;
    }
    protected String uid_;
    public String getUid() {
        return uid_;
    } 
    public void setUid(String uid) {
        uid_ = uid;
    }
    protected String mobile_;
    public String getMobile() {
        return mobile_;
    } 
    public void setMobile(String mobile) {
        mobile_ = mobile;
    }
    protected String name_;
    public String getName() {
        return name_;
    } 
    public void setName(String name) {
        name_ = name;
    }
    protected String relation_;
    public String getRelation() {
        return relation_;
    } 
    public void setRelation(String relation) {
        relation_ = relation;
    }
    
    public RelationUser () {
    }
    
    /**
     * Base 6 is the field-count byte plus one tag byte for each of the five fields, and the rest
     * is each value's packed size as PackData reports it.
     */
    public int size() {
        int size_ = 6;
        size_ += PackData.getSize(type_);
        size_ += PackData.getSize(uid_);
        size_ += PackData.getSize(mobile_);
        size_ += PackData.getSize(name_);
        size_ += PackData.getSize(relation_);
        return size_;
    }
    
    public void packData(PackData pack) {
        pack.packByte((byte)5);
        pack.packByte((byte)2);
        pack.packInt(type_);
        pack.packByte((byte)3);
        pack.packString(uid_);
        pack.packByte((byte)3);
        pack.packString(mobile_);
        pack.packByte((byte)3);
        pack.packString(name_);
        pack.packByte((byte)3);
        pack.packString(relation_);
    }
    
    public void unpackData(PackData pack) throws PackException {
        // The first byte is the sender's field count, and anything under 5 means a required field
        // is absent, which raises PACK_LENGTH_ERROR.
        byte version_ = pack.unpackByte();
        if(version_ >= 5) {
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            type_ = pack.unpackInt();
            // All four strings share tag 3, so these checks confirm only the type, and position
            // alone decides which field a string fills.
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uid_ = pack.unpackString();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            mobile_ = pack.unpackString();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            name_ = pack.unpackString();
            if(!PackData.matchType(pack.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            relation_ = pack.unpackString();
        } else {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Extra fields, such as the two more when the count is 7, each get a peekField call.
        for(int i = 5; i < version_; ++i){
            /* unknown fields */
            pack.peekField();
        }
    }
    
}
