/*
 * Client stub for the OpenApi service's checkJsapiSignature call, shared as one lazily created
 * instance. __packCheckJsapiSignature encodes the six arguments into a tagged byte body. The
 * inherited invoke or asyncCall sends it, and __unpackCheckJsapiSignature turns the reply into an
 * int. The synchronous path decodes the reply directly. The asynchronous path hands it to a
 * CheckJsapiSignatureCallback, which calls the same unpack method.
 */
package com.belrebex.protocol.openapi;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class OpenApiClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile OpenApiClient uniqInstance = null;

    // 获取单实例
    public static OpenApiClient get() {
        // Fast path without locking; the volatile field makes an instance published by another
        // thread visible here.
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Checked again under the lock because another thread may have created the instance while
        // this one waited.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new OpenApiClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    // pack statements
    public static byte[] __packCheckJsapiSignature(String eid, long uid, int agentId, long time, String ticket, String signature) {
        PackData __pack = new PackData();
        // The buffer is sized exactly: 7 bytes for the field-count byte plus six type tags, then
        // each value's encoded size.
        byte[] __body = new byte[7+__pack.getSize(eid)+__pack.getSize(uid)+__pack.getSize(agentId)+__pack.getSize(time)+__pack.getSize(ticket)+__pack.getSize(signature)];
        __pack.resetOutBuff(__body);
        // Field count, matching the six tagged values that follow; the tag before each value must
        // agree with how that value is packed.
        __pack.packByte((byte)6);
        __pack.packByte((byte)3);
        __pack.packString(eid);
        __pack.packByte((byte)2);
        __pack.packLong(uid);
        __pack.packByte((byte)2);
        __pack.packInt(agentId);
        __pack.packByte((byte)2);
        __pack.packLong(time);
        __pack.packByte((byte)3);
        __pack.packString(ticket);
        __pack.packByte((byte)3);
        __pack.packString(signature);
        return __body;
    }
    public static int __unpackCheckJsapiSignature(ResponseNode responseNode) {
        int retCode = responseNode.getRetcode();
        // A nonzero return code is passed through unchanged and the body is not read.
        if (retCode!=0) return retCode;
        PackData __pack = new PackData();
        __pack.resetInBuff(responseNode.getRspdata());
        try {
            return (int)__pack.unpackInt();
        } catch (PackException e){
            // An undecodable body is reported as -90006 instead of throwing.
            return -90006;
        }
    }


    public int checkJsapiSignature(String eid, long uid, int agentId, long time, String ticket, String signature) {
        // Defaults: timeout 10000 and reconnect enabled.
        return checkJsapiSignature(eid, uid, agentId, time, ticket, signature, 10000, true);
    }
    public int checkJsapiSignature(String eid, long uid, int agentId, long time, String ticket, String signature, int timeout, boolean reconnect) {
        byte[] __in = __packCheckJsapiSignature(eid, uid, agentId, time, ticket, signature);
        return __unpackCheckJsapiSignature(invoke("OpenApi", "checkJsapiSignature", __in, timeout, reconnect));
    }
    public boolean async_checkJsapiSignature(String eid, long uid, int agentId, long time, String ticket, String signature, CheckJsapiSignatureCallback callback) {
        return async_checkJsapiSignature(eid, uid, agentId, time, ticket, signature, callback, 10000, true);
    }
    public boolean async_checkJsapiSignature(String eid, long uid, int agentId, long time, String ticket, String signature, CheckJsapiSignatureCallback callback, int timeout, boolean reconnect) {
        byte[] __in = __packCheckJsapiSignature(eid, uid, agentId, time, ticket, signature);
        return asyncCall("OpenApi", "checkJsapiSignature", __in, callback, timeout, reconnect);
    }

}
