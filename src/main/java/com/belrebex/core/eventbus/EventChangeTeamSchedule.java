/*
 * Exposes one public SelectScheduleMemberVO field; the constructor sets it, and any holder can
 * still reassign it.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.workbench.model.teamschedule.SelectScheduleMemberVO;

public class EventChangeTeamSchedule {
    public SelectScheduleMemberVO scheduleMemberVO;

    public EventChangeTeamSchedule(SelectScheduleMemberVO scheduleMemberVO) {
        this.scheduleMemberVO = scheduleMemberVO;
    }
}
