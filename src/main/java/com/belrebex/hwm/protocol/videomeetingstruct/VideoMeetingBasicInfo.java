/*
 * Serializes the basic details of a video meeting for the PackData format: id, title, begin and
 * end time, status, creator id and name, and an access number and access type that are written
 * only when needed. size() and packData() both work out the same field count from accessType_ and
 * accessNumber_, so the predicted length matches what is written. unpackData() accepts 7, 8 or 9
 * known fields and skips any beyond nine. Each field is a type byte followed by its value, in the
 * order names() lists.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingBasicInfo implements PackStruct {
    protected long videoMeetingId_ = 0L;
    //会议ID
    protected String title_;
    //会议标题
    protected long beginTime_ = 0L;
    //会议开始时间
    protected long endTime_ = 0L;
    //会议结束时间
    protected int status_ = 0;
    //会议状态
    protected String creatorUid_;
    //会议创建者ID
    protected String creatorName_;
    //会议创建者名字
    protected String accessNumber_ = "";
    //入会号
    protected int accessType_ = 0;
    //入会号类型

    public static ArrayList<String> names() {
        // Field names in wire order; the last two are the optional trailing fields.
        ArrayList<String> __nameList = new ArrayList<String>(9);
        __nameList.add("videoMeetingId");
        __nameList.add("title");
        __nameList.add("beginTime");
        __nameList.add("endTime");
        __nameList.add("status");
        __nameList.add("creatorUid");
        __nameList.add("creatorName");
        __nameList.add("accessNumber");
        __nameList.add("accessType");
        return __nameList;
    }

    public long getVideoMeetingId() {
        return videoMeetingId_;
    }

    public void setVideoMeetingId(long val) {
        videoMeetingId_ = val;
    }

    public String getTitle() {
        return title_;
    }

    public void setTitle(String val) {
        title_ = val;
    }

    public long getBeginTime() {
        return beginTime_;
    }

    public void setBeginTime(long val) {
        beginTime_ = val;
    }

    public long getEndTime() {
        return endTime_;
    }

    public void setEndTime(long val) {
        endTime_ = val;
    }

    public int getStatus() {
        return status_;
    }

    public void setStatus(int val) {
        status_ = val;
    }

    public String getCreatorUid() {
        return creatorUid_;
    }

    public void setCreatorUid(String val) {
        creatorUid_ = val;
    }

    public String getCreatorName() {
        return creatorName_;
    }

    public void setCreatorName(String val) {
        creatorName_ = val;
    }

    public String getAccessNumber() {
        return accessNumber_;
    }

    public void setAccessNumber(String val) {
        accessNumber_ = val;
    }

    public int getAccessType() {
        return accessType_;
    }

    public void setAccessType(int val) {
        accessType_ = val;
    }

    public int size() {
        // Field count rule, repeated in packData: a non-zero accessType_ gives 9, otherwise an
        // empty accessNumber_ gives 7 and anything else, null included, gives 8. For example,
        // accessType_ 0 with accessNumber_ "" writes only seven fields, while accessType_ 2 writes
        // all nine even when the number is empty.
        int fieldNum = (accessType_ == 0) ? 8 : 9;
        if (fieldNum == 8) {
            if ("".equals(accessNumber_)) fieldNum -= 1;
        }
        // field number byte plus one type byte for each of the 7 mandatory fields
        int retval = 8;
        // Each getSize call counts only the value's encoded bytes; its type byte is already in the
        // fixed 8.
        retval += PackData.getSize(videoMeetingId_);
        retval += PackData.getSize(title_);
        retval += PackData.getSize(beginTime_);
        retval += PackData.getSize(endTime_);
        retval += PackData.getSize(status_);
        retval += PackData.getSize(creatorUid_);
        retval += PackData.getSize(creatorName_);
        // The optional fields are nested because decoding is positional, so the access type cannot
        // be present without the access number before it; each adds its own type byte.
        if (fieldNum != 7) {
            retval += 1;
            retval += PackData.getSize(accessNumber_);
            if (fieldNum != 8) {
                retval += 1;
                retval += PackData.getSize(accessType_);
            }
        }
        return retval;
    }

    public void packData(PackData packer) {
        // Must compute the same count as size(), or the predicted length will differ from the
        // bytes written.
        int fieldNum = (accessType_ == 0) ? 8 : 9;
        if (fieldNum == 8) {
            if ("".equals(accessNumber_))
                fieldNum -= 1;
        }
        packer.packByte((byte) fieldNum);    //field number

        packer.packByte((byte) 2);    //field type
        packer.packLong(videoMeetingId_);

        packer.packByte((byte) 3);    //field type
        packer.packString(title_);

        packer.packByte((byte) 2);    //field type
        packer.packLong(beginTime_);

        packer.packByte((byte) 2);    //field type
        packer.packLong(endTime_);

        // Type code 2 is written here before an int value, the same code used before the long
        // fields above.
        packer.packByte((byte) 2);    //field type
        packer.packInt(status_);

        packer.packByte((byte) 3);    //field type
        packer.packString(creatorUid_);

        packer.packByte((byte) 3);    //field type
        packer.packString(creatorName_);

        // Only a count of 8 or 9 reaches the access number, and only 9 adds the access type after
        // it.
        if (fieldNum != 7) {
            packer.packByte((byte) 3);    //field type
            packer.packString(accessNumber_);

            if (fieldNum != 8) {
                packer.packByte((byte) 2);    //field type
                packer.packInt(accessType_);
            }
        }
    }

    public void unpackData(PackData packer) throws PackException {
        byte fieldNum = packer.unpackByte();
        // Seven is the minimum because packData writes the first seven fields in every case; fewer
        // means the struct is truncated, so a length error is raised.
        if (fieldNum < 7) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            videoMeetingId_ = packer.unpackLong();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            title_ = packer.unpackString();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            beginTime_ = packer.unpackLong();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            endTime_ = packer.unpackLong();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            status_ = packer.unpackInt();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            creatorUid_ = packer.unpackString();
        }
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            creatorName_ = packer.unpackString();
        }
        // A seven-field struct ends here, leaving accessNumber_ and accessType_ at their current
        // values, which are "" and 0 on a new object.
        if (fieldNum < 8) return;
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            accessNumber_ = packer.unpackString();
        }
        // An eight-field struct stops after the access number, so accessType_ keeps its prior
        // value.
        if (fieldNum < 9) return;
        if (!PackData.matchType(packer.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        } else {
            accessType_ = packer.unpackInt();
        }
        // skip fields unknown to this version
        for (int i = 9; i < fieldNum; i++) packer.peekField();
    }
}
