/*
 * Carries a task summary: three int counters, a task id, a comment version, a read flag, two
 * users, basic info and a status, encoded with PackData. Every one of the ten fields is always
 * written, even when zero, so the header is fixed at 10. size predicts the exact byte count that
 * packData produces. unpackData reads the fields back in the same order and checks each type tag.
 * names(), size, packData and unpackData all share one field order, and that order defines the
 * wire layout.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

public class TaskOutline implements PackStruct {
    protected int commentCounts_;
    protected int subTaskCounts_;
    protected int finishedSubTaskCounts_;
    protected long taskId_;
    protected long commentVersion_;
    protected boolean isRead_;
    /**
     * size and packData dereference creator_, charger_ and taskInfo_ without null checks, so all
     * three must be non-null before encoding.
     */
    protected TaskUser creator_;
    protected TaskUser charger_;
    protected TaskBasicInfo taskInfo_;
    protected int status_;
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> __fieldList = new java.util.ArrayList<String> (10);
        __fieldList.add("commentCounts");
        __fieldList.add("subTaskCounts");
        __fieldList.add("finishedSubTaskCounts");
        __fieldList.add("taskId");
        __fieldList.add("commentVersion");
        __fieldList.add("isRead");
        __fieldList.add("creator");
        __fieldList.add("charger");
        __fieldList.add("taskInfo");
        __fieldList.add("status");
        return __fieldList;
    }
    /**
     * The nested structures are created here so that a freshly built outline can be sized and
     * packed straight away.
     */
    public TaskOutline()
    {
        creator_ = new TaskUser();
        charger_ = new TaskUser();
        taskInfo_ = new TaskBasicInfo();
    }
    public int getCommentCounts()
    {
        return commentCounts_;
    }
    public void setCommentCounts(int commentCounts_)
    {
        this.commentCounts_ = commentCounts_;
    }
    public int getSubTaskCounts()
    {
        return subTaskCounts_;
    }
    public void setSubTaskCounts(int subTaskCounts_)
    {
        this.subTaskCounts_ = subTaskCounts_;
    }
    public int getFinishedSubTaskCounts()
    {
        return finishedSubTaskCounts_;
    }
    public void setFinishedSubTaskCounts(int finishedSubTaskCounts_)
    {
        this.finishedSubTaskCounts_ = finishedSubTaskCounts_;
    }
    public long getTaskId()
    {
        return taskId_;
    }
    public void setTaskId(long taskId_)
    {
        this.taskId_ = taskId_;
    }
    public long getCommentVersion()
    {
        return commentVersion_;
    }
    public void setCommentVersion(long commentVersion_)
    {
        this.commentVersion_ = commentVersion_;
    }
    public boolean getIsRead()
    {
        return isRead_;
    }
    public void setIsRead(boolean isRead_)
    {
        this.isRead_ = isRead_;
    }
    public TaskUser getCreator()
    {
        return creator_;
    }
    public void setCreator(TaskUser creator_)
    {
        this.creator_ = creator_;
    }
    public TaskUser getCharger()
    {
        return charger_;
    }
    public void setCharger(TaskUser charger_)
    {
        this.charger_ = charger_;
    }
    public TaskBasicInfo getTaskInfo()
    {
        return taskInfo_;
    }
    public void setTaskInfo(TaskBasicInfo taskInfo_)
    {
        this.taskInfo_ = taskInfo_;
    }
    public int getStatus()
    {
        return status_;
    }
    public void setStatus(int status_)
    {
        this.status_ = status_;
    }
    /**
     * Adds one tag byte per field plus the value's size; the boolean has a fixed 2 bytes. That
     * makes 12 fixed bytes (header, nine single tags, boolean pair) plus getSize of the three
     * ints, two longs and status, plus the three nested sizes.
     */
    public int size()
    {
        int _size = 1;
        _size += 1;
        _size += PackData.getSize(commentCounts_);
        _size += 1;
        _size += PackData.getSize(subTaskCounts_);
        _size += 1;
        _size += PackData.getSize(finishedSubTaskCounts_);
        _size += 1;
        _size += PackData.getSize(taskId_);
        _size += 1;
        _size += PackData.getSize(commentVersion_);
        // The isRead_ field counts as 2 bytes: its tag and its boolean value.
        _size += 2;
        _size += 1;
        _size += creator_.size();
        _size += 1;
        _size += charger_.size();
        _size += 1;
        _size += taskInfo_.size();
        _size += 1;
        _size += PackData.getSize(status_);
        return _size;
    }
    public void packData(PackData _data)
    {
        // The count is always 10 because no field is skipped, whatever its value.
        _data.packByte((byte)10);
        // Tag 2 comes before both the int and the long values. The reader tells them apart only by
        // position, calling unpackInt or unpackLong.
        _data.packByte((byte)2);
        _data.packInt(commentCounts_);
        _data.packByte((byte)2);
        _data.packInt(subTaskCounts_);
        _data.packByte((byte)2);
        _data.packInt(finishedSubTaskCounts_);
        _data.packByte((byte)2);
        _data.packLong(taskId_);
        _data.packByte((byte)2);
        _data.packLong(commentVersion_);
        _data.packByte((byte)1);
        _data.packBool(isRead_);
        _data.packByte((byte)6);
        creator_.packData(_data);
        _data.packByte((byte)6);
        charger_.packData(_data);
        _data.packByte((byte)6);
        taskInfo_.packData(_data);
        _data.packByte((byte)2);
        _data.packInt(status_);
    }
    /**
     * Rejects a header count below 10 with PACK_LENGTH_ERROR, so each of the ten guarded blocks
     * below runs, in packData order.
     */
    public void unpackData(PackData _data) throws PackException
    {
        int _sflag = 0;
        byte _flag = 0;
        int _maxIdx = -1;
        _flag = (byte)_data.unpackByte();
        _maxIdx = _flag;
        if (_flag < 10) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        _sflag = 0;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            commentCounts_ = _data.unpackInt();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            subTaskCounts_ = _data.unpackInt();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            finishedSubTaskCounts_ = _data.unpackInt();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Read as a long to match packLong at this position; reading it as an int would shift
            // every later field.
            taskId_ = _data.unpackLong();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            commentVersion_ = _data.unpackLong();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)1)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            isRead_ = _data.unpackBool();
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Nested objects are filled in place and rebuilt only if a setter has set them to
            // null.
            if (creator_ == null) {
                creator_ = new TaskUser();
            }
            creator_.unpackData(_data);
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (charger_ == null) {
                charger_ = new TaskUser();
            }
            charger_.unpackData(_data);
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (taskInfo_ == null) {
                taskInfo_ = new TaskBasicInfo();
            }
            taskInfo_.unpackData(_data);
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            status_ = _data.unpackInt();
        }
        _sflag = _sflag + 1;
        // peekField is called once for each field counted beyond the ten known ones, so a longer
        // encoding is passed over instead of being rejected.
        while (_sflag < _maxIdx) {
            _data.peekField();
            _sflag = _sflag + 1;
        }
    }
}
