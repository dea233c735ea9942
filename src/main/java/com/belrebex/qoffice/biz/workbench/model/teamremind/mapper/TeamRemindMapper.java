/*
 * Converts team reminders between three forms: the database entity, the app's view object, and the
 * protocol objects TeamRemindInfo and TeamRemindDetail. MapStruct generates the abstract
 * underscore methods, which copy the plain fields. Each public wrapper calls one of them first,
 * then fills in the fields its mapping ignores. In the entity, members, voice wave and attachments
 * are JSON strings, which CommonUtils parses or writes. For the protocol form, members are copied
 * one by one and the repeat settings are packed into an RFrequency; ace2Vo also reads the
 * signed-in user from AccountManager to set the personal flags.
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

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * With ReportingPolicy.IGNORE, MapStruct does not report target properties that have no source;
 * they keep their defaults, so a renamed property silently stops being copied.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class TeamRemindMapper {
    /**
     * Mappers.getMapper loads the MapStruct-generated subclass of this abstract class; callers use
     * this shared field instead of constructing a mapper.
     */
    public static TeamRemindMapper INSTANCE = Mappers.getMapper(TeamRemindMapper.class);

    /**
     * The anonymous TypeToken subclasses keep the generic element type, so Gson builds typed lists
     * such as List<TeamRemindMemberVo> rather than lists of maps. These three JSON columns are the
     * fields that _db2Vo ignores.
     */
    public TeamRemindVo db2Vo(TeamRemindEntity entity) {
        TeamRemindVo vo = _db2Vo(entity);
        vo.setMembers(CommonUtils.parseJson(entity.getMembers(), new TypeToken<List<TeamRemindMemberVo>>() {
        }));
        vo.setVoiceWave(CommonUtils.parseJson(entity.getVoiceWave(), new TypeToken<List<Integer>>() {
        }));
        vo.setAttachments(CommonUtils.parseJson(entity.getAttachments(), new TypeToken<List<AttachmentVO>>() {
        }));
        return vo;
    }

    /**
     * This is the inverse of db2Vo: the three lists that _vo2Db skips are written out as JSON
     * strings so that the entity can hold each one in a single column.
     */
    public TeamRemindEntity vo2Db(TeamRemindVo vo) {
        TeamRemindEntity entity = _vo2Db(vo);
        entity.setMembers(CommonUtils.toJson(vo.getMembers()));
        entity.setVoiceWave(CommonUtils.toJson(vo.getVoiceWave()));
        entity.setAttachments(CommonUtils.toJson(vo.getAttachments()));
        return entity;
    }

    /**
     * _vo2Ace copies the plain fields. The repeat settings and the members are built here, and
     * members is always set to a fresh list, so the detail holds an empty list rather than null
     * when the VO has no members.
     */
    public TeamRemindDetail vo2Ace(TeamRemindVo vo) {
        TeamRemindDetail remind = _vo2Ace(vo);

        // The VO keeps frequencyType and frequencyTime flat, while the protocol nests them in
        // RFrequency; this reverses the detail.rfrequency.* mappings on _ace2Vo.
        RFrequency rFrequency = new RFrequency();
        rFrequency.setType(vo.getFrequencyType());
        rFrequency.setRemindTime(vo.getFrequencyTime());
        remind.setRfrequency(rFrequency);

        remind.setMembers(new ArrayList<>());
        if (vo.getMembers() != null && !vo.getMembers().isEmpty()) {
            for (TeamRemindMemberVo member : vo.getMembers()) {
                MemberUser memberUser = new MemberUser();
                memberUser.setName(member.getName());
                memberUser.setUid(member.getUid());
                memberUser.setStatus(member.getStatus());
                memberUser.setIsRemind(member.isRemind());
                memberUser.setIsDelete(member.isDelete());
                memberUser.setReply(member.getReply());
                // The VO holds gmtReply as a long, and it is sent as a string formatted to the
                // second; aceToVo turns it back with fullTimeStrToLong.
                memberUser.setGmtReply(TimeUtils.formatToSecond2(member.getGmtReply()));
                memberUser.setIsBindingMail(member.isBindingMail());
                remind.getMembers().add(memberUser);
            }
        }
        return remind;
    }

    /**
     * _ace2Vo flattens the creator and detail fields; this method then sets dayInterval, members
     * and the personal fields. info.getDetail() is read without a null check, so info must carry a
     * detail.
     */
    public TeamRemindVo ace2Vo(TeamRemindInfo info) {
        TeamRemindVo remind = _ace2Vo(info);

        // For frequency type 6, dayInterval is the number before the first '-' in the remind time;
        // for example, "3-x" yields 3. Any failure, such as a non-numeric prefix or a missing
        // rfrequency, is swallowed and leaves dayInterval unset.
        if (remind.getFrequencyType() == 6) {
            try {
                remind.setDayInterval(Integer.valueOf(info.getDetail().getRfrequency().getRemindTime().split("-")[0]));
            } catch (Exception ignored) {
            }
        }

        // Members are rebuilt from the protocol members through aceToVo; a null or empty source
        // list leaves an empty list.
        remind.setMembers(new ArrayList<>());
        if (info.getDetail().getMembers() != null && !info.getDetail().getMembers().isEmpty()) {
            for (MemberUser member : info.getDetail().getMembers()) {
                remind.getMembers().add(aceToVo(member));
            }
        }
        //创建者
        if (AccountManager.getInstance().getUserId().equals(remind.getCreatorUid())) {
            // When the current user is the creator, the remind and delete flags come from the
            // creator record, and personStatus stays unset.
            remind.setPersonRemind(info.getCreator().getIsRemind());
            remind.setPersonDelete(info.getCreator().getIsDelete());
        } else {
            // Otherwise the first member whose uid matches the current user supplies the flags; if
            // the user is not among the members, the personal fields keep their defaults.
            for (TeamRemindMemberVo member : remind.getMembers()) {
                if (AccountManager.getInstance().getUserId().equals(member.getUid())) {
                    remind.setPersonRemind(member.isRemind());
                    remind.setPersonStatus(member.getStatus());
                    remind.setPersonDelete(member.isDelete());
                    break;
                }
            }
        }

        return remind;
    }

    /**
     * Copies one protocol member field by field; gmtReply is parsed from a time string back to a
     * long.
     */
    public TeamRemindMemberVo aceToVo(MemberUser memberUser) {
        TeamRemindMemberVo vo = new TeamRemindMemberVo();
        vo.setBindingMail(memberUser.getIsBindingMail());
        vo.setDelete(memberUser.getIsDelete());
        vo.setGmtReply(TimeUtils.fullTimeStrToLong(memberUser.getGmtReply()));
        vo.setName(memberUser.getName());
        vo.setRemind(memberUser.getIsRemind());
        vo.setReply(memberUser.getReply());
        vo.setStatus(memberUser.getStatus());
        vo.setUid(memberUser.getUid());
        return vo;
    }

    /**
     * Null or empty input returns a new empty list, never null; otherwise each attachment is
     * converted through attachmentVoToAttachment.
     */
    public ArrayList<RemindAttachment> getFiles(List<AttachmentVO> attachments) {
        if (CollectionsUtil.isEmpty(attachments)) {
            return new ArrayList<>();
        }
        ArrayList<RemindAttachment> filesList = new ArrayList<>();
        for (AttachmentVO attachment : attachments) {
            filesList.add(attachmentVoToAttachment(attachment));
        }
        return filesList;
    }

    /**
     * Dotted sources flatten the creator.* and detail.* properties into the flat VO, and
     * detail.isPushMail is renamed to pushMail. members, dayInterval and the personal fields are
     * ignored because ace2Vo sets them; remindId is also ignored and stays unset.
     */
    @Mappings(
            {
                    @Mapping(source = "creator.name", target = "creatorName"),
                    @Mapping(source = "creator.uid", target = "creatorUid"),
                    @Mapping(source = "detail.content", target = "content"),
                    @Mapping(source = "detail.voiceUrl", target = "voiceUrl"),
                    @Mapping(source = "detail.voiceLength", target = "voiceLength"),
                    @Mapping(source = "detail.voiceWave", target = "voiceWave"),
                    @Mapping(source = "detail.remindTime", target = "remindTime"),
                    @Mapping(source = "detail.createTime", target = "createTime"),
                    @Mapping(source = "detail.remindType", target = "remindType"),
                    @Mapping(source = "detail.isVoiceRemind", target = "isVoiceRemind"),
                    @Mapping(source = "detail.type", target = "type"),
                    @Mapping(source = "detail.fromSource", target = "fromSource"),
                    @Mapping(source = "detail.extra", target = "extra"),
                    @Mapping(source = "detail.isPushMail", target = "pushMail"),
                    @Mapping(source = "detail.isTimingSend", target = "isTimingSend"),
                    @Mapping(source = "detail.sendTime", target = "sendTime"),
                    @Mapping(source = "detail.rfrequency.type", target = "frequencyType"),
                    @Mapping(source = "detail.rfrequency.remindTime", target = "frequencyTime"),
                    @Mapping(source = "detail.attachment", target = "attachments"),
                    @Mapping(target = "members", ignore = true),
                    @Mapping(target = "remindId", ignore = true),
                    @Mapping(target = "personStatus", ignore = true),
                    @Mapping(target = "personRemind", ignore = true),
                    @Mapping(target = "personDelete", ignore = true),
                    @Mapping(target = "dayInterval", ignore = true),
            }
    )
    protected abstract TeamRemindVo _ace2Vo(TeamRemindInfo info);

    /**
     * Fields with the same name copy directly. The three list fields are ignored because the
     * entity stores them as strings; db2Vo parses them.
     */
    @Mappings(
            {
                    @Mapping(source = "isPushMail", target = "pushMail"),
                    @Mapping(target = "members", ignore = true),
                    @Mapping(target = "attachments", ignore = true),
                    @Mapping(target = "voiceWave", ignore = true)
            }
    )
    protected abstract TeamRemindVo _db2Vo(TeamRemindEntity entity);

    /**
     * attachments maps to the protocol's attachment property. members is ignored because vo2Ace
     * builds MemberUser objects itself.
     */
    @Mappings(
            {
                    @Mapping(source = "pushMail", target = "isPushMail"),
                    @Mapping(source = "attachments", target = "attachment"),
                    @Mapping(target = "members", ignore = true)
            }
    )
    protected abstract TeamRemindDetail _vo2Ace(TeamRemindVo vo);

    /**
     * This mirrors _db2Vo: pushMail becomes isPushMail, and the three list fields are left for
     * vo2Db to serialize.
     */
    @Mappings(
            {
                    @Mapping(source = "pushMail", target = "isPushMail"),
                    @Mapping(target = "members", ignore = true),
                    @Mapping(target = "attachments", ignore = true),
                    @Mapping(target = "voiceWave", ignore = true)
            }
    )
    protected abstract TeamRemindEntity _vo2Db(TeamRemindVo vo);

    /**
     * The protocol spells filesize and filetype in lower case. localPath has no protocol
     * counterpart and stays unset.
     */
    @Mappings(
            {
                    @Mapping(source = "filesize", target = "fileSize"),
                    @Mapping(source = "filetype", target = "fileType"),
                    @Mapping(target = "localPath", ignore = true)
            }
    )
    public abstract AttachmentVO attachmentAceToVo(RemindAttachment attachment);

    /**
     * MapStruct implements this list overload by applying the single-attachment method to each
     * element.
     */
    public abstract List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> attachments);

    /**
     * This reverses the renaming in attachmentAceToVo; getFiles uses it for each attachment.
     */
    @Mappings(
            {
                    @Mapping(source = "fileSize", target = "filesize"),
                    @Mapping(source = "fileType", target = "filetype")
            }
    )
    public abstract RemindAttachment attachmentVoToAttachment(AttachmentVO vo);
}
