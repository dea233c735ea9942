/*
 * Two conversions between the protocol AttachmentInfo and AttachmentVO, each copying the same six
 * values: size, type, source, small URL, original URL and name. A round trip through either side
 * keeps those six and nothing else.
 */
package com.belrebex.qoffice.biz.comment.model;

import com.belrebex.protocol.commentstruct.AttachmentInfo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

/**
 * The implementation Mappers.getMapper loads: copies the attachment fields as CommentMapper's
 * mappings name them (filesize and filetype to fileSize and fileType; ids and the local path left
 * unset).
 */
public class CommentMapperImpl extends CommentMapper {

    @Override
    public AttachmentVO aceToVo(AttachmentInfo aceAttachment) {
        if ( aceAttachment == null ) {
            return null;
        }

        // Any AttachmentVO field not set below keeps the value the no-argument constructor gives
        // it.
        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setFileSize( aceAttachment.getFilesize() );
        attachmentVO.setFileType( aceAttachment.getFiletype() );
        attachmentVO.setSource( aceAttachment.getSource() );
        attachmentVO.setSmallUrl( aceAttachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( aceAttachment.getOriginalUrl() );
        attachmentVO.setName( aceAttachment.getName() );

        return attachmentVO;
    }

    @Override
    public AttachmentInfo voToAce(AttachmentVO attachmentVO) {
        if ( attachmentVO == null ) {
            return null;
        }

        // The struct gets only these six values; anything else on it keeps its default.
        AttachmentInfo attachmentInfo = new AttachmentInfo();

        attachmentInfo.setFilesize( attachmentVO.getFileSize() );
        attachmentInfo.setFiletype( attachmentVO.getFileType() );
        attachmentInfo.setSource( attachmentVO.getSource() );
        attachmentInfo.setSmallUrl( attachmentVO.getSmallUrl() );
        attachmentInfo.setOriginalUrl( attachmentVO.getOriginalUrl() );
        attachmentInfo.setName( attachmentVO.getName() );

        return attachmentInfo;
    }
}
