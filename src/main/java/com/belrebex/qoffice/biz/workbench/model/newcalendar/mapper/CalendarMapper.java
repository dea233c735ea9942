/*
 * Converts calendar entries between three shapes: the database entity, the CalendarVo view object,
 * and the schedule-share protocol types ScheduleShareDetail and ScheduleShareInfo. MapStruct
 * generates the protected abstract methods whose names start with an underscore. They copy
 * same-named fields plus the renamed ones listed in their @Mapping annotations. Each public
 * wrapper calls one of them first, then fills in the fields that mapping ignores. Toward the
 * database, the member, warning-time and attachment lists are stored as JSON strings; toward the
 * protocol, warning times change from milliseconds to minutes and members become MemberUser
 * objects. ace2Vo also reads the signed-in user from AccountManager to fill the per-user fields.
 */
package com.belrebex.qoffice.biz.workbench.model.newcalendar.mapper;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RemindAttachment;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.mapper.TeamRemindMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * Target properties with no matching source are ignored rather than reported, so in the generated
 * code they keep their defaults.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class CalendarMapper {

    /**
     * Shared instance of the MapStruct-generated implementation; callers use this because the
     * abstract class cannot be constructed directly.
     */
    public static CalendarMapper INSTANCE = Mappers.getMapper(CalendarMapper.class);


    /**
     * Copies plain fields through _db2Vo, then parses the three JSON string columns back into
     * typed lists. The anonymous TypeToken subclasses keep the generic element type for Gson,
     * which a plain List.class could not.
     */
    public CalendarVo db2Vo(CalendarEntity entity) {
        CalendarVo calendarVo = _db2Vo(entity);
        calendarVo.setMembers(CommonUtils.parseJson(entity.getMembers(), new TypeToken<List<TeamRemindMemberVo>>() {
        }));
        calendarVo.setWarnTime(CommonUtils.parseJson(entity.getWarnTime(), new TypeToken<List<Long>>() {
        }));
        calendarVo.setAttachments(CommonUtils.parseJson(entity.getAttachments(), new TypeToken<List<AttachmentVO>>() {
        }));
        return calendarVo;
    }

    /**
     * Reverse of db2Vo: _vo2Db copies plain fields, and the three lists are serialized to JSON
     * strings that db2Vo can parse back.
     */
    public CalendarEntity vo2Db(CalendarVo calendarVo) {
        CalendarEntity calendarEntity = _vo2Db(calendarVo);
        calendarEntity.setMembers(CommonUtils.toJson(calendarVo.getMembers()));
        calendarEntity.setWarnTime(CommonUtils.toJson(calendarVo.getWarnTime()));
        calendarEntity.setAttachments(CommonUtils.toJson(calendarVo.getAttachments()));
        return calendarEntity;
    }

    public ScheduleShareDetail vo2Ace(CalendarVo calendarVo) {
        ScheduleShareDetail detail = _vo2Ace(calendarVo);
        // Starts from a fresh list so the result never carries a null warntime, even when the view
        // object has no warning times.
        detail.setWarntime(new ArrayList<>());
        if (CollectionsUtil.isNotEmpty(calendarVo.getWarnTime())) {
            // Sorts the view object's own list in place, so the caller's CalendarVo is left sorted
            // too.
            Collections.sort(calendarVo.getWarnTime(), (o1, o2) -> (int) (o1 - o2));
            for (Long s : calendarVo.getWarnTime()) {
                // Milliseconds to whole minutes, e.g. 900000 ms / 60000 = 15; any remainder under
                // a minute is dropped.
                detail.getWarntime().add(s / (60 * 1000));
            }
        }
        // _vo2Ace ignores members, so this is the only place they are set: each one is copied
        // field by field into a protocol MemberUser.
        detail.setMembers(new ArrayList<>());
        if (calendarVo.getMembers() != null && !calendarVo.getMembers().isEmpty()) {
            for (TeamRemindMemberVo memberVo : calendarVo.getMembers()) {
                MemberUser aceUser = new MemberUser();
                aceUser.setName(memberVo.getName());
                aceUser.setUid(memberVo.getUid());
                aceUser.setStatus(memberVo.getStatus());
                aceUser.setIsRemind(memberVo.isRemind());
                aceUser.setIsDelete(memberVo.isDelete());
                aceUser.setReply(memberVo.getReply());
                // The reply time goes through TimeUtils.formatToSecond2 rather than being copied
                // as is.
                aceUser.setGmtReply(TimeUtils.formatToSecond2(memberVo.getGmtReply()));
                aceUser.setIsBindingMail(memberVo.isBindingMail());
                detail.getMembers().add(aceUser);
            }
        }
        return detail;
    }

    /**
     * _ace2Vo first copies creator and detail fields. Members and warning times are then converted
     * here. Last, the personal fields are taken from whichever record describes the signed-in
     * user.
     */
    public CalendarVo ace2Vo(ScheduleShareInfo shareInfo) {
        CalendarVo calendarVo = _ace2Vo(shareInfo);
        calendarVo.setMembers(new ArrayList<>());
        // Each MemberUser is converted by TeamRemindMapper; with no members the list stays empty
        // rather than null.
        if (shareInfo.getDetail().getMembers() != null && !shareInfo.getDetail().getMembers().isEmpty()) {
            for (MemberUser aceUser : shareInfo.getDetail().getMembers()) {
                calendarVo.getMembers().add(TeamRemindMapper.INSTANCE.aceToVo(aceUser));
            }
        }
        calendarVo.setWarnTime(new ArrayList<>());
        if (shareInfo.getDetail() != null && CollectionsUtil.isNotEmpty(shareInfo.getDetail().getWarntime())) {
            for (Long warn : shareInfo.getDetail().getWarntime()) {
                // Minutes to milliseconds, e.g. 15 becomes 15 * 60 * 1000 = 900000; warn is a
                // Long, so the product is computed in long.
                calendarVo.getWarnTime().add(warn * 60 * 1000);
            }
            // Sorted after conversion so the list ends up ascending, the same order vo2Ace sends.
            Collections.sort(calendarVo.getWarnTime(), (o1, o2) -> (int) (o1 - o2));

        }
        // When the signed-in user is not the creator, their personal state comes from their entry
        // in the member list. Otherwise it comes from the creator record and the share's top-level
        // remark fields.
        if (!AccountManager.getInstance().getUserId().equals(calendarVo.getCreatorUid())) {

            // Only the first member whose uid matches is used. If none matches, the personal
            // fields keep what _ace2Vo left, and _ace2Vo ignores them.
            for (TeamRemindMemberVo memberVo : calendarVo.getMembers()) {
                if (AccountManager.getInstance().getUserId().equals(memberVo.getUid())) {
                    calendarVo.setPersonRemind(memberVo.isRemind());
                    calendarVo.setPersonStatus(memberVo.getStatus());
                    calendarVo.setPersonDelete(memberVo.isDelete());
                    calendarVo.setPersonMark(memberVo.getReply());
                    calendarVo.setPersonMarkTime(memberVo.getGmtReply());
                    break;
                }
            }

        } else {
            // This creator branch sets no personStatus, so that field stays as _ace2Vo left it.
            calendarVo.setPersonRemind(shareInfo.getCreator().getIsRemind());
            calendarVo.setPersonDelete(shareInfo.getCreator().getIsDelete());
            calendarVo.setPersonMark(shareInfo.getRemark());
            calendarVo.setPersonMarkTime(shareInfo.getRemarktime());

        }
        return calendarVo;

    }


    /**
     * Field renames between the view object and the protocol detail; members and warntime are left
     * out because vo2Ace converts them by hand.
     */
    @Mappings({
            @Mapping(source = "beginTime", target = "begintime"),
            @Mapping(source = "endTime", target = "endtime"),
            @Mapping(source = "createTime", target = "createtime"),
            @Mapping(source = "isWarm", target = "iswarn"),
            @Mapping(source = "remindType", target = "remindtype"),
            @Mapping(source = "addressStr", target = "straddr"),
            @Mapping(source = "desc", target = "strdescrip"),
            @Mapping(source = "isWholeDay", target = "iswholeday"),
            @Mapping(source = "attachments", target = "attachment"),
            @Mapping(target = "members", ignore = true),
            @Mapping(target = "warntime", ignore = true)
    })
    protected abstract ScheduleShareDetail _vo2Ace(CalendarVo calendarVo);

    /**
     * Creator name and uid come from the creator object, and most other fields come from the
     * nested detail. Members, warning times and all personal fields are ignored because ace2Vo
     * fills them afterward. calendarId is ignored as well.
     */
    @Mappings({
            @Mapping(source = "creator.name", target = "creatorName"),
            @Mapping(source = "creator.uid", target = "creatorUid"),
            @Mapping(source = "detail.content", target = "content"),
            @Mapping(source = "status", target = "status"),
            @Mapping(source = "detail.createtime", target = "createTime"),
            @Mapping(source = "detail.begintime", target = "beginTime"),
            @Mapping(source = "detail.endtime", target = "endTime"),
            @Mapping(source = "detail.iswarn", target = "isWarm"),
            @Mapping(source = "detail.remindtype", target = "remindType"),
            @Mapping(source = "detail.straddr", target = "addressStr"),
            @Mapping(source = "detail.strdescrip", target = "desc"),
            @Mapping(source = "detail.iswholeday", target = "isWholeDay"),
            @Mapping(source = "detail.attachment", target = "attachments"),
            @Mapping(target = "members", ignore = true),
            @Mapping(target = "calendarId", ignore = true),
            @Mapping(target = "personStatus", ignore = true),
            @Mapping(target = "personRemind", ignore = true),
            @Mapping(target = "personDelete", ignore = true),
            @Mapping(target = "personMark", ignore = true),
            @Mapping(target = "personMarkTime", ignore = true),
            @Mapping(target = "warnTime", ignore = true)
    })
    protected abstract CalendarVo _ace2Vo(ScheduleShareInfo shareInfo);

    /**
     * Protocol attachment to view attachment, renaming filesize and filetype; localPath is left
     * unset.
     */
    @Mappings({
            @Mapping(source = "filesize", target = "fileSize"),
            @Mapping(source = "filetype", target = "fileType"),
            @Mapping(target = "localPath", ignore = true)
    })
    public abstract AttachmentVO attachmentAceToVo(RemindAttachment remindAttachment);

    /**
     * MapStruct implements this list method by applying the single-attachment method to each
     * element.
     */
    public abstract List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> remindAttachment);

    @Mappings({
            @Mapping(source = "fileSize", target = "filesize"),
            @Mapping(source = "fileType", target = "filetype")
    })
    public abstract RemindAttachment attachmentVoToAttachment(AttachmentVO attachmentVO);

    /**
     * Returns a new mutable list in every case: empty for null or empty input, otherwise one
     * converted RemindAttachment per input, in the same order.
     */
    public ArrayList<RemindAttachment> getFiles(List<AttachmentVO> fileList) {

        if (CollectionsUtil.isEmpty(fileList)) {
            return new ArrayList<>();
        }
        ArrayList<RemindAttachment> files = new ArrayList<>();
        for (AttachmentVO task : fileList) {
            files.add(attachmentVoToAttachment(task));
        }
        return files;
    }

    /**
     * Plain field copy from the entity; db2Vo fills the three JSON-backed lists, and this mapper
     * does not set addressVo at all.
     */
    @Mappings({
            @Mapping(target = "warnTime", ignore = true),
            @Mapping(target = "members", ignore = true),
            @Mapping(target = "addressVo", ignore = true),
            @Mapping(target = "attachments", ignore = true)
    })
    protected abstract CalendarVo _db2Vo(CalendarEntity calendarEntity);

    /**
     * Plain field copy to the entity; vo2Db writes the three list columns as JSON afterward.
     */
    @Mappings({
            @Mapping(target = "members", ignore = true),
            @Mapping(target = "attachments", ignore = true),
            @Mapping(target = "warnTime", ignore = true)

    })
    protected abstract CalendarEntity _vo2Db(CalendarVo calendarVo);
}
