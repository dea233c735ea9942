/*
 * Holds one organization id and a list of department ids, and converts them to and from the
 * PackData wire format. packData() writes a field count, then a type tag and a value for each
 * field. unpackData() reads them back in the same order, and size() adds up the same bytes, so a
 * change to one field must be made in all three methods alike.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 用户常用组织部门
 */
public class UserOrgDepartment implements PackStruct {
    protected long orgId_;
    /**
     * Starts as an empty list, but setDepartments can store null. size() and packData() then treat
     * it as an empty list written as one zero byte.
     */
    protected ArrayList<Long> departments_ = new ArrayList<Long>();

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("orgId");
        fields.add("departments");
        return fields;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public ArrayList<Long> getDepartments() {
        return departments_;
    }

    public void setDepartments(ArrayList<Long> departments) {
        this.departments_ = departments;
    }

    public int size() {
        // The base of 4 is the field-count byte, one type byte for each of the two fields, and the
        // list's element-type byte: 1 + 2 + 1.
        int len = 4;
        len += PackData.getSize(orgId_);
        if (departments_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(departments_.size());
            for (int i1 = 0; i1 < departments_.size(); i1++) {
                len += PackData.getSize(departments_.get(i1));
            }
        }
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (departments_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(departments_.size());
            for (int i2 = 0; i2 < departments_.size(); i2++) {
                data.packLong(departments_.get(i2));
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        if (fields < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = data.unpackLong();
        // departments:ArrayList<Long>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count3 = data.unpackInt();
        // Rejects a negative count or one above 10,485,760 (1024 * 1024 * 10) before any element
        // is read.
        if (count3 > 1024 * 1024 * 10 || count3 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Elements go into a fresh list that replaces departments_ only after all of them are
        // read. If reading fails partway, the old list stays, but orgId_ has already been
        // overwritten.
        ArrayList<Long> list4 = new ArrayList<Long>();
        for (int i5 = 0; i5 < count3; i5++) {
            list4.add(data.unpackLong());
        }
        departments_ = list4;
        // Skips fields beyond the two known ones. A count byte of 4 skips two fields, which leaves
        // the reader just past this struct.
        for (int i = 2; i < fields; i++) {
            data.peekField();
        }
    }
}
