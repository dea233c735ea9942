/*
 * Pairs the view and presenter for the personal-card screen. The presenter loads the user's info,
 * the org address and the admin lists, then hands the results to the view.
 */
package com.belrebex.qoffice.biz.contacts.mycard;

import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.List;

public interface MyCardContract {

    interface View {
        void showInfo(UserVo userVo);

        void showAddress(String address);

        void showError(String msg);

        /**
         * The three lists carry admins grouped by role, as MyCardPresenter fills them.
         */
        void showDialog(List<UserVo> superUserList, List<UserVo> spaceUserList, List<UserVo> AdmUserList);
    }

    interface Presenter {
        void getMyInfo();

        void getAddress();

        void onDestroy();

        void contactAdmin(long orgId, long deptId);
    }
}
