/*
 * Implements the mapper's three conversions by copying each getter into the matching setter. The
 * single-object methods return null for a null input. The list method passes each element to the
 * attachment overload, so a null element becomes a null entry in the result.
 */
package com.belrebex.qoffice.biz.meeting.model;

import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.TextCtrlInit;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.util.ArrayList;
import java.util.List;

public class MeetingMapperImpl extends MeetingMapper {

    @Override
    public TextCtrlInitVo aceToVo(TextCtrlInit textCtrlInit) {
        if ( textCtrlInit == null ) {
            return null;
        }

        // All seven view fields are overwritten below, so TextCtrlInitVo's starting values, such
        // as maxLength 200, never survive this conversion. The source's value replaces each one,
        // even when that value is 0 or false.
        TextCtrlInitVo textCtrlInitVo = new TextCtrlInitVo();

        textCtrlInitVo.setHasDefault_( textCtrlInit.getHasDefault() );
        textCtrlInitVo.setDefaultValue_( textCtrlInit.getDefaultValue() );
        textCtrlInitVo.setType_( textCtrlInit.getType() );
        textCtrlInitVo.setMaxLength_( textCtrlInit.getMaxLength() );
        textCtrlInitVo.setHint_( textCtrlInit.getHint() );
        textCtrlInitVo.setInputType_( textCtrlInit.getInputType() );
        textCtrlInitVo.setChangeLine_( textCtrlInit.getChangeLine() );

        return textCtrlInitVo;
    }

    @Override
    public AttachmentVO aceToVo(MeetingAttachment meetingAttachment) {
        if ( meetingAttachment == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        // This is the only renamed property, from filesize to fileSize. The other four copy across
        // under the same name.
        attachmentVO.setFileSize( meetingAttachment.getFilesize() );
        attachmentVO.setName( meetingAttachment.getName() );
        attachmentVO.setSmallUrl( meetingAttachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( meetingAttachment.getOriginalUrl() );
        attachmentVO.setSource( meetingAttachment.getSource() );

        return attachmentVO;
    }

    @Override
    public List<AttachmentVO> acesToVos(List<MeetingAttachment> list) {
        if ( list == null ) {
            return null;
        }

        // The list is pre-sized to the input, so an empty input gives an empty list, not null.
        List<AttachmentVO> list1 = new ArrayList<AttachmentVO>( list.size() );
        for ( MeetingAttachment meetingAttachment : list ) {
            list1.add( aceToVo( meetingAttachment ) );
        }

        return list1;
    }
}
