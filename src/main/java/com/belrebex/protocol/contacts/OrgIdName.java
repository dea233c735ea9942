/*
 * Holds an organization id and name and converts them to and from a two-field PackData struct.
 * packData writes tag 2 with the long id, then tag 3 with the string name. unpackData reads them
 * in the same order and checks each tag with matchType, so it, packData and size() must change
 * together.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgIdName implements PackStruct {
    protected long orgId_;
    protected String orgName_;

    public long getOrgId() {
        return this.orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getOrgName() {
        return this.orgName_;
    }

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    public int size() {
        // The constant 3 covers the count byte plus one tag byte per field; each value then adds
        // its own encoded size.
        return 3 + PackData.getSize(this.orgId_) + PackData.getSize(this.orgName_);
    }

    public void packData(PackData pd) {
        // field count, then a type byte before each field
        pd.packByte((byte) 2);
        pd.packByte((byte) 2);
        pd.packLong(this.orgId_);
        pd.packByte((byte) 3);
        pd.packString(this.orgName_);
    }

    public void unpackData(PackData pd) throws PackException {
        byte num = pd.unpackByte();
        // Fewer than two fields cannot fill this struct, so the count is rejected before any field
        // is read.
        if (num < (byte) 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else if (PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2)) {
            this.orgId_ = pd.unpackLong();
            if (PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3)) {
                this.orgName_ = pd.unpackString();
                // Fields past the two known ones are handed to peekField one at a time, so a
                // sender with extra fields still decodes.
                int i = 2;
                while (i < num) {
                    pd.peekField();
                    i++;
                }
                return;
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList(2);
        names.add("orgId");
        names.add("orgName");
        return names;
    }
}
