/*
 * Attendance rule for an organization, holding scalar fields, two nested structs and two lists of
 * nested structs, serialized as eight tagged fields. packData writes each nested struct and list
 * element through its own packData, and size() sums their sizes with this struct's header bytes.
 * unpackData builds fresh objects for every nested value and swaps them in. Field order in
 * names(), size(), packData and unpackData must stay the same.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 考勤规则
 */
public class SignInSettingInfo implements PackStruct {
    protected long settingId_;
    protected long orgId_;
    protected String name_ = "";
    protected int signinType_;
    /**
     * Nested values start as empty objects, so size() and packData can call into them on a new
     * instance; the lists, however, may be set to null through their setters.
     */
    protected DutyTime dutyTime_ = new DutyTime();
    protected SignInAddrInfo addrInfo_ = new SignInAddrInfo();
    protected ArrayList<UserIdName> users_ = new ArrayList<UserIdName>();
    protected ArrayList<DeptIdName> depts_ = new ArrayList<DeptIdName>();

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(8);
        fields.add("settingId");
        fields.add("orgId");
        fields.add("name");
        fields.add("signinType");
        fields.add("dutyTime");
        fields.add("addrInfo");
        fields.add("users");
        fields.add("depts");
        return fields;
    }

    public long getSettingId() {
        return settingId_;
    }

    public void setSettingId(long settingId) {
        this.settingId_ = settingId;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public int getSigninType() {
        return signinType_;
    }

    public void setSigninType(int signinType) {
        this.signinType_ = signinType;
    }

    public DutyTime getDutyTime() {
        return dutyTime_;
    }

    /**
     * Precondition: dutyTime must not be null, because size() and packData call into dutyTime_
     * unconditionally.
     */
    public void setDutyTime(DutyTime dutyTime) {
        this.dutyTime_ = dutyTime;
    }

    public SignInAddrInfo getAddrInfo() {
        return addrInfo_;
    }

    public void setAddrInfo(SignInAddrInfo addrInfo) {
        this.addrInfo_ = addrInfo;
    }

    public ArrayList<UserIdName> getUsers() {
        return users_;
    }

    public void setUsers(ArrayList<UserIdName> users) {
        this.users_ = users;
    }

    public ArrayList<DeptIdName> getDepts() {
        return depts_;
    }

    public void setDepts(ArrayList<DeptIdName> depts) {
        this.depts_ = depts;
    }

    public int size() {
        // The constant 11 covers the field-count byte, eight field tags, and the extra element-tag
        // byte each list writes after its own tag.
        int len = 11;
        len += PackData.getSize(settingId_);
        len += PackData.getSize(orgId_);
        len += PackData.getSize(name_);
        len += PackData.getSize(signinType_);
        len += dutyTime_.size();
        len += addrInfo_.size();
        // A null list costs one byte, matching the single zero byte packData writes in place of
        // its count.
        if (users_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(users_.size());
            for (int i1 = 0; i1 < users_.size(); i1++) {
                len += users_.get(i1).size();
            }
        }
        if (depts_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(depts_.size());
            for (int i2 = 0; i2 < depts_.size(); i2++) {
                len += depts_.get(i2).size();
            }
        }
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 8);
        data.packByte((byte) 2);
        data.packLong(settingId_);
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 2);
        data.packInt(signinType_);
        data.packByte((byte) 6);
        dutyTime_.packData(data);
        data.packByte((byte) 6);
        addrInfo_.packData(data);
        // Each list is written as the list tag, then the element tag, then the count and each
        // element; a null list writes one zero byte instead of the count and elements.
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (users_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(users_.size());
            for (int i3 = 0; i3 < users_.size(); i3++) {
                users_.get(i3).packData(data);
            }
        }
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (depts_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(depts_.size());
            for (int i4 = 0; i4 < depts_.size(); i4++) {
                depts_.get(i4).packData(data);
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        // A count under eight is rejected before any field is touched.
        int fields = data.unpackByte();
        if (fields < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // settingId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        settingId_ = data.unpackLong();
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = data.unpackLong();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // signinType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signinType_ = data.unpackInt();
        // dutyTime:DutyTime
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // A new DutyTime is decoded and only then assigned, so if its decoding throws, dutyTime_
        // still refers to the old object. Objects returned earlier by getDutyTime are never
        // updated in place.
        DutyTime item5 = new DutyTime();
        item5.unpackData(data);
        dutyTime_ = item5;
        // addrInfo:SignInAddrInfo
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        SignInAddrInfo item6 = new SignInAddrInfo();
        item6.unpackData(data);
        addrInfo_ = item6;
        // users:ArrayList<UserIdName>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The element count must lie between 0 and 10,485,760 (1024 * 1024 * 10). A negative or
        // larger value throws a length error before any element is decoded.
        int count7 = data.unpackInt();
        if (count7 > 1024 * 1024 * 10 || count7 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // users_ is replaced only once every element has decoded, so a failure midway keeps the
        // previous list.
        ArrayList<UserIdName> list8 = new ArrayList<UserIdName>();
        for (int i9 = 0; i9 < count7; i9++) {
            UserIdName item10 = new UserIdName();
            item10.unpackData(data);
            list8.add(item10);
        }
        users_ = list8;
        // depts:ArrayList<DeptIdName>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count11 = data.unpackInt();
        if (count11 > 1024 * 1024 * 10 || count11 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<DeptIdName> list12 = new ArrayList<DeptIdName>();
        for (int i13 = 0; i13 < count11; i13++) {
            DeptIdName item14 = new DeptIdName();
            item14.unpackData(data);
            list12.add(item14);
        }
        // By this point users_ and the earlier fields are already replaced, so a failure while
        // decoding depts leaves a partly updated object.
        depts_ = list12;
        // Fields beyond the eight known ones are accepted and passed over with one peekField call
        // each.
        for (int i = 8; i < fields; i++) {
            data.peekField();
        }
    }
}
