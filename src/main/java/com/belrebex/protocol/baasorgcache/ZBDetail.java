/*
 * Holds a list of BaasDepartmentInfo and a list of ZBLeader and converts them to and from
 * PackData. packData writes a count byte of 2, then each list as two tag bytes, a length and its
 * elements, delegating each element to its own packData. unpackData reads the lists back in the
 * same order, and size sums the tags, lengths and element sizes. The department list always comes
 * first, so the two list blocks must keep the same order on both sides.
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ZBDetail implements PackStruct {
    /**
     * Either list may be null; for a null list packData writes a single 0 byte instead of a
     * length.
     */
    protected ArrayList<BaasDepartmentInfo> subDeptList_;
    protected ArrayList<ZBLeader> zbLeaderList_;
    
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("subDeptList");
        names.add("zbLeaderList");
        return names;
    }

    public ArrayList<BaasDepartmentInfo> getSubDeptList(){
        return subDeptList_;
    }
    
    public void setSubDeptList(ArrayList<BaasDepartmentInfo> List){
        this.subDeptList_ = List;
    }
            
    public ArrayList<ZBLeader> getZbLeaderList(){
        return zbLeaderList_;
    }
    
    public void setZbLeaderList(ArrayList<ZBLeader> List){
        this.zbLeaderList_ = List;
    }
            
    public int size(){
        int _PACKSIZE_ = 0;
        // 5 is the count byte plus two tag bytes for each of the two list fields.
        _PACKSIZE_ += 5;    // fixed length
        // Example: with both lists null the total is 5 + 1 + 1 = 7, the same seven bytes packData
        // writes: count, two tags and 0, two tags and 0.
        if (subDeptList_ == null) {
            _PACKSIZE_ += 1;
        } else {
            _PACKSIZE_ += PackData.getSize(subDeptList_.size());
            for (int i=0; i<subDeptList_.size(); ++i){
                        _PACKSIZE_ += subDeptList_.get(i).size();
                    }
        }
        if (zbLeaderList_ == null) {
            _PACKSIZE_ += 1;
        } else {
            // A non-null list adds the size of its length plus each ZBLeader's own size, which in
            // turn includes its members.
            _PACKSIZE_ += PackData.getSize(zbLeaderList_.size());
            for (int i=0; i<zbLeaderList_.size(); ++i){
                        _PACKSIZE_ += zbLeaderList_.get(i).size();
                    }
        }
        return _PACKSIZE_;
    }

    public void packData(PackData packData){
        packData.packByte((byte)2);
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if (subDeptList_ == null) {
            packData.packByte((byte)0);
        } else {
            // A length is written even for an empty list, which differs from the single 0 byte
            // written for null.
            packData.packInt(subDeptList_.size());
            for (int i=0; i<subDeptList_.size(); ++i){
                        subDeptList_.get(i).packData(packData);
                    }
        }
        packData.packByte((byte)4);
        packData.packByte((byte)6);
        if (zbLeaderList_ == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt(zbLeaderList_.size());
            for (int i=0; i<zbLeaderList_.size(); ++i){
                        zbLeaderList_.get(i).packData(packData);
                    }
        }
    }

    public void unpackData(PackData packData) throws PackException {
        byte _PACKCOUNT_ = packData.unpackByte();
        if (_PACKCOUNT_ < 2) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int len25 = packData.unpackInt();
        // A negative length or one above 10485760 is rejected before any list is allocated.
        if (len25 > 10485760 || len25<0) throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a length of 0 no list is assigned, so a freshly built object keeps subDeptList_ as
        // null.
        if (len25 > 0) this.subDeptList_ = new ArrayList<BaasDepartmentInfo>(len25);
        for(int i=0;i<len25;++i) {
            BaasDepartmentInfo vec25 = new BaasDepartmentInfo();
            // Each department record reads its own fields, so the leader list starts right after
            // the last of them.
            vec25.unpackData(packData);
            this.subDeptList_.add(vec25);
        }

        if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The leader list is read only after the whole department list, mirroring the order in
        // packData.
        int len26 = packData.unpackInt();
        if (len26 > 10485760 || len26<0) throw new PackException(3, "PACK_LENGTH_ERROR");
        if (len26 > 0) this.zbLeaderList_ = new ArrayList<ZBLeader>(len26);
        for(int i=0;i<len26;++i) {
            ZBLeader vec26 = new ZBLeader();
            vec26.unpackData(packData);
            this.zbLeaderList_.add(vec26);
        }

        // ignore remains
        for(int i=2;i<_PACKCOUNT_;++i) {
            packData.peekField();
        }
    }
}
