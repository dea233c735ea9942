/*
 * Holds one invoice title record and converts it to and from the PackData format as a tagged
 * struct of nine fields. names lists the field names. size predicts the packed byte count.
 * packData writes a field count, then a type tag before each value, and unpackData reads them back
 * in the same order and checks each tag. All four rely on one field order, so changing it in one
 * place breaks decoding everywhere else.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 发票抬头
 */
public class InvoiceTitleInfo implements PackStruct {
    protected long titleId_;
    protected boolean isPersonal_;
    /**
     * The string fields start as empty strings, so a new record holds no null strings until a
     * setter passes one in.
     */
    protected String orgName_ = "";
    protected String taxNumber_ = "";
    protected String address_ = "";
    protected String mobile_ = "";
    protected String bankName_ = "";
    protected String bankAccount_ = "";
    protected String rqCode_ = "";

    /**
     * Builds a new list on each call, holding the nine wire field names in the order packData
     * writes them and unpackData reads them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(9);
        fields.add("titleId");
        fields.add("isPersonal");
        fields.add("orgName");
        fields.add("taxNumber");
        fields.add("address");
        fields.add("mobile");
        fields.add("bankName");
        fields.add("bankAccount");
        fields.add("rqCode");
        return fields;
    }

    public long getTitleId() {
        return titleId_;
    }

    public void setTitleId(long titleId) {
        this.titleId_ = titleId;
    }

    public boolean getIsPersonal() {
        return isPersonal_;
    }

    public void setIsPersonal(boolean isPersonal) {
        this.isPersonal_ = isPersonal;
    }

    public String getOrgName() {
        return orgName_;
    }

    public void setOrgName(String orgName) {
        this.orgName_ = orgName;
    }

    public String getTaxNumber() {
        return taxNumber_;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber_ = taxNumber;
    }

    public String getAddress() {
        return address_;
    }

    public void setAddress(String address) {
        this.address_ = address;
    }

    public String getMobile() {
        return mobile_;
    }

    public void setMobile(String mobile) {
        this.mobile_ = mobile;
    }

    public String getBankName() {
        return bankName_;
    }

    public void setBankName(String bankName) {
        this.bankName_ = bankName;
    }

    public String getBankAccount() {
        return bankAccount_;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount_ = bankAccount;
    }

    public String getRqCode() {
        return rqCode_;
    }

    public void setRqCode(String rqCode) {
        this.rqCode_ = rqCode;
    }

    public int size() {
        // Starts at 10 because packData writes one field-count byte plus one type-tag byte for
        // each of the nine fields (1 + 9). The lines below add each value's own packed size as
        // reported by PackData.getSize.
        int len = 10;
        len += PackData.getSize(titleId_);
        len += PackData.getSize(isPersonal_);
        len += PackData.getSize(orgName_);
        len += PackData.getSize(taxNumber_);
        len += PackData.getSize(address_);
        len += PackData.getSize(mobile_);
        len += PackData.getSize(bankName_);
        len += PackData.getSize(bankAccount_);
        len += PackData.getSize(rqCode_);
        return len;
    }

    public void packData(PackData data) {
        // Writes the field count 9, then a type tag before each value: 2 before the long, 1 before
        // the boolean and 3 before each of the seven strings. These are the tags unpackData
        // checks.
        data.packByte((byte) 9);
        data.packByte((byte) 2);
        data.packLong(titleId_);
        data.packByte((byte) 1);
        data.packBool(isPersonal_);
        data.packByte((byte) 3);
        data.packString(orgName_);
        data.packByte((byte) 3);
        data.packString(taxNumber_);
        data.packByte((byte) 3);
        data.packString(address_);
        data.packByte((byte) 3);
        data.packString(mobile_);
        data.packByte((byte) 3);
        data.packString(bankName_);
        data.packByte((byte) 3);
        data.packString(bankAccount_);
        data.packByte((byte) 3);
        data.packString(rqCode_);
    }

    public void unpackData(PackData data) throws PackException {
        // A count under 9 throws PackException code 3 before any field is read. A larger count is
        // accepted, and the loop at the end handles the surplus.
        int fields = data.unpackByte();
        if (fields < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // titleId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Each field is stored as soon as it is read. If a later tag check throws code 5, the
        // fields read before it stay overwritten.
        titleId_ = data.unpackLong();
        // isPersonal:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isPersonal_ = data.unpackBool();
        // orgName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgName_ = data.unpackString();
        // taxNumber:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        taxNumber_ = data.unpackString();
        // address:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        address_ = data.unpackString();
        // mobile:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = data.unpackString();
        // bankName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bankName_ = data.unpackString();
        // bankAccount:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bankAccount_ = data.unpackString();
        // rqCode:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rqCode_ = data.unpackString();
        // Calls peekField once for each field past the ninth. For example, a count of 11 makes two
        // calls, so a record sent with extra fields is still accepted.
        for (int i = 9; i < fields; i++) {
            data.peekField();
        }
    }
}
