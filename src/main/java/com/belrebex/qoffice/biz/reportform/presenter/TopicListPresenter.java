/*
 * Loads topic entries through the shared ReportManagerImp instance and passes the protocol
 * TopicData list straight to TopicListView, with no mapping into view objects. Errors become a
 * message shown through showError.
 */
package com.belrebex.qoffice.biz.reportform.presenter;

import com.belrebex.base.core.BaseRxPresenter;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.chartreport.TopicData;
import com.belrebex.qoffice.biz.reportform.data.ReportManager;
import com.belrebex.qoffice.biz.reportform.data.ReportManagerImp;

import java.util.List;

public class TopicListPresenter extends BaseRxPresenter<TopicListView>  {

    private ReportManager mReportManager;

    public TopicListPresenter() {
        mReportManager = ReportManagerImp.getInstance();
    }

    /**
     * Forwards all three arguments unchanged; no paging state is kept here, so callers supply
     * lastId themselves.
     */
    public void loadTopicList(long topicId, int type, long lastId) {
        subscribe(mReportManager.getTopicDataList(topicId, type, lastId), new Callback<List<TopicData>>() {
            @Override
            public void processData(List<TopicData> data) {
                getView().showTopicListData(data);
            }

            @Override
            public void processError(Throwable e) {
                ErrorCodeUtil.handleCommon(e, (error, message) -> getView().showError(message));
            }
        });
    }

}
