/*
 * Holds one contact person's record of 28 fields and converts it to and from PackData. packData
 * writes a count of 28, then a type tag and a value for each field. unpackData reads them back in
 * that order, checking each tag, and size sums the same layout. OrgDepartmentUser embeds User
 * records in its users list and calls size, packData and unpackData on each one. Any change to the
 * field set or its order must therefore be made in names(), size, packData and unpackData alike,
 * and it also changes the bytes OrgDepartmentUser produces.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 通讯录人员信息
 */
public class User implements PackStruct {
    /**
     * Written first on the wire, as a long under tag 2.
     */
    protected long uid_;
    /**
     * Every String field starts as an empty string, so a freshly built User packs empty values
     * rather than nulls.
     */
    protected String name_ = "";
    protected String mobile_ = "";
    protected String email_ = "";
    protected String pinyin_ = "";
    protected String shortPinyin_ = "";
    protected String title_ = "";
    /**
     * This single department id is a long under tag 2, while departmentIds_ is a separate String
     * under tag 3. Both are sent and read independently of each other.
     */
    protected long departmentId_;
    protected String departmentIds_ = "";
    /**
     * sequence_, sex_ and type_ are plain ints, each sent with tag 2 through packInt and read with
     * unpackInt.
     */
    protected int sequence_;
    protected int sex_;
    protected int type_;
    /**
     * isActive_ and isAllowLogin_ are the only booleans in the record, and both are sent with tag
     * 1.
     */
    protected boolean isActive_;
    protected boolean isAllowLogin_;
    protected String privilege_ = "";
    protected String remark_ = "";
    protected String fax_ = "";
    protected String homePhone_ = "";
    protected String personalCellPhone_ = "";
    protected String shortNum_ = "";
    protected String shortNum2_ = "";
    protected String workPhone_ = "";
    protected String workPhone2_ = "";
    protected String virtualCellPhone_ = "";
    protected String virtualCode_ = "";
    protected String customField_ = "";
    protected String jobCode_ = "";
    /**
     * The last field on the wire. A field appended after it falls in the range that unpackData
     * passes to its trailing peekField loop rather than rejecting.
     */
    protected String customCode_ = "";

    /**
     * Returns a new list of the 28 field names on each call, in wire order from uid to customCode.
     * Its capacity of 28 matches the count that packData writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(28);
        fields.add("uid");
        fields.add("name");
        fields.add("mobile");
        fields.add("email");
        fields.add("pinyin");
        fields.add("shortPinyin");
        fields.add("title");
        fields.add("departmentId");
        fields.add("departmentIds");
        fields.add("sequence");
        fields.add("sex");
        fields.add("type");
        fields.add("isActive");
        fields.add("isAllowLogin");
        fields.add("privilege");
        fields.add("remark");
        fields.add("fax");
        fields.add("homePhone");
        fields.add("personalCellPhone");
        fields.add("shortNum");
        fields.add("shortNum2");
        fields.add("workPhone");
        fields.add("workPhone2");
        fields.add("virtualCellPhone");
        fields.add("virtualCode");
        fields.add("customField");
        fields.add("jobCode");
        fields.add("customCode");
        return fields;
    }

    public long getUid() {
        return uid_;
    }

    public void setUid(long uid) {
        this.uid_ = uid;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public String getMobile() {
        return mobile_;
    }

    public void setMobile(String mobile) {
        this.mobile_ = mobile;
    }

    public String getEmail() {
        return email_;
    }

    public void setEmail(String email) {
        this.email_ = email;
    }

    public String getPinyin() {
        return pinyin_;
    }

    public void setPinyin(String pinyin) {
        this.pinyin_ = pinyin;
    }

    public String getShortPinyin() {
        return shortPinyin_;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin_ = shortPinyin;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public long getDepartmentId() {
        return departmentId_;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId_ = departmentId;
    }

    public String getDepartmentIds() {
        return departmentIds_;
    }

    public void setDepartmentIds(String departmentIds) {
        this.departmentIds_ = departmentIds;
    }

    public int getSequence() {
        return sequence_;
    }

    public void setSequence(int sequence) {
        this.sequence_ = sequence;
    }

    public int getSex() {
        return sex_;
    }

    public void setSex(int sex) {
        this.sex_ = sex;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public boolean getIsActive() {
        return isActive_;
    }

    public void setIsActive(boolean isActive) {
        this.isActive_ = isActive;
    }

    public boolean getIsAllowLogin() {
        return isAllowLogin_;
    }

    public void setIsAllowLogin(boolean isAllowLogin) {
        this.isAllowLogin_ = isAllowLogin;
    }

    public String getPrivilege() {
        return privilege_;
    }

    public void setPrivilege(String privilege) {
        this.privilege_ = privilege;
    }

    public String getRemark() {
        return remark_;
    }

    public void setRemark(String remark) {
        this.remark_ = remark;
    }

    public String getFax() {
        return fax_;
    }

    public void setFax(String fax) {
        this.fax_ = fax;
    }

    public String getHomePhone() {
        return homePhone_;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone_ = homePhone;
    }

    public String getPersonalCellPhone() {
        return personalCellPhone_;
    }

    public void setPersonalCellPhone(String personalCellPhone) {
        this.personalCellPhone_ = personalCellPhone;
    }

    public String getShortNum() {
        return shortNum_;
    }

    public void setShortNum(String shortNum) {
        this.shortNum_ = shortNum;
    }

    public String getShortNum2() {
        return shortNum2_;
    }

    public void setShortNum2(String shortNum2) {
        this.shortNum2_ = shortNum2;
    }

    public String getWorkPhone() {
        return workPhone_;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone_ = workPhone;
    }

    public String getWorkPhone2() {
        return workPhone2_;
    }

    public void setWorkPhone2(String workPhone2) {
        this.workPhone2_ = workPhone2;
    }

    public String getVirtualCellPhone() {
        return virtualCellPhone_;
    }

    public void setVirtualCellPhone(String virtualCellPhone) {
        this.virtualCellPhone_ = virtualCellPhone;
    }

    public String getVirtualCode() {
        return virtualCode_;
    }

    public void setVirtualCode(String virtualCode) {
        this.virtualCode_ = virtualCode;
    }

    public String getCustomField() {
        return customField_;
    }

    public void setCustomField(String customField) {
        this.customField_ = customField;
    }

    public String getJobCode() {
        return jobCode_;
    }

    public void setJobCode(String jobCode) {
        this.jobCode_ = jobCode;
    }

    public String getCustomCode() {
        return customCode_;
    }

    public void setCustomCode(String customCode) {
        this.customCode_ = customCode;
    }

    public int size() {
        // 29 = 1 field-count byte + 28 field tags. With no lists or nested structs, the rest is
        // PackData.getSize of each value, and OrgDepartmentUser adds this total once per user in
        // its list.
        int len = 29;
        len += PackData.getSize(uid_);
        len += PackData.getSize(name_);
        len += PackData.getSize(mobile_);
        len += PackData.getSize(email_);
        len += PackData.getSize(pinyin_);
        len += PackData.getSize(shortPinyin_);
        len += PackData.getSize(title_);
        // departmentId_ is sized as a long and departmentIds_ as a string, in step with their pack
        // calls.
        len += PackData.getSize(departmentId_);
        len += PackData.getSize(departmentIds_);
        len += PackData.getSize(sequence_);
        len += PackData.getSize(sex_);
        len += PackData.getSize(type_);
        len += PackData.getSize(isActive_);
        len += PackData.getSize(isAllowLogin_);
        // The 14 trailing strings each add PackData.getSize of their current value, so longer
        // contact details make the record larger.
        len += PackData.getSize(privilege_);
        len += PackData.getSize(remark_);
        len += PackData.getSize(fax_);
        len += PackData.getSize(homePhone_);
        len += PackData.getSize(personalCellPhone_);
        len += PackData.getSize(shortNum_);
        len += PackData.getSize(shortNum2_);
        len += PackData.getSize(workPhone_);
        len += PackData.getSize(workPhone2_);
        len += PackData.getSize(virtualCellPhone_);
        len += PackData.getSize(virtualCode_);
        len += PackData.getSize(customField_);
        len += PackData.getSize(jobCode_);
        len += PackData.getSize(customCode_);
        return len;
    }

    /**
     * OrgDepartmentUser calls this once for each element, after writing its list count.
     */
    public void packData(PackData data) {
        // The count of 28 must equal the fields written below and the minimum that unpackData
        // accepts.
        data.packByte((byte) 28);
        // Fields follow in names() order, each preceded by its tag: 2 before long and int values,
        // 3 before strings and 1 before booleans.
        data.packByte((byte) 2);
        data.packLong(uid_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 3);
        data.packString(mobile_);
        data.packByte((byte) 3);
        data.packString(email_);
        data.packByte((byte) 3);
        data.packString(pinyin_);
        data.packByte((byte) 3);
        data.packString(shortPinyin_);
        data.packByte((byte) 3);
        data.packString(title_);
        // departmentId_ breaks the run of strings with a long under tag 2; moving it would shift
        // every later field on the wire.
        data.packByte((byte) 2);
        data.packLong(departmentId_);
        data.packByte((byte) 3);
        data.packString(departmentIds_);
        data.packByte((byte) 2);
        data.packInt(sequence_);
        data.packByte((byte) 2);
        data.packInt(sex_);
        data.packByte((byte) 2);
        data.packInt(type_);
        data.packByte((byte) 1);
        data.packBool(isActive_);
        data.packByte((byte) 1);
        data.packBool(isAllowLogin_);
        // From here to the end every field is a String under tag 3, fourteen in all, starting with
        // privilege_.
        data.packByte((byte) 3);
        data.packString(privilege_);
        data.packByte((byte) 3);
        data.packString(remark_);
        data.packByte((byte) 3);
        data.packString(fax_);
        data.packByte((byte) 3);
        data.packString(homePhone_);
        data.packByte((byte) 3);
        data.packString(personalCellPhone_);
        data.packByte((byte) 3);
        data.packString(shortNum_);
        data.packByte((byte) 3);
        data.packString(shortNum2_);
        data.packByte((byte) 3);
        data.packString(workPhone_);
        data.packByte((byte) 3);
        data.packString(workPhone2_);
        data.packByte((byte) 3);
        data.packString(virtualCellPhone_);
        data.packByte((byte) 3);
        data.packString(virtualCode_);
        data.packByte((byte) 3);
        data.packString(customField_);
        data.packByte((byte) 3);
        data.packString(jobCode_);
        data.packByte((byte) 3);
        data.packString(customCode_);
    }

    /**
     * Overwrites this object's fields from data; OrgDepartmentUser calls it on a freshly
     * constructed User for each list element.
     */
    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Fewer than 28 fields throws code 3 before anything is assigned, so a short record leaves
        // this User unchanged.
        if (fields < 28) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // uid:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            // Thrown with code 5 when the received tag is not the one packData writes for this
            // field; the same check guards every field below.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Fields are assigned one by one, so an exception at a later field leaves the earlier ones
        // already overwritten. When this User is an element being read by OrgDepartmentUser, that
        // partly filled object is discarded with the rest of the new list.
        uid_ = data.unpackLong();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // mobile:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = data.unpackString();
        // email:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        email_ = data.unpackString();
        // pinyin:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        pinyin_ = data.unpackString();
        // shortPinyin:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        shortPinyin_ = data.unpackString();
        // title:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = data.unpackString();
        // departmentId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        departmentId_ = data.unpackLong();
        // departmentIds:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // departmentIds_ arrives as one String; nothing here splits it into separate ids.
        departmentIds_ = data.unpackString();
        // sequence:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // sequence, sex and type are read as ints in the order packData writes them. Swapping two
        // of them would pass the tag checks, since all three share tag 2.
        sequence_ = data.unpackInt();
        // sex:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sex_ = data.unpackInt();
        // type:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = data.unpackInt();
        // isActive:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isActive_ = data.unpackBool();
        // isAllowLogin:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Both booleans are read with unpackBool after a tag-1 check; this ends the block of mixed
        // field types that started with uid.
        isAllowLogin_ = data.unpackBool();
        // privilege:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The remaining fourteen fields are all strings under tag 3, so the tag checks cannot
        // detect two of them being swapped; only the shared order keeps them apart.
        privilege_ = data.unpackString();
        // remark:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remark_ = data.unpackString();
        // fax:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        fax_ = data.unpackString();
        // homePhone:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        homePhone_ = data.unpackString();
        // personalCellPhone:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        personalCellPhone_ = data.unpackString();
        // shortNum:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        shortNum_ = data.unpackString();
        // shortNum2:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        shortNum2_ = data.unpackString();
        // workPhone:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        workPhone_ = data.unpackString();
        // workPhone2:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        workPhone2_ = data.unpackString();
        // virtualCellPhone:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        virtualCellPhone_ = data.unpackString();
        // virtualCode:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        virtualCode_ = data.unpackString();
        // customField:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        customField_ = data.unpackString();
        // jobCode:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        jobCode_ = data.unpackString();
        // customCode:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        customCode_ = data.unpackString();
        // Makes one peekField call per field past the 28th. For example, a count of 30 gives calls
        // for i = 28 and 29, so a sender with extra trailing fields is still accepted.
        for (int i = 28; i < fields; i++) {
            data.peekField();
        }
    }
}
