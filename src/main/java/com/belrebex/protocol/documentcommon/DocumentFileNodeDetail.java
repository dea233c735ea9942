/*
 * Holds a document's text fields, a nested flow struct, creator and filing fields and three lists
 * of nested structs, and converts it to and from a PackData byte stream. All fourteen fields are
 * always written, so packData() always emits a count of 14. size() starts from a fixed overhead
 * and adds each field, the nested struct and every list element, and it must match packData() byte
 * for byte. unpackData() reads in the same order and checks each type byte. It builds a fresh
 * object for each list entry, then passes over any extra counted fields. flow_ and the list
 * elements pack and unpack themselves through their own methods.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentFileNodeDetail implements PackStruct {

    protected String title_;   //标题
    protected String refNo_;   //文号
    protected String signFile_;   //签发文序号
    protected String bodyFile_;   //正文序号
    //流程信息
    protected DocumentFlow flow_ = new DocumentFlow();   //流程信息
    //创建人信息
    protected String createUid_;   //创建人
    protected String createName_;   //createName
    protected long createTime_;   //创建时间
    //流程执行记录
    protected ArrayList<DocumentRecord> records_;   //流程执行记录
    //经过人
    protected ArrayList<DocumentPassUser> passUsers_;   //经过人
    //归档人信息
    protected String fileUid_;   //归档人id
    protected String fileUserName_;   //归档人姓名
    protected long fileTime_;   //归档日期YYYYMMDDHHMMSS
    //编辑的字段信息
    protected ArrayList<DocumentField> fields_;   //编辑的字段

    /**
     * Field names in wire order: the nth entry names the nth field that packData() writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> list = new ArrayList<String>(14);
        list.add("title");
        list.add("refNo");
        list.add("signFile");
        list.add("bodyFile");
        list.add("flow");
        list.add("createUid");
        list.add("createName");
        list.add("createTime");
        list.add("records");
        list.add("passUsers");
        list.add("fileUid");
        list.add("fileUserName");
        list.add("fileTime");
        list.add("fields");
        return list;
    }

    public DocumentFileNodeDetail() {
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String v) {
        title_ = v;
    }

    public String getRefNo() {
        return refNo_;
    }

    public void setRefNo(String v) {
        refNo_ = v;
    }

    public String getSignFile() {
        return signFile_;
    }

    public void setSignFile(String v) {
        signFile_ = v;
    }

    public String getBodyFile() {
        return bodyFile_;
    }

    public void setBodyFile(String v) {
        bodyFile_ = v;
    }

    public DocumentFlow getFlow() {
        return flow_;
    }

    public void setFlow(DocumentFlow v) {
        flow_ = v;
    }

    public String getCreateUid() {
        return createUid_;
    }

    public void setCreateUid(String v) {
        createUid_ = v;
    }

    public String getCreateName() {
        return createName_;
    }

    public void setCreateName(String v) {
        createName_ = v;
    }

    public long getCreateTime() {
        return createTime_;
    }

    public void setCreateTime(long v) {
        createTime_ = v;
    }

    public ArrayList<DocumentRecord> getRecords() {
        return records_;
    }

    public void setRecords(ArrayList<DocumentRecord> v) {
        records_ = v;
    }

    public ArrayList<DocumentPassUser> getPassUsers() {
        return passUsers_;
    }

    public void setPassUsers(ArrayList<DocumentPassUser> v) {
        passUsers_ = v;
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

    public ArrayList<DocumentField> getFields() {
        return fields_;
    }

    public void setFields(ArrayList<DocumentField> v) {
        fields_ = v;
    }

    @Override
    public int size() {
        // struct length byte plus the type bytes of all fields and list element types
        int ret = 18;
        ret += PackData.getSize(title_);
        ret += PackData.getSize(refNo_);
        ret += PackData.getSize(signFile_);
        ret += PackData.getSize(bodyFile_);
        // flow_ is used here and in packData() with no null check, so it must be non-null whenever
        // the object is sized or packed. It starts as a new DocumentFlow, and unpackData()
        // recreates it if null.
        ret += flow_.size();
        ret += PackData.getSize(createUid_);
        ret += PackData.getSize(createName_);
        ret += PackData.getSize(createTime_);
        // A null list counts one byte, matching the single zero byte packData() writes in place of
        // the count. Otherwise the packed size of the count plus each element's own size() is
        // added.
        if (records_ == null) {
            ret += 1;
        } else {
            ret += PackData.getSize(records_.size());
            for (int i = 0; i < records_.size(); i++) {
                ret += records_.get(i).size();
            }
        }
        if (passUsers_ == null) {
            ret += 1;
        } else {
            ret += PackData.getSize(passUsers_.size());
            for (int i = 0; i < passUsers_.size(); i++) {
                ret += passUsers_.get(i).size();
            }
        }
        ret += PackData.getSize(fileUid_);
        ret += PackData.getSize(fileUserName_);
        ret += PackData.getSize(fileTime_);
        if (fields_ == null) {
            ret += 1;
        } else {
            ret += PackData.getSize(fields_.size());
            for (int i = 0; i < fields_.size(); i++) {
                ret += fields_.get(i).size();
            }
        }
        return ret;
    }

    @Override
    public void packData(PackData out) {
        // The count is fixed at 14 because every field, including a null list, is always written.
        out.packByte((byte) 14); // struct length
        out.packByte((byte) 3);
        out.packString(title_);
        out.packByte((byte) 3);
        out.packString(refNo_);
        out.packByte((byte) 3);
        out.packString(signFile_);
        out.packByte((byte) 3);
        out.packString(bodyFile_);
        out.packByte((byte) 6);
        flow_.packData(out);
        out.packByte((byte) 3);
        out.packString(createUid_);
        out.packByte((byte) 3);
        out.packString(createName_);
        out.packByte((byte) 2);
        out.packLong(createTime_);
        // Each list goes out as type byte 4, then element type byte 6, then the count and each
        // element packed in list order. A null list gets one zero byte where the count would be.
        out.packByte((byte) 4);
        out.packByte((byte) 6);
        // An empty but non-null list takes the else branch and writes packInt(0), which size()
        // counts as PackData.getSize(0).
        if (records_ == null) {
            out.packByte((byte) 0);
        } else {
            out.packInt(records_.size());
            for (int i = 0; i < records_.size(); i++) {
                records_.get(i).packData(out);
            }
        }
        out.packByte((byte) 4);
        out.packByte((byte) 6);
        if (passUsers_ == null) {
            out.packByte((byte) 0);
        } else {
            out.packInt(passUsers_.size());
            for (int i = 0; i < passUsers_.size(); i++) {
                passUsers_.get(i).packData(out);
            }
        }
        out.packByte((byte) 3);
        out.packString(fileUid_);
        out.packByte((byte) 3);
        out.packString(fileUserName_);
        out.packByte((byte) 2);
        out.packLong(fileTime_);
        out.packByte((byte) 4);
        out.packByte((byte) 6);
        if (fields_ == null) {
            out.packByte((byte) 0);
        } else {
            out.packInt(fields_.size());
            for (int i = 0; i < fields_.size(); i++) {
                fields_.get(i).packData(out);
            }
        }
    }

    @Override
    public void unpackData(PackData in) throws PackException {
        byte mapSize = in.unpackByte();
        int i = 0;
        // All 14 fields are required, so a smaller count is rejected before any field is read.
        if (mapSize < 14)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        title_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        refNo_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        signFile_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        bodyFile_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 6))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Covers a flow_ set to null through setFlow(), so the nested struct has an object to read
        // into.
        if (flow_ == null) flow_ = new DocumentFlow();
        flow_.unpackData(in);
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        createUid_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        createName_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        createTime_ = in.unpackLong();
        // Only the base type from unpackFieldType() is compared with 4. The element type byte the
        // writer sends after it is not compared here.
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int records_size = in.unpackInt();
        // Negative counts and counts above 10485760 throw PACK_LENGTH_ERROR before any list is
        // allocated, which bounds the initial capacity passed to ArrayList.
        if (records_size > 10485760 || records_size < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a zero count records_ is not assigned, so it keeps the value it held before the
        // call: null on a new object, or an earlier list on a reused one.
        if (records_size > 0) {
            records_ = new ArrayList<>(records_size);
        }
        // Each entry is a new DocumentRecord filled from the stream and appended, so list order
        // matches write order.
        for (int i1 = 0; i1 < records_size; i1++) {
            DocumentRecord elem = new DocumentRecord();
            elem.unpackData(in);
            records_.add(elem);
        }
        // passUsers_ follows the same steps as records_: a type check against 4, a bounded count,
        // and a field left untouched when the count is zero.
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int passUsers_size = in.unpackInt();
        if (passUsers_size > 10485760 || passUsers_size < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (passUsers_size > 0) {
            passUsers_ = new ArrayList<>(passUsers_size);
        }
        for (int i1 = 0; i1 < passUsers_size; i1++) {
            DocumentPassUser elem = new DocumentPassUser();
            elem.unpackData(in);
            passUsers_.add(elem);
        }
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileUid_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileUserName_ = in.unpackString();
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileTime_ = in.unpackLong();
        // fields_ is read last with the same bounds and zero-count rule as the two lists above.
        if (!PackData.matchType(in.unpackFieldType().baseType_, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int fields_size = in.unpackInt();
        if (fields_size > 10485760 || fields_size < 0)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        if (fields_size > 0) {
            fields_ = new ArrayList<>(fields_size);
        }
        for (int i1 = 0; i1 < fields_size; i1++) {
            DocumentField elem = new DocumentField();
            elem.unpackData(in);
            fields_.add(elem);
        }
        // After the 14 fixed fields, peekField() is called once for each further counted field.
        i = 14;
        while (i < mapSize) {
            in.peekField();
            i++;
        }
    }
}
