/*
 * Packs a visibility setting made of an int type, a list of Long department ids, a list of String
 * user ids and an optional long orgId. orgId is written only when it is non-zero, so size and
 * packData both work out the field count first (3, or 4 with orgId) and must agree on it.
 * unpackData reads the three fixed fields, then reads orgId only when the count is at least 4.
 * This lets records written with or without orgId both be read.
 */
package com.belrebex.protocol.homepage;

public class VisibleSetting implements com.belrebex.base.component.aace.packer.PackStruct {

    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> ret = new java.util.ArrayList<String>(4);
        ret.add("type");
        ret.add("deptIds");
        ret.add("uids");
        ret.add("orgId");
        return ret;
    }

    protected int type_;
    protected java.util.ArrayList<Long> deptIds_;
    protected java.util.ArrayList<String> uids_;
    /**
     * Zero is the value that keeps orgId off the wire entirely.
     */
    protected long orgId_ = 0;

    public int getType() {
        return type_;
    }

    public void setType(int v) {
        type_ = v;
    }

    public java.util.ArrayList<Long> getDeptIds() {
        return deptIds_;
    }

    public void setDeptIds(java.util.ArrayList<Long> v) {
        deptIds_ = v;
    }

    public java.util.ArrayList<String> getUids() {
        return uids_;
    }

    public void setUids(java.util.ArrayList<String> v) {
        uids_ = v;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long v) {
        orgId_ = v;
    }

    @Override
    public int size() {
        byte pack_field_number_ = 3;
        // Example: orgId_ = 0 leaves 3 fields and no orgId bytes; orgId_ = 42 makes 4 fields and
        // adds its type byte and value further down.
        if (orgId_ != 0) pack_field_number_++;
        // 6 covers the count byte, the int's type byte, and two type bytes for each list.
        int len_ = 6 + com.belrebex.base.component.aace.packer.PackData.getSize(type_);
        // A null list is packed as one zero byte, so it costs 1.
        if (deptIds_ == null)
            len_ += 1;
        else {
            len_ += com.belrebex.base.component.aace.packer.PackData.getSize(deptIds_.size());
            for (int n0 = 0; n0 < deptIds_.size(); n0++)
                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(deptIds_.get(n0));
        }
        if (uids_ == null)
            len_ += 1;
        else {
            len_ += com.belrebex.base.component.aace.packer.PackData.getSize(uids_.size());
            for (int n0 = 0; n0 < uids_.size(); n0++)
                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(uids_.get(n0));
        }
        // The extra 1 is the type byte written before orgId.
        if (pack_field_number_ != 3) {
            len_ += 1;
            len_ += com.belrebex.base.component.aace.packer.PackData.getSize(orgId_);
        }
        return len_;
    }

    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackData pd) {
        byte pack_field_number_ = 3;
        if (orgId_ != 0) pack_field_number_++;
        pd.packByte(pack_field_number_);
        pd.packByte((byte) 2);
        pd.packInt(type_);
        // Type 4 marks a list and the next byte is its element type: 2 for the longs here, 3 for
        // the strings in the uids list.
        pd.packByte((byte) 4);
        pd.packByte((byte) 2);
        if (deptIds_ == null)
            pd.packByte((byte) 0);
        else {
            pd.packInt(deptIds_.size());
            for (int n0 = 0; n0 < deptIds_.size(); n0++)
                pd.packLong(deptIds_.get(n0));
        }
        pd.packByte((byte) 4);
        pd.packByte((byte) 3);
        if (uids_ == null)
            pd.packByte((byte) 0);
        else {
            pd.packInt(uids_.size());
            for (int n0 = 0; n0 < uids_.size(); n0++)
                pd.packString(uids_.get(n0));
        }
        if (pack_field_number_ != 3) {
            pd.packByte((byte) 2);
            pd.packLong(orgId_);
        }
    }

    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackData pd) throws com.belrebex.base.component.aace.packer.PackException {
        byte _count = pd.unpackByte();
        if (_count < 3)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        // The tags are checked in packData's order: 2 for the int type, then 4 for each list.
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        this.type_ = pd.unpackInt();
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        int l0 = pd.unpackInt();
        if (l0 > 0xA00000 || l0 < 0)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        // The list is created only for a positive count, so an empty or null list read into a
        // fresh object leaves deptIds_ null rather than empty.
        if (l0 > 0) this.deptIds_ = new java.util.ArrayList<Long>(l0);
        for (int n0 = 0; n0 < l0; n0++) {
            Long _vv = (Long) (new Long(pd.unpackLong()));
            this.deptIds_.add(_vv);
        }
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        int l1 = pd.unpackInt();
        // Negative counts and counts above 0xA00000 are refused before any list is allocated.
        if (l1 > 0xA00000 || l1 < 0)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        if (l1 > 0) this.uids_ = new java.util.ArrayList<String>(l1);
        for (int n1 = 0; n1 < l1; n1++) {
            String _vv = pd.unpackString();
            this.uids_.add(_vv);
        }
        // A three-field record stops here, and orgId_ keeps its current value, which is 0 on a
        // fresh object.
        if (_count >= 4) {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            this.orgId_ = pd.unpackLong();
        }
        // Fields past the fourth are each passed to peekField.
        for (int i = 4; i < _count; i++)
            pd.peekField();
    }

}
