/*
 * Holds two long ids and two user id strings, encoded with PackData behind a count of 4. These
 * four fields have the same order and the same tags as the first four fields of TaskReflect. A
 * TaskReflect encoding therefore passes this reader's type checks for those four, and its two
 * remaining fields go to the trailing peekField loop. size, packData and unpackData must keep that
 * shared order.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TaskSimpleRef implements PackStruct {
    protected long id_;
    protected String uid_;
    protected String hostUid_;
    protected long taskId_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> __fieldList = new java.util.ArrayList<String> (4);
        __fieldList.add("id");
        __fieldList.add("uid");
        __fieldList.add("host_uid");
        __fieldList.add("task_id");
        return __fieldList;
    }
    public TaskSimpleRef()
    {
    }
    public long getId()
    {
        return id_;
    }
    public void setId(long id_)
    {
        this.id_ = id_;
    }
    public String getUid()
    {
        return uid_;
    }
    public void setUid(String uid_)
    {
        this.uid_ = uid_;
    }
    public String getHostUid()
    {
        return hostUid_;
    }
    public void setHostUid(String hostUid_)
    {
        this.hostUid_ = hostUid_;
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
     * Adds 5 fixed bytes (the count and four tags) plus getSize of id_, uid_, hostUid_ and
     * taskId_.
     */
    public int size()
    {
        int _size = 1;
        _size += 1;
        _size += PackData.getSize(id_);
        _size += 1;
        _size += PackData.getSize(uid_);
        _size += 1;
        _size += PackData.getSize(hostUid_);
        _size += 1;
        _size += PackData.getSize(taskId_);
        return _size;
    }
    public void packData(PackData _data)
    {
        // A fixed count of 4; every field is written whatever its value.
        _data.packByte((byte)4);
        _data.packByte((byte)2);
        _data.packLong(id_);
        _data.packByte((byte)3);
        _data.packString(uid_);
        _data.packByte((byte)3);
        _data.packString(hostUid_);
        _data.packByte((byte)2);
        _data.packLong(taskId_);
    }
    /**
     * Rejects a header count below 4 with PACK_LENGTH_ERROR, then reads id_, uid_, hostUid_ and
     * taskId_ in order. Each read throws PACK_TYPEMATCH_ERROR when its tag differs from
     * packData's.
     */
    public void unpackData(PackData _data) throws PackException
    {
        int _sflag = 0;
        byte _flag = 0;
        int _maxIdx = -1;
        _flag = (byte)_data.unpackByte();
        _maxIdx = _flag;
        if (_flag < 4) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        _sflag = 0;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            id_ = _data.unpackLong();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            uid_ = _data.unpackString();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            hostUid_ = _data.unpackString();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            taskId_ = _data.unpackLong();
        }
        _sflag = _sflag + 1;
        // Any extra counted fields, such as the last two of a TaskReflect encoding, are passed
        // with one peekField call each.
        while (_sflag < _maxIdx) {
            _data.peekField();
            _sflag = _sflag + 1;
        }
    }
}
