/*
 * Holds a task record of sixteen fields, among them string timestamps, boolean flags, long ids and
 * two long-keyed maps of attenders, and converts it to and from the PackData byte format. packData
 * always writes all sixteen fields, each behind a tag byte, in the order that names() lists them.
 * size() must return exactly the number of bytes that packData writes. unpackData reads the fields
 * in the same order and rejects a record with fewer than sixteen fields or a mismatched tag.
 * Attender values are sized, written and read by their own methods, in place in the stream.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.Map;

/**
 * 任务
 */
public class Task implements PackStruct {

    //任务ID
    protected long id_ = -1;
    //创建时间
    protected String gmtCreate_ = "";
    //已读回执时间 null-未读，非空-已读
    protected String gmtReadReply_;
    //定时发送时间 null-即时发送，非空-定时发送
    protected String gmtDelaySend_;
    //发布任务人
    protected long uid_ = 0;
    //任务内容
    protected String content_ = "";
    //文件列表 json数据
    protected String fileList_ = "[]";
    //是否有日程 1-有，0-无
    protected boolean isSchedule_;
    //是否加入到参与人日程 1-是，0-否
    protected boolean toAttSchedule_;
    //日程开始时间 供翻译用，有这个参数的时候，翻译使用这个时间
    protected String scheduleTime_ = "";
    //日程开始前提醒:  0-任务创建时间, 10-日程开始前10分钟提醒, 30-演出开始前30分钟提醒, 60-日程开始前1小时提醒, 240-日程开始前4小时提醒, 1440-日程开始前一天提醒, 2880-日程开始前2天提醒, 4320-日程开始前3天提醒
    protected int alertType_ = 0;
    //任务结束标识   1-任务已结束,0-任务未结束
    protected boolean isClosed_;
    //公司组织ID
    protected long orgId_ = -1;
    //执行者分类   1: 内部员工, 2: 售货员, 3: 供应商
    protected int orgType_ = 0;
    //参与者列表
    protected java.util.TreeMap<Long, TaskAttender> attenders_;
    //移动端参与者列表
    protected java.util.TreeMap<Long, MobileAttender> mobileAttenders_;

    /**
     * Sixteen wire names in field order; they use underscores, unlike the Java field names.
     */
    public static java.util.ArrayList<String> names() {
        java.util.ArrayList<String> container = new java.util.ArrayList<String>(16);
        container.add("id");
        container.add("gmt_create");
        container.add("gmt_read_reply");
        container.add("gmt_delay_send");
        container.add("uid");
        container.add("content");
        container.add("file_list");
        container.add("is_schedule");
        container.add("to_att_schedule");
        container.add("schedule_time");
        container.add("alert_type");
        container.add("is_closed");
        container.add("org_id");
        container.add("org_type");
        container.add("attenders");
        container.add("mobile_attenders");
        return container;
    }

    public long getId() {
        return id_;
    }

    public void setId(long id) {
        id_ = id;
    }

    public String getGmtCreate() {
        return gmtCreate_;
    }

    public void setGmtCreate(String gmtCreate) {
        gmtCreate_ = gmtCreate;
    }

    public String getGmtReadReply() {
        return gmtReadReply_;
    }

    public void setGmtReadReply(String gmtReadReply) {
        gmtReadReply_ = gmtReadReply;
    }

    public String getGmtDelaySend() {
        return gmtDelaySend_;
    }

    public void setGmtDelaySend(String gmtDelaySend) {
        gmtDelaySend_ = gmtDelaySend;
    }

    public long getUid() {
        return uid_;
    }

    public void setUid(long uid) {
        uid_ = uid;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        content_ = content;
    }

    public String getFileList() {
        return fileList_;
    }

    public void setFileList(String fileList) {
        fileList_ = fileList;
    }

    public boolean getIsSchedule() {
        return isSchedule_;
    }

    public void setIsSchedule(boolean isSchedule) {
        isSchedule_ = isSchedule;
    }

    public boolean getToAttSchedule() {
        return toAttSchedule_;
    }

    public void setToAttSchedule(boolean toAttSchedule) {
        toAttSchedule_ = toAttSchedule;
    }

    public String getScheduleTime() {
        return scheduleTime_;
    }

    public void setScheduleTime(String scheduleTime) {
        scheduleTime_ = scheduleTime;
    }

    public int getAlertType() {
        return alertType_;
    }

    public void setAlertType(int alertType) {
        alertType_ = alertType;
    }

    public boolean getIsClosed() {
        return isClosed_;
    }

    public void setIsClosed(boolean isClosed) {
        isClosed_ = isClosed;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }

    public int getOrgType() {
        return orgType_;
    }

    public void setOrgType(int orgType) {
        orgType_ = orgType;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in the next size() and
     * packData call.
     */
    public java.util.TreeMap<Long, TaskAttender> getAttenders() {
        return attenders_;
    }

    public void setAttenders(java.util.TreeMap<Long, TaskAttender> attenders) {
        attenders_ = attenders;
    }

    public java.util.TreeMap<Long, MobileAttender> getMobileAttenders() {
        return mobileAttenders_;
    }

    public void setMobileAttenders(java.util.TreeMap<Long, MobileAttender> mobileAttenders) {
        mobileAttenders_ = mobileAttenders;
    }


    /**
     * Every field is always present, so unlike SubTaskSimpleInfo there is no count to choose; the
     * result must equal the bytes packData writes.
     */
    @Override
    public int size() {
        // The 21 is 1 field-count byte, plus 16 tag bytes (one before each field), plus a key tag
        // and a value tag for each of the two maps (4 bytes). Each of the three literal 1s is one
        // packed boolean.
        int _nn_ret_ =
                // field count byte, type tags and map key/value tags
                21 +
                PackData.getSize(id_) +
                PackData.getSize(gmtCreate_) +
                PackData.getSize(gmtReadReply_) +
                PackData.getSize(gmtDelaySend_) +
                PackData.getSize(uid_) +
                PackData.getSize(content_) +
                PackData.getSize(fileList_) +
                1 +
                1 +
                PackData.getSize(scheduleTime_) +
                PackData.getSize(alertType_) +
                1 +
                PackData.getSize(orgId_) +
                PackData.getSize(orgType_)
        ;
        // A null map costs one byte, matching the single zero byte packData writes for it.
        if (attenders_ == null) {
            _nn_ret_ += 1;
        } else {
            _nn_ret_ += PackData.getSize(attenders_.size());
            // Each entry adds its long key's packed size and the attender's own size; key and
            // value carry no per-entry tags.
            for (Map.Entry<Long, TaskAttender> _nn_ui_ : attenders_.entrySet()) {
                _nn_ret_ += PackData.getSize(_nn_ui_.getKey().longValue());
                _nn_ret_ += _nn_ui_.getValue().size();
            }
        }
        if (mobileAttenders_ == null) {
            _nn_ret_ += 1;
        } else {
            _nn_ret_ += PackData.getSize(mobileAttenders_.size());
            for (Map.Entry<Long, MobileAttender> _nn_ui_ : mobileAttenders_.entrySet()) {
                _nn_ret_ += PackData.getSize(_nn_ui_.getKey().longValue());
                _nn_ret_ += _nn_ui_.getValue().size();
            }
        }
        return _nn_ret_;
    }

    @Override
    public void packData(PackData _nn_out_) {
        // Always 16, and unpackData requires at least that many.
        _nn_out_.packByte((byte) 16);
{
    _nn_out_.packByte((byte) 2);
    _nn_out_.packLong( id_ );
}
{
    _nn_out_.packByte((byte) 3);
    _nn_out_.packString( gmtCreate_ );
}
{
    _nn_out_.packByte((byte) 3);
    _nn_out_.packString( gmtReadReply_ );
}
{
    _nn_out_.packByte((byte) 3);
    _nn_out_.packString( gmtDelaySend_ );
}
{
    _nn_out_.packByte((byte) 2);
    _nn_out_.packLong( uid_ );
}
{
    _nn_out_.packByte((byte) 3);
    _nn_out_.packString( content_ );
}
{
    _nn_out_.packByte((byte) 3);
    _nn_out_.packString( fileList_ );
}
{
    // Booleans are preceded by their own tag byte, which unpackData checks before calling
    // unpackBool.
    _nn_out_.packByte((byte) 1);
    _nn_out_.packBool( isSchedule_ );
}
{
    _nn_out_.packByte((byte) 1);
    _nn_out_.packBool( toAttSchedule_ );
}
{
    _nn_out_.packByte((byte) 3);
    _nn_out_.packString( scheduleTime_ );
}
{
    _nn_out_.packByte((byte) 2);
    _nn_out_.packInt( alertType_ );
}
{
    _nn_out_.packByte((byte) 1);
    _nn_out_.packBool( isClosed_ );
}
{
    _nn_out_.packByte((byte) 2);
    _nn_out_.packLong( orgId_ );
}
{
    _nn_out_.packByte((byte) 2);
    _nn_out_.packInt( orgType_ );
}
{
    // A map is written as its tag, then one tag for the key type and one for the value type, then
    // the count and the entries.
    _nn_out_.packByte((byte) 5);
    _nn_out_.packByte((byte) 2);
    _nn_out_.packByte((byte) 6);
    if (attenders_ == null) {
        _nn_out_.packByte((byte) 0);
    } else {
        _nn_out_.packInt( attenders_.size());
        // TreeMap iterates in ascending key order, so entries are always written sorted by key;
        // for example, keys 9, 3 and 5 go out as 3, 5, 9.
        for (Map.Entry<Long, TaskAttender> _nn_i0 : attenders_.entrySet()) {
            _nn_out_.packLong( _nn_i0.getKey() );
            _nn_i0.getValue().packData(_nn_out_);
        }
    }
}
{
    _nn_out_.packByte((byte) 5);
    _nn_out_.packByte((byte) 2);
    _nn_out_.packByte((byte) 6);
    if (mobileAttenders_ == null) {
        _nn_out_.packByte((byte) 0);
    } else {
        _nn_out_.packInt( mobileAttenders_.size());
        for (Map.Entry<Long, MobileAttender> _nn_i0 : mobileAttenders_.entrySet()) {
            _nn_out_.packLong( _nn_i0.getKey() );
            _nn_i0.getValue().packData(_nn_out_);
        }
    }
}

    }

    @Override
    public void unpackData(PackData _nn_in_) throws PackException {
        // The count read here decides both the minimum check and how many trailing fields are
        // stepped over at the end.
        byte _nn_real_len_ = _nn_in_.unpackByte();
        if (_nn_real_len_ < 16)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        // Each tag must equal the one packData writes for that position, or the read throws code
        // 5. Fields read before the failure have already been overwritten.
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        id_ = _nn_in_.unpackLong();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        gmtCreate_ = _nn_in_.unpackString();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        gmtReadReply_ = _nn_in_.unpackString();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        gmtDelaySend_ = _nn_in_.unpackString();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = _nn_in_.unpackLong();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        content_ = _nn_in_.unpackString();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        fileList_ = _nn_in_.unpackString();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isSchedule_ = _nn_in_.unpackBool();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        toAttSchedule_ = _nn_in_.unpackBool();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        scheduleTime_ = _nn_in_.unpackString();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        alertType_ = _nn_in_.unpackInt();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        isClosed_ = _nn_in_.unpackBool();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgId_ = _nn_in_.unpackLong();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 2))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        orgType_ = _nn_in_.unpackInt();
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 5))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // The map's key and value tag bytes are not checked here; the int read after the map tag
        // is used as the entry count.
        int _nn_limit_1 = _nn_in_.unpackInt();
        // Counts below 0 or above 10485760 throw code 3 before any entries are read.
        if (_nn_limit_1>10485760 || _nn_limit_1<0)
           throw new PackException(3, "PACK_LENGTH_ERROR");
        // Unlike the members list in SubTaskSimpleInfo, a fresh map is created even for a count of
        // 0, so after a successful read this field is never null.
        attenders_ = new java.util.TreeMap<Long, TaskAttender>();
        for (int _nn_i0 = 0; _nn_i0 < _nn_limit_1; ++_nn_i0) {
                Long _nn_k0 = new Long(_nn_in_.unpackLong());
                TaskAttender _nn_e0 = new TaskAttender();
                _nn_e0.unpackData(_nn_in_);
                // put replaces an existing entry, so if a key appears twice the later attender
                // wins and the map ends up with fewer entries than the count.
                attenders_.put(_nn_k0, _nn_e0);
        }
        if (!PackData.matchType(_nn_in_.unpackFieldType().baseType_, (byte) 5))
           throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int _nn_limit_2 = _nn_in_.unpackInt();
        if (_nn_limit_2>10485760 || _nn_limit_2<0)
           throw new PackException(3, "PACK_LENGTH_ERROR");
        // The mobile attender map follows the same rules: a fresh TreeMap each time, and a later
        // duplicate key replaces the earlier entry.
        mobileAttenders_ = new java.util.TreeMap<Long, MobileAttender>();
        for (int _nn_i0 = 0; _nn_i0 < _nn_limit_2; ++_nn_i0) {
                Long _nn_k0 = new Long(_nn_in_.unpackLong());
                MobileAttender _nn_e0 = new MobileAttender();
                _nn_e0.unpackData(_nn_in_);
                mobileAttenders_.put(_nn_k0, _nn_e0);
        }

        // peekField is called once for each declared field above sixteen; a count of 18, for
        // example, leads to two calls after the known fields are read.
        for (int _nn_i_ = 16; _nn_i_ < _nn_real_len_; ++_nn_i_) {
            _nn_in_.peekField();
        }
    }

}
