/*
 * Carries an error message and an integer code, and writes them to or reads them from a PackData
 * stream as a two-field record. size predicts how many bytes packData will write. packData emits a
 * field-count byte, then a tag byte and a value for each field in the order of names(). unpackData
 * reads them back in that same order and checks each tag. A record that declares more than two
 * fields is accepted, and the extra fields are skipped.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class ResultMsg implements PackStruct {
    protected String errMsg_;
    protected int    code_;

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(2);
        names.add("errMsg");
        names.add("code");
        return names;
    }

    public String getErrMsg() {
        return errMsg_;
    }

    public void setErrMsg(String inErrMsg) {
        errMsg_ = inErrMsg;
    }

    public int getCode() {
        return code_;
    }

    public void setCode(int inCode) {
        code_ = inCode;
    }

    @Override
    public int size() {
        // 3 covers the three packByte calls in packData, the field count and the two tags; each
        // value then adds its own getSize term.
        return 3
                + PackData.getSize(errMsg_)
                + PackData.getSize(code_);
    }

    @Override
    public void packData(PackData packer) {
        packer.packByte((byte) 2);
        packer.packByte((byte) 3);
        packer.packString(errMsg_);

        packer.packByte((byte) 2);
        packer.packInt(code_);
    }

    @Override
    public void unpackData(PackData packer) throws PackException {
        int fieldCount = packer.unpackByte();

        if (fieldCount < 2) {
            throw new PackException(3,
                    "PACK_LENGTH_ERROR");
        }

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 3)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        errMsg_ = packer.unpackString();

        if (!PackData.matchType(packer.unpackFieldType().baseType_,
                (byte) 2)) {
            throw new PackException(5,
                    "PACK_TYPEMATCH_ERROR");
        }

        code_ = packer.unpackInt();

        for (int i = 2; i < fieldCount; i++) {
            packer.peekField();
        }
    }
}
