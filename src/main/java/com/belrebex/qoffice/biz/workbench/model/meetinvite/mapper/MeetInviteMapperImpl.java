/*
 * Converts meeting-invite data between three forms: the protocol objects exchanged with the
 * server, the MeetInviteVo used in the app, and the MeetingEntity row stored locally. It converts
 * members, minutes, attachments, comments and cancel info the same way. Each method copies field
 * by field into a newly built object and returns null for null input. The larger conversions call
 * the smaller ones, such as cancelAce2Vo and the list form of attachmentAceToVo. They also call
 * helpers of the base mapper for meeting needs, file lists and the comment author, so nested
 * values convert the same way wherever they appear.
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

/**
 * The implementation Mappers.getMapper loads: copies the properties with matching names and the
 * ones named in the mappings.
 */
public class MeetInviteMapperImpl extends MeetInviteMapper {

    /**
     * Copies the four cancel fields one to one. _ace2Vo calls it for the invite's cancel info, so
     * an invite without one ends up with a null cancel info on the VO.
     */
    @Override
    protected MeetCancelVO cancelAce2Vo(MeetingCancelInfo info) {
        if ( info == null ) {
            return null;
        }

        MeetCancelVO meetCancelVO = new MeetCancelVO();

        meetCancelVO.setUid( info.getUid() );
        meetCancelVO.setName( info.getName() );
        meetCancelVO.setReason( info.getReason() );
        meetCancelVO.setCancelTime( info.getCancelTime() );

        return meetCancelVO;
    }

    /**
     * Builds the app view of an invite from a MeetingInviteInfo. Most values sit in the nested
     * detail and are copied only when that detail is present. Status, sign flag, sign type,
     * creator and cancel info come from the outer object instead. When the detail is null, every
     * detail field on the VO keeps the value it was constructed with, and nothing fails.
     */
    @Override
    protected MeetInviteVo _ace2Vo(MeetingInviteInfo ace) {
        if ( ace == null ) {
            return null;
        }

        MeetInviteVo meetInviteVo = new MeetInviteVo();

        // Each detail field reads getDetail again and checks it on its own, so a line can be
        // removed or moved without affecting the others.
        if ( ace.getDetail() != null ) {
            meetInviteVo.setContent( ace.getDetail().getContent() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setVoiceUrl( ace.getDetail().getVoiceUrl() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setVoiceLength( ace.getDetail().getVoiceLength() );
        }
        if ( ace.getDetail() != null ) {
            // The list given to the VO is a new ArrayList, not the protocol object's own list; a
            // null wave stays null.
            meetInviteVo.setVoiceWave( ace.getDetail().getVoiceWave() == null ? null : new ArrayList<Integer>( ace.getDetail().getVoiceWave() ) );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setAddress( ace.getDetail().getAddress() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setBeginTime( ace.getDetail().getBeginTime() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setEndTime( ace.getDetail().getEndTime() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setCreateTime( ace.getDetail().getCreateTime() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setRemindMin( ace.getDetail().getRemindMin() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setRemindType( ace.getDetail().getRemindType() );
        }
        meetInviteVo.setStatus( ace.getStatus() );
        // The creator is optional; without it the creator name and uid are left unset.
        if ( ace.getCreator() != null ) {
            meetInviteVo.setCreatorName( ace.getCreator().getName() );
        }
        if ( ace.getCreator() != null ) {
            meetInviteVo.setCreatorUid( ace.getCreator().getUid() );
        }
        meetInviteVo.setSign( ace.getIsSign() );
        if ( ace.getDetail() != null ) {
            meetInviteVo.setPushMail( ace.getDetail().getIsPushMail() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setComments( ace.getDetail().getComments() );
        }
        meetInviteVo.setSignType( ace.getSignType() );
        if ( ace.getDetail() != null ) {
            meetInviteVo.setSigns( ace.getDetail().getSigns() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setIsVoiceRemind( ace.getDetail().getIsVoiceRemind() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setMeetingRoomId( ace.getDetail().getMeetingRoomId() );
        }
        if ( ace.getDetail() != null ) {
            // Goes through the list form of attachmentAceToVo, which keeps the attachments' order
            // and count.
            meetInviteVo.setAttachments( attachmentAceToVo( ace.getDetail().getAttachments() ) );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setRoomOrgId( ace.getDetail().getRoomOrgId() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setRoomAddrId( ace.getDetail().getRoomAddrId() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setRoomName( ace.getDetail().getRoomName() );
        }
        if ( ace.getDetail() != null ) {
            // Two separate sources: getBmeetneed is copied as is into meetNeed, while getMeetneed
            // is converted by needAce2Vo into meetNeedVO.
            meetInviteVo.setMeetNeed( ace.getDetail().getBmeetneed() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setMeetNeedVO( needAce2Vo( ace.getDetail().getMeetneed() ) );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setOpenLeaveApprove( ace.getDetail().getBleaveopen() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setOrgId( ace.getDetail().getOrgId() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setIsPermitOtherSign( ace.getDetail().getIsPermitOtherSign() );
        }
        // Not inside the detail check; cancelAce2Vo itself returns null when the invite has no
        // cancel info.
        meetInviteVo.setCancelInfo( cancelAce2Vo( ace.getCancelInfo() ) );
        if ( ace.getDetail() != null ) {
            meetInviteVo.setMeetingType( ace.getDetail().getMeetingType() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setMeetRoomApproveStatus( ace.getDetail().getMeetRoomApproveStatus() );
        }
        if ( ace.getDetail() != null ) {
            meetInviteVo.setApproveId( ace.getDetail().getApproveId() );
        }

        return meetInviteVo;
    }

    /**
     * Goes the other way, but builds only a MeetingInviteDetail. The VO's status, creator,
     * personal flags, sign type and cancel info are never read, so none of them reaches the
     * result.
     */
    @Override
    protected MeetingInviteDetail _vo2Ace(MeetInviteVo vo) {
        if ( vo == null ) {
            return null;
        }

        MeetingInviteDetail meetingInviteDetail = new MeetingInviteDetail();

        meetingInviteDetail.setOrgId( vo.getOrgId() );
        meetingInviteDetail.setContent( vo.getContent() );
        meetingInviteDetail.setVoiceUrl( vo.getVoiceUrl() );
        meetingInviteDetail.setVoiceLength( vo.getVoiceLength() );
        // The detail receives a new ArrayList copy of the VO's voice wave; null stays null.
        meetingInviteDetail.setVoiceWave( vo.getVoiceWave() == null ? null : new ArrayList<Integer>( vo.getVoiceWave() ) );
        meetingInviteDetail.setAddress( vo.getAddress() );
        meetingInviteDetail.setBeginTime( vo.getBeginTime() );
        meetingInviteDetail.setEndTime( vo.getEndTime() );
        meetingInviteDetail.setCreateTime( vo.getCreateTime() );
        meetingInviteDetail.setRemindMin( vo.getRemindMin() );
        meetingInviteDetail.setRemindType( vo.getRemindType() );
        meetingInviteDetail.setIsVoiceRemind( vo.getIsVoiceRemind() );
        meetingInviteDetail.setIsPushMail( vo.isPushMail() );
        // Attachments are passed through getFiles, as in _minutesVo2Ace and the comment methods
        // below.
        meetingInviteDetail.setAttachments( getFiles( vo.getAttachments() ) );
        meetingInviteDetail.setComments( vo.getComments() );
        meetingInviteDetail.setSigns( vo.getSigns() );
        meetingInviteDetail.setIsPermitOtherSign( vo.getIsPermitOtherSign() );
        meetingInviteDetail.setMeetingRoomId( vo.getMeetingRoomId() );
        meetingInviteDetail.setRoomOrgId( vo.getRoomOrgId() );
        meetingInviteDetail.setRoomAddrId( vo.getRoomAddrId() );
        meetingInviteDetail.setRoomName( vo.getRoomName() );
        meetingInviteDetail.setBmeetneed( vo.getMeetNeed() );
        meetingInviteDetail.setBleaveopen( vo.getOpenLeaveApprove() );
        // Mirrors _ace2Vo: meetNeedVO is converted back by needVo2Ace, while the plain meetNeed
        // value goes to setBmeetneed.
        meetingInviteDetail.setMeetneed( needVo2Ace( vo.getMeetNeedVO() ) );
        meetingInviteDetail.setMeetingType( vo.getMeetingType() );
        meetingInviteDetail.setMeetRoomApproveStatus( vo.getMeetRoomApproveStatus() );
        meetingInviteDetail.setApproveId( vo.getApproveId() );

        return meetingInviteDetail;
    }

    /**
     * Reads a locally stored MeetingEntity into a VO. Unlike _ace2Vo, it also carries the meeting
     * id, personal status, remind and delete flags, sign model, sign code, remind-again time and
     * big-sign flag. It does not set the voice wave, attachments, meeting-need object, cancel info
     * or meeting type, so those keep the VO's initial values.
     */
    @Override
    protected MeetInviteVo _db2Vo(MeetingEntity entity) {
        if ( entity == null ) {
            return null;
        }

        MeetInviteVo meetInviteVo = new MeetInviteVo();

        // Columns read through these null checks are set only when present. A null column leaves
        // the VO field as constructed; for example, a row with no end time keeps the VO's default
        // end time.
        if ( entity.getMeetingId() != null ) {
            meetInviteVo.setMeetingId( entity.getMeetingId() );
        }
        meetInviteVo.setContent( entity.getContent() );
        meetInviteVo.setVoiceUrl( entity.getVoiceUrl() );
        if ( entity.getVoiceLength() != null ) {
            meetInviteVo.setVoiceLength( entity.getVoiceLength() );
        }
        meetInviteVo.setAddress( entity.getAddress() );
        if ( entity.getBeginTime() != null ) {
            meetInviteVo.setBeginTime( entity.getBeginTime() );
        }
        if ( entity.getEndTime() != null ) {
            meetInviteVo.setEndTime( entity.getEndTime() );
        }
        if ( entity.getCreateTime() != null ) {
            meetInviteVo.setCreateTime( entity.getCreateTime() );
        }
        if ( entity.getRemindMin() != null ) {
            meetInviteVo.setRemindMin( entity.getRemindMin() );
        }
        if ( entity.getRemindType() != null ) {
            meetInviteVo.setRemindType( entity.getRemindType() );
        }
        if ( entity.getStatus() != null ) {
            meetInviteVo.setStatus( entity.getStatus() );
        }
        if ( entity.getPersonStatus() != null ) {
            meetInviteVo.setPersonStatus( entity.getPersonStatus() );
        }
        if ( entity.getPersonRemind() != null ) {
            meetInviteVo.setPersonRemind( entity.getPersonRemind() );
        }
        // Columns copied without a check, such as the creator name and uid, pass a null straight
        // through.
        meetInviteVo.setCreatorName( entity.getCreatorName() );
        meetInviteVo.setCreatorUid( entity.getCreatorUid() );
        if ( entity.getPersonDelete() != null ) {
            meetInviteVo.setPersonDelete( entity.getPersonDelete() );
        }
        if ( entity.getSignModel() != null ) {
            meetInviteVo.setSignModel( entity.getSignModel() );
        }
        if ( entity.getIsSign() != null ) {
            meetInviteVo.setSign( entity.getIsSign() );
        }
        meetInviteVo.setRemindAgainTime( entity.getRemindAgainTime() );
        meetInviteVo.setPushMail( entity.getIsPushMail() );
        meetInviteVo.setComments( entity.getComments() );
        meetInviteVo.setBigSignUped( entity.getBigSignUped() );
        meetInviteVo.setSignType( entity.getSignType() );
        meetInviteVo.setSignCode( entity.getSignCode() );
        meetInviteVo.setSigns( entity.getSigns() );
        meetInviteVo.setIsVoiceRemind( entity.getIsVoiceRemind() );
        meetInviteVo.setMeetingRoomId( entity.getMeetingRoomId() );
        meetInviteVo.setRoomOrgId( entity.getRoomOrgId() );
        meetInviteVo.setRoomAddrId( entity.getRoomAddrId() );
        meetInviteVo.setRoomName( entity.getRoomName() );
        meetInviteVo.setMeetNeed( entity.getMeetNeed() );
        meetInviteVo.setOpenLeaveApprove( entity.getOpenLeaveApprove() );
        meetInviteVo.setOrgId( entity.getOrgId() );
        meetInviteVo.setIsPermitOtherSign( entity.getIsPermitOtherSign() );
        meetInviteVo.setMeetRoomApproveStatus( entity.getMeetRoomApproveStatus() );
        meetInviteVo.setApproveId( entity.getApproveId() );

        return meetInviteVo;
    }

    /**
     * Writes each VO field that this method lists to the entity with no null checks, including the
     * personal and sign fields that _db2Vo reads back. Boolean flags are read through the VO's
     * is-getters.
     */
    @Override
    protected MeetingEntity _vo2Db(MeetInviteVo vo) {
        if ( vo == null ) {
            return null;
        }

        MeetingEntity meetingEntity = new MeetingEntity();

        meetingEntity.setMeetingId( vo.getMeetingId() );
        meetingEntity.setContent( vo.getContent() );
        meetingEntity.setVoiceUrl( vo.getVoiceUrl() );
        meetingEntity.setVoiceLength( vo.getVoiceLength() );
        meetingEntity.setAddress( vo.getAddress() );
        meetingEntity.setBeginTime( vo.getBeginTime() );
        meetingEntity.setEndTime( vo.getEndTime() );
        meetingEntity.setCreateTime( vo.getCreateTime() );
        meetingEntity.setRemindMin( vo.getRemindMin() );
        meetingEntity.setRemindType( vo.getRemindType() );
        meetingEntity.setIsVoiceRemind( vo.getIsVoiceRemind() );
        meetingEntity.setCreatorName( vo.getCreatorName() );
        meetingEntity.setCreatorUid( vo.getCreatorUid() );
        meetingEntity.setStatus( vo.getStatus() );
        meetingEntity.setPersonStatus( vo.getPersonStatus() );
        meetingEntity.setPersonRemind( vo.isPersonRemind() );
        meetingEntity.setPersonDelete( vo.isPersonDelete() );
        meetingEntity.setSignModel( vo.getSignModel() );
        meetingEntity.setIsSign( vo.isSign() );
        meetingEntity.setIsPushMail( vo.isPushMail() );
        meetingEntity.setComments( vo.getComments() );
        meetingEntity.setSigns( vo.getSigns() );
        meetingEntity.setRemindAgainTime( vo.getRemindAgainTime() );
        meetingEntity.setBigSignUped( vo.isBigSignUped() );
        meetingEntity.setSignType( vo.getSignType() );
        meetingEntity.setSignCode( vo.getSignCode() );
        meetingEntity.setMeetingRoomId( vo.getMeetingRoomId() );
        meetingEntity.setRoomOrgId( vo.getRoomOrgId() );
        meetingEntity.setRoomAddrId( vo.getRoomAddrId() );
        meetingEntity.setRoomName( vo.getRoomName() );
        meetingEntity.setMeetNeed( vo.getMeetNeed() );
        meetingEntity.setOpenLeaveApprove( vo.getOpenLeaveApprove() );
        meetingEntity.setOrgId( vo.getOrgId() );
        meetingEntity.setIsPermitOtherSign( vo.getIsPermitOtherSign() );
        meetingEntity.setMeetRoomApproveStatus( vo.getMeetRoomApproveStatus() );
        meetingEntity.setApproveId( vo.getApproveId() );

        return meetingEntity;
    }

    /**
     * Copies one invite member from the protocol. The protocol getters getIsRemind, getIsDelete
     * and getIsBindingMail feed setRemind, setDelete and setBindingMail on the VO.
     */
    @Override
    protected MeetInviteMemberVo _memberAce2Vo(MemberUser n) {
        if ( n == null ) {
            return null;
        }

        MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo();

        meetInviteMemberVo.setUid( n.getUid() );
        meetInviteMemberVo.setName( n.getName() );
        meetInviteMemberVo.setStatus( n.getStatus() );
        meetInviteMemberVo.setRemind( n.getIsRemind() );
        meetInviteMemberVo.setDelete( n.getIsDelete() );
        meetInviteMemberVo.setBindingMail( n.getIsBindingMail() );
        meetInviteMemberVo.setReply( n.getReply() );
        meetInviteMemberVo.setMeetLeaveApproveStatus( n.getMeetLeaveApproveStatus() );
        meetInviteMemberVo.setApproveId( n.getApproveId() );

        return meetInviteMemberVo;
    }

    /**
     * Copies the same nine fields back, reading the VO's flags through isRemind, isDelete and
     * isBindingMail.
     */
    @Override
    protected MemberUser _memberVo2Ace(MeetInviteMemberVo n) {
        if ( n == null ) {
            return null;
        }

        MemberUser memberUser = new MemberUser();

        memberUser.setUid( n.getUid() );
        memberUser.setName( n.getName() );
        memberUser.setStatus( n.getStatus() );
        memberUser.setIsRemind( n.isRemind() );
        memberUser.setReply( n.getReply() );
        memberUser.setIsDelete( n.isDelete() );
        memberUser.setIsBindingMail( n.isBindingMail() );
        memberUser.setMeetLeaveApproveStatus( n.getMeetLeaveApproveStatus() );
        memberUser.setApproveId( n.getApproveId() );

        return memberUser;
    }

    /**
     * Minutes keep their content and update time as they are; their file list goes through
     * attachmentAceToVo, just like invite attachments.
     */
    @Override
    protected MeetingMinutesVo _minutesAce2Vo(MeetingMinutes n) {
        if ( n == null ) {
            return null;
        }

        MeetingMinutesVo meetingMinutesVo = new MeetingMinutesVo();

        meetingMinutesVo.setContent( n.getContent() );
        meetingMinutesVo.setFiles( attachmentAceToVo( n.getFiles() ) );
        meetingMinutesVo.setUpdateTime( n.getUpdateTime() );

        return meetingMinutesVo;
    }

    /**
     * Mirror of _minutesAce2Vo, with the files passed through getFiles instead.
     */
    @Override
    protected MeetingMinutes _minutesVo2Ace(MeetingMinutesVo n) {
        if ( n == null ) {
            return null;
        }

        MeetingMinutes meetingMinutes = new MeetingMinutes();

        meetingMinutes.setContent( n.getContent() );
        meetingMinutes.setFiles( getFiles( n.getFiles() ) );
        meetingMinutes.setUpdateTime( n.getUpdateTime() );

        return meetingMinutes;
    }

    /**
     * Maps one attachment. The protocol's lowercase filesize and filetype become fileSize and
     * fileType; the other four fields share their names.
     */
    @Override
    public AttachmentVO attachmentAceToVo(MeetingAttachment n) {
        if ( n == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setSource( n.getSource() );
        attachmentVO.setSmallUrl( n.getSmallUrl() );
        attachmentVO.setOriginalUrl( n.getOriginalUrl() );
        attachmentVO.setName( n.getName() );
        attachmentVO.setFileSize( n.getFilesize() );
        attachmentVO.setFileType( n.getFiletype() );

        return attachmentVO;
    }

    /**
     * Returns a list of the same size and order, created with that capacity. A null element maps
     * to a null entry, so [a, null] becomes [vo(a), null]. A null list gives null, not an empty
     * list.
     */
    @Override
    public List<AttachmentVO> attachmentAceToVo(List<MeetingAttachment> n) {
        if ( n == null ) {
            return null;
        }

        List<AttachmentVO> list = new ArrayList<AttachmentVO>( n.size() );
        for ( MeetingAttachment item : n ) {
            list.add( attachmentAceToVo( item ) );
        }

        return list;
    }

    /**
     * Turns a stored CommentEntity into a protocol MeetingComment. The stored create time becomes
     * the comment time, and the stored author and files go through getFromUser and getFiles. The
     * comment id is set only when its column is non-null; otherwise the comment keeps its default
     * id.
     */
    @Override
    public MeetingComment attachmentDbToAce(CommentEntity commentEntity) {
        if ( commentEntity == null ) {
            return null;
        }

        MeetingComment meetingComment = new MeetingComment();

        meetingComment.setCommentTime( commentEntity.getCreateTime() );
        if ( commentEntity.getCommentId() != null ) {
            meetingComment.setCommentId( commentEntity.getCommentId() );
        }
        meetingComment.setFromUser( getFromUser( commentEntity.getFromUser() ) );
        meetingComment.setContent( commentEntity.getContent() );
        meetingComment.setFiles( getFiles( commentEntity.getFiles() ) );

        return meetingComment;
    }

    /**
     * Maps an app attachment back to the protocol form, writing fileSize and fileType to filesize
     * and filetype.
     */
    @Override
    public MeetingAttachment attachmentVoToAttachment(AttachmentVO n) {
        if ( n == null ) {
            return null;
        }

        MeetingAttachment meetingAttachment = new MeetingAttachment();

        meetingAttachment.setSource( n.getSource() );
        meetingAttachment.setFilesize( n.getFileSize() );
        meetingAttachment.setName( n.getName() );
        meetingAttachment.setFiletype( n.getFileType() );
        meetingAttachment.setSmallUrl( n.getSmallUrl() );
        meetingAttachment.setOriginalUrl( n.getOriginalUrl() );

        return meetingAttachment;
    }

    /**
     * Builds a protocol comment from an app CommentVO. No comment id is set, so the result carries
     * the protocol object's default id. The create time is copied only when non-null.
     */
    @Override
    public MeetingComment commentVoToAce(CommentVO n) {
        if ( n == null ) {
            return null;
        }

        MeetingComment meetingComment = new MeetingComment();

        if ( n.getCreateTime() != null ) {
            meetingComment.setCommentTime( n.getCreateTime() );
        }
        meetingComment.setFromUser( getFromUser( n.getFromUser() ) );
        meetingComment.setContent( n.getContent() );
        meetingComment.setFiles( getFiles( n.getFiles() ) );

        return meetingComment;
    }

    /**
     * Uses a comment's content and files as meeting minutes; the update time is not set, so the
     * minutes keep their default.
     */
    @Override
    public MeetingMinutesVo minutesCommentVOToMinutesVO(CommentVO comment) {
        if ( comment == null ) {
            return null;
        }

        MeetingMinutesVo meetingMinutesVo = new MeetingMinutesVo();

        meetingMinutesVo.setContent( comment.getContent() );
        meetingMinutesVo.setFiles( comment.getFiles() );

        return meetingMinutesVo;
    }

    /**
     * Prepares a comment for local storage. The meeting id goes into the taskId column and type is
     * stored as given. Files and author are converted by getFilesJson and getFromUserJson before
     * storing. The comment time becomes the create time, which attachmentDbToAce reads back as the
     * comment time.
     */
    @Override
    public CommentEntity commentAceToDB(MeetingComment comment, long meetId, int type) {
        if ( comment == null ) {
            return null;
        }

        CommentEntity commentEntity = new CommentEntity();

        commentEntity.setTaskId( meetId );
        commentEntity.setCommentId( comment.getCommentId() );
        commentEntity.setType( type );
        commentEntity.setCreateTime( comment.getCommentTime() );
        commentEntity.setContent( comment.getContent() );
        commentEntity.setFiles( getFilesJson( comment.getFiles() ) );
        commentEntity.setFromUser( getFromUserJson( comment.getFromUser() ) );

        return commentEntity;
    }
}
