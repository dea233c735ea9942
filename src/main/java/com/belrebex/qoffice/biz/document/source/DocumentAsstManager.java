/*
 * Declares the document operations callers use without an organization id; the implementation
 * supplies the current organization itself. Each return type matches the corresponding
 * DocumentAsstApiWrapper method, so results pass through unchanged.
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

import io.reactivex.Observable;

import java.util.ArrayList;

public interface DocumentAsstManager {

    /**
     * In DocumentAsstManagerImpl this long fills the wrapper's folderId argument and fileName
     * fills its remark argument.
     */
    Observable<Pair<MutableLong, MutableString>> createDocument(DocAsstInfo docInfo, long fileId, String fileName);
    Observable<Pair<MutableString, MutableString>> doc2pdf(String sourcePath, String targetPath);

    Observable<MutableString> updateDocument(DocAsstInfo docInfo);
    Observable<MutableString> removeDocument(Long docId);
    Observable<MutableString> sendDocument(Long docId, Long toUid, String text);
    Observable<MutableString> signDocument(DocAsstInfo sign);
    Observable<MutableString> cancelDocument(Long docId);

    Observable<Pair<DocAsstInfo, MutableString>> getDocumentInfo(Long docId);
    Observable<Pair<DocAsstDetail, MutableString>> getDocumentDetail(Long originDocId, Long docId);

    /**
     * pageIndex and pageSize are forwarded unchanged, and the emitted MutableInteger carries the
     * page count the client reports.
     */
    Observable<ThreeContainer<ArrayList<DocAsstList>, MutableInteger, MutableString>> getDocumentList(Integer pageIndex, Integer pageSize, Integer type);
    Observable<ThreeContainer<ArrayList<DocAsstRecord>, MutableInteger, MutableString>> getDocumentRecord(Long docId, Integer pageIndex, Integer pageSize);
}
