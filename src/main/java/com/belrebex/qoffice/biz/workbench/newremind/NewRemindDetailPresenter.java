/*
 * Drives the team reminder detail screen: it loads one reminder by id, and cancels, deletes, opens
 * or closes a reminder through the TeamRemindManager taken from ServiceManager. Each method hands
 * the manager's observable to the base class's subscribe with a Callback. On success it calls the
 * one matching NewRemindDetailView method. On failure, ErrorCodeUtil.handleRemindCode supplies a
 * code and message, and the view then hides loading and shows an error.
 */
package com.belrebex.qoffice.biz.workbench.newremind;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.ServiceManager;

public class NewRemindDetailPresenter extends BaseRxPresenter<NewRemindDetailView> {

    private TeamRemindManager mManager;

    public NewRemindDetailPresenter() {
        // The manager comes from the ServiceManager instance, while RemindHistoryPresenter builds
        // its own WorkbenchManageImp.
        mManager = ServiceManager.getInstance().getTeamRemindManager();
    }

    public void getDetail(long id) {
        subscribe(mManager.getTeamRemindDetail(id), new Callback<TeamRemindVo>() {
            @Override
            public void processData(TeamRemindVo teamRemindVo) {
                getView().onGetDetail(teamRemindVo);
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleRemindCode(throwable, (code, msg) -> {
                    getView().hideLoading();
                    // Code 1003 is singled out: the view shows a fixed text saying the reminder
                    // was deleted in place of the server message, then gets onFinish.
                    if (code == 1003) {
                        getView().showError("该提醒已删除");
                        getView().onFinish();
                    } else {
                        // Any other code shows the message passed back by handleRemindCode.
                        getView().showError(msg);
                    }
                });

            }
        });
    }

    public void cancel(TeamRemindVo teamRemindVo) {
        subscribe(mManager.cancel(teamRemindVo), new Callback() {
            @Override
            public void processData(Object o) {
                getView().onCancel();
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleRemindCode(throwable, (code, msg) -> {
                    getView().hideLoading();
                    getView().showError(msg);
                });

            }
        });
    }

    public void delete(TeamRemindVo teamRemindVo) {
        // Deletion is keyed by the reminder's id and remind time, both read from the passed
        // object, so teamRemindVo must not be null. cancel, openWarm and closeWarm pass the whole
        // object to the manager instead.
        subscribe(mManager.delTeamRemind(teamRemindVo.getRemindId(), teamRemindVo.getRemindTime()), new Callback() {
            @Override
            public void processData(Object o) {
                getView().onDelete();
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleRemindCode(throwable, (code, msg) -> {
                    getView().hideLoading();
                    getView().showError(msg);
                });
            }
        });
    }

    public void openWarm(TeamRemindVo teamRemindVo) {
        // openWarm and closeWarm differ only in the manager call and the view callback, and handle
        // errors the same way as cancel and delete.
        subscribe(mManager.openRemind(teamRemindVo), new Callback() {
            @Override
            public void processData(Object o) {
                getView().onOpenWarm();
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleRemindCode(throwable, (code, msg) -> {
                    getView().hideLoading();
                    getView().showError(msg);
                });

            }
        });
    }

    public void closeWarm(TeamRemindVo teamRemindVo) {
        subscribe(mManager.closeRemind(teamRemindVo), new Callback() {
            @Override
            public void processData(Object o) {
                getView().onCloseWarm();
            }

            @Override
            public void processError(Throwable throwable) {
                ErrorCodeUtil.handleRemindCode(throwable, (code, msg) -> {
                    getView().hideLoading();
                    getView().showError(msg);
                });

            }
        });
    }
}
