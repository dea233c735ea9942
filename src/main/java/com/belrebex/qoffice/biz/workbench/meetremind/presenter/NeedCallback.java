/*
 * Handles the merged meeting-needs result for MeetNeedPresenter. A MeetNeedVO is split back into
 * its devices and staff lists for the view, and an error is turned into a message by
 * ErrorCodeUtil.handleCommon and shown.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;

class NeedCallback extends BaseRxPresenter.Callback<MeetNeedVO> {
    final MeetNeedPresenter presenter;
    NeedCallback(MeetNeedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void processData(MeetNeedVO meetNeedVO) {
        presenter.getView().onGetNeed(meetNeedVO.getDevices(), meetNeedVO.getStaffList());
    }

    @Override
    public void processError(Throwable error) {

        ErrorCodeUtil.handleCommon(error,(code, msg) -> presenter.getView().showError(msg));
    }
}
