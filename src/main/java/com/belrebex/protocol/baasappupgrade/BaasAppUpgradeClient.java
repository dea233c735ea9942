/*
 * Client for the remote checkVersion call. It packs an app id, a platform int and a version
 * string, sends them through the inherited invoke, and unpacks the reply's return code and a
 * single UpgradeVerDetail. A shared instance is created lazily under a lock.
 */
package com.belrebex.protocol.baasappupgrade;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * BaasAppUpgradeClient:版本升级检查的代理类
 * interface BaasAppUpgrade
 */
public class BaasAppUpgradeClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasAppUpgradeClient uniqInstance = null;

    /**
     * Double-checked locking on a volatile field: most calls return without locking, and the
     * recheck under the lock keeps creation to one instance.
     */
    public static BaasAppUpgradeClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance == null) {
            uniqInstance = new BaasAppUpgradeClient();
        }
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packCheckVersion(String appId, int platform, String version) {
        PackData data = new PackData();
        // The 4 counts the field-count byte and the three type bytes. The sizes of the two strings
        // and the int come from PackData.getSize.
        int len = 4;
        len += PackData.getSize(appId);
        len += PackData.getSize(platform);
        len += PackData.getSize(version);
        byte[] pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte) 3);
        data.packByte((byte) 3);
        data.packString(appId);
        data.packByte((byte) 2);
        data.packInt(platform);
        data.packByte((byte) 3);
        data.packString(version);
        return pack;
    }

    public static int __unpackCheckVersion(ResponseNode rsp, UpgradeVerDetail detail) {
        // A nonzero transport code returns at once, and detail is not filled.
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            // The first int of the body is the service code. If it cannot be read, the result is
            // -90006.
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        try {
            // Parsing continues even when the service code is nonzero. A failure then returns that
            // code, or -90006 when the code is 0.
            int fields = data.unpackByte();
            if (fields < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // detail:UpgradeVerDetail
            if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // detail is filled in place by its own unpackData, so the caller must pass a non-null
            // object.
            detail.unpackData(data);
        } catch (PackException e) {
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    public int checkVersion(String appId, int platform, String version, UpgradeVerDetail detail) {
        // Uses a timeout of 10000 and signin set to true.
        return checkVersion(appId, platform, version, detail, 10000, true);
    }

    public int checkVersion(String appId, int platform, String version, UpgradeVerDetail detail, int timeout, boolean signin) {
        byte[] reqdata = __packCheckVersion(appId, platform, version);
        ResponseNode rsp = invoke("BaasAppUpgrade", "checkVersion", reqdata, timeout, signin);
        return __unpackCheckVersion(rsp, detail);
    }
}
