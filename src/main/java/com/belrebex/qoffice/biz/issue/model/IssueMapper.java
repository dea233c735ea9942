/*
 * Declares MapStruct mappings from topic protocol structs to the app's view objects;
 * Mappers.getMapper returns the implementing class, IssueMapperImpl.
 */
package com.belrebex.qoffice.biz.issue.model;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicPriorityInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicAttachmentInfo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.ReportingPolicy;
import org.mapstruct.factory.Mappers;

/**
 * Target properties that have no matching source are skipped without a warning.
 */
@Mapper(unmappedTargetPolicy = ReportingPolicy.IGNORE)
public abstract class IssueMapper {

    public static IssueMapper INSTANCE = Mappers.getMapper(IssueMapper.class);

    public abstract IssueParam aceToVo(MeetingTopicPriorityInfo info);

    public abstract List<IssueParam> acesToVos(List<MeetingTopicPriorityInfo> list);

    /**
     * The source's filesize goes into fileSize, a name that differs only in letter case.
     */
    @Mappings(
            @Mapping(source = "filesize", target = "fileSize")
    )
    public abstract AttachmentVO aceToVo(TopicAttachmentInfo attachment);
}
