/*
 * Creates or edits a team remind by first uploading its attachments and, once that upload
 * completes, sending the remind to the team remind manager. Success is reported through
 * onCreateSuccess or onEditSuccess, while failures go through the remind error-code handler, which
 * hides loading and shows its message.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.WbUploadUtils;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.ServiceManager;

public class CreateOrEditNewRemindPresenter extends BaseRxPresenter<CreateOrEditNewRemindView> {

    /**
     * Fetched from the service manager once, when the presenter is built.
     */
    private TeamRemindManager mManager = ServiceManager.getInstance().getTeamRemindManager();

    public void doCreate(TeamRemindVo vo) {
        subscribe(mManager.createTeamRemind(vo), new BaseRxPresenter.Callback<Long>() {
            @Override
            public void processData(Long result) {
                getView().onCreateSuccess();
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleRemindCode(e, (code, message) -> {
                    getView().hideLoading();
                    getView().showError(message);
                });
            }
        });
    }

    public void create(TeamRemindVo vo) {
        getView().showLoading();
        // doCreate runs only from the upload callback, so the remind is sent after its attachments
        // are uploaded.
        WbUploadUtils.uploadAttachment(mSubscription, getView(), vo.getAttachments(), () -> doCreate(vo));
    }

    public void doEdit(TeamRemindVo vo) {
        subscribe(mManager.modTeamRemindDetail(vo), new Callback<Void>() {
            @Override
            public void processData(Void result) {
                getView().onEditSuccess();
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleRemindCode(e, (code, message) -> {
                    getView().hideLoading();
                    getView().showError(message);
                });
            }
        });
    }

    public void edit(TeamRemindVo vo) {
        // Unlike create, no showLoading call is made before the upload.
        WbUploadUtils.uploadAttachment(mSubscription, getView(), vo.getAttachments(), () -> doEdit(vo));
    }
}
