/*
 * Client for the remote "AppPortalService", offering eight operations, each as a blocking call and
 * an async call. For each operation, a static __pack method writes the arguments into an
 * exact-sized buffer: a field-count byte, then a type byte and the value for each argument. The
 * blocking form sends that buffer through the inherited invoke under the service and operation
 * names. A matching static __unpack method then reads the reply into the caller's object and
 * returns a status code. The async form hands the same buffer and a callback to the inherited
 * asyncCall and returns its boolean. Calls share one lazily created instance obtained from get().
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AppPortalServiceClient extends AaceCaller {

    /**
     * Lock and volatile field together implement double-checked creation of the shared instance;
     * volatile makes a fully constructed instance visible to threads that take the unlocked fast
     * path.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile AppPortalServiceClient uniqInstance = null;

    /**
     * Returns the single shared client, creating it on first use; later calls return the same
     * object.
     */
    public static AppPortalServiceClient get() {
        // Fast path once the instance exists: no locking cost after the first call.
        if (uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        // Re-check under the lock, because another thread may have created the instance between
        // the unlocked check and acquiring the lock; without it two clients could be built.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new AppPortalServiceClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * Buffer size is one count byte plus one type byte plus the packed size of siteId, so the
     * buffer is filled exactly with no trailing bytes.
     */
    public static byte[] __packGetSiteInfo(long siteId) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[2 + PackData.getSize(siteId)];
        pdata.resetOutBuff(pbuf);
        // Field count, followed by one type byte before each value; the two-argument packers below
        // write 2 here and a type byte before each of their two values.
        pdata.packByte((byte) 1);
        pdata.packByte((byte) 2);
        pdata.packLong(siteId);
        return pbuf;
    }

    /**
     * Returns the transport retcode unchanged when it is nonzero, without reading any reply data;
     * otherwise decodes the body and returns the server's own code, or -90006 if decoding fails
     * while that code is zero.
     */
    public static int __unpackGetSiteInfo(ResponseNode rspn, AppSite response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            // The server code is read first and kept outside the try, so a decoding error after it
            // returns the server's nonzero code rather than -90006.
            retcode = pdata.unpackInt();
            // Count of result fields in the reply; zero or negative means there is nothing to
            // decode and is treated as a length error.
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // The result field's type byte must match 6, the same type byte the request packers
            // write before a structured argument; any other type aborts decoding.
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (response == null)
                response = new AppSite();
            // The AppSite reads its own fields from the stream position left after the header
            // checks.
            response.unpackData(pdata);
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    /**
     * Uses the defaults shared by every operation here: timeout 10000 and reliable delivery true.
     */
    public int getSiteInfo(long siteId, AppSite response) {
        return getSiteInfo(siteId, response, 10000, true);
    }

    /**
     * Packs siteId, sends it, and decodes the reply into response; the int result is the status
     * code chosen by __unpackGetSiteInfo.
     */
    public int getSiteInfo(long siteId, AppSite response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "getSiteInfo", __packGetSiteInfo(siteId), timeout, reliable);
        return __unpackGetSiteInfo(rsp, response);
    }

    /**
     * Async form with the same defaults as the blocking call.
     */
    public boolean async_getSiteInfo(long siteId, GetSiteInfoCallback callback) {
        return async_getSiteInfo(siteId, callback, 10000, true);
    }

    /**
     * Sends the same packed request as the blocking form; the boolean is whatever asyncCall
     * reports.
     */
    public boolean async_getSiteInfo(long siteId, GetSiteInfoCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "getSiteInfo", __packGetSiteInfo(siteId), callback, timeout, reliable);
    }

    /**
     * Two fields, so the fixed part is 3 bytes: one count byte and one type byte for each of
     * groupId and parentId, plus their packed sizes.
     */
    public static byte[] __packMenuRecordsByGroupId(long groupId, long parentId) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[3 + PackData.getSize(groupId) + PackData.getSize(parentId)];
        pdata.resetOutBuff(pbuf);
        pdata.packByte((byte) 2);
        pdata.packByte((byte) 2);
        pdata.packLong(groupId);
        pdata.packByte((byte) 2);
        pdata.packLong(parentId);
        return pbuf;
    }

    /**
     * Appends decoded menus to the caller's list without clearing it, so entries already present
     * stay ahead of the new ones. A null list throws NullPointerException at ensureCapacity, which
     * the PackException handler does not catch.
     */
    public static int __unpackMenuRecordsByGroupId(ResponseNode rspn, ArrayList<AppMenu> response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            retcode = pdata.unpackInt();
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Type byte 4 is required for this reply's list field; the structured replies above
            // use 6.
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // Element count of the list, read as an int after the type check.
            length = pdata.unpackInt();
            // Rejects negative counts and counts above 10485760 (10 × 1024 × 1024) before
            // ensureCapacity, so a corrupt count cannot trigger a huge allocation.
            if (length > 10485760 || length < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            response.ensureCapacity(length);
            // Each element is decoded in place from the stream; if one fails, the PackException
            // ends the loop and the menus added so far remain in the list.
            for (int i = 0; i < length; i++) {
                AppMenu element = new AppMenu();
                element.unpackData(pdata);
                response.add(element);
            }
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    /**
     * Default timeout 10000 and reliable true, as for every operation here.
     */
    public int menuRecordsByGroupId(long groupId, long parentId, ArrayList<AppMenu> response) {
        return menuRecordsByGroupId(groupId, parentId, response, 10000, true);
    }

    /**
     * Packs groupId and parentId, sends them, and fills response via __unpackMenuRecordsByGroupId.
     */
    public int menuRecordsByGroupId(long groupId, long parentId, ArrayList<AppMenu> response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "menuRecordsByGroupId", __packMenuRecordsByGroupId(groupId, parentId), timeout, reliable);
        return __unpackMenuRecordsByGroupId(rsp, response);
    }

    public boolean async_menuRecordsByGroupId(long groupId, long parentId, MenuRecordsByGroupIdCallback callback) {
        return async_menuRecordsByGroupId(groupId, parentId, callback, 10000, true);
    }

    /**
     * Async variant sending the identical two-field request.
     */
    public boolean async_menuRecordsByGroupId(long groupId, long parentId, MenuRecordsByGroupIdCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "menuRecordsByGroupId", __packMenuRecordsByGroupId(groupId, parentId), callback, timeout, reliable);
    }

    /**
     * Same two-long layout as __packMenuRecordsByGroupId: count byte 2, then a type byte and value
     * for portalId and for groupId.
     */
    public static byte[] __packPortalRecordById(long portalId, long groupId) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[3 + PackData.getSize(portalId) + PackData.getSize(groupId)];
        pdata.resetOutBuff(pbuf);
        pdata.packByte((byte) 2);
        pdata.packByte((byte) 2);
        pdata.packLong(portalId);
        pdata.packByte((byte) 2);
        pdata.packLong(groupId);
        return pbuf;
    }

    /**
     * Same decoding rules as __unpackGetSiteInfo, but the structured result is read into an
     * AppPortal.
     */
    public static int __unpackPortalRecordById(ResponseNode rspn, AppPortal response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            retcode = pdata.unpackInt();
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (response == null)
                response = new AppPortal();
            response.unpackData(pdata);
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    public int portalRecordById(long portalId, long groupId, AppPortal response) {
        return portalRecordById(portalId, groupId, response, 10000, true);
    }

    /**
     * Returns the transport code, the server code, or -90006, as chosen by
     * __unpackPortalRecordById.
     */
    public int portalRecordById(long portalId, long groupId, AppPortal response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "portalRecordById", __packPortalRecordById(portalId, groupId), timeout, reliable);
        return __unpackPortalRecordById(rsp, response);
    }

    public boolean async_portalRecordById(long portalId, long groupId, PortalRecordByIdCallback callback) {
        return async_portalRecordById(portalId, groupId, callback, 10000, true);
    }

    /**
     * Async variant sending the same portalId and groupId request.
     */
    public boolean async_portalRecordById(long portalId, long groupId, PortalRecordByIdCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "portalRecordById", __packPortalRecordById(portalId, groupId), callback, timeout, reliable);
    }

    /**
     * Buffer size relies on request.size() matching exactly what request.packData writes; the
     * single argument carries type byte 6.
     */
    public static byte[] __packGetContentById(AppRequest request) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[2 + request.size()];
        pdata.resetOutBuff(pbuf);
        pdata.packByte((byte) 1);
        pdata.packByte((byte) 6);
        request.packData(pdata);
        return pbuf;
    }

    /**
     * Stores the decoded string in the caller's MutableString. Because response is dereferenced
     * only after the header checks, a null response throws NullPointerException there, outside the
     * PackException handler.
     */
    public static int __unpackGetContentById(ResponseNode rspn, MutableString response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            retcode = pdata.unpackInt();
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // The result must carry type byte 3 before the string value.
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            response.set(pdata.unpackString());
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    public int getContentById(AppRequest request, MutableString response) {
        return getContentById(request, response, 10000, true);
    }

    /**
     * Packs the request object, sends it, and writes the returned string into response.
     */
    public int getContentById(AppRequest request, MutableString response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "getContentById", __packGetContentById(request), timeout, reliable);
        return __unpackGetContentById(rsp, response);
    }

    public boolean async_getContentById(AppRequest request, GetContentByIdCallback callback) {
        return async_getContentById(request, callback, 10000, true);
    }

    /**
     * Async variant; the request object is serialized when this is called.
     */
    public boolean async_getContentById(AppRequest request, GetContentByIdCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "getContentById", __packGetContentById(request), callback, timeout, reliable);
    }

    /**
     * Same layout as the other two-long packers: appid and then appgroupId, each with its own type
     * byte.
     */
    public static byte[] __packMiddleMenus(long appid, long appgroupId) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[3 + PackData.getSize(appid) + PackData.getSize(appgroupId)];
        pdata.resetOutBuff(pbuf);
        pdata.packByte((byte) 2);
        pdata.packByte((byte) 2);
        pdata.packLong(appid);
        pdata.packByte((byte) 2);
        pdata.packLong(appgroupId);
        return pbuf;
    }

    /**
     * Decodes a menu list with the same checks as __unpackMenuRecordsByGroupId: type byte 4, an
     * element count between 0 and 10485760, and elements appended to the existing list.
     */
    public static int __unpackMiddleMenus(ResponseNode rspn, ArrayList<AppMenu> response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            retcode = pdata.unpackInt();
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            length = pdata.unpackInt();
            if (length > 10485760 || length < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            response.ensureCapacity(length);
            for (int i = 0; i < length; i++) {
                AppMenu element = new AppMenu();
                element.unpackData(pdata);
                response.add(element);
            }
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    public int middleMenus(long appid, long appgroupId, ArrayList<AppMenu> response) {
        return middleMenus(appid, appgroupId, response, 10000, true);
    }

    /**
     * Packs appid and appgroupId, sends them, and appends the returned menus to response.
     */
    public int middleMenus(long appid, long appgroupId, ArrayList<AppMenu> response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "middleMenus", __packMiddleMenus(appid, appgroupId), timeout, reliable);
        return __unpackMiddleMenus(rsp, response);
    }

    public boolean async_middleMenus(long appid, long appgroupId, MiddleMenusCallback callback) {
        return async_middleMenus(appid, appgroupId, callback, 10000, true);
    }

    /**
     * Async variant sending the identical request.
     */
    public boolean async_middleMenus(long appid, long appgroupId, MiddleMenusCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "middleMenus", __packMiddleMenus(appid, appgroupId), callback, timeout, reliable);
    }

    /**
     * Same one-long layout as __packGetSiteInfo; only the operation name passed to invoke differs.
     */
    public static byte[] __packGetMiddleSiteInfo(long siteId) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[2 + PackData.getSize(siteId)];
        pdata.resetOutBuff(pbuf);
        pdata.packByte((byte) 1);
        pdata.packByte((byte) 2);
        pdata.packLong(siteId);
        return pbuf;
    }

    /**
     * Decodes an AppSite with the same checks as __unpackGetSiteInfo.
     */
    public static int __unpackGetMiddleSiteInfo(ResponseNode rspn, AppSite response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            retcode = pdata.unpackInt();
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (response == null)
                response = new AppSite();
            response.unpackData(pdata);
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    public int getMiddleSiteInfo(long siteId, AppSite response) {
        return getMiddleSiteInfo(siteId, response, 10000, true);
    }

    /**
     * Returns the status code from __unpackGetMiddleSiteInfo after filling response.
     */
    public int getMiddleSiteInfo(long siteId, AppSite response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "getMiddleSiteInfo", __packGetMiddleSiteInfo(siteId), timeout, reliable);
        return __unpackGetMiddleSiteInfo(rsp, response);
    }

    public boolean async_getMiddleSiteInfo(long siteId, GetMiddleSiteInfoCallback callback) {
        return async_getMiddleSiteInfo(siteId, callback, 10000, true);
    }

    /**
     * Async variant of getMiddleSiteInfo with the same request bytes.
     */
    public boolean async_getMiddleSiteInfo(long siteId, GetMiddleSiteInfoCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "getMiddleSiteInfo", __packGetMiddleSiteInfo(siteId), callback, timeout, reliable);
    }

    /**
     * uid is an int, so the int overloads of getSize and packInt are used for it, yet it still
     * carries the same type byte 2 as the long that follows.
     */
    public static byte[] __packGetMiddleMenuConfig(int uid, long appGroupId) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[3 + PackData.getSize(uid) + PackData.getSize(appGroupId)];
        pdata.resetOutBuff(pbuf);
        pdata.packByte((byte) 2);
        pdata.packByte((byte) 2);
        pdata.packInt(uid);
        pdata.packByte((byte) 2);
        pdata.packLong(appGroupId);
        return pbuf;
    }

    /**
     * Decodes an AppSite with the same header and type checks as the other structured replies.
     */
    public static int __unpackGetMiddleMenuConfig(ResponseNode rspn, AppSite response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            retcode = pdata.unpackInt();
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (response == null)
                response = new AppSite();
            response.unpackData(pdata);
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    public int getMiddleMenuConfig(int uid, long appGroupId, AppSite response) {
        return getMiddleMenuConfig(uid, appGroupId, response, 10000, true);
    }

    /**
     * Packs uid and appGroupId, sends them, and decodes an AppSite into response.
     */
    public int getMiddleMenuConfig(int uid, long appGroupId, AppSite response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "getMiddleMenuConfig", __packGetMiddleMenuConfig(uid, appGroupId), timeout, reliable);
        return __unpackGetMiddleMenuConfig(rsp, response);
    }

    public boolean async_getMiddleMenuConfig(int uid, long appGroupId, GetMiddleMenuConfigCallback callback) {
        return async_getMiddleMenuConfig(uid, appGroupId, callback, 10000, true);
    }

    /**
     * Async variant sending the same uid and appGroupId request.
     */
    public boolean async_getMiddleMenuConfig(int uid, long appGroupId, GetMiddleMenuConfigCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "getMiddleMenuConfig", __packGetMiddleMenuConfig(uid, appGroupId), callback, timeout, reliable);
    }

    /**
     * Same int-then-long layout as __packGetMiddleMenuConfig, with siteType in place of uid.
     */
    public static byte[] __packGetMenuConfig(int siteType, long appGroupId) {
        PackData pdata = new PackData();
        byte[] pbuf = new byte[3 + PackData.getSize(siteType) + PackData.getSize(appGroupId)];
        pdata.resetOutBuff(pbuf);
        pdata.packByte((byte) 2);
        pdata.packByte((byte) 2);
        pdata.packInt(siteType);
        pdata.packByte((byte) 2);
        pdata.packLong(appGroupId);
        return pbuf;
    }

    /**
     * Decodes an AppSite using the same rules as __unpackGetMiddleMenuConfig.
     */
    public static int __unpackGetMenuConfig(ResponseNode rspn, AppSite response) {
        int retcode = rspn.getRetcode();
        if (retcode != 0)
            return retcode;
        PackData pdata = new PackData();
        pdata.resetInBuff(rspn.getRspdata());
        try {
            retcode = pdata.unpackInt();
            int length = pdata.unpackByte();
            if (length < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pdata.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            if (response == null)
                response = new AppSite();
            response.unpackData(pdata);
            return retcode;
        } catch (PackException efm) {
            return retcode != 0 ? retcode : -90006;
        }

    }

    public int getMenuConfig(int siteType, long appGroupId, AppSite response) {
        return getMenuConfig(siteType, appGroupId, response, 10000, true);
    }

    /**
     * Packs siteType and appGroupId, sends them, and fills response via __unpackGetMenuConfig.
     */
    public int getMenuConfig(int siteType, long appGroupId, AppSite response, int timeout, boolean reliable) {
        ResponseNode rsp = invoke("AppPortalService", "getMenuConfig", __packGetMenuConfig(siteType, appGroupId), timeout, reliable);
        return __unpackGetMenuConfig(rsp, response);
    }

    public boolean async_getMenuConfig(int siteType, long appGroupId, GetMenuConfigCallback callback) {
        return async_getMenuConfig(siteType, appGroupId, callback, 10000, true);
    }

    /**
     * Async variant sending the identical request.
     */
    public boolean async_getMenuConfig(int siteType, long appGroupId, GetMenuConfigCallback callback, int timeout, boolean reliable) {
        return asyncCall("AppPortalService", "getMenuConfig", __packGetMenuConfig(siteType, appGroupId), callback, timeout, reliable);
    }

}
