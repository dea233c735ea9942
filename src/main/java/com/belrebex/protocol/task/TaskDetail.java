/*
 * Holds a task's basic info, the creator_ and charger_ users, a member list, a sub-task list and a
 * status, and converts them to and from the PackData byte format. size, packData and unpackData
 * all walk the six fields in the same order as names(), and that shared order is the wire layout.
 * size must predict exactly the bytes packData writes, so a field added to one method has to be
 * added to the other two at the same position. unpackData reads the fields back in order, checks
 * each field's type tag, and passes over any fields beyond the sixth.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class TaskDetail implements PackStruct {
    protected TaskBasicInfo baseInfo_;
    protected TaskUser creator_;
    protected TaskUser charger_;
    /**
     * members_ and subtasks_ are not created by the constructor and may stay null; size and
     * packData treat a null list as an empty one.
     */
    protected ArrayList<TaskUser> members_;
    protected ArrayList<SubTaskSimpleInfo> subtasks_;
    protected int status_;
    /**
     * Field names are listed in the same order in which packData writes the fields.
     */
    public static java.util.ArrayList<String> names()
    {
        java.util.ArrayList<String> __fieldList = new java.util.ArrayList<String> (6);
        __fieldList.add("baseInfo");
        __fieldList.add("creator");
        __fieldList.add("charger");
        __fieldList.add("members");
        __fieldList.add("subtasks");
        __fieldList.add("status");
        return __fieldList;
    }
    /**
     * The three nested structures are created up front because size and packData call them without
     * null checks; the two lists are left null.
     */
    public TaskDetail()
    {
        baseInfo_ = new TaskBasicInfo();
        creator_ = new TaskUser();
        charger_ = new TaskUser();
    }
    public TaskBasicInfo getBaseInfo()
    {
        return baseInfo_;
    }
    public void setBaseInfo(TaskBasicInfo baseInfo_)
    {
        this.baseInfo_ = baseInfo_;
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
    public ArrayList<TaskUser> getMembers()
    {
        return members_;
    }
    public void setMembers(ArrayList<TaskUser> members_)
    {
        this.members_ = members_;
    }
    public ArrayList<SubTaskSimpleInfo> getSubtasks()
    {
        return subtasks_;
    }
    public void setSubtasks(ArrayList<SubTaskSimpleInfo> subtasks_)
    {
        this.subtasks_ = subtasks_;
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
     * Counts one byte for the field-count header, one tag byte per plain field, two bytes per list
     * (list tag and element tag), plus each value's own size. Example with both lists null: 1 +
     * (1+base) + (1+creator) + (1+charger) + (2+1) + (2+1) + 1 + getSize(status).
     */
    public int size()
    {
        int _size = 1;
        _size += 1;
        _size += baseInfo_.size();
        _size += 1;
        _size += creator_.size();
        _size += 1;
        _size += charger_.size();
        _size += 2;
        // A null list is written as the single byte 0, so it costs 1 byte; otherwise the packed
        // size of the count is added, plus every element.
        if (members_ == null) {
            _size += 1;
        } else {
            _size += PackData.getSize(members_.size());
            for (int i=0; i<members_.size(); ++i) {
                _size += members_.get(i).size();
            }
        }
        _size += 2;
        if (subtasks_ == null) {
            _size += 1;
        } else {
            _size += PackData.getSize(subtasks_.size());
            for (int i=0; i<subtasks_.size(); ++i) {
                _size += subtasks_.get(i).size();
            }
        }
        _size += 1;
        _size += PackData.getSize(status_);
        return _size;
    }
    public void packData(PackData _data)
    {
        // The field-count header; unpackData rejects any count below 6.
        _data.packByte((byte)6);
        _data.packByte((byte)6);
        baseInfo_.packData(_data);
        _data.packByte((byte)6);
        creator_.packData(_data);
        _data.packByte((byte)6);
        charger_.packData(_data);
        // The list header is tag 4 followed by element tag 6, which size counts as 2 bytes.
        _data.packByte((byte)4);
        _data.packByte((byte)6);
        // A null list goes out as count 0, the same bytes an empty list would produce.
        if (members_ == null) {
            _data.packByte((byte)0);
        } else {
            _data.packInt(members_.size());
            for (int i=0; i<members_.size(); ++i) {
                members_.get(i).packData(_data);
            }
        }
        _data.packByte((byte)4);
        _data.packByte((byte)6);
        if (subtasks_ == null) {
            _data.packByte((byte)0);
        } else {
            _data.packInt(subtasks_.size());
            for (int i=0; i<subtasks_.size(); ++i) {
                subtasks_.get(i).packData(_data);
            }
        }
        _data.packByte((byte)2);
        _data.packInt(status_);
    }
    /**
     * Rejects a header count below 6 with PACK_LENGTH_ERROR, so each of the six guarded blocks
     * below runs. Each block throws PACK_TYPEMATCH_ERROR when the tag read does not match the one
     * packData writes at that position. Existing nested objects are filled in place, and null ones
     * are recreated first.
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
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            if (baseInfo_ == null) {
                baseInfo_ = new TaskBasicInfo();
            }
            baseInfo_.unpackData(_data);
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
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
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // Counts outside 0..10485760 are rejected before the ArrayList is sized from them.
            int _sz = _data.unpackInt();
            if (_sz > 10485760 || _sz < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // A count of 0 leaves members_ as it was; a positive count replaces it with a fresh
            // list sized to that count.
            if (_sz > 0) {
                members_ = new ArrayList<TaskUser> (_sz);
            }
            for (int i=0; i<_sz; ++i) {
                TaskUser _tmp = new TaskUser();
                _tmp.unpackData(_data);
                members_.add(_tmp);
            }
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)4)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            int _sz = _data.unpackInt();
            if (_sz > 10485760 || _sz < 0) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The same rule as for members_: a count of 0 keeps the current subtasks_, and a
            // positive count starts a new list.
            if (_sz > 0) {
                subtasks_ = new ArrayList<SubTaskSimpleInfo> (_sz);
            }
            for (int i=0; i<_sz; ++i) {
                SubTaskSimpleInfo _tmp = new SubTaskSimpleInfo();
                _tmp.unpackData(_data);
                subtasks_.add(_tmp);
            }
        }
        _sflag = _sflag + 1;
        if (_sflag < _flag) {
            if (!PackData.matchType(_data.unpackFieldType().baseType_, (byte)2)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            status_ = _data.unpackInt();
        }
        _sflag = _sflag + 1;
        // peekField is called once for each field counted beyond the six known ones, so a longer
        // encoding is passed over instead of being rejected.
        while (_sflag < _maxIdx) {
            _data.peekField();
            _sflag = _sflag + 1;
        }
    }
}
