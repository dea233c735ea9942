/*
 * Describes one shortcut entry of 27 fields, among them a nested VisibleSetting struct, and
 * converts it to and from the PackData wire format. size() sums fixed tag bytes and the encoded
 * length of each value, packData writes a field count of 27 followed by a type byte and a value
 * per field, and unpackData reads and type-checks the fields back in the same order, delegating
 * the nested struct to VisibleSetting's own methods. names(), size(), packData and unpackData
 * share one field order, which is the wire contract; any edit has to be made in all four.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 快捷方式（应用入口）
 */
public class ShortCutVo implements PackStruct {
    protected long shortCutId_;
    protected int targetType_;
    protected String target_ = "";
    protected String name_ = "";
    protected String icon_ = "";
    protected int parentId_;
    protected int sequence_;
    protected int type_;
    protected String appId_ = "";
    protected int appSrc_;
    protected int rGet_;
    protected String desc_ = "";
    /**
     * isNew_ and isHot_ are ints, sent under type byte 2 like every other int here, not as
     * booleans.
     */
    protected int isNew_;
    protected int isHot_;
    protected long siteId_;
    protected long accountId_;
    protected int tokenType_;
    /**
     * Starts as a new instance because size() and packData call into it without a null check.
     * Passing null to setVisibleSetting makes both throw NullPointerException.
     */
    protected VisibleSetting visibleSetting_ = new VisibleSetting();
    protected int isVisibleModified_;
    protected long gId_;
    /**
     * The only boolean field, so it is the only one sent with type byte 1.
     */
    protected boolean needUpdateApp_;
    protected String bgColor_ = "";
    protected String tokenParam_ = "";
    protected String message_ = "";
    protected String searchConfig_ = "";
    protected int xsTag_;
    protected String bubbleName_ = "";

    public static ArrayList<String> names() {
        // Lists the 27 names in wire order. The list length must equal the 27 that packData writes
        // as its first byte and that unpackData requires.
        ArrayList<String> fields = new ArrayList<String>(27);
        fields.add("shortCutId");
        fields.add("targetType");
        fields.add("target");
        fields.add("name");
        fields.add("icon");
        fields.add("parentId");
        fields.add("sequence");
        fields.add("type");
        fields.add("appId");
        fields.add("appSrc");
        fields.add("rGet");
        fields.add("desc");
        fields.add("isNew");
        fields.add("isHot");
        fields.add("siteId");
        fields.add("accountId");
        fields.add("tokenType");
        fields.add("visibleSetting");
        fields.add("isVisibleModified");
        fields.add("gId");
        fields.add("needUpdateApp");
        fields.add("bgColor");
        fields.add("tokenParam");
        fields.add("message");
        fields.add("searchConfig");
        fields.add("xsTag");
        fields.add("bubbleName");
        return fields;
    }

    public long getShortCutId() {
        return shortCutId_;
    }

    public void setShortCutId(long shortCutId) {
        this.shortCutId_ = shortCutId;
    }

    public int getTargetType() {
        return targetType_;
    }

    public void setTargetType(int targetType) {
        this.targetType_ = targetType;
    }

    public String getTarget() {
        return target_;
    }

    public void setTarget(String target) {
        this.target_ = target;
    }

    public String getName() {
        return name_;
    }

    public void setName(String name) {
        this.name_ = name;
    }

    public String getIcon() {
        return icon_;
    }

    public void setIcon(String icon) {
        this.icon_ = icon;
    }

    public int getParentId() {
        return parentId_;
    }

    public void setParentId(int parentId) {
        this.parentId_ = parentId;
    }

    public int getSequence() {
        return sequence_;
    }

    public void setSequence(int sequence) {
        this.sequence_ = sequence;
    }

    public int getType() {
        return type_;
    }

    public void setType(int type) {
        this.type_ = type;
    }

    public String getAppId() {
        return appId_;
    }

    public void setAppId(String appId) {
        this.appId_ = appId;
    }

    public int getAppSrc() {
        return appSrc_;
    }

    public void setAppSrc(int appSrc) {
        this.appSrc_ = appSrc;
    }

    public int getRGet() {
        return rGet_;
    }

    public void setRGet(int rGet) {
        this.rGet_ = rGet;
    }

    public String getDesc() {
        return desc_;
    }

    public void setDesc(String desc) {
        this.desc_ = desc;
    }

    public int getIsNew() {
        return isNew_;
    }

    public void setIsNew(int isNew) {
        this.isNew_ = isNew;
    }

    public int getIsHot() {
        return isHot_;
    }

    public void setIsHot(int isHot) {
        this.isHot_ = isHot;
    }

    public long getSiteId() {
        return siteId_;
    }

    public void setSiteId(long siteId) {
        this.siteId_ = siteId;
    }

    public long getAccountId() {
        return accountId_;
    }

    public void setAccountId(long accountId) {
        this.accountId_ = accountId;
    }

    public int getTokenType() {
        return tokenType_;
    }

    public void setTokenType(int tokenType) {
        this.tokenType_ = tokenType;
    }

    public VisibleSetting getVisibleSetting() {
        return visibleSetting_;
    }

    public void setVisibleSetting(VisibleSetting visibleSetting) {
        this.visibleSetting_ = visibleSetting;
    }

    public int getIsVisibleModified() {
        return isVisibleModified_;
    }

    public void setIsVisibleModified(int isVisibleModified) {
        this.isVisibleModified_ = isVisibleModified;
    }

    public long getGId() {
        return gId_;
    }

    public void setGId(long gId) {
        this.gId_ = gId;
    }

    public boolean getNeedUpdateApp() {
        return needUpdateApp_;
    }

    public void setNeedUpdateApp(boolean needUpdateApp) {
        this.needUpdateApp_ = needUpdateApp;
    }

    public String getBgColor() {
        return bgColor_;
    }

    public void setBgColor(String bgColor) {
        this.bgColor_ = bgColor;
    }

    public String getTokenParam() {
        return tokenParam_;
    }

    public void setTokenParam(String tokenParam) {
        this.tokenParam_ = tokenParam;
    }

    public String getMessage() {
        return message_;
    }

    public void setMessage(String message) {
        this.message_ = message;
    }

    public String getSearchConfig() {
        return searchConfig_;
    }

    public void setSearchConfig(String searchConfig) {
        this.searchConfig_ = searchConfig;
    }

    public int getXsTag() {
        return xsTag_;
    }

    public void setXsTag(int xsTag) {
        this.xsTag_ = xsTag;
    }

    public String getBubbleName() {
        return bubbleName_;
    }

    public void setBubbleName(String bubbleName) {
        this.bubbleName_ = bubbleName;
    }

    public int size() {
        // Twenty-eight fixed bytes are the count byte plus 27 type bytes, including the type byte
        // 6 in front of the nested struct.
        int len = 28;
        len += PackData.getSize(shortCutId_);
        len += PackData.getSize(targetType_);
        len += PackData.getSize(target_);
        len += PackData.getSize(name_);
        len += PackData.getSize(icon_);
        len += PackData.getSize(parentId_);
        len += PackData.getSize(sequence_);
        len += PackData.getSize(type_);
        len += PackData.getSize(appId_);
        len += PackData.getSize(appSrc_);
        len += PackData.getSize(rGet_);
        len += PackData.getSize(desc_);
        len += PackData.getSize(isNew_);
        len += PackData.getSize(isHot_);
        len += PackData.getSize(siteId_);
        len += PackData.getSize(accountId_);
        len += PackData.getSize(tokenType_);
        // The nested struct's own count and type bytes are included by its size(), not by the
        // fixed 28 above.
        len += visibleSetting_.size();
        len += PackData.getSize(isVisibleModified_);
        len += PackData.getSize(gId_);
        len += PackData.getSize(needUpdateApp_);
        len += PackData.getSize(bgColor_);
        len += PackData.getSize(tokenParam_);
        len += PackData.getSize(message_);
        len += PackData.getSize(searchConfig_);
        len += PackData.getSize(xsTag_);
        len += PackData.getSize(bubbleName_);
        return len;
    }

    public void packData(PackData data) {
        // The 27 fields break down as 4 longs and 11 ints under type byte 2, 10 strings under 3,
        // one boolean under 1 and one struct under 6. For example, swapping the order of two
        // strings would still pass every type check but exchange their values.
        data.packByte((byte) 27);
        data.packByte((byte) 2);
        data.packLong(shortCutId_);
        data.packByte((byte) 2);
        data.packInt(targetType_);
        data.packByte((byte) 3);
        data.packString(target_);
        data.packByte((byte) 3);
        data.packString(name_);
        data.packByte((byte) 3);
        data.packString(icon_);
        data.packByte((byte) 2);
        data.packInt(parentId_);
        data.packByte((byte) 2);
        data.packInt(sequence_);
        data.packByte((byte) 2);
        data.packInt(type_);
        data.packByte((byte) 3);
        data.packString(appId_);
        data.packByte((byte) 2);
        data.packInt(appSrc_);
        data.packByte((byte) 2);
        data.packInt(rGet_);
        data.packByte((byte) 3);
        data.packString(desc_);
        data.packByte((byte) 2);
        data.packInt(isNew_);
        data.packByte((byte) 2);
        data.packInt(isHot_);
        data.packByte((byte) 2);
        data.packLong(siteId_);
        data.packByte((byte) 2);
        data.packLong(accountId_);
        data.packByte((byte) 2);
        data.packInt(tokenType_);
        // After type byte 6, VisibleSetting writes its own count and fields inline. Everything
        // from here until it returns belongs to the nested struct, not to ShortCutVo.
        data.packByte((byte) 6);
        visibleSetting_.packData(data);
        data.packByte((byte) 2);
        data.packInt(isVisibleModified_);
        data.packByte((byte) 2);
        data.packLong(gId_);
        data.packByte((byte) 1);
        data.packBool(needUpdateApp_);
        data.packByte((byte) 3);
        data.packString(bgColor_);
        data.packByte((byte) 3);
        data.packString(tokenParam_);
        data.packByte((byte) 3);
        data.packString(message_);
        data.packByte((byte) 3);
        data.packString(searchConfig_);
        data.packByte((byte) 2);
        data.packInt(xsTag_);
        data.packByte((byte) 3);
        data.packString(bubbleName_);
    }

    public void unpackData(PackData data) throws PackException {
        // A count below 27 throws code 3, and a wrong type byte at any position throws code 5.
        // Fields are assigned as they are read, so a failure leaves earlier ones already replaced.
        int fields = data.unpackByte();
        if (fields < 27) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // shortCutId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        shortCutId_ = data.unpackLong();
        // targetType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        targetType_ = data.unpackInt();
        // target:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        target_ = data.unpackString();
        // name:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = data.unpackString();
        // icon:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        icon_ = data.unpackString();
        // parentId:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        parentId_ = data.unpackInt();
        // sequence:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sequence_ = data.unpackInt();
        // type:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        type_ = data.unpackInt();
        // appId:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appId_ = data.unpackString();
        // appSrc:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        appSrc_ = data.unpackInt();
        // rGet:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        rGet_ = data.unpackInt();
        // desc:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        desc_ = data.unpackString();
        // isNew:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isNew_ = data.unpackInt();
        // isHot:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isHot_ = data.unpackInt();
        // siteId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        siteId_ = data.unpackLong();
        // accountId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        accountId_ = data.unpackLong();
        // tokenType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        tokenType_ = data.unpackInt();
        // visibleSetting:VisibleSetting
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Decodes into a new VisibleSetting and assigns it only after that call returns. A failure
        // inside the nested decode therefore leaves the previous visibleSetting_ in place.
        VisibleSetting item1 = new VisibleSetting();
        item1.unpackData(data);
        visibleSetting_ = item1;
        // isVisibleModified:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isVisibleModified_ = data.unpackInt();
        // gId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        gId_ = data.unpackLong();
        // needUpdateApp:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        needUpdateApp_ = data.unpackBool();
        // bgColor:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bgColor_ = data.unpackString();
        // tokenParam:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        tokenParam_ = data.unpackString();
        // message:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        message_ = data.unpackString();
        // searchConfig:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        searchConfig_ = data.unpackString();
        // xsTag:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        xsTag_ = data.unpackInt();
        // bubbleName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bubbleName_ = data.unpackString();
        // Skips fields beyond the 27th with peekField, so input carrying extra fields still
        // decodes.
        for (int i = 27; i < fields; i++) {
            data.peekField();
        }
    }
}
