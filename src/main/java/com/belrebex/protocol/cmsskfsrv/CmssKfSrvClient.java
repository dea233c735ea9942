/*
 * Client for the CmssKfSrv service's getKfUrl call, which sends a kfType string and receives a
 * single string result. __packGetKfUrl builds the request and __unpackGetKfUrl fills a
 * MutableString from the reply. Both the blocking path through invoke and the asynchronous path
 * through asyncCall and GetKfUrlCallback use these two methods. get() returns one shared instance,
 * and the short overloads use a 10000 ms timeout with wifiFirst true.
 */
package com.belrebex.protocol.cmsskfsrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.concurrent.locks.ReentrantLock;

public class CmssKfSrvClient extends AaceCaller {

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile CmssKfSrvClient uniqInstance = null;

    /**
     * The volatile field lets the first check avoid the lock after creation; the recheck under the
     * lock keeps racing callers from creating a second client.
     */
    public static CmssKfSrvClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new CmssKfSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packGetKfUrl(String kfType) {
        PackData pack_ = new PackData();
        // Two bytes for the field count and the string's tag, plus the encoded length of the
        // string.
        byte[] reqdata_ = new byte[2 + PackData.getSize(kfType)];
        pack_.resetOutBuff(reqdata_);
        pack_.packByte((byte) 1);
        pack_.packByte((byte) 3);
        pack_.packString(kfType);
        return reqdata_;
    }

    /**
     * result_ is set only when the transport code is zero, the reply has at least one result field
     * and that field's tag matches 3. On a decode failure the service's nonzero code is still
     * returned, and -90006 is returned only when that code is zero or unreadable.
     */
    public static int __unpackGetKfUrl(ResponseNode input, MutableString result_) {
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
            } else if (!PackData.matchType(pack_.unpackFieldType().baseType_, (byte) 3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            result_.set(pack_.unpackString());
        } catch (PackException ex) {
            if (retcode != 0) {
                return retcode;
            }
            return -90006;
        }
        return retcode;
    }

    public int getKfUrl(String kfType, MutableString result_) {
        return getKfUrl(kfType, result_, 10000, true);
    }

    public int getKfUrl(String kfType, MutableString result_, int timeoutMilliseconds, boolean wifiFirst) {
        ResponseNode resp = this.invoke("CmssKfSrv", "getKfUrl", __packGetKfUrl(kfType), timeoutMilliseconds, wifiFirst);
        return __unpackGetKfUrl(resp, result_);
    }

    public boolean async_getKfUrl(String kfType, GetKfUrlCallback cbobj) {
        return async_getKfUrl(kfType, cbobj, 10000, true);
    }

    public boolean async_getKfUrl(String kfType, GetKfUrlCallback cbobj, int timeoutMilliseconds, boolean wifiFirst) {
        return this.asyncCall("CmssKfSrv", "getKfUrl", __packGetKfUrl(kfType), cbobj, timeoutMilliseconds, wifiFirst);
    }

}
