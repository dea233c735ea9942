/*
 * Connects the work line list screen to WorkLineService. getWorkLineList passes the service
 * Observable to BaseRxPresenter.subscribe and forwards the one result, or the error, to the
 * attached WorkLineListView.
 */
package com.belrebex.qoffice.biz.workline.presenter;

import android.util.Pair;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import java.util.ArrayList;

public class WorkLineListPresenter extends BaseRxPresenter<WorkLineListView> {

    private final WorkLineService workLineService = new WorkLineServiceImpl();

    public void getWorkLineList(String userId, String otherUid) {
        // Every request passes 0 as the token.
        subscribe(workLineService.getWorkLineList(userId, otherUid, 0), new Callback<Pair<ArrayList<BaasOrgLineRspDto>, Boolean>>() {
            @Override
            public void processData(Pair<ArrayList<BaasOrgLineRspDto>, Boolean> data) {
                // Delivery is skipped whenever getView() returns null, so an answer that arrives
                // with no view does nothing.
                if (getView() != null) {
                    getView().showWorkLineList(data);
                }
            }

            @Override
            public void processError(Throwable e) {
                if (getView() != null) {
                    getView().showWorkLineError(e);
                }
            }
        });
    }

}
