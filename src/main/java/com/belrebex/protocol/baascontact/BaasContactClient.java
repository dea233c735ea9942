/*
 * Client stubs for a remote contact service with three operations: a display-field map, the
 * organisation lines for a user, and a page of connected organisation lines. Each operation has a
 * static __pack helper that builds an exactly sized request buffer and a static __unpack helper
 * that turns a ResponseNode into a status code plus filled output objects. A synchronous pair of
 * methods calls invoke and decodes the reply, and an asynchronous pair hands the same buffer and a
 * callback to asyncCall. A shared, lazily created instance is available through get().
 */
package com.belrebex.protocol.baascontact;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class BaasContactClient extends AaceCaller {

    /**
     * Double-checked locking over a volatile field, so concurrent first calls create a single
     * shared client.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile BaasContactClient uniqInstance = null;

    public static BaasContactClient get() {
        if(uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new BaasContactClient();
        uniqLock_.unlock();
        return uniqInstance;
    }


    public BaasContactClient() {
    }

    public static byte[] __packGetMapDisplayField(){
        PackData outpack = new PackData();
        /* 计算参数所占用的总buff长度 */
        int totalsize = 1;

        // The request has no parameters, so the whole buffer is the one count byte, set to 0
        // below.
        byte[] spbuff = new byte[totalsize];
        /* 设置数据重新绑定到内存buffer */
        outpack.resetOutBuff(spbuff);

        /* 插入参数的个数 */
        outpack.packByte((byte)0);
        return spbuff;
    }

    public static int __unpackGetMapDisplayField(ResponseNode respdata, TreeMap<String,String> mapDisplayField) {
        /* 判断通信状态 */
        if(respdata.getRetcode() != 0) {
            // A nonzero transport status takes precedence over any payload and is returned without
            // decoding.
            return respdata.getRetcode();
        }

        PackData inpack = new PackData();
        inpack.resetInBuff(respdata.getRspdata());

        int retvalue = 0;
        int nuseddlen = 0;
        try {
            retvalue = inpack.unpackInt();
        } catch (PackException e) {
            // Without a readable leading result int there is nothing to report, so -90006 is
            // returned.
            return -90006;
        }

        try {
            /* 判断有多少个返回参数，不够返回-90006 */
            if(inpack.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
            if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)5)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            /* 获取打包的map kv个数 */
            nuseddlen = inpack.unpackInt();
            // The map count is bounded to 0..10485760; a negative or larger value is treated as a
            // length error and mapped to the fallback code.
            if(nuseddlen > 10485760 || nuseddlen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
            /* 获取map每个kv */
            for(int i = 0;i < nuseddlen; i++) {
                // Pairs are read as a bare key string followed by a value string, with no
                // per-entry type byte. A repeated key overwrites the earlier value in the TreeMap,
                // and pairs already put remain if a later read fails.
                String key = inpack.unpackString();
                String value = inpack.unpackString();
                mapDisplayField.put(key, value);
            }
        } catch(PackException e) {
            /* unpack数据失败，如果retvalue等于0，则返回-90006 */
            return (retvalue!=0?retvalue:-90006);
        }
        // On success the server's result int is returned, which is not required to be zero.
        return retvalue;
    }
    /**
     * BaasContact通讯录属性展示(同步等待回应包)
     */
    public int getMapDisplayField(TreeMap<String,String> mapDisplayField) {
        // This operation defaults to a 5000 ms timeout, half the 10000 ms used by the other
        // operations here.
        return getMapDisplayField(mapDisplayField, 5000, true);
    }
    /**
     * BaasContact通讯录属性展示(同步)
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public int getMapDisplayField(TreeMap<String,String> mapDisplayField, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packGetMapDisplayField();

        /* 远程调用 */
        ResponseNode respdata = invoke("BaasContact", "getMapDisplayField", buff, timeout, needback);
        // Decoding fills mapDisplayField in place; entries it already held are kept unless a
        // received key replaces them.
        return __unpackGetMapDisplayField(respdata, mapDisplayField);
    }
    /**
     * BaasContact通讯录属性展示(异步)
     * @Param callback 回调接口
     */
    public boolean async_getMapDisplayField(GetMapDisplayFieldCallback callback) {
        // Same 5000 ms default as the synchronous form. The boolean is whatever asyncCall reports,
        // and no response is decoded in this method.
        return async_getMapDisplayField(callback, 5000, true);
    }
    /**
     * BaasContact通讯录属性展示(异步)
     * @Param callback 回调接口
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public boolean async_getMapDisplayField(GetMapDisplayFieldCallback callback, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packGetMapDisplayField();

        /* 远程调用 */
        return asyncCall("BaasContact", "getMapDisplayField", buff, callback, timeout, needback);
    }
	/**
	 * Two parameters, in order: strUid as type 3, then type as type 2. totalsize starts at 3 for
	 * the count byte and the two type bytes, then adds the sizes PackData reports for each value.
	 */
	public static byte[] __packGetLinesByUid(String strUid,int type){
        PackData outpack = new PackData();
        /* 参数的数量 */
        int paramNum = 2;
        /* 计算参数所占用的总buff长度 */
        int totalsize = 3;
        totalsize += PackData.getSize(strUid);
        totalsize += PackData.getSize(type);

        // The buffer length equals totalsize, so the writes below must match those sizes byte for
        // byte.
        byte[] spbuff = new byte[totalsize];
        /* 设置数据重新绑定到内存buffer */
        outpack.resetOutBuff(spbuff);

        /* 插入参数的个数 */
        outpack.packByte((byte)paramNum);
        /* 插入String类型 */
        outpack.packByte((byte)3);
        /* add String strUid to outpack_ */
        outpack.packString(strUid);
        /* 插入int类型 */
        outpack.packByte((byte)2);
        /* add int type to outpack_ */
        outpack.packInt(type);

        return spbuff;
    }

    public static int __unpackGetLinesByUid(ResponseNode respdata, ArrayList<BaasOrgLineRspDto> vecLines) {
        /* 判断通信状态 */
        if(respdata.getRetcode() != 0) {
            return respdata.getRetcode();
        }

        PackData inpack = new PackData();
        inpack.resetInBuff(respdata.getRspdata());

        int retvalue = 0;
        int nuseddlen = 0;
        try {
            retvalue = inpack.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            /* 判断有多少个返回参数，不够返回-90006 */
            if(inpack.unpackByte() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
            /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
            if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            /* 获取打包的List元素个数 */
            nuseddlen = inpack.unpackInt();
            if(nuseddlen > 10485760 || nuseddlen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");

            /* 获取每个List元素 */
            vecLines.ensureCapacity(nuseddlen);
            // Each BaasOrgLineRspDto reads its own fields from the shared inpack in turn, so the
            // stream position after one element is the start of the next. Entries decoded before a
            // failure stay in vecLines.
            for(int i = 0;i < nuseddlen; i++) {
                BaasOrgLineRspDto var = new BaasOrgLineRspDto();
                var.unpackData(inpack);
                vecLines.add(var);
            }
        } catch(PackException e) {
            /* unpack数据失败，如果retvalue等于0，则返回-90006 */
            return (retvalue!=0?retvalue:-90006);
        }
        return retvalue;
    }
    /**
     * BaasContact拉取与人有关系组织架构(同步等待回应包)
     */
    public int getLinesByUid(String strUid,int type, ArrayList<BaasOrgLineRspDto> vecLines) {
        // Defaults: 10000 ms timeout, and wait for the reply.
        return getLinesByUid(strUid, type, vecLines, 10000, true);
    }
    /**
     * BaasContact拉取与人有关系组织架构(同步)
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public int getLinesByUid(String strUid,int type, ArrayList<BaasOrgLineRspDto> vecLines, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packGetLinesByUid(strUid,type);

        /* 远程调用 */
        ResponseNode respdata = invoke("BaasContact", "getLinesByUid", buff, timeout, needback);
        // vecLines is appended to, not cleared, so reusing a list across calls accumulates lines.
        return __unpackGetLinesByUid(respdata, vecLines);
    }
    /**
     * BaasContact拉取与人有关系组织架构(异步)
     * @Param callback 回调接口
     */
    public boolean async_getLinesByUid(String strUid,int type, GetLinesByUidCallback callback) {
        // Async form with the same 10000 ms default; the request bytes come from the same packer
        // as the synchronous call.
        return async_getLinesByUid(strUid, type, callback, 10000, true);
    }
    /**
     * BaasContact拉取与人有关系组织架构(异步)
     * @Param callback 回调接口
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public boolean async_getLinesByUid(String strUid,int type, GetLinesByUidCallback callback, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packGetLinesByUid(strUid,type);

        /* 远程调用 */
        return asyncCall("BaasContact", "getLinesByUid", buff, callback, timeout, needback);
    }
	/**
	 * Three parameters, so four fixed bytes: the count byte plus a type byte for each. Strings use
	 * type 3 and the int type uses type 2.
	 */
	public static byte[] __packGetConnectOrgLines(String strUid,String strOrgId,int type){
        PackData outpack = new PackData();
        /* 参数的数量 */
        int paramNum = 3;
        /* 计算参数所占用的总buff长度 */
        int totalsize = 4;
        totalsize += PackData.getSize(strUid);
        totalsize += PackData.getSize(strOrgId);
        totalsize += PackData.getSize(type);

        byte[] spbuff = new byte[totalsize];
        /* 设置数据重新绑定到内存buffer */
        outpack.resetOutBuff(spbuff);

        /* 插入参数的个数 */
        outpack.packByte((byte)paramNum);
        /* 插入String类型 */
        outpack.packByte((byte)3);
        /* add String strUid to outpack_ */
        outpack.packString(strUid);
        /* 插入String类型 */
        outpack.packByte((byte)3);
        /* add String strOrgId to outpack_ */
        outpack.packString(strOrgId);
        /* 插入int类型 */
        outpack.packByte((byte)2);
        /* add int type to outpack_ */
        outpack.packInt(type);

        return spbuff;
    }

    public static int __unpackGetConnectOrgLines(ResponseNode respdata, MutableBoolean isEnd, ArrayList<BaasOrgLineRspDto> vecLines, MutableString strNextId) {
        /* 判断通信状态 */
        if(respdata.getRetcode() != 0) {
            return respdata.getRetcode();
        }

        PackData inpack = new PackData();
        inpack.resetInBuff(respdata.getRspdata());

        int retvalue = 0;
        int nuseddlen = 0;
        try {
            retvalue = inpack.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        // The response must carry at least three fields, read strictly in order: isEnd as type 1,
        // the line list as type 4, then strNextId as type 3. Outputs are set as each field is
        // read, so a failure on a later field leaves isEnd and any decoded lines already filled,
        // while strNextId keeps its prior value.
        try {
            /* 判断有多少个返回参数，不够返回-90006 */
            if(inpack.unpackByte() < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
            /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
            if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            /* get boolean isEnd from inpack */
            isEnd.set(inpack.unpackBool());
            /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
            if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            /* 获取打包的List元素个数 */
            nuseddlen = inpack.unpackInt();
            // As in the other list decoders, counts above 10485760 or below zero raise a length
            // error before any capacity is reserved.
            if(nuseddlen > 10485760 || nuseddlen < 0) throw new PackException(3, "PACK_LENGTH_ERROR");

            /* 获取每个List元素 */
            vecLines.ensureCapacity(nuseddlen);
            for(int i = 0;i < nuseddlen; i++) {
                BaasOrgLineRspDto var = new BaasOrgLineRspDto();
                var.unpackData(inpack);
                vecLines.add(var);
            }
            /* 2、判断数据类型是否匹配，不匹配返回PACK_TYPEMATCH_ERROR  */
            if(!PackData.matchType(inpack.unpackFieldType().baseType_, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            /* get String strNextId from inpack */
            strNextId.set(inpack.unpackString());
        } catch(PackException e) {
            /* unpack数据失败，如果retvalue等于0，则返回-90006 */
            return (retvalue!=0?retvalue:-90006);
        }
        // Reaching here means every field was decoded; the value is the server's result int.
        return retvalue;
    }
    /**
     * BaasContact获取当前组织下的各个相关组织(同步等待回应包)
     */
    public int getConnectOrgLines(String strUid,String strOrgId,int type, MutableBoolean isEnd, ArrayList<BaasOrgLineRspDto> vecLines, MutableString strNextId) {
        // Defaults: 10000 ms timeout, and wait for the reply; the three outputs are filled by
        // __unpackGetConnectOrgLines.
        return getConnectOrgLines(strUid, strOrgId, type, isEnd, vecLines, strNextId, 10000, true);
    }
    /**
     * BaasContact获取当前组织下的各个相关组织(同步)
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public int getConnectOrgLines(String strUid,String strOrgId,int type, MutableBoolean isEnd, ArrayList<BaasOrgLineRspDto> vecLines, MutableString strNextId, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packGetConnectOrgLines(strUid,strOrgId,type);

        /* 远程调用 */
        ResponseNode respdata = invoke("BaasContact", "getConnectOrgLines", buff, timeout, needback);
        return __unpackGetConnectOrgLines(respdata, isEnd, vecLines, strNextId);
    }
    /**
     * BaasContact获取当前组织下的各个相关组织(异步)
     * @Param callback 回调接口
     */
    public boolean async_getConnectOrgLines(String strUid,String strOrgId,int type, GetConnectOrgLinesCallback callback) {
        // Same 10000 ms default; the async form takes no output holders, only the callback passed
        // on to asyncCall.
        return async_getConnectOrgLines(strUid, strOrgId, type, callback, 10000, true);
    }
    /**
     * BaasContact获取当前组织下的各个相关组织(异步)
     * @Param callback 回调接口
     * @Param timeout 调用方愿等待的超时时间毫秒
     * @Param needback 是否等待回应包
     */
    public boolean async_getConnectOrgLines(String strUid,String strOrgId,int type, GetConnectOrgLinesCallback callback, int timeout, boolean needback) {
        /* 打包数据 */
        byte[] buff = __packGetConnectOrgLines(strUid,strOrgId,type);

        /* 远程调用 */
        return asyncCall("BaasContact", "getConnectOrgLines", buff, callback, timeout, needback);
    }
}
