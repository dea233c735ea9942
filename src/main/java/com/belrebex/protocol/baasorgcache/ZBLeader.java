/*
 * Packs a leader entry made of a String title, an int sequence and a list of ZBUserProfileExt
 * members into PackData and reads it back. The fields travel in the order title, sequence, member
 * list, each behind a tag byte, after a leading count byte of 3. Each member writes and reads its
 * own nested record. size adds those nested sizes, so it matches the byte count of packData.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZBLeader implements PackStruct {
    protected String title_;
    protected int sequence_;
    /**
     * May be null; a null list is packed as one 0 byte and adds 1 to size.
     */
    protected ArrayList<ZBUserProfileExt> memberList_;
    
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("title");
        names.add("sequence");
        names.add("memberList");
        return names;
    }

    public String getTitle(){
        return title_;
    }
    
    public void setTitle(String title){
        this.title_ = title;
    }
            
    public int getSequence(){
        return sequence_;
    }
    
    public void setSequence(int sequence){
        this.sequence_ = sequence;
    }
            
    public ArrayList<ZBUserProfileExt> getMemberList(){
        return memberList_;
    }
    
    public void setMemberList(ArrayList<ZBUserProfileExt> List){
        this.memberList_ = List;
    }
            
    public int size(){
        int _PACKSIZE_ = 0;
        // 5 is the count byte, one tag byte each for title and sequence, and two tag bytes for the
        // member list.
        _PACKSIZE_ += 5;    // fixed length
        _PACKSIZE_ += PackData.getSize(title_);
        _PACKSIZE_ += PackData.getSize(sequence_);
        if (memberList_ == null) {
            _PACKSIZE_ += 1;
        } else {
            // The length of a non-null list is sized separately from the elements; each element
            // then adds its own size.
            _PACKSIZE_ += PackData.getSize(memberList_.size());
            for (int i=0; i<memberList_.size(); ++i){
                        _PACKSIZE_ += memberList_.get(i).size();
                    }
        }
        return _PACKSIZE_;
    }

    public void packData(PackData packData){
        packData.packByte((byte)3);
        packData.packByte((byte)3);
        packData.packString(title_);
        packData.packByte((byte)2);
        packData.packInt(sequence_);
        // The member list is written last, as two tag bytes, a length and then each member's own
        // record.
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if (memberList_ == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(memberList_.size());
            for (int i=0; i<memberList_.size(); ++i){
                        memberList_.get(i).packData(packData);
                    }
        }
    }

    public void unpackData(PackData packData) throws PackException {
        byte _PACKCOUNT_ = packData.unpackByte();
        // At least the three known fields must be present; a higher count is allowed, and the
        // extra fields are stepped over at the end.
        if (_PACKCOUNT_ < 3) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.title_ = packData.unpackString();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.sequence_ = packData.unpackInt();

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int len70 = packData.unpackInt();
        // A negative length or one above 10485760 is rejected before any list is allocated.
        if (len70 > 10485760 || len70<0) throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a length of 0 no list is assigned, so a freshly built object keeps memberList_ as
        // null.
        if (len70 > 0) this.memberList_ = new ArrayList<ZBUserProfileExt>(len70);
        for(int i=0;i<len70;++i) {
            ZBUserProfileExt vec70 = new ZBUserProfileExt();
            // Each member consumes its own nested record, so the next member starts right after
            // it.
            vec70.unpackData(packData);
            this.memberList_.add(vec70);
        }

        // ignore remains
        for(int i=3;i<_PACKCOUNT_;++i) {
            packData.peekField();
        }
    }
}
