/*
 * Declares, as MapStruct mappings, the conversions between activity service protocol objects and
 * the app's view objects for activity types, members, departments, activities, attachments and
 * comments. Several of these run in both directions and have list forms. Properties with equal
 * names map on their own, and the @Mapping entries cover names that differ or are skipped.
 * Mappers.getMapper locates the implementation by adding Impl to this class name, giving
 * ActivityMapperImpl, and callers reach it through INSTANCE.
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

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * Target properties that no source fills keep their defaults with no warning or error, e.g.
 * ActivityVO fields absent from ActivityBriefInfo.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class ActivityMapper {

    public static ActivityMapper INSTANCE = Mappers.getMapper(ActivityMapper.class);

    @Mappings({
            // The protocol type's rule becomes the view object's name, and id maps by its equal
            // name.
            @Mapping(source = "rule", target = "name"),
    })
    public abstract ActivityTypeVO typeAceToVo(BriefActivityType attachment);


    @Mappings({
            // userName and name are renamed in both directions by this and memberVo2Ace, so member
            // fields round-trip.
            @Mapping(source = "userName", target = "name"),
    })
    public abstract ActivityMemberVo memberAce2Vo(ActivityMember member);

    /**
     * The list form maps each element with the single-element method and returns null for a null
     * list.
     */
    public abstract ArrayList<ActivityMemberVo> memberAce2Vo(List<ActivityMember> members);

    @Mappings({
            @Mapping(source = "name", target = "userName"),
    })
    public abstract ActivityMember memberVo2Ace(ActivityMemberVo member);

    public abstract ArrayList<ActivityMember> memberVo2Ace(List<ActivityMemberVo> members);

    @Mappings({
            @Mapping(source = "departmentName", target = "name"),
    })
    public abstract BranchVo depAce2Vo(InformedDepartment member);

    public abstract ArrayList<BranchVo> depAce2Vo(List<InformedDepartment> members);

    @Mappings({
            @Mapping(source = "name", target = "departmentName"),
    })
    public abstract InformedDepartment depVo2Ace(BranchVo member);

    public abstract ArrayList<InformedDepartment> depVo2Ace(List<BranchVo> members);


    /**
     * Merges two sources into one ActivityVO, filling each target property from whichever source
     * has it.
     */
    public abstract ActivityVO ace2Vo(ActivityDetail detail, ActivityInfo info);

    public abstract ActivityVO ace2Vo(ActivityBriefInfo info);

    public abstract List<ActivityVO> ace2Vo(List<ActivityBriefInfo> list);

    @Mappings({

    })
    public abstract ActivityInfo vo2Ace(ActivityVO vo);

    @Mappings({
            // The protocol spells filesize and filetype in lower case; localPath has no protocol
            // counterpart and stays unset.
            @Mapping(source = "filesize", target = "fileSize"),
            @Mapping(source = "filetype", target = "fileType"),
            @Mapping(target = "localPath", ignore = true),
    })
    public abstract AttachmentVO attachmentAceToVo(ActivityAttachment attachment);

    public abstract List<AttachmentVO> attachmentAceToVo(List<ActivityAttachment> attachment);

    @Mappings({
            @Mapping(source = "fileSize", target = "filesize"),
            @Mapping(source = "fileType", target = "filetype"),
    })
    public abstract ActivityAttachment attachmentVoToAttachment(AttachmentVO attachment);

    @Mappings({
            // commentId is not set, so the new ActivityComment keeps its default; uid and name
            // come from the nested fromUser, and files become attachments.
            @Mapping(source = "createTime",target = "commentTime"),
            @Mapping(ignore = true,target = "commentId"),
            @Mapping(source = "fromUser.uid",target = "uid"),
            @Mapping(source = "fromUser.name",target = "name"),
            @Mapping(source = "files",target = "attachments"),
    })
    public abstract ActivityComment commentVoToAce(CommentVO vo);

}
