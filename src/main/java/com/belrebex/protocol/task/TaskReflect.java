/*
 * Holds two long ids, the uid_ and hostUid_ strings, a boolean and the gmtCreate_ string, and
 * encodes all six with PackData in a fixed order with a header count of 6. The constructor sets
 * nothing, so the strings stay null until set; size and packData pass them to PackData as they
 * are. unpackData mirrors packData field by field, checks each type tag, and passes over any
 * fields beyond the sixth.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TaskReflect implements PackStruct {
    protected long id_;
    protected String uid_;
    protected String hostUid_;
    protected long taskId_;
    protected boolean isMyOwnSchedule_;
    protected String gmtCreate_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> __fieldList = new java.util.ArrayList<String> (6);
        __fieldList.add("id");
        __fieldList.add("uid");
        __fieldList.add("host_uid");
        __fieldList.add("task_id");
        __fieldList.add("is_my_own_schedule");
        __fieldList.add("gmt_create");
        return __fieldList;
    }
    public TaskReflect()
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
    public boolean getIsMyOwnSchedule()
    {
        return isMyOwnSchedule_;
    }
    public void setIsMyOwnSchedule(boolean isMyOwnSchedule_)
    {
        this.isMyOwnSchedule_ = isMyOwnSchedule_;
    }
    public String getGmtCreate()
    {
        return gmtCreate_;
    }
    public void setGmtCreate(String gmtCreate_)
    {
        this.gmtCreate_ = gmtCreate_;
    }
    /**
     * Adds 8 fixed bytes: the header, five single tags, and 2 bytes for the boolean with its tag.
     * To that it adds getSize of the two longs and the three strings. The total must equal what
     * packData writes.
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
        // The isMyOwnSchedule_ boolean counts as 2 bytes: its tag and its value.
        _size += 2;
        _size += 1;
        _size += PackData.getSize(gmtCreate_);
        return _size;
    }
    public void packData(PackData _data)
    {
        // A fixed count of 6, since every field is written; unpackData rejects fewer.
        _data.packByte((byte)6);
        _data.packByte((byte)2);
        _data.packLong(id_);
        // Tag 3 marks a string value, tag 2 a long and tag 1 a boolean, and unpackData checks the
        // same tags at the same positions.
        _data.packByte((byte)3);
        _data.packString(uid_);
        _data.packByte((byte)3);
        _data.packString(hostUid_);
        _data.packByte((byte)2);
        _data.packLong(taskId_);
        _data.packByte((byte)1);
        _data.packBool(isMyOwnSchedule_);
        _data.packByte((byte)3);
        _data.packString(gmtCreate_);
    }
    /**
     * Rejects a header count below 6 with PACK_LENGTH_ERROR, so all six guarded reads run. Each
     * read throws PACK_TYPEMATCH_ERROR when the tag does not match packData's tag at that
     * position.
     */
    public void unpackData(PackData _data) throws PackException
    {
        int _sflag = 0;
        byte _flag = 0;
        int _maxIdx = -1;
        _flag = (byte)_data.unpackByte();
        _maxIdx = _flag;
        if (_flag < 6) {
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
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isMyOwnSchedule_ = _data.unpackBool();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            gmtCreate_ = _data.unpackString();
        }
        _sflag = _sflag + 1;
        // peekField is called once per extra counted field, so encodings with more than six fields
        // still read.
        while (_sflag < _maxIdx) {
            _data.peekField();
            _sflag = _sflag + 1;
        }
    }
}
