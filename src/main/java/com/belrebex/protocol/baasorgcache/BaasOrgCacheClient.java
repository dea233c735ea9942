/*
 * Client stubs for a remote service named "BaasOrgCache". Each remote method has a static packer
 * that turns its arguments into an exact-size byte array and a static unpacker that turns a
 * ResponseNode into an int return code, writing results into caller-supplied containers. Each
 * method also has a blocking wrapper and a callback wrapper. The blocking path is pack, then the
 * inherited invoke, then unpack. The callback path packs and passes the buffer with the callback
 * to the inherited asyncCall, and this class runs no unpacker on that path. All callers share one
 * lazily created instance obtained through get().
 */
package com.belrebex.protocol.baasorgcache;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The class adds no instance fields of its own, so the shared instance carries only what
 * AaceCaller holds; invoke and asyncCall come from that base class.
 */
public class BaasOrgCacheClient extends AaceCaller {
    /**
     * Guards only the one-time construction in get(), and is shared by all threads because it is
     * static.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Marked volatile so that a thread taking the lock-free fast path in get() and seeing a
     * non-null value also sees a fully constructed object.
     */
    private static volatile BaasOrgCacheClient uniqInstance = null;

    /**
     * Uses double-checked lazy creation. The first check skips the lock once the instance exists,
     * and the second check, under the lock, keeps two threads that both saw null from each
     * building an instance.
     */
    public static BaasOrgCacheClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }

        uniqLock_.lock();
        // This re-check is needed because another thread may have created the instance while this
        // one waited for the lock. The lock is released on this early-return path as well.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        // Assigned before unlock, so the next thread to take the lock finds it at the re-check and
        // returns it.
        uniqInstance = new BaasOrgCacheClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    // Request layout: field count byte, then a type tag byte before each field value.
    public static byte[] __packGetAllSubBaasOrgInfoList(final long orgId) {
        // A new PackData per call means the static packer keeps no writer state between calls.
        PackData outParam_ = new PackData();
        // One byte goes to the field count and one to orgId's type tag, plus whatever PackData
        // reports as orgId's size. This sum and the pack calls below must describe the same bytes.
        byte[] buff_ = new byte[2 + PackData.getSize(orgId)];

        // Points the writer at buff_, so the packs below fill the very array that is returned.
        outParam_.resetOutBuff(buff_);
        // Field count 1, because one argument follows.
        outParam_.packByte((byte) 1);
        // Tag 2 is written before every long and int argument in the packers of this class.
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);

        return buff_;
    }

    /**
     * Appends decoded BaasOrgInfo entries to bos_ without clearing it first. It returns the
     * transport code when that is non-zero, -90006 when the payload cannot be decoded, and
     * otherwise the int code carried in the payload.
     */
    public static int __unpackGetAllSubBaasOrgInfoList(ResponseNode rsp_, ArrayList<BaasOrgInfo> bos_) {
        // A non-zero code here means no payload is read at all and bos_ is left untouched.
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        // The reader is bound to the response bytes, and the first value read from them is an int
        // code kept in retcode_.
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            // If even this leading int cannot be read, the result is -90006.
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        // The body is decoded even when the payload code is non-zero; that code only changes what
        // is returned when decoding fails.
        try {
            // The leading byte is the number of result fields, so zero means the list is absent.
            // Any fields after the first are not read.
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 4 is the value every list result in this class is checked against; a mismatch is
            // raised as a type error.
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            // The count is checked to lie in 0..10485760 before ensureCapacity sees it, so a
            // negative or corrupt length fails as a length error. For example, a count of 3 passes
            // and the loop decodes exactly three entries.
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            bos_.ensureCapacity(count);
            // Entries are appended in wire order. If one fails partway, the entries already added
            // stay in bos_.
            for (int i = 0; i < count; ++i) {
                BaasOrgInfo field_ = new BaasOrgInfo();
                field_.unpackData(inParam_);
                bos_.add(field_);
            }

        } catch (PackException e) {
            // On any decode failure, a non-zero payload code wins and 0 becomes -90006. For
            // example, payload code 0 with a bad tag returns -90006, while payload code 12 with a
            // bad tag returns 12.
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        // Reached only after a complete decode, and can still be non-zero if the payload carried a
        // non-zero code.
        return retcode_;
    }

    /**
     * The blocking form defaults to timeout 30000 and ifIdem_ true. Only this method and
     * getSuperiorBaasOrgInfo use 30000; the rest default to 10000.
     */
    public int getAllSubBaasOrgInfoList(final long orgId, ArrayList<BaasOrgInfo> bos_) {
        return getAllSubBaasOrgInfoList(orgId, bos_, 30000, true);
    }

    /**
     * Packs, invokes the service "BaasOrgCache" with this method name, then decodes the
     * ResponseNode into bos_.
     */
    public int getAllSubBaasOrgInfoList(final long orgId, ArrayList<BaasOrgInfo> bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetAllSubBaasOrgInfoList(orgId);
        ResponseNode rsp_ = invoke("BaasOrgCache", "getAllSubBaasOrgInfoList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetAllSubBaasOrgInfoList(rsp_, bos_);
    }

    /**
     * Callback form with the same defaults as the blocking overload.
     */
    public boolean async_getAllSubBaasOrgInfoList(final long orgId, GetAllSubBaasOrgInfoListCallback asyncCb_) {
        return async_getAllSubBaasOrgInfoList(orgId, asyncCb_, 30000, true);
    }

    /**
     * Sends the same request bytes as the blocking form. It takes no output container and returns
     * whatever asyncCall reports.
     */
    public boolean async_getAllSubBaasOrgInfoList(final long orgId, GetAllSubBaasOrgInfoListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetAllSubBaasOrgInfoList(orgId);
        return asyncCall("BaasOrgCache", "getAllSubBaasOrgInfoList", buff_, asyncCb_, timeout, ifIdem_);
    }

    public static byte[] __packGetSuperiorBaasOrgInfo(final long orgId, final int level) {
        PackData outParam_ = new PackData();
        // With two arguments, one count byte and two tag bytes make up the 3 added to the two
        // value sizes.
        byte[] buff_ = new byte[3 + PackData.getSize(orgId) + PackData.getSize(level)];

        outParam_.resetOutBuff(buff_);
        // Field count 2, then tag and value for orgId, then tag and value for level, in parameter
        // order.
        outParam_.packByte((byte) 2);
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);
        outParam_.packByte((byte) 2);
        // level is written with packInt while orgId uses packLong, and getSize(level) above is
        // computed from the same int.
        outParam_.packInt(level);

        return buff_;
    }

    /**
     * Decodes into one caller-supplied BaasOrgInfo in place instead of appending to a collection.
     */
    public static int __unpackGetSuperiorBaasOrgInfo(ResponseNode rsp_, BaasOrgInfo bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 6 is the single-object tag, checked here and in __unpackGetZBDetail.
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (bos_ == null) {
                bos_ = new BaasOrgInfo();
            }
            // unpackData receives the same reader, so decoding continues right after the tag.
            bos_.unpackData(inParam_);

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 30000 and ifIdem_ true.
     */
    public int getSuperiorBaasOrgInfo(final long orgId, final int level, BaasOrgInfo bos_) {
        return getSuperiorBaasOrgInfo(orgId, level, bos_, 30000, true);
    }

    /**
     * Follows the same pack, invoke and unpack sequence as getAllSubBaasOrgInfoList, with orgId
     * and level both in the request.
     */
    public int getSuperiorBaasOrgInfo(final long orgId, final int level, BaasOrgInfo bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetSuperiorBaasOrgInfo(orgId, level);
        ResponseNode rsp_ = invoke("BaasOrgCache", "getSuperiorBaasOrgInfo", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetSuperiorBaasOrgInfo(rsp_, bos_);
    }

    /**
     * Callback form with the 30000 default.
     */
    public boolean async_getSuperiorBaasOrgInfo(final long orgId, final int level, GetSuperiorBaasOrgInfoCallback asyncCb_) {
        return async_getSuperiorBaasOrgInfo(orgId, level, asyncCb_, 30000, true);
    }

    /**
     * Packs exactly as the blocking form does and hands the buffer and asyncCb_ to asyncCall.
     */
    public boolean async_getSuperiorBaasOrgInfo(final long orgId, final int level, GetSuperiorBaasOrgInfoCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetSuperiorBaasOrgInfo(orgId, level);
        return asyncCall("BaasOrgCache", "getSuperiorBaasOrgInfo", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * Uses the same two-field layout as __packGetSuperiorBaasOrgInfo, except both values are
     * longs.
     */
    public static byte[] __packGetDeptReportLeaderMap(final long orgId, final long userId) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[3 + PackData.getSize(orgId) + PackData.getSize(userId)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 2);
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);
        outParam_.packByte((byte) 2);
        outParam_.packLong(userId);

        return buff_;
    }

    /**
     * Adds entries to rls_, keyed by the long read before each ReportLeader; the map is not
     * cleared first.
     */
    public static int __unpackGetDeptReportLeaderMap(ResponseNode rsp_, TreeMap<Long, ReportLeader> rls_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 5 is the map tag, checked by every TreeMap result in this class.
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // Each entry is a long key followed by a ReportLeader. A repeated key replaces the
            // earlier value because TreeMap.put overwrites, so keys 7, 9, 7 leave two entries,
            // with 7 holding the last leader.
            for (int i = 0; i < count; ++i) {
                Long key = new Long(inParam_.unpackLong());
                ReportLeader field_ = new ReportLeader();
                field_.unpackData(inParam_);
                rls_.put(key, field_);
            }

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * From this method on, the default timeout drops to 10000, and ifIdem_ stays true.
     */
    public int GetDeptReportLeaderMap(final long orgId, final long userId, TreeMap<Long, ReportLeader> rls_) {
        return GetDeptReportLeaderMap(orgId, userId, rls_, 10000, true);
    }

    /**
     * The remote name is sent exactly as written, with its leading capital, unlike the two
     * lower-case names above.
     */
    public int GetDeptReportLeaderMap(final long orgId, final long userId, TreeMap<Long, ReportLeader> rls_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetDeptReportLeaderMap(orgId, userId);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetDeptReportLeaderMap", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetDeptReportLeaderMap(rsp_, rls_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetDeptReportLeaderMap(final long orgId, final long userId, GetDeptReportLeaderMapCallback asyncCb_) {
        return async_GetDeptReportLeaderMap(orgId, userId, asyncCb_, 10000, true);
    }

    /**
     * Builds the same request bytes as the blocking overload, then returns asyncCall's result.
     */
    public boolean async_GetDeptReportLeaderMap(final long orgId, final long userId, GetDeptReportLeaderMapCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetDeptReportLeaderMap(orgId, userId);
        return asyncCall("BaasOrgCache", "GetDeptReportLeaderMap", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * Uses the one-long layout of __packGetAllSubBaasOrgInfoList, carrying uid instead.
     */
    public static byte[] __packGetOrgMapByUid(final long uid) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[2 + PackData.getSize(uid)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 1);
        outParam_.packByte((byte) 2);
        outParam_.packLong(uid);

        return buff_;
    }

    /**
     * Fills a BaasOrg map keyed by long, decoded the same way as __unpackGetDeptReportLeaderMap
     * but with a different value type.
     */
    public static int __unpackGetOrgMapByUid(ResponseNode rsp_, TreeMap<Long, BaasOrg> bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // Duplicate keys overwrite, and entries stored before a failure remain in bos_.
            for (int i = 0; i < count; ++i) {
                Long key = new Long(inParam_.unpackLong());
                BaasOrg field_ = new BaasOrg();
                field_.unpackData(inParam_);
                bos_.put(key, field_);
            }

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true.
     */
    public int GetOrgMapByUid(final long uid, TreeMap<Long, BaasOrg> bos_) {
        return GetOrgMapByUid(uid, bos_, 10000, true);
    }

    /**
     * Packs uid, invokes "GetOrgMapByUid" and decodes into bos_.
     */
    public int GetOrgMapByUid(final long uid, TreeMap<Long, BaasOrg> bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetOrgMapByUid(uid);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetOrgMapByUid", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetOrgMapByUid(rsp_, bos_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetOrgMapByUid(final long uid, GetOrgMapByUidCallback asyncCb_) {
        return async_GetOrgMapByUid(uid, asyncCb_, 10000, true);
    }

    /**
     * Sends the same bytes as the blocking form and takes no output map.
     */
    public boolean async_GetOrgMapByUid(final long uid, GetOrgMapByUidCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetOrgMapByUid(uid);
        return asyncCall("BaasOrgCache", "GetOrgMapByUid", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * Carries one long, organID, in the single-field layout.
     */
    public static byte[] __packGetZBList(final long organID) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[2 + PackData.getSize(organID)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 1);
        outParam_.packByte((byte) 2);
        outParam_.packLong(organID);

        return buff_;
    }

    /**
     * Has the same shape as the other list decoders, producing ZBOrg entries appended to bos_.
     */
    public static int __unpackGetZBList(ResponseNode rsp_, ArrayList<ZBOrg> bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // ensureCapacity only pre-sizes the list, and the bound check above keeps it from ever
            // seeing a negative or oversized count.
            bos_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                ZBOrg field_ = new ZBOrg();
                field_.unpackData(inParam_);
                bos_.add(field_);
            }

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true.
     */
    public int GetZBList(final long organID, ArrayList<ZBOrg> bos_) {
        return GetZBList(organID, bos_, 10000, true);
    }

    /**
     * Packs organID, invokes "GetZBList" and decodes into bos_.
     */
    public int GetZBList(final long organID, ArrayList<ZBOrg> bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetZBList(organID);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetZBList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetZBList(rsp_, bos_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetZBList(final long organID, GetZBListCallback asyncCb_) {
        return async_GetZBList(organID, asyncCb_, 10000, true);
    }

    /**
     * Same request bytes as the blocking form, passed to asyncCall.
     */
    public boolean async_GetZBList(final long organID, GetZBListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetZBList(organID);
        return asyncCall("BaasOrgCache", "GetZBList", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * Takes four arguments, three longs and one string, packed in parameter order.
     */
    public static byte[] __packGetZBDetail(final long organID, final long zbID, final long uid, final String displayName) {
        PackData outParam_ = new PackData();
        // The leading 1 is the field count, and each later 1 is the tag byte in front of one of
        // the four values. The string's share is whatever PackData.getSize reports for
        // displayName.
        byte[] buff_ = new byte[1 + 1 + PackData.getSize(organID) + 1 + PackData.getSize(zbID) + 1 + PackData.getSize(uid) + 1 + PackData.getSize(displayName)];

        outParam_.resetOutBuff(buff_);
        // Field count 4.
        outParam_.packByte((byte) 4);
        outParam_.packByte((byte) 2);
        outParam_.packLong(organID);
        outParam_.packByte((byte) 2);
        outParam_.packLong(zbID);
        outParam_.packByte((byte) 2);
        outParam_.packLong(uid);
        // Tag 3 goes in front of the string, whereas the long arguments use 2.
        outParam_.packByte((byte) 3);
        outParam_.packString(displayName);

        return buff_;
    }

    /**
     * Decodes a single object into the caller's ZBDetail, with the same tag 6 check as
     * __unpackGetSuperiorBaasOrgInfo.
     */
    public static int __unpackGetZBDetail(ResponseNode rsp_, ZBDetail bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (bos_ == null) {
                bos_ = new ZBDetail();
            }
            // Reads ZBDetail's own fields from the reader position just after the tag.
            bos_.unpackData(inParam_);

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true.
     */
    public int GetZBDetail(final long organID, final long zbID, final long uid, final String displayName, ZBDetail bos_) {
        return GetZBDetail(organID, zbID, uid, displayName, bos_, 10000, true);
    }

    /**
     * Packs the four arguments, invokes "GetZBDetail" and decodes into bos_.
     */
    public int GetZBDetail(final long organID, final long zbID, final long uid, final String displayName, ZBDetail bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetZBDetail(organID, zbID, uid, displayName);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetZBDetail", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetZBDetail(rsp_, bos_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetZBDetail(final long organID, final long zbID, final long uid, final String displayName, GetZBDetailCallback asyncCb_) {
        return async_GetZBDetail(organID, zbID, uid, displayName, asyncCb_, 10000, true);
    }

    /**
     * Same four-field request as the blocking form, handed to asyncCall.
     */
    public boolean async_GetZBDetail(final long organID, final long zbID, final long uid, final String displayName, GetZBDetailCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetZBDetail(organID, zbID, uid, displayName);
        return asyncCall("BaasOrgCache", "GetZBDetail", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * Puts uid first and orgId second, the reverse of the methods that take orgId first, so
     * arguments must be passed in this order.
     */
    public static byte[] __packGetUserUpDownGradeList(final long uid, final long orgId) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[3 + PackData.getSize(uid) + PackData.getSize(orgId)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 2);
        outParam_.packByte((byte) 2);
        outParam_.packLong(uid);
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);

        return buff_;
    }

    /**
     * Decodes two lists from one payload in fixed order, first into up_ and then into down_.
     */
    public static int __unpackGetUserUpDownGradeList(ResponseNode rsp_, ArrayList<ZBUserProfile> up_, ArrayList<ZBUserProfile> down_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // At least two result fields are required here, because two lists follow.
            if (inParam_.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            up_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                ZBUserProfile field_ = new ZBUserProfile();
                field_.unpackData(inParam_);
                up_.add(field_);
            }

            // The second list gets its own tag and bound checks, and the count variable is reused
            // for it.
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // down_ is only pre-sized once the first list has decoded completely.
            down_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                ZBUserProfile field_ = new ZBUserProfile();
                field_.unpackData(inParam_);
                down_.add(field_);
            }

        } catch (PackException e) {
            // A failure while reading down_ leaves up_ fully filled and down_ partly filled, with
            // the usual choice of return code.
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true.
     */
    public int GetUserUpDownGradeList(final long uid, final long orgId, ArrayList<ZBUserProfile> up_, ArrayList<ZBUserProfile> down_) {
        return GetUserUpDownGradeList(uid, orgId, up_, down_, 10000, true);
    }

    /**
     * Packs uid and orgId, invokes "GetUserUpDownGradeList" and fills both lists.
     */
    public int GetUserUpDownGradeList(final long uid, final long orgId, ArrayList<ZBUserProfile> up_, ArrayList<ZBUserProfile> down_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetUserUpDownGradeList(uid, orgId);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetUserUpDownGradeList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetUserUpDownGradeList(rsp_, up_, down_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetUserUpDownGradeList(final long uid, final long orgId, GetUserUpDownGradeListCallback asyncCb_) {
        return async_GetUserUpDownGradeList(uid, orgId, asyncCb_, 10000, true);
    }

    /**
     * Same request bytes as the blocking form, and no output lists are taken.
     */
    public boolean async_GetUserUpDownGradeList(final long uid, final long orgId, GetUserUpDownGradeListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetUserUpDownGradeList(uid, orgId);
        return asyncCall("BaasOrgCache", "GetUserUpDownGradeList", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * For the same uid and orgId, this request is byte-for-byte identical to
     * __packGetUserUpDownGradeList; only the remote method name differs.
     */
    public static byte[] __packGetUserUpThreeGradeList(final long uid, final long orgId) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[3 + PackData.getSize(uid) + PackData.getSize(orgId)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 2);
        outParam_.packByte((byte) 2);
        outParam_.packLong(uid);
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);

        return buff_;
    }

    /**
     * Decodes a single list of ZBUserProfileExt, appended to bos_.
     */
    public static int __unpackGetUserUpThreeGradeList(ResponseNode rsp_, ArrayList<ZBUserProfileExt> bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            bos_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                ZBUserProfileExt field_ = new ZBUserProfileExt();
                field_.unpackData(inParam_);
                bos_.add(field_);
            }

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true.
     */
    public int GetUserUpThreeGradeList(final long uid, final long orgId, ArrayList<ZBUserProfileExt> bos_) {
        return GetUserUpThreeGradeList(uid, orgId, bos_, 10000, true);
    }

    /**
     * Packs uid and orgId, invokes "GetUserUpThreeGradeList" and decodes into bos_.
     */
    public int GetUserUpThreeGradeList(final long uid, final long orgId, ArrayList<ZBUserProfileExt> bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetUserUpThreeGradeList(uid, orgId);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetUserUpThreeGradeList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetUserUpThreeGradeList(rsp_, bos_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetUserUpThreeGradeList(final long uid, final long orgId, GetUserUpThreeGradeListCallback asyncCb_) {
        return async_GetUserUpThreeGradeList(uid, orgId, asyncCb_, 10000, true);
    }

    /**
     * Same request bytes as the blocking form, handed to asyncCall.
     */
    public boolean async_GetUserUpThreeGradeList(final long uid, final long orgId, GetUserUpThreeGradeListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetUserUpThreeGradeList(uid, orgId);
        return asyncCall("BaasOrgCache", "GetUserUpThreeGradeList", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * This is the only packer here that takes a list argument, so its buffer size is summed step
     * by step instead of in one expression.
     */
    public static byte[] __packGetDeptLeaderList(final long deptid, final ArrayList<Long> uids) {
        PackData outParam_ = new PackData();
        int size = 0;
        // One byte for the field count.
        size += 1;
        // The tag byte plus the packed size of deptid.
        size += 1 + PackData.getSize(deptid);
        // Two bytes: list tag 4 and element tag 2 for uids.
        size += 1 + 1;
        // A null list costs a single byte in place of a count and elements.
        if (uids == null)
        {
        	size += 1;
        }
        else
        {
        	// Otherwise the size covers the packed element count plus each id's packed size; for
        	// example, two ids add getSize(2) and the sizes of both longs.
        	size += PackData.getSize(uids.size());
        	for (int i=0; i<uids.size(); ++i)
        	{
        		// longValue unboxes each id, so a null element throws NullPointerException before
        		// anything is packed.
        		size += PackData.getSize(uids.get(i).longValue());
        	}
        }
        // Each branch below writes what the matching branch above counted: one byte for null, or a
        // count followed by the elements.
        byte[] buff_ = new byte[size];

        outParam_.resetOutBuff(buff_);
        // Field count 2, covering deptid and uids.
        outParam_.packByte((byte) 2);
        outParam_.packByte((byte) 2);
        outParam_.packLong(deptid);
        // 4 marks the list and the following 2 gives its element type, matching the two bytes
        // counted above.
        outParam_.packByte((byte) 4);
        outParam_.packByte((byte) 2);
        // A null list and an empty list go through different calls, packByte(0) versus packInt(0).
        if (uids == null)
        {
        	outParam_.packByte((byte)0);
        }
        else
        {
        	// The count is written before the elements so that the reader knows how many longs
        	// follow.
        	outParam_.packInt(uids.size());
        	for (int i=0; i<uids.size(); ++i)
        	{
        		outParam_.packLong(uids.get(i).longValue());
        	}
        }

        return buff_;
    }

    /**
     * Fills a ZBUserProfile map keyed by long, decoded the same way as the other map results, with
     * later duplicates overwriting earlier ones.
     */
    public static int __unpackGetDeptLeaderList(ResponseNode rsp_, TreeMap<Long, ZBUserProfile> bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // Reads a long key and then a ZBUserProfile for each of the count entries.
            for (int i = 0; i < count; ++i) {
                Long key = new Long(inParam_.unpackLong());
                ZBUserProfile field_ = new ZBUserProfile();
                field_.unpackData(inParam_);
                bos_.put(key, field_);
            }

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true; uids may be null.
     */
    public int GetDeptLeaderList(final long deptid, final ArrayList<Long> uids, TreeMap<Long, ZBUserProfile> bos_) {
        return GetDeptLeaderList(deptid, uids, bos_, 10000, true);
    }

    /**
     * Passes uids to the packer unchanged, invokes "GetDeptLeaderList" and decodes into bos_.
     */
    public int GetDeptLeaderList(final long deptid, final ArrayList<Long> uids, TreeMap<Long, ZBUserProfile> bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetDeptLeaderList(deptid, uids);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetDeptLeaderList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetDeptLeaderList(rsp_, bos_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetDeptLeaderList(final long deptid, final ArrayList<Long> uids, GetDeptLeaderListCallback asyncCb_) {
        return async_GetDeptLeaderList(deptid, uids, asyncCb_, 10000, true);
    }

    /**
     * Same request bytes as the blocking form, including the null-list case.
     */
    public boolean async_GetDeptLeaderList(final long deptid, final ArrayList<Long> uids, GetDeptLeaderListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetDeptLeaderList(deptid, uids);
        return asyncCall("BaasOrgCache", "GetDeptLeaderList", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * Uses the same uid-then-orgId layout as __packGetUserUpDownGradeList.
     */
    public static byte[] __packGetManageDeptList(final long uid, final long orgId) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[3 + PackData.getSize(uid) + PackData.getSize(orgId)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 2);
        outParam_.packByte((byte) 2);
        outParam_.packLong(uid);
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);

        return buff_;
    }

    /**
     * Decodes a list of BaasDepartmentInfo, appended to bos_.
     */
    public static int __unpackGetManageDeptList(ResponseNode rsp_, ArrayList<BaasDepartmentInfo> bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            bos_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                BaasDepartmentInfo field_ = new BaasDepartmentInfo();
                field_.unpackData(inParam_);
                bos_.add(field_);
            }

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true.
     */
    public int GetManageDeptList(final long uid, final long orgId, ArrayList<BaasDepartmentInfo> bos_) {
        return GetManageDeptList(uid, orgId, bos_, 10000, true);
    }

    /**
     * Packs uid and orgId, invokes "GetManageDeptList" and decodes into bos_.
     */
    public int GetManageDeptList(final long uid, final long orgId, ArrayList<BaasDepartmentInfo> bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetManageDeptList(uid, orgId);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetManageDeptList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetManageDeptList(rsp_, bos_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetManageDeptList(final long uid, final long orgId, GetManageDeptListCallback asyncCb_) {
        return async_GetManageDeptList(uid, orgId, asyncCb_, 10000, true);
    }

    /**
     * Same request bytes as the blocking form, handed to asyncCall.
     */
    public boolean async_GetManageDeptList(final long uid, final long orgId, GetManageDeptListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetManageDeptList(uid, orgId);
        return asyncCall("BaasOrgCache", "GetManageDeptList", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * For the same orgId, this produces the same bytes as __packGetAllSubBaasOrgInfoList; the two
     * differ only in remote method name and default timeout.
     */
    public static byte[] __packGetSubOrgList(final long orgId) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[2 + PackData.getSize(orgId)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 1);
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);

        return buff_;
    }

    /**
     * Decodes the same BaasOrgInfo list shape as __unpackGetAllSubBaasOrgInfoList.
     */
    public static int __unpackGetSubOrgList(ResponseNode rsp_, ArrayList<BaasOrgInfo> bos_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            if (inParam_.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            bos_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                BaasOrgInfo field_ = new BaasOrgInfo();
                field_.unpackData(inParam_);
                bos_.add(field_);
            }

        } catch (PackException e) {
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Defaults to timeout 10000, against 30000 for getAllSubBaasOrgInfoList.
     */
    public int GetSubOrgList(final long orgId, ArrayList<BaasOrgInfo> bos_) {
        return GetSubOrgList(orgId, bos_, 10000, true);
    }

    /**
     * Packs orgId, invokes "GetSubOrgList" and decodes into bos_.
     */
    public int GetSubOrgList(final long orgId, ArrayList<BaasOrgInfo> bos_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetSubOrgList(orgId);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetSubOrgList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetSubOrgList(rsp_, bos_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetSubOrgList(final long orgId, GetSubOrgListCallback asyncCb_) {
        return async_GetSubOrgList(orgId, asyncCb_, 10000, true);
    }

    /**
     * Same request bytes as the blocking form, handed to asyncCall.
     */
    public boolean async_GetSubOrgList(final long orgId, GetSubOrgListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetSubOrgList(orgId);
        return asyncCall("BaasOrgCache", "GetSubOrgList", buff_, asyncCb_, timeout, ifIdem_);
    }

    /**
     * Sends orgId and then deptId, both as longs with tag 2.
     */
    public static byte[] __packGetSubDeptAndUserList(final long orgId, final long deptId) {
        PackData outParam_ = new PackData();
        byte[] buff_ = new byte[3 + PackData.getSize(orgId) + PackData.getSize(deptId)];

        outParam_.resetOutBuff(buff_);
        outParam_.packByte((byte) 2);
        outParam_.packByte((byte) 2);
        outParam_.packLong(orgId);
        outParam_.packByte((byte) 2);
        outParam_.packLong(deptId);

        return buff_;
    }

    /**
     * Decodes two lists in fixed order, departments into dep_ and then users into uis_.
     */
    public static int __unpackGetSubDeptAndUserList(ResponseNode rsp_, ArrayList<BaasDepartmentInfo> dep_, ArrayList<BaasUserInfo> uis_) {
        int retcode_ = rsp_.getRetcode();
        if (retcode_ != 0) {
            return retcode_;
        }

        PackData inParam_ = new PackData();
        inParam_.resetInBuff(rsp_.getRspdata());

        try {
            retcode_ = inParam_.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // At least two result fields are required, one for each list.
            if (inParam_.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            dep_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                BaasDepartmentInfo field_ = new BaasDepartmentInfo();
                field_.unpackData(inParam_);
                dep_.add(field_);
            }

            // The user list starts right after the last department entry, and its tag is checked
            // separately.
            if (!PackData.matchType(inParam_.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            count = inParam_.unpackInt();
            if (count > 10485760 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // uis_ is only pre-sized once every department has decoded.
            uis_.ensureCapacity(count);
            for (int i = 0; i < count; ++i) {
                BaasUserInfo field_ = new BaasUserInfo();
                field_.unpackData(inParam_);
                uis_.add(field_);
            }

        } catch (PackException e) {
            // A failure in the user list leaves dep_ filled and uis_ possibly partial, with the
            // usual choice of return code.
            if (retcode_ != 0)
                return retcode_;
            else
                return -90006;
        }

        return retcode_;
    }

    /**
     * Blocking default of timeout 10000 and ifIdem_ true.
     */
    public int GetSubDeptAndUserList(final long orgId, final long deptId, ArrayList<BaasDepartmentInfo> dep_, ArrayList<BaasUserInfo> uis_) {
        return GetSubDeptAndUserList(orgId, deptId, dep_, uis_, 10000, true);
    }

    /**
     * Packs orgId and deptId, invokes "GetSubDeptAndUserList" and fills both lists.
     */
    public int GetSubDeptAndUserList(final long orgId, final long deptId, ArrayList<BaasDepartmentInfo> dep_, ArrayList<BaasUserInfo> uis_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetSubDeptAndUserList(orgId, deptId);
        ResponseNode rsp_ = invoke("BaasOrgCache", "GetSubDeptAndUserList", buff_, timeout, ifIdem_);
        return BaasOrgCacheClient.__unpackGetSubDeptAndUserList(rsp_, dep_, uis_);
    }

    /**
     * Callback form with the 10000 default.
     */
    public boolean async_GetSubDeptAndUserList(final long orgId, final long deptId, GetSubDeptAndUserListCallback asyncCb_) {
        return async_GetSubDeptAndUserList(orgId, deptId, asyncCb_, 10000, true);
    }

    /**
     * Same request bytes as the blocking form; no output lists are taken and asyncCall's result is
     * returned.
     */
    public boolean async_GetSubDeptAndUserList(final long orgId, final long deptId, GetSubDeptAndUserListCallback asyncCb_, int timeout, boolean ifIdem_) {
        byte[] buff_ = BaasOrgCacheClient.__packGetSubDeptAndUserList(orgId, deptId);
        return asyncCall("BaasOrgCache", "GetSubDeptAndUserList", buff_, asyncCb_, timeout, ifIdem_);
    }
}
