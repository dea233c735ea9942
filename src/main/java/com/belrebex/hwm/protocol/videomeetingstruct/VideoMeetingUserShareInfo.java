/*
 * Carries one meeting's shared summary (ids, creator, title, begin and end times, status, host and
 * access details) and converts it to and from PackData's tagged binary form. Each field is written
 * as a one-byte type tag followed by its value, in the order listed by names(). The last two
 * fields are optional and are dropped from the end when they hold defaults. size() predicts the
 * length that packData() writes, and both derive the same field count, so any change to the fields
 * or to the count rule must be made in size(), packData() and unpackData() together. unpackData()
 * accepts counts from 9 upward and skips fields it does not know.
 */
package com.belrebex.hwm.protocol.videomeetingstruct;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;

import java.util.ArrayList;

public class VideoMeetingUserShareInfo implements PackStruct {
    /**
     * 华为会议ID，临时会议（由b2c支持）本次会议ID，即时会议（由b2c支持）本次会议ID，预约会议（由华为提供，发起时保存到b2c）
     */
    protected long videoMeetingId_;
    /**
     * orgId
     */
    protected long orgId_;
    /**
     * 发起人信息
     */
    protected VideoMeetingCreator creator_;
    /**
     * 会议主题
     */
    protected String title_;
    /**
     * 开始时间
     */
    protected long beginTime_;
    /**
     * 结束时间
     */
    protected long endTime_;
    /**
     *  b2b return {0 -- 立刻会议， 1 -- 创建即将开始的会议 }
     * b2c return {1 -- 待开始, 2 -- 进行中,目前在会议内（对于b2b会议，只表示华为会议中有效，对于b2c共享会议，表示开始会议成功，
     *  但不表示目前在会议内） 3 -- 已结束, b2b会议，表示会议已结束，b2c共享会议,表示已退会  4 -- 作废 b2b会议、b2c共享会议，表示会议已取消}
     */
    protected int status_;
    /**
     * 会议的主持人，需求实现b2b会议、b2c共享会议
     */
    protected String hostUid_;
    /**
     * hostUid_所对应的名称，需求实现b2b会议、b2c共享会议
     */
    protected String hostUsername_;
    /**
     * 与会号码
     */
    protected String accessNumber_;
    /**
     * 第三方会议类型(区分盛网与华为)
     */
    protected int accessType_;
    /**
     * Sets the numeric fields and accessNumber_ to the values the count rule treats as absent, and
     * creates an empty creator so that size() and packData() can call into it at once; title_,
     * hostUid_ and hostUsername_ are not assigned here.
     */
    public VideoMeetingUserShareInfo() {
        this.videoMeetingId_ = 0;
        this.orgId_ = 0;
        this.creator_ = new VideoMeetingCreator();
        this.beginTime_ = 0;
        this.endTime_ = 0;
        this.status_ =0;
        this.accessNumber_ = "";
        this.accessType_ = 0;
    }

    /**
     * Returns the field names in the exact order packData() writes them; the capacity of 11
     * matches the full field count.
     */
    public static ArrayList<String> names() {
        ArrayList<String> tmpArray = new ArrayList<String>(11);
        tmpArray.add("videoMeetingId");
        tmpArray.add("orgId");
        tmpArray.add("creator");
        tmpArray.add("title");
        tmpArray.add("beginTime");
        tmpArray.add("endTime");
        tmpArray.add("status");
        tmpArray.add("hostUid");
        tmpArray.add("hostUsername");
        tmpArray.add("accessNumber");
        tmpArray.add("accessType");
        return tmpArray;
    }
    public long getVideoMeetingId() {
        return this.videoMeetingId_;
    }
    public void setVideoMeetingId(long l) {
        this.videoMeetingId_ = l;
    }
    public long getOrgId() {
        return this.orgId_;
    }
    public void setOrgId(long l) {
        this.orgId_ = l;
    }
    public VideoMeetingCreator getCreator() {
        return this.creator_;
    }
    public void setCreator(VideoMeetingCreator t) {
        this.creator_ = t;
    }
    public String getTitle() {
        return this.title_;
    }
    public void setTitle(String s) {
        this.title_ = s;
    }
    public long getBeginTime() {
        return this.beginTime_;
    }
    public void setBeginTime(long l) {
        this.beginTime_ = l;
    }
    public long getEndTime() {
        return this.endTime_;
    }
    public void setEndTime(long l) {
        this.endTime_ = l;
    }
    public int getStatus() {
        return this.status_;
    }
    public void setStatus(int l) {
        this.status_ = l;
    }
    public String getHostUid() {
        return this.hostUid_;
    }
    public void setHostUid(String l) {
        this.hostUid_ = l;
    }
    public String getHostUsername() {
        return this.hostUsername_;
    }
    public void setHostUsername(String l) {
        this.hostUsername_ = l;
    }
    public String getAccessNumber() {
        return this.accessNumber_;
    }
    public void setAccessNumber(String l) {
        this.accessNumber_ = l;
    }
    public int getAccessType() {
        return this.accessType_;
    }
    public void setAccessType(int l) {
        this.accessType_ = l;
    }
    /**
     * Computes the byte length packData() will write: one byte for the field count, then for each
     * written field one tag byte plus the size of its value, taken from PackData.getSize or from
     * the creator's own size().
     */
    public int size() {
        byte payloadCount;
        payloadCount = (byte)11;
        // This count rule must match packData(): 11 when accessType_ is non-zero, otherwise 10, or
        // 9 if accessNumber_ is also empty. For example, accessType_ 0 with accessNumber_ "" gives
        // 9, accessType_ 0 with accessNumber_ "801" gives 10, and accessType_ 2 gives 11 even with
        // an empty accessNumber_.
        if(this.accessType_ == 0)
        {
            payloadCount--;
            if("".equals(this.accessNumber_)){
                payloadCount--;
            }
        }

        int reallength = 1;	// for fieldnum
        // Each increment placed before a size call counts that field's one-byte type tag.
        reallength++;
        reallength+=PackData.getSize(this.videoMeetingId_);	// videoMeetingId_
        reallength++;
        reallength+=PackData.getSize(this.orgId_);	// orgId_
        reallength++;
        reallength+=this.creator_.size();	// creator
        reallength++;
        reallength+=PackData.getSize(this.title_);	// title_
        reallength++;
        reallength+=PackData.getSize(this.beginTime_);	// beginTime_
        reallength++;
        reallength+=PackData.getSize(this.endTime_);	// endTime_
        reallength++;
        reallength+=PackData.getSize(this.status_);	// status_
        reallength++;
        reallength += PackData.getSize(this.hostUid_);    // hostUid_
        reallength++;
        reallength += PackData.getSize(this.hostUsername_);    // hostUsername_
        // Only the trailing fields are optional: a count of 9 stops after hostUsername_, 10 adds
        // accessNumber_, and 11 also adds accessType_.
        if (payloadCount != 9) {
            reallength++;
            reallength += PackData.getSize(this.accessNumber_);    // accessNumber_
            if (payloadCount != 10) {
                reallength++;
                reallength += PackData.getSize(this.accessType_);    // accessType_
            }
        }

        return reallength;
    }
    /**
     * Writes the count byte, then each field as a type tag and its value. Tag 2 comes before longs
     * and ints, tag 3 before strings, and tag 6 before the nested creator struct, which packs
     * itself in place.
     */
    public void packData(PackData packData) {
        byte payloadCount;
        payloadCount = (byte)11;
        if(this.accessType_ == 0)
        {
            payloadCount--;
            if("".equals(this.accessNumber_)){
                payloadCount--;
            }
        }
        packData.packByte(payloadCount );	// fieldnum
        packData.packByte((byte)2);	// tag
        packData.packLong(this.videoMeetingId_);	// videoMeetingId_
        packData.packByte((byte)2);	// tag
        packData.packLong(this.orgId_);	// orgId_
        packData.packByte((byte)6);	// tag
        this.creator_.packData(packData);	// creator_
        packData.packByte((byte)3);	// tag
        packData.packString(this.title_);	// title_
        packData.packByte((byte)2);	// tag
        packData.packLong(this.beginTime_);	// beginTime_
        packData.packByte((byte)2);	// tag
        packData.packLong(this.endTime_);	// endTime_
        packData.packByte((byte)2);	// tag
        packData.packInt(this.status_);	// status_
        packData.packByte((byte) 3);    // tag
        packData.packString(this.hostUid_);    // hostUid_
        packData.packByte((byte) 3);    // tag
        packData.packString(this.hostUsername_);    // hostUsername_
        // These nested checks repeat the trailing omission decided above, so for the same field
        // values the bytes written agree with size().
        if (payloadCount != 9) {
            packData.packByte((byte) 3);    // tag
            packData.packString(this.accessNumber_);    // accessNumber_
            if (payloadCount != 10) {
                packData.packByte((byte) 2);    // tag
                packData.packInt(this.accessType_);    // accessType_
            }
        }
    }
    /**
     * Reads the fields in the order packData() wrote them, checking each field's type tag against
     * the expected one before reading its value.
     */
    public void unpackData(PackData packData) throws com.belrebex.base.component.aace.packer.PackException {
        byte payloadCount=packData.unpackByte();
        // Nine fields are the fewest a sender writes, so a smaller count fails with code 3 before
        // anything is read. A tag mismatch on a later field fails with code 5, and the fields read
        // before it stay overwritten.
        if(payloadCount<9)
            throw new PackException(3, "PACK_LENGTH_ERROR");

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.videoMeetingId_= packData.unpackLong();	// videoMeetingId_


        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.orgId_= packData.unpackLong();	// orgId_

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)6)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        // Reuses the existing creator object when there is one and allocates a new one only if it
        // was set to null, so the nested struct always has a target to unpack into.
        if(this.creator_==null){
            this.creator_=new VideoMeetingCreator();
        }
        this.creator_.unpackData(packData);	// creator_

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.title_= packData.unpackString();	// title_

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.beginTime_= packData.unpackLong();	// beginTime_

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.endTime_= packData.unpackLong();	// endTime_

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.status_= packData.unpackInt();	// status_

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.hostUid_= packData.unpackString();	// hostUid_

        if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        this.hostUsername_= packData.unpackString();	// hostUsername_

        // field holds the next field number. Fields missing from a 9- or 10-field message are not
        // touched, so accessNumber_ and accessType_ keep their earlier values; on a fresh object
        // these are "" and 0, the same values the sender omitted.
        byte field=10;
        if(payloadCount>=field){
            if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)3)) //matchtype
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            this.accessNumber_= packData.unpackString();	// accessNumber_

            field=11;
            if(payloadCount>=field)
            {
                if(!PackData.matchType(packData.unpackFieldType().baseType_,(byte)2)) //matchtype
                    throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                this.accessType_= packData.unpackInt();	// accessType_
            }
        }
        // Skips any fields beyond the eleven known here, so a message with more trailing fields
        // still parses. For counts of 9 or 10, field is already past the count and nothing is
        // skipped.
        for(;field<payloadCount;field++)
            packData.peekField();	//跳过废弃payload
    }
}
