/*
 * Outcome record with a success flag, a numeric code and a message, packed and unpacked in that
 * fixed order with a type byte before each value. It is the second struct in the
 * queryCurrentCarOrderAction reply. size() and packData must stay in step, because buffers are
 * sized from size().
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class Response
        implements PackStruct {
    public static ArrayList<String> names() {
        // Returns the field names in wire order; the list is rebuilt on every call.
        ArrayList<String> names = new ArrayList<>(3);
        {
            names.add("success");
            names.add("code");
            names.add("message");
        }

        return names;
    }

    protected boolean success_;
    protected long code_;
    protected String message_;

    public boolean getSuccess() {
        return success_;
    }

    public void setSuccess(boolean success) {
        success_ = success;
    }

    public long getCode() {
        return code_;
    }

    public void setCode(long code) {
        code_ = code;
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(String message) {
        message_ = message;
    }

    /**
     * The bool has no getSize call, unlike code_ and message_, so its byte is counted in the
     * constant: 1 count byte + 3 type bytes + 1 value byte = 5.
     */
    public int size() {
        int _size = 0;
        _size += 5; // field count byte, type bytes and the bool value
        _size += PackData.getSize(code_);
        _size += PackData.getSize(message_);
        return _size;
    }

    public void packData(PackData packData) {
        // The field count comes first; unpackData rejects any count below three.
        packData.packByte((byte) 3);
        packData.packByte((byte) 1);
        packData.packBool(success_);

        packData.packByte((byte) 2);
        packData.packLong(code_);

        packData.packByte((byte) 3);
        packData.packString(message_);
    }

    public void unpackData(PackData unpackData)
            throws PackException {
        byte fieldCount = unpackData.unpackByte();
        // Extra trailing fields are accepted and skipped after the three known ones, so a sender
        // may append fields; a count below three is a length error.
        if (fieldCount < 3)
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");

        if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        // If a later type check fails, success_ keeps this new value while code_ and message_ keep
        // their previous ones.
        this.success_ = unpackData.unpackBool();

        if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        this.code_ = unpackData.unpackLong();

        if (!PackData.matchType(unpackData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }
        this.message_ = unpackData.unpackString();

        // skip fields this version does not know
        for (int i = 3; i < fieldCount; ++i)
            unpackData.peekField();
    }
}
