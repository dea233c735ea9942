/*
 * Carries a long Uid and a String name and converts them to and from the PackData wire form.
 * packData writes a field-count byte, then a tag byte before each field. unpackData reads the same
 * sequence back and checks each tag with matchType. size predicts how many bytes packData will
 * write.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ReportLeader implements PackStruct {
    protected long Uid_;
    protected String name_;
    
    /**
     * Field names in the same order packData writes the fields; adding a field means changing this
     * list, size, packData and unpackData together.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("Uid");
        names.add("name");
        return names;
    }

    public long getUid(){
        return Uid_;
    }
    
    public void setUid(long Uid){
        this.Uid_ = Uid;
    }
            
    public String getName(){
        return name_;
    }
    
    public void setName(String name){
        this.name_ = name;
    }
            
    
    public int size(){
        int _PACKSIZE_ = 0;
        // 3 is one count byte plus one tag byte for each of the two fields.
        _PACKSIZE_ += 3;    // fixed length
        _PACKSIZE_ += PackData.getSize(Uid_);
        _PACKSIZE_ += PackData.getSize(name_);
        return _PACKSIZE_;
    }

    public void packData(PackData packData){
        packData.packByte((byte)2);
        packData.packByte((byte)2);
        packData.packLong(Uid_);
        packData.packByte((byte)3);
        packData.packString(name_);
    }

    public void unpackData(PackData packData) throws PackException {
        byte _PACKCOUNT_ = packData.unpackByte();
        // A count below 2 cannot fill both members, so reading stops before either is set; a count
        // above 2 is accepted and the extras are stepped over at the end.
        if (_PACKCOUNT_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.Uid_ = packData.unpackLong();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.name_ = packData.unpackString();

        // ignore remains
        for(int i=2;i<_PACKCOUNT_;++i) {
            // Called once for each field beyond the two known ones.
            packData.peekField();
        }
    }
}
