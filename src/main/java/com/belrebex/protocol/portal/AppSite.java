/*
 * Holds a site record of one long id and three strings and converts it to and from the PackData
 * wire format. packData writes a count byte and then tagged fields in fixed order, leaving off
 * trailing fields still at their defaults. size predicts the byte total of that layout, and
 * unpackData reads back only the counted fields.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class AppSite implements PackStruct
{
    protected long siteId_ = 0;
    /**
     * Strings start empty, matching the empty-string test packData uses to drop them, so a trimmed
     * field reads back unchanged on a new object.
     */
    protected String portalName_ = "";
    protected String settings_ = "";
    protected String config_ = "";


    public static java.util.ArrayList< String> names() {
        java.util.ArrayList< String > container = new java.util.ArrayList<String>(4);
        container.add("siteId");
        container.add("portalName");
        container.add("settings");
        container.add("config");
        return container;
    }

    public  long getSiteId() {
        return this.siteId_;
    }
    public  void setSiteId(long siteId) {
        this.siteId_ = siteId;
    }
    public  String getPortalName() {
        return this.portalName_;
    }
    public  void setPortalName(String portalName) {
        this.portalName_ = portalName;
    }
    public  String getSettings() {
        return this.settings_;
    }
    public  void setSettings(String settings) {
        this.settings_ = settings;
    }
    public  String getConfig() {
        return this.config_;
    }
    public  void setConfig(String config) {
        this.config_ = config;
    }

    @Override
    public int size() {
        // Drops config_, then settings_, then portalName_, then siteId_, for as long as each is
        // empty or zero. With siteId_ 7, portalName_ "a" and the rest empty, the count is 2. A
        // null string fails the equals test, so it counts as present.
        byte fieldsNum = 4;
        if(("".equals(config_))) {
            fieldsNum --;
            if(("".equals(settings_))) {
                fieldsNum --;
                if(("".equals(portalName_))) {
                    fieldsNum --;
                    if(siteId_ == 0) {
                        fieldsNum --;
                    }
                }
            }
        }

        int __size = 1;
        if(fieldsNum == 0) {
            return __size;
        }

        __size += 2;
        __size += PackData.getSize(siteId_);

        if(fieldsNum == 1) {
            return __size;
        }
        __size += 1;
        __size += PackData.getSize(portalName_);

        if(fieldsNum == 2) {
            return __size;
        }
        __size += 1;
        __size += PackData.getSize(settings_);

        if(fieldsNum == 3) {
            return __size;
        }
        __size += 1;
        __size += PackData.getSize(config_);


        return __size;
    }

    @Override
    public void packData(PackData __out) {
        // Same trim as size; both must agree on the count.
        byte fieldsNum = 4;
        if(("".equals(config_))) {
            fieldsNum --;
            if(("".equals(settings_))) {
                fieldsNum --;
                if(("".equals(portalName_))) {
                    fieldsNum --;
                    if(siteId_ == 0) {
                        fieldsNum --;
                    }
                }
            }
        }

        // Count byte first; the early returns below stop right after the last counted field.
        __out.packByte(fieldsNum);
        if(fieldsNum == 0) {
            return;
        }

        __out.packByte((byte)2);
        __out.packLong(siteId_);

        if(fieldsNum == 1) {
            return;
        }
        // Tag 3 marks a string field and tag 2 the long id; unpackData checks these same tags.
        __out.packByte((byte)3);
        __out.packString(portalName_);

        if(fieldsNum == 2) {
            return;
        }
        __out.packByte((byte)3);
        __out.packString(settings_);

        if(fieldsNum == 3) {
            return;
        }
        __out.packByte((byte)3);
        __out.packString(config_);

    }

    @Override
    public void unpackData(PackData __in) throws PackException {
        // Each field is read only while the index is below the received count, so fields that were
        // not sent keep this object's current values. A tag mismatch throws PackException code 5.
        byte fieldsNum = __in.unpackByte();
        int _i = 0;
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        siteId_ = __in.unpackLong();
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        portalName_ = __in.unpackString();
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        settings_ = __in.unpackString();
        if( _i++ >= fieldsNum) { return; }
        if(!PackData.matchType(__in.unpackFieldType().baseType_, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        config_ = __in.unpackString();
        // Any fields beyond the four known ones are passed over with peekField, one call each.
        for(; _i < fieldsNum; _i++) {
            __in.peekField();
        }
    }
}
