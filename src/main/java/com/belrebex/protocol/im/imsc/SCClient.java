/*
 * Client-side sender for the "SC" service. Each public call packs its arguments into an exactly
 * sized byte array with a static __pack method, then passes that array to notify under the same
 * method name that SCInterface registers on the receiving side. get() creates one shared instance
 * the first time it is called and hands back that instance afterwards. Every packed buffer starts
 * with an argument-count byte, and each argument is preceded by a type-tag byte that the receiver
 * checks before unpacking.
 */
package com.belrebex.protocol.im.imsc;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.packer.PackData;

import java.util.concurrent.locks.ReentrantLock;

public class SCClient extends AaceCaller {

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile so a thread taking the unlocked fast path in get() sees a fully constructed
     * instance.
     */
    private static volatile SCClient uniqInstance = null;

    public static SCClient get() {
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Second check under the lock stops two threads that both saw null from each creating an
        // instance.
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new SCClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public static byte[] __packForceDisconnect(
                    int reason) {

        PackData sendData = new PackData();
        // The 2 extra bytes are one for the argument count and one for the int's type tag.
        byte[] retBuff = new byte[2 + PackData.getSize(reason)];
        sendData.resetOutBuff(retBuff);

        // Argument count 1, then tag 2, which SCInterface.__forceDisconnect requires before it
        // calls unpackInt.
        sendData.packByte((byte) 1);
        sendData.packByte((byte) 2);
        sendData.packInt(reason);

        return retBuff;
    }

    // 被踢操作，退出软件
    public boolean forceDisconnect(
                    int reason, int timeoutMs) {

        byte[] contents =
                        __packForceDisconnect(reason);

        return notify("SC", "forceDisconnect", contents);
    }

    public static byte[] __packRenewLoginSession(
                    int setKeyTimeout,
                    byte[] sessionKey) {

        PackData sendData = new PackData();
        // The 3 extra bytes are the count byte plus one tag byte per argument.
        byte[] retBuff = new byte[
                        3 + PackData.getSize(setKeyTimeout) +
                        PackData.getSize(sessionKey)];
        sendData.resetOutBuff(retBuff);

        sendData.packByte((byte) 2);
        sendData.packByte((byte) 2);
        sendData.packInt(setKeyTimeout);
        // Tag 8 precedes the byte array, and the receiver checks it before calling unpackBytes.
        sendData.packByte((byte) 8);
        sendData.packBytes(sessionKey);

        return retBuff;
    }

    // 更新SessionKey
    public boolean renewLoginSession(
                    int setKeyTimeout,
                    byte[] sessionKey,
                    int timeoutMs) {

        byte[] contents =
                        __packRenewLoginSession(setKeyTimeout,
                        sessionKey);

        return notify("SC", "renewLoginSession", contents);
    }

    public static byte[] __packLogoff(
                    ) {

        PackData sendData = new PackData();
        // Only the count byte, set to 0, is sent; SCInterface.__logoff never reads the buffer.
        byte[] retBuff = new byte[0 + 1];
        sendData.resetOutBuff(retBuff);

        sendData.packByte((byte) 0);

        return retBuff;
    }

    // 注销操作，退出软件
    public boolean logoff(
                    int timeoutMs) {

        byte[] contents =
                        __packLogoff();

        return notify("SC", "logoff", contents);
    }

}// class SCClient
