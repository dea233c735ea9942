/*
 * Holds the fields of a login request and converts them to and from the PackData wire format used
 * by PackStruct. The layout is a field-count byte, then a type tag byte and a value for each
 * field, in the fixed order given by names(). Six string fields are always written, and the
 * extraData map is added as a seventh field only when it is non-null. size() must predict exactly
 * the bytes packData() writes, and unpackData() reads them back in the same order.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BaasLoginReq implements PackStruct {

    protected String account_;

    protected String password_;

    protected String appVersion_;

    protected String deviceId_;

    protected String model_;

    protected String os_;

    /**
     * Optional extras. When null, the field is left off the wire and the message carries six
     * fields. Because this is a TreeMap, its entries are packed in ascending key order, so equal
     * maps encode identically.
     */
    protected TreeMap<String, String> extraData_;

    /**
     * Returns a new list of the wire field names in the order packData writes them, so index i
     * names field i. Callers may modify it without affecting later calls.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("account");
        ret.add("password");
        ret.add("appVersion");
        ret.add("deviceId");
        ret.add("model");
        ret.add("os");
        ret.add("extraData");
        return ret;
    }

    /**
     * 用户的账号
     */
    public String getAccount() {
        return account_;
    }

    /**
     * 用户的账号
     */
    public void setAccount(String account) {
        this.account_ = account;
    }

    /**
     *  用户的密码
     */
    public String getPassword() {
        return password_;
    }

    /**
     *  用户的密码
     */
    public void setPassword(String password) {
        this.password_ = password;
    }

    /**
     * 客户端的版本号
     */
    public String getAppVersion() {
        return appVersion_;
    }

    /**
     * 客户端的版本号
     */
    public void setAppVersion(String appVersion) {
        this.appVersion_ = appVersion;
    }

    /**
     * 手机的识别号
     */
    public String getDeviceId() {
        return deviceId_;
    }

    /**
     * 手机的识别号
     */
    public void setDeviceId(String deviceId) {
        this.deviceId_ = deviceId;
    }

    /**
     * 手机的类型
     */
    public String getModel() {
        return model_;
    }

    /**
     * 手机的类型
     */
    public void setModel(String model) {
        this.model_ = model;
    }

    /**
     * 手机的操作系统
     */
    public String getOs() {
        return os_;
    }

    /**
     * 手机的操作系统
     */
    public void setOs(String os) {
        this.os_ = os;
    }

    public TreeMap<String, String> getExtraData() {
        return extraData_;
    }

    public void setExtraData(TreeMap<String, String> extraData) {
        this.extraData_ = extraData;
    }

    public BaasLoginReq() {}

    /**
     * Computes the encoded length by mirroring packData step by step: fixed tag and count bytes,
     * plus the size PackData reports for each value. Any layout change in packData must be
     * repeated here, or the two will disagree about the message length.
     */
    public int size() {
        byte __fieldCount = 6;
        // One byte for the field count, plus one type tag byte for each of the six string fields.
        // Example: with extraData null, the result is 7 plus the six string sizes.
        int __size = 7;
        if (this.extraData_ != null) {
            __fieldCount = 7;
        }
        __size += PackData.getSize(account_);
        __size += PackData.getSize(password_);
        __size += PackData.getSize(appVersion_);
        __size += PackData.getSize(deviceId_);
        __size += PackData.getSize(model_);
        __size += PackData.getSize(os_);
        if (__fieldCount == 6) {
            return __size;
        }
        // Three tag bytes for the map: the map tag and the key and value tags, matching the three
        // packByte calls in packData. With two entries, the extra bytes are 3, plus the size of
        // the count 2, plus each key and value size.
        __size += 3;
        if (this.extraData_ == null) {
            __size++;
        } else {
            __size += PackData.getSize(this.extraData_.size());
            for (Map.Entry<String, String> it_extraData_ : this.extraData_.entrySet()) {
                __size += PackData.getSize(it_extraData_.getKey());
                __size += PackData.getSize(it_extraData_.getValue());
            }
        }
        return __size;
    }

    /**
     * Writes the count byte, then each field as a type tag followed by its value. Per the T_STRING
     * notes in unpackData, tag 3 marks a string.
     */
    public void packData(PackData __p) {
        byte __fieldCount = 6;
        if (this.extraData_ != null) {
            __fieldCount = 7;
        }
        __p.packByte(__fieldCount);
        __p.packByte((byte) 3);
        __p.packString(account_);
        __p.packByte((byte) 3);
        __p.packString(password_);
        __p.packByte((byte) 3);
        __p.packString(appVersion_);
        __p.packByte((byte) 3);
        __p.packString(deviceId_);
        __p.packByte((byte) 3);
        __p.packString(model_);
        __p.packByte((byte) 3);
        __p.packString(os_);
        if (__fieldCount == 6) {
            return;
        }
        __p.packByte((byte) 5);
        __p.packByte((byte) 3);
        __p.packByte((byte) 3);
        if (this.extraData_ == null) {
            __p.packByte((byte) 0);
        } else {
            __p.packInt(this.extraData_.size());
            for (Map.Entry<String, String> it_extraData_ : this.extraData_.entrySet()) {
                __p.packString(it_extraData_.getKey());
                __p.packString(it_extraData_.getValue());
            }
        }
    }

    public void unpackData(PackData __p) throws PackException {
        byte __fieldCount = __p.unpackByte();
        // Fewer than six fields means a required string is absent, so decoding stops with a length
        // error before any field is assigned.
        if (__fieldCount < 6) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            // account
            // 0, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            account_ = __p.unpackString();
            // password
            // 1, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            password_ = __p.unpackString();
            // appVersion
            // 2, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            appVersion_ = __p.unpackString();
            // deviceId
            // 3, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            deviceId_ = __p.unpackString();
            // model
            // 4, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            model_ = __p.unpackString();
            // os
            // 5, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            os_ = __p.unpackString();
            // A six-field message returns here and leaves extraData_ with whatever value it
            // already had; a new object keeps null.
            if (__fieldCount < 7) {
                return;
            }
            // extraData
            // 6, T_MAP T_STRING T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            {
                int size = __p.unpackInt();
                // Counts outside 0 to 10 * 1024 * 1024 (10,485,760) are rejected before any map is
                // built. A count of 0 yields an empty, non-null TreeMap.
                if (size > 10 * 1024 * 1024 || size < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A new map replaces any earlier one. If a key appears twice, put keeps the later
                // value.
                extraData_ = new TreeMap<String, String>();
                for (int i = 0; i < size; ++i) {
                    String key = __p.unpackString();
                    String val = __p.unpackString();
                    extraData_.put(key, val);
                }
            }
            // Each field past the seventh is passed to peekField, one call per extra field counted
            // in the header, so a message declaring more fields than this class knows is still
            // accepted.
            for (byte i = 7; i < __fieldCount; i++) {
                __p.peekField();
            }
        }
    }

}
