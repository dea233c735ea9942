/*
 * Defines the record-history screen: the presenter fetches one page of records for an id, and the
 * view gets that list with the total count.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.documentasst.DocAsstRecord;

import java.util.ArrayList;

public interface HistoryConstract {

    interface Presenter extends BasePresenter{
        void getDocumentRecord(Long id, Integer pageNo, Integer pageSize);

    }

    interface MView extends LoadDataView {
        void onDocumentRecord(ArrayList<DocAsstRecord> list,int total);

    }
}
