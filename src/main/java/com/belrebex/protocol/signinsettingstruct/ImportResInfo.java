/*
 * Result of a schedule import: counts of successes and failures plus a failure link. It is
 * serialized as three tagged fields with the same count-then-tag-value layout used by the other
 * structs here.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 排班导入结果
 */
public class ImportResInfo implements PackStruct {
    protected int successCount_;
    protected int failCount_;
    /**
     * Starts as an empty string so a fresh object never hands null to getSize or packString.
     */
    protected String failUrl_ = "";

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(3);
        fields.add("successCount");
        fields.add("failCount");
        fields.add("failUrl");
        return fields;
    }

    public int getSuccessCount() {
        return successCount_;
    }

    public void setSuccessCount(int successCount) {
        this.successCount_ = successCount;
    }

    public int getFailCount() {
        return failCount_;
    }

    public void setFailCount(int failCount) {
        this.failCount_ = failCount;
    }

    public String getFailUrl() {
        return failUrl_;
    }

    public void setFailUrl(String failUrl) {
        this.failUrl_ = failUrl;
    }

    public int size() {
        // One field-count byte plus three tag bytes; the values' lengths are added below.
        int len = 4;
        len += PackData.getSize(successCount_);
        len += PackData.getSize(failCount_);
        len += PackData.getSize(failUrl_);
        return len;
    }

    public void packData(PackData data) {
        // The count comes first, then the tag-value pairs in names() order.
        data.packByte((byte) 3);
        data.packByte((byte) 2);
        data.packInt(successCount_);
        data.packByte((byte) 2);
        data.packInt(failCount_);
        data.packByte((byte) 3);
        data.packString(failUrl_);
    }

    public void unpackData(PackData data) throws PackException {
        // A count under three throws a length error before any field changes.
        int fields = data.unpackByte();
        if (fields < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // successCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        successCount_ = data.unpackInt();
        // failCount:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        failCount_ = data.unpackInt();
        // failUrl:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        failUrl_ = data.unpackString();
        // Fields beyond the three known ones are passed over with one peekField call each rather
        // than rejected.
        for (int i = 3; i < fields; i++) {
            data.peekField();
        }
    }
}
