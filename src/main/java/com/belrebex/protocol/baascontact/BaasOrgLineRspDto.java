/*
 * Carries one organization line and its list of organization tree nodes in the packer wire format.
 * packData writes a field-count byte, then a type byte and a value for each field. size() predicts
 * exactly how many bytes that takes, and unpackData reads the same sequence back, checking each
 * type byte before assigning the field. Nested BaasOrgTreeVo entries are sized, packed and
 * unpacked through their own methods. The field order in names(), size(), packData and unpackData
 * must stay aligned.
 */
package com.belrebex.protocol.baascontact;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class BaasOrgLineRspDto implements PackStruct {

    protected int id_;
    protected String lineName_;
    protected String lineDescription_;
    /**
     * 线条树结构
     */
    protected ArrayList<BaasOrgTreeVo> treeVoList_;
    protected String lineLink_;
    /**
     * 管理员信息
     */
    protected String lineManager_;
    /**
     * 创建人信息
     */
    protected String lineCreateUdi_;
    /**
     * 线条类型
     */
    protected int lineType_;
    /**
     * 可见所有人标识
     */
    protected int lineSeeAll_;
    protected int lineAutoCreate_;
    protected int lineShowApp_;

    /**
     * Multi-line dump of every field; treeVoList_ is rendered through ArrayList.toString, which
     * calls each BaasOrgTreeVo's own toString.
     */
    public String toString() {
        return "BaasOrgLineRspDto{" +
                "\nid_=" + id_ +
                ",\n lineName_='" + lineName_ + '\'' +
                ",\n lineDescription_='" + lineDescription_ + '\'' +
                ",\n treeVoList_=" + treeVoList_ +
                ",\n lineLink_='" + lineLink_ + '\'' +
                ",\n lineManager_='" + lineManager_ + '\'' +
                ",\n lineCreateUdi_='" + lineCreateUdi_ + '\'' +
                ",\n lineType_=" + lineType_ +
                ",\n lineSeeAll_=" + lineSeeAll_ +
                ",\n lineAutoCreate_=" + lineAutoCreate_ +
                ",\n lineShowApp_=" + lineShowApp_ +
                '}';
    }

    /**
     * Returns the 11 field names in packing order, without the trailing underscore of the Java
     * fields; a new list is built on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(11);
        list.add("id");
        list.add("lineName");
        list.add("lineDescription");
        list.add("treeVoList");
        list.add("lineLink");
        list.add("lineManager");
        list.add("lineCreateUdi");
        list.add("lineType");
        list.add("lineSeeAll");
        list.add("lineAutoCreate");
        list.add("lineShowApp");
        return list;
    }

    public int getId() {
        return id_;
    }

    ;

    public void setId(int id) {
        this.id_ = id;
    }

    ;

    public String getLineName() {
        return lineName_;
    }

    ;

    public void setLineName(String lineName) {
        this.lineName_ = lineName;
    }

    ;

    public String getLineDescription() {
        return lineDescription_;
    }

    ;

    public void setLineDescription(String lineDescription) {
        this.lineDescription_ = lineDescription;
    }

    ;

    public ArrayList<BaasOrgTreeVo> getTreeVoList() {
        return treeVoList_;
    }

    ;

    /**
     * Stores the caller's list itself, so later changes to that list show up in what packData
     * writes.
     */
    public void setTreeVoList(ArrayList<BaasOrgTreeVo> treeVoList) {
        this.treeVoList_ = treeVoList;
    }

    ;

    public String getLineLink() {
        return lineLink_;
    }

    ;

    public void setLineLink(String lineLink) {
        this.lineLink_ = lineLink;
    }

    ;

    public String getLineManager() {
        return lineManager_;
    }

    ;

    public void setLineManager(String lineManager) {
        this.lineManager_ = lineManager;
    }

    ;

    public String getLineCreateUdi() {
        return lineCreateUdi_;
    }

    ;

    public void setLineCreateUdi(String lineCreateUdi) {
        this.lineCreateUdi_ = lineCreateUdi;
    }

    ;

    public int getLineType() {
        return lineType_;
    }

    ;

    public void setLineType(int lineType) {
        this.lineType_ = lineType;
    }

    ;

    public int getLineSeeAll() {
        return lineSeeAll_;
    }

    ;

    public void setLineSeeAll(int lineSeeAll) {
        this.lineSeeAll_ = lineSeeAll;
    }

    ;

    public int getLineAutoCreate() {
        return lineAutoCreate_;
    }

    ;

    public void setLineAutoCreate(int lineAutoCreate) {
        this.lineAutoCreate_ = lineAutoCreate;
    }

    ;

    public int getLineShowApp() {
        return lineShowApp_;
    }

    ;

    public void setLineShowApp(int lineShowApp) {
        this.lineShowApp_ = lineShowApp;
    }

    ;


    public int size() {
        // 13 covers the fixed bytes packData always writes: one field-count byte, one type byte
        // for each of the 11 fields, and the extra 6 byte after the list's 4 tag. Each field then
        // adds the encoded size of its value.
        int __size__ = 13;
        __size__ += PackData.getSize(id_);
        __size__ += PackData.getSize(lineName_);
        __size__ += PackData.getSize(lineDescription_);
        // A null list costs exactly one byte, matching the lone 0 packData writes; a list of two
        // nodes instead adds the size of the count 2 plus each node's size(), which is 5 plus its
        // four values.
        if (treeVoList_ == null) {
            ++__size__;
        } else {
            __size__ += PackData.getSize(treeVoList_.size());
            for (int i = 0; i < treeVoList_.size(); ++i) {
                __size__ += treeVoList_.get(i).size();
            }
        }

        __size__ += PackData.getSize(lineLink_);
        __size__ += PackData.getSize(lineManager_);
        __size__ += PackData.getSize(lineCreateUdi_);
        __size__ += PackData.getSize(lineType_);
        __size__ += PackData.getSize(lineSeeAll_);
        __size__ += PackData.getSize(lineAutoCreate_);
        __size__ += PackData.getSize(lineShowApp_);
        return __size__;
    }

    public void packData(PackData __p__) {
        // The reader rejects a count below 11 and steps past fields beyond 11, so a new field must
        // be appended after lineShowApp_, with this number, size(), names() and unpackData updated
        // together.
        byte __length__ = 11;
        __p__.packByte(__length__);
        __p__.packByte((byte) 2);
        __p__.packInt(id_);
        __p__.packByte((byte) 3);
        __p__.packString(lineName_);
        __p__.packByte((byte) 3);
        __p__.packString(lineDescription_);
        // The list section carries two type bytes, 4 and 6, ahead of its count, which is why
        // size() starts at 13 rather than 12.
        __p__.packByte((byte) 4);
        __p__.packByte((byte) 6);
        // Null is written as the single byte 0 in place of packInt(count); otherwise the elements
        // follow in list order, each writing its own count byte and fields.
        if (treeVoList_ == null) {
            __p__.packByte((byte) 0);
        } else {
            __p__.packInt(treeVoList_.size());
            for (int i = 0; i < treeVoList_.size(); ++i) {
                treeVoList_.get(i).packData(__p__);
            }
        }

        __p__.packByte((byte) 3);
        __p__.packString(lineLink_);
        __p__.packByte((byte) 3);
        __p__.packString(lineManager_);
        __p__.packByte((byte) 3);
        __p__.packString(lineCreateUdi_);
        __p__.packByte((byte) 2);
        __p__.packInt(lineType_);
        __p__.packByte((byte) 2);
        __p__.packInt(lineSeeAll_);
        __p__.packByte((byte) 2);
        __p__.packInt(lineAutoCreate_);
        __p__.packByte((byte) 2);
        __p__.packInt(lineShowApp_);
    }

    public void unpackData(PackData __p__) throws PackException {
        // Fields are read in exactly the order packData writes them, and each is preceded by a
        // type check, so a misaligned stream fails with PackException code 5 instead of reading a
        // value of the wrong kind.
        byte __length__ = __p__.unpackByte();
        // Fewer than 11 fields means a known field is absent, reported as code 3.
        if (__length__ < 11) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = __p__.unpackInt();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineName_ = __p__.unpackString();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineDescription_ = __p__.unpackString();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The count is bounded to 0..10485760 before any allocation, so a negative or oversized
        // count throws code 3 instead of sizing an ArrayList from it.
        int count = __p__.unpackInt();
        if (count > 10485760 || count < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // A count of 0 creates no list, and treeVoList_ keeps whatever it held before, which is
        // null on a newly constructed object.
        if (count > 0) {
            treeVoList_ = new ArrayList<BaasOrgTreeVo>(count);
        }

        // Each element consumes its own count byte and fields from the same stream, so after the
        // loop the stream is positioned at lineLink_'s type byte.
        for (int i = 0; i < count; ++i) {
            BaasOrgTreeVo element = new BaasOrgTreeVo();
            element.unpackData(__p__);
            treeVoList_.add(element);
        }

        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineLink_ = __p__.unpackString();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineManager_ = __p__.unpackString();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineCreateUdi_ = __p__.unpackString();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineType_ = __p__.unpackInt();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineSeeAll_ = __p__.unpackInt();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineAutoCreate_ = __p__.unpackInt();
        if (!PackData.matchType(__p__.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        lineShowApp_ = __p__.unpackInt();

        // skip any extra fields beyond the known ones
        for (int i = 11; i < __length__; ++i) {
            // Runs once per field beyond the 11 known ones; a __length__ of 13 makes it run twice.
            __p__.peekField();
        }
    }

}
