/*
 * Holds the details of one meeting invitation and converts them to and from the PackData format as
 * a tagged struct of thirty fields, some of which are lists or nested structs. size sums the bytes
 * that packData will write. packData emits a field count and then a type tag before each value,
 * and unpackData reads the same sequence back, checking each tag and bounding each list count.
 * Elements of the MemberUser, MeetingSignMember and MeetingAttachment lists, and the single
 * MeetingNeed, are sized, packed and unpacked through those types' own size, packData and
 * unpackData. names, size, packData and unpackData must all keep the same field order.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackStruct;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;

/**
 * 会议邀请详情
 */
public class MeetingInviteDetail implements PackStruct {
    protected long orgId_;
    protected String content_ = "";
    protected String voiceUrl_ = "";
    protected int voiceLength_;
    /**
     * The list fields start as empty lists rather than null. size and packData also accept null
     * for them and write it as a single zero byte in place of the count.
     */
    protected ArrayList<Integer> voiceWave_ = new ArrayList<Integer>();
    protected String address_ = "";
    protected long beginTime_;
    protected long endTime_;
    protected long createTime_;
    protected int remindMin_;
    protected int remindType_;
    protected boolean isVoiceRemind_;
    protected boolean isPushMail_;
    protected ArrayList<MemberUser> members_ = new ArrayList<MemberUser>();
    /**
     * Packed directly after members_ as a second list of MemberUser, using the same element-type
     * byte 6.
     */
    protected ArrayList<MemberUser> meetrecoeders_ = new ArrayList<MemberUser>();
    /**
     * Its elements are MeetingSignMember objects, which are sized and packed through that type's
     * own methods.
     */
    protected ArrayList<MeetingSignMember> signMembers_ = new ArrayList<MeetingSignMember>();
    protected ArrayList<MeetingAttachment> attachments_ = new ArrayList<MeetingAttachment>();
    /**
     * comments_ and signs_ are plain ints that are packed as given. They are not derived here from
     * the size of any list.
     */
    protected int comments_;
    protected int signs_;
    /**
     * Held and packed as an int under tag 2, not as a boolean.
     */
    protected int isPermitOtherSign_;
    protected long meetingRoomId_;
    protected long roomOrgId_;
    protected long roomAddrId_;
    protected String roomName_ = "";
    protected boolean bmeetneed_;
    protected boolean bleaveopen_;
    /**
     * Both size and packData call methods on meetneed_ directly, so it must not be null when
     * either runs.
     */
    protected MeetingNeed meetneed_ = new MeetingNeed();
    protected String meetingType_ = "";
    /**
     * This is the only numeric field with a nonzero default. A fresh object packs it as -1.
     */
    protected int meetRoomApproveStatus_ = -1;
    protected String approveId_ = "";

    /**
     * Builds a new list on each call, holding the thirty wire field names in the order packData
     * writes them and unpackData reads them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> fields = new ArrayList<String>(30);
        fields.add("orgId");
        fields.add("content");
        fields.add("voiceUrl");
        fields.add("voiceLength");
        fields.add("voiceWave");
        fields.add("address");
        fields.add("beginTime");
        fields.add("endTime");
        fields.add("createTime");
        fields.add("remindMin");
        fields.add("remindType");
        fields.add("isVoiceRemind");
        fields.add("isPushMail");
        fields.add("members");
        fields.add("meetrecoeders");
        fields.add("signMembers");
        fields.add("attachments");
        fields.add("comments");
        fields.add("signs");
        fields.add("isPermitOtherSign");
        fields.add("meetingRoomId");
        fields.add("roomOrgId");
        fields.add("roomAddrId");
        fields.add("roomName");
        fields.add("bmeetneed");
        fields.add("bleaveopen");
        fields.add("meetneed");
        fields.add("meetingType");
        fields.add("meetRoomApproveStatus");
        fields.add("approveId");
        return fields;
    }

    public long getOrgId() {
        return orgId_;
    }

    public void setOrgId(long orgId) {
        this.orgId_ = orgId;
    }

    public String getContent() {
        return content_;
    }

    public void setContent(String content) {
        this.content_ = content;
    }

    public String getVoiceUrl() {
        return voiceUrl_;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl_ = voiceUrl;
    }

    public int getVoiceLength() {
        return voiceLength_;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength_ = voiceLength;
    }

    /**
     * Returns the live list, not a copy, so changes made through it appear in the next size and
     * packData calls.
     */
    public ArrayList<Integer> getVoiceWave() {
        return voiceWave_;
    }

    public void setVoiceWave(ArrayList<Integer> voiceWave) {
        this.voiceWave_ = voiceWave;
    }

    public String getAddress() {
        return address_;
    }

    public void setAddress(String address) {
        this.address_ = address;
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

    public long getCreateTime() {
        return createTime_;
    }

    public void setCreateTime(long createTime) {
        this.createTime_ = createTime;
    }

    public int getRemindMin() {
        return remindMin_;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin_ = remindMin;
    }

    public int getRemindType() {
        return remindType_;
    }

    public void setRemindType(int remindType) {
        this.remindType_ = remindType;
    }

    public boolean getIsVoiceRemind() {
        return isVoiceRemind_;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind_ = isVoiceRemind;
    }

    public boolean getIsPushMail() {
        return isPushMail_;
    }

    public void setIsPushMail(boolean isPushMail) {
        this.isPushMail_ = isPushMail;
    }

    public ArrayList<MemberUser> getMembers() {
        return members_;
    }

    /**
     * Stores the caller's list itself, so later edits the caller makes to that list change what
     * gets packed. The other list setters behave the same way.
     */
    public void setMembers(ArrayList<MemberUser> members) {
        this.members_ = members;
    }

    public ArrayList<MemberUser> getMeetrecoeders() {
        return meetrecoeders_;
    }

    public void setMeetrecoeders(ArrayList<MemberUser> meetrecoeders) {
        this.meetrecoeders_ = meetrecoeders;
    }

    public ArrayList<MeetingSignMember> getSignMembers() {
        return signMembers_;
    }

    public void setSignMembers(ArrayList<MeetingSignMember> signMembers) {
        this.signMembers_ = signMembers;
    }

    public ArrayList<MeetingAttachment> getAttachments() {
        return attachments_;
    }

    public void setAttachments(ArrayList<MeetingAttachment> attachments) {
        this.attachments_ = attachments;
    }

    public int getComments() {
        return comments_;
    }

    public void setComments(int comments) {
        this.comments_ = comments;
    }

    public int getSigns() {
        return signs_;
    }

    public void setSigns(int signs) {
        this.signs_ = signs;
    }

    public int getIsPermitOtherSign() {
        return isPermitOtherSign_;
    }

    public void setIsPermitOtherSign(int isPermitOtherSign) {
        this.isPermitOtherSign_ = isPermitOtherSign;
    }

    public long getMeetingRoomId() {
        return meetingRoomId_;
    }

    public void setMeetingRoomId(long meetingRoomId) {
        this.meetingRoomId_ = meetingRoomId;
    }

    public long getRoomOrgId() {
        return roomOrgId_;
    }

    public void setRoomOrgId(long roomOrgId) {
        this.roomOrgId_ = roomOrgId;
    }

    public long getRoomAddrId() {
        return roomAddrId_;
    }

    public void setRoomAddrId(long roomAddrId) {
        this.roomAddrId_ = roomAddrId;
    }

    public String getRoomName() {
        return roomName_;
    }

    public void setRoomName(String roomName) {
        this.roomName_ = roomName;
    }

    public boolean getBmeetneed() {
        return bmeetneed_;
    }

    public void setBmeetneed(boolean bmeetneed) {
        this.bmeetneed_ = bmeetneed;
    }

    public boolean getBleaveopen() {
        return bleaveopen_;
    }

    public void setBleaveopen(boolean bleaveopen) {
        this.bleaveopen_ = bleaveopen;
    }

    public MeetingNeed getMeetneed() {
        return meetneed_;
    }

    /**
     * Passing null here makes a later size or packData call throw NullPointerException, because
     * both call methods on meetneed_.
     */
    public void setMeetneed(MeetingNeed meetneed) {
        this.meetneed_ = meetneed;
    }

    public String getMeetingType() {
        return meetingType_;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType_ = meetingType;
    }

    public int getMeetRoomApproveStatus() {
        return meetRoomApproveStatus_;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus_ = meetRoomApproveStatus;
    }

    public String getApproveId() {
        return approveId_;
    }

    public void setApproveId(String approveId) {
        this.approveId_ = approveId;
    }

    public int size() {
        // Starts at 36, the fixed bytes packData writes: one field-count byte, thirty type tags,
        // and one element-type byte after the tag of each of the five lists (1 + 30 + 5).
        int len = 36;
        len += PackData.getSize(orgId_);
        len += PackData.getSize(content_);
        len += PackData.getSize(voiceUrl_);
        len += PackData.getSize(voiceLength_);
        // A null list costs 1 byte, matching the zero byte packData writes for it. Otherwise the
        // total is the packed size of the count plus that of each element.
        if (voiceWave_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(voiceWave_.size());
            for (int i1 = 0; i1 < voiceWave_.size(); i1++) {
                // Each Integer is unboxed for getSize, so a null element would throw
                // NullPointerException here, and likewise in packData.
                len += PackData.getSize(voiceWave_.get(i1));
            }
        }
        len += PackData.getSize(address_);
        len += PackData.getSize(beginTime_);
        len += PackData.getSize(endTime_);
        len += PackData.getSize(createTime_);
        len += PackData.getSize(remindMin_);
        len += PackData.getSize(remindType_);
        len += PackData.getSize(isVoiceRemind_);
        len += PackData.getSize(isPushMail_);
        if (members_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(members_.size());
            for (int i2 = 0; i2 < members_.size(); i2++) {
                // Struct elements add their own size(), which has to agree with what their
                // packData writes for this total to be exact.
                len += members_.get(i2).size();
            }
        }
        if (meetrecoeders_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(meetrecoeders_.size());
            for (int i3 = 0; i3 < meetrecoeders_.size(); i3++) {
                len += meetrecoeders_.get(i3).size();
            }
        }
        if (signMembers_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(signMembers_.size());
            for (int i4 = 0; i4 < signMembers_.size(); i4++) {
                len += signMembers_.get(i4).size();
            }
        }
        if (attachments_ == null) {
            len += 1;
        } else {
            len += PackData.getSize(attachments_.size());
            for (int i5 = 0; i5 < attachments_.size(); i5++) {
                len += attachments_.get(i5).size();
            }
        }
        len += PackData.getSize(comments_);
        len += PackData.getSize(signs_);
        len += PackData.getSize(isPermitOtherSign_);
        len += PackData.getSize(meetingRoomId_);
        len += PackData.getSize(roomOrgId_);
        len += PackData.getSize(roomAddrId_);
        len += PackData.getSize(roomName_);
        len += PackData.getSize(bmeetneed_);
        len += PackData.getSize(bleaveopen_);
        // meetneed_ adds only its own size(). Its tag 6 is already counted in the 36, and unlike
        // the lists it has no count or element-type byte.
        len += meetneed_.size();
        len += PackData.getSize(meetingType_);
        len += PackData.getSize(meetRoomApproveStatus_);
        len += PackData.getSize(approveId_);
        return len;
    }

    public void packData(PackData data) {
        // Writes the field count 30, then a type tag before each value: 2 before ints and longs, 3
        // before strings, 1 before booleans, 4 before lists and 6 before the nested MeetingNeed.
        data.packByte((byte) 30);
        data.packByte((byte) 2);
        data.packLong(orgId_);
        data.packByte((byte) 3);
        data.packString(content_);
        data.packByte((byte) 3);
        data.packString(voiceUrl_);
        data.packByte((byte) 2);
        data.packInt(voiceLength_);
        // A list is written as tag 4, then an element-type byte (2 for the ints here, 6 for the
        // struct lists below), then the element count, then each element in order.
        data.packByte((byte) 4);
        data.packByte((byte) 2);
        // A null list writes one zero byte where the count would go. This is the 1 byte that size
        // adds for it.
        if (voiceWave_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(voiceWave_.size());
            for (int i6 = 0; i6 < voiceWave_.size(); i6++) {
                data.packInt(voiceWave_.get(i6));
            }
        }
        data.packByte((byte) 3);
        data.packString(address_);
        data.packByte((byte) 2);
        data.packLong(beginTime_);
        data.packByte((byte) 2);
        data.packLong(endTime_);
        data.packByte((byte) 2);
        data.packLong(createTime_);
        data.packByte((byte) 2);
        data.packInt(remindMin_);
        data.packByte((byte) 2);
        data.packInt(remindType_);
        data.packByte((byte) 1);
        data.packBool(isVoiceRemind_);
        data.packByte((byte) 1);
        data.packBool(isPushMail_);
        data.packByte((byte) 4);
        // The struct lists use element-type byte 6, the same value that tags the single
        // MeetingNeed further down.
        data.packByte((byte) 6);
        if (members_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(members_.size());
            for (int i7 = 0; i7 < members_.size(); i7++) {
                // Each member packs itself in place, so the member's own fields follow directly
                // after the count and after the member before it.
                members_.get(i7).packData(data);
            }
        }
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (meetrecoeders_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(meetrecoeders_.size());
            for (int i8 = 0; i8 < meetrecoeders_.size(); i8++) {
                meetrecoeders_.get(i8).packData(data);
            }
        }
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (signMembers_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(signMembers_.size());
            for (int i9 = 0; i9 < signMembers_.size(); i9++) {
                signMembers_.get(i9).packData(data);
            }
        }
        data.packByte((byte) 4);
        data.packByte((byte) 6);
        if (attachments_ == null) {
            data.packByte((byte) 0);
        } else {
            data.packInt(attachments_.size());
            for (int i10 = 0; i10 < attachments_.size(); i10++) {
                attachments_.get(i10).packData(data);
            }
        }
        data.packByte((byte) 2);
        data.packInt(comments_);
        data.packByte((byte) 2);
        data.packInt(signs_);
        data.packByte((byte) 2);
        data.packInt(isPermitOtherSign_);
        data.packByte((byte) 2);
        data.packLong(meetingRoomId_);
        data.packByte((byte) 2);
        data.packLong(roomOrgId_);
        data.packByte((byte) 2);
        data.packLong(roomAddrId_);
        data.packByte((byte) 3);
        data.packString(roomName_);
        data.packByte((byte) 1);
        data.packBool(bmeetneed_);
        data.packByte((byte) 1);
        data.packBool(bleaveopen_);
        // The nested struct has no count prefix. Its own packData writes its contents immediately
        // after tag 6.
        data.packByte((byte) 6);
        meetneed_.packData(data);
        data.packByte((byte) 3);
        data.packString(meetingType_);
        data.packByte((byte) 2);
        data.packInt(meetRoomApproveStatus_);
        data.packByte((byte) 3);
        data.packString(approveId_);
    }

    public void unpackData(PackData data) throws PackException {
        // A count under 30 throws PackException code 3 before any field is read. A larger count is
        // accepted, and the loop at the end handles the surplus.
        int fields = data.unpackByte();
        if (fields < 30) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // orgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        orgId_ = data.unpackLong();
        // content:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        content_ = data.unpackString();
        // voiceUrl:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        voiceUrl_ = data.unpackString();
        // voiceLength:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        voiceLength_ = data.unpackInt();
        // voiceWave:ArrayList<Integer>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count11 = data.unpackInt();
        // A count above 10,485,760 (1024 * 1024 * 10) or below zero throws code 3 before any list
        // is built. For example, -1 and 20,000,000 both fail. The same bound guards every list
        // below.
        if (count11 > 1024 * 1024 * 10 || count11 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // The list is built in a local variable and assigned only after all elements are read, so
        // a failure inside the loop leaves voiceWave_ unchanged.
        ArrayList<Integer> list12 = new ArrayList<Integer>();
        for (int i13 = 0; i13 < count11; i13++) {
            list12.add(data.unpackInt());
        }
        voiceWave_ = list12;
        // address:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        address_ = data.unpackString();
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
        // createTime:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        createTime_ = data.unpackLong();
        // remindMin:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remindMin_ = data.unpackInt();
        // remindType:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        remindType_ = data.unpackInt();
        // isVoiceRemind:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isVoiceRemind_ = data.unpackBool();
        // isPushMail:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isPushMail_ = data.unpackBool();
        // members:ArrayList<MemberUser>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        int count14 = data.unpackInt();
        if (count14 > 1024 * 1024 * 10 || count14 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<MemberUser> list15 = new ArrayList<MemberUser>();
        for (int i16 = 0; i16 < count14; i16++) {
            // Each element is a fresh MemberUser filled by its own unpackData from the same
            // PackData, continuing where this method left off. A PackException from it propagates
            // out of this method.
            MemberUser item17 = new MemberUser();
            item17.unpackData(data);
            list15.add(item17);
        }
        members_ = list15;
        // meetrecoeders:ArrayList<MemberUser>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Uses the same bound and the same build-then-assign steps as members_, so meetrecoeders_
        // keeps its old list if any element fails.
        int count18 = data.unpackInt();
        if (count18 > 1024 * 1024 * 10 || count18 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<MemberUser> list19 = new ArrayList<MemberUser>();
        for (int i20 = 0; i20 < count18; i20++) {
            MemberUser item21 = new MemberUser();
            item21.unpackData(data);
            list19.add(item21);
        }
        meetrecoeders_ = list19;
        // signMembers:ArrayList<MeetingSignMember>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // MeetingSignMember elements are read one after another by their own unpackData.
        // signMembers_ changes only once all of them succeed.
        int count22 = data.unpackInt();
        if (count22 > 1024 * 1024 * 10 || count22 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<MeetingSignMember> list23 = new ArrayList<MeetingSignMember>();
        for (int i24 = 0; i24 < count22; i24++) {
            MeetingSignMember item25 = new MeetingSignMember();
            item25.unpackData(data);
            list23.add(item25);
        }
        signMembers_ = list23;
        // attachments:ArrayList<MeetingAttachment>
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 4)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The last list field. attachments_ is replaced only after every MeetingAttachment has
        // been read.
        int count26 = data.unpackInt();
        if (count26 > 1024 * 1024 * 10 || count26 < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        ArrayList<MeetingAttachment> list27 = new ArrayList<MeetingAttachment>();
        for (int i28 = 0; i28 < count26; i28++) {
            MeetingAttachment item29 = new MeetingAttachment();
            item29.unpackData(data);
            list27.add(item29);
        }
        attachments_ = list27;
        // comments:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // From here on, the scalars are again stored as they are read, so everything before a
        // failing tag check stays overwritten.
        comments_ = data.unpackInt();
        // signs:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        signs_ = data.unpackInt();
        // isPermitOtherSign:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isPermitOtherSign_ = data.unpackInt();
        // meetingRoomId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingRoomId_ = data.unpackLong();
        // roomOrgId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomOrgId_ = data.unpackLong();
        // roomAddrId:long
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomAddrId_ = data.unpackLong();
        // roomName:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        roomName_ = data.unpackString();
        // bmeetneed:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bmeetneed_ = data.unpackBool();
        // bleaveopen:boolean
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        bleaveopen_ = data.unpackBool();
        // meetneed:MeetingNeed
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 6)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // The nested MeetingNeed is read into a new object and replaces meetneed_ only on success,
        // so the old value survives a failure inside it.
        MeetingNeed item30 = new MeetingNeed();
        item30.unpackData(data);
        meetneed_ = item30;
        // meetingType:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetingType_ = data.unpackString();
        // meetRoomApproveStatus:int
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        meetRoomApproveStatus_ = data.unpackInt();
        // approveId:String
        if (!PackData.matchType(data.unpackFieldType().baseType_, (byte) 3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        approveId_ = data.unpackString();
        // Calls peekField once for each field past the thirtieth. For example, a count of 32 makes
        // two calls, so a struct sent with extra fields is still accepted.
        for (int i = 30; i < fields; i++) {
            data.peekField();
        }
    }
}
