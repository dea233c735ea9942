/*
 * Sends calls to the remote AppsEightPalaceService through the inherited AaceCaller invoke and
 * asyncCall, and decodes their replies. Each remote method has a static pack function that builds
 * the request bytes and a static unpack function that turns a ResponseNode into a return code plus
 * filled output objects. Each method also has a synchronous pair of overloads and an asynchronous
 * pair, and the short overloads pass timeout 10000 and ignoreCache true. The callback classes call
 * the same static unpack functions, so the sync and async paths decode identically. Code obtains
 * one shared instance through get().
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AppsEightPalaceServiceClient extends AaceCaller {

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Lazily created shared instance; it is written only while uniqLock_ is held.
     */
    private static volatile AppsEightPalaceServiceClient uniqInstance = null;

    /**
     * 全局唯一访问点
     */
    public static AppsEightPalaceServiceClient get() {
        // Fast path without the lock; the field is volatile, so this read sees a fully built client.
        if (uniqInstance != null) {
            return uniqInstance;
        }

        // try get lock
        uniqLock_.lock();

        // double check
        if (uniqInstance != null) {
            // Another thread may have created the client while this one waited for the lock, so
            // the lock is released and that instance is returned instead of building a second one.
            uniqLock_.unlock();
            return uniqInstance;
        }

        // create obj
        uniqInstance = new AppsEightPalaceServiceClient();

        // release lock
        uniqLock_.unlock();

        return uniqInstance;
    }

    /**
     * 打包函数
     */
    public static byte[] __packFindEightPalaceClient(long userId, String source, int isIos) {
        PackData __outPack = new PackData();
        // The 4 extra bytes are the field-count byte plus one tag byte for each of the three
        // parameters; the array handed to resetOutBuff is the one returned.
        byte[] buffer = new byte[PackData.getSize(userId)+4+PackData.getSize(source)+PackData.getSize(isIos)];
        __outPack.resetOutBuff(buffer);

        // Field count of the request: three parameters follow, in the order userId, source, isIos.
        __outPack.packByte((byte)3);

        __outPack.packByte((byte)2);
        __outPack.packLong(userId);

        __outPack.packByte((byte)3);
        __outPack.packString(source);

        __outPack.packByte((byte)2);
        // isIos is an int but is preceded by the same tag byte 2 as the long userId above.
        __outPack.packInt(isIos);

        return buffer;
    }

    /**
     * 解包函数
     */
    public static int __unpackFindEightPalaceClient(ResponseNode __response, ArrayList<EightPalaceClient> clientList) {
        // A nonzero transport return code is passed straight back and the body is not read, so
        // clientList is left untouched.
        int __recode = __response.getRetcode();

        if (__recode != 0) return __recode;

        PackData __inPack = new PackData();
        __inPack.resetInBuff(__response.getRspdata());

        // code is the first int of the body; if even that cannot be read, the method returns
        // -90006.
        int code;
        try {
            // 解压包头的code
            code = __inPack.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            // The byte after the code is the reply's field count, and it must be at least 1 for
            // clientList to be present.
            byte type = __inPack.unpackByte();

            // 非法的协议包内容
            if (type < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // clientList
            if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4)) {
                // The element count is bounded to 0..10485760 (10*1024*1024) before it reaches
                // ensureCapacity, so a negative or huge value fails with PACK_LENGTH_ERROR instead
                // of driving the allocation.
                int __length = __inPack.unpackInt();
                if(__length > 10*1024*1024 || __length < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // Elements are appended after whatever the caller's list already holds; if
                // decoding fails partway, the elements decoded so far stay in the list.
                clientList.ensureCapacity(__length);
                for(int __i = 0; __i < __length; __i++) {
                    EightPalaceClient em = new EightPalaceClient();
                    em.unpackData(__inPack);
                    clientList.add(em);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            // On success the code read from the body is returned, not the transport code.
            return code;
        } catch (PackException e) {
            // A decoding error keeps a nonzero body code where there is one, and only a zero code
            // becomes -90006; for example, body code 7 with a truncated list returns 7, while body
            // code 0 returns -90006.
            return code != 0 ? code : -90006;
        }
    }

    /**
     * 默认变参的打包解包函数调用
     */
    public int findEightPalaceClient(long userId, String source, int isIos, ArrayList<EightPalaceClient> clientList) {
        // Uses timeout 10000 and ignoreCache true; both overloads share the same pack and unpack
        // functions.
        return findEightPalaceClient(userId, source, isIos, clientList, 10000, true);
    }

    /**
     * 同步RPC调用函数
     */
    public int findEightPalaceClient(long userId, String source, int isIos, ArrayList<EightPalaceClient> clientList, int timeout, boolean ignoreCache) {
        // The response that invoke returns is decoded into clientList, so the int result follows
        // the rules of __unpackFindEightPalaceClient.
        ResponseNode __response = invoke("AppsEightPalaceService", "findEightPalaceClient",  __packFindEightPalaceClient(userId, source, isIos), timeout, ignoreCache);

        return __unpackFindEightPalaceClient(__response, clientList);
    }

    /**
     * 默认变参的异步函数调用
     */
    public boolean async_findEightPalaceClient(long userId, String source, int isIos, FindEightPalaceClientCallback callback) {
        return async_findEightPalaceClient(userId, source, isIos, callback, 10000, true);
    }

    /**
     * 异步RPC调用函数
     */
    public boolean async_findEightPalaceClient(long userId, String source, int isIos, FindEightPalaceClientCallback callback, int timeout, boolean ignoreCache) {
        // Returns asyncCall's boolean; the reply reaches the callback later, and the callback
        // decodes it with the same static unpack function used by the synchronous call.
        return asyncCall("AppsEightPalaceService", "findEightPalaceClient",  __packFindEightPalaceClient(userId, source, isIos), callback, timeout, ignoreCache);
    }

    /**
     * 打包函数
     */
    public static byte[] __packFindEightPalaceNewClient(long userId, String source, int isIos) {
        PackData __outPack = new PackData();
        // Same layout and size rule as the findEightPalaceClient request; only the remote method
        // name that receives it differs.
        byte[] buffer = new byte[PackData.getSize(userId)+4+PackData.getSize(source)+PackData.getSize(isIos)];
        __outPack.resetOutBuff(buffer);

        __outPack.packByte((byte)3);

        __outPack.packByte((byte)2);
        __outPack.packLong(userId);

        __outPack.packByte((byte)3);
        __outPack.packString(source);

        __outPack.packByte((byte)2);
        __outPack.packInt(isIos);

        return buffer;
    }

    /**
     * 解包函数
     */
    public static int __unpackFindEightPalaceNewClient(ResponseNode __response, EightPalaceNewClient client) {
        int __recode = __response.getRetcode();

        if (__recode != 0) return __recode;

        PackData __inPack = new PackData();
        __inPack.resetInBuff(__response.getRspdata());

        int code;
        try {
            // 解压包头的code
            code = __inPack.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte type = __inPack.unpackByte();

            // 非法的协议包内容
            if (type < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // client
            if (client == null) client =  new EightPalaceNewClient();

            // A null client has already been replaced by a local instance, so decoding and the
            // return code still work, though the caller keeps no reference to the decoded data.
            if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)6)) {
                // The nested struct reads its own field count and fields from the current PackData
                // position.
                client.unpackData(__inPack);
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            return code;
        } catch (PackException e) {
            return code != 0 ? code : -90006;
        }
    }

    /**
     * 默认变参的打包解包函数调用
     */
    public int findEightPalaceNewClient(long userId, String source, int isIos, EightPalaceNewClient client) {
        return findEightPalaceNewClient(userId, source, isIos, client, 10000, true);
    }

    /**
     * 同步RPC调用函数
     */
    public int findEightPalaceNewClient(long userId, String source, int isIos, EightPalaceNewClient client, int timeout, boolean ignoreCache) {
        ResponseNode __response = invoke("AppsEightPalaceService", "findEightPalaceNewClient",  __packFindEightPalaceNewClient(userId, source, isIos), timeout, ignoreCache);

        return __unpackFindEightPalaceNewClient(__response, client);
    }

    /**
     * 默认变参的异步函数调用
     */
    public boolean async_findEightPalaceNewClient(long userId, String source, int isIos, FindEightPalaceNewClientCallback callback) {
        return async_findEightPalaceNewClient(userId, source, isIos, callback, 10000, true);
    }

    /**
     * 异步RPC调用函数
     */
    public boolean async_findEightPalaceNewClient(long userId, String source, int isIos, FindEightPalaceNewClientCallback callback, int timeout, boolean ignoreCache) {
        return asyncCall("AppsEightPalaceService", "findEightPalaceNewClient",  __packFindEightPalaceNewClient(userId, source, isIos), callback, timeout, ignoreCache);
    }

    /**
     * 打包函数
     */
    public static byte[] __packFindApplicationCenter(UserApplicationInfo userApplicatinInfo) {
        PackData __outPack = new PackData();
        // The struct's size() already includes its own field-count byte; the extra 2 bytes are
        // this request's count byte and the tag byte before the struct.
        byte[] buffer = new byte[userApplicatinInfo.size()+2];
        __outPack.resetOutBuff(buffer);

        // One parameter: the whole UserApplicationInfo, packed as a nested struct after tag byte
        // 6.
        __outPack.packByte((byte)1);

        __outPack.packByte((byte)6);
        userApplicatinInfo.packData(__outPack);

        return buffer;
    }

    /**
     * 解包函数
     */
    public static int __unpackFindApplicationCenter(ResponseNode __response, ArrayList<EightPalaceClientInfo> clientList) {
        int __recode = __response.getRetcode();

        if (__recode != 0) return __recode;

        PackData __inPack = new PackData();
        __inPack.resetInBuff(__response.getRspdata());

        int code;
        try {
            // 解压包头的code
            code = __inPack.unpackInt();
        } catch (PackException e) {
            return -90006;
        }

        try {
            byte type = __inPack.unpackByte();

            // 非法的协议包内容
            if (type < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            // clientList
            if (PackData.matchType(__inPack.unpackFieldType().baseType_, (byte)4)) {
                // Same bound, append and partial-failure rules as in
                // __unpackFindEightPalaceClient, but each element is an EightPalaceClientInfo.
                int __length = __inPack.unpackInt();
                if(__length > 10*1024*1024 || __length < 0) {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                clientList.ensureCapacity(__length);
                for(int __i = 0; __i < __length; __i++) {
                    EightPalaceClientInfo em = new EightPalaceClientInfo();
                    em.unpackData(__inPack);
                    clientList.add(em);
                }
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            return code;
        } catch (PackException e) {
            return code != 0 ? code : -90006;
        }
    }

    /**
     * 默认变参的打包解包函数调用
     */
    public int findApplicationCenter(UserApplicationInfo userApplicatinInfo, ArrayList<EightPalaceClientInfo> clientList) {
        return findApplicationCenter(userApplicatinInfo, clientList, 10000, true);
    }

    /**
     * 同步RPC调用函数
     */
    public int findApplicationCenter(UserApplicationInfo userApplicatinInfo, ArrayList<EightPalaceClientInfo> clientList, int timeout, boolean ignoreCache) {
        ResponseNode __response = invoke("AppsEightPalaceService", "findApplicationCenter",  __packFindApplicationCenter(userApplicatinInfo), timeout, ignoreCache);

        return __unpackFindApplicationCenter(__response, clientList);
    }

    /**
     * 默认变参的异步函数调用
     */
    public boolean async_findApplicationCenter(UserApplicationInfo userApplicatinInfo, FindApplicationCenterCallback callback) {
        return async_findApplicationCenter(userApplicatinInfo, callback, 10000, true);
    }

    /**
     * 异步RPC调用函数
     */
    public boolean async_findApplicationCenter(UserApplicationInfo userApplicatinInfo, FindApplicationCenterCallback callback, int timeout, boolean ignoreCache) {
        return asyncCall("AppsEightPalaceService", "findApplicationCenter",  __packFindApplicationCenter(userApplicatinInfo), callback, timeout, ignoreCache);
    }

}
