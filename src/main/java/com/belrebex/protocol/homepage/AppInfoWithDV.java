/*
 * Converts an app descriptor to and from PackData as a count byte followed by typed fields. There
 * are fourteen required fields and five trailing optional ones: tokenType, orgId, status, isAllOrg
 * and webUrl. Optional fields use Integer.MAX_VALUE or the empty string as their unset marker.
 * size and packData shorten the count from the end while the trailing fields still hold those
 * markers, so both methods must apply the same rule. unpackData requires at least fourteen fields,
 * fills as many optional fields as the count covers, and passes over any entries past the
 * nineteenth.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class AppInfoWithDV implements PackStruct {
    /**
     * Integer.MAX_VALUE marks an int member as unset. For tokenType, status and isAllOrg, this
     * marker is what lets the field be dropped from the end of the record.
     */
    protected int appType_ = Integer.MAX_VALUE;
    protected int version_ = Integer.MAX_VALUE;
    protected int needAuth_ = Integer.MAX_VALUE;
    protected int appPosition_ = Integer.MAX_VALUE;
    protected int tag_ = Integer.MAX_VALUE;
    protected int source_ = Integer.MAX_VALUE;
    protected int tokenType_ = Integer.MAX_VALUE;
    /**
     * This long field uses Integer.MAX_VALUE (2147483647) as its unset marker, not Long.MAX_VALUE.
     * The trimming checks in size and packData compare against that same value.
     */
    protected long orgId_ = Integer.MAX_VALUE;
    protected int status_ = Integer.MAX_VALUE;
    protected int isAllOrg_ = Integer.MAX_VALUE;
    protected String appId_;
    protected String h5Feature_;
    protected String androidPackage_;
    protected String androidActivity_;
    protected String iosSchema_;
    protected String appName_;
    protected String icon_;
    protected String adminUrl_;
    /**
     * The empty string is webUrl's unset marker. A null webUrl does not equal "", so a null value
     * keeps all nineteen fields in the count.
     */
    protected String webUrl_ = "";

    public AppInfoWithDV() {
    }

    /**
     * Returns the wire names in packed order, and the last five are the optional trailing fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(19);
        fields.add("app_id");
        fields.add("app_type");
        fields.add("h5_feature");
        fields.add("androidPackage");
        fields.add("androidActivity");
        fields.add("iosSchema");
        fields.add("app_name");
        fields.add("icon");
        fields.add("version");
        fields.add("need_auth");
        fields.add("app_position");
        fields.add("tag");
        fields.add("source");
        fields.add("adminUrl");
        fields.add("tokenType");
        fields.add("orgId");
        fields.add("status");
        fields.add("isAllOrg");
        fields.add("webUrl");
        return fields;
    }

    public String getAppId() {
        return appId_;
    }

    public void setAppId(String appId) {
        appId_ = appId;
    }

    public int getAppType() {
        return appType_;
    }

    public void setAppType(int appType) {
        appType_ = appType;
    }

    public String getH5Feature() {
        return h5Feature_;
    }

    public void setH5Feature(String h5Feature) {
        h5Feature_ = h5Feature;
    }

    public String getAndroidPackage() {
        return androidPackage_;
    }

    public void setAndroidPackage(String androidPackage) {
        androidPackage_ = androidPackage;
    }

    public String getAndroidActivity() {
        return androidActivity_;
    }

    public void setAndroidActivity(String androidActivity) {
        androidActivity_ = androidActivity;
    }

    public String getIosSchema() {
        return iosSchema_;
    }

    public void setIosSchema(String iosSchema) {
        iosSchema_ = iosSchema;
    }

    public String getAppName() {
        return appName_;
    }

    public void setAppName(String appName) {
        appName_ = appName;
    }

    public String getIcon() {
        return icon_;
    }

    public void setIcon(String icon) {
        icon_ = icon;
    }

    public int getVersion() {
        return version_;
    }

    public void setVersion(int version) {
        version_ = version;
    }

    public int getNeedAuth() {
        return needAuth_;
    }

    public void setNeedAuth(int needAuth) {
        needAuth_ = needAuth;
    }

    public int getAppPosition() {
        return appPosition_;
    }

    public void setAppPosition(int appPosition) {
        appPosition_ = appPosition;
    }

    public int getTag() {
        return tag_;
    }

    public void setTag(int tag) {
        tag_ = tag;
    }

    public int getSource() {
        return source_;
    }

    public void setSource(int source) {
        source_ = source;
    }

    public String getAdminUrl() {
        return adminUrl_;
    }

    public void setAdminUrl(String adminUrl) {
        adminUrl_ = adminUrl;
    }

    public int getTokenType() {
        return tokenType_;
    }

    public void setTokenType(int tokenType) {
        tokenType_ = tokenType;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public int getIsAllOrg() {
        return isAllOrg_;
    }

    public void setIsAllOrg(int isAllOrg) {
        isAllOrg_ = isAllOrg;
    }

    public String getWebUrl() {
        return webUrl_;
    }

    public void setWebUrl(String webUrl) {
        webUrl_ = webUrl;
    }

    @Override
    public int size() {
        // Starts from all nineteen fields and subtracts one for each trailing field that is unset,
        // stopping at the first one that is set.
        byte fieldNum = 19;

        // trailing optional fields are dropped only while all later ones hold their defaults
        if("".equals(webUrl_)) {
            // Example: webUrl is "", isAllOrg is unset and status is 5. The cascade stops at
            // status with fieldNum 17, so tokenType and orgId are still counted even if they hold
            // MAX_VALUE. The lowest possible count is 14.
            fieldNum--;
            if(isAllOrg_ == Integer.MAX_VALUE) {
                fieldNum--;
                if(status_ == Integer.MAX_VALUE) {
                    fieldNum--;
                    if(orgId_ == Integer.MAX_VALUE) {
                        fieldNum--;
                        if(tokenType_ == Integer.MAX_VALUE) {
                            fieldNum--;
                        }
                    }
                }
            }
        }
        // The fourteen required fields are always counted. Each costs one type byte plus getSize,
        // which is chosen by the value's Java type.
        int bodySize = 0;
        bodySize += 1+PackData.getSize(appId_);
        bodySize += 1+PackData.getSize(appType_);
        bodySize += 1+PackData.getSize(h5Feature_);
        bodySize += 1+PackData.getSize(androidPackage_);
        bodySize += 1+PackData.getSize(androidActivity_);
        bodySize += 1+PackData.getSize(iosSchema_);
        bodySize += 1+PackData.getSize(appName_);
        bodySize += 1+PackData.getSize(icon_);
        bodySize += 1+PackData.getSize(version_);
        bodySize += 1+PackData.getSize(needAuth_);
        bodySize += 1+PackData.getSize(appPosition_);
        bodySize += 1+PackData.getSize(tag_);
        bodySize += 1+PackData.getSize(source_);
        bodySize += 1+PackData.getSize(adminUrl_);
        // These nested checks mirror the cascade above. A count of 14 adds no optional field, 15
        // adds tokenType, 16 adds orgId, and so on up to 19, which adds webUrl.
        if(fieldNum != 14) {
            bodySize += 1+PackData.getSize(tokenType_);
            if(fieldNum != 15) {
                bodySize += 1+PackData.getSize(orgId_);
                if(fieldNum != 16) {
                    bodySize += 1+PackData.getSize(status_);
                    if(fieldNum != 17) {
                        bodySize += 1+PackData.getSize(isAllOrg_);
                        if(fieldNum != 18) {
                            bodySize += 1+PackData.getSize(webUrl_);
                        }
                    }
                }
            }
        }
        // The extra 1 is the leading count byte.
        return bodySize + 1;
    }

    @Override
    public void packData(PackData packData) {
        // This count must be computed exactly as in size, or the length reported by size will not
        // match the bytes written here.
        byte fieldNum = 19;

        // trailing optional fields are dropped only while all later ones hold their defaults
        if("".equals(webUrl_)) {
            fieldNum--;
            if(isAllOrg_ == Integer.MAX_VALUE) {
                fieldNum--;
                if(status_ == Integer.MAX_VALUE) {
                    fieldNum--;
                    if(orgId_ == Integer.MAX_VALUE) {
                        fieldNum--;
                        if(tokenType_ == Integer.MAX_VALUE) {
                            fieldNum--;
                        }
                    }
                }
            }
        }
        // The count byte tells unpackData how many of the optional fields follow the required
        // ones.
        packData.packByte(fieldNum);
        // A type byte precedes every value. Byte 3 comes before string fields and byte 2 before
        // numeric fields, and unpackData checks each one with matchType.
        packData.packByte((byte) 3);
        packData.packString(appId_);
        packData.packByte((byte) 2);
        packData.packInt(appType_);
        packData.packByte((byte) 3);
        packData.packString(h5Feature_);
        packData.packByte((byte) 3);
        packData.packString(androidPackage_);
        packData.packByte((byte) 3);
        packData.packString(androidActivity_);
        packData.packByte((byte) 3);
        packData.packString(iosSchema_);
        packData.packByte((byte) 3);
        packData.packString(appName_);
        packData.packByte((byte) 3);
        packData.packString(icon_);
        packData.packByte((byte) 2);
        packData.packInt(version_);
        packData.packByte((byte) 2);
        packData.packInt(needAuth_);
        packData.packByte((byte) 2);
        packData.packInt(appPosition_);
        packData.packByte((byte) 2);
        packData.packInt(tag_);
        packData.packByte((byte) 2);
        packData.packInt(source_);
        packData.packByte((byte) 3);
        packData.packString(adminUrl_);

        // Optional fields are written strictly in order until the count is reached. Setting a
        // later field therefore forces every earlier optional field onto the wire, even when it
        // holds its unset marker.
        if(fieldNum != 14) {
            packData.packByte((byte) 2);
            packData.packInt(tokenType_);
            if(fieldNum != 15) {
                packData.packByte((byte) 2);
                // orgId is packed as a long under the same type byte 2 as the int fields, and
                // unpackData reads it back with unpackLong.
                packData.packLong(orgId_);
                if(fieldNum != 16) {
                    packData.packByte((byte) 2);
                    packData.packInt(status_);
                    if(fieldNum != 17) {
                        packData.packByte((byte) 2);
                        packData.packInt(isAllOrg_);
                        if(fieldNum != 18) {
                            packData.packByte((byte) 3);
                            packData.packString(webUrl_);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void unpackData(PackData packData) throws PackException {
        byte fieldNum = packData.unpackByte();

        // A count below fourteen cannot cover the required fields, so the read fails with
        // PACK_LENGTH_ERROR before any member is assigned.
        if(fieldNum < 14) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field is checked and then read in the same order packData wrote it. A type mismatch
        // throws PACK_TYPEMATCH_ERROR, and members read before the failure stay overwritten.
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        appId_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        appType_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        h5Feature_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        androidPackage_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        androidActivity_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        iosSchema_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        appName_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        icon_ = packData.unpackString();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        version_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        needAuth_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        appPosition_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        tag_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        source_ = packData.unpackInt();
        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        adminUrl_ = packData.unpackString();
        // Nineteen fields are known, so for counts up to 19 the skip loop below does nothing. For
        // a count of 21 it skips the two entries after webUrl.
        int i = 19;

        // Each deeper optional field needs a larger count. Optional fields beyond the count are
        // not reset, so they keep the object's current values, which are the unset markers on a
        // new instance.
        if(fieldNum >= 15) {
            if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            tokenType_ = packData.unpackInt();
            if(fieldNum >= 16) {
                if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }

                // This read pairs with packLong in packData, so the field is eight-byte-width
                // aware even though its type byte is 2.
                orgId_ = packData.unpackLong();
                if(fieldNum >= 17) {
                    if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                        throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                    }

                    status_ = packData.unpackInt();
                    if(fieldNum >= 18) {
                        if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                        }

                        isAllOrg_ = packData.unpackInt();
                        if(fieldNum >= 19) {
                            if(!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3)) {
                                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                            }

                            webUrl_ = packData.unpackString();
                        }
                    }
                }
            }
        }
        // skip fields added by newer protocol versions
        for(;i<fieldNum; i++) {
            // Runs once for each entry beyond the nineteenth, and not at all when fieldNum is 19
            // or less.
            packData.peekField();
        }
    }
}
