/*
 * Implements DocumentAsstManager by reading the current organization id from AccountManager and
 * delegating to the DocumentAsstApiWrapper singleton with the other arguments as given. The org id
 * is evaluated as an argument while the Observable is built, not when it is subscribed. So if the
 * account's organization changes between those two moments, the call still uses the earlier id.
 * The class holds no state of its own.
 */
package com.belrebex.qoffice.biz.document.source;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.documentasst.DocAsstDetail;
import com.belrebex.protocol.documentasst.DocAsstInfo;
import com.belrebex.protocol.documentasst.DocAsstList;
import com.belrebex.protocol.documentasst.DocAsstRecord;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import io.reactivex.Observable;

import java.util.ArrayList;

public class DocumentAsstManagerImpl implements DocumentAsstManager {

    /**
     * folderId goes to the wrapper's folderId slot and fileName to its remark slot.
     */
    @Override
    public Observable<Pair<MutableLong, MutableString>> createDocument(DocAsstInfo docInfo, long folderId, String fileName) {
        return DocumentAsstApiWrapper.getInstance().createDocument(AccountManager.getInstance().getCurrentOrgId(), docInfo, folderId, fileName);
    }

    /**
     * sourcePath and targetPath are passed in the wrapper's own order; the wrapper puts targetPath
     * first when it calls the client.
     */
    @Override
    public Observable<Pair<MutableString, MutableString>> doc2pdf(String sourcePath, String targetPath) {
        return DocumentAsstApiWrapper.getInstance().doc2pdf(AccountManager.getInstance().getCurrentOrgId(), sourcePath, targetPath);
    }

    @Override
    public Observable<MutableString> updateDocument(DocAsstInfo docInfo) {
        return DocumentAsstApiWrapper.getInstance().updateDocument(AccountManager.getInstance().getCurrentOrgId(), docInfo);
    }

    @Override
    public Observable<MutableString> removeDocument(Long docId) {
        return DocumentAsstApiWrapper.getInstance().removeDocument(AccountManager.getInstance().getCurrentOrgId(), docId);
    }

    @Override
    public Observable<MutableString> sendDocument(Long docId, Long toUid, String text) {
        return DocumentAsstApiWrapper.getInstance().sendDocument(AccountManager.getInstance().getCurrentOrgId(), docId, toUid, text);
    }

    @Override
    public Observable<MutableString> signDocument(DocAsstInfo sign) {
        return DocumentAsstApiWrapper.getInstance().signDocument(AccountManager.getInstance().getCurrentOrgId(), sign);
    }

    @Override
    public Observable<MutableString> cancelDocument(Long docId) {
        return DocumentAsstApiWrapper.getInstance().cancelDocument(AccountManager.getInstance().getCurrentOrgId(), docId);
    }

    @Override
    public Observable<Pair<DocAsstInfo, MutableString>> getDocumentInfo(Long docId) {
        return DocumentAsstApiWrapper.getInstance().getDocumentInfo(AccountManager.getInstance().getCurrentOrgId(), docId);
    }

    @Override
    public Observable<Pair<DocAsstDetail, MutableString>> getDocumentDetail(Long originDocId, Long docId) {
        return DocumentAsstApiWrapper.getInstance().getDocumentDetail(AccountManager.getInstance().getCurrentOrgId(), originDocId, docId);
    }

    /**
     * Paging arguments and type are passed straight through; the current org id is the only value
     * added here.
     */
    @Override
    public Observable<ThreeContainer<ArrayList<DocAsstList>, MutableInteger, MutableString>> getDocumentList(Integer pageIndex, Integer pageSize, Integer type) {
        return DocumentAsstApiWrapper.getInstance().getDocumentList(AccountManager.getInstance().getCurrentOrgId(), pageIndex, pageSize, type);
    }

    /**
     * docId scopes the record page, and the org id is again read at build time.
     */
    @Override
    public Observable<ThreeContainer<ArrayList<DocAsstRecord>, MutableInteger, MutableString>> getDocumentRecord(Long docId, Integer pageIndex, Integer pageSize) {
        return DocumentAsstApiWrapper.getInstance().getDocumentRecord(AccountManager.getInstance().getCurrentOrgId(), docId, pageIndex, pageSize);
    }
}
