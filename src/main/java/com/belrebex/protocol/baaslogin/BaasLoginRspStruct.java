/*
 * Holds a login result of six strings and an extraData map, and converts it to and from the
 * PackData wire format. Every field is always written: the count byte is fixed at 7, and a null
 * extraData is still sent as a map header rather than left out. unpackData() therefore requires at
 * least seven fields and always rebuilds extraData, and size() must count exactly the bytes
 * packData() writes.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BaasLoginRspStruct implements PackStruct {

    protected String uid_;

    protected String loginToken_;

    protected String businessToken_;

    protected String mobile_;

    protected String msg_;

    protected String thirdAccessToken_;

    /**
     * May be null. It is still sent, with a single zero byte in place of the entry count.
     */
    protected TreeMap<String, String> extraData_;

    /**
     * Wire field names in packing order, in a new list on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(7);
        ret.add("uid");
        ret.add("loginToken");
        ret.add("businessToken");
        ret.add("mobile");
        ret.add("msg");
        ret.add("thirdAccessToken");
        ret.add("extraData");
        return ret;
    }

    /**
     * 用户uid
     */
    public String getUid() {
        return uid_;
    }

    /**
     * 用户uid
     */
    public void setUid(String uid) {
        this.uid_ = uid;
    }

    /**
     * 用户的登录token
     */
    public String getLoginToken() {
        return loginToken_;
    }

    /**
     * 用户的登录token
     */
    public void setLoginToken(String loginToken) {
        this.loginToken_ = loginToken;
    }

    /**
     * 用户的业务token
     */
    public String getBusinessToken() {
        return businessToken_;
    }

    /**
     * 用户的业务token
     */
    public void setBusinessToken(String businessToken) {
        this.businessToken_ = businessToken;
    }

    /**
     * 用户的手机
     */
    public String getMobile() {
        return mobile_;
    }

    /**
     * 用户的手机
     */
    public void setMobile(String mobile) {
        this.mobile_ = mobile;
    }

    /**
     * 消息
     */
    public String getMsg() {
        return msg_;
    }

    /**
     * 消息
     */
    public void setMsg(String msg) {
        this.msg_ = msg;
    }

    /**
     * 第三方token
     */
    public String getThirdAccessToken() {
        return thirdAccessToken_;
    }

    /**
     * 第三方token
     */
    public void setThirdAccessToken(String thirdAccessToken) {
        this.thirdAccessToken_ = thirdAccessToken;
    }

    public TreeMap<String, String> getExtraData() {
        return extraData_;
    }

    public void setExtraData(TreeMap<String, String> extraData) {
        this.extraData_ = extraData;
    }

    public BaasLoginRspStruct() {}

    /**
     * Counts the same bytes packData writes. No field is ever left out, so there are no early
     * returns.
     */
    public int size() {
        // One count byte plus six string type tags. Example: with extraData null, the total is 7,
        // plus the six string sizes, plus 3, plus 1.
        int __size = 7;
        __size += PackData.getSize(uid_);
        __size += PackData.getSize(loginToken_);
        __size += PackData.getSize(businessToken_);
        __size += PackData.getSize(mobile_);
        __size += PackData.getSize(msg_);
        __size += PackData.getSize(thirdAccessToken_);
        // The map type tag and its key and value type tags.
        __size += 3;
        if (this.extraData_ == null) {
            // A null map costs one byte, the single zero byte packData writes in place of the int
            // entry count.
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
     * Writes all seven fields unconditionally, each as a type tag then a value. Per the notes in
     * unpackData, tag 3 is T_STRING and 5 is T_MAP.
     */
    public void packData(PackData __p) {
        byte __fieldCount = 7;
        __p.packByte(__fieldCount);
        __p.packByte((byte) 3);
        __p.packString(uid_);
        __p.packByte((byte) 3);
        __p.packString(loginToken_);
        __p.packByte((byte) 3);
        __p.packString(businessToken_);
        __p.packByte((byte) 3);
        __p.packString(mobile_);
        __p.packByte((byte) 3);
        __p.packString(msg_);
        __p.packByte((byte) 3);
        __p.packString(thirdAccessToken_);
        __p.packByte((byte) 5);
        __p.packByte((byte) 3);
        __p.packByte((byte) 3);
        // With no map, one zero byte stands for the entry count and no pairs follow. Otherwise the
        // count is written with packInt and the pairs follow in key order.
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

    /**
     * Reads all seven fields in order, checking each type tag before the value, and fails on the
     * first mismatch with a type-match PackException.
     */
    public void unpackData(PackData __p) throws PackException {
        byte __fieldCount = __p.unpackByte();
        // Seven is required because this type never omits a field, not even extraData.
        if (__fieldCount < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } else {
            // uid
            // 0, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uid_ = __p.unpackString();
            // loginToken
            // 1, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            loginToken_ = __p.unpackString();
            // businessToken
            // 2, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            businessToken_ = __p.unpackString();
            // mobile
            // 3, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            mobile_ = __p.unpackString();
            // msg
            // 4, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            msg_ = __p.unpackString();
            // thirdAccessToken
            // 5, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            thirdAccessToken_ = __p.unpackString();
            // extraData
            // 6, T_MAP T_STRING T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            {
                // Map counts outside 0 to 10 * 1024 * 1024 are rejected before the map is built.
                int size = __p.unpackInt();
                if (size > 10 * 1024 * 1024 || size < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // extraData_ is always replaced with a new map here, so a reused object never
                // keeps old entries; a repeated key keeps its later value.
                extraData_ = new TreeMap<String, String>();
                for (int i = 0; i < size; ++i) {
                    String key = __p.unpackString();
                    String val = __p.unpackString();
                    extraData_.put(key, val);
                }
            }
            // Fields beyond the seventh are each passed to peekField, so a longer message is still
            // accepted.
            for (byte i = 7; i < __fieldCount; i++) {
                __p.peekField();
            }
        }
    }

}
