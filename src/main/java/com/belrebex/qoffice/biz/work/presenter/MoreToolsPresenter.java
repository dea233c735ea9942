/*
 * Does the same two operations as EditToolsPresenter, for a MoreToolsView. It fetches the cards to
 * edit and hands them over unchanged. It saves a shortcut list as given, reports success through
 * onSaveSuccess, and reports failures through showError with the message only.
 */
package com.belrebex.qoffice.biz.work.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.work.data.WorkManager;
import com.belrebex.qoffice.biz.work.data.WorkManagerImp;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.Shortcut;
import com.belrebex.qoffice.biz.work.ui.MoreToolsView;

import java.util.List;

public class MoreToolsPresenter extends BaseRxPresenter<MoreToolsView> {

    private WorkManager mWorkManager;

    public MoreToolsPresenter() {

        mWorkManager = WorkManagerImp.getInstance();
    }

    /**
     * Cards come from getWorkCardsToEdit, the same source the tool editors use, and reach
     * showAllGroups without filtering.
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

    /**
     * No item is added or removed before sending, so the caller decides the final order and
     * contents.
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

}
