package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

/**
 * 创建视频会议参数
 */
public class VideoMeetingCreate implements PackStruct {
    protected String title_ = "";
    protected long beginTime_;
    protected long endTime_;
    protected long remindTime_;
    protected ArrayList<Integer> remindTypes_ = new ArrayList<Integer>();
    protected String remark_ = "";
    protected ArrayList<VideoMeetingCommonUser> users_ = new ArrayList<VideoMeetingCommonUser>();

    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(7);
        fields.add("title");
        fields.add("beginTime");
        fields.add("endTime");
        fields.add("remindTime");
        fields.add("remindTypes");
        fields.add("remark");
        fields.add("users");
        return fields;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String title) {
        this.title_ = title;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime_ = beginTime;
    }

    public long getEndTime() {
        return endTime_;
    }

    public void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    public long getRemindTime() {
        return remindTime_;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime_ = remindTime;
    }

    public ArrayList<Integer> getRemindTypes() {
        return remindTypes_;
    }

    public void setRemindTypes(ArrayList<Integer> remindTypes) {
        this.remindTypes_ = remindTypes;
    }

    public String getRemark() {
        return remark_;
    }

    public void setRemark(String remark) {
        this.remark_ = remark;
    }

    public ArrayList<VideoMeetingCommonUser> getUsers() {
        return users_;
    }

    public void setUsers(ArrayList<VideoMeetingCommonUser> users) {
        this.users_ = users;
    }

    public int size() {
        int len = 10;
        len += PackData.getSize(title_);
        len += PackData.getSize(beginTime_);
        len += PackData.getSize(endTime_);
        len += PackData.getSize(remindTime_);
        if (remindTypes_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(remindTypes_.size());
            for (int i1 = 0; i1 < remindTypes_.size(); i1++) {
                len += PackData.getSize(remindTypes_.get(i1));
            }
        }
        len += PackData.getSize(remark_);
        if (users_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(users_.size());
            for (int i2 = 0; i2 < users_.size(); i2++) {
                len += users_.get(i2).size();
            }
        }
        return len;
    }

    public void packData(PackData data) {
        data.packByte((byte) 7);
        data.packByte((byte) 3);
        data.packString(title_);
        data.packByte((byte) 2);
        data.packLong(beginTime_);
        data.packByte((byte) 2);
        data.packLong(endTime_);
        data.packByte((byte) 2);
        data.packLong(remindTime_);
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        if (remindTypes_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(remindTypes_.size());
            for (int i3 = 0; i3 < remindTypes_.size(); i3++) {
                data.packInt(remindTypes_.get(i3));
            }
        }
        data.packByte((byte) 3);
        data.packString(remark_);
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (users_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(users_.size());
            for (int i4 = 0; i4 < users_.size(); i4++) {
                users_.get(i4).packData(data);
            }
        }
    }

    public void unpackData(PackData data) throws PackException {
        int fields = data.unpackByte();
        if (fields < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // title:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        title_ = data.unpackString();
        // beginTime:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        beginTime_ = data.unpackLong();
        // endTime:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        endTime_ = data.unpackLong();
        // remindTime:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remindTime_ = data.unpackLong();
        // remindTypes:ArrayList<Integer>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count5 = data.unpackInt();
        if (count5 > 1024 * 1024 * 10 || count5 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<Integer> list6 = new ArrayList<Integer>();
        for (int i7 = 0; i7 < count5; i7++) {
            list6.add(data.unpackInt());
        }
        remindTypes_ = list6;
        // remark:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remark_ = data.unpackString();
        // users:ArrayList<VideoMeetingCommonUser>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count8 = data.unpackInt();
        if (count8 > 1024 * 1024 * 10 || count8 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<VideoMeetingCommonUser> list9 = new ArrayList<VideoMeetingCommonUser>();
        for (int i10 = 0; i10 < count8; i10++) {
            VideoMeetingCommonUser item11 = new VideoMeetingCommonUser();
            item11.unpackData(data);
            list9.add(item11);
        }
        users_ = list9;
        for (int i = 7; i < fields; i++) {
            data.peekField();
        }
    }
}
