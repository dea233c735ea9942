/*
 * Holds a shorter summary of a vote and converts it to and from the PackData binary format. Its
 * eight fields are VoteDetail's first six, in the same order, followed by voterCounts and optType;
 * attenderCounts and myOptions are left out, so the two layouts match only up to userStatus.
 * packData writes a count byte and then each field as a type tag plus value, with nested structs
 * writing themselves. unpackData reads in the same order and checks each tag, size predicts the
 * byte count, and names() lists the same order.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VoteOutline implements PackStruct {
    protected long        voteId_;
    /**
     * Allocated in the constructor because size and packData use it directly; it and creator_ must
     * be non-null whenever either method runs.
     */
    protected VoteParam   voteParam_;
    protected ArrayList<SimpVoteOption> options_;
    protected VoteUser    creator_;
    protected int         voteStatus_;
    protected int         userStatus_;
    protected long        voterCounts_;
    protected int         optType_;

    public VoteOutline() {
        this.voteParam_ = new VoteParam();
        this.creator_ = new VoteUser();
    }

    /**
     * Follows packData step by step: a null options_ counts as one zero byte, otherwise the
     * encoded count plus every element. The constant 10 is 1 count byte, 8 field tags and 1
     * element tag.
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
        len_ += PackData.getSize(voterCounts_);
        len_ += PackData.getSize(optType_);
        // field count byte, one type tag per field and one element tag per array
        len_ += 10;
        return len_;
    }

    // Type tags: 2 number, 4 array, 6 struct; 0 marks a null array
    public void packData(PackData pd) {
        // Must equal the eight fields written below; a reader that expects fewer fields skips the
        // extras, and one that expects more rejects the data.
        int me_len = 8;
        pd.packByte((byte)me_len);
        pd.packByte((byte)2);
        pd.packLong(voteId_);
        pd.packByte((byte)6);
        voteParam_.packData(pd);
        pd.packByte((byte)4);
        // Element tag marking each options entry as a struct; the entries then follow with no tags
        // of their own.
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
        // voterCounts_ is a long and goes through packLong, while the status and type fields use
        // packInt; unpackData must read each one with the matching width.
        pd.packLong(voterCounts_);
        pd.packByte((byte)2);
        pd.packInt(optType_);
    }

    /**
     * A PackException for a short count or a bad array length (code 3), or for a wrong tag (code
     * 5), can leave earlier fields already overwritten.
     */
    public void unpackData(PackData pd) throws PackException {
        int field_num = 8;
        int me_len = pd.unpackByte(); if (me_len < field_num) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            voteId_ = pd.unpackLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)6)) {
            // Recreated when a setter left it null, so unpacking still fills it.
            if (voteParam_ == null) voteParam_ = new VoteParam();
            voteParam_.unpackData(pd);
        } else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
            int size_ = pd.unpackInt();
            // Rejects negative counts and caps the count at 10485760 before allocating; a count of
            // 0 creates no list and leaves options_ unchanged.
            if (size_ > 10485760 || size_ < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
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
            voterCounts_ = pd.unpackLong();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            optType_ = pd.unpackInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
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
    
    public VoteParam getVoteParam() {
        return this.voteParam_;
    }
    
    public void setVoteParam(VoteParam voteParam) {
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

    /**
     * Returns the names in wire order, so index 6 is voterCounts here but attenderCounts in
     * VoteDetail.names().
     */
    public static ArrayList<String> names() {
        ArrayList<String> ns = new ArrayList<String>(8);
        ns.add("voteId");
        ns.add("voteParam");
        ns.add("options");
        ns.add("creator");
        ns.add("voteStatus");
        ns.add("userStatus");
        ns.add("voterCounts");
        ns.add("optType");
        return ns;
    }

}
