/*
 * Refreshes a sign-in QR code for either a meeting invite or an activity; both Presenter overloads
 * report success to the View through the same onUpdateSignCode callback.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

public interface MeetSignQrCodeContract {

    interface View extends LoadDataView {

        void onUpdateSignCode();
    }


    interface Presenter extends BasePresenter {

        void onDestroy();

        void updateSignCode(MeetInviteVo meetInviteVo);

        void updateSignCode(ActivityVO activityVO);
    }


}
