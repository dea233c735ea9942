/*
 * Carries an organisation deal record (ids, names, price, count, remark and a list of
 * SigAttachment) and serialises it through the PackData packer. size() predicts the encoded byte
 * count. packData writes a field-count byte, then a type tag and value for each field in
 * declaration order. unpackData reads them back in the same order, checking each tag with
 * matchType. The three methods must stay in step, so adding, removing or reordering a field means
 * changing all of them and names() together.
 */
package com.belrebex.protocol.signaturestruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AddOrgDealInfo implements PackStruct {
    protected long orgId_;
    protected String orgName_;
    protected String dealerName_;
    protected long price_;
    protected int count_;
    protected String remark_;
    protected java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigAttachment> attachment_;

    /**
     * Returns a new list of the wire field names each call, in the same order packData writes the
     * fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(7);
        names.add("orgId");
        names.add("orgName");
        names.add("dealerName");
        names.add("price");
        names.add("count");
        names.add("remark");
        names.add("attachment");
        return names;
    }

    public AddOrgDealInfo() {
    }

    public long getOrgId() {
        return this.orgId_;
    }

    public void setOrgId(long value) {
        this.orgId_ = value;
    }

    public String getOrgName() {
        return this.orgName_;
    }

    public void setOrgName(String value) {
        this.orgName_ = value;
    }

    public String getDealerName() {
        return this.dealerName_;
    }

    public void setDealerName(String value) {
        this.dealerName_ = value;
    }

    public long getPrice() {
        return this.price_;
    }

    public void setPrice(long value) {
        this.price_ = value;
    }

    public int getCount() {
        return this.count_;
    }

    public void setCount(int value) {
        this.count_ = value;
    }

    public String getRemark() {
        return this.remark_;
    }

    public void setRemark(String value) {
        this.remark_ = value;
    }

    public java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigAttachment> getAttachment() {
        return this.attachment_;
    }

    public void setAttachment(java.util.ArrayList<com.belrebex.protocol.signaturestruct.SigAttachment> value) {
        this.attachment_ = value;
    }

    /**
     * Adds up the bytes packData will emit. The starting 9 is one field-count byte plus eight tag
     * bytes: one for each of the six scalar fields and two (4 then 6) for the attachment list.
     */
    public int size() {
        int i = 0;
        int size = 9;
        size += PackData.getSize(this.orgId_);
        size += PackData.getSize(this.orgName_);
        size += PackData.getSize(this.dealerName_);
        size += PackData.getSize(this.price_);
        size += PackData.getSize(this.count_);
        size += PackData.getSize(this.remark_);

        // A null list adds a single byte, matching the packByte(0) branch in packData; otherwise
        // the encoded count plus each attachment's own size() is added.
        if (this.attachment_ == null) {
            size += 1;
        } else {
            size += PackData.getSize(this.attachment_.size());
            for (i = 0; i < this.attachment_.size(); i++) {
                size += this.attachment_.get(i).size();
            }
        }
        return size;
    }

    public void packData(PackData _pack_data) {
        int i = 0;
        // The leading byte is the field count, 7; unpackData rejects a lower value and steps over
        // the extra trailing fields of a higher one.
        byte a = (byte) 7;
        _pack_data.packByte(a);

        _pack_data.packByte((byte) 2);
        _pack_data.packLong(this.orgId_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.orgName_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.dealerName_);
        _pack_data.packByte((byte) 2);
        _pack_data.packLong(this.price_);
        _pack_data.packByte((byte) 2);
        _pack_data.packInt(this.count_);
        _pack_data.packByte((byte) 3);
        _pack_data.packString(this.remark_);
        // The list carries two tag bytes, 4 and then 6, ahead of its element count.
        _pack_data.packByte((byte) 4);
        _pack_data.packByte((byte) 6);

        if (this.attachment_ == null) {
            _pack_data.packByte((byte) 0);
        } else {
            // Each attachment writes its own field-count byte and tags through
            // SigAttachment.packData, so the nested encodings carry their own counts.
            _pack_data.packInt(this.attachment_.size());
            for (i = 0; i < this.attachment_.size(); i++) {
                this.attachment_.get(i).packData(_pack_data);
            }
        }
    }

    /**
     * Reads fields in the exact order packData writes them. A field count under 7 throws
     * PackException code 3 before any field is read, and any tag mismatch throws code 5. Fields
     * assigned before a failure stay changed, so an instance that threw may be half-filled.
     */
    public void unpackData(PackData _pack_data) throws PackException {
        int i = 0;
        byte _version = _pack_data.unpackByte();
        if (_version < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = _pack_data.unpackLong();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgName_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.dealerName_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.price_ = _pack_data.unpackLong();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.count_ = _pack_data.unpackInt();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.remark_ = _pack_data.unpackString();
        if (!PackData.matchType(_pack_data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // The count must lie in 0..10485760; a negative or larger value throws PackException code
        // 3 before any list is allocated. A count of zero allocates nothing, leaving attachment_
        // as it was (null on a new instance).
        int sz = _pack_data.unpackInt();
        if (sz > 10485760 || sz < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (sz > 0) {
            this.attachment_ = new ArrayList<>(sz);
        }
        for (i = 0; i < sz; i++) {
            com.belrebex.protocol.signaturestruct.SigAttachment obj = new com.belrebex.protocol.signaturestruct.SigAttachment();
            obj.unpackData(_pack_data);
            this.attachment_.add(obj);
        }

        // When the sender announced more than seven fields, peekField is called once per extra
        // field; for example, a field count of 9 calls it twice.
        for (i = 7; i < _version; i++) {
            _pack_data.peekField();
        }
    }
}
