/*
 * Holds a friend-add record and converts it to and from a packed field stream. The stream is a
 * count byte, then each field as a type byte (3 before strings, 1 before booleans) followed by its
 * value. The first three fields are packed every time, and the last two strings are dropped from
 * the end when empty. size must describe exactly the bytes packData writes, so the trimming rule
 * in the two methods has to change together.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class FriendAddInfo implements PackStruct {
    protected String uid_;
    protected boolean active_;
    protected boolean needSendSms_;
    /**
     * Defaulting to empty means a fresh instance packs only three fields.
     */
    protected String virtualCellPhone_ = "";
    protected String smsContent_ = "";

    /**
     * The names are listed in packing order.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fieldNames = new ArrayList<>(5);
        fieldNames.add("uid");
        fieldNames.add("active");
        fieldNames.add("needSendSms");
        fieldNames.add("virtualCellPhone");
        fieldNames.add("smsContent");
        return fieldNames;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        uid_ = uid;
    }

    public boolean getActive() {
        return active_;
    }

    public void setActive(boolean active) {
        active_ = active;
    }

    public boolean getNeedSendSms() {
        return needSendSms_;
    }

    public void setNeedSendSms(boolean needSendSms) {
        needSendSms_ = needSendSms;
    }

    public String getVirtualCellPhone() {
        return virtualCellPhone_;
    }

    public void setVirtualCellPhone(String virtualCellPhone) {
        virtualCellPhone_ = virtualCellPhone;
    }

    public String getSmsContent() {
        return smsContent_;
    }

    public void setSmsContent(String smsContent) {
        smsContent_ = smsContent;
    }

    @Override
    public int size() {
        // Trailing empty optional fields are left out of the packed data
        byte size = 5;
        // Fields are positional, so virtualCellPhone can only be dropped when smsContent is also
        // dropped; an empty smsContent with a set phone gives a count of 4.
        if ("".equals(smsContent_)) {
            size -= 1;
            if ("".equals(virtualCellPhone_)) {
                size -= 1;
            }
        }
        // The 6 matches the count byte, three type bytes and one byte for each boolean.
        int _ret = 6 + PackData.getSize(uid_);
        if (size != 3) {
            // The extra 1 is the type byte written before the string.
            _ret += 1 + PackData.getSize(virtualCellPhone_);
            if (size != 4) {
                _ret += 1 + PackData.getSize(smsContent_);
            }
        }
        return _ret;
    }

    @Override
    public void packData(PackData _os_) {
        byte size = 5;
        if ("".equals(smsContent_)) {
            size -= 1;
            if ("".equals(virtualCellPhone_)) {
                size -= 1;
            }
        }
        // The count goes first so the reader knows how many fields follow.
        _os_.packByte(size);
        _os_.packByte((byte) 3);
        _os_.packString(uid_);
        _os_.packByte((byte) 1);
        _os_.packBool(active_);
        _os_.packByte((byte) 1);
        _os_.packBool(needSendSms_);
        if (size != 3) {
            _os_.packByte((byte) 3);
            _os_.packString(virtualCellPhone_);
            if (size != 4) {
                _os_.packByte((byte) 3);
                _os_.packString(smsContent_);
            }
        }
    }

    @Override
    public void unpackData(PackData _os_) throws PackException {
        byte byParamCount = _os_.unpackByte();
        // A count below three is rejected, because uid, active and needSendSms are required.
        if (byParamCount < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        uid_ = _os_.unpackString();
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        active_ = _os_.unpackBool();
        if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        needSendSms_ = _os_.unpackBool();
        // Optional fields are read only when the count includes them; otherwise their current
        // values are left untouched.
        if (byParamCount >= 4) {
            if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            virtualCellPhone_ = _os_.unpackString();
            if (byParamCount >= 5) {
                if (!PackData.matchType(_os_.unpackFieldType().baseType_, (byte) 3)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                smsContent_ = _os_.unpackString();
            }
        }
        // Counts above five are accepted by calling peekField once for each extra field.
        for (int index = 5; index < byParamCount; ++index) {
            _os_.peekField();
        }
    }
}
