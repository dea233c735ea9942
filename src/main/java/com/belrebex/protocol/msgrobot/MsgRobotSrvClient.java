/*
 * Sends two notification calls to the "MsgRobotSrv" service over the inherited AaceCaller
 * transport, through one lazily created shared instance. Each call has a static __pack method that
 * encodes the arguments into an exactly sized buffer. A blocking method sends that buffer with
 * invoke, and an async method sends the same bytes with asyncCall and a callback. Replies carry no
 * output fields, so decoding reduces to the transport code and the service's int result. The
 * callback classes call the static decoders to handle async replies.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class MsgRobotSrvClient extends com.belrebex.base.component.aace.handler.AaceCaller {

    /**
     * This lock and instance field are separate from those of MsgRobotMgrClient, so each client
     * class keeps its own single instance.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile MsgRobotSrvClient uniqInstance = null;

    /**
     * Same double-checked singleton as the other client; the early return inside the lock
     * releases it.
     */
    public static MsgRobotSrvClient get() {
        if (uniqInstance != null)
            return uniqInstance;

        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new MsgRobotSrvClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    //ntfGroupRobotMsg

    public static byte[] __packNtfGroupRobotMsg(long robot_id, String space_id, long group_id, RobotMsgInfo robot_id1) {
        // Four fields: count byte 4, then tagged robot_id (long), space_id (string), group_id
        // (long) and robot_id1 (nested record). The 5 in the array length is the count byte plus
        // four tags.
        PackData packData = new PackData();
        byte[] games = new byte[5 + PackData.getSize(robot_id) + PackData.getSize(space_id) + PackData.getSize(group_id) + robot_id1.size()];
        packData.resetOutBuff(games);
        packData.packByte((byte) 4);
        packData.packByte((byte) 2);
        packData.packLong(robot_id);
        packData.packByte((byte) 3);
        packData.packString(space_id);
        packData.packByte((byte) 2);
        packData.packLong(group_id);
        packData.packByte((byte) 6);
        robot_id1.packData(packData);
        return games;
    }

    public static int __unpackNtfGroupRobotMsg(com.belrebex.base.component.aace.model.ResponseNode rspNode) {
        // A nonzero transport code is returned first. Otherwise only the leading int is read and
        // any further bytes are ignored. An unreadable int gives -90006.
        int result = rspNode.getRetcode();
        if (result != 0)
            return result;

        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        int pri_result;
        try {
            pri_result = packData.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        return pri_result;
    }

    public int ntfGroupRobotMsg(long robot_id, String space_id, long group_id, RobotMsgInfo robot_id1) {
        // Blocking call with the default timeOut of 10000 and needReport true.
        return ntfGroupRobotMsg(robot_id, space_id, group_id, robot_id1, 10000, true);
    }

    public int ntfGroupRobotMsg(long robot_id, String space_id, long group_id, RobotMsgInfo robot_id1, int timeOut, boolean needReport) {
        // The decoded status is the only result, since the reply has no output fields.
        com.belrebex.base.component.aace.model.ResponseNode rspNode = invoke("MsgRobotSrv", "ntfGroupRobotMsg",
                __packNtfGroupRobotMsg(robot_id, space_id, group_id, robot_id1), timeOut, needReport);
        return __unpackNtfGroupRobotMsg(rspNode);
    }


    public boolean async_ntfGroupRobotMsg(long robot_id, String space_id, long group_id, RobotMsgInfo robot_id1, NtfGroupRobotMsgCallback cb) {
        // Async call with the same defaults as the blocking overload.
        return async_ntfGroupRobotMsg(robot_id, space_id, group_id, robot_id1, cb, 10000, true);
    }

    public boolean async_ntfGroupRobotMsg(long robot_id, String space_id, long group_id, RobotMsgInfo robot_id1, NtfGroupRobotMsgCallback cb, int timeOut, boolean needReport) {
        return asyncCall("MsgRobotSrv", "ntfGroupRobotMsg",
                __packNtfGroupRobotMsg(robot_id, space_id, group_id, robot_id1), cb, timeOut, needReport);
    }

    //ntfRobotMsg

    public static byte[] __packNtfRobotMsg(long robot_id, String robot_id1, RobotMsgInfo robot_msg_info) {
        PackData packData = new PackData();
        // Three fields: count byte 3, then tagged robot_id (long), robot_id1 (string) and
        // robot_msg_info (nested record). The 4 in the array length is the count byte plus three
        // tags.
        byte[] games = new byte[4 + PackData.getSize(robot_id) + PackData.getSize(robot_id1) + robot_msg_info.size()];
        packData.resetOutBuff(games);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(robot_id);
        packData.packByte((byte) 3);
        packData.packString(robot_id1);
        packData.packByte((byte) 6);
        robot_msg_info.packData(packData);
        return games;
    }

    public static int __unpackNtfRobotMsg(com.belrebex.base.component.aace.model.ResponseNode rspNode) {
        // Decodes exactly as __unpackNtfGroupRobotMsg: the transport code first, then only the
        // leading int.
        int result = rspNode.getRetcode();
        if (result != 0)
            return result;

        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        int pri_result;
        try {
            pri_result = packData.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        return pri_result;
    }

    public int ntfRobotMsg(long robot_id, String robot_id1, RobotMsgInfo robot_msg_info) {
        // Blocking call with the default timeOut of 10000 and needReport true.
        return ntfRobotMsg(robot_id, robot_id1, robot_msg_info, 10000, true);
    }

    public int ntfRobotMsg(long robot_id, String robot_id1, RobotMsgInfo robot_msg_info, int timeOut, boolean needReport) {
        com.belrebex.base.component.aace.model.ResponseNode rspNode = invoke("MsgRobotSrv", "ntfRobotMsg",
                __packNtfRobotMsg(robot_id, robot_id1, robot_msg_info), timeOut, needReport);
        return __unpackNtfRobotMsg(rspNode);
    }


    public boolean async_ntfRobotMsg(long robot_id, String robot_id1, RobotMsgInfo robot_msg_info, NtfRobotMsgCallback cb) {
        // Async call with the same defaults as the blocking overload.
        return async_ntfRobotMsg(robot_id, robot_id1, robot_msg_info, cb, 10000, true);
    }

    public boolean async_ntfRobotMsg(long robot_id, String robot_id1, RobotMsgInfo robot_msg_info, NtfRobotMsgCallback cb, int timeOut, boolean needReport) {
        return asyncCall("MsgRobotSrv", "ntfRobotMsg",
                __packNtfRobotMsg(robot_id, robot_id1, robot_msg_info), cb, timeOut, needReport);
    }
}
