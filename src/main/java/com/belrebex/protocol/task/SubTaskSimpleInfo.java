/*
 * Holds one sub-task record (id, status, text, two TaskUser values, a member list and a sub-task
 * count) and converts it to and from the PackData byte format. size() predicts the byte length
 * that packData writes, so both must make the same choices. The leading field count is 6 when
 * subTaskCount_ is 0 and 7 otherwise, and the last field is written only in the 7 case. unpackData
 * reads the fields back in the same fixed order, checks each field's tag byte and accepts records
 * with six or more fields.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

/**
 * 子任务
 */
public class SubTaskSimpleInfo implements PackStruct {

    //子任务id
    protected int taskId_;
    //状态
    protected int status_;
    //内容
    protected String content_;
    //创建者
    protected TaskUser creator_ = new TaskUser();
    //负责人
    protected TaskUser charger_ = new TaskUser();
    //参与人
    protected java.util.ArrayList<TaskUser> members_;
    //子任务数目
    protected int subTaskCount_ = 0;

    /**
     * Field names in the same order that packData writes and unpackData reads them.
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> container = new java.util.ArrayList<String>(7);
        container.add("taskId");
        container.add("status");
        container.add("content");
        container.add("creator");
        container.add("charger");
        container.add("members");
        container.add("subTaskCount");
        return container;
    }

    public int getTaskId() {
        return taskId_;
    }

    public void setTaskId(int taskId) {
        taskId_ = taskId;
    }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int status) {
        status_ = status;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        content_ = content;
    }

    public TaskUser getCreator() {
        return creator_;
    }

    public void setCreator(TaskUser creator) {
        creator_ = creator;
    }

    public TaskUser getCharger() {
        return charger_;
    }

    public void setCharger(TaskUser charger) {
        charger_ = charger;
    }

    public java.util.ArrayList<TaskUser> getMembers() {
        return members_;
    }

    public void setMembers(java.util.ArrayList<TaskUser> members) {
        members_ = members;
    }

    public int getSubTaskCount() {
        return subTaskCount_;
    }

    public void setSubTaskCount(int subTaskCount) {
        subTaskCount_ = subTaskCount;
    }


    @Override
    public int size() {

        // Must match the choice in packData: a zero subTaskCount_ is left off the wire entirely,
        // so the record shrinks to six fields.
        byte _nn_fields_ = (byte) ((subTaskCount_ == 0) ? 6 : 7);
        // The 8 is 1 field-count byte, plus 5 tag bytes for the first five fields, plus the
        // members tag and its element tag written in packData. creator_ and charger_ must be
        // non-null here because their own size() is called directly.
        int _nn_ret_ =
                // field count byte, type tags and vector element tag
                8 +
                PackData.getSize(taskId_) +
                PackData.getSize(status_) +
                PackData.getSize(content_) +
                creator_.size() +
                charger_.size()
        ;
        // A null list costs one byte, matching the single zero byte packData writes in its place.
        if (members_ == null) {
            _nn_ret_ += 1;
        } else {
            _nn_ret_ += PackData.getSize(members_.size());
            for (int _nn_ui_ = 0; _nn_ui_ < members_.size(); _nn_ui_++) {
                _nn_ret_ += members_.get(_nn_ui_).size();
            }
        }
        // The optional seventh field adds its tag byte plus the int size only when subTaskCount_
        // is nonzero.
        if (_nn_fields_ != 6) {
            _nn_ret_ +=
                    1 +
                    PackData.getSize(subTaskCount_);
        }
        return _nn_ret_;
    }

    @Override
    public void packData(PackData _nn_out_) {
        byte _nn_fields_ = (byte) ((subTaskCount_ == 0) ? 6 : 7);
        // Readers use this count to tell whether the seventh field follows.
        _nn_out_.packByte(_nn_fields_);
{
    _nn_out_.packByte((byte) 2);
    _nn_out_.packInt( taskId_ );
}
{
    _nn_out_.packByte((byte) 2);
    _nn_out_.packInt( status_ );
}
{
    _nn_out_.packByte((byte) 3);
    _nn_out_.packString( content_ );
}
{
    _nn_out_.packByte((byte) 6);
    creator_.packData(_nn_out_);
}
{
    _nn_out_.packByte((byte) 6);
    charger_.packData(_nn_out_);
}
{
    // The list tag is followed by a tag for its element type; each TaskUser is then written by its
    // own packData, with no per-element tag.
    _nn_out_.packByte((byte) 4);
    _nn_out_.packByte((byte) 6);
    if (members_ == null) {
        _nn_out_.packByte((byte) 0);
    } else {
        _nn_out_.packInt( members_.size());
        for (int _nn_i0 = 0; _nn_i0 < members_.size(); ++_nn_i0) {
            members_.get(_nn_i0).packData(_nn_out_);
        }
    }
}

        // Written last, so a reader that stops after six fields still parses the rest correctly.
        if (_nn_fields_ != 6) {
    _nn_out_.packByte((byte) 2);
    _nn_out_.packInt( subTaskCount_ );
}

    }

    @Override
    public void unpackData(PackData _nn_in_) throws PackException {
        // Fewer than six fields means a required field is absent, so the read fails with code 3
        // before any field is touched.
        byte _nn_real_len_ = _nn_in_.unpackByte();
        if (_nn_real_len_ < 6)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // Each field's tag must match the one packData writes for it; a mismatch throws code 5 and
        // leaves earlier fields already overwritten.
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        taskId_ = _nn_in_.unpackInt();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        status_ = _nn_in_.unpackInt();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        content_ = _nn_in_.unpackString();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 6))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        // setCreator and setCharger accept null, so a fresh TaskUser is created before reading
        // into it.
        if (creator_ == null) {
        creator_ = new TaskUser();
        }
        creator_.unpackData(_nn_in_);
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 6))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");

        if (charger_ == null) {
        charger_ = new TaskUser();
        }
        charger_.unpackData(_nn_in_);
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 4))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int _nn_limit_1 = _nn_in_.unpackInt();
        // Counts below 0 or above 10485760 throw code 3 before any list is allocated.
        if (_nn_limit_1>10485760 || _nn_limit_1<0)
           throw new PackException(3, "PACK_LENGTH_ERROR");
        // With a count of 0 the list is not replaced, so members_ keeps whatever it held before
        // this call, possibly null.
        if (_nn_limit_1 > 0) {
            members_ = new java.util.ArrayList<TaskUser>(_nn_limit_1);
        }
        for (int _nn_i0 = 0; _nn_i0 < _nn_limit_1; ++_nn_i0) {
                TaskUser _nn_e0 = new TaskUser();
                _nn_e0.unpackData(_nn_in_);
                members_.add(_nn_e0);
        }

        // The seventh field is read only when the sender declared it; otherwise subTaskCount_
        // keeps its current value, 0 on a new object.
        if (_nn_real_len_ >= 7) {
            if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            subTaskCount_ = _nn_in_.unpackInt();
        }

        // peekField is called once for each declared field above seven, so a record with, for
        // example, 9 fields leads to two calls instead of a rejection.
        for (int _nn_i_ = 7; _nn_i_ < _nn_real_len_; ++_nn_i_) {
            _nn_in_.peekField();
        }
    }

}
