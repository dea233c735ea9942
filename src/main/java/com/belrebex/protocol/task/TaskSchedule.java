/*
 * Pairs the uid_ string with a task id and the scheduleTime_ string, and encodes the three with
 * PackData behind a count of 3. size, packData and unpackData use one order: uid_, taskId_,
 * scheduleTime_. The strings start null, because the constructor sets nothing.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TaskSchedule implements PackStruct {
    protected String uid_;
    protected long taskId_;
    protected String scheduleTime_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> __fieldList = new java.util.ArrayList<String> (3);
        __fieldList.add("uid");
        __fieldList.add("task_id");
        __fieldList.add("schedule_time");
        return __fieldList;
    }
    public TaskSchedule()
    {
    }
    public String getUid()
    {
        return uid_;
    }
    public void setUid(String uid_)
    {
        this.uid_ = uid_;
    }
    public long getTaskId()
    {
        return taskId_;
    }
    public void setTaskId(long taskId_)
    {
        this.taskId_ = taskId_;
    }
    public String getScheduleTime()
    {
        return scheduleTime_;
    }
    public void setScheduleTime(String scheduleTime_)
    {
        this.scheduleTime_ = scheduleTime_;
    }
    /**
     * Adds 4 fixed bytes (the count and three tags) plus getSize of each value, matching the bytes
     * packData writes.
     */
    public int size()
    {
        int _size = 1;
        _size += 1;
        _size += PackData.getSize(uid_);
        _size += 1;
        _size += PackData.getSize(taskId_);
        _size += 1;
        _size += PackData.getSize(scheduleTime_);
        return _size;
    }
    public void packData(PackData _data)
    {
        // A fixed count of 3, then tag 3 before each string and tag 2 before the long.
        _data.packByte((byte)3);
        _data.packByte((byte)3);
        _data.packString(uid_);
        _data.packByte((byte)2);
        _data.packLong(taskId_);
        _data.packByte((byte)3);
        _data.packString(scheduleTime_);
    }
    /**
     * Rejects a header count below 3 with PACK_LENGTH_ERROR, then reads uid_, taskId_ and
     * scheduleTime_ in packData order. Each read throws PACK_TYPEMATCH_ERROR on an unexpected tag.
     */
    public void unpackData(PackData _data) throws PackException
    {
        int _sflag = 0;
        byte _flag = 0;
        int _maxIdx = -1;
        _flag = (byte)_data.unpackByte();
        _maxIdx = _flag;
        if (_flag < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        _sflag = 0;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uid_ = _data.unpackString();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            taskId_ = _data.unpackLong();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            scheduleTime_ = _data.unpackString();
        }
        _sflag = _sflag + 1;
        // peekField is called once for each field counted beyond the three known ones, so a longer
        // encoding is still accepted.
        while (_sflag < _maxIdx) {
            _data.peekField();
            _sflag = _sflag + 1;
        }
    }
}
