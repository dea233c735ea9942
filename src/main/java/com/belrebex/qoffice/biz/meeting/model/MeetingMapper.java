/*
 * Declares, through MapStruct annotations, conversions from meeting-invite protocol objects to
 * view objects: a text-control settings object, a single attachment, and a list of attachments.
 * The IGNORE policy means a target property with neither an explicit mapping nor a same-named
 * source property is left unset instead of being reported.
 */
package com.belrebex.qoffice.biz.meeting.model;

import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class MeetingMapper {

    /**
     * Callers share this one instance, which Mappers.getMapper finds by loading the class named
     * MeetingMapperImpl from the same package.
     */
    public static MeetingMapper INSTANCE = Mappers.getMapper(MeetingMapper.class);


    /**
     * The view object's names end in an underscore, so each field must be mapped explicitly.
     */
    @Mappings({
            @Mapping(source = "hasDefault", target = "hasDefault_"),
            @Mapping(source = "defaultValue", target = "defaultValue_"),
            @Mapping(source = "type", target = "type_"),
            @Mapping(source = "maxLength", target = "maxLength_"),
            @Mapping(source = "hint", target = "hint_"),
            @Mapping(source = "inputType", target = "inputType_"),
            @Mapping(source = "changeLine", target = "changeLine_")
    })
    public abstract TextCtrlInitVo aceToVo(TextCtrlInit textCtrlInit);

    /**
     * Only filesize needs a rule, because its spelling differs from the target's fileSize; other
     * properties with matching names map without one.
     */
    @Mappings(
                    @Mapping(source = "filesize", target = "fileSize")
    )
    public abstract AttachmentVO aceToVo(MeetingAttachment meetingAttachment);

    /**
     * Each element goes through the attachment overload, and the result keeps the input order.
     */
    public abstract List<AttachmentVO> acesToVos(List<MeetingAttachment> list);

}
