/*
 * Client for five remote calls on the app center service: modifyNormalApps, revertNormalApps,
 * previewApp, getAppsByIdList and getAllGroupApps. Each public method packs its arguments with a
 * static __pack method into a byte array sized in advance. It sends the array through the
 * inherited invoke under the service name, then hands the ResponseNode to the matching static
 * __unpack method, which returns the result code and fills any output arguments. The short
 * overloads fix the timeout at 10000 and signin at true, and one shared instance is created
 * lazily.
 */
package com.belrebex.protocol.baasappclient;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * BaasAppClientClient:应用中心的代理类
 * interface BaasAppClient
 */
public class BaasAppClientClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasAppClientClient uniqInstance = null;

    /**
     * Double-checked locking: the volatile read lets callers skip the lock once the instance
     * exists. The second check under the lock prevents a duplicate when two threads both pass the
     * first check.
     */
    public static BaasAppClientClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance == null) {
            uniqInstance = new BaasAppClientClient();
        }
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packModifyNormalApps(long orgId, ArrayList<Long> appList) {
        PackData data = new PackData();
        // The 4 counts the four single-byte packByte calls below; the value sizes are added next.
        int len = 4;
        len += PackData.getSize(orgId);
        // A null list costs one byte, because it is sent as a single 0 byte in place of the count
        // and elements.
        if (appList == null) {
            len += 1;
        } else {
            // Otherwise the count and every element add their own encoded size, e.g. a two-id list
            // adds getSize(2) plus the size of each id.
            len += PackData.getSize(appList.size());
            for (int i1 = 0; i1 < appList.size(); i1++) {
                len += PackData.getSize(appList.get(i1));
            }
        }
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(orgId);
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (appList == null) {
            // For null, only the byte 0 is written where the count would go, matching the one byte
            // reserved in the sum above.
            data.packByte((byte) 0);
        } else {
            data.packInt(appList.size());
            for (int i2 = 0; i2 < appList.size(); i2++) {
                data.packLong(appList.get(i2));
            }
        }
        return pack;
    }

    public static int __unpackModifyNormalApps(ResponseNode rsp) {
        // Only a return code comes back. A nonzero transport code is returned unchanged.
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            // The first int of the body is the service code and becomes the result. A body that
            // cannot be read gives -90006.
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    public int modifyNormalApps(long orgId, ArrayList<Long> appList) {
        return modifyNormalApps(orgId, appList, 10000, true);
    }

    public int modifyNormalApps(long orgId, ArrayList<Long> appList, int timeout, boolean signin) {
        byte[] reqdata = __packModifyNormalApps(orgId, appList);
        ResponseNode rsp = invoke("BaasAppClient", "modifyNormalApps", reqdata, timeout, signin);
        return __unpackModifyNormalApps(rsp);
    }

    public static byte[] __packRevertNormalApps(long orgId) {
        PackData data = new PackData();
        // The 2 counts the field-count byte and the type byte before orgId.
        int len = 2;
        len += PackData.getSize(orgId);
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 1);
        data.packByte((byte) 2);
        data.packLong(orgId);
        return pack;
    }

    public static int __unpackRevertNormalApps(ResponseNode rsp) {
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    public int revertNormalApps(long orgId) {
        return revertNormalApps(orgId, 10000, true);
    }

    public int revertNormalApps(long orgId, int timeout, boolean signin) {
        byte[] reqdata = __packRevertNormalApps(orgId);
        ResponseNode rsp = invoke("BaasAppClient", "revertNormalApps", reqdata, timeout, signin);
        return __unpackRevertNormalApps(rsp);
    }

    public static byte[] __packPreviewApp(long orgId, long appId) {
        PackData data = new PackData();
        // The 3 counts the field-count byte and one type byte for each of the two longs.
        int len = 3;
        len += PackData.getSize(orgId);
        len += PackData.getSize(appId);
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(orgId);
        data.packByte((byte) 2);
        data.packLong(appId);
        return pack;
    }

    public static int __unpackPreviewApp(ResponseNode rsp, BaasAppDetail app) {
        // A nonzero transport code returns before app is touched.
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        // The body is parsed even when the service code is nonzero, so a reply with a code but no
        // detail still returns that code. A parse failure becomes -90006 only when the code is 0.
        try {
            int fields = data.unpackByte();
            if (fields < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // app:BaasAppDetail
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // app is filled in place by its own unpackData once its type byte matches, so the
            // caller must pass a non-null object.
            app.unpackData(data);
        } catch (PackException e) {
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    public int previewApp(long orgId, long appId, BaasAppDetail app) {
        return previewApp(orgId, appId, app, 10000, true);
    }

    public int previewApp(long orgId, long appId, BaasAppDetail app, int timeout, boolean signin) {
        // The result is the transport code, the service code or -90006, chosen as in
        // __unpackPreviewApp.
        byte[] reqdata = __packPreviewApp(orgId, appId);
        ResponseNode rsp = invoke("BaasAppClient", "previewApp", reqdata, timeout, signin);
        return __unpackPreviewApp(rsp, app);
    }

    public static byte[] __packGetAppsByIdList(long orgId, ArrayList<Long> appIds) {
        PackData data = new PackData();
        // Same layout and sizing as __packModifyNormalApps: orgId, then a list of longs, with null
        // sent as a single 0 byte.
        int len = 4;
        len += PackData.getSize(orgId);
        if (appIds == null) {
            len += 1;
        } else {
            len += PackData.getSize(appIds.size());
            for (int i1 = 0; i1 < appIds.size(); i1++) {
                len += PackData.getSize(appIds.get(i1));
            }
        }
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 2);
        data.packByte((byte) 2);
        data.packLong(orgId);
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (appIds == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(appIds.size());
            for (int i2 = 0; i2 < appIds.size(); i2++) {
                data.packLong(appIds.get(i2));
            }
        }
        return pack;
    }

    public static int __unpackGetAppsByIdList(ResponseNode rsp, ArrayList<BaasAppDetail> apps) {
        // A nonzero transport code returns at once, and apps is not modified.
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            int fields = data.unpackByte();
            if (fields < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // apps:ArrayList<BaasAppDetail>
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count3 = data.unpackInt();
            // Counts below 0 or above 10485760 are rejected as a length error before the loop.
            if (count3 > 1024 * 1024 * 10 || count3 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Parsed items are collected locally and appended to apps only when the whole list
            // succeeds, so a failure leaves apps as it was. Previous contents of apps are kept.
            ArrayList<BaasAppDetail> list4 = new ArrayList<BaasAppDetail>();
            for (int i5 = 0; i5 < count3; i5++) {
                BaasAppDetail item6 = new BaasAppDetail();
                item6.unpackData(data);
                list4.add(item6);
            }
            apps.addAll(list4);
        } catch (PackException e) {
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    /**
     * appIds may be null, which is packed as the single 0 byte. Results are appended to apps.
     */
    public int getAppsByIdList(long orgId, ArrayList<Long> appIds, ArrayList<BaasAppDetail> apps) {
        return getAppsByIdList(orgId, appIds, apps, 10000, true);
    }

    public int getAppsByIdList(long orgId, ArrayList<Long> appIds, ArrayList<BaasAppDetail> apps, int timeout, boolean signin) {
        byte[] reqdata = __packGetAppsByIdList(orgId, appIds);
        ResponseNode rsp = invoke("BaasAppClient", "getAppsByIdList", reqdata, timeout, signin);
        return __unpackGetAppsByIdList(rsp, apps);
    }

    public static byte[] __packGetAllGroupApps(long orgId) {
        PackData data = new PackData();
        // The 2 covers the field-count byte and the type byte before orgId.
        int len = 2;
        len += PackData.getSize(orgId);
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 1);
        data.packByte((byte) 2);
        data.packLong(orgId);
        return pack;
    }

    public static int __unpackGetAllGroupApps(ResponseNode rsp, ArrayList<BaasGroupApp> groups, ArrayList<BaasAppDetail> apps) {
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            // Both lists are required, so fewer than two fields is a length error.
            int fields = data.unpackByte();
            if (fields < 2) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // groups:ArrayList<BaasGroupApp>
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count1 = data.unpackInt();
            if (count1 > 1024 * 1024 * 10 || count1 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            ArrayList<BaasGroupApp> list2 = new ArrayList<BaasGroupApp>();
            for (int i3 = 0; i3 < count1; i3++) {
                BaasGroupApp item4 = new BaasGroupApp();
                item4.unpackData(data);
                list2.add(item4);
            }
            // groups is appended before apps is parsed. If the apps list fails, the call returns
            // an error with groups already extended.
            groups.addAll(list2);
            // apps:ArrayList<BaasAppDetail>
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int count5 = data.unpackInt();
            // Same bounds check as for groups: 0 to 10485760 items.
            if (count5 > 1024 * 1024 * 10 || count5 < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            ArrayList<BaasAppDetail> list6 = new ArrayList<BaasAppDetail>();
            for (int i7 = 0; i7 < count5; i7++) {
                BaasAppDetail item8 = new BaasAppDetail();
                item8.unpackData(data);
                list6.add(item8);
            }
            apps.addAll(list6);
        } catch (PackException e) {
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    /**
     * Default overload with a timeout of 10000 and signin set to true.
     */
    public int getAllGroupApps(long orgId, ArrayList<BaasGroupApp> groups, ArrayList<BaasAppDetail> apps) {
        return getAllGroupApps(orgId, groups, apps, 10000, true);
    }

    public int getAllGroupApps(long orgId, ArrayList<BaasGroupApp> groups, ArrayList<BaasAppDetail> apps, int timeout, boolean signin) {
        byte[] reqdata = __packGetAllGroupApps(orgId);
        ResponseNode rsp = invoke("BaasAppClient", "getAllGroupApps", reqdata, timeout, signin);
        return __unpackGetAllGroupApps(rsp, groups, apps);
    }
}
