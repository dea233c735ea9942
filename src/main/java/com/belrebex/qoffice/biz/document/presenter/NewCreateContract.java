/*
 * Declares the presenter calls for a document-editing screen, which take a DocAsstInfo, ids, a
 * string map or upload arguments. It also declares the view callbacks, which return a
 * DocAsstDetail, plain strings, a string map with a type, or a message. Through BasePresenter and
 * LoadDataView, implementers also provide start and the loading and error calls.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.LoadDataView;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;

import java.util.HashMap;
import java.util.Map;

public interface NewCreateContract {
    interface Presenter extends BasePresenter {
        void getDocumentDetail(Long access_token, Long userId);

        void signDocument(DocAsstInfo docDetail);

        void updateDocument(DocAsstInfo docDetail);

        void addDocument(DocAsstInfo docDetail, long docId, String office);

        void doc2pdf(HashMap<String, String> hashMap, String office);

        void upload(String userId, boolean more, String type);

        void uploadList(String[] strings);


    }


    interface MView extends LoadDataView {

        void success(String doc);

        void Url(Map<String, String> data, String type);

        void documentDetail(DocAsstDetail detail);

        void showMsg(String s);
    }

}
