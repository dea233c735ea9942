/*
 * Login request holding mobile, uid and name, packed in the PackStruct layout with trailing empty
 * strings left off. A count byte says how many leading fields follow, and each field is preceded
 * by string tag 3. size() and packData work out the count the same way, so the computed size
 * matches the bytes written. unpackData reads as many fields as the count gives and skips any
 * beyond three.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LoginReq implements PackStruct {

    /**
     * Fields start as "" rather than null, so a field that is never set counts as empty and is
     * dropped when it is trailing.
     */
    protected String mobile_ = "";
    protected String uid_ = "";
    protected String name_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(3);
        names.add("mobile");
        names.add("uid");
        names.add("name");
        return names;
    }

    public String getMobile() {
        return mobile_;
    }

    public void setMobile(String mobile) {
        this.mobile_ = mobile;
    }

    public String getUid() {
        return uid_;
    }

    public void setUid(String uid) {
        this.uid_ = uid;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public int size() {
        // Only trailing empties are dropped: name "" with uid "x" gives count 2, and an empty
        // mobile before a set uid is still sent. "".equals(null) is false, so a null field counts
        // as present.
        byte argCount = 3;
        if ("".equals(name_)) {
            --argCount;
            if ("".equals(uid_)) {
                --argCount;
                if ("".equals(mobile_)) {
                    --argCount;
                }
            }

        }
        // 1 byte for the count, then 1 tag byte plus the string for each field kept; all empty
        // gives size 1.
        int size = 1;
        if (argCount != 0) {
            size += 1 +
                            PackData.getSize(mobile_);
            if (argCount != 1) {
                size += 1 +
                                PackData.getSize(uid_);
                if (argCount != 2) {
                    size += 1 +
                                    PackData.getSize(name_);
                }
            }
        }

        return size;
    }

    public void packData(PackData sendData) {
        // Same trimming as size(); changing one without the other makes the buffer size disagree
        // with what is written.
        byte argCount = 3;
        if ("".equals(name_)) {
            --argCount;
            if ("".equals(uid_)) {
                --argCount;
                if ("".equals(mobile_)) {
                    --argCount;
                }
            }

        }
        // The count byte is always written, so an all-empty request is the single byte 0.
        sendData.packByte(argCount);
        if (argCount != 0) {
            sendData.packByte((byte) 3);

            sendData.packString(mobile_);
            if (argCount != 1) {
                sendData.packByte((byte) 3);

                sendData.packString(uid_);
                if (argCount != 2) {
                    sendData.packByte((byte) 3);

                    sendData.packString(name_);
                }
            }
        }
    }

    public void unpackData(PackData receivedData) throws PackException {
        byte argCount = receivedData.unpackByte();
        // Fields are positional: a count of 1 means only mobile_ is present.
        if (argCount >= 1) {
            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 3)) {
                mobile_ = receivedData.unpackString();
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }
        }
        // Fields past the count are not assigned and keep their current values, which is "" on a
        // new object.
        if (argCount >= 2) {
            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 3)) {
                uid_ = receivedData.unpackString();
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }
        }
        if (argCount >= 3) {
            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 3)) {
                name_ = receivedData.unpackString();
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }
        }

        // For counts above 3, peekField is called once for each extra field.
        for (int i = 3; i < argCount; ++i) {
            receivedData.peekField();
        }
    }
}
