/*
 * Holds one app or function entry, made of the four fields of EightPalaceClient in the same order
 * and with the same tags, followed by an int type and a string app id. It converts the entry to
 * and from the PackData wire format. size() predicts the bytes that packData writes, and
 * unpackData reads them back in the same order. It is the element type of the
 * findApplicationCenter reply list and of EightPalaceNewClient's list, and both decode it by
 * calling unpackData once per element.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EightPalaceClientInfo implements PackStruct {

    /**
     * Returns a new list on each call, in pack order; the strings are wire names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(6);
        names.add("app_name");
        names.add("app_icon");
        names.add("sequence");
        names.add("config");
        names.add("type");
        names.add("app_id");
        return names;
    }

    /**
     * app名字
     */
    protected String appName_;

    /**
     * app icon
     */
    protected String appIcon_;

    /**
     * 次序
     */
    protected int sequence_;

    /**
     * config
     */
    protected String config_;

    /**
     * 1是app 2是功能
     */
    protected int type_;

    /**
     * appid
     */
    protected String appId_;

    /**
     * app名字
     */
    public String getAppName() {
        return appName_;
    }

    /**
     * app名字
     */
    public void setAppName(String appName) {
        appName_ = appName;
    }

    /**
     * app icon
     */
    public String getAppIcon() {
        return appIcon_;
    }

    /**
     * app icon
     */
    public void setAppIcon(String appIcon) {
        appIcon_ = appIcon;
    }

    /**
     * 次序
     */
    public int getSequence() {
        return sequence_;
    }

    /**
     * 次序
     */
    public void setSequence(int sequence) {
        sequence_ = sequence;
    }

    /**
     * config
     */
    public String getConfig() {
        return config_;
    }

    /**
     * config
     */
    public void setConfig(String config) {
        config_ = config;
    }

    /**
     * 1是app 2是功能
     */
    public int getType() {
        return type_;
    }

    /**
     * 1是app 2是功能
     */
    public void setType(int type) {
        type_ = type;
    }

    /**
     * appid
     */
    public String getAppId() {
        return appId_;
    }

    /**
     * appid
     */
    public void setAppId(String appId) {
        appId_ = appId;
    }

    @Override
    public int size() {
        int __size = 0;

        // The count byte plus one tag byte per field gives 7 bytes of framing plus the six value
        // sizes.
        __size += 1;

        // app_name
        __size += 1;
        __size += PackData.getSize(appName_);

        // app_icon
        __size += 1;
        __size += PackData.getSize(appIcon_);

        // sequence
        __size += 1;
        __size += PackData.getSize(sequence_);

        // config
        __size += 1;
        __size += PackData.getSize(config_);

        // type
        __size += 1;
        // type_ is an int and is sized with getSize(int), matching the packInt call in packData.
        __size += PackData.getSize(type_);

        // app_id
        __size += 1;
        __size += PackData.getSize(appId_);

        return __size;
    }

    @Override
    public void packData(PackData __outPack) {
        // Six fields follow; the first four use the same order and tags as EightPalaceClient.
        final byte type = 6;

        // 字段个数
        __outPack.packByte(type);

        // app_name
        __outPack.packByte((byte) 3);
        __outPack.packString(appName_);

        // app_icon
        __outPack.packByte((byte) 3);
        __outPack.packString(appIcon_);

        // sequence
        __outPack.packByte((byte) 2);
        __outPack.packInt(sequence_);

        // config
        __outPack.packByte((byte) 3);
        __outPack.packString(config_);

        // type
        __outPack.packByte((byte) 2);
        // No range check is made, so any int is packed and unpacked as it is.
        __outPack.packInt(type_);

        // app_id
        __outPack.packByte((byte) 3);
        __outPack.packString(appId_);
    }

    @Override
    public void unpackData(PackData __inPack) throws PackException {
        // A count below six is rejected with PACK_LENGTH_ERROR before any field is assigned.
        byte type = __inPack.unpackByte();

        if (type < 6) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        // app_name
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            // Fields are assigned as they are read, so a later type mismatch leaves the earlier
            // fields already overwritten.
            appName_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // app_icon
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            appIcon_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // sequence
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 2)) {
            sequence_ = __inPack.unpackInt();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // config
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            config_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // type
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 2)) {
            type_ = __inPack.unpackInt();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // app_id
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
            appId_ = __inPack.unpackString();
        } else {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        // Each field beyond the six known ones gets one peekField call; for example, a count of 7
        // gives one call.
        for (byte i = 6; i < type; i++) {
            __inPack.peekField();
        }
    }

}
