/*
 * Pairs the callbacks a room-admin and team screen receives with the requests its presenter
 * accepts. Each Presenter request ends by calling its matching View method, for example
 * getRoomAdminList with onGetAdminList, delAdmin with onDelAdmin and delTeam with onDelTeam.
 * showMsg and the inherited LoadDataView methods carry status text and loading state.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.model.AdminInfo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;

import java.util.ArrayList;
import java.util.List;

public interface RoomManagerContract {
    interface View extends LoadDataView {
        void onGetAdminList(List<AdminInfo> list);

        void onDelAdmin(ArrayList<String> ids);

        void onAddAdmin(List<AdminInfo> list);

        void showMsg(String msg);

        void onModifySuccess();

        /**
         * isSuccess reflects the delete result, and message is text chosen to match it.
         */
        void onDelTeam(boolean isSuccess, String message);
    }

    interface Presenter extends BasePresenter {

        void getRoomAdminList(long orgId);

        void delAdmin(final long orgId, final ArrayList<String> uids, final int role);

        void addAdmin(final long orgId, final int role, final List<UserVo> users);

        void modifyTeamSchedule(final TeamMemberDetailVo teamMemberDetailVo);

        void delTeam(long teamId);
    }
}
