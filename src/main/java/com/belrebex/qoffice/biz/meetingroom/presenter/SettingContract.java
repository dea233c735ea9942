/*
 * Pairs the view and presenter of the meeting-room settings screen, which loads and saves two user
 * lists: users exempted from approval, and staff.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.ArrayList;
import java.util.List;

public interface SettingContract {

    interface MView extends LoadDataView {
        /**
         * finish is the flag passed to getExemptedUsers, handed back so the view can tell which
         * request the list answers.
         */
        void onGetExemptedUsers(ArrayList<UserVo> data, boolean finish);

        /**
         * size is the number of user ids that were sent to be saved.
         */
        void onSaveExemptedUsers(int size);

        void onGetStaffs(ArrayList<UserVo> data, boolean finish);

        void onSaveStaffs(int size);
    }

    interface Presenter extends BasePresenter {
        void getExemptedUsers(long orgId, boolean finish);

        void saveExemptedUsers(long orgId, ArrayList<String> userIds);

        void getStaffs(long orgId, boolean finish);

        void saveStaffs(long orgId, List<UserVo> selected);
    }

}
