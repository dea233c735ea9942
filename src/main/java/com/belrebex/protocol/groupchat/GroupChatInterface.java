/*
 * Handles pushed new-message notifications for the GroupChat service. registerHandler binds
 * notifyMsg to __notifyMsg, which decodes the raw request bytes field by field in a fixed order,
 * checking a type code before each value, then passes the results to the subclass's notifyMsg.
 */
package com.belrebex.protocol.groupchat;

import com.belrebex.base.component.aace.handler.AaceHandler;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

public abstract class GroupChatInterface extends AaceHandler
{

    @Override
    protected boolean registerHandler()
    {
        // The fourth argument names the public method __notifyMsg below, so the two must stay in
        // step; a failed registration makes registerHandler return false.
        if (!aaceMgr_.registerHandler("GroupChat", "notifyMsg", this, "__notifyMsg", 0))
        {
            return false;
        }

        return true;
    }

    /**
     *收新消息的服务 1.通知客户端，收到新的消息
     *消息号-90005
     *@param msgid{Long} 消息id
     *@param groupname{String} 消息的对方，如果是单聊消息，则存放的是用户id，如果是群消息则存放的是群id
     *@param message{byte[]} 消息体
     */

    public int __notifyMsg(byte[] __aacReq)
    {
        PackData __inBuff = new PackData();
        byte __len;
        long msgid = 0;
        String groupname = "";
        int sendtime = 0;
        byte[] message = null;
        boolean direction = false;
        long sendIMTimeStamp = 0;
        long msgTimeStamp = 0;
        boolean isRepeat = false;
        // Loads the request bytes into the fresh buffer; every unpack call below reads from it in
        // sequence, so this must come first.
        __inBuff.resetInBuff(__aacReq);
        try
        {
            // The leading byte acts as a field count: below seven the required fields cannot all
            // be present, so it is rejected as a length error.
            __len = __inBuff.unpackByte();
            if (__len < 7)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // Each value is preceded by a type code that must match before it is read; reads must
            // follow the sender's order exactly.
            if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            msgid = __inBuff.unpackLong();
            if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 3))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            groupname = __inBuff.unpackString();
            if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            sendtime = __inBuff.unpackInt();
            if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 8))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            message = __inBuff.unpackBytes();
            if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 1))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            direction = __inBuff.unpackBool();
            if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            sendIMTimeStamp = __inBuff.unpackLong();
            if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 2))
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            msgTimeStamp = __inBuff.unpackLong();
            // The eighth field is optional: a count of 7 leaves isRepeat false, while 8 or more
            // reads one more typed boolean.
            if (__len < 8)
                isRepeat = false;
            else
            {
                if (!PackData.matchType(__inBuff.unpackFieldType().baseType_, (byte) 1))
                {
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                }
                isRepeat = __inBuff.unpackBool();
            }

        }
        catch (PackException e)
        {
            // Any length or type mismatch returns 6 before notifyMsg runs, so the subclass never
            // sees a partly decoded message.
            return 6;
        }

        notifyMsg(msgid, groupname, sendtime, message, direction, sendIMTimeStamp, msgTimeStamp, isRepeat);
        // -90005 is returned only after the subclass was notified, distinct from the 6 of a decode
        // failure.
        return -90005;
    }

    protected abstract void notifyMsg(long msgid, String groupname, int sendtime, byte[] message, boolean direction, long sendIMTimeStamp, long msgTimeStamp, boolean isRepeat);

}
