/*
 * Converts calendar entries between three shapes: the CalendarVo used in the app, the
 * ScheduleShareDetail and ScheduleShareInfo protocol messages, and the CalendarEntity database
 * row. Each conversion builds a new target object and copies fields one by one, renaming where the
 * two sides spell them differently, such as Iswarn and IsWarm or Straddr and AddressStr.
 * Attachments go through the single and list forms of attachmentAceToVo on the way in, and through
 * the inherited getFiles on the way out. Every method returns null for a null source.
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

/**
 * The implementation Mappers.getMapper loads: copies the properties with matching names and the
 * ones named in the mappings.
 */
public class CalendarMapperImpl extends CalendarMapper {

    /**
     * Builds the outgoing detail from the VO's content, times, reminder, address, description,
     * whole-day flag and attachments. calendarId, creator and status are not copied, so the
     * message carries only the entry's own details.
     */
    @Override
    protected ScheduleShareDetail _vo2Ace(CalendarVo calendarVo) {
        if ( calendarVo == null ) {
            return null;
        }

        ScheduleShareDetail scheduleShareDetail = new ScheduleShareDetail();

        scheduleShareDetail.setContent( calendarVo.getContent() );
        scheduleShareDetail.setCreatetime( calendarVo.getCreateTime() );
        scheduleShareDetail.setBegintime( calendarVo.getBeginTime() );
        scheduleShareDetail.setEndtime( calendarVo.getEndTime() );
        scheduleShareDetail.setIswarn( calendarVo.getIsWarm() );
        scheduleShareDetail.setRemindtype( calendarVo.getRemindType() );
        scheduleShareDetail.setStraddr( calendarVo.getAddressStr() );
        scheduleShareDetail.setStrdescrip( calendarVo.getDesc() );
        scheduleShareDetail.setIswholeday( calendarVo.getIsWholeDay() );
        // getFiles is inherited from the base mapper and turns the VO's attachments into the
        // protocol list.
        scheduleShareDetail.setAttachment( getFiles( calendarVo.getAttachments() ) );

        return scheduleShareDetail;
    }

    /**
     * Reads most fields from the nested detail and the name and uid from the nested creator, and
     * checks each holder for null before every copy. A message without a detail still yields a VO
     * with status set, plus the creator fields if a creator is present. Status is the one field
     * taken from the info itself.
     */
    @Override
    protected CalendarVo _ace2Vo(ScheduleShareInfo shareInfo) {
        if ( shareInfo == null ) {
            return null;
        }

        CalendarVo calendarVo = new CalendarVo();

        if ( shareInfo.getDetail() != null ) {
            calendarVo.setContent( shareInfo.getDetail().getContent() );
        }
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setDesc( shareInfo.getDetail().getStrdescrip() );
        }
        if ( shareInfo.getCreator() != null ) {
            calendarVo.setCreatorName( shareInfo.getCreator().getName() );
        }
        if ( shareInfo.getCreator() != null ) {
            calendarVo.setCreatorUid( shareInfo.getCreator().getUid() );
        }
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setBeginTime( shareInfo.getDetail().getBegintime() );
        }
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setEndTime( shareInfo.getDetail().getEndtime() );
        }
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setCreateTime( shareInfo.getDetail().getCreatetime() );
        }
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setIsWarm( shareInfo.getDetail().getIswarn() );
        }
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setRemindType( shareInfo.getDetail().getRemindtype() );
        }
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setAddressStr( shareInfo.getDetail().getStraddr() );
        }
        // Not guarded, since it comes from shareInfo, which is already known to be non-null here.
        calendarVo.setStatus( shareInfo.getStatus() );
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setIsWholeDay( shareInfo.getDetail().getIswholeday() );
        }
        // A null attachment list in the detail stays null in the VO, because the list form of
        // attachmentAceToVo returns null for null.
        if ( shareInfo.getDetail() != null ) {
            calendarVo.setAttachments( attachmentAceToVo( shareInfo.getDetail().getAttachment() ) );
        }

        return calendarVo;
    }

    /**
     * Copies the six attachment fields, matching filesize to fileSize and filetype to fileType.
     * Any other AttachmentVO properties keep their defaults.
     */
    @Override
    public AttachmentVO attachmentAceToVo(RemindAttachment remindAttachment) {
        if ( remindAttachment == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setSource( remindAttachment.getSource() );
        attachmentVO.setSmallUrl( remindAttachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( remindAttachment.getOriginalUrl() );
        attachmentVO.setName( remindAttachment.getName() );
        attachmentVO.setFileSize( remindAttachment.getFilesize() );
        attachmentVO.setFileType( remindAttachment.getFiletype() );

        return attachmentVO;
    }

    /**
     * Keeps size and order: a list of three items gives three results, and a null item becomes a
     * null entry because the single-item form returns null for it. An empty list gives an empty
     * list.
     */
    @Override
    public List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> remindAttachment) {
        if ( remindAttachment == null ) {
            return null;
        }

        List<AttachmentVO> list = new ArrayList<AttachmentVO>( remindAttachment.size() );
        for ( RemindAttachment item : remindAttachment ) {
            list.add( attachmentAceToVo( item ) );
        }

        return list;
    }

    /**
     * The reverse of attachmentAceToVo, copying the same six fields back under the protocol's
     * spellings.
     */
    @Override
    public RemindAttachment attachmentVoToAttachment(AttachmentVO attachmentVO) {
        if ( attachmentVO == null ) {
            return null;
        }

        RemindAttachment remindAttachment = new RemindAttachment();

        remindAttachment.setSource( attachmentVO.getSource() );
        remindAttachment.setFilesize( attachmentVO.getFileSize() );
        remindAttachment.setName( attachmentVO.getName() );
        remindAttachment.setFiletype( attachmentVO.getFileType() );
        remindAttachment.setSmallUrl( attachmentVO.getSmallUrl() );
        remindAttachment.setOriginalUrl( attachmentVO.getOriginalUrl() );

        return remindAttachment;
    }

    /**
     * Copies the stored row into a VO, including the per-person fields (status, remind, delete,
     * mark and mark time), which the protocol conversion does not set. Attachments are not copied
     * here.
     */
    @Override
    protected CalendarVo _db2Vo(CalendarEntity calendarEntity) {
        if ( calendarEntity == null ) {
            return null;
        }

        CalendarVo calendarVo = new CalendarVo();

        // calendarId is copied only when present, so a row without one leaves the VO's own default
        // in place.
        if ( calendarEntity.getCalendarId() != null ) {
            calendarVo.setCalendarId( calendarEntity.getCalendarId() );
        }
        calendarVo.setContent( calendarEntity.getContent() );
        calendarVo.setDesc( calendarEntity.getDesc() );
        calendarVo.setCreatorName( calendarEntity.getCreatorName() );
        calendarVo.setCreatorUid( calendarEntity.getCreatorUid() );
        calendarVo.setBeginTime( calendarEntity.getBeginTime() );
        calendarVo.setEndTime( calendarEntity.getEndTime() );
        calendarVo.setCreateTime( calendarEntity.getCreateTime() );
        calendarVo.setIsWarm( calendarEntity.getIsWarm() );
        calendarVo.setRemindType( calendarEntity.getRemindType() );
        calendarVo.setAddressStr( calendarEntity.getAddressStr() );
        calendarVo.setPersonStatus( calendarEntity.getPersonStatus() );
        calendarVo.setPersonRemind( calendarEntity.getPersonRemind() );
        calendarVo.setPersonDelete( calendarEntity.getPersonDelete() );
        calendarVo.setPersonMark( calendarEntity.getPersonMark() );
        calendarVo.setStatus( calendarEntity.getStatus() );
        calendarVo.setPersonMarkTime( calendarEntity.getPersonMarkTime() );
        calendarVo.setIsWholeDay( calendarEntity.getIsWholeDay() );

        return calendarVo;
    }

    /**
     * Writes each field that _db2Vo reads, in the other direction. Attachments are not stored in
     * the entity by this method.
     */
    @Override
    protected CalendarEntity _vo2Db(CalendarVo calendarVo) {
        if ( calendarVo == null ) {
            return null;
        }

        CalendarEntity calendarEntity = new CalendarEntity();

        // Unlike _db2Vo, there is no null check here: the VO's value is written as it is.
        calendarEntity.setCalendarId( calendarVo.getCalendarId() );
        calendarEntity.setContent( calendarVo.getContent() );
        calendarEntity.setDesc( calendarVo.getDesc() );
        calendarEntity.setCreatorName( calendarVo.getCreatorName() );
        calendarEntity.setCreatorUid( calendarVo.getCreatorUid() );
        calendarEntity.setBeginTime( calendarVo.getBeginTime() );
        calendarEntity.setEndTime( calendarVo.getEndTime() );
        calendarEntity.setIsWholeDay( calendarVo.getIsWholeDay() );
        calendarEntity.setCreateTime( calendarVo.getCreateTime() );
        calendarEntity.setIsWarm( calendarVo.getIsWarm() );
        calendarEntity.setRemindType( calendarVo.getRemindType() );
        calendarEntity.setAddressStr( calendarVo.getAddressStr() );
        calendarEntity.setPersonStatus( calendarVo.getPersonStatus() );
        calendarEntity.setPersonRemind( calendarVo.getPersonRemind() );
        calendarEntity.setPersonDelete( calendarVo.getPersonDelete() );
        calendarEntity.setPersonMark( calendarVo.getPersonMark() );
        calendarEntity.setStatus( calendarVo.getStatus() );
        calendarEntity.setPersonMarkTime( calendarVo.getPersonMarkTime() );

        return calendarEntity;
    }
}
