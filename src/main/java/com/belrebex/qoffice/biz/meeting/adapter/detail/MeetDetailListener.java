/*
 * Callbacks from the sign and comment rows of the meeting detail list to the screen hosting that
 * list.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail;

import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

public interface MeetDetailListener {


    void openSignModel(MeetInviteVo meetInviteVo, int index);

    void updateSignCode(MeetInviteVo meetInviteVo, int index);

    void deleteComment(long commentId, int adapterPosition);
}
