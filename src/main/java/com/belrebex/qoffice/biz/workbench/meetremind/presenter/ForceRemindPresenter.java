/*
 * Asks the meeting remind manager to send an immediate reminder for one meeting and reports the
 * outcome to the attached ForceRemindView.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.common.ServiceManager;

public class ForceRemindPresenter extends BaseRxPresenter<ForceRemindView> {
    public void immediateWarn(long meetId, ForceRemindVO forceRemindVO) {
        subscribe(ServiceManager.getInstance().getMeetRemindManager().immediateWarn(meetId, forceRemindVO), new Callback<Void>() {
            @Override
            public void processData(Void data) {
                getView().onImmediateWarnSuccess();
            }

            @Override
            public void processError(Throwable ex) {
                // Failures are turned into a message by ErrorCodeUtil.handleCommon and shown on
                // the view; no success callback follows.
                ErrorCodeUtil.handleCommon(ex, (code, msg) -> getView().showError(msg));
            }
        });
    }
}
