/*
 * Holds an organization's profile and converts it to and from PackData. packData writes a count of
 * 12, then a type tag and a value for each field. unpackData reads that sequence back in the same
 * order, checks each tag and throws PackException on a short count or a mismatch, while size sums
 * the same layout. names() lists the fields in wire order, so adding, removing or reordering a
 * field means changing names(), size, packData and unpackData together.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 组织信息
 */
public class OrgVo implements PackStruct {
    protected long id_;
    /**
     * The six String fields start as empty strings, so a freshly built OrgVo is packed with empty
     * values rather than nulls.
     */
    protected String name_ = "";
    protected String avatarPrefix_ = "";
    protected String logo_ = "";
    protected String address_ = "";
    protected String customerManager_ = "";
    protected String customerManagerPhone_ = "";
    protected boolean isAuth_;
    protected boolean modifyInfo_;
    /**
     * industryType_, userType_ and userVersion_ are an int, a short and a long that all use tag 2.
     * Because the tag does not tell them apart, each field must keep its matching packInt,
     * packShort or packLong call and the paired unpack call.
     */
    protected int industryType_;
    protected short userType_;
    protected long userVersion_;

    /**
     * Builds a new list of the twelve names on each call, ordered exactly as the fields go on the
     * wire.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(12);
        fields.add("id");
        fields.add("name");
        fields.add("avatarPrefix");
        fields.add("logo");
        fields.add("address");
        fields.add("customerManager");
        fields.add("customerManagerPhone");
        fields.add("isAuth");
        fields.add("modifyInfo");
        fields.add("industryType");
        fields.add("userType");
        fields.add("userVersion");
        return fields;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id) {
        this.id_ = id;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public String getAvatarPrefix() {
        return avatarPrefix_;
    }

    public void setAvatarPrefix(String avatarPrefix) {
        this.avatarPrefix_ = avatarPrefix;
    }

    public String getLogo() {
        return logo_;
    }

    public void setLogo(String logo) {
        this.logo_ = logo;
    }

    public String getAddress() {
        return address_;
    }

    public void setAddress(String address) {
        this.address_ = address;
    }

    public String getCustomerManager() {
        return customerManager_;
    }

    public void setCustomerManager(String customerManager) {
        this.customerManager_ = customerManager;
    }

    public String getCustomerManagerPhone() {
        return customerManagerPhone_;
    }

    public void setCustomerManagerPhone(String customerManagerPhone) {
        this.customerManagerPhone_ = customerManagerPhone;
    }

    public boolean getIsAuth() {
        return isAuth_;
    }

    public void setIsAuth(boolean isAuth) {
        this.isAuth_ = isAuth;
    }

    public boolean getModifyInfo() {
        return modifyInfo_;
    }

    public void setModifyInfo(boolean modifyInfo) {
        this.modifyInfo_ = modifyInfo;
    }

    public int getIndustryType() {
        return industryType_;
    }

    public void setIndustryType(int industryType) {
        this.industryType_ = industryType;
    }

    public short getUserType() {
        return userType_;
    }

    public void setUserType(short userType) {
        this.userType_ = userType;
    }

    public long getUserVersion() {
        return userVersion_;
    }

    public void setUserVersion(long userVersion) {
        this.userVersion_ = userVersion;
    }

    public int size() {
        // 13 = 1 field-count byte + 12 field tags. There is no list or nested struct here, so each
        // field adds only PackData.getSize of its value.
        int len = 13;
        len += PackData.getSize(id_);
        len += PackData.getSize(name_);
        len += PackData.getSize(avatarPrefix_);
        len += PackData.getSize(logo_);
        len += PackData.getSize(address_);
        len += PackData.getSize(customerManager_);
        len += PackData.getSize(customerManagerPhone_);
        len += PackData.getSize(isAuth_);
        len += PackData.getSize(modifyInfo_);
        len += PackData.getSize(industryType_);
        len += PackData.getSize(userType_);
        len += PackData.getSize(userVersion_);
        return len;
    }

    public void packData(PackData data) {
        // The count must match the twelve fields written below and the minimum checked in
        // unpackData.
        data.packByte((byte) 12);
        data.packByte((byte) 2);
        data.packLong(id_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 3);
        data.packString(avatarPrefix_);
        data.packByte((byte) 3);
        data.packString(logo_);
        data.packByte((byte) 3);
        data.packString(address_);
        data.packByte((byte) 3);
        data.packString(customerManager_);
        data.packByte((byte) 3);
        data.packString(customerManagerPhone_);
        data.packByte((byte) 1);
        data.packBool(isAuth_);
        data.packByte((byte) 1);
        data.packBool(modifyInfo_);
        data.packByte((byte) 2);
        data.packInt(industryType_);
        data.packByte((byte) 2);
        // userType_ goes out as a short under tag 2 and is read back with unpackShort, so changing
        // its Java type means changing both calls and its term in size.
        data.packShort(userType_);
        data.packByte((byte) 2);
        data.packLong(userVersion_);
    }

    public void unpackData(PackData data) throws PackException {
        // Reads the sender's field count; values above 12 are allowed and handled by the trailing
        // loop.
        int fields = data.unpackByte();
        // A count below 12 throws code 3 before any field is changed.
        if (fields < 12) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // id:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Each field is assigned right after its tag check, so a PackException partway through
        // leaves earlier fields decoded and later ones with their old values.
        id_ = data.unpackLong();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // avatarPrefix:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        avatarPrefix_ = data.unpackString();
        // logo:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        logo_ = data.unpackString();
        // address:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        address_ = data.unpackString();
        // customerManager:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        customerManager_ = data.unpackString();
        // customerManagerPhone:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        customerManagerPhone_ = data.unpackString();
        // isAuth:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            // Thrown with code 5 when the received tag is not 1, the tag that both boolean fields
            // use.
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isAuth_ = data.unpackBool();
        // modifyInfo:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        modifyInfo_ = data.unpackBool();
        // industryType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        industryType_ = data.unpackInt();
        // userType:short
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userType_ = data.unpackShort();
        // userVersion:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        userVersion_ = data.unpackLong();
        // Makes one peekField call per field past the twelfth. For example, a count of 14 gives
        // calls for i = 12 and 13, so messages with added trailing fields are still accepted.
        for (int i = 12; i < fields; i++) {
            data.peekField();
        }
    }
}
