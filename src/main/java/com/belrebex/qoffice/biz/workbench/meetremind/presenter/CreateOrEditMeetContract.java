/*
 * Pairs the view and presenter roles for creating or editing a meeting described by a
 * MeetInviteVo. The presenter takes create and edit requests. The view receives completion,
 * errors, member conflicts with the users involved, and room approval conflicts.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import java.util.List;

public interface CreateOrEditMeetContract {

    interface View extends LoadDataView {

        /**
         * isSendMsg mirrors the parameter of the same name on create.
         */
        void finishCreate(boolean isSendMsg);

        @Override
        void showError(String msg);


        void onMemberConflict(List<MemberUser> users);

        void onRoomApproveConflict();

        void finishEdit(boolean isSendMsg);

    }

    interface Presenter extends BasePresenter {
        void create(MeetInviteVo meetInviteVo, boolean isSendMsg, boolean isScheduler);

        /**
         * meet is the edited meeting and oldMeet the one before the edit. Completion is
         * reported through finishEdit().
         */
        void edit(MeetInviteVo meet,MeetInviteVo oldMeet, boolean checkApproverConflict, boolean checkMemberConflict);

        void onDestroy();

    }
}
