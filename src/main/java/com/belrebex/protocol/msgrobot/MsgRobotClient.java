/*
 * Calls four methods of the remote MsgRobot service. Each has a static __pack method that encodes
 * the arguments into a byte array sized with PackData.getSize, a static __unpack method that turns
 * a ResponseNode into an int result and fills caller-supplied holders, blocking overloads that
 * chain pack, invoke and unpack, and async overloads that hand the packed bytes and a callback to
 * asyncCall. The result is a nonzero transport retcode, else the server's leading int, or -90006
 * when the reply cannot be decoded and no nonzero server code was read. get() serves one lazily
 * created shared instance.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class MsgRobotClient extends AaceCaller {
    /**
     * Volatile so a thread that sees it non-null through the unlocked check also sees a fully
     * constructed object.
     */
    private static volatile MsgRobotClient uniqInstance = null;
    /**
     * Guards creation only; calls after the first creation skip it.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    /**
     * Double-checked creation: the unlocked test serves the common case, and the retest under the
     * lock stops two threads that both saw null from each building an instance.
     */
    public static MsgRobotClient get(){
        if(uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new MsgRobotClient();
        uniqLock_.unlock();
        return uniqInstance;
    }


    /**
     * Wire layout: a field-count byte, then for each field a type-tag byte followed by the value;
     * tag 3 marks strings here and in the unpackers, and tag 2 precedes each long.
     */
    public static byte[] __packGetGroupRobotList( long seq, long gid) {
        PackData packdata = new PackData();
        // 3 = one count byte plus one tag byte for each of the two fields, with each long's
        // encoded size added from PackData.getSize.
        byte[] packbuff = new byte[3+PackData.getSize(seq)+PackData.getSize(gid)];
        packdata.resetOutBuff(packbuff);
        packdata.packByte((byte)2);
        packdata.packByte((byte)2);
        packdata.packLong(seq);
        packdata.packByte((byte)2);
        packdata.packLong(gid);
        return packbuff;
    }

    /**
     * rst is appended to, not cleared, so callers should pass an empty list; errmsg and rst are
     * filled from the fields that follow the server code.
     */
    public static int __unpackGetGroupRobotList(ResponseNode __rsp, ArrayList<RobotDetail> rst, MutableString errmsg){
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(__rsp.getRspdata());
        int packret = 0;
        try{
            // The server's own result code comes first; a reply too short to hold it yields
            // -90006.
            packret = unpackdata.unpackInt();
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            return -90006;
        }
        try{
            // The reply's field count must cover both fields read below; extra trailing fields are
            // left unread.
            if(unpackdata.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Tag 4 precedes the RobotDetail list: an int count followed by that many structs.
            if(!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte)4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int rst_size = unpackdata.unpackInt();
            // Rejects negative counts or counts over 10485760 (10*1024*1024) before
            // ensureCapacity, so a corrupt count cannot request an enormous allocation.
            if(rst_size > 10*1024*1024 || rst_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            rst.ensureCapacity(rst_size);
            for(int i=0;i<rst_size;i++){
                RobotDetail rst_var = new RobotDetail();
                rst_var.unpackData(unpackdata);
                // Entries are appended as read, so a failure partway leaves the earlier ones in
                // rst.
                rst.add(rst_var);
            }
            if(!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // errmsg is the last field, so any earlier decode failure leaves it untouched.
            errmsg.set(unpackdata.unpackString());
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            // A decode failure after a nonzero server code reports that code; -90006 only when the
            // server claimed success. Example: packret 5 with a bad tag returns 5, packret 0
            // returns -90006.
            if(packret != 0) return packret;
            return -90006;
        }
        return packret;
    }

    /**
     * Blocking call: packs the arguments, sends them to method getGroupRobotList of service
     * MsgRobot through invoke, and decodes the returned ResponseNode into rst and errmsg.
     */
    public int getGroupRobotList( long seq,  long gid, ArrayList<RobotDetail> rst, MutableString errmsg, int timeout, boolean prior){
        return __unpackGetGroupRobotList(invoke("MsgRobot","getGroupRobotList", __packGetGroupRobotList(seq, gid), timeout, prior), rst, errmsg);    }
    public int getGroupRobotList( long seq,  long gid, ArrayList<RobotDetail> rst, MutableString errmsg){
        // Defaults used by every short overload in this class: timeout 10000 and prior true.
        return getGroupRobotList(seq, gid, rst, errmsg, 10000, true);    }
    /**
     * Sends the same packed bytes without waiting and returns asyncCall's result; the reply is
     * decoded later by GetGroupRobotListCallback.__process, not here.
     */
    public boolean async_getGroupRobotList( long seq,  long gid, com.belrebex.protocol.msgrobot.GetGroupRobotListCallback callback, int timeout, boolean prior){
        return asyncCall("MsgRobot","getGroupRobotList", __packGetGroupRobotList(seq, gid), callback, timeout, prior);    }
    public boolean async_getGroupRobotList( long seq,  long gid, com.belrebex.protocol.msgrobot.GetGroupRobotListCallback callback){
        return async_getGroupRobotList(seq, gid, callback, 10000, true);    }



    /**
     * Three fields in order seq, robotId, groupId, so the count byte is 3 and the string gets tag
     * 3.
     */
    public static byte[] __packOpenRobot( long seq,  String robotId, long groupId) {
        PackData packdata = new PackData();
        // 4 = one count byte plus three tag bytes; PackData.getSize(robotId) supplies the string's
        // encoded length.
        byte[] packbuff = new byte[4+PackData.getSize(seq)+PackData.getSize(robotId)+PackData.getSize(groupId)];
        packdata.resetOutBuff(packbuff);
        packdata.packByte((byte)3);
        packdata.packByte((byte)2);
        packdata.packLong(seq);
        packdata.packByte((byte)3);
        packdata.packString(robotId);
        packdata.packByte((byte)2);
        packdata.packLong(groupId);
        return packbuff;
    }

    /**
     * The reply carries one field, errmsg, after the server code; return-code rules match
     * __unpackGetGroupRobotList.
     */
    public static int __unpackOpenRobot(ResponseNode __rsp, MutableString errmsg){
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(__rsp.getRspdata());
        int packret = 0;
        try{
            packret = unpackdata.unpackInt();
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            return -90006;
        }
        try{
            if(unpackdata.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            errmsg.set(unpackdata.unpackString());
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            if(packret != 0) return packret;
            return -90006;
        }
        return packret;
    }

    public int openRobot( long seq,  String robotId, long groupId, MutableString errmsg, int timeout, boolean prior){
        return __unpackOpenRobot(invoke("MsgRobot","openRobot", __packOpenRobot(seq, robotId, groupId), timeout, prior), errmsg);    }
    public int openRobot( long seq,  String robotId, long groupId, MutableString errmsg){
        return openRobot(seq, robotId, groupId, errmsg, 10000, true);    }
    public boolean async_openRobot( long seq,  String robotId, long groupId, com.belrebex.protocol.msgrobot.OpenRobotCallback callback, int timeout, boolean prior){
        return asyncCall("MsgRobot","openRobot", __packOpenRobot(seq, robotId, groupId), callback, timeout, prior);    }
    public boolean async_openRobot( long seq,  String robotId, long groupId, com.belrebex.protocol.msgrobot.OpenRobotCallback callback){
        return async_openRobot(seq, robotId, groupId, callback, 10000, true);    }



    /**
     * Same layout as __packOpenRobot; only the method name passed to invoke or asyncCall tells the
     * two requests apart.
     */
    public static byte[] __packCloseRobot( long seq,  String robotId, long groupId) {
        PackData packdata = new PackData();
        byte[] packbuff = new byte[4+PackData.getSize(seq)+PackData.getSize(robotId)+PackData.getSize(groupId)];
        packdata.resetOutBuff(packbuff);
        packdata.packByte((byte)3);
        packdata.packByte((byte)2);
        packdata.packLong(seq);
        packdata.packByte((byte)3);
        packdata.packString(robotId);
        packdata.packByte((byte)2);
        packdata.packLong(groupId);
        return packbuff;
    }

    /**
     * Identical to __unpackOpenRobot; CloseRobotCallback also calls this to decode asynchronous
     * replies.
     */
    public static int __unpackCloseRobot(ResponseNode __rsp, MutableString errmsg){
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(__rsp.getRspdata());
        int packret = 0;
        try{
            packret = unpackdata.unpackInt();
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            return -90006;
        }
        try{
            if(unpackdata.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            errmsg.set(unpackdata.unpackString());
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            if(packret != 0) return packret;
            return -90006;
        }
        return packret;
    }

    public int closeRobot( long seq,  String robotId, long groupId, MutableString errmsg, int timeout, boolean prior){
        return __unpackCloseRobot(invoke("MsgRobot","closeRobot", __packCloseRobot(seq, robotId, groupId), timeout, prior), errmsg);    }
    public int closeRobot( long seq,  String robotId, long groupId, MutableString errmsg){
        return closeRobot(seq, robotId, groupId, errmsg, 10000, true);    }
    public boolean async_closeRobot( long seq,  String robotId, long groupId, com.belrebex.protocol.msgrobot.CloseRobotCallback callback, int timeout, boolean prior){
        return asyncCall("MsgRobot","closeRobot", __packCloseRobot(seq, robotId, groupId), callback, timeout, prior);    }
    public boolean async_closeRobot( long seq,  String robotId, long groupId, com.belrebex.protocol.msgrobot.CloseRobotCallback callback){
        return async_closeRobot(seq, robotId, groupId, callback, 10000, true);    }



    /**
     * One field: count byte 1, tag 2, then seq, so the buffer is 2 bytes plus the long's size.
     */
    public static byte[] __packGetAiAssistantRobot( long seq) {
        PackData packdata = new PackData();
        byte[] packbuff = new byte[2+PackData.getSize(seq)];
        packdata.resetOutBuff(packbuff);
        packdata.packByte((byte)1);
        packdata.packByte((byte)2);
        packdata.packLong(seq);
        return packbuff;
    }

    /**
     * Reply fields in order: aiAssistantName (tag 3), a RobotInfo struct (tag 6) and errmsg (tag
     * 3); each holder is set only once its field decodes, so a failure leaves later ones as they
     * were.
     */
    public static int __unpackGetAiAssistantRobot(ResponseNode __rsp, MutableString aiAssistantName, RobotInfo robotInfo, MutableString errmsg){
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        PackData unpackdata = new PackData();
        unpackdata.resetInBuff(__rsp.getRspdata());
        int packret = 0;
        try{
            packret = unpackdata.unpackInt();
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            return -90006;
        }
        try{
            if(unpackdata.unpackByte() < 3)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            aiAssistantName.set(unpackdata.unpackString());
            if(!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // With a null robotInfo, a local RobotInfo absorbs the struct so the reader still
            // reaches errmsg; the decoded data then stays local.
            if(robotInfo == null) robotInfo = new RobotInfo();
            robotInfo.unpackData(unpackdata);
            if(!PackData.matchType(unpackdata.unpackFieldType().baseType_, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            errmsg.set(unpackdata.unpackString());
        }catch (com.belrebex.base.component.aace.packer.PackException ex){
            if(packret != 0) return packret;
            return -90006;
        }
        return packret;
    }

    /**
     * robotInfo is filled in place, so callers must pass an object to get the decoded struct back.
     */
    public int getAiAssistantRobot( long seq, MutableString aiAssistantName, RobotInfo robotInfo, MutableString errmsg, int timeout, boolean prior){
        return __unpackGetAiAssistantRobot(invoke("MsgRobot","getAiAssistantRobot", __packGetAiAssistantRobot(seq), timeout, prior), aiAssistantName, robotInfo, errmsg);    }
    public int getAiAssistantRobot( long seq, MutableString aiAssistantName, RobotInfo robotInfo, MutableString errmsg){
        return getAiAssistantRobot(seq, aiAssistantName, robotInfo, errmsg, 10000, true);    }
    /**
     * The async form takes no holders; GetAiAssistantRobotCallback.__process creates them for each
     * reply.
     */
    public boolean async_getAiAssistantRobot( long seq, com.belrebex.protocol.msgrobot.GetAiAssistantRobotCallback callback, int timeout, boolean prior){
        return asyncCall("MsgRobot","getAiAssistantRobot", __packGetAiAssistantRobot(seq), callback, timeout, prior);    }
    public boolean async_getAiAssistantRobot( long seq, com.belrebex.protocol.msgrobot.GetAiAssistantRobotCallback callback){
        return async_getAiAssistantRobot(seq, callback, 10000, true);    }


}
