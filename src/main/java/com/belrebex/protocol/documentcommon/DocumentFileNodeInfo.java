/*
 * Holds ids, a document title and reference text, an int type code, filing user and time fields,
 * and an optional directory name, and converts them to and from a PackData byte stream. The first
 * nine fields are always written. dirName_ follows as a tenth only when it differs from the empty
 * string it starts as. size() derives the field count the same way as packData() and must produce
 * exactly the bytes packData() writes. unpackData() reads in the same order, checks each type
 * byte, and passes over extra counted fields.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentFileNodeInfo implements PackStruct {

    protected long id_;   //id
    protected long parentId_;   //父id
    protected long documentId_;   //文档id
    protected String documentTitle_;   //文档标题
    protected String documentRefNo_;   //文档文号
    protected int doucmentType_;   //文档类型 0是公文 1是发文 2是收文
    protected String fileUid_;   //归档人id
    protected String fileUserName_;   //归档人姓名
    protected long fileTime_;   //归档日期YYYYMMDDHHMMSS
    /**
     * Starting at "" means the directory name is left off the wire unless a caller sets another
     * value.
     */
    protected String dirName_ = "";   //目录名称

    /**
     * Field names in wire order: the nth entry names the nth field that packData() writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(10);
        list.add("id");
        list.add("parentId");
        list.add("documentId");
        list.add("documentTitle");
        list.add("documentRefNo");
        list.add("doucmentType");
        list.add("fileUid");
        list.add("fileUserName");
        list.add("fileTime");
        list.add("dirName");
        return list;
    }

    public DocumentFileNodeInfo() {
    }

    public long getId() {
        return id_;
    }

    public void setId(long v) {
        id_ = v;
    }

    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long v) {
        parentId_ = v;
    }

    public long getDocumentId() {
        return documentId_;
    }

    public void setDocumentId(long v) {
        documentId_ = v;
    }

    public String getDocumentTitle() {
        return documentTitle_;
    }

    public void setDocumentTitle(String v) {
        documentTitle_ = v;
    }

    public String getDocumentRefNo() {
        return documentRefNo_;
    }

    public void setDocumentRefNo(String v) {
        documentRefNo_ = v;
    }

    public int getDoucmentType() {
        return doucmentType_;
    }

    public void setDoucmentType(int v) {
        doucmentType_ = v;
    }

    public String getFileUid() {
        return fileUid_;
    }

    public void setFileUid(String v) {
        fileUid_ = v;
    }

    public String getFileUserName() {
        return fileUserName_;
    }

    public void setFileUserName(String v) {
        fileUserName_ = v;
    }

    public long getFileTime() {
        return fileTime_;
    }

    public void setFileTime(long v) {
        fileTime_ = v;
    }

    public String getDirName() {
        return dirName_;
    }

    public void setDirName(String v) {
        dirName_ = v;
    }

    @Override
    public int size() {
        byte mapSize = 9;
        // mapSize is 9 when dirName_ equals "" and 10 otherwise. A null dirName_ does not equal
        // "", so it counts as present.
        mapSize += "".equals(dirName_) ? 0 : 1;
        // struct length byte plus one type byte per mandatory field
        int ret = 10;
        ret += PackData.getSize(id_);
        ret += PackData.getSize(parentId_);
        ret += PackData.getSize(documentId_);
        ret += PackData.getSize(documentTitle_);
        ret += PackData.getSize(documentRefNo_);
        ret += PackData.getSize(doucmentType_);
        ret += PackData.getSize(fileUid_);
        ret += PackData.getSize(fileUserName_);
        ret += PackData.getSize(fileTime_);
        // Example: dirName_ = "Inbox" gives mapSize 10, which adds one type byte plus
        // PackData.getSize("Inbox").
        if (mapSize != 9) {
            ret += 1;
            ret += PackData.getSize(dirName_);
        }
        return ret;
    }

    @Override
    public void packData(PackData out) {
        byte mapSize = 9;
        mapSize += "".equals(dirName_) ? 0 : 1;
        // The count goes out first so the reader can tell whether the tenth field follows.
        out.packByte(mapSize); // struct length
        out.packByte((byte) 2);
        out.packLong(id_);
        out.packByte((byte) 2);
        out.packLong(parentId_);
        out.packByte((byte) 2);
        out.packLong(documentId_);
        out.packByte((byte) 3);
        out.packString(documentTitle_);
        out.packByte((byte) 3);
        out.packString(documentRefNo_);
        out.packByte((byte) 2);
        // doucmentType_ is packed as an int under the same type byte 2 used for the long fields,
        // and the reader checks 2 and then calls unpackInt().
        out.packInt(doucmentType_);
        out.packByte((byte) 3);
        out.packString(fileUid_);
        out.packByte((byte) 3);
        out.packString(fileUserName_);
        out.packByte((byte) 2);
        out.packLong(fileTime_);
        if (mapSize != 9) {
            out.packByte((byte) 3);
            out.packString(dirName_);
        }
    }

    @Override
    public void unpackData(PackData in) throws PackException {
        byte mapSize = in.unpackByte();
        // A count below 9 means a mandatory field is missing, so nothing more is read.
        if (mapSize < 9)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        parentId_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        documentId_ = in.unpackLong();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        documentTitle_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        documentRefNo_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        doucmentType_ = in.unpackInt();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileUid_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileUserName_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileTime_ = in.unpackLong();
        // When mapSize is 9, dirName_ is not read and keeps its previous value, which is "" on a
        // new object.
        int i = 9;
        if (i < mapSize) {
            if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            dirName_ = in.unpackString();
            i++;
        }
        // Calls peekField() once for each counted field past the ten read here.
        while (i < mapSize) {
            in.peekField();
            i++;
        }
    }
}
