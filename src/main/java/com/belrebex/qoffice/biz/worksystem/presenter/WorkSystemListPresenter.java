package com.belrebex.qoffice.biz.worksystem.presenter;

import android.util.Pair;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.protocol.baascontact.BaasOrgLineRspDto;

import java.util.ArrayList;

public class WorkSystemListPresenter extends BaseRxPresenter<WorkSystemListView> {

    private final WorkSystemService workSystemService = new WorkSystemServiceImpl();

    public void getWorkSystemList(String orgId, String searchKey) {
        // The literal 1 is passed as the list type, so this presenter only ever asks for that one
        // kind of organisation line.
        subscribe(workSystemService.getWorkSystemList(orgId, searchKey, 1),
                new Callback<Pair<ArrayList<BaasOrgLineRspDto>, Boolean>>() {
                    @Override
                    public void processData(Pair<ArrayList<BaasOrgLineRspDto>, Boolean> list) {
                        // The view may have detached before the request finished, so each callback
                        // checks for it first.
                        if (getView() != null) {
                            getView().showWorkSystemList(list);
                        }
                    }

                    @Override
                    public void processError(Throwable e) {
                        if (getView() != null) {
                            getView().showWorkSystemError(e);
                        }

                    }
                });
    }
}
