/*
 * Receiving side of the "SC" service. registerHandler maps each wire method name to a
 * "__"-prefixed decoder, and each decoder unpacks its arguments from the raw buffer in the order
 * SCClient packs them, then calls the matching abstract method a subclass implements. A malformed
 * buffer makes the decoder return 6 without calling the abstract method; otherwise it returns
 * -90005 after the call.
 */
package com.belrebex.protocol.im.imsc;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class SCInterface extends AaceHandler
{
	@Override
    protected boolean registerHandler() {
        // Registration stops at the first failure and returns false, leaving later names
        // unregistered; the string given for each handler must match a decoder method name below
        // exactly.
        if (!aaceMgr_.registerHandler(
                        "SC", "forceDisconnect",
                        this, "__forceDisconnect",
                        0)) {
            return false;
        }

        if (!aaceMgr_.registerHandler(
                        "SC", "renewLoginSession",
                        this, "__renewLoginSession",
                        0)) {
            return false;
        }

        if (!aaceMgr_.registerHandler(
                        "SC", "logoff",
                        this, "__logoff",
                        0)) {
            return false;
        }

        return true;
    }

    public int __forceDisconnect(byte[] dataBuff) {
        PackData receivedData = new PackData();
        receivedData.resetInBuff(dataBuff);

        int argCount;
        int reason = 0;
        try {
            argCount = receivedData.unpackByte();
            // A count below 1 means reason is missing; arguments past the first are left unread.
            if (argCount < 1) {
                throw new PackException(3,
                                "PACK_LENGTH_ERROR");
            }

            // The tag must be 2, as written by SCClient.__packForceDisconnect before the int.
            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 2)) {
                reason = receivedData.unpackInt();
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException e) {
            // Any count or tag mismatch ends here, so forceDisconnect is reached only with a fully
            // decoded argument.
            return 6;
        }

        int ret = -90005;

        forceDisconnect(reason);

        return ret;

    }// __forceDisconnect()

    public int __renewLoginSession(byte[] dataBuff) {
        PackData receivedData = new PackData();
        receivedData.resetInBuff(dataBuff);

        int argCount;
        int setKeyTimeout = 0;
        byte[] sessionKey = new byte[0];
        try {
            argCount = receivedData.unpackByte();
            // Both arguments are required; a buffer from SCClient.__packRenewLoginSession carries
            // count 2 and passes.
            if (argCount < 2) {
                throw new PackException(3,
                                "PACK_LENGTH_ERROR");
            }

            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 2)) {
                setKeyTimeout = receivedData.unpackInt();
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }

            // Arguments are read strictly in order, so the int must come before the tag-8 byte
            // array.
            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 8)) {
                sessionKey = receivedData.unpackBytes();
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException e) {
            return 6;
        }

        int ret = -90005;

        renewLoginSession(setKeyTimeout, sessionKey);

        return ret;

    }// __renewLoginSession()

    public int __logoff(byte[] dataBuff) {

        // dataBuff is ignored, so any payload, including the one-byte buffer from
        // SCClient.__packLogoff, leads to logoff.
        int ret = -90005;

        logoff();

        return ret;

    }// __logoff()

    // 被踢操作，退出软件
    protected abstract void forceDisconnect(
                    int reason);

    // 更新SessionKey
    protected abstract void renewLoginSession(
                    int setKeyTimeout, byte[] sessionKey);

    // 注销操作，退出软件
    protected abstract void logoff(
                    );

}// class SCInterface
