/*
 * Holds the full detail of one vote and converts it to and from the PackData binary format.
 * packData writes a field-count byte, then each of the ten fields as a type tag followed by its
 * value; nested VoteParam, SimpVoteOption and VoteUser values write themselves through their own
 * packData. unpackData reads the same fields in the same order and checks every tag, and size
 * predicts the byte count packData will produce. Those three methods and names() share one field
 * order, so a new field has to go in the same place in all four, and the count constants must rise
 * with it.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VoteDetail implements PackStruct {
    protected long        voteId_;
    /**
     * Created up front because size and packData call into it with no null check; it must still be
     * non-null when either runs after setVoteParam.
     */
    protected VoteParam   voteParam_	    = new VoteParam();
    /**
     * Stays null until it is set or a non-empty array is unpacked; a null list is packed as a
     * single zero byte in place of a count.
     */
    protected ArrayList<SimpVoteOption> options_;
    protected VoteUser    creator_  = new VoteUser();
    protected int         voteStatus_;
    protected int         userStatus_;
    protected long        attenderCounts_;
    protected long        voterCounts_;
    protected int         optType_;
    /**
     * Handles null the same way as options_, but holds plain ints that share the array's single
     * number tag and carry no tag of their own.
     */
    protected ArrayList<Integer> myOptions_;

    public VoteDetail() {
    }

    /**
     * Sums the encoded size of each value plus a fixed overhead, step for step with packData. For
     * a null list it counts the one zero byte packData writes; otherwise it counts the encoded
     * count and every element.
     */
    public int size() {
        int len_ = 0;
        len_ += PackData.getSize(voteId_);
        len_ += voteParam_.size();
        if (options_ == null)
            len_ += 1;
        else {
            len_ += PackData.getSize(options_.size());
            for (int i = 0; i < options_.size(); i++)
                len_ += options_.get(i).size();
        }
        len_ += creator_.size();
        len_ += PackData.getSize(voteStatus_);
        len_ += PackData.getSize(userStatus_);
        len_ += PackData.getSize(attenderCounts_);
        len_ += PackData.getSize(voterCounts_);
        len_ += PackData.getSize(optType_);
        if (myOptions_ == null)
            len_ += 1;
        else {
            len_ += PackData.getSize(myOptions_.size());
            for (int i = 0; i < myOptions_.size(); i++)
                len_ += PackData.getSize(myOptions_.get(i));
        }
        // field count byte, one type tag per field and one element tag per array
        len_ += 13;
        // With ten fields and two arrays the constant is 1 + 10 + 2 = 13, so it has to change
        // whenever a field or an array is added.
        return len_;
    }

    // Type tags: 2 number, 4 array, 6 struct; 0 marks a null array
    public void packData(PackData pd) {
        // The count written first lets a reader that knows fewer fields skip the rest; it must
        // equal the number of fields packed below.
        int me_len = 10;
        pd.packByte((byte)me_len);
        pd.packByte((byte)2);
        pd.packLong(voteId_);
        pd.packByte((byte)6);
        voteParam_.packData(pd);
        pd.packByte((byte)4);
        // This element tag is written even when the array is null, so the bytes before the count
        // or zero marker never change.
        pd.packByte((byte)6);
        if (options_ == null) {
            pd.packByte((byte)0);
        }
        else {
            pd.packInt(options_.size());
            for (int i = 0; i < options_.size(); i++)
                options_.get(i).packData(pd);
        }
        pd.packByte((byte)6);
        creator_.packData(pd);
        pd.packByte((byte)2);
        pd.packInt(voteStatus_);
        pd.packByte((byte)2);
        pd.packInt(userStatus_);
        pd.packByte((byte)2);
        pd.packLong(attenderCounts_);
        pd.packByte((byte)2);
        pd.packLong(voterCounts_);
        pd.packByte((byte)2);
        pd.packInt(optType_);
        pd.packByte((byte)4);
        pd.packByte((byte)2);
        if (myOptions_ == null) {
            pd.packByte((byte)0);
        }
        else {
            pd.packInt(myOptions_.size());
            for (int i = 0; i < myOptions_.size(); i++)
                pd.packInt(myOptions_.get(i));
        } 
    }

    /**
     * Reads the fields in packing order and throws PackException on a short field count or a bad
     * array length (code 3) or on any tag that does not match (code 5). A throw leaves the fields
     * read so far already overwritten.
     */
    public void unpackData(PackData pd) throws PackException {
        int field_num = 10;
        // A sender that packed fewer than ten fields is rejected; a sender that packed more is
        // accepted, and the extra fields are read past at the end.
        int me_len = pd.unpackByte(); if (me_len < field_num) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            voteId_ = pd.unpackLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
            // Recreated if a setter left it null, so unpacking works even after
            // setVoteParam(null).
            if (voteParam_ == null) voteParam_ = new VoteParam();
            voteParam_.unpackData(pd);
        } else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
            int size_ = pd.unpackInt();
            // Rejects negative counts and counts above 10485760 before any allocation, so a
            // corrupt count cannot size a huge list.
            if (size_ > 10485760 || size_ < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            // A count of 0 creates no list, so options_ keeps whatever it held before; on a fresh
            // object it stays null.
            if (size_ > 0) options_ = new ArrayList<SimpVoteOption>(size_);
            for (int i = 0; i < size_; i++) {
                SimpVoteOption it = new SimpVoteOption();
                it.unpackData(pd);
                options_.add(it);
            } 
        } else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
            if (creator_ == null) creator_ = new VoteUser();
            creator_.unpackData(pd);
        } else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            voteStatus_ = pd.unpackInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            userStatus_ = pd.unpackInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            attenderCounts_ = pd.unpackLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            voterCounts_ = pd.unpackLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            optType_ = pd.unpackInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
            int size_ = pd.unpackInt();
            if (size_ > 10485760 || size_ < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            // Uses the same bounds and the same zero-count handling as options_ above.
            if (size_ > 0) myOptions_ = new ArrayList<Integer>(size_);
            for (int i = 0; i < size_; i++) {
                Integer it = new Integer(pd.unpackInt());
                myOptions_.add(it);
            } 
        } else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // skip fields added by newer protocol versions
        for (int i = field_num; i < me_len; i++) {
            pd.peekField();
        }

    }

    public long getVoteId() {
        return this.voteId_;
    }
    
    public void setVoteId(long voteId) {
        this.voteId_ = voteId;
    }
    
    public VoteParam getVoteParam(){
    	return this.voteParam_;
    }
    
    public void setVoteParam(VoteParam voteParam){
    	this.voteParam_ = voteParam;
    }
    
    public ArrayList<SimpVoteOption> getOptions() {
        return this.options_;
    }
    
    public void setOptions(ArrayList<SimpVoteOption> options) {
        this.options_ = options;
    }
    
    public VoteUser getCreator() {
        return this.creator_;
    }
    
    public void setCreator(VoteUser creator) {
        this.creator_ = creator;
    }
    
    public int getVoteStatus() {
        return this.voteStatus_;
    }
    
    public void setVoteStatus(int voteStatus) {
        this.voteStatus_ = voteStatus;
    }
    
    public int getUserStatus() {
        return this.userStatus_;
    }
    
    public void setUserStatus(int userStatus) {
        this.userStatus_ = userStatus;
    }
    
    public long getAttenderCounts() {
        return this.attenderCounts_;
    }
    
    public void setAttenderCounts(long attenderCounts) {
        this.attenderCounts_ = attenderCounts;
    }
    
    public long getVoterCounts() {
        return this.voterCounts_;
    }
    
    public void setVoterCounts(long voterCounts) {
        this.voterCounts_ = voterCounts;
    }
    
    public int getOptType() {
        return this.optType_;
    }
    
    public void setOptType(int optType) {
        this.optType_ = optType;
    }
    
    public ArrayList<Integer> getMyOptions() {
        return this.myOptions_;
    }
    
    public void setMyOptions(ArrayList<Integer> myOptions) {
        this.myOptions_ = myOptions;
    }

    /**
     * Returns the field names in the exact order packData writes them; for example, index 2 is
     * options, the third field on the wire. Keep this list in step whenever fields change.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ns = new ArrayList<String>(10);
        ns.add("voteId");
        ns.add("voteParam");
        ns.add("options");
        ns.add("creator");
        ns.add("voteStatus");
        ns.add("userStatus");
        ns.add("attenderCounts");
        ns.add("voterCounts");
        ns.add("optType");
        ns.add("myOptions");
        return ns;
    }

}
