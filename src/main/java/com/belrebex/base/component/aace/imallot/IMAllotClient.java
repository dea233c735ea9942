/*
 * Client proxy for the IMAllot getLoginServer and getLoginNet calls, shared as one instance from
 * get(). Each call packs its argument with a __pack method. The blocking form then goes through
 * invoke and is decoded at once by the matching __unpack method. The async form goes through
 * asyncCall with a callback whose __process runs the same __unpack later. The unpackers check the
 * transport retcode first, then read a service retcode and a field-count byte, then type-checked
 * fields, appending into the caller's containers.
 */
package com.belrebex.base.component.aace.imallot;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * IMAllotClient:同步调用和异步调用的代理类
 * interface IMAllot 
 **/
public class IMAllotClient extends AaceCaller {
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile IMAllotClient uniqInstance = null;

    /**
     * Double-checked lazy creation under a lock; the field is volatile.
     */
    public static IMAllotClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }

        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new IMAllotClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    public static byte[]__packGetLoginServer(String name) {
        PackData data = new PackData();
        // len starts at 2 for the two single bytes written before the string, and getSize(name)
        // adds the string's packed size, so the buffer is exactly as large as what is written.
        int len = 2;
        len += PackData.getSize(name);
        byte[]pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte)1);
        data.packByte((byte)3);
        data.packString(name);
        return pack;
    }

    public static int __unpackGetLoginServer(ResponseNode rsp, ArrayList<String> addresses) {
        int retcode = -90006;
        
        // A nonzero retcode on the ResponseNode, such as the -90001 RequestMgr sets on timeout, is
        // returned before the payload is read, leaving addresses unchanged.
        retcode = rsp.getRetcode();
        
        if (retcode != 0) {
            return retcode;
        }

        PackData data = new PackData();
        data.resetInBuff(rsp.getRspdata());
        try {
            // The first int of the payload is the service's own retcode, which becomes the result
            // unless decoding fails.
            retcode = data.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        int headLen = 0;

        try {
            headLen = data.unpackByte();
            // The count byte must announce at least the one field read here.
            if (headLen < 1) {
                throw new PackException(
                        3,
                        "PACK_LENGTH_ERROR");
            }
            // unpack addresses:{vector_string}
            {
                if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
                    throw new PackException(
                            5,
                            "PACK_TYPEMATCH_ERROR");
                }
                int containerLen = 0;
                containerLen = data.unpackInt();
                // Counts outside 0..10,485,760 (1024*1024*10) are rejected before ensureCapacity
                // can reserve room for them.
                if (containerLen > 1024 * 1024 * 10 || containerLen < 0) {
                    throw new PackException(
                            3,
                            "PACK_LENGTH_ERROR");
                }
                int item = 0;
                addresses.ensureCapacity(containerLen);
                // Items are appended to whatever the list already holds, and a failure part way
                // through leaves the items already read in it.
                for (item = 0; item < containerLen; ++item) {
                    String addresses_item;
                    addresses_item = data.unpackString();
                    addresses.add(addresses_item);
                }
            }
        } catch (PackException e) {
            // A decoding error keeps a nonzero service retcode if one was read, otherwise reports
            // -90006.
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    /**
     * [接口说明] 根据域名获取接入服务器
     * 
     * 
     * @param name [in] 
     * @param addresses [in,out] 
     * 
     * @return 0 成功(retcode)
     */
    public int getLoginServer(String name, ArrayList<String> addresses) {
        // Blocking call with the default 10000 ms timeout and signin set.
        return getLoginServer(name, addresses, 10000, true);
    }
    /**
     * [接口说明] 根据域名获取接入服务器
     * 
     * 
     * @param name [in] 
     * @param addresses [in,out] 
     * @param timeout 超时时间(毫秒) 
     * @return 0 成功(retcode)
     */
    public int getLoginServer(String name, ArrayList<String> addresses, int timeout, boolean signin) {
        byte[]reqdata = IMAllotClient.__packGetLoginServer(name);
        ResponseNode rsp = invoke("IMAllot", "getLoginServer", reqdata, timeout, signin);
        // The result is the transport code if nonzero, else the service code or -90006, so 0 means
        // transport, service and decoding all succeeded.
        int retcode = IMAllotClient.__unpackGetLoginServer(rsp, addresses);
        return retcode ;
    }

    /**
     * [接口说明] 根据域名获取接入服务器
     * 异步回调
     * 
     * 
     * @param name [in] 
     * @param callback 异步回调对象 
     */
    public boolean async_getLoginServer(String name, GetLoginServerCallback callback) {
        // Defaults to 10000 ms and signin; the boolean is asyncCall's result, and the outcome
        // arrives later through callback.__process.
        return async_getLoginServer(name, callback, 10000, true);
    }
    /**
     * [接口说明] 根据域名获取接入服务器
     * 
     * 
     * @param name [in] 
     * @param callback 异步回调对象 
     * @param timeout 超时时间(毫秒) 
     */
    public boolean async_getLoginServer(String name, GetLoginServerCallback callback, int timeout, boolean signin) {
        byte[]reqdata = IMAllotClient.__packGetLoginServer(name);
        return asyncCall("IMAllot", "getLoginServer", reqdata, callback, timeout, signin);
    }

    /**
     * Packs the same bytes as __packGetLoginServer; only the method name passed to invoke or
     * asyncCall tells the two requests apart.
     */
    public static byte[]__packGetLoginNet(String name) {
        PackData data = new PackData();
        int len = 2;
        len += PackData.getSize(name);
        byte[]pack = new byte[len];
        data.resetOutBuff(pack);
        data.packByte((byte)1);
        data.packByte((byte)3);
        data.packString(name);
        return pack;
    }

    public static int __unpackGetLoginNet(ResponseNode rsp, MutableString netTag, ArrayList<LoginNetInfo> netList) {
        int retcode = -90006;
        
        // As in __unpackGetLoginServer, a nonzero transport retcode returns before netTag or
        // netList are touched.
        retcode = rsp.getRetcode();
        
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

        int headLen = 0;

        try {
            headLen = data.unpackByte();
            // At least two fields are required: netTag, then netList.
            if (headLen < 2) {
                throw new PackException(
                        3,
                        "PACK_LENGTH_ERROR");
            }
            // unpack netTag:{string}
            {
                if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)3)) {
                    throw new PackException(
                            5,
                            "PACK_TYPEMATCH_ERROR");
                }
                String netTag__item;
                netTag__item = data.unpackString();
                // netTag is set as soon as it decodes, so it keeps that value even if netList
                // fails afterwards.
                netTag.set(netTag__item);
            }
            // unpack netList:{vector_class}
            {
                if (!PackData.matchType(data.unpackFieldType().baseType_, (byte)4)) {
                    throw new PackException(
                            5,
                            "PACK_TYPEMATCH_ERROR");
                }
                int containerLen = 0;
                containerLen = data.unpackInt();
                // Same 0..10,485,760 bound as the address list.
                if (containerLen > 1024 * 1024 * 10 || containerLen < 0) {
                    throw new PackException(
                            3,
                            "PACK_LENGTH_ERROR");
                }
                int item = 0;
                netList.ensureCapacity(containerLen);
                for (item = 0; item < containerLen; ++item) {
                    LoginNetInfo netList_item;
                    netList_item = new LoginNetInfo();
                    // Each element reads its own count byte and fields; a PackException from it
                    // reaches the catch below and ends the whole unpack, leaving earlier elements
                    // in netList.
                    netList_item.unpackData(data);
                    netList.add(netList_item);
                }
            }
        } catch (PackException e) {
            return retcode != 0 ? retcode : -90006;
        }
        return retcode;
    }

    /**
     * [接口说明] 接入网络信息
     * 
     * 
     * @param name [in] 
     * @param netTag [in,out] 
     * @param netList [in,out] 
     * 
     * @return 0 成功(retcode)
     */
    public int getLoginNet(String name, MutableString netTag, ArrayList<LoginNetInfo> netList) {
        // Blocking form with the same defaults as getLoginServer.
        return getLoginNet(name, netTag, netList, 10000, true);
    }
    /**
     * [接口说明] 接入网络信息
     * 
     * 
     * @param name [in] 
     * @param netTag [in,out] 
     * @param netList [in,out] 
     * @param timeout 超时时间(毫秒) 
     * @return 0 成功(retcode)
     */
    public int getLoginNet(String name, MutableString netTag, ArrayList<LoginNetInfo> netList, int timeout, boolean signin) {
        byte[]reqdata = IMAllotClient.__packGetLoginNet(name);
        ResponseNode rsp = invoke("IMAllot", "getLoginNet", reqdata, timeout, signin);
        // Same result rule as getLoginServer: 0 only when transport, service and decoding all
        // succeed.
        int retcode = IMAllotClient.__unpackGetLoginNet(rsp, netTag, netList);
        return retcode ;
    }

    /**
     * [接口说明] 接入网络信息
     * 异步回调
     * 
     * 
     * @param name [in] 
     * @param callback 异步回调对象 
     */
    public boolean async_getLoginNet(String name, GetLoginNetCallback callback) {
        // Defaults to 10000 ms and signin.
        return async_getLoginNet(name, callback, 10000, true);
    }
    /**
     * [接口说明] 接入网络信息
     * 
     * 
     * @param name [in] 
     * @param callback 异步回调对象 
     * @param timeout 超时时间(毫秒) 
     */
    public boolean async_getLoginNet(String name, GetLoginNetCallback callback, int timeout, boolean signin) {
        byte[]reqdata = IMAllotClient.__packGetLoginNet(name);
        return asyncCall("IMAllot", "getLoginNet", reqdata, callback, timeout, signin);
    }
}
