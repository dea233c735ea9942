/*
 * Four-field record (netId, netPort, netName, netHost) that writes and reads itself in the
 * PackData format; getLoginNet uses it as the element type of netList. size, packData and
 * unpackData must agree on one layout. That layout is a count byte, then for each field a tag byte
 * followed by its value, in the order names() lists.
 */
package com.belrebex.base.component.aace.imallot;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class LoginNetInfo implements PackStruct {
    /**
     * Returns the field names in wire order as a new list on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>();
        fields.ensureCapacity(4);
        fields.add("netId");
        fields.add("netPort");
        fields.add("netName");
        fields.add("netHost");
        return fields;
    }

    public int getNetId() {
        return netId_;
    }
    
    public void setNetId(int netId) {
        this.netId_ = netId;
    }

    public int getNetPort() {
        return netPort_;
    }
    
    public void setNetPort(int netPort) {
        this.netPort_ = netPort;
    }

    public String getNetName() {
        return netName_;
    }
    
    public void setNetName(String netName) {
        this.netName_ = netName;
    }

    public String getNetHost() {
        return netHost_;
    }
    
    public void setNetHost(String netHost) {
        this.netHost_ = netHost;
    }

    public int size() {
        // 1 for the leading count byte, then for each field 1 for its tag plus PackData.getSize of
        // its value, so the total is 5 bytes of count and tags plus the four value sizes.
        int len = 1;
        len += 1;
        len += PackData.getSize(netId_);
        len += 1;
        len += PackData.getSize(netPort_);
        len += 1;
        len += PackData.getSize(netName_);
        len += 1;
        len += PackData.getSize(netHost_);
        return len;
    }

    public void packData(PackData data) {
        // The leading 4 is the field count that unpackData reads as headLen; each later tag byte
        // is the one unpackData checks before that field.
        data.packByte((byte)4);
        data.packByte((byte)2);
        data.packInt(netId_);
        data.packByte((byte)2);
        data.packInt(netPort_);
        data.packByte((byte)3);
        data.packString(netName_);
        data.packByte((byte)3);
        data.packString(netHost_);
    }

    public void unpackData(PackData data) throws PackException {
        int headLen = 0;

        headLen = data.unpackByte();
        // Fewer than four announced fields cannot fill this record, so decoding stops with
        // PACK_LENGTH_ERROR.
        if (headLen < 4) {
            throw new PackException(
                    3,
                    "PACK_LENGTH_ERROR");
        }
        // unpack netId_:{int32}
        {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            }
            netId_ = data.unpackInt();
        }
        // unpack netPort_:{int32}
        {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            }
            netPort_ = data.unpackInt();
        }
        // unpack netName_:{string}
        {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            }
            netName_ = data.unpackString();
        }
        // unpack netHost_:{string}
        {
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(
                        5,
                        "PACK_TYPEMATCH_ERROR");
            }
            netHost_ = data.unpackString();
        }
        // Each field beyond the four known ones gets one peekField call, e.g. headLen 6 gives
        // calls at i = 4 and 5.
        int i = 4;
        for (; i < headLen; ++i) {
            data.peekField();
        };
    }

    protected int netId_; // 网络Id Field 0
    protected int netPort_; // 网络端口 Field 1
    protected String netName_; // 网络名 Field 2
    protected String netHost_; // ip地址 Field 3
}
