/*
 * Record of one guard device (imei, model and last login time) that packs and unpacks itself in
 * the PackStruct layout: a count byte of 3, then each field behind a type-tag byte. size() must
 * equal the number of bytes packData writes, so a caller can allocate an exact buffer before
 * packing. unpackData requires all three fields in order and accepts records that carry more than
 * three.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class GuardDevice implements PackStruct {

    /**
     * imei_ and model_ start as null until a setter or unpackData assigns them.
     */
    protected String imei_;
    protected String model_;
    protected int lastLoginTime_;

    /**
     * Names are listed in the same order the fields are packed and unpacked.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("imei");
        names.add("model");
        names.add("lastLoginTime");
        return names;
    }

    public String getImei() {
        return imei_;
    }

    public void setImei(String imei) {
        this.imei_ = imei;
    }

    public String getModel() {
        return model_;
    }

    public void setModel(String model) {
        this.model_ = model;
    }

    public int getLastLoginTime() {
        return lastLoginTime_;
    }

    public void setLastLoginTime(int lastLoginTime) {
        this.lastLoginTime_ = lastLoginTime;
    }

    public int size() {
        // The 4 fixed bytes are one count byte plus one tag byte per field.
        return 4 +
                        PackData.getSize(imei_) +
                        PackData.getSize(model_) +
                        PackData.getSize(lastLoginTime_);
    }

    public void packData(PackData sendData) {
        // The first byte is the field count 3; the second is the string tag for imei_.
        sendData.packByte((byte) 3);
        sendData.packByte((byte) 3);

        sendData.packString(imei_);
        sendData.packByte((byte) 3);

        sendData.packString(model_);
        sendData.packByte((byte) 2);

        sendData.packInt(lastLoginTime_);
    }

    public void unpackData(PackData receivedData) throws PackException {
        byte argCount = receivedData.unpackByte();
        // Fields are read by position, so a record with fewer than three cannot be decoded.
        if (argCount < 3) {
            throw new PackException(3,
                            "PACK_LENGTH_ERROR");
        }

        if (PackData.matchType(
                            receivedData.unpackFieldType().baseType_,
                                         (byte) 3)) {
            imei_ = receivedData.unpackString();
        } else {
            throw new PackException(
                            5,
                            "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(
                            receivedData.unpackFieldType().baseType_,
                                         (byte) 3)) {
            model_ = receivedData.unpackString();
        } else {
            throw new PackException(
                            5,
                            "PACK_TYPEMATCH_ERROR");
        }

        if (PackData.matchType(
                            receivedData.unpackFieldType().baseType_,
                                         (byte) 2)) {
            lastLoginTime_ = receivedData.unpackInt();
        } else {
            throw new PackException(
                            5,
                            "PACK_TYPEMATCH_ERROR");
        }

        // peekField is called once for each field past the third; for example, argCount 5 gives
        // two calls.
        for (int i = 3; i < argCount; ++i) {
            receivedData.peekField();
        }
    }
}
