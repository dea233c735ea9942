/*
 * Converts one app settings record to and from the PackData wire format. The format is a
 * field-count byte followed, for each field, by a type byte and the value. size, packData and
 * unpackData must walk the same order: nine fixed fields, then canScope only when it is nonzero.
 * unpackData uses the leading count to decide whether to read canScope and how many further
 * entries to pass over.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppInfoSchema implements PackStruct {
    /**
     * This is the only optional wire field, and its default 0 means it is left out. Reading a
     * nine-field record does not assign it, so it keeps whatever value the object already held.
     */
    protected int canScope_ = 0;

    protected int canDisable_;
    protected int hasAdmin_;
    protected String adminUrl_;
    protected String icon_;
    protected String appName_;
    protected String appId_;
    protected int status_;
    protected int appSrc_;
    protected int canDetail_;

    public AppInfoSchema() {
    }

    /**
     * Returns the wire field names in the order packData writes them, so index n names the n-th
     * packed field. The capacity of 10 includes the optional canScope.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(10);
        fields.add("canDisable");
        fields.add("hasAdmin");
        fields.add("adminUrl");
        fields.add("icon");
        fields.add("app_name");
        fields.add("app_id");
        fields.add("status");
        fields.add("app_src");
        fields.add("canDetail");
        fields.add("canScope");
        return fields;
    }

    public int getCanDisable() {
        return canDisable_;
    }

    public void setCanDisable(int canDisable) {
        canDisable_ = canDisable;
    }

    public int getHasAdmin() {
        return hasAdmin_;
    }

    public void setHasAdmin(int hasAdmin) {
        hasAdmin_ = hasAdmin;
    }

    public String getAdminUrl() {
        return adminUrl_;
    }

    public void setAdminUrl(String adminUrl) {
        adminUrl_ = adminUrl;
    }

    public String getIcon() {
        return icon_;
    }

    public void setIcon(String icon) {
        icon_ = icon;
    }

    public String getAppName() {
        return appName_;
    }

    public void setAppName(String appName) {
        appName_ = appName;
    }

    public String getAppId() {
        return appId_;
    }

    public void setAppId(String appId) {
        appId_ = appId;
    }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public int getAppSrc() {
        return appSrc_;
    }

    public void setAppSrc(int appSrc) {
        appSrc_ = appSrc;
    }

    public int getCanDetail() {
        return canDetail_;
    }

    public void setCanDetail(int canDetail) {
        canDetail_ = canDetail;
    }

    public int getCanScope() {
        return canScope_;
    }

    public void setCanScope(int canScope) {
        canScope_ = canScope;
    }

    @Override
    public int size() {
        // Starts from the nine fields that are always sent. The byte total must equal what
        // packData emits, so this count logic must stay identical to packData's.
        byte fieldNum = 9;

        if(canScope_ != 0) {
            fieldNum++;
        }
        int bodySize = 0;
        // Each field costs one type byte plus the encoded size of its value, as reported by the
        // PackData.getSize overload for its Java type.
        bodySize += 1+PackData.getSize(canDisable_);
        bodySize += 1+PackData.getSize(hasAdmin_);
        bodySize += 1+PackData.getSize(adminUrl_);
        bodySize += 1+PackData.getSize(icon_);
        bodySize += 1+PackData.getSize(appName_);
        bodySize += 1+PackData.getSize(appId_);
        bodySize += 1+PackData.getSize(status_);
        bodySize += 1+PackData.getSize(appSrc_);
        bodySize += 1+PackData.getSize(canDetail_);
        // fieldNum is 10 exactly when canScope_ is nonzero, so its bytes are counted only when
        // packData will write them.
        if(fieldNum != 9) {
            bodySize += 1+PackData.getSize(canScope_);
        }
        // The extra 1 is the leading field-count byte.
        return bodySize + 1;
    }

    @Override
    public void packData(PackData packData) {
        byte fieldNum = 9;

        if(canScope_ != 0) {
            fieldNum++;
        }
        // The count is written first so that unpackData knows whether canScope follows.
        packData.packByte(fieldNum);
        // Every value is preceded by a type byte that unpackData checks with matchType. Byte 2 is
        // written before each int field and byte 3 before each string field.
        packData.packByte((byte) 2);
        packData.packInt(canDisable_);
        packData.packByte((byte) 2);
        packData.packInt(hasAdmin_);
        packData.packByte((byte) 3);
        packData.packString(adminUrl_);
        packData.packByte((byte) 3);
        packData.packString(icon_);
        packData.packByte((byte) 3);
        packData.packString(appName_);
        packData.packByte((byte) 3);
        packData.packString(appId_);
        packData.packByte((byte) 2);
        packData.packInt(status_);
        packData.packByte((byte) 2);
        packData.packInt(appSrc_);
        packData.packByte((byte) 2);
        packData.packInt(canDetail_);

        if(fieldNum != 9) {
            packData.packByte((byte) 2);
            packData.packInt(canScope_);
        }
    }

    @Override
    public void unpackData(PackData packData) throws PackException {
        byte fieldNum = packData.unpackByte();

        // A count below nine cannot supply the required members, so the read fails with
        // PACK_LENGTH_ERROR before any member is assigned.
        if(fieldNum < 9) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field is read as a type byte and then a value. A mismatch throws
        // PACK_TYPEMATCH_ERROR, and any members read before it stay overwritten.
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        canDisable_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        hasAdmin_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        adminUrl_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        icon_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        appName_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        appId_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        status_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        appSrc_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        canDetail_ = packData.unpackInt();
        // Ten fields are known, so skipping begins at index 10. For example, with fieldNum 12 the
        // code reads canScope and then skips entries 10 and 11.
        int i = 10;

        // With exactly nine fields this block is skipped and canScope_ is left unchanged.
        if(fieldNum >= 10) {
            if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            canScope_ = packData.unpackInt();
        }
        // skip fields added by newer protocol versions
        for(;i<fieldNum; i++) {
            // Runs fieldNum minus 10 times, and not at all when fieldNum is 9 or 10.
            packData.peekField();
        }
    }
}
