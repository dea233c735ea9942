/*
 * Client for the remote HotActivity service's getHotActivity call. __packGetHotActivity builds the
 * request bytes and __unpackGetHotActivity decodes the reply. The blocking getHotActivity runs
 * both around invoke. async_getHotActivity sends the packed bytes through asyncCall and leaves
 * decoding to GetHotActivityCallback, which calls the same unpack method. One shared instance
 * comes from get(), and the short overloads default to a 10000 ms timeout with wifiFirst true.
 */
package com.belrebex.protocol.cmmchotactive;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class HotActivityClient extends AaceCaller {

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile HotActivityClient uniqInstance = null;

    /**
     * Double-checked creation: the unlocked volatile read skips the lock once the instance exists,
     * and the second check under the lock stops two racing threads from each building one.
     */
    public static HotActivityClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new HotActivityClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packGetHotActivity(String tenantCode) {
        PackData pack_ = new PackData();
        // The size is one field-count byte, one tag byte and the encoded string, matching the
        // three pack calls below.
        byte[] reqdata_ = new byte[2 + PackData.getSize(tenantCode)];
        pack_.resetOutBuff(reqdata_);
        pack_.packByte((byte) 1);
        pack_.packByte((byte) 3);
        pack_.packString(tenantCode);
        return reqdata_;
    }

    /**
     * There are two status layers. A nonzero transport code from the ResponseNode is returned
     * untouched; otherwise the reply body's leading int is the service's code. The method returns
     * -90006 when that int cannot be read, or when the result field fails to decode while the
     * service code is zero.
     */
    public static int __unpackGetHotActivity(ResponseNode input, HotActivityResponse return_) {
        int retcode = input.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData pack_ = new PackData();
        pack_.resetInBuff(input.getRspdata());
        try {
            retcode = pack_.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            byte var_ret_ = pack_.unpackByte();
            if (var_ret_ < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            } else if (!PackData.matchType(pack_.unpackFieldType().baseType_, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (return_ == null) {
                return_ = new HotActivityResponse();
            }
            return_.unpackData(pack_);
        } catch (PackException ex) {
            if (retcode != 0) {
                return retcode;
            }
            return -90006;
        }
        return retcode;
    }

    public int getHotActivity(String tenantCode, HotActivityResponse return_) {
        return getHotActivity(tenantCode, return_, 10000, true);
    }

    public int getHotActivity(String tenantCode, HotActivityResponse return_, int timeoutMilliseconds, boolean wifiFirst) {
        ResponseNode resp = this.invoke("HotActivity", "getHotActivity", __packGetHotActivity(tenantCode), timeoutMilliseconds, wifiFirst);
        return __unpackGetHotActivity(resp, return_);
    }

    public boolean async_getHotActivity(String tenantCode, GetHotActivityCallback cbobj) {
        return async_getHotActivity(tenantCode, cbobj, 10000, true);
    }

    public boolean async_getHotActivity(String tenantCode, GetHotActivityCallback cbobj, int timeoutMilliseconds, boolean wifiFirst) {
        return this.asyncCall("HotActivity", "getHotActivity", __packGetHotActivity(tenantCode), cbobj, timeoutMilliseconds, wifiFirst);
    }

}
