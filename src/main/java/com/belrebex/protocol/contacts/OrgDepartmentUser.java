/*
 * Holds a department id and version together with a list of User records, and converts them to and
 * from PackData. packData writes 3 fields and nests each User's own packData inside the list.
 * unpackData reads them back in the same order, building a new User for each element, and size
 * sums the same layout using each User's size.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 部门及其人员
 */
public class OrgDepartmentUser implements PackStruct {
    protected long id_;
    protected long version_;
    /**
     * A null list is written as a single 0 byte; after unpackData this field is always a new list.
     */
    protected ArrayList<User> users_ = new ArrayList<User>();

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("id");
        fields.add("version");
        fields.add("users");
        return fields;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public long getVersion() {
        return version_;
    }

    public void setVersion(long version) {
        this.version_ = version;
    }

    public ArrayList<User> getUsers() {
        return users_;
    }

    public void setUsers(ArrayList<User> users) {
        this.users_ = users;
    }

    public int size() {
        // 5 = 1 field-count byte + 3 field tags + 1 element tag after the list tag. Each User then
        // adds its full size, including its own 29 framing bytes.
        int len = 5;
        len += PackData.getSize(id_);
        len += PackData.getSize(version_);
        if (users_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(users_.size());
            for (int i1 = 0; i1 < users_.size(); i1++) {
                len += users_.get(i1).size();
            }
        }
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 3);
        data.packByte((byte) 2);
        data.packLong(id_);
        data.packByte((byte) 2);
        data.packLong(version_);
        data.packByte((byte) 4);
        // Element tag 6 precedes the users, and each user then writes its own field count and
        // tags.
        data.packByte((byte) 6);
        if (users_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(users_.size());
            for (int i2 = 0; i2 < users_.size(); i2++) {
                users_.get(i2).packData(data);
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        if (fields < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // id:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        id_ = data.unpackLong();
        // version:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        version_ = data.unpackLong();
        // users:ArrayList<User>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count3 = data.unpackInt();
        // A negative count, or one above 10,485,760, stops decoding with code 3 before any User is
        // built.
        if (count3 > 1024 * 1024 * 10 || count3 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<User> list4 = new ArrayList<User>();
        for (int i5 = 0; i5 < count3; i5++) {
            User item6 = new User();
            // A failure in any User propagates and leaves users_ untouched, since the new list is
            // assigned only after the loop.
            item6.unpackData(data);
            list4.add(item6);
        }
        users_ = list4;
        for (int i = 3; i < fields; i++) {
            data.peekField();
        }
    }
}
