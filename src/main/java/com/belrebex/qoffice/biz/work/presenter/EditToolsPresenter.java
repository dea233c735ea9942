/*
 * Fetches the cards to edit for the EditToolsView and saves an edited shortcut list through
 * WorkManager.saveAddData. Unlike CommonToolPresenter, it sends the list as given, with no
 * handling of a "more" shortcut and no local WorkVo update. Each failure shows only its message.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.work.data.WorkManager;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.EditToolsView;

import java.util.List;

public class EditToolsPresenter extends BaseRxPresenter<EditToolsView> {

    private WorkManager mWorkManager;

    public EditToolsPresenter() {

        mWorkManager = WorkManagerImp.getInstance();
    }

    /**
     * Passes the caller's list straight to WorkManager.saveAddData; the view hears only of success
     * and gets no result value.
     */
    public void saveAddData(List<Shortcut> dataList) {

        subscribe(mWorkManager.saveAddData(dataList), new Callback<Void>() {

            @Override
            public void processData(Void aVoid) {

                getView().onSaveSuccess();
            }

            @Override
            public void processError(Throwable e) {

                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

    /**
     * Makes the same request as CommonToolPresenter, but hands the cards to showAllGroups
     * unchanged.
     */
    public void getAllToolGroups() {

        subscribe(mWorkManager.getWorkCardsToEdit(), new Callback<List<HomeCardVo>>() {

            @Override
            public void processData(List<HomeCardVo> list) {

                getView().showAllGroups(list);
            }

            @Override
            public void processError(Throwable e) {

                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
            }
        });
    }

}
