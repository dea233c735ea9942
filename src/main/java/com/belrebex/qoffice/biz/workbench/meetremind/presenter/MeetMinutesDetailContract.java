/*
 * Pairs the minutes-detail view with its presenter. getDetail answers through onGetDetailSuccess
 * and delete answers through onDeleteSuccess, while loading and error display come from
 * LoadDataView.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

public class MeetMinutesDetailContract {


    public interface View extends LoadDataView {

        void onGetDetailSuccess(MeetInviteVo meetInviteVo);

        void onDeleteSuccess();

    }

    interface Presenter extends BasePresenter {

        void getDetail(long meetId);

        void delete(MeetInviteVo meetInviteVo);

        void onDestroy();


    }

}
