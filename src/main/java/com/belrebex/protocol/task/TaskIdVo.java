/*
 * Wraps a single task id for the PackData format as an optional field. A zero id is left out, and
 * the whole structure shrinks to a single count byte of 0. size, packData and unpackData share
 * this rule.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TaskIdVo implements PackStruct {
    protected long taskId_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> __fieldList = new java.util.ArrayList<String> (1);
        __fieldList.add("task_id");
        return __fieldList;
    }
    public TaskIdVo()
    {
        taskId_ = 0L;
    }
    public long getTaskId()
    {
        return taskId_;
    }
    public void setTaskId(long taskId_)
    {
        this.taskId_ = taskId_;
    }
    /**
     * Example: taskId_ 0 gives 1 byte; taskId_ 42 gives 1 + 1 + getSize(42).
     */
    public int size()
    {
        byte _nset = 0;
        int _size = 1;
        if (taskId_ != 0) {
            _nset += 1;
            _size += 1;
            _size += PackData.getSize(taskId_);
        }
        if (_nset == 0) {
            _size = 1;
        }
        return _size;
    }
    public void packData(PackData _data)
    {
        byte _nset = 0;
        if (taskId_ != 0) {
            _nset += 1;
        }
        // The header holds the number of non-default fields, either 0 or 1.
        _data.packByte((byte)_nset);
        if (_nset == 0) {
            return;
        }
        if (taskId_ != 0) {
            _data.packByte((byte)2);
            _data.packLong(taskId_);
        }
    }
    public void unpackData(PackData _data) throws PackException
    {
        int _sflag = 0;
        byte _flag = 0;
        int _maxIdx = -1;
        _flag = (byte)_data.unpackByte();
        _maxIdx = _flag;
        // A count below 1 returns without touching taskId_, so the object keeps the id it already
        // held.
        if (_flag < 1) {
            return;
        }
        _sflag = 0;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            taskId_ = _data.unpackLong();
        }
        _sflag = _sflag + 1;
        while (_sflag < _maxIdx) {
            _data.peekField();
            _sflag = _sflag + 1;
        }
    }
}
