/*
 * Pairs a view and a presenter for saving team schedules. The presenter creates or modifies a
 * TeamScheduleVo, or creates a team from a TeamMemberDetailVo, and reports back through the View.
 * Create or modify ends in onCreateOrModTeamSchedule with a ConflictInfo, team creation in
 * onCreateTeam with the member list, and failures in showError.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import java.util.ArrayList;

interface TeamScheduleContract {

    interface View extends LoadDataView {

        void showError(String msg);

        void onCreateOrModTeamSchedule(ConflictInfo conflictInfo);

        void onCreateTeam(ArrayList<MemberVo> members);

        void finishActivity();

    }

    interface Presenter extends BasePresenter {

        void createTeamSchedule(TeamScheduleVo teamScheduleVo, boolean resendNoMember);

        void modTeamSchedule(TeamScheduleVo teamScheduleVo, boolean resendNoMember);

        void createTeam(TeamMemberDetailVo teamMemberDetailVo);

        void onDestroy();
    }

}
