/*
 * Holds an organisation's id and name and converts them to and from the pack format, as a
 * field-count byte of 2, then a tag and value for each field. size() must add up the same bytes
 * packData writes, and unpackData checks each tag and then skips any extra fields a longer layout
 * sends.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOrg implements PackStruct {
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("orgId");
        names.add("orgName");
        return names;
    }
    protected long orgId_;
    protected String orgName_;

    public long getOrgId() {
        return orgId_;
    }
    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }
    public String getOrgName() {
        return orgName_;
    }
    public void setOrgName(String orgName) {
        orgName_ = orgName;
    }
    @Override
    public int size() {
        int size = 0;

        size += 1; // CNODE_FIELD_COUNT

        size += 1; // CNODE_TYPE
        size += PackData.getSize(orgId_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(orgName_);

        return size;
    }

    @Override
    public void packData(PackData packData) {
        byte fieldCount = (byte)2;

        packData.packByte((byte)fieldCount); // CNODE_FIELD_COUNT

        packData.packByte((byte)2); // CNODE_TYPE
        packData.packLong(orgId_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(orgName_);

    }

    @Override
    public void unpackData(PackData packData) throws PackException {
        byte fieldStructSize = packData.unpackByte();
        // Both fields are required, so a header below 2 fails with code 3 before anything else is
        // read.
        if (fieldStructSize < 2)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");

        byte baseType;

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)2))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        orgId_ = packData.unpackLong();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        orgName_ = packData.unpackString();

        int unpackCount = 2;

        // With a header of 4, the two known fields are read and peekField skips the other two, so
        // the stream is left at the next struct.
        for (; unpackCount < fieldStructSize; unpackCount++) {
            packData.peekField();
        }
    }
}
