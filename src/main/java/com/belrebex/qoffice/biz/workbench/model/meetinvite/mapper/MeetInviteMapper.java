/*
 * Converts meeting-invite data between three shapes: the local database entity, the view objects,
 * and the protocol objects, along with comment and attachment records. MapStruct generates the
 * bodies of the abstract methods from their @Mapping rules. Most public wrappers first call an
 * underscore-prefixed generated method, then fill by hand the targets that method ignores. Nested
 * lists and objects live in the entity as JSON strings, so db2Vo and vo2Db parse and serialize
 * them through CommonUtils. Reply times are formatted strings in protocol objects and longs in
 * view objects, and each member mapping converts them through TimeUtils.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.MeetingCancelInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingNeed;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.DevicesVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCancelVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * With IGNORE, a target property that no rule or matching source property covers is left unset
 * instead of raising a warning or error when the code is generated, so mappings compile even where
 * the types have different field sets.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class MeetInviteMapper {
    /**
     * Mappers.getMapper loads the implementation MapStruct generates for this abstract class, and
     * callers share this one instance.
     */
    public static MeetInviteMapper INSTANCE = Mappers.getMapper(MeetInviteMapper.class);

    /**
     * Copies the plain columns through _db2Vo, then rebuilds each field that mapping ignores by
     * parsing its JSON column. The anonymous TypeToken subclasses keep the list element type,
     * which a plain Class cannot carry after erasure, so Gson builds typed elements.
     */
    public MeetInviteVo db2Vo(MeetingEntity entity) {
        MeetInviteVo vo = _db2Vo(entity);
        vo.setMembers(CommonUtils.parseJson(entity.getMembers(), new TypeToken<List<MeetInviteMemberVo>>() {
        }));
        vo.setRecorders(CommonUtils.parseJson(entity.getRecorders(), new TypeToken<List<MeetInviteMemberVo>>() {
        }));
        vo.setSignMemberList(CommonUtils.parseJson(entity.getSignMemberList(), new TypeToken<List<SignMemberVo>>() {
        }));
        vo.setUnsignMemberList(CommonUtils.parseJson(entity.getUnsignMemberList(), new TypeToken<List<SignMemberVo>>() {
        }));
        vo.setVoiceWave(CommonUtils.parseJson(entity.getVoiceWave(), new TypeToken<List<Integer>>() {
        }));
        vo.setAttachments(CommonUtils.parseJson(entity.getAttachments(), new TypeToken<List<AttachmentVO>>() {
        }));
        // Minutes and meeting needs are single objects, so a Class is enough to describe their
        // type.
        vo.setMinutes(CommonUtils.parseJson(entity.getMinutes(), MeetingMinutesVo.class));
        vo.setMeetNeedVO(CommonUtils.parseJson(entity.getMeetNeedVO(), MeetNeedVO.class));
        return vo;
    }

    /**
     * Inverse of db2Vo: _vo2Db copies the plain fields, then each list or object field is written
     * as a JSON string column. These are the same eight fields db2Vo parses back.
     */
    public MeetingEntity vo2Db(MeetInviteVo vo) {
        MeetingEntity entity = _vo2Db(vo);
        entity.setMembers(CommonUtils.toJson(vo.getMembers()));
        entity.setRecorders(CommonUtils.toJson(vo.getRecorders()));
        entity.setSignMemberList(CommonUtils.toJson(vo.getSignMemberList()));
        entity.setUnsignMemberList(CommonUtils.toJson(vo.getUnsignMemberList()));
        entity.setVoiceWave(CommonUtils.toJson(vo.getVoiceWave()));
        entity.setAttachments(CommonUtils.toJson(vo.getAttachments()));
        entity.setMinutes(CommonUtils.toJson(vo.getMinutes()));
        entity.setMeetNeedVO(CommonUtils.toJson(vo.getMeetNeedVO()));
        return entity;
    }

    /**
     * Null in gives null out. The selected devices are stored as one JSON string in meetselectset,
     * and staff go through memberVo2Ace one by one. An empty or absent staff list leaves
     * meetpersions as the new MeetingNeed has it.
     */
    public MeetingNeed needVo2Ace(MeetNeedVO needVO) {
        if (needVO == null) {
            return null;
        }
        MeetingNeed meetingNeed = new MeetingNeed();
        meetingNeed.setMeetselectset(CommonUtils.toJson(needVO.getDevicesVO()));
        if (CollectionsUtil.isNotEmpty(needVO.getStaffList())) {
            ArrayList<MemberUser> memberUsersList = new ArrayList<MemberUser>();
            for (MeetInviteMemberVo vo : needVO.getStaffList()) {
                memberUsersList.add(memberVo2Ace(vo));
            }
            meetingNeed.setMeetpersions(memberUsersList);
        }
        return meetingNeed;
    }

    /**
     * Wraps each selection entry as a Device built from its id and selection text, keeping order.
     * A null list gives null, while an empty list gives an empty list.
     */
    public List<Device> needAce2Vo(ArrayList<MeetNeedSelectInfo> aces) {
        if (aces == null) {
            return null;
        }
        List<Device> list = new ArrayList<Device>();
        if (!CollectionsUtil.isEmpty(aces)) {
            for (MeetNeedSelectInfo n : aces) {
                list.add(new Device(n.getBId(), n.getStrMeetSelect()));
            }
        }

        return list;
    }

    /**
     * Mirror of needVo2Ace: meetselectset is parsed back into a DevicesVO, and each MemberUser
     * goes through memberAce2Vo, which also turns its reply-time string into a long.
     */
    public MeetNeedVO needAce2Vo(MeetingNeed meetingNeed) {
        if (meetingNeed == null) {
            return null;
        }
        MeetNeedVO meetNeedVO = new MeetNeedVO();
        meetNeedVO.setDevicesVO(CommonUtils.parseJson(meetingNeed.getMeetselectset(), DevicesVO.class));
        if (CollectionsUtil.isNotEmpty(meetingNeed.getMeetpersions())) {
            List<MeetInviteMemberVo> staffList = new ArrayList<MeetInviteMemberVo>();
            for (MemberUser u : meetingNeed.getMeetpersions()) {
                staffList.add(memberAce2Vo(u));
            }
            meetNeedVO.setStaffList(staffList);
        }
        return meetNeedVO;
    }

    /**
     * Builds the protocol detail from the view object; _vo2Ace leaves both member lists out, so
     * they are rebuilt here field by field.
     */
    public MeetingInviteDetail vo2Ace(MeetInviteVo vo) {
        MeetingInviteDetail invite = _vo2Ace(vo);

        // The list is replaced with a fresh one before copying, so the result has a non-null,
        // possibly empty member list even when the view object has none.
        invite.setMembers(new ArrayList<MemberUser>());
        if (vo.getMembers() != null && !vo.getMembers().isEmpty()) {
            for (MeetInviteMemberVo u : vo.getMembers()) {
                MemberUser user = new MemberUser();
                user.setName(u.getName());
                user.setUid(u.getUid());
                user.setStatus(u.getStatus());
                user.setIsRemind(u.isRemind());
                user.setIsDelete(u.isDelete());
                user.setReply(u.getReply());
                // The view keeps the reply time as a long, and formatToSecond2 turns it into the
                // string form the protocol object holds.
                user.setGmtReply(TimeUtils.formatToSecond2(u.getGmtReply()));
                user.setIsBindingMail(u.isBindingMail());
                invite.getMembers().add(user);
            }
        }

        // Recorders get the same treatment and fields as members, and land in meetrecoeders.
        invite.setMeetrecoeders(new ArrayList<MemberUser>());
        if (CollectionsUtil.isNotEmpty(vo.getRecorders())) {
            for (MeetInviteMemberVo r : vo.getRecorders()) {
                MemberUser user = new MemberUser();
                user.setName(r.getName());
                user.setUid(r.getUid());
                user.setStatus(r.getStatus());
                user.setIsRemind(r.isRemind());
                user.setIsDelete(r.isDelete());
                user.setReply(r.getReply());
                user.setGmtReply(TimeUtils.formatToSecond2(r.getGmtReply()));
                user.setIsBindingMail(r.isBindingMail());
                invite.getMeetrecoeders().add(user);
            }
        }
        return invite;
    }

    /**
     * Builds the view object from a full invite. _ace2Vo first flattens the creator and detail
     * fields, then this method fills the sign code, member lists, the signed-in user's own flags,
     * signed members and minutes. The personal flags must come after the members list, because
     * they are read from it.
     */
    public MeetInviteVo ace2Vo(MeetingInviteInfo ace) {
        MeetInviteVo vo = _ace2Vo(ace);

        // The QR sign code wins when it is non-empty; otherwise the plain sign code is used, even
        // if that is empty as well.
        if (!TextUtils.isEmpty(ace.getSignQRCode())) {
            vo.setSignCode(ace.getSignQRCode());
        } else {
            vo.setSignCode(ace.getSignCode());
        }
        // Members and recorders go through aceToVo(MemberUser), which keeps approveId and
        // meetLeaveApproveStatus for the personal-status step below.
        vo.setMembers(new ArrayList<MeetInviteMemberVo>());
        if (ace.getDetail().getMembers() != null && !ace.getDetail().getMembers().isEmpty()) {
            for (MemberUser u : ace.getDetail().getMembers()) {
                vo.getMembers().add(aceToVo(u));
            }
        }

        vo.setRecorders(new ArrayList<MeetInviteMemberVo>());
        if (ace.getDetail().getMeetrecoeders() != null && !ace.getDetail().getMeetrecoeders().isEmpty()) {
            for (MemberUser r : ace.getDetail().getMeetrecoeders()) {
                vo.getRecorders().add(aceToVo(r));
            }
        }

        // When the signed-in user is not the creator, the first member with the same uid supplies
        // the personal remind, status and delete flags. If no member matches, those fields keep
        // what _ace2Vo left, since it ignores them.
        if (!AccountManager.getInstance().getUserId().equals(vo.getCreatorUid())) {
            for (MeetInviteMemberVo member : vo.getMembers()) {
                if (AccountManager.getInstance().getUserId().equals(member.getUid())) {
                    vo.setPersonRemind(member.isRemind());
                    vo.setPersonStatus(member.getStatus());
                    // A leave request overrides the member status only when its approve status is
                    // not -1 and an approve id is present. Status 0 gives 90 and status 1 gives
                    // 91. So a member with status 3, an approve id and leave status 0 ends with
                    // personStatus 90, while leave status 2 keeps 3.
                    if (member.getMeetLeaveApproveStatus() != -1 && !TextUtils.isEmpty(member.getApproveId())) {
                        if (member.getMeetLeaveApproveStatus() == 0) {
                            vo.setPersonStatus(90);
                        } else if (member.getMeetLeaveApproveStatus() == 1) {
                            vo.setPersonStatus(91);
                        }
                    }
                    vo.setPersonDelete(member.isDelete());
                    break;
                }
            }
        } else {
            // On the creator path only remind and delete are taken, from the creator object, and
            // personStatus is not set.
            vo.setPersonRemind(ace.getCreator().getIsRemind());
            vo.setPersonDelete(ace.getCreator().getIsDelete());
        }
        // The sign-member list is created, sized to the count, only when the invite has signed
        // members; otherwise it stays as _ace2Vo left it. The unsigned list is not filled on this
        // path.
        if (!CollectionsUtil.isEmpty(ace.getDetail().getSignMembers())) {
            vo.setSignMemberList(new ArrayList<SignMemberVo>(ace.getDetail().getSignMembers().size()));
            for (MeetingSignMember u : ace.getDetail().getSignMembers()) {
                vo.getSignMemberList().add(aceToVo(u));
            }
        }

        // ace.getMinutes() is passed on as is, and a null minutes object leaves minutes null.
        vo.setMinutes(minutesAce2Vo(ace.getMinutes()));
        return vo;

    }

    /**
     * Carries only the name, uid and sign time of a signed member.
     */
    public SignMemberVo aceToVo(MeetingSignMember a) {
        SignMemberVo vo = new SignMemberVo();
        vo.setName(a.getName());
        vo.setUid(a.getUid());
        vo.setSignTime(a.getSignTime());
        return vo;
    }

    /**
     * Hand-written member conversion used by ace2Vo. It copies each field, including the approve
     * and leave fields, and parses the reply-time string into a long with fullTimeStrToLong.
     */
    public MeetInviteMemberVo aceToVo(MemberUser u) {
        MeetInviteMemberVo vo = new MeetInviteMemberVo();
        vo.setApproveId(u.getApproveId());
        vo.setUid(u.getUid());
        vo.setName(u.getName());
        vo.setStatus(u.getStatus());
        vo.setRemind(u.getIsRemind());
        vo.setDelete(u.getIsDelete());
        vo.setReply(u.getReply());
        vo.setGmtReply(TimeUtils.fullTimeStrToLong(u.getGmtReply()));
        vo.setMeetLeaveApproveStatus(u.getMeetLeaveApproveStatus());
        vo.setBindingMail(u.getIsBindingMail());
        return vo;
    }

    /**
     * The generated _memberVo2Ace renames the boolean flags and skips gmtReply, so the long reply
     * time is formatted here. MapStruct-generated methods return null for a null source, so the
     * check keeps a missing member, such as absent minutes recorder, from being dereferenced.
     */
    public MemberUser memberVo2Ace(MeetInviteMemberVo vo) {
        MemberUser user = _memberVo2Ace(vo);
        if (user != null) {
            user.setGmtReply(TimeUtils.formatToSecond2(vo.getGmtReply()));
        }
        return user;
    }

    /**
     * Same pattern in reverse: after the generated copy the reply-time string is parsed to a long,
     * and a null user stays null.
     */
    public MeetInviteMemberVo memberAce2Vo(MemberUser user) {
        MeetInviteMemberVo vo = _memberAce2Vo(user);
        if (vo != null) {
            vo.setGmtReply(TimeUtils.fullTimeStrToLong(user.getGmtReply()));
        }
        return vo;
    }

    /**
     * Unlike needAce2Vo(ArrayList), a null or empty input gives an empty list rather than null.
     */
    public List<MeetInviteMemberVo> memberListAce2Vo(ArrayList<MemberUser> aces) {
        List<MeetInviteMemberVo> list = new ArrayList<MeetInviteMemberVo>();
        if (!CollectionsUtil.isEmpty(aces)) {
            for (MemberUser n : aces) {
                list.add(memberAce2Vo(n));
            }
        }

        return list;
    }

    /**
     * The generated mapping ignores the recorder, so it is converted here to get its reply time
     * formatted.
     */
    public MeetingMinutes minutesVo2Ace(MeetingMinutesVo vo) {
        MeetingMinutes ac = _minutesVo2Ace(vo);
        ac.setRecorder(memberVo2Ace(vo.getRecorder()));
        return ac;
    }

    /**
     * A null minutes object yields null from the generated method, and the check keeps the
     * recorder step from running on it.
     */
    public MeetingMinutesVo minutesAce2Vo(MeetingMinutes ac) {
        MeetingMinutesVo vo = _minutesAce2Vo(ac);
        if (vo != null) {
            vo.setRecorder(memberAce2Vo(ac.getRecorder()));
        }
        return vo;
    }

    /**
     * Generated entirely by matching property names, since no renames are declared.
     */
    protected abstract MeetCancelVO cancelAce2Vo(MeetingCancelInfo info);

    /**
     * Flattens the creator and detail sub-objects into the view's flat fields and renames protocol
     * flags, for example detail.isPushMail to pushMail and detail.bleaveopen to openLeaveApprove.
     * Each ignored target is either filled by ace2Vo or left at its default.
     */
    @Mappings({
            @Mapping(source = "creator.name", target = "creatorName"),
            @Mapping(source = "creator.uid", target = "creatorUid"),
            @Mapping(source = "detail.content", target = "content"),
            @Mapping(source = "detail.voiceUrl", target = "voiceUrl"),
            @Mapping(source = "detail.voiceLength", target = "voiceLength"),
            @Mapping(source = "detail.voiceWave", target = "voiceWave"),
            @Mapping(source = "detail.address", target = "address"),
            @Mapping(source = "detail.beginTime", target = "beginTime"),
            @Mapping(source = "detail.endTime", target = "endTime"),
            @Mapping(source = "detail.createTime", target = "createTime"),
            @Mapping(source = "detail.remindMin", target = "remindMin"),
            @Mapping(source = "detail.remindType", target = "remindType"),
            @Mapping(source = "detail.isVoiceRemind", target = "isVoiceRemind"),
            @Mapping(source = "detail.isPushMail", target = "pushMail"),
            @Mapping(source = "detail.comments", target = "comments"),
            @Mapping(source = "detail.meetingRoomId", target = "meetingRoomId"),
            @Mapping(source = "detail.signs", target = "signs"),
            @Mapping(source = "detail.attachments", target = "attachments"),
            @Mapping(ignore = true, target = "minutes"),
            @Mapping(source = "isSign", target = "sign"),
            @Mapping(source = "signType", target = "signType"),
            @Mapping(source = "detail.roomOrgId", target = "roomOrgId"),
            @Mapping(source = "detail.roomAddrId", target = "roomAddrId"),
            @Mapping(source = "detail.roomName", target = "roomName"),
            @Mapping(source = "detail.bmeetneed", target = "meetNeed"),
            @Mapping(source = "detail.bleaveopen", target = "openLeaveApprove"),
            @Mapping(source = "detail.meetneed", target = "meetNeedVO"),
            @Mapping(source = "detail.orgId", target = "orgId"),
            @Mapping(source = "detail.isPermitOtherSign", target = "isPermitOtherSign"),
            @Mapping(source = "detail.meetingType", target = "meetingType"),
            @Mapping(source = "detail.meetRoomApproveStatus", target = "meetRoomApproveStatus"),
            @Mapping(source = "detail.approveId", target = "approveId"),
            @Mapping(ignore = true, target = "signCode"),
            @Mapping(ignore = true, target = "members"),
            @Mapping(ignore = true, target = "recorders"),
            @Mapping(ignore = true, target = "signMemberList"),
            @Mapping(ignore = true, target = "unsignMemberList"),
            @Mapping(ignore = true, target = "meetingId"),
            @Mapping(ignore = true, target = "personStatus"),
            @Mapping(ignore = true, target = "personRemind"),
            @Mapping(ignore = true, target = "personDelete"),
            @Mapping(ignore = true, target = "bigSignUped")
    })
    protected abstract MeetInviteVo _ace2Vo(MeetingInviteInfo ace);

    /**
     * Reverse renames for the detail object. Members and meetrecoeders are ignored because vo2Ace
     * builds them with per-field copying and time formatting.
     */
    @Mappings({
            @Mapping(source = "pushMail", target = "isPushMail"),
            @Mapping(source = "meetNeed", target = "bmeetneed"),
            @Mapping(source = "openLeaveApprove", target = "bleaveopen"),
            @Mapping(source = "meetNeedVO", target = "meetneed"),
            @Mapping(ignore = true, target = "members"),
            @Mapping(ignore = true, target = "meetrecoeders")
    })
    protected abstract MeetingInviteDetail _vo2Ace(MeetInviteVo vo);

    /**
     * Every JSON-backed target is ignored here, because db2Vo parses those columns into typed
     * lists and objects afterwards.
     */
    @Mappings({
            @Mapping(source = "isPushMail", target = "pushMail"),
            @Mapping(source = "isSign", target = "sign"),
            @Mapping(ignore = true, target = "members"),
            @Mapping(ignore = true, target = "recorders"),
            @Mapping(ignore = true, target = "signMemberList"),
            @Mapping(ignore = true, target = "unsignMemberList"),
            @Mapping(ignore = true, target = "attachments"),
            @Mapping(ignore = true, target = "minutes"),
            @Mapping(ignore = true, target = "meetNeedVO"),
            @Mapping(ignore = true, target = "voiceWave")
    })
    protected abstract MeetInviteVo _db2Vo(MeetingEntity entity);

    /**
     * Same exclusions going to the entity, except attachments, which vo2Db overwrites with JSON
     * after this copy.
     */
    @Mappings({
            @Mapping(source = "pushMail", target = "isPushMail"),
            @Mapping(source = "sign", target = "isSign"),
            @Mapping(ignore = true, target = "members"),
            @Mapping(ignore = true, target = "recorders"),
            @Mapping(ignore = true, target = "signMemberList"),
            @Mapping(ignore = true, target = "unsignMemberList"),
            @Mapping(ignore = true, target = "minutes"),
            @Mapping(ignore = true, target = "meetNeedVO"),
            @Mapping(ignore = true, target = "voiceWave")
    })
    protected abstract MeetingEntity _vo2Db(MeetInviteVo vo);

    /**
     * The protocol side names its booleans isRemind, isDelete and isBindingMail, while the view
     * uses remind, delete and bindingMail, so each is mapped explicitly. gmtReply is left to
     * memberAce2Vo.
     */
    @Mappings({
            @Mapping(source = "isRemind", target = "remind"),
            @Mapping(source = "isDelete", target = "delete"),
            @Mapping(source = "isBindingMail", target = "bindingMail"),
            @Mapping(ignore = true, target = "gmtReply")
    })
    protected abstract MeetInviteMemberVo _memberAce2Vo(MemberUser n);

    /**
     * Reverse renames of the three boolean flags; memberVo2Ace formats gmtReply afterwards.
     */
    @Mappings({
            @Mapping(source = "remind", target = "isRemind"),
            @Mapping(source = "delete", target = "isDelete"),
            @Mapping(source = "bindingMail", target = "isBindingMail"),
            @Mapping(ignore = true, target = "gmtReply")
    })
    protected abstract MemberUser _memberVo2Ace(MeetInviteMemberVo n);

    /**
     * The recorder is a member object that minutesAce2Vo converts with memberAce2Vo, so the
     * generated copy skips it.
     */
    @Mappings(@Mapping(ignore = true, target = "recorder"))
    protected abstract MeetingMinutesVo _minutesAce2Vo(MeetingMinutes n);

    @Mappings(@Mapping(ignore = true, target = "recorder"))
    protected abstract MeetingMinutes _minutesVo2Ace(MeetingMinutesVo n);

    /**
     * Parses the JSON form of a comment author; the TaskUserVO overload builds the same type from
     * a task user instead.
     */
    public MeetingSignMember getFromUser(String strFromUser) {
        return CommonUtils.parseJson(strFromUser, MeetingSignMember.class);
    }

    /**
     * The type token keeps the ArrayList element type so Gson builds MeetingAttachment entries.
     */
    public ArrayList<MeetingAttachment> getFiles(String strFiles) {
        return CommonUtils.parseJson(strFiles, new TypeToken<ArrayList<MeetingAttachment>>() {
        });
    }

    /**
     * Only the casing of the size and type fields differs between the two shapes; localPath has no
     * counterpart in the protocol attachment.
     */
    @Mappings({
            @org.mapstruct.Mapping(source = "filesize", target = "fileSize"),
            @org.mapstruct.Mapping(source = "filetype", target = "fileType"),
            @org.mapstruct.Mapping(ignore = true, target = "localPath")
    })
    public abstract AttachmentVO attachmentAceToVo(MeetingAttachment n);

    /**
     * MapStruct implements the list form by applying the single-attachment method to each entry.
     */
    public abstract List<AttachmentVO> attachmentAceToVo(List<MeetingAttachment> n);

    /**
     * Maps a stored comment entity to a protocol comment, with createTime becoming commentTime.
     */
    @Mappings({
            @org.mapstruct.Mapping(source = "createTime", target = "commentTime")
    })
    public abstract MeetingComment attachmentDbToAce(CommentEntity commentEntity);

    /**
     * Inverse of attachmentAceToVo, renaming fileSize and fileType back to the protocol casing.
     */
    @Mappings({
            @org.mapstruct.Mapping(source = "fileSize", target = "filesize"),
            @org.mapstruct.Mapping(source = "fileType", target = "filetype")
    })
    public abstract MeetingAttachment attachmentVoToAttachment(AttachmentVO n);

    /**
     * Produces one protocol comment per entity, in list order.
     */
    public ArrayList<MeetingComment> attachmentDbToAces(List<CommentEntity> entityList) {
        ArrayList<MeetingComment> comments = new ArrayList<MeetingComment>();
        for (CommentEntity entity : entityList) {
            comments.add(attachmentDbToAce(entity));
        }
        return comments;
    }

    /**
     * Serializes attachments to JSON, the inverse of getFiles(String).
     */
    public String getFilesJson(ArrayList<MeetingAttachment> attachments) {
        return CommonUtils.toJson(attachments);
    }

    /**
     * Serializes a comment author to JSON, the inverse of getFromUser(String).
     */
    public String getFromUserJson(MeetingSignMember signMember) {
        return CommonUtils.toJson(signMember);
    }

    /**
     * Takes two kinds of source: fields prefixed comment. come from the protocol comment, meetId
     * is stored as taskId, and type is copied as given. toUser and atMembers stay unset.
     */
    @Mappings({
            @org.mapstruct.Mapping(source = "meetId", target = "taskId"),
            @org.mapstruct.Mapping(source = "comment.commentId", target = "commentId"),
            @org.mapstruct.Mapping(source = "type", target = "type"),
            @org.mapstruct.Mapping(source = "comment.commentTime", target = "createTime"),
            @org.mapstruct.Mapping(source = "comment.content", target = "content"),
            @org.mapstruct.Mapping(source = "comment.files", target = "files"),
            @org.mapstruct.Mapping(source = "comment.fromUser", target = "fromUser"),
            @org.mapstruct.Mapping(ignore = true, target = "toUser"),
            @org.mapstruct.Mapping(ignore = true, target = "atMembers")
    })
    public abstract CommentEntity commentAceToDB(MeetingComment comment, long meetId, int type);

    /**
     * Every entity gets the same meetId and type. Three comments for meeting 42 with type 1 yield
     * three entities, each with taskId 42 and type 1.
     */
    public List<CommentEntity> commentAcesToDBs(List<MeetingComment> comments, long meetId, int type) {
        List<CommentEntity> dbs = new ArrayList<>();
        for (MeetingComment comment : comments) {
            dbs.add(commentAceToDB(comment, meetId, type));
        }
        return dbs;
    }

    /**
     * Only the name and uid carry over from the task user.
     */
    public MeetingSignMember getFromUser(TaskUserVO vo) {
        MeetingSignMember signMember = new MeetingSignMember();
        signMember.setName(vo.getName());
        signMember.setUid(vo.getUid());
        return signMember;
    }

    /**
     * Null or empty input gives a new empty list, so callers always receive a list.
     */
    public ArrayList<MeetingAttachment> getFiles(List<AttachmentVO> attachments) {
        if (CollectionsUtil.isEmpty(attachments)) {
            return new ArrayList<>();
        }
        ArrayList<MeetingAttachment> list = new ArrayList<>();
        for (AttachmentVO attachmentVO : attachments) {
            list.add(attachmentVoToAttachment(attachmentVO));
        }
        return list;
    }

    /**
     * createTime becomes commentTime, and commentId is left unset on the protocol comment.
     */
    @Mappings({
            @org.mapstruct.Mapping(source = "createTime", target = "commentTime"),
            @org.mapstruct.Mapping(ignore = true, target = "commentId"),
            @org.mapstruct.Mapping(source = "fromUser", target = "fromUser"),
            @org.mapstruct.Mapping(source = "files", target = "files")
    })
    public abstract MeetingComment commentVoToAce(CommentVO n);

    /**
     * Reads a comment view object as a minutes record, copying properties whose names match;
     * updateTime is left unset.
     */
    @Mappings({
            @org.mapstruct.Mapping(ignore = true, target = "updateTime")
    })
    public abstract MeetingMinutesVo minutesCommentVOToMinutesVO(CommentVO comment);
}
