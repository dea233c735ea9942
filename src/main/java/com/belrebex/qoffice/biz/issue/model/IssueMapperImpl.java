/*
 * Carries out IssueMapper's mappings by copying named fields one by one; a null input returns
 * null.
 */
package com.belrebex.qoffice.biz.issue.model;

import com.belrebex.protocol.meetingtopicstruct.MeetingTopicPriorityInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicAttachmentInfo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.util.ArrayList;
import java.util.List;

public class IssueMapperImpl extends IssueMapper {

    @Override
    public IssueParam aceToVo(MeetingTopicPriorityInfo info) {
        if ( info == null ) {
            return null;
        }

        // Only id and name are copied into the new IssueParam.
        IssueParam issueParam = new IssueParam();

        issueParam.setId( info.getId() );
        issueParam.setName( info.getName() );

        return issueParam;
    }

    @Override
    public List<IssueParam> acesToVos(List<MeetingTopicPriorityInfo> list) {
        // A null list maps to null. Each element maps in order, so a null element becomes a null
        // entry and the two lists have the same size.
        if ( list == null ) {
            return null;
        }

        List<IssueParam> list1 = new ArrayList<IssueParam>( list.size() );
        for ( MeetingTopicPriorityInfo info : list ) {
            list1.add( aceToVo( info ) );
        }

        return list1;
    }

    @Override
    public AttachmentVO aceToVo(TopicAttachmentInfo attachment) {
        if ( attachment == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        // Besides fileSize, the attachment's filetype goes to fileType; the name, both URLs and
        // the source copy across unchanged.
        attachmentVO.setFileSize( attachment.getFilesize() );
        attachmentVO.setName( attachment.getName() );
        attachmentVO.setSmallUrl( attachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( attachment.getOriginalUrl() );
        attachmentVO.setSource( attachment.getSource() );
        attachmentVO.setFileType( attachment.getFiletype() );

        return attachmentVO;
    }
}
