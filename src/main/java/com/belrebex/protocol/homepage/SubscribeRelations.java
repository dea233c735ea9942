/*
 * Serializes an organization id plus two Long-to-String maps into the packer's field format and
 * reads them back. packData writes a field-count byte of 3, then each field as a type tag followed
 * by its value. Each map is written as its entry count and then its key/value pairs. size must add
 * up exactly the same bytes so a buffer can be sized before packing, and unpackData checks each
 * tag in the same order. Changing the layout therefore means changing size, packData and
 * unpackData together.
 */
package com.belrebex.protocol.homepage;

import java.util.Map;

public class SubscribeRelations implements com.belrebex.base.component.aace.packer.PackStruct {

    /**
     * Field names in wire order; each name's position matches the order in which packData writes
     * and unpackData reads the fields.
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> ret = new java.util.ArrayList<String>(3);
        ret.add("orgId");
        ret.add("deptIds");
        ret.add("uids");
        return ret;
    }

    protected long orgId_;
    protected java.util.TreeMap<Long, String> deptIds_;
    protected java.util.TreeMap<Long, String> uids_;

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long v) {
        orgId_ = v;
    }

    public java.util.TreeMap<Long, String> getDeptIds() {
        return deptIds_;
    }

    public void setDeptIds(java.util.TreeMap<Long, String> v) {
        deptIds_ = v;
    }

    public java.util.TreeMap<Long, String> getUids() {
        return uids_;
    }

    public void setUids(java.util.TreeMap<Long, String> v) {
        uids_ = v;
    }

    @Override
    public int size() {
        // The 8 fixed bytes are the count byte, the single type byte before orgId, and the three
        // type bytes written before each map (1 + 1 + 3 + 3). For example, two null maps give 8 +
        // getSize(orgId_) + 1 + 1.
        int len_ = 8 + com.belrebex.base.component.aace.packer.PackData.getSize(orgId_);
        // A null map is packed as one zero byte, so it costs exactly 1 here, matching packData.
        if (deptIds_ == null)
            len_ += 1;
        else {
            len_ += com.belrebex.base.component.aace.packer.PackData.getSize(deptIds_.size());
            java.util.Iterator<Map.Entry<Long, String>> itr = deptIds_.entrySet().iterator();
            while (itr.hasNext()) {
                java.util.Map.Entry<Long, String> e = itr.next();
                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(e.getKey());
                // Each entry costs its long key plus its string value, in the same order as the
                // packLong/packString pair in packData.
                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(e.getValue());
            }
        }
        if (uids_ == null)
            len_ += 1;
        else {
            len_ += com.belrebex.base.component.aace.packer.PackData.getSize(uids_.size());
            java.util.Iterator<Map.Entry<Long, String>> itr = uids_.entrySet().iterator();
            while (itr.hasNext()) {
                java.util.Map.Entry<Long, String> e = itr.next();
                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(e.getKey());
                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(e.getValue());
            }
        }
        return len_;
    }

    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackData pd) {
        // The leading 3 is the number of fields that follow; unpackData rejects any count below
        // it.
        pd.packByte((byte) 3);
        pd.packByte((byte) 2);
        pd.packLong(orgId_);
        // Type bytes 5, 2, 3 describe a map with long keys and string values, matching the
        // packLong and packString calls below.
        pd.packByte((byte) 5);
        pd.packByte((byte) 2);
        pd.packByte((byte) 3);
        if (deptIds_ == null)
            pd.packByte((byte) 0);
        else {
            pd.packInt(deptIds_.size());
            // TreeMap iterates in ascending key order, so equal maps always pack to the same
            // bytes.
            java.util.Iterator<Map.Entry<Long, String>> itr = deptIds_.entrySet().iterator();
            while (itr.hasNext()) {
                java.util.Map.Entry<Long, String> e = itr.next();
                pd.packLong(e.getKey());
                pd.packString(e.getValue());
            }
        }
        pd.packByte((byte) 5);
        pd.packByte((byte) 2);
        pd.packByte((byte) 3);
        if (uids_ == null)
            pd.packByte((byte) 0);
        else {
            pd.packInt(uids_.size());
            java.util.Iterator<Map.Entry<Long, String>> itr = uids_.entrySet().iterator();
            while (itr.hasNext()) {
                java.util.Map.Entry<Long, String> e = itr.next();
                pd.packLong(e.getKey());
                pd.packString(e.getValue());
            }
        }
    }

    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackData pd) throws com.belrebex.base.component.aace.packer.PackException {
        byte _count = pd.unpackByte();
        // A record announcing fewer than three fields can't supply every field read below, so it
        // is refused right after the count byte.
        if (_count < 3)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        // Only the base type of each field descriptor is compared: 2 for the long orgId and 5 for
        // the two maps.
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        this.orgId_ = pd.unpackLong();
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 5))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        int l0 = pd.unpackInt();
        // Counts that are negative or above 0xA00000 are rejected before the map is filled, so a
        // corrupt length can't drive an oversized loop.
        if (l0 > 0x00A00000 || l0 < 0)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        // A fresh map replaces any previous one, even when the count is zero; a duplicate key in
        // the input keeps the last value read.
        this.deptIds_ = new java.util.TreeMap<Long, String>();
        for (int n0 = 0; n0 < l0; n0++) {
            Long _kk = (Long) (new Long(pd.unpackLong()));
            String _vv = (String) (pd.unpackString());
            this.deptIds_.put(_kk, _vv);
        }
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 5))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        int l1 = pd.unpackInt();
        if (l1 > 0x00A00000 || l1 < 0)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        this.uids_ = new java.util.TreeMap<Long, String>();
        for (int n1 = 0; n1 < l1; n1++) {
            Long _kk = (Long) (new Long(pd.unpackLong()));
            String _vv = (String) (pd.unpackString());
            this.uids_.put(_kk, _vv);
        }
        // Each field the count reports beyond the known three is passed to peekField, one call per
        // extra field.
        for (int i = 3; i < _count; i++)
            pd.peekField();
    }

}
