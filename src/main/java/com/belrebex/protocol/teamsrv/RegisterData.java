/*
 * Carries registration input, a mobile, password and nick name, all as strings in the PackData
 * field format. packData writes a count of 3 and each string behind type byte 3. size adds the
 * four header bytes to the packed strings. unpackData reads the strings back in the same order and
 * rejects a short count or a wrong type byte.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class RegisterData implements PackStruct {

    protected String mobile_;

    protected String password_;

    protected String nickName_;

    public RegisterData() {
    }

    /**
     * Field names, listed in the order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("mobile");
        names.add("password");
        names.add("nickName");
        return names;
    }

    public String getMobile() {
        return mobile_;
    }

    public void setMobile(String mobile_) {
        this.mobile_ = mobile_;
    }

    public String getPassword() {
        return password_;
    }

    public void setPassword(String password_) {
        this.password_ = password_;
    }

    public String getNickName() {
        return nickName_;
    }

    public void setNickName(String nickName_) {
        this.nickName_ = nickName_;
    }

    @Override
    public int size() {
        // Four is the count byte plus three type bytes; with strings of packed size 6, 4 and 3,
        // the total is 17.
        return PackData.getSize(this.mobile_) + 4 + PackData.getSize(this.password_) + PackData.getSize(this.nickName_);
    }

    @Override
    public void packData(PackData packer) {
        packer.packByte((byte) 3);
        packer.packByte((byte) 3);
        packer.packString(mobile_);
        packer.packByte((byte) 3);
        packer.packString(password_);
        packer.packByte((byte) 3);
        packer.packString(nickName_);
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        byte totalNum = packer.unpackByte();
        int unpackIndex = 0;
        if (totalNum < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each type byte is checked before its string is read, so a mismatch throws partway
        // through; any fields read before it stay set on the object.
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        mobile_ = packer.unpackString();
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        password_ = packer.unpackString();
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        nickName_ = packer.unpackString();
        // If a sender declares more than three fields, each extra one is passed in turn to
        // peekField, one call per field.
        unpackIndex = 3;
        for (; unpackIndex < totalNum; ++unpackIndex) {
            packer.peekField();
        }
    }
}
