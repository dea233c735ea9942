/*
 * Client stubs for a remote configuration service. Each operation packs its arguments into an
 * exactly sized byte array, sends it through the inherited invoke call under a service and method
 * name, and decodes the response into output objects supplied by the caller. get fetches
 * BaasConfig entries for a list of keys, and watermark sends a long and receives a string. The
 * __pack and __unpack helpers are static and can be used without an instance.
 */
package com.belrebex.protocol.baasconfig;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class BaasConfigClient extends AaceCaller {

    /**
     * The lock and volatile field implement double-checked lazy creation of one shared client;
     * volatile makes a fully built instance visible to threads that skip the lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasConfigClient uniqInstance = null;

    public static BaasConfigClient get() {
        if(uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new BaasConfigClient();
        uniqLock_.unlock();
        return uniqInstance;
    }


    public BaasConfigClient() {
    }

    public static byte[] __packGet(ArrayList<String> arKey){
        PackData outpack = new PackData();
        /* 参数的数量 */
        int paramNum = 1;
        /* 计算参数所占用的总buff长度 */
        int totalsize = 3;
        // Three fixed bytes cover the parameter count, the list type and the element type. A null
        // list adds one byte for the single zero written in place of a size; otherwise the size
        // int and each key string are added.
        if (arKey == null) {
            totalsize += 1;
        } else {
            totalsize += PackData.getSize(arKey.size());
            for (int i = 0; i < arKey.size(); i++) {
                totalsize += PackData.getSize(arKey.get(i));
            }
        }

        // The buffer is allocated at exactly the computed size, so every write below must be
        // counted above.
        byte[] spbuff = new byte[totalsize];
        /* 设置数据重新绑定到内存buffer */
        outpack.resetOutBuff(spbuff);

        /* 插入参数的个数 */
        outpack.packByte((byte)paramNum);
        /* 插入ArrayList类型 */
        outpack.packByte((byte)4);
        /* 插入List元素类型 */
        outpack.packByte((byte)3);
        if (arKey == null){
            outpack.packByte((byte)0);
        } else {
            /* 写ArrayList的大小*/
            outpack.packInt(arKey.size());
            /* 写入每一个List元素 */
            for (int i = 0; i < arKey.size();i++){
                outpack.packString(arKey.get(i));
            }
        }
        return spbuff;
    }

    public static int __unpackGet(ResponseNode respdata, ArrayList<BaasConfig> arVal) {
        /* 判断通信状态 */
        if(respdata.getRetcode() != 0) {
            // A nonzero transport code is returned as is, before any decoding.
            return respdata.getRetcode();
        }

        PackData inpack = new PackData();
        inpack.resetInBuff(respdata.getRspdata());

        int retvalue = 0;
        int nuseddlen = 0;
        try {
            retvalue = inpack.unpackInt();
        } catch (PackException e) {
            // The leading int is the server's own result code; if even that cannot be read, the
            // call reports -90006.
            return -90006;
        }

        try {
            /* 判断有多少个返回参数，不够返回-90006 */
            if(inpack.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
            if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            /* 获取打包的List元素个数 */
            nuseddlen = inpack.unpackInt();
            // Counts outside 0 to 10485760 are rejected before ensureCapacity, so a corrupt length
            // cannot trigger a huge allocation.
            if(nuseddlen > 10485760 || nuseddlen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");

            /* 获取每个List元素 */
            arVal.ensureCapacity(nuseddlen);
            for(int i = 0;i < nuseddlen; i++) {
                BaasConfig var = new BaasConfig();
                var.unpackData(inpack);
                // Entries are appended to arVal, so entries decoded before a later failure stay in
                // the list even though an error code is returned.
                arVal.add(var);
            }
        } catch(PackException e) {
            /* unpack数据失败，如果retvalue等于0，则返回-90006 */
            return (retvalue!=0?retvalue:-90006);
        }
        // On success the server's result code is returned, which may itself be nonzero.
        return retvalue;
    }
    /**
     * BaasConfig获取配置(同步等待回应包)
     */
    public int get(ArrayList<String> arKey, ArrayList<BaasConfig> arVal) {
        // Defaults to a 10000 ms timeout and waits for the reply.
        return get(arKey, arVal, 10000, true);
    }
    /**
     * BaasConfig获取配置(同步)
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public int get(ArrayList<String> arKey, ArrayList<BaasConfig> arVal, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packGet(arKey);

        /* 远程调用 */
        ResponseNode respdata = invoke("BaasConfig", "get", buff, timeout, needback);
        return __unpackGet(respdata, arVal);
    }

	/**
	 * Two fixed bytes, the parameter count and a type byte, with type code 2 used here for the
	 * long value.
	 */
	public static byte[] __packWatermark(long tmWaterMark){
        PackData outpack = new PackData();
        /* 参数的数量 */
        int paramNum = 1;
        /* 计算参数所占用的总buff长度 */
        int totalsize = 2;
        totalsize += PackData.getSize(tmWaterMark);

        byte[] spbuff = new byte[totalsize];
        /* 设置数据重新绑定到内存buffer */
        outpack.resetOutBuff(spbuff);

        /* 插入参数的个数 */
        outpack.packByte((byte)paramNum);
        /* 插入long类型 */
        outpack.packByte((byte)2);
        /* add long tmWaterMark to outpack_ */
        outpack.packLong(tmWaterMark);

        return spbuff;
    }

    public static int __unpackWatermark(ResponseNode respdata, MutableString version) {
        /* 判断通信状态 */
        if(respdata.getRetcode() != 0) {
            return respdata.getRetcode();
        }

        PackData inpack = new PackData();
        inpack.resetInBuff(respdata.getRspdata());

        int retvalue = 0;
        try {
            retvalue = inpack.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        // Decoding mirrors __unpackGet but expects one string of type 3, stored into version only
        // if the type check passes; the same -90006 fallback applies.
        try {
            /* 判断有多少个返回参数，不够返回-90006 */
            if(inpack.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
            if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            /* get String version from inpack */
            version.set(inpack.unpackString());
        } catch(PackException e) {
            /* unpack数据失败，如果retvalue等于0，则返回-90006 */
            return (retvalue!=0?retvalue:-90006);
        }
        return retvalue;
    }
    /**
     * BaasConfig watermark(同步等待回应包)
     */
    public int watermark(long tmWaterMark, MutableString version) {
        // Same defaults as get: 10000 ms, and wait for the reply.
        return watermark(tmWaterMark, version, 10000, true);
    }
    /**
     * BaasConfig watermark(同步)
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public int watermark(long tmWaterMark, MutableString version, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packWatermark(tmWaterMark);

        /* 远程调用 */
        ResponseNode respdata = invoke("BaasConfig", "watermark", buff, timeout, needback);
        return __unpackWatermark(respdata, version);
    }
}
