/*
 * Record of an int id and three strings (service, sub-service, phone) that serialises itself
 * through PackData in a fixed field order. A caller uses size() to allocate a buffer, and packData
 * then writes a count byte followed by four type-tagged fields. unpackData reads them back in the
 * same order, rejects records that declare too few fields or carry a wrong tag, and skips extra
 * trailing fields. names() lists the field names in that order.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AllServiceStruct implements PackStruct {

    protected int id_;

    protected String service_;

    protected String subService_;

    protected String phone_;

    // /////////////////////////////////////////////////////////////////////////////
    // some constants and static methods
    public static ArrayList<String> names() {
        // A new list on each call, in packing order, so index i names the i-th packed field.
        ArrayList<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("id");
        fieldNames.add("service");
        fieldNames.add("sub_service");
        fieldNames.add("phone");
        return fieldNames;
    }

    // /////////////////////////////////////////////////////////////////////////////
    // public interface
    public int getId() {
        return id_;
    }

    public void setId(int v_) {
        id_ = v_;
    }

    public String getService() {
        return service_;
    }

    public void setService(String v_) {
        service_ = v_;
    }

    public String getSubService() {
        return subService_;
    }

    public void setSubService(String v_) {
        subService_ = v_;
    }

    public String getPhone() {
        return phone_;
    }

    public void setPhone(String v_) {
        phone_ = v_;
    }

    // /////////////////////////////////////////////////////////////////////////////
    // PackStruct interface
    @Override
    public int size() {
        // 5 covers the count byte and the four type tags; every field, the int included, is
        // measured with getSize.
        int len = 5;
        PackData packer = new PackData();
        len += packer.getSize(id_);
        len += packer.getSize(service_);
        len += packer.getSize(subService_);
        len += packer.getSize(phone_);
        return len;
    }

    @Override
    public void packData(PackData packer) {
        // Count byte 4, then tag 2 before the int id and tag 3 before each of the three strings,
        // the tags unpackData checks.
        packer.packByte((byte) 4);
        packer.packByte((byte) 2);
        packer.packInt(id_);
        packer.packByte((byte) 3);
        packer.packString(service_);
        packer.packByte((byte) 3);
        packer.packString(subService_);
        packer.packByte((byte) 3);
        packer.packString(phone_);
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        // Counts fields consumed so the closing loop skips exactly len minus 4 extra fields.
        int cnt = 0;
        byte len = packer.unpackByte();
        // A signed byte, so a count of 128 or more reads as negative and fails this check like any
        // count below 4.
        if (len < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // unpack id
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = packer.unpackInt();
        ++cnt;
        // unpack service
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        service_ = packer.unpackString();
        ++cnt;
        // unpack sub_service
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        subService_ = packer.unpackString();
        ++cnt;
        // unpack phone
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        phone_ = packer.unpackString();
        ++cnt;
        // skip the remaining field
        for (; cnt < len; ++cnt) {
            packer.peekField();
        }
    }
}
