/*
 * Encodes an organization's id, name, user list and id-to-name department map as a four-field
 * PackData struct. size() must predict the bytes that packData writes, and unpackData must read
 * them in the same order. That order is a long id, a string name, a counted list of User structs
 * that each User packs itself, then a counted map of long keys to string values. A null list or
 * map is written as a single zero count byte.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class OrgUserInfo implements PackStruct {
    /**
     * Because this is a TreeMap, packData writes its entries in ascending key order.
     */
    protected TreeMap<Long, String> depts_;
    protected long orgId_;
    protected String orgName_;
    protected ArrayList<User> users_;

    public long getOrgId() {
        return this.orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getOrgName() {
        return this.orgName_;
    }

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    public ArrayList<User> getUsers() {
        return this.users_;
    }

    public void setUsers(ArrayList<User> users) {
        this.users_ = users;
    }

    public TreeMap<Long, String> getDepts() {
        return this.depts_;
    }

    public void setDepts(TreeMap<Long, String> depts) {
        this.depts_ = depts;
    }

    public int size() {
        // The 8 fixed bytes are the count byte, two scalar tags, two list header bytes and three
        // map header bytes, matching the tag bytes in packData.
        int temp = 8 + PackData.getSize(this.orgId_) + PackData.getSize(this.orgName_);
        if (this.users_ == null) {
            // A null list is written as one zero byte, so it adds exactly 1.
            temp++;
        } else {
            temp += PackData.getSize(this.users_.size());
            for (int i = 0; i < this.users_.size(); i++) {
                temp += this.users_.get(i).size();
            }
        }
        if (this.depts_ == null) {
            return temp + 1;
        }
        temp += PackData.getSize(this.depts_.size());
        for (Map.Entry<Long, String> entry : this.depts_.entrySet()) {
            temp = (temp + PackData.getSize(entry.getKey().longValue())) + PackData.getSize(entry.getValue());
        }
        return temp;
    }

    public void packData(PackData pd) {
        // field count, then a type byte before each field
        pd.packByte((byte) 4);
        pd.packByte((byte) 2);
        pd.packLong(this.orgId_);
        pd.packByte((byte) 3);
        pd.packString(this.orgName_);
        pd.packByte((byte) 4);
        pd.packByte((byte) 6);
        // A null list is written as count 0 with no elements after it.
        if (this.users_ == null) {
            pd.packByte((byte) 0);
        } else {
            pd.packInt(this.users_.size());
            for (int i = 0; i < this.users_.size(); i++) {
                this.users_.get(i).packData(pd);
            }
        }
        pd.packByte((byte) 5);
        pd.packByte((byte) 2);
        // The map header gives the key tag 2 and the value tag 3, the same tags used for a long
        // field and a string field.
        pd.packByte((byte) 3);
        if (this.depts_ == null) {
            pd.packByte((byte) 0);
            return;
        }
        pd.packInt(this.depts_.size());
        for (Map.Entry<Long, String> entry : this.depts_.entrySet()) {
            pd.packLong(entry.getKey().longValue());
            pd.packString(entry.getValue());
        }
    }

    public void unpackData(PackData pd) throws PackException {
        byte num = pd.unpackByte();
        if (num < (byte) 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgId_ = pd.unpackLong();
        if (!PackData.matchType(pd.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.orgName_ = pd.unpackString();
        if (PackData.matchType(pd.unpackFieldType().baseType_, (byte) 4)) {
            int i;
            int si = pd.unpackInt();
            // Counts above 10485760 or below zero are rejected before anything is allocated.
            if (si > 10485760 || si < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // With a count of zero the list is not created and the loop does not run, so users_
            // keeps its prior value, which is null on a fresh object.
            if (si > 0) {
                this.users_ = new ArrayList(si);
            }
            for (i = 0; i < si; i++) {
                User temp = new User();
                temp.unpackData(pd);
                this.users_.add(temp);
            }
            if (PackData.matchType(pd.unpackFieldType().baseType_, (byte) 5)) {
                si = pd.unpackInt();
                if (si > 10485760 || si < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Unlike users_, the map is always replaced, even when the count is zero.
                this.depts_ = new TreeMap();
                for (i = 0; i < si; i++) {
                    // Java evaluates arguments left to right, so each key is read before its
                    // value, matching the pack order. A repeated key keeps the last value read.
                    this.depts_.put(new Long(pd.unpackLong()), pd.unpackString());
                }
                // Each field past the four known ones is handed to peekField.
                i = 4;
                while (i < num) {
                    pd.peekField();
                    i++;
                }
                return;
            }
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList(4);
        names.add("orgId");
        names.add("orgName");
        names.add("users");
        names.add("depts");
        return names;
    }
}
