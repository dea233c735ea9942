/*
 * Carries a user id, an organization id and a version, all longs, and encodes them as a
 * three-field PackData struct. The wire order is uid, orgId, version, which differs from the order
 * the fields are declared in. packData, unpackData and names() all follow the wire order, so a new
 * field must be appended at the end of all three.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class OrgUid implements PackStruct {
    protected long orgId_;
    protected long uid_;
    protected long version_;

    public long getUid() {
        return this.uid_;
    }

    public void setUid(long uid) {
        this.uid_ = uid;
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public long getVersion() {
        return this.version_;
    }

    public void setVersion(long version) {
        this.version_ = version;
    }

    public int size() {
        // The constant 4 covers the count byte and the three tag bytes, and each long adds its own
        // encoded size.
        return 4 + ((PackData.getSize(this.uid_) + PackData.getSize(this.orgId_)) + PackData.getSize(this.version_));
    }

    public void packData(PackData pd) {
        // field count, then a type byte before each field
        pd.packByte((byte) 3);
        pd.packByte((byte) 2);
        pd.packLong(this.uid_);
        pd.packByte((byte) 2);
        pd.packLong(this.orgId_);
        pd.packByte((byte) 2);
        pd.packLong(this.version_);
    }

    public void unpackData(PackData pd) throws PackException {
        byte num = pd.unpackByte();
        // A count below 3 means a required long is missing, so decoding stops with a length error
        // before any field is read.
        if (num < (byte) 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else if (PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2)) {
            this.uid_ = pd.unpackLong();
            if (PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2)) {
                this.orgId_ = pd.unpackLong();
                if (PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2)) {
                    this.version_ = pd.unpackLong();
                    // Each field beyond the three known ones is handed to peekField.
                    int i = 3;
                    while (i < num) {
                        pd.peekField();
                        i++;
                    }
                    return;
                }
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
    }

    public static ArrayList<String> names() {
        // A fresh list is built on each call, so a caller can modify it without affecting other
        // callers.
        ArrayList<String> names = new ArrayList(3);
        names.add("uid");
        names.add("org_id");
        names.add("version");
        return names;
    }
}
