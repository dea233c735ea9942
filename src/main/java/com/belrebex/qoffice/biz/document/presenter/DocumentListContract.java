/*
 * Defines both sides of the document-list screen: the calls a presenter accepts for the list and
 * for single documents, and the callbacks through which results return to the view.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.documentasst.DocAsstList;

import java.util.ArrayList;

public interface DocumentListContract {

    interface Presenter extends BasePresenter{
        void getDocumentList(Integer type, Integer page, Integer pageSize);

        /**
         * The position is not needed by the server call; it is handed back to the view through
         * backSuccess.
         */
        void removeDocument(Long documentId,int position);

        void sendDocument(Long documentId,Long receiverId,String remark);

        void getDocumentInfo(Long documentId);

        void cancelDocument(Long documentId,int position);
    }

    interface MView extends LoadDataView{
        void onDocumentList(ArrayList<DocAsstList> documentList, int total);

        void backSuccess(int position);

        void sendSuccess(String msg);

    }

}
