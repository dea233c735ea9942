/*
 * Converts team reminders between the TeamRemindVo used in the app, the TeamRemindInfo and
 * TeamRemindDetail protocol messages, and the TeamRemindEntity database row. Each method returns
 * null for a null source; otherwise it builds a new target and copies fields one by one. The
 * protocol side carries voice data, attachments and the nested repeat frequency. The database side
 * carries the per-person fields, dayInterval and flat frequency fields. Attachments are read by
 * attachmentAceToVo and written by the inherited getFiles.
 */
package com.belrebex.qoffice.biz.workbench.model.teamremind.mapper;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.protocol.remindstruct.RemindAttachment;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.protocol.teamremind.TeamRemindInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The implementation Mappers.getMapper loads: copies the properties with matching names and the
 * ones named in the mappings.
 */
public class TeamRemindMapperImpl extends TeamRemindMapper {

    /**
     * Takes the creator name and uid from the nested creator and everything else except status
     * from the nested detail, checking the holder for null before each copy. With a null detail,
     * only status and any creator fields are set.
     */
    @Override
    protected TeamRemindVo _ace2Vo(TeamRemindInfo info) {
        if ( info == null ) {
            return null;
        }

        TeamRemindVo teamRemindVo = new TeamRemindVo();

        if ( info.getCreator() != null ) {
            teamRemindVo.setCreatorName( info.getCreator().getName() );
        }
        if ( info.getCreator() != null ) {
            teamRemindVo.setCreatorUid( info.getCreator().getUid() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setContent( info.getDetail().getContent() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setVoiceUrl( info.getDetail().getVoiceUrl() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setVoiceLength( info.getDetail().getVoiceLength() );
        }
        if ( info.getDetail() != null ) {
            // The wave list is copied into a new ArrayList, so later changes to the message's list
            // do not reach the VO. A null list stays null.
            teamRemindVo.setVoiceWave( info.getDetail().getVoiceWave() == null ? null : new ArrayList<Integer>( info.getDetail().getVoiceWave() ) );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setRemindTime( info.getDetail().getRemindTime() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setCreateTime( info.getDetail().getCreateTime() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setRemindType( info.getDetail().getRemindType() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setType( info.getDetail().getType() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setFromSource( info.getDetail().getFromSource() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setExtra( info.getDetail().getExtra() );
        }
        // Read from info itself, so it needs no guard.
        teamRemindVo.setStatus( info.getStatus() );
        if ( info.getDetail() != null ) {
            // The protocol's IsPushMail maps to the VO's PushMail property.
            teamRemindVo.setPushMail( info.getDetail().getIsPushMail() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setIsVoiceRemind( info.getDetail().getIsVoiceRemind() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setIsTimingSend( info.getDetail().getIsTimingSend() );
        }
        if ( info.getDetail() != null ) {
            teamRemindVo.setSendTime( info.getDetail().getSendTime() );
        }
        // Both the detail and its rfrequency must be present. If either is missing, frequencyType
        // and frequencyTime keep the VO's defaults.
        if ( info.getDetail() != null && info.getDetail().getRfrequency() != null ) {
            teamRemindVo.setFrequencyType( info.getDetail().getRfrequency().getType() );
        }
        if ( info.getDetail() != null && info.getDetail().getRfrequency() != null ) {
            teamRemindVo.setFrequencyTime( info.getDetail().getRfrequency().getRemindTime() );
        }
        // Attachments come only from the protocol; the database mapping below never sets them.
        if ( info.getDetail() != null ) {
            teamRemindVo.setAttachments( attachmentAceToVo( info.getDetail().getAttachment() ) );
        }

        return teamRemindVo;
    }

    /**
     * Copies the stored row into a VO. Fields read behind a null check are copied only when
     * present, so a missing value leaves the VO's default instead of being assigned. Creator,
     * content, voice URL, extra, and the push-mail, voice-remind, timing and frequency fields are
     * copied without a check. Voice wave and attachments are not read here.
     */
    @Override
    protected TeamRemindVo _db2Vo(TeamRemindEntity entity) {
        if ( entity == null ) {
            return null;
        }

        TeamRemindVo teamRemindVo = new TeamRemindVo();

        if ( entity.getRemindId() != null ) {
            teamRemindVo.setRemindId( entity.getRemindId() );
        }
        teamRemindVo.setCreatorName( entity.getCreatorName() );
        teamRemindVo.setCreatorUid( entity.getCreatorUid() );
        teamRemindVo.setContent( entity.getContent() );
        teamRemindVo.setVoiceUrl( entity.getVoiceUrl() );
        // For a row whose voiceLength is null, the VO keeps the voiceLength it was constructed
        // with.
        if ( entity.getVoiceLength() != null ) {
            teamRemindVo.setVoiceLength( entity.getVoiceLength() );
        }
        if ( entity.getRemindTime() != null ) {
            teamRemindVo.setRemindTime( entity.getRemindTime() );
        }
        if ( entity.getCreateTime() != null ) {
            teamRemindVo.setCreateTime( entity.getCreateTime() );
        }
        if ( entity.getRemindType() != null ) {
            teamRemindVo.setRemindType( entity.getRemindType() );
        }
        if ( entity.getType() != null ) {
            teamRemindVo.setType( entity.getType() );
        }
        if ( entity.getFromSource() != null ) {
            teamRemindVo.setFromSource( entity.getFromSource() );
        }
        teamRemindVo.setExtra( entity.getExtra() );
        if ( entity.getStatus() != null ) {
            teamRemindVo.setStatus( entity.getStatus() );
        }
        if ( entity.getPersonStatus() != null ) {
            teamRemindVo.setPersonStatus( entity.getPersonStatus() );
        }
        if ( entity.getPersonRemind() != null ) {
            teamRemindVo.setPersonRemind( entity.getPersonRemind() );
        }
        if ( entity.getPersonDelete() != null ) {
            teamRemindVo.setPersonDelete( entity.getPersonDelete() );
        }
        teamRemindVo.setPushMail( entity.getIsPushMail() );
        teamRemindVo.setIsVoiceRemind( entity.getIsVoiceRemind() );
        teamRemindVo.setIsTimingSend( entity.getIsTimingSend() );
        teamRemindVo.setSendTime( entity.getSendTime() );
        teamRemindVo.setFrequencyType( entity.getFrequencyType() );
        teamRemindVo.setFrequencyTime( entity.getFrequencyTime() );
        // dayInterval exists only on this side; neither protocol conversion touches it.
        teamRemindVo.setDayInterval( entity.getDayInterval() );

        return teamRemindVo;
    }

    /**
     * Builds the outgoing detail from the content, voice, times, type, source, extra, flags, send
     * time and attachments. Creator, status, remindId and the frequency fields are not written
     * into the detail, though _ace2Vo reads the frequency from one.
     */
    @Override
    protected TeamRemindDetail _vo2Ace(TeamRemindVo vo) {
        if ( vo == null ) {
            return null;
        }

        TeamRemindDetail teamRemindDetail = new TeamRemindDetail();

        teamRemindDetail.setContent( vo.getContent() );
        teamRemindDetail.setVoiceUrl( vo.getVoiceUrl() );
        teamRemindDetail.setVoiceLength( vo.getVoiceLength() );
        teamRemindDetail.setRemindTime( vo.getRemindTime() );
        teamRemindDetail.setCreateTime( vo.getCreateTime() );
        teamRemindDetail.setRemindType( vo.getRemindType() );
        teamRemindDetail.setType( vo.getType() );
        teamRemindDetail.setFromSource( vo.getFromSource() );
        teamRemindDetail.setExtra( vo.getExtra() );
        // Copied into a new list so the message and the VO do not share one list object.
        teamRemindDetail.setVoiceWave( vo.getVoiceWave() == null ? null : new ArrayList<Integer>( vo.getVoiceWave() ) );
        teamRemindDetail.setIsPushMail( vo.isPushMail() );
        teamRemindDetail.setIsVoiceRemind( vo.getIsVoiceRemind() );
        teamRemindDetail.setIsTimingSend( vo.getIsTimingSend() );
        teamRemindDetail.setSendTime( vo.getSendTime() );
        // getFiles, inherited from the base mapper, turns the VO's attachments into the protocol
        // list.
        teamRemindDetail.setAttachment( getFiles( vo.getAttachments() ) );

        return teamRemindDetail;
    }

    /**
     * Writes the VO into a row, including the per-person fields, frequency type and time, and
     * dayInterval. The voice wave and attachments are not stored, so a VO saved and read back
     * through _db2Vo loses both.
     */
    @Override
    protected TeamRemindEntity _vo2Db(TeamRemindVo vo) {
        if ( vo == null ) {
            return null;
        }

        TeamRemindEntity teamRemindEntity = new TeamRemindEntity();

        teamRemindEntity.setRemindId( vo.getRemindId() );
        teamRemindEntity.setContent( vo.getContent() );
        teamRemindEntity.setVoiceUrl( vo.getVoiceUrl() );
        teamRemindEntity.setVoiceLength( vo.getVoiceLength() );
        teamRemindEntity.setRemindTime( vo.getRemindTime() );
        teamRemindEntity.setCreateTime( vo.getCreateTime() );
        teamRemindEntity.setRemindType( vo.getRemindType() );
        teamRemindEntity.setIsVoiceRemind( vo.getIsVoiceRemind() );
        teamRemindEntity.setType( vo.getType() );
        teamRemindEntity.setFromSource( vo.getFromSource() );
        teamRemindEntity.setExtra( vo.getExtra() );
        teamRemindEntity.setCreatorName( vo.getCreatorName() );
        teamRemindEntity.setCreatorUid( vo.getCreatorUid() );
        teamRemindEntity.setStatus( vo.getStatus() );
        teamRemindEntity.setPersonStatus( vo.getPersonStatus() );
        // The VO exposes personRemind and personDelete through is-getters, while personStatus uses
        // get.
        teamRemindEntity.setPersonRemind( vo.isPersonRemind() );
        teamRemindEntity.setPersonDelete( vo.isPersonDelete() );
        teamRemindEntity.setIsPushMail( vo.isPushMail() );
        teamRemindEntity.setIsTimingSend( vo.getIsTimingSend() );
        teamRemindEntity.setSendTime( vo.getSendTime() );
        teamRemindEntity.setFrequencyType( vo.getFrequencyType() );
        teamRemindEntity.setFrequencyTime( vo.getFrequencyTime() );
        teamRemindEntity.setDayInterval( vo.getDayInterval() );

        return teamRemindEntity;
    }

    /**
     * Copies six fields, matching filesize to fileSize and filetype to fileType. Any other
     * AttachmentVO properties keep their defaults.
     */
    @Override
    public AttachmentVO attachmentAceToVo(RemindAttachment attachment) {
        if ( attachment == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setSource( attachment.getSource() );
        attachmentVO.setSmallUrl( attachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( attachment.getOriginalUrl() );
        attachmentVO.setName( attachment.getName() );
        attachmentVO.setFileSize( attachment.getFilesize() );
        attachmentVO.setFileType( attachment.getFiletype() );

        return attachmentVO;
    }

    /**
     * Returns a list of the same size and order. A null item becomes a null entry, and a null list
     * gives null rather than an empty list.
     */
    @Override
    public List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> attachments) {
        if ( attachments == null ) {
            return null;
        }

        List<AttachmentVO> list = new ArrayList<AttachmentVO>( attachments.size() );
        for ( RemindAttachment item : attachments ) {
            list.add( attachmentAceToVo( item ) );
        }

        return list;
    }

    /**
     * Mirror of the single attachmentAceToVo, writing the same six fields back.
     */
    @Override
    public RemindAttachment attachmentVoToAttachment(AttachmentVO vo) {
        if ( vo == null ) {
            return null;
        }

        RemindAttachment remindAttachment = new RemindAttachment();

        remindAttachment.setSource( vo.getSource() );
        remindAttachment.setFilesize( vo.getFileSize() );
        remindAttachment.setName( vo.getName() );
        remindAttachment.setFiletype( vo.getFileType() );
        remindAttachment.setSmallUrl( vo.getSmallUrl() );
        remindAttachment.setOriginalUrl( vo.getOriginalUrl() );

        return remindAttachment;
    }
}
