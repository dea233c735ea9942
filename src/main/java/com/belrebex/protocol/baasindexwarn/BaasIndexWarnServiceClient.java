/*
 * Calls the remote "BaasIndexWarnService" method "getWarnCount" through the inherited AaceCaller
 * transport. It can block on invoke or go through asyncCall with a callback. Both paths build the
 * request bytes with __packGetWarnCount. The blocking path decodes the reply with
 * __unpackGetWarnCount, and GetWarnCountCallback decodes with the same method, so both report the
 * same result codes. Callers share one instance obtained from get().
 */
package com.belrebex.protocol.baasindexwarn;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

/**
 * aace客户端。
 */
public class BaasIndexWarnServiceClient extends AaceCaller
{

    /**
     * The lock and the volatile field back the double-checked creation in get(). Because the field
     * is volatile, a thread that skips the lock still sees a fully built client.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasIndexWarnServiceClient uniqInstance = null;

    /**
     * 获取单例实例。
     */
    public static BaasIndexWarnServiceClient get(){
        // Fast path: once the instance exists, no lock is taken.
        if (uniqInstance != null) {
            
            return uniqInstance;
            
        }
        
        uniqLock_.lock();
        // Checked again under the lock because another thread may have created the instance while
        // this one waited; without this check two clients could be built.
        if (uniqInstance != null) {
            
            uniqLock_.unlock();
            return uniqInstance;
            
        }
        
        uniqInstance = new BaasIndexWarnServiceClient();
        uniqLock_.unlock();
        
        return uniqInstance;
        
    }

    /**
     * getWarnCount请求包装
     * @param lgId
     * @param userId
     * @return
     * 请求数据。
     */
    public static byte[] __packGetWarnCount(long lgId, long userId){
        
        PackData packer = new PackData();
        // The buffer holds 1 field-count byte, 1 type tag per field (2 here) and the encoded sizes
        // of the two longs, so the packer fills it exactly.
        byte [] reqdata = new byte[3 + PackData.getSize(lgId) + PackData.getSize(userId)];
        packer.resetOutBuff(reqdata);
        
        // Writes field count 2, then each field as a type tag followed by its value, in the order
        // lgId then userId.
        packer.packByte((byte)2);
        packer.packByte((byte)2); packer.packLong(lgId);
        packer.packByte((byte)2); packer.packLong(userId);
        
        return reqdata;
    }

    /**
     * A transport failure code is returned unchanged. Otherwise the method reads the server's int
     * code, then the payload into result. A reply too short to hold the code gives -90006. If the
     * payload fails to parse, the server code is kept unless it is 0. For example, code 5 with no
     * body returns 5, while code 0 with a corrupt body returns -90006.
     */
    public static int __unpackGetWarnCount(ResponseNode node, MutableInteger result){
        
        if (node.getRetcode() != 0) {
            
            return node.getRetcode();
            
        }
        
        PackData packer = new PackData();
        byte [] rspdata = node.getRspdata();
        
        packer.resetInBuff(rspdata);
        int retcode = -90006;
        try {
            
            retcode = packer.unpackInt();
            
        } catch (PackException ex) {
            
            return -90006;
            
        }
        
        try {
            
            byte fcnt = packer.unpackByte();
            if (fcnt < 1) {
                
                throw new PackException(3, "PACK_LENGTH_ERROR");
                
            }
            
            if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte)6)) {
                
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                
            }
            
            // When result is null, the count is decoded into a throwaway object, so the reply is
            // still parsed but the caller gets no count.
            result = (result == null ? new MutableInteger() : result);
            result.unpackData(packer);
            
        } catch (PackException ex) {
            
            return (retcode != 0 ? retcode : -90006);
            
        }
        
        return retcode;
        
    }

    /**
     * 获取预警数量
     * @param lgId
     * @param userId
     * @param result
     * @return
     * 同步请求。
     * 参数:lgId, userId。
     * 返回:BaasIndexWarnServiceClient.__unpackGetWarnCount。
     * 参数result用于接收返回值。
     */
    public int getWarnCount(long lgId, long userId, MutableInteger result){
        
        return getWarnCount(lgId, userId, result, 10000, true);
        
    }

    /**
     * Packs the request, waits for the reply and decodes it into result. The three-argument
     * overload passes timeout 10000 and resend true.
     */
    public int getWarnCount(long lgId, long userId, MutableInteger result, int timeout, boolean resend){
        
        ResponseNode node = invoke("BaasIndexWarnService", "getWarnCount", __packGetWarnCount(lgId, userId), timeout, resend);
        
        return __unpackGetWarnCount(node, result);
    }

    /**
     * 获取预警数量
     * @param lgId
     * @param userId
     * @param cb
     * @return
     * 异步请求。
     */
    public boolean async_getWarnCount(long lgId, long userId, GetWarnCountCallback cb){
        
        return async_getWarnCount(lgId, userId, cb, 10000, true);
        
    }

    /**
     * Returns asyncCall's boolean unchanged. The reply is decoded later by cb's __process.
     */
    public boolean async_getWarnCount(long lgId, long userId, GetWarnCountCallback cb, int timeout, boolean resend){
        
        return asyncCall("BaasIndexWarnService", "getWarnCount", __packGetWarnCount(lgId, userId), cb, timeout, resend);
        
    }


};
