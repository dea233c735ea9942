/*
 * Declares the sign-in status screen for a meeting invite or an activity, with a Presenter
 * overload for each. getSignedUsers answers with separate lists of signed and unsigned members,
 * and closeSignModel answers through onCloseSignModel.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.router.model.MemberAble;

import java.util.List;

public interface MeetSignStatusContract {

    interface View extends LoadDataView {

        /**
         * Signed and unsigned members arrive as two lists in a single callback.
         */
        void onGetSignedUsers(List<MemberAble> signers,List<MemberAble> unsigners);

        void onCloseSignModel();

        @Override
        void showError(String msg);
    }


    interface Presenter extends BasePresenter {

        void onDestroy();

        void getSignedUsers(MeetInviteVo meetInviteVo);

        void getSignedUsers(ActivityVO activityVO);

        void closeSignModel(MeetInviteVo meetInviteVo);

        void closeSignModel(ActivityVO activityVO);

    }


}
