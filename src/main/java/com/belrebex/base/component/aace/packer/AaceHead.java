/*
 * Holds the fixed call header and encodes it as a struct of four typed fields. The encoding is a
 * field-count byte, then a type byte and a value for the call type (type 1), the sequence id (type
 * 2), and the interface and method (type 3 each). size predicts the encoded length so
 * struct2String can allocate exactly. unpackData checks each type byte before reading its value.
 */
package com.belrebex.base.component.aace.packer;

/**
 * 调用报文头：调用类型(请求/响应/通知)、序列号、接口名、方法名
 */
public class AaceHead implements PackStruct {
    protected byte callType_ = 0;
    protected long seqId_ = 0;
    protected String interface_ = "";
    protected String method_ = "";

    public byte getCallType() {
        return callType_;
    }

    public void setCallType(byte callType) {
        callType_ = callType;
    }

    public long getSeqId() {
        return seqId_;
    }

    public void setSeqId(long seqId) {
        seqId_ = seqId;
    }

    public String getInterface() {
        return interface_;
    }

    public void setInterface(String anInterface) {
        interface_ = anInterface;
    }

    public String getMethod() {
        return method_;
    }

    public void setMethod(String method) {
        method_ = method;
    }

    public int size() {
        // 1 for the field-count byte plus 4 for the four type bytes. Example: callType 0, seqId
        // 300, interface "A" and method "" give 5 + 1 + 2 + 2 + 1 = 11.
        int len = 1 + 4;
        len += PackData.getSize(callType_);
        len += PackData.getSize(seqId_);
        len += PackData.getSize(interface_);
        len += PackData.getSize(method_);
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 4);
        data.packByte((byte) 1);
        data.packByte(callType_);
        data.packByte((byte) 2);
        data.packLong(seqId_);
        data.packByte((byte) 3);
        data.packString(interface_);
        data.packByte((byte) 3);
        data.packString(method_);
    }

    public void unpackData(PackData data) throws PackException {
        byte fields = data.unpackByte();
        // Fewer than four fields means required header fields are missing.
        if (fields < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        callType_ = data.unpackByte();
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        seqId_ = data.unpackLong();
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        interface_ = data.unpackString();
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        method_ = data.unpackString();
        // Fields beyond the fourth, from a sender with a longer header, are skipped. This leaves
        // the cursor just past the whole header.
        for (int i = 4; i < fields; i++) {
            data.peekField();
        }
    }
}
