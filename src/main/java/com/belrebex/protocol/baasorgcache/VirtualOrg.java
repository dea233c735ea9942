/*
 * Carries a long orgId and a String orgName and converts them to and from PackData. packData
 * writes a count byte of 2, then each field behind its tag byte. unpackData reads and type-checks
 * them in that same order. size returns the byte count packData produces, and VirtualGroup relies
 * on it when it sizes its list of these.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VirtualOrg implements PackStruct {
    protected long orgId_;
    protected String orgName_;
    
    /**
     * Field names in the order packData writes them; names, size, packData and unpackData must
     * change together.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("orgId");
        names.add("orgName");
        return names;
    }

    public long getOrgId(){
        return orgId_;
    }
    
    public void setOrgId(long orgId){
        this.orgId_ = orgId;
    }
            
    public String getOrgName(){
        return orgName_;
    }
    
    public void setOrgName(String orgName){
        this.orgName_ = orgName;
    }
            
    
    public int size(){
        int _PACKSIZE_ = 0;
        // 3 is one count byte plus one tag byte for each of the two fields.
        _PACKSIZE_ += 3;    // fixed length
        _PACKSIZE_ += PackData.getSize(orgId_);
        _PACKSIZE_ += PackData.getSize(orgName_);
        return _PACKSIZE_;
    }

    public void packData(PackData packData){
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        packData.packLong(orgId_);
        packData.packByte((byte)3);
        packData.packString(orgName_);
    }

    public void unpackData(PackData packData) throws PackException {
        byte _PACKCOUNT_ = packData.unpackByte();
        // A count below 2 fails before any member is set; a higher count is accepted.
        if (_PACKCOUNT_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.orgId_ = packData.unpackLong();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.orgName_ = packData.unpackString();

        // ignore remains
        for(int i=2;i<_PACKCOUNT_;++i) {
            // Called once for each field beyond the two known ones, so a longer record is still
            // read through.
            packData.peekField();
        }
    }
}
