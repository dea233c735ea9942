/*
 * Loads the editable app list from WorkManager and hands it to the attached AddWorkView, or shows
 * an error message when the request fails.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.work.data.WorkManager;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.Shortcut;

import java.util.List;

public class AddWorkPresenter extends BaseRxPresenter<AddWorkView> {

    private WorkManager mWorkManager;

    public AddWorkPresenter(){
        // Uses WorkManagerImp.getInstance(), as the other presenters here do.
        mWorkManager = WorkManagerImp.getInstance();
    }

    public void getAllShortcutData(){
        subscribe(mWorkManager.getAllAppsEdit(), new Callback<List<Shortcut>>() {
            @Override
            public void processData(List<Shortcut> shortcuts) {
                // The list from getAllAppsEdit is passed on unchanged.
                getView().onGetAllShortcutData(shortcuts);
            }

            @Override
            public void processError(Throwable e) {
                // Only the message from handleCommon reaches the view; the code argument is
                // ignored.
                ErrorCodeUtil.handleCommon(e,(code,errorMsg)->{
                    getView().showError(errorMsg);
                });
            }
        });
    }
}
