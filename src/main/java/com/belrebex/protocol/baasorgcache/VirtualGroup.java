/*
 * Packs a group made of a long id, a String name and a list of VirtualOrg entries into PackData
 * and reads it back. packData writes a count byte of 3, then each field behind its tag byte, and
 * hands every list element to VirtualOrg.packData, which writes its own nested record. unpackData
 * reads in the same order, and size adds the nested element sizes so it equals what packData
 * writes.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VirtualGroup implements PackStruct {
    protected long groupId_;
    protected String groupName_;
    /**
     * May be null; a null list and an empty list are written differently, see packData.
     */
    protected ArrayList<VirtualOrg> subOrgList_;
    
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("groupId");
        names.add("groupName");
        names.add("subOrgList");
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
            
    public ArrayList<VirtualOrg> getSubOrgList(){
        return subOrgList_;
    }
    
    public void setSubOrgList(ArrayList<VirtualOrg> List){
        this.subOrgList_ = List;
    }
            
    public int size(){
        int _PACKSIZE_ = 0;
        // 5 is the count byte, one tag byte each for the id and the name, and two tag bytes for
        // the list field.
        _PACKSIZE_ += 5;    // fixed length
        _PACKSIZE_ += PackData.getSize(groupId_);
        _PACKSIZE_ += PackData.getSize(groupName_);
        // A null list costs one byte, matching the single 0 byte packData writes for it; otherwise
        // the length and every element's own size are added.
        if (subOrgList_ == null) {
            _PACKSIZE_ += 1;
        } else {
            _PACKSIZE_ += PackData.getSize(subOrgList_.size());
            for (int i=0; i<subOrgList_.size(); ++i){
                        _PACKSIZE_ += subOrgList_.get(i).size();
                    }
        }
        return _PACKSIZE_;
    }

    public void packData(PackData packData){
        packData.packByte((byte)3);
        packData.packByte((byte)2);
        packData.packLong(groupId_);
        packData.packByte((byte)3);
        packData.packString(groupName_);
        // The list field is written as two tag bytes, then a length, then the elements in order.
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if (subOrgList_ == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(subOrgList_.size());
            for (int i=0; i<subOrgList_.size(); ++i){
                        subOrgList_.get(i).packData(packData);
                    }
        }
    }

    public void unpackData(PackData packData) throws PackException {
        byte _PACKCOUNT_ = packData.unpackByte();
        if (_PACKCOUNT_ < 3) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.groupId_ = packData.unpackLong();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.groupName_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int len62 = packData.unpackInt();
        // A negative length or one above 10485760 is rejected before any list is allocated.
        if (len62 > 10485760 || len62<0) throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a length of 0 no list is assigned, so a freshly built object keeps subOrgList_ as
        // null.
        if (len62 > 0) this.subOrgList_ = new ArrayList<VirtualOrg>(len62);
        for(int i=0;i<len62;++i) {
            VirtualOrg vec62 = new VirtualOrg();
            // Each VirtualOrg reads its own count byte and fields, so the elements must follow one
            // another exactly as packData wrote them.
            vec62.unpackData(packData);
            this.subOrgList_.add(vec62);
        }

        // ignore remains
        for(int i=3;i<_PACKCOUNT_;++i) {
            packData.peekField();
        }
    }
}
