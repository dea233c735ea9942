/*
 * Pair of an int type and a String secret key, encoded for the packer. packData writes a field
 * count, then each field as a type byte followed by its value, and unpackData reads the same
 * layout back while checking the count and each type byte. size() gives the byte length packData
 * needs, so a caller can allocate the output buffer first.
 */
package com.belrebex.protocal.filesecretsrv;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 文件密钥
 */
public class FileSecret implements PackStruct {
    protected int type_;
    /**
     * Starts as an empty string, so packing never meets a null key unless setSecretKey passes one.
     */
    protected String secretKey_ = "";

    /**
     * Field names, in the same order in which they are packed.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(2);
        fields.add("type");
        fields.add("secretKey");
        return fields;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public String getSecretKey() {
        return secretKey_;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey_ = secretKey;
    }

    public int size() {
        // The 3 covers the three single-byte packByte calls in packData: the count and the two
        // type bytes.
        int len = 3;
        len += PackData.getSize(type_);
        len += PackData.getSize(secretKey_);
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packInt(type_);
        data.packByte((byte) 3);
        data.packString(secretKey_);
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Fewer than the two known fields is rejected, while more are accepted.
        if (fields < 2) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // type:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = data.unpackInt();
        // secretKey:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        secretKey_ = data.unpackString();
        // Fields beyond the two known ones are skipped with peekField, so the stream stays aligned
        // for whatever is read next.
        for (int i = 2; i < fields; i++) {
            data.peekField();
        }
    }
}
