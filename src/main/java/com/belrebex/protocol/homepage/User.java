/*
 * Packs three string fields (mobile, uid, name) into the packer's field format and reads them back
 * in the same order. packData writes a count byte of 3, followed by a string type tag and value
 * for each field. size predicts that byte total, and unpackData checks each tag before reading its
 * string.
 */
package com.belrebex.protocol.homepage;

public class User implements com.belrebex.base.component.aace.packer.PackStruct {

    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> ret = new java.util.ArrayList<String>(3);
        ret.add("mobile");
        ret.add("uid");
        ret.add("name");
        return ret;
    }

    protected java.lang.String mobile_;
    protected java.lang.String uid_;
    protected java.lang.String name_;

    public java.lang.String getMobile() {
        return mobile_;
    }

    public void setMobile(java.lang.String v) {
        mobile_ = v;
    }

    public java.lang.String getUid() {
        return uid_;
    }

    public void setUid(java.lang.String v) {
        uid_ = v;
    }

    public java.lang.String getName() {
        return name_;
    }

    public void setName(java.lang.String v) {
        name_ = v;
    }

    @Override
    public int size() {
        // The 4 is the count byte plus one type byte per string field; the string contents
        // themselves are sized by PackData.getSize.
        return 4
                + com.belrebex.base.component.aace.packer.PackData.getSize(mobile_)
                + com.belrebex.base.component.aace.packer.PackData.getSize(uid_)
                + com.belrebex.base.component.aace.packer.PackData.getSize(name_);
    }

    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackData pd) {
        // The first byte is the field count, 3; each following 3 is the string type tag written
        // before a value.
        pd.packByte((byte) 3);
        pd.packByte((byte) 3);
        pd.packString(mobile_);
        pd.packByte((byte) 3);
        pd.packString(uid_);
        pd.packByte((byte) 3);
        pd.packString(name_);
    }

    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackData pd) throws com.belrebex.base.component.aace.packer.PackException {
        byte _count = pd.unpackByte();
        // Fewer than three announced fields means a string would be missing, so the record is
        // refused.
        if (_count < 3)
            throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
        // Each tag must match the string type before its value is read, so fields that arrive out
        // of order fail here.
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        this.mobile_ = pd.unpackString();
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        this.uid_ = pd.unpackString();
        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3))
            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
        this.name_ = pd.unpackString();
        // Extra fields beyond the three read here are each handed to peekField.
        for (int i = 3; i < _count; i++)
            pd.peekField();
    }

}
