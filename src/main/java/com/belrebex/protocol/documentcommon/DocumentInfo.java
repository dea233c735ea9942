/*
 * Carries one document's data and converts it to and from the pack format: size() predicts the
 * byte count, packData() writes a field-count byte followed by a type tag and a value for each
 * field in the order names() lists, and unpackData() reads that layout back, checking the tag
 * before every value. The lists and the flow object hand off to their own size, packData and
 * unpackData methods, so the three methods here must change together field by field. Only the last
 * field, passRecords, may be left off the wire, so a twelve-field message is accepted, and extra
 * trailing fields from a longer layout are skipped.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class DocumentInfo implements PackStruct {
    /**
     * Builds a new list on each call, holding the thirteen field names in the exact order packData
     * writes them, the optional passRecords last.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(13);
        names.add("title");
        names.add("refNo");
        names.add("fields");
        names.add("flow");
        names.add("createUid");
        names.add("createName");
        names.add("createTime");
        names.add("status");
        names.add("orgId");
        names.add("records");
        names.add("passUsers");
        names.add("isFile");
        names.add("passRecords");
        return names;
    }
    protected String title_;
    protected String refNo_;
    protected ArrayList<DocumentField> fields_;
    /**
     * Created up front because size() and packData() call flow_ without a null check; after
     * setFlow(null) either of them throws NullPointerException, while unpackData makes a new
     * instance first.
     */
    protected DocumentFlow flow_ = new DocumentFlow();
    protected String createUid_;
    protected String createName_;
    protected long createTime_;
    protected int status_;
    protected long orgId_;
    protected ArrayList<DocumentRecord> records_;
    protected ArrayList<DocumentPassUser> passUsers_;
    protected boolean isFile_;
    /**
     * The one field whose null value changes the wire layout: it drops the field count from 13 to
     * 12.
     */
    protected ArrayList<DocumentPassReocrd> passRecords_;

    public String getTitle() {
        return title_;
    }
    public void setTitle(String title) {
        title_ = title;
    }
    public String getRefNo() {
        return refNo_;
    }
    public void setRefNo(String refNo) {
        refNo_ = refNo;
    }
    public ArrayList<DocumentField> getFields() {
        return fields_;
    }
    public void setFields(ArrayList<DocumentField> fields) {
        fields_ = fields;
    }
    public DocumentFlow getFlow() {
        return flow_;
    }
    public void setFlow(DocumentFlow flow) {
        flow_ = flow;
    }
    public String getCreateUid() {
        return createUid_;
    }
    public void setCreateUid(String createUid) {
        createUid_ = createUid;
    }
    public String getCreateName() {
        return createName_;
    }
    public void setCreateName(String createName) {
        createName_ = createName;
    }
    public long getCreateTime() {
        return createTime_;
    }
    public void setCreateTime(long createTime) {
        createTime_ = createTime;
    }
    public int getStatus() {
        return status_;
    }
    public void setStatus(int status) {
        status_ = status;
    }
    public long getOrgId() {
        return orgId_;
    }
    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }
    public ArrayList<DocumentRecord> getRecords() {
        return records_;
    }
    public void setRecords(ArrayList<DocumentRecord> records) {
        records_ = records;
    }
    public ArrayList<DocumentPassUser> getPassUsers() {
        return passUsers_;
    }
    public void setPassUsers(ArrayList<DocumentPassUser> passUsers) {
        passUsers_ = passUsers;
    }
    public boolean getIsFile() {
        return isFile_;
    }
    public void setIsFile(boolean isFile) {
        isFile_ = isFile;
    }
    public ArrayList<DocumentPassReocrd> getPassRecords() {
        return passRecords_;
    }
    public void setPassRecords(ArrayList<DocumentPassReocrd> passRecords) {
        passRecords_ = passRecords;
    }
    @Override
    public int size() {
        int size = 0;
        // The count is worked out exactly as in packData, so the size returned matches the bytes
        // that method writes.
        byte fieldCount = (byte)13;
        // the trailing passRecords field is left out when it is null
        if (passRecords_ == null) {
            --fieldCount;
        }
        size += 1; // CNODE_FIELD_COUNT

        size += 1; // CNODE_TYPE
        size += PackData.getSize(title_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(refNo_);

        size += 1; // CNODE_TYPE
        // Every list field costs the tag byte plus one more byte for the element tag that packData
        // writes right after it.
        size += 1;
        // A null list is counted as the single zero byte written in place of a count, so a null
        // list totals 3 bytes; a non-null list costs the encoded count plus each element's own
        // size.
        if (fields_ == null) {
            size++;
        } else {
            size += PackData.getSize(fields_.size());
            for (int i=0; i<fields_.size(); ++i) {
                size += fields_.get(i).size();
            }
        }

        size += 1; // CNODE_TYPE
        size += flow_.size();

        size += 1; // CNODE_TYPE
        size += PackData.getSize(createUid_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(createName_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(createTime_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(status_);

        size += 1; // CNODE_TYPE
        size += PackData.getSize(orgId_);

        size += 1; // CNODE_TYPE
        size += 1;
        if (records_ == null) {
            size++;
        } else {
            size += PackData.getSize(records_.size());
            for (int i=0; i<records_.size(); ++i) {
                size += records_.get(i).size();
            }
        }

        size += 1; // CNODE_TYPE
        size += 1;
        if (passUsers_ == null) {
            size++;
        } else {
            size += PackData.getSize(passUsers_.size());
            for (int i=0; i<passUsers_.size(); ++i) {
                size += passUsers_.get(i).size();
            }
        }

        size += 1; // CNODE_TYPE
        // The bool value after its tag is counted as one byte.
        size += 1;

        // Only counted when passRecords_ is non-null and the count stayed at 13, matching the
        // branch in packData.
        if (fieldCount != 12) {
            size += 1; // CNODE_TYPE
            size += 1;
            if (passRecords_ == null) {
                size++;
            } else {
                size += PackData.getSize(passRecords_.size());
                for (int i=0; i<passRecords_.size(); ++i) {
                    size += passRecords_.get(i).size();
                }
            }
        }

        return size;
    }

    @Override
    public void packData(PackData packData) {
        // Must match the count in size(); the header byte tells the reader how many fields follow.
        byte fieldCount = (byte)13;
        if (passRecords_ == null) {
            --fieldCount;
        }

        packData.packByte((byte)fieldCount); // CNODE_FIELD_COUNT

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(title_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(refNo_);

        packData.packByte((byte)4); // CNODE_TYPE
        // Each list writes its tag, then the element tag byte, then the count, then every
        // element's own packed struct in list order.
        packData.packByte((byte)6);
        if (fields_ == null) {
            // A null list writes one zero byte as its count, while an empty list writes
            // packInt(0); the reader decodes both with unpackInt and builds no elements.
            packData.packByte((byte)0);
        } else {
            packData.packInt((int)fields_.size());
            for (int i=0; i<fields_.size(); ++i) {
                fields_.get(i).packData(packData);
            }
        }

        packData.packByte((byte)6); // CNODE_TYPE
        // The flow is packed as a nested struct, with its own field-count header written by its
        // packData.
        flow_.packData(packData);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(createUid_);

        packData.packByte((byte)3); // CNODE_TYPE
        packData.packString(createName_);

        packData.packByte((byte)2); // CNODE_TYPE
        packData.packLong(createTime_);

        packData.packByte((byte)2); // CNODE_TYPE
        packData.packInt(status_);

        packData.packByte((byte)2); // CNODE_TYPE
        packData.packLong(orgId_);

        packData.packByte((byte)4); // CNODE_TYPE
        packData.packByte((byte)6);
        if (records_ == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt((int)records_.size());
            for (int i=0; i<records_.size(); ++i) {
                records_.get(i).packData(packData);
            }
        }

        packData.packByte((byte)4); // CNODE_TYPE
        packData.packByte((byte)6);
        if (passUsers_ == null) {
            packData.packByte((byte)0);
        } else {
            packData.packInt((int)passUsers_.size());
            for (int i=0; i<passUsers_.size(); ++i) {
                passUsers_.get(i).packData(packData);
            }
        }

        packData.packByte((byte)1); // CNODE_TYPE
        packData.packBool(isFile_);

        // Written last so a reader that expects only twelve fields finds every field it needs
        // before this one.
        if (fieldCount != 12) {
            packData.packByte((byte)4); // CNODE_TYPE
            packData.packByte((byte)6);
            if (passRecords_ == null) {
                packData.packByte((byte)0);
            } else {
                packData.packInt((int)passRecords_.size());
                for (int i=0; i<passRecords_.size(); ++i) {
                    passRecords_.get(i).packData(packData);
                }
            }
        }
    }

    @Override
    public void unpackData(PackData packData) throws PackException {
        byte fieldStructSize = packData.unpackByte();
        // Fewer than twelve fields is rejected with code 3, because all twelve leading fields are
        // read without any count check.
        if (fieldStructSize < 12)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");

        byte baseType;

        // Every field starts by reading its tag and comparing it with the tag packData writes for
        // that field; a mismatch throws code 5 before the value is read.
        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        title_ = packData.unpackString();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        refNo_ = packData.unpackString();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)4))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        int _fields__size = packData.unpackInt();
        // The count is limited to 0 through 10485760 before any list is allocated, so a corrupt or
        // negative count fails with code 3 instead of a huge allocation.
        if (_fields__size > 10485760 || _fields__size < 0)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        // A count of zero leaves fields_ as it was: null on a fresh instance, or the previous list
        // if this object is being unpacked again.
        if (_fields__size > 0) {
            fields_ = new ArrayList<DocumentField>(_fields__size);
        }
        for (int i=0; i<_fields__size; ++i) {
            DocumentField elementtmp = new DocumentField();
            elementtmp.unpackData(packData);
            // Each element unpacks its own struct from the same stream, so the elements are
            // appended in wire order.
            fields_.add(elementtmp);
        }

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)6))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        // Recreated here because setFlow(null) may have cleared it, and the nested unpack needs an
        // object to fill.
        if (flow_ == null) {
            flow_ = new DocumentFlow();
        }
        flow_.unpackData(packData);

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        createUid_ = packData.unpackString();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)3))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        createName_ = packData.unpackString();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)2))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        createTime_ = packData.unpackLong();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)2))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        status_ = packData.unpackInt();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)2))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        orgId_ = packData.unpackLong();

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)4))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        int _records__size = packData.unpackInt();
        if (_records__size > 10485760 || _records__size < 0)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        if (_records__size > 0) {
            records_ = new ArrayList<DocumentRecord>(_records__size);
        }
        for (int i=0; i<_records__size; ++i) {
            DocumentRecord elementtmp = new DocumentRecord();
            elementtmp.unpackData(packData);
            records_.add(elementtmp);
        }

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)4))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        int _passUsers__size = packData.unpackInt();
        if (_passUsers__size > 10485760 || _passUsers__size < 0)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        if (_passUsers__size > 0) {
            passUsers_ = new ArrayList<DocumentPassUser>(_passUsers__size);
        }
        for (int i=0; i<_passUsers__size; ++i) {
            DocumentPassUser elementtmp = new DocumentPassUser();
            elementtmp.unpackData(packData);
            passUsers_.add(elementtmp);
        }

        baseType = packData.unpackFieldType().baseType_;
        if (!PackData.matchType(baseType, (byte)1))
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");

        isFile_ = packData.unpackBool();

        // Tracks how many fields have been consumed so that the skip loop at the end knows where
        // to start.
        int unpackCount = 12;
        // The thirteenth field is read only when the header declares it; with a header of 12,
        // passRecords_ keeps whatever value it held before.
        if (fieldStructSize >= 13) {
            baseType = packData.unpackFieldType().baseType_;
            if (!PackData.matchType(baseType, (byte)4))
                throw new PackException(5,
                        "PACK_TYPEMATCH_ERROR");
            int _passRecords__size = packData.unpackInt();
            if (_passRecords__size > 10485760 || _passRecords__size < 0)
                throw new PackException(3,
                        "PACK_LENGTH_ERROR");
            if (_passRecords__size > 0) {
                passRecords_ = new ArrayList<DocumentPassReocrd>(_passRecords__size);
            }
            for (int i=0; i<_passRecords__size; ++i) {
                DocumentPassReocrd elementtmp = new DocumentPassReocrd();
                elementtmp.unpackData(packData);
                passRecords_.add(elementtmp);
            }

            unpackCount++;
        }


        // Skips fields past the ones this class knows: with a header of 15, thirteen are read and
        // peekField is called twice, for fields 13 and 14.
        for (; unpackCount < fieldStructSize; unpackCount++) {
            packData.peekField();
        }
    }
}
