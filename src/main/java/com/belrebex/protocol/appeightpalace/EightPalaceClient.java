/*
 * Holds one app entry, made of a name, an icon, an int sequence and a config string, and converts
 * it to and from the PackData wire format. size() predicts the byte count that packData writes,
 * and unpackData reads the same field order back. __unpackFindEightPalaceClient decodes each
 * element of its reply list with unpackData, and names() gives the wire names in the same order.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class EightPalaceClient implements PackStruct {

    /**
     * Returns a new list on each call, in pack order; these snake_case strings are the wire names,
     * not the Java field names.
     */
    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("app_name");
        names.add("app_icon");
        names.add("sequence");
        names.add("config");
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

    @Override
    public int size() {
        int __size = 0;

        // One byte for the field count plus, for each field, one tag byte and the value size: 5
        // bytes of framing for the four fields.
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

        return __size;
    }

    @Override
    public void packData(PackData __outPack) {
        // Must equal the number of fields packed below, four.
        final byte type = 4;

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
    }

    @Override
    public void unpackData(PackData __inPack) throws PackException {
        // A count below four is rejected before anything is assigned; a larger count is accepted.
        byte type = __inPack.unpackByte();

        if (type < 4) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        // app_name
        if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte) 3)) {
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

        // Each field beyond the four known ones gets one peekField call; an EightPalaceClientInfo
        // message has count 6 and starts with the same four fields and tags, so it passes these
        // checks with two calls.
        for (byte i = 4; i < type; i++) {
            __inPack.peekField();
        }
    }

}
