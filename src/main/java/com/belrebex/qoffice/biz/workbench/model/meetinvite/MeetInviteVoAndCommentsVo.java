/*
 * Pairs a meeting invite with its page of comments so both travel as one serializable result. The
 * constructor takes both, neither is checked for null, and either can be replaced later through
 * its setter.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import java.io.Serializable;

public class MeetInviteVoAndCommentsVo implements Serializable {
    private MeetInviteVo meetInviteVo;
    private MeetCommentsVo meetCommentsVo;

    public MeetInviteVoAndCommentsVo(MeetInviteVo meetInviteVo, MeetCommentsVo meetCommentsVo) {
        this.meetInviteVo = meetInviteVo;
        this.meetCommentsVo = meetCommentsVo;
    }

    public MeetInviteVo getMeetInviteVo() {
        return meetInviteVo;
    }

    public void setMeetInviteVo(MeetInviteVo meetInviteVo) {
        this.meetInviteVo = meetInviteVo;
    }

    public MeetCommentsVo getMeetCommentsVo() {
        return meetCommentsVo;
    }

    public void setMeetCommentsVo(MeetCommentsVo meetCommentsVo) {
        this.meetCommentsVo = meetCommentsVo;
    }
}
