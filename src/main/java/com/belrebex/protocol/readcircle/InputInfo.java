/*
 * Holds the save request as seven fields, serialized in the fixed order that names() also lists.
 * size computes the exact byte count packData writes, and CircleServiceClient uses it to allocate
 * the request buffer, so any change to one must be matched in the other. unpackData reads the same
 * layout back and checks each field's type code. It rejects a struct declaring fewer than seven
 * fields and calls peekField for each field declared beyond them.
 */
package com.belrebex.protocol.readcircle;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class InputInfo implements PackStruct {
    protected String orgName_;
    protected String userName_;
    protected String phoneType_;
    protected String sourceType_;
    protected ArrayList<String> picUrlList_;
    protected long orgId_ = 0L;
    protected String uid_;

    /**
     * Lists the field names in the same order that packData writes and unpackData reads them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> keys = new ArrayList<String>(7);
        keys.add("orgName");
        keys.add("userName");
        keys.add("phoneType");
        keys.add("sourceType");
        keys.add("picUrlList");
        keys.add("orgId");
        keys.add("uid");
        return keys;
    }

    public String getOrgName() {
        return orgName_;
    }

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    public String getUserName() {
        return userName_;
    }

    public void setUserName(String userName) {
        this.userName_ = userName;
    }

    public String getPhoneType() {
        return phoneType_;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType_ = phoneType;
    }

    public String getSourceType() {
        return sourceType_;
    }

    public void setSourceType(String sourceType) {
        this.sourceType_ = sourceType;
    }

    public ArrayList<String> getPicUrlList() {
        return picUrlList_;
    }

    public void setPicUrlList(ArrayList<String> picUrlList) {
        this.picUrlList_ = picUrlList;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    // PackStruct Methods

    @Override
    public int size() {
        // Counts one count byte, one type byte for each of the seven fields, and one element-type
        // byte for the list: 1 + 7 + 1 = 9.
        int len = 7 + 2;
        len += PackData.getSize(orgName_);
        len += PackData.getSize(userName_);
        len += PackData.getSize(phoneType_);
        len += PackData.getSize(sourceType_);
        // packData writes a null list as a single zero byte, so it counts 1 here.
        if (picUrlList_ == null) {
            ++len;
        } else {
            // Otherwise counts the packed size of the element count plus each element's packed
            // string size.
            len += PackData.getSize(picUrlList_.size());
            String item;
            for (int i = 0; i < picUrlList_.size(); ++i) {
                item = picUrlList_.get(i);
                len += PackData.getSize(item);
            }
        }
        len += PackData.getSize(orgId_);
        len += PackData.getSize(uid_);

        return len;
    }

    @Override
    public void packData(PackData packer) {
        // Writes the field count, then each field as a type code followed by its value: 3 before
        // strings, 4 before the list, 2 before the number.
        packer.packByte((byte) 7);
        packer.packByte((byte) 3);
        packer.packString(orgName_);
        packer.packByte((byte) 3);
        packer.packString(userName_);
        packer.packByte((byte) 3);
        packer.packString(phoneType_);
        packer.packByte((byte) 3);
        packer.packString(sourceType_);
        // Writes the list code, then the element type code 3, then either a zero byte for null or
        // the count and each string.
        packer.packByte((byte) 4);
        packer.packByte((byte) 3);
        if (picUrlList_ == null)
            packer.packByte((byte) 0);
        else {
            packer.packInt(picUrlList_.size());
            String item;
            for (int i = 0; i < picUrlList_.size(); ++i) {
                item = picUrlList_.get(i);
                packer.packString(item);
            }
        }
        packer.packByte((byte) 2);
        packer.packLong(orgId_);
        packer.packByte((byte) 3);
        packer.packString(uid_);
    }

    @Override
    public void unpackData(PackData unpacker) throws PackException {
        String item;
        int i;
        byte vsize = unpacker.unpackByte();
        byte fsize = 7;
        // Fewer than seven declared fields is a length error; more are accepted and handled by the
        // loop at the end.
        if (vsize < fsize)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        byte type;
        type = unpacker.unpackFieldType().baseType_;
        if (!PackData.matchType(type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgName_ = unpacker.unpackString();
        type = unpacker.unpackFieldType().baseType_;
        if (!PackData.matchType(type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        userName_ = unpacker.unpackString();
        type = unpacker.unpackFieldType().baseType_;
        if (!PackData.matchType(type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        phoneType_ = unpacker.unpackString();
        type = unpacker.unpackFieldType().baseType_;
        if (!PackData.matchType(type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        sourceType_ = unpacker.unpackString();
        type = unpacker.unpackFieldType().baseType_;
        if (!PackData.matchType(type, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int ___length_picUrlList = unpacker.unpackInt();
        // Bounds the element count to 0..10485760 before the list is sized from it.
        if (___length_picUrlList > 10 * 1024 * 1024 || ___length_picUrlList < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Only a positive count allocates, and the list is sized to the count. A zero count leaves
        // picUrlList_ unassigned, so on a new object it stays null.
        if (___length_picUrlList > 0) {
            picUrlList_ = new ArrayList<String>(___length_picUrlList);
        } // not serialized as null
        for (int ___i = 0; ___i < ___length_picUrlList; ++___i) {
            item = unpacker.unpackString();
            picUrlList_.add(item);
        }
        type = unpacker.unpackFieldType().baseType_;
        if (!PackData.matchType(type, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Type code 2 here carries the 64-bit orgId; this package writes the same code before int
        // values.
        orgId_ = unpacker.unpackLong();
        type = unpacker.unpackFieldType().baseType_;
        if (!PackData.matchType(type, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = unpacker.unpackString();

        // With vsize 9 this calls peekField twice, once for each field declared beyond the seven
        // known ones.
        for (i = fsize; i < vsize; ++i)
            unpacker.peekField();
    }
}
