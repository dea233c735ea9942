/*
 * Calls five remote operations of the "MsgRobotMgr" service through the inherited AaceCaller
 * transport, using one shared instance obtained from get(). For each operation, a static __pack
 * method encodes the arguments into an exactly sized byte array. The blocking method sends that
 * array with invoke and gives the returned ResponseNode to the matching static __unpack method,
 * which writes results into caller-supplied holders and returns a status code. The async variants
 * send the same bytes with asyncCall and pass a callback object along instead of decoding. The
 * shorter overloads only fill in the default timeOut and needReport.
 */
package com.belrebex.protocol.msgrobot;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class MsgRobotMgrClient extends com.belrebex.base.component.aace.handler.AaceCaller {

    /**
     * The lock guards the first creation of the shared instance. The field is volatile so that
     * threads reading it without the lock see a fully constructed client.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile MsgRobotMgrClient uniqInstance = null;

    /**
     * Double-checked creation. The unlocked check is the fast path once the instance exists. The
     * second check under the lock stops two threads that both saw null from each building a
     * client. Each path that takes the lock unlocks it before returning.
     */
    public static MsgRobotMgrClient get() {
        if (uniqInstance != null)
            return uniqInstance;

        uniqLock_.lock();
        if (uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }

        uniqInstance = new MsgRobotMgrClient();
        uniqLock_.unlock();

        return uniqInstance;
    }

    //addRobot

    public static byte[] __packAddRobot(long space_id, RobotInfo robot_info) {
        // Request layout: a leading byte equal to the field count (2), then a tag byte before each
        // field: the long space_id, then robot_info written as a nested record. The array length 3
        // + payload sizes counts that leading byte plus the two tag bytes, so the writes below fit
        // the array exactly.
        PackData packData = new PackData();
        byte[] games = new byte[3 + PackData.getSize(space_id) + robot_info.size()];
        // resetOutBuff points packData at games, so the array returned below is the one the pack
        // calls fill.
        packData.resetOutBuff(games);
        packData.packByte((byte) 2);
        packData.packByte((byte) 2);
        packData.packLong(space_id);
        packData.packByte((byte) 6);
        robot_info.packData(packData);
        return games;
    }

    public static int __unpackAddRobot(com.belrebex.base.component.aace.model.ResponseNode rspNode
            , com.belrebex.base.component.aace.wrapper.MutableString robot_user_id, com.belrebex.base.component.aace.wrapper.MutableString robot_robot_id) {
        // A nonzero transport return code is passed straight back without reading the body.
        int result = rspNode.getRetcode();
        if (result != 0)
            return result;

        // The body starts with the service's own int result. If even that cannot be read, -90006
        // is returned.
        PackData packData = new PackData();
        packData.resetInBuff(rspNode.getRspdata());
        int pri_result;
        try {
            pri_result = packData.unpackInt();
        } catch (PackException ex) {
            return -90006;
        }
        try {
            // Field count of the rest of the body. Fewer than two means the expected outputs are
            // missing.
            short len = (short) packData.unpackByte();
            if (len < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // Each field is preceded by a tag that must match before its value is read.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            // robot_user_id is set before the second field is checked, so a failure there leaves
            // robot_user_id filled and robot_robot_id untouched.
            robot_user_id.set(packData.unpackString());
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            robot_robot_id.set(packData.unpackString());

        } catch (PackException e) {
            // On a decoding failure, a nonzero service result is still reported, so a service
            // error whose body lacks the output fields reaches the caller. Only when the service
            // returned 0 does the malformed body become -90006.
            return pri_result != 0 ? pri_result : -90006;
        }
        return pri_result;
    }

    public int addRobot(long space_id, RobotInfo robot_info
            , com.belrebex.base.component.aace.wrapper.MutableString robot_user_id, com.belrebex.base.component.aace.wrapper.MutableString robot_robot_id) {
        // Blocking call with the default timeOut of 10000 and needReport true.
        return addRobot(space_id, robot_info, robot_user_id, robot_robot_id, 10000, true);
    }

    public int addRobot(long space_id, RobotInfo robot_info
            , com.belrebex.base.component.aace.wrapper.MutableString robot_user_id, com.belrebex.base.component.aace.wrapper.MutableString robot_robot_id, int timeOut, boolean needReport) {
        // Sends the packed request to the "addRobot" method of "MsgRobotMgr" and decodes the
        // returned ResponseNode into the two holders.
        com.belrebex.base.component.aace.model.ResponseNode rspNode = invoke("MsgRobotMgr", "addRobot",
                __packAddRobot(space_id, robot_info), timeOut, needReport);
        return __unpackAddRobot(rspNode, robot_user_id, robot_robot_id);
    }


    public boolean async_addRobot(long space_id, RobotInfo robot_info, AddRobotCallback cb) {
        // Async call with the same defaults as the blocking overload.
        return async_addRobot(space_id, robot_info, cb, 10000, true);
    }

    public boolean async_addRobot(long space_id, RobotInfo robot_info, AddRobotCallback cb, int timeOut, boolean needReport) {
        // The request bytes come from the same __packAddRobot as the blocking path. The boolean
        // returned is asyncCall's own result.
        return asyncCall("MsgRobotMgr", "addRobot",
                __packAddRobot(space_id, robot_info), cb, timeOut, needReport);
    }

    //modRobot

    public static byte[] __packModRobot(long robot_info, String robot_robot_id, RobotInfo robot_info1) {
        // Three fields: count byte 3, then a tagged long (the parameter robot_info), a tagged
        // string, and the tagged nested record robot_info1. The 4 in the array length is the count
        // byte plus three tags. From modRobot these receive space_id, robot_id and robot_info in
        // that order.
        PackData packData = new PackData();
        byte[] games = new byte[4 + PackData.getSize(robot_info) + PackData.getSize(robot_robot_id) + robot_info1.size()];
        packData.resetOutBuff(games);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(robot_info);
        packData.packByte((byte) 3);
        packData.packString(robot_robot_id);
        packData.packByte((byte) 6);
        robot_info1.packData(packData);
        return games;
    }

    public static int __unpackModRobot(com.belrebex.base.component.aace.model.ResponseNode rspNode
            , com.belrebex.base.component.aace.wrapper.MutableString robot_info) {
        // Same status handling as __unpackAddRobot, but only one string field is required in the
        // reply.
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
        try {
            short len = (short) packData.unpackByte();
            if (len < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            robot_info.set(packData.unpackString());

        } catch (PackException e) {
            return pri_result != 0 ? pri_result : -90006;
        }
        return pri_result;
    }

    public int modRobot(long space_id, String robot_id, RobotInfo robot_info
            , com.belrebex.base.component.aace.wrapper.MutableString robot_info1) {
        // Blocking call with the default timeOut of 10000 and needReport true.
        return modRobot(space_id, robot_id, robot_info, robot_info1, 10000, true);
    }

    public int modRobot(long space_id, String robot_id, RobotInfo robot_info
            , com.belrebex.base.component.aace.wrapper.MutableString robot_info1, int timeOut, boolean needReport) {
        // The single string in the reply is written into robot_info1.
        com.belrebex.base.component.aace.model.ResponseNode rspNode = invoke("MsgRobotMgr", "modRobot",
                __packModRobot(space_id, robot_id, robot_info), timeOut, needReport);
        return __unpackModRobot(rspNode, robot_info1);
    }


    public boolean async_modRobot(long space_id, String robot_id, RobotInfo robot_info, ModRobotCallback cb) {
        // Async call with the same defaults as the blocking overload.
        return async_modRobot(space_id, robot_id, robot_info, cb, 10000, true);
    }

    public boolean async_modRobot(long space_id, String robot_id, RobotInfo robot_info, ModRobotCallback cb, int timeOut, boolean needReport) {
        // Shares __packModRobot with the blocking path; the result of asyncCall is returned
        // unchanged.
        return asyncCall("MsgRobotMgr", "modRobot",
                __packModRobot(space_id, robot_id, robot_info), cb, timeOut, needReport);
    }

    //getRobotList

    public static byte[] __packGetRobotList(long robot_list) {
        // Single-field request: count byte 1 and one tag, hence 2 plus the size of the long.
        PackData packData = new PackData();
        byte[] games = new byte[2 + PackData.getSize(robot_list)];
        packData.resetOutBuff(games);
        packData.packByte((byte) 1);
        packData.packByte((byte) 2);
        packData.packLong(robot_list);
        return games;
    }

    public static int __unpackGetRobotList(com.belrebex.base.component.aace.model.ResponseNode rspNode
            , java.util.ArrayList<RobotDetail> robot_list, com.belrebex.base.component.aace.wrapper.MutableString robot_array1) {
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
        try {
            short len = (short) packData.unpackByte();
            if (len < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            // The list arrives as a tagged element count followed by that many RobotDetail
            // records, each decoded by RobotDetail.unpackData.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int append_size = packData.unpackInt();
            // Counts above 10485760 or below zero are rejected before ensureCapacity, so a corrupt
            // count cannot make the list reserve an enormous array.
            if (append_size > 10485760 || append_size < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // robot_list is appended to, not cleared. Entries already in it stay ahead of the
            // decoded ones, and records decoded before a later failure remain in it.
            robot_list.ensureCapacity(append_size);
            for (int i = 0; i < append_size; ++i) {
                RobotDetail packstruct = new RobotDetail();
                packstruct.unpackData(packData);
                robot_list.add(packstruct);
            }
            // After the records, a tagged string must follow; it goes into robot_array1.
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            robot_array1.set(packData.unpackString());

        } catch (PackException e) {
            return pri_result != 0 ? pri_result : -90006;
        }
        return pri_result;
    }

    public int getRobotList(long robot_list, java.util.ArrayList<RobotDetail> robot_list1
            , com.belrebex.base.component.aace.wrapper.MutableString robot_array1) {
        // Blocking call with the default timeOut of 10000 and needReport true.
        return getRobotList(robot_list, robot_list1, robot_array1, 10000, true);
    }

    public int getRobotList(long robot_list, java.util.ArrayList<RobotDetail> robot_list1
            , com.belrebex.base.component.aace.wrapper.MutableString robot_array1, int timeOut, boolean needReport) {
        // The long robot_list is the request argument. robot_list1 receives the decoded records
        // and robot_array1 the trailing string.
        com.belrebex.base.component.aace.model.ResponseNode rspNode = invoke("MsgRobotMgr", "getRobotList",
                __packGetRobotList(robot_list), timeOut, needReport);
        return __unpackGetRobotList(rspNode, robot_list1, robot_array1);
    }


    public boolean async_getRobotList(long robot_list, GetRobotListCallback cb) {
        // Async call with the same defaults as the blocking overload.
        return async_getRobotList(robot_list, cb, 10000, true);
    }

    public boolean async_getRobotList(long robot_list, GetRobotListCallback cb, int timeOut, boolean needReport) {
        return asyncCall("MsgRobotMgr", "getRobotList",
                __packGetRobotList(robot_list), cb, timeOut, needReport);
    }

    //getRobotAppInfo

    public static byte[] __packGetRobotAppInfo(long robot_app_info, String robot_robot_id) {
        // Count byte 2, then a tagged long and a tagged string. The 3 in the array length is the
        // count byte plus two tags.
        PackData packData = new PackData();
        byte[] games = new byte[3 + PackData.getSize(robot_app_info) + PackData.getSize(robot_robot_id)];
        packData.resetOutBuff(games);
        packData.packByte((byte) 2);
        packData.packByte((byte) 2);
        packData.packLong(robot_app_info);
        packData.packByte((byte) 3);
        packData.packString(robot_robot_id);
        return games;
    }

    public static int __unpackGetRobotAppInfo(com.belrebex.base.component.aace.model.ResponseNode rspNode
            , RobotAppInfo robot_app_info, com.belrebex.base.component.aace.wrapper.MutableString err_str) {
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
        try {
            short len = (short) packData.unpackByte();
            if (len < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            // When null is passed, a local RobotAppInfo still parses the record, because its bytes
            // must be consumed before the err_str field that follows can be read.
            if (robot_app_info == null)
                robot_app_info = new RobotAppInfo();
            robot_app_info.unpackData(packData);
            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            err_str.set(packData.unpackString());

        } catch (PackException e) {
            return pri_result != 0 ? pri_result : -90006;
        }
        return pri_result;
    }

    public int getRobotAppInfo(long robot_app_info, String robot_robot_id, RobotAppInfo robot_app_info1
            , com.belrebex.base.component.aace.wrapper.MutableString err_str) {
        // Blocking call with the default timeOut of 10000 and needReport true.
        return getRobotAppInfo(robot_app_info, robot_robot_id, robot_app_info1, err_str, 10000, true);
    }

    public int getRobotAppInfo(long robot_app_info, String robot_robot_id, RobotAppInfo robot_app_info1
            , com.belrebex.base.component.aace.wrapper.MutableString err_str, int timeOut, boolean needReport) {
        com.belrebex.base.component.aace.model.ResponseNode rspNode = invoke("MsgRobotMgr", "getRobotAppInfo",
                __packGetRobotAppInfo(robot_app_info, robot_robot_id), timeOut, needReport);
        // robot_app_info1 receives the decoded record and err_str the trailing string.
        return __unpackGetRobotAppInfo(rspNode, robot_app_info1, err_str);
    }


    public boolean async_getRobotAppInfo(long robot_app_info, String robot_robot_id, GetRobotAppInfoCallback cb) {
        // Async call with the same defaults as the blocking overload.
        return async_getRobotAppInfo(robot_app_info, robot_robot_id, cb, 10000, true);
    }

    public boolean async_getRobotAppInfo(long robot_app_info, String robot_robot_id, GetRobotAppInfoCallback cb, int timeOut, boolean needReport) {
        return asyncCall("MsgRobotMgr", "getRobotAppInfo",
                __packGetRobotAppInfo(robot_app_info, robot_robot_id), cb, timeOut, needReport);
    }

    //delRobot

    public static byte[] __packDelRobot(long robot_user_id, String robot_robot_id) {
        PackData packData = new PackData();
        // Same layout as __packGetRobotAppInfo: count byte 2, a tagged long, then a tagged string.
        byte[] games = new byte[3 + PackData.getSize(robot_user_id) + PackData.getSize(robot_robot_id)];
        packData.resetOutBuff(games);
        packData.packByte((byte) 2);
        packData.packByte((byte) 2);
        packData.packLong(robot_user_id);
        packData.packByte((byte) 3);
        packData.packString(robot_robot_id);
        return games;
    }

    public static int __unpackDelRobot(com.belrebex.base.component.aace.model.ResponseNode rspNode
            , com.belrebex.base.component.aace.wrapper.MutableString err_str) {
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
        try {
            short len = (short) packData.unpackByte();
            // Only the err_str field is required in the reply.
            if (len < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");

            err_str.set(packData.unpackString());

        } catch (PackException e) {
            return pri_result != 0 ? pri_result : -90006;
        }
        return pri_result;
    }

    public int delRobot(long robot_user_id, String robot_robot_id
            , com.belrebex.base.component.aace.wrapper.MutableString err_str) {
        // Blocking call with the default timeOut of 10000 and needReport true.
        return delRobot(robot_user_id, robot_robot_id, err_str, 10000, true);
    }

    public int delRobot(long robot_user_id, String robot_robot_id
            , com.belrebex.base.component.aace.wrapper.MutableString err_str, int timeOut, boolean needReport) {
        com.belrebex.base.component.aace.model.ResponseNode rspNode = invoke("MsgRobotMgr", "delRobot",
                __packDelRobot(robot_user_id, robot_robot_id), timeOut, needReport);
        return __unpackDelRobot(rspNode, err_str);
    }


    public boolean async_delRobot(long robot_user_id, String robot_robot_id, DelRobotCallback cb) {
        // Async call with the same defaults as the blocking overload.
        return async_delRobot(robot_user_id, robot_robot_id, cb, 10000, true);
    }

    public boolean async_delRobot(long robot_user_id, String robot_robot_id, DelRobotCallback cb, int timeOut, boolean needReport) {
        return asyncCall("MsgRobotMgr", "delRobot",
                __packDelRobot(robot_user_id, robot_robot_id), cb, timeOut, needReport);
    }
}
