/*
 * Holds a record of eleven fields, one of them a list of BaasOrgTreeVo, and packs and unpacks
 * itself through PackData. size() predicts the packed length, packData writes a field count and
 * then each field behind its type tag in a fixed order, and unpackData reads that same order back,
 * checking each tag. size(), packData, unpackData and names() must keep the same field order.
 * Adding a field means updating the count byte, the fixed size constant, the reader's minimum
 * count and the name list together.
 */
package com.belrebex.protocol.baascontactext;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasOrgLineRspDto implements PackStruct {
    protected int id_;
    protected String lineName_;
    protected String lineDescription_;
    /**
     * A null list is packed as a single zero byte. When unpacking, a count of zero leaves this
     * field unchanged, so it stays null on a newly built object.
     */
    protected ArrayList<BaasOrgTreeVo> treeVoList_;
    protected String lineLink_;
    protected String lineManager_;
    protected String lineCreateUid_;
    protected int lineType_;
    protected int lineSeeAll_;
    protected int lineAutoCreate_;
    protected int lineShowApp_;

    public BaasOrgLineRspDto() {
    }

    public int getId() {
        return this.id_;
    }

    public void setId(int id) {
        this.id_ = id;
    }

    public String getLineName() {
        return this.lineName_;
    }

    public void setLineName(String lineName) {
        this.lineName_ = lineName;
    }

    public String getLineDescription() {
        return this.lineDescription_;
    }

    public void setLineDescription(String lineDescription) {
        this.lineDescription_ = lineDescription;
    }

    public ArrayList<BaasOrgTreeVo> getTreeVoList() {
        return this.treeVoList_;
    }

    public void setTreeVoList(ArrayList<BaasOrgTreeVo> treeVoList) {
        this.treeVoList_ = treeVoList;
    }

    public String getLineLink() {
        return this.lineLink_;
    }

    public void setLineLink(String lineLink) {
        this.lineLink_ = lineLink;
    }

    public String getLineManager() {
        return this.lineManager_;
    }

    public void setLineManager(String lineManager) {
        this.lineManager_ = lineManager;
    }

    public String getLineCreateUid() {
        return this.lineCreateUid_;
    }

    public void setLineCreateUid(String lineCreateUid) {
        this.lineCreateUid_ = lineCreateUid;
    }

    public int getLineType() {
        return this.lineType_;
    }

    public void setLineType(int lineType) {
        this.lineType_ = lineType;
    }

    public int getLineSeeAll() {
        return this.lineSeeAll_;
    }

    public void setLineSeeAll(int lineSeeAll) {
        this.lineSeeAll_ = lineSeeAll;
    }

    public int getLineAutoCreate() {
        return this.lineAutoCreate_;
    }

    public void setLineAutoCreate(int lineAutoCreate) {
        this.lineAutoCreate_ = lineAutoCreate;
    }

    public int getLineShowApp() {
        return this.lineShowApp_;
    }

    public void setLineShowApp(int lineShowApp) {
        this.lineShowApp_ = lineShowApp;
    }

    /**
     * Packed length: 13 fixed bytes (one field-count byte, eleven field tags and the list's
     * element-type tag) plus the encoded size of each field.
     */
    public int size() {
        int $size = 0;
        // A null list costs the one zero byte that packData writes instead of a count. Otherwise
        // the list costs the count's encoded size plus each element's own size(); for example, two
        // elements add getSize(2) plus both element sizes.
        if(this.treeVoList_ == null) {
            $size++;
        } else {
            $size += PackData.getSize(this.treeVoList_.size());

            for(int i = 0; i < this.treeVoList_.size(); ++i) {
                $size += this.treeVoList_.get(i).size();
            }
        }

        return 13 + PackData.getSize(this.id_) + PackData.getSize(this.lineName_) + PackData.getSize(this.lineDescription_) + PackData.getSize(this.lineLink_) + PackData.getSize(this.lineManager_) + PackData.getSize(this.lineCreateUid_) + PackData.getSize(this.lineType_) + PackData.getSize(this.lineSeeAll_) + PackData.getSize(this.lineAutoCreate_) + PackData.getSize(this.lineShowApp_) + $size;
    }

    /**
     * Writes the bytes that size() counts, in the field order unpackData expects.
     */
    public void packData(PackData o) {
        o.packByte((byte)11);
        o.packByte((byte)2);
        o.packInt(this.id_);
        o.packByte((byte)3);
        o.packString(this.lineName_);
        o.packByte((byte)3);
        o.packString(this.lineDescription_);
        // The list field carries two tags: 4 for the list and 6 for its element type. They are
        // followed by the element count and each element's own packData output.
        o.packByte((byte)4);
        o.packByte((byte)6);
        // Null is written as a single zero byte in place of an int count.
        if(this.treeVoList_ == null) {
            o.packByte((byte)0);
        } else {
            o.packInt(this.treeVoList_.size());

            for(int i = 0; i < this.treeVoList_.size(); ++i) {
                this.treeVoList_.get(i).packData(o);
            }
        }

        o.packByte((byte)3);
        o.packString(this.lineLink_);
        o.packByte((byte)3);
        o.packString(this.lineManager_);
        o.packByte((byte)3);
        o.packString(this.lineCreateUid_);
        o.packByte((byte)2);
        o.packInt(this.lineType_);
        o.packByte((byte)2);
        o.packInt(this.lineSeeAll_);
        o.packByte((byte)2);
        o.packInt(this.lineAutoCreate_);
        o.packByte((byte)2);
        o.packInt(this.lineShowApp_);
    }

    /**
     * Reads fields in packData's order, checking each tag. A mismatch throws PACK_TYPEMATCH_ERROR,
     * and fewer than 11 declared fields throws PACK_LENGTH_ERROR. Fields read before a failure
     * stay assigned.
     */
    public void unpackData(PackData o) throws PackException {
        byte fieldCount = o.unpackByte();
        if(fieldCount < 11) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            int listSize;
            if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            } else {
                this.id_ = o.unpackInt();
                if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                } else {
                    this.lineName_ = o.unpackString();
                    if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)3)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    } else {
                        this.lineDescription_ = o.unpackString();
                        // Only the list tag is checked here; each element is decoded by
                        // BaasOrgTreeVo.unpackData, which checks its own fields.
                        if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)4)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        } else {
                            listSize = o.unpackInt();
                            // Counts below 0 or above 10485760 throw PACK_LENGTH_ERROR before any
                            // ArrayList is allocated, so a corrupt count cannot request a huge
                            // allocation.
                            if(listSize <= 10485760 && listSize >= 0) {
                                if(listSize > 0) {
                                    this.treeVoList_ = new ArrayList<>(listSize);
                                }

                                for(int j = 0; j < listSize; ++j) {
                                    BaasOrgTreeVo vo = new BaasOrgTreeVo();
                                    vo.unpackData(o);
                                    this.treeVoList_.add(vo);
                                }

                                if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)3)) {
                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                } else {
                                    this.lineLink_ = o.unpackString();
                                    if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)3)) {
                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                    } else {
                                        this.lineManager_ = o.unpackString();
                                        if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)3)) {
                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                        } else {
                                            this.lineCreateUid_ = o.unpackString();
                                            if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                            } else {
                                                this.lineType_ = o.unpackInt();
                                                if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                                                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                } else {
                                                    this.lineSeeAll_ = o.unpackInt();
                                                    if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                                                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                    } else {
                                                        this.lineAutoCreate_ = o.unpackInt();
                                                        if(!PackData.matchType(o.unpackFieldType().baseType_, (byte)2)) {
                                                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                                                        } else {
                                                            this.lineShowApp_ = o.unpackInt();

                                                            // A sender declaring more than 11 fields is
                                                            // accepted: peekField is called once for each extra
                                                            // field, for indexes 11 up to fieldCount - 1, so
                                                            // twice for a count of 13.
                                                            for(int i = 11; i < fieldCount; ++i) {
                                                                o.peekField();
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                throw new PackException(3, "PACK_LENGTH_ERROR");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new list of the field names, in the same order as the packed fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<>(11);
        names.add("id");
        names.add("lineName");
        names.add("lineDescription");
        names.add("treeVoList");
        names.add("lineLink");
        names.add("lineManager");
        names.add("lineCreateUid");
        names.add("lineType");
        names.add("lineSeeAll");
        names.add("lineAutoCreate");
        names.add("lineShowApp");
        return names;
    }
}
