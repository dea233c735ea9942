/*
 * Implements each ActivityMapper conversion as explicit getter-to-setter copies into a new target
 * object. Every public method returns null for null input. The list methods build a new list by
 * calling the single-element method on each entry, so a null entry stays a null entry. The
 * activity conversions call the member, department and attachment mappers for nested fields.
 * commentVoToAce reads the sender through two private helpers that walk fromUser without failing
 * on null.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.protocol.activitysrv.ActivityAttachment;
import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityInfo;
import com.belrebex.protocol.activitysrv.ActivityMember;
import com.belrebex.protocol.activitysrv.InformedDepartment;
import com.belrebex.protocol.activitytype.BriefActivityType;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;

import java.util.ArrayList;
import java.util.List;

public class ActivityMapperImpl extends ActivityMapper {

    @Override
    public ActivityTypeVO typeAceToVo(BriefActivityType attachment) {
        if ( attachment == null ) {
            return null;
        }

        ActivityTypeVO activityTypeVO = new ActivityTypeVO();

        // rule becomes name, the renaming declared on typeAceToVo, and id copies across by its
        // equal name.
        activityTypeVO.setName( attachment.getRule() );
        activityTypeVO.setId( attachment.getId() );

        return activityTypeVO;
    }

    @Override
    public ActivityMemberVo memberAce2Vo(ActivityMember member) {
        if ( member == null ) {
            return null;
        }

        ActivityMemberVo activityMemberVo = new ActivityMemberVo();

        // userName becomes name while the other five fields copy straight across; memberVo2Ace
        // reverses this.
        activityMemberVo.setName( member.getUserName() );
        activityMemberVo.setUid( member.getUid() );
        activityMemberVo.setIsRegistered( member.getIsRegistered() );
        activityMemberVo.setIsSignIn( member.getIsSignIn() );
        activityMemberVo.setSignTime( member.getSignTime() );
        activityMemberVo.setRegTime( member.getRegTime() );

        return activityMemberVo;
    }

    @Override
    public ArrayList<ActivityMemberVo> memberAce2Vo(List<ActivityMember> members) {
        if ( members == null ) {
            return null;
        }

        // Each element goes through memberAce2Vo, e.g. [a, null] gives [voA, null].
        ArrayList<ActivityMemberVo> arrayList = new ArrayList<ActivityMemberVo>();
        for ( ActivityMember activityMember : members ) {
            arrayList.add( memberAce2Vo( activityMember ) );
        }

        return arrayList;
    }

    @Override
    public ArrayList<ActivityMember> memberVo2Ace(List<ActivityMemberVo> members) {
        if ( members == null ) {
            return null;
        }

        // Each member goes through memberVo2Ace, with null entries kept as null.
        ArrayList<ActivityMember> arrayList = new ArrayList<ActivityMember>();
        for ( ActivityMemberVo activityMemberVo : members ) {
            arrayList.add( memberVo2Ace( activityMemberVo ) );
        }

        return arrayList;
    }

    @Override
    public ArrayList<BranchVo> depAce2Vo(List<InformedDepartment> members) {
        if ( members == null ) {
            return null;
        }

        ArrayList<BranchVo> arrayList = new ArrayList<BranchVo>();
        for ( InformedDepartment informedDepartment : members ) {
            arrayList.add( depAce2Vo( informedDepartment ) );
        }

        return arrayList;
    }

    @Override
    public ArrayList<InformedDepartment> depVo2Ace(List<BranchVo> members) {
        if ( members == null ) {
            return null;
        }

        ArrayList<InformedDepartment> arrayList = new ArrayList<InformedDepartment>();
        for ( BranchVo branchVo : members ) {
            arrayList.add( depVo2Ace( branchVo ) );
        }

        return arrayList;
    }

    @Override
    public ActivityMember memberVo2Ace(ActivityMemberVo member) {
        if ( member == null ) {
            return null;
        }

        ActivityMember activityMember = new ActivityMember();

        activityMember.setUserName( member.getName() );
        activityMember.setUid( member.getUid() );
        activityMember.setIsRegistered( member.getIsRegistered() );
        activityMember.setRegTime( member.getRegTime() );
        activityMember.setIsSignIn( member.getIsSignIn() );
        activityMember.setSignTime( member.getSignTime() );

        return activityMember;
    }

    @Override
    public BranchVo depAce2Vo(InformedDepartment member) {
        if ( member == null ) {
            return null;
        }

        BranchVo branchVo = new BranchVo();

        // departmentName becomes name, and depVo2Ace below reverses it.
        branchVo.setName( member.getDepartmentName() );
        branchVo.setDepartmentId( member.getDepartmentId() );

        return branchVo;
    }

    @Override
    public InformedDepartment depVo2Ace(BranchVo member) {
        if ( member == null ) {
            return null;
        }

        InformedDepartment informedDepartment = new InformedDepartment();

        // name becomes departmentName while departmentId copies straight across.
        informedDepartment.setDepartmentName( member.getName() );
        informedDepartment.setDepartmentId( member.getDepartmentId() );

        return informedDepartment;
    }

    @Override
    public ActivityVO ace2Vo(ActivityDetail detail, ActivityInfo info) {
        // Returns null only when both sources are null. With one source null, only the other's
        // fields are set, e.g. a null detail leaves role, the counts, orgId and userInfo at
        // ActivityVO's defaults.
        if ( detail == null && info == null ) {
            return null;
        }

        ActivityVO activityVO = new ActivityVO();

        if ( detail != null ) {
            activityVO.setRole( detail.getRole() );
            // userInfo is a member record converted with memberAce2Vo, so a null record stays
            // null.
            activityVO.setUserInfo( memberAce2Vo( detail.getUserInfo() ) );
            activityVO.setTotalUsersCount( detail.getTotalUsersCount() );
            activityVO.setRegisterCount( detail.getRegisterCount() );
            activityVO.setOrgId( detail.getOrgId() );
            activityVO.setSignCount( detail.getSignCount() );
        }
        if ( info != null ) {
            activityVO.setActivityId( info.getActivityId() );
            activityVO.setSponsor( memberAce2Vo( info.getSponsor() ) );
            activityVO.setTheme( info.getTheme() );
            activityVO.setBegTime( info.getBegTime() );
            activityVO.setEndTime( info.getEndTime() );
            activityVO.setLocation( info.getLocation() );
            activityVO.setTypeId( info.getTypeId() );
            activityVO.setTypeName( info.getTypeName() );
            activityVO.setRegDeadline( info.getRegDeadline() );
            // Nested lists go through the list mappers, so a null list stays null and does not
            // become empty.
            activityVO.setInformedDepartments( depAce2Vo( info.getInformedDepartments() ) );
            activityVO.setInformedUsers( memberAce2Vo( info.getInformedUsers() ) );
            activityVO.setTotalInformedUsers( memberAce2Vo( info.getTotalInformedUsers() ) );
            activityVO.setContent( info.getContent() );
            activityVO.setUplimitCount( info.getUplimitCount() );
            activityVO.setAttachments( attachmentAceToVo( info.getAttachments() ) );
            activityVO.setCommentCount( info.getCommentCount() );
            activityVO.setStatus( info.getStatus() );
            activityVO.setSignStatus( info.getSignStatus() );
            activityVO.setQRCode( info.getQRCode() );
            // createTime is read from info here, and vo2Ace writes it back.
            activityVO.setCreateTime( info.getCreateTime() );
        }

        return activityVO;
    }

    @Override
    public ActivityVO ace2Vo(ActivityBriefInfo info) {
        if ( info == null ) {
            return null;
        }

        ActivityVO activityVO = new ActivityVO();

        // A brief record fills only these seven fields, so times, location, content, members and
        // the rest keep ActivityVO's defaults.
        activityVO.setActivityId( info.getActivityId() );
        activityVO.setSponsor( memberAce2Vo( info.getSponsor() ) );
        activityVO.setTheme( info.getTheme() );
        activityVO.setRegDeadline( info.getRegDeadline() );
        activityVO.setUplimitCount( info.getUplimitCount() );
        activityVO.setStatus( info.getStatus() );
        // registerCount is narrowed with an int cast to match ActivityVO's setter.
        activityVO.setRegisterCount( (int) info.getRegisterCount() );

        return activityVO;
    }

    @Override
    public List<ActivityVO> ace2Vo(List<ActivityBriefInfo> list) {
        if ( list == null ) {
            return null;
        }

        // Sized to the input, so adding every element needs no regrowth.
        List<ActivityVO> list1 = new ArrayList<ActivityVO>( list.size() );
        for ( ActivityBriefInfo activityBriefInfo : list ) {
            list1.add( ace2Vo( activityBriefInfo ) );
        }

        return list1;
    }

    @Override
    public ActivityInfo vo2Ace(ActivityVO vo) {
        if ( vo == null ) {
            return null;
        }

        ActivityInfo activityInfo = new ActivityInfo();

        // Only ActivityInfo fields are written, so the ActivityVO's role, userInfo, orgId and its
        // total, register and sign counts do not reach the result.
        activityInfo.setCreateTime( vo.getCreateTime() );
        activityInfo.setActivityId( vo.getActivityId() );
        // Nested values are converted back with the Vo2Ace mappers, and null stays null.
        activityInfo.setSponsor( memberVo2Ace( vo.getSponsor() ) );
        activityInfo.setTheme( vo.getTheme() );
        activityInfo.setBegTime( vo.getBegTime() );
        activityInfo.setEndTime( vo.getEndTime() );
        activityInfo.setLocation( vo.getLocation() );
        activityInfo.setTypeId( vo.getTypeId() );
        activityInfo.setTypeName( vo.getTypeName() );
        activityInfo.setRegDeadline( vo.getRegDeadline() );
        activityInfo.setInformedDepartments( depVo2Ace( vo.getInformedDepartments() ) );
        activityInfo.setInformedUsers( memberVo2Ace( vo.getInformedUsers() ) );
        activityInfo.setTotalInformedUsers( memberVo2Ace( vo.getTotalInformedUsers() ) );
        activityInfo.setContent( vo.getContent() );
        activityInfo.setUplimitCount( vo.getUplimitCount() );
        // Attachments go through the protected helper below, which applies
        // attachmentVoToAttachment to each entry.
        activityInfo.setAttachments( attachmentVOListToActivityAttachmentArrayList( vo.getAttachments() ) );
        activityInfo.setCommentCount( vo.getCommentCount() );
        activityInfo.setStatus( vo.getStatus() );
        activityInfo.setSignStatus( vo.getSignStatus() );
        activityInfo.setQRCode( vo.getQRCode() );

        return activityInfo;
    }

    @Override
    public AttachmentVO attachmentAceToVo(ActivityAttachment attachment) {
        if ( attachment == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        // The protocol's lower-case filesize and filetype map to fileSize and fileType; localPath
        // is never read.
        attachmentVO.setFileSize( attachment.getFilesize() );
        attachmentVO.setFileType( attachment.getFiletype() );
        attachmentVO.setName( attachment.getName() );
        attachmentVO.setSmallUrl( attachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( attachment.getOriginalUrl() );
        attachmentVO.setSource( attachment.getSource() );

        return attachmentVO;
    }

    @Override
    public List<AttachmentVO> attachmentAceToVo(List<ActivityAttachment> attachment) {
        if ( attachment == null ) {
            return null;
        }

        // Sized to the input list so that adding every converted attachment needs no regrowth.
        List<AttachmentVO> list = new ArrayList<AttachmentVO>( attachment.size() );
        for ( ActivityAttachment activityAttachment : attachment ) {
            list.add( attachmentAceToVo( activityAttachment ) );
        }

        return list;
    }

    @Override
    public ActivityAttachment attachmentVoToAttachment(AttachmentVO attachment) {
        if ( attachment == null ) {
            return null;
        }

        ActivityAttachment activityAttachment = new ActivityAttachment();

        activityAttachment.setFiletype( attachment.getFileType() );
        activityAttachment.setFilesize( attachment.getFileSize() );
        activityAttachment.setSource( attachment.getSource() );
        activityAttachment.setName( attachment.getName() );
        activityAttachment.setSmallUrl( attachment.getSmallUrl() );
        activityAttachment.setOriginalUrl( attachment.getOriginalUrl() );

        return activityAttachment;
    }

    @Override
    public ActivityComment commentVoToAce(CommentVO vo) {
        if ( vo == null ) {
            return null;
        }

        ActivityComment activityComment = new ActivityComment();

        // name and uid are read through helpers that return null if the vo, fromUser or the field
        // is null. Each setter runs only for a non-null value, so a missing sender leaves both
        // fields at ActivityComment's defaults.
        String name = commentVOFromUserName( vo );
        if ( name != null ) {
            activityComment.setName( name );
        }
        String uid = commentVOFromUserUid( vo );
        if ( uid != null ) {
            activityComment.setUid( uid );
        }
        // Each entry in files is converted by attachmentVoToAttachment; commentId is never set on
        // the result.
        activityComment.setAttachments( attachmentVOListToActivityAttachmentArrayList1( vo.getFiles() ) );
        // A missing createTime leaves commentTime at its default, because the setter runs only for
        // a non-null value.
        if ( vo.getCreateTime() != null ) {
            activityComment.setCommentTime( vo.getCreateTime() );
        }
        activityComment.setContent( vo.getContent() );

        return activityComment;
    }

    /**
     * Used by vo2Ace; builds a new list with one attachmentVoToAttachment result for each entry.
     */
    protected ArrayList<ActivityAttachment> attachmentVOListToActivityAttachmentArrayList(List<AttachmentVO> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<ActivityAttachment> arrayList = new ArrayList<ActivityAttachment>();
        for ( AttachmentVO attachmentVO : list ) {
            arrayList.add( attachmentVoToAttachment( attachmentVO ) );
        }

        return arrayList;
    }

    /**
     * Walks the vo, then fromUser, then name, and returns null at the first null so commentVoToAce
     * can skip the setter.
     */
    private String commentVOFromUserName(CommentVO commentVO) {
        if ( commentVO == null ) {
            return null;
        }
        TaskUserVO fromUser = commentVO.getFromUser();
        if ( fromUser == null ) {
            return null;
        }
        String name = fromUser.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Same walk as commentVOFromUserName, but it ends at the uid.
     */
    private String commentVOFromUserUid(CommentVO commentVO) {
        if ( commentVO == null ) {
            return null;
        }
        TaskUserVO fromUser = commentVO.getFromUser();
        if ( fromUser == null ) {
            return null;
        }
        String uid = fromUser.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    /**
     * Used by commentVoToAce for files; performs the same per-entry conversion as
     * attachmentVOListToActivityAttachmentArrayList.
     */
    protected ArrayList<ActivityAttachment> attachmentVOListToActivityAttachmentArrayList1(List<AttachmentVO> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<ActivityAttachment> arrayList = new ArrayList<ActivityAttachment>();
        for ( AttachmentVO attachmentVO : list ) {
            arrayList.add( attachmentVoToAttachment( attachmentVO ) );
        }

        return arrayList;
    }
}
