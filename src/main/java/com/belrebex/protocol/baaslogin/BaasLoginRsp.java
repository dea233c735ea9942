/*
 * Holds a login response and converts it to and from the PackData wire format: a field-count byte,
 * then a type tag and a value per field in names() order. uid, loginToken, businessToken and the
 * int flag are always written. mobile, mainAccount and ssoToken are trailing optional strings,
 * dropped from the end while they equal "" and extraData is null; extraData is written only when
 * non-null. size() and packData() share the same counting rule and must stay in step, and
 * unpackData() accepts four fields or more.
 */
package com.belrebex.protocol.baaslogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BaasLoginRsp implements PackStruct {

    protected String uid_;

    protected String loginToken_;

    protected String businessToken_;

    protected int flag_;

    /**
     * Defaults to "" so that an unset optional string counts as absent and can be trimmed from the
     * wire. A null value is not "" and is therefore never trimmed.
     */
    protected String mobile_ = "";

    protected String mainAccount_ = "";

    protected String ssoToken_ = "";

    /**
     * When non-null, it forces all eight fields to be sent, including any empty optional strings
     * before it.
     */
    protected TreeMap<String, String> extraData_;

    /**
     * Wire field names in packing order, in a new list on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> ret = new ArrayList<String>(8);
        ret.add("uid");
        ret.add("loginToken");
        ret.add("businessToken");
        ret.add("flag");
        ret.add("mobile");
        ret.add("mainAccount");
        ret.add("ssoToken");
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
     * 标示
     */
    public int getFlag() {
        return flag_;
    }

    /**
     * 标示
     */
    public void setFlag(int flag) {
        this.flag_ = flag;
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
     * 用户的主账号
     */
    public String getMainAccount() {
        return mainAccount_;
    }

    /**
     * 用户的主账号
     */
    public void setMainAccount(String mainAccount) {
        this.mainAccount_ = mainAccount;
    }

    /**
     * 用户的sso_token
     */
    public String getSsoToken() {
        return ssoToken_;
    }

    /**
     * 用户的sso_token
     */
    public void setSsoToken(String ssoToken) {
        this.ssoToken_ = ssoToken;
    }

    public TreeMap<String, String> getExtraData() {
        return extraData_;
    }

    public void setExtraData(TreeMap<String, String> extraData) {
        this.extraData_ = extraData;
    }

    public BaasLoginRsp() {}

    /**
     * Must produce the same field count as packData and add exactly the bytes it writes; the
     * trimming block below is duplicated there.
     */
    public int size() {
        byte __fieldCount = 8;
        // One count byte plus the type tags of the three leading strings. The flag's tag is added
        // separately below.
        int __size = 4;
        // Trims empty strings from the back only. Example: extraData null, ssoToken "",
        // mainAccount "", mobile "138" gives 7, then 6, then 5, and mobile stays, so five fields
        // are sent. With mobile "" but mainAccount "x", the count stops at 6 and the empty mobile
        // is still sent so later fields keep their positions.
        if (this.extraData_ == null) {
            __fieldCount = 7;
            if ("".equals(ssoToken_)) {
                __fieldCount--;
                if ("".equals(mainAccount_)) {
                    __fieldCount--;
                    if ("".equals(mobile_)) {
                        __fieldCount--;
                    }
                }
            }
        }
        __size += PackData.getSize(uid_);
        __size += PackData.getSize(loginToken_);
        __size += PackData.getSize(businessToken_);
        __size++; // type for flag;
        __size += PackData.getSize(flag_); // flag value size

        // Each return point matches one in packData, so the size covers the same prefix of fields
        // that is written.
        if (__fieldCount == 4) {
            return __size;
        }
        __size++;// type for mobile
        __size += PackData.getSize(mobile_);

        if (__fieldCount == 5) {
            return __size;
        }
        __size++; // type for mainAccount
        __size += PackData.getSize(mainAccount_);

        if (__fieldCount == 6) {
            return __size;
        }
        __size++; // type for ssoToken;
        __size += PackData.getSize(ssoToken_);

        if (__fieldCount == 7) {
            return __size;
        }
        // Reached only with all eight fields: three tag bytes for the map and its string key and
        // value types, then the entry count and each key and value.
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
     * Recomputes the field count with the same rule as size(), then writes each field as a type
     * tag and a value. Per the notes in unpackData, tag 3 is T_STRING, 2 is T_INT and 5 is T_MAP.
     */
    public void packData(PackData __p) {
        byte __fieldCount = 8;
        if (this.extraData_ == null) {
            __fieldCount = 7;
            if ("".equals(ssoToken_)) {
                __fieldCount--;
                if ("".equals(mainAccount_)) {
                    __fieldCount--;
                    if ("".equals(mobile_)) {
                        __fieldCount--;
                    }
                }
            }
        }
        // The count byte tells the reader where to stop, so omitted trailing fields take no space
        // beyond this byte.
        __p.packByte(__fieldCount);

        __p.packByte((byte) 3);
        __p.packString(uid_);

        __p.packByte((byte) 3);
        __p.packString(loginToken_);

        __p.packByte((byte) 3);
        __p.packString(businessToken_);

        __p.packByte((byte) 2);
        __p.packInt(flag_);

        // Stops after the last counted field; the returns at counts 4 to 7 match those in size().
        if (__fieldCount == 4) {
            return;
        }
        __p.packByte((byte) 3);
        __p.packString(mobile_);

        if (__fieldCount == 5) {
            return;
        }
        __p.packByte((byte) 3);
        __p.packString(mainAccount_);

        if (__fieldCount == 6) {
            return;
        }
        __p.packByte((byte) 3);
        __p.packString(ssoToken_);

        if (__fieldCount == 7) {
            return;
        }
        // Map header: the map tag, then the key and value tags, then the entry count as an int,
        // then each pair in TreeMap key order.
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

    /**
     * Reads the four required fields, then each optional one only while the sent count reaches it,
     * checking every type tag before its value.
     */
    public void unpackData(PackData __p) throws PackException {
        byte __fieldCount = __p.unpackByte();
        // Fewer than four fields means a required value is missing, so decoding fails with a
        // length error.
        if (__fieldCount < 4) {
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
            // flag
            // 3, T_INT
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            flag_ = __p.unpackInt();

            // Each early return leaves the later fields untouched: on a new object they keep "" or
            // null, and on a reused one they keep their old values.
            if (__fieldCount < 5) {
                return;
            }
            // mobile
            // 4, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            mobile_ = __p.unpackString();

            if (__fieldCount < 6) {
                return;
            }
            // mainAccount
            // 5, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            mainAccount_ = __p.unpackString();

            if (__fieldCount < 7) {
                return;
            }
            // ssoToken
            // 6, T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            ssoToken_ = __p.unpackString();

            if (__fieldCount < 8) {
                return;
            }
            // extraData
            // 7, T_MAP T_STRING T_STRING
            if (!PackData.matchType(__p.unpackFieldType().baseType_, (byte) 5)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            {
                int size = __p.unpackInt();
                // Map counts outside 0 to 10,485,760 are rejected; duplicate keys resolve to the
                // later value through put.
                if (size > 10 * 1024 * 1024 || size < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                extraData_ = new TreeMap<String, String>();
                for (int i = 0; i < size; ++i) {
                    String key = __p.unpackString();
                    String val = __p.unpackString();
                    extraData_.put(key, val);
                }
            }
            // Any fields past the eighth are passed to peekField one at a time, so longer messages
            // are still accepted.
            for (byte i = 8; i < __fieldCount; i++) {
                __p.peekField();
            }
        }
    }

}
