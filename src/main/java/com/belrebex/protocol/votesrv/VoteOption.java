/*
 * Holds one vote option, with its id, name, image link and voter list, and converts it to and from
 * the PackData binary format in the same tag-prefixed layout as the other vote structs. packData
 * writes a count byte and four tagged fields, with each VoteUser writing itself; unpackData reads
 * them back in that order, and size predicts the output length. packData, unpackData and names()
 * share one field order.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VoteOption implements PackStruct {
    protected int       optionId_;
    protected String    name_;
    /**
     * Starts as an empty string, unlike name_, which stays null until it is set or unpacked.
     */
    protected String    imgUrl_    = "";
    protected ArrayList<VoteUser> voters_;

    public VoteOption() {
    }

    /**
     * For a list of three voters, the result is the sizes of the id, name and link, plus the
     * encoded count 3, plus the three VoteUser sizes, plus 6 bytes of overhead: 1 count byte, 4
     * field tags and 1 element tag.
     */
    public int size() {
        int len_ = 0;
        len_ += PackData.getSize(optionId_);
        len_ += PackData.getSize(name_);
        len_ += PackData.getSize(imgUrl_);
        if (voters_ == null)
            len_ += 1;
        else {
            len_ += PackData.getSize(voters_.size());
            for (int i = 0; i < voters_.size(); i++)
                len_ += voters_.get(i).size();
        }
        // field count byte, one type tag per field and one element tag per array
        len_ += 6;
        return len_;
    }

    // Type tags: 2 number, 3 string, 4 array, 6 struct; 0 marks a null array
    public void packData(PackData pd) {
        int me_len = 4;
        pd.packByte((byte)me_len);
        pd.packByte((byte)2);
        pd.packInt(optionId_);
        pd.packByte((byte)3);
        pd.packString(name_);
        pd.packByte((byte)3);
        pd.packString(imgUrl_);
        pd.packByte((byte)4);
        // Element tag for the voters array, written before either the count or the zero byte that
        // marks a null list.
        pd.packByte((byte)6);
        if (voters_ == null) {
            pd.packByte((byte)0);
        }
        else {
            pd.packInt(voters_.size());
            for (int i = 0; i < voters_.size(); i++)
                voters_.get(i).packData(pd);
        } 
    }

    public void unpackData(PackData pd) throws PackException {
        int field_num = 4;
        // Fewer than four fields fails with code 3; extra trailing fields are read past at the
        // end.
        int me_len = pd.unpackByte(); if (me_len < field_num) throw new PackException(3, "PACK_LENGTH_ERROR");

        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)2))
            optionId_ = pd.unpackInt();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
            name_ = pd.unpackString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)3))
            imgUrl_ = pd.unpackString();
        else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte)4)) {
            int size_ = pd.unpackInt();
            // Uses the same bounds as the other arrays: a count that is negative or above 10485760
            // throws before any allocation, and a count of 0 leaves voters_ as it was.
            if (size_ > 10485760 || size_ < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            if (size_ > 0) voters_ = new ArrayList<VoteUser>(size_);
            for (int i = 0; i < size_; i++) {
                VoteUser it = new VoteUser();
                it.unpackData(pd);
                voters_.add(it);
            } 
        } else throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // skip fields added by newer protocol versions
        for (int i = field_num; i < me_len; i++) {
            pd.peekField();
        }

    }

    public int getOptionId() {
        return this.optionId_;
    }
    
    public void setOptionId(int optionId) {
        this.optionId_ = optionId;
    }
    
    public String getName() {
        return this.name_;
    }
    
    public void setName(String name) {
        this.name_ = name;
    }
    
    public String getImgUrl() {
        return this.imgUrl_;
    }
    
    public void setImgUrl(String imgUrl) {
        this.imgUrl_ = imgUrl;
    }
    
    public ArrayList<VoteUser> getVoters() {
        return this.voters_;
    }
    
    public void setVoters(ArrayList<VoteUser> voters) {
        this.voters_ = voters;
    }

    public static ArrayList<String> names() {
        ArrayList<String> ns = new ArrayList<String>(4);
        ns.add("optionId");
        ns.add("name");
        ns.add("imgUrl");
        ns.add("voters");
        return ns;
    }

}
