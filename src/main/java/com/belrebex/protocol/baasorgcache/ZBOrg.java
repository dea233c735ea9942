/*
 * Carries a group id and name plus an org id and name, all flat fields, and converts them to and
 * from PackData. packData writes a count byte of 4, then each field behind its tag byte, in the
 * order groupId, groupName, orgId, name. unpackData reads and type-checks them in that same order.
 * size returns the byte count packData produces.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZBOrg implements PackStruct {
    protected long groupId_;
    protected String groupName_;
    protected long orgId_;
    protected String name_;
    
    /**
     * Field names in wire order; names, size, packData and unpackData must change together.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("groupId");
        names.add("groupName");
        names.add("orgId");
        names.add("name");
        return names;
    }

    public long getGroupId(){
        return groupId_;
    }
    
    public void setGroupId(long groupId){
        this.groupId_ = groupId;
    }
            
    public String getGroupName(){
        return groupName_;
    }
    
    public void setGroupName(String groupName){
        this.groupName_ = groupName;
    }
            
    public long getOrgId(){
        return orgId_;
    }
    
    public void setOrgId(long orgId){
        this.orgId_ = orgId;
    }
            
    public String getName(){
        return name_;
    }
    
    public void setName(String name){
        this.name_ = name;
    }
            
    
    public int size(){
        int _PACKSIZE_ = 0;
        // 5 is the count byte plus one tag byte for each of the four fields.
        _PACKSIZE_ += 5;    // fixed length
        _PACKSIZE_ += PackData.getSize(groupId_);
        _PACKSIZE_ += PackData.getSize(groupName_);
        _PACKSIZE_ += PackData.getSize(orgId_);
        _PACKSIZE_ += PackData.getSize(name_);
        return _PACKSIZE_;
    }

    public void packData(PackData packData){
        packData.packByte((byte)4);
        packData.packByte((byte)2);
        packData.packLong(groupId_);
        packData.packByte((byte)3);
        packData.packString(groupName_);
        packData.packByte((byte)2);
        packData.packLong(orgId_);
        packData.packByte((byte)3);
        packData.packString(name_);
    }

    public void unpackData(PackData packData) throws PackException {
        byte _PACKCOUNT_ = packData.unpackByte();
        // A count below 4 fails before any field is read, so the object is left unchanged.
        if (_PACKCOUNT_ < 4) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.groupId_ = packData.unpackLong();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.groupName_ = packData.unpackString();

        // A failure at this or a later check leaves the fields read before it already assigned, so
        // a half-filled object remains after the PackException.
        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.orgId_ = packData.unpackLong();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.name_ = packData.unpackString();

        // ignore remains
        for(int i=4;i<_PACKCOUNT_;++i) {
            // Called once for each field beyond the four known ones, so a longer record is still
            // read through.
            packData.peekField();
        }
    }
}
