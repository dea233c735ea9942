/*
 * Receiving side of the "IMLogin" service, with one notification. __notifyHwToken unpacks a token
 * string and then a list of strings from the buffer, and passes both to the abstract notifyHwToken
 * for a subclass to handle. Malformed input returns 6 without calling it; otherwise -90005 is
 * returned after the call.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;

public abstract class IMLoginInterface extends AaceHandler
{
	@Override
    protected boolean registerHandler() {
        // The decoder is registered by the string "__notifyHwToken", which must match the method
        // name below.
        if (!aaceMgr_.registerHandler(
                        "IMLogin", "notifyHwToken",
                        this, "__notifyHwToken",
                        0)) {
            return false;
        }

        return true;
    }

    public int __notifyHwToken(byte[] dataBuff) {
        String token = "";
        // The list starts empty, so a zero-length list still reaches notifyHwToken as a non-null
        // list.
        ArrayList<String> imlogST = new ArrayList<String>();
        PackData receivedData = new PackData();
        receivedData.resetInBuff(dataBuff);

        int argCount;
        int len;
        try {
            argCount = receivedData.unpackByte();
            if (argCount < 2) {
                throw new PackException(3,
                                "PACK_LENGTH_ERROR");
            }

            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 3)) {
                token = receivedData.unpackString();
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }

            // Tag 4 is followed by an int element count, then that many strings.
            if (PackData.matchType(
                                receivedData.unpackFieldType().baseType_,
                                             (byte) 4)) {
                len = receivedData.unpackInt();
                // Negative counts and counts above 10485760 are rejected before any allocation;
                // len 2, for example, leads to two unpackString calls.
                if (len > 10485760 || len < 0) {
                    throw new PackException(3,
                                    "PACK_LENGTH_ERROR");
                } else if (len > 0) {
                    // The list is presized only when len is above 0; for len 0 the initial empty
                    // list is kept.
                    imlogST = new ArrayList<String>(len);
                }

                for (int idx = 0; idx < len; ++idx) {
                    imlogST.add(receivedData.unpackString());
                }
            } else {
                throw new PackException(
                                5,
                                "PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException e) {
            return 6;
        }

        int ret = -90005;

        notifyHwToken(token, imlogST);

        return ret;

    }// __notifyHwToken()

    // 通知aim发送hw推送token
    protected abstract void notifyHwToken(
                    String token, ArrayList<String> imlogST);

}// class IMLoginInterface
