package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.handler.AaceCaller;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 微夜派任务输客户端代码
 *
 */
public class TaskSrvClient extends AaceCaller {

    /**
     * Guards only the first creation of the shared client in get().
     */
    static private ReentrantLock uniqLock_ = new ReentrantLock();

    static private volatile TaskSrvClient uniqInstance = null;

    /**
     * 获取微夜派任务输客户端代码好实例
     *
     * @return 微夜派任务输客户端代码
     */
    static public TaskSrvClient get() {
        // Fast path without the lock once the instance exists.
        if (uniqInstance != null) {
            return uniqInstance;
        }
        uniqLock_.lock();
        try {
            // Checked again under the lock, so that two threads which both saw null do not each
            // build a client.
            if (uniqInstance != null) {
                return uniqInstance;
            }
            // Built inside the lock. The finally block releases the lock even if the constructor
            // throws.
            uniqInstance = new TaskSrvClient();
        } finally {
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    /*****创建任务 */

    static public byte[] __packCreateTask(long orgId, int taskType, TaskDetail taskDetail) {
        PackData packData = new PackData();
        // The buffer is sized exactly, and nothing grows it. The 4 covers one field-count byte
        // plus one type-tag byte for each of the three fields. Any field added to the writes below
        // must also be added to this sum.
        byte[] outData = new byte[4 + PackData.getSize(orgId) + PackData.getSize(taskType) + taskDetail.size()];
        packData.resetOutBuff(outData);
        // The first byte is the field count, and it must equal the number of tagged fields that
        // follow. Here that is 3: orgId, taskType and taskDetail.
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packInt(taskType);
        // The nested TaskDetail writes its own body after this tag byte. Its size() must match
        // what packData writes, or the fixed buffer overflows or is left with trailing bytes.
        packData.packByte((byte) 6);
        taskDetail.packData(packData);
        return outData;
    }

    /**
     * Reads the createTask reply into taskId. A nonzero transport retcode is returned as-is and
     * taskId is left untouched. A reply whose leading retcode cannot be read yields -90006.
     */
    static public int __unpackCreateTask(ResponseNode responseNode, MutableLong taskId) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        // Two nested tries keep two failures apart. The outer one covers the leading server
        // retcode. The inner one covers the output fields after it.
        try {
            retcode = packData.unpackInt();
            try {
                byte paramCount = packData.unpackByte();
                // A reply may carry more fields than this client reads, and the extra ones are
                // ignored. Fewer than one field means taskId is absent.
                if (paramCount < 1) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                // The wire tag must match the tag the request side writes before packLong.
                // Otherwise the bytes are not read as a long.
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                taskId.set(packData.unpackLong());
            } catch (PackException e) {
                if (retcode == 0) {
                    return -90006;
                }
            }
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 创建一个新任务
     *
     * @param orgId      输任务所属的组织Id
     * @param taskType   输任务类型 1:普通协同 2:汇报协同
     * @param taskDetail 输任务的详情
     * @param taskId     输创建任务成功的Id
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int createTask(long orgId, int taskType, TaskDetail taskDetail, MutableLong taskId) {
        // Every short overload uses a 10 * 1000 = 10000 timeout with compression on. Changing one
        // default does not change the others.
        return createTask(orgId, taskType, taskDetail, taskId, 10 * 1000, true);
    }

    /**
     * 创建一个新任务
     *
     * @param orgId      输任务所属的组织Id
     * @param taskType   输任务类型 1:普通协同 2:汇报协同
     * @param taskDetail 输任务的详情
     * @param taskId     输创建任务成功的Id
     * @param timeout    输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int createTask(long orgId, int taskType, TaskDetail taskDetail, MutableLong taskId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packCreateTask(orgId, taskType, taskDetail);
        // The service and method names are sent as strings and must match the server's
        // registration exactly, including spelling.
        ResponseNode responseNode = invoke("TaskSrv", "createTask", __indata, timeout, compressflag);
        return __unpackCreateTask(responseNode, taskId);
    }

    /**
     * 创建一个新任务
     *
     * @param orgId      输任务所属的组织Id
     * @param taskType   输任务类型 1:普通协同 2:汇报协同
     * @param taskDetail 输任务的详情
     * @param callback   输回调类
     **/
    public boolean async_createTask(long orgId, int taskType, TaskDetail taskDetail, CreateTaskCallback callback) {
        return async_createTask(orgId, taskType, taskDetail, callback, 10 * 1000, true);
    }

    /**
     * 创建一个新任务
     *
     * @param orgId      输任务所属的组织Id
     * @param taskType   输任务类型 1:普通协同 2:汇报协同
     * @param taskDetail 输任务的详情
     * @param callback   输回调类
     * @param timeout    输请求超时时间
     **/
    public boolean async_createTask(long orgId, int taskType, TaskDetail taskDetail, CreateTaskCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packCreateTask(orgId, taskType, taskDetail);
        // Returns only whether the call was dispatched. The result code and taskId reach the
        // callback, not this method.
        boolean ret = asyncCall("TaskSrv", "createTask", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****删除任务 */

    static public byte[] __packDelTask(long orgId, long taskId) {
        PackData packData = new PackData();
        // Two fields, so 3 extra bytes: one count byte and two tag bytes.
        byte[] outData = new byte[3 + PackData.getSize(orgId) + PackData.getSize(taskId)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 2);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        return outData;
    }

    /**
     * Only the leading retcode is read. Any fields after it are ignored.
     */
    static public int __unpackDelTask(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        // Any unreadable retcode becomes -90006, the PACK_ERROR code listed in the docs.
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 删除一个任务
     *
     * @param orgId  输任务所属的组织Id
     * @param taskId 输任务Id
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int delTask(long orgId, long taskId) {
        return delTask(orgId, taskId, 10 * 1000, true);
    }

    /**
     * 删除一个任务
     *
     * @param orgId   输任务所属的组织Id
     * @param taskId  输任务Id
     * @param timeout 输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int delTask(long orgId, long taskId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packDelTask(orgId, taskId);
        // Blocks for up to timeout before the response is unpacked.
        ResponseNode responseNode = invoke("TaskSrv", "delTask", __indata, timeout, compressflag);
        return __unpackDelTask(responseNode);
    }

    /**
     * 删除一个任务
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     **/
    public boolean async_delTask(long orgId, long taskId, DelTaskCallback callback) {
        return async_delTask(orgId, taskId, callback, 10 * 1000, true);
    }

    /**
     * 删除一个任务
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_delTask(long orgId, long taskId, DelTaskCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packDelTask(orgId, taskId);
        boolean ret = asyncCall("TaskSrv", "delTask", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****获取任务详情 */

    static public byte[] __packGetTaskDetail(long orgId, long taskId, long userId) {
        PackData packData = new PackData();
        // Three long fields: 1 count byte + 3 tag bytes = 4, plus the size of each value.
        byte[] outData = new byte[4 + PackData.getSize(orgId) + PackData.getSize(taskId) + PackData.getSize(userId)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        packData.packByte((byte) 2);
        packData.packLong(userId);
        return outData;
    }

    /**
     * Reads two output fields in order: a nested TaskDetail, then ownerId. ownerId is read only
     * after TaskDetail has consumed exactly its own bytes, so a TaskDetail layout out of step with
     * the server misplaces ownerId.
     */
    static public int __unpackGetTaskDetail(ResponseNode responseNode, TaskDetail taskDetail, MutableLong ownerId) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            // The server retcode is read first. Inner parse errors fall back to -90006 only when
            // this is 0.
            retcode = packData.unpackInt();
            try {
                byte paramCount = packData.unpackByte();
                // Both outputs are required, so fewer than 2 fields counts as a length error.
                if (paramCount < 2) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 6)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                // When the caller passes null, the reply is still unpacked so the reader advances
                // past it to ownerId. The parsed detail is then held only in this local.
                if (taskDetail == null) {
                    taskDetail = new TaskDetail();
                }
                taskDetail.unpackData(packData);
                // The ownerId tag is checked only after the nested object has been fully consumed.
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                ownerId.set(packData.unpackLong());
            } catch (PackException e) {
                if (retcode == 0) {
                    return -90006;
                }
            }
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 获取任务详情
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param userId    输请求者ID
     * @param taskInfo  输任务详情
     * @param leaderId  输群管理员ID
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     * <br>-90011 -- TASK_NOT_EXIST　　　　任务不存在
     * <br>-90012 -- TASK_ALREADY_DELETED　　　　任务已删除
     **/
    public int getTaskDetail(long orgId, long taskId, long userId, TaskDetail taskInfo, MutableLong leaderId) {
        // The reply's ownerId is written into leaderId. The parameter names differ, but it is the
        // same field.
        return getTaskDetail(orgId, taskId, userId, taskInfo, leaderId, 10 * 1000, true);
    }

    /**
     * 获取任务详情
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param userId    输请求者ID
     * @param taskInfo  输任务详情
     * @param leaderId  输群管理员ID
     * @param timeout   输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     * <br>-90011 -- TASK_NOT_EXIST　　　　任务不存在
     * <br>-90012 -- TASK_ALREADY_DELETED　　　　任务已删除
     **/
    public int getTaskDetail(long orgId, long taskId, long userId, TaskDetail taskInfo, MutableLong leaderId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packGetTaskDetail(orgId, taskId, userId);
        ResponseNode responseNode = invoke("TaskSrv", "getTaskDetail", __indata, timeout, compressflag);
        return __unpackGetTaskDetail(responseNode, taskInfo, leaderId);
    }

    /**
     * 获取任务详情
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param userId   输请求者ID
     * @param callback 输回调类
     **/
    public boolean async_getTaskDetail(long orgId, long taskId, long userId, GetTaskDetailCallback callback) {
        return async_getTaskDetail(orgId, taskId, userId, callback, 10 * 1000, true);
    }

    /**
     * 获取任务详情
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param userId   输请求者ID
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_getTaskDetail(long orgId, long taskId, long userId, GetTaskDetailCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packGetTaskDetail(orgId, taskId, userId);
        boolean ret = asyncCall("TaskSrv", "getTaskDetail", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****修改负责人 */

    static public byte[] __packModifyTaskCharger(long orgId, long taskId, TaskUser charger) {
        PackData packData = new PackData();
        // charger.size() must equal the bytes charger.packData writes, since the buffer is fixed.
        byte[] outData = new byte[4 + PackData.getSize(orgId) + PackData.getSize(taskId) + charger.size()];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        packData.packByte((byte) 6);
        charger.packData(packData);
        return outData;
    }

    static public int __unpackModifyTaskCharger(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 修改任务负责人
     *
     * @param orgId   输任务所属的组织Id
     * @param taskId  输任务Id
     * @param charger 输接受者
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int modifyTaskCharger(long orgId, long taskId, TaskUser charger) {
        return modifyTaskCharger(orgId, taskId, charger, 10 * 1000, true);
    }

    /**
     * 修改任务负责人
     *
     * @param orgId   输任务所属的组织Id
     * @param taskId  输任务Id
     * @param charger 输接受者
     * @param timeout 输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int modifyTaskCharger(long orgId, long taskId, TaskUser charger, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packModifyTaskCharger(orgId, taskId, charger);
        ResponseNode responseNode = invoke("TaskSrv", "modifyTaskCharger", __indata, timeout, compressflag);
        return __unpackModifyTaskCharger(responseNode);
    }

    /**
     * 修改任务负责人
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param charger  输接受者
     * @param callback 输回调类
     **/
    public boolean async_modifyTaskCharger(long orgId, long taskId, TaskUser charger, ModifyTaskChargerCallback callback) {
        return async_modifyTaskCharger(orgId, taskId, charger, callback, 10 * 1000, true);
    }

    /**
     * 修改任务负责人
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param charger  输接受者
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_modifyTaskCharger(long orgId, long taskId, TaskUser charger, ModifyTaskChargerCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packModifyTaskCharger(orgId, taskId, charger);
        boolean ret = asyncCall("TaskSrv", "modifyTaskCharger", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****修改参与人 */

    static public byte[] __packUpdateTaskMember(long orgId, long taskId, ArrayList<TaskUser> partners) {
        // Sized in two passes that must agree: this pass sums sizes, and the pass below writes the
        // same items.
        PackData packData = new PackData();
        byte[] outData;
        // The 5 covers the count byte, three field tags, and one element-type tag for the list.
        int outsize = 5 + PackData.getSize(orgId) + PackData.getSize(taskId);
        // A null list is sent as a single 0 byte, the same wire form as an empty list, so the
        // server cannot tell the two apart. The one added byte matches the one written below.
        if (partners == null) {
            outsize += 1;
        } else {
            // The element count is sized with getSize on the int count, which matches the packInt
            // below. Sizing it differently would desynchronise the buffer.
            outsize += PackData.getSize(partners.size());
            // Each element's size() is summed here. Changing the list between this loop and the
            // write loop would make the buffer size wrong.
            for (int i = 0; i < partners.size(); i++) {
                outsize += partners.get(i).size();
            }
        }
        outData = new byte[outsize];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        // The list is written as a tag, then an element-type tag, then the count, then the
        // elements.
        packData.packByte((byte) 4);
        packData.packByte((byte) 6);
        if (partners == null) {
            // Only one byte, as budgeted by the outsize += 1 above.
            packData.packByte((byte) 0x00);
        } else {
            packData.packInt(partners.size());
            for (int i = 0; i < partners.size(); i++) {
                partners.get(i).packData(packData);
            }
        }
        return outData;
    }

    static public int __unpackUpdateTaskMember(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 更新任务参与人
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param partners 输参与者列表
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int updateTaskMember(long orgId, long taskId, ArrayList<TaskUser> partners) {
        return updateTaskMember(orgId, taskId, partners, 10 * 1000, true);
    }

    /**
     * 更新任务参与人
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param partners 输参与者列表
     * @param timeout  输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int updateTaskMember(long orgId, long taskId, ArrayList<TaskUser> partners, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packUpdateTaskMember(orgId, taskId, partners);
        ResponseNode responseNode = invoke("TaskSrv", "updateTaskMember", __indata, timeout, compressflag);
        return __unpackUpdateTaskMember(responseNode);
    }

    /**
     * 更新任务参与人
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param partners 输参与者列表
     * @param callback 输回调类
     **/
    public boolean async_updateTaskMember(long orgId, long taskId, ArrayList<TaskUser> partners, UpdateTaskMemberCallback callback) {
        return async_updateTaskMember(orgId, taskId, partners, callback, 10 * 1000, true);
    }

    /**
     * 更新任务参与人
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param partners 输参与者列表
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_updateTaskMember(long orgId, long taskId, ArrayList<TaskUser> partners, UpdateTaskMemberCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packUpdateTaskMember(orgId, taskId, partners);
        boolean ret = asyncCall("TaskSrv", "updateTaskMember", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****更新任务状态 */

    static public byte[] __packUpdateTaskStatus(long groupId, long taskId, int compleet) {
        PackData packData = new PackData();
        // compleet is sized with getSize(int) and written with packInt, so the two must stay
        // paired.
        byte[] outData = new byte[4 + PackData.getSize(groupId) + PackData.getSize(taskId) + PackData.getSize(compleet)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(groupId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        packData.packByte((byte) 2);
        packData.packInt(compleet);
        return outData;
    }

    static public int __unpackUpdateTaskStatus(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 更新任务状态
     *
     * @param groupId 输需要更新状态的任务所属的群组ID
     * @param taskId  输需要更新状态的任务ID
     * @param compleet 输任务状态
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int updateTaskStatus(long groupId, long taskId, int compleet) {
        return updateTaskStatus(groupId, taskId, compleet, 10 * 1000, true);
    }

    /**
     * 更新任务状态
     *
     * @param groupId 输需要更新状态的任务所属的群组ID
     * @param taskId  输需要更新状态的任务ID
     * @param compleet 输任务状态
     * @param timeout 输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int updateTaskStatus(long groupId, long taskId, int compleet, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packUpdateTaskStatus(groupId, taskId, compleet);
        ResponseNode responseNode = invoke("TaskSrv", "updateTaskStatus", __indata, timeout, compressflag);
        return __unpackUpdateTaskStatus(responseNode);
    }

    /**
     * 更新任务状态
     *
     * @param groupId  输需要更新状态的任务所属的群组ID
     * @param taskId   输需要更新状态的任务ID
     * @param compleet 输任务状态
     * @param callback 输回调类
     **/
    public boolean async_updateTaskStatus(long groupId, long taskId, int compleet, UpdateTaskStatusCallback callback) {
        return async_updateTaskStatus(groupId, taskId, compleet, callback, 10 * 1000, true);
    }

    /**
     * 更新任务状态
     *
     * @param groupId  输需要更新状态的任务所属的群组ID
     * @param taskId   输需要更新状态的任务ID
     * @param compleet 输任务状态
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_updateTaskStatus(long groupId, long taskId, int compleet, UpdateTaskStatusCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packUpdateTaskStatus(groupId, taskId, compleet);
        boolean ret = asyncCall("TaskSrv", "updateTaskStatus", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****修改任务基本信息 */

    static public byte[] __packModifyTaskBaseInfo(long orgId, int taskType, long taskId, TaskBasicInfo taskBasicInfo) {
        PackData packData = new PackData();
        // Four fields: 1 count byte + 4 tags = 5.
        byte[] outData = new byte[5 + PackData.getSize(orgId) + PackData.getSize(taskType) + PackData.getSize(taskId) + taskBasicInfo.size()];
        packData.resetOutBuff(outData);
        // The count is 4 here, not 3, because taskType sits between orgId and taskId. Field order
        // must match the server.
        packData.packByte((byte) 4);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packInt(taskType);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        packData.packByte((byte) 6);
        taskBasicInfo.packData(packData);
        return outData;
    }

    static public int __unpackModifyTaskBaseInfo(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 修改任务基本信息
     *
     * @param orgId         输任务所属的组织Id
     * @param taskType      输任务类型 0:个人任务 1:普通协同 2:汇报协同
     * @param taskId        输任务Id
     * @param taskBasicInfo 输详情
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int modifyTaskBaseInfo(long orgId, int taskType, long taskId, TaskBasicInfo taskBasicInfo) {
        return modifyTaskBaseInfo(orgId, taskType, taskId, taskBasicInfo, 10 * 1000, true);
    }

    /**
     * 修改任务基本信息
     *
     * @param orgId         输任务所属的组织Id
     * @param taskType      输任务类型 0:个人任务 1:普通协同 2:汇报协同
     * @param taskId        输任务Id
     * @param taskBasicInfo 输详情
     * @param timeout       输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int modifyTaskBaseInfo(long orgId, int taskType, long taskId, TaskBasicInfo taskBasicInfo, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packModifyTaskBaseInfo(orgId, taskType, taskId, taskBasicInfo);
        ResponseNode responseNode = invoke("TaskSrv", "modifyTaskBaseInfo", __indata, timeout, compressflag);
        return __unpackModifyTaskBaseInfo(responseNode);
    }

    /**
     * 修改任务基本信息
     *
     * @param orgId         输任务所属的组织Id
     * @param taskType      输任务类型 0:个人任务 1:普通协同 2:汇报协同
     * @param taskId        输任务Id
     * @param taskBasicInfo 输详情
     * @param callback      输回调类
     **/
    public boolean async_modifyTaskBaseInfo(long orgId, int taskType, long taskId, TaskBasicInfo taskBasicInfo, ModifyTaskBaseInfoCallback callback) {
        return async_modifyTaskBaseInfo(orgId, taskType, taskId, taskBasicInfo, callback, 10 * 1000, true);
    }

    /**
     * 修改任务基本信息
     *
     * @param orgId         输任务所属的组织Id
     * @param taskType      输任务类型 0:个人任务 1:普通协同 2:汇报协同
     * @param taskId        输任务Id
     * @param taskBasicInfo 输详情
     * @param callback      输回调类
     * @param timeout       输请求超时时间
     **/
    public boolean async_modifyTaskBaseInfo(long orgId, int taskType, long taskId, TaskBasicInfo taskBasicInfo, ModifyTaskBaseInfoCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packModifyTaskBaseInfo(orgId, taskType, taskId, taskBasicInfo);
        boolean ret = asyncCall("TaskSrv", "modifyTaskBaseInfo", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****获取用户的所有未完成任务 */

    static public byte[] __packGetUnFinishedTask() {
        // The request has no fields. The new array is zero-filled, so its single byte is a field
        // count of 0 and nothing is written.
        byte[] outData = new byte[1 + 0];
        return outData;
    }

    /**
     * Items are appended to taskInfo and the list is not cleared first, so a reused list keeps its
     * old entries ahead of the new ones.
     */
    static public int __unpackGetUnFinishedTask(ResponseNode responseNode, ArrayList<TaskOutline> taskInfo) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
            try {
                byte paramCount = packData.unpackByte();
                if (paramCount < 1) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                // The first field must carry the list tag before the element count is read.
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                // The element count comes from the reply and is checked before it is used for
                // allocation.
                int vsize = packData.unpackInt();
                // Rejects negative counts and anything over 10 * 1024 * 1024 = 10485760 before
                // ensureCapacity. This stops a corrupt count from forcing a huge allocation.
                if (vsize > 10 * 1024 * 1024 || vsize < 0) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                taskInfo.ensureCapacity(vsize);
                // Each outline consumes its own bytes in order. A failure partway leaves the items
                // already read in the list.
                for (int size = 0; size < vsize; ++size) {
                    TaskOutline taskInfoItem = new TaskOutline();
                    taskInfoItem.unpackData(packData);
                    taskInfo.add(taskInfoItem);
                }
            } catch (PackException e) {
                if (retcode == 0) {
                    return -90006;
                }
            }
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 获取未完成的任务
     *
     * @param taskInfo 输未完成任务提纲
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int getUnFinishedTask(ArrayList<TaskOutline> taskInfo) {
        return getUnFinishedTask(taskInfo, 10 * 1000, true);
    }

    /**
     * 获取未完成的任务
     *
     * @param taskInfo 输未完成任务提纲
     * @param timeout  输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int getUnFinishedTask(ArrayList<TaskOutline> taskInfo, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packGetUnFinishedTask();
        ResponseNode responseNode = invoke("TaskSrv", "getUnFinishedTask", __indata, timeout, compressflag);
        return __unpackGetUnFinishedTask(responseNode, taskInfo);
    }

    /**
     * 获取未完成的任务
     *
     * @param callback 输回调类
     **/
    public boolean async_getUnFinishedTask(GetUnFinishedTaskCallback callback) {
        return async_getUnFinishedTask(callback, 10 * 1000, true);
    }

    /**
     * 获取未完成的任务
     *
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_getUnFinishedTask(GetUnFinishedTaskCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packGetUnFinishedTask();
        boolean ret = asyncCall("TaskSrv", "getUnFinishedTask", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****拉取完成任务 */

    static public byte[] __packGetFinishedTask(long lastId, int limit, int direct) {
        PackData packData = new PackData();
        // Three fields: 1 count byte + 3 tags = 4. lastId is a long, while limit and direct are
        // ints.
        byte[] outData = new byte[4 + PackData.getSize(lastId) + PackData.getSize(limit) + PackData.getSize(direct)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(lastId);
        packData.packByte((byte) 2);
        packData.packInt(limit);
        packData.packByte((byte) 2);
        packData.packInt(direct);
        return outData;
    }

    /**
     * Reads two fields in order: the outline list, then the hasMore flag. Items are appended to
     * the caller's list.
     */
    static public int __unpackGetFinishedTask(ResponseNode responseNode, ArrayList<TaskOutline> taskInfo, MutableBoolean hasMore) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            // The server code is read before any list data.
            retcode = packData.unpackInt();
            try {
                byte paramCount = packData.unpackByte();
                // The list and the flag are both required.
                if (paramCount < 2) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                int vsize = packData.unpackInt();
                if (vsize > 10 * 1024 * 1024 || vsize < 0) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                taskInfo.ensureCapacity(vsize);
                for (int size = 0; size < vsize; ++size) {
                    TaskOutline taskInfoItem = new TaskOutline();
                    taskInfoItem.unpackData(packData);
                    taskInfo.add(taskInfoItem);
                }
                // The hasMore tag is read only after every list item has been consumed. A
                // miscounted list makes this check fail.
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                // If this check fails, hasMore is never set, but the items added above remain.
                hasMore.set(packData.unpackBool());
            } catch (PackException e) {
                // The parse error becomes -90006 only when the server reported success.
                if (retcode == 0) {
                    return -90006;
                }
            }
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 获取已完成的任务
     *
     * @param lastId  输最后的偏移，初始为0
     * @param limit   输请求的记录条数 最大长度为50
     * @param direct  输方向
     * @param taskOut 输已完成任务提纲
     * @param hasMore 输表单中是否还有更多结果 1：还有 0:没有
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int getFinishedTask(long lastId, int limit, int direct, ArrayList<TaskOutline> taskOut, MutableBoolean hasMore) {
        return getFinishedTask(lastId, limit, direct, taskOut, hasMore, 10 * 1000, true);
    }

    /**
     * 获取已完成的任务
     *
     * @param lastId  输最后的偏移，初始为0
     * @param limit   输请求的记录条数 最大长度为50
     * @param direct  输方向
     * @param taskOut 输已完成任务提纲
     * @param hasMore 输表单中是否还有更多结果 1：还有 0:没有
     * @param timeout 输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int getFinishedTask(long lastId, int limit, int direct, ArrayList<TaskOutline> taskOut, MutableBoolean hasMore, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packGetFinishedTask(lastId, limit, direct);
        ResponseNode responseNode = invoke("TaskSrv", "getFinishedTask", __indata, timeout, compressflag);
        return __unpackGetFinishedTask(responseNode, taskOut, hasMore);
    }

    /**
     * 获取已完成的任务
     *
     * @param lastId       输最后的偏移，初始为0
     * @param limit        输请求的记录条数 最大长度为50
     * @param direct       输方向
     * @param callback     输回调类
     **/
    public boolean async_getFinishedTask(long lastId, int limit, int direct, GetFinishedTaskCallback callback) {
        return async_getFinishedTask(lastId, limit, direct, callback, 10 * 1000, true);
    }

    /**
     * 获取已完成的任务
     *
     * @param lastId       输最后的偏移，初始为0
     * @param limit        输请求的记录条数 最大长度为50
     * @param direct       输方向
     * @param callback     输回调类
     * @param timeout      输请求超时时间
     **/
    public boolean async_getFinishedTask(long lastId, int limit, int direct, GetFinishedTaskCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packGetFinishedTask(lastId, limit, direct);
        boolean ret = asyncCall("TaskSrv", "getFinishedTask", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****添加评论 */

    static public byte[] __packAddTaskComment(long orgId, long taskId, Comment comment) {
        PackData packData = new PackData();
        // comment.size() must match comment.packData exactly, since the buffer is fixed.
        byte[] outData = new byte[4 + PackData.getSize(orgId) + PackData.getSize(taskId) + comment.size()];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        packData.packByte((byte) 6);
        comment.packData(packData);
        return outData;
    }

    /**
     * On success commentId gets the new id. On a nonzero transport retcode it keeps whatever value
     * the caller gave it.
     */
    static public int __unpackAddTaskComment(ResponseNode responseNode, MutableLong commentId) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
            try {
                byte paramCount = packData.unpackByte();
                if (paramCount < 1) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 2)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                // This is set only if the tag matches. Otherwise the inner catch decides the
                // return code.
                commentId.set(packData.unpackLong());
            } catch (PackException e) {
                if (retcode == 0) {
                    return -90006;
                }
            }
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 给某个任务添加一条评论
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param comment   输评论内容
     * @param commentId 输评论的ID， <br> 0 说明创建失败
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int addTaskComment(long orgId, long taskId, Comment comment, MutableLong commentId) {
        return addTaskComment(orgId, taskId, comment, commentId, 10 * 1000, true);
    }

    /**
     * 给某个任务添加一条评论
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param comment   输评论内容
     * @param commentId 输评论的ID， <br> 0 说明创建失败
     * @param timeout   输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int addTaskComment(long orgId, long taskId, Comment comment, MutableLong commentId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packAddTaskComment(orgId, taskId, comment);
        ResponseNode responseNode = invoke("TaskSrv", "addTaskComment", __indata, timeout, compressflag);
        return __unpackAddTaskComment(responseNode, commentId);
    }

    /**
     * 给某个任务添加一条评论
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param comment  输评论内容
     * @param callback 输回调类
     **/
    public boolean async_addTaskComment(long orgId, long taskId, Comment comment, AddTaskCommentCallback callback) {
        return async_addTaskComment(orgId, taskId, comment, callback, 10 * 1000, true);
    }

    /**
     * 给某个任务添加一条评论
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param comment  输评论内容
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_addTaskComment(long orgId, long taskId, Comment comment, AddTaskCommentCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packAddTaskComment(orgId, taskId, comment);
        boolean ret = asyncCall("TaskSrv", "addTaskComment", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****获取历史评论 */

    static public byte[] __packGetHistroyComment(long orgId, long taskId, long fromId, int limit) {
        PackData packData = new PackData();
        // Four fields: 1 count byte + 4 tags = 5. fromId is a long and limit is an int.
        byte[] outData = new byte[5 + PackData.getSize(orgId) + PackData.getSize(taskId) + PackData.getSize(fromId) + PackData.getSize(limit)];
        packData.resetOutBuff(outData);
        // The field order here is orgId, taskId, fromId, limit, and it must match the server.
        packData.packByte((byte) 4);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        packData.packByte((byte) 2);
        packData.packLong(fromId);
        packData.packByte((byte) 2);
        packData.packInt(limit);
        return outData;
    }

    /**
     * Same shape as __unpackGetFinishedTask: a list, then a flag, appended to the caller's list.
     */
    static public int __unpackGetHistroyComment(ResponseNode responseNode, ArrayList<Comment> comments, MutableBoolean hasMore) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            // The retcode is read before the comment list.
            retcode = packData.unpackInt();
            try {
                byte paramCount = packData.unpackByte();
                if (paramCount < 2) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 4)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                int vsize = packData.unpackInt();
                // The same 10485760 upper bound and the same negative check as the other list
                // replies.
                if (vsize > 10 * 1024 * 1024 || vsize < 0) {
                    throw (new PackException(3, "PACK_LENGTH_ERROR"));
                }
                comments.ensureCapacity(vsize);
                for (int size = 0; size < vsize; ++size) {
                    Comment commentsItem = new Comment();
                    commentsItem.unpackData(packData);
                    comments.add(commentsItem);
                }
                // Reached only after every comment has unpacked without throwing.
                if (!PackData.matchType(packData.unpackFieldType().baseType_, (byte) 1)) {
                    throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
                }
                hasMore.set(packData.unpackBool());
            } catch (PackException e) {
                // A server failure code is returned unchanged, even if the list was cut short.
                if (retcode == 0) {
                    return -90006;
                }
            }
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 获取一个任务的历史评论
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param fromId   输获取评论的偏移，初始为0
     * @param limit    输获取评论的条数 限制范围为(0,100]
     * @param comments 输评论列表
     * @param hasMore  输表单中是否还有更多结果 1：还有 0:没有
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int getHistroyComment(long orgId, long taskId, long fromId, int limit, ArrayList<Comment> comments, MutableBoolean hasMore) {
        return getHistroyComment(orgId, taskId, fromId, limit, comments, hasMore, 10 * 1000, true);
    }

    /**
     * 获取一个任务的历史评论
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param fromId   输获取评论的偏移，初始为0
     * @param limit    输获取评论的条数 限制范围为(0,100]
     * @param comments 输评论列表
     * @param hasMore  输表单中是否还有更多结果 1：还有 0:没有
     * @param timeout  输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int getHistroyComment(long orgId, long taskId, long fromId, int limit, ArrayList<Comment> comments, MutableBoolean hasMore, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packGetHistroyComment(orgId, taskId, fromId, limit);
        ResponseNode responseNode = invoke("TaskSrv", "getHistroyComment", __indata, timeout, compressflag);
        return __unpackGetHistroyComment(responseNode, comments, hasMore);
    }

    /**
     * 获取一个任务的历史评论
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param fromId   输获取评论的偏移，初始为0
     * @param limit    输获取评论的条数 限制范围为(0,100]
     * @param callback 输回调类
     **/
    public boolean async_getHistroyComment(long orgId, long taskId, long fromId, int limit, GetHistroyCommentCallback callback) {
        return async_getHistroyComment(orgId, taskId, fromId, limit, callback, 10 * 1000, true);
    }

    /**
     * 获取一个任务的历史评论
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param fromId   输获取评论的偏移，初始为0
     * @param limit    输获取评论的条数 限制范围为(0,100]
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_getHistroyComment(long orgId, long taskId, long fromId, int limit, GetHistroyCommentCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packGetHistroyComment(orgId, taskId, fromId, limit);
        boolean ret = asyncCall("TaskSrv", "getHistroyComment", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****删除评论 */

    static public byte[] __packDelTaskComment(long orgId, long taskId, long commentId) {
        PackData packData = new PackData();
        // Three long fields: 1 count byte + 3 tags = 4.
        byte[] outData = new byte[4 + PackData.getSize(orgId) + PackData.getSize(taskId) + PackData.getSize(commentId)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 3);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        packData.packByte((byte) 2);
        packData.packLong(commentId);
        return outData;
    }

    static public int __unpackDelTaskComment(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 给某个任务删除一条评论
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param commentId 输评论的ID
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     * <br>-90013 -- COMMENT_NOT_EXIST　　　　评论不存在
     * <br>-90014 -- DEL_COMMENT_AUTHORIZE_ERROR　　　　不能删除别人的评论
     **/
    public int delTaskComment(long orgId, long taskId, long commentId) {
        return delTaskComment(orgId, taskId, commentId, 10 * 1000, true);
    }

    /**
     * 给某个任务删除一条评论
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param commentId 输评论的ID
     * @param timeout   输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     * <br>-90013 -- COMMENT_NOT_EXIST　　　　评论不存在
     * <br>-90014 -- DEL_COMMENT_AUTHORIZE_ERROR　　　　不能删除别人的评论
     **/
    public int delTaskComment(long orgId, long taskId, long commentId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packDelTaskComment(orgId, taskId, commentId);
        ResponseNode responseNode = invoke("TaskSrv", "delTaskComment", __indata, timeout, compressflag);
        return __unpackDelTaskComment(responseNode);
    }

    /**
     * 给某个任务删除一条评论
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param commentId 输评论的ID
     * @param callback  输回调类
     **/
    public boolean async_delTaskComment(long orgId, long taskId, long commentId, DelTaskCommentCallback callback) {
        return async_delTaskComment(orgId, taskId, commentId, callback, 10 * 1000, true);
    }

    /**
     * 给某个任务删除一条评论
     *
     * @param orgId     输任务所属的组织Id
     * @param taskId    输任务Id
     * @param commentId 输评论的ID
     * @param callback  输回调类
     * @param timeout   输请求超时时间
     **/
    public boolean async_delTaskComment(long orgId, long taskId, long commentId, DelTaskCommentCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packDelTaskComment(orgId, taskId, commentId);
        boolean ret = asyncCall("TaskSrv", "delTaskComment", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****发送提醒 */

    static public byte[] __packSendPrompt(long orgId, long taskId) {
        PackData packData = new PackData();
        // Two fields: 1 count byte + 2 tags = 3. The layout is identical to closeRemind and
        // openRemind, which differ only in the method name sent.
        byte[] outData = new byte[3 + PackData.getSize(orgId) + PackData.getSize(taskId)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 2);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        return outData;
    }

    static public int __unpackSendPrompt(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 给某个任务发送提醒
     *
     * @param orgId  输任务所属的组织Id
     * @param taskId 输任务Id
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int sendPrompt(long orgId, long taskId) {
        return sendPrompt(orgId, taskId, 10 * 1000, true);
    }

    /**
     * 给某个任务发送提醒
     *
     * @param orgId   输任务所属的组织Id
     * @param taskId  输任务Id
     * @param timeout 输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int sendPrompt(long orgId, long taskId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packSendPrompt(orgId, taskId);
        ResponseNode responseNode = invoke("TaskSrv", "sendPrompt", __indata, timeout, compressflag);
        return __unpackSendPrompt(responseNode);
    }

    /**
     * 给某个任务发送提醒
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     **/
    public boolean async_sendPrompt(long orgId, long taskId, SendPromptCallback callback) {
        return async_sendPrompt(orgId, taskId, callback, 10 * 1000, true);
    }

    /**
     * 给某个任务发送提醒
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_sendPrompt(long orgId, long taskId, SendPromptCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packSendPrompt(orgId, taskId);
        boolean ret = asyncCall("TaskSrv", "sendPrompt", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****关闭任务提醒 */

    static public byte[] __packCloseRemind(long orgId, long taskId) {
        PackData packData = new PackData();
        // Same bytes as sendPrompt. Only the method name passed to invoke selects the action.
        byte[] outData = new byte[3 + PackData.getSize(orgId) + PackData.getSize(taskId)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 2);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        return outData;
    }

    static public int __unpackCloseRemind(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 关闭任务提醒
     *
     * @param orgId  输任务所属的组织Id
     * @param taskId 输任务Id
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int closeRemind(long orgId, long taskId) {
        return closeRemind(orgId, taskId, 10 * 1000, true);
    }

    /**
     * 关闭任务提醒
     *
     * @param orgId   输任务所属的组织Id
     * @param taskId  输任务Id
     * @param timeout 输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int closeRemind(long orgId, long taskId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packCloseRemind(orgId, taskId);
        ResponseNode responseNode = invoke("TaskSrv", "closeRemind", __indata, timeout, compressflag);
        return __unpackCloseRemind(responseNode);
    }

    /**
     * 关闭任务提醒
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     **/
    public boolean async_closeRemind(long orgId, long taskId, CloseRemindCallback callback) {
        return async_closeRemind(orgId, taskId, callback, 10 * 1000, true);
    }

    /**
     * 关闭任务提醒
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_closeRemind(long orgId, long taskId, CloseRemindCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packCloseRemind(orgId, taskId);
        boolean ret = asyncCall("TaskSrv", "closeRemind", __indata, callback, timeout, compressflag);
        return ret;
    }

    /*****打开任务提醒 */

    static public byte[] __packOpenRemind(long orgId, long taskId) {
        PackData packData = new PackData();
        // Same bytes as closeRemind. The method name passed to invoke decides open versus close.
        byte[] outData = new byte[3 + PackData.getSize(orgId) + PackData.getSize(taskId)];
        packData.resetOutBuff(outData);
        packData.packByte((byte) 2);
        packData.packByte((byte) 2);
        packData.packLong(orgId);
        packData.packByte((byte) 2);
        packData.packLong(taskId);
        return outData;
    }

    static public int __unpackOpenRemind(ResponseNode responseNode) {
        int retcode = responseNode.getRetcode();
        if (retcode != 0) {
            return retcode;
        }
        PackData packData = new PackData();
        packData.resetInBuff(responseNode.getRspdata());
        try {
            retcode = packData.unpackInt();
        } catch (PackException e) {
            return -90006;
        }
        return retcode;
    }

    /**
     * 开启任务提醒
     *
     * @param orgId  输任务所属的组织Id
     * @param taskId 输任务Id
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int openRemind(long orgId, long taskId) {
        return openRemind(orgId, taskId, 10 * 1000, true);
    }

    /**
     * 开启任务提醒
     *
     * @param orgId   输任务所属的组织Id
     * @param taskId  输任务Id
     * @param timeout 输请求超时时间
     * @return 输结果码
     * <br>0 -- SUCCESS　　　　执行成功
     * <br>-90001 -- NO_AUTHORITY　　　　没有权限
     * <br>-90002 -- PARAMS_ERROR　　　　请求参数错误
     * <br>-90003 -- INCOMPLETENESS　　　　信息不完整
     * <br>-90004 -- NOT_ORG_MEMBER　　　　非组织成员
     * <br>-90006 -- PACK_ERROR　　　　解包错误
     * <br>-90007 -- DB_ERROR　　　　服务器数据库错误
     * <br>-90008 -- ALREADY_SHARED　　　　已被他人共享
     * <br>-90009 -- ZERO_SHARE　　　　NA
     **/
    public int openRemind(long orgId, long taskId, int timeout, boolean compressflag) {
        byte[] __indata;
        __indata = TaskSrvClient.__packOpenRemind(orgId, taskId);
        ResponseNode responseNode = invoke("TaskSrv", "openRemind", __indata, timeout, compressflag);
        return __unpackOpenRemind(responseNode);
    }

    /**
     * 开启任务提醒
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     **/
    public boolean async_openRemind(long orgId, long taskId, OpenRemindCallback callback) {
        return async_openRemind(orgId, taskId, callback, 10 * 1000, true);
    }

    /**
     * 开启任务提醒
     *
     * @param orgId    输任务所属的组织Id
     * @param taskId   输任务Id
     * @param callback 输回调类
     * @param timeout  输请求超时时间
     **/
    public boolean async_openRemind(long orgId, long taskId, OpenRemindCallback callback, int timeout, boolean compressflag) {
        byte[] __indata = null;
        __indata = TaskSrvClient.__packOpenRemind(orgId, taskId);
        boolean ret = asyncCall("TaskSrv", "openRemind", __indata, callback, timeout, compressflag);
        return ret;
    }
}
