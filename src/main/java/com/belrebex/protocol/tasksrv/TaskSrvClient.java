/*
 * Client for a remote service addressed as "TaskSrv", reached through one lazily created shared
 * instance. Each remote method is a set of members: a static __pack method that sizes a byte array
 * exactly and writes a field count followed by a type tag and value for each argument; a blocking
 * method that hands those bytes to the inherited invoke and decodes the ResponseNode with the
 * matching static __unpack method; and async_ methods that pass the same bytes and a callback to
 * asyncCall. Each __unpack method returns a nonzero transport code unchanged, then reads the
 * server's int result code and any output fields into holders the caller supplies. The short
 * overloads pass a timeout of 10000 and sync=true, except closeReminds, whose short form supplies
 * only sync and which goes through notify with no reply to decode.
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Extends AaceCaller, which supplies invoke, asyncCall and notify; this class adds only the
 * per-method encoding and decoding and the service and method names sent with each call.
 */
public class TaskSrvClient extends AaceCaller {
    /**
     * Guards only the creation of the shared instance in get(); once the instance exists, no call
     * takes this lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Volatile so that a thread reading a non-null value on the unlocked fast path of get() also
     * sees a fully constructed object, not one whose fields are still being written.
     */
    private static volatile TaskSrvClient uniqInstance = null;

    /**
     * Returns the single shared client using double-checked locking: an unlocked read first, then
     * a locked re-check and construction only when both reads see null.
     */
    public static TaskSrvClient get() {
        // Fast path: after the first construction every call returns here without touching the
        // lock.
        if (uniqInstance != null)
            return uniqInstance;
        // Only threads that saw null reach this point, and they are serialized so that just one of
        // them constructs.
        uniqLock_.lock();
        try {
            // The re-check is what keeps this a single instance: a thread that waited on the lock
            // while another constructed would otherwise build and publish a second client.
            if (uniqInstance != null)
                return uniqInstance;
            // Assigning to the volatile field publishes the new client to threads still on the
            // unlocked path.
            uniqInstance = new TaskSrvClient();
        } finally {
            // Unlocking in finally releases the lock even if the constructor throws, so later
            // callers can retry creation instead of blocking forever.
            uniqLock_.unlock();
        }

        // Reached after this thread created the instance; reading the field again returns what was
        // just assigned.
        return uniqInstance;
    }

    /**
     * Encodes the createTask request as a count byte of 3 followed by orgId and taskType under tag
     * 2 and detail under tag 6. The server reads fields in this order, so reordering, adding or
     * removing a field must change both the count byte and the size sum below.
     */
    public static byte []
    __packCreateTask(long orgId , int taskType , TaskDetail detail) {
        PackData pack = new PackData();
        // The 4 fixed bytes are the count byte plus one tag byte per field (1 + 3); the rest are
        // the value sizes. detail must be non-null because its size() is called here.
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskType) +  
                              detail.size()];
        // The pack writes straight into out, and out itself is returned, so the array must be
        // exactly as large as everything the following pack calls write.
        pack.resetOutBuff(out); 
        // Field count: the number of tagged fields that follow, here orgId, taskType and detail.
        pack.packByte((byte)3);
        // Tag 2 sits before both long and int values in these requests; which width is written is
        // decided by packLong or packInt, not by the tag.
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packInt(taskType);
        // Tag 6 marks an embedded structure; detail then writes its own encoding, whose length
        // must equal the detail.size() counted above.
        pack.packByte((byte)6);
        detail.packData(pack);
        return out;
    }

    /**
     * Decodes a createTask reply into taskId. Returns the transport code when it is nonzero,
     * otherwise the server's leading int result; -90006 comes back when that int cannot be read,
     * or when it reads 0 but the output field that should follow is missing or malformed.
     */
    public static int __unpackCreateTask(ResponseNode rsp , MutableLong taskId) {
        // A nonzero code on the node itself is returned before any body is parsed.
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        // Reading starts at the reply body, whose first value is the server's int result code.
        pack.resetInBuff(rsp.getRspdata());
        // Preset so that a failure to read the result code returns -90006 from the catch below.
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        // Output fields are read even when the server's code is nonzero; if they are absent, the
        // catch returns that code instead of -90006.
        try {
            // The count byte must cover at least the one output field read here; fields beyond it
            // are left unread, so a reply that carries extra trailing fields still decodes.
            if (pack.unpackByte() < 1) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            // The tag must be compatible with 2 by matchType's rule before the long is read, so a
            // reply with the fields in a different type order fails here rather than being
            // misread.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)2))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            // taskId is written only after both checks pass; on any earlier failure it keeps
            // whatever value the caller put in it.
            taskId.set(pack.unpackLong());
        }
        catch(PackException e) {
            // Example: server code 0 with a count byte of 0 fails the length check and returns
            // -90006, so an incomplete success is not mistaken for a real one; server code 7 with
            // no output fields returns 7.
            return retcode == 0 ? -90006 : retcode;

        }

        // When parsing succeeds this is the server's result code, which may itself be nonzero.
        return retcode;

    }

    /**
     * Blocking form with a timeout of 10000 and sync=true.
     */
    public  int createTask(long orgId , int taskType , TaskDetail detail , MutableLong taskId) {
        return createTask(orgId ,  taskType , detail , taskId , 10000 , true);
    }

    /**
     * Packs, sends through invoke, and decodes in one thread; timeout and sync go to invoke
     * unchanged. taskId is filled only as __unpackCreateTask allows.
     */
    public  int createTask(long orgId , int taskType , TaskDetail detail , MutableLong taskId , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "createTask" , __packCreateTask(orgId , taskType , detail) , timeout , sync);
        return __unpackCreateTask(rsp , taskId);

    }

    /**
     * Asynchronous form with a timeout of 10000 and sync=true.
     */
    public boolean async_createTask(long orgId , int taskType , TaskDetail detail , CreateTaskCallback callback) {
        return async_createTask(orgId ,  taskType , detail , callback , 10000 , true);
    }

    /**
     * Sends the same bytes as the blocking form through asyncCall with the callback; nothing is
     * decoded here, and the boolean returned is asyncCall's.
     */
    public boolean async_createTask(long orgId , int taskType , TaskDetail detail , CreateTaskCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "createTask" , __packCreateTask(orgId , taskType , detail) , callback , timeout , sync);
    }

    /**
     * Encodes addTask as a count byte of 4 followed by orgId, parentid and taskType under tag 2
     * and detail under tag 6, in that order.
     */
    public static byte []
    __packAddTask(long orgId , long parentid , int taskType , TaskDetail detail) {
        PackData pack = new PackData();
        // 5 fixed bytes: the count byte plus four tag bytes. detail must be non-null because its
        // size() is called.
        byte []out = new byte[5 + PackData.getSize(orgId) +
                              PackData.getSize(parentid) +  
                              PackData.getSize(taskType) +  
                              detail.size()];
        pack.resetOutBuff(out); 
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(parentid);
        pack.packByte((byte)2);
        pack.packInt(taskType);
        pack.packByte((byte)6);
        detail.packData(pack);
        return out;
    }

    /**
     * Decodes a reply that carries only the server's result code; any fields after that int are
     * ignored.
     */
    public static int __unpackAddTask(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        // Preset so that an unreadable result code is reported as -90006.
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking addTask with a timeout of 10000 and sync=true.
     */
    public  int addTask(long orgId , long parentid , int taskType , TaskDetail detail) {
        return addTask(orgId ,  parentid ,  taskType , detail , 10000 , true);
    }

    /**
     * Packs, invokes, and returns the code from __unpackAddTask; there are no output holders.
     */
    public  int addTask(long orgId , long parentid , int taskType , TaskDetail detail , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "addTask" , __packAddTask(orgId , parentid , taskType , detail) , timeout , sync);
        return __unpackAddTask(rsp );

    }

    /**
     * Asynchronous addTask with a timeout of 10000 and sync=true.
     */
    public boolean async_addTask(long orgId , long parentid , int taskType , TaskDetail detail , AddTaskCallback callback) {
        return async_addTask(orgId ,  parentid ,  taskType , detail , callback , 10000 , true);
    }

    /**
     * Sends the addTask bytes through asyncCall; the boolean is asyncCall's result.
     */
    public boolean async_addTask(long orgId , long parentid , int taskType , TaskDetail detail , AddTaskCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "addTask" , __packAddTask(orgId , parentid , taskType , detail) , callback , timeout , sync);
    }

    /**
     * Encodes delTask as a count byte of 2 followed by orgId and taskId, each under tag 2.
     */
    public static byte []
    __packDelTask(long orgId , long taskId) {
        PackData pack = new PackData();
        // 3 fixed bytes: the count byte plus two tag bytes.
        byte []out = new byte[3 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        return out;
    }

    /**
     * Returns the transport code if it is nonzero, else the server's result code, or -90006 if
     * that int cannot be read.
     */
    public static int __unpackDelTask(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking delTask with a timeout of 10000 and sync=true.
     */
    public  int delTask(long orgId , long taskId) {
        return delTask(orgId ,  taskId , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int delTask(long orgId , long taskId , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "delTask" , __packDelTask(orgId , taskId) , timeout , sync);
        return __unpackDelTask(rsp );

    }

    /**
     * Asynchronous delTask with a timeout of 10000 and sync=true.
     */
    public boolean async_delTask(long orgId , long taskId , DelTaskCallback callback) {
        return async_delTask(orgId ,  taskId , callback , 10000 , true);
    }

    /**
     * Sends the delTask bytes through asyncCall; the boolean is asyncCall's result.
     */
    public boolean async_delTask(long orgId , long taskId , DelTaskCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "delTask" , __packDelTask(orgId , taskId) , callback , timeout , sync);
    }

    /**
     * Encodes getTaskDetail as a count byte of 3 followed by orgId, taskId and userId, each a long
     * under tag 2.
     */
    public static byte []
    __packGetTaskDetail(long orgId , long taskId , long userId) {
        PackData pack = new PackData();
        // 4 fixed bytes: the count byte plus three tag bytes.
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              PackData.getSize(userId) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)2);
        pack.packLong(userId);
        return out;
    }

    /**
     * Decodes a reply whose two output fields are a structure decoded into detail and then a long
     * stored in result. Return codes follow the same scheme as the other decoders: transport code,
     * then server code, with -90006 for a missing or malformed body when the server code is 0.
     */
    public static int __unpackGetTaskDetail(ResponseNode rsp , TaskDetail detail , MutableLong result) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            // Both output fields are read, so the count byte must be at least 2.
            if (pack.unpackByte() < 2) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            // The first output must carry a tag compatible with 6, the structure tag, before
            // detail decodes it.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)6))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            // A null detail is replaced only in this local variable, so the caller sees no
            // details; the structure is still decoded into the new object so that reading moves
            // past it to the long that follows.
            if (detail == null) detail = new TaskDetail();
            detail.unpackData(pack);
            // The second output must be a tag-2 value; if this check fails, detail has already
            // been filled while result has not.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)2))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            // result must be non-null; it is written last, only after detail decoded without
            // error.
            result.set(pack.unpackLong());
        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getTaskDetail with a timeout of 10000 and sync=true.
     */
    public  int getTaskDetail(long orgId , long taskId , long userId , TaskDetail detail , MutableLong result) {
        return getTaskDetail(orgId ,  taskId ,  userId , detail , result , 10000 , true);
    }

    /**
     * Packs, invokes and decodes into detail and result; pass a non-null detail to receive the
     * structure.
     */
    public  int getTaskDetail(long orgId , long taskId , long userId , TaskDetail detail , MutableLong result , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getTaskDetail" , __packGetTaskDetail(orgId , taskId , userId) , timeout , sync);
        return __unpackGetTaskDetail(rsp , detail , result);

    }

    /**
     * Asynchronous getTaskDetail with a timeout of 10000 and sync=true.
     */
    public boolean async_getTaskDetail(long orgId , long taskId , long userId , GetTaskDetailCallback callback) {
        return async_getTaskDetail(orgId ,  taskId ,  userId , callback , 10000 , true);
    }

    /**
     * Sends the getTaskDetail bytes through asyncCall; no decoding is done here.
     */
    public boolean async_getTaskDetail(long orgId , long taskId , long userId , GetTaskDetailCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getTaskDetail" , __packGetTaskDetail(orgId , taskId , userId) , callback , timeout , sync);
    }

    /**
     * Encodes modifyTaskCharger as a count byte of 3, orgId and taskId under tag 2, then
     * newCharger under tag 6.
     */
    public static byte []
    __packModifyTaskCharger(long orgId , long taskId , TaskUser newCharger) {
        PackData pack = new PackData();
        // 4 fixed bytes: the count byte plus three tags. newCharger must be non-null because its
        // size() is called.
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              newCharger.size()];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)6);
        newCharger.packData(pack);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackModifyTaskCharger(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking modifyTaskCharger with a timeout of 10000 and sync=true.
     */
    public  int modifyTaskCharger(long orgId , long taskId , TaskUser newCharger) {
        return modifyTaskCharger(orgId ,  taskId , newCharger , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int modifyTaskCharger(long orgId , long taskId , TaskUser newCharger , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "modifyTaskCharger" , __packModifyTaskCharger(orgId , taskId , newCharger) , timeout , sync);
        return __unpackModifyTaskCharger(rsp );

    }

    /**
     * Asynchronous modifyTaskCharger with a timeout of 10000 and sync=true.
     */
    public boolean async_modifyTaskCharger(long orgId , long taskId , TaskUser newCharger , ModifyTaskChargerCallback callback) {
        return async_modifyTaskCharger(orgId ,  taskId , newCharger , callback , 10000 , true);
    }

    /**
     * Sends the modifyTaskCharger bytes through asyncCall and returns its boolean.
     */
    public boolean async_modifyTaskCharger(long orgId , long taskId , TaskUser newCharger , ModifyTaskChargerCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "modifyTaskCharger" , __packModifyTaskCharger(orgId , taskId , newCharger) , callback , timeout , sync);
    }

    /**
     * Encodes updateTaskMember as a count byte of 3, orgId and taskId under tag 2, then a list:
     * tag 4, element tag 6, an element count and each TaskUser's encoding. A null list is sent as
     * a single zero byte where the count would be.
     */
    public static byte []
    __packUpdateTaskMember(long orgId , long taskId , ArrayList<TaskUser> updateList) {
        PackData pack = new PackData();
        // 5 fixed bytes: the count byte, two tags for the longs, and the list tag plus element
        // tag. Example with 3 users of size s each: 5 + getSize(orgId) + getSize(taskId) +
        // getSize(3) + 3s.
        int size_ = 5 + PackData.getSize(orgId) + PackData.getSize(taskId);
        // A null list adds 1 byte for the zero written in place of the count, so null needs no
        // separate buffer layout.
        if (null == updateList)
            size_ += 1;
        else {
            // The count's own encoded size is added, since packInt below writes that count before
            // the elements.
            size_ += PackData.getSize(updateList.size());
            // Each element's size() is summed, so every element must be non-null.
            for (int i_ = 0 ; i_ < updateList.size() ; ++i_)
                size_ += updateList.get(i_).size();
        }
        byte []out = new byte[size_];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        // List tag 4 followed by element tag 6: the element type is written once for the whole
        // list, not before each element.
        pack.packByte((byte)4);
        pack.packByte((byte)6);
        // This branch must mirror the sizing branch above, or the array would not match what is
        // written.
        if (null == updateList) 
            pack.packByte((byte)0);
        else {
            // Elements are written back to back in list order after the count, with no per-element
            // tag.
            pack.packInt(updateList.size());
            for (int i_ = 0 ; i_ < updateList.size() ; ++i_)
                updateList.get(i_).packData(pack);
        }
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackUpdateTaskMember(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking updateTaskMember with a timeout of 10000 and sync=true.
     */
    public  int updateTaskMember(long orgId , long taskId , ArrayList<TaskUser> updateList) {
        return updateTaskMember(orgId ,  taskId , updateList , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code; a null updateList is sent as described for
     * __packUpdateTaskMember.
     */
    public  int updateTaskMember(long orgId , long taskId , ArrayList<TaskUser> updateList , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "updateTaskMember" , __packUpdateTaskMember(orgId , taskId , updateList) , timeout , sync);
        return __unpackUpdateTaskMember(rsp );

    }

    /**
     * Asynchronous updateTaskMember with a timeout of 10000 and sync=true.
     */
    public boolean async_updateTaskMember(long orgId , long taskId , ArrayList<TaskUser> updateList , UpdateTaskMemberCallback callback) {
        return async_updateTaskMember(orgId ,  taskId , updateList , callback , 10000 , true);
    }

    /**
     * Sends the updateTaskMember bytes through asyncCall and returns its boolean.
     */
    public boolean async_updateTaskMember(long orgId , long taskId , ArrayList<TaskUser> updateList , UpdateTaskMemberCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "updateTaskMember" , __packUpdateTaskMember(orgId , taskId , updateList) , callback , timeout , sync);
    }

    /**
     * Encodes updateTaskStatus as a count byte of 3 followed by orgId and taskId as longs and
     * status as an int, each under tag 2.
     */
    public static byte []
    __packUpdateTaskStatus(long orgId , long taskId , int status) {
        PackData pack = new PackData();
        // 4 fixed bytes: the count byte plus three tags.
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              PackData.getSize(status) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)2);
        pack.packInt(status);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackUpdateTaskStatus(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking updateTaskStatus with a timeout of 10000 and sync=true.
     */
    public  int updateTaskStatus(long orgId , long taskId , int status) {
        return updateTaskStatus(orgId ,  taskId ,  status , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int updateTaskStatus(long orgId , long taskId , int status , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "updateTaskStatus" , __packUpdateTaskStatus(orgId , taskId , status) , timeout , sync);
        return __unpackUpdateTaskStatus(rsp );

    }

    /**
     * Asynchronous updateTaskStatus with a timeout of 10000 and sync=true.
     */
    public boolean async_updateTaskStatus(long orgId , long taskId , int status , UpdateTaskStatusCallback callback) {
        return async_updateTaskStatus(orgId ,  taskId ,  status , callback , 10000 , true);
    }

    /**
     * Sends the updateTaskStatus bytes through asyncCall and returns its boolean.
     */
    public boolean async_updateTaskStatus(long orgId , long taskId , int status , UpdateTaskStatusCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "updateTaskStatus" , __packUpdateTaskStatus(orgId , taskId , status) , callback , timeout , sync);
    }

    /**
     * Encodes modifyTaskBaseInfo as a count byte of 4, then orgId, the int type, taskId and
     * updateData. Here the int comes between the two longs, unlike most requests in this class,
     * and the server relies on that order.
     */
    public static byte []
    __packModifyTaskBaseInfo(long orgId , int type , long taskId , TaskBasicInfo updateData) {
        PackData pack = new PackData();
        // 5 fixed bytes: the count byte plus four tags. updateData must be non-null because its
        // size() is called.
        byte []out = new byte[5 + PackData.getSize(orgId) +
                              PackData.getSize(type) +  
                              PackData.getSize(taskId) +  
                              updateData.size()];
        pack.resetOutBuff(out); 
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packInt(type);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)6);
        updateData.packData(pack);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackModifyTaskBaseInfo(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking modifyTaskBaseInfo with a timeout of 10000 and sync=true.
     */
    public  int modifyTaskBaseInfo(long orgId , int type , long taskId , TaskBasicInfo updateData) {
        return modifyTaskBaseInfo(orgId ,  type ,  taskId , updateData , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int modifyTaskBaseInfo(long orgId , int type , long taskId , TaskBasicInfo updateData , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "modifyTaskBaseInfo" , __packModifyTaskBaseInfo(orgId , type , taskId , updateData) , timeout , sync);
        return __unpackModifyTaskBaseInfo(rsp );

    }

    /**
     * Asynchronous modifyTaskBaseInfo with a timeout of 10000 and sync=true.
     */
    public boolean async_modifyTaskBaseInfo(long orgId , int type , long taskId , TaskBasicInfo updateData , ModifyTaskBaseInfoCallback callback) {
        return async_modifyTaskBaseInfo(orgId ,  type ,  taskId , updateData , callback , 10000 , true);
    }

    /**
     * Sends the modifyTaskBaseInfo bytes through asyncCall and returns its boolean.
     */
    public boolean async_modifyTaskBaseInfo(long orgId , int type , long taskId , TaskBasicInfo updateData , ModifyTaskBaseInfoCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "modifyTaskBaseInfo" , __packModifyTaskBaseInfo(orgId , type , taskId , updateData) , callback , timeout , sync);
    }

    /**
     * Request with no arguments: a one-byte array that nothing is written into.
     */
    public static byte []
    __packGetUnFinishedTask() {
        PackData pack = new PackData();
        // Java zero-fills new arrays, so the single byte, which sits where the other requests put
        // the field count, is 0.
        byte []out = new byte[1 ];
        pack.resetOutBuff(out); 
        return out;
    }

    /**
     * Decodes a reply holding one list of TaskOutline and appends its elements to result. The list
     * is not cleared first, so a list reused across calls accumulates entries.
     */
    public static int __unpackGetUnFinishedTask(ResponseNode rsp , ArrayList<TaskOutline> result) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            // One output field is expected, so the count byte must be at least 1.
            if (pack.unpackByte() < 1) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            // Tag 4 marks a list; a different type here fails before the element count is read.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)4))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            int n = pack.unpackInt();
            // Rejects a negative count or one above 10485760 before ensureCapacity, so a corrupt
            // count cannot request an oversized backing array.
            if (n > 10485760 || n < 0)
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            result.ensureCapacity(n);
            // Elements are decoded in order; if one throws partway, the elements already added
            // stay in result while the method returns an error code.
            for (int i_ = 0 ; i_ < n ; ++i_) {
                TaskOutline ele_ = new TaskOutline();;
                ele_.unpackData(pack);
                result.add(ele_);
            
            }

        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getUnFinishedTask with a timeout of 10000 and sync=true.
     */
    public  int getUnFinishedTask(ArrayList<TaskOutline> result) {
        return getUnFinishedTask(result , 10000 , true);
    }

    /**
     * Sends the empty request and appends the returned outlines to result.
     */
    public  int getUnFinishedTask(ArrayList<TaskOutline> result , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getUnFinishedTask" , __packGetUnFinishedTask() , timeout , sync);
        return __unpackGetUnFinishedTask(rsp , result);

    }

    /**
     * Asynchronous getUnFinishedTask with a timeout of 10000 and sync=true.
     */
    public boolean async_getUnFinishedTask(GetUnFinishedTaskCallback callback) {
        return async_getUnFinishedTask(callback , 10000 , true);
    }

    /**
     * Sends the empty request through asyncCall and returns its boolean.
     */
    public boolean async_getUnFinishedTask(GetUnFinishedTaskCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getUnFinishedTask" , __packGetUnFinishedTask() , callback , timeout , sync);
    }

    /**
     * Encodes getTaskOutlines as one list field: count byte 1, list tag 4, element tag 2, an
     * element count and each id as a long. Example for ids [5, 9]: 3 + getSize(2) + getSize(5L) +
     * getSize(9L) bytes.
     */
    public static byte []
    __packGetTaskOutlines(ArrayList<Long> taskId) {
        PackData pack = new PackData();
        // 3 fixed bytes: the count byte, the list tag and the element tag.
        int size_ = 3;
        if (null == taskId)
            size_ += 1;
        else {
            size_ += PackData.getSize(taskId.size());
            // Each element is unboxed with longValue(), so null entries are not allowed.
            for (int i_ = 0 ; i_ < taskId.size() ; ++i_)
                size_ += PackData.getSize(taskId.get(i_).longValue());
        }
        byte []out = new byte[size_];
        pack.resetOutBuff(out); 
        // Count byte 1: the whole list is the single field.
        pack.packByte((byte)1);
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        // A null list writes one zero byte where the count would go, matching the extra 1 added to
        // the size.
        if (null == taskId) 
            pack.packByte((byte)0);
        else {
            pack.packInt(taskId.size());
            for (int i_ = 0 ; i_ < taskId.size() ; ++i_)
                pack.packLong(taskId.get(i_));
        }
        return out;
    }

    /**
     * Decodes a reply holding one map from long keys to TaskOutline values and puts each pair into
     * result. put replaces values for repeated keys, so result can gain fewer than n entries, and
     * entries already in the caller's map stay unless a key matches.
     */
    public static int __unpackGetTaskOutlines(ResponseNode rsp , TreeMap<Long , TaskOutline> result) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            if (pack.unpackByte() < 1) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            // Tag 5 marks a map; a list or scalar here fails the type check.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)5))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            int n = pack.unpackInt();
            // Same bound as for lists: the pair count must lie within 0 to 10485760.
            if (n > 10485760 || n < 0)
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            // Each pair is a key long followed directly by the value's structure; the key must be
            // read first to keep the read position aligned.
            for (int i_ = 0 ; i_ < n ; ++i_) {
                Long key0_ = new Long(pack.unpackLong());
                TaskOutline val0_ = new TaskOutline();;
                val0_.unpackData(pack);
                result.put(key0_ , val0_);
            
            }

        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getTaskOutlines with a timeout of 10000 and sync=true.
     */
    public  int getTaskOutlines(ArrayList<Long> taskId , TreeMap<Long , TaskOutline> result) {
        return getTaskOutlines(taskId , result , 10000 , true);
    }

    /**
     * Packs the id list, invokes, and fills result from the reply map.
     */
    public  int getTaskOutlines(ArrayList<Long> taskId , TreeMap<Long , TaskOutline> result , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getTaskOutlines" , __packGetTaskOutlines(taskId) , timeout , sync);
        return __unpackGetTaskOutlines(rsp , result);

    }

    /**
     * Asynchronous getTaskOutlines with a timeout of 10000 and sync=true.
     */
    public boolean async_getTaskOutlines(ArrayList<Long> taskId , GetTaskOutlinesCallback callback) {
        return async_getTaskOutlines(taskId , callback , 10000 , true);
    }

    /**
     * Sends the getTaskOutlines bytes through asyncCall and returns its boolean.
     */
    public boolean async_getTaskOutlines(ArrayList<Long> taskId , GetTaskOutlinesCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getTaskOutlines" , __packGetTaskOutlines(taskId) , callback , timeout , sync);
    }

    /**
     * Encodes getFinishedTask as a count byte of 3, userId as a long, then offset and num as ints,
     * each under tag 2.
     */
    public static byte []
    __packGetFinishedTask(long userId , int offset , int num) {
        PackData pack = new PackData();
        // 4 fixed bytes: the count byte plus three tags.
        byte []out = new byte[4 + PackData.getSize(userId) +
                              PackData.getSize(offset) +  
                              PackData.getSize(num) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(userId);
        pack.packByte((byte)2);
        pack.packInt(offset);
        pack.packByte((byte)2);
        pack.packInt(num);
        return out;
    }

    /**
     * Decodes a reply with a list of TaskOutline followed by a bool stored in isEnd; the count
     * byte must be at least 2.
     */
    public static int __unpackGetFinishedTask(ResponseNode rsp , ArrayList<TaskOutline> result , MutableBoolean isEnd) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            if (pack.unpackByte() < 2) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            // The list must come first; reading the bool before it would misalign every later
            // read.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)4))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            int n = pack.unpackInt();
            if (n > 10485760 || n < 0)
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            // Elements are appended to result without clearing it.
            result.ensureCapacity(n);
            for (int i_ = 0 ; i_ < n ; ++i_) {
                TaskOutline ele_ = new TaskOutline();;
                ele_.unpackData(pack);
                result.add(ele_);
            
            }

            // Tag 1 marks the bool; isEnd is set only after the whole list decoded, so a failure
            // in the list leaves isEnd unchanged.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)1))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            isEnd.set(pack.unpackBool());
        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getFinishedTask with a timeout of 10000 and sync=true.
     */
    public  int getFinishedTask(long userId , int offset , int num , ArrayList<TaskOutline> result , MutableBoolean isEnd) {
        return getFinishedTask(userId ,  offset ,  num , result , isEnd , 10000 , true);
    }

    /**
     * Packs, invokes, and fills result and isEnd from the reply.
     */
    public  int getFinishedTask(long userId , int offset , int num , ArrayList<TaskOutline> result , MutableBoolean isEnd , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getFinishedTask" , __packGetFinishedTask(userId , offset , num) , timeout , sync);
        return __unpackGetFinishedTask(rsp , result , isEnd);

    }

    /**
     * Asynchronous getFinishedTask with a timeout of 10000 and sync=true.
     */
    public boolean async_getFinishedTask(long userId , int offset , int num , GetFinishedTaskCallback callback) {
        return async_getFinishedTask(userId ,  offset ,  num , callback , 10000 , true);
    }

    /**
     * Sends the getFinishedTask bytes through asyncCall and returns its boolean.
     */
    public boolean async_getFinishedTask(long userId , int offset , int num , GetFinishedTaskCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getFinishedTask" , __packGetFinishedTask(userId , offset , num) , callback , timeout , sync);
    }

    /**
     * Encodes addTaskComment as a count byte of 3, orgId and taskid under tag 2, then content
     * under tag 6.
     */
    public static byte []
    __packAddTaskComment(long orgId , long taskid , Comment content) {
        PackData pack = new PackData();
        // 4 fixed bytes: the count byte plus three tags. content must be non-null because its
        // size() is called.
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskid) +  
                              content.size()];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskid);
        pack.packByte((byte)6);
        content.packData(pack);
        return out;
    }

    /**
     * Decodes the single long output into commentID; the count byte must be at least 1 and the tag
     * must match 2.
     */
    public static int __unpackAddTaskComment(ResponseNode rsp , MutableLong commentID) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            if (pack.unpackByte() < 1) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)2))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            // commentID is set only after the length and type checks pass; otherwise it keeps the
            // caller's value.
            commentID.set(pack.unpackLong());
        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking addTaskComment with a timeout of 10000 and sync=true.
     */
    public  int addTaskComment(long orgId , long taskid , Comment content , MutableLong commentID) {
        return addTaskComment(orgId ,  taskid , content , commentID , 10000 , true);
    }

    /**
     * Packs, invokes, and fills commentID from the reply.
     */
    public  int addTaskComment(long orgId , long taskid , Comment content , MutableLong commentID , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "addTaskComment" , __packAddTaskComment(orgId , taskid , content) , timeout , sync);
        return __unpackAddTaskComment(rsp , commentID);

    }

    /**
     * Asynchronous addTaskComment with a timeout of 10000 and sync=true.
     */
    public boolean async_addTaskComment(long orgId , long taskid , Comment content , AddTaskCommentCallback callback) {
        return async_addTaskComment(orgId ,  taskid , content , callback , 10000 , true);
    }

    /**
     * Sends the addTaskComment bytes through asyncCall and returns its boolean.
     */
    public boolean async_addTaskComment(long orgId , long taskid , Comment content , AddTaskCommentCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "addTaskComment" , __packAddTaskComment(orgId , taskid , content) , callback , timeout , sync);
    }

    /**
     * Encodes addComment as a count byte of 4, orgId, taskId and parentId under tag 2, then
     * content under tag 6.
     */
    public static byte []
    __packAddComment(long orgId , long taskId , long parentId , Comment content) {
        PackData pack = new PackData();
        // 5 fixed bytes: the count byte plus four tags.
        byte []out = new byte[5 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              PackData.getSize(parentId) +  
                              content.size()];
        pack.resetOutBuff(out); 
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)2);
        pack.packLong(parentId);
        pack.packByte((byte)6);
        content.packData(pack);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read; unlike addTaskComment, no id is read back.
     */
    public static int __unpackAddComment(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking addComment with a timeout of 10000 and sync=true.
     */
    public  int addComment(long orgId , long taskId , long parentId , Comment content) {
        return addComment(orgId ,  taskId ,  parentId , content , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int addComment(long orgId , long taskId , long parentId , Comment content , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "addComment" , __packAddComment(orgId , taskId , parentId , content) , timeout , sync);
        return __unpackAddComment(rsp );

    }

    /**
     * Asynchronous addComment with a timeout of 10000 and sync=true.
     */
    public boolean async_addComment(long orgId , long taskId , long parentId , Comment content , AddCommentCallback callback) {
        return async_addComment(orgId ,  taskId ,  parentId , content , callback , 10000 , true);
    }

    /**
     * Sends the addComment bytes through asyncCall and returns its boolean.
     */
    public boolean async_addComment(long orgId , long taskId , long parentId , Comment content , AddCommentCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "addComment" , __packAddComment(orgId , taskId , parentId , content) , callback , timeout , sync);
    }

    /**
     * Encodes getHistroyComment as a count byte of 4, three longs (orgId, taskId, currId) and the
     * int count, each under tag 2.
     */
    public static byte []
    __packGetHistroyComment(long orgId , long taskId , long currId , int count) {
        PackData pack = new PackData();
        // 5 fixed bytes: the count byte plus four tags.
        byte []out = new byte[5 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              PackData.getSize(currId) +  
                              PackData.getSize(count) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)4);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)2);
        pack.packLong(currId);
        pack.packByte((byte)2);
        pack.packInt(count);
        return out;
    }

    /**
     * Decodes a list of Comment appended to comment, then a bool stored in hasMore; the count byte
     * must be at least 2.
     */
    public static int __unpackGetHistroyComment(ResponseNode rsp , ArrayList<Comment> comment , MutableBoolean hasMore) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            if (pack.unpackByte() < 2) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)4))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            int n = pack.unpackInt();
            // The list count must lie within 0 to 10485760 before capacity is reserved.
            if (n > 10485760 || n < 0)
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            comment.ensureCapacity(n);
            for (int i_ = 0 ; i_ < n ; ++i_) {
                Comment ele_ = new Comment();;
                ele_.unpackData(pack);
                comment.add(ele_);
            
            }

            // The bool follows the list and is read only once every element decoded.
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)1))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            hasMore.set(pack.unpackBool());
        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getHistroyComment with a timeout of 10000 and sync=true.
     */
    public  int getHistroyComment(long orgId , long taskId , long currId , int count , ArrayList<Comment> comment , MutableBoolean hasMore) {
        return getHistroyComment(orgId ,  taskId ,  currId ,  count , comment , hasMore , 10000 , true);
    }

    /**
     * Packs, invokes, and fills comment and hasMore from the reply.
     */
    public  int getHistroyComment(long orgId , long taskId , long currId , int count , ArrayList<Comment> comment , MutableBoolean hasMore , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getHistroyComment" , __packGetHistroyComment(orgId , taskId , currId , count) , timeout , sync);
        return __unpackGetHistroyComment(rsp , comment , hasMore);

    }

    /**
     * Asynchronous getHistroyComment with a timeout of 10000 and sync=true.
     */
    public boolean async_getHistroyComment(long orgId , long taskId , long currId , int count , GetHistroyCommentCallback callback) {
        return async_getHistroyComment(orgId ,  taskId ,  currId ,  count , callback , 10000 , true);
    }

    /**
     * Sends the getHistroyComment bytes through asyncCall and returns its boolean.
     */
    public boolean async_getHistroyComment(long orgId , long taskId , long currId , int count , GetHistroyCommentCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getHistroyComment" , __packGetHistroyComment(orgId , taskId , currId , count) , callback , timeout , sync);
    }

    /**
     * Encodes delTaskComment as a count byte of 3 followed by orgId, taskId and commentId, each a
     * long under tag 2.
     */
    public static byte []
    __packDelTaskComment(long orgId , long taskId , long commentId) {
        PackData pack = new PackData();
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              PackData.getSize(commentId) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)2);
        pack.packLong(commentId);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackDelTaskComment(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking delTaskComment with a timeout of 10000 and sync=true.
     */
    public  int delTaskComment(long orgId , long taskId , long commentId) {
        return delTaskComment(orgId ,  taskId ,  commentId , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int delTaskComment(long orgId , long taskId , long commentId , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "delTaskComment" , __packDelTaskComment(orgId , taskId , commentId) , timeout , sync);
        return __unpackDelTaskComment(rsp );

    }

    /**
     * Asynchronous delTaskComment with a timeout of 10000 and sync=true.
     */
    public boolean async_delTaskComment(long orgId , long taskId , long commentId , DelTaskCommentCallback callback) {
        return async_delTaskComment(orgId ,  taskId ,  commentId , callback , 10000 , true);
    }

    /**
     * Sends the delTaskComment bytes through asyncCall and returns its boolean.
     */
    public boolean async_delTaskComment(long orgId , long taskId , long commentId , DelTaskCommentCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "delTaskComment" , __packDelTaskComment(orgId , taskId , commentId) , callback , timeout , sync);
    }

    /**
     * Encodes sendPrompt as a count byte of 2 followed by toid and wid, each a long under tag 2.
     */
    public static byte []
    __packSendPrompt(long toid , long wid) {
        PackData pack = new PackData();
        byte []out = new byte[3 + PackData.getSize(toid) +
                              PackData.getSize(wid) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(toid);
        pack.packByte((byte)2);
        pack.packLong(wid);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackSendPrompt(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking sendPrompt with a timeout of 10000 and sync=true.
     */
    public  int sendPrompt(long toid , long wid) {
        return sendPrompt(toid ,  wid , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int sendPrompt(long toid , long wid , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "sendPrompt" , __packSendPrompt(toid , wid) , timeout , sync);
        return __unpackSendPrompt(rsp );

    }

    /**
     * Asynchronous sendPrompt with a timeout of 10000 and sync=true.
     */
    public boolean async_sendPrompt(long toid , long wid , SendPromptCallback callback) {
        return async_sendPrompt(toid ,  wid , callback , 10000 , true);
    }

    /**
     * Sends the sendPrompt bytes through asyncCall and returns its boolean.
     */
    public boolean async_sendPrompt(long toid , long wid , SendPromptCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "sendPrompt" , __packSendPrompt(toid , wid) , callback , timeout , sync);
    }

    /**
     * Encodes closeRemind as a count byte of 2 followed by toId and tId, each a long under tag 2;
     * the layout is the same as openRemind's.
     */
    public static byte []
    __packCloseRemind(long toId , long tId) {
        PackData pack = new PackData();
        byte []out = new byte[3 + PackData.getSize(toId) +
                              PackData.getSize(tId) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(toId);
        pack.packByte((byte)2);
        pack.packLong(tId);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackCloseRemind(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking closeRemind with a timeout of 10000 and sync=true.
     */
    public  int closeRemind(long toId , long tId) {
        return closeRemind(toId ,  tId , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int closeRemind(long toId , long tId , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "closeRemind" , __packCloseRemind(toId , tId) , timeout , sync);
        return __unpackCloseRemind(rsp );

    }

    /**
     * Asynchronous closeRemind with a timeout of 10000 and sync=true.
     */
    public boolean async_closeRemind(long toId , long tId , CloseRemindCallback callback) {
        return async_closeRemind(toId ,  tId , callback , 10000 , true);
    }

    /**
     * Sends the closeRemind bytes through asyncCall and returns its boolean.
     */
    public boolean async_closeRemind(long toId , long tId , CloseRemindCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "closeRemind" , __packCloseRemind(toId , tId) , callback , timeout , sync);
    }

    /**
     * Encodes closeReminds as one map field: count byte 1, map tag 5, key tag 2, value tag 2, a
     * pair count, then each key and value as longs. Both loops walk the same TreeMap in ascending
     * key order, so the sizes summed and the bytes written agree as long as the map is not changed
     * in between.
     */
    public static byte []
    __packCloseReminds(TreeMap<Long , Long> taskIds) {
        PackData pack = new PackData();
        // 4 fixed bytes: the count byte, the map tag and the key and value type tags.
        int size_ = 4;
        if (null == taskIds)
            size_ += 1;
        else {
            size_ += PackData.getSize(taskIds.size());
            // Keys and values are unboxed with longValue(), so null values are not allowed.
            for (Map.Entry<Long, Long> key0_ : taskIds.entrySet())
                size_ += PackData.getSize(key0_.getKey().longValue()) + PackData.getSize(key0_.getValue().longValue());
        }
        byte []out = new byte[size_];
        pack.resetOutBuff(out); 
        pack.packByte((byte)1);
        pack.packByte((byte)5);
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        // A null map writes one zero byte where the pair count would go, matching the 1 added to
        // the size.
        if (null == taskIds) 
            pack.packByte((byte)0);
        else {
            pack.packInt(taskIds.size());
            // Each key is written directly before its value, pair after pair, with no per-entry
            // tag.
            for (Map.Entry<Long, Long> key0_ : taskIds.entrySet()) { 
                pack.packLong(key0_.getKey());
                pack.packLong(key0_.getValue());
            
            }
        }
        return out;
    }

    /**
     * One-way closeReminds with sync=true; there is no timeout because no reply is awaited.
     */
    public  boolean closeReminds(TreeMap<Long , Long> taskIds) {
        return closeReminds(taskIds , true);
    }

    /**
     * Uses notify instead of invoke, so no ResponseNode is decoded and the boolean is notify's
     * result, not a server result code.
     */
    public  boolean closeReminds(TreeMap<Long , Long> taskIds , boolean sync) {
        return notify("TaskSrv" , "closeReminds" , __packCloseReminds(taskIds) , sync);
    }

    /**
     * Encodes openRemind with the same layout as closeRemind: a count byte of 2 followed by toId
     * and tId as tagged longs.
     */
    public static byte []
    __packOpenRemind(long toId , long tId) {
        PackData pack = new PackData();
        byte []out = new byte[3 + PackData.getSize(toId) +
                              PackData.getSize(tId) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)2);
        pack.packByte((byte)2);
        pack.packLong(toId);
        pack.packByte((byte)2);
        pack.packLong(tId);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackOpenRemind(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking openRemind with a timeout of 10000 and sync=true.
     */
    public  int openRemind(long toId , long tId) {
        return openRemind(toId ,  tId , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int openRemind(long toId , long tId , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "openRemind" , __packOpenRemind(toId , tId) , timeout , sync);
        return __unpackOpenRemind(rsp );

    }

    /**
     * Asynchronous openRemind with a timeout of 10000 and sync=true.
     */
    public boolean async_openRemind(long toId , long tId , OpenRemindCallback callback) {
        return async_openRemind(toId ,  tId , callback , 10000 , true);
    }

    /**
     * Sends the openRemind bytes through asyncCall and returns its boolean.
     */
    public boolean async_openRemind(long toId , long tId , OpenRemindCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "openRemind" , __packOpenRemind(toId , tId) , callback , timeout , sync);
    }

    /**
     * Encodes getUnFinishedTaskByOrgId as a count byte of 3, orgId as a long, then offset and num
     * as ints, each under tag 2.
     */
    public static byte []
    __packGetUnFinishedTaskByOrgId(long orgId , int offset , int num) {
        PackData pack = new PackData();
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(offset) +  
                              PackData.getSize(num) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packInt(offset);
        pack.packByte((byte)2);
        pack.packInt(num);
        return out;
    }

    /**
     * Decodes an int stored in total followed by a list of TaskOutline appended to result; the
     * count byte must be at least 2.
     */
    public static int __unpackGetUnFinishedTaskByOrgId(ResponseNode rsp , MutableInteger total , ArrayList<TaskOutline> result) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            if (pack.unpackByte() < 2) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)2))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            // total is set before the list is read, so a failure while decoding the list still
            // leaves total updated.
            total.set(pack.unpackInt());
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)4))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            int n = pack.unpackInt();
            // The list count must lie within 0 to 10485760 before capacity is reserved.
            if (n > 10485760 || n < 0)
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            result.ensureCapacity(n);
            for (int i_ = 0 ; i_ < n ; ++i_) {
                TaskOutline ele_ = new TaskOutline();;
                ele_.unpackData(pack);
                result.add(ele_);
            
            }

        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getUnFinishedTaskByOrgId with a timeout of 10000 and sync=true.
     */
    public  int getUnFinishedTaskByOrgId(long orgId , int offset , int num , MutableInteger total , ArrayList<TaskOutline> result) {
        return getUnFinishedTaskByOrgId(orgId ,  offset ,  num , total , result , 10000 , true);
    }

    /**
     * Packs, invokes, and fills total and result from the reply.
     */
    public  int getUnFinishedTaskByOrgId(long orgId , int offset , int num , MutableInteger total , ArrayList<TaskOutline> result , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getUnFinishedTaskByOrgId" , __packGetUnFinishedTaskByOrgId(orgId , offset , num) , timeout , sync);
        return __unpackGetUnFinishedTaskByOrgId(rsp , total , result);

    }

    /**
     * Asynchronous getUnFinishedTaskByOrgId with a timeout of 10000 and sync=true.
     */
    public boolean async_getUnFinishedTaskByOrgId(long orgId , int offset , int num , GetUnFinishedTaskByOrgIdCallback callback) {
        return async_getUnFinishedTaskByOrgId(orgId ,  offset ,  num , callback , 10000 , true);
    }

    /**
     * Sends the getUnFinishedTaskByOrgId bytes through asyncCall and returns its boolean.
     */
    public boolean async_getUnFinishedTaskByOrgId(long orgId , int offset , int num , GetUnFinishedTaskByOrgIdCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getUnFinishedTaskByOrgId" , __packGetUnFinishedTaskByOrgId(orgId , offset , num) , callback , timeout , sync);
    }

    /**
     * Encodes getFinishedTaskByOrgId with the same layout as getUnFinishedTaskByOrgId; only the
     * method name sent with it differs.
     */
    public static byte []
    __packGetFinishedTaskByOrgId(long orgId , int offset , int num) {
        PackData pack = new PackData();
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(offset) +  
                              PackData.getSize(num) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packInt(offset);
        pack.packByte((byte)2);
        pack.packInt(num);
        return out;
    }

    /**
     * Decodes the same shape as __unpackGetUnFinishedTaskByOrgId: a tag-2 int into total, then a
     * tag-4 list appended to result, with total written before the list.
     */
    public static int __unpackGetFinishedTaskByOrgId(ResponseNode rsp , MutableInteger total , ArrayList<TaskOutline> result) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            if (pack.unpackByte() < 2) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)2))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            total.set(pack.unpackInt());
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)4))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            int n = pack.unpackInt();
            // The list count must lie within 0 to 10485760 before capacity is reserved.
            if (n > 10485760 || n < 0)
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            result.ensureCapacity(n);
            for (int i_ = 0 ; i_ < n ; ++i_) {
                TaskOutline ele_ = new TaskOutline();;
                ele_.unpackData(pack);
                result.add(ele_);
            
            }

        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getFinishedTaskByOrgId with a timeout of 10000 and sync=true.
     */
    public  int getFinishedTaskByOrgId(long orgId , int offset , int num , MutableInteger total , ArrayList<TaskOutline> result) {
        return getFinishedTaskByOrgId(orgId ,  offset ,  num , total , result , 10000 , true);
    }

    /**
     * Packs, invokes, and fills total and result from the reply.
     */
    public  int getFinishedTaskByOrgId(long orgId , int offset , int num , MutableInteger total , ArrayList<TaskOutline> result , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getFinishedTaskByOrgId" , __packGetFinishedTaskByOrgId(orgId , offset , num) , timeout , sync);
        return __unpackGetFinishedTaskByOrgId(rsp , total , result);

    }

    /**
     * Asynchronous getFinishedTaskByOrgId with a timeout of 10000 and sync=true.
     */
    public boolean async_getFinishedTaskByOrgId(long orgId , int offset , int num , GetFinishedTaskByOrgIdCallback callback) {
        return async_getFinishedTaskByOrgId(orgId ,  offset ,  num , callback , 10000 , true);
    }

    /**
     * Sends the getFinishedTaskByOrgId bytes through asyncCall and returns its boolean.
     */
    public boolean async_getFinishedTaskByOrgId(long orgId , int offset , int num , GetFinishedTaskByOrgIdCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getFinishedTaskByOrgId" , __packGetFinishedTaskByOrgId(orgId , offset , num) , callback , timeout , sync);
    }

    /**
     * Encodes modTaskDetail as a count byte of 3, orgId and taskId under tag 2, then taskDetail
     * under tag 6; taskDetail must be non-null because its size() is called.
     */
    public static byte []
    __packModTaskDetail(long orgId , long taskId , TaskDetail taskDetail) {
        PackData pack = new PackData();
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              taskDetail.size()];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)6);
        taskDetail.packData(pack);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackModTaskDetail(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking modTaskDetail with a timeout of 10000 and sync=true.
     */
    public  int modTaskDetail(long orgId , long taskId , TaskDetail taskDetail) {
        return modTaskDetail(orgId ,  taskId , taskDetail , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int modTaskDetail(long orgId , long taskId , TaskDetail taskDetail , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "modTaskDetail" , __packModTaskDetail(orgId , taskId , taskDetail) , timeout , sync);
        return __unpackModTaskDetail(rsp );

    }

    /**
     * Asynchronous modTaskDetail with a timeout of 10000 and sync=true.
     */
    public boolean async_modTaskDetail(long orgId , long taskId , TaskDetail taskDetail , ModTaskDetailCallback callback) {
        return async_modTaskDetail(orgId ,  taskId , taskDetail , callback , 10000 , true);
    }

    /**
     * Sends the modTaskDetail bytes through asyncCall and returns its boolean.
     */
    public boolean async_modTaskDetail(long orgId , long taskId , TaskDetail taskDetail , ModTaskDetailCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "modTaskDetail" , __packModTaskDetail(orgId , taskId , taskDetail) , callback , timeout , sync);
    }

    /**
     * Encodes modWid as a count byte of 3 followed by orgId, taskId and wid, each a long under tag
     * 2.
     */
    public static byte []
    __packModWid(long orgId , long taskId , long wid) {
        PackData pack = new PackData();
        byte []out = new byte[4 + PackData.getSize(orgId) +
                              PackData.getSize(taskId) +  
                              PackData.getSize(wid) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)2);
        pack.packLong(wid);
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackModWid(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking modWid with a timeout of 10000 and sync=true.
     */
    public  int modWid(long orgId , long taskId , long wid) {
        return modWid(orgId ,  taskId , wid , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int modWid(long orgId , long taskId , long wid , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "modWid" , __packModWid(orgId , taskId , wid) , timeout , sync);
        return __unpackModWid(rsp );

    }

    /**
     * Asynchronous modWid with a timeout of 10000 and sync=true.
     */
    public boolean async_modWid(long orgId , long taskId , long wid , ModWidCallback callback) {
        return async_modWid(orgId ,  taskId , wid , callback , 10000 , true);
    }

    /**
     * Sends the modWid bytes through asyncCall and returns its boolean.
     */
    public boolean async_modWid(long orgId , long taskId , long wid , ModWidCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "modWid" , __packModWid(orgId , taskId , wid) , callback , timeout , sync);
    }

    /**
     * Encodes modifyTaskNotifier with the same layout as updateTaskMember: two tagged longs, then
     * a list of TaskUser under tags 4 and 6, with a single zero byte standing in for the count
     * when the list is null.
     */
    public static byte []
    __packModifyTaskNotifier(long orgId , long taskId , ArrayList<TaskUser> updateList) {
        PackData pack = new PackData();
        // 5 fixed bytes: the count byte, two long tags, and the list and element tags; the count's
        // size and each element's size() are added below.
        int size_ = 5 + PackData.getSize(orgId) + PackData.getSize(taskId);
        if (null == updateList)
            size_ += 1;
        else {
            size_ += PackData.getSize(updateList.size());
            for (int i_ = 0 ; i_ < updateList.size() ; ++i_)
                size_ += updateList.get(i_).size();
        }
        byte []out = new byte[size_];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(orgId);
        pack.packByte((byte)2);
        pack.packLong(taskId);
        pack.packByte((byte)4);
        pack.packByte((byte)6);
        // Must mirror the sizing branch above so the array matches exactly what is written.
        if (null == updateList) 
            pack.packByte((byte)0);
        else {
            pack.packInt(updateList.size());
            for (int i_ = 0 ; i_ < updateList.size() ; ++i_)
                updateList.get(i_).packData(pack);
        }
        return out;
    }

    /**
     * Returns the transport code if nonzero, else the server's result code, or -90006 if it cannot
     * be read.
     */
    public static int __unpackModifyTaskNotifier(ResponseNode rsp ) {
        int result = rsp.getRetcode();
        if (result != 0)
            return result;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        return retcode;

    }

    /**
     * Blocking modifyTaskNotifier with a timeout of 10000 and sync=true.
     */
    public  int modifyTaskNotifier(long orgId , long taskId , ArrayList<TaskUser> updateList) {
        return modifyTaskNotifier(orgId ,  taskId , updateList , 10000 , true);
    }

    /**
     * Packs, invokes and returns the decoded code.
     */
    public  int modifyTaskNotifier(long orgId , long taskId , ArrayList<TaskUser> updateList , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "modifyTaskNotifier" , __packModifyTaskNotifier(orgId , taskId , updateList) , timeout , sync);
        return __unpackModifyTaskNotifier(rsp );

    }

    /**
     * Asynchronous modifyTaskNotifier with a timeout of 10000 and sync=true.
     */
    public boolean async_modifyTaskNotifier(long orgId , long taskId , ArrayList<TaskUser> updateList , ModifyTaskNotifierCallback callback) {
        return async_modifyTaskNotifier(orgId ,  taskId , updateList , callback , 10000 , true);
    }

    /**
     * Sends the modifyTaskNotifier bytes through asyncCall and returns its boolean.
     */
    public boolean async_modifyTaskNotifier(long orgId , long taskId , ArrayList<TaskUser> updateList , ModifyTaskNotifierCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "modifyTaskNotifier" , __packModifyTaskNotifier(orgId , taskId , updateList) , callback , timeout , sync);
    }

    /**
     * Encodes getClosedTask with the same layout as getFinishedTask: userId as a long, then offset
     * and num as ints, each under tag 2.
     */
    public static byte []
    __packGetClosedTask(long userId , int offset , int num) {
        PackData pack = new PackData();
        byte []out = new byte[4 + PackData.getSize(userId) +
                              PackData.getSize(offset) +  
                              PackData.getSize(num) ];
        pack.resetOutBuff(out); 
        pack.packByte((byte)3);
        pack.packByte((byte)2);
        pack.packLong(userId);
        pack.packByte((byte)2);
        pack.packInt(offset);
        pack.packByte((byte)2);
        pack.packInt(num);
        return out;
    }

    /**
     * Decodes a list of TaskOutline appended to result, then a bool into isEnd; the count byte
     * must be at least 2, and isEnd is set only after the whole list decoded.
     */
    public static int __unpackGetClosedTask(ResponseNode rsp , ArrayList<TaskOutline> result , MutableBoolean isEnd) {
        int rcd = rsp.getRetcode();
        if (rcd != 0)
            return rcd;

        PackData pack = new PackData();
        pack.resetInBuff(rsp.getRspdata());
        int retcode = -90006;
        try {
            retcode = pack.unpackInt();
        }
        catch(PackException e) {
            return retcode;

        }

        try {
            if (pack.unpackByte() < 2) 
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)4))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            int n = pack.unpackInt();
            // The list count must lie within 0 to 10485760 before capacity is reserved.
            if (n > 10485760 || n < 0)
                throw new PackException(3 , "PACK_LENGTH_ERROR");
            result.ensureCapacity(n);
            for (int i_ = 0 ; i_ < n ; ++i_) {
                TaskOutline ele_ = new TaskOutline();;
                ele_.unpackData(pack);
                result.add(ele_);
            
            }

            if (!PackData.matchType(pack.unpackFieldType().baseType_ , (byte)1))
                throw new PackException(5 , "PACK_TYPEMATCH_ERROR");
            isEnd.set(pack.unpackBool());
        }
        catch(PackException e) {
            return retcode == 0 ? -90006 : retcode;

        }

        return retcode;

    }

    /**
     * Blocking getClosedTask with a timeout of 10000 and sync=true.
     */
    public  int getClosedTask(long userId , int offset , int num , ArrayList<TaskOutline> result , MutableBoolean isEnd) {
        return getClosedTask(userId ,  offset ,  num , result , isEnd , 10000 , true);
    }

    /**
     * Packs, invokes, and fills result and isEnd from the reply.
     */
    public  int getClosedTask(long userId , int offset , int num , ArrayList<TaskOutline> result , MutableBoolean isEnd , int timeout, boolean sync) {
        ResponseNode rsp = invoke("TaskSrv" , "getClosedTask" , __packGetClosedTask(userId , offset , num) , timeout , sync);
        return __unpackGetClosedTask(rsp , result , isEnd);

    }

    /**
     * Asynchronous getClosedTask with a timeout of 10000 and sync=true.
     */
    public boolean async_getClosedTask(long userId , int offset , int num , GetClosedTaskCallback callback) {
        return async_getClosedTask(userId ,  offset ,  num , callback , 10000 , true);
    }

    /**
     * Sends the getClosedTask bytes through asyncCall and returns its boolean.
     */
    public boolean async_getClosedTask(long userId , int offset , int num , GetClosedTaskCallback callback , int timeout, boolean sync) {
        return asyncCall("TaskSrv" , "getClosedTask" , __packGetClosedTask(userId , offset , num) , callback , timeout , sync);
    }

}
