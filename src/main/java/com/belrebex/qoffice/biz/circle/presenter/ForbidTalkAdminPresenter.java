/*
 * Drives the work-circle gag (forbid-talk) admin screen. Each public method passes one
 * WorkCircleAdminManager request to the inherited subscribe helper and sends the result or an
 * error message to ForbidAdminView. The add and remove paths give the same WQGagUserInfo back to
 * the view on success, so the view can update one row instead of reloading the whole list.
 */
package com.belrebex.qoffice.biz.circle.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.qoffice.biz.circle.data.WorkCircleAdminManager;

import java.util.List;

/**
 * 禁言
 */
public class ForbidTalkAdminPresenter extends BaseRxPresenter<ForbidAdminView> {

    public void loadForbidUsers() {
        subscribe(WorkCircleAdminManager.getInstance().getOrgGagList(), new Callback<List<WQGagUserInfo>>() {
            @Override
            public void processData(List<WQGagUserInfo> users) {
                getView().showForbidList(users);
            }

            @Override
            public void processError(Throwable e) {
                // handleCommon turns the failure into a code and a message, and only the message
                // reaches the view.
                ErrorCodeUtil.handleCommon(e, (integer, s) -> getView().showError(s));
            }
        });
    }

    public void delOrgUserGag(WQGagUserInfo info) {
        // Only the uid goes to the server, but the whole info object is captured so the view can
        // find the row to drop.
        subscribe(WorkCircleAdminManager.getInstance().delOrgUserGag(info.getUid()), new Callback() {
            @Override
            public void processData(Object data) {
                getView().delOrgUserGag(info);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (integer, s) -> getView().showError(s));
            }
        });
    }

    public void addOrgUserGag(WQGagUserInfo info) {
        subscribe(WorkCircleAdminManager.getInstance().setOrgUserGag(info), new Callback() {
            @Override
            public void processData(Object data) {
                getView().addOrgUserGag(info);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (integer, s) -> getView().showError(s));
            }
        });
    }
}
