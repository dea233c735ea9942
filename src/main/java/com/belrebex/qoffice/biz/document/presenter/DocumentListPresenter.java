/*
 * Connects the document-list view to the document manager taken from the shared ServiceManager.
 * Each request method shows the loading indicator and starts one call on the manager. It then
 * applies the shared TransformUtils.schedule transformer and subscribes a new observer. That
 * observer reaches back into mView for success, for hiding the indicator, or for errors. Because
 * every observer reads mView through this presenter, the view must stay usable for as long as a
 * request can still finish.
 */
package com.belrebex.qoffice.biz.document.presenter;

import android.content.Context;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.biz.document.source.DocumentAsstManager;
import com.belrebex.qoffice.common.ServiceManager;

public class DocumentListPresenter implements DocumentListContract.Presenter {

    /**
     * Package-private so the observers in this package can call the view directly.
     */
    DocumentListContract.MView mView;

    private DocumentAsstManager documentAsstManager;

    private Context context;


    public DocumentListPresenter(Context context, DocumentListContract.MView mView) {
        this.mView = mView;
        this.context = context;
        documentAsstManager = ServiceManager.getInstance().getDocumentAsstManager();
    }
    @Override
    public void getDocumentList(Integer type, Integer page, Integer pageSize) {
        mView.showLoading();
        documentAsstManager.getDocumentList(type,page,pageSize)
                .compose(TransformUtils.schedule())
                .subscribe(new DocumentListObserver(this));
    }

    @Override
    public void removeDocument(Long documentId, int position) {
        mView.showLoading();
        // The position goes to the observer, not the manager, so the view can update that row once
        // the removal succeeds.
        documentAsstManager.removeDocument(documentId)
                .compose(TransformUtils.schedule())
                .subscribe(new RemoveDocumentObserver(this,position));

    }

    @Override
    public void sendDocument(Long documentId, Long receiverId, String remark) {
        mView.showLoading();
        documentAsstManager.sendDocument(documentId, receiverId, remark)
                .compose(TransformUtils.schedule())
                .subscribe(new SendDocumentObserver(this));
    }

    @Override
    public void getDocumentInfo(Long documentId) {
        mView.showLoading();
        documentAsstManager.getDocumentInfo(documentId)
                .compose(TransformUtils.schedule())
                .subscribe(new DocumentInfoObserver(this));
    }

    @Override
    public void cancelDocument(Long documentId, int position) {
        mView.showLoading();
        documentAsstManager.cancelDocument(documentId)
                .compose(TransformUtils.schedule())
                .subscribe(new CancelDocumentObserver(this,position));
    }


    @Override
    public void start() {

    }
}
