/*
 * Holds an organisation's open record (id, name, begin and end times, contact fields and the
 * operator's uid, name and time) and converts it to and from the pack format. packData writes a
 * field-count byte, then a tag and value per field in the order names() lists; size() predicts
 * those bytes and must follow the same branch. operTime is the only optional field: a value of 0
 * is not written, which gives an eight-field message, and unpackData accepts eight fields or more,
 * reads operTime only when the header shows it, and skips any further fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentOrgOpen implements PackStruct {
    /**
     * Returns a new list on each call with the nine names in packing order, the optional operTime
     * last.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(9);
        names.add("orgId");
        names.add("orgName");
        names.add("beginTime");
        names.add("endTime");
        names.add("linkman");
        names.add("linkmobile");
        names.add("operUid");
        names.add("operName");
        names.add("operTime");
        return names;
    }
    protected long orgId_;
    protected String orgName_;
    protected long beginTime_;
    protected long endTime_;
    protected String linkman_;
    protected String linkmobile_;
    protected String operUid_;
    protected String operName_;
    /**
     * Zero means no operTime: packData leaves the field out and writes a count of 8, so a zero
     * time never appears on the wire.
     */
    protected long operTime_ = 0;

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
    public long getBeginTime() {
        return beginTime_;
    }
    public void setBeginTime(long beginTime) {
        beginTime_ = beginTime;
    }
    public long getEndTime() {
        return endTime_;
    }
    public void setEndTime(long endTime) {
        endTime_ = endTime;
    }
    public String getLinkman() {
        return linkman_;
    }
    public void setLinkman(String linkman) {
        linkman_ = linkman;
    }
    public String getLinkmobile() {
        return linkmobile_;
    }
    public void setLinkmobile(String linkmobile) {
        linkmobile_ = linkmobile;
    }
    public String getOperUid() {
        return operUid_;
    }
    public void setOperUid(String operUid) {
        operUid_ = operUid;
    }
    public String getOperName() {
        return operName_;
    }
    public void setOperName(String operName) {
        operName_ = operName;
    }
    public long getOperTime() {
        return operTime_;
    }
    public void setOperTime(long operTime) {
        operTime_ = operTime;
    }
    @Override
    public int size() {
        int size = 0;
        // The count is derived just as in packData, so the branch below adds the operTime bytes
        // only when packData will write them.
        byte fieldCount = (byte)9;
        // the trailing operTime field is left out when it is 0
        if (operTime_ == 0) {
            --fieldCount;
        }
        size += 1; // CNODE_FIELD_COUNT

        size += 1; // CNODE_TYPE
        size += PackData.getSize(orgId_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(orgName_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(beginTime_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(endTime_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(linkman_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(linkmobile_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(operUid_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(operName_);

        // With operTime_ equal to 0 the count is 8 and the tag and value bytes of the last field
        // are left out of the total.
        if (fieldCount != 8) {
            size += 1; // CNODE_TYPE
            size += PackData.getSize(operTime_);
        }

        return size;
    }

    @Override
    public void packData(PackData packData) {
        // The header written below is 9 with a non-zero operTime and 8 when it is 0, and the
        // reader relies on this count to decide whether to read the last field.
        byte fieldCount = (byte)9;
        if (operTime_ == 0) {
            --fieldCount;
        }

        packData.packByte((byte)fieldCount); // CNODE_FIELD_COUNT

        packData.packByte((byte)2); // CNODE_TYPE
        packData.packLong(orgId_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(orgName_);

        packData.packByte((byte)2); // CNODE_TYPE
        packData.packLong(beginTime_);

        packData.packByte((byte)2); // CNODE_TYPE
        packData.packLong(endTime_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(linkman_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(linkmobile_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(operUid_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(operName_);

        // Only written after the eight required fields, so an eight-field reader never reaches it.
        if (fieldCount != 8) {
            packData.packByte((byte)2); // CNODE_TYPE
            packData.packLong(operTime_);
        }
    }

    @Override
    public void unpackData(PackData packData) throws PackException {
        byte fieldStructSize = packData.unpackByte();
        // The first eight fields are required and read without further count checks, so a header
        // below 8 fails with code 3.
        if (fieldStructSize < 8)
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

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)2))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        beginTime_ = packData.unpackLong();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)2))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        endTime_ = packData.unpackLong();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        linkman_ = packData.unpackString();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        linkmobile_ = packData.unpackString();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        operUid_ = packData.unpackString();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        operName_ = packData.unpackString();

        // Starts at the eight required fields; operTime is read only when the header is 9 or more,
        // and with a header of 8, operTime_ keeps its current value, which is 0 on a fresh
        // instance.
        int unpackCount = 8;
        if (fieldStructSize >= 9) {
            baseType = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(baseType, (byte)2))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");

            operTime_ = packData.unpackLong();

            unpackCount++;
        }


        // Skips any fields past the nine known ones: with a header of 11, nine are read and
        // peekField is called twice.
        for (; unpackCount < fieldStructSize; unpackCount++) {
            packData.peekField();
        }
    }
}
