/*
 * Client-side stub for a remote service named "SignInSetting", which handles sign-in settings,
 * rosters, informed lists and organisation-wide attendance switches. Each operation has a static
 * __pack method that writes its arguments into a PackData byte array, and a static __unpack method
 * that checks a ResponseNode and decodes the reply into caller-supplied holders. A blocking
 * overload pair chains the two around the inherited invoke, and an asynchronous pair hands the
 * packed bytes and a callback to asyncCall. A request is a field-count byte followed by
 * tag-prefixed fields in a fixed order. A reply is a return code, then an int result, then a count
 * byte and typed fields. Callers share one instance obtained through get().
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableDouble;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.protocol.signinsettingstruct.DayAttendDutyInfo;
import com.belrebex.protocol.signinsettingstruct.DeptIdName;
import com.belrebex.protocol.signinsettingstruct.DutyIdCount;
import com.belrebex.protocol.signinsettingstruct.DutyTime;
import com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo;
import com.belrebex.protocol.signinsettingstruct.ImportResInfo;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.SignInSettingInfo;
import com.belrebex.protocol.signinsettingstruct.TimeFrame;
import com.belrebex.protocol.signinsettingstruct.UidDutyId;
import com.belrebex.protocol.signinsettingstruct.UserCycleDayRoster;
import com.belrebex.protocol.signinsettingstruct.UserDayRosterDetail;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;
import com.belrebex.protocol.signinsettingstruct.UserIdName;
import com.belrebex.protocol.signinsettingstruct.VacationSectionTime;
import com.belrebex.protocol.signinsettingstruct.WorkPost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each public call passes the literal service name "SignInSetting" and its own operation string to
 * the inherited invoke or asyncCall, so renaming a Java method does not change what is sent; only
 * those string literals do. The class declares no instance fields, so the static pack and unpack
 * helpers work without an instance.
 */
public class SignInSettingClient extends AaceCaller {

    /**
     * Guards the first creation of uniqInstance inside get(); it is held only around the recheck
     * and construction, never during remote calls.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Declared volatile so that a thread on the lock-free fast path of get() sees the fully
     * constructed client once another thread has stored it.
     */
    private static volatile com.belrebex.protocol.signinsetting.SignInSettingClient uniqInstance = null;
    
    /**
     * Returns the single shared client, creating it lazily with double-checked locking. A non-null
     * read returns at once without locking; otherwise the lock is taken and the field rechecked,
     * so two threads racing on the first call still produce only one instance.
     */
    public static com.belrebex.protocol.signinsetting.SignInSettingClient get(){
        if(null!=uniqInstance) return uniqInstance;
        uniqLock_.lock();
        // Second check under the lock: another thread may have created the client between the
        // unlocked read and lock(). Without this check a second client would overwrite the first.
        // The lock is released before this early return.
        if (null!=uniqInstance) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new com.belrebex.protocol.signinsetting.SignInSettingClient();
        uniqLock_.unlock();
        return uniqInstance;        
    }

    /**
     * Builds the addSignInSetting request: count byte 2, tag 0x02 with orgId, then tag 0x06
     * followed by whatever setting.packData writes. The array length is getSize(orgId) +
     * setting.size() + 3, the 3 covering the count byte and the two tag bytes. setting must not be
     * null, because its size() is called before anything is written.
     */
    public static byte[] __packAddSignInSetting(long orgId, SignInSettingInfo setting) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+setting.size()];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x06);
        setting.packData(oData_);
        return o_;
    }
    
    /**
     * Decodes the add reply into newOrgId and mCode. A nonzero return code on the node is passed
     * straight back and the payload is not read. Otherwise the payload's leading int becomes the
     * result, and -90006 is returned if even that int cannot be read. The body must then declare
     * at least 2 fields, both tagged 0x02, read as a long and then an int.
     */
    public static int __unpackAddSignInSetting(ResponseNode rspNode_, MutableLong newOrgId, MutableInteger mCode) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            // A declared count above 2 is accepted; any fields after the two read here are left
            // unread, so a longer reply still decodes.
            if(iData_.unpackByte() < (byte)2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x02)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            newOrgId.set(iData_.unpackLong());
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x02)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            mCode.set(iData_.unpackInt());
        } catch(PackException e_) {
            // When the result int was 0, a malformed body turns the outcome into -90006. When the
            // result was nonzero, that result is returned as is, and newOrgId or mCode may already
            // have been set before the failure.
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking call using the default timeout_ of 10000 and async_ set to true.
     */
    public int addSignInSetting(long orgId, SignInSettingInfo setting, MutableLong newOrgId, MutableInteger mCode){
        return addSignInSetting(orgId,setting,newOrgId,mCode,10000,true);
    }
    
    /**
     * Packs, sends through invoke and decodes in one step. The returned int is the node's return
     * code, the service result, or -90006, chosen by __unpackAddSignInSetting as documented there.
     */
    public int addSignInSetting(long orgId, SignInSettingInfo setting, MutableLong newOrgId, MutableInteger mCode, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "addSignInSetting", __packAddSignInSetting(orgId,setting), timeout_, async_);
        return __unpackAddSignInSetting(rspNode_, newOrgId, mCode);
    }
    
    /**
     * Callback form of the add call, with the same default timeout_ and async_ as the blocking
     * overload.
     */
    public boolean async_addSignInSetting(long orgId, SignInSettingInfo setting, AddSignInSettingCallback cb) {
        return async_addSignInSetting(orgId,setting,cb,10000,true);
    }
    
    /**
     * Packs the same bytes as the blocking path and passes them with cb to asyncCall. Nothing is
     * unpacked here, and the boolean is whatever asyncCall returns.
     */
    public boolean async_addSignInSetting(long orgId, SignInSettingInfo setting, AddSignInSettingCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "addSignInSetting", __packAddSignInSetting(orgId,setting), cb, timeout_, async_);
    }
    
    /**
     * Packs the updateSignInSetting request in the same layout as the add request: count byte 2,
     * orgId under tag 0x02, then setting's packed struct under tag 0x06. The 3 extra bytes in the
     * length are the count and the two tags. A null setting fails at setting.size().
     */
    public static byte[] __packUpdateSignInSetting(long orgId, SignInSettingInfo setting) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+setting.size()];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x06);
        setting.packData(oData_);
        return o_;
    }
    
    /**
     * Decodes the update reply into a single int. Example: return code 0 and a payload holding
     * result 0, count 1, tag 0x02 and the int 7 leaves code at 7 and returns 0. The same payload
     * with result 5 returns 5 and still sets code to 7.
     */
    public static int __unpackUpdateSignInSetting(ResponseNode rspNode_, MutableInteger code) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            // The reply must declare at least one field; a zero count raises the length error,
            // which maps to -90006 only when the result was 0.
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x02)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            code.set(iData_.unpackInt());
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking update with timeout_ 10000 and async_ true.
     */
    public int updateSignInSetting(long orgId, SignInSettingInfo setting, MutableInteger mCode){
        return updateSignInSetting(orgId,setting,mCode,10000,true);
    }
    
    /**
     * Sends the update through invoke and returns the code chosen by __unpackUpdateSignInSetting;
     * mCode is written only when the reply body parses that far.
     */
    public int updateSignInSetting(long orgId, SignInSettingInfo setting, MutableInteger mCode, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "updateSignInSetting", __packUpdateSignInSetting(orgId,setting), timeout_, async_);
        return __unpackUpdateSignInSetting(rspNode_, mCode);
    }
    
    /**
     * Asynchronous update with the default timeout_ and async_ values.
     */
    public boolean async_updateSignInSetting(long orgId, SignInSettingInfo setting, UpdateSignInSettingCallback cb) {
        return async_updateSignInSetting(orgId,setting,cb,10000,true);
    }
    
    /**
     * Hands the packed update request and cb to asyncCall; the reply is not decoded on this path.
     */
    public boolean async_updateSignInSetting(long orgId, SignInSettingInfo setting, UpdateSignInSettingCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "updateSignInSetting", __packUpdateSignInSetting(orgId,setting), cb, timeout_, async_);
    }
    
    /**
     * Request of two longs, orgId and then targetId, each behind tag 0x02, after a count byte of
     * 2. The fixed 3 bytes are the count plus the two tags.
     */
    public static byte[] __packGetSettingInfo(long orgId, long targetId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(targetId)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(targetId);
        return o_;
    }
    
    /**
     * Fills setting from one struct field tagged 0x06 by calling its unpackData, which writes into
     * the caller's object. If null is passed, a local object receives the data and is dropped, so
     * the caller sees the result only by supplying an instance.
     */
    public static int __unpackGetSettingInfo(ResponseNode rspNode_, SignInSettingInfo setting) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            // At least one field must be declared; anything after the struct is not read.
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==setting) setting = new SignInSettingInfo();
            setting.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking lookup with timeout_ 10000 and async_ true.
     */
    public int getSettingInfo(long orgId, long targetId, SignInSettingInfo setting){
        return getSettingInfo(orgId,targetId,setting,10000,true);
    }
    
    /**
     * Invokes getSettingInfo and decodes straight into setting; with a nonzero return code setting
     * is left untouched.
     */
    public int getSettingInfo(long orgId, long targetId, SignInSettingInfo setting, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getSettingInfo", __packGetSettingInfo(orgId,targetId), timeout_, async_);
        return __unpackGetSettingInfo(rspNode_, setting);
    }
    
    /**
     * Callback form of the lookup using the default timeout_ and async_.
     */
    public boolean async_getSettingInfo(long orgId, long targetId, GetSettingInfoCallback cb) {
        return async_getSettingInfo(orgId,targetId,cb,10000,true);
    }
    
    /**
     * Queues the packed lookup through asyncCall with cb; the return value is asyncCall's own
     * boolean.
     */
    public boolean async_getSettingInfo(long orgId, long targetId, GetSettingInfoCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getSettingInfo", __packGetSettingInfo(orgId,targetId), cb, timeout_, async_);
    }
    
    /**
     * Builds a three-field request: orgId, settingId, and roster as a map. The map header is
     * written as 0x05, 0x03, 0x04, 0x06, followed by the entry count. Each entry is then written
     * as its string key, the list count and each UidDutyId's packData. A null roster or a null
     * list is written as a single 0x00 byte in place of its count. Entries go out in the TreeMap's
     * ascending key order.
     */
    public static byte[] __packEditSignInManualRoster(long orgId, long settingId, TreeMap<String,ArrayList<UidDutyId>> roster) {
        PackData oData_ = new PackData();
        // The base length is getSize(orgId) + getSize(settingId) + 7, which covers the count byte,
        // two field tags and the four map header bytes. A null roster adds 1 for its 0x00 byte;
        // otherwise the size of the entry count is added.
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(settingId)+3+(roster==null ? 1 : oData_.getSize(roster.size())+0)];
        if(null!=roster){
            Iterator<Map.Entry<String, ArrayList<UidDutyId>>> roster_iterator = roster.entrySet().iterator();
            while(roster_iterator.hasNext()){
                Map.Entry<String, ArrayList<UidDutyId>> roster_entry = roster_iterator.next();
                // Each entry enlarges the reservation by its key's size plus its list count's
                // size, or by 1 for a null list. The replaced arrays are still blank, so only the
                // length matters. Example: two entries holding three duties and none add both key
                // sizes, both count sizes and the three UidDutyId sizes.
                o_=new byte[o_.length+oData_.getSize(roster_entry.getKey())+(roster_entry.getValue()==null ? 1 : oData_.getSize(roster_entry.getValue().size())+0)];
                // A null list has no elements to size, so the element loop is skipped, matching
                // the single 0x00 byte written for it below.
                if(null==roster_entry.getValue()) continue;
                for(int idx_=0; idx_<roster_entry.getValue().size(); idx_++)
                    o_=new byte[o_.length+roster_entry.getValue().get(idx_).size()];
            }
        }
        // The length is final here; every write below must match a reservation made above, or the
        // written bytes and the array length differ.
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(settingId);
        oData_.packByte((byte)0x05);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x06);
        // The null branches mirror the sizing pass: both the roster and each list use one 0x00
        // byte instead of a count when null.
        if(null==roster){
            oData_.packByte((byte)0x00);
        } else{
            oData_.packInt(roster.size());
            Iterator<Map.Entry<String, ArrayList<UidDutyId>>> roster_iterator = roster.entrySet().iterator();
            while(roster_iterator.hasNext()){
                Map.Entry<String, ArrayList<UidDutyId>> roster_entry = roster_iterator.next();
                oData_.packString(roster_entry.getKey());
                if(null==roster_entry.getValue()){
                    oData_.packByte((byte)0x00);
                } else{
                    oData_.packInt(roster_entry.getValue().size());
                    for(int idx_=0; idx_<roster_entry.getValue().size(); idx_++)
                        roster_entry.getValue().get(idx_).packData(oData_);
                }
            }
        }
        return o_;
    }
    
    /**
     * The edit reply carries no output fields, so only the return code and the leading result int
     * are read; any body after them is ignored.
     */
    public static int __unpackEditSignInManualRoster(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking manual-roster edit with the default timeout_ 10000 and async_ true.
     */
    public int editSignInManualRoster(long orgId, long settingId, TreeMap<String,ArrayList<UidDutyId>> roster){
        return editSignInManualRoster(orgId,settingId,roster,10000,true);
    }
    
    /**
     * Packs the roster, invokes editSignInManualRoster and returns the node's return code, the
     * service result, or -90006 if the result int is unreadable.
     */
    public int editSignInManualRoster(long orgId, long settingId, TreeMap<String,ArrayList<UidDutyId>> roster, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "editSignInManualRoster", __packEditSignInManualRoster(orgId,settingId,roster), timeout_, async_);
        return __unpackEditSignInManualRoster(rspNode_);
    }
    
    /**
     * Callback form of the manual-roster edit with default timeout_ and async_.
     */
    public boolean async_editSignInManualRoster(long orgId, long settingId, TreeMap<String,ArrayList<UidDutyId>> roster, EditSignInManualRosterCallback cb) {
        return async_editSignInManualRoster(orgId,settingId,roster,cb,10000,true);
    }
    
    /**
     * Sends the packed roster through asyncCall together with cb and returns asyncCall's boolean.
     */
    public boolean async_editSignInManualRoster(long orgId, long settingId, TreeMap<String,ArrayList<UidDutyId>> roster, EditSignInManualRosterCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "editSignInManualRoster", __packEditSignInManualRoster(orgId,settingId,roster), cb, timeout_, async_);
    }
    
    /**
     * Four-field request: orgId, settingId, year as an int under tag 0x02, then a map keyed by
     * Integer. The map header is 0x05, 0x02, 0x04, 0x06 and its keys are written with packInt.
     * Entries are written in ascending key order; a null roster or a null list is written as a
     * single 0x00.
     */
    public static byte[] __packEditSignInCycleRoster(long orgId, long settingId, int year, TreeMap<Integer,ArrayList<UidDutyId>> roster) {
        PackData oData_ = new PackData();
        // The 8 fixed bytes are the count byte, three field tags and the four map header bytes;
        // the year's own size comes from getSize(year).
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(settingId)+4+oData_.getSize(year)+(roster==null ? 1 : oData_.getSize(roster.size())+0)];
        if(null!=roster){
            Iterator<Map.Entry<Integer, ArrayList<UidDutyId>>> roster_iterator = roster.entrySet().iterator();
            while(roster_iterator.hasNext()){
                Map.Entry<Integer, ArrayList<UidDutyId>> roster_entry = roster_iterator.next();
                // The Integer key is unboxed before getSize, so it is sized exactly as packInt
                // will write it below.
                o_=new byte[o_.length+oData_.getSize((int)roster_entry.getKey())+(roster_entry.getValue()==null ? 1 : oData_.getSize(roster_entry.getValue().size())+0)];
                if(null==roster_entry.getValue()) continue;
                for(int idx_=0; idx_<roster_entry.getValue().size(); idx_++)
                    o_=new byte[o_.length+roster_entry.getValue().get(idx_).size()];
            }
        }
        oData_.resetOutBuff(o_);
        // The count byte 4 tells the receiver that year and the map both follow the two ids.
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(settingId);
        oData_.packByte((byte)0x02);
        oData_.packInt(year);
        oData_.packByte((byte)0x05);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x06);
        if(null==roster){
            oData_.packByte((byte)0x00);
        } else{
            oData_.packInt(roster.size());
            Iterator<Map.Entry<Integer, ArrayList<UidDutyId>>> roster_iterator = roster.entrySet().iterator();
            while(roster_iterator.hasNext()){
                Map.Entry<Integer, ArrayList<UidDutyId>> roster_entry = roster_iterator.next();
                oData_.packInt(roster_entry.getKey());
                if(null==roster_entry.getValue()){
                    oData_.packByte((byte)0x00);
                } else{
                    oData_.packInt(roster_entry.getValue().size());
                    for(int idx_=0; idx_<roster_entry.getValue().size(); idx_++)
                        roster_entry.getValue().get(idx_).packData(oData_);
                }
            }
        }
        return o_;
    }
    
    /**
     * No output fields are defined for the cycle-roster edit; the outcome is the return code or
     * the result int, or -90006 when that int cannot be read.
     */
    public static int __unpackEditSignInCycleRoster(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking cycle-roster edit with timeout_ 10000 and async_ true.
     */
    public int editSignInCycleRoster(long orgId, long settingId, int year, TreeMap<Integer,ArrayList<UidDutyId>> roster){
        return editSignInCycleRoster(orgId,settingId,year,roster,10000,true);
    }
    
    /**
     * Invokes editSignInCycleRoster with the packed year and roster and decodes only the status.
     */
    public int editSignInCycleRoster(long orgId, long settingId, int year, TreeMap<Integer,ArrayList<UidDutyId>> roster, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "editSignInCycleRoster", __packEditSignInCycleRoster(orgId,settingId,year,roster), timeout_, async_);
        return __unpackEditSignInCycleRoster(rspNode_);
    }
    
    /**
     * Asynchronous cycle-roster edit using the same defaults.
     */
    public boolean async_editSignInCycleRoster(long orgId, long settingId, int year, TreeMap<Integer,ArrayList<UidDutyId>> roster, EditSignInCycleRosterCallback cb) {
        return async_editSignInCycleRoster(orgId,settingId,year,roster,cb,10000,true);
    }
    
    /**
     * Packs the cycle-roster request and passes it with cb to asyncCall; nothing is decoded here.
     */
    public boolean async_editSignInCycleRoster(long orgId, long settingId, int year, TreeMap<Integer,ArrayList<UidDutyId>> roster, EditSignInCycleRosterCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "editSignInCycleRoster", __packEditSignInCycleRoster(orgId,settingId,year,roster), cb, timeout_, async_);
    }
    
    /**
     * Three fields: orgId and targetId as longs under tag 0x02, and month as a string under tag
     * 0x03. The fixed 4 bytes are the count and the three tags.
     */
    public static byte[] __packGetSignInMonthRoster(long orgId, long targetId, String month) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(targetId)+oData_.getSize(month)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(targetId);
        oData_.packByte((byte)0x03);
        oData_.packString(month);
        return o_;
    }
    
    /**
     * Decodes, in order, settingType, a map from string key to UidDutyId list, and a DutyTime
     * list, requiring a declared count of at least 3. The caller's roster and dutyTimes are not
     * cleared first. Reused holders therefore keep older entries, and a key that appears twice
     * ends with its last value.
     */
    public static int __unpackGetSignInMonthRoster(ResponseNode rspNode_, MutableInteger settingType, TreeMap<String,ArrayList<UidDutyId>> roster, ArrayList<DutyTime> dutyTimes) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x02)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            settingType.set(iData_.unpackInt());
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x05)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int roster_size = iData_.unpackInt();
            // Every announced length is rejected when negative or above 10*1024*1024 = 10485760. A
            // corrupt count therefore raises a length error instead of driving a huge allocation
            // or loop.
            if (roster_size>10*1024*1024||roster_size<0) throw new PackException(3, "PACK_LENGTH_ERROR");
            for(int i_=0; i_<roster_size; ++i_) {
                ArrayList<UidDutyId> roster_value=null;
                String roster_key= iData_.unpackString();
                int size_value = iData_.unpackInt();
                if (size_value>10*1024*1024||size_value<0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // A zero-length list leaves roster_value null, so that key maps to null rather
                // than to an empty list. Code reading roster must handle null values.
                if(size_value>0) roster_value=new ArrayList<UidDutyId>(size_value);
                for(int idx_=0; idx_<size_value; idx_++) {
                    UidDutyId obj_=new UidDutyId();
                    obj_.unpackData(iData_);
                    roster_value.add(obj_);
                }
                // put on a TreeMap replaces an existing value for the same key, including one the
                // caller placed there before the call.
                roster.put(roster_key,roster_value);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_dutyTimes = iData_.unpackInt();
            if (size_dutyTimes>10*1024*1024||size_dutyTimes<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // ensureCapacity pre-sizes for the announced count, which the bound above caps at
            // 10485760 extra slots.
            dutyTimes.ensureCapacity(size_dutyTimes);
            for(int idx_=0; idx_<size_dutyTimes; idx_++) {
                DutyTime obj_=new DutyTime();
                obj_.unpackData(iData_);
                dutyTimes.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking monthly-roster query with the default timeout_ and async_.
     */
    public int getSignInMonthRoster(long orgId, long targetId, String month, MutableInteger settingType, TreeMap<String,ArrayList<UidDutyId>> roster, ArrayList<DutyTime> dutyTimes){
        return getSignInMonthRoster(orgId,targetId,month,settingType,roster,dutyTimes,10000,true);
    }
    
    /**
     * Invokes getSignInMonthRoster and fills settingType, roster and dutyTimes. All three must be
     * non-null, because the decoder calls methods on each without a null check.
     */
    public int getSignInMonthRoster(long orgId, long targetId, String month, MutableInteger settingType, TreeMap<String,ArrayList<UidDutyId>> roster, ArrayList<DutyTime> dutyTimes, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getSignInMonthRoster", __packGetSignInMonthRoster(orgId,targetId,month), timeout_, async_);
        return __unpackGetSignInMonthRoster(rspNode_, settingType, roster, dutyTimes);
    }
    
    /**
     * Callback form of the monthly-roster query with timeout_ 10000 and async_ true.
     */
    public boolean async_getSignInMonthRoster(long orgId, long targetId, String month, GetSignInMonthRosterCallback cb) {
        return async_getSignInMonthRoster(orgId,targetId,month,cb,10000,true);
    }
    
    /**
     * Packs orgId, targetId and month and sends them with cb via asyncCall.
     */
    public boolean async_getSignInMonthRoster(long orgId, long targetId, String month, GetSignInMonthRosterCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getSignInMonthRoster", __packGetSignInMonthRoster(orgId,targetId,month), cb, timeout_, async_);
    }
    
    /**
     * Same three-field layout as the plain monthly-roster request: two longs under tag 0x02 and
     * the month string under tag 0x03.
     */
    public static byte[] __packGetSignInMonthDetailRoster(long orgId, long targetId, String month) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(targetId)+oData_.getSize(month)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(targetId);
        oData_.packByte((byte)0x03);
        oData_.packString(month);
        return o_;
    }
    
    /**
     * Decodes settingType followed by three lists: UserDayRosterDetail, DutyTime and DutyIdCount,
     * with at least 4 fields required. Each list is appended to without clearing and bounded to
     * 10485760 elements. A failure part-way leaves the earlier lists filled and the later ones as
     * they were.
     */
    public static int __unpackGetSignInMonthDetailRoster(ResponseNode rspNode_, MutableInteger settingType, ArrayList<UserDayRosterDetail> userDayRosters, ArrayList<DutyTime> dutyTimes, ArrayList<DutyIdCount> dutyCounts) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            // Fewer than 4 declared fields raises a length error before anything is written to the
            // holders.
            if(iData_.unpackByte() < (byte)4) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x02)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            settingType.set(iData_.unpackInt());
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_userDayRosters = iData_.unpackInt();
            if (size_userDayRosters>10*1024*1024||size_userDayRosters<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Appending after ensureCapacity means a reused list ends up holding its old elements
            // followed by the new ones.
            userDayRosters.ensureCapacity(size_userDayRosters);
            for(int idx_=0; idx_<size_userDayRosters; idx_++) {
                UserDayRosterDetail obj_=new UserDayRosterDetail();
                obj_.unpackData(iData_);
                userDayRosters.add(obj_);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_dutyTimes = iData_.unpackInt();
            if (size_dutyTimes>10*1024*1024||size_dutyTimes<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            dutyTimes.ensureCapacity(size_dutyTimes);
            for(int idx_=0; idx_<size_dutyTimes; idx_++) {
                DutyTime obj_=new DutyTime();
                obj_.unpackData(iData_);
                dutyTimes.add(obj_);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_dutyCounts = iData_.unpackInt();
            if (size_dutyCounts>10*1024*1024||size_dutyCounts<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            dutyCounts.ensureCapacity(size_dutyCounts);
            for(int idx_=0; idx_<size_dutyCounts; idx_++) {
                DutyIdCount obj_=new DutyIdCount();
                obj_.unpackData(iData_);
                dutyCounts.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking detailed monthly-roster query using timeout_ 10000 and async_ true.
     */
    public int getSignInMonthDetailRoster(long orgId, long targetId, String month, MutableInteger settingType, ArrayList<UserDayRosterDetail> userDayRosters, ArrayList<DutyTime> dutyTimes, ArrayList<DutyIdCount> dutyCounts){
        return getSignInMonthDetailRoster(orgId,targetId,month,settingType,userDayRosters,dutyTimes,dutyCounts,10000,true);
    }
    
    /**
     * Invokes getSignInMonthDetailRoster and decodes into the four holders, all of which must be
     * non-null.
     */
    public int getSignInMonthDetailRoster(long orgId, long targetId, String month, MutableInteger settingType, ArrayList<UserDayRosterDetail> userDayRosters, ArrayList<DutyTime> dutyTimes, ArrayList<DutyIdCount> dutyCounts, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getSignInMonthDetailRoster", __packGetSignInMonthDetailRoster(orgId,targetId,month), timeout_, async_);
        return __unpackGetSignInMonthDetailRoster(rspNode_, settingType, userDayRosters, dutyTimes, dutyCounts);
    }
    
    /**
     * Asynchronous detailed monthly-roster query with the default settings.
     */
    public boolean async_getSignInMonthDetailRoster(long orgId, long targetId, String month, GetSignInMonthDetailRosterCallback cb) {
        return async_getSignInMonthDetailRoster(orgId,targetId,month,cb,10000,true);
    }
    
    /**
     * Sends the packed month query and cb through asyncCall and returns its boolean.
     */
    public boolean async_getSignInMonthDetailRoster(long orgId, long targetId, String month, GetSignInMonthDetailRosterCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getSignInMonthDetailRoster", __packGetSignInMonthDetailRoster(orgId,targetId,month), cb, timeout_, async_);
    }
    
    /**
     * Two longs, orgId and targetId, each behind tag 0x02 after a count byte of 2; no date is sent
     * for the cycle roster.
     */
    public static byte[] __packGetSignInCycleRoster(long orgId, long targetId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(targetId)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(targetId);
        return o_;
    }
    
    /**
     * Same reply shape as the detailed monthly roster, except that the first list holds
     * UserCycleDayRoster items. Order matters: settingType, rosters, duty times, duty counts, each
     * list bounded to 10485760 and appended to without clearing.
     */
    public static int __unpackGetSignInCycleRoster(ResponseNode rspNode_, MutableInteger settingType, ArrayList<UserCycleDayRoster> userCycleDayRosters, ArrayList<DutyTime> dutyTimes, ArrayList<DutyIdCount> dutyCounts) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            // At least 4 fields must be declared; extra trailing fields are left unread.
            if(iData_.unpackByte() < (byte)4) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x02)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            settingType.set(iData_.unpackInt());
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_userCycleDayRosters = iData_.unpackInt();
            if (size_userCycleDayRosters>10*1024*1024||size_userCycleDayRosters<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            userCycleDayRosters.ensureCapacity(size_userCycleDayRosters);
            for(int idx_=0; idx_<size_userCycleDayRosters; idx_++) {
                UserCycleDayRoster obj_=new UserCycleDayRoster();
                obj_.unpackData(iData_);
                userCycleDayRosters.add(obj_);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_dutyTimes = iData_.unpackInt();
            if (size_dutyTimes>10*1024*1024||size_dutyTimes<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            dutyTimes.ensureCapacity(size_dutyTimes);
            for(int idx_=0; idx_<size_dutyTimes; idx_++) {
                DutyTime obj_=new DutyTime();
                obj_.unpackData(iData_);
                dutyTimes.add(obj_);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_dutyCounts = iData_.unpackInt();
            if (size_dutyCounts>10*1024*1024||size_dutyCounts<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            dutyCounts.ensureCapacity(size_dutyCounts);
            for(int idx_=0; idx_<size_dutyCounts; idx_++) {
                DutyIdCount obj_=new DutyIdCount();
                obj_.unpackData(iData_);
                dutyCounts.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking cycle-roster query with the default timeout_ and async_.
     */
    public int getSignInCycleRoster(long orgId, long targetId, MutableInteger settingType, ArrayList<UserCycleDayRoster> userCycleDayRosters, ArrayList<DutyTime> dutyTimes, ArrayList<DutyIdCount> dutyCounts){
        return getSignInCycleRoster(orgId,targetId,settingType,userCycleDayRosters,dutyTimes,dutyCounts,10000,true);
    }
    
    /**
     * Invokes getSignInCycleRoster and decodes settingType and the three lists from the reply.
     */
    public int getSignInCycleRoster(long orgId, long targetId, MutableInteger settingType, ArrayList<UserCycleDayRoster> userCycleDayRosters, ArrayList<DutyTime> dutyTimes, ArrayList<DutyIdCount> dutyCounts, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getSignInCycleRoster", __packGetSignInCycleRoster(orgId,targetId), timeout_, async_);
        return __unpackGetSignInCycleRoster(rspNode_, settingType, userCycleDayRosters, dutyTimes, dutyCounts);
    }
    
    /**
     * Callback form of the cycle-roster query with timeout_ 10000 and async_ true.
     */
    public boolean async_getSignInCycleRoster(long orgId, long targetId, GetSignInCycleRosterCallback cb) {
        return async_getSignInCycleRoster(orgId,targetId,cb,10000,true);
    }
    
    /**
     * Queues the packed ids and cb through asyncCall; decoding is not done on this path.
     */
    public boolean async_getSignInCycleRoster(long orgId, long targetId, GetSignInCycleRosterCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getSignInCycleRoster", __packGetSignInCycleRoster(orgId,targetId), cb, timeout_, async_);
    }
    
    /**
     * Export request: orgId and targetId as longs, then month as a string, behind a count byte of
     * 3. The length reserves getSize for each value plus 4 tag and count bytes.
     */
    public static byte[] __packExportSignInMonthRoster(long orgId, long targetId, String month) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(targetId)+oData_.getSize(month)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(targetId);
        oData_.packByte((byte)0x03);
        oData_.packString(month);
        return o_;
    }
    
    /**
     * Reads one string field tagged 0x03 into url. With a nonzero result url is still set if the
     * field parses, so both must be checked.
     */
    public static int __unpackExportSignInMonthRoster(ResponseNode rspNode_, MutableString url) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x03)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // url.set is reached only after the count and tag checks pass; on any failure url
            // keeps whatever it held before.
            url.set(iData_.unpackString());
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking export with timeout_ 10000 and async_ true.
     */
    public int exportSignInMonthRoster(long orgId, long targetId, String month, MutableString url){
        return exportSignInMonthRoster(orgId,targetId,month,url,10000,true);
    }
    
    /**
     * Invokes exportSignInMonthRoster and stores the returned string in url.
     */
    public int exportSignInMonthRoster(long orgId, long targetId, String month, MutableString url, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "exportSignInMonthRoster", __packExportSignInMonthRoster(orgId,targetId,month), timeout_, async_);
        return __unpackExportSignInMonthRoster(rspNode_, url);
    }
    
    /**
     * Asynchronous export with the default timeout_ and async_.
     */
    public boolean async_exportSignInMonthRoster(long orgId, long targetId, String month, ExportSignInMonthRosterCallback cb) {
        return async_exportSignInMonthRoster(orgId,targetId,month,cb,10000,true);
    }
    
    /**
     * Hands the packed export request and cb to asyncCall.
     */
    public boolean async_exportSignInMonthRoster(long orgId, long targetId, String month, ExportSignInMonthRosterCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "exportSignInMonthRoster", __packExportSignInMonthRoster(orgId,targetId,month), cb, timeout_, async_);
    }
    
    /**
     * Import request: orgId and targetId as longs, then the url string under tag 0x03. The fixed 4
     * bytes are the count byte and three tags.
     */
    public static byte[] __packImportSignInMonthRoster(long orgId, long targetId, String url) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(targetId)+oData_.getSize(url)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(targetId);
        oData_.packByte((byte)0x03);
        oData_.packString(url);
        return o_;
    }
    
    /**
     * Decodes a single ImportResInfo struct tagged 0x06 into result. A null result is replaced by
     * a local object, so the parsed data reaches the caller only when an instance is passed in.
     */
    public static int __unpackImportSignInMonthRoster(ResponseNode rspNode_, ImportResInfo result) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==result) result = new ImportResInfo();
            result.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking import using the default timeout_ and async_.
     */
    public int importSignInMonthRoster(long orgId, long targetId, String url, ImportResInfo result){
        return importSignInMonthRoster(orgId,targetId,url,result,10000,true);
    }
    
    /**
     * Invokes importSignInMonthRoster with the url and fills result through its unpackData.
     */
    public int importSignInMonthRoster(long orgId, long targetId, String url, ImportResInfo result, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "importSignInMonthRoster", __packImportSignInMonthRoster(orgId,targetId,url), timeout_, async_);
        return __unpackImportSignInMonthRoster(rspNode_, result);
    }
    
    /**
     * Callback form of the import with timeout_ 10000 and async_ true.
     */
    public boolean async_importSignInMonthRoster(long orgId, long targetId, String url, ImportSignInMonthRosterCallback cb) {
        return async_importSignInMonthRoster(orgId,targetId,url,cb,10000,true);
    }
    
    /**
     * Sends the packed import request with cb through asyncCall.
     */
    public boolean async_importSignInMonthRoster(long orgId, long targetId, String url, ImportSignInMonthRosterCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "importSignInMonthRoster", __packImportSignInMonthRoster(orgId,targetId,url), cb, timeout_, async_);
    }
    
    /**
     * Single-field request: count byte 1, tag 0x02 and orgId; the fixed 2 bytes are that count and
     * that tag.
     */
    public static byte[] __packGetSignInSettingListByUser(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Reads one list field tagged 0x04 of SignInSettingInfo structs into settingList. The count is
     * bounded to 0..10485760, and items are appended to the existing list.
     */
    public static int __unpackGetSignInSettingListByUser(ResponseNode rspNode_, ArrayList<SignInSettingInfo> settingList) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // A count of 0 leaves settingList unchanged and still returns the result int.
            int size_settingList = iData_.unpackInt();
            if (size_settingList>10*1024*1024||size_settingList<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            settingList.ensureCapacity(size_settingList);
            for(int idx_=0; idx_<size_settingList; idx_++) {
                SignInSettingInfo obj_=new SignInSettingInfo();
                obj_.unpackData(iData_);
                settingList.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking per-user settings query with the default timeout_ and async_.
     */
    public int getSignInSettingListByUser(long orgId, ArrayList<SignInSettingInfo> settingList){
        return getSignInSettingListByUser(orgId,settingList,10000,true);
    }
    
    /**
     * Invokes getSignInSettingListByUser and appends the decoded settings to settingList, which
     * must be non-null.
     */
    public int getSignInSettingListByUser(long orgId, ArrayList<SignInSettingInfo> settingList, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getSignInSettingListByUser", __packGetSignInSettingListByUser(orgId), timeout_, async_);
        return __unpackGetSignInSettingListByUser(rspNode_, settingList);
    }
    
    /**
     * Asynchronous per-user settings query with timeout_ 10000 and async_ true.
     */
    public boolean async_getSignInSettingListByUser(long orgId, GetSignInSettingListByUserCallback cb) {
        return async_getSignInSettingListByUser(orgId,cb,10000,true);
    }
    
    /**
     * Passes the packed orgId and cb to asyncCall.
     */
    public boolean async_getSignInSettingListByUser(long orgId, GetSignInSettingListByUserCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getSignInSettingListByUser", __packGetSignInSettingListByUser(orgId), cb, timeout_, async_);
    }
    
    /**
     * Same one-long request as the per-user settings query: count byte 1, then orgId under tag
     * 0x02.
     */
    public static byte[] __packGetAttendDutySettingListByUser(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Decodes a SignInSettingInfo list with the same rules as the per-user query: at least one
     * field, tag 0x04, a count between 0 and 10485760, and elements appended.
     */
    public static int __unpackGetAttendDutySettingListByUser(ResponseNode rspNode_, ArrayList<SignInSettingInfo> settingList) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_settingList = iData_.unpackInt();
            if (size_settingList>10*1024*1024||size_settingList<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // The holder is only grown, never cleared, so reusing it across calls accumulates
            // settings.
            settingList.ensureCapacity(size_settingList);
            for(int idx_=0; idx_<size_settingList; idx_++) {
                SignInSettingInfo obj_=new SignInSettingInfo();
                obj_.unpackData(iData_);
                settingList.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking attend-duty settings query using the defaults.
     */
    public int getAttendDutySettingListByUser(long orgId, ArrayList<SignInSettingInfo> settingList){
        return getAttendDutySettingListByUser(orgId,settingList,10000,true);
    }
    
    /**
     * Invokes getAttendDutySettingListByUser and appends the decoded settings to settingList.
     */
    public int getAttendDutySettingListByUser(long orgId, ArrayList<SignInSettingInfo> settingList, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getAttendDutySettingListByUser", __packGetAttendDutySettingListByUser(orgId), timeout_, async_);
        return __unpackGetAttendDutySettingListByUser(rspNode_, settingList);
    }
    
    /**
     * Callback form of the attend-duty settings query with the default timeout_ and async_.
     */
    public boolean async_getAttendDutySettingListByUser(long orgId, GetAttendDutySettingListByUserCallback cb) {
        return async_getAttendDutySettingListByUser(orgId,cb,10000,true);
    }
    
    /**
     * Sends the one-field request and cb via asyncCall.
     */
    public boolean async_getAttendDutySettingListByUser(long orgId, GetAttendDutySettingListByUserCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getAttendDutySettingListByUser", __packGetAttendDutySettingListByUser(orgId), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId under tag 0x02 and name under tag 0x03, after a count byte of 2; the 3
     * fixed bytes are that count and the two tags.
     */
    public static byte[] __packSearchSettingByName(long orgId, String name) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(name)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x03);
        oData_.packString(name);
        return o_;
    }
    
    /**
     * Decodes the matching settings as a SignInSettingInfo list tagged 0x04, appended to
     * settingList. A negative count or one above 10485760 is a length error.
     */
    public static int __unpackSearchSettingByName(ResponseNode rspNode_, ArrayList<SignInSettingInfo> settingList) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_settingList = iData_.unpackInt();
            if (size_settingList>10*1024*1024||size_settingList<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            settingList.ensureCapacity(size_settingList);
            for(int idx_=0; idx_<size_settingList; idx_++) {
                SignInSettingInfo obj_=new SignInSettingInfo();
                obj_.unpackData(iData_);
                settingList.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking name search with timeout_ 10000 and async_ true.
     */
    public int searchSettingByName(long orgId, String name, ArrayList<SignInSettingInfo> settingList){
        return searchSettingByName(orgId,name,settingList,10000,true);
    }
    
    /**
     * Invokes searchSettingByName and appends the matches to settingList.
     */
    public int searchSettingByName(long orgId, String name, ArrayList<SignInSettingInfo> settingList, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "searchSettingByName", __packSearchSettingByName(orgId,name), timeout_, async_);
        return __unpackSearchSettingByName(rspNode_, settingList);
    }
    
    /**
     * Asynchronous name search with the default settings.
     */
    public boolean async_searchSettingByName(long orgId, String name, SearchSettingByNameCallback cb) {
        return async_searchSettingByName(orgId,name,cb,10000,true);
    }
    
    /**
     * Passes the packed orgId and name to asyncCall along with cb.
     */
    public boolean async_searchSettingByName(long orgId, String name, SearchSettingByNameCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "searchSettingByName", __packSearchSettingByName(orgId,name), cb, timeout_, async_);
    }
    
    /**
     * Delete request with three fields: orgId and settingId as longs, then name as a string. The
     * count byte is 3 and the fixed 4 bytes are that count and three tags.
     */
    public static byte[] __packDelSignInSetting(long orgId, long settingId, String name) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(settingId)+oData_.getSize(name)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(settingId);
        oData_.packByte((byte)0x03);
        oData_.packString(name);
        return o_;
    }
    
    /**
     * The delete reply has no output fields; only the return code and the result int decide the
     * outcome.
     */
    public static int __unpackDelSignInSetting(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking delete using the default timeout_ and async_.
     */
    public int delSignInSetting(long orgId, long settingId, String name){
        return delSignInSetting(orgId,settingId,name,10000,true);
    }
    
    /**
     * Invokes delSignInSetting and returns the return code, the result int, or -90006 when that
     * int cannot be read.
     */
    public int delSignInSetting(long orgId, long settingId, String name, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "delSignInSetting", __packDelSignInSetting(orgId,settingId,name), timeout_, async_);
        return __unpackDelSignInSetting(rspNode_);
    }
    
    /**
     * Callback form of the delete with timeout_ 10000 and async_ true.
     */
    public boolean async_delSignInSetting(long orgId, long settingId, String name, DelSignInSettingCallback cb) {
        return async_delSignInSetting(orgId,settingId,name,cb,10000,true);
    }
    
    /**
     * Queues the packed delete request and cb on asyncCall.
     */
    public boolean async_delSignInSetting(long orgId, long settingId, String name, DelSignInSettingCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "delSignInSetting", __packDelSignInSetting(orgId,settingId,name), cb, timeout_, async_);
    }
    
    /**
     * Three fields: orgId, settingId, and the privilege string under tag 0x03; the layout matches
     * the delete request.
     */
    public static byte[] __packUserHasPrivilege(long orgId, long settingId, String privilege) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(settingId)+oData_.getSize(privilege)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packLong(settingId);
        oData_.packByte((byte)0x03);
        oData_.packString(privilege);
        return o_;
    }
    
    /**
     * Reads one boolean field, tag 0x01, into hasPrivilege. If the body is missing or mistyped and
     * the result was 0, -90006 comes back and hasPrivilege is left as it was.
     */
    public static int __unpackUserHasPrivilege(ResponseNode rspNode_, MutableBoolean hasPrivilege) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x01)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            hasPrivilege.set(iData_.unpackBool());
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking privilege check with the default timeout_ and async_.
     */
    public int userHasPrivilege(long orgId, long settingId, String privilege, MutableBoolean hasPrivilege){
        return userHasPrivilege(orgId,settingId,privilege,hasPrivilege,10000,true);
    }
    
    /**
     * Invokes userHasPrivilege and writes the decoded boolean into hasPrivilege.
     */
    public int userHasPrivilege(long orgId, long settingId, String privilege, MutableBoolean hasPrivilege, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "userHasPrivilege", __packUserHasPrivilege(orgId,settingId,privilege), timeout_, async_);
        return __unpackUserHasPrivilege(rspNode_, hasPrivilege);
    }
    
    /**
     * Asynchronous privilege check with timeout_ 10000 and async_ true.
     */
    public boolean async_userHasPrivilege(long orgId, long settingId, String privilege, UserHasPrivilegeCallback cb) {
        return async_userHasPrivilege(orgId,settingId,privilege,cb,10000,true);
    }
    
    /**
     * Hands the packed privilege request and cb to asyncCall.
     */
    public boolean async_userHasPrivilege(long orgId, long settingId, String privilege, UserHasPrivilegeCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "userHasPrivilege", __packUserHasPrivilege(orgId,settingId,privilege), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId under tag 0x02 and the date string under tag 0x03, after a count byte of
     * 2.
     */
    public static byte[] __packGetBestSetting(long orgId, String date) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(date)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x03);
        oData_.packString(date);
        return o_;
    }
    
    /**
     * Decodes one SignInSettingInfo struct tagged 0x06 into the caller's setting through
     * unpackData. A null argument is replaced by a local object whose contents the caller never
     * sees.
     */
    public static int __unpackGetBestSetting(ResponseNode rspNode_, SignInSettingInfo setting) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==setting) setting = new SignInSettingInfo();
            setting.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking best-setting lookup with the default timeout_ and async_.
     */
    public int getBestSetting(long orgId, String date, SignInSettingInfo setting){
        return getBestSetting(orgId,date,setting,10000,true);
    }
    
    /**
     * Invokes getBestSetting for the given date and fills setting in place.
     */
    public int getBestSetting(long orgId, String date, SignInSettingInfo setting, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getBestSetting", __packGetBestSetting(orgId,date), timeout_, async_);
        return __unpackGetBestSetting(rspNode_, setting);
    }
    
    /**
     * Callback form of the best-setting lookup using the defaults.
     */
    public boolean async_getBestSetting(long orgId, String date, GetBestSettingCallback cb) {
        return async_getBestSetting(orgId,date,cb,10000,true);
    }
    
    /**
     * Sends the packed orgId and date with cb through asyncCall.
     */
    public boolean async_getBestSetting(long orgId, String date, GetBestSettingCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getBestSetting", __packGetBestSetting(orgId,date), cb, timeout_, async_);
    }
    
    /**
     * Same layout as the best-setting request: orgId as a long, then date as a string, with count
     * byte 2.
     */
    public static byte[] __packGetAttendSetting(long orgId, String date) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(date)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x03);
        oData_.packString(date);
        return o_;
    }
    
    /**
     * Decodes one SignInSettingInfo struct tagged 0x06; the rules for count, type and a null
     * holder match those in the best-setting decoder.
     */
    public static int __unpackGetAttendSetting(ResponseNode rspNode_, SignInSettingInfo setting) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==setting) setting = new SignInSettingInfo();
            setting.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking attend-setting lookup with timeout_ 10000 and async_ true.
     */
    public int getAttendSetting(long orgId, String date, SignInSettingInfo setting){
        return getAttendSetting(orgId,date,setting,10000,true);
    }
    
    /**
     * Invokes getAttendSetting and writes the reply struct into setting.
     */
    public int getAttendSetting(long orgId, String date, SignInSettingInfo setting, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getAttendSetting", __packGetAttendSetting(orgId,date), timeout_, async_);
        return __unpackGetAttendSetting(rspNode_, setting);
    }
    
    /**
     * Asynchronous attend-setting lookup with the default timeout_ and async_.
     */
    public boolean async_getAttendSetting(long orgId, String date, GetAttendSettingCallback cb) {
        return async_getAttendSetting(orgId,date,cb,10000,true);
    }
    
    /**
     * Queues the packed request and cb via asyncCall.
     */
    public boolean async_getAttendSetting(long orgId, String date, GetAttendSettingCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getAttendSetting", __packGetAttendSetting(orgId,date), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId and a list of Longs passed as name, written as 0x04, 0x02, the count, and
     * one packLong per element. A null list is written as a lone 0x00.
     */
    public static byte[] __packGetUserListBySettingId(long orgId, ArrayList<Long> name) {
        PackData oData_ = new PackData();
        // The fixed 4 bytes are the count byte, the orgId tag and the two list header bytes.
        // Example: a list of three ids adds getSize(3) plus the getSize of each of the three
        // longs.
        int size_=0+oData_.getSize(orgId)+4;
        if(null==name) {
            size_+=1;
        } else {
            size_+=oData_.getSize(name.size());
            for(int idx_=0; idx_<name.size(); idx_++)
                size_+=oData_.getSize(name.get(idx_).longValue());
        }
        byte[] o_=new byte[size_];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x02);
        if(null==name) {
            oData_.packByte((byte)0x00);
        } else {
            oData_.packInt(name.size());
            for(int idx_=0; idx_<name.size(); idx_++)
                oData_.packLong(name.get(idx_));
        }
        return o_;
    }
    
    /**
     * Decodes a map from Long key to a list of strings, with at least one field tagged 0x05. Both
     * the entry count and each list count must lie in 0..10485760. Entries are put into the
     * caller's users map without clearing it.
     */
    public static int __unpackGetUserListBySettingId(ResponseNode rspNode_, TreeMap<Long,ArrayList<String>> users) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x05)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int users_size = iData_.unpackInt();
            if (users_size>10*1024*1024||users_size<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            for(int i_=0; i_<users_size; ++i_) {
                ArrayList<String> users_value=null;
                Long users_key = new Long(iData_.unpackLong());
                int size_value = iData_.unpackInt();
                if (size_value>10*1024*1024||size_value<0)
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                // An entry whose list count is 0 is stored with a null value rather than an empty
                // list, so each value must be null-checked.
                if(size_value>0) users_value=new ArrayList<String>(size_value);
                for(int idx_=0; idx_<size_value; idx_++)
                    users_value.add(iData_.unpackString());
                // A key repeated in the reply overwrites the earlier value, including one the
                // caller had already placed in users.
                users.put(users_key,users_value);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking user-list lookup with the default timeout_ and async_.
     */
    public int getUserListBySettingId(long orgId, ArrayList<Long> name, TreeMap<Long,ArrayList<String>> users){
        return getUserListBySettingId(orgId,name,users,10000,true);
    }
    
    /**
     * Invokes getUserListBySettingId for the given ids and puts the decoded entries into users.
     */
    public int getUserListBySettingId(long orgId, ArrayList<Long> name, TreeMap<Long,ArrayList<String>> users, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getUserListBySettingId", __packGetUserListBySettingId(orgId,name), timeout_, async_);
        return __unpackGetUserListBySettingId(rspNode_, users);
    }
    
    /**
     * Callback form of the user-list lookup with timeout_ 10000 and async_ true.
     */
    public boolean async_getUserListBySettingId(long orgId, ArrayList<Long> name, GetUserListBySettingIdCallback cb) {
        return async_getUserListBySettingId(orgId,name,cb,10000,true);
    }
    
    /**
     * Packs orgId and the id list and passes them with cb to asyncCall.
     */
    public boolean async_getUserListBySettingId(long orgId, ArrayList<Long> name, GetUserListBySettingIdCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getUserListBySettingId", __packGetUserListBySettingId(orgId,name), cb, timeout_, async_);
    }
    
    /**
     * One-field request: count byte 1, then orgId under tag 0x02.
     */
    public static byte[] __packGetUserChargeSettingList(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Decodes a SignInSettingInfo list tagged 0x04 into settingList, bounded to 10485760 entries
     * and appended to the existing contents.
     */
    public static int __unpackGetUserChargeSettingList(ResponseNode rspNode_, ArrayList<SignInSettingInfo> settingList) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_settingList = iData_.unpackInt();
            if (size_settingList>10*1024*1024||size_settingList<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            settingList.ensureCapacity(size_settingList);
            for(int idx_=0; idx_<size_settingList; idx_++) {
                SignInSettingInfo obj_=new SignInSettingInfo();
                obj_.unpackData(iData_);
                settingList.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking charge-settings query with the default timeout_ and async_.
     */
    public int getUserChargeSettingList(long orgId, ArrayList<SignInSettingInfo> settingList){
        return getUserChargeSettingList(orgId,settingList,10000,true);
    }
    
    /**
     * Invokes getUserChargeSettingList and appends the returned settings to settingList.
     */
    public int getUserChargeSettingList(long orgId, ArrayList<SignInSettingInfo> settingList, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getUserChargeSettingList", __packGetUserChargeSettingList(orgId), timeout_, async_);
        return __unpackGetUserChargeSettingList(rspNode_, settingList);
    }
    
    /**
     * Asynchronous charge-settings query using the defaults.
     */
    public boolean async_getUserChargeSettingList(long orgId, GetUserChargeSettingListCallback cb) {
        return async_getUserChargeSettingList(orgId,cb,10000,true);
    }
    
    /**
     * Sends the packed orgId and cb through asyncCall.
     */
    public boolean async_getUserChargeSettingList(long orgId, GetUserChargeSettingListCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getUserChargeSettingList", __packGetUserChargeSettingList(orgId), cb, timeout_, async_);
    }
    
    /**
     * One-field request carrying only orgId after count byte 1.
     */
    public static byte[] __packGetOrgAllPosts(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Decodes a WorkPost list tagged 0x04 into posts; the count must be 0..10485760 and the posts
     * are appended.
     */
    public static int __unpackGetOrgAllPosts(ResponseNode rspNode_, ArrayList<WorkPost> posts) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_posts = iData_.unpackInt();
            if (size_posts>10*1024*1024||size_posts<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            posts.ensureCapacity(size_posts);
            for(int idx_=0; idx_<size_posts; idx_++) {
                WorkPost obj_=new WorkPost();
                obj_.unpackData(iData_);
                posts.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking post-list query with timeout_ 10000 and async_ true.
     */
    public int getOrgAllPosts(long orgId, ArrayList<WorkPost> posts){
        return getOrgAllPosts(orgId,posts,10000,true);
    }
    
    /**
     * Invokes getOrgAllPosts and appends each decoded WorkPost to posts.
     */
    public int getOrgAllPosts(long orgId, ArrayList<WorkPost> posts, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getOrgAllPosts", __packGetOrgAllPosts(orgId), timeout_, async_);
        return __unpackGetOrgAllPosts(rspNode_, posts);
    }
    
    /**
     * Callback form of the post-list query with default timeout_ and async_.
     */
    public boolean async_getOrgAllPosts(long orgId, GetOrgAllPostsCallback cb) {
        return async_getOrgAllPosts(orgId,cb,10000,true);
    }
    
    /**
     * Hands the one-field request and cb to asyncCall.
     */
    public boolean async_getOrgAllPosts(long orgId, GetOrgAllPostsCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getOrgAllPosts", __packGetOrgAllPosts(orgId), cb, timeout_, async_);
    }
    
    public static byte[] __packSetOutInformedList(long orgId, ArrayList<UserIdName> users, ArrayList<Long> posts, ArrayList<Long> depts) {
        PackData oData_ = new PackData();
        // trailing null lists are left out of the field count
        byte mark_=(byte)(null!=depts ? 4 : (null!=posts ? 3 : 2));
        // Worked example: users and depts non-null with posts null gives a count of 4, so posts is
        // still sent as a lone 0x00 to keep depts in fourth place. users non-null with posts and
        // depts both null gives 2, and only orgId and users are written. users is always sent, as
        // 0x00 when null, and its tag pair is part of the fixed 4 bytes.
        int size_=0+oData_.getSize(orgId)+4;
        if(null==users) {
            size_+=1;
        } else {
            size_+=oData_.getSize(users.size());
            for(int idx_=0; idx_<users.size(); idx_++)
                size_+=users.get(idx_).size();
        }
        // Each list kept in the count costs 2 header bytes (0x04, 0x02) plus either 1 byte when
        // null or its count size and element sizes.
        if(2 != mark_){
            size_+=2;
            if(null==posts) {
                size_+=1;
            } else {
                size_+=oData_.getSize(posts.size());
                for(int idx_=0; idx_<posts.size(); idx_++)
                    size_+=oData_.getSize(posts.get(idx_).longValue());
            }
            if(3 != mark_){
                size_+=2;
                if(null==depts) {
                    size_+=1;
                } else {
                    size_+=oData_.getSize(depts.size());
                    for(int idx_=0; idx_<depts.size(); idx_++)
                        size_+=oData_.getSize(depts.get(idx_).longValue());
                }
            }
        }
        byte[] o_=new byte[size_];
        oData_.resetOutBuff(o_);
        // The count byte written here must equal mark_, because the receiver uses it to know how
        // many of the optional lists follow.
        oData_.packByte((byte)mark_);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x06);
        if(null==users) {
            oData_.packByte((byte)0x00);
        } else {
            oData_.packInt(users.size());
            for(int idx_=0; idx_<users.size(); idx_++)
                users.get(idx_).packData(oData_);
        }
        // The write path follows the same nested mark_ tests as the sizing path, so the bytes
        // written match the reserved length for each of the three counts.
        if(2 != mark_){
            oData_.packByte((byte)0x04);
            oData_.packByte((byte)0x02);
            if(null==posts) {
                oData_.packByte((byte)0x00);
            } else {
                oData_.packInt(posts.size());
                for(int idx_=0; idx_<posts.size(); idx_++)
                    oData_.packLong(posts.get(idx_));
            }
            if(3 != mark_){
                oData_.packByte((byte)0x04);
                oData_.packByte((byte)0x02);
                if(null==depts) {
                    oData_.packByte((byte)0x00);
                } else {
                    oData_.packInt(depts.size());
                    for(int idx_=0; idx_<depts.size(); idx_++)
                        oData_.packLong(depts.get(idx_));
                }
            }
        }
        return o_;
    }
    
    /**
     * Setting the informed list returns no fields; the outcome is the return code or the result
     * int, or -90006 if that int is unreadable.
     */
    public static int __unpackSetOutInformedList(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking update of the informed list with the default timeout_ and async_.
     */
    public int setOutInformedList(long orgId, ArrayList<UserIdName> users, ArrayList<Long> posts, ArrayList<Long> depts){
        return setOutInformedList(orgId,users,posts,depts,10000,true);
    }
    
    /**
     * Invokes setOutInformedList with whichever lists are non-null; trailing null lists shorten
     * the request as described in the packer.
     */
    public int setOutInformedList(long orgId, ArrayList<UserIdName> users, ArrayList<Long> posts, ArrayList<Long> depts, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setOutInformedList", __packSetOutInformedList(orgId,users,posts,depts), timeout_, async_);
        return __unpackSetOutInformedList(rspNode_);
    }
    
    /**
     * Asynchronous update of the informed list with timeout_ 10000 and async_ true.
     */
    public boolean async_setOutInformedList(long orgId, ArrayList<UserIdName> users, ArrayList<Long> posts, ArrayList<Long> depts, SetOutInformedListCallback cb) {
        return async_setOutInformedList(orgId,users,posts,depts,cb,10000,true);
    }
    
    /**
     * Packs the lists with the same trailing-null rule and sends them with cb via asyncCall.
     */
    public boolean async_setOutInformedList(long orgId, ArrayList<UserIdName> users, ArrayList<Long> posts, ArrayList<Long> depts, SetOutInformedListCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setOutInformedList", __packSetOutInformedList(orgId,users,posts,depts), cb, timeout_, async_);
    }
    
    /**
     * One-field request: orgId after count byte 1.
     */
    public static byte[] __packGetOutInformedList(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Decodes three lists in order: UserIdName users, WorkPost posts and DeptIdName depts, with at
     * least 3 fields declared. Each list is bounded to 10485760, appended to without clearing, and
     * the reading stops at the first bad tag or count.
     */
    public static int __unpackGetOutInformedList(ResponseNode rspNode_, ArrayList<UserIdName> users, ArrayList<WorkPost> posts, ArrayList<DeptIdName> depts) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            // Fewer than 3 declared fields is a length error, so a reply that omits depts is
            // rejected rather than partly accepted.
            if(iData_.unpackByte() < (byte)3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_users = iData_.unpackInt();
            if (size_users>10*1024*1024||size_users<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            users.ensureCapacity(size_users);
            for(int idx_=0; idx_<size_users; idx_++) {
                UserIdName obj_=new UserIdName();
                obj_.unpackData(iData_);
                users.add(obj_);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_posts = iData_.unpackInt();
            if (size_posts>10*1024*1024||size_posts<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            posts.ensureCapacity(size_posts);
            for(int idx_=0; idx_<size_posts; idx_++) {
                WorkPost obj_=new WorkPost();
                obj_.unpackData(iData_);
                posts.add(obj_);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_depts = iData_.unpackInt();
            if (size_depts>10*1024*1024||size_depts<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            depts.ensureCapacity(size_depts);
            for(int idx_=0; idx_<size_depts; idx_++) {
                DeptIdName obj_=new DeptIdName();
                obj_.unpackData(iData_);
                depts.add(obj_);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking read of the informed list using the default timeout_ and async_.
     */
    public int getOutInformedList(long orgId, ArrayList<UserIdName> users, ArrayList<WorkPost> posts, ArrayList<DeptIdName> depts){
        return getOutInformedList(orgId,users,posts,depts,10000,true);
    }
    
    /**
     * Invokes getOutInformedList and appends the decoded users, posts and depts to the three
     * holders.
     */
    public int getOutInformedList(long orgId, ArrayList<UserIdName> users, ArrayList<WorkPost> posts, ArrayList<DeptIdName> depts, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getOutInformedList", __packGetOutInformedList(orgId), timeout_, async_);
        return __unpackGetOutInformedList(rspNode_, users, posts, depts);
    }
    
    /**
     * Callback form of the informed-list read with timeout_ 10000 and async_ true.
     */
    public boolean async_getOutInformedList(long orgId, GetOutInformedListCallback cb) {
        return async_getOutInformedList(orgId,cb,10000,true);
    }
    
    /**
     * Sends the packed orgId and cb through asyncCall.
     */
    public boolean async_getOutInformedList(long orgId, GetOutInformedListCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getOutInformedList", __packGetOutInformedList(orgId), cb, timeout_, async_);
    }
    
    /**
     * One-field request carrying orgId under tag 0x02.
     */
    public static byte[] __packGetInformedPostIdList(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Decodes a list of plain longs tagged 0x04, boxing each into a Long and appending it to
     * postIds. The count must lie in 0..10485760.
     */
    public static int __unpackGetInformedPostIdList(ResponseNode rspNode_, ArrayList<Long> postIds) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_postIds = iData_.unpackInt();
            if (size_postIds>10*1024*1024||size_postIds<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            postIds.ensureCapacity(size_postIds);
            for(int idx_=0; idx_<size_postIds; idx_++)
                postIds.add(new Long(iData_.unpackLong()));
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking post-id query with the default timeout_ and async_.
     */
    public int getInformedPostIdList(long orgId, ArrayList<Long> postIds){
        return getInformedPostIdList(orgId,postIds,10000,true);
    }
    
    /**
     * Invokes getInformedPostIdList and appends the returned ids to postIds.
     */
    public int getInformedPostIdList(long orgId, ArrayList<Long> postIds, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getInformedPostIdList", __packGetInformedPostIdList(orgId), timeout_, async_);
        return __unpackGetInformedPostIdList(rspNode_, postIds);
    }
    
    /**
     * Asynchronous post-id query using the defaults.
     */
    public boolean async_getInformedPostIdList(long orgId, GetInformedPostIdListCallback cb) {
        return async_getInformedPostIdList(orgId,cb,10000,true);
    }
    
    /**
     * Passes the packed orgId and cb to asyncCall.
     */
    public boolean async_getInformedPostIdList(long orgId, GetInformedPostIdListCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getInformedPostIdList", __packGetInformedPostIdList(orgId), cb, timeout_, async_);
    }
    
    /**
     * Two fields, orgId as a long and status as an int, both under tag 0x02 after count byte 2.
     */
    public static byte[] __packSetCoverStatus(long orgId, int status) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(status)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packInt(status);
        return o_;
    }
    
    /**
     * The reply has no output fields; the result is the return code, the payload's leading int, or
     * -90006.
     */
    public static int __unpackSetCoverStatus(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking status update with timeout_ 10000 and async_ true.
     */
    public int setCoverStatus(long orgId, int status){
        return setCoverStatus(orgId,status,10000,true);
    }
    
    /**
     * Invokes setCoverStatus with the packed orgId and status and returns the decoded outcome.
     */
    public int setCoverStatus(long orgId, int status, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setCoverStatus", __packSetCoverStatus(orgId,status), timeout_, async_);
        return __unpackSetCoverStatus(rspNode_);
    }
    
    /**
     * Callback form of the status update with the default settings.
     */
    public boolean async_setCoverStatus(long orgId, int status, SetCoverStatusCallback cb) {
        return async_setCoverStatus(orgId,status,cb,10000,true);
    }
    
    /**
     * Queues the packed status request and cb on asyncCall.
     */
    public boolean async_setCoverStatus(long orgId, int status, SetCoverStatusCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setCoverStatus", __packSetCoverStatus(orgId,status), cb, timeout_, async_);
    }
    
    /**
     * Same two-field layout as the cover-status request: orgId as a long and status as an int,
     * each behind tag 0x02.
     */
    public static byte[] __packSetWorkDayHour(long orgId, int status) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(status)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packInt(status);
        return o_;
    }
    
    /**
     * Decodes only the status of the work-day-hour update; no output fields are read.
     */
    public static int __unpackSetWorkDayHour(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking work-day-hour update with the default timeout_ and async_.
     */
    public int setWorkDayHour(long orgId, int status){
        return setWorkDayHour(orgId,status,10000,true);
    }
    
    /**
     * Invokes setWorkDayHour and returns the code chosen by its decoder.
     */
    public int setWorkDayHour(long orgId, int status, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setWorkDayHour", __packSetWorkDayHour(orgId,status), timeout_, async_);
        return __unpackSetWorkDayHour(rspNode_);
    }
    
    /**
     * Asynchronous work-day-hour update with timeout_ 10000 and async_ true.
     */
    public boolean async_setWorkDayHour(long orgId, int status, SetWorkDayHourCallback cb) {
        return async_setWorkDayHour(orgId,status,cb,10000,true);
    }
    
    /**
     * Sends the packed orgId and status with cb through asyncCall.
     */
    public boolean async_setWorkDayHour(long orgId, int status, SetWorkDayHourCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setWorkDayHour", __packSetWorkDayHour(orgId,status), cb, timeout_, async_);
    }
    
    /**
     * Three fields: orgId under tag 0x02, status as a boolean under tag 0x01, and signType as an
     * int under tag 0x02. The fixed 5 bytes are the count byte, three tags and a single byte
     * reserved for the boolean, which is not sized through getSize.
     */
    public static byte[] __packSetDutyStatus(long orgId, boolean status, int signType) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+5+oData_.getSize(signType)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x01);
        oData_.packBool(status);
        oData_.packByte((byte)0x02);
        oData_.packInt(signType);
        return o_;
    }
    
    /**
     * Only the return code and the result int are read from the duty-status reply.
     */
    public static int __unpackSetDutyStatus(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking duty-status update using the default timeout_ and async_.
     */
    public int setDutyStatus(long orgId, boolean status, int signType){
        return setDutyStatus(orgId,status,signType,10000,true);
    }
    
    /**
     * Invokes setDutyStatus with the flag and sign type and returns the decoded status.
     */
    public int setDutyStatus(long orgId, boolean status, int signType, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setDutyStatus", __packSetDutyStatus(orgId,status,signType), timeout_, async_);
        return __unpackSetDutyStatus(rspNode_);
    }
    
    /**
     * Callback form of the duty-status update with timeout_ 10000 and async_ true.
     */
    public boolean async_setDutyStatus(long orgId, boolean status, int signType, SetDutyStatusCallback cb) {
        return async_setDutyStatus(orgId,status,signType,cb,10000,true);
    }
    
    /**
     * Hands the packed flag and sign type with cb to asyncCall.
     */
    public boolean async_setDutyStatus(long orgId, boolean status, int signType, SetDutyStatusCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setDutyStatus", __packSetDutyStatus(orgId,status,signType), cb, timeout_, async_);
    }
    
    /**
     * One-field request: count byte 1, tag 0x02, orgId.
     */
    public static byte[] __packGetGlobalSettingInfo(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Decodes one GlobalSettingInfo struct tagged 0x06 into globalSetting in place. As with the
     * other struct replies, a null holder is swapped for a local object, and its contents do not
     * reach the caller.
     */
    public static int __unpackGetGlobalSettingInfo(ResponseNode rspNode_, GlobalSettingInfo globalSetting) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==globalSetting) globalSetting = new GlobalSettingInfo();
            globalSetting.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking global-settings read with the default timeout_ and async_.
     */
    public int getGlobalSettingInfo(long orgId, GlobalSettingInfo globalSetting){
        return getGlobalSettingInfo(orgId,globalSetting,10000,true);
    }
    
    /**
     * Invokes getGlobalSettingInfo and fills globalSetting through unpackData.
     */
    public int getGlobalSettingInfo(long orgId, GlobalSettingInfo globalSetting, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getGlobalSettingInfo", __packGetGlobalSettingInfo(orgId), timeout_, async_);
        return __unpackGetGlobalSettingInfo(rspNode_, globalSetting);
    }
    
    /**
     * Asynchronous global-settings read using the defaults.
     */
    public boolean async_getGlobalSettingInfo(long orgId, GetGlobalSettingInfoCallback cb) {
        return async_getGlobalSettingInfo(orgId,cb,10000,true);
    }
    
    /**
     * Sends the packed orgId and cb via asyncCall.
     */
    public boolean async_getGlobalSettingInfo(long orgId, GetGlobalSettingInfoCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getGlobalSettingInfo", __packGetGlobalSettingInfo(orgId), cb, timeout_, async_);
    }
    
    /**
     * Single-field request holding only a list of org ids, written as 0x04, 0x02, the count and
     * one packLong each. The fixed 3 bytes are the count byte and the two list header bytes, and a
     * null list adds 1 for its 0x00.
     */
    public static byte[] __packGetGlobalSettingInfoBatch(ArrayList<Long> orgIds) {
        PackData oData_ = new PackData();
        int size_=0+3;
        if(null==orgIds) {
            size_+=1;
        } else {
            size_+=oData_.getSize(orgIds.size());
            for(int idx_=0; idx_<orgIds.size(); idx_++)
                size_+=oData_.getSize(orgIds.get(idx_).longValue());
        }
        byte[] o_=new byte[size_];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x02);
        if(null==orgIds) {
            oData_.packByte((byte)0x00);
        } else {
            oData_.packInt(orgIds.size());
            for(int idx_=0; idx_<orgIds.size(); idx_++)
                oData_.packLong(orgIds.get(idx_));
        }
        return o_;
    }
    
    /**
     * Decodes a map from Long org id to GlobalSettingInfo, with at least one field tagged 0x05 and
     * an entry count in 0..10485760. Each value is a new object filled by unpackData, so unlike
     * the list-valued maps no value is null.
     */
    public static int __unpackGetGlobalSettingInfoBatch(ResponseNode rspNode_, TreeMap<Long,GlobalSettingInfo> globalSettings) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x05)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int globalSettings_size = iData_.unpackInt();
            if (globalSettings_size>10*1024*1024||globalSettings_size<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            for(int i_=0; i_<globalSettings_size; ++i_) {
                GlobalSettingInfo globalSettings_value=new GlobalSettingInfo();
                Long globalSettings_key = new Long(iData_.unpackLong());
                globalSettings_value.unpackData(iData_);
                // Entries are put into the caller's map without clearing it, and a repeated id
                // keeps the last settings read.
                globalSettings.put(globalSettings_key,globalSettings_value);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking batch global-settings read with timeout_ 10000 and async_ true.
     */
    public int getGlobalSettingInfoBatch(ArrayList<Long> orgIds, TreeMap<Long,GlobalSettingInfo> globalSettings){
        return getGlobalSettingInfoBatch(orgIds,globalSettings,10000,true);
    }
    
    /**
     * Invokes getGlobalSettingInfoBatch for orgIds and puts one decoded entry per returned id into
     * globalSettings.
     */
    public int getGlobalSettingInfoBatch(ArrayList<Long> orgIds, TreeMap<Long,GlobalSettingInfo> globalSettings, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getGlobalSettingInfoBatch", __packGetGlobalSettingInfoBatch(orgIds), timeout_, async_);
        return __unpackGetGlobalSettingInfoBatch(rspNode_, globalSettings);
    }
    
    /**
     * Callback form of the batch read with the default timeout_ and async_.
     */
    public boolean async_getGlobalSettingInfoBatch(ArrayList<Long> orgIds, GetGlobalSettingInfoBatchCallback cb) {
        return async_getGlobalSettingInfoBatch(orgIds,cb,10000,true);
    }
    
    /**
     * Packs the id list and passes it with cb to asyncCall.
     */
    public boolean async_getGlobalSettingInfoBatch(ArrayList<Long> orgIds, GetGlobalSettingInfoBatchCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getGlobalSettingInfoBatch", __packGetGlobalSettingInfoBatch(orgIds), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId as a long and status as an int, each behind tag 0x02, with count byte 2.
     */
    public static byte[] __packSetAutoSignStatus(long orgId, int status) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(status)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packInt(status);
        return o_;
    }
    
    /**
     * The auto-sign update returns no fields; only the return code and the result int are
     * examined.
     */
    public static int __unpackSetAutoSignStatus(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking auto-sign update with the default timeout_ and async_.
     */
    public int setAutoSignStatus(long orgId, int status){
        return setAutoSignStatus(orgId,status,10000,true);
    }
    
    /**
     * Invokes setAutoSignStatus and returns the decoded status.
     */
    public int setAutoSignStatus(long orgId, int status, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setAutoSignStatus", __packSetAutoSignStatus(orgId,status), timeout_, async_);
        return __unpackSetAutoSignStatus(rspNode_);
    }
    
    /**
     * Asynchronous auto-sign update with timeout_ 10000 and async_ true.
     */
    public boolean async_setAutoSignStatus(long orgId, int status, SetAutoSignStatusCallback cb) {
        return async_setAutoSignStatus(orgId,status,cb,10000,true);
    }
    
    /**
     * Queues the packed orgId and status with cb on asyncCall.
     */
    public boolean async_setAutoSignStatus(long orgId, int status, SetAutoSignStatusCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setAutoSignStatus", __packSetAutoSignStatus(orgId,status), cb, timeout_, async_);
    }
    
    public static byte[] __packSetAbsentRemindType(long orgId, int absentRemindType, int beforeMinuteBegin) {
        PackData oData_ = new PackData();
        // the last field is left out when it holds the default value
        byte mark_=(byte)(30 == beforeMinuteBegin ? 2 : 3);
        // Worked example: beforeMinuteBegin of 30 gives a count of 2 and a length of
        // getSize(orgId) + 3 + getSize(absentRemindType). A value of 45 gives a count of 3 and
        // adds 1 + getSize(45) for the extra tag and int. The fixed 3 bytes are the count byte and
        // the two leading tags.
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(absentRemindType)+(2==mark_ ? 0 : 1+oData_.getSize(beforeMinuteBegin))];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)mark_);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packInt(absentRemindType);
        // The tag and value are written only when mark_ is 3, matching the conditional term in the
        // length above.
        if(2 != mark_){
            oData_.packByte((byte)0x02);
            oData_.packInt(beforeMinuteBegin);
        }
        return o_;
    }
    
    /**
     * No output fields follow the result int in the remind-type reply.
     */
    public static int __unpackSetAbsentRemindType(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking remind-type update with the default timeout_ and async_; the minute value is sent
     * only when it is not 30.
     */
    public int setAbsentRemindType(long orgId, int absentRemindType, int beforeMinuteBegin){
        return setAbsentRemindType(orgId,absentRemindType,beforeMinuteBegin,10000,true);
    }
    
    /**
     * Invokes setAbsentRemindType with the possibly shortened request and returns the decoded
     * status.
     */
    public int setAbsentRemindType(long orgId, int absentRemindType, int beforeMinuteBegin, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setAbsentRemindType", __packSetAbsentRemindType(orgId,absentRemindType,beforeMinuteBegin), timeout_, async_);
        return __unpackSetAbsentRemindType(rspNode_);
    }
    
    /**
     * Callback form of the remind-type update with timeout_ 10000 and async_ true.
     */
    public boolean async_setAbsentRemindType(long orgId, int absentRemindType, int beforeMinuteBegin, SetAbsentRemindTypeCallback cb) {
        return async_setAbsentRemindType(orgId,absentRemindType,beforeMinuteBegin,cb,10000,true);
    }
    
    /**
     * Sends the packed remind settings and cb through asyncCall.
     */
    public boolean async_setAbsentRemindType(long orgId, int absentRemindType, int beforeMinuteBegin, SetAbsentRemindTypeCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setAbsentRemindType", __packSetAbsentRemindType(orgId,absentRemindType,beforeMinuteBegin), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId under tag 0x02 and the boolean status under tag 0x01. The fixed 4 bytes
     * are the count byte, two tags and the single byte reserved for the boolean.
     */
    public static byte[] __packSetOutSignStatus(long orgId, boolean status) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x01);
        oData_.packBool(status);
        return o_;
    }
    
    /**
     * Reads only the status of the out-sign update.
     */
    public static int __unpackSetOutSignStatus(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking out-sign update with the default timeout_ and async_.
     */
    public int setOutSignStatus(long orgId, boolean status){
        return setOutSignStatus(orgId,status,10000,true);
    }
    
    /**
     * Invokes setOutSignStatus and returns the return code, the result int, or -90006.
     */
    public int setOutSignStatus(long orgId, boolean status, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setOutSignStatus", __packSetOutSignStatus(orgId,status), timeout_, async_);
        return __unpackSetOutSignStatus(rspNode_);
    }
    
    /**
     * Asynchronous out-sign update using the defaults.
     */
    public boolean async_setOutSignStatus(long orgId, boolean status, SetOutSignStatusCallback cb) {
        return async_setOutSignStatus(orgId,status,cb,10000,true);
    }
    
    /**
     * Hands the packed flag and cb to asyncCall.
     */
    public boolean async_setOutSignStatus(long orgId, boolean status, SetOutSignStatusCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setOutSignStatus", __packSetOutSignStatus(orgId,status), cb, timeout_, async_);
    }
    
    /**
     * Same two-field layout as the out-sign request: orgId as a long, then one boolean, with 4
     * fixed bytes for the count, the tags and the boolean.
     */
    public static byte[] __packSetPushSignSucMsgStatus(long orgId, boolean status) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x01);
        oData_.packBool(status);
        return o_;
    }
    
    /**
     * The push-message update reply carries only the status; no output fields are decoded.
     */
    public static int __unpackSetPushSignSucMsgStatus(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking push-message update with timeout_ 10000 and async_ true.
     */
    public int setPushSignSucMsgStatus(long orgId, boolean status){
        return setPushSignSucMsgStatus(orgId,status,10000,true);
    }
    
    /**
     * Invokes setPushSignSucMsgStatus and returns its decoded status.
     */
    public int setPushSignSucMsgStatus(long orgId, boolean status, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setPushSignSucMsgStatus", __packSetPushSignSucMsgStatus(orgId,status), timeout_, async_);
        return __unpackSetPushSignSucMsgStatus(rspNode_);
    }
    
    /**
     * Callback form of the push-message update with the default settings.
     */
    public boolean async_setPushSignSucMsgStatus(long orgId, boolean status, SetPushSignSucMsgStatusCallback cb) {
        return async_setPushSignSucMsgStatus(orgId,status,cb,10000,true);
    }
    
    /**
     * Queues the packed flag and cb on asyncCall.
     */
    public boolean async_setPushSignSucMsgStatus(long orgId, boolean status, SetPushSignSucMsgStatusCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setPushSignSucMsgStatus", __packSetPushSignSucMsgStatus(orgId,status), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId as a long and minUnit as an int, both under tag 0x02, after count byte 2.
     */
    public static byte[] __packSetOverTimeMinUnit(long orgId, int minUnit) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(minUnit)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packInt(minUnit);
        return o_;
    }
    
    /**
     * No fields follow the result int in the overtime-unit reply.
     */
    public static int __unpackSetOverTimeMinUnit(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking overtime-unit update using the default timeout_ and async_.
     */
    public int setOverTimeMinUnit(long orgId, int minUnit){
        return setOverTimeMinUnit(orgId,minUnit,10000,true);
    }
    
    /**
     * Invokes setOverTimeMinUnit and returns the decoded status.
     */
    public int setOverTimeMinUnit(long orgId, int minUnit, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setOverTimeMinUnit", __packSetOverTimeMinUnit(orgId,minUnit), timeout_, async_);
        return __unpackSetOverTimeMinUnit(rspNode_);
    }
    
    /**
     * Asynchronous overtime-unit update with timeout_ 10000 and async_ true.
     */
    public boolean async_setOverTimeMinUnit(long orgId, int minUnit, SetOverTimeMinUnitCallback cb) {
        return async_setOverTimeMinUnit(orgId,minUnit,cb,10000,true);
    }
    
    /**
     * Sends the packed orgId and minUnit with cb through asyncCall.
     */
    public boolean async_setOverTimeMinUnit(long orgId, int minUnit, SetOverTimeMinUnitCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setOverTimeMinUnit", __packSetOverTimeMinUnit(orgId,minUnit), cb, timeout_, async_);
    }
    
    /**
     * Two fields, orgId and a boolean, laid out exactly like the other boolean switches in this
     * class.
     */
    public static byte[] __packSetCoverLimitStatus(long orgId, boolean status) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x01);
        oData_.packBool(status);
        return o_;
    }
    
    /**
     * Reads only the return code and the result int for the cover-limit switch.
     */
    public static int __unpackSetCoverLimitStatus(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking cover-limit switch with the default timeout_ and async_.
     */
    public int setCoverLimitStatus(long orgId, boolean status){
        return setCoverLimitStatus(orgId,status,10000,true);
    }
    
    /**
     * Invokes setCoverLimitStatus and returns its decoded status.
     */
    public int setCoverLimitStatus(long orgId, boolean status, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setCoverLimitStatus", __packSetCoverLimitStatus(orgId,status), timeout_, async_);
        return __unpackSetCoverLimitStatus(rspNode_);
    }
    
    /**
     * Callback form of the cover-limit switch using the defaults.
     */
    public boolean async_setCoverLimitStatus(long orgId, boolean status, SetCoverLimitStatusCallback cb) {
        return async_setCoverLimitStatus(orgId,status,cb,10000,true);
    }
    
    /**
     * Passes the packed flag and cb to asyncCall.
     */
    public boolean async_setCoverLimitStatus(long orgId, boolean status, SetCoverLimitStatusCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setCoverLimitStatus", __packSetCoverLimitStatus(orgId,status), cb, timeout_, async_);
    }
    
    /**
     * Three fields: orgId as a long, then limit and threshold as ints, each behind tag 0x02. The
     * fixed 4 bytes are the count byte and the three tags; the order limit-then-threshold is fixed
     * by position.
     */
    public static byte[] __packSetCoverLimitInfo(long orgId, int limit, int threshold) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4+oData_.getSize(limit)+oData_.getSize(threshold)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x03);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x02);
        oData_.packInt(limit);
        oData_.packByte((byte)0x02);
        oData_.packInt(threshold);
        return o_;
    }
    
    /**
     * The cover-limit reply has no output fields beyond the result int.
     */
    public static int __unpackSetCoverLimitInfo(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking cover-limit update with timeout_ 10000 and async_ true.
     */
    public int setCoverLimitInfo(long orgId, int limit, int threshold){
        return setCoverLimitInfo(orgId,limit,threshold,10000,true);
    }
    
    /**
     * Invokes setCoverLimitInfo with both numbers and returns the decoded status.
     */
    public int setCoverLimitInfo(long orgId, int limit, int threshold, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setCoverLimitInfo", __packSetCoverLimitInfo(orgId,limit,threshold), timeout_, async_);
        return __unpackSetCoverLimitInfo(rspNode_);
    }
    
    /**
     * Asynchronous cover-limit update with the default timeout_ and async_.
     */
    public boolean async_setCoverLimitInfo(long orgId, int limit, int threshold, SetCoverLimitInfoCallback cb) {
        return async_setCoverLimitInfo(orgId,limit,threshold,cb,10000,true);
    }
    
    /**
     * Sends the packed limit and threshold with cb through asyncCall.
     */
    public boolean async_setCoverLimitInfo(long orgId, int limit, int threshold, SetCoverLimitInfoCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setCoverLimitInfo", __packSetCoverLimitInfo(orgId,limit,threshold), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId as a long and status as a boolean, with 4 fixed bytes for the count, the
     * two tags and the boolean.
     */
    public static byte[] __packSetRemindIfDutyMinutesNotEnough(long orgId, boolean status) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+4];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x01);
        oData_.packBool(status);
        return o_;
    }
    
    /**
     * Only the status of the reminder switch is decoded.
     */
    public static int __unpackSetRemindIfDutyMinutesNotEnough(ResponseNode rspNode_) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking reminder switch with the default timeout_ and async_.
     */
    public int setRemindIfDutyMinutesNotEnough(long orgId, boolean status){
        return setRemindIfDutyMinutesNotEnough(orgId,status,10000,true);
    }
    
    /**
     * Invokes setRemindIfDutyMinutesNotEnough and returns its decoded status.
     */
    public int setRemindIfDutyMinutesNotEnough(long orgId, boolean status, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "setRemindIfDutyMinutesNotEnough", __packSetRemindIfDutyMinutesNotEnough(orgId,status), timeout_, async_);
        return __unpackSetRemindIfDutyMinutesNotEnough(rspNode_);
    }
    
    /**
     * Callback form of the reminder switch with timeout_ 10000 and async_ true.
     */
    public boolean async_setRemindIfDutyMinutesNotEnough(long orgId, boolean status, SetRemindIfDutyMinutesNotEnoughCallback cb) {
        return async_setRemindIfDutyMinutesNotEnough(orgId,status,cb,10000,true);
    }
    
    /**
     * Queues the packed flag and cb on asyncCall.
     */
    public boolean async_setRemindIfDutyMinutesNotEnough(long orgId, boolean status, SetRemindIfDutyMinutesNotEnoughCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "setRemindIfDutyMinutesNotEnough", __packSetRemindIfDutyMinutesNotEnough(orgId,status), cb, timeout_, async_);
    }
    
    public static byte[] __packGetVacationTime(long orgId, String begin, String end, int beginTimeType, int endTimeType) {
        PackData oData_ = new PackData();
        // the last field is left out when it holds the default value
        byte mark_=(byte)(1 == endTimeType ? 4 : 5);
        // The fixed 5 bytes are the count byte and four tags, for orgId, begin, end and
        // beginTimeType. When endTimeType is not 1 the count becomes 5, and 1 +
        // getSize(endTimeType) is added for its tag and value; an endTimeType of 1 is not sent at
        // all.
        byte[] o_=new byte[0+oData_.getSize(orgId)+5+oData_.getSize(begin)+oData_.getSize(end)+oData_.getSize(beginTimeType)+(4==mark_ ? 0 : 1+oData_.getSize(endTimeType))];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)mark_);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x03);
        oData_.packString(begin);
        oData_.packByte((byte)0x03);
        oData_.packString(end);
        oData_.packByte((byte)0x02);
        oData_.packInt(beginTimeType);
        // The trailing int is written only when mark_ is 5, matching the conditional term in the
        // length.
        if(4 != mark_){
            oData_.packByte((byte)0x02);
            oData_.packInt(endTimeType);
        }
        return o_;
    }
    
    /**
     * Decodes one VacationSectionTime struct tagged 0x06 into vacationSectionTime through
     * unpackData. A null holder is replaced locally, so only a caller-supplied instance receives
     * the data.
     */
    public static int __unpackGetVacationTime(ResponseNode rspNode_, VacationSectionTime vacationSectionTime) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==vacationSectionTime) vacationSectionTime = new VacationSectionTime();
            vacationSectionTime.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking vacation-time query with the default timeout_ and async_.
     */
    public int getVacationTime(long orgId, String begin, String end, int beginTimeType, int endTimeType, VacationSectionTime vacationSectionTime){
        return getVacationTime(orgId,begin,end,beginTimeType,endTimeType,vacationSectionTime,10000,true);
    }
    
    /**
     * Invokes getVacationTime for the begin and end strings and fills vacationSectionTime in
     * place.
     */
    public int getVacationTime(long orgId, String begin, String end, int beginTimeType, int endTimeType, VacationSectionTime vacationSectionTime, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getVacationTime", __packGetVacationTime(orgId,begin,end,beginTimeType,endTimeType), timeout_, async_);
        return __unpackGetVacationTime(rspNode_, vacationSectionTime);
    }
    
    /**
     * Asynchronous vacation-time query with timeout_ 10000 and async_ true.
     */
    public boolean async_getVacationTime(long orgId, String begin, String end, int beginTimeType, int endTimeType, GetVacationTimeCallback cb) {
        return async_getVacationTime(orgId,begin,end,beginTimeType,endTimeType,cb,10000,true);
    }
    
    /**
     * Packs the range and time types and sends them with cb through asyncCall.
     */
    public boolean async_getVacationTime(long orgId, String begin, String end, int beginTimeType, int endTimeType, GetVacationTimeCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getVacationTime", __packGetVacationTime(orgId,begin,end,beginTimeType,endTimeType), cb, timeout_, async_);
    }
    
    public static byte[] __packGetVacationTimeBatchTime(long orgId, ArrayList<TimeFrame> timeFrames, int beginTimeType, int endTimeType) {
        PackData oData_ = new PackData();
        // the last field is left out when it holds the default value
        byte mark_=(byte)(1 == endTimeType ? 3 : 4);
        // The fixed 5 bytes are the count byte, the orgId tag, the 0x04 and 0x06 list header and
        // the beginTimeType tag. A null timeFrames adds 1; otherwise its count size plus each
        // TimeFrame's size() is added. Example: endTimeType 2 makes the count 4 and adds 1 +
        // getSize(2).
        int size_=0+oData_.getSize(orgId)+5;
        if(null==timeFrames) {
            size_+=1;
        } else {
            size_+=oData_.getSize(timeFrames.size());
            for(int idx_=0; idx_<timeFrames.size(); idx_++)
                size_+=timeFrames.get(idx_).size();
        }
        // beginTimeType is always sized; endTimeType is sized only when mark_ is 4, that is when
        // it differs from 1.
        size_+=oData_.getSize(beginTimeType)+(3==mark_ ? 0 : 1+oData_.getSize(endTimeType));
        byte[] o_=new byte[size_];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)mark_);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x06);
        // A null list is sent as one 0x00 byte; otherwise each TimeFrame writes itself with
        // packData in list order.
        if(null==timeFrames) {
            oData_.packByte((byte)0x00);
        } else {
            oData_.packInt(timeFrames.size());
            for(int idx_=0; idx_<timeFrames.size(); idx_++)
                timeFrames.get(idx_).packData(oData_);
        }
        oData_.packByte((byte)0x02);
        oData_.packInt(beginTimeType);
        if(3 != mark_){
            oData_.packByte((byte)0x02);
            oData_.packInt(endTimeType);
        }
        return o_;
    }
    
    /**
     * Decodes a VacationSectionTime list tagged 0x04 followed by two doubles tagged 0x07,
     * totalReason and then totalDays, requiring at least 3 fields. The list is appended to and
     * bounded to 10485760. A failure while reading the doubles leaves the list already filled.
     */
    public static int __unpackGetVacationTimeBatchTime(ResponseNode rspNode_, ArrayList<VacationSectionTime> vacationSectionTime, MutableDouble totalReason, MutableDouble totalDays) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)3) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x04)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int size_vacationSectionTime = iData_.unpackInt();
            if (size_vacationSectionTime>10*1024*1024||size_vacationSectionTime<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            vacationSectionTime.ensureCapacity(size_vacationSectionTime);
            for(int idx_=0; idx_<size_vacationSectionTime; idx_++) {
                VacationSectionTime obj_=new VacationSectionTime();
                obj_.unpackData(iData_);
                vacationSectionTime.add(obj_);
            }
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x07)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            totalReason.set(iData_.unpackDouble());
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x07)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            totalDays.set(iData_.unpackDouble());
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking batch vacation query with the default timeout_ and async_.
     */
    public int getVacationTimeBatchTime(long orgId, ArrayList<TimeFrame> timeFrames, int beginTimeType, int endTimeType, ArrayList<VacationSectionTime> vacationSectionTime, MutableDouble totalReason, MutableDouble totalDays){
        return getVacationTimeBatchTime(orgId,timeFrames,beginTimeType,endTimeType,vacationSectionTime,totalReason,totalDays,10000,true);
    }
    
    /**
     * Invokes getVacationTimeBatchTime and decodes the section list and the two totals into the
     * caller's holders.
     */
    public int getVacationTimeBatchTime(long orgId, ArrayList<TimeFrame> timeFrames, int beginTimeType, int endTimeType, ArrayList<VacationSectionTime> vacationSectionTime, MutableDouble totalReason, MutableDouble totalDays, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getVacationTimeBatchTime", __packGetVacationTimeBatchTime(orgId,timeFrames,beginTimeType,endTimeType), timeout_, async_);
        return __unpackGetVacationTimeBatchTime(rspNode_, vacationSectionTime, totalReason, totalDays);
    }
    
    /**
     * Callback form of the batch vacation query with timeout_ 10000 and async_ true.
     */
    public boolean async_getVacationTimeBatchTime(long orgId, ArrayList<TimeFrame> timeFrames, int beginTimeType, int endTimeType, GetVacationTimeBatchTimeCallback cb) {
        return async_getVacationTimeBatchTime(orgId,timeFrames,beginTimeType,endTimeType,cb,10000,true);
    }
    
    /**
     * Packs the time frames and types and hands them with cb to asyncCall.
     */
    public boolean async_getVacationTimeBatchTime(long orgId, ArrayList<TimeFrame> timeFrames, int beginTimeType, int endTimeType, GetVacationTimeBatchTimeCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getVacationTimeBatchTime", __packGetVacationTimeBatchTime(orgId,timeFrames,beginTimeType,endTimeType), cb, timeout_, async_);
    }
    
    /**
     * One-field request: orgId after count byte 1.
     */
    public static byte[] __packGetApproveOverTimeUnitType(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Reads one int field tagged 0x02 into unitType; if the body is malformed and the result was
     * 0, -90006 is returned and unitType is not written.
     */
    public static int __unpackGetApproveOverTimeUnitType(ResponseNode rspNode_, MutableInteger unitType) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x02)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            unitType.set(iData_.unpackInt());
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking overtime-unit-type query using the default timeout_ and async_.
     */
    public int getApproveOverTimeUnitType(long orgId, MutableInteger unitType){
        return getApproveOverTimeUnitType(orgId,unitType,10000,true);
    }
    
    /**
     * Invokes getApproveOverTimeUnitType and stores the decoded int in unitType.
     */
    public int getApproveOverTimeUnitType(long orgId, MutableInteger unitType, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getApproveOverTimeUnitType", __packGetApproveOverTimeUnitType(orgId), timeout_, async_);
        return __unpackGetApproveOverTimeUnitType(rspNode_, unitType);
    }
    
    /**
     * Asynchronous overtime-unit-type query with timeout_ 10000 and async_ true.
     */
    public boolean async_getApproveOverTimeUnitType(long orgId, GetApproveOverTimeUnitTypeCallback cb) {
        return async_getApproveOverTimeUnitType(orgId,cb,10000,true);
    }
    
    /**
     * Sends the packed orgId and cb via asyncCall.
     */
    public boolean async_getApproveOverTimeUnitType(long orgId, GetApproveOverTimeUnitTypeCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getApproveOverTimeUnitType", __packGetApproveOverTimeUnitType(orgId), cb, timeout_, async_);
    }
    
    /**
     * Five fields in fixed order: orgId as a long, then begin, end and targetUid as strings under
     * tag 0x03, then dateType as an int. The fixed 6 bytes are the count byte and the five tags.
     */
    public static byte[] __packGetUserApproveOverWorkTime(long orgId, String begin, String end, String targetUid, int dateType) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+6+oData_.getSize(begin)+oData_.getSize(end)+oData_.getSize(targetUid)+oData_.getSize(dateType)];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x05);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x03);
        oData_.packString(begin);
        oData_.packByte((byte)0x03);
        oData_.packString(end);
        oData_.packByte((byte)0x03);
        oData_.packString(targetUid);
        oData_.packByte((byte)0x02);
        oData_.packInt(dateType);
        return o_;
    }
    
    /**
     * Decodes one VacationSectionTime struct tagged 0x06 in place, with the same count check and
     * null-holder behaviour as the single vacation-time query.
     */
    public static int __unpackGetUserApproveOverWorkTime(ResponseNode rspNode_, VacationSectionTime vacationSectionTime) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==vacationSectionTime) vacationSectionTime = new VacationSectionTime();
            vacationSectionTime.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking approved-overtime query with the default timeout_ and async_.
     */
    public int getUserApproveOverWorkTime(long orgId, String begin, String end, String targetUid, int dateType, VacationSectionTime vacationSectionTime){
        return getUserApproveOverWorkTime(orgId,begin,end,targetUid,dateType,vacationSectionTime,10000,true);
    }
    
    /**
     * Invokes getUserApproveOverWorkTime for one user and range and fills vacationSectionTime.
     */
    public int getUserApproveOverWorkTime(long orgId, String begin, String end, String targetUid, int dateType, VacationSectionTime vacationSectionTime, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getUserApproveOverWorkTime", __packGetUserApproveOverWorkTime(orgId,begin,end,targetUid,dateType), timeout_, async_);
        return __unpackGetUserApproveOverWorkTime(rspNode_, vacationSectionTime);
    }
    
    /**
     * Callback form of the approved-overtime query with timeout_ 10000 and async_ true.
     */
    public boolean async_getUserApproveOverWorkTime(long orgId, String begin, String end, String targetUid, int dateType, GetUserApproveOverWorkTimeCallback cb) {
        return async_getUserApproveOverWorkTime(orgId,begin,end,targetUid,dateType,cb,10000,true);
    }
    
    /**
     * Packs the five request fields and sends them with cb through asyncCall.
     */
    public boolean async_getUserApproveOverWorkTime(long orgId, String begin, String end, String targetUid, int dateType, GetUserApproveOverWorkTimeCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getUserApproveOverWorkTime", __packGetUserApproveOverWorkTime(orgId,begin,end,targetUid,dateType), cb, timeout_, async_);
    }
    
    /**
     * One-field request carrying only orgId.
     */
    public static byte[] __packCheckAttendDuty(long orgId) {
        PackData oData_ = new PackData();
        byte[] o_=new byte[0+oData_.getSize(orgId)+2];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x01);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        return o_;
    }
    
    /**
     * Reads a single boolean tagged 0x01 into result; a reply declaring zero fields is a length
     * error.
     */
    public static int __unpackCheckAttendDuty(ResponseNode rspNode_, MutableBoolean result) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x01)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            result.set(iData_.unpackBool());
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking attend-duty check with the default timeout_ and async_.
     */
    public int checkAttendDuty(long orgId, MutableBoolean result){
        return checkAttendDuty(orgId,result,10000,true);
    }
    
    /**
     * Invokes checkAttendDuty and writes the decoded boolean into result.
     */
    public int checkAttendDuty(long orgId, MutableBoolean result, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "checkAttendDuty", __packCheckAttendDuty(orgId), timeout_, async_);
        return __unpackCheckAttendDuty(rspNode_, result);
    }
    
    /**
     * Asynchronous attend-duty check with timeout_ 10000 and async_ true.
     */
    public boolean async_checkAttendDuty(long orgId, CheckAttendDutyCallback cb) {
        return async_checkAttendDuty(orgId,cb,10000,true);
    }
    
    /**
     * Queues the packed orgId and cb on asyncCall.
     */
    public boolean async_checkAttendDuty(long orgId, CheckAttendDutyCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "checkAttendDuty", __packCheckAttendDuty(orgId), cb, timeout_, async_);
    }
    
    public static byte[] __packGetMonthAttendDutyInfo(long orgId, String month, long uid) {
        PackData oData_ = new PackData();
        // the last field is left out when it holds the default value
        byte mark_=(byte)(-1 == uid ? 2 : 3);
        // The fixed 3 bytes are the count byte and the tags for orgId and month. A uid of -1 is
        // not sent and the count stays 2; any other uid makes it 3 and adds 1 + getSize(uid).
        // Example: uid 42 adds getSize(42) + 1.
        byte[] o_=new byte[0+oData_.getSize(orgId)+3+oData_.getSize(month)+(2==mark_ ? 0 : 1+oData_.getSize(uid))];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)mark_);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x03);
        oData_.packString(month);
        // The uid tag and long are written only when mark_ is 3, as the conditional length term
        // assumes.
        if(2 != mark_){
            oData_.packByte((byte)0x02);
            oData_.packLong(uid);
        }
        return o_;
    }
    
    /**
     * Decodes a map from Integer key to DayAttendDutyInfo, with at least one field tagged 0x05 and
     * an entry count in 0..10485760. Each value is a new object filled by unpackData and put into
     * the caller's map without clearing it.
     */
    public static int __unpackGetMonthAttendDutyInfo(ResponseNode rspNode_, TreeMap<Integer,DayAttendDutyInfo> day2AttendDutys) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)1) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x05)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int day2AttendDutys_size = iData_.unpackInt();
            if (day2AttendDutys_size>10*1024*1024||day2AttendDutys_size<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            for(int i_=0; i_<day2AttendDutys_size; ++i_) {
                DayAttendDutyInfo day2AttendDutys_value=new DayAttendDutyInfo();
                // Each key is read as an int before its value's struct bytes, so the
                // key-then-value order in the reply must not change.
                Integer day2AttendDutys_key = new Integer(iData_.unpackInt());
                day2AttendDutys_value.unpackData(iData_);
                day2AttendDutys.put(day2AttendDutys_key,day2AttendDutys_value);
            }
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking monthly attend-duty query with the default timeout_ and async_; pass -1 as uid to
     * leave uid out of the request.
     */
    public int getMonthAttendDutyInfo(long orgId, String month, long uid, TreeMap<Integer,DayAttendDutyInfo> day2AttendDutys){
        return getMonthAttendDutyInfo(orgId,month,uid,day2AttendDutys,10000,true);
    }
    
    /**
     * Invokes getMonthAttendDutyInfo and fills day2AttendDutys with one entry per returned key.
     */
    public int getMonthAttendDutyInfo(long orgId, String month, long uid, TreeMap<Integer,DayAttendDutyInfo> day2AttendDutys, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getMonthAttendDutyInfo", __packGetMonthAttendDutyInfo(orgId,month,uid), timeout_, async_);
        return __unpackGetMonthAttendDutyInfo(rspNode_, day2AttendDutys);
    }
    
    /**
     * Callback form of the monthly attend-duty query with timeout_ 10000 and async_ true.
     */
    public boolean async_getMonthAttendDutyInfo(long orgId, String month, long uid, GetMonthAttendDutyInfoCallback cb) {
        return async_getMonthAttendDutyInfo(orgId,month,uid,cb,10000,true);
    }
    
    /**
     * Packs orgId, month and the optional uid and passes them with cb to asyncCall.
     */
    public boolean async_getMonthAttendDutyInfo(long orgId, String month, long uid, GetMonthAttendDutyInfoCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getMonthAttendDutyInfo", __packGetMonthAttendDutyInfo(orgId,month,uid), cb, timeout_, async_);
    }
    
    /**
     * Two fields: orgId and a list of Long ids written as 0x04, 0x02, the count and one packLong
     * each. The fixed 4 bytes are the count byte, the orgId tag and the list header, and a null
     * list adds 1 for its 0x00.
     */
    public static byte[] __packGetDaysUserDuty(long orgId, ArrayList<Long> ids) {
        PackData oData_ = new PackData();
        int size_=0+oData_.getSize(orgId)+4;
        if(null==ids) {
            size_+=1;
        } else {
            size_+=oData_.getSize(ids.size());
            for(int idx_=0; idx_<ids.size(); idx_++)
                size_+=oData_.getSize(ids.get(idx_).longValue());
        }
        byte[] o_=new byte[size_];
        oData_.resetOutBuff(o_);
        oData_.packByte((byte)0x02);
        oData_.packByte((byte)0x02);
        oData_.packLong(orgId);
        oData_.packByte((byte)0x04);
        oData_.packByte((byte)0x02);
        if(null==ids) {
            oData_.packByte((byte)0x00);
        } else {
            oData_.packInt(ids.size());
            for(int idx_=0; idx_<ids.size(); idx_++)
                oData_.packLong(ids.get(idx_));
        }
        return o_;
    }
    
    /**
     * Decodes a map from Long key to UserDutyTime, then one SignInAddrInfo struct, requiring at
     * least 2 fields. Map values are new objects, so none are null, and entries are put into the
     * caller's map without clearing it. signInAddrInfo is filled in place and must be non-null for
     * the caller to see it.
     */
    public static int __unpackGetDaysUserDuty(ResponseNode rspNode_, TreeMap<Long,UserDutyTime> uid2UserDutyTime, SignInAddrInfo signInAddrInfo) {
        int res_ = rspNode_.getRetcode();
        if(0!=res_) return res_;
        PackData iData_ = new PackData();
        iData_.resetInBuff(rspNode_.getRspdata());
        try {
            res_=iData_.unpackInt();
        } catch(PackException e_) {
            return -90006;
        }
        try {
            if(iData_.unpackByte() < (byte)2) throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x05)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int uid2UserDutyTime_size = iData_.unpackInt();
            if (uid2UserDutyTime_size>10*1024*1024||uid2UserDutyTime_size<0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            for(int i_=0; i_<uid2UserDutyTime_size; ++i_) {
                UserDutyTime uid2UserDutyTime_value=new UserDutyTime();
                Long uid2UserDutyTime_key = new Long(iData_.unpackLong());
                uid2UserDutyTime_value.unpackData(iData_);
                uid2UserDutyTime.put(uid2UserDutyTime_key,uid2UserDutyTime_value);
            }
            // The struct is read only after the whole map parses; a bad map count or entry stops
            // decoding before signInAddrInfo is touched.
            if(!PackData.matchType(iData_.unpackFieldType().baseType_,(byte)0x06)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if(null==signInAddrInfo) signInAddrInfo = new SignInAddrInfo();
            signInAddrInfo.unpackData(iData_);
        } catch(PackException e_) {
            if(0==res_) return -90006;
        }
        return res_;
    }
    
    /**
     * Blocking per-day duty query with the default timeout_ and async_.
     */
    public int getDaysUserDuty(long orgId, ArrayList<Long> ids, TreeMap<Long,UserDutyTime> uid2UserDutyTime, SignInAddrInfo signInAddrInfo){
        return getDaysUserDuty(orgId,ids,uid2UserDutyTime,signInAddrInfo,10000,true);
    }
    
    /**
     * Invokes getDaysUserDuty for the given ids and fills the map and the address struct.
     */
    public int getDaysUserDuty(long orgId, ArrayList<Long> ids, TreeMap<Long,UserDutyTime> uid2UserDutyTime, SignInAddrInfo signInAddrInfo, int timeout_, boolean async_) {
        ResponseNode rspNode_ = invoke("SignInSetting", "getDaysUserDuty", __packGetDaysUserDuty(orgId,ids), timeout_, async_);
        return __unpackGetDaysUserDuty(rspNode_, uid2UserDutyTime, signInAddrInfo);
    }
    
    /**
     * Asynchronous per-day duty query with timeout_ 10000 and async_ true.
     */
    public boolean async_getDaysUserDuty(long orgId, ArrayList<Long> ids, GetDaysUserDutyCallback cb) {
        return async_getDaysUserDuty(orgId,ids,cb,10000,true);
    }
    
    /**
     * Packs orgId and the id list and sends them with cb through asyncCall.
     */
    public boolean async_getDaysUserDuty(long orgId, ArrayList<Long> ids, GetDaysUserDutyCallback cb, int timeout_, boolean async_) {
        return asyncCall("SignInSetting", "getDaysUserDuty", __packGetDaysUserDuty(orgId,ids), cb, timeout_, async_);
    }
}
