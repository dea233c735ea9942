/*
 * Holds seven scalar values and one list of strings, and moves them in and out of the PackData
 * binary format. packData writes a field count and then, field by field, a type tag followed by
 * the value. unpackData reads that same sequence back and checks each tag before taking its value.
 * size returns the byte count packData will write. names(), size, packData and unpackData share
 * one field order, which is the wire order, so adding, removing or moving a field means changing
 * all four together.
 */
package com.belrebex.protocol.baasappupgrade;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 版本升级信息
 */
public class UpgradeVerDetail implements PackStruct {
    /**
     * String fields start as empty strings, so a newly built object can be sized and packed
     * without setting them first.
     */
    protected String appVersion_ = "";
    protected int updateMode_;
    protected String changeLog_ = "";
    protected String downloadUrl_ = "";
    protected String pkgMd5_ = "";
    protected String diffUrl_ = "";
    protected String diffPkgMd5_ = "";
    /**
     * Starts as an empty list; unpackData swaps in a new list instead of filling this one, so a
     * reference taken earlier from getGuiImages keeps its old contents.
     */
    protected ArrayList<String> guiImages_ = new ArrayList<String>();

    /**
     * Builds a fresh list on each call, with the field names in wire order; its eight entries
     * match the field count packData writes.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(8);
        fields.add("appVersion");
        fields.add("updateMode");
        fields.add("changeLog");
        fields.add("downloadUrl");
        fields.add("pkgMd5");
        fields.add("diffUrl");
        fields.add("diffPkgMd5");
        fields.add("guiImages");
        return fields;
    }

    public String getAppVersion() {
        return appVersion_;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion_ = appVersion;
    }

    public int getUpdateMode() {
        return updateMode_;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode_ = updateMode;
    }

    public String getChangeLog() {
        return changeLog_;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog_ = changeLog;
    }

    public String getDownloadUrl() {
        return downloadUrl_;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl_ = downloadUrl;
    }

    public String getPkgMd5() {
        return pkgMd5_;
    }

    public void setPkgMd5(String pkgMd5) {
        this.pkgMd5_ = pkgMd5;
    }

    public String getDiffUrl() {
        return diffUrl_;
    }

    public void setDiffUrl(String diffUrl) {
        this.diffUrl_ = diffUrl;
    }

    public String getDiffPkgMd5() {
        return diffPkgMd5_;
    }

    public void setDiffPkgMd5(String diffPkgMd5) {
        this.diffPkgMd5_ = diffPkgMd5;
    }

    public ArrayList<String> getGuiImages() {
        return guiImages_;
    }

    /**
     * Stores the given reference as is; null is accepted, and size and packData then count and
     * write the list as a single zero byte.
     */
    public void setGuiImages(ArrayList<String> guiImages) {
        this.guiImages_ = guiImages;
    }

    public int size() {
        // 10 is the fixed overhead: 1 byte for the field count, 1 tag byte for each of the 8
        // fields, and 1 more for the list's second tag byte (1 + 8 + 1).
        int len = 10;
        len += PackData.getSize(appVersion_);
        len += PackData.getSize(updateMode_);
        len += PackData.getSize(changeLog_);
        len += PackData.getSize(downloadUrl_);
        len += PackData.getSize(pkgMd5_);
        len += PackData.getSize(diffUrl_);
        len += PackData.getSize(diffPkgMd5_);
        // A null list costs exactly the 1 byte that packData writes in its place.
        if (guiImages_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(guiImages_.size());
            for (int i1 = 0; i1 < guiImages_.size(); i1++) {
                len += PackData.getSize(guiImages_.get(i1));
            }
        }
        return len;
    }

    public void packData(PackData data) {
        // The field count leads the record; unpackData throws when it reads fewer than 8.
        data.packByte((byte) 8);
        // Each value follows its tag: 3 before every String, 2 before the int.
        data.packByte((byte) 3);
        data.packString(appVersion_);
        data.packByte((byte) 2);
        data.packInt(updateMode_);
        data.packByte((byte) 3);
        data.packString(changeLog_);
        data.packByte((byte) 3);
        data.packString(downloadUrl_);
        data.packByte((byte) 3);
        data.packString(pkgMd5_);
        data.packByte((byte) 3);
        data.packString(diffUrl_);
        data.packByte((byte) 3);
        data.packString(diffPkgMd5_);
        // The list takes two tag bytes, 4 and then 3, the same 3 that precedes the String fields.
        data.packByte((byte) 4);
        data.packByte((byte) 3);
        if (guiImages_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(guiImages_.size());
            for (int i2 = 0; i2 < guiImages_.size(); i2++) {
                data.packString(guiImages_.get(i2));
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        // Too few fields throws code 3 before any field is assigned, so this object keeps its
        // values; a later type mismatch throws after earlier fields were already overwritten.
        if (fields < 8) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // appVersion:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appVersion_ = data.unpackString();
        // updateMode:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        updateMode_ = data.unpackInt();
        // changeLog:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        changeLog_ = data.unpackString();
        // downloadUrl:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        downloadUrl_ = data.unpackString();
        // pkgMd5:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        pkgMd5_ = data.unpackString();
        // diffUrl:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        diffUrl_ = data.unpackString();
        // diffPkgMd5:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        diffPkgMd5_ = data.unpackString();
        // guiImages:ArrayList<String>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count3 = data.unpackInt();
        // The element count must lie in 0..10485760 (10 × 1024 × 1024); a value outside that
        // range, such as -1, throws code 3 before the read loop starts.
        if (count3 > 1024 * 1024 * 10 || count3 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Elements go into a new list, which replaces guiImages_ only after every element has been
        // read.
        ArrayList<String> list4 = new ArrayList<String>();
        for (int i5 = 0; i5 < count3; i5++) {
            list4.add(data.unpackString());
        }
        guiImages_ = list4;
        // Fields past the eight known ones go to peekField one at a time and are not stored; a
        // count of 10 makes two calls.
        for (int i = 8; i < fields; i++) {
            data.peekField();
        }
    }
}
