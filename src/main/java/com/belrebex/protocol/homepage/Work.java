/*
 * Packs a work-page record and reads it back. The record holds three lists of nested structs
 * (WorkCard, DataVo, WorkAdmin), a long version, a list of ShortCutVo and a list of String app
 * ids. size and packData first shrink the field count by dropping trailing fields that are null or
 * zero, then write the fields as a nested chain in which each deeper field is emitted only if the
 * count reaches it. Nested elements are sized and packed through their own size and packData.
 * unpackData mirrors the chain, reading one more field for each step the count allows, so all
 * three methods must stay in step.
 */
package com.belrebex.protocol.homepage;

public class Work implements com.belrebex.base.component.aace.packer.PackStruct {

    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> ret = new java.util.ArrayList<String>(6);
        ret.add("cards");
        ret.add("datas");
        ret.add("admins");
        ret.add("version");
        ret.add("allShortcuts");
        ret.add("tagNewAppIds");
        return ret;
    }

    protected java.util.ArrayList<WorkCard> cards_;
    protected java.util.ArrayList<DataVo> datas_;
    protected java.util.ArrayList<WorkAdmin> admins_;
    /**
     * 0 is the default that lets version be dropped from the tail.
     */
    protected long version_ = 0;
    protected java.util.ArrayList<ShortCutVo> allShortcuts_;
    protected java.util.ArrayList<String> tagNewAppIds_;

    public java.util.ArrayList<WorkCard> getCards() {
        return cards_;
    }

    public void setCards(java.util.ArrayList<WorkCard> v) {
        cards_ = v;
    }

    public java.util.ArrayList<DataVo> getDatas() {
        return datas_;
    }

    public void setDatas(java.util.ArrayList<DataVo> v) {
        datas_ = v;
    }

    public java.util.ArrayList<WorkAdmin> getAdmins() {
        return admins_;
    }

    public void setAdmins(java.util.ArrayList<WorkAdmin> v) {
        admins_ = v;
    }

    public long getVersion() {
        return version_;
    }

    public void setVersion(long v) {
        version_ = v;
    }

    public java.util.ArrayList<ShortCutVo> getAllShortcuts() {
        return allShortcuts_;
    }

    public void setAllShortcuts(java.util.ArrayList<ShortCutVo> v) {
        allShortcuts_ = v;
    }

    public java.util.ArrayList<String> getTagNewAppIds() {
        return tagNewAppIds_;
    }

    public void setTagNewAppIds(java.util.ArrayList<String> v) {
        tagNewAppIds_ = v;
    }

    @Override
    public int size() {
        // trailing fields still at their defaults are left out
        byte pack_field_number_ = 5;
        // Walking from allShortcuts back toward cards, each null list (or a zero version) drops
        // one field, and the walk stops at the first field that holds a value. For example, cards
        // set, datas null and admins set gives 3, with datas still written as a null list.
        if (allShortcuts_ == null) {
            --pack_field_number_;
            if (version_ == 0) {
                --pack_field_number_;
                if (admins_ == null) {
                    --pack_field_number_;
                    if (datas_ == null) {
                        --pack_field_number_;
                        if (cards_ == null) --pack_field_number_;
                    }
                }
            }
        }
        // tagNewAppIds sits outside the walk: any non-null value forces all 6 fields, and earlier
        // null lists and a zero version are then written out as defaults.
        if (tagNewAppIds_ != null)
            pack_field_number_ = 6;
        // The count byte is always present, even when no field follows.
        int len_ = 1;
        if (pack_field_number_ != 0) {
            // First field costs its list type and element type bytes; later lists add 2 for their
            // two type bytes as well.
            len_ += 2;
            if (cards_ == null)
                len_ += 1;
            else {
                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(cards_.size());
                // Each nested element reports its own packed length, so this total holds only
                // while each element's size matches what its packData writes.
                for (int n0 = 0; n0 < cards_.size(); n0++)
                    len_ += cards_.get(n0).size();
            }
            // Each nested test cuts off the rest of the chain once the count is reached; for
            // example, a count of 1 stops right after cards.
            if (pack_field_number_ != 1) {
                len_ += 2;
                if (datas_ == null)
                    len_ += 1;
                else {
                    len_ += com.belrebex.base.component.aace.packer.PackData.getSize(datas_.size());
                    for (int n0 = 0; n0 < datas_.size(); n0++)
                        len_ += datas_.get(n0).size();
                }
                if (pack_field_number_ != 2) {
                    len_ += 2;
                    if (admins_ == null)
                        len_ += 1;
                    else {
                        len_ += com.belrebex.base.component.aace.packer.PackData.getSize(admins_.size());
                        for (int n0 = 0; n0 < admins_.size(); n0++)
                            len_ += admins_.get(n0).size();
                    }
                    if (pack_field_number_ != 3) {
                        // version is a scalar, so it costs one type byte rather than the two a
                        // list needs.
                        len_ += 1;
                        len_ += com.belrebex.base.component.aace.packer.PackData.getSize(version_);
                        if (pack_field_number_ != 4) {
                            len_ += 2;
                            if (allShortcuts_ == null)
                                len_ += 1;
                            else {
                                len_ += com.belrebex.base.component.aace.packer.PackData.getSize(allShortcuts_.size());
                                for (int n0 = 0; n0 < allShortcuts_.size(); n0++)
                                    len_ += allShortcuts_.get(n0).size();
                            }
                            if (pack_field_number_ != 5) {
                                len_ += 2;
                                if (tagNewAppIds_ == null)
                                    len_ += 1;
                                else {
                                    len_ += com.belrebex.base.component.aace.packer.PackData.getSize(tagNewAppIds_.size());
                                    for (int n0 = 0; n0 < tagNewAppIds_.size(); n0++)
                                        len_ += com.belrebex.base.component.aace.packer.PackData.getSize(tagNewAppIds_.get(n0));
                                }
                            }
                        }
                    }
                }
            }
        }
        return len_;
    }

    @Override
    public void packData(com.belrebex.base.component.aace.packer.PackData pd) {
        // trailing fields still at their defaults are left out
        byte pack_field_number_ = 5;
        if (allShortcuts_ == null) {
            --pack_field_number_;
            if (version_ == 0) {
                --pack_field_number_;
                if (admins_ == null) {
                    --pack_field_number_;
                    if (datas_ == null) {
                        --pack_field_number_;
                        if (cards_ == null) --pack_field_number_;
                    }
                }
            }
        }
        if (tagNewAppIds_ != null)
            pack_field_number_ = 6;
        pd.packByte(pack_field_number_);
        // A count of 0 writes the count byte alone, which unpackData reads back without touching
        // any field.
        if (pack_field_number_ != 0) {
            // Type 4 with element type 6 marks a list of nested structs; each element then writes
            // its own fields through its packData.
            pd.packByte((byte) 4);
            pd.packByte((byte) 6);
            if (cards_ == null)
                pd.packByte((byte) 0);
            else {
                pd.packInt(cards_.size());
                for (int n0 = 0; n0 < cards_.size(); n0++)
                    cards_.get(n0).packData(pd);
            }
            // datas and everything after it are written only when the count is at least 2,
            // matching the checks in size.
            if (pack_field_number_ != 1) {
                pd.packByte((byte) 4);
                pd.packByte((byte) 6);
                if (datas_ == null)
                    pd.packByte((byte) 0);
                else {
                    pd.packInt(datas_.size());
                    for (int n0 = 0; n0 < datas_.size(); n0++)
                        datas_.get(n0).packData(pd);
                }
                if (pack_field_number_ != 2) {
                    pd.packByte((byte) 4);
                    pd.packByte((byte) 6);
                    if (admins_ == null)
                        pd.packByte((byte) 0);
                    else {
                        pd.packInt(admins_.size());
                        for (int n0 = 0; n0 < admins_.size(); n0++)
                            admins_.get(n0).packData(pd);
                    }
                    if (pack_field_number_ != 3) {
                        // Type 2 tags the scalar long version, unlike the list tags around it.
                        pd.packByte((byte) 2);
                        pd.packLong(version_);
                        if (pack_field_number_ != 4) {
                            pd.packByte((byte) 4);
                            pd.packByte((byte) 6);
                            if (allShortcuts_ == null)
                                pd.packByte((byte) 0);
                            else {
                                pd.packInt(allShortcuts_.size());
                                for (int n0 = 0; n0 < allShortcuts_.size(); n0++)
                                    allShortcuts_.get(n0).packData(pd);
                            }
                            if (pack_field_number_ != 5) {
                                pd.packByte((byte) 4);
                                // Element type 3 marks string elements, unlike the struct lists
                                // above.
                                pd.packByte((byte) 3);
                                if (tagNewAppIds_ == null)
                                    pd.packByte((byte) 0);
                                else {
                                    pd.packInt(tagNewAppIds_.size());
                                    for (int n0 = 0; n0 < tagNewAppIds_.size(); n0++)
                                        pd.packString(tagNewAppIds_.get(n0));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void unpackData(com.belrebex.base.component.aace.packer.PackData pd) throws com.belrebex.base.component.aace.packer.PackException {
        byte _count = pd.unpackByte();
        // Unlike the other records, no minimum count is required here. Each field is read only
        // when the count reaches its position, and unread fields keep their current values.
        if (_count >= 1) {
            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
            int l0 = pd.unpackInt();
            // Negative counts and counts above 0xA00000 are refused before anything is allocated.
            if (l0 > 0xA00000 || l0 < 0)
                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
            // The list is allocated only for a positive count, so an empty list leaves the field
            // as it was, which is null on a fresh object.
            if (l0 > 0) this.cards_ = new java.util.ArrayList<WorkCard>(l0);
            for (int n0 = 0; n0 < l0; n0++) {
                // Each element is a new instance that reads its own fields from the same PackData
                // before the next element is read.
                WorkCard _vv = (WorkCard) (new WorkCard());
                _vv.unpackData(pd);
                this.cards_.add(_vv);
            }
            if (_count >= 2) {
                if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
                    throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
                int l1 = pd.unpackInt();
                if (l1 > 0xA00000 || l1 < 0)
                    throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
                if (l1 > 0) this.datas_ = new java.util.ArrayList<DataVo>(l1);
                for (int n1 = 0; n1 < l1; n1++) {
                    DataVo _vv = (DataVo) (new DataVo());
                    _vv.unpackData(pd);
                    this.datas_.add(_vv);
                }
                if (_count >= 3) {
                    if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
                        throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
                    int l2 = pd.unpackInt();
                    if (l2 > 0xA00000 || l2 < 0)
                        throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
                    if (l2 > 0) this.admins_ = new java.util.ArrayList<WorkAdmin>(l2);
                    for (int n2 = 0; n2 < l2; n2++) {
                        WorkAdmin _vv = (WorkAdmin) (new WorkAdmin());
                        _vv.unpackData(pd);
                        this.admins_.add(_vv);
                    }
                    if (_count >= 4) {
                        if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2))
                            throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
                        // version is read only when the count is at least 4; otherwise it keeps
                        // its current value.
                        this.version_ = pd.unpackLong();
                        if (_count >= 5) {
                            if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
                                throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
                            int l3 = pd.unpackInt();
                            if (l3 > 0xA00000 || l3 < 0)
                                throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
                            if (l3 > 0) this.allShortcuts_ = new java.util.ArrayList<ShortCutVo>(l3);
                            for (int n3 = 0; n3 < l3; n3++) {
                                ShortCutVo _vv = (ShortCutVo) (new ShortCutVo());
                                _vv.unpackData(pd);
                                this.allShortcuts_.add(_vv);
                            }
                            if (_count >= 6) {
                                if (!com.belrebex.base.component.aace.packer.PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4))
                                    throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
                                int l4 = pd.unpackInt();
                                if (l4 > 0xA00000 || l4 < 0)
                                    throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
                                // String elements are read directly with unpackString instead of
                                // through nested structs.
                                if (l4 > 0) this.tagNewAppIds_ = new java.util.ArrayList<String>(l4);
                                for (int n4 = 0; n4 < l4; n4++) {
                                    String _vv = pd.unpackString();
                                    this.tagNewAppIds_.add(_vv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Counts above 6 hand each extra field to peekField.
        for (int i = 6; i < _count; i++)
            pd.peekField();
    }

}
